/*
 * Passes login lifecycle events to MineFragment: a start event shows the logged-in state, and a
 * stop event shows the logged-out state.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.event.LifecycleListener;

class MineLoginListener implements LifecycleListener {
    final MineFragment fragment;

    MineLoginListener(MineFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onStart() {
        fragment.updateLoginState(true);
    }

    @Override
    public void onStop() {
        fragment.updateLoginState(false);
    }
}
