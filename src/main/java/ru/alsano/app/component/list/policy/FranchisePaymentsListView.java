/*
 * Shows a vertical list of franchise payments, one row per FranchisePayment, and reports a tapped
 * payment through a callback. Each constructor runs configure, which attaches a single long-lived
 * PaymentsAdapter. setData passes the payments to the adapter and then shows or hides the
 * inherited stub depending on whether the list is empty. PaymentsAdapter wraps each payment in a
 * PaymentItem, and that item fills the row layout with the amount, visit date and facility name.
 * The payment object given to setData is the same one later handed to Callback.onPaymentSelected.
 */
package ru.alsano.app.component.list.policy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.FranchisePayment;
import ru.alsano.app.databinding.ListitemPoliciesFranchisepaymentItemBinding;
import ru.alsano.app.util.FormattingUtil;

public class FranchisePaymentsListView extends RecyclerViewWithStub {

    @SuppressWarnings("FieldCanBeLocal")
    protected PaymentsAdapter adapter = new PaymentsAdapter();

    public FranchisePaymentsListView(Context context) {
        super(context);
        configure();
    }

    public FranchisePaymentsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public FranchisePaymentsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        // Adapter content changes cannot resize the view itself, so RecyclerView may skip relaying
        // itself out when rows change.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setCallback(PaymentsAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    /**
     * data must not be null, because the adapter iterates it and its size is read below. An empty
     * list leaves no rows and calls showStub, and any non-empty list calls hideStub.
     */
    public void setData(List<FranchisePayment> data) {
        adapter.setData(data);

        if (data.size() == 0) {
            showStub();
        } else {
            hideStub();
        }
    }

    public static class PaymentsAdapter extends FlexibleAdapter<PaymentItem> implements FlexibleAdapter.OnItemClickListener {
        private Callback callback;

        public PaymentsAdapter() {
            // Starts with an empty mutable list, so rows arrive only through setData. Registering
            // itself as the click listener sends row taps to onItemClick.
            super(new ArrayList<>());
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Builds a fresh item list on every call and hands it to updateDataSet, which replaces the
         * rows shown before. For example, two payments become two PaymentItems in the same order.
         */
        public void setData(List<FranchisePayment> data) {
            List<PaymentItem> items = new ArrayList<>();
            for (FranchisePayment item : data) {
                items.add(new PaymentItem(item));
            }
            updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            if (callback != null) {
                // The position comes from the adapter, so getItem is expected to return a non-null
                // item here.
                callback.onPaymentSelected(getItem(position).getSource());
            }
            // Returns true whether or not a callback is set, so a tap with no callback does
            // nothing else here.
            return true;
        }

        public interface Callback {
            void onPaymentSelected(FranchisePayment payment);
        }
    }

    public static class PaymentItem extends AbstractFlexibleItem<PaymentItem.ViewHolder> {
        private final FranchisePayment source;

        public PaymentItem(FranchisePayment source) {
            this.source = source;
            configure();
        }

        public FranchisePayment getSource() {
            return this.source;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof PaymentItem) {
                PaymentItem item = (PaymentItem) o;
                return this.source.equals(item.source);
            }
            return false;
        }

        private void configure() {

        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_policies_franchisepayment_item;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            // The amount text is formatted together with the payment's own currency. The date and
            // description fields show the raw strings from the payment.
            holder.binding.amount.setText(FormattingUtil.formatAmount(source.getAmount(), source.getCurrency()));
            holder.binding.date.setText(source.getLpuVisitDate());
            holder.binding.description.setText(source.getLpuName());
            // A negative amount turns sunset_orange, and zero or a positive amount turns
            // dark_spring_green. For example, -1500.0 is shown in orange and 0.0 in green. The
            // color is resolved through the application context, not the row's context.
            holder.binding.amount.setTextColor(App.getContext()
                    .getResources()
                    .getColor(source.getAmount() < 0d
                            ? R.color.sunset_orange
                            : R.color.dark_spring_green));
        }

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemPoliciesFranchisepaymentItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                // The binding is made once per holder, so each rebind reuses the same child view
                // references.
                binding = ListitemPoliciesFranchisepaymentItemBinding.bind(view);
            }
        }
    }
}
