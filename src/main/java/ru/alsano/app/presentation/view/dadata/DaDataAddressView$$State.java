/*
 * Forwards loaded address suggestions from a presenter to each attached DaDataAddressView,
 * together with the autocomplete widget they belong to. The call is wrapped in a command for
 * Moxy's view state. Because the command uses SkipStrategy, it is never queued for replay, so
 * results that arrive while no view is attached are not delivered to any view.
 */
package ru.alsano.app.presentation.view.dadata;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

import ru.alsano.app.data.dto.dadata.DaDataAddresses;

public class DaDataAddressView$$State extends MvpViewState<DaDataAddressView> implements DaDataAddressView {

	public DaDataAddressView$$State() {
		super();
	}

	@Override
	public void addressLoaded(AppCompatAutoCompleteTextView autoComplete, DaDataAddresses address) {
		DaDataAddressView$$State.AddressLoadedCommand addressLoadedCommand = new DaDataAddressView$$State.AddressLoadedCommand(autoComplete, address);
		this.viewCommands.beforeApply(addressLoadedCommand);
		if (!this.hasNotView()) {
			for (DaDataAddressView view : this.views) {
				view.addressLoaded(autoComplete, address);
			}

			this.viewCommands.afterApply(addressLoadedCommand);
		}
	}

	public class AddressLoadedCommand extends ViewCommand<DaDataAddressView> {

		public final AppCompatAutoCompleteTextView autoComplete;
		public final DaDataAddresses address;

		AddressLoadedCommand(AppCompatAutoCompleteTextView autoComplete, DaDataAddresses address) {
			// The tag and strategy match the interface annotation. SkipStrategy means the widget
			// reference held here is not kept in the queue after the call.
			super("addressLoaded", SkipStrategy.class);
			this.autoComplete = autoComplete;
			this.address = address;
		}

		public void apply(DaDataAddressView view) {
			view.addressLoaded(this.autoComplete, this.address);
		}
	}
}
