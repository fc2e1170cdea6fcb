/*
 * Listener that receives the DaDataAddresses lookup result, or an AppError on failure.
 */
package ru.alsano.app.data.dao.dadata;

import ru.alsano.app.data.dto.dadata.DaDataAddresses;
import ru.alsano.app.data.model.AppError;

public interface DaDataAddressCallback {
    void onDaDataAddressLoaded(DaDataAddresses daDataAddresses);
    void onError(AppError appError);
}
