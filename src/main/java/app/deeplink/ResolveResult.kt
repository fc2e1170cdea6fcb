/*
 * The three outcomes that DeepLinkResolver.resolve can return for a link.
 */
package app.deeplink

/**
 * Whether an app on the device can open a deep link; UNKNOWN when package visibility does not let
 * us tell.
 */
enum class ResolveResult {
    RESOLVED,
    NOT_RESOLVED,
    UNKNOWN
}
