/*
 * Three outcomes of a franchise lookup: the Franchise, none found, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.Franchise;
import ru.alsano.app.data.model.AppError;

public interface GetFranchiseCallback {

    void onFranchiseLoaded(Franchise franchise);

    void onNoFranchiseFound();

    void onError(AppError error);
}
