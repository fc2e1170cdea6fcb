/*
 * Single access point to the SDK graph: every lookup goes through getKoinApplication, which builds
 * the graph once and caches it in KoinHolder.
 */
package di

import app.di.KoinHolder
import org.koin.core.KoinApplication
import sbp.payments.sdk.exception.SbpLibraryNotInitializedException

object KoinProvider {

    /**
     * Builds the SDK graph on first use from the factory and context SBP.init stored, then keeps
     * it in KoinHolder; before init it throws SbpLibraryNotInitializedException.
     */
    @Synchronized
    fun getKoinApplication(): KoinApplication {
        // Synchronizing on the object means two concurrent first calls build only one graph; later
        // calls return the cached one at once.
        KoinHolder.koinApplication?.let { return it }
        val factory = KoinHolder.factory ?: throw SbpLibraryNotInitializedException
        // A reference that has been cleared yields null, and that counts as not initialized.
        val context = KoinHolder.appContextRef?.get() ?: throw SbpLibraryNotInitializedException
        return factory.invoke(context).also { KoinHolder.koinApplication = it }
    }
}
