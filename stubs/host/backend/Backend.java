package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A stand-in of the company's backend, which can't be had here: the addresses of the app's strings reso_api_main_service
 * ({@code /api/}), reso_api_auth_service ({@code /auth/}), reso_api_chat_service ({@code /chatapi/}), reso_api_chat_socket
 * ({@code /chatsocket}) and dadata_api_url ({@code /dadata/}), and the pages under {@code /docs/} and {@code /payment/}, on
 * 127.0.0.1:8089. okhttp's MockWebServer does the transport. Its data is {@code data.json} beside it, loaded at its start and
 * then kept in memory; every answer is computed from that data and from the request. Each part of the API answers in a
 * {@link Part} of its own. Brought up by the README's start, or alone by its {@link #main}.
 */
public class Backend {
    public static final int PORT = 8089;

    private static Backend running;

    /** The data, as loaded from data.json and changed by the calls since. */
    final JsonObject data;
    /** Access and refresh tokens issued, to the user's id. */
    final Map<String, Integer> accessTokens = new ConcurrentHashMap<>();
    final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();

    private final MockWebServer server = new MockWebServer();
    private final List<Part> parts;
    private int lastId;

    private Backend(JsonObject data) {
        this.data = data;
        this.parts = List.of(new AccountPart(this), new PolicyPart(this), new MedicalPart(this), new ChatPart(this));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Brings the stand-in up on 127.0.0.1:8089 with its data freshly loaded; a second call finds it running. */
    public static synchronized Backend start() throws IOException {
        if (running != null) return running;
        Backend backend = new Backend(load());
        backend.server.start(InetAddress.getByName("127.0.0.1"), PORT);
        log("up on http://127.0.0.1:" + PORT + "/");
        return running = backend;
    }

    public static synchronized void stop() throws IOException {
        if (running == null) return;
        running.server.shutdown();
        running = null;
    }

    /** Brings the stand-in up alone, until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    private static JsonObject load() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The stand-in's log; it also plays the phone's SMS. */
    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** A new id for a record the app sends. */
    synchronized int nextId() {
        if (lastId == 0) lastId = 100000;
        return ++lastId;
    }

    private MockResponse answer(RecordedRequest request) {
        Call call = new Call(this, request);
        try {
            for (Part part : parts) {
                MockResponse response = part.answer(call);
                if (response != null) return response;
            }
            return call.error(404, "Не найдено: " + call.method + " " + call.path);
        } catch (Call.Unauthorized e) {
            return call.error(401, "Требуется авторизация");
        } catch (Exception e) {
            log("error on " + call.method + " " + request.getPath() + ": " + e);
            return call.error(500, "Ошибка сервера: " + e);
        }
    }

    /** One part of the API: answers the calls that are its own, and null for the others. */
    interface Part {
        MockResponse answer(Call call) throws Exception;
    }
}
