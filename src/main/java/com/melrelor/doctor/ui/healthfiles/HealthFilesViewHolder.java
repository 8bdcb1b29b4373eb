/*
 * Holds the four text views of one health file row so that a recycled row skips findViewById.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.widget.TextView;

class HealthFilesViewHolder {
    TextView nameView;
    TextView genderView;
    TextView deleteView;
    TextView timeView;
}
