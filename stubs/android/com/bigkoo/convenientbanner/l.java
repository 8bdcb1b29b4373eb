package com.bigkoo.convenientbanner;

/**
 * Stands in for Bigkoo ConvenientBanner's short-named page click listener.
 */
public interface l {

    /** The page at the given position (0-based, in the order of the banner's data) was clicked. */
    void a(int position);
}
