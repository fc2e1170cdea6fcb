/*
 * Forwards name suggestions to each attached DaDataNameView, along with the autocomplete widget
 * and the NameType that says which part of a name the results are for. The call goes through
 * Moxy's beforeApply and afterApply around the direct view calls. Under SkipStrategy nothing is
 * queued, so with no attached view the results are not delivered.
 */
package ru.alsano.app.presentation.view.dadata;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.dto.dadata.DaDataNames;

public class DaDataNameView$$State extends MvpViewState<DaDataNameView> implements DaDataNameView {
	public DaDataNameView$$State() {
		super();
	}

	@Override
	public void nameLoaded(AppCompatAutoCompleteTextView autoComplete, DaDataNames names, NameType nameType) {
		// nameType is passed through unchanged, so each view can route the same DaDataNames result
		// to the right field.
		NameLoadedCommand nameLoadedCommand = new NameLoadedCommand(autoComplete, names, nameType);
		this.viewCommands.beforeApply(nameLoadedCommand);
		if (!this.hasNotView()) {
			for (DaDataNameView view : this.views) {
				view.nameLoaded(autoComplete, names, nameType);
			}
			this.viewCommands.afterApply(nameLoadedCommand);
		}
	}

	public class NameLoadedCommand extends ViewCommand<DaDataNameView> {

		public final AppCompatAutoCompleteTextView autoComplete;
		public final DaDataNames names;
		/**
		 * Kept for apply, which passes it back in the same argument position as the direct call.
		 */
		public final NameType nameType;

		NameLoadedCommand(AppCompatAutoCompleteTextView autoComplete, DaDataNames names, NameType nameType) {
			super("nameLoaded", SkipStrategy.class);
			this.autoComplete = autoComplete;
			this.names = names;
			this.nameType = nameType;
		}

		public void apply(DaDataNameView view) {
			view.nameLoaded(this.autoComplete, this.names, this.nameType);
		}
	}
}
