/*
 * Wraps a FrameLayout-rooted layout showing a zoomable PhotoView, file name and size text, a
 * signature field and a SwipeRefreshLayout. It also holds an included empty-data section, which it
 * keeps as a nested MaskEmptyDataBinding rather than a plain view. inflate ends in bind, which
 * resolves each child in field order and throws on the first one missing. A returned instance thus
 * holds every field non-null.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.rengwuxian.materialedittext.MaterialEditText;

import ru.alsano.app.R;

public final class FragmentPictureBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Unlike the other fields, this one is a binding object. Its own views are reached through it
     * rather than directly from this class.
     */
    @NonNull
    public final MaskEmptyDataBinding emptyData;

    @NonNull
    public final LinearLayout fileInfo;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final PhotoView picture;

    @NonNull
    public final MaterialEditText signature;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentPictureBinding(@NonNull FrameLayout rootView,
            @NonNull MaskEmptyDataBinding emptyData, @NonNull LinearLayout fileInfo,
            @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull PhotoView picture,
            @NonNull MaterialEditText signature,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyData = emptyData;
        this.fileInfo = fileInfo;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.picture = picture;
        this.signature = signature;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; attaching is done by the addView below, so
        // attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPictureBinding bind(@NonNull View rootView) {
        int id;
        // A lookup returning null stores its id and breaks to the throw after this block. Only a
        // run in which all seven views are found reaches the return.
        missingId: {
            View emptyData = ViewBindings.findChildViewById(rootView, R.id.empty_data);
            if (emptyData == null) {
                id = R.id.empty_data;
                break missingId;
            }
            // The included root is bound by the nested class before fileInfo and the later views
            // are looked up. Any exception it raises therefore propagates ahead of checks on those
            // views.
            MaskEmptyDataBinding binding_emptyData = MaskEmptyDataBinding.bind(emptyData);
            LinearLayout fileInfo = ViewBindings.findChildViewById(rootView, R.id.fileInfo);
            if (fileInfo == null) {
                id = R.id.fileInfo;
                break missingId;
            }
            TextView fileName = ViewBindings.findChildViewById(rootView, R.id.fileName);
            if (fileName == null) {
                id = R.id.fileName;
                break missingId;
            }
            TextView fileSize = ViewBindings.findChildViewById(rootView, R.id.fileSize);
            if (fileSize == null) {
                id = R.id.fileSize;
                break missingId;
            }
            PhotoView picture = ViewBindings.findChildViewById(rootView, R.id.picture);
            if (picture == null) {
                id = R.id.picture;
                break missingId;
            }
            MaterialEditText signature = ViewBindings.findChildViewById(rootView, R.id.signature);
            if (signature == null) {
                id = R.id.signature;
                break missingId;
            }
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
            if (swipeRefreshLayout == null) {
                id = R.id.swipeRefreshLayout;
                break missingId;
            }
            // The root must be a FrameLayout for this cast; a different root type throws
            // ClassCastException.
            return new FragmentPictureBinding((FrameLayout) rootView, binding_emptyData, fileInfo,
                fileName, fileSize, picture, signature, swipeRefreshLayout);
        }
        // The missing id is reported by resource name, so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
