/*
 * A caller supplies an InputStream first, then pulls audio data as byte arrays; a failed read
 * throws AudioException.
 */
package com.melrelor.doctor.util;

import com.melrelor.doctor.adpcm.AudioException;

import java.io.InputStream;

/**
 * 音频数据源接口
 *
 */
public interface AudioDataSource {
    void setInputStream(InputStream ins);

    byte[] read() throws AudioException;
}
