/*
 * Listener that receives the DaDataFmss lookup result, or an AppError.
 */
package ru.alsano.app.data.dao.dadata;

import ru.alsano.app.data.dto.dadata.DaDataFmss;
import ru.alsano.app.data.model.AppError;

public interface DaDataFmsCallback {
    void onDaDataFmsLoaded(DaDataFmss daDataFmss);
    void onError(AppError appError);
}
