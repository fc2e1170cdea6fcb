package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * The token and account calls (ResoAuthService, ResoUserService, personal_data, token, tokendelete), ResoPublicService, the
 * pages under /docs/ and /payment/, and DaData's suggestions.
 */
class AccountPart implements Backend.Part {
    private final Backend backend;

    AccountPart(Backend backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(Call call) {
        if (call.is("POST", "auth/token")) return token(call);
        if (call.is("GET", "api/personal_data")) {
            JsonArray profile = new JsonArray();
            profile.add(call.user().get("profile"));
            return call.ok(profile);
        }
        return null;
    }

    /** The password grant checks the user's phone and password; the refresh grant renews a pair it issued. */
    private MockResponse token(Call call) {
        Map<String, String> form = call.form();
        JsonObject user = null;
        if ("password".equals(form.get("grant_type"))) {
            user = Data.find(backend.data, "users", "phone", form.get("username"));
            if (user == null || !user.get("password").getAsString().equals(form.get("password")))
                return call.error(401, "Неверный логин или пароль");
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            Integer id = backend.refreshTokens.remove(String.valueOf(form.get("refresh_token")));
            if (id == null) return call.error(401, "Сессия истекла, войдите снова");
            user = Data.byId(backend.data, "users", id);
        }
        if (user == null) return call.error(400, "Неизвестный вид входа");
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        backend.accessTokens.put(access, user.get("id").getAsInt());
        backend.refreshTokens.put(refresh, user.get("id").getAsInt());
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", access);
        tokens.addProperty("refresh_token", refresh);
        return call.ok(tokens);
    }
}
