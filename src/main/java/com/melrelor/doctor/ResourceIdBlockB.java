/*
 * Holds a single int constant whose name repeats its value, 2131427328.
 */
package com.melrelor.doctor;

public final class ResourceIdBlockB {
   public static final int RESOURCE_ID_2131427328 = 2131427328;

}
