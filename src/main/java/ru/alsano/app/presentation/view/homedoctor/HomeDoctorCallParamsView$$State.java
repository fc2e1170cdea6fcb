/*
 * Turns each call the presenter makes on HomeDoctorCallParamsView into a command, delivers it to
 * every attached view, and keeps the commands its strategy says to keep, so a view that attaches
 * later is brought up to date. Each method does the same four steps: it builds its command and
 * passes it to viewCommands.beforeApply so the strategy can update the stored queue. It returns at
 * once if no view is attached. Otherwise it calls the same method on each attached view and then
 * runs afterApply. Because a detached call returns before afterApply, the command stays queued for
 * replay.
 */
package ru.alsano.app.presentation.view.homedoctor;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.model.AppError;

public class HomeDoctorCallParamsView$$State extends MvpViewState<ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView> implements ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView {
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // This runs before any delivery, and it runs even when no view is attached, because this
        // is the step that records the state a later view will receive.
        viewCommands.beforeApply(showProgressCommand);

        // With no view attached the method stops here and skips afterApply, so a command its
        // strategy stored waits until the next view attaches.
        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView view : views) {
            view.showProgress();
        }

        // Only one-shot strategies act at this step, by removing the command that was just
        // delivered; for the other strategies in this class it leaves the queue unchanged.
        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView> {
        ShowProgressCommand() {
            // AddToEndSingle removes any earlier stored showProgress and appends this one, so
            // repeated calls leave a single entry at the end of the queue.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView mvpView) {
            mvpView.showProgress();
        }
    }
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView> {
        HideProgressCommand() {
            // SingleState clears the whole queue before storing itself. This discards a pending
            // showProgress and also a callSaved still waiting for a view, so a call made before
            // hideProgress while detached is lost, while one made after it survives.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView mvpView) {
            mvpView.hideProgress();
        }
    }
    @Override
    public void showError(AppError error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView> {
        public final AppError error;
        ShowErrorCommand(AppError error) {
            // SkipStrategy stores nothing, so the error reaches only the views attached at this
            // moment and is lost when none is attached.
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView mvpView) {
            mvpView.showError(error);
        }
    }
    @Override
    public void callSaved(MedResult callDetails) {
        CallSavedCommand callSavedCommand = new CallSavedCommand(callDetails);
        viewCommands.beforeApply(callSavedCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView view : views) {
            view.callSaved(callDetails);
        }

        viewCommands.afterApply(callSavedCommand);
    }

    public class CallSavedCommand extends ViewCommand<ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView> {
        /**
         * Holds the callDetails argument so that apply can pass it to a view that attaches later.
         */
        public final MedResult result;
        CallSavedCommand(MedResult result) {
            // This replaces an earlier undelivered callSaved and is removed in afterApply once a
            // view has received it, so the saved result is shown once, either now or on the next
            // attach.
            super("callSaved", OneExecutionAddToEndSingleStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.homedoctor.HomeDoctorCallParamsView mvpView) {
            mvpView.callSaved(result);
        }
    }
}
