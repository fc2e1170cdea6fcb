/*
 * Buffers calls to AudioControlParamsView and forwards them to every attached view. Each method
 * wraps its arguments in a command, lets viewCommands record it under that command's strategy,
 * then either stops when no view is attached or calls each attached view directly before
 * afterApply runs. Recorded commands are what a view receives on attaching, so the strategy
 * decides which calls survive while no view is present.
 */
package ru.alsano.app.presentation.view.audiocontrol;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.model.AppError;

public class AudioControlParamsView$$State extends MvpViewState<AudioControlParamsView> implements AudioControlParamsView {
    /**
     * Uses SkipStrategy, so an error raised while no view is attached is not kept and never shown
     * later.
     */
    public class ShowErrorCommand extends ViewCommand<AudioControlParamsView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(AudioControlParamsView view) {
            view.showError(this.error);
        }
    }

    /**
     * Kept until one view has received it and then dropped, so a saved result is not delivered
     * again when a view reattaches.
     */
    public class CallSavedCommand extends ViewCommand<AudioControlParamsView> {
        public final MedResult result;

        CallSavedCommand(MedResult result) {
            super("callSaved", OneExecutionAddToEndSingleStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(AudioControlParamsView view) {
            view.callSaved(this.result);
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        // With no view the method returns after beforeApply, leaving the command queued, unless
        // its strategy skips it, for replay on the next attach.
        if(this.hasNotView()) {
            return;
        }

        for (AudioControlParamsView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        for (AudioControlParamsView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void showError(AppError error) {
        ShowErrorCommand command = new ShowErrorCommand(error);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        for (AudioControlParamsView view : this.views) {
            view.showError(error);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void callSaved(MedResult result) {
        CallSavedCommand command = new CallSavedCommand(result);
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        for (AudioControlParamsView view : this.views) {
            view.callSaved(result);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * SingleStateStrategy clears every earlier command, so a pending showProgress is not replayed
     * after hideProgress.
     */
    public class HideProgressCommand extends ViewCommand<AudioControlParamsView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(AudioControlParamsView view) {
            view.hideProgress();
        }
    }

    /**
     * AddToEndSingleStrategy keeps only the latest showProgress, moved to the end of the queue.
     */
    public class ShowProgressCommand extends ViewCommand<AudioControlParamsView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AudioControlParamsView view) {
            view.showProgress();
        }
    }
}
