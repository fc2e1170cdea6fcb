/*
 * Shows the locally stored europrotocol draft as a list of headed sections and moves the user on
 * from it. When the view is created, the fragment restores the saved CurrentStep and asks the
 * presenter to load the draft; onLoadDraftLocal then rebuilds the whole list in initAdapter. The
 * list is built from the presenter's draft and the EsiaData singleton, and the saved scenario
 * decides which sections appear. An UpdateDraftLocal event reloads the draft the same way. Tapping
 * a row opens its step only if the saved progress has already reached it, and the bottom button
 * either advances past DraftLocal or asks the presenter to create the draft.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.rsa.accident.osago.sdk.publicclasses.DamageParams;
import com.rsa.accident.osago.sdk.publicclasses.model.Driver;
import com.rsa.accident.osago.sdk.publicclasses.model.Entity;
import com.rsa.accident.osago.sdk.publicclasses.model.License;
import com.rsa.accident.osago.sdk.publicclasses.model.LicenseCategory;
import com.rsa.accident.osago.sdk.publicclasses.model.NotDriver;
import com.rsa.accident.osago.sdk.publicclasses.model.Owner;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.FullWitness;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.InsurancePolicy;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.NoticeInfo;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.ParticipantInfo;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.Transport;
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.alsano.app.activity.europrotocol.EuroprotocolActivityStep;
import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.databinding.FragmentSDraftEuroprotocolBinding;
import ru.alsano.app.fragment.europrotocol.adapters.DraftAdapter;
import ru.alsano.app.presentation.presenter.europrotocol.SDraftCurrentPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.SDraftCurrentView;
import ru.alsano.app.util.FormatingUtils;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.SDKExecuter;

/**
 * Implements DraftAdapter.DraftSelected so that the adapter built in initAdapter can report taps
 * through onDraftSelected. Implements SDraftCurrentView so that the presenter can call
 * onLoadDraftLocal, onCreateDraft and showError.
 */
public class SDraftCurrentFragment extends EuroprotocolBaseFragment<SDraftCurrentView> implements SDraftCurrentView, DraftAdapter.DraftSelected {

    /**
     * The step this screen stands for. next and onCreateDraft pass it to CurrentStep.updateStep to
     * move to the following step.
     */
    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.DraftLocal;
    /**
     * Set in onCreateView. Every later view access goes through it, so those calls must not run
     * before the view exists.
     */
    private FragmentSDraftEuroprotocolBinding binding;
    /**
     * Restored in onViewCreated. next and initAdapter read its scenario, so both depend on
     * onViewCreated having run first.
     */
    private EuroprotocolEvents.CurrentStep currentStep;
    /**
     * Package-private rather than private so that the generated presenter binder can assign it.
     */
    @InjectPresenter
    SDraftCurrentPresenter mPresenter;

