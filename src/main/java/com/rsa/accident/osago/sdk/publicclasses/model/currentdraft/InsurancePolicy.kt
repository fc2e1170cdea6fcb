/*
 * Holds a policy, its photo parameters and an optional damageInsured flag, and the annotation
 * makes Moshi use InsurancePolicyJsonAdapter for it.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.PolicyParams
import com.rsa.accident.osago.sdk.publicclasses.model.Policy

@JsonClass(generateAdapter = true)
data class InsurancePolicy(
        val policy: Policy?,
        val photo: PolicyParams?,
        val damageInsured: Boolean?
)
