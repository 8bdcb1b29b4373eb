/*
 * Holds int constants only, as public static final fields with hex comments, and the top 16 bits
 * are 0x7f02 throughout. Declaration order here matches value order: a to aq count up one at a
 * time from 0x7f020000 to 0x7f020044, and only the last field breaks the pattern. The values are
 * compile-time constants, so javac inlines them into each class that reads them.
 */
package android.support.v7.a;

/**
 * Has no methods or instance state; the final modifier prevents subclassing, and only the static
 * fields are used.
 */
public final class h {

    /**
     * Worked pair: 0x7f020000 is 2130837504, so a has low part 0 and each following field adds
     * one. aq, the 69th field, is 2130837504 + 68 = 2130837572, shown as 0x7f020044.
     */
    public static final int a = 2130837504; // 0x7f020000
    public static final int b = 2130837505; // 0x7f020001
    public static final int c = 2130837506; // 0x7f020002
    public static final int d = 2130837507; // 0x7f020003
    public static final int e = 2130837508; // 0x7f020004
    public static final int f = 2130837509; // 0x7f020005
    public static final int g = 2130837510; // 0x7f020006
    public static final int h = 2130837511; // 0x7f020007
    public static final int i = 2130837512; // 0x7f020008
    public static final int j = 2130837513; // 0x7f020009
    public static final int k = 2130837514; // 0x7f02000a
    public static final int l = 2130837515; // 0x7f02000b
    public static final int m = 2130837516; // 0x7f02000c
    public static final int n = 2130837517; // 0x7f02000d
    public static final int o = 2130837518; // 0x7f02000e
    public static final int p = 2130837519; // 0x7f02000f
    public static final int q = 2130837520; // 0x7f020010
    public static final int r = 2130837521; // 0x7f020011
    public static final int s = 2130837522; // 0x7f020012
    public static final int t = 2130837523; // 0x7f020013
    public static final int u = 2130837524; // 0x7f020014
    public static final int v = 2130837525; // 0x7f020015
    public static final int w = 2130837526; // 0x7f020016
    public static final int x = 2130837527; // 0x7f020017
    public static final int y = 2130837528; // 0x7f020018
    public static final int z = 2130837529; // 0x7f020019
    /**
     * After z the names switch to capitals A to Z and then aa onward, but the values keep rising
     * by one. A is 0x7f02001a, right after z's 0x7f020019.
     */
    public static final int A = 2130837530; // 0x7f02001a
    public static final int B = 2130837531; // 0x7f02001b
    public static final int C = 2130837532; // 0x7f02001c
    public static final int D = 2130837533; // 0x7f02001d
    public static final int E = 2130837534; // 0x7f02001e
    public static final int F = 2130837535; // 0x7f02001f
    public static final int G = 2130837536; // 0x7f020020
    public static final int H = 2130837537; // 0x7f020021
    public static final int I = 2130837538; // 0x7f020022
    public static final int J = 2130837539; // 0x7f020023
    public static final int K = 2130837540; // 0x7f020024
    public static final int L = 2130837541; // 0x7f020025
    public static final int M = 2130837542; // 0x7f020026
    public static final int N = 2130837543; // 0x7f020027
    public static final int O = 2130837544; // 0x7f020028
    public static final int P = 2130837545; // 0x7f020029
    public static final int Q = 2130837546; // 0x7f02002a
    public static final int R = 2130837547; // 0x7f02002b
    public static final int S = 2130837548; // 0x7f02002c
    public static final int T = 2130837549; // 0x7f02002d
    public static final int U = 2130837550; // 0x7f02002e
    public static final int V = 2130837551; // 0x7f02002f
    public static final int W = 2130837552; // 0x7f020030
    public static final int X = 2130837553; // 0x7f020031
    public static final int Y = 2130837554; // 0x7f020032
    public static final int Z = 2130837555; // 0x7f020033
    public static final int aa = 2130837556; // 0x7f020034
    public static final int ab = 2130837557; // 0x7f020035
    public static final int ac = 2130837558; // 0x7f020036
    public static final int ad = 2130837559; // 0x7f020037
    public static final int ae = 2130837560; // 0x7f020038
    public static final int af = 2130837561; // 0x7f020039
    public static final int ag = 2130837562; // 0x7f02003a
    public static final int ah = 2130837563; // 0x7f02003b
    public static final int ai = 2130837564; // 0x7f02003c
    public static final int aj = 2130837565; // 0x7f02003d
    public static final int ak = 2130837566; // 0x7f02003e
    public static final int al = 2130837567; // 0x7f02003f
    public static final int am = 2130837568; // 0x7f020040
    public static final int an = 2130837569; // 0x7f020041
    public static final int ao = 2130837570; // 0x7f020042
    public static final int ap = 2130837571; // 0x7f020043
    /**
     * Each value is written out as a literal rather than derived from its position, so reordering
     * or inserting declarations does not change any existing number.
     */
    public static final int aq = 2130837572; // 0x7f020044
    /**
     * ar jumps to 0x7f0201c0 (2130837952), which is 448 above a and 380 above aq. That leaves 0x45
     * to 0x1bf with no field in this class.
     */
    public static final int ar = 2130837952; // 0x7f0201c0
}
