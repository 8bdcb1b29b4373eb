/*
 * Holds int constants only, with the top 16 bits 0x7f03 throughout and declaration order matching
 * value order. The low parts form three runs of consecutive numbers: 0x00 to 0x18, 0xb2 to 0xb9
 * and 0xc6 to 0xc9. The gaps between the runs have no field in this class.
 */
package android.support.v7.a;

public final class k {

    /**
     * Worked pair: 2130903040 is 0x7f030000, so y, 24 fields later, is 2130903064, or 0x7f030018.
     */
    public static final int a = 2130903040; // 0x7f030000
    public static final int b = 2130903041; // 0x7f030001
    public static final int c = 2130903042; // 0x7f030002
    public static final int d = 2130903043; // 0x7f030003
    public static final int e = 2130903044; // 0x7f030004
    public static final int f = 2130903045; // 0x7f030005
    public static final int g = 2130903046; // 0x7f030006
    public static final int h = 2130903047; // 0x7f030007
    public static final int i = 2130903048; // 0x7f030008
    public static final int j = 2130903049; // 0x7f030009
    public static final int k = 2130903050; // 0x7f03000a
    public static final int l = 2130903051; // 0x7f03000b
    public static final int m = 2130903052; // 0x7f03000c
    public static final int n = 2130903053; // 0x7f03000d
    public static final int o = 2130903054; // 0x7f03000e
    public static final int p = 2130903055; // 0x7f03000f
    public static final int q = 2130903056; // 0x7f030010
    public static final int r = 2130903057; // 0x7f030011
    public static final int s = 2130903058; // 0x7f030012
    public static final int t = 2130903059; // 0x7f030013
    public static final int u = 2130903060; // 0x7f030014
    public static final int v = 2130903061; // 0x7f030015
    public static final int w = 2130903062; // 0x7f030016
    public static final int x = 2130903063; // 0x7f030017
    public static final int y = 2130903064; // 0x7f030018
    /**
     * z jumps from y's 0x18 to 0x7f0300b2, 178 above a, and the run continues one at a time to G
     * at 0x7f0300b9.
     */
    public static final int z = 2130903218; // 0x7f0300b2
    public static final int A = 2130903219; // 0x7f0300b3
    public static final int B = 2130903220; // 0x7f0300b4
    public static final int C = 2130903221; // 0x7f0300b5
    public static final int D = 2130903222; // 0x7f0300b6
    public static final int E = 2130903223; // 0x7f0300b7
    public static final int F = 2130903224; // 0x7f0300b8
    public static final int G = 2130903225; // 0x7f0300b9
    /**
     * H restarts at 0x7f0300c6 after the gap from 0xba to 0xc5, and H to K end the class at
     * 0x7f0300c9.
     */
    public static final int H = 2130903238; // 0x7f0300c6
    public static final int I = 2130903239; // 0x7f0300c7
    public static final int J = 2130903240; // 0x7f0300c8
    public static final int K = 2130903241; // 0x7f0300c9
}
