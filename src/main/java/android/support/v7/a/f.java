/*
 * Holds int constants only, each a public static final field whose hex comment shows the same
 * value. Every value has the top 16 bits 0x7f0c and a low part from 0x0000 to 0x0143. The low
 * parts come in separate runs rather than one range, and the gaps between runs are numbers with no
 * field here. As compile-time constants, the values are copied into reading classes when those are
 * compiled.
 */
package android.support.v7.a;

/**
 * Has no methods or instance state. The final modifier stops subclassing, and only the static
 * fields matter to callers.
 */
public final class f {

    /**
     * a, b and c hold 0x7f0c0137 to 0x7f0c0139. The run continues through e to i at 0x7f0c013a to
     * 0x7f0c013e and through m and n at 0x7f0c013f and 0x7f0c0140. For example, 2131492864 is
     * 0x7f0c0000, and 2131493175 is 311 more, 0x137.
     */
    public static final int a = 2131493175; // 0x7f0c0137
    public static final int b = 2131493176; // 0x7f0c0138
    public static final int c = 2131493177; // 0x7f0c0139
    /**
     * d holds the lowest value, 0x7f0c0000 (2131492864), so a low part of zero is in use in this
     * table.
     */
    public static final int d = 2131492864; // 0x7f0c0000
    public static final int e = 2131493178; // 0x7f0c013a
    public static final int f = 2131493179; // 0x7f0c013b
    public static final int g = 2131493180; // 0x7f0c013c
    public static final int h = 2131493181; // 0x7f0c013d
    public static final int i = 2131493182; // 0x7f0c013e
    public static final int j = 2131492865; // 0x7f0c0001
    public static final int k = 2131492866; // 0x7f0c0002
    public static final int l = 2131492867; // 0x7f0c0003
    public static final int m = 2131493183; // 0x7f0c013f
    public static final int n = 2131493184; // 0x7f0c0140
    public static final int o = 2131492868; // 0x7f0c0004
    public static final int p = 2131492869; // 0x7f0c0005
    /**
     * q to t jump from p's 0x7f0c0005 to 0x7f0c000b, leaving 0x06 to 0x0a with no field.
     */
    public static final int q = 2131492875; // 0x7f0c000b
    public static final int r = 2131492876; // 0x7f0c000c
    public static final int s = 2131492877; // 0x7f0c000d
    public static final int t = 2131492878; // 0x7f0c000e
    public static final int u = 2131492888; // 0x7f0c0018
    public static final int v = 2131492889; // 0x7f0c0019
    public static final int w = 2131492890; // 0x7f0c001a
    public static final int x = 2131492891; // 0x7f0c001b
    public static final int y = 2131492892; // 0x7f0c001c
    public static final int z = 2131492893; // 0x7f0c001d
    public static final int A = 2131492896; // 0x7f0c0020
    public static final int B = 2131492897; // 0x7f0c0021
    public static final int C = 2131492952; // 0x7f0c0058
    public static final int D = 2131492953; // 0x7f0c0059
    public static final int E = 2131492954; // 0x7f0c005a
    public static final int F = 2131492955; // 0x7f0c005b
    public static final int G = 2131492964; // 0x7f0c0064
    public static final int H = 2131492965; // 0x7f0c0065
    public static final int I = 2131492998; // 0x7f0c0086
    public static final int J = 2131492999; // 0x7f0c0087
    public static final int K = 2131493000; // 0x7f0c0088
    public static final int L = 2131493001; // 0x7f0c0089
    public static final int M = 2131493045; // 0x7f0c00b5
    public static final int N = 2131493046; // 0x7f0c00b6
    public static final int O = 2131493047; // 0x7f0c00b7
    public static final int P = 2131493048; // 0x7f0c00b8
    public static final int Q = 2131493049; // 0x7f0c00b9
    public static final int R = 2131493050; // 0x7f0c00ba
    public static final int S = 2131493051; // 0x7f0c00bb
    public static final int T = 2131493052; // 0x7f0c00bc
    public static final int U = 2131493053; // 0x7f0c00bd
    public static final int V = 2131493054; // 0x7f0c00be
    public static final int W = 2131493055; // 0x7f0c00bf
    public static final int X = 2131493056; // 0x7f0c00c0
    public static final int Y = 2131493090; // 0x7f0c00e2
    public static final int Z = 2131493091; // 0x7f0c00e3
    public static final int aa = 2131493092; // 0x7f0c00e4
    public static final int ab = 2131493093; // 0x7f0c00e5
    public static final int ac = 2131493094; // 0x7f0c00e6
    public static final int ad = 2131493095; // 0x7f0c00e7
    public static final int ae = 2131493096; // 0x7f0c00e8
    public static final int af = 2131493097; // 0x7f0c00e9
    public static final int ag = 2131493102; // 0x7f0c00ee
    public static final int ah = 2131493103; // 0x7f0c00ef
    public static final int ai = 2131493111; // 0x7f0c00f7
    public static final int aj = 2131493112; // 0x7f0c00f8
    public static final int ak = 2131493113; // 0x7f0c00f9
    public static final int al = 2131493114; // 0x7f0c00fa
    public static final int am = 2131493126; // 0x7f0c0106
    public static final int an = 2131493127; // 0x7f0c0107
    /**
     * ao and ap (0x7f0c0142, 0x7f0c0143) are the two largest values, declared between an and aq.
     * No field holds 0x7f0c0141.
     */
    public static final int ao = 2131493186; // 0x7f0c0142
    public static final int ap = 2131493187; // 0x7f0c0143
    public static final int aq = 2131493128; // 0x7f0c0108
    /**
     * ar at 0x7f0c0109 is the final field. In value, aq and ar follow an's 0x7f0c0107 directly,
     * not the larger ao and ap declared just above them.
     */
    public static final int ar = 2131493129; // 0x7f0c0109
}
