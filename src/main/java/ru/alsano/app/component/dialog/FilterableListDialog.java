/*
 * Shows a list of arbitrary objects in a MaterialDialog, with a search box that narrows the list
 * as the user types and a radio button marking the entry equal to a preselected object. The
 * constructor does all setup in order: it copies the items, creates the builder, inflates
 * FilterableDialogContentView, loads the data to learn the selected row's position, wires
 * callbacks and scrolls to that row. show() then builds the dialog and keeps it in hostDialog,
 * which the option-click handler dismisses. Row taps, cancel, negative and positive buttons are
 * reported through Callback, and an empty list or filter result shows a single stub row that
 * ignores taps.
 */
package ru.alsano.app.component.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.databinding.ViewDialogFilterableBinding;

public class FilterableListDialog<T> {
    private MaterialDialog hostDialog;
    /**
     * A copy of the list passed to the constructor; later changes to the caller's list are not
     * seen.
     */
    protected List<T> items = new ArrayList<>();
    protected T selectedObject;
    protected Callback callback;

    public interface Callback<T> {
            void onItemSelected(FilterableListDialog host, T selected);

            void onItemSelectionCancelled(FilterableListDialog host);

            void onPositiveButtonPressed(FilterableListDialog host);
    }
    /**
     * No-op implementations, so a caller can override only the events it needs.
     */
    public static class CallbackSingle<T> implements Callback<T> {
        @Override
        public void onItemSelected(FilterableListDialog host, T selected) {}

        @Override
        public void onItemSelectionCancelled(FilterableListDialog host) {}

        @Override
        public void onPositiveButtonPressed(FilterableListDialog host) {}
    }

    /**
     * Configured during construction and by the button setters; show() turns it into a dialog, so
     * button setters must be called before show().
     */
    protected MaterialDialog.Builder builder;

    public static class FilterableDialogContentView<T> extends FrameLayout {

        /**
         * One row of the list; stub mode marks the single "nothing found" row, and a null selected
         * flag means no preselection was given and is drawn unchecked.
         */
        static class OptionListItem extends AbstractFlexibleItem<OptionListItem.ViewHolder> {
            private final Object source;
            private final boolean stubMode;
            private final Boolean selected;
            /**
             * The stub wraps a fresh Object, so it equals no other row.
             */
            public OptionListItem() {
                this.source = new Object();
                this.stubMode = true;
                this.selected = null;
            }

            public OptionListItem(Object source) {
                this.source = source;
                this.stubMode = false;
                this.selected = null;
            }

            public OptionListItem(Object source, boolean selected) {
                this.source = source;
                this.stubMode = false;
                this.selected = selected;
            }

            /**
             * Equality and hash use only the wrapped object, so two rows wrapping equal objects
             * compare equal whatever their selected flag.
             */
            @Override
            public boolean equals(Object o) {
                if (o instanceof OptionListItem) {
                    OptionListItem inst = (OptionListItem) o;
                    return source.equals(inst.source);
                }
                return false;
            }

            @Override
            public int hashCode() {
                return source.hashCode();
            }

            @Override
            public int getLayoutRes() {
                return stubMode ?
                        R.layout.view_item_filterdialog_nothingsfound_stub
                        :
                        R.layout.view_item_filterdialog_item;
            }

            @Override
            public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
                return new ViewHolder(view, adapter);
            }

            @Override
            public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
                // The stub row binds nothing; its layout is shown as inflated.
                if (!stubMode) {
                    if (holder.title != null)
                        holder.title.setText(source.toString());
                    if (holder.radioButton != null)
                        holder.radioButton.setChecked(selected != null ? (boolean) selected : false);
                }
            }

            public static class ViewHolder extends FlexibleViewHolder {
                TextView title;
                RadioButton radioButton;

