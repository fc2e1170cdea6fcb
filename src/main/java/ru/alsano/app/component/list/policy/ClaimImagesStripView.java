/*
 * Shows claim images in a horizontal strip, optionally followed by a placeholder item for adding a
 * new image. setData wraps each ClaimImage in a ClaimImageItem and, when asked, appends one built
 * from an empty ClaimImage. Items whose image id is 0 are treated as that placeholder both when
 * binding and on click. add inserts an item for a local file before the last position, a row's
 * delete button removes its item and deletes its local file, and getAddedImages collects the local
 * files of the items left. Images load through a single GlideLoader owned by the adapter, which
 * items reach by casting the adapter they are bound with.
 */
package ru.alsano.app.component.list.policy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.api.DataController;
import ru.alsano.app.component.list.RecyclerViewWithStub;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.ClaimImage;
import ru.alsano.app.databinding.ListitemPoliciesClaimPictureBinding;
import ru.alsano.app.util.glide.GlideLoader;

public class ClaimImagesStripView extends RecyclerViewWithStub {

    public static class ClaimImagesAdapter extends FlexibleAdapter<ClaimImageItem> implements FlexibleAdapter.OnItemClickListener {

        /**
         * Implemented by the caller; the adapter calls it from onItemClick only after setCallback
         * has supplied one.
         */
        public interface Callback {
            void onClaimImageSelected(List<ClaimImage> images, int pos);
            //вызывается при выборе пункта добавления нового изображения
            void onAddNewClaimImageSelected();
        }

        private Callback callback;

        /**
         * One loader per adapter, shared by every item. bindViewHolder reaches it by casting its
         * adapter argument, so items must be bound by a ClaimImagesAdapter.
         */
        private GlideLoader loader;

        public ClaimImagesAdapter(Context context) {
            super(new ArrayList<>());
            addListener(this);
            loader = new GlideLoader(context, "#", App.dpToPx(56f), DiskCacheStrategy.AUTOMATIC, false,  0xFFE1E1E1,64);
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setData(List<ClaimImage> images, boolean isLastItemNeededForAdd) {
            List<ClaimImageItem> items = new ArrayList<>();
            for (ClaimImage i : images) {
                items.add(new ClaimImageItem(i));
            }
            // The placeholder is built from a no-argument ClaimImage. onItemClick and
            // bindViewHolder recognise it by its id of 0.
            if (isLastItemNeededForAdd) {
                items.add(new ClaimImageItem(new ClaimImage()));
            }
            updateDataSet(items);
        }

        /**
         * Inserts at getItemCount() - 1, which is before the current last item. With images A and
         * B followed by the placeholder (count 3), the new file goes to position 2, between B and
         * the placeholder.
         */
        public void add (File file) {
            addItem(getItemCount() - 1, new ClaimImageItem(file));
        }

        @Override
        public boolean onItemClick(View view, int position) {
            if (callback != null) {
                ClaimImageItem item = getItem(position);
                if (item.getSource().getId() == 0)
                    callback.onAddNewClaimImageSelected();
                else {
                    // Only items with a positive id are passed on, so the placeholder is dropped.
                    // The position passed is still the adapter position, which matches this
                    // filtered list as long as every item before the tapped one has a positive id.
                    List<ClaimImage> images = new ArrayList<>();
                    List<ClaimImageItem> items = getCurrentItems();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getSource().getId() > 0)
                            images.add(items.get(i).getSource());
                    }
                    callback.onClaimImageSelected(images, position);
                }
            }
            return true;
        }

