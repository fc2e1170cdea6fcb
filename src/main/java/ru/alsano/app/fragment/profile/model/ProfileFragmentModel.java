/*
 * Drives the profile screen. It shows the profile cached in settings, refreshes that profile from
 * the server and stores the new copy back, and fetches the medical chat info. The network paths
 * show the spinner, and each callback checks that a view is still bound before touching it.
 */
package ru.alsano.app.fragment.profile.model;

import eu.inloop.viewmodel.AbstractViewModel;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.UserProfileCallback;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.data.model.chat.ChatInfo;
import ru.alsano.app.fragment.profile.view.ProfileFragmentView;

public class ProfileFragmentModel extends AbstractViewModel<ProfileFragmentView> {
    public void loadProfile(){
        // Reads only the cached copy. No request is made, and nothing happens if no profile is
        // stored yet.
        final UserProfile profile = App.getSettings().getSystemSettings().getProfile();
        if(profile != null && getView() != null){
            getView().onProfileLoaded(profile);
        }
    }

    public void loadMedChat() {
        if(getView() == null){
            return;
        }
        getView().showProgress();
        App.getDataController().getChat(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(getView() == null){
                    return;
                }
                getView().hideProgress();
                if(response.isSuccessful()){
                    try {
                        // The body must be a JSON array whose first object describes the chat. An
                        // empty array, a null body or bad JSON throws and is routed to onFailure,
                        // which hides the spinner again and shows the error.
                        getView().onMedChatLoaded(new ChatInfo(new JSONArray(response.body().string()).getJSONObject(0)));
                    } catch (Exception e) {
                        onFailure(call, e);
                    }
                }
                else {
                    // For a non-success HTTP code, the data controller builds the error message
                    // instead of the body being parsed.
                    getView().showError(new AppError(App.getDataController().getError(response)));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(getView() == null){
                    return;
                }
                getView().hideProgress();
                getView().showError(new AppError(t));
            }
        });
    }

    public void refreshProfile(){
        if(getView() != null){
            getView().showProgress();
            App.getDataController().getUserProfile(new UserProfileCallback() {
                @Override
                public void onUserProfileLoaded(UserProfile profile) {
                    if(getView() != null){
                        getView().hideProgress();
                        // The fresh profile is saved only while a view is bound, and it is saved
                        // before the view is told, so a later loadProfile reads it.
                        App.getSettings().getSystemSettings().setProfile(profile);
                        getView().onProfileRefreshed(profile);
                    }
                }

                @Override
                public void onError(AppError error) {
                    if(getView() != null){
                        getView().hideProgress();
                    }
                }
            });
        }
    }
}
