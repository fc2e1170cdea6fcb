/*
 * Binds the base europrotocol presenter to KAssidentSchemeView without adding behaviour of its
 * own.
 */
package ru.alsano.app.presentation.presenter.europrotocol;

import ru.alsano.app.presentation.view.europrotocol.KAssidentSchemeView;

public class KAssidentSchemePresenter extends EuroprotocolBasePresenter<KAssidentSchemeView> {
}
