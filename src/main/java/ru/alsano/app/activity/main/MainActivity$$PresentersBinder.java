/*
 * Lets Moxy create MainActivity's four presenters and hand them to the activity's @InjectPresenter
 * fields. getPresenterFields lists one nested PresenterField per field. Each binder passes its
 * field name and presenter class to the base constructor, builds a presenter in providePresenter,
 * and in bind casts the presenter it receives and stores it in the matching field. The assignments
 * write package-private fields directly, so the binder must stay in MainActivity's package, and
 * each cast must match the field's declared type.
 */
package ru.alsano.app.activity.main;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

import ru.alsano.app.logic.RegionChangeDetectorPresenter;
import ru.alsano.app.logic.RegionsPresenter;
import ru.alsano.app.logic.TaldaVelPaymentPresenter;
import ru.alsano.app.presentation.presenter.rate.CheckVersionPresenter;

public class MainActivity$$PresentersBinder extends PresenterBinder<MainActivity> {

    public class RegionsPresenterBinder extends PresenterField<MainActivity> {
        public RegionsPresenterBinder() {
            // Passes the field name as tag, a null second argument, and the same class that
            // providePresenter creates.
            super(
                    "regionsPresenter",
                    null,
                    RegionsPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            // The cast relies on the presenter being the RegionsPresenter class given to super
            // above; any other type fails here with ClassCastException.
            target.regionsPresenter = (RegionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity delegateView) {
            // Builds a new presenter on each call; the activity passed in is not used.
            return new RegionsPresenter();
        }
    }

    public class RegionChangeDetectorPresenterBinder extends PresenterField<MainActivity> {
        public RegionChangeDetectorPresenterBinder() {
            super(
                    "regionChangeDetectorPresenter",
                    null,
                    RegionChangeDetectorPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            target.regionChangeDetectorPresenter = (RegionChangeDetectorPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity delegateView) {
            return new RegionChangeDetectorPresenter();
        }
    }

    public class VersionPresenterBinder extends PresenterField<MainActivity> {
        public VersionPresenterBinder() {
            super(
                    "versionPresenter",
                    null,
                    CheckVersionPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            target.versionPresenter = (CheckVersionPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity delegateView) {
            return new CheckVersionPresenter();
        }
    }

    public class TaldaVelPaymentPresenterBinder extends PresenterField<MainActivity> {
        public TaldaVelPaymentPresenterBinder() {
            super(
                    "taldaVelPaymentPresenter",
                    null,
                    TaldaVelPaymentPresenter.class);
        }

        @Override
        public void bind(MainActivity target, MvpPresenter presenter) {
            target.taldaVelPaymentPresenter = (TaldaVelPaymentPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MainActivity delegateView) {
            return new TaldaVelPaymentPresenter();
        }
    }

    @Override
    public List<PresenterField<? super MainActivity>> getPresenterFields() {
        // Capacity 4 matches the four binders added below. The list order is regions,
        // region-change detector, version, then payment.
        List<PresenterField<? super MainActivity>> presenters = new ArrayList<>(4);
        presenters.add(new RegionsPresenterBinder());
        presenters.add(new RegionChangeDetectorPresenterBinder());
        presenters.add(new VersionPresenterBinder());
        presenters.add(new TaldaVelPaymentPresenterBinder());

        return presenters;
    }
}