                public ViewHolder(View view, FlexibleAdapter adapter) {
                    super(view, adapter);
                    title = view.findViewById(R.id.mn_title);
                    radioButton = view.findViewById(R.id.mn_icon);
                    // Making the radio button non-clickable leaves it as a display of selection,
                    // so taps reach the row's item click listener instead of toggling it.
                    if (radioButton != null) radioButton.setClickable(false);
                }
            }

        }

        /**
         * Keeps the full, unfiltered data in allData and rebuilds the displayed rows from it or
         * from a filtered subset through showData.
         */
        static class Adapter extends FlexibleAdapter<OptionListItem> implements FlexibleAdapter.OnItemClickListener {
            Callback callback;
            List<Object> allData = new ArrayList<>();
            OptionListItem selectedItem = null;
            /**
             * Fixed at construction and compared with equals against each data object whenever
             * rows are rebuilt.
             */
            final Object selectedObject;

            public Adapter(Object selectedObject) {
                super(null, null, true);
                addListener(this);
                this.selectedObject = selectedObject;
            }

            /**
             * Returns the displayed position of the selected row so the caller can scroll to it,
             * or 0 when nothing matched; for data [A, B, C] with B preselected it returns B's
             * position, 1.
             */
            public int setData(List<Object> data) {
                allData.clear();
                allData.addAll(data);
                showData(allData);
                return selectedItem != null ? getGlobalPositionOf(selectedItem) : 0;
            }

            /**
             * When a preselection exists each row gets an explicit flag and the matching row is
             * remembered as selectedItem; an empty input yields one stub row so the list never
             * appears blank.
             */
            private synchronized void showData(List<Object> data) {
                List<OptionListItem> result = new ArrayList<>();
                for (Object obbj : data) {
                    if (selectedObject != null) {
                        boolean selected = selectedObject.equals(obbj);
                        OptionListItem item = new OptionListItem(obbj, selected);
                        result.add(item);
                        if (selected) selectedItem = item;
                    } else {
                        result.add(new OptionListItem(obbj));
                    }
                }
                if (result.isEmpty()) result.add(new OptionListItem());
                updateDataSet(result);
            }

            public Callback getCallback() {
                return callback;
            }

            public void setCallback(Callback callback) {
                this.callback = callback;
            }

            /**
             * Only a real row with a callback set consumes the tap and returns true; stub rows, or
             * any row without a callback, return false.
             */
            @Override
            public boolean onItemClick(View view, int position) {
                OptionListItem item = getItem(position);
                if (item != null)
                    if (!item.stubMode)
                        if (callback != null) {
                            callback.onOptionClick(item.source);
                            return true;
                        }
                return false;
            }

            public interface Callback {
                void onOptionClick(Object selected);
            }

            public void clearFilter() {
                showData(allData);
            }

            /**
             * Case-insensitive substring match on each object's toString text; for query "Mos" the
             * lowercased "mos" matches "Moscow Oblast" but not "Omsk", and an empty or null query
             * restores the full list.
             */
            public synchronized void filter(String query) {
                if (!TextUtils.isEmpty(query)) {
                    String lowerQuery = query.toLowerCase();
                    List<Object> filtered = new ArrayList<>();
                    for (Object o : allData) {
                        if (("" + o.toString()).toLowerCase().contains(lowerQuery)) {
                            filtered.add(o);
                        }
                    }
                    showData(filtered);
                } else clearFilter();
            }
        }

        /**
         * Inflated with attachToRoot true, so the layout becomes this frame's child.
         */
        ViewDialogFilterableBinding binding;
        Adapter adapter;

        public FilterableDialogContentView(Context context, Object selectedObject) {
            super(context);
            configure(selectedObject);
        }

        /**
         * These constructors pass Boolean true as the selected object, so every row gets an
         * explicit flag and only a data element equal to Boolean true would be checked.
         */
        public FilterableDialogContentView(Context context) {
            super(context);
            configure(true);
        }

        public FilterableDialogContentView(@NonNull @NotNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            configure(true);
        }

        public FilterableDialogContentView(@NonNull @NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            configure(true);
        }

        public void setTitle(int res) {
            binding.wmDialogTitle.setText(res);
        }

        public void setTitle(String text) {
            binding.wmDialogTitle.setText(TextUtils.isEmpty(text) ? "" : text);
        }

        /**
         * Live filtering follows text changes, closing the search view restores the full list, and
         * tapping the title opens the search view.
         */
        private void configure(Object selectedObject) {
            binding = ViewDialogFilterableBinding.inflate(LayoutInflater.from(getContext()), this, true);
            adapter = new Adapter(selectedObject);
            binding.wmDialogList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.wmDialogList.setAdapter(adapter);
            binding.wmDialogFilter.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Consumes the submit; filtering has already been applied on each text change.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    adapter.filter(newText);
                    return true;
                }
            });
            binding.wmDialogFilter.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
                @Override
                public void onSearchViewShown() {
                }

                @Override
                public void onSearchViewClosed() {
                    adapter.clearFilter();
                }
            });
            binding.wmDialogTitle.setOnClickListener(v -> binding.wmDialogFilter.showSearch(true));
        }

        public int setData(List<Object> data) {
            return adapter.setData(data);
        }

        public void setCallback(Adapter.Callback callback) {
            adapter.setCallback(callback);
        }

        public void scrollToItem(int positionToScroll) {
            binding.wmDialogList.scrollToPosition(positionToScroll);
        }
    }

    /**
     * A titleRes of 0 becomes an empty title, which later skips setTitle and leaves the layout's
     * own title text.
     */
    public FilterableListDialog(@NonNull @NotNull Context context, int titleRes, List<T> items, T selectedObject, @NonNull @NotNull Callback callback) {
        this(context,
                titleRes != 0 ? context.getString(titleRes) : "",
                items,
                selectedObject,
                callback);
    }

    /**
     * items and selectedObject must be assigned before buildIconsEnabledDialog, which reads both.
     */
    public FilterableListDialog(@NonNull @NotNull Context context, String title, List<T> items, T selectedObject, @NonNull @NotNull Callback callback) {
        this.items.addAll(items);
        this.callback = callback;
        this.selectedObject = selectedObject;

        this.builder = new MaterialDialog.Builder(context);
        buildBaseTheming();
        buildIconsEnabledDialog(context, title);
    }

    /**
     * The positive press is only reported to the callback; the chosen row is not passed, so
     * callers use their own state.
     */
    public void setPositiveButtonText(String text) {
        builder.positiveText(text);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (callback != null) {
                    callback.onPositiveButtonPressed(FilterableListDialog.this);
                }
            }
        });
    }

    /**
     * The negative button reports the same cancellation event as a back press or an outside tap.
     */
    public void setNegativeButton(String text) {
        builder.negativeText(text);
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (callback != null) {
                    callback.onItemSelectionCancelled(FilterableListDialog.this);
                }
            }
        });
    }

    private void buildBaseTheming() {}

    /**
     * Data is loaded into the content view before it is attached to the builder so the selected
     * row's position is known for the final scroll.
     */
    private void buildIconsEnabledDialog(Context context, String title) {
        FilterableDialogContentView optionsView = new FilterableDialogContentView(context, selectedObject);
        // The cast to List<Object> only changes the static type; by erasure the same list is
        // passed.
        int scrollToItem = optionsView.setData((List<Object>) items);

        if (!TextUtils.isEmpty(title)) optionsView.setTitle(title);

        builder.canceledOnTouchOutside(true);
        builder.cancelable(true);
        // The second argument false stops MaterialDialog from wrapping the view in a ScrollView,
        // leaving scrolling to the RecyclerView.
        builder.customView(optionsView, false);
        builder.cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (callback != null) callback.onItemSelectionCancelled(FilterableListDialog.this);
            }
        });
        optionsView.setCallback(new FilterableDialogContentView.Adapter.Callback() {
            @Override
            public void onOptionClick(Object selected) {
                // Dismissing, unlike cancelling, does not fire the cancel listener, so a selection
                // is never also reported as a cancellation; hostDialog is set by show(), which has
                // run before any row can be tapped.
                hostDialog.dismiss();
                hostDialog = null;
                if (callback != null) callback.onItemSelected(FilterableListDialog.this, selected);
            }
        });
        optionsView.scrollToItem(scrollToItem);
    }

    public void show() {
        // Each call builds and shows a new dialog from the same builder and replaces the stored
        // reference.
        hostDialog = builder.show();
    }
}
