// Replaces StfalconImageViewer's ImageLoader (com.github.stfalcon-studio:StfalconImageViewer, not served by any registry).
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/** Puts the picture of one item into the viewer's image view. */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
