/*
 * Shows a pickable list of specialist names that always starts with an extra "any" row. That row
 * is a placeholder with id 0 and an empty name, and it gets its own layout. setData turns the
 * input into items behind that row and shows the stub only when the input is empty. A tapped row's
 * source, placeholder included, goes to the registered callback.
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
import ru.alsano.app.data.dto.medswiss.MedSwissSpecialistName;
import ru.alsano.app.databinding.ListitemMedSpecialistItemBinding;

public class SpecialistNamesListView extends RecyclerViewWithStub {
    /**
     * Each constructor creates this before configure() runs, because configure() attaches it to
     * the view.
     */
    protected SpecialistNamesAdapter adapter;

    public SpecialistNamesListView(Context context) {
        super(context);
        adapter = new SpecialistNamesAdapter();
        configure();
    }

    public SpecialistNamesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new SpecialistNamesAdapter();
        configure();
    }

    public SpecialistNamesListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        adapter = new SpecialistNamesAdapter();
        configure();
    }

    private void configure() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    /**
     * Passing null is allowed: clicks are then ignored, since onItemClick checks for a callback
     * first.
     */
    public void setCallback(SpecialistNamesAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    static class SpecialistNameItem extends AbstractFlexibleItem<SpecialistNameItem.SpecialistAnyViewHolder> {
        private final MedSwissSpecialistName source;

        SpecialistNameItem(MedSwissSpecialistName source) {
            this.source = source;
            configure();
        }

        private void configure() {
        }

        public MedSwissSpecialistName getSource() {
            return source;
        }

        @Override
        public int hashCode() {
            // The hash comes from the id alone, matching equals; for id 5 it is
            // Long.valueOf(5).hashCode() = 5.
            return Long.valueOf(source.getId()).hashCode();
        }

        @Override
        public boolean equals(Object o) {
            // Two items are equal when their ids match, whatever their names, so the placeholder
            // equals any other source whose id is 0.
            return o instanceof SpecialistNameItem && source.getId() == ((SpecialistNameItem) o).source.getId();
        }

        @Override
        public int getLayoutRes() {
            // Id 0 marks the "any" row. It must pick the same case as createViewHolder, because
            // only the other layout has the specialist text view that SpecialistViewHolder binds.
            return (source.getId() == 0) ? R.layout.listitem_medswiss_specialist_any_item : R.layout.listitem_med_specialist_item;
        }

        @Override
        public SpecialistAnyViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return (source.getId() == 0) ?
                    new SpecialistAnyViewHolder(view, adapter) :
                    new SpecialistViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, SpecialistAnyViewHolder holder, int position, List payloads) {
            // Only the named-specialist holder has a binding; the "any" row shows its layout as it
            // is.
            if (holder instanceof SpecialistViewHolder) {
                ((SpecialistViewHolder) holder).binding.specialist.setText(source.getFullName());
            }
        }

        static class SpecialistAnyViewHolder extends FlexibleViewHolder {
            SpecialistAnyViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
            }
        }

        static class SpecialistViewHolder extends SpecialistAnyViewHolder {
            ListitemMedSpecialistItemBinding binding;

            SpecialistViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemMedSpecialistItemBinding.bind(view);
            }
        }
    }

    /**
     * The stub is chosen from the input size, not the adapter size. With an empty list the adapter
     * still holds the "any" row and the stub is shown; with 3 names the adapter holds 4 rows and
     * the stub is hidden. data must not be null.
     */
    public void setData(List<MedSwissSpecialistName> data) {
        adapter.setData(data);
        if (data.size() == 0) showStub();
        else hideStub();
    }

    public static class SpecialistNamesAdapter extends FlexibleAdapter<SpecialistNameItem> implements FlexibleAdapter.OnItemClickListener {
        private Callback callback;

        SpecialistNamesAdapter() {
            // Starts with an empty item list and no listeners; the final true is FlexibleAdapter's
            // stable-ids flag. The adapter then registers itself so its own onItemClick handles
            // taps.
            super(new ArrayList<>(), null, true);
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setData(List<MedSwissSpecialistName> data) {
            List<SpecialistNameItem> items = new ArrayList<>();
            // The placeholder is added first on every call, so it always sits at position 0.
            items.add(new SpecialistNameItem(new MedSwissSpecialistName(0L, "")));
            for (MedSwissSpecialistName source : data) {
                items.add(new SpecialistNameItem(source));
            }
            // The whole item set is replaced with the new list, placeholder included.
            updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            // The null check skips positions that do not map to an item. A tap on row 0 passes the
            // id-0 placeholder to the callback, so receivers must handle that case.
            if (callback != null && getItem(position) != null) {
                callback.onSelected(getItem(position).getSource());
            }
            return true;
        }

        public interface Callback {
            void onSelected(MedSwissSpecialistName specialist);
        }
    }
}
