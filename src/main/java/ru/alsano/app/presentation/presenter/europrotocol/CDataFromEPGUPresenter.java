/*
 * Fills the driver-data form and sends the edited driver details to RSASDK. Each getter first
 * reads the current draft's participant, A or B by the draft's role, and falls back to the
 * EsiaData singleton when the draft or the field is missing. The draft comes from the inherited
 * loadDraftLocal, so before that call succeeds every getter returns EsiaData values and
 * getListCategories returns an empty list. sendDriverInfo runs through the inherited executeSDK
 * and RunnableSDK, and sendEuroprotocolFirstPoint logs step 1 of the scenario.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import android.text.TextUtils;
import android.util.Log;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.RSASDK;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.model.DriverPersonalInfo;
import com.rsa.accident.osago.sdk.publicclasses.model.License;
import com.rsa.accident.osago.sdk.publicclasses.model.LicenseCategory;
import com.rsa.accident.osago.sdk.publicclasses.model.PassportESIA;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.CurrentDraftContentModel;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.ParticipantInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.data.dto.europrotocol.GlonassData;
import ru.alsano.app.presentation.view.europrotocol.CDataFromEPGUView;
import ru.alsano.app.util.FormatingUtils;
import ru.alsano.app.util.europrotocol.EuroprotocolUtils;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class CDataFromEPGUPresenter extends EuroprotocolBasePresenter<CDataFromEPGUView> {

    /**
     * Only phone, address and license data come from the caller; name, birth date, email and
     * passport are always read from EsiaData inside run.
     */
    public void sendDriverInfo(final String phone, final String address, final String licSeries, final String licNumber, final String licIssueDate, final String licExpiryDate, final List<LicenseCategory> listCategory) {
        executeSDK(new RunnableSDK() {
            @Override
            public Response run() {
                // Birth date and passport issue date are EsiaData strings, license dates are
                // caller strings, and all are parsed by the same FormatingUtils.stringToDate
                // helper.
                Date birthDate = FormatingUtils.stringToDate(EsiaData.getInstance().getBirthDate());
                Date dateIssueLic = FormatingUtils.stringToDate(licIssueDate);
                Date dateExpiryLic = FormatingUtils.stringToDate(licExpiryDate);

                // Only the middle name goes through FormatingUtils.nullString; last and first name
                // are passed as EsiaData returns them.
                DriverPersonalInfo driverPersonalInfo = new DriverPersonalInfo(EsiaData.getInstance().getLastName(),
                        EsiaData.getInstance().getFirstName(), FormatingUtils.nullString(EsiaData.getInstance().getMiddleName()), birthDate, address, phone, EsiaData.getInstance().getEmail());
                PassportESIA passportESIA = new PassportESIA(EsiaData.getInstance().isPassRussian(), EsiaData.getInstance().isPassVerified(),
                        EsiaData.getInstance().getPassSeries(), EsiaData.getInstance().getPassNumber(), FormatingUtils.stringToDate(EsiaData.getInstance().getPassIssueDate()));
                License license = new License(licSeries, licNumber, listCategory, dateIssueLic, dateExpiryLic);
                return RSASDK.INSTANCE.setDriverInfo(EsiaData.getInstance().getSubjId(), driverPersonalInfo, passportESIA, license, authInfo);
            }

            @Override
            public void onResult(SDKExecuter.ResultSDK result) {
                Log.d("KOLUS", "setDriverInfo onResult: " + result.status);
                if (result.status != SDKExecuter.StatusSDK.Success) {
                    super.onResult(result);
                } else {
                    getViewState().onSaveDriverInfo();
                }

            }
        });
    }

    /**
     * Picks the participant for the current role: a null role or ParticipantType.A gives tsA,
     * ParticipantType.B gives tsB, and no draft or any other role gives null, which makes the
     * getters use EsiaData.
     */
    private ParticipantInfo getParticipantInfo() {
        CurrentDraftContentModel draftLocal = getDraftLocal();
        if (draftLocal != null) {
            if (draftLocal.getRole() == null) {
                return draftLocal.getTsA();
            } else if (draftLocal.getRole() == ParticipantType.A) {
                return draftLocal.getTsA();
            } else if (draftLocal.getRole() == ParticipantType.B) {
                return draftLocal.getTsB();
            }
        }
        return null;
    }

    public String getPhone() {
        ParticipantInfo participantInfo = getParticipantInfo();
        // A draft phone wins only when it is non-empty, so a participant phone of null or "" falls
        // back to EsiaData.getPhone().
        return participantInfo != null && !TextUtils.isEmpty(participantInfo.getDriver().getPhone())
                ? participantInfo.getDriver().getPhone() : EsiaData.getInstance().getPhone();
    }

    public String getAddress() {
        ParticipantInfo participantInfo = getParticipantInfo();
        return participantInfo != null && !TextUtils.isEmpty(participantInfo.getDriver().getAddress())
                ? participantInfo.getDriver().getAddress() : EsiaData.getInstance().getAddress();
    }

    /**
     * License getters also need a non-null license, and series and number must be non-empty,
     * before the draft value is used.
     */
    public String getLicSeries() {
        ParticipantInfo participantInfo = getParticipantInfo();
        return participantInfo != null && participantInfo.getLicense() != null && !TextUtils.isEmpty(participantInfo.getLicense().getSeries())
                ? participantInfo.getLicense().getSeries() : EsiaData.getInstance().getLicSeries();
    }

    public String getLicNumber() {
        ParticipantInfo participantInfo = getParticipantInfo();
        return participantInfo != null && participantInfo.getLicense() != null && !TextUtils.isEmpty(participantInfo.getLicense().getNumber())
                ? participantInfo.getLicense().getNumber() : EsiaData.getInstance().getLicNumber();
    }

    public String getLicIssueDate() {
        ParticipantInfo participantInfo = getParticipantInfo();
        // Unlike series and number, a present license always wins here with no emptiness check,
        // and its issue date is formatted by FormatingUtils.dateToString even when unset.
        return participantInfo != null && participantInfo.getLicense() != null
                ? FormatingUtils.dateToString(participantInfo.getLicense().getIssueDate()) : EsiaData.getInstance().getLicIssueDate();
    }

    public String getLicExpiryDate() {
        ParticipantInfo participantInfo = getParticipantInfo();
        return participantInfo != null && participantInfo.getLicense() != null
                ? FormatingUtils.dateToString(participantInfo.getLicense().getExpiryDate()) : EsiaData.getInstance().getLicExpiryDate();
    }

    public List<LicenseCategory> getListCategories() {
        ParticipantInfo participantInfo = getParticipantInfo();
        // Never returns null: a missing participant, license or category list gives a new empty
        // ArrayList.
        List<LicenseCategory> category = participantInfo != null && participantInfo.getLicense() != null ? participantInfo.getLicense().getCategory() : null;
        return category == null ? new ArrayList<LicenseCategory>() : category;
    }

    /**
     * Logs step 1 with the scenario name, the ESIA access token, the Glonass mp GUID, the security
     * GUID as session id and EsiaData.toString() as the ESIA data; QR code and extra stay null.
     */
    public void sendEuroprotocolFirstPoint() {
        sendEuroprotocolPointData(EuroprotocolUtils.getScenarioName(), 1L, EsiaData.getInstance().getAccessToken(), GlonassData.getInstance().getMpGuid(),
                GlonassData.getInstance().getSecurityGUID(), EsiaData.getInstance().toString(), null, null);
    }
}
