/*
 * An exception whose message embeds the given URL, which reads "null" when the URL is null.
 */
package sbp.payments.sdk.exception

class InvalidUrlStringException(url: String?):
    SbpException(message = "Invalid URL: $url")
