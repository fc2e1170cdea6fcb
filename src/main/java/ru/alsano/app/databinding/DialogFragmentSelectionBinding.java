/*
 * Binds the dialog_fragment_selection layout: an OK button, a RecyclerView and a heading inside a
 * root LinearLayout. inflate creates the tree and passes it to bind. bind resolves the three ids
 * in order and either builds the binding or throws for the first one that is absent. No adapter or
 * layout manager is set on the RecyclerView here, so the code that owns the binding must set them
 * before any items can show.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;

public final class DialogFragmentSelectionBinding implements ViewBinding {
    /**
     * Root LinearLayout, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnOk;

    /**
     * Bound from R.id.rv_circumstances. It is only located here and left unconfigured.
     */
    @NonNull
    public final RecyclerView rvCircumstances;

    @NonNull
    public final TextView tvHead;

    private DialogFragmentSelectionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOk,
            @NonNull RecyclerView rvCircumstances, @NonNull TextView tvHead) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.rvCircumstances = rvCircumstances;
        this.tvHead = tvHead;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a root with no parent. The caller decides where it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching still lets parent provide layout params. When attachToParent
        // is true, addView follows, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fragment_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentSelectionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_ok;
            // The lookup goes through rootView's descendants. A wrong view class under btn_ok
            // fails the implicit cast rather than returning null.
            MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.rv_circumstances;
            RecyclerView rvCircumstances = ViewBindings.findChildViewById(rootView, id);
            if (rvCircumstances == null) {
                break missingId;
            }

            id = R.id.tv_head;
            TextView tvHead = ViewBindings.findChildViewById(rootView, id);
            if (tvHead == null) {
                break missingId;
            }

            // Built only once all three children are non-null. The cast here requires the layout
            // root to be a LinearLayout.
            return new DialogFragmentSelectionBinding((LinearLayout) rootView, btnOk, rvCircumstances, tvHead);
        }
        // id names the first failure. For example, a tree without rv_circumstances throws with
        // that id, and tv_head is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
