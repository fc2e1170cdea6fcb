// Replaces StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer, not served by any registry): a full-screen viewer of images.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the images on a black full-screen dialog, one per page, swiped sideways; with zooming, pinch
 * and double tap zoom the picture; with swipe to dismiss, dragging the picture up or down far enough
 * closes the viewer. Back closes it too.
 */
public class StfalconImageViewer<T> {
    private final Dialog dialog;

    private StfalconImageViewer(Builder<T> builder) {
        Context context = builder.context;
        dialog = new Dialog(context, builder.hiddenStatusBar
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);

        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new ImagesAdapter<>(builder.images, builder.imageLoader, builder.zooming));
        pager.setCurrentItem(builder.startPosition, false);

        DismissFrame root = new DismissFrame(context, builder.swipeToDismiss, dialog::dismiss);
        root.setBackgroundColor(Color.BLACK);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            if (builder.hiddenStatusBar) dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private int startPosition;
        private boolean hiddenStatusBar = true;
        private boolean zooming = true;
        private boolean swipeToDismiss = true;

        public Builder(Context context, T[] images, ImageLoader<T> imageLoader) {
            this(context, Arrays.asList(images), imageLoader);
        }

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = new ArrayList<>(images);
            this.imageLoader = imageLoader;
        }

        public Builder<T> withStartPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }

        public Builder<T> withHiddenStatusBar(boolean hiddenStatusBar) {
            this.hiddenStatusBar = hiddenStatusBar;
            return this;
        }

        public Builder<T> allowZooming(boolean zooming) {
            this.zooming = zooming;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean swipeToDismiss) {
            this.swipeToDismiss = swipeToDismiss;
            return this;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.dialog.show();
            return viewer;
        }
    }

    private static final class ImagesAdapter<T> extends PagerAdapter {
        private final List<T> images;
        private final ImageLoader<T> imageLoader;
        private final boolean zooming;

        ImagesAdapter(List<T> images, ImageLoader<T> imageLoader, boolean zooming) {
            this.images = images;
            this.imageLoader = imageLoader;
            this.zooming = zooming;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = zooming ? new PhotoView(container.getContext()) : new AppCompatImageView(container.getContext());
            if (!zooming) imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageLoader.loadImage(imageView, images.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Takes over a mostly vertical drag (unless a zoomed picture keeps it): the pictures follow the
     * finger and the black fades; let go beyond a quarter of the height, the viewer closes, otherwise
     * the pictures spring back.
     */
    private static final class DismissFrame extends FrameLayout {
        private final boolean enabled;
        private final Runnable onDismiss;
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean dragging;

        DismissFrame(Context context, boolean enabled, Runnable onDismiss) {
            super(context);
            this.enabled = enabled;
            this.onDismiss = onDismiss;
            this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!enabled || ev.getPointerCount() > 1) return false;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    if (dy > touchSlop && dy > dx * 2) dragging = true;
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!dragging) return super.onTouchEvent(ev);
            View content = getChildAt(0);
            float dy = ev.getY() - downY;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    content.setTranslationY(dy);
                    getBackground().setAlpha((int) (255 * Math.max(0f, 1f - Math.abs(dy) / getHeight())));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (Math.abs(dy) > getHeight() / 4f) {
                        // Closes at once, with the picture where the finger left it; the library's
                        // viewer first slides the picture off the screen and then closes.
                        onDismiss.run();
                    } else {
                        content.animate().translationY(0).setDuration(200).start();
                        getBackground().setAlpha(255);
                    }
                    return true;
            }
            return true;
        }
    }
}
