package ru.alsano.app.fragment.products.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.dto.ClaimDetails;
import ru.alsano.app.data.model.AppError;

public interface ClaimFragmentView extends IView {

    /**
     * Показать анимацию загрузки
     */
    void showProgress();

    /**
     * Скрыть анимацию
     */
    void hideProgress();

    /**
     * A second indicator, independent of showProgress, so each is shown and hidden on its own.
     */
    void showUpdateProgress();

    void hideUpdateProgress();

    void showSaveImagesProgress(int totalImages);

    void hideSaveImageProgress();

    /**
     * Progress is reported as saved out of total, for example 3 of 10.
     */
    void updateSaveImagesProgress(int saved, int total);

    /**
     * Показать страховой случай
     */
    void showClaim(ClaimDetails claim);

    /**
     * Обновить страховой случай при загрузке допданных
     */
    void onUpdatePolicyDetails(ClaimDetails claim);

    /**
     * Показать полученную ошибку
     */
    void showError(AppError error);

    /**
     * Показать полученную ошибку и выйти из экрана
     */
    void showErrorAndQuit(AppError error);

    /**
     * Событие в случае, если данные по страховому случаю сохранены успешно
     */
    void onClaimSaved();

    /**
     * Выбран СТОА для страхового события
     */
    void onStoaSelected(long stoaId, String stoaAddress);

    /**
     * No claim found is reported here as its own outcome, not through showError.
     */
    void onNoClaimFound();
}
