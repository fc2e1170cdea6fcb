/*
 * Shows car service stations as a flat list with name, address and status, and switches to the
 * stub when the list is empty. The view's setData wraps each CarServiceStation in a
 * ServiceStationItem and passes the rows to ServiceStationAdapter. A tap on a row reaches the
 * adapter's own click listener, which forwards the station to the Callback when one is set.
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
import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.databinding.ListitemServicestationItemBinding;

public class ServiceStationsListView extends RecyclerViewWithStub {

    /**
     * One row per service station, keeping the CarServiceStation it was built from for binding and
     * for click reporting.
     */
    public static class ServiceStationItem extends AbstractFlexibleItem<ServiceStationItem.ViewHolder> {

        private final CarServiceStation source;

        public ServiceStationItem(CarServiceStation source) {
            this.source = source;
            configure();
        }

        public CarServiceStation getSource() {
            return source;
        }

        private void configure() {

        }

        /**
         * Rows are equal when their stations share an id, which lets updateDataSet match rows
         * across data changes.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof ServiceStationItem) {
                ServiceStationItem inItem = (ServiceStationItem) o;
                return this.source.getId() == inItem.source.getId();
            }
            return false;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            // The status label and color come from the helpers below, which do not look at the
            // station, so every row shows the same open text in green.
            holder.binding.status.setText(findStatusTextRes());
            holder.binding.status.setTextColor(holder.binding.status.getContext().getResources().getColor(findStatusTextColorRes()));
            holder.binding.name.setText(source.getName());
            holder.binding.address.setText(source.getAddress());
        }

        /**
         * Always returns the office open string, whatever the station's data.
         */
        private int findStatusTextRes() {
            return R.string.office_status_open;
        }

        private int findStatusTextColorRes() {
            return R.color.dark_spring_green;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_servicestation_item;
        }

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemServicestationItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemServicestationItemBinding.bind(view);
            }
        }
    }

    /**
     * Flat adapter of ServiceStationItem rows that routes its own item clicks to an optional
     * Callback.
     */
    public static class ServiceStationAdapter extends FlexibleAdapter<ServiceStationItem>
            implements FlexibleAdapter.OnItemClickListener {

        private Callback callback;

        public interface Callback {
            void onStationSelected(CarServiceStation station);
        }

        public ServiceStationAdapter() {
            super(new ArrayList<>());
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Converts stations to rows one for one in the given order and replaces the adapter's
         * contents in a single update.
         */
        public void setData(List<CarServiceStation> stations) {
            List<ServiceStationItem> convertedItems = new ArrayList<>();
            for (CarServiceStation src : stations)
                convertedItems.add(new ServiceStationItem(src));

            updateDataSet(convertedItems);
        }

        /**
         * Every position is a ServiceStationItem, so the station is read directly; the tap counts
         * as handled even with no Callback set.
         */
        @Override
        public boolean onItemClick(final View view, final int position) {
            if (callback != null)
                callback.onStationSelected(getItem(position).getSource());
            return true;
        }
    }

    /**
     * Initialized before the constructor body runs, so configure() can attach it in any of the
     * three constructors.
     */
    protected ServiceStationAdapter adapter = new ServiceStationAdapter();

    public ServiceStationsListView(Context context) {
        super(context);
        configure();
    }

    public ServiceStationsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public ServiceStationsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure();
    }

    private void configure() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setCallback(ServiceStationAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    /**
     * Requires a non-null list; the adapter gets the new rows first, then the stub is shown for
     * zero stations and hidden otherwise.
     */
    public void setData(List<CarServiceStation> data) {
        adapter.setData(data);
        if (data.size() == 0) {
            showStub();
        } else {
            hideStub();
        }
    }
}
