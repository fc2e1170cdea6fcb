package outside;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A stand-in of the accident SDK's insurer server (AIS, ApiConfig's aisBaseUrl and logBaseUrl: mpg.insurer.example), for the
 * paths the SDK calls. Each call must carry the mobileAppLogin/mobileAppPassword headers of the data's "ais" settings (403
 * otherwise). sdk-version answers the settings' actual versions for the osType; user-registration gives each ESIA subject one
 * user id (kept with the data sent); policy-info-extended answers the data's "policies" by series and number; uploadfile keeps
 * the photo of a registered user and answers its guid; dtp keeps the notice and answers a new notice number; sdk-log
 * keeps the events.
 */
class Ais implements Outside.Host {
    private final Outside outside;

    Ais(Outside outside) {
        this.outside = outside;
    }

    @Override
    public MockResponse answer(RecordedRequest request, HttpUrl url) throws Exception {
        if (!request.getMethod().equals("POST")) return null;
        String path = url.encodedPath();
        JsonObject settings = outside.data.getAsJsonObject("ais");
        if (!settings.get("login").getAsString().equals(request.getHeader("mobileAppLogin"))
                || !settings.get("password").getAsString().equals(request.getHeader("mobileAppPassword")))
            return errors(403, "Неверный логин или пароль мобильного приложения").setResponseCode(403);
        switch (path) {
            case "/mp-rest-1.0/rest/sdk-version": {
                JsonElement versions = settings.getAsJsonObject("actualVersions").get(Outside.body(request).get("osType").getAsString());
                JsonObject answer = new JsonObject();
                answer.add("actualVersion", versions == null ? new JsonArray() : versions);
                return Outside.json(answer);
            }
            case "/mp-rest-1.0/rest/user-registration":
                return Outside.json(Map.of("userId", register(Outside.body(request))));
            case "/mp-rest-1.0/rest/policy-info-extended": {
                JsonObject body = Outside.body(request);
                for (JsonElement element : outside.list("policies")) {
                    JsonObject policy = element.getAsJsonObject();
                    if (policy.get("series").getAsString().equals(body.get("policySeries").getAsString())
                            && policy.get("number").getAsString().equals(body.get("policyNumber").getAsString())) {
                        JsonArray found = new JsonArray();
                        found.add(policy);
                        JsonObject answer = new JsonObject();
                        answer.add("policyInfoExtended", found);
                        return Outside.json(answer);
                    }
                }
                return Outside.json(new JsonObject());
            }
            case "/mp-rest-1.0/rest/uploadfile": {
                Map<String, Outside.Field> fields = Outside.fields(request);
                Outside.Field user = fields.get("userId"), file = fields.get("file");
                if (user == null || outside.find("aisUsers", "userId", user.text()) == null)
                    return errors(1001, "Пользователь не зарегистрирован");
                if (file == null || file.bytes.length == 0) return errors(1002, "Файл не передан");
                String guid = UUID.randomUUID().toString();
                outside.files.put("ais/" + guid, file.bytes);
                JsonObject record = new JsonObject();
                record.addProperty("fileGuid", guid);
                record.addProperty("userId", user.text());
                record.addProperty("name", file.fileName);
                outside.list("aisFiles").add(record);
                return Outside.json(Map.of("fileGuid", guid));
            }
            case "/mp-rest-1.0/rest/dtp": {
                JsonObject notice = Outside.body(request);
                String user = notice.getAsJsonObject("participant1").get("userId").getAsString();
                if (outside.find("aisUsers", "userId", user) == null) return errors(1001, "Пользователь не зарегистрирован");
                long number = outside.nextId();
                notice.addProperty("dtpNumber", number);
                outside.list("aisNotices").add(notice);
                Outside.log("AIS: notice " + number + " from user " + user);
                return Outside.json(Map.of("dtpNumber", number));
            }
            case "/sm-1.0/rest/sdk-log": {
                JsonObject log = Outside.body(request);
                outside.list("aisLogs").add(log);
                JsonObject answer = new JsonObject();
                answer.addProperty("statusCode", 200);
                JsonObject recorded = new JsonObject();
                recorded.add(log.get("guid").getAsString(), log.get("events"));
                answer.add("recorded", recorded);
                return Outside.json(answer);
            }
            default:
                return null;
        }
    }

    /** The user id of the request's ESIA subject, registered at its first call; the data sent is kept with it. */
    private String register(JsonObject request) {
        String subject = request.get("esiaSubjId").getAsString();
        JsonObject user = outside.find("aisUsers", "esiaSubjId", subject);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", String.valueOf(outside.nextId()));
            user.addProperty("esiaSubjId", subject);
            outside.list("aisUsers").add(user);
        }
        user.add("esiaUserData", request.get("esiaUserData"));
        return user.get("userId").getAsString();
    }

    private static MockResponse errors(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        return Outside.json(answer);
    }
}
