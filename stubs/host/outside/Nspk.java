/*
 * Builds each host's directory afresh on every request from the banks whose links include that
 * host's kind. It hashes the directory with SHA-256 for both the ETag and the version. Each logo
 * is drawn as a one-colour 64×64 PNG, so no real bank logo is ever served.
 */
package outside;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.imageio.ImageIO;

import okio.Buffer;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A stand-in of the SBP bank directory, which the payment module fetches from qr.nspk.ru and sub.nspk.ru: the document
 * {@code /proxyapp/c2bmembers.json} of each host ({"version", "dictionary": [{schema, package_name, bankName, logoURL}]}) lists
 * the banks of the data's "banks" that take that kind of link ("qr", "sub"); its ETag is a digest of the document, and a
 * request whose If-None-Match matches it gets 304. The logos' addresses ({@code /proxyapp/logo/<schema>.png}) answer a
 * plain square in the bank's colour.
 */
class Nspk implements Outside.Host {
    private final Outside outside;

    Nspk(Outside outside) {
        this.outside = outside;
    }

    @Override
    public MockResponse answer(RecordedRequest request, HttpUrl url) throws Exception {
        if (!request.getMethod().equals("GET")) return null;
        String kind = url.host().startsWith("qr.") ? "qr" : "sub";
        if (url.encodedPath().equals("/proxyapp/c2bmembers.json")) return directory(request, kind);
        if (url.encodedPath().startsWith("/proxyapp/logo/") && url.encodedPath().endsWith(".png")) {
            String schema = url.pathSegments().get(2).replaceFirst("\\.png$", "");
            JsonObject bank = outside.find("banks", "schema", schema);
            return bank == null ? null : logo(bank.get("color").getAsString());
        }
        return null;
    }

    private MockResponse directory(RecordedRequest request, String kind) throws NoSuchAlgorithmException {
        JsonArray dictionary = new JsonArray();
        for (JsonElement element : outside.list("banks")) {
            JsonObject bank = element.getAsJsonObject();
            if (!bank.getAsJsonArray("links").contains(new JsonPrimitive(kind))) continue;
            JsonObject entry = new JsonObject();
            for (String field : new String[]{"schema", "package_name", "bankName", "logoURL"}) entry.add(field, bank.get(field));
            dictionary.add(entry);
        }
        String content = dictionary.toString();
        String digest = hex(MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8)));
        String etag = "\"" + digest.substring(0, 16) + "\"";
        if (etag.equals(request.getHeader("If-None-Match"))) return new MockResponse().setResponseCode(304).setHeader("ETag", etag);
        JsonObject document = new JsonObject();
        document.addProperty("version", digest.substring(0, 8));
        document.add("dictionary", dictionary);
        return Outside.json(document).setHeader("ETag", etag);
    }

    private static MockResponse logo(String color) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format("%02x", b));
        return text.toString();
    }
}
