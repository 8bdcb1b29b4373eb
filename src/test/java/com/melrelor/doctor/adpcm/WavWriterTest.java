/*
 * Writes sample arrays with WavWriter.write into temporary files, then reads the raw bytes back
 * with a little-endian ByteBuffer to check each header field at its fixed offset. The second test
 * writes twice to the same file, which only passes if the earlier content is dropped.
 */
package com.melrelor.doctor.adpcm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The stored recordings' format (the monitor and the record detail play the .wav back): a
 * 44-byte little-endian WAV header for 8-bit mono PCM at 4000 Hz, then the samples.
 */
@RunWith(RobolectricTestRunner.class)
public class WavWriterTest {

    /**
     * TemporaryFolder gives each test its own directory and deletes it afterwards, so the fixed
     * file names cannot clash between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void headerDescribesEightBitMonoAt4000Hz() throws IOException {
        File wav = folder.newFile("heart.wav");
        byte[] samples = new byte[8000];
        samples[0] = (byte) 200;
        WavWriter.write(samples, wav);

        byte[] bytes = Files.readAllBytes(wav.toPath());
        // 8000 samples after the 44-byte header give 8044 bytes.
        assertEquals(8044, bytes.length);
        ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
        // The RIFF size counts everything after "RIFF" and this field itself: 8044 - 8 = 8036.
        assertEquals(8036, header.getInt(4));
        assertEquals("WAVEfmt ", new String(bytes, 8, 8, StandardCharsets.US_ASCII));
        assertEquals(16, header.getInt(16));
        assertEquals(1, header.getShort(20));
        assertEquals(1, header.getShort(22));
        assertEquals(4000, header.getInt(24));
        // Byte rate is 4000 Hz × 1 channel × 1 byte per sample = 4000, and the block align below
        // is 1 × 1 = 1.
        assertEquals(4000, header.getInt(28));
        assertEquals(1, header.getShort(32));
        assertEquals(8, header.getShort(34));
        assertEquals("data", new String(bytes, 36, 4, StandardCharsets.US_ASCII));
        assertEquals(8000, header.getInt(40));
        // (byte) 200 is stored as -56, so & 0xFF turns it back into 200.
        assertEquals(200, bytes[44] & 0xFF);
    }

    /** Writing again replaces the file: a shorter recording leaves no bytes of the older one. */
    @Test
    public void writingAgainReplacesTheFile() throws IOException {
        File wav = folder.newFile("again.wav");
        WavWriter.write(new byte[400], wav);
        WavWriter.write(new byte[]{1, 2, 3}, wav);

        byte[] bytes = Files.readAllBytes(wav.toPath());
        // 3 samples + 44 header bytes = 47; a write that kept the old length would leave 444.
        assertEquals(47, bytes.length);
        assertEquals(3, ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(40));
        assertArrayEquals(new byte[]{1, 2, 3}, java.util.Arrays.copyOfRange(bytes, 44, 47));
    }
}
