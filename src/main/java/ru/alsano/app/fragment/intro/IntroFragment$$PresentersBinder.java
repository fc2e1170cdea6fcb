/*
 * Supplies Moxy with the one presenter field of IntroFragment. getPresenterFields returns a
 * descriptor for timerPresenter whose providePresenter builds a new IntroTimerPresenter, and whose
 * bind casts the presenter it is given and stores it in the fragment's package-visible field.
 */
package ru.alsano.app.fragment.intro;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class IntroFragment$$PresentersBinder extends PresenterBinder<IntroFragment> {

    public class TimerPresenterBinder extends PresenterField<IntroFragment> {
        public TimerPresenterBinder() {
            super("timerPresenter", null, IntroTimerPresenter.class);
        }

        public void bind(IntroFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter passed in being of the IntroTimerPresenter class
            // this field declares.
            target.timerPresenter = (IntroTimerPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(IntroFragment target) {
            return new IntroTimerPresenter();
        }
    }

    public IntroFragment$$PresentersBinder() {
    }

    public List<PresenterField<? super IntroFragment>> getPresenterFields() {
        ArrayList presenters = new ArrayList(1);
        presenters.add(new IntroFragment$$PresentersBinder.TimerPresenterBinder());
        return presenters;
    }
}
