/*
 * Stateless static helpers: short toasts, dp-to-px rounding, screen size from display metrics, a
 * presence check that treats the text "null" as absent, re-reading of mis-decoded text, and MD5 as
 * hex. getMD5Str builds on md5, and the other methods stand alone.
 */
package com.taldatec.newhkhshop.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers: toasts, sizes, string checks and MD5.
 */
public class ToolsUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * False for null, "" and the text "null".
     */
    public static boolean isNotNull(String str) {
        // The text is trimmed before both checks, so "   " and " null " also count as absent.
        return str != null && str.trim().length() > 0 && !"null".equals(str.trim());
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Reads a reply that came in as ISO-8859-1 text again as UTF-8.
     */
    public static String StringEncoding(String str) {
        if (str == null) {
            return null;
        }
        // ISO-8859-1 maps each char from 0 to 255 back to the same single byte, so getBytes
        // recovers the original bytes, which are then decoded as UTF-8. Chars above 255 cannot be
        // mapped and become '?'.
        return new String(str.getBytes(Charset.forName("ISO-8859-1")), Charset.forName("UTF-8")).trim();
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff makes the byte unsigned, so %02x always writes two digits:
                // byte -1 becomes "ff" and byte 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this empty result is not expected in
            // practice.
            return "";
        }
    }

    /**
     * Upper-case hex MD5, the form request signatures use.
     */
    public static String getMD5Str(String str) {
        // Only the hex letters a to f change case.
        return md5(str).toUpperCase();
    }
}
