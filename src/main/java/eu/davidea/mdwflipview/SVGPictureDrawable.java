/*
 * Interface to set and get a PictureDrawable held by its implementer.
 */
package eu.davidea.mdwflipview;

import android.graphics.drawable.PictureDrawable;

public interface SVGPictureDrawable {

    void setPictureDrawable(PictureDrawable pictureDrawable);

    PictureDrawable getPictureDrawable();

}
