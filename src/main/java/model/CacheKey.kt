/*
 * Pairs each cached item with its file and log label: the QR and subscription bank lists each have
 * a JSON file and a separate ETag file, plus a file for the last selection.
 */
package model

/**
 * Each key is one file in the SDK cache folder (filesDir/sbp_sdk); label names the entry in log
 * messages.
 */
enum class CacheKey(val fileName: String, val label: String) {
    QR_BANKS("qr_banks.json", "QR banks"),
    QR_ETAG("qr_banks.etag", "QR banks ETag"),
    SUB_BANKS("sub_banks.json", "subscription banks"),
    SUB_ETAG("sub_banks.etag", "subscription banks ETag"),
    LAST_QR_SELECTED("last_qr_selected.json", "last selected QR banks"),
    LAST_SUB_SELECTED("last_sub_selected.json", "last selected subscription banks")
}
