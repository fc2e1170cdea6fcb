/*
 * Buffers RegisterView calls and forwards them to all attached views. Every method builds a
 * command, passes it to viewCommands.beforeApply, returns early when no view is attached, and
 * otherwise invokes the method on each view and then calls afterApply. Only showProgress and
 * hideProgress leave a trace for later views; the other three use SkipStrategy and are lost if
 * they happen with no view attached.
 */
package ru.alsano.app.presentation.view.auth;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.model.AppError;

public class RegisterView$$State extends MvpViewState<RegisterView> implements RegisterView {
    @Override
    public void showProgress() {
        ShowProgressCommand command = new ShowProgressCommand();
        // beforeApply runs before the hasNotView check so the command is recorded, per its
        // strategy, even when no view can receive it now.
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        for (RegisterView view : this.views) {
            view.showProgress();
        }

        // afterApply runs only when at least one view received the call, letting the strategy
        // update the queue after delivery.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand command = new HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        for (RegisterView view : this.views) {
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

        for (RegisterView view : this.views) {
            view.showError(error);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Because of SkipStrategy, a view attaching after this call is not told the countries are
     * loaded.
     */
    @Override
    public void countriesLoaded() {
        CountriesLoadedCommand command = new CountriesLoadedCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        for (RegisterView view : this.views) {
            view.countriesLoaded();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public void docTypesLoaded() {
        DocTypesLoadedCommand command = new DocTypesLoadedCommand();
        this.viewCommands.beforeApply(command);
        if(this.hasNotView()) {
            return;
        }

        for (RegisterView view : this.views) {
            view.docTypesLoaded();
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Not replayed: a view that attaches after document types load gets no docTypesLoaded call
     * from this state.
     */
    public class DocTypesLoadedCommand extends ViewCommand<RegisterView> {
        DocTypesLoadedCommand() {
            super("docTypesLoaded", SkipStrategy.class);
        }

        @Override
        public void apply(RegisterView view) {
            view.docTypesLoaded();
        }
    }

    public class CountriesLoadedCommand extends ViewCommand<RegisterView> {
        CountriesLoadedCommand() {
            super("countriesLoaded", SkipStrategy.class);
        }

        @Override
        public void apply(RegisterView view) {
            view.countriesLoaded();
        }
    }

    /**
     * Holds the error so it can be passed to the view in apply; SkipStrategy means it is never
     * queued.
     */
    public class ShowErrorCommand extends ViewCommand<RegisterView> {
        public final AppError error;

        ShowErrorCommand(AppError error) {
            super("showError", SkipStrategy.class);
            this.error = error;
        }

        @Override
        public void apply(RegisterView view) {
            view.showError(this.error);
        }
    }

    /**
     * SingleStateStrategy empties the queue before adding this command, so only hideProgress is
     * replayed afterwards.
     */
    public class HideProgressCommand extends ViewCommand<RegisterView> {
        HideProgressCommand() {
            super("hideProgress", SingleStateStrategy.class);
        }

        @Override
        public void apply(RegisterView view) {
            view.hideProgress();
        }
    }

    public class ShowProgressCommand extends ViewCommand<RegisterView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RegisterView view) {
            view.showProgress();
        }
    }
}
