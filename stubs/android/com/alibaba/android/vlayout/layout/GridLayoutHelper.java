// Stand-in for vlayout's GridLayoutHelper, written from this app's calls: a section whose items
// show spanCount to a row, with the gaps the app sets; with auto-expand the items of an incomplete
// last row share its width.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {

    private final int spanCount;
    private boolean autoExpand = true;

    public GridLayoutHelper(int spanCount) {
        this.spanCount = spanCount < 1 ? 1 : spanCount;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public void setGap(int gap) {
        this.hGap = gap;
        this.vGap = gap;
    }

    public void setHGap(int hGap) {
        this.hGap = hGap;
    }

    public void setVGap(int vGap) {
        this.vGap = vGap;
    }

    @Override
    protected int getColumns() {
        return spanCount;
    }

    @Override
    protected boolean isAutoExpand() {
        return autoExpand;
    }
}
