package com.melrelor.doctor.util;

/**
 * Owner of AddressInfo records; it holds no state of its own.
 */
public class AddressHelper {
}
