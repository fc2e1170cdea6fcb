/*
 * Shows car checkup stations as a list grouped by region, and switches to the stub when there are
 * none. The view's setData passes the stations to the nested adapter. The adapter builds one
 * collapsible RegionHeaderItem per distinct region id, places a CheckupStationItem under it for
 * each station, and replaces its data set with the headers. Tapping a header expands or collapses
 * it. Tapping a station row goes through the adapter's own click listener to the Callback given to
 * setCallback, and that Callback must be set before any station row is tapped.
 */
package ru.alsano.app.component.list.geo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.ExpandableViewHolder;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.alsano.app.R;
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.databinding.ListitemCheckupStationHeaderItemBinding;
import ru.alsano.app.databinding.ListitemCheckupStationItemBinding;

public class CheckupStationListView extends RecyclerViewWithStub {

    /**
     * Field initializers run right after the super constructor returns, so the adapter already
     * exists when configure() attaches it in every constructor.
     */
    protected CheckupStationAdapter adapter = new CheckupStationAdapter();

    public CheckupStationListView(Context context) {
        super(context);
        configure();
    }

    public CheckupStationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public CheckupStationListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure();
    }

    /**
     * Shared by all three constructors so the view works whether it is built in code or inflated
     * from XML; the adapter is attached here once and later only fed new data.
     */
    private void configure() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    /**
     * The data list must not be null because its size is read; an empty list still clears the
     * adapter before the stub is shown.
     */
    public void setData(List<CarCheckupStation> data) {
        adapter.setData(data);
        if (data.size() == 0) {
            showStub();
        } else {
            hideStub();
        }
    }

    public void setCallback(CheckupStationAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    /**
     * Holds RegionHeaderItem objects at the top level; the station rows live as sub items of those
     * headers, so adapter positions mix both kinds.
     */
    public static class CheckupStationAdapter extends FlexibleAdapter<RegionHeaderItem> implements FlexibleAdapter.OnItemClickListener {

        Callback callback;
        public interface Callback {
            void onStationSelected(CarCheckupStation station);
        }

        /**
         * Starts with an empty list, shows headers from the start, collapses any other open region
         * when one is expanded, scrolls to the expanded one, and animates in both scroll
         * directions.
         */
        public CheckupStationAdapter() {
            super(new ArrayList<RegionHeaderItem>());
            setDisplayHeadersAtStartUp(true)
                    .setAutoCollapseOnExpand(true)
                    .setAutoScrollOnExpand(true).setAnimationOnForwardScrolling(true)
                    .setAnimationOnReverseScrolling(true);

            // Registers itself as the item click listener, which is how taps reach onItemClick
            // below.
            addListener(this);

        }

        public Callback getCallback() {
            return callback;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Groups stations by region id while keeping the order in which each region first appears.
         * For example, stations A (region 5), B (region 7) and C (region 5) give two headers:
         * region 5 holding A and C, then region 7 holding B.
         */
        public void setData(List<CarCheckupStation> data) {
            Map<Long, RegionHeaderItem> regionsMap = new ArrayMap<>();
            List<RegionHeaderItem> dataSet = new ArrayList<>();

            for (CarCheckupStation station : data) {

                // Only the first station seen for a region creates its header; that station's
                // region name becomes the header title.
                if (!regionsMap.containsKey(station.getRegionId())) {
                    RegionHeaderItem regionHeaderItem = new RegionHeaderItem(station.getRegionId(), station.getRegion());
                    regionsMap.put(station.getRegionId(), regionHeaderItem);
                    dataSet.add(regionHeaderItem);
                }

                RegionHeaderItem regionHeaderItem = regionsMap.get(station.getRegionId());

                regionHeaderItem.addSubItem(new CheckupStationItem(regionHeaderItem, station));
                // Every header is marked collapsed, so after each setData the list shows region
                // titles only.
                regionHeaderItem.setExpanded(false);
            }

            // Only the headers are passed; their sub items travel with them and appear when a
            // header is expanded.
            updateDataSet(dataSet);
        }


        /**
         * Positions can point at headers or station rows, so only station rows are reported;
         * header taps return false and are left to the expand and collapse handling.
         */
        @Override
        public boolean onItemClick(final View view, final int position) {
            IFlexible item = getItem(position);
            if (item instanceof CheckupStationItem) {
                callback.onStationSelected(((CheckupStationItem) item).getSource());
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Header row for one region, identified by its numeric id and titled with the region name.
     */
    public static class RegionHeaderItem extends
            AbstractExpandableHeaderItem<RegionHeaderItem.ViewHolder, CheckupStationItem> {


        public static class ViewHolder extends ExpandableViewHolder {

            ListitemCheckupStationHeaderItemBinding binding;


            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemCheckupStationHeaderItemBinding.bind(view);
            }

            /**
             * Returning true makes a tap anywhere on the header row toggle expansion.
             */
            @Override
            protected boolean isViewExpandableOnClick() {
                return true;
            }
        }

        private final long id;
        private final String name;

        public RegionHeaderItem(long id, String name) {
            this.id = id;
            this.name = name;
        }


        /**
         * Keeps the low 32 bits of the id (id 5 gives 5), which is enough to stay consistent with
         * equals, since equal ids always hash alike.
         */
        @Override
        public int hashCode() {
            return (int) id;
        }

        /**
         * Two headers are equal when their region ids match, whatever their names.
         */
        @Override
        public boolean equals(Object o) {

            if (o instanceof RegionHeaderItem) {
                RegionHeaderItem inItem = (RegionHeaderItem) o;
                return this.id == inItem.id;
            }
            return false;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        /**
         * Only the region name is bound; the header layout's title view is reused for it.
         */
        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            holder.binding.faqTitle.setText(name);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_checkup_station_header_item;
        }
    }

    /**
     * Row for a single station, linked to its region header so the adapter can show it as one of
     * that header's sub items.
     */
    public static class CheckupStationItem extends AbstractSectionableItem<CheckupStationItem.ViewHolder, RegionHeaderItem> {

        public CarCheckupStation source;

        public CheckupStationItem(RegionHeaderItem header, CarCheckupStation station) {
            super(header);
            source = station;
        }

        public CarCheckupStation getSource() {
            return source;
        }

        /**
         * Same scheme as the header: the station id truncated to int, matching equals, which
         * compares ids only.
         */
        @Override
        public int hashCode() {
            return (int) source.getId();
        }

        @Override
        public boolean equals(Object o) {

            if (o instanceof CheckupStationItem) {
                CheckupStationItem inItem = (CheckupStationItem) o;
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
            holder.binding.name.setText(source.getName());
            holder.binding.address.setText(source.getAddress());
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_checkup_station_item;
        }

        public static class ViewHolder extends FlexibleViewHolder {

            ListitemCheckupStationItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemCheckupStationItemBinding.bind(view);
            }
        }
    }
}
