/*
 * Presents a list of CheckedItem entries in a sized dialog and returns the checked ones. Before
 * showing it, callers pass items through setData and a Callback through setOnItemClickListener.
 * onViewCreated hands the list to an AdapterOfCheckableItemsEuroprotocol, and the adapter's
 * listener swaps in whatever list it reports. Pressing OK filters that list down to the checked
 * items, passes them to the callback and dismisses.
 */
package ru.alsano.app.fragment.products.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.databinding.DialogFragmentSelectionBinding;
import ru.alsano.app.ui.component.europrotocol.AdapterOfCheckableItemsEuroprotocol;
import ru.alsano.app.ui.component.europrotocol.CheckedItem;

public class SelectionFragmentDialog extends DialogFragment {

    private DialogFragmentSelectionBinding binding;

    /**
     * Starts as a local copy filled by setData. The adapter listener may later replace it with the
     * list the adapter reports.
     */
    private ArrayList<CheckedItem> listItems = new ArrayList<>();
    private Callback callback;

    public interface Callback {
        void onItemClick(@NonNull List<CheckedItem> res);
    }

    public SelectionFragmentDialog() {
        super();
    }

    public void setOnItemClickListener(Callback callback) {
        this.callback = callback;
    }

    public void setData(@NonNull List<CheckedItem> itemsList) {
        // Clearing first means a repeated call replaces the items instead of appending to them.
        listItems.clear();
        listItems.addAll(itemsList);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentSelectionBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // requestFeature has to run before the dialog's content is set. In a DialogFragment,
        // onCreateView runs before that happens. The transparent background lets the layout's own
        // shape show through.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView rv = binding.rvCircumstances;
        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        AdapterOfCheckableItemsEuroprotocol adapter = new AdapterOfCheckableItemsEuroprotocol();
        adapter.setData(listItems);
        // The lambda parameter shadows the field, and the assignment points the field at the list
        // the adapter reports.
        adapter.setOnItemClickListener(listItems -> this.listItems = listItems);
        rv.setAdapter(adapter);
        // Turning off nested scrolling lets an enclosing scroll container handle the list's
        // scrolling.
        rv.setNestedScrollingEnabled(false);

        binding.btnOk.setOnClickListener(v -> {
            // The callback must be set before OK can be pressed, because it is called without a
            // null check.
            callback.onItemClick(getCheckedItems());
            dismiss();
        });
    }


    public List<CheckedItem> getCheckedItems() {
        List<CheckedItem> res = new ArrayList<>();
        // Keeps the original order. An empty or all-unchecked list gives an empty result, not
        // null.
        for (CheckedItem item : listItems)
            if (item.isChecked()) res.add(item);
        return res;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            // The window exists by onStart, so its size is set here. Multiplying before dividing
            // keeps integer precision: on a 1080x1920 screen the window is 6*1080/7 = 925 by
            // 4*1920/5 = 1536 pixels, whereas 1080/7*6 would give 924.
            dialog.getWindow().setLayout(6 * screenWidth / 7, 4 * screenHeight / 5);
        }
    }

    private boolean thereAreItemsChecked() {
        for (int i = 0; i < listItems.size(); i++) {
            if (listItems.get(i).isChecked()) return true;
        }
        return false;
    }
}
