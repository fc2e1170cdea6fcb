/*
 * Lists MedSpecialist entries in a RecyclerView with an empty-state stub and reports a tapped row
 * through a callback. The view creates its adapter at field initialization and attaches it in
 * configure from each constructor. It forwards setData and setCallback to the adapter. Each
 * setData wraps every specialist in a new MedSpecialistItem and replaces the adapter's items with
 * the result.
 */
package ru.alsano.app.component.list.lpu;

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
import ru.alsano.app.databinding.ListitemLpuSpecialistItemBinding;

public class MedSpecialistsListView extends RecyclerViewWithStub {
    protected MedSpecialistsAdapter adapter = new MedSpecialistsAdapter();

    public MedSpecialistsListView(Context context) {
        super(context);
        configure();
    }

    public MedSpecialistsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public MedSpecialistsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setCallback(MedSpecialistsAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    /**
     * The stub follows the incoming list size; an empty list both clears the rows and shows the
     * stub.
     */
    public void setData(List<MedSpecialist> data) {
        adapter.setData(data);

        if (data.size() == 0) {
            showStub();
        } else {
            hideStub();
        }
    }

    public static class MedSpecialistsAdapter extends FlexibleAdapter<MedSpecialistItem> implements FlexibleAdapter.OnItemClickListener {

        private Callback callback;

        MedSpecialistsAdapter() {
            // Stable ids are on, so each row's id comes from MedSpecialistItem.hashCode. The
            // adapter registers itself as its own click listener.
            super(new ArrayList<>(), null, true);
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }


        /**
         * Keeps the incoming order and applies no filtering, so rows mirror the last list passed
         * in.
         */
        public void setData(List<MedSpecialist> data) {
            List<MedSpecialistItem> items = new ArrayList<>();
            for (MedSpecialist d : data) {
                items.add(new MedSpecialistItem(d));
            }
            updateDataSet(items);
        }

        /**
         * Without a callback the click does nothing but is still reported as handled by returning
         * true.
         */
        @Override
        public boolean onItemClick(View view, int position) {
            if (callback != null) {
                MedSpecialistItem item = getItem(position);
                MedSpecialist source = item.getSource();
                callback.onSpecialistSelected(source);
            }

            return true;
        }

        public interface Callback {
            void onSpecialistSelected(MedSpecialist specialist);
        }

    }

    static class MedSpecialistItem extends AbstractFlexibleItem<MedSpecialistItem.MedSpecialistViewHolder> {

        private final MedSpecialist source;

        MedSpecialistItem(MedSpecialist source) {
            this.source = source;
            configure();
        }

        private void configure() {
        }

        /**
         * Long.hashCode folds the 64-bit id into an int; for example, id 5 gives 5. It is
         * consistent with equals, which compares ids only.
         */
        @Override
        public int hashCode() {
            return Long.valueOf(source.getId()).hashCode();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_lpu_specialist_item;
        }

        public MedSpecialist getSource() {
            return source;
        }


        /**
         * Two items are equal when their specialists share an id, whatever else differs between
         * them.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof MedSpecialistItem) {
                MedSpecialistItem vaccinationItem = (MedSpecialistItem) o;
                return (this.source.getId() == vaccinationItem.source.getId());
            }
            return false;
        }

        @Override
        public MedSpecialistViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new MedSpecialistViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, MedSpecialistViewHolder holder, int position, List payloads) {
            // Only the specialist text is bound; the row has no other per-item state.
            holder.binding.specialist.setText(source.getSpecialist());
        }


        static class MedSpecialistViewHolder extends FlexibleViewHolder {

            ListitemLpuSpecialistItemBinding binding;


            MedSpecialistViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                // The binding is resolved once per holder and reused each time the holder is
                // rebound.
                binding = ListitemLpuSpecialistItemBinding.bind(view);
            }


        }

    }

}
