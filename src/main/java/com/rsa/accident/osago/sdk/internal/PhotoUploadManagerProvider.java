/*
 * Creates a PhotoUploadManager each time get is called, from six injected dependencies: photo
 * settings, photo storage, the location service, the AIS service, the draft repository and the
 * EPGU service. Every Provider is read at call time, so no instance is kept between calls. get
 * returns Object because the raw Provider type is implemented, so callers must cast the result to
 * PhotoUploadManager.
 */
package com.rsa.accident.osago.sdk.internal;

import javax.inject.Provider;

/**
 * Provides the photo manager.
 */
public final class PhotoUploadManagerProvider implements Provider {
    public final Provider<PhotoConfig> photoConfigProvider;
    public final Provider<PhotoStorage> photoStorageProvider;
    public final Provider<LocationService> locationServiceProvider;
    public final Provider<AisService> aisServiceProvider;
    public final Provider<DraftRepository> draftRepositoryProvider;
    public final Provider<EpguService> epguServiceProvider;

    public PhotoUploadManagerProvider(Provider<PhotoConfig> photoConfig, Provider<PhotoStorage> photoStorage, Provider<LocationService> locationService, Provider<AisService> aisService, Provider<DraftRepository> draftRepository, Provider<EpguService> epguService) {
        this.photoConfigProvider = photoConfig;
        this.photoStorageProvider = photoStorage;
        this.locationServiceProvider = locationService;
        this.aisServiceProvider = aisService;
        this.draftRepositoryProvider = draftRepository;
        this.epguServiceProvider = epguService;
    }

    @Override
    public Object get() {
        return new PhotoUploadManager(this.photoConfigProvider.get(), this.photoStorageProvider.get(), this.locationServiceProvider.get(), this.aisServiceProvider.get(), this.draftRepositoryProvider.get(), this.epguServiceProvider.get());
    }
}
