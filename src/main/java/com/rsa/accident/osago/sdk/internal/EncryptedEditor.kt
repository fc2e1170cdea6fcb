/*
 * Wraps a SharedPreferences.Editor so that each typed value is packed into a big-endian
 * ByteBuffer, passed through EncryptionService.encrypt, Base64-encoded and stored as a string
 * under a key with a type suffix appended. The typed put methods only choose the suffix, the
 * buffer size and the layout, and putEncrypted does the packing and writing. Nothing is stored
 * until commit or apply, which delegate to the wrapped editor. remove reads the prefs instance to
 * see what is already stored.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences
import android.util.Base64
import java.nio.ByteBuffer

// Key suffixes by value type: '0' long, '1' int, '2' boolean, '3' string set, '4' string, '5' float
internal class EncryptedEditor(
    private val encryptionService: EncryptionService,
    private val implementation: SharedPreferences.Editor,
    private val prefs: SharedPreferences
) : SharedPreferences.Editor {
    override fun putString(key: String, value: String?): SharedPreferences.Editor {
        val encryptedKey = appendKeySuffix(key, '4')
        // Null and empty strings are written as they are, so they skip the length prefix, the
        // encryption and the Base64 step.
        if (value.isNullOrEmpty()) {
            implementation.putString(encryptedKey, value)
            return this
        }
        val byteValue = value.toByteArray(Charsets.UTF_8)
        // The layout is a 4-byte length followed by the UTF-8 bytes; "héllo" is 6 bytes, so the
        // buffer is 10 bytes.
        return putEncrypted(encryptedKey, byteValue.size + Integer.BYTES) {
            putInt(byteValue.size)
            put(byteValue)
        }
    }

    override fun putStringSet(key: String, value: Set<String>?): SharedPreferences.Editor {
        val encryptedKey = appendKeySuffix(key, '3')
        if (value == null) {
            implementation.putString(encryptedKey, null)
            return this
        }
        // An empty set is stored as an empty string, which keeps it distinct from the null stored
        // for an absent set.
        if (value.isEmpty()) {
            implementation.putString(encryptedKey, "")
            return this
        }
        val byteValues = value.map { it.toByteArray(Charsets.UTF_8) }
        // Each element costs its byte length plus a 4-byte prefix, and the outer 4 bytes hold the
        // element count; {"ab", "c"} gives 6 + 5 + 4 = 15 bytes.
        val blockSize = byteValues.map { it.size + Integer.BYTES }.reduce { acc, i -> acc + i }
        return putEncrypted(encryptedKey, blockSize + Integer.BYTES) {
            putInt(value.size)
            byteValues.forEach {
                putInt(it.size)
                put(it)
            }
        }
    }

    override fun putInt(key: String, value: Int): SharedPreferences.Editor {
        val encryptedKey = appendKeySuffix(key, '1')
        return putEncrypted(encryptedKey, Integer.BYTES) {
            putInt(value)
        }
    }

    override fun putLong(key: String, value: Long): SharedPreferences.Editor {
        val encryptedKey = appendKeySuffix(key, '0')
        return putEncrypted(encryptedKey, java.lang.Long.BYTES) {
            putLong(value)
        }
    }

    override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
        val encryptedKey = appendKeySuffix(key, '5')
        return putEncrypted(encryptedKey, Float.SIZE_BYTES) {
            putFloat(value)
        }
    }

    override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
        val encryptedKey = appendKeySuffix(key, '2')
        // A boolean takes a full 4-byte int: 1 for true and 0 for false.
        return putEncrypted(encryptedKey, Integer.BYTES) {
            putInt(if (value) 1 else 0)
        }
    }

    fun putEncrypted(key: String, size: Int, block: ByteBuffer.() -> Unit): EncryptedEditor {
        // The buffer is allocated at exactly size, so a block that writes more throws
        // BufferOverflowException, and array() returns the whole backing array even if the block
        // wrote less.
        val initialData = ByteBuffer
            .allocate(size)
            .apply(block)
            .array()
        val encryptedData = encryptionService.encrypt(initialData)
        val encodedData = Base64.encodeToString(encryptedData, Base64.DEFAULT)
        implementation.putString(key, encodedData)
        return this
    }

    override fun remove(key: String): SharedPreferences.Editor {
        // This reads entries already stored, not edits pending on this editor, and acts only when
        // one of them has exactly the given key; that key is then queued for removal with each of
        // the six suffixes appended.
        val suffixedKey = prefs.all.toList().find { (containingKey, _) ->
            containingKey == key
        }
        suffixedKey?.first?.let { suffixedKey ->
            implementation.remove(appendKeySuffix(suffixedKey, '2'))
            implementation.remove(appendKeySuffix(suffixedKey, '5'))
            implementation.remove(appendKeySuffix(suffixedKey, '1'))
            implementation.remove(appendKeySuffix(suffixedKey, '0'))
            implementation.remove(appendKeySuffix(suffixedKey, '4'))
            implementation.remove(appendKeySuffix(suffixedKey, '3'))
        }
        return this
    }

    override fun commit(): Boolean {
        return implementation.commit()
    }

    override fun apply() {
        return implementation.apply()
    }

    /**
     * Clears through the wrapped editor and returns this one, so calls chained after clear() stay
     * encrypted.
     */
    override fun clear(): SharedPreferences.Editor {
        implementation.clear()
        return this
    }
}
