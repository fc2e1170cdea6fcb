/*
 * Serves the app's account, reference-list and travel-insurance calls as a mock web server,
 * reading and changing the shared backend data and token maps. answer tries the token endpoint,
 * DaData suggestions and /docs/ pages first, then the account routes under api/, then the public
 * ones when account gives null; any other call gives null. Sign-up, password restore, phone change
 * and code-guarded login keep their pending SMS codes in this part's maps, so each flow's calls
 * only work after its first step. A travel purchase goes tourboxes, toursavepolicy,
 * tourissuepolicy, each step taking the id that the one before it returned.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

/**
 * The token and account calls (ResoAuthService, ResoUserService, personal_data, token, tokendelete, savedevinfo),
 * ResoPublicService but its payment routes (PolicyPart's), the pages under /docs/, and DaData's suggestions.
 */
class AccountPart implements Backend.Part {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The partner id of the travel policies bought without a login (TravelInsuranceData.idPartnerTravel). */
    private static final long PUBLIC_PARTNER = 260624;

    private final Backend backend;
    /** SMS codes of the login's second factor, by phone. */
    private final Map<String, String> loginCodes = new ConcurrentHashMap<>();
    /** Sign-up and password-restore steps, by the TOKEN the app sends back. */
    private final Map<String, Step> steps = new ConcurrentHashMap<>();
    /** Phone changes begun, by user id. */
    private final Map<Integer, Step> phoneChanges = new ConcurrentHashMap<>();

    /** A step waiting for its SMS code: of which flow, whose, the phone it goes to, the code, whether it was confirmed. */
    private static final class Step {
        final String flow;
        final int user;
        final String phone;
        String code;
        boolean confirmed;

        Step(String flow, int user, String phone) {
            this.flow = flow;
            this.user = user;
            this.phone = phone;
        }
    }

