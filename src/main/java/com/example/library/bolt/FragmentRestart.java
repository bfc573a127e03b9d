/*
 * Declares a single no-argument callback, onRestart, for implementers to define.
 */
package com.example.library.bolt;

public interface FragmentRestart {
    void onRestart();
}
