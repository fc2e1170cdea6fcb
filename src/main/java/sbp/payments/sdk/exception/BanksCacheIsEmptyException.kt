/*
 * A singleton exception, so its stack trace is captured once, on first access.
 */
package sbp.payments.sdk.exception

object BanksCacheIsEmptyException: SbpException("Banks cache is empty")
