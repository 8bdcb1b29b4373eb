package com.bigkoo.convenientbanner;

/**
 * Stands in for Bigkoo ConvenientBanner's short-named holder factory: {@link ConvenientBanner}
 * asks it for one {@link com.bigkoo.convenientbanner.holder.Holder} per page.
 */
public interface i {

    /** @return a new {@link com.bigkoo.convenientbanner.holder.Holder} */
    Object a();
}
