/*
 * Holds a single int constant, the only value among these constant classes whose upper half is
 * 0x7f0e.
 */
package com.melrelor.doctor;

public final class MiscResourceIds {
  public static final int resIdMiscA = 0x7f0e0000;
}
