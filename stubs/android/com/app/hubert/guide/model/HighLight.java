// Stand-in for the NewbieGuide library's HighLight, written from this app's calls: one clear spot
// of a guide page, either a rectangle given in window coordinates or a view's bounds, and its
// shape (the app uses OVAL).
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {

    public enum Shape {
        OVAL
    }

    private final RectF rectF;
    private final View view;
    private final Shape shape;

    HighLight(RectF rectF, View view, Shape shape) {
        this.rectF = rectF;
        this.view = view;
        this.shape = shape;
    }

    /** The spot in window coordinates. */
    public RectF getRectF() {
        if (rectF != null) {
            return rectF;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public Shape getShape() {
        return shape;
    }
}
