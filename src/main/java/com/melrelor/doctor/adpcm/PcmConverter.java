/*
 * Converts 16-bit little-endian PCM byte buffers between mono and stereo and between sample rates.
 * convertAudio decodes the bytes to signed shorts with bytesToShorts, averaging channel pairs when
 * going from stereo to mono. It then passes them to resample, which uses linear interpolation to
 * raise the rate or weighted averaging to lower it. Finally shortsToBytes encodes the result,
 * writing each sample into both channels when going from mono to stereo. When neither layout nor
 * rate changes, the buffer is only resized; all methods are static and keep no state.
 */
package com.melrelor.doctor.adpcm;

public abstract class PcmConverter {
    /**
     * Returns the same array, not a copy, when the length already matches; otherwise returns a new
     * array holding the first numBytes bytes, zero-padded if input is shorter.
     */
    public static byte[] resizeBytes(byte[] input, int numBytes) {
        if (input.length != numBytes) {
            byte[] bts = new byte[numBytes];
            System.arraycopy(input, 0, bts, 0, Math.min(input.length, numBytes));
            return bts;
        } else {
            return input;
        }
    }

    public static byte[] convertAudio(byte[] input, int numBytes,
                                      boolean inputStereo,
                                      boolean outputStereo,
                                      int inputRate,
                                      int outputRate) {
        // Only the first numBytes bytes are decoded on this path, and a trailing partial frame is
        // dropped by the integer division in bytesToShorts.
        if (inputStereo != outputStereo || inputRate != outputRate) {
            short[] samples = bytesToShorts(input, numBytes,
                    inputStereo && !outputStereo);
            short[] resampled = resample(samples, samples.length,
                    outputStereo,
                    inputRate,
                    outputRate);
            return shortsToBytes(resampled,
                    resampled.length,
                    !inputStereo && outputStereo);
        } else {
            return resizeBytes(input, numBytes);
        }
    }

    /**
     * Each sample is written low byte first; with doubleStereo it fills a left and a right slot,
     * so 0x1234 becomes 34 12 34 12 and the output is twice as long.
     */
    public static byte[] shortsToBytes(short[] input,
                                       int numShorts,
                                       boolean doubleStereo) {
        byte[] output;
        if (doubleStereo) {
            output = new byte[numShorts * 4];
            for (int i = 0; i < numShorts; i++) {
                output[i * 4] = (byte) input[i];
                output[i * 4 + 1] = (byte) (input[i] >> 8);
                output[i * 4 + 2] = (byte) input[i];
                output[i * 4 + 3] = (byte) (input[i] >> 8);
            }
        } else {
            output = new byte[numShorts * 2];
            for (int i = 0; i < numShorts; i++) {
                output[i * 2] = (byte) input[i];
                output[i * 2 + 1] = (byte) (input[i] >> 8);
            }
        }
        return output;
    }

    public static short[] bytesToShorts(byte[] input,
                                        int numBytes,
                                        boolean downmix) {
        short[] output;
        if (downmix) {
            // numBytes / 4 drops any trailing bytes that do not make up a whole stereo frame.
            output = new short[numBytes / 4];
            for (int i = 0; i < output.length; i++) {
                // The low byte is masked with 0xFF so its sign bit does not spread into the high
                // bits, while the shifted high byte carries the sign, so bytes 0x00 0x80 decode to
                // -32768.
                short left = (short)(input[i * 4 + 0] & 0xFF);
                left |= (short)(input[i * 4 + 1] << 8);
                short right = (short)(input[i * 4 + 2] & 0xFF);
                right |= (short)(input[i * 4 + 3] << 8);
                // The sum is computed in int, so two channels at 30000 average to 30000 without
                // overflow; the division truncates toward zero.
                output[i] = (short)((left + right) / 2);
            }
        } else {
            output = new short[numBytes / 2];
            for (int i = 0; i < output.length; i++) {
                output[i] = (short)(input[i * 2 + 0] & 0xFF);
                output[i] |= (short)(input[i * 2 + 1] << 8);
            }
        }
        return output;
    }

    public static short[] resizeShorts(short[] input, int numShorts) {
        if (input.length != numShorts) {
            final short[] shs = new short[numShorts];
            System.arraycopy(input, 0, shs, 0, Math.min(input.length, numShorts));
            return shs;
        } else {
            return input;
        }
    }

    /**
     * inputBytes is a count of short values, as convertAudio passes samples.length; with stereo
     * they are read as interleaved left/right pairs.
     */
    public static short[] resample(short[] input,
                                   int inputBytes,
                                   boolean stereo,
                                   int inputRate,
                                   int outputRate) {
        if (inputRate < outputRate) {
            return interpolateUp(input, inputBytes,
                    stereo,
                    inputRate,
                    outputRate);
        } else if (inputRate > outputRate) {
            return decimate(input, inputBytes,
                    stereo,
                    inputRate,
                    outputRate);
        } else {
            return resizeShorts(input, inputBytes);
        }
    }

