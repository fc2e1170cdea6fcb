/*
 * Binds the cell_impact_sector layout: bind finds the arrow image by ID and exposes the root
 * RelativeLayout twice, through getRoot and through rlImpactSector. The inflate overloads build
 * the tree from the layout and delegate to bind, so a tree without the arrow ID throws instead of
 * producing a binding.
 */
package ru.alsano.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alsano.app.R;

public final class CellImpactSectorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icArrow;

    /**
     * Holds the same reference as rootView, so any change made through one field is seen through
     * the other.
     */
    @NonNull
    public final RelativeLayout rlImpactSector;

    private CellImpactSectorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icArrow,
                                    @NonNull RelativeLayout rlImpactSector) {
        this.rootView = rootView;
        this.icArrow = icArrow;
        this.rlImpactSector = rlImpactSector;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellImpactSectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellImpactSectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated detached so bind sees the layout root, which it needs because that root doubles
        // as rlImpactSector; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.cell_impact_sector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellImpactSectorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ic_arrow;
            ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
            if (icArrow == null) {
                break missingId;
            }

            // The root layout is itself the impact sector view
            RelativeLayout rlImpactSector = (RelativeLayout) rootView;

            // The root is cast once per field, and both casts throw ClassCastException if the root
            // is not a RelativeLayout.
            return new CellImpactSectorBinding((RelativeLayout) rootView, icArrow, rlImpactSector);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
