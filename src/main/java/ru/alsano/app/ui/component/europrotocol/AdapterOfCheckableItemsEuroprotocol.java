/*
 * Shows checkable cards and lets the user tick at most 20. fullList keeps every item given to
 * setData. currentList, which is what gets displayed, leaves out items flagged custom. The limit
 * is counted over fullList, so checked custom items count toward it too. Each accepted tap flips
 * the item's checked state and its checkbox, then passes the whole fullList to the callback.
 */
package ru.alsano.app.ui.component.europrotocol;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;

public class AdapterOfCheckableItemsEuroprotocol extends RecyclerView.Adapter<AdapterOfCheckableItemsEuroprotocol.ViewHolder> {

    /**
     * Both lists hold the same CheckedItem objects, so toggling a shown item also changes it in
     * fullList.
     */
    private final ArrayList<CheckedItem> fullList = new ArrayList<>();
    private final ArrayList<CheckedItem> currentList = new ArrayList<>();
    private Callback callback;

    /**
     * The elements are copied into the adapter's own lists, so later adds or removes on the
     * caller's list have no effect here; the items themselves are shared.
     */
    public void setData(List<CheckedItem> list) {
        fullList.clear();
        currentList.clear();

        fullList.addAll(list);
        for (int i = 0; i < fullList.size(); i++) {
            CheckedItem item = fullList.get(i);
            if (!item.isCustom())
                currentList.add(item);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(Callback c) {
        this.callback = c;
    }

    private CheckedItem getItem(int position) {
        return currentList.get(position);
    }

    @NonNull
    @Override
    public AdapterOfCheckableItemsEuroprotocol.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.checkable_item, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.cardView.setOnClickListener(v -> {
            // The position is looked up on each tap instead of being captured at creation, because
            // RecyclerView rebinds a holder to other rows.
            CheckedItem item = getItem(viewHolder.getAbsoluteAdapterPosition());

            // Example: with 20 items checked, a tap on an unchecked card is refused, while a tap
            // on a checked card still unchecks it and brings the count to 19.
            if (getCountSelected() >= 20 && !item.isChecked()) {
                // The current tap is simply ignored; the card stays clickable, so later taps are
                // checked again.
            } else {
                viewHolder.cardView.setClickable(true);
                boolean checked = item.isChecked();
                viewHolder.checkBox.setChecked(!checked);
                getItem(viewHolder.getAbsoluteAdapterPosition()).setChecked(!checked);

                int index = fullList.indexOf(item);
                fullList.set(index, item);

                // setOnItemClickListener has to be called before the first accepted tap, since the
                // callback is invoked here without a null check.
                callback.onItemClick(fullList);
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterOfCheckableItemsEuroprotocol.ViewHolder holder, int position) {
        holder.textView.setText(getItem(position).getDetailName());
        holder.checkBox.setChecked(getItem(position).isChecked());
    }

    @Override
    public int getItemCount() {
        return currentList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        CheckBox checkBox;
        CardView cardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_item);
            textView = itemView.findViewById(R.id.tv_item);
            cardView = itemView.findViewById(R.id.cv_item);
        }
    }

    private int getCountSelected() {
        int amount = 0;
        for (int i = 0; i < fullList.size(); i++) {
            if (fullList.get(i).isChecked())
                amount++;
        }
        return amount;
    }

    public interface Callback {
        void onItemClick(ArrayList<CheckedItem> fullList);
    }
}
