/*
 * Declares the calls that show an image or a file in a dialog view, together with a progress
 * indicator. Each call is annotated with a Moxy strategy that controls how it is replayed to a
 * view that attaches later.
 */
package ru.alsano.app.presentation.view.picture;

import android.graphics.Bitmap;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.util.MimeUtils;

public interface PictureDialogView extends MvpView {

    /**
     * Показать изображение
     *
     * @param bm изображение
     */
    @StateStrategyType(SingleStateStrategy.class)
    void setPicture(Bitmap bm);
    /**
     * This overload, like the others, replaces the whole replay queue, so whichever picture or
     * file call is made last is the one a new view sees.
     */
    @StateStrategyType(SingleStateStrategy.class)
    void setPicture(byte[] bytes);

    @StateStrategyType(SingleStateStrategy.class)
    void setPicture(MimeUtils.UriInfo uri);

    @StateStrategyType(SingleStateStrategy.class)
    void setFile(MimeUtils.UriInfo uri);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void showProgress();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void hideProgress();

    /**
     * A single-method callback that receives a MimeUtils.UriInfo. It is separate from the view
     * calls and has no replay strategy.
     */
    interface AsyncLoadPhotoListener {
        void onLoadedPicture(MimeUtils.UriInfo info);
    }
}
