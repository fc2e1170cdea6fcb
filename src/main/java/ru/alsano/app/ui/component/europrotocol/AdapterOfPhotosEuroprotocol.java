/*
 * Shows a card for each checked item. From a card the user can add a photo, view it, delete it, or
 * remove the item itself. setData keeps all items in fullList and the checked ones in checkedList,
 * which is what the RecyclerView displays; both lists share the same CheckedItem objects. The
 * adapter does no photo handling itself. It reports add, view and delete actions, and item
 * removals, through four callbacks, each of which must be registered before its button is tapped.
 */
package ru.alsano.app.ui.component.europrotocol;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;

public class AdapterOfPhotosEuroprotocol extends RecyclerView.Adapter<AdapterOfPhotosEuroprotocol.ViewHolder> {

    private final ArrayList<CheckedItem> fullList = new ArrayList<>();
    private final ArrayList<CheckedItem> checkedList = new ArrayList<>();
    private ShowDetailPhotoCallback showDetailPhotoCallback;
    private AddDetailPhotoCallback addDetailPhotoCallback;
    private DeleteDetailPhotoCallback deleteDetailPhotoCallback;
    private DeleteDetailCallBack deleteDetailCallBack;
    /**
     * Position of the card whose add button or photo-delete button was tapped last.
     */
    private int holderPosition;

    public void setData(List<CheckedItem> list) {
        fullList.clear();
        checkedList.clear();

        fullList.addAll(list);
        for (int i = 0; i < fullList.size(); i++) {
            if (fullList.get(i).isChecked())
                checkedList.add(fullList.get(i));
        }
        notifyDataSetChanged();
    }

    public void setOnPhotoShowListener(ShowDetailPhotoCallback showDetailPhotoCallback) {
        this.showDetailPhotoCallback = showDetailPhotoCallback;
    }

    public void setOnPhotoAddListener(AddDetailPhotoCallback addDetailPhotoCallback) {
        this.addDetailPhotoCallback = addDetailPhotoCallback;
    }

    public void setOnPhotoDeleteListener(DeleteDetailPhotoCallback deleteDetailPhotoCallback) {
        this.deleteDetailPhotoCallback = deleteDetailPhotoCallback;
    }

    public void setOnDetailDeleteListener(DeleteDetailCallBack c){ this.deleteDetailCallBack = c; }

    private CheckedItem getItem(int position) {
        return checkedList.get(position);
    }

    /**
     * Clears the photo and URL on the item, which is the same object held in fullList. A custom
     * item is then removed from fullList. A regular item stays in fullList but is unchecked, so it
     * would not be in checkedList after a later setData. The callback receives the item only if it
     * had a bitmap, and null otherwise.
     */
    private void removeItem(CheckedItem item) {
        // Пользовательские элементы удаляются из fullList, остальные только снимаются с отметки
        CheckedItem fullListItem = null;
        int fullListIndex = -1;
        CheckedItem itemWithPhotoBitmap = null;

        // The bitmap has to be checked before it is cleared on the next line; after that the item
        // no longer shows that it had a photo.
        if (item.getPhotoBitmap() != null)
            itemWithPhotoBitmap = item;

        item.setPhotoBitmap(null);
        item.setUrl(null);


        // The loop does not stop at the first match, so with duplicates the last matching index is
        // kept; here it only decides whether the item is in fullList at all.
        for (int i = 0; i < fullList.size(); i++) {
            if (fullList.get(i).equals(item)) {
                fullListItem = item;
                fullListIndex = i;
            }
        }

        if (fullListIndex != -1) {
            if (fullListItem.isCustom())
                fullList.remove(fullListItem);
            else
                fullList.get(fullList.indexOf(fullListItem)).setChecked(false);
        }

        // The index is read before the removal because notifyItemRemoved needs the old position.
        int checkedListIndex = checkedList.indexOf(item);
        checkedList.remove(item);
        notifyItemRemoved(checkedListIndex);
        deleteDetailCallBack.onDeleted(fullList, itemWithPhotoBitmap);
    }

