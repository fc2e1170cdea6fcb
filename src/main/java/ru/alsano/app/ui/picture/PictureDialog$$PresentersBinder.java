/*
 * Connects Moxy to PictureDialog by reporting one presenter field. Moxy fills that field by
 * calling providePresenter to build a presenter, then bind to store it in the dialog's mPresenter.
 */
package ru.alsano.app.ui.picture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.picture.PictureDialogPresenter;

// Generated code from Moxy. Do not modify!
public class PictureDialog$$PresentersBinder extends PresenterBinder<PictureDialog> {
    @Nullable
    @Override
    public List<PresenterField<? super PictureDialog>> getPresenterFields() {
        // The capacity is one because the dialog declares exactly one injected presenter.
        List<PresenterField<? super PictureDialog>> list = new ArrayList<>(1);
        list.add(new MPresenterBinder());
        return list;
    }

    public class MPresenterBinder extends PresenterField<PictureDialog> {
        public MPresenterBinder() {
            super("mPresenter", null, PictureDialogPresenter.class);
        }

        @Override
        public void bind(@NonNull PictureDialog target, @NonNull MvpPresenter presenter) {
            // The cast matches the class passed to the constructor above, so Moxy only hands this
            // binder a PictureDialogPresenter.
            target.mPresenter = (PictureDialogPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull PictureDialog delegated) {
            // Delegates to the dialog's own factory method, so the presenter is built from
            // whatever bitmap, uri, binary and mode the dialog holds at that moment.
            return delegated.providePictureDialogPresenter();
        }
    }
}
