/*
 * Shows a vertical list of insured objects and reports a tapped object through a callback.
 * configure, run from every constructor, attaches one InsuredObjectsAdapter for the life of the
 * view. setData hands the objects to that adapter and then shows or hides the inherited stub. The
 * adapter wraps each InsuredObject in an InsuredItem, whose row shows the name, insured amount,
 * franchise amount and risks. The object later passed to onInsuredObjectSelected is the same
 * instance that was given to setData.
 */
package ru.alsano.app.component.list.policy;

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
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.InsuredObject;
import ru.alsano.app.databinding.ListitemPoliciesInsuredobjectItemBinding;

public class InsuredObjectsListView extends RecyclerViewWithStub {

    @SuppressWarnings("FieldCanBeLocal")
    protected InsuredObjectsAdapter adapter = new InsuredObjectsAdapter();

    public InsuredObjectsListView(Context context) {
        super(context);
        configure();
    }

    public InsuredObjectsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public InsuredObjectsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        // Content changes go through the adapter and do not resize the view, so fixed size lets
        // RecyclerView skip self-relayout.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setCallback(InsuredObjectsAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    /**
     * data must be non-null. The stub shows only for an empty list, and any other size hides it.
     */
    public void setData(List<InsuredObject> data) {
        adapter.setData(data);

        if (data.size() == 0) {
            showStub();
        } else {
            hideStub();
        }
    }

    public static class InsuredObjectsAdapter extends FlexibleAdapter<InsuredItem> implements FlexibleAdapter.OnItemClickListener {
        private Callback callback;

        public InsuredObjectsAdapter() {
            // The backing list is empty until setData is called. The adapter registers itself so
            // taps reach onItemClick.
            super(new ArrayList<>());
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Each call replaces all rows through updateDataSet with new InsuredItems in input order;
         * three objects give three rows.
         */
        public void setData(List<InsuredObject> data) {
            List<InsuredItem> items = new ArrayList<>();
            for (InsuredObject item : data) {
                items.add(new InsuredItem(item));
            }
            updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            // Taps made before setCallback are dropped. The method still returns true either way.
            if (callback != null) {
                callback.onInsuredObjectSelected(getItem(position).getSource());
            }
            return true;
        }

        public interface Callback {
            void onInsuredObjectSelected(InsuredObject item);
        }
    }

    public static class InsuredItem extends AbstractFlexibleItem<InsuredItem.ViewHolder> {
        private final InsuredObject source;

        public InsuredItem(InsuredObject source) {
            this.source = source;
            configure();
        }

        public InsuredObject getSource() {
            return this.source;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof InsuredItem) {
                InsuredItem item = (InsuredItem) o;
                return this.source.equals(item.source);
            }
            return false;
        }

        private void configure() {

        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_policies_insuredobject_item;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            holder.binding.name.setText(source.getName());
            // Both amounts are inserted as format arguments into string resources looked up
            // through the application context. The final text therefore depends on those resource
            // patterns.
            holder.binding.amount.setText(App.getContext().getString(R.string.ins_amount, source.getAmount()));
            holder.binding.franchise.setText(App.getContext().getString(R.string.franchise_amount, source.getFranchiseAmount()));
            // The risks text is set straight from the object with no visibility handling.
            holder.binding.risks.setText(source.getRisks());
        }

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemPoliciesInsuredobjectItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                // The binding is created once per holder and reused for every rebind.
                binding = ListitemPoliciesInsuredobjectItemBinding.bind(view);
            }
        }
    }
}
