/*
 * Wires the SDK's object graph by hand. ComponentBuilder collects a Context, Resources, photo and
 * storage settings and options, and build passes the first four to AppComponent, along with fixed
 * factory singletons and a new AppModule. AppComponent's constructor runs initialize, which
 * creates the providers in dependency order, wraps many of them in ScopedProvider and stores them
 * in public fields. A DelegatingProvider for the session configuration is handed out first and
 * gets its real delegate later, so providers that need the session configuration can be built
 * before the provider that makes it. inject then reads from these providers to fill an
 * SdkComponents.
 */
package com.rsa.accident.osago.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Has no instance members; the static builder() method is its entry point and returns a fresh
 * ComponentBuilder on each call.
 */
public final class ComponentHolder {

    /**
     * Keeps the graph's providers in public, non-final fields, with appContext the only final one.
     * They are filled during construction and read by inject, so a field reassigned from outside
     * changes what later inject calls receive.
     */
    public static final class AppComponent implements Injector {

        public Provider<AisService> aisServiceProvider;
        public Provider<LogReportable> logReportableProvider;
        public Provider<EuroprotocolApi> europrotocolApiProvider;
        /**
         * Holds the same Context that contextInstance wraps. It is set before initialize runs, and
         * inject uses it directly to build a LocationProvider.
         */
        public final Context appContext;
        public Provider<EpguService> epguServiceProvider;
        public Provider<SessionCommandSender> sessionCommandSenderProvider;
        public Provider<InvitationQrHandler> invitationQrHandlerProvider;
        public Provider<SdkConfig> sdkConfigProvider;
        public Provider<AuthStorageService> authStorageServiceProvider;
        public Provider<EncryptionService> encryptionServiceProvider;
        /**
         * Fields typed as a concrete provider class, such as this one, hold the provider
         * unwrapped, because initialize never passes those through ScopedProvider.
         */
        public DraftPreferencesProvider draftPreferencesProvider;
        public Provider<SharedPreferences> timerPreferencesProvider;
        public Provider<EventStorage> eventStorageProvider;
        public Provider<DeviceInfoService> deviceInfoServiceProvider;
        public Provider<TokenStorage> tokenStorageProvider;
        public DraftUseCaseProvider draftUseCaseProvider;
        public EpguPolicyServiceProvider epguPolicyServiceProvider;
        public DraftRequestServiceProvider draftRequestServiceProvider;
        public ApiConfigProvider apiConfigProvider;
        public Provider<ApiClient> logApiClientProvider;
        public Provider<SessionTimer> sessionTimerProvider;
        public LogEntryFormatterProvider logEntryFormatterProvider;
        public DeviceInfoCheckerProvider deviceInfoCheckerProvider;
        public DraftRepositoryProvider draftRepositoryProvider;
        public SchemeAdapterRegistryProvider schemeAdapterRegistryProvider;
        public PhotoStorageProvider photoStorageProvider;
        /**
         * contextInstance, settingsInstance and storageInstance wrap the ctx, settings and storage
         * arguments of initialize in ValueHolder. Each is assigned only after its argument has
         * passed the null check.
         */
        public ValueHolder contextInstance;
        public SessionStorageProvider sessionStorageProvider;
        public Provider<PhotoUploadManager> photoUploadManagerProvider;
        public Provider<AccidentApi> accidentApiProvider;
        /**
         * Raw type, so inject has to cast its get result to SessionConfig. It has no delegate
         * until late in initialize.
         */
        public DelegatingProvider sessionConfigProvider;
        public LocationServiceProvider locationServiceProvider;
        public Provider<Moshi> moshiProvider;
        public ValueHolder storageInstance;
        public ValueHolder settingsInstance;

        /**
         * Overwrites exactly four fields of build; every other field of build keeps its previous
         * value.
         */
        @Override
        public void inject(SdkComponents build) {
            // Requires initialize to have completed, because sessionConfigProvider and both providers are
            // read here. A new LocationProvider is built on every call, while the other three values come from
            // providers.
            build.sessionCommand = (SessionConfig) sessionConfigProvider.get();
            build.logger = logReportableProvider.get();
            build.locationService = new LocationProvider(appContext, new LocationConfig());
            build.api = accidentApiProvider.get();
        }

