/*
 * Records each presenter call to showInfo as a ShowInfoCommand in the Moxy command queue and
 * forwards it to every attached ATermsOfRegistrationView, so a view that attaches later still
 * receives it.
 */
package ru.alsano.app.presentation.view.europrotocol;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ATermsOfRegistrationView$$State extends MvpViewState<ATermsOfRegistrationView> implements ATermsOfRegistrationView {
    public class ShowInfoCommand extends ViewCommand<ATermsOfRegistrationView> {
        ShowInfoCommand() {
            super("showInfo", OneExecutionStateStrategy.class);
        }

        public void apply(ATermsOfRegistrationView viewInterface) {
            viewInterface.showInfo();
        }
    }

    public void showInfo() {
        ViewCommand<ATermsOfRegistrationView> command = new ShowInfoCommand();
        this.viewCommands.beforeApply(command);
        // With no view attached, afterApply is skipped, so the one-shot command stays queued and
        // runs when a view attaches.
        if (!hasNotView()) {
            for (ATermsOfRegistrationView viewInterface : this.views) {
                viewInterface.showInfo();
            }
            this.viewCommands.afterApply(command);
        }
    }
}
