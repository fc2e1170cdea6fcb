/*
 * Callbacks for the profile view model: spinner and error display, the cached profile, a freshly
 * refreshed profile, and the chat info parsed from the server.
 */
package ru.alsano.app.fragment.profile.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.data.model.chat.ChatInfo;

public interface ProfileFragmentView extends IView {
    void showProgress();
    void hideProgress();
    void showError(AppError error);
    void onProfileLoaded(UserProfile profile);
    void onMedChatLoaded(ChatInfo chatInfo);
    void onProfileRefreshed(UserProfile profile);
}
