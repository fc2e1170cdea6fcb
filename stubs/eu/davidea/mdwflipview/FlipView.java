// Replaces FlipView of the mdwflipview fork of eu.davidea FlipView (no registry serves this package): a two-sided icon that flips over.
package eu.davidea.mdwflipview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A square icon, a chevron pointing down on its front side; flip(true) turns it over (a half turn about
 * its horizontal axis) so the rear, pointing up, shows, and flip(false) turns it back.
 */
public class FlipView extends View {
    private static final long FLIP_DURATION_MS = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path chevron = new Path();
    private boolean flipped;

    public FlipView(Context context) {
        this(context, null);
    }

    public FlipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF757575);
    }

    public boolean isFlipped() {
        return flipped;
    }

    /** Shows the rear side when showRear is true, the front otherwise; nothing happens if that side already shows. */
    public void flip(boolean showRear) {
        if (flipped == showRear) return;
        flipped = showRear;
        animate().rotationX(showRear ? 180f : 0f).setDuration(FLIP_DURATION_MS).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float s = Math.min(w, h) / 4f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        chevron.reset();
        chevron.moveTo(cx - s, cy - s / 2f);
        chevron.lineTo(cx, cy + s / 2f);
        chevron.lineTo(cx + s, cy - s / 2f);
        canvas.drawPath(chevron, paint);
    }
}
