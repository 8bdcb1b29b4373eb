/*
 * Declares a final class with no members of its own beyond the implicit constructor.
 */
package com.melrelor.doctor;

public final class ReservedHolder {
}
