/*
 * Caches fragments by integer position in one static map shared across the process.
 * setFragmentForPosition replaces any fragment already at that position, and getFragment returns
 * null for an empty position.
 */
package com.taldatec.newhkhshop.utils;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class FragmentUtils {
    //按位置缓存Fragment
    public static HashMap<Integer, Fragment> map = new LinkedHashMap<>();
    public static void setFragmentForPosition(Fragment fragment, int position) {
        map.put(position, fragment);
    }
    public static void RemoveFragment(int position) {
        map.remove(position);
    }
    public static Fragment getFragment(int position) {
        Fragment retFragment = map.get(position);
        if (retFragment != null) {
            return retFragment;
        } else
            return null;
    }
}
