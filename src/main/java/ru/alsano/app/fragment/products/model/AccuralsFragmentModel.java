/*
 * View model for the accruals screen: it loads accruals for one policy or for all policies,
 * fetches the payment types for a product, starts a payment and reports how the payment ended.
 * Each method except failPayment shows progress on the attached view before calling the data
 * controller. When the asynchronous callback arrives, it hides progress and forwards the result or
 * error only if a view is still attached; otherwise the reply is dropped. Loaded accruals are the
 * exception, because they are stored in data first.
 */
package ru.alsano.app.fragment.products.model;

import com.google.gson.JsonObject;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetAccrualsCallback;
import ru.alsano.app.data.dao.InitiatePaymentCallback;
import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.dto.TaldaVelInfo;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.products.ICallbackLoadTypesPay;
import ru.alsano.app.fragment.products.ICallbackSendTypesPay;
import ru.alsano.app.fragment.products.view.AccuralsFragmentView;

public class AccuralsFragmentModel extends AbstractViewModel<AccuralsFragmentView> {
    /**
     * Replaced by reference on each successful load, even when no view is attached.
     */
    private List<Accrual> data = new ArrayList<>();

    /**
     * The loaded payment types go to the caller's callback rather than to the view, and only while
     * a view is attached; errors go to the view.
     */
    public void setPaymentTypes(long productId, ICallbackSendTypesPay callback) {
        if (getView() != null) {
            getView().showProgress();
        }
        App.getDataController().checkTypePayment(productId, new ICallbackLoadTypesPay() {
            @Override
            public void onLoadTypes(List<JsonObject> typePayment) {
                if (getView() != null) {
                    getView().hideProgress();
                    callback.showPayment(typePayment);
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
     * Passes null in the argument slot where the public model passes an email. The Google Pay
     * token, SBP payment id and TaldaVelInfo go both to the controller and back to the view's
     * onPayment together with the accrual, so the view has them when it continues the payment.
     */
    public void initiatePayment(final Accrual accrual, String paymentType, String tokenGooglePay, String sbpPaymentId, TaldaVelInfo taldaVelInfo) {
        if (getView() != null) {
            getView().showProgress();
        }

        App.getDataController().initPaymentSb(accrual.getPolicyId(), accrual.getProductId(), accrual.getId(),
                paymentType, null, new InitiatePaymentCallback() {
            @Override
            public void onPaymentInitiated(PaymentInfo paymentInfo) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onPayment(paymentInfo, accrual, tokenGooglePay, sbpPaymentId, taldaVelInfo);
                }

            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }
        }, tokenGooglePay, sbpPaymentId, taldaVelInfo);
    }

    /**
     * onPaymentSuccessed is called on both paths, with null payment info on error, so the view
     * must treat null as an unconfirmed payment. The second argument is false in both cases.
     */
    public void successPayment(String paymentId){
        if (getView() != null) {
            getView().showProgress();
        }
        App.getDataController().successPaymentSb(paymentId, new InitiatePaymentCallback() {
            @Override
            public void onPaymentInitiated(PaymentInfo paymentInfo) {
                if (getView() != null){
                    getView().hideProgress();
                    getView().onPaymentSuccessed(paymentInfo, false);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null){
                    getView().hideProgress();
                    getView().onPaymentSuccessed(null, false);
                }
            }
        });
    }

    /**
     * Fire and forget: no progress indicator and no callback, so the view learns nothing about the
     * outcome.
     */
    public void failPayment(String paymentId){
        App.getDataController().failPaymentSb(paymentId);
    }

    /**
     * A negative policyId selects every accrual. For example, -1 calls getAccrualsAll, ignores
     * productId and passes true to displayAccruals, while 42 calls getAccruals(42, productId) and
     * passes false.
     */
    public void loadAccruals(final long policyId, long productId) {
        if (getView() != null) {
            getView().showProgress();
        }

        GetAccrualsCallback cb = new GetAccrualsCallback() {
            @Override
            public void onAccrualsLoaded(List<Accrual> accruals) {
                AccuralsFragmentModel.this.data = accruals;
                if (getView() != null) {
                    getView().hideProgress();
                    getView().displayAccruals(accruals, policyId < 0);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }
        };

        if (policyId < 0)
            App.getDataController().getAccrualsAll(cb);
        else
            App.getDataController().getAccruals(policyId, productId, cb);
    }
}
