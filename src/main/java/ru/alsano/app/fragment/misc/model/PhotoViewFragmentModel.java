/*
 * View model with no logic of its own, typed to PhotoViewFragmentView through AbstractViewModel.
 */
package ru.alsano.app.fragment.misc.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.fragment.misc.view.PhotoViewFragmentView;

public class PhotoViewFragmentModel extends AbstractViewModel<PhotoViewFragmentView> {
}
