/*
 * Declares an empty view model for the pin setup view, with no behaviour of its own.
 */
package ru.alsano.app.fragment.auth.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.fragment.auth.view.PinSetFragmentView;

public class PinSetFragmentModel extends AbstractViewModel<PinSetFragmentView> {
}
