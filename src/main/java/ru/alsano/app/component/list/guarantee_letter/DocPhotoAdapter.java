/*
 * Shows a grid of a guarantee letter's attached files, ending in one extra "add" tile that has no
 * file. setData turns the file list into DocPhotoItem entries plus the trailing add tile, and add
 * inserts new files just before that tile. Taps go through onItemClick: the add tile asks the
 * listener to add a file, within the maxItemCount limit, and any other tile asks it to select that
 * file. The holder's delete icon calls onDeletePhoto. Holders share the adapter's GlideLoader to
 * draw image files, while other types get an icon picked from the file extension.
 */
package ru.alsano.app.component.list.guarantee_letter;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import mdw.utils.drawable.DrawableUtils;

import org.apache.commons.io.FilenameUtils;

import ru.alsano.app.R;
import ru.alsano.app.api.DataController;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.med.GetGLetterFileResult;
import ru.alsano.app.databinding.DocPhotoItemBinding;
import ru.alsano.app.util.glide.GlideLoader;

/**
 * Items are DocPhotoItem entries; the adapter registers itself as its own item-click listener and
 * forwards the outcomes to an OnDocPhotoSelectListener when one was passed in.
 */
public class DocPhotoAdapter extends FlexibleAdapter<DocPhotoAdapter.DocPhotoItem> implements FlexibleAdapter.OnItemClickListener {
    
    /**
     * Tile width in dp before margins; getSize adds 16 dp of spacing to it to work out how many
     * columns fit.
     */
    private static final int itemSize = 100;

    private OnDocPhotoSelectListener onDocPhotoSelectListener;
    private GlideLoader loader;
    /**
     * Upper bound checked against getItemCount, which also counts the add tile; the default never
     * blocks adding.
     */
    private int maxItemCount = Integer.MAX_VALUE;

    public DocPhotoAdapter(List<DocPhotoItem> items, Object listener) {
        // The listener is also handed to FlexibleAdapter, and stable ids are off.
        super(items, listener, false);
        addListener(this);

        // Any other listener type is accepted, but then add, select and delete taps reach nobody
        // and onItemClick reports them as handled.
        if (listener instanceof OnDocPhotoSelectListener) {
            onDocPhotoSelectListener = (OnDocPhotoSelectListener) listener;
        }
        loader = new GlideLoader(App.getContext(), "#", App.dpToPx(56), DiskCacheStrategy.AUTOMATIC, false,  -1973791, 64);
    }

    public DocPhotoAdapter(List<DocPhotoItem> items, Object listener, int maxItemCount) {
        this(items, listener);
        this.maxItemCount = maxItemCount;
    }

    public interface OnDocPhotoSelectListener {
        boolean onSelectPhoto(DocPhotoItem DocPhotoItem, int position);

        boolean onDeletePhoto(DocPhotoItem DocPhotoItem, int position);

        boolean onAddPhoto(DocPhotoItem DocPhotoItem, int countAdd);

        void onUpdateAdapter();
    }

    public static Point getSize() {
        Point displaySize = App.getDisplaySize();
        Point grid = new Point();
        // Columns are the shorter screen side minus 16 dp, divided by a 116 dp cell, and y is the
        // width each column gets after its spacing. At 3 px per dp on a 1080 px side, x =
        // (1080-48)/348 = 2 and y = (1080-48-96)/2 = 468. A side shorter than 132 dp gives x = 0,
        // and the division for y throws ArithmeticException.
        grid.x = (Math.min(displaySize.x, displaySize.y) - App.dpToPx(16)) / App.dpToPx(itemSize + 16);
        grid.y = (Math.min(displaySize.x, displaySize.y) - App.dpToPx(16) - grid.x * App.dpToPx(16)) / grid.x;
        return grid;
    }

    public static SmoothScrollGridLayoutManager getLayoutManager(Context context) {
        // The span count is the column count from getSize, so this grid and the tile heights set
        // in the holder come from the same calculation.
        return new SmoothScrollGridLayoutManager(context, getSize().x);
    }

    @Override
    public boolean onItemClick(View view, int position) {
        DocPhotoItem DocPhotoItem = getItem(position);
        if (DocPhotoItem == null) return false;
        if (DocPhotoItem.isAdd) {
            // With maxItemCount 3, two files plus the add tile make 3, which is not above 3, so
            // adding goes on. Three files make 4 and show the toast, so the file count can reach
            // maxItemCount but not pass it.
            if (getItemCount() > this.maxItemCount) {
                App.showToast("Добавление невозможно.\nМаксимальное количество: " + this.maxItemCount, false);
                return false;
            }
            // countAdd is always -1 here. With no listener the tap is reported as handled.
            return onDocPhotoSelectListener == null || onDocPhotoSelectListener.onAddPhoto(DocPhotoItem, -1);
        } else
            return onDocPhotoSelectListener == null || onDocPhotoSelectListener.onSelectPhoto(DocPhotoItem, position);
    }

