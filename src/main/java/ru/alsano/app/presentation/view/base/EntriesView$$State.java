/*
 * Records and forwards the calls a presenter makes on EntriesView through Moxy's view state. Each
 * method wraps its arguments in a command object and passes it to viewCommands.beforeApply, so the
 * command's strategy can update the replay queue. Then, only when at least one view is attached,
 * it calls the same method on every attached view and finishes with afterApply. A view that
 * attaches later receives the queued commands through each command's apply method. The strategy
 * class given to every command constructor matches the @StateStrategyType on the same EntriesView
 * method, so the two must change together.
 */
package ru.alsano.app.presentation.view.base;

import moxy.strategy.OneExecutionAddToEndSingleStrategy;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

import ru.alsano.app.data.model.AppError;

public class EntriesView$$State extends MvpViewState<EntriesView> implements EntriesView {

	public EntriesView$$State() {
		super();
	}

	@Override
	public void showProgress() {
		EntriesView$$State.ShowProgressCommand showProgressCommand = new EntriesView$$State.ShowProgressCommand();
		// beforeApply runs before the view check, so the queue is updated even when no view is
		// attached and the call reaches a view only on later replay.
		this.viewCommands.beforeApply(showProgressCommand);
		if (!this.hasNotView()) {
			for (EntriesView mViewCommand : this.views) {
				mViewCommand.showProgress();
			}

			this.viewCommands.afterApply(showProgressCommand);
		}
	}

	@Override
	public void hideProgress() {
		EntriesView$$State.HideProgressCommand hideProgressCommand = new EntriesView$$State.HideProgressCommand();
		// SingleStateStrategy clears the whole queue before adding this command. After
		// showProgress, showError(e) and hideProgress, the queue holds only hideProgress, so a
		// view that attaches later gets no error replayed.
		this.viewCommands.beforeApply(hideProgressCommand);
		if (!this.hasNotView()) {
			for (EntriesView view : this.views) {
				view.hideProgress();
			}

			this.viewCommands.afterApply(hideProgressCommand);
		}
	}

	@Override
	public void showError(AppError error) {
		EntriesView$$State.ShowErrorCommand showErrorCommand = new EntriesView$$State.ShowErrorCommand(error);
		this.viewCommands.beforeApply(showErrorCommand);
		if (!this.hasNotView()) {
			for (EntriesView view : this.views) {
				view.showError(error);
			}

			this.viewCommands.afterApply(showErrorCommand);
		}
	}

	@Override
	public void entriesLoaded() {
		EntriesView$$State.EntriesLoadedCommand entriesLoadedCommand = new EntriesView$$State.EntriesLoadedCommand();
		this.viewCommands.beforeApply(entriesLoadedCommand);
		if (!this.hasNotView()) {
			for (EntriesView view : this.views) {
				view.entriesLoaded();
			}

			this.viewCommands.afterApply(entriesLoadedCommand);
		}
	}

	@Override
	public void entriesRefreshed() {
		EntriesView$$State.EntriesRefreshedCommand entriesRefreshedCommand = new EntriesView$$State.EntriesRefreshedCommand();
		this.viewCommands.beforeApply(entriesRefreshedCommand);
		if (!this.hasNotView()) {
			for (EntriesView view : this.views) {
				view.entriesRefreshed();
			}

			this.viewCommands.afterApply(entriesRefreshedCommand);
		}
	}

	public class ShowProgressCommand extends ViewCommand<EntriesView> {

		ShowProgressCommand() {
			// AddToEndSingleStrategy drops any earlier queued ShowProgressCommand and appends this
			// one, so repeated calls are replayed once.
			super("showProgress", AddToEndSingleStrategy.class);
		}

		public void apply(EntriesView view) {
			view.showProgress();
		}
	}

	public class HideProgressCommand extends ViewCommand<EntriesView> {

		HideProgressCommand() {
			super("hideProgress", SingleStateStrategy.class);
		}

		public void apply(EntriesView view) {
			view.hideProgress();
		}
	}

	public class ShowErrorCommand extends ViewCommand<EntriesView> {

		/**
		 * Kept so that apply can replay the same error object the direct call received.
		 */
		public final AppError error;

		ShowErrorCommand(AppError error) {
			super("showError", OneExecutionAddToEndSingleStrategy.class);
			this.error = error;
		}

		public void apply(EntriesView view) {
			view.showError(this.error);
		}
	}

	public class EntriesLoadedCommand extends ViewCommand<EntriesView> {

		EntriesLoadedCommand() {
			super("entriesLoaded", OneExecutionAddToEndSingleStrategy.class);
		}

		public void apply(EntriesView view) {
			view.entriesLoaded();
		}
	}

	public class EntriesRefreshedCommand extends ViewCommand<EntriesView> {

		EntriesRefreshedCommand() {
			super("entriesRefreshed", OneExecutionAddToEndSingleStrategy.class);
		}

		public void apply(EntriesView view) {
			view.entriesRefreshed();
		}
	}
}
