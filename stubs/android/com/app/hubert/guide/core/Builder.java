// Stand-in for the NewbieGuide library's Builder, written from this app's calls: collects a
// labelled guide's pages and shows them one at a time over the activity (dimmed, with the page's
// spots left clear and its layout on top); a tap moves to the next page and after the last one
// the guide is removed. A label is shown once: the record is kept in SharedPreferences.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final List<GuidePage> guidePages = new ArrayList<>();
    private String label;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public void show() {
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (label != null && sp.getInt(label, 0) >= 1) {
            return;
        }
        if (guidePages.isEmpty()) {
            return;
        }
        if (label != null) {
            sp.edit().putInt(label, sp.getInt(label, 0) + 1).apply();
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final GuideLayout layout = new GuideLayout(activity);
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.showPage(0);
    }

    /** The dimmed layer of one page: clear spots, the page layout, a tap for the next page. */
    private class GuideLayout extends FrameLayout {

        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int index;

        GuideLayout(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index + 1 < guidePages.size()) {
                        showPage(index + 1);
                    } else if (getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(GuideLayout.this);
                    }
                }
            });
        }

        void showPage(int index) {
            this.index = index;
            removeAllViews();
            GuidePage page = guidePages.get(index);
            if (page.getLayoutResId() != 0) {
                LayoutInflater.from(getContext()).inflate(page.getLayoutResId(), this, true);
            }
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xB2000000);
            int[] origin = new int[2];
            getLocationInWindow(origin);
            for (HighLight highLight : guidePages.get(index).getHighLights()) {
                RectF rect = new RectF(highLight.getRectF());
                rect.offset(-origin[0], -origin[1]);
                canvas.drawOval(rect, clearPaint);
            }
        }
    }
}
