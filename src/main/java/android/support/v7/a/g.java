/*
 * Holds int constants only, each a public static final field with the same value repeated in hex
 * in its comment. All share the top 16 bits 0x7f08, with low parts from 0x0000 to 0x0066. Within
 * that span the fields cover every number from 0x00 to 0x43 except 0x11, and then take a few short
 * runs up to 0x66. The initializers are constant expressions that javac inlines into any class
 * reading them, so such classes see a new value only after they are rebuilt.
 */
package android.support.v7.a;

/**
 * Has no methods or instance state; being final, it cannot be subclassed, and callers only read
 * its static fields.
 */
public final class g {

    /**
     * Worked pair: 0x7f080000 is 2131230720, and a's 2131230733 is 13 above it, 0x0d, giving the
     * 0x7f08000d shown.
     */
    public static final int a = 2131230733; // 0x7f08000d
    public static final int b = 2131230721; // 0x7f080001
    public static final int c = 2131230734; // 0x7f08000e
    public static final int d = 2131230735; // 0x7f08000f
    public static final int e = 2131230738; // 0x7f080012
    public static final int f = 2131230739; // 0x7f080013
    public static final int g = 2131230740; // 0x7f080014
    public static final int h = 2131230722; // 0x7f080002
    public static final int i = 2131230741; // 0x7f080015
    public static final int j = 2131230742; // 0x7f080016
    public static final int k = 2131230743; // 0x7f080017
    public static final int l = 2131230744; // 0x7f080018
    public static final int m = 2131230745; // 0x7f080019
    public static final int n = 2131230746; // 0x7f08001a
    public static final int o = 2131230747; // 0x7f08001b
    /**
     * p holds the lowest value, 0x7f080000. b, h, am, ao, u, y, z, A, B, D, E, T, a, c, d and X
     * then take 0x01 to 0x10 in that value order, scattered through the list.
     */
    public static final int p = 2131230720; // 0x7f080000
    public static final int q = 2131230748; // 0x7f08001c
    public static final int r = 2131230749; // 0x7f08001d
    public static final int s = 2131230750; // 0x7f08001e
    public static final int t = 2131230751; // 0x7f08001f
    public static final int u = 2131230725; // 0x7f080005
    public static final int v = 2131230752; // 0x7f080020
    public static final int w = 2131230753; // 0x7f080021
    public static final int x = 2131230754; // 0x7f080022
    public static final int y = 2131230726; // 0x7f080006
    public static final int z = 2131230727; // 0x7f080007
    public static final int A = 2131230728; // 0x7f080008
    public static final int B = 2131230729; // 0x7f080009
    public static final int C = 2131230755; // 0x7f080023
    public static final int D = 2131230730; // 0x7f08000a
    public static final int E = 2131230731; // 0x7f08000b
    public static final int F = 2131230756; // 0x7f080024
    public static final int G = 2131230757; // 0x7f080025
    public static final int H = 2131230758; // 0x7f080026
    public static final int I = 2131230759; // 0x7f080027
    public static final int J = 2131230760; // 0x7f080028
    public static final int K = 2131230761; // 0x7f080029
    public static final int L = 2131230762; // 0x7f08002a
    public static final int M = 2131230763; // 0x7f08002b
    public static final int N = 2131230764; // 0x7f08002c
    public static final int O = 2131230765; // 0x7f08002d
    public static final int P = 2131230766; // 0x7f08002e
    public static final int Q = 2131230767; // 0x7f08002f
    public static final int R = 2131230768; // 0x7f080030
    public static final int S = 2131230769; // 0x7f080031
    public static final int T = 2131230732; // 0x7f08000c
    public static final int U = 2131230770; // 0x7f080032
    public static final int V = 2131230771; // 0x7f080033
    public static final int W = 2131230772; // 0x7f080034
    /**
     * X at 0x7f080010 is followed in value by e at 0x7f080012. No field holds 0x7f080011.
     */
    public static final int X = 2131230736; // 0x7f080010
    public static final int Y = 2131230773; // 0x7f080035
    public static final int Z = 2131230774; // 0x7f080036
    public static final int aa = 2131230775; // 0x7f080037
    public static final int ab = 2131230776; // 0x7f080038
    public static final int ac = 2131230777; // 0x7f080039
    public static final int ad = 2131230778; // 0x7f08003a
    public static final int ae = 2131230779; // 0x7f08003b
    public static final int af = 2131230780; // 0x7f08003c
    public static final int ag = 2131230781; // 0x7f08003d
    public static final int ah = 2131230782; // 0x7f08003e
    public static final int ai = 2131230783; // 0x7f08003f
    public static final int aj = 2131230784; // 0x7f080040
    public static final int ak = 2131230785; // 0x7f080041
    public static final int al = 2131230786; // 0x7f080042
    public static final int am = 2131230723; // 0x7f080003
    public static final int an = 2131230787; // 0x7f080043
    public static final int ao = 2131230724; // 0x7f080004
    /**
     * ap and aq (0x7f080057, 0x7f080058) begin the sparse tail: after al's 0x42 and an's 0x43,
     * nothing uses 0x44 to 0x56.
     */
    public static final int ap = 2131230807; // 0x7f080057
    public static final int aq = 2131230808; // 0x7f080058
    /**
     * ar to at take 0x5b to 0x5d, and au to aw take 0x64 to 0x66. aw's 0x7f080066 (2131230822) is
     * the largest value in this class.
     */
    public static final int ar = 2131230811; // 0x7f08005b
    public static final int as = 2131230812; // 0x7f08005c
    public static final int at = 2131230813; // 0x7f08005d
    public static final int au = 2131230820; // 0x7f080064
    public static final int av = 2131230821; // 0x7f080065
    public static final int aw = 2131230822; // 0x7f080066
}
