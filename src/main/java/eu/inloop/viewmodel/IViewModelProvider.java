package eu.inloop.viewmodel;

/**
 * Exposes a ViewModelProvider.
 */
public interface IViewModelProvider {

    ViewModelProvider getViewModelProvider();
}
