/*
 * Binds a drawer row layout under a LinearLayout root, with an icon, a name, a description, and a
 * badge inside its container. inflate builds the tree from material_drawer_item_region and hands
 * it to bind. bind looks up five required children by their snake-case ids in a fixed order. A
 * missing child ends the lookup and raises a NullPointerException carrying that child's resource
 * name. Only a complete set produces a binding, whose final fields then stay fixed for the life of
 * the instance.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

@SuppressWarnings("unused")
public final class MaterialDrawerItemRegionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView materialDrawerBadge;

    @NonNull
    public final LinearLayout materialDrawerBadgeContainer;

    @NonNull
    public final TextView materialDrawerDescription;

    @NonNull
    public final ImageView materialDrawerIcon;

    @NonNull
    public final TextView materialDrawerName;

    private MaterialDrawerItemRegionBinding(@NonNull LinearLayout rootView, @NonNull TextView materialDrawerBadge,
            @NonNull LinearLayout materialDrawerBadgeContainer, @NonNull TextView materialDrawerDescription,
            @NonNull ImageView materialDrawerIcon, @NonNull TextView materialDrawerName) {
        this.rootView = rootView;
        this.materialDrawerBadge = materialDrawerBadge;
        this.materialDrawerBadgeContainer = materialDrawerBadgeContainer;
        this.materialDrawerDescription = materialDrawerDescription;
        this.materialDrawerIcon = materialDrawerIcon;
        this.materialDrawerName = materialDrawerName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialDrawerItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the inflated row is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialDrawerItemRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater uses the parent only for layout parameters, and
        // the explicit addView below does any attaching.
        View root = inflater.inflate(R.layout.material_drawer_item_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialDrawerItemRegionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The checks run in the order badge, badge container, description, icon, name. If the
        // description and icon are both missing, the exception names material_drawer_description.
        missingId: {
            id = R.id.material_drawer_badge;
            TextView materialDrawerBadge = ViewBindings.findChildViewById(rootView, id);
            if (materialDrawerBadge == null) {
                break missingId;
            }

            id = R.id.material_drawer_badge_container;
            LinearLayout materialDrawerBadgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (materialDrawerBadgeContainer == null) {
                break missingId;
            }

            id = R.id.material_drawer_description;
            TextView materialDrawerDescription = ViewBindings.findChildViewById(rootView, id);
            if (materialDrawerDescription == null) {
                break missingId;
            }

            id = R.id.material_drawer_icon;
            ImageView materialDrawerIcon = ViewBindings.findChildViewById(rootView, id);
            if (materialDrawerIcon == null) {
                break missingId;
            }

            id = R.id.material_drawer_name;
            TextView materialDrawerName = ViewBindings.findChildViewById(rootView, id);
            if (materialDrawerName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every child has been found. A
            // wrong root type therefore surfaces as ClassCastException rather than a missing-view
            // message.
            return new MaterialDrawerItemRegionBinding((LinearLayout) rootView, materialDrawerBadge,
                    materialDrawerBadgeContainer, materialDrawerDescription, materialDrawerIcon, materialDrawerName);
        }
        // getResourceName gives the full package:id/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