    AccountPart(Backend backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(Call call) {
        if (call.is("POST", "auth/token")) return token(call);
        if (call.path.startsWith("dadata/")) return dadata(call);
        if (call.is("GET", "docs/{}")) return page(call, call.segment(1));
        if (!call.path.startsWith("api/")) return null;
        MockResponse response = account(call);
        return response != null ? response : publicCall(call);
    }

    // region token and account

    /**
     * The password grant checks the user's phone and password; a user whose record asks for a code gets a 401 with
     * NEEDCODE first (the code goes out by SMS) and then the grant with that code. The refresh grant renews a pair it issued.
     */
    private MockResponse token(Call call) {
        Map<String, String> form = call.form();
        JsonObject user = null;
        if ("password".equals(form.get("grant_type"))) {
            user = Data.find(backend.data, "users", "phone", form.get("username"));
            if (user == null || !passwordIs(user, form.get("password")))
                return call.error(401, "Неверный логин или пароль");
            if (flag(user, "needCode")) {
                String phone = text(user, "phone");
                if (form.get("code") == null) {
                    loginCodes.put(phone, sms(phone, "вход в приложение"));
                    JsonObject ask = new JsonObject();
                    ask.addProperty("STATUS", 401);
                    ask.addProperty("NEEDCODE", true);
                    ask.addProperty("SMSPHONE", masked(phone));
                    ask.addProperty("CODENAME", "SMS");
                    ask.addProperty("MESSAGE", "Введите код из SMS, отправленного на номер " + masked(phone));
                    return call.ok(ask).setResponseCode(401);
                }
                if (!form.get("code").equals(loginCodes.get(phone))) {
                    JsonObject wrong = new JsonObject();
                    wrong.addProperty("STATUS", 401);
                    wrong.addProperty("CODE", 109);
                    wrong.addProperty("MESSAGE", "Неверный код подтверждения");
                    return call.ok(wrong).setResponseCode(401);
                }
                loginCodes.remove(phone);
            }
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

    /** personal_data, the push token, the device's data, and ResoUserService (sign-up, restore, changes); null for others. */
    private MockResponse account(Call call) {
        if (call.is("GET", "api/personal_data")) {
            JsonArray profile = new JsonArray();
            profile.add(call.user().get("profile"));
            return call.ok(profile);
        }
        if (call.is("POST", "api/token")) {
            JsonObject user = call.user();
            String token = text(body(call), "TOKEN");
            if (token == null) return call.error(400, "Нет токена");
            // a device's token goes to the user last logged in on it
            JsonObject record = Data.find(backend.data, "pushTokens", "TOKEN", token);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("id", backend.nextId());
                record.addProperty("TOKEN", token);
                Data.list(backend.data, "pushTokens").add(record);
            }
            record.add("user", user.get("id"));
            Backend.log("push token of user " + user.get("id") + " stored: " + token);
            return call.ok(new JsonArray());
        }
        if (call.is("POST", "api/tokendelete")) {
            int user = call.userId();
            String token = text(body(call), "TOKEN");
            JsonObject record = Data.find(backend.data, "pushTokens", "TOKEN", token);
            if (record != null && record.get("user").getAsInt() == user) {
                Data.list(backend.data, "pushTokens").remove(record);
                Backend.log("push token of user " + user + " removed: " + token);
            }
            return call.ok(new JsonArray());
        }
        if (call.is("POST", "api/savedevinfo")) {
            JsonObject user = call.user();
            JsonObject device = body(call);
            Data.list(backend.data, "devices").remove(Data.find(backend.data, "devices", "SDEVID", text(device, "SDEVID")));
            device.addProperty("id", backend.nextId());
            device.add("user", user.get("id"));
            Data.list(backend.data, "devices").add(device);
            return call.ok(new JsonArray());
        }
        if (call.is("POST", "api/registration")) return signup(call);
        if (call.is("POST", "api/restore")) return restore(call);
        if (call.is("POST", "api/registration/update_code") || call.is("POST", "api/restore/update_code")) {
            Step step = step(call, body(call), false);
            if (step == null) return call.error(400, "Сеанс подтверждения истёк, начните заново");
            step.code = sms(step.phone, "повторный код");
            return tokenOf(call, step);
        }
        if (call.is("POST", "api/registration/check_code") || call.is("POST", "api/restore/check_code")) {
            JsonObject request = body(call);
            Step step = step(call, request, false);
            if (step == null) return call.error(400, "Сеанс подтверждения истёк, начните заново");
            if (!step.code.equals(text(request, "CODE"))) return call.error(400, "Неверный код из SMS");
            steps.remove(text(request, "TOKEN"));
            step.confirmed = true;
            return tokenOf(call, step);
        }
        if (call.is("POST", "api/registration/finish") || call.is("POST", "api/restore/finish")) {
            JsonObject request = body(call);
            Step step = step(call, request, true);
            if (step == null) return call.error(400, "Телефон не подтверждён кодом из SMS");
            String password = text(request, "PASSWORD");
            if (password == null || password.length() < 8) return call.error(400, "Пароль должен быть не короче 8 символов");
            steps.remove(text(request, "TOKEN"));
            JsonObject user = Data.byId(backend.data, "users", step.user);
            user.addProperty("password", password);
            Backend.log("password of user " + step.user + " (" + text(user, "phone") + ") set");
            return new MockResponse();
        }
        if (call.is("PUT", "api/change/password")) {
            JsonObject user = call.user();
            JsonObject request = body(call);
            if (!passwordIs(user, text(request, "OLDPASSWORD"))) return call.error(400, "Текущий пароль указан неверно");
            String password = text(request, "NEWPASSWORD");
            if (password == null || password.length() < 8) return call.error(400, "Пароль должен быть не короче 8 символов");
            user.addProperty("password", password);
            return new MockResponse();
        }
        if (call.is("PUT", "api/change/email")) {
            JsonObject user = call.user();
            String email = text(body(call), "EMAIL");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return call.error(400, "Неверный адрес e-mail");
            user.addProperty("email", email);
            user.getAsJsonObject("profile").addProperty("SEMAIL", email);
            return new MockResponse();
        }
        if (call.is("PUT", "api/change/phone")) {
            int user = call.userId();
            String phone = text(body(call), "PHONE");
            if (phone == null || !phone.matches("7\\d{10}")) return call.error(400, "Неверный номер телефона");
            JsonObject owner = Data.find(backend.data, "users", "phone", phone);
            if (owner != null && owner.get("id").getAsInt() != user) return call.error(400, "Этот номер уже зарегистрирован");
            Step step = new Step("change", user, phone);
            step.code = sms(phone, "смена телефона");
            phoneChanges.put(user, step);
            return new MockResponse();
        }
        if (call.is("GET", "api/change/phone/update_code")) {
            Step step = phoneChanges.get(call.userId());
            if (step == null) return call.error(400, "Смена телефона не начата");
            step.code = sms(step.phone, "смена телефона, повторный код");
            JsonObject token = new JsonObject();
            token.addProperty("TOKEN", UUID.randomUUID().toString());
            return call.ok(token);
        }
        if (call.is("PUT", "api/change/phone/finish")) {
            JsonObject user = call.user();
            Step step = phoneChanges.get(user.get("id").getAsInt());
            if (step == null) return call.error(400, "Смена телефона не начата");
            if (!step.code.equals(text(body(call), "CODE"))) return call.error(400, "Неверный код из SMS");
            phoneChanges.remove(step.user);
            user.addProperty("phone", step.phone);
            user.getAsJsonObject("profile").addProperty("SPHONE", step.phone);
            return new MockResponse();
        }
        return null;
    }

    /** The first step of a sign-up: the user is stored (without a password until the last step) and an SMS code sent. */
    private MockResponse signup(Call call) {
        JsonObject request = body(call);
        String phone = text(request, "PHONE"), email = text(request, "EMAIL");
        if (phone == null || !phone.matches("7\\d{10}")) return call.error(400, "Неверный номер телефона");
        if (text(request, "SECONDNAME") == null || text(request, "FIRSTNAME") == null)
            return call.error(400, "Укажите фамилию и имя");
        JsonObject user = Data.find(backend.data, "users", "phone", phone);
        if (user != null && text(user, "password") != null)
            return call.error(400, "Пользователь с этим номером уже зарегистрирован. Войдите или восстановите пароль");
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", backend.nextId());
            Data.list(backend.data, "users").add(user);
        }
        String name = text(request, "SECONDNAME") + " " + text(request, "FIRSTNAME")
                + (text(request, "THIRDNAME") == null ? "" : " " + text(request, "THIRDNAME"));
        user.addProperty("phone", phone);
        user.addProperty("email", email);
        user.addProperty("policyNumber", text(request, "POLICY"));
        JsonObject profile = new JsonObject();
        profile.add("ID", user.get("id"));
        profile.addProperty("SFIO", name);
        profile.addProperty("SPHONE", phone);
        profile.addProperty("SEMAIL", email);
        profile.addProperty("BORN_DATE", text(request, "BIRTHDATE"));
        user.add("profile", profile);
        Backend.log("sign-up of user " + user.get("id") + ": " + name + ", " + phone);
        Step step = new Step("registration", user.get("id").getAsInt(), phone);
        step.code = sms(phone, "регистрация");
        return tokenOf(call, step);
    }

    /**
     * The first step of a password restore. The app's form asks for the surname, the name and the phone, and sends them in
     * the EMAIL, PHONE and POLICY fields of its request (PasswordRecoveryFragment → DataController): the user is the one of
     * that phone, with that surname and name.
     */
    private MockResponse restore(Call call) {
        JsonObject request = body(call);
        JsonObject user = Data.find(backend.data, "users", "phone", text(request, "POLICY"));
        if (user == null || text(user, "password") == null) return call.error(400, "Пользователь с этим номером телефона не найден");
        String[] name = String.valueOf(text(user.getAsJsonObject("profile"), "SFIO")).split("\\s+");
        if (name.length < 2 || !name[0].equalsIgnoreCase(String.valueOf(text(request, "EMAIL")).trim())
                || !name[1].equalsIgnoreCase(String.valueOf(text(request, "PHONE")).trim()))
            return call.error(400, "Фамилия и имя не совпадают с данными владельца номера");
        Step step = new Step("restore", user.get("id").getAsInt(), text(user, "phone"));
        step.code = sms(step.phone, "восстановление пароля");
        return tokenOf(call, step);
    }

    /**
     * The step of the request's TOKEN, if it belongs to this call's flow (registration or restore) and is at the stage asked
     * (confirmed by its code or not); the resend takes it from under its old TOKEN.
     */
    private Step step(Call call, JsonObject request, boolean confirmed) {
        String token = String.valueOf(text(request, "TOKEN"));
        Step step = steps.get(token);
        if (step == null || step.confirmed != confirmed || !step.flow.equals(call.segment(1))) return null;
        if (call.segment(call.url.pathSize() - 1).equals("update_code")) steps.remove(token);
        return step;
    }

    /** Keeps the step under a new TOKEN and answers it. */
    private MockResponse tokenOf(Call call, Step step) {
        String token = UUID.randomUUID().toString();
        steps.put(token, step);
        JsonObject answer = new JsonObject();
        answer.addProperty("TOKEN", token);
        return call.ok(answer);
    }

    /** A new random code, sent to the phone: written to the log, which plays the phone's SMS. */
    private static String sms(String phone, String what) {
        String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        Backend.log("SMS to +" + phone + ": code " + code + " (" + what + ")");
        return code;
    }

    private static String masked(String phone) {
        return phone.length() < 4 ? phone : "+" + phone.charAt(0) + " *** ***-**-" + phone.substring(phone.length() - 2);
    }

    private static boolean passwordIs(JsonObject user, String password) {
        return text(user, "password") != null && text(user, "password").equals(password);
    }

    // endregion

    // region ResoPublicService

    /** ResoPublicService, less its payment routes (accruals2, paytypes, paysb…, sberpaysuccess), which are PolicyPart's. */
    private MockResponse publicCall(Call call) {
        if (call.is("GET", "api/callphone")) return call.ok(phones(null));
        if (call.is("GET", "api/callphoneregion/{}")) return call.ok(phones(call.segment(2)));
        if (call.is("GET", "api/callbacktype")) return call.ok(Data.list(backend.data, "callbackTypes"));
        if (call.is("GET", "api/callbacktypedms")) return call.ok(Data.list(backend.data, "callbackTypesDms"));
        if (call.is("POST", "api/callback2")) return callback(call);
        if (call.is("GET", "api/agencies")) return call.ok(Data.list(backend.data, "offices"));
        if (call.is("GET", "api/agencies/{}")) return call.ok(Data.where(backend.data, "offices", "region", call.segment(2)));
        if (call.is("GET", "api/banner")) {
            JsonArray banners = new JsonArray();
            for (JsonElement element : Data.list(backend.data, "banners")) {
                JsonObject banner = element.getAsJsonObject().deepCopy();
                // a page of this server: its address as the app reached the server
                if (text(banner, "SSITE") != null && text(banner, "SSITE").startsWith("/"))
                    banner.addProperty("SSITE", call.url.resolve(text(banner, "SSITE")).toString());
                banners.add(banner);
            }
            return call.ok(banners);
        }
        if (call.is("GET", "api/event")) return call.ok(Data.list(backend.data, "events"));
        if (call.is("GET", "api/question")) return call.ok(Data.list(backend.data, "questions"));
        if (call.is("GET", "api/myregion/{}/{}"))
            return call.ok(nearestRegion(Double.parseDouble(call.segment(2)), Double.parseDouble(call.segment(3))));
        if (call.is("GET", "api/subject")) return call.ok(Data.list(backend.data, "regions"));
        if (call.is("GET", "api/underground")) return call.ok(Data.list(backend.data, "metroStations"));
        if (call.is("GET", "api/regdoctypes")) return call.ok(Data.list(backend.data, "regDocTypes"));
        if (call.is("GET", "api/regcountries")) return call.ok(Data.list(backend.data, "regCountries"));
        if (call.is("GET", "api/tourcountries")) return call.ok(Data.list(backend.data, "tourCountries"));
        if (call.is("GET", "api/tourcurrenciesrub")) return call.ok(Data.list(backend.data, "tourCurrencies"));
        if (call.is("GET", "api/tourcountdayyear")) return call.ok(Data.list(backend.data, "tourYearDayCounts"));
        if (call.is("GET", "api/tourcancelsum/{}")) return call.ok(Data.where(backend.data, "tourCancelSums", "currency", call.segment(2)));
        if (call.is("POST", "api/tourboxes")) return call.ok(tariffs(body(call)));
        if (call.is("POST", "api/toursavepolicy")) return call.ok(saveTourPolicy(body(call)));
        if (call.is("POST", "api/tourissuepolicy/{}")) return call.ok(issueTourPolicy(Long.parseLong(call.segment(2))));
        return null;
    }

    /** The phones of a region (the general ones for the kinds it has none of), or the general ones. */
    private JsonArray phones(String region) {
        JsonArray phones = region == null ? new JsonArray() : Data.where(backend.data, "callPhones", "region", region);
        JsonArray general = new JsonArray();
        for (JsonElement element : Data.list(backend.data, "callPhones")) {
            JsonObject phone = element.getAsJsonObject();
            boolean kindGiven = false;
            for (JsonElement own : phones) kindGiven |= own.getAsJsonObject().get("ID").equals(phone.get("ID"));
            if (!phone.has("region") && !kindGiven) general.add(phone);
        }
        phones.addAll(general);
        return phones;
    }

    /** A call-back request: stored with the time it came; the answer tells its number. */
    private MockResponse callback(Call call) {
        JsonObject request = body(call);
        String phone = text(request, "SPHONE");
        if (phone == null || phone.replaceAll("\\D", "").length() < 10) return call.error(400, "Укажите телефон для обратного звонка");
        int type = request.has("IDRMCALLBACKTYPE") ? request.get("IDRMCALLBACKTYPE").getAsInt() : 0;
        if (Data.find(backend.data, "callbackTypes", "ID", type) == null) return call.error(400, "Выберите тему обращения");
        if (type == 21 && Data.find(backend.data, "callbackTypesDms", "ID", request.get("IDDMSTYPE").getAsInt()) == null)
            return call.error(400, "Выберите вопрос по ДМС");
        request.addProperty("id", backend.nextId());
        request.addProperty("received", new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(new Date()));
        Data.list(backend.data, "callbacks").add(request);
        Backend.log("call-back request " + request.get("id") + ": " + text(request, "SFIO") + ", " + phone);
        JsonObject answer = new JsonObject();
        answer.addProperty("SMESSAGE", "Заявка № " + request.get("id") + " принята. Специалист перезвонит вам по номеру " + phone);
        JsonArray answers = new JsonArray();
        answers.add(answer);
        return call.ok(answers);
    }

    /** The region of the data whose centre is nearest the point, if it is within 500 km; else none. */
    private JsonArray nearestRegion(double lat, double lon) {
        JsonObject nearest = null;
        double best = 500;
        for (JsonElement element : Data.list(backend.data, "regions")) {
            JsonObject region = element.getAsJsonObject();
            double distance = kilometres(lat, lon, region.get("NLAT").getAsDouble(), region.get("NLONG").getAsDouble());
            if (distance < best) {
                best = distance;
                nearest = region;
            }
        }
        JsonArray found = new JsonArray();
        if (nearest != null) found.add(nearest);
        return found;
    }

    private static double kilometres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The travel tariffs (tourboxes) for the trip asked: each box of the data priced per day and traveller, in euros, the
     * medical part weighted by the country, the travellers' ages and the risks chosen, plus the trip
     * cancellation cover in the currency asked; the total in roubles, less a promo code's discount. Each price is kept as a calculation
     * (CALC_ID) that the policy is saved from. Errors come back as OUTERROR, as the app reads them.
     */
    private JsonArray tariffs(JsonObject request) {
        JsonObject country = Data.find(backend.data, "tourCountries", "ID", text(request, "SCOUNTRY"));
        JsonObject currency = Data.find(backend.data, "tourCurrencies", "ID", text(request, "IDCURRENCY"));
        long days = request.has("NDAYCOUNT") ? request.get("NDAYCOUNT").getAsLong() : 0;
        if (country == null) return outError("Страна поездки не найдена");
        if (currency == null || !(", " + text(country, "CURRENCIES") + ",").replace(" ", "").contains("," + currency.get("ID") + ","))
            return outError("Валюта не подходит для страны поездки");
        if (days <= 0) return outError("Укажите срок поездки");
        Date from = date(text(request, "DFROM"));
        double ages = 0;
        int travellers = 0;
        for (String traveller : String.valueOf(text(request, "SINSLIST")).split(";")) {
            String[] parts = traveller.split(",");
            if (parts.length < 2) continue;
            Date birthday = date(parts[1].trim());
            if (birthday == null || from == null) return outError("Неверная дата рождения или начала поездки");
            int age = years(birthday, from);
            ages += age < 65 ? 1 : age < 75 ? 1.8 : 3;
            travellers++;
        }
        if (travellers == 0) return outError("Добавьте путешественников");
        double discount = 0;
        String promocode = text(request, "SPROMOCODE");
        if (promocode != null && !promocode.trim().isEmpty()) {
            JsonObject promo = null;
            for (JsonElement element : Data.list(backend.data, "tourPromocodes"))
                if (text(element.getAsJsonObject(), "code").equalsIgnoreCase(promocode.trim())) promo = element.getAsJsonObject();
            if (promo == null) return outError("Промокод " + promocode.trim() + " не найден");
            discount = promo.get("discount").getAsDouble();
        }
        double risks = country.get("k").getAsDouble()
                * (yes(request, "LTERRORISM") ? 1.05 : 1) * (yes(request, "LSUNBURNS") ? 1.05 : 1)
                * (yes(request, "LALCOHOL") ? 1.3 : 1) * (yes(request, "LPREGNANCY") ? 1.5 : 1)
                * (yes(request, "LMANUALLABOR") ? 1.5 : 1) * (yes(request, "LACTIVE") ? 1.5 : 1)
                * (yes(request, "LTRIPEXTENTION") ? 1.2 : 1);
        double cancelSum = yes(request, "LCANCEL") && !flag(country, "LNOCANCEL") && request.has("NCANCELSUM")
                ? request.get("NCANCELSUM").getAsDouble() : 0;
        double rub = currency.get("rub").getAsDouble();
        // the boxes' rates are in euros, whatever the currency of the cover
        double euro = Data.find(backend.data, "tourCurrencies", "EXTCODE", "EUR").get("rub").getAsDouble();

        JsonArray tariffs = new JsonArray();
        for (JsonElement element : Data.list(backend.data, "tourBoxes")) {
            JsonObject box = element.getAsJsonObject();
            JsonObject tariff = box.deepCopy();
            for (String internal : new String[]{"id", "medRate", "nsRate", "bagRate", "dgoRate"}) tariff.remove(internal);
            double med = box.get("medRate").getAsDouble() * days * ages * risks;
            double ns = box.get("nsRate").getAsDouble() * days * travellers;
            double bag = box.get("bagRate").getAsDouble() * days * travellers;
            double dgo = box.get("dgoRate").getAsDouble() * days * travellers;
            double cancel = cancelSum * 0.04 * travellers;
            double full = round((med + ns + bag + dgo) * euro + cancel * rub);
            double total = round(full * (100 - discount) / 100);
            JsonObject calc = new JsonObject();
            calc.addProperty("id", backend.nextId());
            calc.add("box", box.get("id"));
            calc.add("request", request);
            calc.addProperty("total", total);
            Data.list(backend.data, "tourCalcs").add(calc);

            tariff.add("CALC_ID", calc.get("id"));
            tariff.addProperty("CONDITION", text(request, "SCONDITION"));
            tariff.addProperty("MED_PREMIUM", round(med));
            tariff.addProperty("NS_PREMIUM", round(ns));
            tariff.addProperty("BAG_PREMIUM", round(bag));
            tariff.addProperty("DGO_PREMIUM", round(dgo));
            tariff.addProperty("IS_SPORT", yes(request, "LACTIVE") ? 1.5 : 1);
            tariff.addProperty("IS_ACTIVE", text(request, "LACTIVE"));
            tariff.addProperty("IS_LABOR", text(request, "LMANUALLABOR"));
            tariff.addProperty("CANCEL_ISUM_ONE", (long) cancelSum);
            tariff.addProperty("CANCEL_ISUM_ALL", (long) cancelSum * travellers);
            tariff.addProperty("TOTAL_PREMIUM_RUR", total);
            if (discount > 0) tariff.addProperty("TOTAL_PREMIUM_RUR_FULL", full);
            tariffs.add(tariff);
        }
        return tariffs;
    }

    /** toursavepolicy: the policy of a calculation, stored for its issue; the answer carries its id and "OK". */
    private JsonArray saveTourPolicy(JsonObject request) {
        JsonObject calc = Data.find(backend.data, "tourCalcs", "id", text(request, "IDCALC"));
        JsonObject result = new JsonObject();
        if (calc == null) {
            result.addProperty("ID", 0);
            result.addProperty("SMESSAGE", "Расчёт не найден, рассчитайте тариф заново");
        } else if (text(request, "SHOLDER") == null || text(request, "SHOLDER").trim().isEmpty()
                || (text(request, "SPHONE") == null && text(request, "SEMAIL") == null)) {
            result.addProperty("ID", 0);
            result.addProperty("SMESSAGE", "Укажите страхователя и его телефон или e-mail");
        } else {
            request.addProperty("id", backend.nextId());
            request.add("calc", calc.get("id"));
            request.add("premium", calc.get("total"));
            Data.list(backend.data, "tourPolicies").add(request);
            result.add("ID", request.get("id"));
            result.addProperty("SMESSAGE", "OK");
        }
        JsonArray answer = new JsonArray();
        answer.add(result);
        return answer;
    }

    /**
     * tourissuepolicy: issues the saved policy of a calculation. It joins the policies (product 6, travel) with its accrual
     * for the premium, to be paid: the user's whose partner id the policy was saved with, or no one's for a purchase
     * without a login.
     */
    private JsonObject issueTourPolicy(long calcId) {
        JsonObject saved = null;
        for (JsonElement element : Data.where(backend.data, "tourPolicies", "calc", calcId)) saved = element.getAsJsonObject();
        JsonObject result = new JsonObject();
        result.addProperty("calcId", calcId);
        if (saved == null) {
            JsonObject info = new JsonObject();
            info.addProperty("code", 1);
            info.addProperty("message", "Полис по расчёту " + calcId + " не сохранён");
            info.addProperty("critical", true);
            JsonArray infos = new JsonArray();
            infos.add(info);
            JsonObject errors = new JsonObject();
            errors.add("tInfo", infos);
            result.addProperty("step", 0);
            result.add("errors", errors);
            return result;
        }
        if (!saved.has("policy")) {
            long partner = saved.has("NPHOLDER_PARTNER") ? saved.get("NPHOLDER_PARTNER").getAsLong() : PUBLIC_PARTNER;
            JsonObject owner = null;
            for (JsonElement element : Data.list(backend.data, "users")) {
                JsonObject profile = element.getAsJsonObject().getAsJsonObject("profile");
                if (partner != PUBLIC_PARTNER && profile != null && profile.has("IDPARTNER") && profile.get("IDPARTNER").getAsLong() == partner)
                    owner = element.getAsJsonObject();
            }
            int id = backend.nextId();
            String number = "ВЗР-" + id;
            JsonObject country = Data.find(backend.data, "tourCountries", "ID", text(saved, "SCOUNTRY"));
            String object = (country == null ? text(saved, "SCOUNTRY") : text(country, "SNAME")) + ": " + text(saved, "SINSLIST");

            JsonObject policy = new JsonObject();
            policy.addProperty("id", id);
            if (owner != null) policy.add("user", owner.get("id"));
            policy.addProperty("partner", partner);
            policy.addProperty("POLICY", id);
            policy.addProperty("IDPRODUCT", 6);
            policy.addProperty("SPRODUCTNAME", "Страхование путешественников");
            policy.addProperty("SPOLICY_NUMBER", number);
            policy.addProperty("DFROM", text(saved, "DFROM_DATE"));
            policy.addProperty("DTO", text(saved, "DTO_DATE"));
            policy.addProperty("SOBJECT", object);
            Data.list(backend.data, "policies").add(policy);

            JsonObject accrual = new JsonObject();
            accrual.addProperty("id", backend.nextId());
            if (owner != null) accrual.add("user", owner.get("id"));
            accrual.addProperty("partner", partner);
            accrual.addProperty("policy", id);
            accrual.add("ACCRUAL", accrual.get("id"));
            accrual.addProperty("IDPOLICY", id);
            accrual.addProperty("SPOLICY_NUMBER", number);
            accrual.addProperty("IDPRODUCT", 6);
            accrual.addProperty("SPRODUCTNAME", "Страхование путешественников");
            accrual.addProperty("SPOLOBJ", object);
            accrual.addProperty("DACC_DATE", new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(new Date()));
            accrual.addProperty("DPAY_DATE", text(saved, "DFROM_DATE"));
            accrual.add("NACC_SUM", saved.get("premium"));
            accrual.add("NSUM_TO_PAY_RUR", saved.get("premium"));
            accrual.addProperty("SINSTYPE", "ВЗР");
            accrual.addProperty("SCUR", "RUR");
            accrual.addProperty("LNEEDPAY", true);
            accrual.addProperty("NPAY_SUM", 0);
            Data.list(backend.data, "accruals").add(accrual);

            saved.addProperty("policy", id);
            saved.addProperty("number", number);
            Backend.log("travel policy " + number + " issued, " + saved.get("premium") + " RUB to pay");
        }
        result.add("policy", saved.get("policy"));
        result.addProperty("step", 4);
        result.add("pNumber", saved.get("number"));
        result.addProperty("message", "Полис " + text(saved, "number") + " оформлен");
        return result;
    }

    private static JsonArray outError(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("OUTERROR", message);
        JsonArray answer = new JsonArray();
        answer.add(error);
        return answer;
    }

    /** A flag of the travel requests: "Y" or "Д" is yes. */
    private static boolean yes(JsonObject request, String key) {
        return "Y".equals(text(request, key)) || "Д".equals(text(request, key));
    }

    private static Date date(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT);
            format.setLenient(false);
            return text == null ? null : format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static int years(Date birthday, Date on) {
        Calendar born = Calendar.getInstance(), then = Calendar.getInstance();
        born.setTime(birthday);
        then.setTime(on);
        int years = then.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (then.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) years--;
        return years;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    // endregion

    // region pages and DaData

    /** A page of the data's "docs", as plain HTML. */
    private MockResponse page(Call call, String path) {
        JsonObject doc = Data.find(backend.data, "docs", "path", path);
        if (doc == null) return call.html(html("Страница не найдена", "Нет страницы /docs/" + path)).setResponseCode(404);
        StringBuilder text = new StringBuilder();
        for (JsonElement paragraph : doc.getAsJsonArray("text")) text.append("<p>").append(escape(paragraph.getAsString())).append("</p>\n");
        return call.html(html(text(doc, "title"), text.toString()));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html lang=\"ru\"><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>\n<body><h1>"
                + escape(title) + "</h1>\n" + (body.startsWith("<") ? body : "<p>" + escape(body) + "</p>") + "</body></html>\n";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * DaData's suggestions: the data's entries that match the query (addresses: every word of it; names: the start, of the
     * part and gender asked; passport offices: the name or the start of the code), at most "count" of them (10).
     */
    private MockResponse dadata(Call call) {
        if (!call.method.equals("POST")) return null;
        JsonObject request = body(call);
        String query = String.valueOf(text(request, "query")).trim().toLowerCase(Locale.ROOT);
        int count = request.has("count") ? request.get("count").getAsInt() : 10;
        String key;
        if (call.is("POST", "dadata/suggest/address")) key = "dadataAddresses";
        else if (call.is("POST", "dadata/suggest/fio")) key = "dadataNames";
        else if (call.is("POST", "dadata/suggest/fms_unit")) key = "dadataFms";
        else return null;
        JsonArray suggestions = new JsonArray();
        // Only entries in the data's list can come back, matched by plain substring or prefix,
        // whereas DaData's service searches its own address and name registries.
        for (JsonElement element : Data.list(backend.data, key)) {
            JsonObject entry = element.getAsJsonObject();
            if (suggestions.size() < count && !query.isEmpty() && matches(key, entry, request, query)) {
                JsonObject suggestion = entry.deepCopy();
                suggestion.remove("id");
                suggestions.add(suggestion);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("suggestions", suggestions);
        return call.ok(answer);
    }

    private static boolean matches(String key, JsonObject entry, JsonObject request, String query) {
        String value = text(entry, "unrestricted_value").toLowerCase(Locale.ROOT);
        JsonObject data = entry.getAsJsonObject("data");
        switch (key) {
            case "dadataAddresses":
                for (String word : query.split("[\\s,.]+"))
                    if (!value.contains(word)) return false;
                return true;
            case "dadataNames":
                if (request.has("parts")) {
                    boolean part = false;
                    for (JsonElement name : request.getAsJsonArray("parts"))
                        part |= data.has(name.getAsString().toLowerCase(Locale.ROOT));
                    if (!part) return false;
                }
                String gender = text(request, "gender");
                if (gender != null && !gender.equals("UNKNOWN") && !gender.equals(text(data, "gender"))) return false;
                return value.startsWith(query);
            default:
                return value.contains(query) || String.valueOf(text(data, "code")).startsWith(query);
        }
    }

    // endregion

    private static JsonObject body(Call call) {
        return call.json().getAsJsonObject();
    }

    /** A field as text, or null when it is missing or JSON null. */
    private static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    private static boolean flag(JsonObject object, String key) {
        return object.has(key) && object.get(key).getAsBoolean();
    }
}
