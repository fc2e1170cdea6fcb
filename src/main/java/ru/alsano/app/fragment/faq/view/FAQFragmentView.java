/*
 * Operations FAQFragmentModel calls on its view: toggling progress, showing an AppError and
 * rendering loaded FAQ entries.
 */
package ru.alsano.app.fragment.faq.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.FAQ;
import ru.alsano.app.data.model.AppError;

public interface FAQFragmentView extends IView {
    void showProgress();
    void hideProgress();
    void showError(AppError error);
    void displayFAQ(List<FAQ> data);
}
