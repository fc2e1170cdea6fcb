// Replaces FlexibleAdapter's SmoothScrollLinearLayoutManager, which the served flexible-adapter 5.1.0 no longer has.
package eu.davidea.flexibleadapter.common;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager whose smoothScrollToPosition glides at an even speed and stops with
 * the target item at the top; the adapter sees it through IFlexibleLayoutManager.
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager implements IFlexibleLayoutManager {
    private final Context context;

    public SmoothScrollLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
        this.context = context;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller = new TopSnappedSmoothScroller(context);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    /** Scrolls 100 dp in about 100 ms and lines the target up with the start of the list. */
    static class TopSnappedSmoothScroller extends LinearSmoothScroller {
        TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 100f / (100f * displayMetrics.density);
        }
    }
}
