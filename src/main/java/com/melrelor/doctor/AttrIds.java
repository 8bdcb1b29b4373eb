/*
 * Defines 319 int constants, each named ATTR_ followed by the decimal digits of its own value, so
 * ATTR_2130772171 holds 2130772171. All values lie between 2130771968 and 2130772286, but they are
 * declared in no numeric order, so code that needs them sorted or searched by value must sort them
 * itself. As static final ints with constant initializers, they are inlined into every class that
 * reads them and can serve as switch case labels. A switch that uses two constants with equal
 * values fails to compile.
 */
package com.melrelor.doctor;

/**
 * The class is final, so it cannot be subclassed. Its implicit public constructor still allows an
 * instance, but no instance is needed because every member is static.
 */
public final class AttrIds {
    /**
     * The name spells out the value, so editing the number alone leaves the name wrong. Editing
     * both still leaves the old number inlined in any class compiled earlier, until that class is
     * rebuilt.
     */
    public static final int ATTR_2130772171 = 2130772171;

    public static final int ATTR_2130772165 = 2130772165;

    public static final int ATTR_2130772162 = 2130772162;

    public static final int ATTR_2130772173 = 2130772173;

    public static final int ATTR_2130772150 = 2130772150;

    public static final int ATTR_2130772151 = 2130772151;

    public static final int ATTR_2130772080 = 2130772080;

    public static final int ATTR_2130772079 = 2130772079;

    public static final int ATTR_2130772192 = 2130772192;

    /**
     * This line and the next three hold 2130772226 to 2130772229, with 2130772226 declared third.
     * Declaration order carries no meaning here or anywhere else in the class.
     */
    public static final int ATTR_2130772227 = 2130772227;

    public static final int ATTR_2130772228 = 2130772228;

    public static final int ATTR_2130772226 = 2130772226;

    public static final int ATTR_2130772229 = 2130772229;

    public static final int ATTR_2130772029 = 2130772029;

    public static final int ATTR_2130772046 = 2130772046;

    public static final int ATTR_2130772047 = 2130772047;

    public static final int ATTR_2130772234 = 2130772234;

    /**
     * Values 2130772004, 2130772006 and 2130772005 sit on this line and the next two, in
     * non-numeric order.
     */
    public static final int ATTR_2130772004 = 2130772004;

    public static final int ATTR_2130772006 = 2130772006;

    public static final int ATTR_2130772005 = 2130772005;

    public static final int ATTR_2130772279 = 2130772279;

    public static final int ATTR_2130772280 = 2130772280;

    public static final int ATTR_2130772048 = 2130772048;

    public static final int ATTR_2130772189 = 2130772189;

    public static final int ATTR_2130772186 = 2130772186;

    public static final int ATTR_2130772232 = 2130772232;

    public static final int ATTR_2130772065 = 2130772065;

    /**
     * This line and the next four take 2130772217, 2130772218, 2130772220, 2130772222 and
     * 2130772224. The values 2130772219, 2130772221 and 2130772223 are declared later as separate
     * constants.
     */
    public static final int ATTR_2130772222 = 2130772222;

    public static final int ATTR_2130772220 = 2130772220;

    public static final int ATTR_2130772217 = 2130772217;

    public static final int ATTR_2130772218 = 2130772218;

    public static final int ATTR_2130772224 = 2130772224;

    public static final int ATTR_2130771969 = 2130771969;

    public static final int ATTR_2130772122 = 2130772122;

    /**
     * Four neighbouring values, 2130772014 through 2130772017, sit on this line and the next
     * three, with the lowest declared last.
     */
    public static final int ATTR_2130772015 = 2130772015;

    public static final int ATTR_2130772016 = 2130772016;

    public static final int ATTR_2130772017 = 2130772017;

    public static final int ATTR_2130772014 = 2130772014;

    public static final int ATTR_2130772225 = 2130772225;

    public static final int ATTR_2130772007 = 2130772007;

    public static final int ATTR_2130772116 = 2130772116;

    public static final int ATTR_2130772178 = 2130772178;

    public static final int ATTR_2130772177 = 2130772177;

    public static final int ATTR_2130771997 = 2130771997;

    public static final int ATTR_2130772003 = 2130772003;

    public static final int ATTR_2130772191 = 2130772191;

    public static final int ATTR_2130772076 = 2130772076;

    public static final int ATTR_2130772190 = 2130772190;

