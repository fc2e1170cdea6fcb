/*
 * Declares the callback that receives DaDataFmss results for a given autocomplete widget, with no
 * replay to views that attach later.
 */
package ru.alsano.app.presentation.view.dadata;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.dto.dadata.DaDataFmss;

public interface DaDataFmsView extends MvpView {
	@StateStrategyType(SkipStrategy.class)
	void fmsLoaded(AppCompatAutoCompleteTextView autoComplete, DaDataFmss fmss);

}
