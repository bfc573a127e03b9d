// Stand-in for the contrarywind wheelview library's OnItemSelectedListener, written from this
// app's calls: gets the index a WheelView settles on after the user moves it.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
