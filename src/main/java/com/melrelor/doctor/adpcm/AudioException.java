/*
 * A checked exception for an audio read failure, carrying a message and optionally the underlying
 * cause.
 */
package com.melrelor.doctor.adpcm;

/**
 * Failure while reading audio data (AudioDataSource.read).
 */
public class AudioException extends Exception {
    private static final long serialVersionUID = 5092215337458290115L;

    public AudioException(String message) {
        super(message);
    }

    public AudioException(String message, Throwable cause) {
        super(message, cause);
    }
}
