/*
 * Fills SettingsFragment's single injected presenter field. getPresenterFields returns one
 * descriptor, providePresenter creates a fresh SmartLockLogoutPresenter when needed, and bind
 * assigns the presenter it receives straight into the fragment's package-visible
 * smartLockLogoutPresenter field.
 */
package ru.alsano.app.fragment.profile;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.fragment.auth.model.SmartLockLogoutPresenter;

public class SettingsFragment$$PresentersBinder extends PresenterBinder<SettingsFragment> {

    @Override
    public List<PresenterField<? super SettingsFragment>> getPresenterFields() {
        // The capacity of 1 matches the one descriptor added. Another injected presenter would
        // need its own descriptor here.
        List<PresenterField<? super SettingsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SmartLockLogoutPresenterBinder());
        return presenters;
    }


    public class SmartLockLogoutPresenterBinder extends PresenterField<SettingsFragment> {
        public SmartLockLogoutPresenterBinder() {
            // The field name is the tag, and SmartLockLogoutPresenter is the class created for it.
            super(
                    "smartLockLogoutPresenter",
                    null,
                    SmartLockLogoutPresenter.class
            );
        }

        @Override
        public void bind(SettingsFragment target, MvpPresenter presenter) {
            target.smartLockLogoutPresenter = (SmartLockLogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsFragment target) {
            return new SmartLockLogoutPresenter();
        }
    }

}
