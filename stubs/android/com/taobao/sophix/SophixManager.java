// Plain stand-in for the Sophix hot-fix SDK's SophixManager, written from this app's calls: a
// patch query that finds no patch, so nothing is loaded.
package com.taobao.sophix;

public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
