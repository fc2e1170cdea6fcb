/*
 * A function object to run against a SharedPreferences.Editor. It converts the policy model to its
 * stored form and serializes it with the storage's adapter.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel

/** Stores [draft] as JSON under [key] in the edited preferences. */
internal class SavePolicyLambda(
    private val key: String,
    private val provider: SharedPrefsDraftStorage,
    private val draft: PolicyModel,
) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, provider.policyJsonAdapter.toJson(draft.toStoredPolicy()))
    }
}
