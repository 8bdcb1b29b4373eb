package com.nineoldandroids.a;

/**
 * Stands in for the short-named update listener of nineoldandroids
 * ({@code ValueAnimator.AnimatorUpdateListener}): called on every frame of an {@link as}.
 */
public interface az {

    void a(as animation);
}
