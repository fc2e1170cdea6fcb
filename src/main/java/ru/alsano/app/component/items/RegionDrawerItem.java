/*
 * Drawer entry that works like a primary item but inflates its own region layout and marks the
 * description view selected each time a row is bound.
 */
package ru.alsano.app.component.items;

import androidx.annotation.NonNull;

import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import java.util.List;

import ru.alsano.app.R;

public class RegionDrawerItem extends PrimaryDrawerItem {

    @Override
    public void bindView(@NonNull AbstractBadgeableDrawerItem.ViewHolder holder, @NonNull List payloads) {
        super.bindView(holder, payloads);

        // This runs after super.bindView, so the base class has already filled the row before the
        // description is selected.
        holder.itemView.findViewById(R.id.material_drawer_description).setSelected(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.material_drawer_item_region;
    }
}