        /**
         * Walks every item, the placeholder included, and keeps each non-null local file. Deleted
         * items are already gone from the adapter and so are not returned.
         */
        public List<File> getAddedImages() {
            List<File> result = new ArrayList<>();
            for (int i = 0; i < getItemCount(); i++) {
                ClaimImageItem item = getItem(i);
                if (item.getSource().getLocalImageFile() != null)
                    result.add(item.getSource().getLocalImageFile());
            }
            return result;
        }
    }

    public static class ClaimImageItem extends AbstractFlexibleItem<ClaimImageItem.ViewHolder> {
        private final ClaimImage source;

        public ClaimImage getSource(){
            return source;
        }

        public static class ViewHolder extends FlexibleViewHolder {
            ListitemPoliciesClaimPictureBinding binding;
            public FlexibleAdapter adapter;
            /**
             * Set at the end of each bind, so the delete listener acts on whichever item the
             * holder currently shows. It is null until the first bind.
             */
            public ClaimImageItem item;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);
                this.adapter = adapter;
                binding = ListitemPoliciesClaimPictureBinding.bind(view);
                // Finds the item's current global position at click time, so earlier inserts or
                // removals do not shift it. It then deletes the item's local file if there is one.
                binding.btnDelete.setOnClickListener( v-> {
                    if(item!=null) {
                        adapter.removeItem(adapter.getGlobalPositionOf(item));

                        if (item.getSource().getLocalImageFile() != null) {
                            item.getSource().getLocalImageFile().delete();
                        }
                    }
                });
            }
        }

        public ClaimImageItem(ClaimImage source) {
            this.source = source;
            configure();
        }
        public ClaimImageItem(File file) {
            this.source = new ClaimImage(file);
            configure();
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ClaimImageItem) {
                ClaimImageItem inItem = (ClaimImageItem) o;
                return this.source.equals(inItem.source);
            }
            return false;
        }

        private void configure() {

        }

        @Override
        public int getLayoutRes() {
            return R.layout.listitem_policies_claim_picture;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            holder.binding.claimImage.setTag(this.source);
            if (this.source.getId() != 0) {
                // The delete button is shown only for items backed by a local file, so only
                // locally added images can be removed from the strip.
                holder.binding.btnDelete.setVisibility(source.getLocalImageFile() != null? View.VISIBLE : View.GONE);
                holder.binding.btnAddImage.setVisibility(View.GONE);
                holder.binding.claimImage.setVisibility(View.VISIBLE);
                holder.binding.errImage.setVisibility(View.GONE);

                GlideLoader loader = ((ClaimImagesAdapter) (adapter)).loader;
                // A local file takes precedence; otherwise the remote URI string is passed through
                // DataController.glideUrl before loading.
                loader.load(holder.binding.claimImage, source.getLocalImageFile() != null ? source.getLocalImageFile()
                        : DataController.glideUrl(source.getImageUri().toString()));
            }
            else {
                ((ClaimImagesAdapter) (adapter)).loader.clear(holder.binding.claimImage);
                // The image view is cleared first because this holder may last have shown a real
                // image.
                holder.binding.btnAddImage.setVisibility(View.VISIBLE);
                holder.binding.btnDelete.setVisibility(View.GONE);
                // The image view is hidden for the placeholder; binding a real image shows it
                // again on a holder reused from the placeholder.
                holder.binding.claimImage.setVisibility(View.GONE);
                holder.binding.errImage.setVisibility(View.GONE);
            }
            holder.item = this;
        }
    }

    /**
     * Assigned in configure rather than at declaration because the adapter's loader needs the
     * Context passed to the constructor.
     */
    protected ClaimImagesAdapter adapter;



    public void setCallback(ClaimImagesAdapter.Callback callback) {
        this.adapter.setCallback(callback);
    }

    public ClaimImagesStripView (Context context) {
        super(context);
        configure(context);
    }

    public ClaimImagesStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(context);
    }

    public ClaimImagesStripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure(context);
    }

    private void configure(Context context) {
        adapter = new ClaimImagesAdapter(context);
        this.setHasFixedSize(true);
        // A horizontal, non-reversed layout, so the placeholder added last appears at the end of
        // the strip.
        this.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false /* reverseLayout */));
        this.setAdapter(adapter);
    }

    public void setData(List<ClaimImage> images, boolean isLastItemNeededForAdd) {
        adapter.setData(images, isLastItemNeededForAdd);
    }

    public void add (File file) {
        adapter.add(file);
    }

    public List<File> getAddedImages() {
        return adapter.getAddedImages();
    }

}