        /**
         * Builds the graph in one pass, creating each provider only after every field it takes as
         * an argument has been assigned; moving a construction above one of its inputs would pass
         * a still-null field. ctx, settings, res and storage are each null-checked just before
         * their first use, so a null later argument throws NullPointerException after earlier
         * fields are already set.
         */
        public void initialize(ServiceFactory serviceFactory, SessionStorageFactory sessionStorageFactory, ApiClientFactory apiClientFactory, HttpClientFactory httpClientFactory, ClientFactory clientFactory, AppModule appModule, RepositoryFactory repositoryFactory, Context ctx, Resources res, PhotoConfig settings, StorageConfig storage) {
            if (ctx == null) {
                throw new NullPointerException("instance cannot be null");
            }
            this.contextInstance = new ValueHolder<>(ctx);
            // Providers followed by an instanceof check all go through the same step: unless the
            // provider is already a ScopedProvider, it is replaced by a ScopedProvider around it,
            // and only the wrapped form is passed on or stored.
            Provider sdkConfigProvider =  new SdkConfigProvider(appModule);

            if(!(sdkConfigProvider instanceof ScopedProvider)) {
                sdkConfigProvider = new ScopedProvider<>(sdkConfigProvider);
            }

            this.sdkConfigProvider = sdkConfigProvider;
            Provider encryptionServiceProvider = new EncryptionServiceProvider(appModule, this.contextInstance, this.sdkConfigProvider);

            if(!(encryptionServiceProvider instanceof ScopedProvider)) {
                encryptionServiceProvider = new ScopedProvider<>(encryptionServiceProvider);
            }

            this.encryptionServiceProvider = encryptionServiceProvider;
            this.draftPreferencesProvider = new DraftPreferencesProvider(this.encryptionServiceProvider, this.sdkConfigProvider, this.contextInstance);
            Provider moshiProvider = new MoshiProvider(appModule);

            if(!(moshiProvider instanceof ScopedProvider)) {
                moshiProvider = new ScopedProvider<>(moshiProvider);
            }

            this.moshiProvider = moshiProvider;
            this.draftRepositoryProvider = new DraftRepositoryProvider(this.draftPreferencesProvider, this.moshiProvider);
            // settings is checked only here, just before photoStorageProvider needs
            // settingsInstance. With a null settings, the sdkConfig, encryption, draft
            // preferences, Moshi and draft repository fields are already set when the exception is
            // thrown.
            if (settings == null) {
                throw new NullPointerException("instance cannot be null");
            }
            this.settingsInstance = new ValueHolder<>(settings);
            this.photoStorageProvider = new PhotoStorageProvider(this.sdkConfigProvider, this.contextInstance, this.encryptionServiceProvider, this.settingsInstance);
            Provider deviceInfoServiceProvider = new DeviceInfoServiceProvider(appModule, this.contextInstance);

            if(!(deviceInfoServiceProvider instanceof ScopedProvider)) {
                deviceInfoServiceProvider = new ScopedProvider<>(deviceInfoServiceProvider);
            }

            this.deviceInfoServiceProvider = deviceInfoServiceProvider;
            this.logEntryFormatterProvider = new LogEntryFormatterProvider(this.moshiProvider, this.deviceInfoServiceProvider);
            Provider eventStorageProvider = new EventStorageProvider(serviceFactory, this.sdkConfigProvider, this.contextInstance, this.encryptionServiceProvider);

            if(!(eventStorageProvider instanceof ScopedProvider)) {
                eventStorageProvider = new ScopedProvider<>(eventStorageProvider);
            }

            this.eventStorageProvider = eventStorageProvider;
            // Created empty and handed to apiConfigProvider, sessionCommandSenderProvider and others before it
            // has a delegate. The delegate is set only after sessionConfigDelegate, which depends on
            // those same providers, has been built.
            this.sessionConfigProvider = new DelegatingProvider<>();

            if (res == null) {
                throw new NullPointerException("instance cannot be null");
            }
            // Resources is wrapped inline and kept only by apiConfigProvider; no field holds it.
            // apiConfigProvider already receives the delegating session provider, which has no
            // delegate yet at this point.
            this.apiConfigProvider = new ApiConfigProvider(new ValueHolder<>(res), this.sessionConfigProvider);
            // The log, AIS and EPGU API client providers are all built from apiConfigProvider,
            // each through a different factory.
            Provider logApiClientProvider = new LogApiClientProvider(apiClientFactory, this.contextInstance, this.apiConfigProvider);

            if(!(logApiClientProvider instanceof ScopedProvider)) {
                logApiClientProvider = new ScopedProvider<>(logApiClientProvider);
            }

            this.logApiClientProvider = logApiClientProvider;
            Provider sessionCommandSenderProvider =  new SessionCommandSenderProvider(serviceFactory, this.sessionConfigProvider);

            if(!(sessionCommandSenderProvider instanceof ScopedProvider)) {
                sessionCommandSenderProvider = new ScopedProvider<>(sessionCommandSenderProvider);
            }

            this.sessionCommandSenderProvider = sessionCommandSenderProvider;
            this.sessionStorageProvider = new SessionStorageProvider(sessionStorageFactory, this.encryptionServiceProvider, this.sdkConfigProvider, this.contextInstance);
            // Together with the next steps this closes a loop: lanitApiProvider takes
            // sessionConfigProvider, LogServiceProvider takes lanitApiProvider,
            // LogReportableProvider takes that, and SessionConfigProvider takes
            // LogReportableProvider and later becomes sessionConfigProvider's delegate.
            // lanitApiProvider is kept only in this local and in LogServiceProvider.
            Provider lanitApiProvider = new LanitApiProvider(apiClientFactory, this.sessionConfigProvider, this.logApiClientProvider, this.moshiProvider, sessionCommandSenderProvider, this.sessionStorageProvider);

            if(!(lanitApiProvider instanceof ScopedProvider)) {
                lanitApiProvider = new ScopedProvider<>(lanitApiProvider);
            }

            // logProvider is built in two layers. The LogServiceProvider becomes an input to
            // LogReportableProvider, and only the outer layer is kept in the field.
            Provider logProvider = new LogServiceProvider(serviceFactory, lanitApiProvider, this.logEntryFormatterProvider);

            if(!(logProvider instanceof ScopedProvider)) {
                logProvider = new ScopedProvider<>(logProvider);
            }

            logProvider = new LogReportableProvider(serviceFactory, this.logEntryFormatterProvider, this.eventStorageProvider, logProvider, this.sessionStorageProvider);

            if(!(logProvider instanceof ScopedProvider)) {
                logProvider = new ScopedProvider<>(logProvider);
            }

            this.logReportableProvider = logProvider;
            // storage is first needed by the timer providers, so its null check sits here, after
            // the whole logging chain has been built.
            if (storage == null) {
                throw new NullPointerException("instance cannot be null");
            }
            this.storageInstance = new ValueHolder<>(storage);

            // The global timer provider and the photo timer provider built next both take this
            // single timer-preferences provider.
            Provider timerPreferencesProvider = new TimerPreferencesProvider(sessionStorageFactory, this.encryptionServiceProvider, this.sdkConfigProvider, this.contextInstance);

            if(!(timerPreferencesProvider instanceof ScopedProvider)) {
                timerPreferencesProvider = new ScopedProvider<>(timerPreferencesProvider);
            }

            this.timerPreferencesProvider = timerPreferencesProvider;
            Provider globalTimerProvider = new GlobalTimerProvider(sessionStorageFactory, this.storageInstance, this.timerPreferencesProvider);

            if(!(globalTimerProvider instanceof ScopedProvider)) {
                globalTimerProvider = new ScopedProvider<>(globalTimerProvider);
            }
            this.sessionTimerProvider = globalTimerProvider;

            // photoTimerProvider is kept in no field; SessionConfigProvider is its only holder.
            Provider photoTimerProvider = new PhotoTimerProvider(sessionStorageFactory, this.storageInstance, this.timerPreferencesProvider);

            if(!(photoTimerProvider instanceof ScopedProvider)) {
                photoTimerProvider = new ScopedProvider<>(photoTimerProvider);
            }

            // All six providers it takes are assigned above, and this wrapped provider is the only
            // value ever given to sessionConfigProvider.delegate.
            Provider sessionConfigDelegate =  new SessionConfigProvider(this.draftRepositoryProvider, this.photoStorageProvider, this.logReportableProvider, this.sessionStorageProvider, this.sessionTimerProvider, photoTimerProvider);

            if(!(sessionConfigDelegate instanceof ScopedProvider)) {
                sessionConfigDelegate = new ScopedProvider<>(sessionConfigDelegate);
            }

            // If a delegate is already present, initialize throws IllegalStateException before any
            // location, AIS, EPGU, upload or API provider is created, so those fields stay null.
            if (this.sessionConfigProvider.delegate != null) {
                throw new IllegalStateException();
            } else {
                this.sessionConfigProvider.delegate = sessionConfigDelegate;
                // Stored without ScopedProvider wrapping, and passed to both
                // PhotoUploadManagerProvider and DraftUseCaseProvider.
                this.locationServiceProvider = new LocationServiceProvider(this.contextInstance);
                // AIS path: the API client provider feeds the remote API provider, which in turn
                // feeds aisServiceProvider; only the last of the three is kept in a field.
                Provider aisApiClientProvider = new AisApiClientProvider(clientFactory, this.contextInstance, this.apiConfigProvider);
                if(!(aisApiClientProvider instanceof ScopedProvider)) {
                    aisApiClientProvider = new ScopedProvider<>(aisApiClientProvider);
                }

                Provider aisRemoteApiProvider =  new AisRemoteApiProvider(clientFactory, this.sessionConfigProvider, aisApiClientProvider, this.moshiProvider, this.sessionCommandSenderProvider, this.sessionStorageProvider);

                if(!(aisRemoteApiProvider instanceof ScopedProvider)) {
                    aisRemoteApiProvider = new ScopedProvider<>(aisRemoteApiProvider);
                }

                // dtpRequestMapperProvider is passed on without the ScopedProvider wrapping.
                DtpRequestMapperProvider dtpRequestMapperProvider =  new DtpRequestMapperProvider(this.deviceInfoServiceProvider);
                // The field first gets the unwrapped provider and is then overwritten with the
                // wrapped one, so its final value is an ScopedProvider.
                this.aisServiceProvider =  new AisServiceProvider(aisRemoteApiProvider, this.sessionStorageProvider, dtpRequestMapperProvider, this.deviceInfoServiceProvider);

                if(!(aisServiceProvider instanceof ScopedProvider)) {
                    aisServiceProvider = new ScopedProvider<>(aisServiceProvider);
                }

                // workProvider is a reused local. It first holds the EPGU API client provider,
                // which only EuroprotocolApiProvider keeps. It then holds in turn the token
                // storage, EPGU service, upload manager, QR handler and auth storage providers,
                // and each is copied into its field before the local is reused.
                Provider workProvider =  new EpguApiClientProvider(httpClientFactory, this.contextInstance, this.apiConfigProvider);

                if(!(workProvider instanceof ScopedProvider)) {
                    workProvider = new ScopedProvider<>(workProvider);
                }

                Provider europrotocolApiProvider = new EuroprotocolApiProvider(httpClientFactory, workProvider, this.moshiProvider, this.sessionStorageProvider, this.sessionCommandSenderProvider, this.contextInstance);

                if(!(europrotocolApiProvider instanceof ScopedProvider)) {
                    europrotocolApiProvider = new ScopedProvider<>(europrotocolApiProvider);
                }

                this.europrotocolApiProvider = europrotocolApiProvider;
                workProvider = new TokenStorageProvider(repositoryFactory, this.encryptionServiceProvider, this.sdkConfigProvider, this.contextInstance);

                if(!(workProvider instanceof ScopedProvider)) {
                    workProvider = new ScopedProvider<>(workProvider);
                }


                this.tokenStorageProvider = workProvider;
                // Needs europrotocolApiProvider and tokenStorageProvider, so it must follow both.
                workProvider =  new EpguServiceProvider(repositoryFactory, this.europrotocolApiProvider, this.tokenStorageProvider);

                if(!(workProvider instanceof ScopedProvider)) {
                    workProvider = new ScopedProvider<>(workProvider);
                }

                this.epguServiceProvider = workProvider;
                // PhotoUploadManagerProvider takes both aisServiceProvider and
                // epguServiceProvider, so it can only be built after the AIS chain and the EPGU
                // chain are both finished.
                workProvider = new PhotoUploadManagerProvider(this.settingsInstance, this.photoStorageProvider, this.locationServiceProvider, this.aisServiceProvider, this.draftRepositoryProvider, this.epguServiceProvider);

                if(!(workProvider instanceof ScopedProvider)) {
                    workProvider = new ScopedProvider<>(workProvider);
                }

                this.photoUploadManagerProvider = workProvider;
                // draftUseCaseProvider must exist before epguPolicyServiceProvider,
                // invitationQrHandlerProvider and draftRequestServiceProvider, which all take it as an
                // argument.
                this.draftUseCaseProvider =  new DraftUseCaseProvider(this.draftRepositoryProvider, this.locationServiceProvider, this.photoStorageProvider, this.epguServiceProvider, this.aisServiceProvider);
                this.epguPolicyServiceProvider =  new EpguPolicyServiceProvider(this.epguServiceProvider, this.moshiProvider, this.draftUseCaseProvider);
                workProvider =  new InvitationQrHandlerProvider(this.moshiProvider, this.draftUseCaseProvider);

                if(!(workProvider instanceof ScopedProvider)) {
                    workProvider = new ScopedProvider<>(workProvider);
                }

                this.invitationQrHandlerProvider = workProvider;
                this.draftRequestServiceProvider = new DraftRequestServiceProvider(this.aisServiceProvider, this.draftUseCaseProvider);
                // Combines token storage with sessionConfigProvider, which has its delegate by
                // this point.
                workProvider =  new AuthStorageServiceProvider(appModule, this.tokenStorageProvider, this.sessionConfigProvider);

                if(!(workProvider instanceof ScopedProvider)) {
                    workProvider = new ScopedProvider<>(workProvider);
                }

                this.authStorageServiceProvider = workProvider;
                // deviceInfoServiceProvider has four users in total: the log entry formatter, the
                // request mapper, the AIS service and this checker.
                this.deviceInfoCheckerProvider = new DeviceInfoCheckerProvider(this.deviceInfoServiceProvider);
                this.schemeAdapterRegistryProvider = new SchemeAdapterRegistryProvider(this.moshiProvider);
                // Built last because it takes the providers assigned above.
                Provider apiProvider =  new AccidentApiProvider(appModule, this.sessionConfigProvider, this.photoUploadManagerProvider, this.epguPolicyServiceProvider, this.invitationQrHandlerProvider, this.draftUseCaseProvider, this.draftRequestServiceProvider, this.authStorageServiceProvider, this.deviceInfoCheckerProvider, this.schemeAdapterRegistryProvider);

                if(!(apiProvider instanceof ScopedProvider)) {
                    apiProvider = new ScopedProvider<>(apiProvider);
                }

                this.accidentApiProvider = apiProvider;
            }
        }

