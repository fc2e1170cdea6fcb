package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.TodoItem;
import ru.alsano.app.data.model.AppError;

/**
 * Receives the article tree as a list of items, or the error.
 */
public interface TodoArticlesCallback {
    void onArticlesTreeLoaded(List<TodoItem> todoItems);
    void onError(AppError error);
}
