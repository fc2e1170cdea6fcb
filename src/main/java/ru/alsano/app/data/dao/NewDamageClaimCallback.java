/*
 * Listener that receives the NewDamageClaimInfo of a registered claim, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.NewDamageClaimInfo;
import ru.alsano.app.data.model.AppError;

public interface NewDamageClaimCallback {
    void onDamageClaimRegistered(NewDamageClaimInfo newDamageClaimInfo);
    void onError(AppError error);
}
