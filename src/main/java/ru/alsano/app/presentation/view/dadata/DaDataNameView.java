/*
 * Declares the callback for name suggestions on an autocomplete widget, tagged with which part of
 * a full name they fill.
 */
package ru.alsano.app.presentation.view.dadata;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.dto.dadata.DaDataNames;

public interface DaDataNameView extends MvpView {
	/**
	 * Three values select the target field. The view state only carries the value along and never
	 * branches on it.
	 */
	enum NameType {
		SurName,
		Name,
		Patronymic
	}
	@StateStrategyType(SkipStrategy.class)
	void nameLoaded(AppCompatAutoCompleteTextView autoComplete, DaDataNames names, NameType nameType);

}
