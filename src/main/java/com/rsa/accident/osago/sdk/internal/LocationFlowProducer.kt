/*
 * Feeds a channel with location fixes, each paired with a flag that says whether the fix is good
 * enough to stop. It first sends the last known location flagged false. It then requests updates
 * from the best fine-criteria provider and, if it differs, the best coarse one, both delivered on
 * the main looper. Whichever listener closes the channel ends the stream. awaitClose then
 * unregisters both listeners, so updates stop on completion or cancellation.
 */
package com.rsa.accident.osago.sdk.internal

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.annotation.RequiresPermission
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@RequiresPermission(anyOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
@SuppressLint("MissingPermission")
private suspend fun ProducerScope<Pair<LocationDescriptor, Boolean>>.LocationFlowProducer(
    source: LocationProvider
) {
    class HighAccuracyLocationListener : LocationListener {
        override fun onLocationChanged(location: Location) {
            // A fix counts as final when it comes from GPS or reports accuracy within 4000 m; a
            // network fix at 5000 m is sent flagged false and listening goes on, while one at 30 m
            // is sent flagged true and closes the channel.
            trySend(
                location.toLocationDescriptor() to (location.provider == LocationManager.GPS_PROVIDER || location.accuracy <= 4000)
            )
            if (location.provider == LocationManager.GPS_PROVIDER || location.accuracy <= 4000) {
                close()
            }
        }
    }

    class FallbackLocationListener(
        private val highAccuracyLocationListener: LocationListener
    ) : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Any fix from the coarse provider is treated as final, and this listener also stops
            // the high-accuracy listener.
            trySend(location.toLocationDescriptor() to true)
            source.locationManager.removeUpdates(highAccuracyLocationListener)
            close()
        }
    }
    val highAccuracyLocationListener = HighAccuracyLocationListener()
    val fallbackLocationListener = FallbackLocationListener(highAccuracyLocationListener)
    try {
        if (!source.isLocationAvailable()) {
            close(SdkErrorException(ErrorCode.LOCATION_UNAVAILABLE))
            return
        }
        // Updates may arrive as often as every 100 ms and after as little as 1 m of movement.
        val minTime = 100L
        val minDistance = 1f
        val highAccuracyProvider =
            source.locationManager.getBestProvider(source.createFineCriteria(), true)
        val lowAccuracyProvider =
            source.locationManager.getBestProvider(source.createCoarseCriteria(), true)
            source.lastKnownLocation(highAccuracyProvider, lowAccuracyProvider)?.let {
                    trySend(it to false)
                }
            highAccuracyProvider?.let {
                source.locationManager.requestLocationUpdates(
                    highAccuracyProvider,
                    minTime,
                    minDistance,
                    highAccuracyLocationListener,
                    Looper.getMainLooper()
                )
            }
            lowAccuracyProvider?.takeIf { it != highAccuracyProvider }?.let {
                source.locationManager.requestLocationUpdates(
                    lowAccuracyProvider,
                    minTime,
                    minDistance,
                    fallbackLocationListener,
                    Looper.getMainLooper()
                )
            }
            // With neither provider enabled, no listener was registered, so the channel is closed
            // with an error.
            if (highAccuracyProvider == null && lowAccuracyProvider == null) {
                close(SdkErrorException(ErrorCode.LOCATION_UNAVAILABLE))
                return
            }
    } catch (t: Throwable) {
        Logger.rootLogger.log(t)
        // Any failure during setup is logged and reported as a request failure; awaitClose still
        // runs afterwards and removes any listeners that were registered.
        close(SdkErrorException(FailureCode.LOCATION_REQUEST_FAILED))
    }
    awaitClose {
        source.locationManager.removeUpdates(highAccuracyLocationListener)
        source.locationManager.removeUpdates(fallbackLocationListener)
    }
}
