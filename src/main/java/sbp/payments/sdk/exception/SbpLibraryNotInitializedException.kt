/*
 * A singleton unchecked exception with a fixed message about the library not being initialized.
 */
package sbp.payments.sdk.exception

object SbpLibraryNotInitializedException:
    SbpException(message = "SBP library not initialized. Please use SBP.Init() to initialize it.")
