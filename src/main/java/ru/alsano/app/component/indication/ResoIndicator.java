/*
 * Draws page dots from two values the caller sets. Each setter requests a redraw, and onDraw lays
 * the dots out from the view's current size and padding.
 */
package ru.alsano.app.component.indication;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ru.alsano.app.R;

/**
 * Page indicator: one dot per page in a centred row, the current page's dot filled, the others
 * drawn as rings.
 */
public class ResoIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pagesCount;
    private int currentPage;

    public ResoIndicator(Context context) {
        super(context);
        configure();
    }

    public ResoIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public ResoIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        paint.setColor(getContext().getResources().getColor(R.color.dark_spring_green));
        // One density unit, so the rings are 1 dp thick on every screen.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setPagesCount(int pagesCount) {
        this.pagesCount = pagesCount;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative count draws nothing; a currentPage outside 0 to pagesCount-1 leaves
        // every dot a ring.
        if (pagesCount <= 0) return;
        // The dot diameter is half the padded height, and the centre spacing equals that height.
        // Example: 16 px tall, no padding, 3 pages, 100 px wide gives radius 4, step 16, cy 8 and
        // startX (100 - 32) / 2 = 34, so the centres are at 34, 50 and 66.
        float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 4f;
        float step = radius * 4;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float startX = (getWidth() - step * (pagesCount - 1)) / 2f;
        for (int i = 0; i < pagesCount; i++) {
            paint.setStyle(i == currentPage ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(startX + step * i, cy, radius, paint);
        }
    }
}
