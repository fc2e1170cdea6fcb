// Missing part of the AndroidViewModel library (eu.inloop.viewmodel; not served by any registry): ties a view model to a screen's lifecycle.
package eu.inloop.viewmodel;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.UUID;

/**
 * Used by an Activity or Fragment from its lifecycle methods. The screen gets an id that is kept in its
 * saved state; with it the model is found again in the Activity's ViewModelProvider (the Activity must
 * implement IViewModelProvider) after a configuration change. The model is destroyed when the screen
 * ends for good: its Activity finishes, or the Fragment is removed without its state being saved.
 */
public class ViewModelHelper<T extends IView, R extends AbstractViewModel<T>> {
    private static final String STATE_SCREEN_ID = "eu.inloop.viewmodel.ViewModelHelper.screen_id";

    private String screenId;
    private R viewModel;
    private boolean modelRemoved;
    private boolean stateSaved;

    public void onCreate(@NonNull Activity activity, @Nullable Bundle savedInstanceState,
                         @NonNull Class<R> viewModelClass, @Nullable Bundle arguments) {
        String savedId = savedInstanceState != null ? savedInstanceState.getString(STATE_SCREEN_ID) : null;
        screenId = savedId != null ? savedId : UUID.randomUUID().toString();
        ViewModelProvider.ViewModelWrapper<R> wrapper = provider(activity).getViewModel(screenId, viewModelClass);
        viewModel = wrapper.viewModel;
        modelRemoved = false;
        stateSaved = false;
        if (wrapper.wasCreated) viewModel.onCreate(arguments, savedInstanceState);
    }

    public void setView(@NonNull T view) {
        if (viewModel == null) {
            throw new IllegalStateException("The view model is not made yet: setView must come after onCreate");
        }
        viewModel.onBindView(view);
    }

    public void onStart() {
        stateSaved = false;
        if (viewModel != null) viewModel.onStart();
    }

    public void onStop() {
        if (viewModel != null) viewModel.onStop();
    }

    public void onSaveInstanceState(@NonNull Bundle bundle) {
        bundle.putString(STATE_SCREEN_ID, screenId);
        stateSaved = true;
        if (viewModel != null) viewModel.onSaveInstanceState(bundle);
    }

    public void onDestroyView(@NonNull Fragment fragment) {
        if (viewModel != null) viewModel.clearView();
    }

    public void onDestroy(@NonNull Fragment fragment) {
        if (viewModel == null) return;
        Activity activity = fragment.getActivity();
        if (activity != null && (activity.isFinishing() || (fragment.isRemoving() && !stateSaved))) {
            removeViewModel(activity);
        }
        viewModel.clearView();
    }

    public void onDestroy(@NonNull Activity activity) {
        if (viewModel == null) return;
        if (activity.isFinishing()) removeViewModel(activity);
        viewModel.clearView();
    }

    /** Drops the model from the provider and destroys it (once). */
    public void removeViewModel(@NonNull Activity activity) {
        if (viewModel == null || modelRemoved) return;
        provider(activity).removeViewModel(screenId);
        modelRemoved = true;
        viewModel.onDestroy();
    }

    public R getViewModel() {
        return viewModel;
    }

    private static ViewModelProvider provider(Activity activity) {
        if (!(activity instanceof IViewModelProvider)) {
            throw new IllegalStateException(activity.getClass().getName() + " must implement IViewModelProvider");
        }
        return ((IViewModelProvider) activity).getViewModelProvider();
    }
}
