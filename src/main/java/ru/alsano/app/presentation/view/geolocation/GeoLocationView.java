/*
 * Moxy view contract that adds no methods of its own beyond MvpView.
 */
package ru.alsano.app.presentation.view.geolocation;

import moxy.MvpView;

public interface GeoLocationView extends MvpView {
}
