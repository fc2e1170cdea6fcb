package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** A request to the backend stand-in, with what its parts need to answer it. */
class Call {
    static final Gson GSON = new Gson();

    /** Thrown by {@link #user()} for a session call without a valid token: the backend answers 401. */
    static class Unauthorized extends RuntimeException {
    }

    final Backend backend;
    final RecordedRequest request;
    final String method;
    /** The path without its query, as "api/policy/12/3". */
    final String path;
    final HttpUrl url;
    private final byte[] body;

    Call(Backend backend, RecordedRequest request) {
        this.backend = backend;
        this.request = request;
        this.method = request.getMethod();
        this.url = request.getRequestUrl();
        String encoded = url.encodedPath();
        this.path = encoded.startsWith("/") ? encoded.substring(1) : encoded;
        this.body = request.getBody().readByteArray();
    }

    /** True when the call is this method on this path; a "{}" segment of the pattern takes any value. */
    boolean is(String method, String pattern) {
        if (!this.method.equals(method)) return false;
        String[] want = pattern.split("/"), have = path.split("/");
        if (want.length != have.length) return false;
        for (int i = 0; i < want.length; i++)
            if (!want[i].equals("{}") && !want[i].equals(have[i])) return false;
        return true;
    }

    /** The path's segment at that index, decoded ("api/policy/12" → 2 is "12"). */
    String segment(int index) {
        return url.pathSegments().get(index);
    }

    String query(String name) {
        return url.queryParameter(name);
    }

    String header(String name) {
        return request.getHeader(name);
    }

    byte[] bytes() {
        return body;
    }

    String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body; an empty body is an empty object. */
    JsonElement json() {
        String text = text().trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
    }

    /** The form-encoded body's fields. */
    Map<String, String> form() {
        Map<String, String> fields = new java.util.LinkedHashMap<>();
        HttpUrl parsed = HttpUrl.get("http://form/?" + text());
        for (String name : parsed.queryParameterNames()) fields.put(name, parsed.queryParameter(name));
        return fields;
    }

    /** The bearer token the call carries, or null. */
    String token() {
        String authorization = header("Authorization");
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
    }

    /** The logged-in user of a session call (the data's "users" entry); without a valid token the call gets 401. */
    JsonObject user() {
        String token = token();
        Integer id = token == null ? null : backend.accessTokens.get(token);
        if (id == null) throw new Unauthorized();
        JsonObject user = Data.byId(backend.data, "users", id);
        if (user == null) throw new Unauthorized();
        return user;
    }

    int userId() {
        return user().get("id").getAsInt();
    }

    /** A JSON answer of any object or JSON tree. */
    MockResponse ok(Object body) {
        String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(text);
    }

    /** An error with the backend's STATUS/MESSAGE body, which the app's ResoClient.getError reads. */
    MockResponse error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("STATUS", code);
        body.addProperty("MESSAGE", message);
        return ok(body).setResponseCode(code);
    }

    MockResponse html(String page) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
    }
}
