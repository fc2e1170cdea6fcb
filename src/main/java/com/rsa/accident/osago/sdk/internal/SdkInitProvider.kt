/*
 * Hooks SDK start-up into the content provider lifecycle: onCreate hands the application context
 * to the SdkComponents singleton, and the other overrides exist only because ContentProvider
 * requires them.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Инициализирует SDK при запуске приложения: the provider is created before Application.onCreate,
 * so the SDK graph exists before the first RSASDK call. It serves no data.
 */
internal class SdkInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // The system attaches the context before calling onCreate, so the non-null assertion holds
        // here; returning true reports the provider as loaded.
        SdkComponents.getInstance().init(context!!)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0
}
