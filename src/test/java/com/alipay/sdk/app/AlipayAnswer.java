package com.alipay.sdk.app;

/**
 * Test code only: sets what the Alipay stand-in answers to later payments, so a test can follow the
 * paid path; {@code null} restores the stand-in's "not paid".
 */
public final class AlipayAnswer {

    private AlipayAnswer() {
    }

    public static void set(String result) {
        PayTask.answer = result == null ? PayTask.UNPAID : result;
    }
}
