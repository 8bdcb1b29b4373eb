package com.melrelor.doctor.adpcm;

import static org.junit.Assert.assertEquals;

import com.melrelor.doctor.entity.ADPCM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Doppler's sound packets (the monitor's live sound and recording rest on this): one
 * 107-byte packet, 55 AA 09 + a 4-byte IMA block header + 100 data bytes, gives 200 unsigned
 * 8-bit samples. The expected samples below are worked out by hand with the IMA ADPCM step and index tables.
 */
@RunWith(RobolectricTestRunner.class)
public class AdpcmDecoderTest {

    /**
     * Predictor 1000, step index 40 (step 337); data F7 08:
     * 7 → +631 = 1631 (index 48) → 134; F → -1357 = 274 (index 56) → 129;
     * 8 → -194 = 80 (index 55) → 128; 0 → +176 = 256 (index 54) → 129.
     */
    @Test
    public void packetDecodesToTheHandComputedSamples() {
        byte[] packet = packet(1000, 40, (byte) 0xF7, (byte) 0x08);
        byte[] out = new byte[200];
        ADPCM.decodeAdpcm(out, 0, packet, 0, 100, 107);

        assertEquals(134, out[0] & 0xFF);
        assertEquals(129, out[1] & 0xFF);
        assertEquals(128, out[2] & 0xFF);
        assertEquals(129, out[3] & 0xFF);
    }

    /** A negative predictor stays below the 128 midpoint: -1000 with zero nibbles gives (-1000 >> 8) + 128 = 124. */
    @Test
    public void negativeSamplesFallBelowTheMidpoint() {
        byte[] packet = packet(-1000, 0, (byte) 0x00, (byte) 0x00);
        Byte[] out = new Byte[200];
        AdpcmDecoder.decode(packet, out);

        assertEquals(124, out[0] & 0xFF);
        assertEquals(124, out[1] & 0xFF);
        assertEquals(124, out[199] & 0xFF);
    }

    /** A sound packet with the given block header and first data bytes (the rest zero). */
    private static byte[] packet(int predictor, int index, byte... data) {
        byte[] packet = new byte[107];
        packet[0] = 0x55;
        packet[1] = (byte) 0xAA;
        packet[2] = 0x09;
        packet[3] = (byte) predictor;
        packet[4] = (byte) (predictor >> 8);
        packet[5] = (byte) index;
        System.arraycopy(data, 0, packet, 7, data.length);
        return packet;
    }
}
