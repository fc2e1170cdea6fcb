/*
 * Binds the fragment_kbm layout, whose top element is a RelativeLayout, to fields for two buttons,
 * a date selector layout, a MaterialEditText, a scroll view, a progress spinner and an inner
 * LinearLayout. inflate creates the tree and bind checks seven child IDs in turn. bind builds the
 * binding only if all are present; otherwise it throws with the name of the first missing one.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;
import ru.alsano.app.component.progress.ProgressSpinner;

public final class FragmentKbmBinding implements ViewBinding {
    public final Button btnAddDriver;
    public final Button btnDate;
    public final RelativeLayout dateSelector;
    /**
     * MaterialEditText comes from an external library; bind's cast requires the layout to use that
     * class under R.id.editDate.
     */
    public final MaterialEditText editDate;
    /**
     * The child LinearLayout found under R.id.root, not the layout's top view; the top view is
     * rootView, returned by getRoot.
     */
    public final LinearLayout root;
    private final RelativeLayout rootView;
    public final ScrollView scroller;
    public final ProgressSpinner spinner;

    private FragmentKbmBinding(RelativeLayout rootView, Button btnAddDriver, Button btnDate, RelativeLayout dateSelector, MaterialEditText editDate, LinearLayout root, ScrollView scroller, ProgressSpinner spinner) {
        this.rootView = rootView;
        this.btnAddDriver = btnAddDriver;
        this.btnDate = btnDate;
        this.dateSelector = dateSelector;
        this.editDate = editDate;
        this.root = root;
        this.scroller = scroller;
        this.spinner = spinner;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentKbmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentKbmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The local root here is the inflated top view and is unrelated to the root field;
        // attachToRoot is false so that inflate returns this view, not parent.
        View root = inflater.inflate(R.layout.fragment_kbm, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentKbmBinding bind(View rootView) {
        int i = R.id.btnAddDriver;
        Button btnAddDriver = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAddDriver);
        if (btnAddDriver != null) {
            i = R.id.btnDate;
            Button btnDate = (Button) ViewBindings.findChildViewById(rootView, R.id.btnDate);
            if (btnDate != null) {
                i = R.id.dateSelector;
                RelativeLayout dateSelector = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.dateSelector);
                if (dateSelector != null) {
                    i = R.id.editDate;
                    MaterialEditText editDate = (MaterialEditText) ViewBindings.findChildViewById(rootView, R.id.editDate);
                    if (editDate != null) {
                        i = R.id.root;
                        // This root is the R.id.root child; the top view remains rootView.
                        LinearLayout root = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.root);
                        if (root != null) {
                            i = R.id.scroller;
                            ScrollView scroller = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroller);
                            if (scroller != null) {
                                i = R.id.spinner;
                                ProgressSpinner spinner = (ProgressSpinner) ViewBindings.findChildViewById(rootView, R.id.spinner);
                                if (spinner != null) {
                                    // Runs only after all seven children are found; the cast needs
                                    // the top element to be a RelativeLayout.
                                    return new FragmentKbmBinding((RelativeLayout) rootView, btnAddDriver, btnDate, dateSelector, editDate, root, scroller, spinner);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If editDate is missing, i was last set to R.id.editDate, so the message names that ID
        // even when scroller and spinner are present.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
