/*
 * Swaps two views: the first leaves the layout at once, and the second becomes visible and, if it
 * is already attached and measured, is uncovered by a circle growing from its centre.
 */
package ru.alsano.app.util.robotools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewAnimationUtils;

public class RTAnimationUtil {
    private static final long REVEAL_DURATION_MS = 300;

    /**
     * Replaces one form with another: the old view is hidden at once and the new one grows out of
     * its centre in a circular reveal. Before the new view is laid out it is simply shown.
     */
    public static void revealView(View hide, final View show) {
        hide.setVisibility(View.GONE);
        show.setVisibility(View.VISIBLE);
        if (!show.isAttachedToWindow() || show.getWidth() == 0 || show.getHeight() == 0) {
            return;
        }
        int cx = show.getWidth() / 2;
        int cy = show.getHeight() / 2;
        // The end radius is the half-diagonal, so the circle just reaches the corners; a 400 by
        // 300 view gives cx 200, cy 150 and radius 250.
        float radius = (float) Math.hypot(cx, cy);
        Animator reveal = ViewAnimationUtils.createCircularReveal(show, cx, cy, 0, radius);
        reveal.setDuration(REVEAL_DURATION_MS);
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                show.setVisibility(View.VISIBLE);
            }
        });
        reveal.start();
    }
}
