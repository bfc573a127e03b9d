// Stand-in for vlayout's LinearLayoutHelper, written from this app's calls: a section of
// full-width items, one under the other, with setDividerHeight as the space between them.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {

    public LinearLayoutHelper() {
    }

    public void setDividerHeight(int dividerHeight) {
        this.vGap = dividerHeight;
    }
}
