/*
 * Helpers for Koin access, for parsing a bank list from JSON, and for classifying links by the
 * part before their first dot.
 */
package app.links

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import model.BankInfoResponse
import model.BankInfoData
import app.di.KoinHolder
import org.koin.core.KoinApplication
import sbp.payments.sdk.exception.SbpLibraryNotInitializedException

/**
 * Throws SbpLibraryNotInitializedException while KoinHolder.koinApplication is still null.
 */
public fun requireKoinApplication(): KoinApplication = KoinHolder.koinApplication ?: throw SbpLibraryNotInitializedException

public fun String.parseBankList(gson: Gson): List<BankInfoData> {
  // The anonymous TypeToken subclass keeps the full BankInfoResponse type for Gson.
  val token = object : TypeToken<BankInfoResponse>() {}
  val bankResponse: BankInfoResponse = gson.fromJson(this, token.type)

  return bankResponse.dictionary
}

internal fun String.isQrLink(): Boolean {
  val domainName = substringBefore(".")
  return domainName.contains("qr", true)
}

internal fun String.isSubscriptionLink(): Boolean {
  val domainName: String = substringBefore(".")

  return domainName.contains("sub", ignoreCase = true)
}
