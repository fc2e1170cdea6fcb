/*
 * Single callback through which a screen receives a ready GoogleMap instance.
 */
package ru.alsano.app.fragment.lpu.view;

import com.google.android.gms.maps.GoogleMap;

import eu.inloop.viewmodel.IView;

public interface LpuFragmentView extends IView {
    void onMapReady(GoogleMap googleMap);
}
