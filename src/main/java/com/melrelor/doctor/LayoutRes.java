/*
 * Holds 205 named int constants that fill 0x7f030000 through 0x7f0300cc, each one more than the
 * field before it in declaration order, with no gaps or repeats. There are no methods or instance
 * state. Each value is a compile-time constant, so classes that read it hold a copy of the number
 * until they are recompiled. The upper half 0x7f03 keeps this range apart from the 0x7f02 and
 * 0x7f0a ranges of the other two constant classes.
 */
package com.melrelor.doctor;

public final class LayoutRes {

	/**
	 * Every value here equals 0x7f030000 plus the field's position from this line, counting from
	 * zero. For example, layoutz is index 25, which gives 0x7f030019.
	 */
	public static final int layouta = 0x7f030000;
	public static final int layoutb = 0x7f030001;
	public static final int layoutc = 0x7f030002;
	public static final int layoutd = 0x7f030003;
	public static final int layoute = 0x7f030004;
	public static final int layoutf = 0x7f030005;
	public static final int layoutg = 0x7f030006;
	public static final int layouth = 0x7f030007;
	public static final int layouti = 0x7f030008;
	public static final int layoutj = 0x7f030009;
	public static final int layoutk = 0x7f03000a;
	public static final int layoutl = 0x7f03000b;
	public static final int layoutm = 0x7f03000c;
	public static final int layoutn = 0x7f03000d;
	public static final int layouto = 0x7f03000e;
	public static final int layoutp = 0x7f03000f;
	public static final int layoutq = 0x7f030010;
	public static final int layoutr = 0x7f030011;
	public static final int layouts = 0x7f030012;
	public static final int layoutt = 0x7f030013;
	public static final int layoutu = 0x7f030014;
	public static final int layoutv = 0x7f030015;
	public static final int layoutw = 0x7f030016;
	public static final int layoutx = 0x7f030017;
	public static final int layouty = 0x7f030018;
	public static final int layoutz = 0x7f030019;
	/**
	 * The upper-case single-letter names continue the count: layoutA is index 26 (0x1a), so its
	 * value is 0x7f03001a.
	 */
	public static final int layoutA = 0x7f03001a;
	public static final int layoutB = 0x7f03001b;
	public static final int layoutC = 0x7f03001c;
	public static final int layoutD = 0x7f03001d;
	public static final int layoutE = 0x7f03001e;
	public static final int layoutF = 0x7f03001f;
	public static final int layoutG = 0x7f030020;
	public static final int layoutH = 0x7f030021;
	public static final int layoutI = 0x7f030022;
	public static final int layoutJ = 0x7f030023;
	public static final int layoutK = 0x7f030024;
	public static final int layoutL = 0x7f030025;
	public static final int layoutM = 0x7f030026;
	public static final int layoutN = 0x7f030027;
	public static final int layoutO = 0x7f030028;
	public static final int layoutP = 0x7f030029;
	public static final int layoutQ = 0x7f03002a;
	public static final int layoutR = 0x7f03002b;
	public static final int layoutS = 0x7f03002c;
	public static final int layoutT = 0x7f03002d;
	public static final int layoutU = 0x7f03002e;
	public static final int layoutV = 0x7f03002f;
	public static final int layoutW = 0x7f030030;
	public static final int layoutX = 0x7f030031;
	public static final int layoutY = 0x7f030032;
	public static final int layoutZ = 0x7f030033;
	/**
	 * The two-letter names follow 52 single-letter ones, so layoutaa is index 52, which is 0x34,
	 * giving 0x7f030034.
	 */
	public static final int layoutaa = 0x7f030034;
	public static final int layoutab = 0x7f030035;
	public static final int layoutac = 0x7f030036;
	public static final int layoutad = 0x7f030037;
	public static final int layoutae = 0x7f030038;
	public static final int layoutaf = 0x7f030039;
	public static final int layoutag = 0x7f03003a;
	public static final int layoutah = 0x7f03003b;
	public static final int layoutai = 0x7f03003c;
	public static final int layoutaj = 0x7f03003d;
	public static final int layoutak = 0x7f03003e;
	public static final int layoutal = 0x7f03003f;
	public static final int layoutam = 0x7f030040;
	public static final int layoutan = 0x7f030041;
	public static final int layoutao = 0x7f030042;
	public static final int layoutap = 0x7f030043;
	public static final int layoutaq = 0x7f030044;
	public static final int layoutar = 0x7f030045;
	public static final int layoutas = 0x7f030046;
	public static final int layoutat = 0x7f030047;
	public static final int layoutau = 0x7f030048;
	public static final int layoutav = 0x7f030049;
	public static final int layoutaw = 0x7f03004a;
	public static final int layoutax = 0x7f03004b;
	public static final int layoutay = 0x7f03004c;
	public static final int layoutaz = 0x7f03004d;
	public static final int layoutaA = 0x7f03004e;
	public static final int layoutaB = 0x7f03004f;
	public static final int layoutaC = 0x7f030050;
	public static final int layoutaD = 0x7f030051;
	public static final int layoutaE = 0x7f030052;
	public static final int layoutaF = 0x7f030053;
	public static final int layoutaG = 0x7f030054;
	public static final int layoutaH = 0x7f030055;
	public static final int layoutaI = 0x7f030056;
	public static final int layoutaJ = 0x7f030057;
	public static final int layoutaK = 0x7f030058;
	public static final int layoutaL = 0x7f030059;
	public static final int layoutaM = 0x7f03005a;
	public static final int layoutaN = 0x7f03005b;
	public static final int layoutaO = 0x7f03005c;
	public static final int layoutaP = 0x7f03005d;
	public static final int layoutaQ = 0x7f03005e;
	public static final int layoutaR = 0x7f03005f;
	public static final int layoutaS = 0x7f030060;
	public static final int layoutaT = 0x7f030061;
	public static final int layoutaU = 0x7f030062;
	public static final int layoutaV = 0x7f030063;
	public static final int layoutaW = 0x7f030064;
	public static final int layoutaX = 0x7f030065;
	public static final int layoutaY = 0x7f030066;
	public static final int layoutaZ = 0x7f030067;
	/**
	 * layoutba is 52 entries after layoutaa, at index 104 (0x68), so its value is 0x7f030068.
	 */
	public static final int layoutba = 0x7f030068;
	public static final int layoutbb = 0x7f030069;
	public static final int layoutbc = 0x7f03006a;
	public static final int layoutbd = 0x7f03006b;
	public static final int layoutbe = 0x7f03006c;
	public static final int layoutbf = 0x7f03006d;
	public static final int layoutbg = 0x7f03006e;
	public static final int layoutbh = 0x7f03006f;
	public static final int layoutbi = 0x7f030070;
	public static final int layoutbj = 0x7f030071;
	public static final int layoutbk = 0x7f030072;
	public static final int layoutbl = 0x7f030073;
	public static final int layoutbm = 0x7f030074;
	public static final int layoutbn = 0x7f030075;
	public static final int layoutbo = 0x7f030076;
	public static final int layoutbp = 0x7f030077;
	public static final int layoutbq = 0x7f030078;
	public static final int layoutbr = 0x7f030079;
	public static final int layoutbs = 0x7f03007a;
	public static final int layoutbt = 0x7f03007b;
	public static final int layoutbu = 0x7f03007c;
	public static final int layoutbv = 0x7f03007d;
	public static final int layoutbw = 0x7f03007e;
	public static final int layoutbx = 0x7f03007f;
	public static final int layoutby = 0x7f030080;
	public static final int layoutbz = 0x7f030081;
	public static final int layoutbA = 0x7f030082;
	public static final int layoutbB = 0x7f030083;
	public static final int layoutbC = 0x7f030084;
	public static final int layoutbD = 0x7f030085;
	public static final int layoutbE = 0x7f030086;
	public static final int layoutbF = 0x7f030087;
	public static final int layoutbG = 0x7f030088;
	public static final int layoutbH = 0x7f030089;
	public static final int layoutbI = 0x7f03008a;
	public static final int layoutbJ = 0x7f03008b;
	public static final int layoutbK = 0x7f03008c;
	public static final int layoutbL = 0x7f03008d;
	public static final int layoutbM = 0x7f03008e;
	public static final int layoutbN = 0x7f03008f;
	public static final int layoutbO = 0x7f030090;
	public static final int layoutbP = 0x7f030091;
	public static final int layoutbQ = 0x7f030092;
	public static final int layoutbR = 0x7f030093;
	public static final int layoutbS = 0x7f030094;
	public static final int layoutbT = 0x7f030095;
	public static final int layoutbU = 0x7f030096;
	public static final int layoutbV = 0x7f030097;
	public static final int layoutbW = 0x7f030098;
	public static final int layoutbX = 0x7f030099;
	public static final int layoutbY = 0x7f03009a;
	public static final int layoutbZ = 0x7f03009b;
	/**
	 * layoutca is index 156 (0x9c). Its block ends early, at layoutcW.
	 */
	public static final int layoutca = 0x7f03009c;
	public static final int layoutcb = 0x7f03009d;
	public static final int layoutcc = 0x7f03009e;
	public static final int layoutcd = 0x7f03009f;
	public static final int layoutce = 0x7f0300a0;
	public static final int layoutcf = 0x7f0300a1;
	public static final int layoutcg = 0x7f0300a2;
	public static final int layoutch = 0x7f0300a3;
	public static final int layoutci = 0x7f0300a4;
	public static final int layoutcj = 0x7f0300a5;
	public static final int layoutck = 0x7f0300a6;
	public static final int layoutcl = 0x7f0300a7;
	public static final int layoutcm = 0x7f0300a8;
	public static final int layoutcn = 0x7f0300a9;
	public static final int layoutco = 0x7f0300aa;
	public static final int layoutcp = 0x7f0300ab;
	public static final int layoutcq = 0x7f0300ac;
	public static final int layoutcr = 0x7f0300ad;
	public static final int layoutcs = 0x7f0300ae;
	public static final int layoutct = 0x7f0300af;
	public static final int layoutcu = 0x7f0300b0;
	public static final int layoutcv = 0x7f0300b1;
	public static final int layoutcw = 0x7f0300b2;
	public static final int layoutcx = 0x7f0300b3;
	public static final int layoutcy = 0x7f0300b4;
	public static final int layoutcz = 0x7f0300b5;
	public static final int layoutcA = 0x7f0300b6;
	public static final int layoutcB = 0x7f0300b7;
	public static final int layoutcC = 0x7f0300b8;
	public static final int layoutcD = 0x7f0300b9;
	public static final int layoutcE = 0x7f0300ba;
	public static final int layoutcF = 0x7f0300bb;
	public static final int layoutcG = 0x7f0300bc;
	public static final int layoutcH = 0x7f0300bd;
	public static final int layoutcI = 0x7f0300be;
	public static final int layoutcJ = 0x7f0300bf;
	public static final int layoutcK = 0x7f0300c0;
	public static final int layoutcL = 0x7f0300c1;
	public static final int layoutcM = 0x7f0300c2;
	public static final int layoutcN = 0x7f0300c3;
	public static final int layoutcO = 0x7f0300c4;
	public static final int layoutcP = 0x7f0300c5;
	public static final int layoutcQ = 0x7f0300c6;
	public static final int layoutcR = 0x7f0300c7;
	public static final int layoutcS = 0x7f0300c8;
	public static final int layoutcT = 0x7f0300c9;
	public static final int layoutcU = 0x7f0300ca;
	public static final int layoutcV = 0x7f0300cb;
	/**
	 * Last field and highest value. layoutcW is the 49th name in the c block, at index 156 + 48 =
	 * 204, which is 0xcc, giving 0x7f0300cc. The next number not taken in this class is
	 * 0x7f0300cd.
	 */
	public static final int layoutcW = 0x7f0300cc;
}