    @NonNull
    @Override
    public AdapterOfPhotosEuroprotocol.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.photographed_item, parent, false);

        final ViewHolder viewHolder = new ViewHolder(view);

        // Only the item and its current position are passed to the add callback; no photo is
        // stored here.
        viewHolder.imageAdd.setOnClickListener(v -> {
            holderPosition = viewHolder.getAbsoluteAdapterPosition();
            addDetailPhotoCallback.onItemClick(getItem(viewHolder.getAbsoluteAdapterPosition()), holderPosition);
        });

        viewHolder.image.setOnClickListener(v -> {
            // The add icon is visible exactly when the item has no bitmap, so a tap opens the
            // viewer only on cards that show a photo.
            if (viewHolder.imageAdd.getVisibility() != View.VISIBLE)
                showDetailPhotoCallback.onItemClick(getItem(viewHolder.getAbsoluteAdapterPosition()));
        });

        // Clears the bitmap on the item and redraws its card with the add icon. It also clears the
        // bitmap and URL on every equal element of fullList, then reports fullList with the last
        // matching index. If no element of fullList equals the item, the callback is not called.
        viewHolder.imageDelete.setOnClickListener(v -> {
            holderPosition = viewHolder.getAbsoluteAdapterPosition();
            CheckedItem item = getItem(holderPosition);
            item.setPhotoBitmap(null);

            notifyItemChanged(holderPosition);
            int index = -1;
            for (int i = 0; i < fullList.size(); i++) {
                CheckedItem fullListItem = fullList.get(i);
                if (fullListItem.equals(item)) {
                    index = i;

                    fullListItem.setPhotoBitmap(null);
                    fullListItem.setUrl(null);
                }
            }

            if (index == -1){
                return;
            }

            deleteDetailPhotoCallback.onItemClick(fullList, index);
        });

        viewHolder.detailDelete.setOnClickListener(v -> {
            int position = viewHolder.getAbsoluteAdapterPosition();
            // A holder that is being removed or is not yet laid out reports NO_POSITION, and taps
            // on it are ignored.
            if (position == RecyclerView.NO_POSITION)
                return;
            removeItem(getItem(position));
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterOfPhotosEuroprotocol.ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return checkedList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final ImageView image;
        private final ImageView imageAdd;
        private final ImageView imageDelete;
        private final ImageView detailDelete;
        private final TextView textView;
        private final CardView cardView;
        private final ConstraintLayout constraintLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            constraintLayout = itemView.findViewById(R.id.cl_photo);
            cardView = itemView.findViewById(R.id.cv_photo);
            image = itemView.findViewById(R.id.iv_photo);
            imageAdd = itemView.findViewById(R.id.iv_add);
            imageDelete = itemView.findViewById(R.id.iv_delete);
            detailDelete = itemView.findViewById(R.id.iv_delete_detail);
            textView = itemView.findViewById(R.id.tv_photo);
        }

        /**
         * Makes the card square, with the side taken from EuroprotocolUtils, and limits the outer
         * layout to the same width.
         */
        void bind(CheckedItem item) {
            int side = EuroprotocolUtils.getSideForTwoMiniphotos();

            constraintLayout.setMaxWidth(side);

            cardView.getLayoutParams().width = side;
            cardView.getLayoutParams().height = side;

            textView.setText(item.getDetailName());

            // Exactly one of the add and delete icons is visible at a time. The else branch also
            // resets image and icons on a recycled holder that last showed a photo.
            if (item.getPhotoBitmap() != null) {
                image.setImageBitmap(item.getPhotoBitmap());
                imageAdd.setVisibility(View.GONE);
                imageDelete.setVisibility(View.VISIBLE);
            } else {
                image.setImageBitmap(null);
                imageAdd.setVisibility(View.VISIBLE);
                imageDelete.setVisibility(View.GONE);
            }
        }
    }

    public interface ShowDetailPhotoCallback {
        void onItemClick(CheckedItem item);
    }

    public interface AddDetailPhotoCallback {
        void onItemClick(CheckedItem item, int position);
    }

    /**
     * Receives the whole fullList and the index of the item whose photo was removed.
     */
    public interface DeleteDetailPhotoCallback {
        void onItemClick(List<CheckedItem> items, int position);
    }

    /**
     * The second argument is the removed item if it had a photo, or null otherwise.
     */
    public interface DeleteDetailCallBack {
        void onDeleted(List<CheckedItem> items, CheckedItem item);
    }
}
