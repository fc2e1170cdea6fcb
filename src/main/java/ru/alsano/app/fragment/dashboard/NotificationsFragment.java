/*
 * Shows the user's notification list with pull-to-refresh and swipe removal. The model loads and
 * refreshes data and pushes results back through the NotificationsFragmentView methods. A tapped
 * notification of type 12 to 15 is resolved by the model, which then opens a policy, DMS visits, a
 * home-doctor entry or guarantee letters here. Any other type goes to the host through Callback.
 * Every tap is also marked opened. An empty list swaps in a stub and posts an all-read event, and
 * removing the last item also asks the host to leave the screen.
 */
package ru.alsano.app.fragment.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.workarounds.bundler.Bundler;

import java.util.HashMap;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.component.list.notifications.NotificationsList;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.dto.med.MedEntry;
import ru.alsano.app.data.dto.med.MedInsured;
import ru.alsano.app.databinding.FragmentNotificationsBinding;
import ru.alsano.app.event.notification.AllNotificationsWasReadByUserEevent;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.dashboard.model.NotificationsFragmentModel;
import ru.alsano.app.fragment.dashboard.view.NotificationsFragmentView;
import ru.alsano.app.presentation.presenter.medswiss.MedData;

public class NotificationsFragment extends BaseMvcFragment<NotificationsFragmentView, NotificationsFragmentModel> implements NotificationsFragmentView, NotificationsList.NotificationsAdapter.Callback {

    /**
     * Set through getInstance or setCallback. onNotificationSelected and onNotificationRemoved
     * dereference it without a null check, so it must be set before the user interacts.
     */
    private Callback callback;
    FragmentNotificationsBinding binding;

    public NotificationsFragment() {
    }

    public static NotificationsFragment getInstance(Callback callback) {
        NotificationsFragment instance = new NotificationsFragment();
        instance.callback = callback;
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configure();
        setModelView(this);
    }

    private void configure() {
        // The list reports taps and removals back to this fragment.
        binding.notificationsList.setCallback(this);
        binding.listRefresher.setColorSchemeResources(R.color.dark_spring_green, R.color.snow);
        binding.listRefresher.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresher stays spinning until hideProgress clears it.
                getViewModel().refreshNotifications();
            }
        });
    }

    @Override
    public Class<NotificationsFragmentModel> getViewModelClass() {
        return NotificationsFragmentModel.class;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void showProgress() {
        // The empty stub is hidden during any load. The centre spinner is skipped when the
        // pull-to-refresh indicator is already showing, so only one progress indicator appears.
        binding.emptyStub.setVisibility(View.INVISIBLE);
        if (!binding.listRefresher.isRefreshing()) {
            binding.spinner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        // Clears whichever indicator showProgress left running, whether the swipe indicator or the
        // centre spinner.
        if (binding.listRefresher.isRefreshing()) {
            binding.listRefresher.setRefreshing(false);
        }
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void showNotifications(List<ResoNotification> notifications) {
        // Replaces the whole list, then re-evaluates the empty state.
        binding.notificationsList.setData(notifications);
        toggleEmptySetStub();
    }

    @Override
    public void openPolycy(ResoPolicy policy) {
        Bundler.policyActivity(policy).start(getActivity());
    }

    @Override
    public void showDmsVisits(ResoPolicy policy) {
        Bundler.dmsVisitsActivity(policy).start(requireActivity());
    }

    @Override
    public void showEntryHomeDoctor(MedEntry entry, MedModeType type) {
        Bundler.medEntryActivity(type, entry).start(requireActivity());
    }

    @Override
    public void showGLetters(MedInsured insured, MedModeType type) {
        // The insured person is stored on the shared MedData for this mode before the activity
        // starts, so it is in place when the activity opens. The activity itself gets an empty
        // extras map.
        MedData.getInstance(type).setInsured(insured);
        Bundler.medEntriesActivity(type, new HashMap<>()).start(requireActivity());
    }

    /**
     * Count 0 shows the stub, hides the list and posts the all-read event. Count 3 hides the stub,
     * shows the list and posts nothing. The event fires on every call with an empty list,
     * including after a refresh that returns nothing.
     */
    private void toggleEmptySetStub() {
        binding.emptyStub.setVisibility(binding.notificationsList.getItemsCount() > 0 ? View.GONE : View.VISIBLE);
        binding.listRefresher.setVisibility(binding.notificationsList.getItemsCount() > 0 ? View.VISIBLE : View.GONE);
        if (binding.notificationsList.getItemsCount() == 0) {
            App.postEvent(new AllNotificationsWasReadByUserEevent());
        }
    }

    @Override
    public void onNotificationSelected(ResoNotification notification) {
        // Types 12 to 15 are resolved through the model, which calls back one of the open methods
        // above. Every other type, including unknown ones, goes to the host.
        switch (notification.getType()) {
            case 12:
                getViewModel().checkPolicy(notification);
                break;

            case 13:
                getViewModel().getGLetter(notification, MedModeType.GuaranteeLetter);
                break;

            case 14:
                getViewModel().getEntryHomeDoctor(notification, MedModeType.HomeDoctor);
                break;

            case 15:
                getViewModel().getDmsVisits(notification);
                break;

            default:
                callback.onExecuteNotification(notification);
                break;
        }
        // Runs after dispatch for every type, so each tapped notification is marked opened
        // whatever its type.
        getViewModel().markNotificationOpened(notification);
    }

    @Override
    public void onNotificationRemoved(ResoNotification notification) {
        // The row disappears locally before the server delete is requested. The empty-state check
        // therefore sees the new count straight away.
        binding.notificationsList.remove(notification);
        toggleEmptySetStub();
        getViewModel().deleteNotification(notification);

        // Removing the last notification also closes the screen, right after the empty stub and
        // all-read event from toggleEmptySetStub.
        if (binding.notificationsList.getItemsCount() == 0) {
            callback.onQuitNotificationsScreen();
        }
    }

    /**
     * Actions the host performs for this screen: run a notification of an unhandled type, and
     * leave the screen once the list is emptied by removal.
     */
    public interface Callback {
        void onExecuteNotification(ResoNotification notification);

        void onQuitNotificationsScreen();
    }
}
