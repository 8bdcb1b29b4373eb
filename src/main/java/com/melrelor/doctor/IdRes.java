/*
 * Holds eleven named int constants, 0x7f0a0000 through 0x7f0a000a, with no gaps or repeats. These
 * values do not follow declaration order: idC holds the lowest value.
 */
package com.melrelor.doctor;

public final class IdRes {

	public static final int idA=0x7f0a0001;
	public static final int idB=0x7f0a0002;
	/**
	 * idC is declared third but holds the lowest value, 0x7f0a0000. idA and idB hold 1 and 2 above
	 * it, and from idD onward the value once again equals the field's declaration position
	 * counting from zero.
	 */
	public static final int idC=0x7f0a0000;
	public static final int idD=0x7f0a0003;
	public static final int idE=0x7f0a0004;
	public static final int idF=0x7f0a0005;
	public static final int idG=0x7f0a0006;
	public static final int idH=0x7f0a0007;
	public static final int idI=0x7f0a0008;
	public static final int idJ=0x7f0a0009;
	public static final int idK=0x7f0a000a;
}
