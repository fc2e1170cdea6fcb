package ru.alsano.app.fragment.products.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.data.model.AppError;

/**
 * View contract for the claims list. Failures loading the whole list go to showAllClaimsError.
 */
public interface ClaimsFragmentView extends IView {

    /**
     * Показать анимацию загрузки
     */
    void showProgress();

    /**
     * Скрыть анимацию
     */
    void hideProgress();

    /**
     * Показать полный список наступивших страховых событий
     */
    void onShowClaimsList(List<Claim> list);

    /**
     * Показать полученную ошибку
     */
    void showAllClaimsError(AppError error);


}
