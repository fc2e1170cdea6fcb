/*
 * Receives a loaded BSO list, or an AppError when loading fails.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.BSO;
import ru.alsano.app.data.model.AppError;

public interface BSOCallback {

    void onBSOLoaded(List<BSO> bso);

    void onError(AppError error);
}
