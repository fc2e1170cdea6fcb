// Missing part of the AndroidViewModel library (eu.inloop.viewmodel; not served by any registry): the base of the view models.
package eu.inloop.viewmodel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A view model outlives its Activity or Fragment across configuration changes (ViewModelProvider keeps
 * it); the screen binds itself as the view while it exists, and getView() is null in between.
 */
public abstract class AbstractViewModel<T extends IView> {
    @Nullable
    private T view;

    /** Called once, when the model is first made for its screen. */
    public void onCreate(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
    }

    public void onBindView(@NonNull T view) {
        this.view = view;
    }

    @Nullable
    public T getView() {
        return view;
    }

    public void clearView() {
        view = null;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onSaveInstanceState(@NonNull Bundle bundle) {
    }

    /** Called once, when the screen is gone for good and the model is dropped. */
    public void onDestroy() {
    }
}
