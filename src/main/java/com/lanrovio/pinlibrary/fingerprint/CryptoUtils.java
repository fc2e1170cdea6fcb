/*
 * Encrypts a passcode with an RSA key pair kept in the Android keystore under the given alias, and
 * decrypts it with a cipher that fingerprint authentication must unlock. encode and
 * getCryptoObject both run init, which creates and caches the keystore and cipher and generates
 * the key pair if the alias is absent. Each then sets up the one shared cipher field in encrypt or
 * decrypt mode. The decrypt-mode cipher is handed out in a CryptoObject, and after authentication
 * the caller passes it back to decode. Failures are printed and reported as null or false.
 */
package com.lanrovio.pinlibrary.fingerprint;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

public final class CryptoUtils {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

    /**
     * These three fields are created on first use by their getters and then cached. A failed
     * creation leaves the field null, so the next call tries again.
     */
    private KeyStore keyStore;
    private KeyPairGenerator keyPairGenerator;
    /**
     * One cipher instance serves both modes. Calling encode after getCryptoObject reinitializes
     * the same object that was handed out for decryption.
     */
    private Cipher cipher;
    private final String keyAlias;

    public CryptoUtils(final String keyAlias) {
        this.keyAlias = keyAlias;
    }

    public String encode(final String passcode) {
        try {
            if (init() && initCipher(Cipher.ENCRYPT_MODE)) {
                // With the keystore's default 2048-bit RSA key and OAEP over SHA-256, at most 256
                // - 2*32 - 2 = 190 input bytes fit. The 256-byte result becomes 344 Base64
                // characters with no line breaks. getBytes uses the platform charset, the same one
                // decode uses to rebuild the string.
                return Base64.encodeToString(getCipher().doFinal(passcode.getBytes()), Base64.NO_WRAP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String decode(final String encodePasscode, final Cipher cipher) {
        try {
            final byte[] encode = Base64.decode(encodePasscode, Base64.NO_WRAP);
            // This works only with a cipher already initialized in decrypt mode and unlocked by
            // authentication, as returned through getCryptoObject. Malformed Base64 or a
            // mismatched key lands in the catch and returns null.
            final byte[] bytes = cipher.doFinal(encode);
            if (bytes == null) {
                return null;
            }
            return new String(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean init() {
        // The keystore and cipher checks must come first, because initKey dereferences
        // getKeyStore() without a null check. The && chain stops at the first failure.
        return getKeyStore() != null
                && getCipher() != null
                && initKey();
    }

    private KeyStore getKeyStore() {

        if (keyStore == null) {
            try {
                keyStore = KeyStore.getInstance(KEY_STORE);
                keyStore.load(null);
            } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
                keyStore = null;
                e.printStackTrace();
            }
        }
        return keyStore;
    }

    private KeyPairGenerator getKeyPairGenerator() {
        if (keyPairGenerator == null) {
            try {
                keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE);
            } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
                keyPairGenerator = null;
                e.printStackTrace();
            }
        }
        return keyPairGenerator;
    }

    private Cipher getCipher() {
        if (cipher == null) {
            try {
                cipher = Cipher.getInstance(TRANSFORMATION);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                cipher = null;
                e.printStackTrace();
            }
        }
        return cipher;
    }

    private boolean initKey() {
        try {
            // An existing entry under the alias is reused. A new pair is generated only when the
            // alias is absent.
            return getKeyStore().containsAlias(keyAlias) || generateNewKey();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean generateNewKey() {
        if (getKeyPairGenerator() != null) {
            try {
                // The pair is created inside the keystore under the alias. Because user
                // authentication is required, the private key can decrypt only after the user
                // authenticates.
                getKeyPairGenerator().initialize(
                        new KeyGenParameterSpec.Builder(
                                keyAlias,
                                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                                .setUserAuthenticationRequired(true)
                                .build());
                getKeyPairGenerator().generateKeyPair();
                return true;
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private boolean initCipher(final int mode) {
        try {
            getKeyStore().load(null);
            switch (mode) {
                case Cipher.ENCRYPT_MODE:
                    // Rebuilding the public key from its X.509 encoding through KeyFactory gives
                    // an ordinary provider key, so the cipher is not initialized with the
                    // keystore's own key object.
                    final PublicKey key = getKeyStore().getCertificate(keyAlias).getPublicKey();
                    // Copy of the public key built from its encoded form
                    final PublicKey unrestricted = KeyFactory.getInstance(key.getAlgorithm())
                            .generatePublic(new X509EncodedKeySpec(key.getEncoded()));
                    // SHA-256 as main digest, SHA-1 for MGF1
                    OAEPParameterSpec spec = new OAEPParameterSpec(KeyProperties.DIGEST_SHA256,
                            "MGF1",
                            MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
                    // The decrypt branch initializes without a spec, so its default OAEP
                    // parameters apply there. Encryption fixes its parameters explicitly here.
                    getCipher().init(mode, unrestricted, spec);
                    return true;
                case Cipher.DECRYPT_MODE:
                    final PrivateKey privateKey = (PrivateKey) getKeyStore().getKey(keyAlias, null);
                    getCipher().init(mode, privateKey);
                    return true;
            }
        } catch (KeyPermanentlyInvalidatedException e) {
            // An invalidated key, for example after fingerprint enrollment changes, is deleted so
            // the next init generates a fresh pair. Passcodes encoded with the old key can no
            // longer be decoded.
            deleteInvalidKey();
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException
                | IOException | NoSuchAlgorithmException | InvalidKeyException
                | InvalidKeySpecException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        // This line is also reached for any mode other than encrypt or decrypt.
        return false;
    }

    public void deleteInvalidKey() {
        if (getKeyStore() != null) {
            try {
                getKeyStore().deleteEntry(keyAlias);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public FingerprintManagerCompat.CryptoObject getCryptoObject() {
        if (init() && initCipher(Cipher.DECRYPT_MODE)) {
            // The wrapped cipher is the shared field. Pass it to decode once fingerprint
            // authentication succeeds.
            return new FingerprintManagerCompat.CryptoObject(getCipher());
        } else {
            return null;
        }
    }
}
