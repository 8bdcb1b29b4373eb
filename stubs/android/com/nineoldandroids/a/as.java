package com.nineoldandroids.a;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Stands in for the short-named value animator of nineoldandroids. Each member hands the work to
 * a real {@link ValueAnimator} from {@code com.nineoldandroids.animation}.
 */
public class as extends a {

    private final ValueAnimator valueAnimator;

    private as(ValueAnimator valueAnimator) {
        super(valueAnimator);
        this.valueAnimator = valueAnimator;
    }

    /**
     * An animator between the given int values ({@code ValueAnimator.ofInt}).
     */
    public static as b(int... values) {
        return new as(ValueAnimator.ofInt(values));
    }

    /**
     * Adds a listener called on every frame ({@code addUpdateListener}).
     */
    public void a(final az listener) {
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.a(as.this);
            }
        });
    }

    /**
     * Sets the length of the animation in milliseconds ({@code setDuration}).
     */
    public as d(long duration) {
        valueAnimator.setDuration(duration);
        return this;
    }

    /**
     * Starts the animation on the calling thread's looper ({@code start}).
     */
    public void a() {
        valueAnimator.start();
    }

    /**
     * @return the current value (an Integer for an int animator) ({@code getAnimatedValue})
     */
    public Object u() {
        return valueAnimator.getAnimatedValue();
    }
}
