package app.data

import android.content.Context
import android.util.Log
import app.payments.CacheRepository
import java.io.File
import model.CacheKey

internal class CacheDataRepository(private val context: Context) : CacheRepository {

    override fun setStatus(key: CacheKey, value: String?) {
        // A null or blank value removes the entry instead of storing it, so isStatusSet() never
        // reports an empty file as cached.
        if (value.isNullOrBlank()) {
            delete(key)
            return
        }
        try {
            // All file access goes through the shared LOCK so a write and a read of the same key
            // never interleave within this process.
            synchronized(LOCK) {
                val dir = File(context.filesDir, "sbp_sdk")
                dir.mkdirs()
                File(dir, key.fileName).writeText(value)
            }
        } catch (e: Throwable) {
            Log.w("CacheDataRepository", "Failed to cache data: ${key.label}", e)
            // Drop the ETags so the next sync downloads the lists again
            delete(CacheKey.QR_ETAG)
            delete(CacheKey.SUB_ETAG)
        }
    }

    override fun getStatus(key: CacheKey): String? {
        return try {
            val dir = File(context.filesDir, "sbp_sdk")
            dir.mkdirs()
            synchronized(LOCK) {
                val file = File(dir, key.fileName)
                // A directory with the key's file name reads as absent rather than failing.
                if (file.exists() && file.isFile) {
                    file.readText()
                } else {
                    null
                }
            }
        } catch (e: Throwable) {
            Log.w("CacheDataRepository", "Failed to get cached data: ${key.label}", e)
            // Drop the ETags so the next sync downloads the lists again
            delete(CacheKey.QR_ETAG)
            delete(CacheKey.SUB_ETAG)
            null
        }
    }

    fun delete(key: CacheKey) {
        try {
            synchronized(LOCK) {
                val dir = File(context.filesDir, "sbp_sdk")
                dir.mkdirs()
                File(dir, key.fileName).delete()
            }
        } catch (e: Throwable) {
            Log.w("CacheDataRepository", "Failed to clear cached data: ${key.label}", e)
        }
    }

    /**
     * Unlike getStatus(), an existing but zero-length file counts as not cached; any exception also
     * yields false.
     */
    override fun isStatusSet(key: CacheKey): Boolean {
        return try {
            synchronized(LOCK) {
                val dir = File(context.filesDir, "sbp_sdk")
                dir.mkdirs()
                val file = File(dir, key.fileName)
                file.exists() && file.isFile && file.length() > 0
            }
        } catch (_: Throwable) {
            false
        }
    }

    companion object {
        @JvmField
        val LOCK = Any()
    }
}
