/*
 * Shows a vertical list of insurance risks and reports a tapped risk through a callback. Every
 * constructor calls configure, which attaches the one RisksAdapter created with the view. setData
 * passes risks to that adapter and then shows or hides the inherited stub by list size. Each Risk
 * is wrapped in a RiskItem, whose row always shows the name and shows the note only when it is
 * non-empty. Callbacks receive the same Risk instance that was passed to setData.
 */
package ru.alsano.app.component.list.policy;

import android.content.Context;
import android.text.TextUtils;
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
import ru.alsano.app.data.dto.Risk;
import ru.alsano.app.databinding.ListitemPoliciesRiskItemBinding;

public class RisksListView extends RecyclerViewWithStub {

    @SuppressWarnings("FieldCanBeLocal")
    protected RisksAdapter adapter = new RisksAdapter();

    public RisksListView(Context context) {
        super(context);
        configure();
    }

    public RisksListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public RisksListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        // Data changes come only through the adapter and cannot resize the view, so RecyclerView
        // may skip relaying itself out.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setCallback(RisksAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    /**
     * A null list fails while the adapter iterates it. An empty list shows the stub, and a
     * non-empty one hides it.
     */
    public void setData(List<Risk> data) {
        adapter.setData(data);

        if (data.size() == 0) {
            showStub();
        } else {
            hideStub();
        }
    }

    public static class RisksAdapter extends FlexibleAdapter<RiskItem> implements FlexibleAdapter.OnItemClickListener {
        private Callback callback;

        public RisksAdapter() {
            // Rows exist only after setData. Self-registration as listener routes taps to
            // onItemClick.
            super(new ArrayList<>());
            addListener(this);
        }

        public void setCallback(RisksAdapter.Callback callback) {
            this.callback = callback;
        }

        /**
         * Replaces all rows on each call through updateDataSet, keeping input order.
         */
        public void setData(List<Risk> data) {
            List<RiskItem> items = new ArrayList<>();
            for (Risk item : data) {
                items.add(new RiskItem(item));
            }
            updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            if (callback != null) {
                // Taps are ignored until a callback is set. The method returns true in both cases.
                callback.onRiskSelected(getItem(position).getSource());
            }
            return true;
        }

        public interface Callback {
            void onRiskSelected(Risk item);
        }
    }

    public static class RiskItem extends AbstractFlexibleItem<RiskItem.ViewHolder> {
        private final Risk source;

        public RiskItem(Risk source) {
            this.source = source;
            configure();
        }

        public Risk getSource() {
            return this.source;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof RiskItem) {
                RiskItem item = (RiskItem) o;
                return this.source.equals(item.source);
            }
            return false;
        }

        private void configure() {

        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_policies_risk_item;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            holder.binding.riskName.setText(source.getName());
            // An empty or null note hides the details view. Both branches set visibility because a
            // recycled holder may carry the other state from an earlier risk.
            if (TextUtils.isEmpty(source.getNote())) {
                holder.binding.riskDetails.setVisibility(View.GONE);
            } else {
                holder.binding.riskDetails.setText(source.getNote());
                holder.binding.riskDetails.setVisibility(View.VISIBLE);
            }
        }

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemPoliciesRiskItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                // The binding is created once per holder so rebinds reuse the same views.
                binding = ListitemPoliciesRiskItemBinding.bind(view);
            }
        }
    }
}
