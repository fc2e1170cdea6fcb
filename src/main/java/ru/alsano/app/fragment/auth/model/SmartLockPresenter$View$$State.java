/*
 * Moxy view state for SmartLockPresenter.View: the presenter calls these methods instead of the
 * real view. Each call is wrapped in a command object, offered to the command queue, forwarded to
 * every attached view and then reported back to the queue. All five commands use SkipStrategy, so
 * under Moxy's standard behaviour nothing is kept for replay, and a call made while no view is
 * attached is lost rather than delivered later. The nested command classes hold the call's
 * arguments and re-issue the same view method in apply.
 */
package ru.alsano.app.fragment.auth.model;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * Implements the view interface itself, so the presenter can reach every attached view through one
 * object.
 */
public class SmartLockPresenter$View$$State extends MvpViewState<SmartLockPresenter.View> implements SmartLockPresenter.View {
    @Override
    public void useStoredCredential(Credential credential) {
        // The command is built and offered to the queue before the view check, so the queue sees
        // each call even when there is nobody to deliver it to.
        UseStoredCredentialCommand useStoredCredentialCommand = new UseStoredCredentialCommand(credential);
        viewCommands.beforeApply(useStoredCredentialCommand);
        // With no attached view the method returns here, and afterApply is never reached for this
        // command.
        if (hasNotView()) return;
        // Sends the call to each attached view in turn with the same argument.
        for (SmartLockPresenter.View view : views) {
            view.useStoredCredential(credential);
        }
        // afterApply is reported only after delivery, so the strategy reacts only to a command
        // that actually reached the views.
        viewCommands.afterApply(useStoredCredentialCommand);
    }

    @Override
    public void onResulutionRequired(GoogleApiClient client, CredentialRequest request, CredentialRequestResult result) {
        // Same pattern as useStoredCredential; the client, request and failed result travel
        // together so a view has everything needed to act on the result's resolution.
        OnResulutionRequiredCommand onResulutionRequiredCommand = new OnResulutionRequiredCommand(client, request, result);
        viewCommands.beforeApply(onResulutionRequiredCommand);
        if (hasNotView()) return;
        for (SmartLockPresenter.View view : views) {
            view.onResulutionRequired(client, request, result);
        }
        viewCommands.afterApply(onResulutionRequiredCommand);
    }

    @Override
    public void onNewCredentialsSaved() {
        // Carries no arguments, since the fact that the save succeeded is the whole message.
        OnNewCredentialsSavedCommand onNewCredentialsSavedCommand = new OnNewCredentialsSavedCommand();
        viewCommands.beforeApply(onNewCredentialsSavedCommand);
        if (hasNotView()) return;
        for (SmartLockPresenter.View view : views) {
            view.onNewCredentialsSaved();
        }
        viewCommands.afterApply(onNewCredentialsSavedCommand);
    }

    @Override
    public void onManualSaveCredentialConfirmationRequired(Status status) {
        OnManualSaveCredentialConfirmationRequiredCommand onManualSaveCredentialConfirmationRequiredCommand = new OnManualSaveCredentialConfirmationRequiredCommand(status);
        viewCommands.beforeApply(onManualSaveCredentialConfirmationRequiredCommand);
        if (hasNotView()) return;
        for (SmartLockPresenter.View view : views) {
            view.onManualSaveCredentialConfirmationRequired(status);
        }
        viewCommands.afterApply(onManualSaveCredentialConfirmationRequiredCommand);
    }

    @Override
    public void onSaveNewCredentialFailed(Status status) {
        OnSaveNewCredentialFailedCommand onSaveNewCredentialFailedCommand = new OnSaveNewCredentialFailedCommand(status);
        viewCommands.beforeApply(onSaveNewCredentialFailedCommand);
        if (hasNotView()) return;
        for (SmartLockPresenter.View view : views) {
            view.onSaveNewCredentialFailed(status);
        }
        viewCommands.afterApply(onSaveNewCredentialFailedCommand);
    }


    /**
     * Records a stored-credential call; the name string passed to super identifies the command
     * inside the queue and its strategy.
     */
    public class UseStoredCredentialCommand extends ViewCommand<SmartLockPresenter.View> {
        public final Credential credential;

        UseStoredCredentialCommand(Credential credential) {
            super("useStoredCredential", SkipStrategy.class);
            this.credential = credential;
        }

        @Override
        public void apply(SmartLockPresenter.View view) {
            view.useStoredCredential(credential);
        }
    }

    /**
     * Keeps all three objects of a request that needs a resolution, in the order the view method
     * takes them.
     */
    public class OnResulutionRequiredCommand extends ViewCommand<SmartLockPresenter.View> {
        public final GoogleApiClient client;
        public final CredentialRequest request;
        public final CredentialRequestResult result;

        OnResulutionRequiredCommand(GoogleApiClient client, CredentialRequest request, CredentialRequestResult result) {
            super("onResulutionRequired", SkipStrategy.class);
            this.client = client;
            this.request = request;
            this.result = result;
        }

        @Override
        public void apply(SmartLockPresenter.View view) {
            view.onResulutionRequired(client, request, result);
        }
    }

    public class OnNewCredentialsSavedCommand extends ViewCommand<SmartLockPresenter.View> {
        OnNewCredentialsSavedCommand() {
            super("onNewCredentialsSaved", SkipStrategy.class);
        }

        @Override
        public void apply(SmartLockPresenter.View view) {
            view.onNewCredentialsSaved();
        }
    }

    public class OnManualSaveCredentialConfirmationRequiredCommand extends ViewCommand<SmartLockPresenter.View> {
        public final Status status;

        OnManualSaveCredentialConfirmationRequiredCommand(Status status) {
            super("onManualSaveCredentialConfirmationRequired", SkipStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(SmartLockPresenter.View view) {
            view.onManualSaveCredentialConfirmationRequired(status);
        }
    }

    /**
     * Holds the failing Status so apply can hand it to the view unchanged.
     */
    public class OnSaveNewCredentialFailedCommand extends ViewCommand<SmartLockPresenter.View> {
        public final Status status;

        OnSaveNewCredentialFailedCommand(Status status) {
            super("onSaveNewCredentialFailed", SkipStrategy.class);
            this.status = status;
        }

        @Override
        public void apply(SmartLockPresenter.View view) {
            view.onSaveNewCredentialFailed(status);
        }
    }
}
