/*
 * Defines 25 int constants, each named RESOURCE_ID_ plus its own value. They rise by exactly one
 * per line from 2130968576 to 2130968600 with no gaps or repeats. Any change to a value must be
 * mirrored in its name. Because they are compile-time constants, classes that read them keep the
 * old numbers until they are recompiled.
 */
package com.melrelor.doctor;

public final class ResourceIdBlockA {
   /**
    * This is the first and lowest value. Each later constant equals it plus the count of constants
    * declared before that one, so RESOURCE_ID_2130968600 is 2130968576 plus 24.
    */
   public static final int RESOURCE_ID_2130968576 = 2130968576;

   public static final int RESOURCE_ID_2130968577 = 2130968577;

   public static final int RESOURCE_ID_2130968578 = 2130968578;

   public static final int RESOURCE_ID_2130968579 = 2130968579;

   public static final int RESOURCE_ID_2130968580 = 2130968580;

   public static final int RESOURCE_ID_2130968581 = 2130968581;

   public static final int RESOURCE_ID_2130968582 = 2130968582;

   public static final int RESOURCE_ID_2130968583 = 2130968583;

   public static final int RESOURCE_ID_2130968584 = 2130968584;

   public static final int RESOURCE_ID_2130968585 = 2130968585;

   public static final int RESOURCE_ID_2130968586 = 2130968586;

   public static final int RESOURCE_ID_2130968587 = 2130968587;

   public static final int RESOURCE_ID_2130968588 = 2130968588;

   public static final int RESOURCE_ID_2130968589 = 2130968589;

   public static final int RESOURCE_ID_2130968590 = 2130968590;

   public static final int RESOURCE_ID_2130968591 = 2130968591;

   public static final int RESOURCE_ID_2130968592 = 2130968592;

   public static final int RESOURCE_ID_2130968593 = 2130968593;

   public static final int RESOURCE_ID_2130968594 = 2130968594;

   public static final int RESOURCE_ID_2130968595 = 2130968595;

   public static final int RESOURCE_ID_2130968596 = 2130968596;

   public static final int RESOURCE_ID_2130968597 = 2130968597;

   public static final int RESOURCE_ID_2130968598 = 2130968598;

   public static final int RESOURCE_ID_2130968599 = 2130968599;

   public static final int RESOURCE_ID_2130968600 = 2130968600;

}