    public void setData(List<GetGLetterFileResult> files) {
        List<DocPhotoItem> fileItems = new ArrayList<>();
        for (GetGLetterFileResult file : files) {
            fileItems.add(new DocPhotoItem(file));
        }
        // The add tile always goes last; add() and the count check in onItemClick rely on this.
        fileItems.add(new DocPhotoItem());
        updateDataSet(fileItems);

        // The listener is posted to the main looper instead of being called directly, so it runs
        // in a later main-thread message after setData has returned.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onDocPhotoSelectListener != null) {
                    onDocPhotoSelectListener.onUpdateAdapter();
                }
            }
        });
    }

    public void add(GetGLetterFileResult file) {
        // Inserts at the add tile's index, pushing the tile one place down so it stays last.
        addItem(getItemCount() - 1, new DocPhotoItem(file));
    }
    static class DocPhotoViewHolder extends FlexibleViewHolder {

        DocPhotoItemBinding binding;

        public DocPhotoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            binding = DocPhotoItemBinding.bind(view);
            // The delete icon routes to this holder's onClick, which tells a delete tap apart from
            // a tap on the tile.
            binding.ivDeletePhoto.setOnClickListener(this);

            // Each tile is made exactly as tall as the per-column width from getSize, so tiles
            // come out about square.
            binding.getRoot().setMinimumHeight(getSize().y);
            binding.getRoot().getLayoutParams().height = getSize().y;
        }

        void bind(DocPhotoItem DocPhotoItem) {
            // Holders are recycled between add tiles and file tiles, so every branch sets padding
            // and image again; otherwise a reused view would keep the other kind's look.
            if (DocPhotoItem.isAdd) {
                binding.ivPhoto.setImageResource(R.drawable.ic_to_photograph);
                binding.ivPhoto.setPadding(App.dpToPx(24), App.dpToPx(24), App.dpToPx(24), App.dpToPx(24));
                binding.tvText.setVisibility(View.GONE);
            } else {
                if (DocPhotoItem.file != null) {
                    String extension = FilenameUtils.getExtension(DocPhotoItem.file.getName()).toLowerCase();
                    // An extension matched by none of the branches keeps this generic file icon.
                    String icon = "faw-file";
                    // Only jpg, jpeg and png are fetched through Glide, using the URL that
                    // DataController builds from the file. The extension is lower-cased first, so
                    // "PNG" matches too.
                    if ("jpg".equals(extension) || "jpeg".equals(extension) || "png".equals(extension)){
                        ((DocPhotoAdapter) mAdapter).loader.load(binding.ivPhoto, DataController.glideUrl(DocPhotoItem.file.getUrl()));
                    } else if ("pdf".equals(extension)){
                        icon = "faw-file-pdf";
                    } else if ("txt".equals(extension)){
                        icon = "faw-file-alt";
                    } else if ("doc".equals(extension) || "docx".equals(extension) || "rtf".equals(extension)){
                        icon = "faw-file-word";
                    } else if ("xls".equals(extension) || "xlsx".equals(extension)){
                        icon = "faw-file-excel";
                    }

                    // Every non-image type, including unmatched ones, gets the chosen icon drawn
                    // at 40 with 8 dp padding instead of a loaded picture.
                    if (!("jpg".equals(extension) || "jpeg".equals(extension) || "png".equals(extension))) {
                        binding.ivPhoto.setImageDrawable(DrawableUtils.paddingDp(DrawableUtils.Iconic(binding.ivPhoto.getContext(), 40, icon, R.color.colorPrimary), 8));
                    }

                    binding.tvText.setText(FilenameUtils.getName(DocPhotoItem.file.getName()));
                    binding.ivPhoto.setPadding(App.dpToPx(0), App.dpToPx(0), App.dpToPx(0), App.dpToPx(0));
                    binding.tvText.setVisibility(View.VISIBLE);
                } else {
                    // A non-add item without a file shows the add-style picture with wider
                    // padding.
                    binding.ivPhoto.setPadding(App.dpToPx(40), App.dpToPx(40), App.dpToPx(40), App.dpToPx(40));
                    binding.ivPhoto.setImageResource(R.drawable.ic_to_photograph);
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (v == binding.ivDeletePhoto) {
                DocPhotoAdapter adapter = (DocPhotoAdapter) mAdapter;
                int position = getFlexibleAdapterPosition();
                DocPhotoItem item = adapter.getItem(position);
                // The add tile has no file to delete; a tap on its icon adds, as a tap on the tile
                // does.
                if (item != null && !item.isAdd) {
                    if (adapter.onDocPhotoSelectListener != null)
                        adapter.onDocPhotoSelectListener.onDeletePhoto(item, position);
                    return;
                }
            }
            super.onClick(v);
        }

    }

    public static class DocPhotoItem extends AbstractFlexibleItem<DocPhotoViewHolder> {
        private GetGLetterFileResult file;
        private boolean isAdd = false;

        public DocPhotoItem(GetGLetterFileResult file) {
            this.file = file;
        }

        public DocPhotoItem() {
            this.isAdd = true;
        }

        public GetGLetterFileResult getFile() {
            return file;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof DocPhotoItem)) {
                return false;
            }
            DocPhotoItem item = (DocPhotoItem) o;
            // All add tiles are equal to one another; file tiles are equal only when their files
            // are equal.
            return isAdd == item.isAdd && (isAdd || file.equals(item.getFile()));
        }

        @Override
        public int hashCode() {
            // Matches equals: every add tile hashes to the same constant, and file tiles hash like
            // their file.
            return isAdd ? -1000 : file.hashCode();
        }

        @Override
        public DocPhotoViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            return new DocPhotoViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, DocPhotoViewHolder holder, int position, List<Object> payloads) {
            holder.bind(this);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.doc_photo_item;
        }
    }
}
