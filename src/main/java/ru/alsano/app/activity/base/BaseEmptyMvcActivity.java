package ru.alsano.app.activity.base;

import eu.inloop.viewmodel.AbstractViewModel;
import eu.inloop.viewmodel.IView;

/**
 * Base for the screens whose logic lives entirely in their fragments: an MVC screen whose view
 * model holds nothing.
 */
public abstract class BaseEmptyMvcActivity extends BaseMvcActivity<IView, BaseEmptyMvcActivity.EmptyViewModel> {

    @Override
    public Class<EmptyViewModel> getViewModelClass() {
        return EmptyViewModel.class;
    }

    public static class EmptyViewModel extends AbstractViewModel<IView> {
    }
}
