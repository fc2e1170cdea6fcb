/*
 * Empty state proxy for GeoLocationView, with no view calls to queue or replay.
 */
package ru.alsano.app.presentation.view.geolocation;

import moxy.viewstate.MvpViewState;

public class GeoLocationView$$State extends MvpViewState<GeoLocationView> implements GeoLocationView {
}
