package com.nineoldandroids.a;

/**
 * Stands in for the short-named animator listener of nineoldandroids
 * ({@code Animator.AnimatorListener}), in its order of callbacks.
 */
public interface b {

    /** The animation started. */
    void a(a animation);

    /** The animation ended. */
    void b(a animation);

    /** The animation was cancelled. */
    void c(a animation);

    /** The animation repeated. */
    void d(a animation);
}
