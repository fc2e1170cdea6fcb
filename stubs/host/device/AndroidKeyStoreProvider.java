package device;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.tls.HeldCertificate;

/**
 * A stand-in of the phone's keystore, which the host here lacks: a JCA provider named "AndroidKeyStore" with the KeyStore of
 * that type, an AES KeyGenerator and an RSA KeyPairGenerator that take Android's KeyGenParameterSpec, as the accident SDK's
 * Tink storage and the PIN library's fingerprint keys ask for them. The keys are kept in memory under the spec's alias (an
 * RSA pair with a self-signed certificate of its public key, made by okhttp-tls's HeldCertificate). Installed by the host,
 * StartApp.host(), as a fresh phone's.
 */
public final class AndroidKeyStoreProvider extends Provider {
    /**
     * Keys live only in these static maps, so they are lost when the process ends and on each
     * install(), whereas Android's keystore keeps them across app launches.
     */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();
    static final Map<String, Certificate> CERTIFICATES = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "The phone's keystore, kept in memory");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
        put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
    }

    /** Installs the provider with an empty keystore, in place of one installed before. */
    public static void install() {
        Security.removeProvider("AndroidKeyStore");
        KEYS.clear();
        CERTIFICATES.clear();
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    private static String alias(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException {
        if (!(params instanceof KeyGenParameterSpec))
            throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
        return ((KeyGenParameterSpec) params).getKeystoreAlias();
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The stream and password are ignored here, while Android's keystore rejects a non-null
         * stream on load.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return KEYS.get(alias);
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return CERTIFICATES.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            Certificate certificate = CERTIFICATES.get(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
            CERTIFICATES.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        /**
         * Always throws here, while Android's keystore answers the entry's creation date.
         */
        @Override
        public Date engineGetCreationDate(String alias) {
            throw new UnsupportedOperationException();
        }

        /**
         * Importing a key always throws here, whereas Android's keystore accepts imported keys.
         */
        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException();
        }
    }

    /** AES keys of the spec's size (128 bits when it names none). */
    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private int size;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            this.alias = alias(params);
            this.size = ((KeyGenParameterSpec) params).getKeySize() > 0 ? ((KeyGenParameterSpec) params).getKeySize() : 128;
            if (random != null) this.random = random;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("KeyGenParameterSpec required");
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("KeyGenParameterSpec required");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[size / 8];
            random.nextBytes(bytes);
            // The key is a plain SecretKeySpec whose getEncoded gives its raw bytes, and the
            // spec's purposes, block modes and paddings are never enforced; Android's keystore
            // keys give null from getEncoded and refuse uses the spec did not allow.
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(alias, key);
            return key;
        }
    }

    /** RSA 2048 key pairs, each with a self-signed certificate of its public key. */
    public static final class RsaGenerator extends KeyPairGeneratorSpi {
        private String alias;

        @Override
        public void initialize(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            this.alias = alias(params);
        }

        @Override
        public void initialize(int keysize, SecureRandom random) {
            throw new IllegalStateException("KeyGenParameterSpec required");
        }

        @Override
        public KeyPair generateKeyPair() {
            // The spec's key size, public exponent and certificate subject, serial and validity
            // are ignored, so the pair is always RSA 2048 with the alias as common name, while
            // Android's generator honours them.
            HeldCertificate held = new HeldCertificate.Builder().rsa2048().commonName(alias).build();
            KEYS.put(alias, held.keyPair().getPrivate());
            CERTIFICATES.put(alias, held.certificate());
            return held.keyPair();
        }
    }
}
