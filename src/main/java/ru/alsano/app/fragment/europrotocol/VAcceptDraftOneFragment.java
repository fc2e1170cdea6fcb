/*
 * Shows the server-side status of the accident notice draft and keeps asking for it until the user
 * can act or the flow ends. onResume puts the screen into a waiting state and asks the presenter
 * for the status, and the presenter answers through onDraftStatus. That method updates the text
 * and buttons for each status and then does one of four things: schedules another request in 5
 * seconds, enables accepting, moves to the next step, or moves to cancellation. Accepting calls
 * the presenter, whose onAcceptDraft callback reads the status again, and onPause drops any
 * pending request.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rsa.accident.osago.sdk.publicclasses.StatusResult;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.databinding.FragmentVAcceptDraftOneEuroprotocolBinding;
import ru.alsano.app.presentation.presenter.europrotocol.VAcceptDraftPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.VAcceptDraftView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class VAcceptDraftOneFragment extends EuroprotocolBaseFragment<VAcceptDraftView> implements VAcceptDraftView {
    /**
     * Returned by getStep; the REGISTERED case passes it on when it advances the flow.
     */
    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.DraftAccept;

    private FragmentVAcceptDraftOneEuroprotocolBinding binding;
    /**
     * Not private because the generated binder assigns this field directly.
     */
    @InjectPresenter
    VAcceptDraftPresenter mPresenter;

    @Override
    protected VAcceptDraftPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return step;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVAcceptDraftOneEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnNext.setOnClickListener(v -> next());

        binding.btnReturnToEdit.setOnClickListener(v -> returnToEdit());

        // The local draft is loaded once for each created view, while the status is requested on
        // every resume.
        mPresenter.loadDraftLocal();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets to the waiting layout with accept disabled. Only WAITING_FOR_MY_SIGN, REJECTED
        // and SENDING_SERVER_ERROR enable it again.
        binding.blockReturnToEdit.setVisibility(View.GONE);
        binding.blockVoidStatus.setVisibility(View.VISIBLE);
        binding.btnNext.setEnabled(false);
        mPresenter.getDraftStatus();
    }

    @Override
    public void onPause() {
        // Cancels the pending poll before pausing, so no status request fires while the fragment
        // is not resumed.
        stopWaitStatus();

        super.onPause();
    }

    //---------------------------------------------------------

    private final Handler waitStatusHandler = new Handler();
    /**
     * One shared Runnable instance, so removeCallbacks in stopWaitStatus can find and remove what
     * waitStatus posted.
     */
    private final Runnable waitStatusRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.getDraftStatus();
        }
    };

    // Запрашивает статус черновика повторно через 5 секунд
    public void waitStatus() {
        synchronized (waitStatusHandler) {
            waitStatusHandler.postDelayed(waitStatusRunnable, 5000L);
        }
    }

    public void stopWaitStatus() {
        synchronized (waitStatusHandler) {
            waitStatusHandler.removeCallbacks(waitStatusRunnable);
        }
    }

    //---------------------------------------------------------

    private void next() {
        mPresenter.acceptDraft();
    }

    private void returnToEdit() {
        // Goes back to the draft step held in the static EuroprotocolConstants.currentDraftStep,
        // not to a fixed step.
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(EuroprotocolConstants.currentDraftStep));
    }

    //---------------------------------------------------------

    @Override
    public void onAcceptDraft() {
        // After accepting, the status is read again from the presenter rather than assumed.
        mPresenter.getDraftStatus();
        Log.d("KOLUS", "(SDK_19) VAcceptDraftOneFragment onAcceptDraft: ");
    }

    @Override
    public void onRejectedDraft() {

    }

    @Override
    public void showProgress() {
        super.showProgress();
        // Status cases that set their own text replace this later. WAITING_FOR_MY_SIGN sets none,
        // so this text stays.
        binding.tvStatus.setText("Проверка статуса...");
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void onDraftStatus(SDKExecuter.ResultSDK resultSDK, StatusResult result) {
        Log.d("KOLUS", "(SDK_24) VAcceptDraftOneFragment onDraftStatus: " + result + "  " + mPresenter.getRejected());
        // Clears any queued poll first, so at most one request stays pending. Example: onResume
        // asks for the status while a poll is still queued, and the answer removes it before
        // WAITING posts a new one 5 seconds out.
        stopWaitStatus();

        // On SDK failure no poll is scheduled. Polling resumes only if the user takes the retry
        // action, which asks for the status again.
        if (resultSDK.status != SDKExecuter.StatusSDK.Success) {
            showMessage(resultSDK.message + "\n\nПопробуйте еще раз.",
                        () -> mPresenter.getDraftStatus());
        } else {

            // Polling continues only through the three waiting cases calling waitStatus. A status
            // with no case here leaves the view as is, and no further request is scheduled.
            switch (result.getStatus()) {
                case WAITING:
                    binding.tvStatus.setText("Ожидание регистрации в ведомстве");

                    binding.blockReturnToEdit.setVisibility(View.GONE);
                    binding.blockVoidStatus.setVisibility(View.VISIBLE);
                    binding.btnNext.setEnabled(false);
                    waitStatus();
                    break;

                case SENT_TO_REGISTRATE:
                    binding.tvStatus.setText("Извещение о ДТП отправлено, дождитесь его регистрации");

                    binding.blockReturnToEdit.setVisibility(View.GONE);
                    binding.blockVoidStatus.setVisibility(View.VISIBLE);
                    binding.btnNext.setEnabled(false);
                    waitStatus();
                    break;

                case WAITING_FOR_OTHER_SIGN:
                    binding.tvStatus.setText("Ожидание подписания извещения участником В");

                    binding.blockReturnToEdit.setVisibility(View.GONE);
                    binding.blockVoidStatus.setVisibility(View.VISIBLE);
                    binding.btnNext.setEnabled(false);
                    waitStatus();
                    break;

                // It is this user's turn to sign, so accept and return-to-edit become available
                // and polling stops.
                case WAITING_FOR_MY_SIGN:
                    binding.blockReturnToEdit.setVisibility(View.VISIBLE);
                    binding.blockVoidStatus.setVisibility(View.GONE);
                    binding.btnNext.setEnabled(true);
                    break;

                // The result message goes both to the presenter's report and to the step update.
                case REGISTERED:
                    mPresenter.sendEuroprotocolThirdPoint(result.getMessage(), null);

                    nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep(), result.getMessage()));
                    break;

                case REJECTED:
                    // The presenter's rejected flag keeps this dialog from reappearing on later
                    // status results. It is set only when the user confirms the dialog, which then
                    // returns to editing.
                    if (!mPresenter.getRejected()) {
                        showMessage("Извещение о ДТП отклонено участником ДТП.", "Внесите изменения в черновик извещения о ДТП и повторите попытку.",
                                () -> {
                                    mPresenter.setRejected(true);
                                    nextStep(EuroprotocolEvents.CurrentStep.updateStep(EuroprotocolConstants.currentDraftStep));
                                });
                    }
                    binding.blockReturnToEdit.setVisibility(View.VISIBLE);
                    binding.blockVoidStatus.setVisibility(View.GONE);
                    binding.btnNext.setEnabled(true);
                    break;

                // This case and the next two are terminal. Each reports the reason with a null
                // first argument, then after the dialog moves to Cancel with an Unknown scenario.
                case REJECTED_AGAIN:
                    mPresenter.sendEuroprotocolThirdPoint(null, "Извещение о ДТП повторно отклонено участником ДТП.");
                    showMessage("Извещение о ДТП повторно отклонено участником ДТП.", "Дальнейшее оформление европротокола невозможно!",
                            () -> nextStep(new EuroprotocolEvents.CurrentStep(EuroprotocolConstants.Step.Cancel, EuroprotocolConstants.Scenario.Unknown)));
                    break;

                case TIMEOUT:
                    mPresenter.sendEuroprotocolThirdPoint(null, "По техническим причинам извещение о ДТП не было зарегистрировано.");
                    showMessage("По техническим причинам извещение о ДТП не было зарегистрировано.", "Дальнейшее оформление европротокола невозможно!",
                            () -> nextStep(new EuroprotocolEvents.CurrentStep(EuroprotocolConstants.Step.Cancel, EuroprotocolConstants.Scenario.Unknown)));
                    break;

                case NO_INVITE_CODE:
                    mPresenter.sendEuroprotocolThirdPoint(null, "Техническая ошибка. Код приглашения не найден в ЕПГУ.");
                    showMessage("Техническая ошибка. Код приглашения не найден в ЕПГУ.", "Дальнейшее оформление европротокола невозможно!",
                            () -> nextStep(new EuroprotocolEvents.CurrentStep(EuroprotocolConstants.Step.Cancel, EuroprotocolConstants.Scenario.Unknown)));
                    break;

                // Reported like the terminal cases, but the flow stays here with accept enabled,
                // so the user can retry by accepting again.
                case SENDING_SERVER_ERROR:
                    mPresenter.sendEuroprotocolThirdPoint(null, "Ошибка на стороне сервера.");
                    showMessage("Ошибка на стороне сервера.", "Попробуйте еще раз.", () -> {
                    });

                    binding.blockReturnToEdit.setVisibility(View.VISIBLE);
                    binding.blockVoidStatus.setVisibility(View.GONE);
                    binding.btnNext.setEnabled(true);

                    break;
            }
        }
    }

    @Override
    public void showError(SDKExecuter.ResultSDK result) {
        // The SDK's own message follows the fixed advice after a blank line.
        showMessage("Черновик не прошёл проверку на ЕПГУ",
                "Исправьте ошибки и повторите попытку." + '\n' + '\n' + result.message,
                () -> {
                });
    }

    @Override
    public void showInfo() {

    }

}
