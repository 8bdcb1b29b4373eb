/*
 * Hands two views together to a listener in one call.
 */
package com.melrelor.doctor.callback.value;

import android.view.View;

public interface ViewPairListener {

    void onViewPair(View v1, View v2);

}
