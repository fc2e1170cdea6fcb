package app.links

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.model.BankResponse
import app.model.LogoItem
import app.di.SbpKoin
import org.koin.core.KoinApplication
import sbp.payments.sdk.exception.SbpLibraryNotInitializedException

/**
 * Throws SbpLibraryNotInitializedException while SbpKoin.koinApplication is still null.
 */
public fun requireKoinApplication(): KoinApplication = SbpKoin.koinApplication ?: throw SbpLibraryNotInitializedException

public fun String.parseBankList(gson: Gson): List<LogoItem> {
  val token = object : TypeToken<BankResponse>() {}
  // The TypeToken keeps the generic type for Gson; malformed JSON makes fromJson throw.
  val bankResponse: BankResponse = gson.fromJson(this, token.type)

  return bankResponse.items()
}

internal fun String.isQrLink(): Boolean {
  // Only the text before the first dot is checked, e.g. "qr.example.ru" matches but "pay.qr.ru"
  // does not.
  val domainName = substringBefore(".")
  return domainName.contains("qr", true)
}

internal fun String.isSubscriptionLink(): Boolean {
  val domainName: String = substringBefore(".")

  return domainName.contains("sub", ignoreCase = true)
}
