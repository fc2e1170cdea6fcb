/*
 * Prefills the insurant in the shared TravelInsuranceData from the user profile when the presenter
 * is created. The prefill is skipped if an insurant is already set, so entries made earlier in the
 * flow survive a new presenter. Both name values are transliterated and uppercased. The email is
 * stored as null when it equals the fixed "Нет данных" string.
 */
package ru.alsano.app.presentation.presenter.travel;

import moxy.InjectViewState;
import moxy.MvpPresenter;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.presentation.view.travel.TravelInsuranceInsurantView;
import ru.alsano.app.util.FormattingUtil;
import ru.alsano.app.util.RusToTranslit;

@InjectViewState
public class TravelInsuranceInsurantPresenter extends MvpPresenter<TravelInsuranceInsurantView> {

    private TravelInsuranceData data = null;

    public TravelInsuranceInsurantPresenter() {
        data = TravelInsuranceData.getInstance();

        if (data.getInsurant() == null){
            UserProfile user = App.getSettings().getSystemSettings().getProfile();

            // With no profile the insurant stays null, and the view has to fill it in.
            if (user != null) {
                data.setInsurant(new TravelInsuranceData.TourInsurant(
                        FormattingUtil.parseDate(user.getBirthday()),
                        RusToTranslit.toTranslit(user.getShortName()).toUpperCase(),
                        RusToTranslit.toTranslit(user.getLastName()).toUpperCase(),
                        "Нет данных".equals(user.getEmail()) ? null : user.getEmail(),
                        user.getPhone()));
            }
        }
    }

    public TravelInsuranceData getData() {
        return data;
    }
}
