/*
 * Shows a one-column list of DmsChoiceRisk entries, or the inherited stub view when the list is
 * empty. setData hands the risks to the nested adapter, which wraps each one in a
 * DmsChoiceRiskItem and replaces its data set, and then the view switches between list and stub. A
 * tap on a row sends the risk behind that row to the Callback set through setCallback.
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
import ru.alsano.app.data.dto.DmsChoiceRisk;
import ru.alsano.app.databinding.ListitemDmsChoiceRiskItemBinding;

public class DmsChoiceRiskListView extends RecyclerViewWithStub {
    /**
     * Every constructor creates this before calling configure, since configure attaches it to the
     * view.
     */
    protected DmsChoiceRisksAdapter adapter;

    public DmsChoiceRiskListView(Context context) {
        super(context);
        this.adapter = new DmsChoiceRisksAdapter();
        configure();
    }

    public DmsChoiceRiskListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adapter = new DmsChoiceRisksAdapter();
        configure();
    }

    public DmsChoiceRiskListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.adapter = new DmsChoiceRisksAdapter();
        configure();
    }

    private void configure() {
        // Fixed size tells the RecyclerView that content changes don't alter its own size.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setCallback(DmsChoiceRisksAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    public void setData(List<DmsChoiceRisk> risks) {
        adapter.setData(risks);
        // Null risks throws here after the adapter has already been called with it.
        if (risks.size() == 0) showStub();
        else hideStub();
    }

    public static class DmsChoiceRisksAdapter extends FlexibleAdapter<DmsChoiceRiskItem> implements FlexibleAdapter.OnItemClickListener {
        private Callback callback;

        DmsChoiceRisksAdapter() {
            // Starts empty, with no extra listeners and stable ids on, then registers itself so
            // its onItemClick receives row taps.
            super(new ArrayList<>(), null, true);
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * The whole data set is replaced by the new risks in their given order.
         */
        public void setData(List<DmsChoiceRisk> risks) {
            List<DmsChoiceRiskItem> items = new ArrayList<>();
            for (DmsChoiceRisk risk : risks) {
                items.add(new DmsChoiceRiskItem(risk));
            }
            updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            // Without a callback the tap is still reported as handled; the risk is taken from the
            // tapped row's item.
            if(callback != null) {
                callback.onRiskSelected(getItem(position).getSource());
            }
            return true;
        }

        public interface Callback {
            void onRiskSelected(DmsChoiceRisk risk);
        }
    }

    static class DmsChoiceRiskItem extends AbstractFlexibleItem<DmsChoiceRiskItem.DmsChoiceRiskViewHolder> {
        private final DmsChoiceRisk source;

        DmsChoiceRiskItem(DmsChoiceRisk source) {
            this.source = source;
            configure();
        }

        private void configure() {
        }

        public DmsChoiceRisk getSource(){
            return source;
        }

        @Override
        public int hashCode() {
            // Hash and equality rest on getIdRisk alone, so two items for the same risk id count
            // as the same entry no matter what their text is.
            return Long.valueOf(source.getIdRisk()).hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof DmsChoiceRiskItem &&
                    source.getIdRisk()==(((DmsChoiceRiskItem)obj).source).getIdRisk();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_dms_choice_risk_item;
        }

        @Override
        public DmsChoiceRiskViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new DmsChoiceRiskViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, DmsChoiceRiskViewHolder holder, int position, List payloads) {
            // Each row shows the risk text and its explanation in two separate views.
            holder.binding.risk.setText(source.getRisk());
            holder.binding.info.setText(source.getExplanation());
        }

        static class DmsChoiceRiskViewHolder extends FlexibleViewHolder {
            ListitemDmsChoiceRiskItemBinding binding;

            DmsChoiceRiskViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemDmsChoiceRiskItemBinding.bind(view);
            }
        }
    }
}
