/*
 * Ties an activity to a view model by forwarding each lifecycle callback to a ViewModelHelper. The
 * ViewModelProvider is created at the start of onCreate and is returned as the non-configuration
 * instance. Once the activity is finishing, onStop clears every view model from that provider.
 * Subclasses name the view model class through getViewModelClass and attach their view with
 * setModelView.
 */
package ru.alsano.app.activity.base;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;
import eu.inloop.viewmodel.IView;
import eu.inloop.viewmodel.IViewModelProvider;
import eu.inloop.viewmodel.ViewModelHelper;
import eu.inloop.viewmodel.ViewModelProvider;
import eu.inloop.viewmodel.binding.ViewModelBindingConfig;

public abstract class BaseMvcActivity<T extends IView, R extends AbstractViewModel<T>>
        extends BaseActivity
        implements IViewModelProvider, IView {

    private ViewModelProvider mViewModelProvider;
    /**
     * Holds the view model for this activity; all lifecycle forwarding below goes through it.
     */
    private final ViewModelHelper<T, R> mViewModeHelper = new ViewModelHelper<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the helper's onCreate, which receives this activity as the
        // IViewModelProvider and would otherwise find no provider.
        mViewModelProvider = ViewModelProvider.newInstance(this);

        super.onCreate(savedInstanceState);
        // The launching intent's extras are passed on, so a view model can read the arguments the
        // activity was started with.
        mViewModeHelper.onCreate(this, savedInstanceState,
                getViewModelClass(), getIntent().getExtras());
    }

    /**
     * Return class of ViewModel associated with this Activity
     *
     * @return class of the {@link AbstractViewModel} for this Activity
     */
    public abstract Class<R> getViewModelClass();

    @Override
    public void onDestroy() {
        mViewModeHelper.onDestroy(this);
        super.onDestroy();
    }

    public void setModelView(T view) {
        mViewModeHelper.setView(view);
    }

    @Override
    public void removeViewModel() {
        mViewModeHelper.removeViewModel(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mViewModeHelper.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mViewModeHelper.onStop();

        // View models are cleared only when the activity is really finishing. In any other stop
        // they stay in the provider.
        if (isFinishing()) {
            mViewModelProvider.removeAllViewModels();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mViewModeHelper.onSaveInstanceState(outState);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // The superclass's return value is ignored, and only the provider is handed back as the
        // retained object.
        super.onRetainCustomNonConfigurationInstance();
        return mViewModelProvider;
    }

    /**
     * Return ViewModel associated with this Activity.
     *
     * @return {@link AbstractViewModel} for this Activity.
     */
    public R getViewModel() {
        return mViewModeHelper.getViewModel();
    }

    @Override
    public ViewModelProvider getViewModelProvider() {
        return mViewModelProvider;
    }

    @Override
    public ViewModelBindingConfig getViewModelBindingConfig() {
        // Returning null supplies no binding configuration for this activity.
        return null;
    }
}
