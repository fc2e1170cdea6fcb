/*
 * Grid adapter for accident photos, built on FlexibleAdapter. Its items are either the "add" tile
 * or photo tiles that carry PhotoParams and an optional Image. Clicks from the view holders reach
 * onItemClick, which routes them by tile kind and clicked view to an OnPhotoSelectListener taken
 * from the constructor's listener argument. getSize derives the column count and cell height from
 * the shorter screen side, and both getLayoutManager and every view holder use it. The numeric id
 * in PhotoParams identifies a photo tile for equality, hashing, setPhoto and getNewId.
 */
package ru.alsano.app.fragment.europrotocol.adapters;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.rsa.accident.osago.sdk.publicclasses.DamageParams;
import com.rsa.accident.osago.sdk.publicclasses.Image;
import com.rsa.accident.osago.sdk.publicclasses.OtherParams;
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.HPictItemBinding;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;

public class PhotoAdapter extends FlexibleAdapter<PhotoAdapter.PhotoItem> implements FlexibleAdapter.OnItemClickListener {

    private OnPhotoSelectListener onPhotoSelectListener;
    /**
     * Nominal cell width in dp; getSize adds a 16 dp gap per cell.
     */
    private final static int itemSize = 100;

    private int idAddResource = R.drawable.ic_to_photograph;

    /**
     * No cap unless the three-argument constructor sets one.
     */
    private int maxItemCount = Integer.MAX_VALUE;

    public static Point getSize(){
        Point point = App.getDisplaySize();
        Point size = new Point();
        // Columns are the integer quotient of the shorter side minus 16 dp by cells of itemSize+16
        // dp. If dpToPx gives 3 px per dp on a 1080 px side: (1080-48)/348 = 2 columns, and y =
        // (1080-48-96)/2 = 468 px. A side under 132 dp gives 0 columns, and the division for y
        // then throws ArithmeticException.
        size.x = (Math.min(point.x, point.y) - App.dpToPx(16))/App.dpToPx(itemSize + 16);
        size.y = (Math.min(point.x, point.y) - App.dpToPx(16) - size.x * App.dpToPx(16))/size.x;
        return size;
    }
    public static SmoothScrollGridLayoutManager getLayoutManager(Context context)
    {
        return new SmoothScrollGridLayoutManager(context, getSize().x);
    }

    public void setIdAddResource(int id) {
        idAddResource = id;
    }

    /**
     * The listener goes to FlexibleAdapter as well. Only when it implements OnPhotoSelectListener
     * does it receive photo callbacks. Otherwise onItemClick just returns true.
     */
    public PhotoAdapter(List<PhotoItem> list, Object listener) {
        super(list, listener, false);
        addListener(this);
        if (listener instanceof OnPhotoSelectListener) {
            onPhotoSelectListener = (OnPhotoSelectListener) listener;
        }
    }

    public PhotoAdapter(List<PhotoItem> list, Object listener, int maxItemCount) {
        this(list, listener);
        this.maxItemCount = maxItemCount;
    }


    /**
     * The add tile has null photoParams, so it is skipped. The rest keep display order.
     */
    public List<PhotoParams> getPhotoParams(){
        List<PhotoParams> listPhotoParams = new ArrayList<>();
        for(int i = 0; i < getItemCount(); i++){
            Object item = getItem(i);
            if (item != null) {
                PhotoItem photoItem = (PhotoItem)item;
                if (photoItem.photoParams != null) {
                    listPhotoParams.add(photoItem.photoParams);
                }
            }
        }
        return listPhotoParams;
    }

    /**
     * Only the first tile with that id is updated; with no match nothing changes.
     */
    public void setPhoto(int idPhoto, Image photo){
        for(int i = 0; i < getItemCount(); i++) {
            PhotoItem item = getItem(i);
            if (item != null && item.photoParams != null && item.photoParams.getId() == idPhoto) {
                item.image = photo;
                updateItem(item);
                break;
            }
        }
    }

    public void setPhoto(PhotoItem item, Image photo) {
        item.image = photo;
        updateItem(item);
    }


    /**
     * Example: ids 1, 4 and 2 give 5. A list with only the add tile, or only ids of 0 or below,
     * gives 1.
     */
    public int getNewId(){
        int newId = 0;
        for(int i = 0; i < getItemCount(); i++){
            PhotoItem item = getItem(i);
            if (item != null && item.photoParams != null) {
                newId = Math.max(newId, item.photoParams.getId());
            }
        }
        return newId + 1;
    }

    @Override
    public boolean addItem(int position, PhotoItem item) {
        // The count includes the add tile and the check is strictly greater. With maxItemCount 3,
        // an insert into 3 items still succeeds, giving 4, and only the next one is refused.
        if (getItemCount() > maxItemCount) {
            App.showToast("Добавление невозможно.\nМаксимальное количество: " + maxItemCount, false);
            return false;
        }
        return super.addItem(position, item);
    }

