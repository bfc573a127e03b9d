// Stand-in for vlayout's LayoutHelper, written from this app's calls: the base of the section
// helpers, holding the item count, margins, paddings, background colour and aspect ratio the app
// sets. The VirtualLayoutManager/DelegateAdapter pair reads them to place each section's items
// (columns, gaps, margins and paddings) and to paint its background.
package com.alibaba.android.vlayout;

import android.graphics.Rect;

public abstract class LayoutHelper {

    protected int itemCount;
    protected int marginLeft, marginTop, marginRight, marginBottom;
    protected int paddingLeft, paddingTop, paddingRight, paddingBottom;
    protected int bgColor;
    protected float aspectRatio;
    /** Horizontal gap between columns and vertical gap between rows. */
    protected int hGap, vGap;

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /** Width to height ratio of each item; 0 (what the app passes) leaves heights to the items. */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** Items per row. */
    protected int getColumns() {
        return 1;
    }

    /** Whether the items of an incomplete last row share that row's whole width. */
    protected boolean isAutoExpand() {
        return false;
    }

    /** Items in the row holding item {@code index} of {@code count}. */
    int columnsInRow(int index, int count) {
        int columns = getColumns();
        int lastRowStart = count / columns * columns;
        if (isAutoExpand() && index >= lastRowStart && count > lastRowStart) {
            return count - lastRowStart;
        }
        return columns;
    }

    /**
     * Offsets of item {@code index} of {@code count} inside its row cell, so that the items of a
     * row get equal widths between the section's margins and paddings, with the gaps between.
     */
    void getItemOffsets(Rect out, int index, int count) {
        int columns = getColumns();
        int inRow = columnsInRow(index, count);
        int column = index % columns;
        int row = index / columns;
        int lastRow = (count - 1) / columns;
        int start = marginLeft + paddingLeft;
        int extra = start + marginRight + paddingRight + (inRow - 1) * hGap;
        out.left = start + column * (hGap - extra / inRow);
        out.right = extra / inRow - out.left;
        out.top = row == 0 ? marginTop + paddingTop : vGap;
        out.bottom = row == lastRow ? paddingBottom + marginBottom : 0;
    }
}
