package outside;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-ins of the outside servers that the app and its SDKs reach at fixed https addresses, which can't be had here: the
 * bank directory ({@link Nspk}: qr.nspk.ru, sub.nspk.ru), the accident SDK's insurer server ({@link Ais}: mpg.insurer.example),
 * the government portal's API ({@link Epgu}: www.gosuslugi.ru/api) and its sign-in page ({@link Esia}: esia.gosuslugi.ru).
 * They are reached through a proxy on a local port, at which the start points the JVM's http(s).proxyHost/Port: it takes
 * each CONNECT tunnel, ends TLS with a certificate for those hosts signed by a root of its own that the run trusts
 * (javax.net.ssl.trustStore: the JDK's roots and this one), and hands each request to the stand-in of its Host. okhttp's
 * MockWebServer and okhttp-tls's HeldCertificate do the transport. The data is {@code data.json} beside it, loaded at start
 * and then kept in memory; every answer is computed from that data and from the request.
 */
public class Outside {
    static final Gson GSON = new Gson();

    private static Outside running;

    final JsonObject data;
    /** The files sent to the stand-ins, by their key. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Host> hosts;
    private long lastId = 100000;

    private Outside(JsonObject data) {
        this.data = data;
        Epgu epgu = new Epgu(this);
        Nspk nspk = new Nspk(this);
        this.hosts = Map.of("qr.nspk.ru", nspk, "sub.nspk.ru", nspk, "mpg.insurer.example", new Ais(this),
                "www.gosuslugi.ru", epgu, "esia.gosuslugi.ru", new Esia(this));
        server.setProtocolNegotiationEnabled(false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }

            /** Each connection opens with a CONNECT, after which TLS begins. */
            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
    }

    /**
     * Brings the stand-ins up on a free local port, trusts their root and points the JVM's proxy properties at them (calls to
     * 127.0.0.1 stay direct); a second call finds them running.
     */
    public static synchronized Outside start() throws IOException, GeneralSecurityException {
        if (running != null) return running;
        Outside outside = new Outside(load());
        HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).commonName("Outside stand-ins").build();
        HeldCertificate.Builder site = new HeldCertificate.Builder().signedBy(root).commonName("Outside stand-ins");
        for (String host : outside.hosts.keySet()) site.addSubjectAlternativeName(host);
        HandshakeCertificates certificates = new HandshakeCertificates.Builder()
                .heldCertificate(site.build(), root.certificate()).build();
        trust(root);
        outside.server.useHttps(certificates.sslSocketFactory(), true);
        outside.server.start(InetAddress.getByName("127.0.0.1"), 0);
        String port = String.valueOf(outside.server.getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        log("up as the proxy on 127.0.0.1:" + port + " for " + String.join(", ", outside.hosts.keySet()));
        return running = outside;
    }

    public static synchronized void stop() throws IOException {
        if (running == null) return;
        running.server.shutdown();
        running = null;
    }

    /** A trust store of the JDK's roots and the stand-ins' root, made the JVM's default. */
    private static void trust(HeldCertificate root) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(new File(System.getProperty("java.home"), "lib/security/cacerts"))) {
            store.load(in, null);
        }
        store.setCertificateEntry("outside-stand-ins", root.certificate());
        File file = File.createTempFile("outside-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType());
    }

    private static JsonObject load() throws IOException {
        try (InputStream in = Outside.class.getResourceAsStream("data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The list of the data under that key (each top-level key of data.json is a list of records). */
    JsonArray list(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    /** The first record of the list whose field has that value, or null. */
    JsonObject find(String key, String field, Object value) {
        for (JsonElement element : list(key)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull()
                    && record.get(field).getAsString().equals(String.valueOf(value))) return record;
        }
        return null;
    }

    /** A new id for a record sent to the stand-ins. */
    synchronized long nextId() {
        return ++lastId;
    }

    static void log(String line) {
        System.out.println("[outside] " + line);
    }

    private MockResponse answer(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) return new MockResponse();
        String authority = request.getHeader("Host");
        String name = authority == null ? "" : authority.replaceFirst(":\\d+$", "");
        Host host = hosts.get(name);
        HttpUrl url = HttpUrl.get("https://" + name + request.getPath());
        try {
            MockResponse response = host == null ? null : host.answer(request, url);
            return response != null ? response : text(404, "Not found: " + request.getMethod() + " " + url);
        } catch (Exception e) {
            log("error on " + request.getMethod() + " " + url + ": " + e);
            return text(500, "Server error: " + e);
        }
    }

    /** One outside server: answers the requests to its host, and null for paths it does not have. */
    interface Host {
        MockResponse answer(RecordedRequest request, HttpUrl url) throws Exception;
    }

    static MockResponse json(Object body) {
        String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(text);
    }

    static MockResponse text(int code, String text) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/plain; charset=utf-8").setBody(text);
    }

    /** A field of a multipart/form-data body: its value's bytes, and the file's name for a file. */
    static class Field {
        final String fileName;
        final byte[] bytes;

        Field(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    /** The fields of a multipart/form-data body by name; any other body has none. */
    static Map<String, Field> fields(RecordedRequest request) throws IOException {
        Map<String, Field> fields = new LinkedHashMap<>();
        MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
        if (type == null || type.parameter("boundary") == null) return fields;
        try (MultipartReader reader = new MultipartReader(request.getBody().clone(), type.parameter("boundary"))) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(disposition);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(disposition);
                if (name.find()) fields.put(name.group(1), new Field(file.find() ? file.group(1) : null, part.body().readByteArray()));
            }
        }
        return fields;
    }

    /** The request's JSON body; an empty body is an empty object. */
    static JsonObject body(RecordedRequest request) {
        String text = request.getBody().clone().readUtf8().trim();
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }
}
