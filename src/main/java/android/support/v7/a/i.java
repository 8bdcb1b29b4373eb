/*
 * Holds int constants only, as public static final fields with matching hex comments, and every
 * value has the top 16 bits 0x7f0d. The low parts fall into two clusters, one from 0x0000 to
 * 0x006b and one from 0x02eb to 0x02f7. Names are spread over both clusters with no link between
 * letter order and value. Being compile-time constants, the values are inlined into reading
 * classes and can be used as case labels in an int switch.
 */
package android.support.v7.a;

/**
 * Declares no methods and no instance fields, so any instance of it holds no state. Being final,
 * it cannot be extended, and callers use only the static fields.
 */
public final class i {

    /**
     * a is the lowest value in the second cluster: 2131559147 minus 2131558400 (0x7f0d0000) is
     * 747, which is 0x2eb, hence 0x7f0d02eb.
     */
    public static final int a = 2131559147; // 0x7f0d02eb
    public static final int b = 2131558493; // 0x7f0d005d
    /**
     * c holds 0x7f0d0000, the lowest value here; f, k and l follow with 0x01 to 0x03.
     */
    public static final int c = 2131558400; // 0x7f0d0000
    public static final int d = 2131558492; // 0x7f0d005c
    public static final int e = 2131558488; // 0x7f0d0058
    public static final int f = 2131558401; // 0x7f0d0001
    public static final int g = 2131558462; // 0x7f0d003e
    public static final int h = 2131558461; // 0x7f0d003d
    public static final int i = 2131558494; // 0x7f0d005e
    public static final int j = 2131559151; // 0x7f0d02ef
    public static final int k = 2131558402; // 0x7f0d0002
    public static final int l = 2131558403; // 0x7f0d0003
    public static final int m = 2131558490; // 0x7f0d005a
    public static final int n = 2131558489; // 0x7f0d0059
    public static final int o = 2131558463; // 0x7f0d003f
    public static final int p = 2131558464; // 0x7f0d0040
    public static final int q = 2131558476; // 0x7f0d004c
    public static final int r = 2131558448; // 0x7f0d0030
    public static final int s = 2131558445; // 0x7f0d002d
    public static final int t = 2131558471; // 0x7f0d0047
    /**
     * u (0x7f0d02ec) belongs to the second cluster along with a, aB, T, j, P, aH, w, aF, Q, aE, O
     * and G. These thirteen fields cover each number from 0x02eb to 0x02f7 exactly once.
     */
    public static final int u = 2131559148; // 0x7f0d02ec
    public static final int v = 2131558485; // 0x7f0d0055
    public static final int w = 2131559154; // 0x7f0d02f2
    public static final int x = 2131558449; // 0x7f0d0031
    public static final int y = 2131558477; // 0x7f0d004d
    public static final int z = 2131558483; // 0x7f0d0053
    public static final int A = 2131558482; // 0x7f0d0052
    public static final int B = 2131558491; // 0x7f0d005b
    public static final int C = 2131558467; // 0x7f0d0043
    public static final int D = 2131558426; // 0x7f0d001a
    public static final int E = 2131558495; // 0x7f0d005f
    public static final int F = 2131558446; // 0x7f0d002e
    /**
     * G holds the largest value in this class, 0x7f0d02f7 (2131559159).
     */
    public static final int G = 2131559159; // 0x7f0d02f7
    public static final int H = 2131558465; // 0x7f0d0041
    public static final int I = 2131558484; // 0x7f0d0054
    /**
     * J at 0x7f0d000b comes next in value after l's 0x03, with nothing at 0x04 to 0x0a, so the
     * first cluster is not dense either.
     */
    public static final int J = 2131558411; // 0x7f0d000b
    public static final int K = 2131558427; // 0x7f0d001b
    public static final int L = 2131558469; // 0x7f0d0045
    public static final int M = 2131558450; // 0x7f0d0032
    public static final int N = 2131558466; // 0x7f0d0042
    public static final int O = 2131559158; // 0x7f0d02f6
    public static final int P = 2131559152; // 0x7f0d02f0
    public static final int Q = 2131559156; // 0x7f0d02f4
    public static final int R = 2131558423; // 0x7f0d0017
    public static final int S = 2131558468; // 0x7f0d0044
    public static final int T = 2131559150; // 0x7f0d02ee
    public static final int U = 2131558447; // 0x7f0d002f
    public static final int V = 2131558433; // 0x7f0d0021
    public static final int W = 2131558451; // 0x7f0d0033
    public static final int X = 2131558428; // 0x7f0d001c
    public static final int Y = 2131558424; // 0x7f0d0018
    public static final int Z = 2131558473; // 0x7f0d0049
    public static final int aa = 2131558413; // 0x7f0d000d
    public static final int ab = 2131558414; // 0x7f0d000e
    public static final int ac = 2131558487; // 0x7f0d0057
    public static final int ad = 2131558434; // 0x7f0d0022
    public static final int ae = 2131558481; // 0x7f0d0051
    public static final int af = 2131558478; // 0x7f0d004e
    public static final int ag = 2131558479; // 0x7f0d004f
    public static final int ah = 2131558497; // 0x7f0d0061
    public static final int ai = 2131558496; // 0x7f0d0060
    public static final int aj = 2131558498; // 0x7f0d0062
    public static final int ak = 2131558503; // 0x7f0d0067
    public static final int al = 2131558499; // 0x7f0d0063
    public static final int am = 2131558505; // 0x7f0d0069
    public static final int an = 2131558500; // 0x7f0d0064
    public static final int ao = 2131558501; // 0x7f0d0065
    public static final int ap = 2131558502; // 0x7f0d0066
    public static final int aq = 2131558506; // 0x7f0d006a
    /**
     * ar at 0x7f0d006b is the top of the first cluster; ak, aC, am and aq fill 0x67 to 0x6a just
     * below it.
     */
    public static final int ar = 2131558507; // 0x7f0d006b
    public static final int as = 2131558486; // 0x7f0d0056
    public static final int at = 2131558429; // 0x7f0d001d
    public static final int au = 2131558430; // 0x7f0d001e
    public static final int av = 2131558431; // 0x7f0d001f
    public static final int aw = 2131558472; // 0x7f0d0048
    public static final int ax = 2131558420; // 0x7f0d0014
    public static final int ay = 2131558435; // 0x7f0d0023
    public static final int az = 2131558436; // 0x7f0d0024
    public static final int aA = 2131558437; // 0x7f0d0025
    public static final int aB = 2131559149; // 0x7f0d02ed
    public static final int aC = 2131558504; // 0x7f0d0068
    public static final int aD = 2131558425; // 0x7f0d0019
    public static final int aE = 2131559157; // 0x7f0d02f5
    public static final int aF = 2131559155; // 0x7f0d02f3
    public static final int aG = 2131558480; // 0x7f0d0050
    public static final int aH = 2131559153; // 0x7f0d02f1
    public static final int aI = 2131558470; // 0x7f0d0046
    public static final int aJ = 2131558475; // 0x7f0d004b
    public static final int aK = 2131558474; // 0x7f0d004a
    public static final int aL = 2131558422; // 0x7f0d0016
    public static final int aM = 2131558432; // 0x7f0d0020
    /**
     * aN (0x7f0d0034) and aO (0x7f0d0038) are the last two fields yet sit in the middle of the
     * first cluster, with 0x35 to 0x37 unused between them.
     */
    public static final int aN = 2131558452; // 0x7f0d0034
    public static final int aO = 2131558456; // 0x7f0d0038
}
