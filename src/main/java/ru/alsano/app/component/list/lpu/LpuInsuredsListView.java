/*
 * Shows a one-column list of LpuInsured entries, or the inherited stub view when the list is
 * empty. setData hands the entries to the nested adapter, which wraps each one in an
 * LpuInsuredItem and replaces its data set, and then the view switches between list and stub. A
 * tap on a row sends the entry behind that row to the Callback set through setCallback.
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
import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.databinding.ListitemLpuInsuredItemBinding;

public class LpuInsuredsListView extends RecyclerViewWithStub {
    /**
     * Every constructor creates this before calling configure, since configure attaches it to the
     * view.
     */
    protected LpuInsuredsAdapter adapter;

    public LpuInsuredsListView(Context context) {
        super(context);
        this.adapter = new LpuInsuredsAdapter();
        configure();
    }

    public LpuInsuredsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adapter = new LpuInsuredsAdapter();
        configure();
    }

    public LpuInsuredsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.adapter = new LpuInsuredsAdapter();
        configure();
    }

    private void configure() {
        // Fixed size tells the RecyclerView that content changes don't alter its own size.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setCallback(LpuInsuredsAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    public void setData(List<LpuInsured> insureds) {
        adapter.setData(insureds);
        // Null insureds throws here after the adapter has already been called with it.
        if (insureds.size() == 0) showStub();
        else hideStub();
    }

    public static class LpuInsuredsAdapter extends FlexibleAdapter<LpuInsuredItem> implements FlexibleAdapter.OnItemClickListener {
        private Callback callback;

        LpuInsuredsAdapter() {
            // Starts empty, with no extra listeners and stable ids on, then registers itself so
            // its onItemClick receives row taps.
            super(new ArrayList<>(), null, true);
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * The whole data set is replaced by the new entries in their given order.
         */
        public void setData(List<LpuInsured> insureds) {
            List<LpuInsuredItem> items = new ArrayList<>();
            for (LpuInsured insured : insureds) {
                items.add(new LpuInsuredItem(insured));
            }
            updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            // Without a callback the tap is still reported as handled; the entry is taken from the
            // tapped row's item.
            if(callback != null) {
                callback.onInsuredSelected(getItem(position).getSource());
            }
            return true;
        }

        public interface Callback {
            void onInsuredSelected(LpuInsured insured);
        }
    }

    static class LpuInsuredItem extends AbstractFlexibleItem<LpuInsuredItem.LpuInsuredViewHolder> {
        private final LpuInsured source;

        LpuInsuredItem(LpuInsured source) {
            this.source = source;
            configure();
        }

        private void configure() {
        }

        public LpuInsured getSource(){
            return source;
        }

        @Override
        public int hashCode() {
            // Hash and equality rest on getIdMedPartner alone, so two items for the same partner
            // id count as the same entry even if their names differ.
            return Long.valueOf(source.getIdMedPartner()).hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof LpuInsuredItem &&
                    source.getIdMedPartner()==(((LpuInsuredItem)obj).source).getIdMedPartner();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_lpu_insured_item;
        }

        @Override
        public LpuInsuredViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new LpuInsuredViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, LpuInsuredViewHolder holder, int position, List payloads) {
            // Only the name is shown in each row.
            holder.binding.insured.setText(source.getName());
        }

        static class LpuInsuredViewHolder extends FlexibleViewHolder {
            ListitemLpuInsuredItemBinding binding;

            LpuInsuredViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemLpuInsuredItemBinding.bind(view);
            }
        }
    }
}
