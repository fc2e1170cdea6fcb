package ru.alsano.app.presentation.presenter.travel;

import moxy.MvpPresenter;

import ru.alsano.app.presentation.view.travel.TravelInsuranceTravelersView;

/**
 * Exposes the shared TravelInsuranceData to the travelers screen; this presenter holds no state of
 * its own.
 */
public class TravelInsuranceTravelersPresenter extends MvpPresenter<TravelInsuranceTravelersView> {

    private TravelInsuranceData data = null;

    public TravelInsuranceTravelersPresenter() {
        data = TravelInsuranceData.getInstance();
    }

    public TravelInsuranceData getData() { return data; }

}
