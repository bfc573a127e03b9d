/*
 * Keeps an edit to a text field only if the whole text it would produce parses as an int between
 * the two bounds, given in either order; otherwise the edit is dropped, including one that empties
 * the field.
 */
package com.taldatec.newhkhshop.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

public class NumberFilter implements InputFilter {
    private int min;
    private int max;

    public NumberFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Bounds that are not int strings throw NumberFormatException here.
     */
    public NumberFilter(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    /**
     * source:新输入的字符串
     * start:新输入的字符串起始下标，一般为0
     * end：新输入的字符串终点下标（不含），一般为source长度
     * dest：输入之前文本框内容
     * dstart：被替换内容的起始坐标
     * dend：被替换内容的终点坐标（不含）
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        try {
            // The text after the edit, e.g. dest "12" with dstart = dend = 2 and source "3" gives
            // "123".
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            int p = Integer.parseInt(result);
            if (isInRange(min, max, p))
                return null;
        } catch (NumberFormatException e) {
            Log.d("NumberFilter", e.getMessage());
        }

        // Returning "" drops the typed input, so the field keeps dest.
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // With a = 10 and b = 1, c must lie in 1..10.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

}
