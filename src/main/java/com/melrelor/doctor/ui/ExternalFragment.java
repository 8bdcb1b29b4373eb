/*
 * A fragment whose whole view is the inflated pay_external layout, created without attaching it to
 * the container, since the fragment manager adds it.
 */
package com.melrelor.doctor.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrelor.patient.R;

public class ExternalFragment extends Fragment {

    public ExternalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_external, container, false);
    }
}
