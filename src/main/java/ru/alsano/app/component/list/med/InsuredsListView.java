/*
 * Shows a vertical list of MedInsured policies and shows the stub view when that list is empty.
 * Data flows from setData through InsuredsAdapter, which wraps each record in an InsuredItem, to
 * InsuredViewHolder, which fills the row binding. The mode passed along with the data decides
 * which policy fields are visible. Taps travel back through the adapter's click listener to the
 * Callback given via setCallback, which receives the tapped MedInsured.
 */
package ru.alsano.app.component.list.med;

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
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.data.dto.med.MedInsured;
import ru.alsano.app.databinding.ListitemInsuredsItemBinding;

/***
 *
 * Список полисов МедПомощь
 *
 */

public class InsuredsListView extends RecyclerViewWithStub {

    /**
     * Created at field initialisation, so it already exists when any constructor calls configure
     * to attach it.
     */
    protected InsuredsAdapter adapter = new InsuredsAdapter();

    public InsuredsListView(Context context) {
        super(context);
        // Every constructor ends in configure, so the layout manager and adapter are set however
        // the view is created.
        configure();
    }

    public InsuredsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public InsuredsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    @SuppressWarnings("ConstantConditions")
    private void configure() {
        // Rows are laid out in a linear vertical list, and adapter changes are declared not to
        // change the view's own size.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));

        setAdapter(adapter);
    }

    /**
     * Delegates to the adapter, which reads the callback only when a tap arrives, so this may be
     * called before or after setData.
     */
    public void setCallback(InsuredsAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    /**
     * Replaces the whole list. The list must not be null, since the adapter iterates it and its
     * size is read afterwards. An empty list shows the stub; any other list hides it.
     */
    public void setData(List<MedInsured> insureds, MedModeType medModeType) {
        adapter.setData(insureds, medModeType);
        if (insureds.size() == 0) {
            showStub();
        } else {
            hideStub();
        }
    }

    /**
     * Acts as its own click listener, registered in the constructor, so taps on rows reach
     * onItemClick.
     */
    public static class InsuredsAdapter extends FlexibleAdapter<InsuredItem> implements FlexibleAdapter.OnItemClickListener {

        private Callback callback;

        InsuredsAdapter() {
            // Starts with an empty list and no listeners passed in; this adapter adds itself as
            // listener on the next line instead.
            super(new ArrayList<>(), null, true);
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Builds one fresh item per record, all sharing the same mode, and hands the list to
         * updateDataSet to swap the adapter's content. Records with duplicate partner ids produce
         * items that compare equal.
         */
        public void setData(List<MedInsured> data, MedModeType medModeType) {
            List<InsuredItem> items = new ArrayList<>();
            for (MedInsured lpu: data) {
                items.add(new InsuredItem(lpu, medModeType));
            }
            this.updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            if (callback != null) {
                callback.onSelected(getItem(position).getSource());
            }
            return true;
        }

        public interface Callback {
            void onSelected(MedInsured medInsured);
        }
    }

    /**
     * Wraps one MedInsured together with the display mode. Its identity is the partner id, so
     * items for the same partner are equal and share a hash.
     */
    static class InsuredItem extends AbstractFlexibleItem<InsuredItem.InsuredViewHolder> {

        private final MedInsured source;
        private final MedModeType medModeType;

        InsuredItem(MedInsured source, MedModeType medModeType) {
            this.source = source;
            this.medModeType = medModeType;
            configure();
        }

        public MedInsured getSource() {
            return source;
        }

        @Override
        public int hashCode() {
            // Boxing to Long makes the hash follow Long's rule, which mixes both halves of the id;
            // this stays consistent with equals, which compares the same id.
            return Long.valueOf(source.getIdMedPartner()).hashCode();
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof InsuredItem && source.getIdMedPartner() == ((InsuredItem) o).source.getIdMedPartner();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_insureds_item;
        }

        @Override
        public InsuredViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new InsuredViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, InsuredViewHolder holder, int position, List payloads) {
            // Position and payloads are ignored, so every bind redraws the whole row from the
            // source and the mode.
            holder.bind(source, medModeType);
        }

        private void configure() {
        }

        static class InsuredViewHolder extends FlexibleViewHolder {

            ListitemInsuredsItemBinding binding;

            InsuredViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemInsuredsItemBinding.bind(view);
            }

            /**
             * Policy number and name are visible only in MedSwiss mode and GONE (taking no space)
             * otherwise, yet their text is set in every mode. The name text depends on the mode
             * passed to getPolicyName.
             */
            private void bind(MedInsured source, MedModeType medModeType) {

                binding.policyNumber.setText(source.getPolicy());
                binding.policyNumber.setVisibility(medModeType == MedModeType.MedSwiss ? View.VISIBLE : View.GONE);
                binding.policyName.setText(source.getPolicyName(medModeType));
                binding.policyName.setVisibility(medModeType == MedModeType.MedSwiss ? View.VISIBLE : View.GONE);
                binding.policyInfo.setText(source.getFio());

                // A null period hides the dates row; setText still runs with that null value.
                String period = source.getPeriod();
                binding.policyDates.setVisibility(period == null ? View.GONE : View.VISIBLE);
                binding.policyDates.setText(period);
            }
        }
    }
}
