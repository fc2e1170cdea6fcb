/*
 * Tells the Moxy library how to supply and attach MedEntryFragment's presenter. It lists one
 * presenter field, gets the presenter from the fragment's provideMedEntryPresenter(), and assigns
 * it to mPresenter. The fragment's arguments must therefore be in place before the presenter is
 * provided.
 */
package ru.alsano.app.ui.fragment.med;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.presentation.presenter.med.MedEntryPresenter;

public class MedEntryFragment$$PresentersBinder extends PresenterBinder<ru.alsano.app.ui.fragment.med.MedEntryFragment> {
    @SuppressWarnings("ConstantConditions")
    @NonNull
    @Override
    public List<PresenterField<? super ru.alsano.app.ui.fragment.med.MedEntryFragment>> getPresenterFields() {
        // The list holds one entry because the fragment declares one injected presenter field.
        List<PresenterField<? super ru.alsano.app.ui.fragment.med.MedEntryFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new MPresenterBinder());
        return presenterFields;
    }

    public class MPresenterBinder extends PresenterField<ru.alsano.app.ui.fragment.med.MedEntryFragment> {
        public MPresenterBinder() {
            super("mPresenter", null, MedEntryPresenter.class);
        }

        @Override
        public void bind(@NonNull ru.alsano.app.ui.fragment.med.MedEntryFragment target, @NonNull MvpPresenter presenter) {
            // The cast assumes the library hands back the MedEntryPresenter built by
            // providePresenter.
            target.mPresenter = (MedEntryPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull ru.alsano.app.ui.fragment.med.MedEntryFragment target) {
            // provideMedEntryPresenter passes medModeType to the presenter, so it must already be
            // injected from arguments.
            return target.provideMedEntryPresenter();
        }
    }
}
