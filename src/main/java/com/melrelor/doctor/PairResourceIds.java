/*
 * Holds two int constants with consecutive values, 0x7f050000 and 0x7f050001, under the upper half
 * 0x7f05.
 */
package com.melrelor.doctor;

public final class PairResourceIds {
  public static final int resIdPairA = 0x7f050000;
  public static final int resIdPairB = 0x7f050001;
}
