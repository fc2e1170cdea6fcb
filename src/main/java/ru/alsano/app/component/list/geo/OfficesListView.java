/*
 * Shows offices as a flat list in which each row has an open or closed status, name, address and
 * an optional distance, and switches to the stub when the list is empty. The view's setData wraps
 * each ResoAgency in an OfficeItem and hands the items to OfficesAdapter. The adapter listens to
 * its own item clicks and passes the tapped office to the Callback, if one is set.
 */
package ru.alsano.app.component.list.geo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.data.dto.ResoAgency;
import ru.alsano.app.databinding.ListitemOfficesItemBinding;
import ru.alsano.app.util.FormattingUtil;

public class OfficesListView extends RecyclerViewWithStub {

    /**
     * One row per office, with the ResoAgency kept as the row's data and returned on click.
     */
    public static class OfficeItem extends AbstractFlexibleItem<OfficeItem.ViewHolder> {

        private final ResoAgency source;

        public OfficeItem(ResoAgency source) {
            this.source = source;
            configure();
        }

        public ResoAgency getSource() {
            return source;
        }

        private void configure() {

        }

        /**
         * Two rows are equal when their offices have the same id, so the adapter can match old and
         * new rows when updateDataSet replaces the list.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof OfficeItem) {
                OfficeItem inItem = (OfficeItem) o;
                return this.source.getId() == inItem.source.getId();
            }
            return false;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override

        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position,
                                   List payloads) {
            // The status text and its color both come from isOpen(), so an open office reads open
            // in green and a closed one reads closed in orange.
            holder.binding.status.setText(findStatusTextRes());
            holder.binding.status.setTextColor(holder.binding.status.getContext().getResources().getColor(findStatusTextColorRes()));
            holder.binding.name.setText(source.getName());
            holder.binding.address.setText(source.getAddress());
            // Only a positive distance is shown. A zero or negative value clears the field, which
            // also wipes text left over when a recycled holder previously showed another office.
            if(source.getDistance()>0)
                holder.binding.distance.setText(FormattingUtil.formatDistance(source.getDistance()));
            else
                holder.binding.distance.setText("");
        }

        /**
         * Picks the status string resource from the office's open flag.
         */
        private int findStatusTextRes() {
            return source.isOpen() ? R.string.office_status_open : R.string.office_status_closed;
        }

        private int findStatusTextColorRes() {
            return source.isOpen() ? R.color.dark_spring_green : R.color.sunset_orange;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_offices_item;
        }

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemOfficesItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemOfficesItemBinding.bind(view);
            }
        }
    }

    /**
     * Flat adapter of OfficeItem rows that listens to its own clicks and hands them to an optional
     * Callback.
     */
    public static class OfficesAdapter extends FlexibleAdapter<OfficeItem>
            implements FlexibleAdapter.OnItemClickListener {

        private Callback callback;

        public interface Callback {
            void onOfficeSelected(ResoAgency office);
        }

        public OfficesAdapter() {
            super(new ArrayList<>());
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Wraps each office in a row in the list's order and replaces the whole data set in one
         * call; an empty list clears it.
         */
        public void setData(List<ResoAgency> offices) {
            List<OfficeItem> convertedItems = new ArrayList<>();
            for (ResoAgency src : offices)
                convertedItems.add(new OfficeItem(src));

            updateDataSet(convertedItems);
        }

        /**
         * Every position holds an OfficeItem, so no type check is needed. The tap is reported as
         * handled even when no Callback is set.
         */
        @Override
        public boolean onItemClick(final View view, final int position) {
            if (callback != null)
                callback.onOfficeSelected(getItem(position).getSource());
            return true;
        }
    }

    /**
     * Created in the field initializer, which runs before the constructor body, so configure()
     * always has an adapter to attach.
     */
    protected OfficesAdapter adapter = new OfficesAdapter();

    public OfficesListView(Context context) {
        super(context);
        configure();
    }

    public OfficesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public OfficesListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure();
    }

    /**
     * Shared by all constructors: a vertical linear layout and the single adapter instance.
     */
    private void configure() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setCallback(OfficesAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    /**
     * The data list must be non-null; the adapter is updated first, then the stub is shown for an
     * empty list and hidden otherwise.
     */
    public void setData(List<ResoAgency> data) {
        adapter.setData(data);
        if (data.size() == 0) {
            showStub();
        } else {
            hideStub();
        }
    }
}
