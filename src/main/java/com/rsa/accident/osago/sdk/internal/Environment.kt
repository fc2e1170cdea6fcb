/*
 * Matches the code by exact, case-sensitive comparison. For example, "prod" yields Dev, and only
 * "Prod" yields Prod.
 */
package com.rsa.accident.osago.sdk.internal

internal enum class Environment(val code: String) {
    Dev("Dev"),
    Prod("Prod");

    companion object {
        fun fromCode(code: String?): Environment {
            for (env in Environment.values()) {
                if (env.code == code) return env
            }
            // Any unknown or null code falls back to Dev rather than failing.
            return Environment.Dev
        }
    }
}
