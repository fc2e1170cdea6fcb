package ru.alsano.app.fragment.products.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.model.AppError;

public interface GeneralPolicyFragmentView extends IView {

    /**
     * Показать анимацию загрузки
     */
    void showProgress();

    /**
     * Скрыть анимацию
     */
    void hideProgress();

    /**
     * Показать анимацию загрузки
     */
    void showDialogProgress();

    /**
     * Pairs with showDialogProgress, which is used while the policy is being emailed.
     */
    void hideDialogProgress();

    /**
     * Показать данные полиса
     */
    void displayPolicy(ResoPolicyDetails details);

    /**
     * Called when loading succeeds but returns no details.
     */
    void onEmptyPolicyDetailsLoaded();

    /**
     * Показать полученную ошибку
     */
    void showError(AppError error);

    void onPolicyEmailed();

}
