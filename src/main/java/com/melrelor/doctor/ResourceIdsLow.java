/*
 * Declares 112 public int constants that fill the range 0x7f080000 through 0x7f08006f, each value
 * appearing once. Each name is resId followed by the decimal form of its value. Every value here
 * is below every value in ResourceIdsHigh: 0x7f0c0000 - 0x7f080000 = 0x40000, or 262144, and the
 * largest value here is only 0x6f above 0x7f080000, so the two sets never overlap.
 */
package com.melrelor.doctor;

/**
 * Holds only compile-time constants with no behaviour, so callers get the values inlined when they
 * are compiled and must be rebuilt to see a change.
 */
public final class ResourceIdsLow {

  		/**
  		 * The base for this file is 0x7f080000 = 2131230720, so offset 0x8 gives 2131230728.
  		 * Values are declared out of order; for example, 0x23 (35, 2131230755) comes between 0x9
  		 * and 0xa.
  		 */
  		public	final static int resId2131230728=0x7f080008;
		public	final static int resId2131230729=0x7f080009;
		public	final static int resId2131230755=0x7f080023;
		public	final static int resId2131230730=0x7f08000a;
		public	final static int resId2131230731=0x7f08000b;
		/**
		 * Run 0x24 (36, 2131230756) through 0x31 (49, 2131230769) carries on from 0x23.
		 */
		public	final static int resId2131230756=0x7f080024;
		public	final static int resId2131230757=0x7f080025;
		public	final static int resId2131230758=0x7f080026;
		public	final static int resId2131230759=0x7f080027;
		public	final static int resId2131230760=0x7f080028;
		public	final static int resId2131230761=0x7f080029;
		public	final static int resId2131230762=0x7f08002a;
		public	final static int resId2131230763=0x7f08002b;
		public	final static int resId2131230764=0x7f08002c;
		public	final static int resId2131230765=0x7f08002d;
		public	final static int resId2131230766=0x7f08002e;
		public	final static int resId2131230767=0x7f08002f;
		public	final static int resId2131230768=0x7f080030;
		public	final static int resId2131230769=0x7f080031;
		public	final static int resId2131230732=0x7f08000c;
		public	final static int resId2131230770=0x7f080032;
		public	final static int resId2131230771=0x7f080033;
		public	final static int resId2131230772=0x7f080034;
		public	final static int resId2131230736=0x7f080010;
		public	final static int resId2131230773=0x7f080035;
		public	final static int resId2131230774=0x7f080036;
		public	final static int resId2131230733=0x7f08000d;
		/**
		 * A run of 26 values, 0x4e (78, 2131230798) through 0x67 (103, 2131230823), is declared
		 * ahead of the values from 0x37 to 0x4d.
		 */
		public	final static int resId2131230798=0x7f08004e;
		public	final static int resId2131230799=0x7f08004f;
		public	final static int resId2131230800=0x7f080050;
		public	final static int resId2131230801=0x7f080051;
		public	final static int resId2131230802=0x7f080052;
		public	final static int resId2131230803=0x7f080053;
		public	final static int resId2131230804=0x7f080054;
		public	final static int resId2131230805=0x7f080055;
		public	final static int resId2131230806=0x7f080056;
		public	final static int resId2131230807=0x7f080057;
		public	final static int resId2131230808=0x7f080058;
		public	final static int resId2131230809=0x7f080059;
		public	final static int resId2131230810=0x7f08005a;
		public	final static int resId2131230811=0x7f08005b;
		public	final static int resId2131230812=0x7f08005c;
		public	final static int resId2131230813=0x7f08005d;
		public	final static int resId2131230814=0x7f08005e;
		public	final static int resId2131230815=0x7f08005f;
		public	final static int resId2131230816=0x7f080060;
		public	final static int resId2131230817=0x7f080061;
		public	final static int resId2131230818=0x7f080062;
		public	final static int resId2131230819=0x7f080063;
		public	final static int resId2131230820=0x7f080064;
		public	final static int resId2131230821=0x7f080065;
		public	final static int resId2131230822=0x7f080066;
		public	final static int resId2131230823=0x7f080067;
		/**
		 * 0x37 (55, 2131230775) through 0x42 (66, 2131230786). After it come scattered low values
		 * such as 0x3 and 0x4, then 0x43 to 0x4d.
		 */
		public	final static int resId2131230775=0x7f080037;
		public	final static int resId2131230776=0x7f080038;
		public	final static int resId2131230777=0x7f080039;
		public	final static int resId2131230778=0x7f08003a;
		public	final static int resId2131230779=0x7f08003b;
		public	final static int resId2131230780=0x7f08003c;
		public	final static int resId2131230781=0x7f08003d;
		public	final static int resId2131230782=0x7f08003e;
		public	final static int resId2131230783=0x7f08003f;
		public	final static int resId2131230784=0x7f080040;
		public	final static int resId2131230785=0x7f080041;
		public	final static int resId2131230786=0x7f080042;
		public	final static int resId2131230723=0x7f080003;
		public	final static int resId2131230787=0x7f080043;
		public	final static int resId2131230724=0x7f080004;
		public	final static int resId2131230737=0x7f080011;
		public	final static int resId2131230788=0x7f080044;
		public	final static int resId2131230789=0x7f080045;
		public	final static int resId2131230790=0x7f080046;
		public	final static int resId2131230791=0x7f080047;
		public	final static int resId2131230792=0x7f080048;
		public	final static int resId2131230793=0x7f080049;
		public	final static int resId2131230794=0x7f08004a;
		public	final static int resId2131230795=0x7f08004b;
		public	final static int resId2131230796=0x7f08004c;
		public	final static int resId2131230797=0x7f08004d;
		public	final static int resId2131230721=0x7f080001;
		/**
		 * 0x68 (104, 2131230824) through 0x6f (111, 2131230831) is the top of the range. Because
		 * 0x6f is 111, offsets 0 to 111 make up the 112 fields.
		 */
		public	final static int resId2131230824=0x7f080068;
		public	final static int resId2131230825=0x7f080069;
		public	final static int resId2131230826=0x7f08006a;
		public	final static int resId2131230827=0x7f08006b;
		public	final static int resId2131230828=0x7f08006c;
		public	final static int resId2131230829=0x7f08006d;
		public	final static int resId2131230830=0x7f08006e;
		public	final static int resId2131230831=0x7f08006f;
		public	final static int resId2131230734=0x7f08000e;
		public	final static int resId2131230735=0x7f08000f;
		public	final static int resId2131230738=0x7f080012;
		public	final static int resId2131230739=0x7f080013;
		public	final static int resId2131230740=0x7f080014;
		public	final static int resId2131230722=0x7f080002;
		public	final static int resId2131230741=0x7f080015;
		public	final static int resId2131230742=0x7f080016;
		public	final static int resId2131230743=0x7f080017;
		public	final static int resId2131230744=0x7f080018;
		public	final static int resId2131230745=0x7f080019;
		public	final static int resId2131230746=0x7f08001a;
		public	final static int resId2131230747=0x7f08001b;
		/**
		 * The base value itself, at offset zero: 0x7f080000 = 2131230720.
		 */
		public	final static int resId2131230720=0x7f080000;
		public	final static int resId2131230748=0x7f08001c;
		public	final static int resId2131230749=0x7f08001d;
		public	final static int resId2131230750=0x7f08001e;
		public	final static int resId2131230751=0x7f08001f;
		public	final static int resId2131230725=0x7f080005;
		public	final static int resId2131230752=0x7f080020;
		public	final static int resId2131230753=0x7f080021;
		public	final static int resId2131230754=0x7f080022;
		public	final static int resId2131230726=0x7f080006;
		/**
		 * With this last field, 0x7 = 2131230727, every offset from 0x0 to 0x6f has appeared
		 * exactly once in the file.
		 */
		public	final static int resId2131230727=0x7f080007;

}
