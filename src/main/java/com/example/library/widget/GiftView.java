/*
 * Decodes a resource as a Movie; when that fails, loads it as a Drawable and draws it stretched to
 * the view. While playing, each draw picks a frame from the time since playback began and then
 * invalidates again, so frames keep coming for as long as the view is drawn.
 */
package com.example.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays a GIF resource in a loop once play() is called; a resource that is no GIF is drawn as it is.
 */
public class GiftView extends View {
    private Movie movie;
    private Drawable still;
    private long movieStart;
    private boolean playing;

    public GiftView(Context context) {
        super(context);
    }

    public GiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        InputStream in = getResources().openRawResource(resId);
        try {
            movie = Movie.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
        // still is set only when decoding gave no Movie, so a successful decode clears any earlier
        // drawable.
        still = movie == null ? ContextCompat.getDrawable(getContext(), resId) : null;
        // The intrinsic size changes with the resource, so layout must run again before the next
        // draw.
        requestLayout();
        invalidate();
    }

    public void play() {
        playing = true;
        // A zero start makes the next onDraw take the current time as frame zero, so each play()
        // restarts from the beginning.
        movieStart = 0;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes from the movie, else the drawable, else 0. resolveSize keeps it unless
        // the parent's spec is EXACTLY or a smaller AT_MOST.
        int w = movie != null ? movie.width() : still != null ? still.getIntrinsicWidth() : 0;
        int h = movie != null ? movie.height() : still != null ? still.getIntrinsicHeight() : 0;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            long now = SystemClock.uptimeMillis();
            if (movieStart == 0) {
                movieStart = now;
            }
            // A movie that reports zero duration would make the modulo below divide by zero, so
            // 1000 ms is used instead. Example: 2500 ms after the start with a 1000 ms duration
            // shows the frame at 500 ms.
            int duration = movie.duration() > 0 ? movie.duration() : 1000;
            movie.setTime(playing ? (int) ((now - movieStart) % duration) : 0);
            // Frames are drawn unscaled at the top-left corner, unlike the still drawable.
            movie.draw(canvas, 0, 0);
            if (playing) {
                invalidate();
            }
        } else if (still != null) {
            still.setBounds(0, 0, getWidth(), getHeight());
            still.draw(canvas);
        }
    }
}
