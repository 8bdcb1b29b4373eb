package com.nineoldandroids.a;

import com.nineoldandroids.animation.Animator;

/**
 * Stands in for the short-named animator base class of nineoldandroids (its {@code Animator}).
 * It wraps a real {@link Animator} from {@code com.nineoldandroids.animation} and hands the work
 * to it.
 */
public abstract class a {

    final Animator animator;

    a(Animator animator) {
        this.animator = animator;
    }

    /**
     * Adds a listener told when the animation starts, ends, is cancelled and repeats
     * ({@code addListener}).
     */
    public void a(final b listener) {
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(a.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(a.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.c(a.this);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                listener.d(a.this);
            }
        });
    }
}
