/*
 * Lists selected circumstances by name, each with a delete button that removes it from the list.
 * The adapter keeps the list it is given rather than a copy. A deletion therefore also changes the
 * caller's list, and getItems returns that same object.
 */
package ru.alsano.app.ui.component.europrotocol;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;

public class AdapterOfSelectedCircumstance extends RecyclerView.Adapter<AdapterOfSelectedCircumstance.ViewHolder> {

    private List<CheckedItem> items = new ArrayList<>();

    /**
     * The list must be mutable because the delete button calls remove on it. A null list is
     * allowed and shows as empty.
     */
    public void setData(List<CheckedItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public List<CheckedItem> getItems() {
        return items;
    }

    public CheckedItem getItem(int position) {
        return items.get(position);
    }

    private void removeItem(CheckedItem item) {
        if (items == null) return;
        // Removes only the first element equal to the item, matched by equals, and notifies that
        // position so the row animates out.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(item)) {
                items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Returns false when no list has been set.
     */
    public boolean contains(CheckedItem item) {
        return items != null && items.contains(item);
    }

    @NonNull
    @Override
    public AdapterOfSelectedCircumstance.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.circumstance_item, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.circumstanceDelete.setOnClickListener(v -> {
            int position = viewHolder.getAbsoluteAdapterPosition();
            // Taps on a holder without a position, such as one being removed, are ignored.
            if (position != RecyclerView.NO_POSITION) removeItem(getItem(position));
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterOfSelectedCircumstance.ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView cicrumstance;
        private final ImageView circumstanceDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            circumstanceDelete = itemView.findViewById(R.id.v_delete);
            cicrumstance = itemView.findViewById(R.id.tv_item);
        }

        void bind(CheckedItem item) {
            cicrumstance.setText(item.getDetailName());
        }
    }
}
