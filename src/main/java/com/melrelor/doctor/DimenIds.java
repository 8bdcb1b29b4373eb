package com.melrelor.doctor;

/**
 * These are 13 consecutive values, 2131165184 to 2131165196. The first six are out of order, and
 * the rest ascend from 2131165190.
 */
public final class DimenIds {
   public static final int DIMEN_2131165187 = 2131165187;

   public static final int DIMEN_2131165185 = 2131165185;

   public static final int DIMEN_2131165188 = 2131165188;

   public static final int DIMEN_2131165184 = 2131165184;

   public static final int DIMEN_2131165189 = 2131165189;

   public static final int DIMEN_2131165186 = 2131165186;

   public static final int DIMEN_2131165190 = 2131165190;

   public static final int DIMEN_2131165191 = 2131165191;

   public static final int DIMEN_2131165192 = 2131165192;

   public static final int DIMEN_2131165193 = 2131165193;

   public static final int DIMEN_2131165194 = 2131165194;

   public static final int DIMEN_2131165195 = 2131165195;

   public static final int DIMEN_2131165196 = 2131165196;
}
