/*
 * Lists truck types for the selection dialog. Each EvacType is wrapped in an EvacTypeItem in list
 * order. The item gives the row layout, creates an EvacTypeViewHolder and binds the type's name
 * and SVG icon into it. Item equality and hashing delegate to the wrapped EvacType, so two items
 * match when their sources match.
 */
package ru.alsano.app.ui.fragment.evacuation;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.data.dto.evacuation.EvacType;
import ru.alsano.app.databinding.ListitemEvacTypeItemBinding;
import ru.alsano.app.util.glide.GlideLoader;

/**
 * Adapter shows view with car images
 */
public class EvacTypeAdapter extends FlexibleAdapter<EvacTypeAdapter.EvacTypeItem> {

    MaterialDialog dialog;

    public EvacTypeAdapter(final List<EvacType> items,
                           final OnItemClickListener listener) {
        // The wrapped list keeps the input order, so a clicked position is also the index into the
        // original EvacType list, which the fragment relies on.
        super(getItems(items));
        addListener(listener);
    }

    private static List<EvacTypeItem> getItems(final List<EvacType> carTypes) {
        List<EvacTypeItem> imageItems = new ArrayList<>();
        // Each type gets exactly one item, so positions line up one to one.
        for (EvacType carType : carTypes) {
            imageItems.add(new EvacTypeItem(carType));
        }
        return imageItems;
    }

    public MaterialDialog getDialog() {
        return dialog;
    }

    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public static class EvacTypeItem extends AbstractFlexibleItem<EvacTypeViewHolder> {

        /**
         * Instance of car item object.
         */
        private final EvacType source;

        /**
         * Constructor initializes type
         *
         * @param source instance of car item object
         */
        public EvacTypeItem(EvacType source) {
            this.source = source;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof EvacTypeItem) {
                EvacTypeItem inItem = (EvacTypeItem) obj;
                // Equality and hashCode both delegate to source, keeping them consistent for the
                // adapter's item lookups.
                return this.source.equals(inItem.source);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return source.hashCode();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_evac_type_item;
        }

        @Override
        public EvacTypeViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new EvacTypeViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter,
                                   EvacTypeViewHolder holder, int position, List<Object> payloads) {
            // Payloads are ignored; every bind rewrites the whole row from source.
            holder.bind(source);
        }
    }

    public static class EvacTypeViewHolder extends FlexibleViewHolder {

        ListitemEvacTypeItemBinding binding;

        public EvacTypeViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            binding = ListitemEvacTypeItemBinding.bind(view);
        }

        private void bind(EvacType carType) {
            binding.text.setText(carType.getName());
            // The SVG markup is turned into bytes with the platform default charset and rendered
            // into the icon by GlideLoader.
            GlideLoader.loadSvg(binding.carIcon.getContext(), carType.getSvg().getBytes(), binding.carIcon);
        }
    }
}
