/*
 * Receives the loaded Banner list for ads, or an AppError.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.Banner;
import ru.alsano.app.data.model.AppError;

public interface GetAdsCallback {

    void onAdsLoaded(List<Banner> banner);

    void onError(AppError error);
}
