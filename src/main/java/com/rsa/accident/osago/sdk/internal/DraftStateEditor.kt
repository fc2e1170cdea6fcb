/*
 * Writes a draft state into SharedPreferences as JSON, using the JSON adapter held by the draft
 * storage.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

import com.rsa.accident.osago.sdk.internal.domain.model.DraftState

/**
 * Класс для сохранения состояния черновика
 */
private class DraftStateEditor(
    private val storage: SharedPrefsDraftStorage,
    private val state: DraftState
) : (SharedPreferences.Editor) -> Unit {
    /**
     * Сохранить состояние
     */
    override fun invoke(edit: SharedPreferences.Editor) {
        // Replaces any earlier draft stored under this key.
        edit.putString("KEY_DRAFT_STATE", storage.draftStateJsonAdapter.toJson(state))
    }
}
