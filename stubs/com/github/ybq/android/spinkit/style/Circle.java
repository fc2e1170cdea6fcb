// Replaces SpinKit's Circle style (com.github.ybq:Android-SpinKit, not served by any registry): twelve dots pulsing round a circle.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

/** Twelve dots on a ring inside the bounds; each grows and fades in turn, so the pulse runs round the ring. */
public class Circle extends Sprite {
    private static final int DOTS = 12;

    public Circle() {
        super(1200);
    }

    @Override
    protected void drawFrame(Canvas canvas, float fraction) {
        Rect b = getBounds();
        float radius = Math.min(b.width(), b.height()) / 2f;
        float dotRadius = radius / 6f;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            float cx = b.centerX() + (float) Math.sin(angle) * (radius - dotRadius);
            float cy = b.centerY() - (float) Math.cos(angle) * (radius - dotRadius);
            float scale = pulse(fraction, (float) i / DOTS);
            canvas.drawCircle(cx, cy, dotRadius * scale, paint);
        }
    }
}
