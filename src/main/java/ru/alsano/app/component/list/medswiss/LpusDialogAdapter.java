/*
 * Feeds a MaterialDialog list with schedule rows, flattened so each top-level row is followed
 * directly by its children; for example, rows A(a1, a2) and B(b1) give A, a1, a2, B, b1. The
 * dialog is injected through setDialog, and rows are not bound until it is set, because the text
 * colour comes from the dialog builder. Taps on a row or on its select icon go to the Callback
 * with the dialog, position and row, but plain row taps pass through only for Data rows.
 */
package ru.alsano.app.component.list.medswiss;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.data.dto.medswiss.MedSwissSchedule;

public class LpusDialogAdapter extends RecyclerView.Adapter<LpusDialogAdapter.LpusListVH>
        implements MDAdapter {

    /**
     * Set through setDialog; while it is null, onBindViewHolder leaves rows unbound.
     */
    private MaterialDialog dialog;
    private List<MedSwissSchedule.ScheduleRow> items = new ArrayList<>();

    private final Callback callback;

    /**
     * Copies into the adapter's own list one level deep, so grandchildren are not added. The given
     * list must not be null, and each row's getChilds must return a collection.
     */
    public LpusDialogAdapter(List<MedSwissSchedule.ScheduleRow> items, Callback callback) {
        for (MedSwissSchedule.ScheduleRow row: items) {
            this.items.add(row);
            this.items.addAll(row.getChilds());
        }
        this.callback = callback;
    }

    @Override
    public LpusListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View layout = inflater.inflate(
                R.layout.listitem_medswiss_lpu_dialog, parent, false);
        return new LpusListVH(layout, this);
    }

    @Override
    public void onBindViewHolder(LpusListVH holder, int position) {
        // Without the dialog there is no item colour to read, so the holder keeps whatever it
        // showed before.
        if (dialog != null) {
            MedSwissSchedule.ScheduleRow row = items.get(position);
            // GroupLPU rows show the LPU layout and hide the person line. Every other row type
            // hides that layout and shows the row text in both title and person.
            if (row.getRowType() == MedSwissSchedule.ScheduleRow.RowType.GroupLPU) {
                holder.lpuLayout.setVisibility(View.VISIBLE);
                holder.title.setTextColor(dialog.getBuilder().getItemColor());
                holder.title.setText(row.toString());
                holder.person.setVisibility(View.GONE);
            } else {
                holder.lpuLayout.setVisibility(View.GONE);
                holder.title.setTextColor(dialog.getBuilder().getItemColor());
                holder.title.setText(row.toString());
                holder.person.setVisibility(View.VISIBLE);
                holder.person.setText(row.toString());
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public MedSwissSchedule.ScheduleRow getItem(int position) {
        return items.get(position);
    }

    /**
     * Empties the current list in place; after setItems this is the caller's list, so that list is
     * emptied too.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Stores the list exactly as given, without the child flattening the constructor applies, and
     * returns this for chaining.
     */
    public LpusDialogAdapter setItems(List<MedSwissSchedule.ScheduleRow> items) {
        this.items = items;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Listens on both the select icon and the whole row, then tells the two apart by the clicked
     * view in onClick.
     */
    static class LpusListVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView select;
        final TextView title;
        final TextView person;
        final RelativeLayout lpuLayout;
        final LpusDialogAdapter adapter;

        LpusListVH(View itemView, LpusDialogAdapter adapter) {
            super(itemView);
            select = itemView.findViewById(R.id.select);
            title = itemView.findViewById(android.R.id.title);
            person = itemView.findViewById(R.id.person);
            lpuLayout = itemView.findViewById(R.id.lpuLayout);

            this.adapter = adapter;
            select.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no callback set, taps do nothing.
            if (adapter.callback != null) {
                MedSwissSchedule.ScheduleRow item = adapter.getItem(getAdapterPosition());
                if (item == null) return;
                // The select icon reports every row type via onMaterialListOpenSelected. A plain
                // row tap reports only Data rows via onMaterialListItemSelected, so taps on group
                // rows are ignored.
                if (v == select) {
                    adapter.callback.onMaterialListOpenSelected(adapter.dialog, getAdapterPosition(), item);
                } else {
                    if (item.getRowType() == MedSwissSchedule.ScheduleRow.RowType.Data) {
                        adapter.callback.onMaterialListItemSelected(adapter.dialog, getAdapterPosition(), item);
                    }
                }
            }
        }
    }

    public interface Callback {
        void onMaterialListOpenSelected(MaterialDialog dialog, int index, MedSwissSchedule.ScheduleRow text);
        void onMaterialListItemSelected(MaterialDialog dialog, int index, MedSwissSchedule.ScheduleRow text);
    }
}
