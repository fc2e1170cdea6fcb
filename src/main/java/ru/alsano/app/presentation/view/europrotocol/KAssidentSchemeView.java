/*
 * Declares the scheme screen's view, adding nothing to EuroprotocolBaseView.
 */
package ru.alsano.app.presentation.view.europrotocol;

import ru.alsano.app.activity.europrotocol.EuroprotocolBaseView;

public interface KAssidentSchemeView extends EuroprotocolBaseView {

}
