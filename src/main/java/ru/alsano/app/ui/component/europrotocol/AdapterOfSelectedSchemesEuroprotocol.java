/*
 * Shows accident schemes as image cards with checkboxes. setData copies the list it is given, but
 * the schemes themselves are shared. A tap stores the card's position as the selection, flips that
 * scheme's checked flag and then rebinds every row. As a result, only the checkbox at the last
 * tapped position is shown ticked, whatever the flags hold.
 */
package ru.alsano.app.ui.component.europrotocol;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.data.dto.CheckedScheme;

public class AdapterOfSelectedSchemesEuroprotocol extends RecyclerView.Adapter<AdapterOfSelectedSchemesEuroprotocol.ViewHolder> {

    private final ArrayList<CheckedScheme> list = new ArrayList<>();
    /**
     * This starts at 0, so the first row shows as ticked before any tap whenever the list is not
     * empty.
     */
    private int selectionPosition;

    public void setData(List<CheckedScheme> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    private CheckedScheme getItem(int position) {
        return list.get(position);
    }

    @NonNull
    @Override
    public AdapterOfSelectedSchemesEuroprotocol.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.selected_scheme_item, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.cardView.setOnClickListener(v -> {
            CheckedScheme item = getItem(viewHolder.getAbsoluteAdapterPosition());
            viewHolder.cardView.setClickable(true);
            boolean checked = item.isChecked();
            selectionPosition = viewHolder.getAbsoluteAdapterPosition();
            // Tapping the same card twice keeps its checkbox ticked, because the display follows
            // selectionPosition, while the scheme's checked flag goes back to its earlier value.
            getItem(viewHolder.getAbsoluteAdapterPosition()).setChecked(!checked);
            // A full refresh is needed because the previously ticked row must be redrawn as well,
            // and its position has already been overwritten.
            notifyDataSetChanged();
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterOfSelectedSchemesEuroprotocol.ViewHolder holder, int position) {
        holder.imageView.setImageDrawable(getItem(position).getStrikeImage());
        holder.checkBox.setChecked(selectionPosition == position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        ImageView imageView;
        CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_item);
            cardView = itemView.findViewById(R.id.cv_item);
            imageView = itemView.findViewById(R.id.iv_item);
        }
    }
}
