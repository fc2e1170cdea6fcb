/*
 * Lists insurance policies and can add two action rows after them: one that toggles archived
 * policies and one that starts a search for missed policies. PoliciesAdapter keeps three fixed
 * stub ResoPolicy instances and recognizes taps on them by identity, routing each tap to a
 * different Callback method. PolicyItem picks its layout and holder type from the class of its
 * source, so stub rows and real policy rows share one adapter. Real rows show the product name,
 * number, date range, optional object text and a product icon. Tapping the number copies it to the
 * clipboard.
 */
package ru.alsano.app.component.list.policy;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.databinding.ListitemPoliciesItemBinding;

public class PoliciesListView extends RecyclerViewWithStub {

    @SuppressWarnings("FieldCanBeLocal")
    protected PoliciesAdapter adapter = new PoliciesAdapter();

    public PoliciesListView(Context context) {
        super(context);
        configure();
    }

    public PoliciesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public PoliciesListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure() {
        // Row changes never change the view's own size, so RecyclerView can skip resizing itself.
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setCallback(PoliciesAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    public void setData(List<ResoPolicy> data) {
        // The short form shows no action rows, so its archive flag has no effect.
        setData(data, false, false);
    }

    /**
     * The stub follows the size of data, not the row count. With an empty list and isShowDummyItem
     * true, the stub is shown while the two action rows stay in the adapter.
     */
    public void setData(List<ResoPolicy> data, boolean isShowDummyItem, boolean isArchiveShown) {
        adapter.setData(data, isShowDummyItem, isArchiveShown);

        if (data.size() == 0) {
            showStub();
        } else {
            hideStub();
        }
    }

    public static class PoliciesAdapter extends FlexibleAdapter<PolicyItem> implements FlexibleAdapter.OnItemClickListener {

        private Callback callback;
        /**
         * These three stubs are created once per adapter and reused on every setData, so
         * onItemClick can recognize them with == instead of equals.
         */
        private final ResoPolicy findPolicyStub;
        private final ResoPolicy showArchivedPoliciesStub;
        private final ResoPolicy hideArchivedPoliciesStub;

        PoliciesAdapter() {
            // The third argument enables stable ids, which FlexibleAdapter derives from each
            // item's hashCode, so PolicyItem.hashCode decides the row ids.
            super(new ArrayList<>(), null, true);

            findPolicyStub = new FindPolicyDummyStub();
            showArchivedPoliciesStub = new ShowArchivedPoliciesStub();
            hideArchivedPoliciesStub = new HideArchivedPoliciesStub();
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * Policies come first in input order, then the optional action rows. For example, 3
         * policies with needDummyItem true and isArchiveShown false give 5 rows: the 3 policies,
         * the show-archived row and the find row.
         */
        public void setData(List<ResoPolicy> data, boolean needDummyItem, boolean isArchiveShown) {
            List<PolicyItem> items = new ArrayList<>();
            for (ResoPolicy item : data) {
                items.add(new PolicyItem(item));
            }
            if (needDummyItem) {
                // Only one toggle is shown: when the archive is shown the row offers to hide it;
                // otherwise it offers to show it.
                ResoPolicy stub = isArchiveShown ? hideArchivedPoliciesStub : showArchivedPoliciesStub;
                items.add(new PolicyItem(stub));
                // The find row is always the last row whenever action rows are added.
                items.add(new PolicyItem(findPolicyStub));
            }
            updateDataSet(items);
        }

        @Override
        public boolean onItemClick(View view, int position) {
            if (callback != null) {
                // Identity checks against the adapter's own stub fields separate action rows from
                // real policies. Any other source, including a different stub instance, falls
                // through to onPolicySelected.
                ResoPolicy item = getItem(position).source;
                if (item == findPolicyStub) {
                    callback.onFindMissedPolicies();
                } else if (item == showArchivedPoliciesStub) {
                    callback.onShowArchivedPolicies();
                } else if (item == hideArchivedPoliciesStub) {
                    callback.onHideArchivedPolicies();
                } else {
                    callback.onPolicySelected(getItem(position).getSource());
                }
            }
            // Returns true even when no callback is set.
            return true;
        }

        public interface Callback {
            void onPolicySelected(ResoPolicy item);

            void onFindMissedPolicies();

            void onShowArchivedPolicies();

            void onHideArchivedPolicies();
        }
    }

    public static class PolicyItem extends AbstractFlexibleItem<PolicyItem.ViewHolder> {
        private final ResoPolicy source;

        PolicyItem(ResoPolicy source) {
            this.source = source;
            configure();
        }

        public ResoPolicy getSource() {
            return this.source;
        }

        @Override
        public int hashCode() {
            return Long.valueOf(source.getId()).hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof PolicyItem) {
                PolicyItem item = (PolicyItem) o;
                return this.source.getId() == item.source.getId();
            }

            return false;
        }

        private void configure() {

        }

        @Override
        public int getLayoutRes() {
            if (this.source instanceof ShowArchivedPoliciesStub) {
                return R.layout.listitem_policies_showarchived;
            } else if (this.source instanceof HideArchivedPoliciesStub) {
                return R.layout.listitem_policies_hidearchived;
            } else if (this.source instanceof FindPolicyDummyStub) {
                return R.layout.listitem_policies_finditem;
            } else {
                return R.layout.listitem_policies_item;
            }
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            if (this.source instanceof ShowArchivedPoliciesStub) {
                return new FindPoliciesStubHolder(view, adapter);
            } else if (this.source instanceof HideArchivedPoliciesStub) {
                return new FindPoliciesStubHolder(view, adapter);
            } else if (this.source instanceof FindPolicyDummyStub) {
                return new FindPoliciesStubHolder(view, adapter);
            } else {
                return new PolicyViewHolder(view, adapter);
            }
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            // Stub items have static layouts and nothing to bind
            if (source instanceof FindPolicyDummyStub || source instanceof ShowArchivedPoliciesStub || source instanceof HideArchivedPoliciesStub) {
                return;
            }

            // The cast holds because only non-stub sources reach this point, and those always
            // receive a PolicyViewHolder from createViewHolder.
            PolicyViewHolder viewHolder = (PolicyViewHolder) holder;
            viewHolder.binding.policyName.setText(source.getProductName());
            viewHolder.binding.policyNumber.setText(source.getNumber());
            // The start and end dates are inserted as format arguments into policy_dates_str,
            // looked up through the row's own context.
            viewHolder.binding.policyDates.setText(
                    viewHolder.binding.policyDates.getContext().getString(R.string.policy_dates_str, source.getFromDate(), source.getToDate())
            );

            // Both branches set visibility explicitly because a recycled holder may still have the
            // other state from a previous policy.
            if (TextUtils.isEmpty(source.getPolicyObject())) {
                viewHolder.binding.policyInfo.setVisibility(View.GONE);
            } else {
                viewHolder.binding.policyInfo.setText(source.getPolicyObject());
                viewHolder.binding.policyInfo.setVisibility(View.VISIBLE);
            }

            // The product id is narrowed from long to int before matching. Ids 1 through 8 each
            // pick a drawable, for example 3 selects ic_directions_car. Any other value uses
            // ic_extension.
            switch ((int) source.getProductId()) {
                case 1:
                    viewHolder.binding.policyIcon.setImageResource(R.drawable.ic_favorite);
                    break;
                case 2:
                    viewHolder.binding.policyIcon.setImageResource(R.drawable.ic_wheel);
                    break;
                case 3:
                    viewHolder.binding.policyIcon.setImageResource(R.drawable.ic_directions_car);
                    break;
                case 4:
                    viewHolder.binding.policyIcon.setImageResource(R.drawable.ic_home_2);
                    break;
                case 5:
                    viewHolder.binding.policyIcon.setImageResource(R.drawable.ic_language);
                    break;
                case 6:
                    viewHolder.binding.policyIcon.setImageResource(R.drawable.ic_plane);
                    break;
                case 7:
                    viewHolder.binding.policyIcon.setImageResource(R.drawable.ic_accessible_2);
                    break;
                case 8:
                    viewHolder.binding.policyIcon.setImageResource(R.drawable.ic_extension);
                    break;
                default:
                    viewHolder.binding.policyIcon.setImageResource(R.drawable.ic_extension);
                    break;
            }
        }

        public static class ViewHolder extends FlexibleViewHolder {
            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
            }
        }

        /**
         * Used for all action rows, which have no views to bind.
         */
        public static class FindPoliciesStubHolder extends ViewHolder {
            public FindPoliciesStubHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
            }
        }

        public static class PolicyViewHolder extends ViewHolder {
            ListitemPoliciesItemBinding binding;

            public PolicyViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemPoliciesItemBinding.bind(view);
                // The listener is attached once per holder and reads the number's current text at
                // click time, so it copies whatever policy was bound last. It does nothing when
                // the text is empty, there is no context or no clipboard service. Otherwise it
                // stores a plain-text clip labelled "policy number" and shows a toast saying the
                // number was copied.
                binding.policyNumber.setClickable(true);
                binding.policyNumber.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(binding.policyNumber.getText()) || binding.policyNumber.getContext() == null)
                        return;
                    ClipboardManager clipboard = (ClipboardManager) binding.policyNumber.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard == null) return;
                    ClipData clip = ClipData.newPlainText("Номер полиса", binding.policyNumber.getText());
                    clipboard.setPrimaryClip(clip);
                    App.showToast("Номер полиса скопирован в буфер обмена", false);
                });
            }
        }
    }

    /**
     * Marks the find-missed-policies row. Its id of -1 gives it a hash and equality distinct from
     * the other two stubs.
     */
    public static class FindPolicyDummyStub extends ResoPolicy {
        public FindPolicyDummyStub() {
            super();
            setId(-1);
        }
    }

    /**
     * Marks the row that asks to show archived policies, and carries id -2.
     */
    public static class ShowArchivedPoliciesStub extends ResoPolicy {
        public ShowArchivedPoliciesStub() {
            super();
            setId(-2);
        }
    }

    /**
     * Marks the row that asks to hide archived policies, and carries id -3.
     */
    public static class HideArchivedPoliciesStub extends ResoPolicy {
        public HideArchivedPoliciesStub() {
            super();
            setId(-3);
        }
    }
}
