/*
 * Shows Lpu entries in a RecyclerView with an empty-state stub, putting the user's favorites first
 * and, by default, hiding entries not flagged for the first screen behind a "show all" row. The
 * view only forwards calls to its LpusAdapter. The adapter rebuilds every row from the full list
 * on each setData or refreshDataset, and reads the favorite codes from App settings each time. The
 * adapter's showFullDataset flag is never reset in this code, so once the full list has been
 * shown, later refreshes keep showing it. LpuItem binds each row, routes the online-appointment
 * button to the callback, and matches filter text against name and address.
 */
package ru.alsano.app.component.list.lpu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.databinding.ListitemLpusItemBinding;

public class LpusList extends RecyclerViewWithStub {

    /**
     * Created at field initialization, so it already exists when configure attaches it from the
     * constructors.
     */
    protected LpusList.LpusAdapter adapter = new LpusList.LpusAdapter();
    public LpusList(Context context) {
        super(context);
        configure();
    }
    public LpusList(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }
    public LpusList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure();
    }

    /**
     * Called from every constructor; setHasFixedSize tells the RecyclerView that item changes
     * don't alter its own size.
     */
    private void configure() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
    }

    public void setCallback(LpusAdapter.Callback callback) {
        adapter.setCallback(callback);
    }

    /**
     * Sets the flag before rebuilding so refreshDataset appends every remaining entry instead of
     * the "show all" row.
     */
    public void showFullDataset() {
        adapter.showFullDataset = true;
        refreshDataset();
    }

    public void refreshDataset() {
        adapter.refreshDataset();
    }

    /**
     * The stub follows the raw list size: a non-empty list whose entries are all off the first
     * screen still shows rows, because refreshDataset then falls back to the full list.
     */
    public void setData(List<Lpu> lpus) {
        adapter.setData(lpus);

        if (lpus.size() == 0) {
            showStub();
        } else {
            hideStub();
        }
    }

    /**
     * The filter must be set before filterItems runs; filterItems then tests each current item
     * through LpuItem.filter.
     */
    public void filter(String text) {
        adapter.setFilter(text);
        adapter.filterItems();
    }


    public static class LpusAdapter extends FlexibleAdapter<LpusList.LpuItem> implements FlexibleAdapter.OnItemClickListener {

        private Callback callback;

        private List<Lpu> lpus = new ArrayList<>();

        /**
         * Becomes true through showFullDataset(), a click on the "show all" row, or refreshDataset
         * when no entry is flagged for the first screen.
         */
        private boolean showFullDataset = false;

        public LpusAdapter() {
            // The third argument turns on stable ids, which FlexibleAdapter takes from each item's
            // hashCode.
            super(new ArrayList<>(), null, true);
            addListener(this);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /**
         * A favorite goes in just ahead of the first non-favorite. For example, [F1, F2, N1] plus
         * favorite F3 gives [F1, F2, F3, N1]. When no non-favorite is present yet, position stays
         * 0 and the favorite goes to the front. It returns after the first matching code, so a
         * repeated code in favoriteLpus still adds the entry once.
         */
        private void addLpu(Lpu lpu, List<LpuItem> data, boolean justFavorites, ArrayList<Long> favoriteLpus) {
            for (long lpuCode : favoriteLpus) { //это любимые ЛПУ пациента. Обрабатываем их.
                if (lpu.getLpuCode() == lpuCode) {
                    int position = 0;
                    // Находим первую позицию, на которой будет не любимое ЛПУ. Туда добавляем
                    for (int i = 0; i < data.size(); i++) {
                        if (!data.get(i).isFavorite) {
                            position = i;
                            break;
                        }
                    }
                    data.add(position, new LpuItem(lpu, true));
                    return; //это избранное ЛПУ. Мы его поместили в нужное место. Возвращаемся.
                }
            }

            if (justFavorites)
                return; //это неизбранное ЛПУ. Если нужно добавлять только избранные, возвращаемся.

            data.add(new LpuItem(lpu, false)); //все остальные добавляем в обычном порядке.
        }

        public void setData(List<Lpu> lpus) {
            this.lpus = lpus;
            refreshDataset();
        }

        /**
         * For example, with 10 entries, 3 on the first screen and 1 other favorite: the first pass
         * adds 3 and the limited pass adds 1. Because 4 < 10, a "show all" row is appended. With
         * the flag set, all 10 are added and no extra row is added.
         */
        public void refreshDataset() {
            List<LpuItem> data = new ArrayList<>();
            ArrayList<Long> favoriteLpus = App.getSettings().getFavoriteLpus();


            for (Lpu lpu : lpus) {
                if (lpu.isShowOnFirstScreen())
                    addLpu(lpu, data, false, favoriteLpus);
            }


            // A first pass that yields nothing would leave only a "show all" row, so the full list
            // is shown at once and the flag is stored for later refreshes.
            if (showFullDataset || data.size() == 0) {
                showFullDataset = true;
                for (Lpu lpu : lpus) {
                    if (!lpu.isShowOnFirstScreen())
                        addLpu(lpu, data, false, favoriteLpus);
                }

            } else {
                for (Lpu lpu : lpus) {
                    if (!lpu.isShowOnFirstScreen())
                        addLpu(lpu, data, true, favoriteLpus);
                }

                // Compares the entries placed so far with the full count, so the "show all" row
                // appears only when something is hidden.
                if (data.size() < lpus.size()) {
                    // This empty Lpu is what onItemClick and bindViewHolder treat as the "show
                    // all" row, which they detect by an LPU code of 0.
                    data.add(new LpuItem(new Lpu(), false));
                }


            }

            updateDataSet(data);


        }


        /**
         * A code of 0 marks the "show all" row: it expands the list in place and then notifies the
         * callback. Any other row is reported as a selection.
         */
        @Override
        public boolean onItemClick(View view, int position) {
            LpuItem item = getItem(position);
            Lpu lpu = item.getSource();

            //Если это кнопка "Показать все", то отобразить все ЛПУ, а затем вернуться в код, который это придумал
            if (lpu.getLpuCode() == 0) {
                showFullDataset = true;
                refreshDataset();
                callback.onAllDatasetShown();
            } else if (callback != null) {
                callback.onLpuSelected(lpu);
            }

            return true;
        }

        /**
         * onLpuForDirectOnlineApptSelected is called from the onlineAccess button in
         * LpuItem.ViewHolder, not from a row click.
         */
        public interface Callback {
            void onAllDatasetShown();
            void onLpuSelected(Lpu lpu);
            void onLpuForDirectOnlineApptSelected(Lpu lpu);
        }

    }

    public static class LpuItem extends AbstractFlexibleItem<LpusList.LpuItem.ViewHolder> implements IFilterable<String> {

        private final Lpu source;
        private final boolean isFavorite;

        public LpuItem(Lpu source, boolean isFavorite) {
            this.source = source;
            this.isFavorite = isFavorite;
            configure();
        }

        private void configure() {
        }

        private int findStatusTextRes() {
            return R.string.office_status_open;
        }

        private int findStatusTextColorRes() {
            return R.color.dark_spring_green;
        }

        /**
         * Narrows the long code to int. With stable ids on, this becomes the row id, and it agrees
         * with equals, which also compares codes only.
         */
        @Override
        public int hashCode() {
            return (int) source.getLpuCode();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_lpus_item;
        }

        public Lpu getSource() {
            return source;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof LpusList.LpuItem) {
                LpusList.LpuItem lpuItem = (LpusList.LpuItem) o;
                return (this.source.getLpuCode() == lpuItem.source.getLpuCode());
            }
            return false;
        }

        @Override
        public LpusList.LpuItem.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new LpusList.LpuItem.ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, LpusList.LpuItem.ViewHolder holder, int position, List payloads) {
            // Code 0 is the "show all" row, which shows only the showMore view.
            if (source.getLpuCode() == 0) {

                holder.binding.showMore.setVisibility(View.VISIBLE);
                holder.binding.name.setVisibility(View.GONE);
                holder.binding.address.setVisibility(View.GONE);
                holder.binding.onlineAccess.setVisibility(View.GONE);

            } else {

                holder.binding.showMore.setVisibility(View.GONE);
                holder.binding.name.setVisibility(View.VISIBLE);
                holder.binding.address.setVisibility(View.VISIBLE);

                holder.binding.onlineAccess.setVisibility( source.supportsOnlineAppointment() ? View.VISIBLE : View.GONE );

                // Offline access text appears only for entries without online appointment and with
                // non-empty text.
                if (!source.supportsOnlineAppointment() && !TextUtils.isEmpty(source.getAccessTypeText())) {
                    holder.binding.offlineAccess.setVisibility(View.VISIBLE);
                    holder.binding.offlineAccess.setText(source.getAccessTypeText());
                } else {
                    holder.binding.offlineAccess.setVisibility(View.GONE);
                }

                holder.binding.name.setText(source.getName());
                holder.binding.address.setText(source.getAddress());

            }

            // INVISIBLE rather than GONE keeps the star's space, so rows with and without it stay
            // aligned.
            holder.binding.favoriteLpu.setVisibility(isFavorite ? View.VISIBLE : View.INVISIBLE);
        }

        public static class ViewHolder extends FlexibleViewHolder {


            ListitemLpusItemBinding binding;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                binding = ListitemLpusItemBinding.bind(view);

                // The listener is set once per holder and looks the item up by its current adapter
                // position at click time, because holders are reused for other rows.
                binding.onlineAccess.setOnClickListener( v -> {

                        LpuItem item = ((LpusAdapter)mAdapter).getItem(getBindingAdapterPosition());
                        // getItem yields null for a position outside the list, such as while the
                        // row is being removed.
                        if (item != null) {
                            if (((LpusAdapter) mAdapter).callback != null)
                                ((LpusAdapter) mAdapter).callback.onLpuForDirectOnlineApptSelected(item.source);
                        }
                    }
                );

            }
        }

        /**
         * An empty constraint passes every item. Otherwise the lowercased text must appear in the
         * lowercased name, or failing that the address. For example, "clinic" matches a name of
         * "City Clinic".
         */
        @Override
        public boolean filter(String constraint) {
            if (TextUtils.isEmpty(constraint))
                return true;

            boolean lowercaseEqual = false;

            // The "show all" row always passes, so it stays reachable while a filter is active.
            if (source.getLpuCode() == 0)
                lowercaseEqual = true;
            else {
                constraint = constraint.toLowerCase();

                // The labeled block lets a name match skip the address check.
                builder:
                {
                    if (source.getName() != null) {
                        String name = source.getName().toLowerCase();
                        if (name.contains(constraint)) {
                            lowercaseEqual = true;
                            break builder;
                        }
                    }

                    if (source.getAddress() != null) {
                        String address = source.getAddress().toLowerCase();
                        lowercaseEqual = address.contains(constraint);
                    }
                }
            }

            return lowercaseEqual;
        }
    }


}
