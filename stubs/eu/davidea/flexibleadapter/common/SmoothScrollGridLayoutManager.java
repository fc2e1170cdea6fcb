// Replaces FlexibleAdapter's SmoothScrollGridLayoutManager, which the served flexible-adapter 5.1.0 no longer has.
package eu.davidea.flexibleadapter.common;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical GridLayoutManager whose smoothScrollToPosition glides at an even speed and stops with the
 * target row at the top; the adapter sees it through IFlexibleLayoutManager.
 */
public class SmoothScrollGridLayoutManager extends GridLayoutManager implements IFlexibleLayoutManager {
    private final Context context;

    public SmoothScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount, VERTICAL, false);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller scroller = new SmoothScrollLinearLayoutManager.TopSnappedSmoothScroller(context);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
