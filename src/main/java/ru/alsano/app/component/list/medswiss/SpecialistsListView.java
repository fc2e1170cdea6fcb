/*
 * Shows a plain list of medical specialists that has one row per input entry and no placeholder.
 * setData wraps each entry in an item, swaps the adapter's data set, and shows the stub when the
 * input is empty. Tapping a row forwards that row's source to the callback set through
 * setCallback.
 */
package ru.alsano.app.component.list.medswiss;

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
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.databinding.ListitemMedSpecialistItemBinding;

public class SpecialistsListView extends RecyclerViewWithStub {
    /**
     * Each constructor creates this before configure(), because configure() attaches it to the
     * view.
     */
    protected SpecialistsAdapter adapter;

    public SpecialistsListView(Context context) {
        super(context);
        adapter = new SpecialistsAdapter();
        configure();
    }

    public SpecialistsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new SpecialistsAdapter();
        configure();
    }

    public SpecialistsListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        adapter = new SpecialistsAdapter();
        configure();
    }

    private void configure() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    /**
     * A null callback turns row taps into no-ops.
     */
    public void setCallback(SpecialistsAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    static class SpecialistItem extends AbstractFlexibleItem<SpecialistItem.SpecialistViewHolder> {
        private final MedSpecialist source;

        SpecialistItem(MedSpecialist source) {
            this.source = source;
            configure();
        }

        private void configure() {
        }

        public MedSpecialist getSource() {
            return source;
        }

        @Override
        public int hashCode() {
            // The hash is derived only from the id, in step with equals; an id of 42 hashes to 42.
            return Long.valueOf(source.getId()).hashCode();
        }

        @Override
        public boolean equals(Object o) {
            // Equality ignores everything but the id, so two entries with the same id count as the
            // same row.
            return o instanceof SpecialistItem && source.getId() == ((SpecialistItem) o).source.getId();
        }

        @Override
        public int getLayoutRes() {
            // Every row uses this one layout; its specialist text view is what the holder's
            // binding expects.
            return R.layout.listitem_med_specialist_item;
        }

        @Override
        public SpecialistViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new SpecialistViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, SpecialistViewHolder holder, int position, List payloads) {
            // The row text is the entry's specialist value, not a personal name.
            holder.binding.specialist.setText(source.getSpecialist());
        }

        static class SpecialistViewHolder extends FlexibleViewHolder {
            ListitemMedSpecialistItemBinding binding;

            SpecialistViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemMedSpecialistItemBinding.bind(view);
            }
        }
    }

    /**
     * Here the row count equals the input size, so an empty list leaves no rows and shows the
     * stub. data must not be null.
     */
    public void setData(List<MedSpecialist> data) {
        adapter.setData(data);
        if (data.size() == 0) showStub();
        else hideStub();
    }

    public static class SpecialistsAdapter extends FlexibleAdapter<SpecialistItem> implements FlexibleAdapter.OnItemClickListener {
        private Callback callback;

        SpecialistsAdapter() {
            // Starts with an empty item list and no listeners; true is FlexibleAdapter's
            // stable-ids flag. The adapter then registers itself to receive taps.
            super(new ArrayList<>(), null, true);
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Each call builds a fresh item list in input order and replaces the whole data set.
         */
        public void setData(List<MedSpecialist> data) {
            List<SpecialistItem> items = new ArrayList<>();
            for (MedSpecialist source : data) {
                items.add(new SpecialistItem(source));
            }
            updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            if (callback != null) {
                // The source of the tapped row is looked up by adapter position at click time.
                callback.onSelected(getItem(position).getSource());
            }
            return true;
        }

        public interface Callback {
            void onSelected(MedSpecialist specialist);
        }
    }
}
