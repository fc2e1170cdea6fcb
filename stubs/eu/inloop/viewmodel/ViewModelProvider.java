// Missing part of the AndroidViewModel library (eu.inloop.viewmodel; not served by any registry): the store of an Activity's view models.
package eu.inloop.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Holds the view models of one Activity and its Fragments by screen id. The Activity hands it on as its
 * retained non-configuration instance, so a recreated Activity gets the same models back.
 */
public class ViewModelProvider {
    private final HashMap<String, AbstractViewModel<? extends IView>> viewModels = new HashMap<>();

    /** The provider the previous instance of this Activity retained, or a new one. */
    @SuppressWarnings("deprecation")
    public static ViewModelProvider newInstance(@NonNull ComponentActivity activity) {
        Object retained = activity.getLastCustomNonConfigurationInstance();
        return retained instanceof ViewModelProvider ? (ViewModelProvider) retained : new ViewModelProvider();
    }

    /** The model of the screen, made (public no-argument constructor) when there is none yet. */
    @NonNull
    synchronized <T extends IView, R extends AbstractViewModel<T>> ViewModelWrapper<R> getViewModel(
            @NonNull String screenId, @NonNull Class<R> viewModelClass) {
        @SuppressWarnings("unchecked")
        R viewModel = (R) viewModels.get(screenId);
        if (viewModel != null) return new ViewModelWrapper<>(viewModel, false);
        try {
            viewModel = viewModelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + viewModelClass.getName(), e);
        }
        viewModels.put(screenId, viewModel);
        return new ViewModelWrapper<>(viewModel, true);
    }

    synchronized void removeViewModel(@NonNull String screenId) {
        viewModels.remove(screenId);
    }

    public synchronized void removeAllViewModels() {
        viewModels.clear();
    }

    static final class ViewModelWrapper<R> {
        final R viewModel;
        final boolean wasCreated;

        ViewModelWrapper(R viewModel, boolean wasCreated) {
            this.viewModel = viewModel;
            this.wasCreated = wasCreated;
        }
    }
}
