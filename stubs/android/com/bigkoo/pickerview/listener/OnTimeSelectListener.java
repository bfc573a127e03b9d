// Stand-in for the bigkoo pickerview library's OnTimeSelectListener, written from this app's
// calls: gets the picked date when the picker's submit button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
