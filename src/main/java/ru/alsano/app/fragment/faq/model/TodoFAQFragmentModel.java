package ru.alsano.app.fragment.faq.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.TodoArticlesCallback;
import ru.alsano.app.data.dto.TodoItem;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.faq.view.TodoFAQFragmentView;

public class TodoFAQFragmentModel extends AbstractViewModel<TodoFAQFragmentView> {
    public void loadArticles() {
        // Nothing is requested while no view is attached, so setModelView must be called first.
        if (getView() != null) {
            getView().showProgress();
            App.getDataController().getTodoArticles(new TodoArticlesCallback() {
                @Override
                public void onError(AppError error) {
                    // The view is re-checked in each callback because it may have been detached
                    // while the request was pending.
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError(error);
                    }
                }

                @Override
                public void onArticlesTreeLoaded(List<TodoItem> tree) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().displayArticles(tree);
                    }
                }
            });
        }
    }
}
