/*
 * Declares 89 public int constants that fill every value from 0x7f060000 to 0x7f060058 exactly
 * once, so each name maps to a distinct number. Nothing in this class reads them. They are
 * compile-time constants, so a class that names one gets the number copied in when that class is
 * compiled, and a changed value reaches it only after it is recompiled too. Declarations follow
 * the names alphabetically, not the numbers.
 */
package com.melrelor.doctor;

/**
 * Final, so it cannot be extended. With no constructor declared, Java supplies a public one, but
 * an instance carries nothing because every member is static.
 */
public final class SharedResourceIds {
  /**
   * Lowest value of the range. The single letters B through S follow at offsets 0x01 to 0x12 in
   * letter order.
   */
  public static final int resIdSharedA = 0x7f060000;
  /**
   * AA through AK close the range, with AA at 0x4e and AK at 0x58, the highest value in this
   * class.
   */
  public static final int resIdSharedAA = 0x7f06004e;
  public static final int resIdSharedAB = 0x7f06004f;
  public static final int resIdSharedAC = 0x7f060050;
  public static final int resIdSharedAD = 0x7f060051;
  public static final int resIdSharedAE = 0x7f060052;
  public static final int resIdSharedAF = 0x7f060053;
  public static final int resIdSharedAG = 0x7f060054;
  public static final int resIdSharedAH = 0x7f060055;
  public static final int resIdSharedAI = 0x7f060056;
  public static final int resIdSharedAJ = 0x7f060057;
  public static final int resIdSharedAK = 0x7f060058;
  /**
   * Aa through Aw take 0x35 to 0x4b in letter order, and Ay and Az continue at 0x4c and 0x4d. Only
   * Ax sits elsewhere.
   */
  public static final int resIdSharedAa = 0x7f060035;
  public static final int resIdSharedAb = 0x7f060036;
  public static final int resIdSharedAc = 0x7f060037;
  public static final int resIdSharedAd = 0x7f060038;
  public static final int resIdSharedAe = 0x7f060039;
  public static final int resIdSharedAf = 0x7f06003a;
  public static final int resIdSharedAg = 0x7f06003b;
  public static final int resIdSharedAh = 0x7f06003c;
  public static final int resIdSharedAi = 0x7f06003d;
  public static final int resIdSharedAj = 0x7f06003e;
  public static final int resIdSharedAk = 0x7f06003f;
  public static final int resIdSharedAl = 0x7f060040;
  public static final int resIdSharedAm = 0x7f060041;
  public static final int resIdSharedAn = 0x7f060042;
  public static final int resIdSharedAo = 0x7f060043;
  public static final int resIdSharedAp = 0x7f060044;
  public static final int resIdSharedAq = 0x7f060045;
  public static final int resIdSharedAr = 0x7f060046;
  public static final int resIdSharedAs = 0x7f060047;
  public static final int resIdSharedAt = 0x7f060048;
  public static final int resIdSharedAu = 0x7f060049;
  public static final int resIdSharedAv = 0x7f06004a;
  public static final int resIdSharedAw = 0x7f06004b;
  /**
   * Ax breaks the letter order: 0x7f060013 lies between S (0x12) and T (0x14), so T through Z
   * start one step later than the run B through S would suggest.
   */
  public static final int resIdSharedAx = 0x7f060013;
  public static final int resIdSharedAy = 0x7f06004c;
  public static final int resIdSharedAz = 0x7f06004d;
  public static final int resIdSharedB = 0x7f060001;
  public static final int resIdSharedC = 0x7f060002;
  public static final int resIdSharedD = 0x7f060003;
  public static final int resIdSharedE = 0x7f060004;
  public static final int resIdSharedF = 0x7f060005;
  public static final int resIdSharedG = 0x7f060006;
  public static final int resIdSharedH = 0x7f060007;
  public static final int resIdSharedI = 0x7f060008;
  public static final int resIdSharedJ = 0x7f060009;
  public static final int resIdSharedK = 0x7f06000a;
  public static final int resIdSharedL = 0x7f06000b;
  public static final int resIdSharedM = 0x7f06000c;
  public static final int resIdSharedN = 0x7f06000d;
  public static final int resIdSharedO = 0x7f06000e;
  public static final int resIdSharedP = 0x7f06000f;
  public static final int resIdSharedQ = 0x7f060010;
  public static final int resIdSharedR = 0x7f060011;
  public static final int resIdSharedS = 0x7f060012;
  /**
   * T through Z occupy 0x14 to 0x1a. For example, Z is 0x14 plus six letters, giving 0x1a.
   */
  public static final int resIdSharedT = 0x7f060014;
  public static final int resIdSharedU = 0x7f060015;
  public static final int resIdSharedV = 0x7f060016;
  public static final int resIdSharedW = 0x7f060017;
  public static final int resIdSharedX = 0x7f060018;
  public static final int resIdSharedY = 0x7f060019;
  public static final int resIdSharedZ = 0x7f06001a;
  /**
   * UpperA through UpperZ continue straight after Z, from 0x1b to 0x34. UpperM, the thirteenth
   * letter, is 0x1b + 12 = 0x27.
   */
  public static final int resIdSharedUpperA = 0x7f06001b;
  public static final int resIdSharedUpperB = 0x7f06001c;
  public static final int resIdSharedUpperC = 0x7f06001d;
  public static final int resIdSharedUpperD = 0x7f06001e;
  public static final int resIdSharedUpperE = 0x7f06001f;
  public static final int resIdSharedUpperF = 0x7f060020;
  public static final int resIdSharedUpperG = 0x7f060021;
  public static final int resIdSharedUpperH = 0x7f060022;
  public static final int resIdSharedUpperI = 0x7f060023;
  public static final int resIdSharedUpperJ = 0x7f060024;
  public static final int resIdSharedUpperK = 0x7f060025;
  public static final int resIdSharedUpperL = 0x7f060026;
  public static final int resIdSharedUpperM = 0x7f060027;
  public static final int resIdSharedUpperN = 0x7f060028;
  public static final int resIdSharedUpperO = 0x7f060029;
  public static final int resIdSharedUpperP = 0x7f06002a;
  public static final int resIdSharedUpperQ = 0x7f06002b;
  public static final int resIdSharedUpperR = 0x7f06002c;
  public static final int resIdSharedUpperS = 0x7f06002d;
  public static final int resIdSharedUpperT = 0x7f06002e;
  public static final int resIdSharedUpperU = 0x7f06002f;
  public static final int resIdSharedUpperV = 0x7f060030;
  public static final int resIdSharedUpperW = 0x7f060031;
  public static final int resIdSharedUpperX = 0x7f060032;
  public static final int resIdSharedUpperY = 0x7f060033;
  /**
   * UpperZ at 0x34 is followed directly by Aa at 0x35, so no value inside the range is left
   * unused.
   */
  public static final int resIdSharedUpperZ = 0x7f060034;
}
