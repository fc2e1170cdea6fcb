/*
 * Log event describing a network request by its URL alone.
 */
package com.rsa.accident.osago.sdk.internal

class NetworkRequest(val url: String) : LogEvent() {
    override fun toString(): String {
        return "NetworkRequest(url=$url)"
    }

    /**
     * Equality and hashCode both depend only on url, so two instances with the same url count as
     * the same event.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkRequest) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }
}