    private static short[] interpolateUp(short[] input,
                                         int inputBytes,
                                         boolean stereo,
                                         int inputRate,
                                         int outputRate) {
        if (inputRate == outputRate) {
            return resizeShorts(input, inputBytes);
        }
        final short[] output;
        // ratio is below 1 here and is the input step per output sample: 8000 to 16000 Hz gives
        // 0.5, so 100 input samples yield 200 outputs, each blending the two samples around
        // inputPos by its fractional part.
        final double ratio = (double) inputRate / (double) outputRate;
        double inputPos = 0.0;
        if (!stereo) {
            output = new short[(int)((double)inputBytes / ratio)];
            for (int i = 0; i < output.length; i++) {
                final int whole = (int) inputPos;
                double fraction = inputPos - (double) whole;
                final int wholea;
                // Past the last full pair the index is pinned to the final two samples with
                // fraction 1, so the tail repeats the last input sample; this needs at least two
                // samples.
                if (whole >= (inputBytes - 1)) {
                    wholea = inputBytes - 2;
                    fraction = 1.0;
                } else {
                    wholea = whole;
                }
                double dbl1 = (double) input[wholea] * (1.0 - fraction);
                double dbl2 = (double) input[wholea + 1] * fraction;
                output[i] = (short)(int)Math.round(dbl1 + dbl2);
                inputPos += ratio;
            }
        } else {
            // Frames are counted as inputBytes / 2 and the result doubled, so the output length
            // stays even and left/right stay paired.
            output = new short[((int)((double)(inputBytes / 2) / ratio)) * 2];
            for (int i = 0; i < output.length / 2; i++) {
                final int whole = (int) inputPos;
                double fraction = inputPos - (double) whole;
                // wholea indexes the left sample of frame whole; the next frame starts two shorts
                // later, hence the +2 and +3 offsets below.
                final int wholea = whole * 2;
                final int wholeb;
                // Same end clamp as the mono branch, applied to the last two frames, so it needs
                // at least four shorts.
                if (wholea >= (inputBytes - 3)) {
                    wholeb = inputBytes - 4;
                    fraction = 1.0;
                } else {
                    wholeb = wholea;
                }
                double dbl1 = (double) input[wholeb] * (1.0 - fraction);
                double dbl2 = (double) input[wholeb + 2] * fraction;
                output[i * 2] = (short)(int)Math.round(dbl1 + dbl2);
                dbl1 = (double) input[wholeb + 1] * (1.0 - fraction);
                dbl2 = (double) input[wholeb + 3] * fraction;
                output[i * 2 + 1] = (short)(int)Math.round(dbl1 + dbl2);
                inputPos += ratio;
            }
        }
        return output;
    }

    private static short[] decimate(short[] input, int inputBytes,
                                    boolean stereo,
                                    int inputRate, int outputRate) {
        if (inputRate == outputRate) {
            return resizeShorts(input, inputBytes);
        }
        final short[] output;
        // ratio is below 1 here and is the weight each input sample contributes; available holds
        // the weight gathered so far toward the current output value.
        final double ratio = (double) outputRate / (double) inputRate;
        if (!stereo) {
            output = new short[(int)((double) (inputBytes) * ratio)];
            int at_sample = 0;
            double x, sample_sum = 0, available = 0;
            for (int i = 0; i < output.length;) {
                x = input[at_sample++];
                double previous = available;
                // When the weight reaches 1 the current sample is split: 1 - previous completes
                // this output and the rest starts the next. For 48000 to 32000 Hz (ratio 2/3) the
                // outputs are 2/3·x0 + 1/3·x1, then 1/3·x1 + 2/3·x2, after which available is back
                // to 0.
                if ((available += ratio) >= 1) {
                    sample_sum += x * (1 - previous);
                    output[i++] = (short) (int) Math.round(sample_sum);
                    sample_sum = x * (available -= 1);
                } else {
                    sample_sum += x * ratio;
                }
                // Once the input runs out, a partly filled window is written divided by its
                // gathered weight, so it still averages to the input level.
                if ((at_sample >= inputBytes) && (i < output.length)) {
                    output[i++] = (short) (int) Math.round(sample_sum / available);
                }
            }
        } else {
            output = new short[((int)((double) (inputBytes / 2) * ratio)) * 2];
            int at_sample = 0;
            double xl, xr;
            double sample_sum_l = 0, sample_sum_r = 0, available = 0;
            for (int i = 0; i < output.length;) {
                xl = input[at_sample++];
                xr = input[at_sample++];

                double previous = available;
                if ((available += ratio) >= 1) {
                    sample_sum_l += xl * (1 - previous);
                    sample_sum_r += xr * (1 - previous);
                    output[i++] = (short) (int) Math.round(sample_sum_l);
                    output[i++] = (short) (int) Math.round(sample_sum_r);
                    // available is reduced once on the left-channel line and the right-channel
                    // line reuses the new value, so these two statements must keep this order.
                    sample_sum_l = xl * (available -= 1);
                    sample_sum_r = xr * available;
                } else {
                    sample_sum_l += xl * ratio;
                    sample_sum_r += xr * ratio;
                }
                if ((at_sample >= inputBytes) && (i < output.length)) {
                    output[i++] = (short) (int) Math.round(sample_sum_l / available);
                    output[i++] = (short) (int) Math.round(sample_sum_r / available);
                }
            }
        }
        return output;
    }
}
