/*
 * Holds five int constants sharing the top bits 0x7f0a, with low parts from 0x00 to 0x0a, declared
 * out of value order.
 */
package android.support.v7.a;

public final class j {

    public static final int a = 2131361793; // 0x7f0a0001
    public static final int b = 2131361794; // 0x7f0a0002
    public static final int c = 2131361792; // 0x7f0a0000
    public static final int d = 2131361796; // 0x7f0a0004
    public static final int e = 2131361802; // 0x7f0a000a
}