    public static final int ATTR_2130772044 = 2130772044;

    public static final int ATTR_2130771970 = 2130771970;

    public static final int ATTR_2130772209 = 2130772209;

    public static final int ATTR_2130772181 = 2130772181;

    public static final int ATTR_2130772198 = 2130772198;

    public static final int ATTR_2130772233 = 2130772233;

    public static final int ATTR_2130772231 = 2130772231;

    public static final int ATTR_2130772185 = 2130772185;

    public static final int ATTR_2130772023 = 2130772023;

    public static final int ATTR_2130772235 = 2130772235;

    public static final int ATTR_2130772236 = 2130772236;

    /**
     * This line and the next two form one of the few runs declared in ascending order: 2130772039,
     * 2130772040, 2130772041.
     */
    public static final int ATTR_2130772039 = 2130772039;

    public static final int ATTR_2130772040 = 2130772040;

    public static final int ATTR_2130772041 = 2130772041;

    /**
     * This is the smallest value in the class. Every other constant is larger, by up to 318 at
     * ATTR_2130772286.
     */
    public static final int ATTR_2130771968 = 2130771968;

    public static final int ATTR_2130772237 = 2130772237;

    public static final int ATTR_2130772112 = 2130772112;

    public static final int ATTR_2130772238 = 2130772238;

    /**
     * This line and the next three cover 2130772030 to 2130772033, with the lowest declared third.
     */
    public static final int ATTR_2130772031 = 2130772031;

    public static final int ATTR_2130772032 = 2130772032;

    public static final int ATTR_2130772030 = 2130772030;

    public static final int ATTR_2130772033 = 2130772033;

    public static final int ATTR_2130772245 = 2130772245;

    public static final int ATTR_2130772117 = 2130772117;

    public static final int ATTR_2130772020 = 2130772020;

    public static final int ATTR_2130772265 = 2130772265;

    public static final int ATTR_2130772264 = 2130772264;

    public static final int ATTR_2130772042 = 2130772042;

    public static final int ATTR_2130772219 = 2130772219;

    public static final int ATTR_2130772223 = 2130772223;

    public static final int ATTR_2130772221 = 2130772221;

    public static final int ATTR_2130772158 = 2130772158;

    public static final int ATTR_2130772059 = 2130772059;

    public static final int ATTR_2130772183 = 2130772183;

    public static final int ATTR_2130772008 = 2130772008;

    public static final int ATTR_2130772001 = 2130772001;

    public static final int ATTR_2130772114 = 2130772114;

    public static final int ATTR_2130772199 = 2130772199;

    public static final int ATTR_2130772066 = 2130772066;

    public static final int ATTR_2130772010 = 2130772010;

    public static final int ATTR_2130772082 = 2130772082;

    public static final int ATTR_2130771974 = 2130771974;

    public static final int ATTR_2130772021 = 2130772021;

    public static final int ATTR_2130772054 = 2130772054;

    public static final int ATTR_2130772129 = 2130772129;

    public static final int ATTR_2130771975 = 2130771975;

    public static final int ATTR_2130772058 = 2130772058;

    public static final int ATTR_2130772068 = 2130772068;

    public static final int ATTR_2130772063 = 2130772063;

    public static final int ATTR_2130772275 = 2130772275;

    public static final int ATTR_2130772053 = 2130772053;

    public static final int ATTR_2130772274 = 2130772274;

    public static final int ATTR_2130772012 = 2130772012;

    public static final int ATTR_2130772113 = 2130772113;

    public static final int ATTR_2130771976 = 2130771976;

    public static final int ATTR_2130771977 = 2130771977;

    public static final int ATTR_2130772071 = 2130772071;

    public static final int ATTR_2130772108 = 2130772108;

    public static final int ATTR_2130772197 = 2130772197;

    public static final int ATTR_2130772239 = 2130772239;

    public static final int ATTR_2130771971 = 2130771971;

    public static final int ATTR_2130771972 = 2130771972;

    public static final int ATTR_2130772018 = 2130772018;

    public static final int ATTR_2130772062 = 2130772062;

    public static final int ATTR_2130772022 = 2130772022;

    public static final int ATTR_2130772272 = 2130772272;

    public static final int ATTR_2130772273 = 2130772273;

    public static final int ATTR_2130772271 = 2130772271;

    public static final int ATTR_2130772034 = 2130772034;

