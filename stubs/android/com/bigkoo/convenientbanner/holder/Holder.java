package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Stands in for Bigkoo ConvenientBanner's page holder: the object a {@link
 * com.bigkoo.convenientbanner.i} factory makes for each page of a
 * {@link com.bigkoo.convenientbanner.ConvenientBanner}.
 *
 * @param <T> the type of one page's data
 */
public interface Holder<T> {

    /** Makes the page's view. */
    View createView(Context context);

    /** Shows the data of the page at the given position in the view made by {@link #createView}. */
    void UpdateUI(Context context, int position, T data);
}
