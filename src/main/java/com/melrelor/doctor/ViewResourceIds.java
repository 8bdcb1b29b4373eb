/*
 * Declares 365 public int constants whose values cover every number from 0x7f090000 to 0x7f09016c
 * exactly once, so no two names share a value and none of the range is skipped. The four constant
 * classes use distinct upper halves (0x7f05, 0x7f06, 0x7f09, 0x7f0e), so a value from here never
 * equals one from the others. These are compile-time constants: a class that names one receives
 * the number when that class is compiled, so altering a value here needs its readers recompiled as
 * well. Names are declared alphabetically, while the values follow runs that only partly match
 * that order.
 */
package com.melrelor.doctor;

/**
 * Final and stateless. The implicit public constructor exists, yet an instance adds nothing
 * because every member is static. Because the values are constant expressions, they can serve as
 * case labels in a switch on an int.
 */
public final class ViewResourceIds {
  public static final int resIdViewUpperA = 0x7f090004;
  public static final int resIdViewUpperB = 0x7f090038;
  public static final int resIdViewUpperC = 0x7f090005;
  public static final int resIdViewUpperD = 0x7f090039;
  public static final int resIdViewUpperE = 0x7f09003a;
  public static final int resIdViewUpperF = 0x7f09003b;
  public static final int resIdViewUpperG = 0x7f090006;
  public static final int resIdViewUpperH = 0x7f09003c;
  /**
   * UpperI at 0x8d sits just past the single-letter run that ends with P at 0x8c, and just before
   * Aa at 0x8e.
   */
  public static final int resIdViewUpperI = 0x7f09008d;
  public static final int resIdViewUpperJ = 0x7f09003d;
  public static final int resIdViewUpperK = 0x7f09003e;
  public static final int resIdViewUpperL = 0x7f09003f;
  public static final int resIdViewUpperM = 0x7f090007;
  public static final int resIdViewUpperN = 0x7f090040;
  public static final int resIdViewUpperO = 0x7f090008;
  public static final int resIdViewUpperP = 0x7f090041;
  public static final int resIdViewUpperQ = 0x7f090009;
  public static final int resIdViewUpperR = 0x7f090042;
  public static final int resIdViewUpperS = 0x7f090043;
  public static final int resIdViewUpperT = 0x7f090044;
  public static final int resIdViewUpperU = 0x7f090045;
  public static final int resIdViewUpperV = 0x7f090046;
  public static final int resIdViewUpperW = 0x7f090047;
  public static final int resIdViewUpperX = 0x7f090048;
  public static final int resIdViewUpperY = 0x7f090049;
  /**
   * UpperZ at 0x79 lies between AK (0x78) and AL (0x7a).
   */
  public static final int resIdViewUpperZ = 0x7f090079;
  /**
   * The single letters A through P run without a gap from 0x7d to 0x8c, so K, the eleventh letter,
   * is 0x7d + 10 = 0x87. Q, R, S and U through Z instead sit at 0x2f to 0x37, with T alone at
   * 0x19.
   */
  public static final int resIdViewA = 0x7f09007d;
  /**
   * Names pairing A with a capital are scattered: AA is 0x9c, AB and AC are 0x0c and 0x0d, AD and
   * AE are 0x15 and 0x16, AF to AI are 0x52 to 0x55, AJ and AK are 0x77 and 0x78, AL and AM are
   * 0x7a and 0x7b, AN to AV are 0x9d to 0xa5, and AW to AZ are 0x56 to 0x59.
   */
  public static final int resIdViewAA = 0x7f09009c;
  public static final int resIdViewAB = 0x7f09000c;
  public static final int resIdViewAC = 0x7f09000d;
  public static final int resIdViewAD = 0x7f090015;
  public static final int resIdViewAE = 0x7f090016;
  public static final int resIdViewAF = 0x7f090052;
  public static final int resIdViewAG = 0x7f090053;
  public static final int resIdViewAH = 0x7f090054;
  public static final int resIdViewAI = 0x7f090055;
  public static final int resIdViewAJ = 0x7f090077;
  public static final int resIdViewAK = 0x7f090078;
  public static final int resIdViewAL = 0x7f09007a;
  public static final int resIdViewAM = 0x7f09007b;
  public static final int resIdViewAN = 0x7f09009d;
  public static final int resIdViewAO = 0x7f09009e;
  public static final int resIdViewAP = 0x7f09009f;
  public static final int resIdViewAQ = 0x7f0900a0;
  public static final int resIdViewAR = 0x7f0900a1;
  public static final int resIdViewAS = 0x7f0900a2;
  public static final int resIdViewAT = 0x7f0900a3;
  public static final int resIdViewAU = 0x7f0900a4;
  public static final int resIdViewAV = 0x7f0900a5;
  public static final int resIdViewAW = 0x7f090056;
  public static final int resIdViewAX = 0x7f090057;
  public static final int resIdViewAY = 0x7f090058;
  public static final int resIdViewAZ = 0x7f090059;
  /**
   * Names pairing A with a lower-case letter are likewise mixed. Ab to Ae and Ag to Ai take 0x4a
   * to 0x50, and Ap takes 0x51. Ak and Ar take 0x0a and 0x0b, and Ao and Av take 0x01 and 0x02.
   * The rest (Aa, Af, Aj, Al to An, Aq, As to Au and Aw to Az) climb one by one from 0x8e to 0x9b.
   */
  public static final int resIdViewAa = 0x7f09008e;
  public static final int resIdViewAb = 0x7f09004a;
  public static final int resIdViewAc = 0x7f09004b;
  public static final int resIdViewAd = 0x7f09004c;
  public static final int resIdViewAe = 0x7f09004d;
  public static final int resIdViewAf = 0x7f09008f;
  public static final int resIdViewAg = 0x7f09004e;
  public static final int resIdViewAh = 0x7f09004f;
  public static final int resIdViewAi = 0x7f090050;
  public static final int resIdViewAj = 0x7f090090;
  public static final int resIdViewAk = 0x7f09000a;
  public static final int resIdViewAl = 0x7f090091;
  public static final int resIdViewAm = 0x7f090092;
  public static final int resIdViewAn = 0x7f090093;
  public static final int resIdViewAo = 0x7f090001;
  public static final int resIdViewAp = 0x7f090051;
  public static final int resIdViewAq = 0x7f090094;
  public static final int resIdViewAr = 0x7f09000b;
  public static final int resIdViewAs = 0x7f090095;
  public static final int resIdViewAt = 0x7f090096;
  public static final int resIdViewAu = 0x7f090097;
  public static final int resIdViewAv = 0x7f090002;
  public static final int resIdViewAw = 0x7f090098;
  public static final int resIdViewAx = 0x7f090099;
  public static final int resIdViewAy = 0x7f09009a;
  public static final int resIdViewAz = 0x7f09009b;
  /**
   * B and C follow A at 0x7e and 0x7f, and the single letters keep consecutive values up to P.
   */
  public static final int resIdViewB = 0x7f09007e;
  /**
   * BA to BH occupy 0x67 to 0x6e, and BL, BO, BP, BR and BT continue at 0x6f to 0x73. BJ and BK
   * sit low at 0x0e and 0x0f, and BQ at 0x03. BI, BM, BN, BS and BU to BZ form the run 0xaf to
   * 0xb8.
   */
  public static final int resIdViewBA = 0x7f090067;
  public static final int resIdViewBB = 0x7f090068;
  public static final int resIdViewBC = 0x7f090069;
  public static final int resIdViewBD = 0x7f09006a;
  public static final int resIdViewBE = 0x7f09006b;
  public static final int resIdViewBF = 0x7f09006c;
  public static final int resIdViewBG = 0x7f09006d;
  public static final int resIdViewBH = 0x7f09006e;
  public static final int resIdViewBI = 0x7f0900af;
  public static final int resIdViewBJ = 0x7f09000e;
  public static final int resIdViewBK = 0x7f09000f;
  public static final int resIdViewBL = 0x7f09006f;
  public static final int resIdViewBM = 0x7f0900b0;
  public static final int resIdViewBN = 0x7f0900b1;
  public static final int resIdViewBO = 0x7f090070;
  public static final int resIdViewBP = 0x7f090071;
  /**
   * BQ at 0x03 is the highest of the four values below UpperA's 0x04: Bp is 0x00, Ao is 0x01, Av
   * is 0x02 and BQ is 0x03.
   */
  public static final int resIdViewBQ = 0x7f090003;
  public static final int resIdViewBR = 0x7f090072;
  public static final int resIdViewBS = 0x7f0900b2;
  public static final int resIdViewBT = 0x7f090073;
  public static final int resIdViewBU = 0x7f0900b3;
  public static final int resIdViewBV = 0x7f0900b4;
  public static final int resIdViewBW = 0x7f0900b5;
  public static final int resIdViewBX = 0x7f0900b6;
  public static final int resIdViewBY = 0x7f0900b7;
  public static final int resIdViewBZ = 0x7f0900b8;
  /**
   * Ba, Be, Bf, Bg, Bj, Bk, Bm, Bn, Br, Bt and Bx to Bz run from 0x5a to 0x66, directly after AZ
   * (0x59) and before BA (0x67). Bb, Bc, Bh, Bl, Bo, Bq and Bu to Bw run from 0xa6 to 0xae. Bd and
   * Bs sit at 0x17 and 0x18, Bi at 0x7c and Bp at 0x00.
   */
  public static final int resIdViewBa = 0x7f09005a;
  public static final int resIdViewBb = 0x7f0900a6;
  public static final int resIdViewBc = 0x7f0900a7;
  public static final int resIdViewBd = 0x7f090017;
  public static final int resIdViewBe = 0x7f09005b;
  public static final int resIdViewBf = 0x7f09005c;
  public static final int resIdViewBg = 0x7f09005d;
  public static final int resIdViewBh = 0x7f0900a8;
  public static final int resIdViewBi = 0x7f09007c;
  public static final int resIdViewBj = 0x7f09005e;
  public static final int resIdViewBk = 0x7f09005f;
  public static final int resIdViewBl = 0x7f0900a9;
  public static final int resIdViewBm = 0x7f090060;
  public static final int resIdViewBn = 0x7f090061;
  public static final int resIdViewBo = 0x7f0900aa;
  /**
   * Bp holds 0x7f090000, the lowest value in this class.
   */
  public static final int resIdViewBp = 0x7f090000;
  public static final int resIdViewBq = 0x7f0900ab;
  public static final int resIdViewBr = 0x7f090062;
  public static final int resIdViewBs = 0x7f090018;
  public static final int resIdViewBt = 0x7f090063;
  public static final int resIdViewBu = 0x7f0900ac;
  public static final int resIdViewBv = 0x7f0900ad;
  public static final int resIdViewBw = 0x7f0900ae;
  public static final int resIdViewBx = 0x7f090064;
  public static final int resIdViewBy = 0x7f090065;
  public static final int resIdViewBz = 0x7f090066;
  public static final int resIdViewC = 0x7f09007f;
  /**
   * CA at 0x2e stands apart from CB to CZ, which run without a gap from 0xbc to 0xd4, so CM is
   * 0xbc + 11 = 0xc7.
   */
  public static final int resIdViewCA = 0x7f09002e;
  public static final int resIdViewCB = 0x7f0900bc;
  public static final int resIdViewCC = 0x7f0900bd;
  public static final int resIdViewCD = 0x7f0900be;
  public static final int resIdViewCE = 0x7f0900bf;
  public static final int resIdViewCF = 0x7f0900c0;
  public static final int resIdViewCG = 0x7f0900c1;
  public static final int resIdViewCH = 0x7f0900c2;
  public static final int resIdViewCI = 0x7f0900c3;
  public static final int resIdViewCJ = 0x7f0900c4;
  public static final int resIdViewCK = 0x7f0900c5;
  public static final int resIdViewCL = 0x7f0900c6;
  public static final int resIdViewCM = 0x7f0900c7;
  public static final int resIdViewCN = 0x7f0900c8;
  public static final int resIdViewCO = 0x7f0900c9;
  public static final int resIdViewCP = 0x7f0900ca;
  public static final int resIdViewCQ = 0x7f0900cb;
  public static final int resIdViewCR = 0x7f0900cc;
  public static final int resIdViewCS = 0x7f0900cd;
  public static final int resIdViewCT = 0x7f0900ce;
  public static final int resIdViewCU = 0x7f0900cf;
  public static final int resIdViewCV = 0x7f0900d0;
  public static final int resIdViewCW = 0x7f0900d1;
  public static final int resIdViewCX = 0x7f0900d2;
  public static final int resIdViewCY = 0x7f0900d3;
  public static final int resIdViewCZ = 0x7f0900d4;
  /**
   * Ca, Cb and Cm take 0xb9 to 0xbb, just below CB. Cc, Cd, Ch, Ci and Cl take 0x10 to 0x14, Ce to
   * Cg take 0x74 to 0x76, Cj and Ck take 0x1a and 0x1b, and Cn to Cz take 0x21 to 0x2d.
   */
  public static final int resIdViewCa = 0x7f0900b9;
  public static final int resIdViewCb = 0x7f0900ba;
  public static final int resIdViewCc = 0x7f090010;
  public static final int resIdViewCd = 0x7f090011;
  public static final int resIdViewCe = 0x7f090074;
  public static final int resIdViewCf = 0x7f090075;
  public static final int resIdViewCg = 0x7f090076;
  public static final int resIdViewCh = 0x7f090012;
  public static final int resIdViewCi = 0x7f090013;
  public static final int resIdViewCj = 0x7f09001a;
  public static final int resIdViewCk = 0x7f09001b;
  public static final int resIdViewCl = 0x7f090014;
  public static final int resIdViewCm = 0x7f0900bb;
  /**
   * Cn to Cz form an unbroken run, so Cs is 0x21 + 5 = 0x26, and CA at 0x2e follows Cz directly.
   */
  public static final int resIdViewCn = 0x7f090021;
  public static final int resIdViewCo = 0x7f090022;
  public static final int resIdViewCp = 0x7f090023;
  public static final int resIdViewCq = 0x7f090024;
  public static final int resIdViewCr = 0x7f090025;
  public static final int resIdViewCs = 0x7f090026;
  public static final int resIdViewCt = 0x7f090027;
  public static final int resIdViewCu = 0x7f090028;
  public static final int resIdViewCv = 0x7f090029;
  public static final int resIdViewCw = 0x7f09002a;
  public static final int resIdViewCx = 0x7f09002b;
  public static final int resIdViewCy = 0x7f09002c;
  public static final int resIdViewCz = 0x7f09002d;
  public static final int resIdViewD = 0x7f090080;
  /**
   * DA to DZ run from 0xea to 0x103, one value per letter: DM is 0xea + 12 = 0xf6, and DZ is 0xea
   * + 25 = 0x103.
   */
  public static final int resIdViewDA = 0x7f0900ea;
  public static final int resIdViewDB = 0x7f0900eb;
  public static final int resIdViewDC = 0x7f0900ec;
  public static final int resIdViewDD = 0x7f0900ed;
  public static final int resIdViewDE = 0x7f0900ee;
  public static final int resIdViewDF = 0x7f0900ef;
  public static final int resIdViewDG = 0x7f0900f0;
  public static final int resIdViewDH = 0x7f0900f1;
  public static final int resIdViewDI = 0x7f0900f2;
  public static final int resIdViewDJ = 0x7f0900f3;
  public static final int resIdViewDK = 0x7f0900f4;
  public static final int resIdViewDL = 0x7f0900f5;
  public static final int resIdViewDM = 0x7f0900f6;
  public static final int resIdViewDN = 0x7f0900f7;
  public static final int resIdViewDO = 0x7f0900f8;
  public static final int resIdViewDP = 0x7f0900f9;
  public static final int resIdViewDQ = 0x7f0900fa;
  public static final int resIdViewDR = 0x7f0900fb;
  public static final int resIdViewDS = 0x7f0900fc;
  public static final int resIdViewDT = 0x7f0900fd;
  public static final int resIdViewDU = 0x7f0900fe;
  public static final int resIdViewDV = 0x7f0900ff;
  public static final int resIdViewDW = 0x7f090100;
  public static final int resIdViewDX = 0x7f090101;
  public static final int resIdViewDY = 0x7f090102;
  public static final int resIdViewDZ = 0x7f090103;
  /**
   * Da to Du run from 0xd5 to 0xe9, straight after CZ (0xd4), and DA follows Du at 0xea. Dv to Dz
   * instead sit low at 0x1c to 0x20, right before Cn at 0x21.
   */
  public static final int resIdViewDa = 0x7f0900d5;
  public static final int resIdViewDb = 0x7f0900d6;
  public static final int resIdViewDc = 0x7f0900d7;
  public static final int resIdViewDd = 0x7f0900d8;
  public static final int resIdViewDe = 0x7f0900d9;
  public static final int resIdViewDf = 0x7f0900da;
  public static final int resIdViewDg = 0x7f0900db;
  public static final int resIdViewDh = 0x7f0900dc;
  public static final int resIdViewDi = 0x7f0900dd;
  public static final int resIdViewDj = 0x7f0900de;
  public static final int resIdViewDk = 0x7f0900df;
  public static final int resIdViewDl = 0x7f0900e0;
  public static final int resIdViewDm = 0x7f0900e1;
  public static final int resIdViewDn = 0x7f0900e2;
  public static final int resIdViewDo = 0x7f0900e3;
  public static final int resIdViewDp = 0x7f0900e4;
  public static final int resIdViewDq = 0x7f0900e5;
  public static final int resIdViewDr = 0x7f0900e6;
  public static final int resIdViewDs = 0x7f0900e7;
  public static final int resIdViewDt = 0x7f0900e8;
  public static final int resIdViewDu = 0x7f0900e9;
  public static final int resIdViewDv = 0x7f09001c;
  public static final int resIdViewDw = 0x7f09001d;
  public static final int resIdViewDx = 0x7f09001e;
  public static final int resIdViewDy = 0x7f09001f;
  public static final int resIdViewDz = 0x7f090020;
  public static final int resIdViewE = 0x7f090081;
  /**
   * From Ea to FZ the values follow a fixed pattern with no exceptions: Ea to Ez take 0x104 to
   * 0x11d, EA to EZ take 0x11e to 0x137, Fa to Fz take 0x138 to 0x151, and FA to FZ take 0x152 to
   * 0x16b. So EA's offset is 0x104 + 26 = 0x11e.
   */
  public static final int resIdViewEA = 0x7f09011e;
  public static final int resIdViewEB = 0x7f09011f;
  public static final int resIdViewEC = 0x7f090120;
  public static final int resIdViewED = 0x7f090121;
  public static final int resIdViewEE = 0x7f090122;
  public static final int resIdViewEF = 0x7f090123;
  public static final int resIdViewEG = 0x7f090124;
  public static final int resIdViewEH = 0x7f090125;
  public static final int resIdViewEI = 0x7f090126;
  public static final int resIdViewEJ = 0x7f090127;
  public static final int resIdViewEK = 0x7f090128;
  public static final int resIdViewEL = 0x7f090129;
  public static final int resIdViewEM = 0x7f09012a;
  public static final int resIdViewEN = 0x7f09012b;
  public static final int resIdViewEO = 0x7f09012c;
  public static final int resIdViewEP = 0x7f09012d;
  public static final int resIdViewEQ = 0x7f09012e;
  public static final int resIdViewER = 0x7f09012f;
  public static final int resIdViewES = 0x7f090130;
  public static final int resIdViewET = 0x7f090131;
  public static final int resIdViewEU = 0x7f090132;
  public static final int resIdViewEV = 0x7f090133;
  public static final int resIdViewEW = 0x7f090134;
  public static final int resIdViewEX = 0x7f090135;
  public static final int resIdViewEY = 0x7f090136;
  public static final int resIdViewEZ = 0x7f090137;
  /**
   * Ea at 0x104 follows DZ (0x103), and Ep is 0x104 + 15 = 0x113.
   */
  public static final int resIdViewEa = 0x7f090104;
  public static final int resIdViewEb = 0x7f090105;
  public static final int resIdViewEc = 0x7f090106;
  public static final int resIdViewEd = 0x7f090107;
  public static final int resIdViewEe = 0x7f090108;
  public static final int resIdViewEf = 0x7f090109;
  public static final int resIdViewEg = 0x7f09010a;
  public static final int resIdViewEh = 0x7f09010b;
  public static final int resIdViewEi = 0x7f09010c;
  public static final int resIdViewEj = 0x7f09010d;
  public static final int resIdViewEk = 0x7f09010e;
  public static final int resIdViewEl = 0x7f09010f;
  public static final int resIdViewEm = 0x7f090110;
  public static final int resIdViewEn = 0x7f090111;
  public static final int resIdViewEo = 0x7f090112;
  public static final int resIdViewEp = 0x7f090113;
  public static final int resIdViewEq = 0x7f090114;
  public static final int resIdViewEr = 0x7f090115;
  public static final int resIdViewEs = 0x7f090116;
  public static final int resIdViewEt = 0x7f090117;
  public static final int resIdViewEu = 0x7f090118;
  public static final int resIdViewEv = 0x7f090119;
  public static final int resIdViewEw = 0x7f09011a;
  public static final int resIdViewEx = 0x7f09011b;
  public static final int resIdViewEy = 0x7f09011c;
  public static final int resIdViewEz = 0x7f09011d;
  public static final int resIdViewF = 0x7f090082;
  /**
   * FA to FZ take 0x152 to 0x16b, after Fz at 0x151. FQ, the seventeenth letter, is 0x152 + 16 =
   * 0x162.
   */
  public static final int resIdViewFA = 0x7f090152;
  public static final int resIdViewFB = 0x7f090153;
  public static final int resIdViewFC = 0x7f090154;
  public static final int resIdViewFD = 0x7f090155;
  public static final int resIdViewFE = 0x7f090156;
  public static final int resIdViewFF = 0x7f090157;
  public static final int resIdViewFG = 0x7f090158;
  public static final int resIdViewFH = 0x7f090159;
  public static final int resIdViewFI = 0x7f09015a;
  public static final int resIdViewFJ = 0x7f09015b;
  public static final int resIdViewFK = 0x7f09015c;
  public static final int resIdViewFL = 0x7f09015d;
  public static final int resIdViewFM = 0x7f09015e;
  public static final int resIdViewFN = 0x7f09015f;
  public static final int resIdViewFO = 0x7f090160;
  public static final int resIdViewFP = 0x7f090161;
  public static final int resIdViewFQ = 0x7f090162;
  public static final int resIdViewFR = 0x7f090163;
  public static final int resIdViewFS = 0x7f090164;
  public static final int resIdViewFT = 0x7f090165;
  public static final int resIdViewFU = 0x7f090166;
  public static final int resIdViewFV = 0x7f090167;
  public static final int resIdViewFW = 0x7f090168;
  public static final int resIdViewFX = 0x7f090169;
  public static final int resIdViewFY = 0x7f09016a;
  public static final int resIdViewFZ = 0x7f09016b;
  /**
   * Fa to Fz take 0x138 to 0x151, directly after EZ at 0x137.
   */
  public static final int resIdViewFa = 0x7f090138;
  public static final int resIdViewFb = 0x7f090139;
  public static final int resIdViewFc = 0x7f09013a;
  public static final int resIdViewFd = 0x7f09013b;
  public static final int resIdViewFe = 0x7f09013c;
  public static final int resIdViewFf = 0x7f09013d;
  public static final int resIdViewFg = 0x7f09013e;
  public static final int resIdViewFh = 0x7f09013f;
  public static final int resIdViewFi = 0x7f090140;
  public static final int resIdViewFj = 0x7f090141;
  public static final int resIdViewFk = 0x7f090142;
  public static final int resIdViewFl = 0x7f090143;
  public static final int resIdViewFm = 0x7f090144;
  public static final int resIdViewFn = 0x7f090145;
  public static final int resIdViewFo = 0x7f090146;
  public static final int resIdViewFp = 0x7f090147;
  public static final int resIdViewFq = 0x7f090148;
  public static final int resIdViewFr = 0x7f090149;
  public static final int resIdViewFs = 0x7f09014a;
  public static final int resIdViewFt = 0x7f09014b;
  public static final int resIdViewFu = 0x7f09014c;
  public static final int resIdViewFv = 0x7f09014d;
  public static final int resIdViewFw = 0x7f09014e;
  public static final int resIdViewFx = 0x7f09014f;
  public static final int resIdViewFy = 0x7f090150;
  public static final int resIdViewFz = 0x7f090151;
  /**
   * G through P continue the single-letter run at 0x83 to 0x8c.
   */
  public static final int resIdViewG = 0x7f090083;
  /**
   * Ga holds 0x7f09016c, the highest value in this class and one past FZ.
   */
  public static final int resIdViewGa = 0x7f09016c;
  public static final int resIdViewH = 0x7f090084;
  public static final int resIdViewI = 0x7f090085;
  public static final int resIdViewJ = 0x7f090086;
  public static final int resIdViewK = 0x7f090087;
  public static final int resIdViewL = 0x7f090088;
  public static final int resIdViewM = 0x7f090089;
  public static final int resIdViewN = 0x7f09008a;
  public static final int resIdViewO = 0x7f09008b;
  public static final int resIdViewP = 0x7f09008c;
  /**
   * Q, R and S take 0x2f to 0x31, after CA (0x2e). T does not follow S because it holds 0x19,
   * between Bs (0x18) and Cj (0x1a).
   */
  public static final int resIdViewQ = 0x7f09002f;
  public static final int resIdViewR = 0x7f090030;
  public static final int resIdViewS = 0x7f090031;
  public static final int resIdViewT = 0x7f090019;
  /**
   * U through Z take 0x32 to 0x37, and UpperB follows at 0x38.
   */
  public static final int resIdViewU = 0x7f090032;
  public static final int resIdViewV = 0x7f090033;
  public static final int resIdViewW = 0x7f090034;
  public static final int resIdViewX = 0x7f090035;
  public static final int resIdViewY = 0x7f090036;
  /**
   * Z at 0x37 is the last name declared but not the largest value, which belongs to Ga.
   */
  public static final int resIdViewZ = 0x7f090037;
}
