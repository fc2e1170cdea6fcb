/*
 * Sets up the HTTP stack for the backend. A public OkHttp client with a disk cache adds the
 * User-Agent to every request. A session client derived from it also attaches the bearer token and
 * renews the token on a 401. Each service is a Retrofit instance over one of these clients and a
 * base URL from string resources, so the client it gets decides whether it sends the token. The
 * class also turns error replies into BasicResponse, empties the cache and builds the form-encoded
 * grants.
 */
package ru.alsano.app.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Route;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.AuthorizeResponse;
import ru.alsano.app.data.dto.BasicResponse;
import ru.alsano.app.util.AppSystemSettings;
import ru.alsano.app.util.robotools.RTNetwork;

/**
 * Builds the Retrofit services of the backend. Calls of the session services carry the access
 * token of AppSystemSettings; when the server answers 401, the token is renewed once with the
 * refresh token and the call is repeated. The public and token services send no token.
 */
public class ResoClient {
    /**
     * The same User-Agent the Glide image requests send (see DataController.glideUrl).
     */
    private static final String USER_AGENT = "okhttp/3.10.0";
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; beyond this, OkHttp evicts the least recently used
     * cached replies.
     */
    private static final long CACHE_SIZE_BYTES = 10 * 1024 * 1024;

    private final Gson gson = new Gson();
    /**
     * Both clients share this cache, so a reply cached through one of them can serve the same URL
     * through the other.
     */
    private final Cache cache;

    private final ResoMainService mainService;
    private final ResoPublicService publicService;
    private final ResoUserService userService;
    private final ResoAuthService authService;
    private final ResoChatService chatService;
    private final ResoDtpService dtpService;

