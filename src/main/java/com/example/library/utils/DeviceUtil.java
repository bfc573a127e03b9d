package com.example.library.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taldatec.newhkhshop.utils.ToolsUtils;

/**
 * Network state checks used before a request is sent.
 */
public class DeviceUtil {

    public static boolean getNetState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows a toast when there is no network.
     */
    public static boolean checkNetAndShowToast(Context context) {
        if (getNetState(context)) {
            return true;
        }
        ToolsUtils.showToast(context, "网络不可用，请检查您的网络连接");
        return false;
    }
}
