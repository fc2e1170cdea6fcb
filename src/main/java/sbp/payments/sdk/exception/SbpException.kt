/*
 * The base for the SDK's unchecked exceptions; message and cause both default to null.
 */
package sbp.payments.sdk.exception

abstract class SbpException(
    override val message: String? = null,
    override val cause: Throwable? = null
): RuntimeException()