        /**
         * appContext is assigned before initialize runs; all other setup of the graph happens
         * inside initialize.
         */
        public AppComponent(ServiceFactory serviceFactory, SessionStorageFactory sessionStorageFactory, ApiClientFactory apiClientFactory, HttpClientFactory httpClientFactory, ClientFactory clientFactory, AppModule appModule, RepositoryFactory repositoryFactory, Context ctx, Resources res, PhotoConfig settings, StorageConfig storage) {
            this.appContext = ctx;
            this.initialize(serviceFactory, sessionStorageFactory, apiClientFactory, httpClientFactory, clientFactory, appModule, repositoryFactory, ctx, res, settings, storage);
        }

    }

    public static ComponentHolder.ComponentBuilder builder() {
        return new ComponentHolder.ComponentBuilder();
    }

    /**
     * Collects the inputs for AppComponent; each setter returns the builder for chaining, and
     * calling a setter again replaces the stored value.
     */
    public static final class ComponentBuilder {

        public Context context;
        public Resources resources;
        public PhotoConfig settings;
        public StorageConfig storage;
        public SdkComponents options;

        /**
         * context, resources and options reject null at once through Objects.requireNonNull.
         * settings and storage accept null in their setters and are only checked when build runs.
         */
        public ComponentBuilder setContext(Context context) {
            this.context = Objects.requireNonNull(context);
            return this;
        }

