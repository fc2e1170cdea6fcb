/*
 * Receives the loaded FAQ list, or an AppError on failure.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.FAQ;
import ru.alsano.app.data.model.AppError;

public interface FAQCallback {

    void onFAQLoaded(List<FAQ> faq);

    void onError(AppError error);
}
