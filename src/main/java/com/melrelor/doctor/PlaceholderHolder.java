/*
 * Declares an empty final class with no fields or methods; only its implicit constructor exists.
 */
package com.melrelor.doctor;

public final class PlaceholderHolder {
}
