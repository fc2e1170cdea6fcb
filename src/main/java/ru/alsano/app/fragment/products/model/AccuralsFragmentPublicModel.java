/*
 * View model for the public payment screen, which works with a single accrual identified by a
 * payment hash, a policy id and an accrual id. Like AccuralsFragmentModel it fetches payment types
 * and initiates a payment, here with a payment email. Success and failure, however, are only
 * reported to the data controller, with no progress indicator and no reply to the view. Requests
 * that do show progress hide it when their callback arrives and touch the view only if one is
 * still attached.
 */
package ru.alsano.app.fragment.products.model;

import com.google.gson.JsonObject;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.ArrayList;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetAccrualsCallback;
import ru.alsano.app.data.dao.InitiatePaymentCallback;
import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.dto.TaldaVelInfo;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.products.ICallbackLoadTypesPay;
import ru.alsano.app.fragment.products.ICallbackSendTypesPay;
import ru.alsano.app.fragment.products.view.AccuralsFragmentPublicView;

public class AccuralsFragmentPublicModel extends AbstractViewModel<AccuralsFragmentPublicView> {
    private List<Accrual> data = new ArrayList<>();

    /**
     * The id is handed to checkTypePayment in the same position where the non-public model passes
     * a product id; the loaded types go to the caller's callback.
     */
    public void setPaymentTypes(long policyId, ICallbackSendTypesPay callbackTypePay) {
        if (getView() != null) {
            getView().showProgress();
        }

        App.getDataController().checkTypePayment(policyId, new ICallbackLoadTypesPay() {
            @Override
            public void onLoadTypes(List<JsonObject> typePayment) {
                if (getView() != null) {
                    getView().hideProgress();
                    callbackTypePay.showPayment(typePayment);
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
     * paymentEmail fills the slot that the non-public model leaves null. The token, SBP id and
     * TaldaVelInfo are passed to the controller and also handed back to the view with the accrual.
     */
    public void initiatePayment(final Accrual accrual, String paymentType, String paymentEmail, String tokenGooglePay, String sbpPaymentId, TaldaVelInfo taldaVelInfo) {
        if (getView() != null) {
            getView().showProgress();
        }

        App.getDataController().initPaymentSbPublic(accrual.getPolicyId(), accrual.getProductId(), accrual.getId(),
                paymentType, paymentEmail, new InitiatePaymentCallback() {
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
     * Unlike the non-public model, this neither waits for nor shows the outcome of the
     * confirmation.
     */
    public void successPayment(String paymentId){
        App.getDataController().successPaymentSbPublic(paymentId);
    }

    public void failPayment(String paymentId){
        App.getDataController().failPaymentSbPublic(paymentId);
    }

    /**
     * A null or empty list is turned into a generic in-app error built from the error_inapp
     * string. Otherwise only the first element is displayed; for example, a list of three shows
     * accruals.get(0) and ignores the other two.
     */
    public void loadAccruals(final long paymentHash, long policyId, long accruaId) {
        if (getView() != null) {
            getView().showProgress();
        }

        GetAccrualsCallback callback = new GetAccrualsCallback() {
            @Override
            public void onAccrualsLoaded(List<Accrual> accruals) {
                // Stored before the view check, so the list is kept even if the view has detached.
                AccuralsFragmentPublicModel.this.data = accruals;
                if (getView() != null) {
                    getView().hideProgress();
                    if (accruals == null || accruals.size() == 0)
                        getView().showError(new AppError(App.getInstance().getString(R.string.error_inapp)));
                    else getView().displayAccrual(accruals.get(0));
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
        App.getDataController().getAccrualsPublic(paymentHash, policyId, accruaId, callback);
    }
}
