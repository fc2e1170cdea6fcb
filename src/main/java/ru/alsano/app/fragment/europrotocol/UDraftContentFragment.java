/*
 * Shows the accident-notice draft for review and gates the step's Next button on it. Each resume
 * clears the screen and asks the presenter for the draft status. onDraftStatus then reports an
 * error, navigates away, polls again in 5 seconds while the other participant's part is missing,
 * or asks the presenter to load the draft content. A successful load reaches onLoadDraftContent,
 * which builds a DraftAdapter from the presenter's draft result and enables Next. next() advances
 * only while that adapter is attached, and pausing cancels any pending poll.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.rsa.accident.osago.sdk.publicclasses.StatusResult;
import com.rsa.accident.osago.sdk.publicclasses.model.draft.AccidentDescription;
import com.rsa.accident.osago.sdk.publicclasses.model.draft.Damage;
import com.rsa.accident.osago.sdk.publicclasses.model.draft.Driver;
import com.rsa.accident.osago.sdk.publicclasses.model.draft.License;
import com.rsa.accident.osago.sdk.publicclasses.model.draft.NoticeInfo;
import com.rsa.accident.osago.sdk.publicclasses.model.draft.Owner;
import com.rsa.accident.osago.sdk.publicclasses.model.draft.ParticipantInfo;
import com.rsa.accident.osago.sdk.publicclasses.model.draft.Policy;
import com.rsa.accident.osago.sdk.publicclasses.model.draft.Transport;
import com.rsa.accident.osago.sdk.publicclasses.model.draft.Witness;
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.alsano.app.data.dto.europrotocol.EsiaData;
import ru.alsano.app.databinding.FragmentUDraftContentEuroprotocolBinding;
import ru.alsano.app.fragment.europrotocol.adapters.DraftAdapter;
import ru.alsano.app.fragment.products.dialog.BottomDialog;
import ru.alsano.app.presentation.presenter.europrotocol.OCarDamagesPresenter;
import ru.alsano.app.presentation.presenter.europrotocol.UDraftContentPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents.CurrentStep;
import ru.alsano.app.presentation.view.europrotocol.UDraftContentView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants.Scenario;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants.Step;
import ru.alsano.app.util.europrotocol.SDKExecuter;
import ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK;
import ru.alsano.app.util.europrotocol.SDKExecuter.StatusSDK;

public class UDraftContentFragment extends EuroprotocolBaseFragment<UDraftContentView> implements UDraftContentView {
    private FragmentUDraftContentEuroprotocolBinding binding;
    /**
     * Fixed step identity, returned by getStep and passed to CurrentStep.updateStep when Next is
     * pressed.
     */
    private static final Step step = Step.DraftContent;
    /**
     * Restored in onViewCreated; its scenario decides which participant letter the waiting texts
     * name.
     */
    private EuroprotocolEvents.CurrentStep currentStep;

    @InjectPresenter
    UDraftContentPresenter mPresenter;

    @Override
    protected UDraftContentPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected Step getStep() {
        return step;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUDraftContentEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be restored before the status texts below read currentStep.scenario.
        currentStep = EuroprotocolEvents.CurrentStep.restore();

        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Next starts disabled and is enabled only by a successful onLoadDraftContent.
        binding.btnNext.setOnClickListener(v -> next());
        binding.btnNext.setEnabled(false);
        binding.btnLoadDraft.setOnClickListener(v -> loadDraftStatus());
        binding.tvHead.setText("Черновик извещения о ДТП, полученный с ЕПГУ");
        // Both texts map ScenarioTwoA to participant B and any other scenario to A, so the awaited
        // participant and the one told to send always match.
        binding.tvStatus.setText("Ожидание извещения от участника "
                + (currentStep.scenario == Scenario.ScenarioTwoA ? "B" : "A"));
        binding.tvHeadStatus.setText("Внимание! Участник "
                + (currentStep.scenario != Scenario.ScenarioTwoA ? "A" : "B")
                + " должен отправить свою часть извещения.");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status is re-checked from scratch each time the screen becomes visible, which also
        // restarts polling if the other part is still missing.
        loadDraftStatus();
    }

    @Override
    public void onPause() {
        // Drops any pending 5-second poll so no status request fires while the fragment is paused.
        stopWaitStatus();
        super.onPause();
    }

    /**
     * Left empty; the reminder dialog is shown through the overload that takes a callback.
     */
    @Override
    public void showInfo() {
    }

    /**
     * Shows the reminder to check the draft before it is signed or rejected on the next step;
     * onLoadDraftContent calls it with a null callback.
     */
    public void showInfo(@Nullable BottomDialog.Callback callback) {
        BottomDialog.showBottomDialog(getChildFragmentManager(),"Проверьте правильность заполнения черновика извещения. На следующем шаге нужно будет его подписать или отклонить для исправления ошибок."
                , callback);
    }

    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        showMessage(resultSDK.message);
    }

    @Override
    public void showProgress() {
        // Next is disabled while work runs, and hideProgress does not re-enable it; only a
        // successful content load does.
        binding.btnNext.setEnabled(false);
        super.showProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment.
     */
    private final Handler waitStatusHandler = new Handler();
    /**
     * A single shared runnable instance lets removeCallbacks in stopWaitStatus find and drop the
     * pending post.
     */
    private final Runnable waitStatusRunnable = () -> mPresenter.getDraftStatus();

    /**
     * Schedules one status request 5 seconds out and does not repeat by itself. onDraftStatus
     * posts it again only for DRAFT_NOT_FOUND and PARTY_DRAFT_REJECTED, which gives one check
     * every 5 seconds while the other part is absent.
     */
    public void waitStatus() {
        synchronized (waitStatusHandler) {
            waitStatusHandler.postDelayed(waitStatusRunnable, 5 * 1000); //Проверяем статус каждые 5 сек
        }
    }

    /**
     * Removes every pending post of the shared runnable; with nothing queued it does nothing.
     */
    public void stopWaitStatus() {
        synchronized (waitStatusHandler) {
            waitStatusHandler.removeCallbacks(waitStatusRunnable);
        }
    }

    /**
     * The adapter is non-null only after initAdapter ran on a successful load, because
     * loadDraftStatus clears it; a press before then does nothing.
     */
    private void next() {
        if (getAdapter() != null)
            nextStep(CurrentStep.updateStep(getStep()));
    }

    /**
     * Resets the screen before the request: the error block and list are hidden, the adapter is
     * dropped so next() becomes a no-op, and Next is disabled. The load button calls this for
     * manual retries.
     */
    private void loadDraftStatus() {
        binding.blockErrorDraft.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.recyclerView.setAdapter(null);
        binding.btnNext.setEnabled(false);
        mPresenter.getDraftStatus();
    }

    @Override
    public void onLoadDraftContent(ResultSDK resultSDK) {
        Log.d("KOLUS", "(SDK_25) UDraftContentFragment onLoadDraftContent: resultSDK = " + resultSDK.message);

        // On failure the list stays hidden, the SDK message goes into the error block, and Next
        // stays disabled.
        if (resultSDK.status == StatusSDK.Success) {
            initAdapter();
            binding.blockErrorDraft.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.btnNext.setEnabled(true);
            showInfo(null);
        } else {
            binding.blockErrorDraft.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvErrorDraft.setText(resultSDK.message);
            binding.btnNext.setEnabled(false);
        }
    }

    /**
     * Splits a string into 4000-character log entries by recursion; a 9000-character string logs
     * 4000, then 4000, then 1000 characters.
     */
    public static void longLog(String str) {
        if (str.length() > 4000) {
            Log.i("KOLUS", "longLog: " + str.substring(0, 4000));
            longLog(str.substring(4000));
        } else
            Log.i("KOLUS", "longLog: " + str);
    }

    @Override
    public void onDraftStatus(ResultSDK resultSDK, StatusResult statusResult) {
        // Clears any queued poll first, so a manual reload or a retry cannot leave two polls
        // pending; statuses that keep waiting post a fresh one below.
        stopWaitStatus();

        Log.d("KOLUS", "(SDK_24) UDraftContentFragment  onDraftStatus, resultSDK.message : " + resultSDK.message);
        if (resultSDK.status != StatusSDK.Success)
            showMessage(resultSDK.message + "\n\nПопробуйте еще раз.", this::loadDraftStatus);
        else {
            // A status without a case here leaves the screen as it is and schedules no poll.
            switch (statusResult.getStatus()) {
                case NO_INVITE_CODE:
                    // After the message the flow moves to Step.Cancel with an unknown scenario.
                    showMessage("Техническая ошибка. Код приглашения не найден в ЕПГУ.", "Дальнейшее оформление европротокола невозможно!",
                            () -> nextStep(new CurrentStep(Step.Cancel, Scenario.Unknown)));
                    break;
                case SENDING_SERVER_ERROR:
                    // Neither a callback nor a poll is set here, so a new check needs the load
                    // button or a resume.
                    showMessage("Ошибка на стороне сервера.", "Попробуйте еще раз.", null);
                    break;
                case PARTY_DRAFT_REJECTED:
                case DRAFT_NOT_FOUND:
                    // The other participant's part is missing or rejected: the waiting block shows
                    // and the next poll is queued.
                    binding.blockVoidStatus.setVisibility(View.VISIBLE);
                    binding.btnNext.setEnabled(false);
                    waitStatus();
                    break;
                case DRAFT_SAVED:
                    binding.blockVoidStatus.setVisibility(View.GONE);
                    // Only this status loads the draft content; its result arrives in
                    // onLoadDraftContent.
                    mPresenter.loadDraftContent();
                    break;
                case MY_DRAFT_REJECTED:
                case MY_DRAFT_NOT_FOUND:
                    // After the message the flow moves to the step CurrentStep.updateStep returns
                    // for EuroprotocolConstants.currentDraftStep.
                    showMessage("Вы не не отправили свою часть извещения!",
                            () -> nextStep(CurrentStep.updateStep(EuroprotocolConstants.currentDraftStep)));
                    break;
                case TIMEOUT:
                    // Ends in the same cancel step as a missing invite code.
                    showMessage("По техническим причинам извещение о ДТП не было зарегистрировано.",
                            "Дальнейшее оформление европротокола невозможно!",
                            () -> nextStep(new CurrentStep(Step.Cancel, Scenario.Unknown)));
                    break;
            }
        }
    }

    /**
     * Builds a bulleted list of damaged parts. Damages with a null item id are skipped. For the
     * rest, the first damageDetails entry whose detail id equals the item id supplies the text;
     * failing that, the damage's own description is used. Lines read " • text", so two damages
     * give " • A\n • B", and a null list gives "".
     */
    private String getDamages(List<Damage> photos) {
        String s = "";
        if (photos != null) {
            for (Damage photo : photos)
                if (photo.getItemId() != null) {
                    boolean fl = false;
                    for (OCarDamagesPresenter.DamageDetail damageDetail : OCarDamagesPresenter.damageDetails) {
                        if (damageDetail.detail.getDetailId() == photo.getItemId()) {
                            fl = true;
                            s += " • " + damageDetail.detail.getDescription() + "\n";
                            break;
                        }
                    }
                    if (!fl)
                        s += " • " + photo.getDescription() + "\n";
                }
            // The empty check keeps substring from being called with -1 when no line was added.
            if (!s.isEmpty())
                s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Turns circumstance codes into bulleted descriptions. Each string is parsed as an int, and
     * entries that fail to parse or match no CircumstanceType number are dropped. Duplicates are
     * kept, so codes "5", "x", "5" with 5 matching give two identical bullets.
     */
    private String getCircumstances(List<String> circumstances) {
        String s = "";
        int r;
        if (circumstances != null) {
            CircumstanceType[] circumstanceTypes = CircumstanceType.values();
            for (String circumstance : circumstances) {
                try {
                    r = Integer.parseInt(circumstance);
                } catch (Exception e) {
                    continue;
                }
                for (CircumstanceType circumstanceType : circumstanceTypes)
                    if (r == circumstanceType.getNumber()) {
                        s += " • " + circumstanceType.getDescription() + "\n";
                        break;
                    }
            }
            if (!s.isEmpty())
                s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * Must run only once the presenter holds a draft result. Items come in order: general info,
     * then participant A, then participant B, each grouped under its header item.
     */
    private void initAdapter() {
        List<IFlexible> list = new ArrayList<>();

        //Общая информация
        NoticeInfo noticeInfo = mPresenter.getDraftResult().getDraft().getNoticeInfo();
        // A null noticeInfo leaves out both the general section and the witness section.
        if (noticeInfo != null) {
            DraftAdapter.DraftHeaderItem header = new DraftAdapter.DraftHeaderItem("Общая информация");
            // The photo count falls back to 0 for a null list, but getSchemePhoto() must be
            // non-null, since its length is read here and it is passed to addScheme.
            DraftAdapter.addGeneralInfo(list, null, header, noticeInfo.getLatitude(), noticeInfo.getLongitude(),
                    noticeInfo.getPlace(), noticeInfo.getDateTime(), noticeInfo.getGeneralPhoto() == null ? 0 : noticeInfo.getGeneralPhoto().size(), noticeInfo.getSchemePhoto().length > 0,
                    mPresenter.getDraftResult().getParticipantChangedPolicy(), true);
            DraftAdapter.addScheme(list, null, header, noticeInfo.getSchemePhoto());
            // A null disagreements flag is shown as "no disagreements".
            list.add(new DraftAdapter.DraftItem(null, DraftAdapter.formatNoFill("<b>%s</b>", noticeInfo.getDisagreements() != null && noticeInfo.getDisagreements(), "Есть разногласия", "Разногласия отсутствуют"), header));

            //Если заполнены свидетели то их добавляем
            List<Witness> witnesses = noticeInfo.getWitnesses();
            // Null witnesses are skipped, and a witness whose JSON build throws adds a null entry.
            // The witness section is added even when the array stays empty.
            JSONArray jsonArray = new JSONArray();
            if (witnesses != null && witnesses.size() > 0) {
                for (Witness witness : witnesses) {
                    if (witness == null)
                        continue;
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject()
                                .put("Surname", witness.getSurname()).put("FirstName", witness.getFirstname()).put("MiddleName", witness.getMiddlename())
                                .put("Phone", witness.getPhone()).put("Address", witness.getAddress());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
            }
            DraftAdapter.addWitnesses(list, null, new DraftAdapter.DraftHeaderItem("Свидетели"), jsonArray);
        }

        //Участник A
        ParticipantInfo tsA = mPresenter.getDraftResult().getDraft().getTsA();
        // Every nested object of a participant is dereferenced directly, so a null one throws:
        // driver, license, owner, transport and its vehicle certificate, policy and accident
        // description.
        if (tsA != null) {
            DraftAdapter.DraftHeaderItem draftIHeaderItem = new DraftAdapter.DraftHeaderItem("Участник А");
            Driver driver = tsA.getDriver();
            DraftAdapter.addDriver(list, null, draftIHeaderItem, driver.getLastname(), driver.getFirstname(),
                    driver.getMiddlename(), driver.getBirthDate(), driver.getAddress(), driver.getPhone());
            License license = tsA.getLicense();
            // Participant A's licence categories come from the EsiaData KEY_LICENSE field, while
            // B's come from the draft licence itself.
            List categories = Arrays.asList(EsiaData.getInstance().getDataArrayField("KEY_LICENSE"));
            DraftAdapter.addLicense(list, null, draftIHeaderItem, license.getSeries(), license.getNumber(), license.getIssueDate(), categories);
            Owner owner = tsA.getOwner();
            DraftAdapter.addOwner(list, null, draftIHeaderItem, false, owner.getSurname(), owner.getFirstname(), owner.getMiddleName(),
                    owner.isDriver(), owner.getAddress(), owner.getOrganizationName());
            Transport transport = tsA.getTransport();
            DraftAdapter.addTransport(list, null, draftIHeaderItem, transport.getBrand(), transport.getModel(), transport.getRegmark(),
                    transport.getVin(), transport.getRegmarkPhotoGuid(), transport.getVehicleCertificate().getSeries(), transport.getVehicleCertificate().getNumber());
            Policy policy = tsA.getPolicy();
            DraftAdapter.addPolicy(list, null, draftIHeaderItem, policy.getNumber(), policy.getSeries(), policy.getToDate(), policy.getInsurer(), null);
            AccidentDescription accidentDescription = tsA.getAccidentDescription();
            DraftAdapter.addAccidentDescription(list, null, draftIHeaderItem, accidentDescription.getCircumstanceDescription(), getCircumstances(accidentDescription.getCircumstances()), accidentDescription.getOther());
            DraftAdapter.addImpactSite(list, null, draftIHeaderItem, accidentDescription.getFirstBumpScheme());
            DraftAdapter.addDamages(list, null, draftIHeaderItem, getDamages(tsA.getPhotos()));
        }

        //Участник B
        ParticipantInfo tsB = mPresenter.getDraftResult().getDraft().getTsB();
        if (tsB != null) {
            DraftAdapter.DraftHeaderItem draftIHeaderItem = new DraftAdapter.DraftHeaderItem("Участник B");
            Driver driver = tsB.getDriver();
            DraftAdapter.addDriver(list, null, draftIHeaderItem, driver.getLastname(), driver.getFirstname(),
                    driver.getMiddlename(), driver.getBirthDate(), driver.getAddress(), driver.getPhone());
            License license = tsB.getLicense();
            DraftAdapter.addLicense(list, null, draftIHeaderItem, license.getSeries(), license.getNumber(), license.getIssueDate(), license.getCategory());
            Owner owner = tsB.getOwner();
            DraftAdapter.addOwner(list, null, draftIHeaderItem, false, owner.getSurname(), owner.getFirstname(), owner.getMiddleName(),
                    owner.isDriver(), owner.getAddress(), owner.getOrganizationName());
            Transport transport = tsB.getTransport();
            DraftAdapter.addTransport(list, null, draftIHeaderItem, transport.getBrand(), transport.getModel(), transport.getRegmark(),
                    transport.getVin(), transport.getRegmarkPhotoGuid(), transport.getVehicleCertificate().getSeries(), transport.getVehicleCertificate().getNumber());
            Policy policy = tsB.getPolicy();
            DraftAdapter.addPolicy(list, null, draftIHeaderItem, policy.getNumber(), policy.getSeries(), policy.getToDate(), policy.getInsurer(), null);
            AccidentDescription accidentDescription = tsB.getAccidentDescription();
            DraftAdapter.addAccidentDescription(list, null, draftIHeaderItem, accidentDescription.getCircumstanceDescription(), getCircumstances(accidentDescription.getCircumstances()), accidentDescription.getOther());
            DraftAdapter.addImpactSite(list, null, draftIHeaderItem, accidentDescription.getFirstBumpScheme());
            DraftAdapter.addDamages(list, null, draftIHeaderItem, getDamages(tsB.getPhotos()));
        }

        // Attaching this adapter is what lets next() proceed.
        DraftAdapter adapter = new DraftAdapter(list, null);
        binding.recyclerView.setAdapter(adapter);
    }

    private DraftAdapter getAdapter() {
        return (DraftAdapter) binding.recyclerView.getAdapter();
    }
}
