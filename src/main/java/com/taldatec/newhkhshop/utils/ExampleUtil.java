package com.taldatec.newhkhshop.utils;

import java.util.regex.Pattern;

/**
 * Checks for push tags and aliases.
 */
public class ExampleUtil {

    /**
     * Letters, digits, Chinese characters and _!@#$&*+=.| only.
     */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * True for null, "" and blank text.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isValidTagAndAlias(String s) {
        return s != null && TAG_ALIAS.matcher(s).matches();
    }
}
