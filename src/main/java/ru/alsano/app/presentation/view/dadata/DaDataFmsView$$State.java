/*
 * Forwards loaded suggestion data of type DaDataFmss to each attached DaDataFmsView, together with
 * the autocomplete widget it belongs to. It follows the same beforeApply, direct call, afterApply
 * order as the other view states. SkipStrategy means the call is not queued, so nothing reaches a
 * view that attaches later.
 */
package ru.alsano.app.presentation.view.dadata;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.dto.dadata.DaDataFmss;

public class DaDataFmsView$$State extends MvpViewState<DaDataFmsView> implements DaDataFmsView {
	public DaDataFmsView$$State() {
		super();
	}

	@Override
	public void fmsLoaded(AppCompatAutoCompleteTextView autoComplete, DaDataFmss fmss) {
		FmsLoadedCommand fmsLoadedCommand = new FmsLoadedCommand(autoComplete, fmss);
		this.viewCommands.beforeApply(fmsLoadedCommand);
		if (!this.hasNotView()) {
			for (DaDataFmsView view : this.views) {
				view.fmsLoaded(autoComplete, fmss);
			}

			this.viewCommands.afterApply(fmsLoadedCommand);
		}
	}

	public class FmsLoadedCommand extends ViewCommand<DaDataFmsView> {

		public final AppCompatAutoCompleteTextView autoComplete;
		public final DaDataFmss fmss;

		FmsLoadedCommand(AppCompatAutoCompleteTextView autoComplete, DaDataFmss fmss) {
			// SkipStrategy matches the annotation on DaDataFmsView.fmsLoaded and keeps this
			// command out of the replay queue.
			super("fmsLoaded", SkipStrategy.class);
			this.autoComplete = autoComplete;
			this.fmss = fmss;
		}

		public void apply(DaDataFmsView view) {
			view.fmsLoaded(this.autoComplete, this.fmss);
		}
	}
}