    @Override
    protected SDraftCurrentPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return step;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         // attachToRoot is false because the fragment framework attaches the returned root view to
         // the container itself.
         binding = FragmentSDraftEuroprotocolBinding.inflate(inflater, container, false);
         return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored before loadDraftLocal is requested, because initAdapter, reached once the draft
        // has loaded, reads currentStep.scenario.
        currentStep = EuroprotocolEvents.CurrentStep.restore();
        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        //Анимация при добавлении айтемов
        mPresenter.loadDraftLocal();
        binding.btnNext.setOnClickListener(v -> next());
        // The label depends on the same isStepMode check that next() uses, so the button text
        // matches the action taken.
        binding.btnNext.setText(isStepMode() ? "Закрыть" : "Продолжить");
        binding.tvHead.setText("Черновик Извещения о ДТП");
    }

    /**
     * Reached after the draft has been created. It moves on from DraftLocal exactly as the direct
     * branches of next() do, and the log line is only diagnostic.
     */
    @Override
    public void onCreateDraft() {
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
        Log.d("KOLUS", "(SDK_18, createDTP = false) SDraftCurrentFragment onCreateDraft : ");
    }

    /**
     * The dialog's action does nothing, so dismissing it leaves the user on this list to correct
     * the draft. The SDK's message is appended after the fixed text.
     */
    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        showMessage("Черновик не прошёл проверку на ЕПГУ",
                "Исправьте ошибки и повторите попытку.\n\n" + resultSDK.message,
                () -> {
                    //ничего не делаем
                });
    }

    /**
     * Has three outcomes. In step mode, and in ScenarioPhoto, it advances from DraftLocal at once,
     * with no draft created. In every other scenario it calls createDraft(false) and then waits
     * for onCreateDraft or showError.
     */
    private void next() {
        if (isStepMode()) {
            nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
        } else {
            if (currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioPhoto){
                nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
            }else {
                mPresenter.createDraft(false);
            }
        }
    }

    @Override
    public void onLoadDraftLocal() {
        initAdapter();
    }

    /**
     * Each UpdateDraftLocal event triggers a fresh load, which in turn ends in onLoadDraftLocal
     * rebuilding the list.
     */
    @Subscribe
    public void onUpdateDraftLocalEvent(EuroprotocolEvents.UpdateDraftLocal event) {
        mPresenter.loadDraftLocal();
    }

    /**
     * Turns circumstances into bullet lines. For each entry, it scans all CircumstanceType values
     * for one with the same number, appends that constant's description and stops at the first
     * match. A null list gives an empty string. Example: two entries with descriptions d1 and d2
     * build " • d1\n • d2\n", which is returned as " • d1\n • d2".
     */
    private String getCircumstances(List<CircumstanceType> circumstances) {
        StringBuilder circumstancesString = new StringBuilder();
        if (circumstances != null) {
            CircumstanceType[] circumstancesAll = CircumstanceType.values();
            for (CircumstanceType c : circumstances) {
                int code = c.getNumber();
                for (CircumstanceType all : circumstancesAll) {
                    int allCode = all.getNumber();
                    if (code == allCode) {
                        circumstancesString.append(" • ");
                        circumstancesString.append(all.getDescription());
                        circumstancesString.append("\n");
                        break;
                    }
                }
            }
            // Cutting the last character drops the trailing newline. The length check keeps an
            // empty builder from being cut.
            if (circumstancesString.length() > 0) {
                circumstancesString = new StringBuilder(circumstancesString.substring(0, circumstancesString.length() - 1));
            }
        }
        return circumstancesString.toString();
    }

    /**
     * Writes one bullet line per damage, using its detail's description, and trims the final
     * newline the same way as getCircumstances. A null list gives an empty string. Each damage
     * needs a non-null detail, because getDetail() is dereferenced.
     */
    private String getDamages(List<DamageParams> damages) {
        StringBuilder damagesString = new StringBuilder();
        if (damages != null) {
            for (DamageParams damage : damages) {
                damagesString.append(" • ");
                damagesString.append(damage.getDetail().getDescription());
                damagesString.append("\n");
            }
            if (damagesString.length() > 0) {
                damagesString = new StringBuilder(damagesString.substring(0, damagesString.length() - 1));
            }
        }
        return damagesString.toString();
    }

    /**
     * Builds the rows in display order: general information, other photos, witnesses, participant
     * A, then participant B. Each row gets its section header and a CurrentStep from changeStep
     * that points at the step editing that data; onDraftSelected receives that step when the row
     * is tapped. ScenarioTwoB leaves out the general information, the witnesses and participant A.
     * ScenarioTwoA leaves out participant B. ScenarioPhoto leaves out the witnesses and the owner,
     * circumstance and other-data rows.
     */
    private void initAdapter() {
        List<IFlexible> items = new ArrayList<>();
        DraftAdapter.DraftHeaderItem mainHeader = new DraftAdapter.DraftHeaderItem("Общая информация");

        // The invitation row for the second participant appears only in ScenarioOne and
        // ScenarioTwoA, and it links to QRCodeGeneration.
        if (currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioOne || currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioTwoA) {
            items.add(new DraftAdapter.DraftItem(currentStep.changeStep(EuroprotocolConstants.Step.QRCodeGeneration), "<b><big>Приглашение для второго участника<big></b>", mainHeader));
        }
        // noticeInfo is dereferenced only when the general section is built, which is skipped in
        // ScenarioTwoB.
        NoticeInfo noticeInfo = mPresenter.getDraftLocal().getNoticeInfo();
        if (currentStep.scenario != EuroprotocolConstants.Scenario.ScenarioTwoB) {
            // The place photos are passed as a count and the scheme photo only as a presence flag.
            DraftAdapter.addGeneralInfo(items, currentStep, mainHeader, noticeInfo.getLatitude(), noticeInfo.getLongitude(), noticeInfo.getPlace(), noticeInfo.getDate(),
                    noticeInfo.getPlacePhotos().size(), noticeInfo.getSchemePhoto() != null, false, false);
        }
        // This row is added in every scenario. formatFotoCount fills the %s with the number of
        // other photos.
        items.add(new DraftAdapter.DraftItem(currentStep.changeStep(EuroprotocolConstants.Step.OtherPhotos), DraftAdapter.formatFotoCount("<b>Иные фото:</b> %s", mPresenter.getDraftLocal().getOtherPhotos().size()), mainHeader));
        // Witnesses are shown in every scenario except ScenarioPhoto and ScenarioTwoB.
        if (!(currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioPhoto || currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioTwoB)) {
            List<FullWitness> witnesses = mPresenter.getDraftLocal().getWitnesses();
            JSONArray witnessesJSON = new JSONArray();
            // A null FullWitness is skipped. Any other entry always adds one element, which is
            // null when getWitness() is null or when building the object throws, so the array has
            // one element per non-null FullWitness.
            for (FullWitness w : witnesses) {
                if (w == null)
                    continue;
                JSONObject jsonObjectData = null;
                if (w.getWitness() != null) {
                    try {
                        // Photo and RegMarkPhoto are stored as the objects themselves, not
                        // converted to strings.
                        jsonObjectData = new JSONObject().put("Surname", w.getWitness().getSurname()).put("FirstName", w.getWitness().getFirstName()).put("MiddleName", w.getWitness().getMiddleName())
                                .put("Phone", w.getWitness().getPhone()).put("Address", w.getWitness().getAddress()).put("Photo", w.getPhoto()).put("RegMarkPhoto", w.getRegMarkPhoto());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                witnessesJSON.put(jsonObjectData);
            }


            DraftAdapter.addWitnesses(items, currentStep, new DraftAdapter.DraftHeaderItem("Свидетели"), witnessesJSON);
        }
        if (currentStep.scenario != EuroprotocolConstants.Scenario.ScenarioTwoB) {
            DraftAdapter.DraftHeaderItem aHeader = new DraftAdapter.DraftHeaderItem(EuroprotocolConstants.colorizedA("Участник А"));
            ParticipantInfo participantInfo = mPresenter.getDraftLocal().getTsA();
            // For A, the driver's name and birth date come from the EsiaData singleton, not from
            // the draft; only the address and phone come from tsA's driver, which must be
            // non-null.
            DraftAdapter.addDriver(items, currentStep.changeStep(EuroprotocolConstants.Step.DataFromEPGU), aHeader, EsiaData.getInstance().getLastName(), EsiaData.getInstance().getFirstName()
                    , EsiaData.getInstance().getMiddleName(), EsiaData.getInstance().getBirthDate(), participantInfo.getDriver().getAddress(), participantInfo.getDriver().getPhone());

            License license = participantInfo.getLicense();
            String series = null;
            String number = null;
            String rightDate = null;
            List rightCategory = null;

            // Without a license, all four values stay null and are still passed to addLicense.
            if (license != null) {
                series = license.getSeries();
                number = license.getNumber();
                rightDate = FormatingUtils.dateToString(license.getIssueDate());
                rightCategory = Arrays.asList(EsiaData.getInstance().getDataArrayField("KEY_LICENSE"));
            }

            DraftAdapter.addLicense(items, currentStep.changeStep(EuroprotocolConstants.Step.DataFromEPGU), aHeader, series, number, rightDate, rightCategory);

            InsurancePolicy policy = participantInfo.getPolicy();
            // Each policy field falls back to null when the inner policy is missing. The photo
            // flag is checked separately, so a photo counts even without policy data.
            DraftAdapter.addPolicy(items, currentStep.changeStep(EuroprotocolConstants.Step.PolicyA), aHeader, policy.getPolicy() == null ? null : policy.getPolicy().getNumber(),
                    policy.getPolicy() == null ? null : policy.getPolicy().getSeries(), policy.getPolicy() == null ? null : policy.getPolicy().getEndDate(),
                    policy.getPolicy() == null ? null : policy.getPolicy().getInsurer(), policy.getPhoto() != null);
            Transport transport = participantInfo.getTransport();
            DraftAdapter.addTransport(items, currentStep.changeStep(EuroprotocolConstants.Step.CarNumberPhotoA), aHeader, transport.getBrand(), transport.getModel(), transport.getRegmark(),
                    transport.getVin(), transport.getPhoto() == null ? null : transport.getPhoto().toString(),
                    transport.getVehicleCertificate() == null ? null : transport.getVehicleCertificate().getSeries(),
                    transport.getVehicleCertificate() == null ? null : transport.getVehicleCertificate().getNumber());

            // The owner and accident-description rows for A are left out in ScenarioPhoto.
            if (currentStep.scenario != EuroprotocolConstants.Scenario.ScenarioPhoto) {
                String firstName = null;
                String lastName = null;
                String middleName = null;
                String address = null;
                String entityName = null;

                Owner owner = participantInfo.getOwner();
                // NotDriver supplies the names and address, and Entity supplies the entity name
                // and address. Any other owner, Driver included, leaves all five values null.
                // addOwner learns which case applies from owner == null and owner instanceof
                // Driver. Example: for an Entity, only entityName and address are set, and both
                // flags are false.
                if (owner instanceof NotDriver) {
                    NotDriver notDriver = (NotDriver) owner;
                    firstName = notDriver.getFirstName();
                    lastName = notDriver.getSurname();
                    middleName = notDriver.getMiddleName();
                    address = notDriver.getAddress();
                } else if (owner instanceof Entity) {
                    Entity entity = (Entity) owner;
                    entityName = entity.getEntityName();
                    address = entity.getAddress();
                }
                DraftAdapter.addOwner(items, currentStep.changeStep(EuroprotocolConstants.Step.OwnerA), aHeader, owner == null, lastName, firstName, middleName, owner instanceof Driver, address, entityName);
                // Both the comments and the circumstance bullets come from getRoadAccidents(),
                // which must be non-null here.
                DraftAdapter.addAccidentDescription(items, currentStep.changeStep(EuroprotocolConstants.Step.CircumstancesA), aHeader, participantInfo.getRoadAccidents().getComments(), getCircumstances(participantInfo.getRoadAccidents().getCircumstances()), null);
            }
            // The impact site falls back to null when no initial impact is recorded.
            DraftAdapter.addImpactSite(items, currentStep.changeStep(EuroprotocolConstants.Step.ImpactSiteA), aHeader, participantInfo.getRoadAccidents().getInitialImpact() == null ? null : participantInfo.getRoadAccidents().getInitialImpact().getDescription());   //из А взять
            DraftAdapter.addDamages(items, currentStep.changeStep(EuroprotocolConstants.Step.CarDamagesA), aHeader, getDamages(participantInfo.getDamage()));
            if (currentStep.scenario != EuroprotocolConstants.Scenario.ScenarioPhoto) {
                // A null damage-insured value is shown as false. The vehicle certificate is read
                // again from the same transport used above.
                DraftAdapter.addOther(items, currentStep.changeStep(EuroprotocolConstants.Step.OtherDataA), aHeader, participantInfo.getTransport().getVehicleCertificate() == null ? null : participantInfo.getTransport().getVehicleCertificate().getSeries(),
                        participantInfo.getTransport().getVehicleCertificate() == null ? null : participantInfo.getTransport().getVehicleCertificate().getNumber(),
                        participantInfo.getDriverOwnership(), participantInfo.getPolicy().getDamageInsured() != null ? participantInfo.getPolicy().getDamageInsured() : false, participantInfo.getRoadAccidents().getOther());
            }

        }
        // Participant B is shown in every scenario except ScenarioTwoA.
        if (currentStep.scenario != EuroprotocolConstants.Scenario.ScenarioTwoA) {
            DraftAdapter.DraftHeaderItem header = new DraftAdapter.DraftHeaderItem(EuroprotocolConstants.colorizedB("Участник B"));
            ParticipantInfo participantInfo = mPresenter.getDraftLocal().getTsB();

            // License data
            if (currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioTwoB) {
                DraftAdapter.addDriver(items, currentStep.changeStep(EuroprotocolConstants.Step.DataFromEPGU), header, EsiaData.getInstance().getLastName(), EsiaData.getInstance().getFirstName()
                        , EsiaData.getInstance().getMiddleName(), EsiaData.getInstance().getBirthDate(), participantInfo.getDriver().getAddress(), participantInfo.getDriver().getPhone());

                License license = participantInfo.getLicense();

                String series = null;
                String number = null;
                String rightDate = null;
                List<LicenseCategory> rightCategory = null;

                if (license != null) {
                    series = license.getSeries();
                    number = license.getNumber();
                    rightDate = FormatingUtils.dateToString(license.getIssueDate());
                    rightCategory = license.getCategory();
                }
                DraftAdapter.addLicense(items, currentStep.changeStep(EuroprotocolConstants.Step.DataFromEPGU), header, series, number, rightDate, rightCategory);
            } else if (currentStep.scenario != EuroprotocolConstants.Scenario.ScenarioPhoto) {
                String lastName = EsiaData.getInstance().getDataField("secondPart", "lastName");
                String firstName = EsiaData.getInstance().getDataField("secondPart", "firstName");
                String middleName = EsiaData.getInstance().getDataField("secondPart", "middleName");
                String birthDate = EsiaData.getInstance().getDataField("secondPart", "birthDate");
                DraftAdapter.addDriver(items, currentStep.changeStep(EuroprotocolConstants.Step.DataForSecondParticipant), header, lastName, firstName, middleName, birthDate, null, null);
            }
            InsurancePolicy policy = participantInfo.getPolicy();
            // Uses the same null fallbacks and separate photo flag as A's policy row, but links to
            // PolicyB.
            DraftAdapter.addPolicy(items, currentStep.changeStep(EuroprotocolConstants.Step.PolicyB), header, policy.getPolicy() == null ? null : policy.getPolicy().getNumber(), policy.getPolicy() == null ? null : policy.getPolicy().getSeries(),
                    policy.getPolicy() == null ? null : policy.getPolicy().getEndDate(), policy.getPolicy() == null ? null : policy.getPolicy().getInsurer(), policy.getPhoto() != null);


            Transport transport = participantInfo.getTransport();
            DraftAdapter.addTransport(items, currentStep.changeStep(EuroprotocolConstants.Step.CarNumberPhotoB), header, transport.getBrand(), transport.getModel(), transport.getRegmark(), transport.getVin(),
                    transport.getPhoto() == null ? null : transport.getPhoto().toString(), transport.getVehicleCertificate() == null ? null : transport.getVehicleCertificate().getSeries(),
                    transport.getVehicleCertificate() == null ? null : transport.getVehicleCertificate().getNumber());

            // Owner fields are mapped as for A, with the row linking to OwnerB.
            if ((currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioTwoA || currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioTwoB)) {
                String firstName = null;
                String lastName = null;
                String middleName = null;
                String address = null;
                String entityName = null;
                Owner owner = participantInfo.getOwner();
                if (owner instanceof NotDriver) {
                    NotDriver notDriver = (NotDriver) owner;
                    firstName = notDriver.getFirstName();
                    lastName = notDriver.getSurname();
                    middleName = notDriver.getMiddleName();
                    address = notDriver.getAddress();
                } else if (owner instanceof Entity) {
                    Entity entity = (Entity) owner;
                    entityName = entity.getEntityName();
                    address = entity.getAddress();
                }
                DraftAdapter.addOwner(items, currentStep.changeStep(EuroprotocolConstants.Step.OwnerB), header, owner == null, lastName, firstName, middleName, owner instanceof Driver, address, entityName);
            }
            if (currentStep.scenario != EuroprotocolConstants.Scenario.ScenarioPhoto) {
                // The B variant receives only the circumstance bullets, with no comments text.
                DraftAdapter.addAccidentDescriptionB(items, currentStep.changeStep(EuroprotocolConstants.Step.CircumstancesB), header, getCircumstances(participantInfo.getRoadAccidents().getCircumstances()), null);
            }
            DraftAdapter.addImpactSite(items, currentStep.changeStep(EuroprotocolConstants.Step.ImpactSiteB), header, participantInfo.getRoadAccidents().getInitialImpact() == null ? null : participantInfo.getRoadAccidents().getInitialImpact().getDescription());
            DraftAdapter.addDamages(items, currentStep.changeStep(EuroprotocolConstants.Step.CarDamagesB), header, getDamages(participantInfo.getDamage()));
            if ((currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioTwoA || currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioTwoB)) {
                DraftAdapter.addOther(items, currentStep.changeStep(EuroprotocolConstants.Step.OtherDataB), header, participantInfo.getTransport().getVehicleCertificate() == null ? null : participantInfo.getTransport().getVehicleCertificate().getSeries(), participantInfo.getTransport().getVehicleCertificate() == null ? null : participantInfo.getTransport().getVehicleCertificate().getNumber(),
                        participantInfo.getDriverOwnership(), participantInfo.getPolicy().getDamageInsured() != null ? participantInfo.getPolicy().getDamageInsured() : false, participantInfo.getRoadAccidents().getOther());
            }

        }
        // Each load builds a new adapter that replaces the previous one, so the list always
        // reflects the draft just read.
        DraftAdapter adapter = new DraftAdapter(items, this);
        binding.recyclerView.setAdapter(adapter);
    }

    private DraftAdapter getAdapter() {
        // Returns null until initAdapter has set an adapter.
        return (DraftAdapter) binding.recyclerView.getAdapter();
    }

    @Override
    public void onDraftSelected(EuroprotocolEvents.CurrentStep step) {
        EuroprotocolEvents.CurrentStep currentStep = EuroprotocolEvents.CurrentStep.restore();
        boolean isReachedFinish = currentStep.scenario == step.scenario && EuroprotocolConstants.indexScenarioStep(step) <= (EuroprotocolConstants.indexScenarioStep(currentStep));
        if (isReachedFinish) {
            EuroprotocolActivityStep.start(getActivity(), step);
        } else {
            showMessage("Переход невозможен. Вы еще не прошли этот шаг оформления европротокола.");
        }
    }

    @Override
    public void showInfo() {

    }


}
