/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.melrelor.doctor.widget;

class UnusedPlaceholder {
}
