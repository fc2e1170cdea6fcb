/*
 * Supplies the device location by registering two LocationManager listeners inside a callback
 * flow. One listens on the best enabled provider for fine criteria, the other on the best enabled
 * provider for coarse, low-power criteria. Each emission pairs a LocationDescriptor with a flag
 * that is true only for fixes from the fine listener, and the coarse listener stops forwarding
 * once the fine one has delivered a fix. getLocation collects this flow until an exact fix arrives
 * or the configured timeout passes, falling back to the latest coarse fix. observeLocation hands
 * out the same flow wrapped in a LocationFlow.
 */
package com.rsa.accident.osago.sdk.internal

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeoutOrNull

internal class LocationProvider(
    private val context: Context,
    private val locationConfig: LocationConfig
) : LocationService {
    /**
     * Used for provider lookup, update registration, last-known reads and listener removal.
     */
    internal val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Fine accuracy with no power limit; getBestProvider uses it to choose the provider whose
     * fixes are flagged exact.
     */
    internal fun createFineCriteria(): Criteria {
        return Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            bearingAccuracy = Criteria.NO_REQUIREMENT
            powerRequirement = Criteria.NO_REQUIREMENT
            speedAccuracy = Criteria.NO_REQUIREMENT
            horizontalAccuracy = Criteria.NO_REQUIREMENT
            verticalAccuracy = Criteria.NO_REQUIREMENT
            isAltitudeRequired = false
            isCostAllowed = true
            isBearingRequired = false
            isSpeedRequired = false
        }
    }

    /**
     * Same as the fine criteria except for coarse accuracy and low power, so getBestProvider may
     * pick a different, cheaper provider for the fallback stream.
     */
    internal fun createCoarseCriteria(): Criteria {
        return Criteria().apply {
            accuracy = Criteria.ACCURACY_COARSE
            bearingAccuracy = Criteria.NO_REQUIREMENT
            powerRequirement = Criteria.POWER_LOW
            speedAccuracy = Criteria.NO_REQUIREMENT
            horizontalAccuracy = Criteria.NO_REQUIREMENT
            verticalAccuracy = Criteria.NO_REQUIREMENT
            isAltitudeRequired = false
            isCostAllowed = true
            isBearingRequired = false
            isSpeedRequired = false
        }
    }

    /**
     * Runtime permissions exist only from API 23, so older devices report true. API 23 to 30 need
     * the fine permission, and from API 31 either fine or coarse is enough.
     */
    internal fun isLocationAvailable(): Boolean {
        return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            true
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Forwards coarse fixes marked false, but only until the high-accuracy listener has seen its
     * first fix. After that it drops every update, though it stays registered until the flow
     * closes.
     */
    private inner class FallbackLocationListener(
        channel: ProducerScope<Pair<LocationDescriptor, Boolean>>,
        private val highAccuracyListener: HighAccuracyLocationListener
    ) : BaseLocationListener() {
        private val channel: SendChannel<Pair<LocationDescriptor, Boolean>> = channel

        @SuppressLint("MissingPermission")
        override fun onLocationChanged(location: Location) {
            // Mock-provider fixes are ignored here and in the high-accuracy listener, so they
            // never reach collectors.
            if (location.isFromMockProvider) return
            if (!highAccuracyListener.hasReceivedLocation()) {
                // trySend does not suspend, so a callback on the main looper never blocks; a send
                // to a closed channel just returns a failed result.
                channel.trySend(Pair(location.toLocationDescriptor(), false))
            }
        }
    }

    private inner class HighAccuracyLocationListener(
        channel: ProducerScope<Pair<LocationDescriptor, Boolean>>
    ) : BaseLocationListener() {
        private val channel: SendChannel<Pair<LocationDescriptor, Boolean>> = channel
        /**
         * Set after the first non-mock fix and never reset. The fallback listener reads it on the
         * same main looper.
         */
        private var locationReceived = false

        fun hasReceivedLocation(): Boolean = locationReceived

        @SuppressLint("MissingPermission")
        override fun onLocationChanged(location: Location) {
            if (location.isFromMockProvider) return
            channel.trySend(Pair(location.toLocationDescriptor(), true))
            locationReceived = true
        }
    }

    /**
     * Provider status callbacks do nothing; the two listeners differ only in onLocationChanged.
     */
    private abstract inner class BaseLocationListener : LocationListener {
        final override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        final override fun onProviderEnabled(provider: String) {}
        final override fun onProviderDisabled(provider: String) {}
    }

    @SuppressLint("MissingPermission")
    private fun locationUpdates(): Flow<Pair<LocationDescriptor, Boolean>> = callbackFlow {
        // Checked when the flow is collected, so a missing permission surfaces as an
        // SdkErrorException thrown from the flow rather than from this call.
        if (!isLocationAvailable()) {
            throw SdkErrorException(ErrorCode.LOCATION_PERMISSION_DENIED)
        }

        val highAccuracyListener = HighAccuracyLocationListener(this)
        val fallbackListener = FallbackLocationListener(this, highAccuracyListener)

        // Both listeners request updates at most every 1000 ms and after at least 1 m of movement.
        val updateInterval = 1000L
        val minDistance = 1f

        val highAccuracyCriteria = createFineCriteria()
        // With enabledOnly set to true, getBestProvider returns null when no enabled provider
        // matches.
        val highAccuracyProviderName = locationManager.getBestProvider(highAccuracyCriteria, true)

        val fallbackCriteria = createCoarseCriteria()
        val fallbackProviderName = locationManager.getBestProvider(fallbackCriteria, true)
        // When neither criteria resolves to a provider, the channel is closed.
        if (fallbackProviderName == null && highAccuracyProviderName == null) {
            close()
        }

        // Fine updates are registered only if the chosen provider is still enabled. A null here
        // also decides whether the fallback branch must close the flow.
        val highAccuracyProvider =  if (highAccuracyProviderName != null
            && locationManager.isProviderEnabled(highAccuracyProviderName)
        ) highAccuracyProviderName else null

        highAccuracyProvider?.let {
            locationManager.requestLocationUpdates(highAccuracyProvider,
                updateInterval, minDistance, highAccuracyListener, Looper.getMainLooper())
        }

        if (fallbackProviderName != null && locationManager.isProviderEnabled(fallbackProviderName)) {
            locationManager.requestLocationUpdates(fallbackProviderName,
                updateInterval, minDistance, fallbackListener, Looper.getMainLooper())
        } else if (highAccuracyProvider == null) {
            // Reached when no usable fallback provider exists and no fine provider was registered,
            // so the flow ends without emitting.
            close()
        }

        // Runs on cancellation or close and removes both listeners, whichever of them were
        // registered.
        awaitClose {
            locationManager.removeUpdates(highAccuracyListener)
            locationManager.removeUpdates(fallbackListener)
        }
    }

    @SuppressLint("MissingPermission")
    internal fun lastKnownLocation(highAccuracyProviderName: String?, fallbackProviderName: String?): LocationDescriptor? {
        // Reads the last known fix from each named provider and skips nulls and mock fixes. The
        // survivor ranked highest by LocationComparator with AccuracyOrder is converted, or null
        // is returned when neither provider yields one.
        val highAccuracyLastLocation = fallbackProviderName
            ?.let { locationManager.getLastKnownLocation(it) }
            ?.takeIf { !it.isFromMockProvider }

        val highFallbackLastLocation = highAccuracyProviderName
            ?.let { locationManager.getLastKnownLocation(it) }
            ?.takeIf { !it.isFromMockProvider }

        val lastKnown = listOfNotNull(highFallbackLastLocation, highAccuracyLastLocation)
            .maxWithOrNull(LocationComparator(AccuracyOrder()))

        return lastKnown?.let { lastKnown.toLocationDescriptor() }
    }

    override fun observeLocation(): LocationFlow = LocationFlow(locationUpdates())

    override suspend fun getLocation(): LocationDescriptor {
        // For example, if timeUnit() is TimeUnit.SECONDS and timeout() is 15, the wait is 15000
        // ms.
        val timeout = locationConfig.timeUnit().toMillis(locationConfig.timeout())
        // последнее неточное местоположение на случай, если точное не придёт до тайм-аута
        var result: LocationDescriptor? = null
        val coarseLocation = withTimeoutOrNull(timeout) {
            // firstOrNull stops collecting at the first exact fix, which closes the flow and
            // removes both listeners. Each coarse fix seen before that overwrites result, so the
            // latest one wins.
            locationUpdates().firstOrNull { (location, exact) ->
                if (!exact) {
                    result = location
                }
                exact
            }?.let { (fine, _) -> fine }
        }
        // The exact fix is preferred, then the last coarse fix. LOCATION_TIMEOUT is thrown when
        // neither arrived, including when the flow ended early without emitting.
        return coarseLocation ?: result ?: throw SdkErrorException(ErrorCode.LOCATION_TIMEOUT)
    }
}
