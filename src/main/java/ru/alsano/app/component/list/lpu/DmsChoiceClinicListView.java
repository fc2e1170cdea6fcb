/*
 * Shows a one-column list of DmsChoiceClinic entries, or the inherited stub view when the list is
 * empty. setData hands the clinics to the nested adapter, which wraps each one in a
 * DmsChoiceClinicItem and replaces its data set, and then the view switches between list and stub.
 * A tap on a row sends the clinic behind that row to the Callback set through setCallback.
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
import ru.alsano.app.data.dto.DmsChoiceClinic;
import ru.alsano.app.databinding.ListitemDmsChoiceClinicItemBinding;

public class DmsChoiceClinicListView extends RecyclerViewWithStub {
    /**
     * Every constructor creates this before calling configure, since configure attaches it to the
     * view.
     */
    protected DmsChoiceClinicsAdapter adapter;

    public DmsChoiceClinicListView(Context context) {
        super(context);
        this.adapter = new DmsChoiceClinicsAdapter();
        configure();
    }

    public DmsChoiceClinicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adapter = new DmsChoiceClinicsAdapter();
        configure();
    }

    public DmsChoiceClinicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.adapter = new DmsChoiceClinicsAdapter();
        configure();
    }

    private void configure() {
        // Fixed size tells the RecyclerView that content changes don't alter its own size.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setCallback(DmsChoiceClinicsAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    public void setData(List<DmsChoiceClinic> clinics) {
        adapter.setData(clinics);
        // Null clinics throws here after the adapter has already been called with it.
        if (clinics.size() == 0) showStub();
        else hideStub();
    }

    public static class DmsChoiceClinicsAdapter extends FlexibleAdapter<DmsChoiceClinicItem> implements FlexibleAdapter.OnItemClickListener {
        private Callback callback;

        DmsChoiceClinicsAdapter() {
            // Starts empty, with no extra listeners and stable ids on, then registers itself so
            // its onItemClick receives row taps.
            super(new ArrayList<>(), null, true);
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * The whole data set is replaced by the new clinics in their given order.
         */
        public void setData(List<DmsChoiceClinic> clinics) {
            List<DmsChoiceClinicItem> items = new ArrayList<>();
            for (DmsChoiceClinic clinic : clinics) {
                items.add(new DmsChoiceClinicItem(clinic));
            }
            updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            // Without a callback the tap is still reported as handled; the clinic is taken from
            // the tapped row's item.
            if(callback != null) {
                callback.onClinicSelected(getItem(position).getSource());
            }
            return true;
        }

        public interface Callback {
            void onClinicSelected(DmsChoiceClinic clinic);
        }
    }

    static class DmsChoiceClinicItem extends AbstractFlexibleItem<DmsChoiceClinicItem.DmsChoiceClinicViewHolder> {
        private final DmsChoiceClinic source;

        DmsChoiceClinicItem(DmsChoiceClinic source) {
            this.source = source;
            configure();
        }

        private void configure() {
        }

        public DmsChoiceClinic getSource(){
            return source;
        }

        @Override
        public int hashCode() {
            // Hash and equality rest on getIdMedExecutor alone, so two items for the same executor
            // id count as the same entry no matter what their other fields are.
            return Long.valueOf(source.getIdMedExecutor()).hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof DmsChoiceClinicItem &&
                    source.getIdMedExecutor()==(((DmsChoiceClinicItem)obj).source).getIdMedExecutor();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_dms_choice_clinic_item;
        }

        @Override
        public DmsChoiceClinicViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new DmsChoiceClinicViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, DmsChoiceClinicViewHolder holder, int position, List payloads) {
            // Only the clinic name is shown in each row.
            holder.binding.clinic.setText(source.getName());
        }

        static class DmsChoiceClinicViewHolder extends FlexibleViewHolder {
            ListitemDmsChoiceClinicItemBinding binding;

            DmsChoiceClinicViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemDmsChoiceClinicItemBinding.bind(view);
            }
        }
    }
}
