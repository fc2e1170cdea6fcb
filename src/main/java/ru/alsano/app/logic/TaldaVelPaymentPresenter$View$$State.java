/*
 * Turns each TaldaVelPaymentPresenter.View call into a command object, runs it through Moxy's
 * command queue, and then calls the same method on every attached view. Both commands use
 * SkipStrategy, so neither is stored for replay.
 */
package ru.alsano.app.logic;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.model.AppError;

/**
 * View-state proxy for TaldaVelPaymentPresenter; results go only to views attached at the moment of
 * the call.
 */
public class TaldaVelPaymentPresenter$View$$State extends MvpViewState<TaldaVelPaymentPresenter.View> implements TaldaVelPaymentPresenter.View {
    @Override
    public void onTaldaVelError(AppError error) {
        TaldaVelPaymentPresenter$View$$State.OnTaldaVelErrorCommand onTaldaVelErrorCommand = new TaldaVelPaymentPresenter$View$$State.OnTaldaVelErrorCommand(error);
        // SkipStrategy leaves the queue untouched here, so the command exists only for this call.
        this.viewCommands.beforeApply(onTaldaVelErrorCommand);
        // With no attached view the error is lost; the presenter has already cleared the invoice
        // id by then, so the check will not run again on its own.
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();

            while (iterator.hasNext()) {
                TaldaVelPaymentPresenter.View v = (TaldaVelPaymentPresenter.View) iterator.next();
                v.onTaldaVelError(error);
            }

            // Under SkipStrategy, afterApply has nothing queued to remove.
            this.viewCommands.afterApply(onTaldaVelErrorCommand);
        }
    }

    @Override
    public void onTaldaVelSuccess(String info) {
        TaldaVelPaymentPresenter$View$$State.OnTaldaVelSuccessCommand onTaldaVelSuccessCommand = new TaldaVelPaymentPresenter$View$$State.OnTaldaVelSuccessCommand(info);
        this.viewCommands.beforeApply(onTaldaVelSuccessCommand);
        // This follows the same flow as the error path: a success that no view sees is not
        // replayed.
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                TaldaVelPaymentPresenter.View v = (TaldaVelPaymentPresenter.View) iterator.next();
                v.onTaldaVelSuccess(info);
            }

            this.viewCommands.afterApply(onTaldaVelSuccessCommand);
        }
    }

    public class OnTaldaVelSuccessCommand extends ViewCommand<TaldaVelPaymentPresenter.View> {
        /**
         * The info string taken from PaymentInfo, held for the view.
         */
        public final String info;

        OnTaldaVelSuccessCommand(String info2) {
            super("onTaldaVelSuccess", SkipStrategy.class);
            this.info = info2;
        }

        public void apply(TaldaVelPaymentPresenter.View view) {
            view.onTaldaVelSuccess(this.info);
        }
    }

    public class OnTaldaVelErrorCommand extends ViewCommand<TaldaVelPaymentPresenter.View> {
        public final AppError error;

        OnTaldaVelErrorCommand(AppError error2) {
            super("onTaldaVelError", SkipStrategy.class);
            this.error = error2;
        }

        public void apply(TaldaVelPaymentPresenter.View view) {
            view.onTaldaVelError(this.error);
        }
    }
}
