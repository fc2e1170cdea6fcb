/*
 * Listener that receives the loaded UserProfile, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.model.AppError;

public interface UserProfileCallback {
    void onUserProfileLoaded(UserProfile profile);
    void onError(AppError error);
}
