/*
 * Creates the SbpApi implementation once, on first access, from RetrofitProvider's shared
 * instance.
 */
package app.data

import api.SbpApi

object BankApiProvider {
    val instance: SbpApi by lazy {
        RetrofitProvider.instance.create(SbpApi::class.java)
    }
}
