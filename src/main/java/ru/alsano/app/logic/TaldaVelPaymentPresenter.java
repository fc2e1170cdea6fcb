/*
 * Checks a pending TaldaVel payment through the data controller and reports the outcome to the
 * view. The stored invoice id acts as a pending flag: it is read before the request and reset to
 * an empty string when either callback fires. A later call after an answer therefore does nothing
 * until the id is set again.
 */
package ru.alsano.app.logic;

import android.text.TextUtils;
import android.util.Log;

import moxy.MvpPresenter;
import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.SendSbolBankInvoiceIdCallback;
import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.util.taldavel.TaldaVelData;

/**
 * Confirms a pending TaldaVel payment whose bank invoice id is held in TaldaVelData.
 */
public class TaldaVelPaymentPresenter extends MvpPresenter<TaldaVelPaymentPresenter.View> {

    @StateStrategyType(SkipStrategy.class)
    public interface View extends MvpView {
        void onTaldaVelSuccess(String info);
        void onTaldaVelError(AppError error);
    }

    public void checkTaldaVelPayment() {
        // TextUtils.isEmpty treats null and "" alike, so either one means there is no payment to
        // check.
        if (TextUtils.isEmpty(TaldaVelData.BANKINVOICEID)) return;
        App.getDataController().checkTaldaVelPayment(TaldaVelData.BANKINVOICEID, new SendSbolBankInvoiceIdCallback() {
            @Override
            public void onSuccess(PaymentInfo info) {
                // Cleared first, so even a null PaymentInfo ends the pending state.
                TaldaVelData.BANKINVOICEID = "";
                // With a null PaymentInfo no view method is called, so the view hears neither
                // success nor error.
                if (info != null) {
                    getViewState().onTaldaVelSuccess(info.getInfo());
                    Log.d("mylog", "onSuccess: " + info.getInfo());
                }
            }

            @Override
            public void onError(AppError error) {
                Log.d("mylog", "onError: " + error.getMessage());
                TaldaVelData.BANKINVOICEID = "";
                getViewState().onTaldaVelError(error);
            }
        });
    }
}