    /**
     * Six values, 2130772246 through 2130772251, fill this line and the next five in shuffled
     * order.
     */
    public static final int ATTR_2130772246 = 2130772246;

    public static final int ATTR_2130772249 = 2130772249;

    public static final int ATTR_2130772248 = 2130772248;

    public static final int ATTR_2130772250 = 2130772250;

    public static final int ATTR_2130772247 = 2130772247;

    public static final int ATTR_2130772251 = 2130772251;

    public static final int ATTR_2130772056 = 2130772056;

    public static final int ATTR_2130772045 = 2130772045;

    public static final int ATTR_2130772073 = 2130772073;

    public static final int ATTR_2130772118 = 2130772118;

    public static final int ATTR_2130772055 = 2130772055;

    public static final int ATTR_2130772128 = 2130772128;

    public static final int ATTR_2130771973 = 2130771973;

    public static final int ATTR_2130772013 = 2130772013;

    public static final int ATTR_2130772061 = 2130772061;

    public static final int ATTR_2130772159 = 2130772159;

    public static final int ATTR_2130772094 = 2130772094;

    public static final int ATTR_2130772277 = 2130772277;

    public static final int ATTR_2130772276 = 2130772276;

    public static final int ATTR_2130772035 = 2130772035;

    public static final int ATTR_2130772213 = 2130772213;

    public static final int ATTR_2130772215 = 2130772215;

    public static final int ATTR_2130772214 = 2130772214;

    public static final int ATTR_2130772195 = 2130772195;

    public static final int ATTR_2130772019 = 2130772019;

    public static final int ATTR_2130772196 = 2130772196;

    public static final int ATTR_2130772081 = 2130772081;

    public static final int ATTR_2130772011 = 2130772011;

    public static final int ATTR_2130772009 = 2130772009;

    /**
     * This starts the longest shuffled run: this line and the next ten cover each value from
     * 2130772083 to 2130772093 exactly once, eleven in all. Because neighbours differ by one,
     * mistyping a single digit can easily make one constant equal another.
     */
    public static final int ATTR_2130772085 = 2130772085;

    public static final int ATTR_2130772088 = 2130772088;

    public static final int ATTR_2130772083 = 2130772083;

    public static final int ATTR_2130772086 = 2130772086;

    public static final int ATTR_2130772090 = 2130772090;

    public static final int ATTR_2130772092 = 2130772092;

    public static final int ATTR_2130772091 = 2130772091;

    public static final int ATTR_2130772089 = 2130772089;

    public static final int ATTR_2130772093 = 2130772093;

    public static final int ATTR_2130772084 = 2130772084;

    public static final int ATTR_2130772087 = 2130772087;

    public static final int ATTR_2130772124 = 2130772124;

    public static final int ATTR_2130772115 = 2130772115;

    public static final int ATTR_2130771978 = 2130771978;

    public static final int ATTR_2130772252 = 2130772252;

    public static final int ATTR_2130772072 = 2130772072;

    public static final int ATTR_2130772216 = 2130772216;

    public static final int ATTR_2130772179 = 2130772179;

    public static final int ATTR_2130772027 = 2130772027;

    public static final int ATTR_2130772024 = 2130772024;

    /**
     * This line and the next five hold 2130772204 to 2130772208 plus 2130772210, with the largest
     * declared first. 2130772209 is declared earlier.
     */
    public static final int ATTR_2130772210 = 2130772210;

    public static final int ATTR_2130772204 = 2130772204;

    public static final int ATTR_2130772206 = 2130772206;

    public static final int ATTR_2130772205 = 2130772205;

    public static final int ATTR_2130772207 = 2130772207;

    public static final int ATTR_2130772208 = 2130772208;

    public static final int ATTR_2130772002 = 2130772002;

    public static final int ATTR_2130772268 = 2130772268;

    public static final int ATTR_2130772067 = 2130772067;

    public static final int ATTR_2130772263 = 2130772263;

    public static final int ATTR_2130772057 = 2130772057;

    public static final int ATTR_2130772064 = 2130772064;

    public static final int ATTR_2130772074 = 2130772074;

    public static final int ATTR_2130771979 = 2130771979;

    public static final int ATTR_2130771980 = 2130771980;

    public static final int ATTR_2130772025 = 2130772025;

    public static final int ATTR_2130772267 = 2130772267;

    public static final int ATTR_2130772266 = 2130772266;

