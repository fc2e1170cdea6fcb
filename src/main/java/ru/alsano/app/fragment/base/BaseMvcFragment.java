/*
 * Fragment base that ties a view model from the inloop ViewModelHelper to the fragment lifecycle,
 * on top of BaseFragment. Subclasses name the view-model class, and onCreate asks the helper for
 * that model using the host activity, the saved state and the fragment arguments. Start, stop,
 * state saving, view destruction and destruction are each forwarded to the helper.
 */
package ru.alsano.app.fragment.base;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;
import eu.inloop.viewmodel.IView;
import eu.inloop.viewmodel.ViewModelHelper;
import eu.inloop.viewmodel.binding.ViewModelBindingConfig;

public abstract class BaseMvcFragment<T extends IView, R extends AbstractViewModel<T>> extends BaseFragment implements IView {
    private final ViewModelHelper<T, R> mViewModelHelper = new ViewModelHelper<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModelHelper.onCreate(getActivity(), savedInstanceState, getViewModelClass(), getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        mViewModelHelper.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mViewModelHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        mViewModelHelper.onStop();
    }

    @Override
    public void onDestroy() {
        mViewModelHelper.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The helper runs before super, whose BaseFragment part unregisters from the event bus.
        mViewModelHelper.onDestroyView(this);
        super.onDestroyView();
    }

    //
    // API
    //

    protected void setModelView(T view) {
        mViewModelHelper.setView(view);
    }

    public abstract Class<R> getViewModelClass();

    public R getViewModel() {
        return mViewModelHelper.getViewModel();
    }

    @Override
    public void removeViewModel() {
        // Drops the view model through the helper, using the host activity; requireActivity throws
        // if the fragment is not attached.
        mViewModelHelper.removeViewModel(requireActivity());
    }

    @Override
    public ViewModelBindingConfig getViewModelBindingConfig() {
        // Null means no data-binding configuration is supplied for the view model.
        return null;
    }
}
