/*
 * Wraps a SharedPreferences so that each value is kept as a Base64 string of encrypted bytes,
 * under a key tagged with a type character: '0' long, '1' int, '2' boolean, '3' string set, '4'
 * string, '5' float. Each getter checks its own tagged key, then Base64-decodes the stored text,
 * decrypts it with EncryptionService and hands the plain bytes to one of the nested reader
 * objects. Writes go through EncryptedEditor, which gets the encryption service, a fresh
 * underlying editor and this proxy.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences
import android.util.Base64
import java.nio.ByteBuffer

/**
 * Proxy to store secure data
 *
 * @property implementation
 * @property encryptionService
 */
internal class EncryptedSharedPreferences(
  private val encryptionService: EncryptionService,
  private val implementation: SharedPreferences):
  SharedPreferences {

    /**
     * The tag character from lastChar selects the typed getter, and keys with any other tag are
     * skipped by continue. The map uses untagged keys, so a float stored under "rate" plus tag '5'
     * comes back as "rate" with its decrypted Float. If two tagged keys reduce to the same plain
     * key, the later one overwrites the earlier.
     */
    override fun getAll(): Map<String, *> {
        val result = LinkedHashMap<String, Any?>()
        for (storedKey in implementation.all.keys) {
            val key = dropKeySuffix(storedKey)
            result[key] = when (lastChar(storedKey)) {
                '5' -> getFloat(key, 0f)
                '4' -> getString(key, "")
                '3' -> getStringSet(key, null)
                '2' -> getBoolean(key, false)
                '1' -> getInt(key, 0)
                '0' -> getLong(key, 0)
                else -> continue
            }
        }
        return result
    }

    override fun getString(key: String, defValue: String?): String? {
        if (!implementation.contains(appendKeySuffix(key, '4'))){
            return defValue
        }
        val value = implementation.getString(appendKeySuffix(key, '4'), defValue)
        // Null and empty stored text are returned as they are, without decrypting, and only
        // non-empty text is decoded.
        return when {
            value == null -> value
            value.isEmpty() -> value
            else -> value.read(StringReader)
        }
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        if (!implementation.contains(appendKeySuffix(key, '3'))){
            return defValues
        }
        // defValues is returned only when the tagged key is absent, so a stored null gives null.
        val value = implementation.getString(appendKeySuffix(key, '3'), null)
        return when {
            value == null -> null
            else -> value.read(StringSetReader)
        }
    }

    override fun getInt(key: String, defValue: Int): Int {
        if (!implementation.contains(appendKeySuffix(key, '1'))){
            return defValue
        }
        // The first four decrypted bytes are read as a big-endian int, which is ByteBuffer's
        // default order.
        return implementation.getString(appendKeySuffix(key, '1'), "").read(IntReader)
    }

    override fun getLong(key: String, defValue: Long): Long {
        if (!implementation.contains(appendKeySuffix(key, '0'))){
            return defValue
        }
        return implementation.getString(appendKeySuffix(key, '0'), "").read(LongReader)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        if (!implementation.contains(appendKeySuffix(key, '5'))){
            return defValue
        }
        return implementation.getString(appendKeySuffix(key, '5'), "").read(FloatReader)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        if (!implementation.contains(appendKeySuffix(key, '2'))){
            return defValue
        }
        // Only an int equal to 1 reads as true, and any other int reads as false.
        return implementation.getString(appendKeySuffix(key, '2'), "").read(BooleanReader)
    }

    /**
     * This compares untagged keys, so it is true for a key stored under any type tag, while each
     * getter looks only at its own tag.
     */
    override fun contains(key: String): Boolean =
        implementation.all.keys.any { dropKeySuffix(it) == key }

    override fun edit(): SharedPreferences.Editor {
        val editor = implementation.edit()
        return EncryptedEditor(
          encryptionService,
          editor,
          this)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        TODO("Not yet implemented")
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        TODO("Not yet implemented")
    }

    /**
     * Base64.DEFAULT decoding feeds the decrypt call, and the plaintext is wrapped so that the
     * reader consumes it from position 0.
     */
    private fun <T> String?.read(read: (ByteBuffer) -> T): T {
        val byteBuffer = ByteBuffer.wrap(Base64.decode(this, Base64.DEFAULT)).let {
            encryptionService.decrypt(it.array())
        }.let {
            ByteBuffer.wrap(it)
        }
       return read(byteBuffer)
    }

    /**
     * Reader behaviour in bytes
     */
    object StringReader: (ByteBuffer) -> String {
        override fun invoke(byteBuffer: ByteBuffer): String {
            // The layout is a 4-byte length followed by that many UTF-8 bytes, so "ab" decrypts to
            // 00 00 00 02 61 62.
            val stringBytes = ByteArray(byteBuffer.int)
            byteBuffer.get(stringBytes)
            return String(stringBytes, Charsets.UTF_8)
        }
    }

    /**
     * String set reader in bytes
     */
    object StringSetReader: (ByteBuffer) -> MutableSet<String> {
        override fun invoke(byteBuffer: ByteBuffer): MutableSet<String> {
            val stringSet = mutableSetOf<String>()
            // A count int comes first, then each element as a length-prefixed UTF-8 string, and
            // repeated elements collapse into one set entry.
            val size = byteBuffer.getInt()

            for (i in 0 until size) {
                val stringXBytes = ByteArray(byteBuffer.getInt())
                byteBuffer.get(stringXBytes)
                val strX = String(stringXBytes, Charsets.UTF_8)
                stringSet.add(strX)
            }
            return stringSet
        }
    }

    /**
     * Int reader in bytes
     */
    object IntReader: (ByteBuffer) -> Int {
        override fun invoke(byteBuffer: ByteBuffer): Int {
            return byteBuffer.int
        }
    }

    /**
     * Long reader in bytes
     */
    object LongReader: (ByteBuffer) -> Long {
        override fun invoke(byteBuffer: ByteBuffer): Long {
            return byteBuffer.long
        }
    }

    /**
     * Boolean reader in bytes
     */
    object BooleanReader: (ByteBuffer) -> Boolean {
        override fun invoke(byteBuffer: ByteBuffer): Boolean {
            return byteBuffer.int == 1
        }
    }

    /**
     * Float reader in bytes
     */
    object FloatReader: (ByteBuffer) -> Float {
        override fun invoke(byteBuffer: ByteBuffer): Float {
            return byteBuffer.float
        }
    }

}
