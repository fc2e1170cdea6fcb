// Replaces SpinKit's Sprite (com.github.ybq:Android-SpinKit, not served by any registry): an endlessly animated, single-colour drawable.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Base of the spinner styles. It runs one looping animation (a fraction from 0 to 1 each cycle) while
 * started, as a ProgressBar does with its indeterminate drawable, and lets the style draw each frame.
 */
public abstract class Sprite extends Drawable implements Animatable {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private int alpha = 255;

    protected Sprite(long durationMs) {
        paint.setStyle(Paint.Style.FILL);
        animator.setDuration(durationMs);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> invalidateSelf());
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /** Draws one frame; fraction is the position in the current cycle, from 0 to 1. */
    protected abstract void drawFrame(Canvas canvas, float fraction);

    @Override
    public void draw(Canvas canvas) {
        paint.setAlpha(alpha);
        // Before the first start the animator has no value yet: the first frame is drawn.
        Object fraction = animator.getAnimatedValue();
        drawFrame(canvas, fraction instanceof Float ? (Float) fraction : 0f);
    }

    @Override
    public void start() {
        if (!animator.isStarted()) animator.start();
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (visible) start(); else stop();
        return changed;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Scale of a part whose pulse is shifted by delay (0..1 of a cycle): 0 at the ends of its pulse, 1 in the middle. */
    protected static float pulse(float fraction, float delay) {
        float f = (fraction - delay + 1f) % 1f;
        return f < 0.5f ? f * 2f : (1f - f) * 2f;
    }
}
