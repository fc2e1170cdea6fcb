/*
 * Declares one synchronous check that maps a deep-link string to a ResolveResult.
 */
package app.links

import app.deeplink.ResolveResult

/**
 * Tells whether a bank deep link can be opened before the user is sent to it.
 */
interface DeepLinkResolver {
    fun resolve(deepLink: String): ResolveResult
}
