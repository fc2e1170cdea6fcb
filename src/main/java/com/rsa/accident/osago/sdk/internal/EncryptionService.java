/*
 * Contract for encrypting and decrypting bytes in memory or through a file; only file encryption
 * declares checked exceptions.
 */
package com.rsa.accident.osago.sdk.internal;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

public interface EncryptionService {
    byte[] decrypt(byte[] in);

    byte[] encrypt(byte[] plain);

    byte[] decryptFromFile(File file);

    void encryptToFile(File file, byte[] plain) throws IOException, GeneralSecurityException;
}
