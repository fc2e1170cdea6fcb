/*
 * Shows a vertical list of claims, each row bound from one Claim by a FlexibleAdapter item, and
 * passes a tapped row's Claim to an optional Callback. setData rebuilds the items through
 * updateDataSet. It then shows the stub with the no_claims text when the list is empty and hides
 * it otherwise. configure only attaches the adapter and leaves the stub alone until setData runs.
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
import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.databinding.ListitemPoliciesClaimItemBinding;
import ru.alsano.app.util.ColorUtil;

public class ClaimsListView extends RecyclerViewWithStub {

    public static class ClaimsAdapter extends FlexibleAdapter<ClaimItem> implements FlexibleAdapter.OnItemClickListener {

        public interface Callback {
            void onClaimSelected(Claim claim);
        }

        /**
         * Null until setCallback is called; clicks before that are consumed and ignored.
         */
        private Callback callback;

        public ClaimsAdapter() {
            super(new ArrayList<>());
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Replaces every item on each call. An empty list leaves the adapter empty, and a null
         * list would throw in the loop.
         */
        public void setData(List<Claim> claims) {
            List<ClaimItem> items = new ArrayList<>();
            for (Claim p : claims) {
                items.add(new ClaimItem(p));
            }
            updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            if (callback != null) {
                ClaimItem item = getItem(position);
                // getItem takes the adapter position of the tapped row, so the Claim passed on is
                // the one that row shows.
                callback.onClaimSelected(item.getSource());
            }
            return true;
        }
    }

    public static class ClaimItem extends AbstractFlexibleItem<ClaimItem.ViewHolder> {
        private final Claim source;

        public Claim getSource(){
            return source;
        }

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemPoliciesClaimItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemPoliciesClaimItemBinding.bind(view);
            }
        }

        public ClaimItem(Claim source) {
            this.source = source;
            configure();
        }

        /**
         * Equality follows the wrapped Claim only, so two items for equal claims count as the same
         * item.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof ClaimItem) {
                ClaimItem inItem = (ClaimItem) o;
                return this.source.equals(inItem.source);
            }
            return false;
        }

        private void configure() {

        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_policies_claim_item;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            // Every field is read from the Claim on each bind, so a reused holder never keeps an
            // earlier claim's text.
            holder.binding.claimName.setText(source.getRisk());
            // The act number is formatted into the actno string resource rather than shown on its
            // own.
            holder.binding.actNumber.setText(App.getContext().getString(R.string.actno, source.getActNUmber()));
            holder.binding.claimDate.setText(source.getDate());

            holder.binding.claimStatus.setText(source.getStatusText());
            // The status color comes from the claim itself, converted by ColorUtil.parseApiColor,
            // so each claim's status can have its own color.
            holder.binding.claimStatus.setTextColor(ColorUtil.parseApiColor(source.getClaimColor()));
        }
    }

    /**
     * Initialized before the constructor body runs, so configure can attach it.
     */
    protected ClaimsAdapter adapter = new ClaimsAdapter();

    public void setCallback(ClaimsAdapter.Callback callback) {
        this.adapter.setCallback(callback);
    }

    public ClaimsListView(Context context) {
        super(context);
        configure();
    }

    public ClaimsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public ClaimsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        this.setHasFixedSize(true);
        this.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.setAdapter(adapter);

    }

    /**
     * Fills the adapter first, then picks the stub from the list size. The no_claims text is
     * supplied here each time the list turns out empty.
     */
    public void setData(List<Claim> claims) {
        adapter.setData(claims);
        if (claims.size() == 0) {
            showStub(R.string.no_claims);
        } else {
            hideStub();
        }
    }

}
