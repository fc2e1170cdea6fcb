/*
 * Car list built the same way as the agents list. The base class inflates the RecyclerView and
 * stub, configure adds a vertical LinearLayoutManager and a FlexibleAdapter, and setData wraps
 * each Car in a CarItem, updates the adapter and shows the stub when the list is empty. Items
 * compare and hash by car id, and the Car of a tapped row is passed to an optional Callback.
 */
package ru.alsano.app.component.list.evacuation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.data.dto.Car;
import ru.alsano.app.databinding.ListitemCarsItemBinding;

public class CarsListView extends RecyclerViewWithStub {
    protected CarsAdapter adapter = new CarsAdapter();

    public CarsListView(@androidx.annotation.NonNull Context context) {
        super(context);
        configure();
    }

    public CarsListView(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public CarsListView(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    static class CarItem extends AbstractFlexibleItem<CarItem.CarViewHolder> {
        static class CarViewHolder extends FlexibleViewHolder {
            ListitemCarsItemBinding binding;

            CarViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                this.binding = ListitemCarsItemBinding.bind(view);
            }
        }

        private final Car source;

        CarItem(Car source) {
            this.source = source;
            configure();
        }

        public Car getSource() {
            return source;
        }

        @Override
        public boolean equals(Object o) {
            // Only ids are compared, so a car whose model or plate has changed still counts as the
            // same item as long as its id is the same.
            return o instanceof CarItem && this.source.getId() == ((CarItem) o).source.getId();
        }

        @Override
        public int hashCode() {
            // Hashes the id through Long, which keeps it consistent with equals. For id 42 the
            // hash is 42, because the high and low 32-bit halves are XORed and the high half is
            // zero.
            return Long.valueOf(this.source.getId()).hashCode();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_cars_item;
        }

        @Override
        public CarViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new CarViewHolder(view, adapter);
        }

        private void configure() {
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, CarViewHolder holder, int position, List payloads) {
            holder.binding.model.setText(this.source.getModel());
            holder.binding.regNumber.setText(this.source.getRegNumber());
            holder.binding.vin.setText(this.source.getVin());
        }
    }

    public static class CarsAdapter extends FlexibleAdapter<CarItem>
            implements FlexibleAdapter.OnItemClickListener {
        private Callback callback;

        CarsAdapter() {
            // null leaves listeners to the addListener call below. true turns on FlexibleAdapter's
            // stable ids, which it takes from each item's hashCode, so a car keeps its row id
            // across data updates.
            super(new ArrayList<>(), null, true);

            this.addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setData(List<Car> data) {
            List<CarItem> items = new ArrayList<>();
            for (Car c : data) {
                items.add(new CarItem(c));
            }

            // updateDataSet replaces the whole current list with the freshly built items.
            this.updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            CarItem item = this.getItem(position);
            // Both checks guard the tap: if there is no callback or no item at that position,
            // nothing is reported, but the click is still consumed.
            if (this.callback != null && item != null)
                this.callback.onAutoSelected(item.getSource());

            return true;
        }

        public interface Callback {
            void onAutoSelected(Car car);
        }
    }

    private void configure() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(this.adapter);
    }

    public void setCallback(CarsAdapter.Callback callback) {
        this.adapter.setCallback(callback);
    }

    public void setData(List<Car> data) {
        this.adapter.setData(data);

        // The stub follows the list size: zero cars shows it, and any car hides it.
        if(data.size() == 0)
            showStub();
        else
            hideStub();
    }
}
