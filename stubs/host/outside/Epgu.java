package outside;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * A stand-in of the government portal's API for the europrotocol (ApiConfig's epguBaseUrl: www.gosuslugi.ru/api), for the
 * calls of the accident SDK's EpguDraftRepository, and of the portal's invitation page that the second participant of a
 * one-device notice signs on. Every API call needs a bearer token (401 without one); the token stands for the participant.
 * It keeps, in memory:
 * - invitations ("epguInvitations": code, url, whether one device, the second participant's names), made by invite; each
 *   one-device invitation leads to the order its author posts next, so every code issued for an order stays answerable;
 * - two-device drafts ("epguDrafts"), one per participant under an invitation code, both answered the invitation's one
 *   inviteId (the files either participant uploads go under it); each driver's names and birth date are those of the ESIA
 *   account its token stands for (the token's subject); posted, read back as myDraft/partyDraft,
 *   approved or rejected; the status of the code follows them, and when both have approved an order is sent for registration;
 *   a rejection sends both parts back (the rejecting phone reads my_draft_rejected, the other draft_rejected, both
 *   draft_rejected_again after the code's second one), and each part stays rejected until its participant saves it again;
 * - one-device orders ("epguOrders"): the draft posted without a code, waiting for its author's signature (status 0), then,
 *   once the invitation is sent, for the second participant's (0/a_send_b), who signs (17, with the notice's PDF) or rejects
 *   (0/b_reject, then b_reject_again) on the invitation page; sign/reset takes it back to its author; the order its author posts
 *   again replaces an unsigned one: the invitations lead to it, and it carries the count of rejections; an order sent for
 *   registration (17, of one device or two) is registered (1, with the notice's number) by a status read once each
 *   participant's phone (of one device: its author's) has read it sent;
 * - the files uploaded (by object id and type), which the downloads answer, and the notices' PDFs, made from the order.
 */
class Epgu implements Outside.Host {
    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Outside outside;
    private final SecureRandom random = new SecureRandom();

    Epgu(Outside outside) {
        this.outside = outside;
    }

    @Override
    public synchronized MockResponse answer(RecordedRequest request, HttpUrl url) throws Exception {
        List<String> path = url.pathSegments();
        String method = request.getMethod();
        if (is(path, "europrotocol", "invitation", "*")) return invitationPage(method, path.get(2), request);
        if (path.isEmpty() || !path.get(0).equals("api")) return null;
        path = path.subList(1, path.size());
        String authorization = request.getHeader("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
        if (token.isEmpty()) return error(401, 401, "Требуется авторизация");

        if (method.equals("POST") && is(path, "lk", "v1", "europrotocol", "invite")) return invite(Outside.body(request), token);
        if (method.equals("POST") && is(path, "lk", "v2", "europrotocol", "draft")) return createOrder(Outside.body(request), token);
        if (is(path, "europrotocol", "v1", "draft", "*")) {
            JsonObject invitation = outside.find("epguInvitations", "code", path.get(3));
            if (invitation == null) return error(404, 4, "Приглашение не найдено");
            if (method.equals("POST")) return saveDraft(invitation, Outside.body(request), token);
            if (method.equals("GET")) return readDraft(invitation, token);
        }
        if (method.equals("POST") && is(path, "europrotocol", "v1", "draft", "*", "*")) {
            JsonObject draft = draftOf(path.get(3), token, true);
            if (draft == null || !List.of("approve", "reject").contains(path.get(4))) return error(404, 4, "Черновик не найден");
            return decide(path.get(3), token, path.get(4).equals("approve"));
        }
        if (method.equals("GET") && is(path, "europrotocol", "v1", "status", "*")) return twoDevicesStatus(path.get(3), token);
        if (is(path, "lk", "v1", "orders", "*") || is(path, "lk", "v1", "orders", "*", "*")
                || is(path, "lk", "v1", "orders", "*", "*", "*") || is(path, "lk", "v1", "orders", "*", "*", "*", "*"))
            return order(method, path, token);
        if (method.equals("POST") && is(path, "storage", "v1", "files", "upload")) return upload(request);
        if (method.equals("POST") && is(path, "storage", "v2", "files", "*", "*", "download")) {
            HttpUrl form = HttpUrl.get("https://form/?" + request.getBody().clone().readUtf8());
            if ("dtp_report".equals(form.queryParameter("mnemonic"))) {
                JsonObject order = outside.find("epguOrders", "orderId", path.get(3));
                return order == null || order.get("statusId").getAsInt() == 0 ? error(404, 4, "Файл не найден") : pdf(order);
            }
            byte[] file = outside.files.get("epgu/" + path.get(3) + "/" + path.get(4));
            return file == null ? error(404, 4, "Файл не найден")
                    : new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(file));
        }
        return null;
    }

    /** A new invitation: its code, and the address of its page. */
    private MockResponse invite(JsonObject request, String token) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 8; i++) code.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
        JsonObject invitation = request.deepCopy();
        invitation.addProperty("code", code.toString());
        invitation.addProperty("owner", token);
        invitation.addProperty("url", "https://www.gosuslugi.ru/europrotocol/invitation/" + code);
        outside.list("epguInvitations").add(invitation);
        Outside.log("EPGU: invitation " + code + (request.get("oneDevice").getAsBoolean() ? " (one device)" : " (two devices)"));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code.toString());
        answer.add("url", invitation.get("url"));
        return Outside.json(answer);
    }

    /** A one-device notice, posted without an invitation code in its address: a new order waiting for its author. */
    private MockResponse createOrder(JsonObject draft, String token) {
        JsonObject order = new JsonObject();
        long id = outside.nextId();
        order.addProperty("orderId", id);
        order.addProperty("owner", token);
        order.add("invitationCode", draft.get("invitationCode"));
        order.add("draft", draft);
        order.addProperty("statusId", 0);
        int rejections = 0;
        // the one-device invitations its author was issued for it ("Открыть"/"Отправить" each make one) all lead to it, and
        // so do those of an order it sends again (after a rejection or an edit), whose count of rejections it carries on
        for (JsonElement element : outside.list("epguInvitations")) {
            JsonObject invitation = element.getAsJsonObject(), before = outside.find("epguOrders", "orderId", string(invitation, "orderId"));
            if (token.equals(string(invitation, "owner")) && invitation.get("oneDevice").getAsBoolean()
                    && (before == null || before.get("statusId").getAsInt() == 0)) {
                if (before != null) rejections = Math.max(rejections, before.get("rejections").getAsInt());
                invitation.addProperty("orderId", id);
            }
        }
        order.addProperty("rejections", rejections);
        outside.list("epguOrders").add(order);
        Outside.log("EPGU: order " + id);
        return Outside.json(Map.of("orderId", id));
    }

    /**
     * A participant's draft under a two-device invitation: saved (again), with its driver as the token's ESIA account, which
     * clears its own decision and the other's approval (a part the other rejected stays so until saved again); both drafts
     * of the invitation are one notice, under one inviteId.
     */
    private MockResponse saveDraft(JsonObject invitation, JsonObject content, String token) {
        String code = invitation.get("code").getAsString();
        JsonObject draft = draftOf(code, token, true);
        if (draft == null) {
            if (drafts(code).size() == 2) return error(409, 409, "Оба участника уже сохранили черновики");
            draft = new JsonObject();
            draft.addProperty("code", code);
            draft.addProperty("owner", token);
            outside.list("epguDrafts").add(draft);
        }
        if (!invitation.has("inviteId")) invitation.addProperty("inviteId", outside.nextId());
        JsonObject account = account(token), ts = content.getAsJsonObject("ts");
        if (account != null) {
            JsonObject driver = ts.get("driver") instanceof JsonObject ? ts.getAsJsonObject("driver") : new JsonObject();
            driver.add("lastname", account.get("lastName"));
            driver.add("firstname", account.get("firstName"));
            driver.add("middlename", account.get("middleName"));
            driver.add("birthDate", account.get("birthDate"));
            ts.add("driver", driver);
        }
        draft.add("content", content);
        draft.remove("decision");
        JsonObject party = draftOf(code, token, false);
        if (party != null && "approved".equals(string(party, "decision"))) party.remove("decision");
        return Outside.json(Map.of("inviteId", invitation.get("inviteId").getAsLong()));
    }

    /** The ESIA account a token stands for: the subject (urn:esia:sbj_id) of the JWT that ESIA's tokens are; null for none. */
    private JsonObject account(String token) {
        String[] parts = token.split("\\.");
        if (parts.length < 2) return null;
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return outside.find("esiaAccounts", "oid", claims.get("urn:esia:sbj_id"));
    }

    private MockResponse readDraft(JsonObject invitation, String token) {
        String code = invitation.get("code").getAsString();
        JsonObject answer = new JsonObject();
        JsonObject order = null;
        for (JsonElement element : outside.list("epguOrders")) {
            JsonObject each = element.getAsJsonObject();
            if (code.equals(string(each, "invitationCode")) && token.equals(string(each, "owner"))) order = each;
        }
        if (order != null) {
            JsonObject draft = order.getAsJsonObject("draft"), oneDevice = new JsonObject();
            oneDevice.add("notice", draft.get("noticeDTP"));
            oneDevice.add("tsA", draft.get("tsA"));
            oneDevice.add("tsB", draft.get("tsB"));
            oneDevice.addProperty("invitationCode", code);
            answer.add("oneDeviceDraft", oneDevice);
            return Outside.json(answer);
        }
        JsonObject mine = draftOf(code, token, true), party = draftOf(code, token, false);
        if (mine == null && party == null) return error(404, 4, "Черновик не найден");
        if (mine != null) answer.add("myDraft", participantDraft(mine));
        if (party != null) answer.add("partyDraft", participantDraft(party));
        return Outside.json(answer);
    }

    private static JsonObject participantDraft(JsonObject draft) {
        JsonObject content = draft.getAsJsonObject("content"), answer = new JsonObject();
        answer.add("notice", content.get("noticeDTP"));
        answer.add("ts", content.get("ts"));
        return answer;
    }

    /**
     * A participant approves the drafts of the code, or rejects them, which sends both back and is counted on the code;
     * once both have approved, an order is sent.
     */
    private MockResponse decide(String code, String token, boolean approve) {
        JsonObject mine = draftOf(code, token, true), party = draftOf(code, token, false);
        if (approve && party == null) return error(409, 409, "Черновик второго участника не найден");
        mine.addProperty("decision", approve ? "approved" : "my_draft_rejected");
        if (!approve) {
            JsonObject invitation = outside.find("epguInvitations", "code", code);
            invitation.addProperty("rejections", (invitation.has("rejections") ? invitation.get("rejections").getAsInt() : 0) + 1);
            if (party != null) party.addProperty("decision", "draft_rejected");
        }
        if (approve && "approved".equals(string(party, "decision"))) {
            JsonObject order = new JsonObject();
            long id = outside.nextId();
            order.addProperty("orderId", id);
            order.addProperty("invitationCode", code);
            // the order is the draft of its author (whose part holds the notice); the other's is its party draft
            JsonObject author = mine.getAsJsonObject("content").has("noticeDTP") ? mine : party;
            JsonObject draft = author.getAsJsonObject("content").deepCopy();
            draft.add("partyDraft", (author == mine ? party : mine).get("content"));
            order.add("draft", draft);
            order.addProperty("statusId", 17);
            outside.list("epguOrders").add(order);
            mine.addProperty("orderId", id);
            party.addProperty("orderId", id);
            Outside.log("EPGU: drafts of " + code + " approved by both, order " + id + " sent for registration");
        }
        return Outside.json(new JsonObject());
    }

    private MockResponse twoDevicesStatus(String code, String token) {
        JsonObject answer = new JsonObject();
        JsonObject mine = draftOf(code, token, true), party = draftOf(code, token, false);
        String status, text = null;
        if (outside.find("epguInvitations", "code", code) == null) status = "invite_not_found";
        else if (mine == null && party == null) status = "drafts_not_found";
        else if (mine == null) status = "my_draft_not_found";
        else if (party == null) status = "party_draft_not_found";
        else if (mine.has("orderId")) {
            JsonObject order = outside.find("epguOrders", "orderId", mine.get("orderId").getAsString());
            status = "order_" + registered(order, token);
            text = string(order, "comment");
            answer.add("orderId", mine.get("orderId"));
        } else if (rejected(mine))
            status = outside.find("epguInvitations", "code", code).get("rejections").getAsInt() > 1 ? "draft_rejected_again" : string(mine, "decision");
        else if (rejected(party)) status = "party_draft_rejected";
        else if ("approved".equals(string(mine, "decision"))) status = "draft_approved";
        else status = "draft_saved";
        answer.addProperty("code", "ep.status_" + status);
        answer.addProperty("status", text != null ? text : status);
        return Outside.json(answer);
    }

    /** The calls on a one-device order of its author: its status, sign/reset, sending the invitation, its PDF. */
    private MockResponse order(String method, List<String> path, String token) {
        String id = path.get(3);
        if (method.equals("POST") && path.size() == 5 && path.get(4).equals("download")) {
            for (JsonElement element : outside.list("epguOrders")) {
                JsonObject order = element.getAsJsonObject();
                if (id.equals(string(order, "pdfId")) && token.equals(string(order, "owner"))) return pdf(order);
            }
            return error(404, 4, "Файл не найден");
        }
        JsonObject order = outside.find("epguOrders", "orderId", id);
        if (order == null || !token.equals(string(order, "owner"))) return error(404, 4, "Заявление не найдено");
        if (method.equals("GET") && path.size() == 4) {
            registered(order, token);
            JsonObject history = new JsonObject(), answer = new JsonObject();
            history.add("statusId", order.get("statusId"));
            history.add("stateOrgStatusCode", order.get("stateOrgStatusCode"));
            history.add("comment", order.get("comment"));
            answer.addProperty("code", "ok");
            answer.add("currentStatusHistory", history);
            JsonArray files = new JsonArray();
            if (order.has("pdfId")) {
                JsonObject file = new JsonObject();
                file.add("id", order.get("pdfId"));
                file.addProperty("mimeType", "application/pdf");
                files.add(file);
            }
            answer.add("orderAttachmentFiles", files);
            return Outside.json(answer);
        }
        if (method.equals("POST") && is(path.subList(4, path.size()), "sign", "reset")) {
            order.addProperty("statusId", 0);
            order.remove("stateOrgStatusCode");
            return Outside.json(new JsonObject());
        }
        if (method.equals("POST") && is(path.subList(4, path.size()), "invitations", "inviteToEuroprotocol", "send")) {
            if (order.get("statusId").getAsInt() != 0) return error(409, 409, "Заявление уже подписано");
            order.addProperty("stateOrgStatusCode", "a_send_b");
            return Outside.json(new JsonObject());
        }
        return null;
    }

    /**
     * The order's status after the agency's turn, read by the token's phone: one sent for registration (17) is registered (1)
     * once each participant's phone (of one device: its author's) has read it sent.
     */
    private int registered(JsonObject order, String token) {
        JsonArray seen = order.has("seenSent") ? order.getAsJsonArray("seenSent") : new JsonArray();
        int phones = order.has("owner") ? 1 : drafts(string(order, "invitationCode")).size();
        if (order.get("statusId").getAsInt() == 17 && seen.size() >= phones) {
            order.addProperty("statusId", 1);
            order.addProperty("comment", "Извещение № " + order.get("orderId").getAsString() + " зарегистрировано");
            Outside.log("EPGU: order " + order.get("orderId") + " registered");
        } else if (order.get("statusId").getAsInt() == 17 && !seen.contains(new JsonPrimitive(token))) {
            seen.add(token);
            order.add("seenSent", seen);
        }
        return order.get("statusId").getAsInt();
    }

    /** The page of an invitation: the second participant of a one-device notice signs it or rejects it there. */
    private MockResponse invitationPage(String method, String code, RecordedRequest request) {
        JsonObject invitation = outside.find("epguInvitations", "code", code);
        JsonObject order = invitation == null ? null : outside.find("epguOrders", "orderId", string(invitation, "orderId"));
        if (order == null) return Outside.text(404, "Приглашение не найдено");
        boolean waiting = order.get("statusId").getAsInt() == 0 && "a_send_b".equals(string(order, "stateOrgStatusCode"));
        if (method.equals("POST") && waiting) {
            String action = HttpUrl.get("https://form/?" + request.getBody().clone().readUtf8()).queryParameter("action");
            if ("sign".equals(action)) {
                order.addProperty("statusId", 17);
                order.remove("stateOrgStatusCode");
                order.addProperty("pdfId", String.valueOf(outside.nextId()));
                Outside.log("EPGU: order " + order.get("orderId") + " signed by both, sent for registration");
            } else if ("reject".equals(action)) {
                order.addProperty("rejections", order.get("rejections").getAsInt() + 1);
                order.addProperty("stateOrgStatusCode", order.get("rejections").getAsInt() > 1 ? "b_reject_again" : "b_reject");
            }
            waiting = false;
        }
        JsonObject notice = order.getAsJsonObject("draft").getAsJsonObject("noticeDTP");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Извещение о ДТП</title></head><body>"
                + "<h1>Извещение о ДТП № " + order.get("orderId") + "</h1>"
                + (notice == null ? "" : "<p>" + string(notice, "place") + ", " + string(notice, "accidentDate") + "</p>")
                + (waiting ? "<form method=\"post\"><button name=\"action\" value=\"sign\">Подписать</button>"
                + "<button name=\"action\" value=\"reject\">Отказаться</button></form>"
                : "<p>Статус: " + order.get("statusId") + " " + string(order, "stateOrgStatusCode") + "</p>")
                + "</body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
    }

    /** One chunk of a file: kept by the object's id and type. */
    private MockResponse upload(RecordedRequest request) throws Exception {
        Map<String, Outside.Field> fields = Outside.fields(request);
        Outside.Field file = fields.get("file"), id = fields.get("objectId"), type = fields.get("objectType");
        if (file == null || id == null || type == null) return error(400, 400, "Файл не передан");
        String key = "epgu/" + id.text() + "/" + type.text();
        byte[] before = fields.containsKey("chunk") && !fields.get("chunk").text().equals("0") ? outside.files.get(key) : null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (before != null) bytes.write(before);
        bytes.write(file.bytes);
        outside.files.put(key, bytes.toByteArray());
        return Outside.json(new JsonObject());
    }

    /** The notice of an order sent for registration, as a one-page PDF. */
    private static MockResponse pdf(JsonObject order) {
        JsonObject notice = order.getAsJsonObject("draft").getAsJsonObject("noticeDTP");
        String text = "BT /F1 14 Tf 50 780 Td (Europrotocol notice " + order.get("orderId") + ") Tj 0 -24 Td (Accident date: "
                + (notice == null ? "" : string(notice, "accidentDate")) + ") Tj 0 -24 Td (Sent for registration) Tj ET";
        List<String> objects = new ArrayList<>(List.of("<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"));
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new MockResponse().setHeader("Content-Type", "application/pdf")
                .setBody(new Buffer().write(pdf.toString().getBytes(StandardCharsets.ISO_8859_1)));
    }

    private static boolean rejected(JsonObject draft) {
        return String.valueOf(string(draft, "decision")).endsWith("rejected");
    }

    /** The drafts under a code. */
    private List<JsonObject> drafts(String code) {
        List<JsonObject> drafts = new ArrayList<>();
        for (JsonElement element : outside.list("epguDrafts"))
            if (code.equals(string(element.getAsJsonObject(), "code"))) drafts.add(element.getAsJsonObject());
        return drafts;
    }

    /** The draft of the token's participant under the code (mine), or the other participant's. */
    private JsonObject draftOf(String code, String token, boolean mine) {
        for (JsonObject draft : drafts(code))
            if (token.equals(string(draft, "owner")) == mine) return draft;
        return null;
    }

    private static String string(JsonObject record, String field) {
        return record == null || !record.has(field) || record.get(field).isJsonNull() ? null : record.get(field).getAsString();
    }

    /** True when the path has those segments; "*" takes any one. */
    private static boolean is(List<String> path, String... segments) {
        if (path.size() != segments.length) return false;
        for (int i = 0; i < segments.length; i++)
            if (!segments[i].equals("*") && !segments[i].equals(path.get(i))) return false;
        return true;
    }

    private static MockResponse error(int status, int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return Outside.json(answer).setResponseCode(status);
    }
}