    public static final int ATTR_2130771996 = 2130771996;

    public static final int ATTR_2130772152 = 2130772152;

    public static final int ATTR_2130772187 = 2130772187;

    public static final int ATTR_2130772188 = 2130772188;

    public static final int ATTR_2130772253 = 2130772253;

    public static final int ATTR_2130771987 = 2130771987;

    public static final int ATTR_2130772077 = 2130772077;

    public static final int ATTR_2130772075 = 2130772075;

    public static final int ATTR_2130772136 = 2130772136;

    public static final int ATTR_2130772060 = 2130772060;

    public static final int ATTR_2130772026 = 2130772026;

    public static final int ATTR_2130771988 = 2130771988;

    public static final int ATTR_2130772037 = 2130772037;

    public static final int ATTR_2130772043 = 2130772043;

    public static final int ATTR_2130772182 = 2130772182;

    public static final int ATTR_2130772243 = 2130772243;

    public static final int ATTR_2130772135 = 2130772135;

    public static final int ATTR_2130772095 = 2130772095;

    public static final int ATTR_2130772126 = 2130772126;

    public static final int ATTR_2130772110 = 2130772110;

    public static final int ATTR_2130772127 = 2130772127;

    public static final int ATTR_2130772038 = 2130772038;

    public static final int ATTR_2130771989 = 2130771989;

    public static final int ATTR_2130772125 = 2130772125;

    public static final int ATTR_2130771998 = 2130771998;

    public static final int ATTR_2130772257 = 2130772257;

    public static final int ATTR_2130772270 = 2130772270;

    public static final int ATTR_2130772000 = 2130772000;

    /**
     * This line and the next five hold 2130771981 to 2130771986 in ascending order, each one above
     * the previous.
     */
    public static final int ATTR_2130771981 = 2130771981;

    public static final int ATTR_2130771982 = 2130771982;

    public static final int ATTR_2130771983 = 2130771983;

    public static final int ATTR_2130771984 = 2130771984;

    public static final int ATTR_2130771985 = 2130771985;

    public static final int ATTR_2130771986 = 2130771986;

    public static final int ATTR_2130772240 = 2130772240;

    public static final int ATTR_2130772036 = 2130772036;

    public static final int ATTR_2130772241 = 2130772241;

    public static final int ATTR_2130772109 = 2130772109;

    /**
     * This line and the next eleven cover 2130772096 through 2130772107, twelve values. The first
     * seven are out of order, and the last five run upward from 2130772103.
     */
    public static final int ATTR_2130772102 = 2130772102;

    public static final int ATTR_2130772101 = 2130772101;

    public static final int ATTR_2130772096 = 2130772096;

    public static final int ATTR_2130772099 = 2130772099;

    public static final int ATTR_2130772100 = 2130772100;

    public static final int ATTR_2130772097 = 2130772097;

    public static final int ATTR_2130772098 = 2130772098;

    public static final int ATTR_2130772103 = 2130772103;

    public static final int ATTR_2130772104 = 2130772104;

    public static final int ATTR_2130772105 = 2130772105;

    public static final int ATTR_2130772106 = 2130772106;

    public static final int ATTR_2130772107 = 2130772107;

    public static final int ATTR_2130772120 = 2130772120;

    public static final int ATTR_2130772119 = 2130772119;

    public static final int ATTR_2130772203 = 2130772203;

    public static final int ATTR_2130772242 = 2130772242;

    public static final int ATTR_2130772157 = 2130772157;

    public static final int ATTR_2130772259 = 2130772259;

    public static final int ATTR_2130772261 = 2130772261;

    public static final int ATTR_2130772258 = 2130772258;

    public static final int ATTR_2130772254 = 2130772254;

    public static final int ATTR_2130772256 = 2130772256;

    public static final int ATTR_2130772269 = 2130772269;

    public static final int ATTR_2130771999 = 2130771999;

    public static final int ATTR_2130771993 = 2130771993;

    public static final int ATTR_2130772194 = 2130772194;

    public static final int ATTR_2130772193 = 2130772193;

    public static final int ATTR_2130772255 = 2130772255;

    public static final int ATTR_2130772130 = 2130772130;

    public static final int ATTR_2130772051 = 2130772051;

    public static final int ATTR_2130771994 = 2130771994;

    public static final int ATTR_2130772052 = 2130772052;

    public static final int ATTR_2130772121 = 2130772121;

