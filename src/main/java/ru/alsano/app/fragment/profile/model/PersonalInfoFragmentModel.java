/*
 * View model for the personal info view that adds no behaviour of its own.
 */
package ru.alsano.app.fragment.profile.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.fragment.profile.view.PersonalInfoFragmentView;

public class PersonalInfoFragmentModel extends AbstractViewModel<PersonalInfoFragmentView> {
}
