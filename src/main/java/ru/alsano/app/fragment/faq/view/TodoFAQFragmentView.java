package ru.alsano.app.fragment.faq.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.TodoItem;
import ru.alsano.app.data.model.AppError;

/**
 * Contract for the article tree screen; hideProgress always comes before displayArticles or
 * showError.
 */
public interface TodoFAQFragmentView extends IView {
    void showProgress();
    void hideProgress();
    void showError(AppError error);
    void displayArticles(List<TodoItem> tree);
}