        public ComponentBuilder setResources(Resources resources) {
            this.resources = Objects.requireNonNull(resources);
            return this;
        }

        public ComponentBuilder setSettings(PhotoConfig settings) {
            this.settings = settings;
            return this;
        }

        public ComponentBuilder setStorage(StorageConfig storage) {
            this.storage = storage;
            return this;
        }

        public ComponentBuilder setOptions(SdkComponents options) {
            this.options = Objects.requireNonNull(options);
            return this;
        }

        /**
         * Checks all five values with BuilderChecks.requireSet before building. Each build call
         * makes a new AppModule and a new AppComponent, which reruns initialize, while the
         * factories passed in are the shared INSTANCE objects.
         */
        public AppComponent build() {
            BuilderChecks.requireSet(this.context, Context.class);
            BuilderChecks.requireSet(this.resources, Resources.class);
            BuilderChecks.requireSet(this.settings, PhotoConfig.class);
            BuilderChecks.requireSet(this.storage, StorageConfig.class);
            BuilderChecks.requireSet(this.options, SdkComponents.class);
            return new AppComponent(ServiceFactory.INSTANCE, SessionStorageFactory.INSTANCE, ApiClientFactory.INSTANCE, HttpClientFactory.INSTANCE, ClientFactory.INSTANCE, new AppModule(), RepositoryFactory.INSTANCE, this.context, this.resources, this.settings, this.storage);
        }

    }
}
