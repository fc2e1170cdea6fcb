/*
 * Storage contract for photo bytes tied to a location: the save methods return a String, loadPhoto
 * and deletePhoto take a path, and compressPhoto takes the bytes with a degrees value.
 */
package com.rsa.accident.osago.sdk.internal;

import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor;

import java.io.IOException;
import java.security.GeneralSecurityException;

public interface PhotoStorage {
    String savePhotoWithLocation(LocationDescriptor location, byte[] data) throws IOException, GeneralSecurityException;
    /**
     * Unlike savePhotoWithLocation, this declares no checked exceptions.
     */
    String saveToGallery(LocationDescriptor location, byte[] data);
    void deletePhoto(String path);
    byte[] loadPhoto(String path);
    byte[] compressPhoto(byte[] data, int degrees);
}
