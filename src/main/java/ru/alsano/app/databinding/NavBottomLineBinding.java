/*
 * Binds a bottom bar layout that holds an exit button in a LinearLayout root. inflate builds it
 * from nav_bottom_line and passes it to bind. bind requires the btn_exit child and throws with
 * that id's name when it is absent.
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

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;

@SuppressWarnings("all")
public final class NavBottomLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnExit;

    private NavBottomLineBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnExit) {
        this.rootView = rootView;
        this.btnExit = btnExit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavBottomLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavBottomLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so with attachToParent
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.nav_bottom_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavBottomLineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // With only one lookup, btn_exit is the only id that can reach the error path.
        missingId: {
            id = R.id.btn_exit;
            MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException.
            return new NavBottomLineBinding((LinearLayout) rootView, btnExit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
