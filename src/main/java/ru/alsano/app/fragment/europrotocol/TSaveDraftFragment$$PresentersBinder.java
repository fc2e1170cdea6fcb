/*
 * Tells the Moxy library how to create and inject the presenter for TSaveDraftFragment.
 * getPresenterFields returns a single field descriptor. Its providePresenter builds a new
 * TSaveDraftPresenter, and its bind writes that instance into the fragment's mPresenter field.
 */
package ru.alsano.app.fragment.europrotocol;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.europrotocol.TSaveDraftPresenter;

public class TSaveDraftFragment$$PresentersBinder extends PresenterBinder<TSaveDraftFragment> {

    @Override
    public List<PresenterField<? super TSaveDraftFragment>> getPresenterFields() {
        List<PresenterField<? super TSaveDraftFragment>> result = new ArrayList<>(1);
        result.add(new MPresenterBinder());
        return result;
    }

    public class MPresenterBinder extends PresenterField<TSaveDraftFragment> {
        public MPresenterBinder() {
            // The arguments are the tag, the presenter id (null here) and the presenter class that
            // Moxy uses for this field.
            super("mPresenter", null, TSaveDraftPresenter.class);
        }

        @Override
        public void bind(@NonNull TSaveDraftFragment target, @NonNull MvpPresenter presenter) {
            // The cast holds because the instance bound here comes from providePresenter.
            target.mPresenter = (TSaveDraftPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull TSaveDraftFragment target) {
            return new TSaveDraftPresenter();
        }

    }

}