    /**
     * This line and the next five hold 2130772281 to 2130772286, with 2130772285 declared before
     * 2130772284.
     */
    public static final int ATTR_2130772281 = 2130772281;

    public static final int ATTR_2130772282 = 2130772282;

    public static final int ATTR_2130772283 = 2130772283;

    public static final int ATTR_2130772285 = 2130772285;

    public static final int ATTR_2130772284 = 2130772284;

    /**
     * This is the largest value in the class. It sits 16711361 below Integer.MAX_VALUE
     * (2147483647), so int arithmetic that adds more than that to it wraps to a negative number.
     */
    public static final int ATTR_2130772286 = 2130772286;

    public static final int ATTR_2130772137 = 2130772137;

    public static final int ATTR_2130772139 = 2130772139;

    public static final int ATTR_2130772140 = 2130772140;

    public static final int ATTR_2130772144 = 2130772144;

    public static final int ATTR_2130772123 = 2130772123;

    public static final int ATTR_2130772133 = 2130772133;

    public static final int ATTR_2130772134 = 2130772134;

    public static final int ATTR_2130772244 = 2130772244;

    public static final int ATTR_2130772132 = 2130772132;

    public static final int ATTR_2130772050 = 2130772050;

    public static final int ATTR_2130772028 = 2130772028;

    public static final int ATTR_2130772175 = 2130772175;

    public static final int ATTR_2130772211 = 2130772211;

    public static final int ATTR_2130772212 = 2130772212;

    public static final int ATTR_2130772201 = 2130772201;

    public static final int ATTR_2130772200 = 2130772200;

    public static final int ATTR_2130772176 = 2130772176;

    public static final int ATTR_2130771990 = 2130771990;

    public static final int ATTR_2130772230 = 2130772230;

    public static final int ATTR_2130772202 = 2130772202;

    public static final int ATTR_2130772278 = 2130772278;

    public static final int ATTR_2130771991 = 2130771991;

    public static final int ATTR_2130772049 = 2130772049;

    public static final int ATTR_2130772131 = 2130772131;

    public static final int ATTR_2130772111 = 2130772111;

    public static final int ATTR_2130772069 = 2130772069;

    public static final int ATTR_2130772070 = 2130772070;

    public static final int ATTR_2130771992 = 2130771992;

    public static final int ATTR_2130772262 = 2130772262;

    public static final int ATTR_2130772260 = 2130772260;

    public static final int ATTR_2130772154 = 2130772154;

    /**
     * This line and the next five hold 2130772138 and 2130772141 to 2130772146, all except
     * 2130772144, which is declared earlier as its own constant.
     */
    public static final int ATTR_2130772142 = 2130772142;

    public static final int ATTR_2130772141 = 2130772141;

    public static final int ATTR_2130772143 = 2130772143;

    public static final int ATTR_2130772145 = 2130772145;

    public static final int ATTR_2130772146 = 2130772146;

    public static final int ATTR_2130772138 = 2130772138;

    public static final int ATTR_2130771995 = 2130771995;

    public static final int ATTR_2130772153 = 2130772153;

    public static final int ATTR_2130772148 = 2130772148;

    public static final int ATTR_2130772147 = 2130772147;

    public static final int ATTR_2130772149 = 2130772149;

    public static final int ATTR_2130772155 = 2130772155;

    public static final int ATTR_2130772156 = 2130772156;

    public static final int ATTR_2130772184 = 2130772184;

    public static final int ATTR_2130772180 = 2130772180;

    public static final int ATTR_2130772078 = 2130772078;

    /**
     * The last eleven constants, from here to the end, take values between 2130772160 and
     * 2130772174 with gaps. The missing 2130772162, 2130772165, 2130772171 and 2130772173 appear
     * near the top of the class instead.
     */
    public static final int ATTR_2130772160 = 2130772160;

    public static final int ATTR_2130772161 = 2130772161;

    public static final int ATTR_2130772164 = 2130772164;

    public static final int ATTR_2130772163 = 2130772163;

    public static final int ATTR_2130772166 = 2130772166;

    public static final int ATTR_2130772168 = 2130772168;

    public static final int ATTR_2130772167 = 2130772167;

    public static final int ATTR_2130772172 = 2130772172;

    public static final int ATTR_2130772169 = 2130772169;

    public static final int ATTR_2130772174 = 2130772174;

    public static final int ATTR_2130772170 = 2130772170;

}
