/*
 * Holds a table of int constants and nothing else: a final class whose members are only public
 * static final fields set from decimal literals, each followed by a comment giving the same value
 * in hex. Every value here lies between 0x7f010002 and 0x7f010138, so the top 16 bits are 0x7f01
 * throughout and only the low 16 bits tell the fields apart. Each initializer is a constant
 * expression, so javac copies the number into any class that reads the field. Code that uses these
 * names therefore sees a changed value only after it is recompiled.
 */
package android.support.v7.a;

/**
 * Declares no methods and no instance fields, so the implicit public constructor yields objects
 * that carry no state, and callers only read the static fields. Being final, the class cannot be
 * extended to add or shadow members.
 */
public final class d {

    /**
     * Worked pair of decimal and hex: 0x7f010000 is 2130771968, and 2130772158 minus that is 190,
     * which is 0xbe, giving 0x7f0100be. Only the decimal literal is compiled, so an edit must keep
     * the hex comment in step by hand.
     */
    public static final int a = 2130772158; // 0x7f0100be
    public static final int b = 2130772159; // 0x7f0100bf
    public static final int c = 2130772152; // 0x7f0100b8
    public static final int d = 2130772157; // 0x7f0100bd
    public static final int e = 2130772154; // 0x7f0100ba
    public static final int f = 2130772153; // 0x7f0100b9
    /**
     * Field names do not follow value order. h, g and i hold 0x7f0100b3, 0x7f0100b4 and
     * 0x7f0100b5, and together with D, E, c, f, e, j, k, d, a and b they make one unbroken run
     * from 0x7f0100b3 to 0x7f0100bf.
     */
    public static final int g = 2130772148; // 0x7f0100b4
    public static final int h = 2130772147; // 0x7f0100b3
    public static final int i = 2130772149; // 0x7f0100b5
    public static final int j = 2130772155; // 0x7f0100bb
    public static final int k = 2130772156; // 0x7f0100bc
    public static final int l = 2130772184; // 0x7f0100d8
    public static final int m = 2130772180; // 0x7f0100d4
    /**
     * n at 0x7f01006e sits far below its neighbours o and p (0x7f0100c0, 0x7f0100c1), so nearby
     * declarations are no guide to nearby values when looking up a number.
     */
    public static final int n = 2130772078; // 0x7f01006e
    public static final int o = 2130772160; // 0x7f0100c0
    public static final int p = 2130772161; // 0x7f0100c1
    public static final int q = 2130772164; // 0x7f0100c4
    public static final int r = 2130772163; // 0x7f0100c3
    public static final int s = 2130772166; // 0x7f0100c6
    public static final int t = 2130772168; // 0x7f0100c8
    public static final int u = 2130772167; // 0x7f0100c7
    public static final int v = 2130772172; // 0x7f0100cc
    public static final int w = 2130772169; // 0x7f0100c9
    public static final int x = 2130772174; // 0x7f0100ce
    public static final int y = 2130772170; // 0x7f0100ca
    public static final int z = 2130772171; // 0x7f0100cb
    /**
     * After z the names go on with capitals A to Z, then aa to az, aA to aZ, ba and so on, so
     * finding a field by its value means scanning the whole list rather than relying on name
     * order.
     */
    public static final int A = 2130772165; // 0x7f0100c5
    public static final int B = 2130772162; // 0x7f0100c2
    public static final int C = 2130772173; // 0x7f0100cd
    public static final int D = 2130772150; // 0x7f0100b6
    public static final int E = 2130772151; // 0x7f0100b7
    public static final int F = 2130772080; // 0x7f010070
    public static final int G = 2130772079; // 0x7f01006f
    public static final int H = 2130772192; // 0x7f0100e0
    /**
     * The high byte 0x7f is below 0x80, so each value is a positive int. A decimal literal above
     * 2147483647 does not compile as an int, so a value with a high byte of 0x80 or more could
     * only be written as a hex literal, and it would then be negative.
     */
    public static final int I = 2130772227; // 0x7f010103
    public static final int J = 2130772228; // 0x7f010104
    public static final int K = 2130772226; // 0x7f010102
    public static final int L = 2130772229; // 0x7f010105
    public static final int M = 2130772029; // 0x7f01003d
    public static final int N = 2130772046; // 0x7f01004e
    public static final int O = 2130772047; // 0x7f01004f
    public static final int P = 2130772234; // 0x7f01010a
    public static final int Q = 2130772004; // 0x7f010024
    public static final int R = 2130772006; // 0x7f010026
    public static final int S = 2130772005; // 0x7f010025
    public static final int T = 2130772279; // 0x7f010137
    /**
     * U holds the largest value in this class, 0x7f010138 (2130772280), which is 312 above
     * 0x7f010000.
     */
    public static final int U = 2130772280; // 0x7f010138
    public static final int V = 2130772048; // 0x7f010050
    public static final int W = 2130772189; // 0x7f0100dd
    public static final int X = 2130772186; // 0x7f0100da
    public static final int Y = 2130772232; // 0x7f010108
    public static final int Z = 2130772233; // 0x7f010109
    public static final int aa = 2130772231; // 0x7f010107
    public static final int ab = 2130772185; // 0x7f0100d9
    public static final int ac = 2130772023; // 0x7f010037
    public static final int ad = 2130772235; // 0x7f01010b
    public static final int ae = 2130772236; // 0x7f01010c
    public static final int af = 2130772039; // 0x7f010047
    public static final int ag = 2130772040; // 0x7f010048
    public static final int ah = 2130772237; // 0x7f01010d
    public static final int ai = 2130772238; // 0x7f01010e
    public static final int aj = 2130772117; // 0x7f010095
    public static final int ak = 2130772020; // 0x7f010034
    public static final int al = 2130772265; // 0x7f010129
    public static final int am = 2130772264; // 0x7f010128
    public static final int an = 2130772042; // 0x7f01004a
    public static final int ao = 2130772219; // 0x7f0100fb
    public static final int ap = 2130772223; // 0x7f0100ff
    public static final int aq = 2130772221; // 0x7f0100fd
    public static final int ar = 2130772222; // 0x7f0100fe
    public static final int as = 2130772220; // 0x7f0100fc
    public static final int at = 2130772217; // 0x7f0100f9
    public static final int au = 2130772218; // 0x7f0100fa
    public static final int av = 2130772224; // 0x7f010100
    public static final int aw = 2130772122; // 0x7f01009a
    public static final int ax = 2130772015; // 0x7f01002f
    public static final int ay = 2130772016; // 0x7f010030
    public static final int az = 2130772017; // 0x7f010031
    public static final int aA = 2130772014; // 0x7f01002e
    public static final int aB = 2130772225; // 0x7f010101
    public static final int aC = 2130772007; // 0x7f010027
    public static final int aD = 2130772116; // 0x7f010094
    public static final int aE = 2130772178; // 0x7f0100d2
    public static final int aF = 2130772177; // 0x7f0100d1
    /**
     * aG (0x7f01001d) is next in value to bz (0x7f01001c), though the two are far apart in the
     * list; bs (0x7f010022) and aH (0x7f010023) pair up the same way.
     */
    public static final int aG = 2130771997; // 0x7f01001d
    public static final int aH = 2130772003; // 0x7f010023
    public static final int aI = 2130772191; // 0x7f0100df
    public static final int aJ = 2130772076; // 0x7f01006c
    public static final int aK = 2130772190; // 0x7f0100de
    public static final int aL = 2130772044; // 0x7f01004c
    /**
     * aM holds the smallest value, 0x7f010002 (2130771970). No field here holds 0x7f010000 or
     * 0x7f010001.
     */
    public static final int aM = 2130771970; // 0x7f010002
    public static final int aN = 2130772209; // 0x7f0100f1
    public static final int aO = 2130772181; // 0x7f0100d5
    public static final int aP = 2130772198; // 0x7f0100e6
    public static final int aQ = 2130772197; // 0x7f0100e5
    public static final int aR = 2130772239; // 0x7f01010f
    public static final int aS = 2130772018; // 0x7f010032
    public static final int aT = 2130772022; // 0x7f010036
    public static final int aU = 2130772045; // 0x7f01004d
    public static final int aV = 2130772118; // 0x7f010096
    /**
     * aW at 0x7f010005 and bf at 0x7f010007 leave the low parts 0x03, 0x04 and 0x06 without a
     * field, so the values are sparse rather than a dense range from smallest to largest.
     */
    public static final int aW = 2130771973; // 0x7f010005
    public static final int aX = 2130772013; // 0x7f01002d
    public static final int aY = 2130772183; // 0x7f0100d7
    public static final int aZ = 2130772008; // 0x7f010028
    public static final int ba = 2130772001; // 0x7f010021
    public static final int bb = 2130772114; // 0x7f010092
    public static final int bc = 2130772199; // 0x7f0100e7
    public static final int bd = 2130772010; // 0x7f01002a
    public static final int be = 2130772021; // 0x7f010035
    public static final int bf = 2130771975; // 0x7f010007
    public static final int bg = 2130772012; // 0x7f01002c
    public static final int bh = 2130772113; // 0x7f010091
    public static final int bi = 2130772216; // 0x7f0100f8
    public static final int bj = 2130772179; // 0x7f0100d3
    public static final int bk = 2130772027; // 0x7f01003b
    public static final int bl = 2130772024; // 0x7f010038
    public static final int bm = 2130772210; // 0x7f0100f2
    public static final int bn = 2130772204; // 0x7f0100ec
    public static final int bo = 2130772206; // 0x7f0100ee
    public static final int bp = 2130772205; // 0x7f0100ed
    public static final int bq = 2130772207; // 0x7f0100ef
    public static final int br = 2130772208; // 0x7f0100f0
    public static final int bs = 2130772002; // 0x7f010022
    public static final int bt = 2130772268; // 0x7f01012c
    public static final int bu = 2130772263; // 0x7f010127
    public static final int bv = 2130772074; // 0x7f01006a
    public static final int bw = 2130772025; // 0x7f010039
    public static final int bx = 2130772267; // 0x7f01012b
    public static final int by = 2130772266; // 0x7f01012a
    public static final int bz = 2130771996; // 0x7f01001c
    public static final int bA = 2130772094; // 0x7f01007e
    public static final int bB = 2130772277; // 0x7f010135
    public static final int bC = 2130772276; // 0x7f010134
    public static final int bD = 2130772213; // 0x7f0100f5
    public static final int bE = 2130772215; // 0x7f0100f7
    public static final int bF = 2130772214; // 0x7f0100f6
    public static final int bG = 2130772195; // 0x7f0100e3
    public static final int bH = 2130772019; // 0x7f010033
    public static final int bI = 2130772196; // 0x7f0100e4
    public static final int bJ = 2130772081; // 0x7f010071
    public static final int bK = 2130772011; // 0x7f01002b
    public static final int bL = 2130772009; // 0x7f010029
    public static final int bM = 2130772124; // 0x7f01009c
    public static final int bN = 2130772115; // 0x7f010093
    /**
     * Each field is a compile-time constant, so it can serve as a case label in a switch over int.
     * Two labels that read fields holding the same number would be rejected as duplicate cases.
     */
    public static final int bO = 2130772240; // 0x7f010110
    public static final int bP = 2130772241; // 0x7f010111
    public static final int bQ = 2130772120; // 0x7f010098
    public static final int bR = 2130772119; // 0x7f010097
    public static final int bS = 2130772203; // 0x7f0100eb
    public static final int bT = 2130772242; // 0x7f010112
    public static final int bU = 2130772187; // 0x7f0100db
    public static final int bV = 2130772188; // 0x7f0100dc
    public static final int bW = 2130772077; // 0x7f01006d
    public static final int bX = 2130772075; // 0x7f01006b
    public static final int bY = 2130772136; // 0x7f0100a8
    public static final int bZ = 2130772026; // 0x7f01003a
    public static final int ca = 2130772043; // 0x7f01004b
    public static final int cb = 2130772182; // 0x7f0100d6
    public static final int cc = 2130772243; // 0x7f010113
    public static final int cd = 2130772135; // 0x7f0100a7
    public static final int ce = 2130772095; // 0x7f01007f
    public static final int cf = 2130772125; // 0x7f01009d
    public static final int cg = 2130771998; // 0x7f01001e
    public static final int ch = 2130772257; // 0x7f010121
    public static final int ci = 2130772270; // 0x7f01012e
    public static final int cj = 2130772000; // 0x7f010020
    public static final int ck = 2130772123; // 0x7f01009b
    public static final int cl = 2130772133; // 0x7f0100a5
    public static final int cm = 2130772134; // 0x7f0100a6
    public static final int cn = 2130772244; // 0x7f010114
    public static final int co = 2130772132; // 0x7f0100a4
    public static final int cp = 2130772028; // 0x7f01003c
    public static final int cq = 2130772175; // 0x7f0100cf
    public static final int cr = 2130772211; // 0x7f0100f3
    public static final int cs = 2130772212; // 0x7f0100f4
    public static final int ct = 2130772201; // 0x7f0100e9
    public static final int cu = 2130772200; // 0x7f0100e8
    public static final int cv = 2130772176; // 0x7f0100d0
    public static final int cw = 2130772230; // 0x7f010106
    public static final int cx = 2130772202; // 0x7f0100ea
    public static final int cy = 2130772278; // 0x7f010136
    public static final int cz = 2130772049; // 0x7f010051
    public static final int cA = 2130772131; // 0x7f0100a3
    public static final int cB = 2130771992; // 0x7f010018
    public static final int cC = 2130772262; // 0x7f010126
    public static final int cD = 2130772260; // 0x7f010124
    public static final int cE = 2130772259; // 0x7f010123
    public static final int cF = 2130772261; // 0x7f010125
    public static final int cG = 2130772258; // 0x7f010122
    public static final int cH = 2130772256; // 0x7f010120
    public static final int cI = 2130772269; // 0x7f01012d
    public static final int cJ = 2130771999; // 0x7f01001f
    public static final int cK = 2130772194; // 0x7f0100e2
    public static final int cL = 2130772193; // 0x7f0100e1
    public static final int cM = 2130772130; // 0x7f0100a2
    public static final int cN = 2130772121; // 0x7f010099
    /**
     * cO to cX fill 0x7f0100a9 to 0x7f0100b2 with no gap, but their order comes from their values,
     * not their letters. cX is second at 0x7f0100aa and cR eighth at 0x7f0100b0.
     */
    public static final int cO = 2130772137; // 0x7f0100a9
    public static final int cP = 2130772139; // 0x7f0100ab
    public static final int cQ = 2130772140; // 0x7f0100ac
    public static final int cR = 2130772144; // 0x7f0100b0
    public static final int cS = 2130772142; // 0x7f0100ae
    public static final int cT = 2130772141; // 0x7f0100ad
    public static final int cU = 2130772143; // 0x7f0100af
    public static final int cV = 2130772145; // 0x7f0100b1
    public static final int cW = 2130772146; // 0x7f0100b2
    /**
     * cX is the last declaration, yet its value 0x7f0100aa is only one above cO's, so declaration
     * order, like name order, says nothing about size.
     */
    public static final int cX = 2130772138; // 0x7f0100aa
}
