package ru.alsano.app.presentation.presenter.geolocation;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host here has no Google Play services app, so GoogleApiAvailability finds none and GeoLocationPresenter hides the
 * map tabs; the host stands for a phone that has them (its maps are drawn by the Maps SDK's stand-in in stubs/). This
 * makes GoogleApiAvailability answer that they are available. robolectric.properties names it for every test and the start.
 */
@Implements(className = "com.google.android.gms.common.GoogleApiAvailability", isInAndroidSdk = false)
public class ShadowGoogleApiAvailability {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
