/*
 * Listener that receives the DaDataNames lookup result, or an AppError.
 */
package ru.alsano.app.data.dao.dadata;

import ru.alsano.app.data.dto.dadata.DaDataNames;
import ru.alsano.app.data.model.AppError;

public interface DaDataNamesCallback {
    void onDaDataNamesLoaded(DaDataNames daDataNames);
    void onError(AppError appError);
}
