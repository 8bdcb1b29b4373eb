/*
 * Caches the first non-null create() result; get() locks the instance, so concurrent calls create
 * only once.
 */
package com.melrelor.doctor.util;

/**
 * 对象延迟加载，第一次调用get()时才创建对象
 * 
 */
public abstract class Lazy<T> {
	private T value;

	protected abstract T create();

	public final T get() {
		synchronized (this) {
			if (value == null) {
				value = create();
			}
			return value;
		}
	}
}
