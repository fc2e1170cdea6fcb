/*
 * Writes a policy into SharedPreferences as JSON through the policy adapter held by the draft
 * storage.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel

/**
 * Класс для хранения полиса
 */
private class PolicyStorageEditor(
    private val storage: SharedPrefsDraftStorage,
    private val policy: PolicyModel
) : (SharedPreferences.Editor) -> Unit {
    /**
     * Сохранить полис
     */
    override fun invoke(edit: SharedPreferences.Editor) {
        // The policy is turned into its stored model before it is serialised.
        edit.putString("KEY_SCANNED_POLICY", storage.policyJsonAdapter.toJson(policy.toStoredPolicy()))
    }
}
