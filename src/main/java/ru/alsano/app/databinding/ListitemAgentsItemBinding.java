/*
 * Gives typed access to the listitem_agents_item layout: name and phone texts, a round photo view
 * from the circleimageview library and a call icon, all inside a RelativeLayout root. Callers
 * either use one of the inflate overloads or pass an existing view to bind. Both paths end in
 * bind, which checks every child before it constructs the binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

import ru.alsano.app.R;

public final class ListitemAgentsItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView agentName;

    @NonNull
    public final TextView agentPhone;

    /**
     * Typed as CircleImageView, so the view with this id must be that class or a subclass. A
     * different class there fails with ClassCastException during bind.
     */
    @NonNull
    public final CircleImageView agentPhoto;

    @NonNull
    public final ImageView callIcon;

    private ListitemAgentsItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView agentName, @NonNull TextView agentPhone,
            @NonNull CircleImageView agentPhoto, @NonNull ImageView callIcon) {
        this.rootView = rootView;
        this.agentName = agentName;
        this.agentPhone = agentPhone;
        this.agentPhoto = agentPhoto;
        this.callIcon = callIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListitemAgentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListitemAgentsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the return value is the layout root that
        // bind expects.
        View root = inflater.inflate(R.layout.listitem_agents_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListitemAgentsItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one leaves the block and is reported.
        int id;
        missingId: {
            // The order of lookups decides which id is reported when several are missing:
            // agentName first, then agentPhone, agentPhoto and callIcon.
            id = R.id.agentName;
            TextView agentName = ViewBindings.findChildViewById(rootView, id);
            if (agentName == null) {
                break missingId;
            }

            id = R.id.agentPhone;
            TextView agentPhone = ViewBindings.findChildViewById(rootView, id);
            if (agentPhone == null) {
                break missingId;
            }

            id = R.id.agentPhoto;
            CircleImageView agentPhoto = ViewBindings.findChildViewById(rootView, id);
            if (agentPhoto == null) {
                break missingId;
            }

            id = R.id.callIcon;
            ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
            if (callIcon == null) {
                break missingId;
            }

            return new ListitemAgentsItemBinding((RelativeLayout) rootView, agentName, agentPhone,
                    agentPhoto, callIcon);
        }
        // The message is built from the resource name, so a missing callIcon yields text ending in
        // its package-qualified name, of the form package:id/callIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
