/*
 * Receives the loaded Claim list, or an AppError on failure.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.data.model.AppError;

public interface GetAllClaimsCallback {

    void onClaimsLoaded(List<Claim> clinicList);

    void onError(AppError error);
}
