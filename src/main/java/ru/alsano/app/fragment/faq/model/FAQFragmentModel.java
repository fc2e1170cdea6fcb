/*
 * Loads the FAQ list for a FAQFragmentView through the app's data controller. It shows the view's
 * spinner during the request, then hides it and passes back either the entries or an AppError.
 */
package ru.alsano.app.fragment.faq.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.FAQCallback;
import ru.alsano.app.data.dto.FAQ;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.faq.view.FAQFragmentView;

public class FAQFragmentModel extends AbstractViewModel<FAQFragmentView> {
    public void loadFaq() {
        // Without an attached view nothing is requested, so the view must be set before calling.
        if (getView() != null) {
            getView().showProgress();
            App.getDataController().getFAQ(new FAQCallback() {
                @Override
                public void onFAQLoaded(List<FAQ> faq) {
                    // Checked again because the view may be detached by the time the result
                    // arrives; in that case the result is dropped.
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().displayFAQ(faq);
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
    }
}
