/*
 * Declares the callback that receives address suggestions for a given autocomplete widget.
 * SkipStrategy keeps it out of replay.
 */
package ru.alsano.app.presentation.view.dadata;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.data.dto.dadata.DaDataAddresses;

public interface DaDataAddressView extends MvpView {

	@StateStrategyType(SkipStrategy.class)
	void addressLoaded(AppCompatAutoCompleteTextView autoComplete, DaDataAddresses address);

}
