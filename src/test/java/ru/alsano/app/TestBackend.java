/*
 * Runs a local MockWebServer for the test, which records every request and answers through the
 * function the test supplies. before() installs the dispatcher, starts the server on a fixed port
 * and sets up the host. It then marks the intro as seen, so a launch goes straight to the main
 * screen; after() shuts the server down. The static helpers log the user in and set the profile
 * the same way the app does.
 */
package ru.alsano.app;

import com.google.gson.Gson;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.AuthorizeResponse;
import ru.alsano.app.data.dto.UserProfile;

/**
 * A test's own backend, as a JUnit rule: a MockWebServer on 127.0.0.1:8089 that keeps the requests it is sent and gives the
 * test's answers; the host brought up (StartApp.host()) and the intro seen, as after the app's first start.
 */
public class TestBackend extends ExternalResource {

    private final MockWebServer server = new MockWebServer();
    /**
     * The server's own threads add to this list while the test thread reads it, so every access
     * synchronizes on the list.
     */
    private final List<RecordedRequest> requests = new ArrayList<>();
    /**
     * Applied on the server's thread, so any fields it reads are set by the test thread and read
     * from there.
     */
    private final Function<RecordedRequest, MockResponse> answers;

    public TestBackend(Function<RecordedRequest, MockResponse> answers) {
        this.answers = answers;
    }

    @Override
    protected void before() throws Throwable {
        // The dispatcher is installed before start(), so no request ever falls back to the
        // server's default queue.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (requests) {
                    requests.add(request);
                }
                return answers.apply(request);
            }
        });
        // The port is fixed, so the server can only start while nothing else holds it.
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
        StartApp.host();
        // The rule runs before the test's @Before methods, so a test's setup already finds the
        // intro marked as seen.
        App.getSettings().markIntroScreenDemonstrated();
    }

    @Override
    protected void after() {
        try {
            // after() cannot throw a checked exception, so a failed shutdown is rethrown
            // unchecked.
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The requests sent so far, in the order they came. */
    public List<RecordedRequest> requests() {
        synchronized (requests) {
            // Returns a copy, so callers can iterate without holding the lock while the server
            // keeps adding requests.
            return new ArrayList<>(requests);
        }
    }

    /** The first request of the path; null if none came. */
    public RecordedRequest request(String path) {
        // The match is exact on getPath(), which is the request target, so a request with a query
        // string does not match the bare path.
        for (RecordedRequest request : requests()) if (path.equals(request.getPath())) return request;
        return null;
    }

    /**
     * Returns the paths in arrival order, which is useful as an assertion message.
     */
    public List<String> paths() {
        List<String> paths = new ArrayList<>();
        for (RecordedRequest request : requests()) paths.add(request.getPath());
        return paths;
    }

    /** The requests as "method path body". */
    public List<String> sent() {
        List<String> sent = new ArrayList<>();
        // The body is cloned so that reading it here does not use up the recorded buffer for later
        // reads.
        for (RecordedRequest request : requests()) sent.add(request.getMethod() + " " + request.getPath() + " " + request.getBody().clone().readUtf8());
        return sent;
    }

    /**
     * Sets the JSON content type and the body; the status is MockResponse's default unless the
     * caller changes it.
     */
    public static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** Logs the user in with the tokens kept, as the login screen does with the backend's answer. */
    public static void login(String accessToken) {
        // The refresh token is always "rt". Only the access token is chosen by the test.
        App.getSettings().getSystemSettings().login(new Gson().fromJson(
                "{\"access_token\":\"" + accessToken + "\",\"refresh_token\":\"rt\"}", AuthorizeResponse.class), true);
    }

    /** The user's profile, as the backend's personal_data gave it. */
    public static void profile(String json) {
        App.getSettings().getSystemSettings().setProfile(new Gson().fromJson(json, UserProfile.class));
    }
}
