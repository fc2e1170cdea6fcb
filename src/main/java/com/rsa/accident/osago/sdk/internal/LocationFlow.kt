/*
 * Turns a flow of pairs into a flow of their first elements. Each collection collects the upstream
 * once, through a wrapper around the downstream collector.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LocationFlow(private val upstream: Flow<Pair<LocationDescriptor, *>>) : Flow<LocationDescriptor> {
    override suspend fun collect(collector: FlowCollector<LocationDescriptor>) {
        upstream.collect(PairFirstCollector(collector))
    }

    private class PairFirstCollector<T>(
        private val collector: FlowCollector<T>
    ) : FlowCollector<Pair<T, *>> {
        override suspend fun emit(value: Pair<T, *>) {
            // The second element of each pair is dropped unread.
            collector.emit(value.first)
        }
    }
}
