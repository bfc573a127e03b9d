// Stand-in for vlayout's FloatLayoutHelper, written from this app's calls: keeps the align type
// and default location the app sets. Its section is laid out in the list's flow as a full-width
// row; it does not float over the list.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class FloatLayoutHelper extends LayoutHelper {

    private int alignType;
    private int defaultX;
    private int defaultY;

    public FloatLayoutHelper() {
    }

    public void setAlignType(int alignType) {
        this.alignType = alignType;
    }

    public void setDefaultLocation(int x, int y) {
        this.defaultX = x;
        this.defaultY = y;
    }
}
