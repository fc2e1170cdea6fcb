package com.rsa.accident.osago.sdk.internal;

import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor;

import java.io.IOException;
import java.security.GeneralSecurityException;

import kotlin.Unit;

/**
 * Encrypts and decrypts photo data for a location; keys are loaded and removed by id.
 */
public interface PhotoStorage {
    String encryptLocation(LocationDescriptor location, byte[] data) throws IOException, GeneralSecurityException;
    /**
     * Unlike encryptLocation, this declares no checked exceptions.
     */
    String decryptLocation(LocationDescriptor location, byte[] cipherText);
    Unit removeKey(String keyId);
    Object loadKey(String keyId);
    Object decodeBlock(byte[] cipherText, int mod);
}
