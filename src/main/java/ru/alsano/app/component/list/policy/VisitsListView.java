/*
 * Shows a vertical list of LpuVisit records and switches to the inherited stub view when the list
 * is empty. setData hands the visits to VisitsAdapter, which wraps each one in a VisitItem and
 * replaces its data set. Each VisitItem fills a row from its visit when bound. A row click goes
 * back through the adapter to the Callback with the original LpuVisit. Each of the three
 * constructors calls configure after super, so the list is set up however the view is created.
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
import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.databinding.ListitemPoliciesDmsvisitItemBinding;
import ru.alsano.app.util.ColorUtil;

@SuppressWarnings("WeakerAccess")
public class VisitsListView extends RecyclerViewWithStub {

    /**
     * Field initializers run after super() and before the rest of the constructor body, so the
     * adapter already exists when configure passes it to setAdapter.
     */
    protected VisitsAdapter adapter = new VisitsAdapter();

    public VisitsListView(Context context) {
        super(context);
        configure();
    }

    public VisitsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public VisitsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        // Tells RecyclerView that changes in the adapter's content do not change the size of the
        // list view itself, so it can skip relaying itself out on updates.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    /**
     * The adapter reads the callback only at click time, so this can be called before or after
     * setData.
     */
    public void setCallback(VisitsAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    /**
     * The list must not be null, because the adapter loops over it before the size check runs; an
     * empty list still clears the rows and shows the stub.
     */
    public void setData(List<LpuVisit> data) {
        adapter.setData(data);
        if (data.size() == 0)
            showStub();
        else
            hideStub();
    }

    /**
     * Registers itself as its own item click listener and forwards clicks to an optional Callback.
     */
    public static class VisitsAdapter extends FlexibleAdapter<VisitItem> implements FlexibleAdapter.OnItemClickListener {

        private Callback callback;

        public VisitsAdapter() {
            // Starts with an empty mutable list, so rows appear only after setData.
            super(new ArrayList<>());
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Wraps the visits in their original order and replaces the whole current item set with
         * the new list.
         */
        public void setData(List<LpuVisit> data) {
            List<VisitItem> items = new ArrayList<>();

            for (LpuVisit visit : data)
                items.add(new VisitItem(visit));

            updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            if (callback != null) {
                callback.onVisitSelected(getItem(position).getSource());
            }
            return true;
        }

        public interface Callback {
            void onVisitSelected(LpuVisit visit);
        }
    }

    /**
     * One list row backed by a single LpuVisit, which is kept unchanged for binding and for click
     * reporting.
     */
    public static class VisitItem extends AbstractFlexibleItem<VisitItem.ViewHolder> {
        private final LpuVisit source;

        public VisitItem(LpuVisit source) {
            this.source = source;
            configure();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_policies_dmsvisit_item;
        }

        private void configure() {

        }

        public LpuVisit getSource() {
            return source;
        }

        /**
         * Two items are equal when their visits are equal, so identity of the wrapper objects does
         * not matter to the adapter's comparisons.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof VisitItem) {
                VisitItem inItem = (VisitItem) o;
                return source.equals(inItem.source);
            }
            return false;
        }

        @Override
        public VisitItem.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new VisitItem.ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, VisitItem.ViewHolder holder, int position, List payloads) {
            holder.binding.claimName.setText(source.getLpuName());
            holder.binding.doctorName.setText(source.getDoctorName());
            holder.binding.actNumber.setText(source.getServiceName());
            // The date cell uses the first choice that applies: the visit date, then the required
            // date and time joined by a space (date D and time T give "D T"), then the required
            // date alone. Otherwise the cell is set to "" so a recycled row does not keep the
            // previous visit's date.
            if (!TextUtils.isEmpty(source.getDate()))
                holder.binding.claimDate.setText(source.getDate());
            else if (!TextUtils.isEmpty(source.getRequiredDate()) && !TextUtils.isEmpty(source.getRequiredTime()))
                holder.binding.claimDate.setText(
                        String.format("%s %s", source.getRequiredDate(), source.getRequiredTime()));
            else if (!TextUtils.isEmpty(source.getRequiredDate()))
                holder.binding.claimDate.setText(source.getRequiredDate());
            else
                holder.binding.claimDate.setText("");
            holder.binding.claimStatus.setText(source.getStatusText());
            // The status colour arrives as a string from the data and is converted to a colour int
            // by ColorUtil before it is applied.
            holder.binding.claimStatus.setTextColor(ColorUtil.parseApiColor(source.getStatusColor()));
        }

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemPoliciesDmsvisitItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                // The binding is created once per holder, so rebinding only sets text on views
                // that were already looked up.
                binding = ListitemPoliciesDmsvisitItemBinding.bind(view);
            }
        }
    }
}
