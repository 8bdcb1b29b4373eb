package com.melrelor.doctor.adpcm;

import com.melrelor.doctor.entity.ADPCM;

/**
 * Boxed-sample front end of ADPCM.decodeAdpcm, used by the Bluetooth test screen.
 */
public class AdpcmDecoder {

    /**
     * Decodes one 107-byte sound packet into out, one unsigned 8-bit sample per element. out
     * should hold 200 elements; a shorter array takes only the first samples.
     */
    public static void decode(byte[] packet, Byte[] out) {
        byte[] samples = new byte[200];
        ADPCM.decodeAdpcm(samples, 0, packet, 0, 100, 107);
        for (int i = 0; i < out.length && i < samples.length; i++) {
            out[i] = samples[i];
        }
    }
}
