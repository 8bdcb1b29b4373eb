/*
 * Declares an empty public class with no fields or methods.
 */
package com.melrelor.doctor.entity;

public class TEST {
}
