// Stand-in for vlayout's StaggeredGridLayoutHelper, written from this app's calls: a section whose
// items show setLane(n) to a row with the gaps the app sets. Rows line up (each row is as tall as
// its tallest item) instead of staggering.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class StaggeredGridLayoutHelper extends LayoutHelper {

    private int lanes = 1;

    public StaggeredGridLayoutHelper() {
    }

    public void setLane(int lanes) {
        this.lanes = lanes < 1 ? 1 : lanes;
    }

    public void setHGap(int hGap) {
        this.hGap = hGap;
    }

    public void setVGap(int vGap) {
        this.vGap = vGap;
    }

    @Override
    protected int getColumns() {
        return lanes;
    }
}
