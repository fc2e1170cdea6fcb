/*
 * Answers GET on /aas/oauth2/ac with the sign-in form and a matching POST with a 302 to
 * redirect_uri, carrying a random code and the state.
 */
package outside;

import com.google.gson.JsonObject;

import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A stand-in of the government portal's sign-in page (ESIA), whose address the backend's loginurlesia answers:
 * {@code https://esia.gosuslugi.ru/aas/oauth2/ac?redirect_uri=…&state=…}. The page's form takes the login and password of an
 * account of the data's "esiaAccounts" and sends the browser back to the redirect_uri (the app's …/auth/tokenesia/… address)
 * with a fresh code and the state, as the real one does; a wrong password shows the form again.
 */
class Esia implements Outside.Host {
    private final Outside outside;

    Esia(Outside outside) {
        this.outside = outside;
    }

    @Override
    public MockResponse answer(RecordedRequest request, HttpUrl url) {
        if (!url.encodedPath().equals("/aas/oauth2/ac")) return null;
        if (request.getMethod().equals("GET"))
            return page(url.queryParameter("redirect_uri"), url.queryParameter("state"), null);
        if (!request.getMethod().equals("POST")) return null;
        HttpUrl form = HttpUrl.get("https://form/?" + request.getBody().clone().readUtf8());
        String redirect = form.queryParameter("redirect_uri"), state = form.queryParameter("state");
        JsonObject account = outside.find("esiaAccounts", "login", form.queryParameter("login"));
        if (account == null || !account.get("password").getAsString().equals(form.queryParameter("password")))
            return page(redirect, state, "Неверный логин или пароль");
        HttpUrl back = HttpUrl.parse(redirect == null ? "" : redirect);
        if (back == null) return Outside.text(400, "redirect_uri is missing");
        String code = UUID.randomUUID().toString();
        Outside.log("ESIA: code " + code + " for oid " + account.get("oid").getAsString());
        HttpUrl.Builder target = back.newBuilder().addQueryParameter("code", code);
        if (state != null) target.addQueryParameter("state", state);
        return new MockResponse().setResponseCode(302).setHeader("Location", target.build().toString());
    }

    private MockResponse page(String redirect, String state, String error) {
        if (redirect == null) return Outside.text(400, "redirect_uri is missing");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Госуслуги: вход</title></head><body>"
                + "<h1>Вход</h1>" + (error == null ? "" : "<p class=\"error\">" + escape(error) + "</p>")
                + "<form method=\"post\" action=\"/aas/oauth2/ac\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + escape(redirect) + "\">"
                + (state == null ? "" : "<input type=\"hidden\" name=\"state\" value=\"" + escape(state) + "\">")
                + "<label>Телефон <input type=\"text\" name=\"login\"></label>"
                + "<label>Пароль <input type=\"password\" name=\"password\"></label>"
                + "<button type=\"submit\">Войти</button></form></body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
