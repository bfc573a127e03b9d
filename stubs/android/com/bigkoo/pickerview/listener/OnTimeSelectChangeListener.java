// Stand-in for the bigkoo pickerview library's OnTimeSelectChangeListener, written from this app's
// calls: gets the date shown each time one of the picker's wheels settles on a new value.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
