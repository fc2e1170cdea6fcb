/*
 * Declares one callback that hands a ready GoogleMap to an office view.
 */
package ru.alsano.app.fragment.geo.office.view;

import com.google.android.gms.maps.GoogleMap;

import eu.inloop.viewmodel.IView;

public interface OfficeFragmentView extends IView {

    void onMapReady(GoogleMap map);
}
