package com.taldatec.newhkhshop.utils;

import android.util.Base64;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * String checks, Base64 helpers and the text of a coupon's rate.
 */
public class StringUtils {

    /**
     * Mainland mobile number: 11 digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9_%+.-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * True for null, "" and text made only of blanks.
     */
    public static boolean empty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * True when the view's text is empty or blank (EditText included).
     */
    public static boolean empty(TextView textView) {
        return textView == null || empty(textView.getText().toString());
    }

    public static boolean isPhoneNO(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * Decodes Base64 text to a UTF-8 string. Null or blank input gives "", and text that is not
     * Base64 is returned unchanged.
     */
    public static String base64ToStr(String base64) {
        if (empty(base64)) return "";
        try {
            return new String(Base64.decode(base64, Base64.DEFAULT), "UTF-8");
        } catch (IllegalArgumentException e) {
            return base64;
        } catch (UnsupportedEncodingException e) {
            return base64;
        }
    }

    /**
     * Encodes the UTF-8 bytes of str as Base64 (DEFAULT flags, so the output may contain line
     * breaks, which callers strip). Null gives "".
     */
    public static String strToBase64(String str) {
        if (str == null) return "";
        try {
            return Base64.encodeToString(str.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * A 折 coupon's rate from the number the backend sends for it, ten times the rate: 90 gives "9"
     * and 75 gives "7.5".
     */
    public static String discountRate(Object tenTimes) {
        return new BigDecimal(String.valueOf(tenTimes)).movePointLeft(1).stripTrailingZeros().toPlainString();
    }
}
