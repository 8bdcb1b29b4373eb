package com.melrelor.doctor.adpcm;

import com.melrelor.doctor.entity.WaveFileHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes whole WAV files in the Doppler's format: 8-bit mono PCM at 4000 Hz (WaveFileHeader).
 */
public class WavWriter {

    /**
     * Replaces file with a 44-byte header followed by data.
     */
    public static void write(byte[] data, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file, false);
        try {
            // Room for the header, which WaveFileHeader then writes in place.
            out.write(new byte[44]);
            out.write(data);
        } finally {
            out.close();
        }
        WaveFileHeader header = new WaveFileHeader();
        header.setDataSize(data.length);
        header.writeFileHeader(file);
    }
}
