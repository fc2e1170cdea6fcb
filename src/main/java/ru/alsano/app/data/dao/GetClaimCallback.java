/*
 * Three outcomes of a claim lookup: ClaimDetails, no claim found, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.ClaimDetails;
import ru.alsano.app.data.model.AppError;

public interface GetClaimCallback {

    void onClaimLoaded(ClaimDetails claim);

    void onNoClaimFound();

    void onError(AppError error);
}
