package com.melrelor.doctor.ui.healthfiles;

import android.widget.GridView;
import android.widget.TextView;

/**
 * Views of one record row, shared by the medical-record and device-check lists.
 */
class CaseRowHolder {
    TextView timeView;
    TextView contentView;
    GridView pictureGrid;
    TextView deleteView;
}
