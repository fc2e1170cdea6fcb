/*
 * Keeps a franchise payment's policy id, product id and franchise, and drives the payment screen
 * from them. setFranchise must run first, because setPaymentTypes and initiatePayment send the
 * stored ids to the data controller. Each request shows progress on the attached view. Its
 * callback then hides progress and passes on either the result or the AppError, doing nothing if
 * the view has detached. successPayment and failPayment only forward an order id and touch no
 * view.
 */
package ru.alsano.app.fragment.products.model;

import com.google.gson.JsonObject;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.InitiatePaymentCallback;
import ru.alsano.app.data.dto.Franchise;
import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.dto.TaldaVelInfo;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.products.ICallbackLoadTypesPay;
import ru.alsano.app.fragment.products.ICallbackSendTypesPay;
import ru.alsano.app.fragment.products.view.FranchisePaymentFragmentView;

public class FranchisePaymentFragmentModel extends AbstractViewModel<FranchisePaymentFragmentView> {

    private Franchise franchise;
    /**
     * Both are zero until setFranchise runs, and later requests read whatever values are stored at
     * the time they are called.
     */
    private long policyId, productId;

    public void setFranchise(long policy_id, long product_id, Franchise entity) {
        franchise = entity;
        policyId = policy_id;
        productId = product_id;
        // With no attached view the values are still stored but not shown, and nothing in this
        // class pushes them to the view later.
        if (getView() != null) {
            getView().setDefaultAmountToPay(entity.getAmountDue());
            getView().setPolicyNumber(entity.getPolicyNumber());
        }
    }

    public void setPaymentTypes(final ICallbackSendTypesPay callbackTypePay) {
        if (getView() != null) {
            getView().showProgress();
        }

        // Payment types are requested by policy id alone; the product id is not sent.
        App.getDataController().checkTypePayment(policyId, new ICallbackLoadTypesPay() {
            @Override
            public void onLoadTypes(List<JsonObject> products) {
                if (getView() != null) {
                    getView().hideProgress();
                    // The loaded list goes to the caller's callback rather than to the view, but
                    // only while a view is attached.
                    callbackTypePay.showPayment(products);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }
        });

    }

    /**
     * Оплатить франшизу
     */
    public void initiatePayment(final String successUrl, final String failUrl, final String tokenGooglePay, final String sbp, final TaldaVelInfo taldaVelInfo) {

        // The request below sends the stored policy and product ids, a literal 0 as its third
        // argument and the success and fail URLs.
        if (getView() != null) {
            getView().showProgress();
        }
        // The Google Pay token, SBP value and TaldaVel info go into the request and are handed back
        // to the view with the result.
        App.getDataController().initPaymentSb(policyId, productId, 0, successUrl, failUrl, new InitiatePaymentCallback() {
            @Override
            public void onPaymentInitiated(PaymentInfo paymentInfo) {
                if (getView() != null) {
                    getView().hideProgress();
                    // The view gets the stored ids and the caller's token, SBP and TaldaVel values
                    // back together with the PaymentInfo, so it need not keep its own copy of
                    // them.
                    getView().onShowPaymentUrl(paymentInfo, policyId, productId, tokenGooglePay, sbp, taldaVelInfo);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }
        }, tokenGooglePay, sbp, taldaVelInfo);
    }

    /**
     * Сообщить о том, что оплата была успешна
     */
    public void successPayment(String orderId) {

        // A null callback is passed, so nothing here observes the outcome of this report.
        App.getDataController().successPaymentSb(orderId, null);

    }

    /**
     * Сообщить о том, что оплата не состоялась
     */
    public void failPayment(String orderId) {

        // Like successPayment this shows no progress and takes no callback.
        App.getDataController().failPaymentSb(orderId);

    }

}
