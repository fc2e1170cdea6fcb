package ru.alsano.app.fragment.products.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.dto.FindPolicyResult;
import ru.alsano.app.data.model.AppError;

/**
 * View contract for policy search. All found policies arrive as a single FindPolicyResult.
 */
public interface FindPolicyFragmentView extends IView {

    /**
     * Показать анимацию загрузки
     */
    void showProgress();

    /**
     * Скрыть анимацию
     */
    void hideProgress();

    /**
     * Показать найденные полисы
     */
    void onSomePoliciesFound(FindPolicyResult result);

    /**
     * Показать полученную ошибку
     */
    void showError(AppError error);

}
