/*
 * Shows schedule rows in a FlexibleAdapter, either flat or as expandable groups. buildItems
 * decides the shape: a single top row with menuFlat set lists only its children, otherwise each
 * top row becomes a MenuItemExpandable header holding its children as sub-items. Clicks pass
 * through onItemClick to an optional OnScheduleSelectListener taken from the listeners object.
 * setSelected tracks one highlighted GroupTime item and redraws both the old and new one. Item
 * binding reads the grid span index, so the adapter must be attached to a
 * SmoothScrollGridLayoutManager.
 */
package ru.alsano.app.component.list.medswiss;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.Payload;
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.mdwflipview.FlipView;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.data.dto.medswiss.MedSwissSchedule.ScheduleRow;

public class ScheduleAdapter extends FlexibleAdapter<ScheduleAdapter.ScheduleItem>
        implements FlexibleAdapter.OnItemClickListener {

    /**
     * The single highlighted item, compared by reference in ScheduleItem.bindViewHolder; null
     * means nothing is highlighted.
     */
    ScheduleItem selectedItem = null;

    private static List<ScheduleItem> buildItems(List<ScheduleRow> items, boolean menuFlat) {
        List<ScheduleItem> fItems = new ArrayList<>();
        // Flat mode applies only with exactly one top row; for example, one row with children c1
        // and c2 gives two plain items and no header. With two or more top rows, menuFlat is
        // ignored and headers are built. Only one child level is added on either path.
        if (items.size() == 1 && menuFlat) {
            for (ScheduleRow row : items.get(0).getChilds()) {
                fItems.add(new ScheduleItem(row));
            }
        } else {
            for (ScheduleRow row : items) {
                MenuItemExpandable item = new MenuItemExpandable(row);
                fItems.add(item);
                for (ScheduleRow cRow : row.getChilds()) {
                    item.subItems.add(new ScheduleItem(cRow));
                }
            }
        }
        return fItems;
    }

    /**
     * The listeners object goes to FlexibleAdapter and is also kept as the select listener when it
     * implements OnScheduleSelectListener; any other object leaves that listener null.
     */
    public ScheduleAdapter(List<ScheduleRow> items, boolean menuFlat, Object listeners) {
        super(buildItems(items, menuFlat), listeners, true);
        addListener(this);
        if (listeners instanceof OnScheduleSelectListener) {
            onScheduleSelectListener = (OnScheduleSelectListener)listeners;
        }
    }

    /**
     * Registers this adapter as its own click listener once more.
     */
    public void setListeners() {
        addListener(this);
    }

    @Override
    public boolean onItemClick(View view, int position) {
        ScheduleItem item = getItem(position);
        boolean result = false;
        if (item != null && item.row != null) {
            if (onScheduleSelectListener == null || onScheduleSelectListener.onScheduleSelect(item, item.row, position)) {
                result = true;
            }
        }
        return result;
    }

    private OnScheduleSelectListener onScheduleSelectListener;

    public interface OnScheduleSelectListener {
        boolean onScheduleSelect(ScheduleItem item, ScheduleRow row, int position);
    }

    /**
     * Only GroupTime rows can be highlighted, so null or any other row type leaves the selection
     * unchanged. The previous item is redrawn first to clear its highlight, then the new one;
     * picking the same item again redraws it twice.
     */
    public void setSelected(ScheduleItem item) {
        if (item != null && item.row.getRowType() == ScheduleRow.RowType.GroupTime) {
            ScheduleItem prevItem = selectedItem;
            selectedItem = item;
            if (prevItem != null) updateItem(prevItem);
            updateItem(selectedItem);
        }
    }

    /**
     * Header item that owns its child items; expansion state is kept per item, and the expansion
     * level is the row's own level.
     */
    public static class MenuItemExpandable extends ScheduleItem
            implements IExpandable<ScheduleViewHolder, ScheduleItem>,
            IHeader<ScheduleViewHolder> {

        private boolean expanded = false;
        /**
         * Filled by buildItems after construction and returned directly by getSubItems, so later
         * additions are visible to the adapter.
         */
        private final List<ScheduleItem> subItems = new ArrayList<>();

        public MenuItemExpandable(ScheduleRow row) {
            super(row);
        }

        @Override
        public boolean isExpanded() {
            return expanded;
        }

        @Override
        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public int getExpansionLevel() {
            return row.getLevel();
        }

        @Override
        public List<ScheduleItem> getSubItems() {
            return subItems;
        }

        @Override
        public ScheduleViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            // Header holders pass isHeader as true, which also marks them as not recyclable.
            return new ScheduleViewHolder(view, adapter, true);
        }

        @Override
        public boolean equals(Object o) {
            // Uses the same id rule as ScheduleItem, so a header and a plain item with the same
            // row id compare equal; hashCode is inherited.
            return o instanceof ScheduleItem && row.getId() == ((ScheduleItem)o).row.getId();
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ScheduleViewHolder holder, int position, List payloads) {
            // Draws through the expanded overload, which turns the icon to match the adapter's
            // expansion state at this position.
            holder.bind(row, adapter.isExpanded(position));
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_medswiss_schedule_header;
        }
    }

    public static class ScheduleItem extends AbstractFlexibleItem<ScheduleViewHolder> {

        protected ScheduleRow row;

        public ScheduleItem(ScheduleRow row) {
            this.row = row;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ScheduleItem && row.getId() == ((ScheduleItem)o).row.getId();
        }

        @Override
        public int hashCode() {
            // Narrows the long id to int; equal ids still share a hash.
            return (int)row.getId();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_medswiss_schedule;
        }

        @Override
        public ScheduleViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ScheduleViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ScheduleViewHolder holder, int position, List payloads) {
            // The cast requires the adapter's layout manager to be a
            // SmoothScrollGridLayoutManager. The span index for a span count of 4 is passed on as
            // level, so columns 0 to 2 show the line and column 3 hides it.
            SmoothScrollGridLayoutManager glm = (SmoothScrollGridLayoutManager)adapter.getFlexibleLayoutManager();
            holder.bind(row, glm.getSpanSizeLookup().getSpanIndex(position, 4),
                    ((ScheduleAdapter)adapter).selectedItem == this);
        }
    }

    static class ScheduleViewHolder extends ExpandableViewHolder {

        FrameLayout root;
        FlipView viewImage;
        TextView viewText;
        View viewLine;

        ScheduleViewHolder(View view, FlexibleAdapter adapter, boolean isHeader) {
            super(view, adapter, isHeader);
            // Header holders are never recycled, so a header view is not reused for another row.
            setIsRecyclable(false);
            configure(view);
        }

        ScheduleViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, false);
            configure(view);
        }

        /**
         * Each view may be absent from the inflated layout, and every bind step checks for null
         * before touching it.
         */
        private void configure(View view) {
            viewText = view.findViewById(R.id.text);

            viewLine = view.findViewById(R.id.scheduleLine);

            viewImage = view.findViewById(R.id.icon);

            root = view.findViewById(R.id.root);
        }

        void bind(ScheduleRow row, int level, boolean selected) {
            if (viewText != null) viewText.setText(row.toString());
            // A level below 3 shows the line; headers pass 0, so they always show it when present.
            if (viewLine != null) viewLine.setVisibility(level < 3 ? View.VISIBLE : View.GONE);
            if (root != null) {
                // Selection colours apply only when the root view exists, and the text colour
                // changes only together with the background.
                root.setBackgroundColor(selected ? -0xbb891b : 0);
                if (viewText != null) {
                    viewText.setTextColor(selected ? -1 : -0x1000000);
                }
            }
        }

        /**
         * Headers are never drawn as selected. The icon flips only when its state differs from
         * expanded, which avoids a needless flip.
         */
        void bind(ScheduleRow row, boolean expanded) {
            bind(row, 0, false);
            if (viewImage != null && viewImage.isFlipped() != expanded) {
                viewImage.flip(expanded);
            }
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            getItemViewType();
        }

        /**
         * A long click never collapses this row.
         */
        @Override
        protected boolean isViewCollapsibleOnLongClick() {
            return false;
        }

        /**
         * Plain schedule rows expand without further steps. For headers, every currently expanded
         * position first gets a change notice with the COLLAPSED payload; then this one expands
         * and its icon flips open.
         */
        @Override
        protected void expandView(int position) {
            if (getItemViewType() == R.layout.listitem_medswiss_schedule) {
                super.expandView(position);
                return;
            }
            for (Object pos : mAdapter.getExpandedPositions()) {
                mAdapter.notifyItemChanged((Integer) pos, Payload.COLLAPSED);
            }
            super.expandView(position);
            if (viewImage != null) viewImage.flip(true);
        }

        @Override
        protected void collapseView(int position) {
            // The icon flips closed after the base collapse has run.
            super.collapseView(position);
            if (viewImage != null) viewImage.flip(false);
        }
    }

}
