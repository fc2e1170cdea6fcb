/*
 * Binds the damage_dialog layout: it either inflates that layout or takes a view tree that already
 * exists, finds the two MaterialEditText children by id, and keeps them with the root LinearLayout
 * in final fields. Both inflate overloads end in bind, so a freshly inflated tree and an outside
 * view pass through the same lookup and fail the same way when an id is absent.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;

/**
 * Говоря простым языком, ViewBinding — это пошаговое руководство, которое можно использовать, чтобы найти все XML-элементы
 * без затраты большого количества времени на написание сложного кода.
 */
public final class DamageDialogBinding implements ViewBinding {
    /**
     * Root of the bound tree. It is private and reachable only through getRoot, while the child
     * views are public fields for direct use.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialEditText tvDetailDescr;

    @NonNull
    public final MaterialEditText tvDetailName;

    /**
     * Private, so an instance can only come from bind, after every required child has been found
     * non-null.
     */
    private DamageDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText tvDetailDescr,
            @NonNull MaterialEditText tvDetailName) {
        this.rootView = rootView;
        this.tvDetailDescr = tvDetailDescr;
        this.tvDetailName = tvDetailName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DamageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DamageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater size the root with the parent's layout
        // params but return the root itself instead of the parent. Attaching is done separately
        // below. When attachToParent is true, parent must be non-null because addView is called on
        // it.
        View root = inflater.inflate(R.layout.damage_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DamageDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tvDetailDescr;
            MaterialEditText tvDetailDescr = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailDescr == null) {
                break missingId;
            }

            id = R.id.tvDetailName;
            MaterialEditText tvDetailName = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailName == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. Any other root type fails
            // here with a ClassCastException rather than the missing-view error.
            return new DamageDialogBinding((LinearLayout) rootView, tvDetailDescr, tvDetailName);
        }
        // id still holds the id that failed. For example, a tree without tvDetailName leaves the
        // block with id = R.id.tvDetailName, and getResourceName turns it into a package:id/name
        // string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
