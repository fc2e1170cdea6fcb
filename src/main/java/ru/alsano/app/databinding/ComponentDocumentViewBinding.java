/*
 * Binds the component_document_view layout, a LinearLayout root with two text views, to typed
 * fields. Each inflate overload builds the tree from the layout and ends in bind, which looks up
 * docComments then docTitle and returns a holder only when both exist.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ComponentDocumentViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView docComments;

    @NonNull
    public final TextView docTitle;

    private ComponentDocumentViewBinding(@NonNull LinearLayout rootView, @NonNull TextView docComments,
                                         @NonNull TextView docTitle) {
        this.rootView = rootView;
        this.docComments = docComments;
        this.docTitle = docTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentDocumentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentDocumentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Not attaching here keeps the return value the layout root rather than the parent, which
        // bind depends on.
        View root = inflater.inflate(R.layout.component_document_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentDocumentViewBinding bind(@NonNull View rootView) {
        // If docComments is absent the check stops there, so a tree missing both views reports
        // docComments, never docTitle.
        int id;
        missingId: {
            id = R.id.docComments;
            TextView docComments = ViewBindings.findChildViewById(rootView, id);
            if (docComments == null) {
                break missingId;
            }

            id = R.id.docTitle;
            TextView docTitle = ViewBindings.findChildViewById(rootView, id);
            if (docTitle == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout.
            return new ComponentDocumentViewBinding((LinearLayout) rootView, docComments, docTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
