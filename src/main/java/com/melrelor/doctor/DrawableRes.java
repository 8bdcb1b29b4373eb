/*
 * Holds 450 named int constants and nothing else: no methods, no instance state, only public
 * static final fields, so other code reads them by name as fixed numbers. Every value lies in
 * 0x7f020000 through 0x7f0201c1, and together they fill that range with no gaps and no repeats.
 * Most values rise by exactly one in declaration order, but three near the end are out of that
 * order. Each field is a compile-time constant, so Java copies its number into every class that
 * reads it, and those classes keep the old number until they are recompiled after a change here.
 */
package com.melrelor.doctor;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so the implicit public one
 * exists, but an instance would carry no data of its own.
 */
public final class DrawableRes {

	/**
	 * The run starts here at 0x7f020000. Up to drawablefN, each value is 0x7f020000 plus the
	 * field's position from this line, counting from zero. For example, drawablez is the 26th
	 * field, at index 25, so its value is 0x7f020019.
	 */
	public static final int drawablea = 0x7f020000;
	public static final int drawableb = 0x7f020001;
	public static final int drawablec = 0x7f020002;
	public static final int drawabled = 0x7f020003;
	public static final int drawablee = 0x7f020004;
	public static final int drawablef = 0x7f020005;
	public static final int drawableg = 0x7f020006;
	public static final int drawableh = 0x7f020007;
	public static final int drawablei = 0x7f020008;
	public static final int drawablej = 0x7f020009;
	public static final int drawablek = 0x7f02000a;
	public static final int drawablel = 0x7f02000b;
	public static final int drawablem = 0x7f02000c;
	public static final int drawablen = 0x7f02000d;
	public static final int drawableo = 0x7f02000e;
	public static final int drawablep = 0x7f02000f;
	public static final int drawableq = 0x7f020010;
	public static final int drawabler = 0x7f020011;
	public static final int drawables = 0x7f020012;
	public static final int drawablet = 0x7f020013;
	public static final int drawableu = 0x7f020014;
	public static final int drawablev = 0x7f020015;
	public static final int drawablew = 0x7f020016;
	public static final int drawablex = 0x7f020017;
	public static final int drawabley = 0x7f020018;
	public static final int drawablez = 0x7f020019;
	/**
	 * The upper-case single-letter names continue the same count without a gap. drawableA is index
	 * 26, which is 0x1a, giving 0x7f02001a, and drawableZ reaches 0x7f020033.
	 */
	public static final int drawableA = 0x7f02001a;
	public static final int drawableB = 0x7f02001b;
	public static final int drawableC = 0x7f02001c;
	public static final int drawableD = 0x7f02001d;
	public static final int drawableE = 0x7f02001e;
	public static final int drawableF = 0x7f02001f;
	public static final int drawableG = 0x7f020020;
	public static final int drawableH = 0x7f020021;
	public static final int drawableI = 0x7f020022;
	public static final int drawableJ = 0x7f020023;
	public static final int drawableK = 0x7f020024;
	public static final int drawableL = 0x7f020025;
	public static final int drawableM = 0x7f020026;
	public static final int drawableN = 0x7f020027;
	public static final int drawableO = 0x7f020028;
	public static final int drawableP = 0x7f020029;
	public static final int drawableQ = 0x7f02002a;
	public static final int drawableR = 0x7f02002b;
	public static final int drawableS = 0x7f02002c;
	public static final int drawableT = 0x7f02002d;
	public static final int drawableU = 0x7f02002e;
	public static final int drawableV = 0x7f02002f;
	public static final int drawableW = 0x7f020030;
	public static final int drawableX = 0x7f020031;
	public static final int drawableY = 0x7f020032;
	public static final int drawableZ = 0x7f020033;
	/**
	 * The two-letter names start here, and the count carries on from the single-letter ones.
	 * Twenty-six lower-case names and twenty-six upper-case names come first, so drawableaa is at
	 * index 52, which is 0x34, giving 0x7f020034.
	 */
	public static final int drawableaa = 0x7f020034;
	public static final int drawableab = 0x7f020035;
	public static final int drawableac = 0x7f020036;
	public static final int drawablead = 0x7f020037;
	public static final int drawableae = 0x7f020038;
	public static final int drawableaf = 0x7f020039;
	public static final int drawableag = 0x7f02003a;
	public static final int drawableah = 0x7f02003b;
	public static final int drawableai = 0x7f02003c;
	public static final int drawableaj = 0x7f02003d;
	public static final int drawableak = 0x7f02003e;
	public static final int drawableal = 0x7f02003f;
	public static final int drawableam = 0x7f020040;
	public static final int drawablean = 0x7f020041;
	public static final int drawableao = 0x7f020042;
	public static final int drawableap = 0x7f020043;
	public static final int drawableaq = 0x7f020044;
	public static final int drawablear = 0x7f020045;
	public static final int drawableas = 0x7f020046;
	public static final int drawableat = 0x7f020047;
	public static final int drawableau = 0x7f020048;
	public static final int drawableav = 0x7f020049;
	public static final int drawableaw = 0x7f02004a;
	public static final int drawableax = 0x7f02004b;
	public static final int drawableay = 0x7f02004c;
	public static final int drawableaz = 0x7f02004d;
	public static final int drawableaA = 0x7f02004e;
	public static final int drawableaB = 0x7f02004f;
	public static final int drawableaC = 0x7f020050;
	public static final int drawableaD = 0x7f020051;
	public static final int drawableaE = 0x7f020052;
	public static final int drawableaF = 0x7f020053;
	public static final int drawableaG = 0x7f020054;
	public static final int drawableaH = 0x7f020055;
	public static final int drawableaI = 0x7f020056;
	public static final int drawableaJ = 0x7f020057;
	public static final int drawableaK = 0x7f020058;
	public static final int drawableaL = 0x7f020059;
	public static final int drawableaM = 0x7f02005a;
	public static final int drawableaN = 0x7f02005b;
	public static final int drawableaO = 0x7f02005c;
	public static final int drawableaP = 0x7f02005d;
	public static final int drawableaQ = 0x7f02005e;
	public static final int drawableaR = 0x7f02005f;
	public static final int drawableaS = 0x7f020060;
	public static final int drawableaT = 0x7f020061;
	public static final int drawableaU = 0x7f020062;
	public static final int drawableaV = 0x7f020063;
	public static final int drawableaW = 0x7f020064;
	public static final int drawableaX = 0x7f020065;
	public static final int drawableaY = 0x7f020066;
	public static final int drawableaZ = 0x7f020067;
	/**
	 * The second block of two-letter names starts 52 entries after drawableaa, so drawableba is at
	 * index 104 (0x68) and holds 0x7f020068.
	 */
	public static final int drawableba = 0x7f020068;
	public static final int drawablebb = 0x7f020069;
	public static final int drawablebc = 0x7f02006a;
	public static final int drawablebd = 0x7f02006b;
	public static final int drawablebe = 0x7f02006c;
	public static final int drawablebf = 0x7f02006d;
	public static final int drawablebg = 0x7f02006e;
	public static final int drawablebh = 0x7f02006f;
	public static final int drawablebi = 0x7f020070;
	public static final int drawablebj = 0x7f020071;
	public static final int drawablebk = 0x7f020072;
	public static final int drawablebl = 0x7f020073;
	public static final int drawablebm = 0x7f020074;
	public static final int drawablebn = 0x7f020075;
	public static final int drawablebo = 0x7f020076;
	public static final int drawablebp = 0x7f020077;
	public static final int drawablebq = 0x7f020078;
	public static final int drawablebr = 0x7f020079;
	public static final int drawablebs = 0x7f02007a;
	public static final int drawablebt = 0x7f02007b;
	public static final int drawablebu = 0x7f02007c;
	public static final int drawablebv = 0x7f02007d;
	public static final int drawablebw = 0x7f02007e;
	public static final int drawablebx = 0x7f02007f;
	public static final int drawableby = 0x7f020080;
	public static final int drawablebz = 0x7f020081;
	public static final int drawablebA = 0x7f020082;
	public static final int drawablebB = 0x7f020083;
	public static final int drawablebC = 0x7f020084;
	public static final int drawablebD = 0x7f020085;
	public static final int drawablebE = 0x7f020086;
	public static final int drawablebF = 0x7f020087;
	public static final int drawablebG = 0x7f020088;
	public static final int drawablebH = 0x7f020089;
	public static final int drawablebI = 0x7f02008a;
	public static final int drawablebJ = 0x7f02008b;
	public static final int drawablebK = 0x7f02008c;
	public static final int drawablebL = 0x7f02008d;
	public static final int drawablebM = 0x7f02008e;
	public static final int drawablebN = 0x7f02008f;
	public static final int drawablebO = 0x7f020090;
	public static final int drawablebP = 0x7f020091;
	public static final int drawablebQ = 0x7f020092;
	public static final int drawablebR = 0x7f020093;
	public static final int drawablebS = 0x7f020094;
	public static final int drawablebT = 0x7f020095;
	public static final int drawablebU = 0x7f020096;
	public static final int drawablebV = 0x7f020097;
	public static final int drawablebW = 0x7f020098;
	public static final int drawablebX = 0x7f020099;
	public static final int drawablebY = 0x7f02009a;
	public static final int drawablebZ = 0x7f02009b;
	/**
	 * Again 52 entries later: drawableca is index 156, which is 0x9c, so its value is 0x7f02009c.
	 */
	public static final int drawableca = 0x7f02009c;
	public static final int drawablecb = 0x7f02009d;
	public static final int drawablecc = 0x7f02009e;
	public static final int drawablecd = 0x7f02009f;
	public static final int drawablece = 0x7f0200a0;
	public static final int drawablecf = 0x7f0200a1;
	public static final int drawablecg = 0x7f0200a2;
	public static final int drawablech = 0x7f0200a3;
	public static final int drawableci = 0x7f0200a4;
	public static final int drawablecj = 0x7f0200a5;
	public static final int drawableck = 0x7f0200a6;
	public static final int drawablecl = 0x7f0200a7;
	public static final int drawablecm = 0x7f0200a8;
	public static final int drawablecn = 0x7f0200a9;
	public static final int drawableco = 0x7f0200aa;
	public static final int drawablecp = 0x7f0200ab;
	public static final int drawablecq = 0x7f0200ac;
	public static final int drawablecr = 0x7f0200ad;
	public static final int drawablecs = 0x7f0200ae;
	public static final int drawablect = 0x7f0200af;
	public static final int drawablecu = 0x7f0200b0;
	public static final int drawablecv = 0x7f0200b1;
	public static final int drawablecw = 0x7f0200b2;
	public static final int drawablecx = 0x7f0200b3;
	public static final int drawablecy = 0x7f0200b4;
	public static final int drawablecz = 0x7f0200b5;
	public static final int drawablecA = 0x7f0200b6;
	public static final int drawablecB = 0x7f0200b7;
	public static final int drawablecC = 0x7f0200b8;
	public static final int drawablecD = 0x7f0200b9;
	public static final int drawablecE = 0x7f0200ba;
	public static final int drawablecF = 0x7f0200bb;
	public static final int drawablecG = 0x7f0200bc;
	public static final int drawablecH = 0x7f0200bd;
	public static final int drawablecI = 0x7f0200be;
	public static final int drawablecJ = 0x7f0200bf;
	public static final int drawablecK = 0x7f0200c0;
	public static final int drawablecL = 0x7f0200c1;
	public static final int drawablecM = 0x7f0200c2;
	public static final int drawablecN = 0x7f0200c3;
	public static final int drawablecO = 0x7f0200c4;
	public static final int drawablecP = 0x7f0200c5;
	public static final int drawablecQ = 0x7f0200c6;
	public static final int drawablecR = 0x7f0200c7;
	public static final int drawablecS = 0x7f0200c8;
	public static final int drawablecT = 0x7f0200c9;
	public static final int drawablecU = 0x7f0200ca;
	public static final int drawablecV = 0x7f0200cb;
	public static final int drawablecW = 0x7f0200cc;
	public static final int drawablecX = 0x7f0200cd;
	public static final int drawablecY = 0x7f0200ce;
	public static final int drawablecZ = 0x7f0200cf;
	/**
	 * drawableda is at index 208 (0xd0). Continuing down this block, drawablednn and drawabledDo
	 * hold 0x7f0200dd and 0x7f0200de and keep the step of one, despite their irregular spelling.
	 */
	public static final int drawableda = 0x7f0200d0;
	public static final int drawabledb = 0x7f0200d1;
	public static final int drawabledc = 0x7f0200d2;
	public static final int drawabledd = 0x7f0200d3;
	public static final int drawablede = 0x7f0200d4;
	public static final int drawabledf = 0x7f0200d5;
	public static final int drawabledg = 0x7f0200d6;
	public static final int drawabledh = 0x7f0200d7;
	public static final int drawabledi = 0x7f0200d8;
	public static final int drawabledj = 0x7f0200d9;
	public static final int drawabledk = 0x7f0200da;
	public static final int drawabledl = 0x7f0200db;
	public static final int drawabledm = 0x7f0200dc;
	public static final int drawablednn = 0x7f0200dd;
	public static final int drawabledDo = 0x7f0200de;
	public static final int drawabledp = 0x7f0200df;
	public static final int drawabledq = 0x7f0200e0;
	public static final int drawabledr = 0x7f0200e1;
	public static final int drawableds = 0x7f0200e2;
	public static final int drawabledt = 0x7f0200e3;
	public static final int drawabledu = 0x7f0200e4;
	public static final int drawabledv = 0x7f0200e5;
	public static final int drawabledw = 0x7f0200e6;
	public static final int drawabledx = 0x7f0200e7;
	public static final int drawabledy = 0x7f0200e8;
	public static final int drawabledz = 0x7f0200e9;
	public static final int drawabledA = 0x7f0200ea;
	public static final int drawabledB = 0x7f0200eb;
	public static final int drawabledC = 0x7f0200ec;
	public static final int drawabledD = 0x7f0200ed;
	public static final int drawabledE = 0x7f0200ee;
	public static final int drawabledF = 0x7f0200ef;
	public static final int drawabledG = 0x7f0200f0;
	public static final int drawabledH = 0x7f0200f1;
	public static final int drawabledI = 0x7f0200f2;
	public static final int drawabledJ = 0x7f0200f3;
	public static final int drawabledK = 0x7f0200f4;
	public static final int drawabledL = 0x7f0200f5;
	public static final int drawabledM = 0x7f0200f6;
	public static final int drawabledN = 0x7f0200f7;
	public static final int drawabledO = 0x7f0200f8;
	public static final int drawabledP = 0x7f0200f9;
	public static final int drawabledQ = 0x7f0200fa;
	public static final int drawabledR = 0x7f0200fb;
	public static final int drawabledS = 0x7f0200fc;
	public static final int drawabledT = 0x7f0200fd;
	public static final int drawabledU = 0x7f0200fe;
	public static final int drawabledV = 0x7f0200ff;
	/**
	 * The low 16 bits cross 0xff here: drawabledV is 0x7f0200ff and drawabledW is 0x7f020100. The
	 * upper half 0x7f02 stays the same throughout the class.
	 */
	public static final int drawabledW = 0x7f020100;
	public static final int drawabledX = 0x7f020101;
	public static final int drawabledY = 0x7f020102;
	public static final int drawabledZ = 0x7f020103;
	/**
	 * drawableea is index 260, which is 0x104, giving 0x7f020104.
	 */
	public static final int drawableea = 0x7f020104;
	public static final int drawableeb = 0x7f020105;
	public static final int drawableec = 0x7f020106;
	public static final int drawableed = 0x7f020107;
	public static final int drawableee = 0x7f020108;
	public static final int drawableef = 0x7f020109;
	public static final int drawableeg = 0x7f02010a;
	public static final int drawableeh = 0x7f02010b;
	public static final int drawableei = 0x7f02010c;
	public static final int drawableej = 0x7f02010d;
	public static final int drawableek = 0x7f02010e;
	public static final int drawableel = 0x7f02010f;
	public static final int drawableem = 0x7f020110;
	public static final int drawableen = 0x7f020111;
	public static final int drawableeo = 0x7f020112;
	public static final int drawableep = 0x7f020113;
	public static final int drawableeq = 0x7f020114;
	public static final int drawableer = 0x7f020115;
	public static final int drawablees = 0x7f020116;
	public static final int drawableet = 0x7f020117;
	public static final int drawableeu = 0x7f020118;
	public static final int drawableev = 0x7f020119;
	public static final int drawableew = 0x7f02011a;
	public static final int drawableex = 0x7f02011b;
	public static final int drawableey = 0x7f02011c;
	public static final int drawableez = 0x7f02011d;
	public static final int drawableeA = 0x7f02011e;
	public static final int drawableeB = 0x7f02011f;
	public static final int drawableeC = 0x7f020120;
	public static final int drawableeD = 0x7f020121;
	public static final int drawableeE = 0x7f020122;
	public static final int drawableeF = 0x7f020123;
	public static final int drawableeG = 0x7f020124;
	public static final int drawableeH = 0x7f020125;
	public static final int drawableeI = 0x7f020126;
	public static final int drawableeJ = 0x7f020127;
	public static final int drawableeK = 0x7f020128;
	public static final int drawableeL = 0x7f020129;
	public static final int drawableeM = 0x7f02012a;
	public static final int drawableeN = 0x7f02012b;
	public static final int drawableeO = 0x7f02012c;
	public static final int drawableeP = 0x7f02012d;
	public static final int drawableeQ = 0x7f02012e;
	public static final int drawableeR = 0x7f02012f;
	public static final int drawableeS = 0x7f020130;
	public static final int drawableeT = 0x7f020131;
	public static final int drawableeU = 0x7f020132;
	public static final int drawableeV = 0x7f020133;
	public static final int drawableeW = 0x7f020134;
	public static final int drawableeX = 0x7f020135;
	public static final int drawableeY = 0x7f020136;
	public static final int drawableeZ = 0x7f020137;
	/**
	 * drawablefa is index 312 (0x138), so its value is 0x7f020138. The step of one holds through
	 * drawablefN at 0x7f02015f.
	 */
	public static final int drawablefa = 0x7f020138;
	public static final int drawablefb = 0x7f020139;
	public static final int drawablefc = 0x7f02013a;
	public static final int drawablefd = 0x7f02013b;
	public static final int drawablefe = 0x7f02013c;
	public static final int drawableff = 0x7f02013d;
	public static final int drawablefg = 0x7f02013e;
	public static final int drawablefh = 0x7f02013f;
	public static final int drawablefi = 0x7f020140;
	public static final int drawablefj = 0x7f020141;
	public static final int drawablefk = 0x7f020142;
	public static final int drawablefl = 0x7f020143;
	public static final int drawablefm = 0x7f020144;
	public static final int drawablefn = 0x7f020145;
	public static final int drawablefo = 0x7f020146;
	public static final int drawablefp = 0x7f020147;
	public static final int drawablefq = 0x7f020148;
	public static final int drawablefr = 0x7f020149;
	public static final int drawablefs = 0x7f02014a;
	public static final int drawableft = 0x7f02014b;
	public static final int drawablefu = 0x7f02014c;
	public static final int drawablefv = 0x7f02014d;
	public static final int drawablefw = 0x7f02014e;
	public static final int drawablefx = 0x7f02014f;
	public static final int drawablefy = 0x7f020150;
	public static final int drawablefz = 0x7f020151;
	public static final int drawablefA = 0x7f020152;
	public static final int drawablefB = 0x7f020153;
	public static final int drawablefC = 0x7f020154;
	public static final int drawablefD = 0x7f020155;
	public static final int drawablefE = 0x7f020156;
	public static final int drawablefF = 0x7f020157;
	public static final int drawablefG = 0x7f020158;
	public static final int drawablefH = 0x7f020159;
	public static final int drawablefI = 0x7f02015a;
	public static final int drawablefJ = 0x7f02015b;
	public static final int drawablefK = 0x7f02015c;
	public static final int drawablefL = 0x7f02015d;
	public static final int drawablefM = 0x7f02015e;
	public static final int drawablefN = 0x7f02015f;
	/**
	 * This field breaks the step of one. drawablefO holds 0x7f0201bf, one past drawablehH at the
	 * end of the class, rather than 0x7f020160, which drawablefP takes instead. Code that assumes
	 * these values follow declaration order, or that fO lies between fN and fP, would get the
	 * wrong field.
	 */
	public static final int drawablefO = 0x7f0201bf;
	public static final int drawablefP = 0x7f020160;
	public static final int drawablefQ = 0x7f020161;
	public static final int drawablefR = 0x7f020162;
	public static final int drawablefS = 0x7f020163;
	public static final int drawablefT = 0x7f020164;
	public static final int drawablefU = 0x7f020165;
	public static final int drawablefV = 0x7f020166;
	public static final int drawablefW = 0x7f020167;
	public static final int drawablefX = 0x7f020168;
	public static final int drawablefY = 0x7f020169;
	public static final int drawablefZ = 0x7f02016a;
	/**
	 * The block continues straight on from drawablefZ (0x7f02016a) to drawablegb (0x7f02016b).
	 * drawablega does not appear here; it is declared further down with a value near the end of
	 * the range.
	 */
	public static final int drawablegb = 0x7f02016b;
	public static final int drawablegc = 0x7f02016c;
	public static final int drawablegd = 0x7f02016d;
	public static final int drawablege = 0x7f02016e;
	public static final int drawablegf = 0x7f02016f;
	public static final int drawablegg = 0x7f020170;
	public static final int drawablegh = 0x7f020171;
	public static final int drawablegi = 0x7f020172;
	public static final int drawablegj = 0x7f020173;
	public static final int drawablegk = 0x7f020174;
	public static final int drawablegl = 0x7f020175;
	public static final int drawablegm = 0x7f020176;
	public static final int drawablegn = 0x7f020177;
	public static final int drawablego = 0x7f020178;
	public static final int drawablegp = 0x7f020179;
	public static final int drawablegq = 0x7f02017a;
	public static final int drawablegr = 0x7f02017b;
	public static final int drawablegs = 0x7f02017c;
	public static final int drawablegt = 0x7f02017d;
	public static final int drawablegu = 0x7f02017e;
	public static final int drawablegv = 0x7f02017f;
	public static final int drawablegw = 0x7f020180;
	public static final int drawablegx = 0x7f020181;
	public static final int drawablegy = 0x7f020182;
	public static final int drawablegz = 0x7f020183;
	public static final int drawablegA = 0x7f020184;
	public static final int drawablegB = 0x7f020185;
	public static final int drawablegC = 0x7f020186;
	public static final int drawablegD = 0x7f020187;
	public static final int drawablegE = 0x7f020188;
	public static final int drawablegF = 0x7f020189;
	public static final int drawablegG = 0x7f02018a;
	public static final int drawablegH = 0x7f02018b;
	public static final int drawablegI = 0x7f02018c;
	public static final int drawablegJ = 0x7f02018d;
	public static final int drawablegK = 0x7f02018e;
	public static final int drawablegL = 0x7f02018f;
	public static final int drawablegM = 0x7f020190;
	public static final int drawablegN = 0x7f020191;
	public static final int drawablegO = 0x7f020192;
	public static final int drawablegP = 0x7f020193;
	public static final int drawablegQ = 0x7f020194;
	/**
	 * drawablegR is the second break in the order. It holds 0x7f0201c1, the highest value in the
	 * class, while drawablegS continues from drawablegQ with 0x7f020195.
	 */
	public static final int drawablegR = 0x7f0201c1;
	public static final int drawablegS = 0x7f020195;
	public static final int drawablegT = 0x7f020196;
	public static final int drawablegU = 0x7f020197;
	public static final int drawablegV = 0x7f020198;
	public static final int drawablegW = 0x7f020199;
	public static final int drawablegX = 0x7f02019a;
	public static final int drawablegY = 0x7f02019b;
	public static final int drawablegZ = 0x7f02019c;
	/**
	 * drawablega is the third break. It is declared after drawablegZ (0x7f02019c) but holds
	 * 0x7f0201c0, between drawablefO (0x7f0201bf) and drawablegR (0x7f0201c1). The step of one
	 * then resumes with drawableha at 0x7f02019d.
	 */
	public static final int drawablega = 0x7f0201c0;
	public static final int drawableha = 0x7f02019d;
	public static final int drawablehb = 0x7f02019e;
	public static final int drawablehc = 0x7f02019f;
	public static final int drawablehd = 0x7f0201a0;
	public static final int drawablehe = 0x7f0201a1;
	public static final int drawablehf = 0x7f0201a2;
	public static final int drawablehg = 0x7f0201a3;
	public static final int drawablehh = 0x7f0201a4;
	public static final int drawablehi = 0x7f0201a5;
	public static final int drawablehj = 0x7f0201a6;
	public static final int drawablehk = 0x7f0201a7;
	public static final int drawablehl = 0x7f0201a8;
	public static final int drawablehm = 0x7f0201a9;
	public static final int drawablehn = 0x7f0201aa;
	public static final int drawableho = 0x7f0201ab;
	public static final int drawablehp = 0x7f0201ac;
	public static final int drawablehq = 0x7f0201ad;
	public static final int drawablehr = 0x7f0201ae;
	public static final int drawablehs = 0x7f0201af;
	public static final int drawableht = 0x7f0201b0;
	public static final int drawablehu = 0x7f0201b1;
	public static final int drawablehv = 0x7f0201b2;
	public static final int drawablehw = 0x7f0201b3;
	public static final int drawablehx = 0x7f0201b4;
	public static final int drawablehy = 0x7f0201b5;
	public static final int drawablehz = 0x7f0201b6;
	public static final int drawablehA = 0x7f0201b7;
	public static final int drawablehB = 0x7f0201b8;
	public static final int drawablehC = 0x7f0201b9;
	public static final int drawablehD = 0x7f0201ba;
	public static final int drawablehE = 0x7f0201bb;
	public static final int drawablehF = 0x7f0201bc;
	public static final int drawablehG = 0x7f0201bd;
	/**
	 * Last declared field and the top of the in-order run at 0x7f0201be. Only the three
	 * out-of-order fields lie above it, up to 0x7f0201c1. The next number not taken in this class
	 * is 0x7f0201c2.
	 */
	public static final int drawablehH = 0x7f0201be;
}
