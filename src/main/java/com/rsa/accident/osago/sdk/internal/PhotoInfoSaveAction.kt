/*
 * Editor function that stages a photo's file path under the key the draft storage builds from its
 * id; the caller's commit or apply makes it persist.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo

internal class PhotoInfoSaveAction(
    private val storage: SharedPrefsDraftStorage,
    private val info: LocalPhotoInfo,
    private val photoPath: String
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(storage.toPhotoKey(info.photoId), photoPath)
    }
}
