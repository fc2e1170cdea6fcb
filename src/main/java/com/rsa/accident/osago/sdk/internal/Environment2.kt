package com.rsa.accident.osago.sdk.internal

internal enum class Environment2(val code: String) {
    Dev("Dev"),
    Prod("Prod");

    companion object {
        fun fromCode(code: String?): Environment2 {
            for (env in Environment2.values()) {
                if (env.code == code) return env
            }
            // Any unknown or null code falls back to Dev rather than failing.
            return Environment2.Dev
        }
    }
}
