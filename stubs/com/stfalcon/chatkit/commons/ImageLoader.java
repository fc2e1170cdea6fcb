// Replaces ChatKit's ImageLoader (com.github.stfalcon:chatkit, not served by any registry): how the list loads pictures.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    /** payload: what the holder's getPayloadForImageLoader returned for this message. */
    void loadImage(ImageView imageView, String url, Object payload);
}
