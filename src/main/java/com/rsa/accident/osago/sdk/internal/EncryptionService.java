package com.rsa.accident.osago.sdk.internal;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;

public interface EncryptionService {
    byte[] decrypt(byte[] in);

    byte[] encrypt(byte[] plain);

    byte[] readDecrypted(File file);

    /**
     * Encrypts plain and writes it to file. I/O and cipher failures reach the caller.
     */
    void writeEncrypted(File file, byte[] plain) throws IOException, GeneralSecurityException;
}