    @Override
    public boolean onItemClick(View view, int position) {
        PhotoItem item = getItem(position);
        if (item == null)
            return false;
        if (item.isAdd) {
            if (getItemCount() > maxItemCount) {
                App.showToast("Добавление невозможно.\nМаксимальное количество: " + maxItemCount, false);
                return false;
            }
            else if(onPhotoSelectListener != null)
                return onPhotoSelectListener.onAddPhoto(null, -1);
        }
        else {
            // The delete icon's clicks reach here through PhotoViewHolder, so the clicked view's
            // id tells delete apart from a tap on the tile.
            if (view.getId() == R.id.iv_delete_photo) {
                if (onPhotoSelectListener != null) {
                    return onPhotoSelectListener.onDeletePhoto(item, position);
                }
            }
            else {
                // A photo tile without an image asks the listener to fill that slot and passes the
                // item and position, whereas the add tile passes null and -1.
                if (item.image == null) {
                    if(onPhotoSelectListener != null)
                        return onPhotoSelectListener.onAddPhoto(item, position);
                }
                else if (onPhotoSelectListener != null) {
                    return onPhotoSelectListener.onSelectPhoto(item, position);
                }
            }
        }
        // Reached when no listener is set, so the click counts as handled.
        return true;
    }

    public interface OnPhotoSelectListener {
        boolean onSelectPhoto(PhotoItem item, int position);
        boolean onAddPhoto(PhotoItem item, int position);
        boolean onDeletePhoto(PhotoItem item, int position);
    }

    static class PhotoViewHolder extends FlexibleViewHolder {

        HPictItemBinding binding;

        PhotoViewHolder(View view, FlexibleAdapter<PhotoItem> adapter) {
            super(view, adapter);
            binding = HPictItemBinding.bind(view);
            // Routing the delete icon through the holder's onClick lets FlexibleViewHolder deliver
            // it to onItemClick with that view.
            binding.ivDeletePhoto.setOnClickListener(this);
            binding.getRoot().setMinimumHeight(getSize().y);
            // Every cell gets the height that getSize computes, to match the grid's column width.
            binding.getRoot().getLayoutParams().height = getSize().y;
        }

        void bind(PhotoItem item) {
            if(item.isAdd) {
                // The icon is read at bind time, so setIdAddResource only affects tiles bound
                // after the call.
                binding.ivPhoto.setImageResource(((PhotoAdapter)getBindingAdapter()).idAddResource);
                binding.ivDeletePhoto.setVisibility(View.GONE);
                binding.ivPhoto.setPadding(App.dpToPx(24), App.dpToPx(24), App.dpToPx(24), App.dpToPx(24));
                binding.tvText.setVisibility(View.GONE);
            }
            else {
                binding.ivDeletePhoto.setVisibility(View.VISIBLE);
                if (item.photoParams instanceof DamageParams) {
                    binding.tvText.setText(((DamageParams) item.photoParams).getDetail().getDescription());
                    binding.tvText.setVisibility(View.VISIBLE);
                }
                else if (item.photoParams instanceof OtherParams) {
                    binding.tvText.setText(((OtherParams) item.photoParams).getComment());
                    binding.tvText.setVisibility(View.VISIBLE);
                }
                else {
                    binding.tvText.setVisibility(View.GONE);
                }
                if (item.image != null) {
                    binding.ivPhoto.setPadding(App.dpToPx(0), App.dpToPx(0), App.dpToPx(0), App.dpToPx(0));
                    binding.ivPhoto.setImageBitmap(EuroprotocolUtils.getBitmap(item.image.getPhoto(), binding.ivPhoto.getResources()));
                }
                else {
                    binding.ivPhoto.setPadding(App.dpToPx(40), App.dpToPx(40), App.dpToPx(40), App.dpToPx(40));
                    binding.ivPhoto.setImageResource(R.drawable.ic_to_photograph);
                }
            }
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
        }
    }

    //region Inner classes
    public static class PhotoItem extends AbstractFlexibleItem<PhotoViewHolder> {

        private boolean isAdd = false;
        private Image image;
        private PhotoParams photoParams;

        public PhotoParams getPhotoParams(){
            return photoParams;
        }

        public Image getImage(){
            return image;
        }

        public boolean isAdd() {
            return isAdd;
        }

        /**
         * The no-argument constructor creates the add tile, which has no image and no photoParams.
         */
        public PhotoItem() {
            super();
            isAdd = true;
        }

        public PhotoItem(Image image, PhotoParams photoParams) {
            super();
            this.image = image;
            this.photoParams = photoParams;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.h_pict_item;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof PhotoItem)) {
                return false;
            }
            PhotoItem item = (PhotoItem) o;
            // the "add" item has no photo params
            return (isAdd && item.isAdd) || (!isAdd && !item.isAdd && photoParams.getId() == item.photoParams.getId());
        }

        @Override
        public int hashCode() {
            // The add tile hashes to -1000, and every other tile hashes to its id. This keeps the
            // hash consistent with equals.
            return isAdd ? -1000 : photoParams.getId();
        }

        @Override
        public PhotoViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new PhotoViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, PhotoViewHolder holder, int position, List payloads) {
            holder.bind(this);
        }
    }
    //endregion
}
