/*
 * Holds references to the seven child views of the listitem_audiocontrol_call_item layout, which
 * sit beneath a RelativeLayout. They are five text views (dateTime, fullName, lpuInfo, specialist,
 * statusName) and two images (icon, tapRight). The inflate overloads build the view tree and
 * delegate to bind, which checks the children in a fixed order. bind builds the binding only once
 * all seven are found; otherwise it throws, naming the first absent id.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class ListitemAudiocontrolCallItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dateTime;

    @NonNull
    public final TextView fullName;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView lpuInfo;

    @NonNull
    public final TextView specialist;

    @NonNull
    public final TextView statusName;

    @NonNull
    public final ImageView tapRight;

    /**
     * Takes every view already resolved, so the constructor itself does no lookups or checks.
     */
    private ListitemAudiocontrolCallItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView dateTime, @NonNull TextView fullName, @NonNull ImageView icon,
            @NonNull TextView lpuInfo, @NonNull TextView specialist, @NonNull TextView statusName,
            @NonNull ImageView tapRight) {
        this.rootView = rootView;
        this.dateTime = dateTime;
        this.fullName = fullName;
        this.icon = icon;
        this.lpuInfo = lpuInfo;
        this.specialist = specialist;
        this.statusName = statusName;
        this.tapRight = tapRight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemAudiocontrolCallItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemAudiocontrolCallItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent to get layout params but never attached by the inflater, so root
        // is the layout's own top view.
        View root = inflater.inflate(R.layout.listitem_audiocontrol_call_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemAudiocontrolCallItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block and is reported.
        int id;
        missingId: {
            // With seven sequential checks, the reported id depends on order. If both lpuInfo and
            // tapRight were missing, control breaks at lpuInfo, the fourth check, and tapRight is
            // never looked up.
            id = R.id.dateTime;
            TextView dateTime = ViewBindings.findChildViewById(rootView, id);
            if (dateTime == null) {
                break missingId;
            }

            id = R.id.fullName;
            TextView fullName = ViewBindings.findChildViewById(rootView, id);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.lpuInfo;
            TextView lpuInfo = ViewBindings.findChildViewById(rootView, id);
            if (lpuInfo == null) {
                break missingId;
            }

            id = R.id.specialist;
            TextView specialist = ViewBindings.findChildViewById(rootView, id);
            if (specialist == null) {
                break missingId;
            }

            id = R.id.statusName;
            TextView statusName = ViewBindings.findChildViewById(rootView, id);
            if (statusName == null) {
                break missingId;
            }

            // tapRight is checked last, so its id reaches the exception only when the six earlier
            // views were all found.
            id = R.id.tapRight;
            ImageView tapRight = ViewBindings.findChildViewById(rootView, id);
            if (tapRight == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // RelativeLayout; this happens only after all lookups have succeeded.
            return new ListitemAudiocontrolCallItemBinding((RelativeLayout) rootView, dateTime,
                    fullName, icon, lpuInfo, specialist, statusName, tapRight);
        }
        // The int id left by the break is converted to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
