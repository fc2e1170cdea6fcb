/*
 * Lists MedSwissLpu clinics under one leading row built from id 0. setData wraps each record in an
 * LpuItem after prepending that row, and the id picks both the layout and the holder class. The
 * id-0 row uses a static layout, while the other rows bind name and address. Row taps reach the
 * Callback's onLpuSelected through the adapter, and the online-access button in data rows calls
 * onLpuOnlineSelected directly from the holder.
 */
package ru.alsano.app.component.list.medswiss;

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
import ru.alsano.app.data.dto.medswiss.MedSwissLpu;
import ru.alsano.app.databinding.ListitemMedswissLpusItemBinding;

public class LpusListView extends RecyclerViewWithStub {

    /**
     * Created before the constructor body runs, so configure can attach it.
     */
    protected LpusAdapter adapter = new LpusAdapter();

    public LpusListView(Context context) {
        super(context);
        // All constructors finish with configure, so the list is set up however the view is
        // created.
        configure();
    }

    public LpusListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public LpusListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    @SuppressWarnings("ConstantConditions")
    private void configure() {
        // Rows are laid out in a vertical linear list, and adapter changes are declared not to
        // resize the view itself.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));

        setAdapter(adapter);
    }

    public void setCallback(LpusAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    /**
     * The stub is not touched here; the adapter list always holds at least the id-0 row.
     */
    public void setData(List<MedSwissLpu> data) {
        adapter.setData(data);
    }

    public static class LpusAdapter extends FlexibleAdapter<LpuItem> implements FlexibleAdapter.OnItemClickListener {

        private Callback callback;

        LpusAdapter() {
            // Starts empty with no listeners passed in; the adapter registers itself as click
            // listener on the next line.
            super(new ArrayList<>(), null, true);
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Rebuilds the whole list; for example, clinics with ids 5 and 9 give items with ids 0, 5
         * and 9. A data record with id 0 would produce a second item equal to the leading one.
         */
        public void setData(List<MedSwissLpu> data) {
            List<LpuItem> items = new ArrayList<>();
            items.add(new LpuItem(new MedSwissLpu(0L)));
            for (MedSwissLpu lpu: data) {
                items.add(new LpuItem(lpu));
            }
            this.updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            // The getItem null check skips positions that hold no item; the leading row passes its
            // id-0 source like any other row.
            if (callback != null && getItem(position) != null) {
                callback.onLpuSelected(getItem(position).getSource());
            }
            return true;
        }

        public interface Callback {
            void onLpuSelected(MedSwissLpu lpu);
            void onLpuOnlineSelected(MedSwissLpu lpu);
        }
    }

    /**
     * Identity, layout and holder type all key on the source id, with id 0 set apart.
     */
    public static class LpuItem extends AbstractFlexibleItem<LpuItem.ViewHolderLpuAny> {

        private final MedSwissLpu source;

        public LpuItem(MedSwissLpu source) {
            this.source = source;
            configure();
        }

        @Override
        public int hashCode() {
            // Narrows the long id to int, so ids that differ only above the low 32 bits share a
            // hash; equal ids still give equal hashes, as equals requires.
            return (int)source.getId();
        }

        public MedSwissLpu getSource() {
            return source;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof LpuItem && source.getId() == ((LpuItem) o).source.getId();
        }

        @Override
        public int getLayoutRes() {
            // Id 0 selects the static layout and every other id selects the full layout.
            // createViewHolder applies the same test, so the holder matches the inflated view.
            if (source.getId() == 0) {
                return R.layout.listitem_medswiss_lpus_any_item;
            } else {
                return R.layout.listitem_medswiss_lpus_item;
            }
        }

        @Override
        public ViewHolderLpuAny createViewHolder(View view, FlexibleAdapter adapter) {
            if (source.getId() == 0) {
                return new LpuItem.ViewHolderLpuAny(view, adapter);
            } else {
                return new LpuItem.ViewHolderLpu(view, adapter);
            }
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolderLpuAny holder, int position, List payloads) {
            // Only full rows carry a binding; the static layout of the id-0 row needs no data.
            if (holder instanceof ViewHolderLpu) {
                ViewHolderLpu vh = (ViewHolderLpu)holder;
                vh.binding.name.setText(source.getLpuName());
                vh.binding.address.setText(source.getAddress());
            }
        }

        private void configure() {
        }

        /**
         * Base holder, used as is for the id-0 row and extended by ViewHolderLpu, so one generic
         * holder type covers both layouts.
         */
        static class ViewHolderLpuAny extends FlexibleViewHolder {

            ViewHolderLpuAny(View view, FlexibleAdapter adapter) {
                super(view, adapter);
            }
        }

        static class ViewHolderLpu extends ViewHolderLpuAny {

            ListitemMedswissLpusItemBinding binding;

            ViewHolderLpu(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemMedswissLpusItemBinding.bind(view);
                // Looks up the item at the holder's current adapter position when the button is
                // clicked, not at bind time. It reads the adapter's callback directly, so a
                // callback must be set before the button is tapped.
                binding.onlineAccess.setOnClickListener(v ->
                        ((LpusAdapter)mAdapter).callback.onLpuOnlineSelected(((LpuItem)((LpusAdapter)mAdapter).getItem(getAdapterPosition())).source));
            }
        }
    }

}
