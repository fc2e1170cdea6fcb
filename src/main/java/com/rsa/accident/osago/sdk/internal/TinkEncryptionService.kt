/*
 * Encrypts byte arrays with Tink AEAD and whole files with Tink streaming AEAD. Each uses its own
 * keyset, kept in the "<name>_tink_pref" preferences and wrapped by an Android Keystore master key
 * whose alias is built from sdkConfig.name. Both primitives are built once in init, and every call
 * passes empty associated data, so ciphertexts are bound to nothing but the key.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.Context
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.StreamingAead
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager
import com.google.crypto.tink.streamingaead.StreamingAeadConfig
import java.io.File

internal class TinkEncryptionService(
    private val context: Context,
    private val sdkConfig: SdkConfig
) : EncryptionService {
    private val emptyAssociatedData = ByteArray(0)
    private lateinit var aead: Aead
    private lateinit var streamingAead: StreamingAead

    /**
     * If registration or keyset loading throws, the exception is only logged; aead or
     * streamingAead then stays unassigned, and the first call that uses it throws
     * UninitializedPropertyAccessException.
     */
    init {
        try {
            // Registration has to come before getPrimitive, or Tink cannot build the primitives.
            StreamingAeadConfig.register()
            AeadConfig.register()

            aead = createAeadKeysetHandle().getPrimitive(Aead::class.java)
            streamingAead = createStreamingKeysetHandle().getPrimitive(StreamingAead::class.java)

        } catch (e: Exception) {
            Logger.rootLogger.log(e)
        }


    }

    private fun createAeadKeysetHandle(): KeysetHandle {
        // AndroidKeysetManager creates a raw AES-256-GCM keyset on the first build and stores it
        // under "aes_gcm_keyset"; later builds load that keyset again.
        return AndroidKeysetManager.Builder()
            .withMasterKeyUri("android-keystore://${sdkConfig.name}_aes_gcm")
            .withKeyTemplate(AesGcmKeyManager.rawAes256GcmTemplate())
            .withSharedPref(
                context,
                "aes_gcm_keyset",  // keyset storage name
                "${sdkConfig.name}_tink_pref"
            )
            .build()
            .keysetHandle
    }

    override fun encryptToFile(file: File, plaintext: ByteArray) {
        val outStream = file.outputStream()
        // Closing the encrypting stream through use writes the final segment and closes the file
        // stream.
        streamingAead.newEncryptingStream(outStream, emptyAssociatedData).use { it.write(plaintext) }
    }

    override fun decryptFromFile(file: File): ByteArray {
        val inStream = file.inputStream()
        // Reads the whole plaintext into memory; a wrong key or an altered file fails with an
        // IOException while reading.
        return streamingAead.newDecryptingStream(inStream, emptyAssociatedData).use { it.readBytes() }
    }

    override fun encrypt(plaintext: ByteArray): ByteArray {
        return aead.encrypt(plaintext, emptyAssociatedData)
    }

    private fun createStreamingKeysetHandle(): KeysetHandle {
        // AES-256-GCM-HKDF streaming with 4 KB segments, using a master key alias separate from
        // the AEAD keyset.
        return AndroidKeysetManager.Builder()
            .withMasterKeyUri("android-keystore://${sdkConfig.name}_streaming_aes")
            .withKeyTemplate(
                AesGcmHkdfStreamingKeyManager.aes256GcmHkdf4KBTemplate()
            )
            .withSharedPref(
                context,
                "aes_streaming_keyset",
                "${sdkConfig.name}_tink_pref"
            )
            .build()
            .keysetHandle
    }

    override fun decrypt(ciphertext: ByteArray): ByteArray {
        return aead.decrypt(ciphertext, emptyAssociatedData)
    }
}
