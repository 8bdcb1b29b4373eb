package com.melrelor.doctor.entity;

/**
 * Decoder for the Doppler's sound packets: 4-bit IMA ADPCM, one block per packet, played and
 * stored as unsigned 8-bit PCM (see WaveFileHeader).
 * <p>
 * A 107-byte sound packet is the 3-byte header 55 AA 09, a 4-byte IMA block header (predictor as a
 * little-endian int16, step index, one reserved byte) and 100 data bytes. Each data byte holds two
 * samples, low nibble first, so 100 bytes give 200 samples (50 ms at 4000 Hz). The layout follows
 * the IMA block format; it has not been checked against a captured packet.
 */
public class ADPCM {

	private static final int[] INDEX_TABLE = {
			-1, -1, -1, -1, 2, 4, 6, 8,
			-1, -1, -1, -1, 2, 4, 6, 8
	};

	private static final int[] STEP_TABLE = {
			7, 8, 9, 10, 11, 12, 13, 14, 16, 17,
			19, 21, 23, 25, 28, 31, 34, 37, 41, 45,
			50, 55, 60, 66, 73, 80, 88, 97, 107, 118,
			130, 143, 157, 173, 190, 209, 230, 253, 279, 307,
			337, 371, 408, 449, 494, 544, 598, 658, 724, 796,
			876, 963, 1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066,
			2272, 2499, 2749, 3024, 3327, 3660, 4026, 4428, 4871, 5358,
			5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487, 12635, 13899,
			15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767
	};

	/**
	 * Decodes one packet. The data are the last dataLength bytes of the packetLength bytes that
	 * start at inOffset, and the block header is the 4 bytes just before them. Writes
	 * 2 * dataLength unsigned 8-bit samples into out from outOffset; with the Doppler's (100, 107)
	 * that is 200 samples from in[7..106].
	 */
	public static void decodeAdpcm(byte[] out, int outOffset, byte[] in, int inOffset,
			int dataLength, int packetLength) {
		int dataStart = inOffset + packetLength - dataLength;
		int headerStart = dataStart - 4;
		// The header predictor is a signed 16-bit sample; the step index is clamped to the table.
		int predictor = (short) ((in[headerStart] & 0xFF) | ((in[headerStart + 1] & 0xFF) << 8));
		int index = in[headerStart + 2] & 0xFF;
		if (index > 88) {
			index = 88;
		}
		int o = outOffset;
		for (int i = 0; i < dataLength; i++) {
			int b = in[dataStart + i] & 0xFF;
			for (int half = 0; half < 2; half++) {
				int nibble = half == 0 ? (b & 0x0F) : (b >> 4);
				int step = STEP_TABLE[index];
				int diff = step >> 3;
				if ((nibble & 4) != 0) {
					diff += step;
				}
				if ((nibble & 2) != 0) {
					diff += step >> 1;
				}
				if ((nibble & 1) != 0) {
					diff += step >> 2;
				}
				if ((nibble & 8) != 0) {
					predictor -= diff;
				} else {
					predictor += diff;
				}
				if (predictor > 32767) {
					predictor = 32767;
				} else if (predictor < -32768) {
					predictor = -32768;
				}
				index += INDEX_TABLE[nibble];
				if (index < 0) {
					index = 0;
				} else if (index > 88) {
					index = 88;
				}
				// 16-bit signed to 8-bit unsigned: keep the high byte and move zero to 128.
				out[o++] = (byte) ((predictor >> 8) + 128);
			}
		}
	}
}
