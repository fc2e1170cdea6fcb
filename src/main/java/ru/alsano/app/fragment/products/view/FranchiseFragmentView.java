package ru.alsano.app.fragment.products.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.dto.Franchise;
import ru.alsano.app.data.model.AppError;

/**
 * View contract for the franchise screen. A missing franchise goes to onNoFranchiseFound, not to
 * showError.
 */
public interface FranchiseFragmentView extends IView {

    /**
     * Показать анимацию загрузки
     */
    void showProgress();

    /**
     * Скрыть анимацию
     */
    void hideProgress();

    /**
     * Показать загруженную франшизу
     */
    void onFranchiseLoaded(Franchise franchise);

    /**
     * Показать полученную ошибку
     */
    void showError(AppError error);

    /**
     * Франшиза не найдена
     */
    void onNoFranchiseFound();
}
