/*
 * Binds the fragment_h_pictures_accident_europrotocol layout: inflate builds the tree and bind
 * looks up a MaterialButton, a RecyclerView and a TextView under a RelativeLayout root. A missing
 * id ends in an exception naming it.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alsano.app.R;

public final class FragmentHPicturesAccidentEuroprotocolBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnNext;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvPhotoHead;

    private FragmentHPicturesAccidentEuroprotocolBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnNext, @NonNull RecyclerView recyclerView,
            @NonNull TextView tvPhotoHead) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.recyclerView = recyclerView;
        this.tvPhotoHead = tvPhotoHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHPicturesAccidentEuroprotocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHPicturesAccidentEuroprotocolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root for bind; attaching happens
        // below only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_h_pictures_accident_europrotocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHPicturesAccidentEuroprotocolBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Ids here use underscores while the fields are camelCase, so btnNext is found through
            // R.id.btn_next.
            id = R.id.btn_next;
            MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_photo_head;
            TextView tvPhotoHead = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoHead == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root must be a RelativeLayout or
            // this cast throws ClassCastException.
            return new FragmentHPicturesAccidentEuroprotocolBinding((RelativeLayout) rootView, btnNext, recyclerView,
                    tvPhotoHead);
        }
        // Example: if only tv_photo_head is absent, id is still R.id.tv_photo_head, and the
        // message ends with id/tv_photo_head.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
