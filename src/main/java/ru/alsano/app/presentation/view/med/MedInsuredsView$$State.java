/*
 * Mirrors MedInsuredsView calls into a command queue. Each method lets its strategy update the
 * queue through beforeApply, returns if no view is attached, and otherwise calls the method on
 * every attached view before running afterApply. The loaded list of insured people and any error
 * are one-shot commands: each is held until one view has received it and is then removed. Progress
 * state, in contrast, stays stored for every later attach.
 */
package ru.alsano.app.presentation.view.med;

import java.util.List;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.data.dto.med.MedInsured;
import ru.alsano.app.data.model.AppError;

/**
 * Lets the presenter report progress, errors and the loaded insured list at any time; views
 * attached later receive the queued state when they attach.
 */
public class MedInsuredsView$$State extends MvpViewState<ru.alsano.app.presentation.view.med.MedInsuredsView> implements ru.alsano.app.presentation.view.med.MedInsuredsView {
    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        viewCommands.beforeApply(showProgressCommand);

        // Returning here skips afterApply, which keeps a one-shot command such as insuredsLoaded
        // queued until a view attaches.
        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedInsuredsView view : views) {
            view.showProgress();
        }

        viewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedInsuredsView> {
        ShowProgressCommand() {
            // Earlier stored showProgress commands are removed and this one is appended, so only
            // one is kept.
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedInsuredsView mvpView) {
            mvpView.showProgress();
        }
    }
    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        viewCommands.beforeApply(hideProgressCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedInsuredsView view : views) {
            view.hideProgress();
        }

        viewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedInsuredsView> {
        HideProgressCommand() {
            // Clears every stored command, including an insured list not yet delivered, before
            // storing hideProgress, so an insuredsLoaded made earlier while detached is lost.
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedInsuredsView mvpView) {
            mvpView.hideProgress();
        }
    }
    @Override
    public void showError(AppError error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedInsuredsView view : views) {
            view.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedInsuredsView> {
        public final AppError error;
        ShowErrorCommand(AppError error) {
            // The error stays queued until one view shows it, then afterApply removes it, so it is
            // not shown again on a later attach.
            super("showError", OneExecutionAddToEndSingleStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedInsuredsView mvpView) {
            mvpView.showError(error);
        }
    }
    @Override
    public void insuredsLoaded(List<MedInsured> insureds) {
        InsuredsLoadedCommand insuredsLoadedCommand = new InsuredsLoadedCommand(insureds);
        viewCommands.beforeApply(insuredsLoadedCommand);

        if (hasNotView()) return;

        for(ru.alsano.app.presentation.view.med.MedInsuredsView view : views) {
            view.insuredsLoaded(insureds);
        }

        // For the one-shot commands in this class this removes the command just delivered; for the
        // progress commands it changes nothing.
        viewCommands.afterApply(insuredsLoadedCommand);
    }

    public class InsuredsLoadedCommand extends ViewCommand<ru.alsano.app.presentation.view.med.MedInsuredsView> {
        /**
         * The list reference is stored without a copy, so a later view receives the list as it is
         * at replay time.
         */
        public final List<MedInsured> insureds;
        InsuredsLoadedCommand(List<MedInsured> insureds) {
            // A newer insuredsLoaded replaces an undelivered older one, so a view attaching later
            // gets only the latest list.
            super("insuredsLoaded", OneExecutionAddToEndSingleStrategy.class);
            this.insureds = insureds;
        }

        @Override
        public void apply(ru.alsano.app.presentation.view.med.MedInsuredsView mvpView) {
            mvpView.insuredsLoaded(insureds);
        }
    }
}
