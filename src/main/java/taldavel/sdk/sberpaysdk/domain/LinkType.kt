/*
 * Lists the four link kinds used to tell links apart.
 */
package taldavel.sdk.sberpaysdk.domain

enum class LinkType {
  DEEPLINK,
  UNIVERSAL_LINK,
  UNIVERSAL_ROOT_LINK,
  ANDROID_APP_LINK
}
