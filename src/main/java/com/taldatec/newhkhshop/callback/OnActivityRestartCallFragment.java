package com.taldatec.newhkhshop.callback;

import android.os.Bundle;

/**
 * Lets the host activity tell a page fragment that it was restarted.
 */
public interface OnActivityRestartCallFragment {
    void onRestart(Bundle bundle);
}
