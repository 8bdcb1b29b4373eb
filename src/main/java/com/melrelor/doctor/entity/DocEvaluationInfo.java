/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.melrelor.doctor.entity;

public class DocEvaluationInfo {
}
