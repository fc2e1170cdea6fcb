/*
 * Generic RecyclerView list of Entry objects whose row layout and binding come from an
 * EntryConfig. Archived entries can be grouped before or after the current ones, separated by a
 * clickable row that shows or hides them. init must run before setData, refresh or setUseStub have
 * any effect, since it creates and attaches the adapter. setData asks EntryAdapter to build the
 * rows, then scrolls to the position it returns and shows the stub when that position is negative.
 * Row clicks either toggle an item's expanded state or go to EntryAdapter.Callback, with the two
 * separator rows mapped to their own callback methods.
 */
package ru.alsano.app.component.list.med;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.data.dto.med.Entry;

public class EntryListView<T extends Entry> extends RecyclerViewWithStub {

    /**
     * Shared by every list in the process. EntryItem pre-decrements it, so the first generated id
     * is -4, clear of the separator ids -2 and -3.
     */
    private static long idInc = -3;
    EntryConfig<T> entryConfig;
    protected EntryAdapter<T> adapter;

    public EntryListView(Context context) {
        super(context);
        configure();
    }

    private void configure() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public EntryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public EntryListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }


    /**
     * Each call builds a new adapter and replaces any earlier one, so the callback and config
     * can't be changed separately.
     */
    public void init(EntryConfig<T> entryConfig, EntryAdapter.Callback callback) {
        this.entryConfig = entryConfig;
        adapter = new EntryAdapter<>(entryConfig, callback);
        setAdapter(adapter);
    }

    public void setData(List<T> data, boolean hideArchived) {

        // Requires init first, since adapter is null until then.
        int selectedPosition = adapter.setData(data, hideArchived);

        // Scrolls only for a real position; -1 means there were no entries.
        if (getRecyclerView() != null && selectedPosition >=0)
            getRecyclerView().scrollToPosition(selectedPosition);

        // The stub shows only when enabled and no entries exist. Even a lone separator row then
        // counts as empty, because the adapter returns -1.
        if (getUseStub() && selectedPosition < 0) {
            showStub();
        } else {
            hideStub();
        }
    }

    // Replaces the sources of the current items with the updated entries having the same id
    public void refresh(List<T> data) {
        // Only replaces the sources of rows already shown, matched by id. Entries that are new or
        // missing in data add or remove no rows.
        if (adapter != null) {
            List<EntryItem<T>> itemsCopy = (List<EntryItem<T>>) adapter.getCurrentItems();

            for (EntryItem<T> item : itemsCopy) {
                for (T dataItem : data) {
                    if (item != null && item.getSource() != null && item.getSource().getId() == dataItem.getId()) {
                        item.source = dataItem;
                        break;
                    }
                }
            }

            // Every row is rebound, since any source may have changed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ignored before init, because the flag lives on the adapter.
     */
    public void setUseStub(boolean useStub) {
        if (adapter != null)
            adapter.useStub = useStub;
    }

    public boolean getUseStub() {
        return adapter != null && adapter.useStub;
    }

    /**
     * All shows every entry in one run with no separator; ArchFirst and ArchLast place archived
     * entries before or after the current ones, with a separator row between.
     */
    public enum ArchActualRange {
        All,
        ArchFirst,
        ArchLast
    }

    /**
     * getItemBinding is called once per view holder. bindItem is called on each bind, with the
     * item's current expanded state.
     */
    public interface EntryConfig<T> {

        boolean isArchive(T entry);

        boolean canExpand();

        int getLayoutRes();

        ArchActualRange getArchActualRange();

        ViewBinding getItemBinding(View view);

        void bindItem(ViewBinding binding, T item, boolean expand);

    }

    public static class EntryAdapter<T extends Entry> extends FlexibleAdapter<EntryItem<T>> implements FlexibleAdapter.OnItemClickListener {

        boolean useStub = true;
        /**
         * One instance of each per adapter. onItemClick recognizes them by reference, and the
         * unchecked cast to T passes at runtime because of erasure.
         */
        private final T archivedEntryStub = (T) new ShowArchivedEntryStub();
        private final T archivedHideEntryStub = (T) new HideArchivedEntryStub();
        private final Callback callback;
        private final EntryConfig<T> entryConfig;

        EntryAdapter(EntryConfig<T> entryConfig, Callback callback) {
            super(new ArrayList<>(), null, true);
            this.entryConfig = entryConfig;
            this.callback = callback;
            addListener(this);
        }

        public List<EntryItem<T>> getArch(List<T> data, boolean hideArchived) {
            List<EntryItem<T>> archItems = new ArrayList<>();

            // Returns nothing for All, and nothing when archived entries are hidden, which makes
            // setData add the "show archived" row.
            if (!hideArchived && ((entryConfig.getArchActualRange() == ArchActualRange.ArchFirst) || (entryConfig.getArchActualRange() == ArchActualRange.ArchLast))) {
                for (T d : data) {
                    if (entryConfig.isArchive(d)) {
                        archItems.add(new EntryItem<>(d, entryConfig));
                    }
                }
            }

            return archItems;
        }

        public List<EntryItem<T>> getActual(List<T> data) {
            List<EntryItem<T>> actualItems = new ArrayList<>();

            for (T d : data) {
                // With All, archived entries count as current, so all data ends up here.
                if (entryConfig.getArchActualRange() == ArchActualRange.All || !entryConfig.isArchive(d)) {
                    actualItems.add(new EntryItem<>(d, entryConfig));
                }
            }

            return actualItems;
        }

        @SuppressWarnings({"unchecked"})
        public int setData(List<T> data, boolean hideArchived) {
            List<EntryItem<T>> newItems = new ArrayList<>();

            List<EntryItem<T>> actualItems = getActual(data);
            List<EntryItem<T>> archItems = getArch(data, hideArchived);

            int selectedPosition = 0;

            switch (entryConfig.getArchActualRange()) {
                case All:
                    newItems.addAll(actualItems);
                    selectedPosition = 0;
                    break;

                case ArchFirst:
                    newItems.addAll(archItems);
                    // An empty archived group gets the "show archived" row; a shown group gets the
                    // "hide archived" row.
                    if (archItems.size() == 0)
                        newItems.add(new EntryItem<>(archivedEntryStub, entryConfig));
                    else
                        newItems.add(new EntryItem<>(archivedHideEntryStub, entryConfig));

                    newItems.addAll(actualItems);

                    // With no archived rows, this selects the last row, which is the last current
                    // entry or, with none, the separator.
                    if (archItems.size() > 0)
                        selectedPosition = Math.min(archItems.size() + 1, newItems.size()-1);
                    else
                        selectedPosition = newItems.size()-1;

                    break;

                case ArchLast:
                    newItems.addAll(actualItems);
                    if (archItems.size() == 0)
                        newItems.add(new EntryItem<>(archivedEntryStub, entryConfig));
                    else
                        newItems.add(new EntryItem<>(archivedHideEntryStub, entryConfig));

                    newItems.addAll(archItems);
                    // For example, 3 current and 2 archived entries give [c, c, c, hide, a, a],
                    // and min(4, 5) = 4 selects the first archived entry. With none archived, the
                    // position stays 0.
                    if (archItems.size() > 0)
                        selectedPosition = Math.min(actualItems.size() + 1, newItems.size()-1);

                    break;

                default:
                    selectedPosition = -1;
                    break;

            }

            updateDataSet(newItems);

            // A lone separator row doesn't count, so an empty list returns -1 and lets the view
            // show its stub.
            if ((archItems.size() + actualItems.size()) == 0) {
                return -1;
            }

            return selectedPosition;
        }


        @Override
        @SuppressWarnings({"unchecked"})
        public boolean onItemClick(View view, int position) {

            EntryItem<T> item = this.getItem(position);
            if (item == null)
                return false;

            // In expandable lists every click toggles the expanded state, and updateItem rebinds
            // that row with the new state.
            if (entryConfig.canExpand()) {
                item.expand = !item.expand;
                updateItem(item);

            } else if (callback != null) {
                // The separator rows are told apart by identity with this adapter's own instances.
                if (item.source == archivedEntryStub) {
                    callback.onShowArchivedEntry();
                } else if (item.source == archivedHideEntryStub) {
                    callback.onHideArchivedEntry();
                } else {
                    callback.onEntrySelected(item.getSource());
                }
            }

            return true;
        }


        public interface Callback {
            void onEntrySelected(Entry entry);
            void onShowArchivedEntry();
            void onHideArchivedEntry();
        }

    }

    public static class EntryItem<T extends Entry> extends AbstractFlexibleItem<ViewHolder<T>> {

        private T source;

        private boolean expand = false;
        private final EntryConfig<T> entryConfig;

        EntryItem(T source, EntryConfig<T> entryConfig) {
            this.source = source;
            this.entryConfig = entryConfig;

            // Entries with id 0 get a unique negative id, below the stub ids, so equals and
            // hashCode can tell them apart; this changes the entry itself.
            if (source.getId() == 0)
                source.setId(--idInc);
        }

        /**
         * Uses the entry id, which the constructor has made non-zero, so stable ids and equals
         * agree.
         */
        @Override
        public int hashCode() {
            return Long.valueOf(source.getId()).hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof EntryItem) {
                EntryItem<T> EntryItem = (EntryItem<T>) o;
                return (source.getId() == EntryItem.source.getId());
            }
            return false;
        }

        /**
         * The separator rows use their own fixed layouts; every other row uses the config's
         * layout.
         */
        @Override
        public int getLayoutRes() {
            if (source instanceof ShowArchivedEntryStub)
                return R.layout.listitem_entry_showarchived;
            else if (source instanceof HideArchivedEntryStub)
                return R.layout.listitem_entry_hidearchived;
            return entryConfig.getLayoutRes();
        }


        @SuppressWarnings({"unchecked"})
        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder<T> holder, int position, List<Object> payloads) {
            // Separator rows have static layouts, so only real entries are bound.
            if (!(source instanceof ShowArchivedEntryStub) && !(source instanceof HideArchivedEntryStub))
                holder.bind(source, expand);
        }

        @Override
        public ViewHolder<T> createViewHolder(View view, FlexibleAdapter adapter) {
            // Separator rows get a plain holder, while real entries get a holder that resolves the
            // config's binding.
            if (source instanceof ShowArchivedEntryStub)
                return new EntryStubHolder<>(view, adapter);
            else if (source instanceof HideArchivedEntryStub)
                return new EntryStubHolder<>(view, adapter);
            return new EntryViewHolder<>(view, adapter, entryConfig);
        }


        public Entry getSource() {
            return source;
        }
    }

    public static class EntryStubHolder<T extends Entry> extends ViewHolder<T> {
        public EntryStubHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }
    }

    public static class EntryViewHolder<T extends Entry> extends ViewHolder<T> {

        private final ViewBinding binding;
        private final EntryConfig<T> entryConfig;

        public EntryViewHolder(View view, FlexibleAdapter adapter, EntryConfig<T> entryConfig) {
            super(view, adapter);
            this.entryConfig = entryConfig;
            // The binding is created once per holder and reused on each rebind.
            binding = entryConfig.getItemBinding(view);
        }

        @Override
        protected void bind(T source, boolean expand) {
            entryConfig.bindItem(binding, source, expand);
        }
    }

    public static class ViewHolder<T extends Entry> extends FlexibleViewHolder {
        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }

        /**
         * Does nothing by default, so separator holders show their layout unchanged.
         */
        protected void bind(T source, boolean expand) {}
    }

    public static class ShowArchivedEntryStub implements Entry {
        @Override
        public String getDate() {
            return null;
        }

        @Override
        public long getId() {
            // A fixed negative id can't clash with the ids from idInc, which start below -3;
            // setId does nothing, so it stays -2.
            return -2;
        }

        @Override
        public void setId(long id) {

        }
    }

    public static class HideArchivedEntryStub implements Entry {
        @Override
        public String getDate() {
            return null;
        }

        @Override
        public long getId() {
            // Distinct from the "show archived" id -2, so the two separator rows never compare
            // equal.
            return -3;
        }

        @Override
        public void setId(long id) {

        }
    }
}
