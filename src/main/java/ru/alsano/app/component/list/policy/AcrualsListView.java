/*
 * Shows a vertical list of accruals in a RecyclerViewWithStub, each row bound from one Accrual by
 * a FlexibleAdapter item. setData wraps every Accrual in an AccuralItem that carries the same
 * policy-info flag and hands the list to updateDataSet. It then shows the stub when the list is
 * empty and hides it otherwise. Each bind reads amounts, dates and product details straight from
 * the Accrual. A row click goes through the adapter's OnItemClickListener to an optional Callback
 * with that row's Accrual. The adapter is created with the view and attached in configure, which
 * each constructor runs.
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
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.databinding.ListitemPoliciesAcuralItemBinding;
import ru.alsano.app.util.FormattingUtil;

public class AcrualsListView extends RecyclerViewWithStub {

    /**
     * The adapter registers itself as its own click listener in the constructor, so a callback set
     * later still gets clicks. Before setCallback is called, clicks are consumed and ignored.
     */
    public static class AccuralsAdapter extends FlexibleAdapter<AccuralItem> implements FlexibleAdapter.OnItemClickListener {

        public interface Callback {
            void onAccrualSelected(Accrual accrual);
        }

        /**
         * Null until setCallback is called; onItemClick checks it on every click.
         */
        private Callback callback;

        public AccuralsAdapter() {
            super(new ArrayList<>());
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Rebuilds the whole item list on each call. The flag is copied into every item, so all
         * rows from one call share the same mode. An empty list leaves the adapter empty.
         */
        public void setData(List<Accrual> accruals, boolean isPolicyInfoMode) {
            List<AccuralItem> items = new ArrayList<>();
            for (Accrual p : accruals) {
                items.add(new AccuralItem(p, isPolicyInfoMode));
            }
            updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            if (callback != null) {
                // The position comes from the adapter, so getItem returns the row that was tapped.
                AccuralItem item = getItem(position);
                callback.onAccrualSelected(item.getSource());
            }
            return true;
        }
    }

    /**
     * Both the Accrual and the mode flag are fixed at construction, so changing the mode means
     * building new items through setData.
     */
    public static class AccuralItem extends AbstractFlexibleItem<AccuralItem.ViewHolder> {
        private final Accrual source;
        private final boolean isPolicyInfo;

        public Accrual getSource() {
            return source;
        }

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemPoliciesAcuralItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemPoliciesAcuralItemBinding.bind(view);
            }
        }

        public AccuralItem(Accrual source, boolean isPolicyInfo) {
            this.source = source;
            this.isPolicyInfo = isPolicyInfo;
            configure();
        }

        /**
         * Equality follows the wrapped Accrual only and ignores the policy-info flag, so items for
         * equal accruals in different modes compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof AccuralItem) {
                AccuralItem inItem = (AccuralItem) o;
                return this.source.equals(inItem.source);
            }
            return false;
        }

        private void configure() {

        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_policies_acural_item;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new AcrualsListView.AccuralItem.ViewHolder(view, adapter);
        }

        /**
         * Binding reads the Accrual on every call. Visibility is set in both branches of each
         * check because holders are reused across rows and would otherwise keep another accrual's
         * state.
         */
        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {

            //amount
            holder.binding.amount.setText(FormattingUtil.formatAmount(source.getAmount(), source.getCurrency()));
            // True whenever the already-paid amount differs from the full amount, for example 500
            // paid of 1000. Only an exact match selects already_paid_full, which also shows the
            // accounting date.
            boolean bPartiallyPaid = source.getAmountAlreadyPaid() != source.getAmount();
            if (bPartiallyPaid) {
                holder.binding.alreadyPaid.setText(App.getContext().getString(R.string.already_paid, FormattingUtil.formatAmount(source.getAmountAlreadyPaid(), source.getCurrency())));
            } else {
                holder.binding.alreadyPaid.setText(App.getContext().getString(R.string.already_paid_full, FormattingUtil.formatAmount(source.getAmountAlreadyPaid(), source.getCurrency()), source.getAccountingDate()));
            }
            //second line
            if (!TextUtils.isEmpty(source.getDueDate())) {
                holder.binding.dueDate.setText(App.getContext().getString(R.string.pay_to_date, source.getDueDate()));
                holder.binding.dueDate.setVisibility(View.VISIBLE);
            } else {
                // A null or empty due date hides the line entirely instead of showing the
                // pay_to_date text with nothing in it.
                holder.binding.dueDate.setVisibility(View.GONE);
            }

            //colors
            if (bPartiallyPaid) {
                holder.binding.alreadyPaid.setTextColor(0x8B000000);
                holder.binding.dueDate.setTextColor(0xFF000000);
            } else {
                holder.binding.dueDate.setTextColor(0x8B000000);
                holder.binding.alreadyPaid.setTextColor(0xFF000000);
            }

            //dim everything if fully paid
            if (bPartiallyPaid) {
                holder.binding.alreadyPaid.setTextColor(0x8B000000);
                holder.binding.dueDate.setTextColor(0xFF000000);
            } else {
                // In the fully paid case, all three text lines, the amount included, get the
                // 0x8B000000 value. The partially paid case gives that value only to alreadyPaid.
                holder.binding.dueDate.setTextColor(0x8B000000);
                holder.binding.alreadyPaid.setTextColor(0x8B000000);
                holder.binding.amount.setTextColor(0x8B000000);
            }

            //button pay now or hide
            holder.binding.btnPayNow.setVisibility(source.isNeedToPay() ? View.VISIBLE : View.GONE);

            //policy info
            if (isPolicyInfo) {
                // The product block is filled and shown only in policy-info mode; otherwise the
                // whole block is hidden.
                holder.binding.productInfo.setVisibility(View.VISIBLE);
                holder.binding.policyNumber.setText(source.getPolicyNumber());
                holder.binding.productName.setText(source.getProductName());
                holder.binding.policyObject.setText(source.getPolicyObject());

                // Устанавливаем подходящую иконку
                switch ((int) source.getProductId()) {
                    // The long product id is cast to int for the switch. Ids 1 to 7 each pick
                    // their own icon, while 8 and every other value, zero or negative included,
                    // get ic_extension.
                    case 1: {
                        holder.binding.productIcon.setImageResource(R.drawable.ic_favorite);
                        break;
                    }
                    case 2: {
                        holder.binding.productIcon.setImageResource(R.drawable.ic_wheel);
                        break;
                    }
                    case 3: {
                        holder.binding.productIcon.setImageResource(R.drawable.ic_directions_car);
                        break;
                    }
                    case 4: {
                        holder.binding.productIcon.setImageResource(R.drawable.ic_home_2);
                        break;
                    }
                    case 5: {
                        holder.binding.productIcon.setImageResource(R.drawable.ic_language);
                        break;
                    }
                    case 6: {
                        holder.binding.productIcon.setImageResource(R.drawable.ic_plane);
                        break;
                    }
                    case 7: {
                        holder.binding.productIcon.setImageResource(R.drawable.ic_accessible_2);
                        break;
                    }
                    case 8: {
                        holder.binding.productIcon.setImageResource(R.drawable.ic_extension);
                        break;
                    }

                    default:
                        holder.binding.productIcon.setImageResource(R.drawable.ic_extension);
                        break;
                }


            } else {
                holder.binding.productInfo.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Field initializers run before the rest of each constructor body, so the adapter already
     * exists when configure attaches it.
     */
    protected AccuralsAdapter adapter = new AccuralsAdapter();

    public void setCallback(AccuralsAdapter.Callback callback) {
        this.adapter.setCallback(callback);
    }

    public AcrualsListView(Context context) {
        super(context);
        configure();
    }

    public AcrualsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public AcrualsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    /**
     * Attaches the adapter and shows the stub with empty_acruals straight away, so the view reads
     * as empty until setData supplies rows.
     */
    private void configure() {
        this.setHasFixedSize(true);
        this.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.setAdapter(adapter);
        showStub(R.string.empty_acruals);

    }

    /**
     * Fills the adapter first, then toggles the stub from the list size. A null list would throw
     * in the adapter's loop before the stub is touched.
     */
    public void setData(List<Accrual> accruals, boolean isPolicyInfoMode) {
        adapter.setData(accruals, isPolicyInfoMode);
        if (accruals.size() == 0) {
            showStub();
        } else {
            hideStub();
        }
    }

}
