/*
 * Declares public int constants whose values fill the range 0x7f0c0000 through 0x7f0c0146, that is
 * 327 values, with no gaps and no repeats. Each field's name is resId followed by the decimal form
 * of its own value, so any name can be checked against its hex literal by arithmetic. The fields
 * share no mutable state and need no call order. Each one is a static final int with a constant
 * initialiser, so the Java compiler copies its value into every class that uses it at compile
 * time.
 */
package com.melrelor.doctor;

/**
 * The class has no methods and no instance state, so it is used only through its static field
 * names, as in ResourceIdsHigh.resId2131492880. Changing a value here does not reach callers that
 * are already compiled. They keep the inlined old number until they are rebuilt.
 */
public final class ResourceIdsHigh {

  		/**
  		 * Worked check of the naming rule: 0x7f0c0000 is 2131492864 in decimal and 0x10 is 16, so
  		 * 0x7f0c0010 is 2131492880, the digits in this name. The run that starts here climbs by
  		 * one through 0x7f0c001e.
  		 */
  		public	final static int resId2131492880=0x7f0c0010;
		public	final static int resId2131492881=0x7f0c0011;
		public	final static int resId2131492882=0x7f0c0012;
		public	final static int resId2131492883=0x7f0c0013;
		public	final static int resId2131492884=0x7f0c0014;
		public	final static int resId2131492885=0x7f0c0015;
		public	final static int resId2131492886=0x7f0c0016;
		public	final static int resId2131492887=0x7f0c0017;
		public	final static int resId2131492888=0x7f0c0018;
		public	final static int resId2131492889=0x7f0c0019;
		public	final static int resId2131492890=0x7f0c001a;
		public	final static int resId2131492891=0x7f0c001b;
		public	final static int resId2131492892=0x7f0c001c;
		public	final static int resId2131492893=0x7f0c001d;
		public	final static int resId2131492894=0x7f0c001e;
		/**
		 * This value is 0x141, or 321 above the base, and it is declared between 0x7f0c001e and
		 * 0x7f0c001f: 2131492864 + 321 = 2131493185. Declaration order has no effect on constant
		 * values in Java, so this interleaving changes nothing for callers.
		 */
		public	final static int resId2131493185=0x7f0c0141;
		/**
		 * The run resumes at 0x1f (31), giving 2131492895, and continues one step at a time to
		 * 0x7f0c0028.
		 */
		public	final static int resId2131492895=0x7f0c001f;
		public	final static int resId2131492896=0x7f0c0020;
		public	final static int resId2131492897=0x7f0c0021;
		public	final static int resId2131492898=0x7f0c0022;
		public	final static int resId2131492899=0x7f0c0023;
		public	final static int resId2131492900=0x7f0c0024;
		public	final static int resId2131492901=0x7f0c0025;
		public	final static int resId2131492902=0x7f0c0026;
		public	final static int resId2131492903=0x7f0c0027;
		public	final static int resId2131492904=0x7f0c0028;
		/**
		 * A single value from the top region 0x137 to 0x146: 311 above the base gives 2131493175.
		 */
		public	final static int resId2131493175=0x7f0c0137;
		/**
		 * A run of 26 values, 0x43 (67, decimal 2131492931) through 0x5c (92, decimal 2131492956),
		 * is declared before the lower run 0x29 to 0x42 that follows it.
		 */
		public	final static int resId2131492931=0x7f0c0043;
		public	final static int resId2131492932=0x7f0c0044;
		public	final static int resId2131492933=0x7f0c0045;
		public	final static int resId2131492934=0x7f0c0046;
		public	final static int resId2131492935=0x7f0c0047;
		public	final static int resId2131492936=0x7f0c0048;
		public	final static int resId2131492937=0x7f0c0049;
		public	final static int resId2131492938=0x7f0c004a;
		public	final static int resId2131492939=0x7f0c004b;
		public	final static int resId2131492940=0x7f0c004c;
		public	final static int resId2131492941=0x7f0c004d;
		public	final static int resId2131492942=0x7f0c004e;
		public	final static int resId2131492943=0x7f0c004f;
		public	final static int resId2131492944=0x7f0c0050;
		public	final static int resId2131492945=0x7f0c0051;
		public	final static int resId2131492946=0x7f0c0052;
		public	final static int resId2131492947=0x7f0c0053;
		public	final static int resId2131492948=0x7f0c0054;
		public	final static int resId2131492949=0x7f0c0055;
		public	final static int resId2131492950=0x7f0c0056;
		public	final static int resId2131492951=0x7f0c0057;
		public	final static int resId2131492952=0x7f0c0058;
		public	final static int resId2131492953=0x7f0c0059;
		public	final static int resId2131492954=0x7f0c005a;
		public	final static int resId2131492955=0x7f0c005b;
		public	final static int resId2131492956=0x7f0c005c;
		/**
		 * Lower run of 26 values, 0x29 (41, 2131492905) through 0x42 (66, 2131492930). Together
		 * with the previous run it fills the span 0x29 to 0x5c without a gap.
		 */
		public	final static int resId2131492905=0x7f0c0029;
		public	final static int resId2131492906=0x7f0c002a;
		public	final static int resId2131492907=0x7f0c002b;
		public	final static int resId2131492908=0x7f0c002c;
		public	final static int resId2131492909=0x7f0c002d;
		public	final static int resId2131492910=0x7f0c002e;
		public	final static int resId2131492911=0x7f0c002f;
		public	final static int resId2131492912=0x7f0c0030;
		public	final static int resId2131492913=0x7f0c0031;
		public	final static int resId2131492914=0x7f0c0032;
		public	final static int resId2131492915=0x7f0c0033;
		public	final static int resId2131492916=0x7f0c0034;
		public	final static int resId2131492917=0x7f0c0035;
		public	final static int resId2131492918=0x7f0c0036;
		public	final static int resId2131492919=0x7f0c0037;
		public	final static int resId2131492920=0x7f0c0038;
		public	final static int resId2131492921=0x7f0c0039;
		public	final static int resId2131492922=0x7f0c003a;
		public	final static int resId2131492923=0x7f0c003b;
		public	final static int resId2131492924=0x7f0c003c;
		public	final static int resId2131492925=0x7f0c003d;
		public	final static int resId2131492926=0x7f0c003e;
		public	final static int resId2131492927=0x7f0c003f;
		public	final static int resId2131492928=0x7f0c0040;
		public	final static int resId2131492929=0x7f0c0041;
		public	final static int resId2131492930=0x7f0c0042;
		/**
		 * A single out-of-run value, 0x138 = 312, so 2131492864 + 312 = 2131493176. It directly
		 * follows 0x137, which is declared earlier.
		 */
		public	final static int resId2131493176=0x7f0c0138;
		/**
		 * From here the file repeats one pattern: a run of 26 higher values, then the 26 values
		 * just below it, then one value from the top region. This run is 0x77 (119, 2131492983)
		 * through 0x90 (144, 2131493008).
		 */
		public	final static int resId2131492983=0x7f0c0077;
		public	final static int resId2131492984=0x7f0c0078;
		public	final static int resId2131492985=0x7f0c0079;
		public	final static int resId2131492986=0x7f0c007a;
		public	final static int resId2131492987=0x7f0c007b;
		public	final static int resId2131492988=0x7f0c007c;
		public	final static int resId2131492989=0x7f0c007d;
		public	final static int resId2131492990=0x7f0c007e;
		public	final static int resId2131492991=0x7f0c007f;
		public	final static int resId2131492992=0x7f0c0080;
		public	final static int resId2131492993=0x7f0c0081;
		public	final static int resId2131492994=0x7f0c0082;
		public	final static int resId2131492995=0x7f0c0083;
		public	final static int resId2131492996=0x7f0c0084;
		public	final static int resId2131492997=0x7f0c0085;
		public	final static int resId2131492998=0x7f0c0086;
		public	final static int resId2131492999=0x7f0c0087;
		public	final static int resId2131493000=0x7f0c0088;
		public	final static int resId2131493001=0x7f0c0089;
		public	final static int resId2131493002=0x7f0c008a;
		public	final static int resId2131493003=0x7f0c008b;
		public	final static int resId2131493004=0x7f0c008c;
		public	final static int resId2131493005=0x7f0c008d;
		public	final static int resId2131493006=0x7f0c008e;
		public	final static int resId2131493007=0x7f0c008f;
		public	final static int resId2131493008=0x7f0c0090;
		/**
		 * Paired lower run, 0x5d (93, 2131492957) through 0x76 (118, 2131492982). With the run
		 * above it, it fills 0x5d to 0x90.
		 */
		public	final static int resId2131492957=0x7f0c005d;
		public	final static int resId2131492958=0x7f0c005e;
		public	final static int resId2131492959=0x7f0c005f;
		public	final static int resId2131492960=0x7f0c0060;
		public	final static int resId2131492961=0x7f0c0061;
		public	final static int resId2131492962=0x7f0c0062;
		public	final static int resId2131492963=0x7f0c0063;
		public	final static int resId2131492964=0x7f0c0064;
		public	final static int resId2131492965=0x7f0c0065;
		public	final static int resId2131492966=0x7f0c0066;
		public	final static int resId2131492967=0x7f0c0067;
		public	final static int resId2131492968=0x7f0c0068;
		public	final static int resId2131492969=0x7f0c0069;
		public	final static int resId2131492970=0x7f0c006a;
		public	final static int resId2131492971=0x7f0c006b;
		public	final static int resId2131492972=0x7f0c006c;
		public	final static int resId2131492973=0x7f0c006d;
		public	final static int resId2131492974=0x7f0c006e;
		public	final static int resId2131492975=0x7f0c006f;
		public	final static int resId2131492976=0x7f0c0070;
		public	final static int resId2131492977=0x7f0c0071;
		public	final static int resId2131492978=0x7f0c0072;
		public	final static int resId2131492979=0x7f0c0073;
		public	final static int resId2131492980=0x7f0c0074;
		public	final static int resId2131492981=0x7f0c0075;
		public	final static int resId2131492982=0x7f0c0076;
		/**
		 * 0x139 is 313 above the base, giving 2131493177, the next value after 0x137 and 0x138.
		 */
		public	final static int resId2131493177=0x7f0c0139;
		/**
		 * Higher run, 0xab (171, 2131493035) through 0xc4 (196, 2131493060).
		 */
		public	final static int resId2131493035=0x7f0c00ab;
		public	final static int resId2131493036=0x7f0c00ac;
		public	final static int resId2131493037=0x7f0c00ad;
		public	final static int resId2131493038=0x7f0c00ae;
		public	final static int resId2131493039=0x7f0c00af;
		public	final static int resId2131493040=0x7f0c00b0;
		public	final static int resId2131493041=0x7f0c00b1;
		public	final static int resId2131493042=0x7f0c00b2;
		public	final static int resId2131493043=0x7f0c00b3;
		public	final static int resId2131493044=0x7f0c00b4;
		public	final static int resId2131493045=0x7f0c00b5;
		public	final static int resId2131493046=0x7f0c00b6;
		public	final static int resId2131493047=0x7f0c00b7;
		public	final static int resId2131493048=0x7f0c00b8;
		public	final static int resId2131493049=0x7f0c00b9;
		public	final static int resId2131493050=0x7f0c00ba;
		public	final static int resId2131493051=0x7f0c00bb;
		public	final static int resId2131493052=0x7f0c00bc;
		public	final static int resId2131493053=0x7f0c00bd;
		public	final static int resId2131493054=0x7f0c00be;
		public	final static int resId2131493055=0x7f0c00bf;
		public	final static int resId2131493056=0x7f0c00c0;
		public	final static int resId2131493057=0x7f0c00c1;
		public	final static int resId2131493058=0x7f0c00c2;
		public	final static int resId2131493059=0x7f0c00c3;
		public	final static int resId2131493060=0x7f0c00c4;
		/**
		 * Lower run, 0x91 (145, 2131493009) through 0xaa (170, 2131493034), so 0x91 to 0xc4 is
		 * covered with no hole.
		 */
		public	final static int resId2131493009=0x7f0c0091;
		public	final static int resId2131493010=0x7f0c0092;
		public	final static int resId2131493011=0x7f0c0093;
		public	final static int resId2131493012=0x7f0c0094;
		public	final static int resId2131493013=0x7f0c0095;
		public	final static int resId2131493014=0x7f0c0096;
		public	final static int resId2131493015=0x7f0c0097;
		public	final static int resId2131493016=0x7f0c0098;
		public	final static int resId2131493017=0x7f0c0099;
		public	final static int resId2131493018=0x7f0c009a;
		public	final static int resId2131493019=0x7f0c009b;
		public	final static int resId2131493020=0x7f0c009c;
		public	final static int resId2131493021=0x7f0c009d;
		public	final static int resId2131493022=0x7f0c009e;
		public	final static int resId2131493023=0x7f0c009f;
		public	final static int resId2131493024=0x7f0c00a0;
		public	final static int resId2131493025=0x7f0c00a1;
		public	final static int resId2131493026=0x7f0c00a2;
		public	final static int resId2131493027=0x7f0c00a3;
		public	final static int resId2131493028=0x7f0c00a4;
		public	final static int resId2131493029=0x7f0c00a5;
		public	final static int resId2131493030=0x7f0c00a6;
		public	final static int resId2131493031=0x7f0c00a7;
		public	final static int resId2131493032=0x7f0c00a8;
		public	final static int resId2131493033=0x7f0c00a9;
		public	final static int resId2131493034=0x7f0c00aa;
		/**
		 * The smallest value in the file is the base itself, 0x7f0c0000 = 2131492864, at offset
		 * zero. It is declared well after larger values, and no constant here depends on ordering.
		 */
		public	final static int resId2131492864=0x7f0c0000;
		/**
		 * Higher run, 0xdf (223, 2131493087) through 0xf8 (248, 2131493112).
		 */
		public	final static int resId2131493087=0x7f0c00df;
		public	final static int resId2131493088=0x7f0c00e0;
		public	final static int resId2131493089=0x7f0c00e1;
		public	final static int resId2131493090=0x7f0c00e2;
		public	final static int resId2131493091=0x7f0c00e3;
		public	final static int resId2131493092=0x7f0c00e4;
		public	final static int resId2131493093=0x7f0c00e5;
		public	final static int resId2131493094=0x7f0c00e6;
		public	final static int resId2131493095=0x7f0c00e7;
		public	final static int resId2131493096=0x7f0c00e8;
		public	final static int resId2131493097=0x7f0c00e9;
		public	final static int resId2131493098=0x7f0c00ea;
		public	final static int resId2131493099=0x7f0c00eb;
		public	final static int resId2131493100=0x7f0c00ec;
		public	final static int resId2131493101=0x7f0c00ed;
		public	final static int resId2131493102=0x7f0c00ee;
		public	final static int resId2131493103=0x7f0c00ef;
		public	final static int resId2131493104=0x7f0c00f0;
		public	final static int resId2131493105=0x7f0c00f1;
		public	final static int resId2131493106=0x7f0c00f2;
		public	final static int resId2131493107=0x7f0c00f3;
		public	final static int resId2131493108=0x7f0c00f4;
		public	final static int resId2131493109=0x7f0c00f5;
		public	final static int resId2131493110=0x7f0c00f6;
		public	final static int resId2131493111=0x7f0c00f7;
		public	final static int resId2131493112=0x7f0c00f8;
		/**
		 * Lower run, 0xc5 (197, 2131493061) through 0xde (222, 2131493086), which joins 0xaa below
		 * to 0xdf above.
		 */
		public	final static int resId2131493061=0x7f0c00c5;
		public	final static int resId2131493062=0x7f0c00c6;
		public	final static int resId2131493063=0x7f0c00c7;
		public	final static int resId2131493064=0x7f0c00c8;
		public	final static int resId2131493065=0x7f0c00c9;
		public	final static int resId2131493066=0x7f0c00ca;
		public	final static int resId2131493067=0x7f0c00cb;
		public	final static int resId2131493068=0x7f0c00cc;
		public	final static int resId2131493069=0x7f0c00cd;
		public	final static int resId2131493070=0x7f0c00ce;
		public	final static int resId2131493071=0x7f0c00cf;
		public	final static int resId2131493072=0x7f0c00d0;
		public	final static int resId2131493073=0x7f0c00d1;
		public	final static int resId2131493074=0x7f0c00d2;
		public	final static int resId2131493075=0x7f0c00d3;
		public	final static int resId2131493076=0x7f0c00d4;
		public	final static int resId2131493077=0x7f0c00d5;
		public	final static int resId2131493078=0x7f0c00d6;
		public	final static int resId2131493079=0x7f0c00d7;
		public	final static int resId2131493080=0x7f0c00d8;
		public	final static int resId2131493081=0x7f0c00d9;
		public	final static int resId2131493082=0x7f0c00da;
		public	final static int resId2131493083=0x7f0c00db;
		public	final static int resId2131493084=0x7f0c00dc;
		public	final static int resId2131493085=0x7f0c00dd;
		public	final static int resId2131493086=0x7f0c00de;
		/**
		 * 0x13a = 314, giving 2131493178. The top-region values declared so far now run from 0x137
		 * through 0x13a.
		 */
		public	final static int resId2131493178=0x7f0c013a;
		/**
		 * Higher run, 0x110 (272, 2131493136) through 0x129 (297, 2131493161).
		 */
		public	final static int resId2131493136=0x7f0c0110;
		public	final static int resId2131493137=0x7f0c0111;
		public	final static int resId2131493138=0x7f0c0112;
		public	final static int resId2131493139=0x7f0c0113;
		public	final static int resId2131493140=0x7f0c0114;
		public	final static int resId2131493141=0x7f0c0115;
		public	final static int resId2131493142=0x7f0c0116;
		public	final static int resId2131493143=0x7f0c0117;
		public	final static int resId2131493144=0x7f0c0118;
		public	final static int resId2131493145=0x7f0c0119;
		public	final static int resId2131493146=0x7f0c011a;
		public	final static int resId2131493147=0x7f0c011b;
		public	final static int resId2131493148=0x7f0c011c;
		public	final static int resId2131493149=0x7f0c011d;
		public	final static int resId2131493150=0x7f0c011e;
		public	final static int resId2131493151=0x7f0c011f;
		public	final static int resId2131493152=0x7f0c0120;
		public	final static int resId2131493153=0x7f0c0121;
		public	final static int resId2131493154=0x7f0c0122;
		public	final static int resId2131493155=0x7f0c0123;
		public	final static int resId2131493156=0x7f0c0124;
		public	final static int resId2131493157=0x7f0c0125;
		public	final static int resId2131493158=0x7f0c0126;
		public	final static int resId2131493159=0x7f0c0127;
		public	final static int resId2131493160=0x7f0c0128;
		public	final static int resId2131493161=0x7f0c0129;
		/**
		 * This lower run is shorter: 0xf9 (249, 2131493113) through 0x107 (263, 2131493127) is 15
		 * values. Top-region values break it up before it reaches 0x10f.
		 */
		public	final static int resId2131493113=0x7f0c00f9;
		public	final static int resId2131493114=0x7f0c00fa;
		public	final static int resId2131493115=0x7f0c00fb;
		public	final static int resId2131493116=0x7f0c00fc;
		public	final static int resId2131493117=0x7f0c00fd;
		public	final static int resId2131493118=0x7f0c00fe;
		public	final static int resId2131493119=0x7f0c00ff;
		public	final static int resId2131493120=0x7f0c0100;
		public	final static int resId2131493121=0x7f0c0101;
		public	final static int resId2131493122=0x7f0c0102;
		public	final static int resId2131493123=0x7f0c0103;
		public	final static int resId2131493124=0x7f0c0104;
		public	final static int resId2131493125=0x7f0c0105;
		public	final static int resId2131493126=0x7f0c0106;
		public	final static int resId2131493127=0x7f0c0107;
		/**
		 * Two top-region values, 0x142 (322, 2131493186) and 0x143 (323, 2131493187), are placed
		 * inside the 0xf9 to 0x10f run.
		 */
		public	final static int resId2131493186=0x7f0c0142;
		public	final static int resId2131493187=0x7f0c0143;
		/**
		 * The run continues with 0x108 (264, 2131493128) and 0x109 (265, 2131493129).
		 */
		public	final static int resId2131493128=0x7f0c0108;
		public	final static int resId2131493129=0x7f0c0109;
		/**
		 * 0x144 = 324, giving 2131493188, another value inserted from the top region.
		 */
		public	final static int resId2131493188=0x7f0c0144;
		/**
		 * The run ends with 0x10a (266, 2131493130) through 0x10f (271, 2131493135), which meets
		 * 0x110, declared earlier.
		 */
		public	final static int resId2131493130=0x7f0c010a;
		public	final static int resId2131493131=0x7f0c010b;
		public	final static int resId2131493132=0x7f0c010c;
		public	final static int resId2131493133=0x7f0c010d;
		public	final static int resId2131493134=0x7f0c010e;
		public	final static int resId2131493135=0x7f0c010f;
		/**
		 * 0x13b = 315, giving 2131493179, the next top-region value after 0x13a.
		 */
		public	final static int resId2131493179=0x7f0c013b;
		/**
		 * Run 0x12a (298, 2131493162) through 0x131 (305, 2131493169) continues on from 0x129.
		 */
		public	final static int resId2131493162=0x7f0c012a;
		public	final static int resId2131493163=0x7f0c012b;
		public	final static int resId2131493164=0x7f0c012c;
		public	final static int resId2131493165=0x7f0c012d;
		public	final static int resId2131493166=0x7f0c012e;
		public	final static int resId2131493167=0x7f0c012f;
		public	final static int resId2131493168=0x7f0c0130;
		public	final static int resId2131493169=0x7f0c0131;
		/**
		 * 0x145 (325, 2131493189) and 0x146 (326, 2131493190) are the largest values in the file.
		 * Because 0x146 is 326, offsets 0 through 326 make up the 327 fields.
		 */
		public	final static int resId2131493189=0x7f0c0145;
		public	final static int resId2131493190=0x7f0c0146;
		/**
		 * Run 0x132 (306, 2131493170) through 0x136 (310, 2131493174) ends just below 0x137,
		 * closing the gap up to the first top-region value.
		 */
		public	final static int resId2131493170=0x7f0c0132;
		public	final static int resId2131493171=0x7f0c0133;
		public	final static int resId2131493172=0x7f0c0134;
		public	final static int resId2131493173=0x7f0c0135;
		public	final static int resId2131493174=0x7f0c0136;
		/**
		 * 0x13c through 0x13e are offsets 316 to 318, giving decimal names 2131493180 to
		 * 2131493182.
		 */
		public	final static int resId2131493180=0x7f0c013c;
		public	final static int resId2131493181=0x7f0c013d;
		public	final static int resId2131493182=0x7f0c013e;
		/**
		 * The file returns to the bottom of the range. Offsets 0x1 to 0x3 give 2131492865 to
		 * 2131492867, just above the base declared earlier.
		 */
		public	final static int resId2131492865=0x7f0c0001;
		public	final static int resId2131492866=0x7f0c0002;
		public	final static int resId2131492867=0x7f0c0003;
		/**
		 * 0x13f (319, 2131493183) and 0x140 (320, 2131493184), together with 0x141 declared near
		 * the start, complete the top region.
		 */
		public	final static int resId2131493183=0x7f0c013f;
		public	final static int resId2131493184=0x7f0c0140;
		/**
		 * The final run, 0x4 (2131492868) through 0xf (15, 2131492879), ends just below 0x10,
		 * where the file's first run begins. After it, every offset from the base up to 0x146 has
		 * appeared exactly once.
		 */
		public	final static int resId2131492868=0x7f0c0004;
		public	final static int resId2131492869=0x7f0c0005;
		public	final static int resId2131492870=0x7f0c0006;
		public	final static int resId2131492871=0x7f0c0007;
		public	final static int resId2131492872=0x7f0c0008;
		public	final static int resId2131492873=0x7f0c0009;
		public	final static int resId2131492874=0x7f0c000a;
		public	final static int resId2131492875=0x7f0c000b;
		public	final static int resId2131492876=0x7f0c000c;
		public	final static int resId2131492877=0x7f0c000d;
		public	final static int resId2131492878=0x7f0c000e;
		/**
		 * Every value in this file is a positive int, because the high byte 0x7f leaves the sign
		 * bit clear. Here 2131492864 + 15 = 2131492879.
		 */
		public	final static int resId2131492879=0x7f0c000f;

}
