/*
 * Shows the draft-acceptance step on this participant's device and tracks the shared draft by
 * polling its status. onResume resets the screen to a waiting state and asks the presenter for the
 * status. The presenter answers through onDraftStatus, which switches on the status. Each case
 * either updates the panels and schedules another poll 5 seconds later through waitStatus, or
 * shows a message and moves to another step with nextStep. The accept and reject buttons call the
 * presenter, and their callbacks re-query the status. onPause cancels any pending poll.
 * currentStep is restored in onViewCreated and read by getOtherName, and the presenter's rejected
 * flag is shared with the REJECTED case.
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

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.FragmentVAcceptDraftTowEuroprotocolBinding;
import ru.alsano.app.presentation.presenter.europrotocol.VAcceptDraftPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.VAcceptDraftView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.SDKExecuter;

public class VAcceptDraftTwoFragment extends EuroprotocolBaseFragment<VAcceptDraftView> implements VAcceptDraftView {
    /**
     * Returned by getStep and passed to updateStep when the notice is registered.
     */
    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.DraftAccept;
    /**
     * Left non-private so the presenter binder in this package can assign it.
     */
    @InjectPresenter
    VAcceptDraftPresenter mPresenter;
    private FragmentVAcceptDraftTowEuroprotocolBinding binding;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * the poll runs on that thread.
     */
    private final Handler waitStatusHandler = new Handler();
    /**
     * A single Runnable instance is reused so that removeCallbacks in stopWaitStatus can find and
     * drop the pending poll.
     */
    private final Runnable waitStatusRunnable = new Runnable() {
        public void run() {
            mPresenter.getDraftStatus();
        }
    };

    /**
     * Stays null until onViewCreated, so getOtherName must not run before then.
     */
    private EuroprotocolEvents.CurrentStep currentStep;


    @Override
    protected VAcceptDraftPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return step;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentVAcceptDraftTowEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must happen before the texts below, because getOtherName reads currentStep.scenario.
        currentStep = EuroprotocolEvents.CurrentStep.restore();

        binding.btnNext.setOnClickListener(clickView -> next());
        binding.btnReject.setOnClickListener(clickView -> reject());

        binding.tvStatusHead.setText("Внимание! Участник " + getOtherName() + " должен подписать извещение на своем устройстве.");
        binding.tvStatus.setText("Ожидание подписания извещения участником " + getOtherName());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume starts in the waiting state with Next disabled. Only the
        // WAITING_FOR_MY_SIGN, DRAFT_SAVED and SENDING_SERVER_ERROR cases enable it again.
        binding.blockVoidStatus.setVisibility(View.VISIBLE);
        binding.btnNext.setEnabled(false);
        mPresenter.getDraftStatus();
    }

    @Override
    public void onPause() {
        // The poll is cancelled before the fragment leaves the resumed state, so no status request
        // fires while paused. onResume then starts a fresh one.
        stopWaitStatus();
        super.onPause();
    }

    private String getOtherName() {
        // For example, ScenarioTwoA gives "B", and every other scenario value gives "A".
        return currentStep.scenario == EuroprotocolConstants.Scenario.ScenarioTwoA ? "B" : "A";
    }

    public void waitStatus() {
        synchronized (waitStatusHandler) {
            // postDelayed does not deduplicate. onDraftStatus calls stopWaitStatus first, so each
            // response leaves at most one pending poll.
            waitStatusHandler.postDelayed(waitStatusRunnable, 5000);
        }
    }

    public void stopWaitStatus() {
        // Removes every pending post of waitStatusRunnable, whatever its delay.
        synchronized (waitStatusHandler) {
            waitStatusHandler.removeCallbacks(waitStatusRunnable);
        }
    }

    private void next() {
        // The result comes back through onAcceptDraft.
        mPresenter.acceptDraft();
    }

    private void reject() {
        // The presenter rejects only after the user confirms. A negative answer leaves the screen
        // unchanged.
        showQuestion("Вы действительно хотите отклонить черновик извещения?", new BaseActivity.QuestionDialogCallback() {
            @Override
            public void onPositiveAnswer() {
                mPresenter.reject();
            }

            @Override
            public void onNegativeAnswer() {
            }
        });
    }

    @Override
    public void onAcceptDraft() {
        // After accepting, the status is fetched again so the switch in onDraftStatus picks the
        // next screen.
        mPresenter.getDraftStatus();
    }

    @Override
    public void onRejectedDraft() {
        // Same as after accepting: the refreshed status decides where the flow goes.
        mPresenter.getDraftStatus();
    }

    @Override
    public void showProgress() {
        super.showProgress();
        // The status text is overwritten while loading. The waiting cases in onDraftStatus set it
        // again, but other cases leave this text in place.
        binding.tvStatus.setText("Проверка статуса...");
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    @Override
    public void onDraftStatus(SDKExecuter.ResultSDK result, StatusResult status) {
        Log.e("VAcceptDraftFragment", "(SDK_24) onDraftStatus(B) - > " + status + "  " + mPresenter.getRejected());
        Log.d("KOLUS", "(SDK_24) VAcceptDraftTwoFragment onDraftStatus: " + status + "  " + mPresenter.getRejected());
        // Clears any pending poll before handling the response, so a case that calls waitStatus
        // replaces it rather than adding a second one.
        stopWaitStatus();

        // If the SDK call failed, no poll is scheduled. Dismissing the message requests the status
        // again, so this retries until it succeeds.
        if (result.status != SDKExecuter.StatusSDK.Success) {
            showMessage(result.message + "\n\nПопробуйте еще раз.", () -> {
                mPresenter.getDraftStatus();
            });
        } else {
            // A status value with no case here leaves the panels unchanged and schedules no poll.
            switch (status.getStatus()) {
                case WAITING_FOR_MY_SIGN://Черновик извещения отправлен на EPGU, ожидается подписание извещения моим устройством.

                    // This device still has to sign, so the reject panel is shown and Next is
                    // enabled. No poll runs because the flow waits for the user.
                    binding.blockReject.setVisibility(View.VISIBLE);
                    binding.blockVoidStatus.setVisibility(View.GONE);
                    binding.btnNext.setEnabled(true);
                    break;

                case DRAFT_SAVED://Черновик извещения подписан на моем устройстве

                    binding.blockReject.setVisibility(View.VISIBLE);
                    binding.blockVoidStatus.setVisibility(View.GONE);
                    binding.btnNext.setEnabled(true);

                    // Next stays enabled here, but polling continues so a change made on the other
                    // device is picked up.
                    waitStatus();
                    break;

                case SIGNED://Черновик извещения подписан, отправлен и ждет подписания вторым устройством.

                    // The waiting cases hide the reject panel, disable Next and poll every 5
                    // seconds until the status changes.
                    binding.tvStatus.setText("Ожидание подписания извещения участником\u00a0" + getOtherName());
                    binding.blockVoidStatus.setVisibility(View.VISIBLE);
                    binding.blockReject.setVisibility(View.GONE);
                    binding.btnNext.setEnabled(false);

                    waitStatus();
                    break;

                case WAITING_FOR_OTHER_SIGN://Черновик извещения отправлен на EPGU, ожидается подписание извещения другим устройством.

                    binding.tvStatus.setText("Ожидание подписания извещения участником\u00a0" + getOtherName());
                    binding.blockReject.setVisibility(View.GONE);
                    binding.blockVoidStatus.setVisibility(View.VISIBLE);
                    binding.btnNext.setEnabled(false);

                    waitStatus();
                    break;

                case SENT_TO_REGISTRATE://Извещение подписано обоими участниками и отправлено в EPGU, ожидается его регистрация.

                    // Both headline and status text are replaced here, so the earlier "other
                    // participant" wording no longer shows.
                    binding.tvStatusHead.setText("Извещение подписано обоими участниками.");
                    binding.tvStatus.setText("Извещение о ДТП отправлено, дождитесь его регистрации");
                    binding.blockVoidStatus.setVisibility(View.VISIBLE);
                    binding.blockReject.setVisibility(View.GONE);
                    binding.btnNext.setEnabled(false);

                    waitStatus();
                    break;

                case WAITING://Ожидается регистрация извещения в ведомстве.

                    binding.tvStatus.setText("Ожидание регистрации в ведомстве");
                    binding.blockVoidStatus.setVisibility(View.VISIBLE);
                    binding.blockReject.setVisibility(View.GONE);
                    binding.btnNext.setEnabled(false);

                    waitStatus();
                    break;

                case NO_INVITE_CODE://Технический сбой: код приглашения не найден.

                    // Dismissing the message sends the flow to the Cancel step with an Unknown
                    // scenario, the same target as REJECTED_AGAIN and TIMEOUT.
                    showMessage("Техническая ошибка. Код приглашения не найден в ЕПГУ.", "Дальнейшее оформление европротокола невозможно!", () -> {
                        nextStep(new EuroprotocolEvents.CurrentStep(EuroprotocolConstants.Step.Cancel, EuroprotocolConstants.Scenario.Unknown));
                    });
                    break;

                case REGISTERED://Извещение зарегистрировано в ведомстве.

                    // Advances from this step and passes the status message to updateStep with it.
                    nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep(), status.getMessage()));
                    break;

                case MY_DRAFT_REJECTED://Черновик извещения отклонен моим устройством.

                    showMessage("Вы отклонили извещение о ДТП.",
                            "Внесите изменения в черновик извещения о ДТП и повторите попытку.",
                            () -> {
                                // Returns to the draft-editing step held in
                                // EuroprotocolConstants.currentDraftStep.
                                nextStep(EuroprotocolEvents.CurrentStep.updateStep(EuroprotocolConstants.currentDraftStep));
                            });
                    break;

                case REJECTED://Черновик извещения отклонен другим устройством.

                    // Once the presenter's rejected flag is set, this case does nothing, not even
                    // polling. The flag is set only when the user dismisses the message.
                    if (!mPresenter.getRejected()) {
                        showMessage("Извещение о ДТП отклонено участником ДТП.",
                                "Внесите изменения в черновик извещения о ДТП и повторите попытку.", () -> {
                                    mPresenter.setRejected(true);
                                    nextStep(EuroprotocolEvents.CurrentStep.updateStep(EuroprotocolConstants.currentDraftStep));
                                });
                    }
                    break;

                case REJECTED_AGAIN://Извещение о ДТП повторно отклонено участником ДТП

                    showMessage("Извещение о ДТП повторно отклонено участником ДТП.",
                            "Дальнейшее оформление европротокола невозможно!",
                            () -> {
                                nextStep(new EuroprotocolEvents.CurrentStep(EuroprotocolConstants.Step.Cancel, EuroprotocolConstants.Scenario.Unknown));
                            });
                    break;

                case TIMEOUT://При регистрации извещения о ДТП в ведомстве произошел технический сбой.

                    showMessage("По техническим причинам извещение о ДТП не было зарегистрировано.",
                            "Дальнейшее оформление европротокола невозможно!",
                            () -> {
                                nextStep(new EuroprotocolEvents.CurrentStep(EuroprotocolConstants.Step.Cancel, EuroprotocolConstants.Scenario.Unknown));
                            });
                    break;

                case SENDING_SERVER_ERROR:
                    // The dismiss callback is empty. The waiting block is hidden and Next is
                    // enabled, so the user retries by pressing Next, which calls acceptDraft
                    // again.
                    showMessage("Ошибка на стороне сервера.", "Попробуйте еще раз.", () -> {

                    });
                    binding.blockVoidStatus.setVisibility(View.GONE);
                    binding.btnNext.setEnabled(true);

                    break;
            }
        }
    }

    @Override
    public void showError(SDKExecuter.ResultSDK result) {
        // Shows the draft-validation failure with the SDK message appended. The screen state is
        // not changed.
        showMessage("Черновик не прошёл проверку на ЕПГУ", "Исправьте ошибки и повторите попытку.\n\n" + result.message, () -> {

        });
    }

    @Override
    public void showInfo() {

    }
}