    public ResoClient() {
        Context context = App.getContext();
        cache = new Cache(new File(context.getCacheDir(), "http"), CACHE_SIZE_BYTES);

        OkHttpClient publicClient = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        return chain.proceed(chain.request().newBuilder().header("User-Agent", USER_AGENT).build());
                    }
                })
                .build();
        // newBuilder() keeps publicClient's cache, connection pool and User-Agent interceptor; the
        // token interceptor runs after that one, so every session request carries both headers.
        OkHttpClient sessionClient = publicClient.newBuilder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // isLoggedIn also loads the stored tokens of an automatic login.
                        AppSystemSettings settings = App.getSettings().getSystemSettings();
                        // Without a login the request goes out with no token, and any 401 then
                        // reaches the caller, because renewAccessToken also gives up when nobody
                        // is logged in.
                        if (!settings.isLoggedIn()) return chain.proceed(chain.request());
                        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + settings.getAccessToken()).build());
                    }
                })
                .authenticator(this::renewAccessToken)
                .build();

        String mainUrl = context.getString(R.string.reso_api_main_service);
        String authUrl = context.getString(R.string.reso_api_auth_service);
        mainService = retrofit(sessionClient, mainUrl).create(ResoMainService.class);
        userService = retrofit(sessionClient, mainUrl).create(ResoUserService.class);
        publicService = retrofit(publicClient, mainUrl).create(ResoPublicService.class);
        chatService = retrofit(sessionClient, context.getString(R.string.reso_api_chat_service)).create(ResoChatService.class);
        dtpService = retrofit(sessionClient, authUrl).create(ResoDtpService.class);
        // The token service uses publicClient, so login works with no stored token and a 401
        // during renewal cannot re-enter the authenticator.
        authService = retrofit(publicClient, authUrl).create(ResoAuthService.class);
    }

    /**
     * Strings go out and come back as they are (the form-encoded token grant, plain-text replies);
     * everything else is JSON.
     */
    private Retrofit retrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public ResoMainService getMainService() {
        return mainService;
    }

    public ResoPublicService getPublicService() {
        return publicService;
    }

    public ResoUserService getUserService() {
        return userService;
    }

    public ResoAuthService getAuthService() {
        return authService;
    }

    public ResoChatService getChatService() {
        return chatService;
    }

    public ResoDtpService getDtpService() {
        return dtpService;
    }

    /**
     * Renews the token after a 401 of a session call. Returns null, so the 401 reaches the caller,
     * when nobody is logged in, the call was already repeated once or the renewal fails. A token
     * renewed meanwhile by another call is used without asking again.
     */
    private synchronized Request renewAccessToken(Route route, okhttp3.Response response) throws IOException {
        AppSystemSettings settings = App.getSettings().getSystemSettings();
        // priorResponse() is set when this 401 answered a request the authenticator had already
        // rewritten, which limits each call to one renewal.
        if (response.priorResponse() != null || !settings.isLoggedIn()) return null;

        // This comparison relies on the method being synchronized: a waiting call compares only
        // after the first renewal has finished and stored the new token.
        String sentAuthorization = response.request().header("Authorization");
        if (!TextUtils.equals(sentAuthorization, "Bearer " + settings.getAccessToken())) {
            return response.request().newBuilder().header("Authorization", "Bearer " + settings.getAccessToken()).build();
        }

        // Runs synchronously on the thread that got the 401; an IOException thrown here becomes
        // the failure of the original call.
        Response<AuthorizeResponse> renewal = authService.login(createRefreshCredentials(settings.getRefreshToken())).execute();
        AuthorizeResponse tokens = renewal.body();
        if (!renewal.isSuccessful() || tokens == null || TextUtils.isEmpty(tokens.getAccessToken())) return null;

        // Stored before the retry, so later requests and the calls waiting on this lock pick up
        // the new pair.
        settings.updateLogin(tokens.getAccessToken(), tokens.getRefreshToken());
        return response.request().newBuilder().header("Authorization", "Bearer " + tokens.getAccessToken()).build();
    }

    /**
     * The error of an unsuccessful reply: the HTTP status with the INFO/MESSAGE texts of its JSON
     * body. A body that is not such JSON gives an unknown error with the HTTP status text.
     */
    public BasicResponse getError(Response<?> response) {
        BasicResponse error = null;
        try {
            if (response.errorBody() != null) {
                // Reading errorBody() consumes it, so it can be read only once per reply. An empty
                // body makes Gson return null and a non-JSON body throws; both end in the fallback
                // below.
                error = gson.fromJson(response.errorBody().string(), BasicResponse.class);
            }
        } catch (Exception ignored) {
        }
        if (error == null) {
            return new BasicResponse(response.code(), response.message(), true);
        }
        // Any status parsed from the JSON is replaced by the HTTP code, so callers always see the
        // real status.
        error.setStatus(response.code());
        return error;
    }

    /**
     * Drops every cached reply, so the next calls all go to the server.
     */
    public void flushCache() {
        try {
            cache.evictAll();
        } catch (IOException ignored) {
        }
    }

    /**
     * Drops the cached replies whose address contains the given part, so the next such call goes
     * to the server.
     */
    public void flushCache(String urlPart) {
        try {
            // Removing through this iterator evicts the entry. The match is a plain substring
            // test, so a part "abc" also drops replies for ".../xabc" and ".../abc/1".
            Iterator<String> urls = cache.urls();
            while (urls.hasNext()) {
                if (urls.next().contains(urlPart)) urls.remove();
            }
        } catch (IOException ignored) {
        }
    }

    public static boolean isNetworkConnected() {
        return RTNetwork.isConnected(App.getContext());
    }

    /**
     * Uri.encode percent-escapes each value, so a password such as "a&b=c" becomes "a%26b%3Dc" and
     * cannot split the form into extra fields.
     */
    public static String createLoginPasswordInitialCredentials(String login, String password) {
        return "grant_type=password"
                + "&username=" + Uri.encode(login)
                + "&password=" + Uri.encode(password);
    }

    /**
     * The password grant with the confirmation code the server asked for after the first step.
     */
    public static String createLoginPasswordCodeInitialCredentials(String login, String password, String code) {
        return createLoginPasswordInitialCredentials(login, password)
                + "&code=" + Uri.encode(code);
    }

    /**
     * Only renewAccessToken sends this grant.
     */
    private static String createRefreshCredentials(String refreshToken) {
        return "grant_type=refresh_token"
                + "&refresh_token=" + Uri.encode(refreshToken);
    }
}
