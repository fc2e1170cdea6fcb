package eu.inloop.viewmodel;

import eu.inloop.viewmodel.binding.ViewModelBindingConfig;

/**
 * Supplies the binding config and lets the view model be removed.
 */
public interface IView {

    ViewModelBindingConfig getViewModelBindingConfig();

    void removeViewModel();
}
