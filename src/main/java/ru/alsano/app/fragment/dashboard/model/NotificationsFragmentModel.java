/*
 * View model for the notifications list and the actions started from it. It loads, refreshes,
 * marks read and deletes notifications, and opens the policy, DMS visits, home-doctor entry or
 * insured record that a notification refers to. It subscribes to the app event bus between
 * onCreate and onDestroy and reloads silently, without a progress indicator, when new
 * notifications arrive or one is marked read. Requests go through the app's data controller: most
 * use the app's own callback interfaces, while two use Retrofit callbacks, where an unsuccessful
 * HTTP response and a transport failure arrive in separate methods. View calls are guarded by null
 * checks because results can arrive after the view is unbound.
 */
package ru.alsano.app.fragment.dashboard.model;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.DeleteNotificationCallback;
import ru.alsano.app.data.dao.GetNotificationsCallback;
import ru.alsano.app.data.dao.MarkNotificationReadCallback;
import ru.alsano.app.data.dao.PoliciesListCallback;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.dto.med.MedEntry;
import ru.alsano.app.data.dto.med.MedInsured;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.event.notification.NewNotificationsReceivedEvent;
import ru.alsano.app.fragment.dashboard.view.NotificationsFragmentView;

public class NotificationsFragmentModel extends AbstractViewModel<NotificationsFragmentView> {

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle arguments) {
        super.onCreate(savedInstanceState, arguments);
        App.subscribe(this);
    }

    @Override
    public void onBindView(NotificationsFragmentView view) {
        super.onBindView(view);
        // Every bind triggers a non-silent load, so the progress indicator appears on first
        // display and after recreation.
        loadNotifications();
    }

    @Override
    public void onDestroy() {
        App.unsubscribe(this);
        super.onDestroy();
    }

    public void refreshNotifications() {
        // Clearing the data controller's notification cache before the ordinary load is the only
        // difference from loadNotifications().
        App.getDataController().clearNotificationsCache();
        loadNotifications();
    }

    public void loadNotifications() {
        loadNotifications(false);
    }

    public void loadNotifications(boolean silent) {
        // Silent loads skip showProgress, but both callbacks still call hideProgress.
        if (!silent && getView() != null)
            getView().showProgress();
        App.getDataController().getNotifications(new GetNotificationsCallback() {
            @Override
            public void onNotificationsLoaded(List<ResoNotification> notifications) {
                if (getView() != null){
                    getView().hideProgress();
                    getView().showNotifications(notifications);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null){
                    getView().hideProgress();
                getView().showError(error);
            }
            }
        });
    }

    public void markNotificationOpened(final ResoNotification notification) {
        App.getDataController().markNotificationRead(notification, new MarkNotificationReadCallback() {
            @Override
            public void onNotificationmarkedAsRead(ResoNotification notification) {
                // A silent reload lets the list pick up the new read state without a progress
                // indicator.
                loadNotifications(true);
            }

            @Override
            public void onError(AppError error) {

            }
        });
    }

    public void deleteNotification(ResoNotification notification) {
        App.getDataController().deleteNotification(notification, new DeleteNotificationCallback() {
            @Override
            public void onNotificationDeleted(ResoNotification notification) { }

            @Override
            public void onError(AppError error) { }
        });
    }

    public void checkPolicy(final ResoNotification notification) {
        if (getView() != null) {
            getView().showProgress();
        }
        App.getDataController().getPolicies(new PoliciesListCallback() {
            @Override
            public void onPoliciesLoaded(List<ResoPolicy> policies) {
                if (getView() != null) {
                    getView().hideProgress();
                }
                // A null list, or one with no matching policy, ends with progress hidden and
                // nothing opened.
                if (policies != null) {
                    // найти полис с теми же номером и продуктом, что и в уведомлении
                    for (ResoPolicy policy : policies) {
                        // A notification identifies its policy by policy id together with product
                        // id; both must match.
                        if (policy.getId() == notification.getPolicyId() && policy.getProductId() == notification.getProductId()) {
                            if (getView() != null) {
                                getView().openPolycy(policy);
                            }
                            // Stops at the first match, so at most one policy screen is opened.
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationsReceived(NewNotificationsReceivedEvent event) {
        // Runs on the main thread and reloads silently so that incoming notifications do not flash
        // a progress indicator.
        loadNotifications(true);
    }

    public void getDmsVisits(final ResoNotification notification) {
        // A null notification or a policy id of 0 means there is no policy to show, so an error is
        // displayed instead.
        if (notification == null || notification.getPolicyId() == 0) {
            if (getView() != null)
                getView().showError(new AppError("Ошибка в получении данных "));
        } else {
            if (getView() != null)
                getView().showProgress();

            // Only the id is set on a new policy object; the view receives this stub rather than a
            // policy loaded from the server.
            ResoPolicy entry = new ResoPolicy();
            entry.setId(notification.getPolicyId());

            if (getView() != null) getView().showDmsVisits(entry);
        }
    }

    public void getEntryHomeDoctor(final ResoNotification notification, final MedModeType medModeType) {

        if (getView() != null)
            getView().showProgress();

        // The notification is dereferenced here without a null check, so callers must pass a
        // non-null one.
        App.getDataController().getHomeDoctorCall(notification.getIdObject(), new Callback<List<MedEntry>>() {
            @Override
            public void onResponse(Call<List<MedEntry>> call, Response<List<MedEntry>> response) {
                if (!response.isSuccessful()) {
                    if (getView() != null) getView().showError(new AppError("Ошибка в получении данных "));
                } else {
                    if (getView() != null) getView().hideProgress();
                    List<MedEntry> entryList = response.body();

                    // Only the first entry of the returned list is shown; a null or empty body is
                    // reported as an error.
                    if (entryList != null && entryList.size() != 0) {
                        MedEntry entry = entryList.get(0);
                        if (getView() != null) getView().showEntryHomeDoctor(entry, medModeType);
                    } else {
                        if (getView() != null) getView().showError(new AppError("Ошибка в получении данных"));
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MedEntry>> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                    // Transport failures build the error from the call and the throwable, unlike
                    // the fixed message used for unsuccessful responses.
                    getView().showError(new AppError(call, t));
                }
            }
        });
    }

    public void getGLetter(final ResoNotification notification, final MedModeType medModeType) {

        if (getView() != null)
            getView().showProgress();

        // The insured list is requested without any parameter from the notification; matching
        // against the notification happens in the callback.
        App.getDataController().getGLetterInsureds(new Callback<List<MedInsured>>() {
            @Override
            public void onResponse(Call<List<MedInsured>> call, Response<List<MedInsured>> response) {
                if (response.isSuccessful()) {

                    List<MedInsured> medInsuredList = response.body();

                    if (medInsuredList != null && medInsuredList.size() != 0) {
                        MedInsured medInsured = null;
                        for (MedInsured mInsured : medInsuredList) {
                            // An insured matches when its med-partner id equals the notification's
                            // object id; null entries are skipped and the first match wins.
                            if (mInsured != null && mInsured.getIdMedPartner() == notification.getIdObject()) {
                                medInsured = mInsured;
                                if (getView() != null) {
                                    getView().hideProgress();
                                    getView().showGLetters(medInsured, medModeType);
                                }
                                break;
                            }
                        }

                        // Still null when nothing matched, for example three insureds none of
                        // whose partner ids equals the object id.
                        if (medInsured == null)
                            if (getView() != null)
                                getView().showError(new AppError("Ошибка в получении данных"));

                    } else {
                        if (getView() != null)
                            getView().showError(new AppError("Ошибка в получении данных"));
                    }
                } else {
                    if (getView() != null)
                        getView().showError(new AppError("Ошибка в получении данных"));
                }
            }

            @Override
            public void onFailure(Call<List<MedInsured>> call, Throwable t) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(new AppError(call, t));
                }
            }
        });
    }
}
