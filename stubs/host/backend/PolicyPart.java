/*
 * Routes each request by method and path pattern in answer(), where the first matching branch
 * builds the response and null comes back when no route matches. The handlers read and change the
 * shared lists in backend.data in place, so later calls see the changes: a policy claimed by
 * findpolicy, a failed order, a booked slot, a read or deleted notification. New records take
 * their ids from backend.nextId(). Session routes check ownership through ownPolicy, ownClaim or
 * the order's user, and answer 404 or an empty list rather than another user's record. A payment
 * runs from paysb to the order page and then the failure page, and both success calls answer 402.
 * The sign-in needs loginurlesia before tokenesia, which matches the stored state and then records
 * a refresh token on that login, so each state is accepted once.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Locale;
import java.util.UUID;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Policies, payments, claims and cars (policy…, accruals…, pay…, dmsfranchise, claim…, saveimage, image, stoa…, dam…, evac…,
 * cars, pto…, markauto, modelauto, categoryauto, calckbm, checkbso, agent, notify…, report, europrotocol/logstep), the payment
 * pages under /payment/, and ResoDtpService (under /auth/: securityguid, loginurlesia, tokenesia).
 * Records keep the app's JSON shape; an answer is a copy of the record with the app's id key (POLICY, ACCRUAL, IDCLAIM, ID…)
 * set from the record's "id".
 */
class PolicyPart implements Backend.Part {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
    private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Backend backend;

    PolicyPart(Backend backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(Call call) throws IOException {
        // policies
        if (call.is("GET", "api/policy")) return call.ok(policies(call.user(), false));
        if (call.is("GET", "api/oldpolicy")) return call.ok(policies(call.user(), true));
        if (call.is("GET", "api/policy/{}/{}")) return policyDetails(call);
        if (call.is("POST", "api/findpolicy")) return findPolicy(call);
        if (call.is("POST", "api/postdmsemail")) return mailPolicy(call);
        if (call.is("GET", "api/report/{}")) return policyCard(call);
        // payments
        if (call.is("GET", "api/accruals2/{}/{}")) return call.ok(accruals(ownPolicy(call.user(), num(call.segment(2))), num(call.segment(3))));
        if (call.is("POST", "api/accruals2/{}/{}/{}")) return call.ok(accruals(Data.byId(backend.data, "policies", (int) num(call.segment(2))), num(call.segment(3))));
        if (call.is("GET", "api/accruallistbypartner")) return call.ok(userAccruals(call.user()));
        if (call.is("GET", "api/paytypes/{}")) return payTypes(call);
        if (call.is("GET", "api/dmsfranchise/{}")) return franchise(call);
        if (call.is("POST", "api/paysb/{}/{}/{}")) return newOrder(call);
        if (call.is("POST", "api/paysbsuccess/{}")) return notPaid(call, order(call, call.segment(2)));
        if (call.is("POST", "api/paysbfail/{}")) return failed(call, order(call, call.segment(2)));
        if (call.is("POST", "api/sberpaysuccess")) return notPaid(call, order(call, str(call.json().getAsJsonObject(), "SBOLBANKINVOICEID")));
        if (call.is("GET", "payment/order/{}")) return paymentPage(call);
        if (call.is("GET", "payment/failure/{}")) return paymentFailurePage(call);
        // claims
        if (call.is("GET", "api/claim")) return call.ok(out(Data.where(backend.data, "claims", "user", call.userId()), "IDCLAIM"));
        if (call.is("GET", "api/claim/{}/{}/{}")) return claim(call);
        if (call.is("GET", "api/claimregion")) return call.ok(Data.list(backend.data, "claimRegions"));
        if (call.is("GET", "api/dampolicy")) return damagePolicies(call);
        if (call.is("POST", "api/damclaim")) return newClaim(call);
        if (call.is("POST", "api/saveimage/{}")) return saveImage(call);
        if (call.is("GET", "api/image/{}")) return image(call);
        if (call.is("GET", "api/stoaforclaim/{}")) return stoasForClaim(call);
        if (call.is("POST", "api/stoaforclaim")) return assignStoa(call);
        if (call.is("GET", "api/stoa/{}")) return call.ok(listOf(byId("stoas", call.segment(2)), "ID"));
        // cars: evacuation and inspection
        if (call.is("GET", "api/cars")) return call.ok(out(Data.where(backend.data, "cars", "user", call.userId()), "ID"));
        if (call.is("GET", "api/evaclist")) return call.ok(out(Data.where(backend.data, "evacuations", "user", call.userId()), "ID"));
        if (call.is("GET", "api/evactype")) return call.ok(out(Data.list(backend.data, "evacTypes"), "ID"));
        if (call.is("POST", "api/evacuator")) return newEvacuation(call);
        if (call.is("GET", "api/ptos")) return call.ok(out(Data.list(backend.data, "checkupStations"), "ID"));
        if (call.is("GET", "api/pto/{}")) return call.ok(listOf(byId("checkupStations", call.segment(2)), "ID"));
        if (call.is("GET", "api/markauto")) return call.ok(out(Data.list(backend.data, "carBrands"), "ID"));
        if (call.is("GET", "api/modelauto/{}")) return carModels(call);
        if (call.is("GET", "api/categoryauto")) return call.ok(out(Data.list(backend.data, "carCategories"), "ID"));
        if (call.is("POST", "api/ptosave")) return bookCheckup(call);
        // tools, agents, notifications, the europrotocol's log
        if (call.is("POST", "api/calckbm")) return kbm(call);
        if (call.is("GET", "api/checkbso/{}/{}")) return bso(call);
        if (call.is("GET", "api/agent")) return call.ok(Data.where(backend.data, "agents", "user", call.userId()));
        if (call.is("GET", "api/notify")) return call.ok(out(Data.where(backend.data, "notifications", "user", call.userId()), "IDRMNOTIFY"));
        if (call.is("POST", "api/notifyread/{}")) return notificationRead(call);
        if (call.is("POST", "api/notifydelete/{}")) return notificationDeleted(call);
        if (call.is("POST", "api/europrotocol/logstep")) return logStep(call);
        // ResoDtpService
        if (call.is("POST", "auth/securityguid/prod")) return securityGuid(call);
        if (call.is("GET", "auth/loginurlesia/prod")) return esiaLoginUrl(call);
        if (call.is("GET", "auth/tokenesia/prod")) return esiaToken(call);
        return null;
    }

    /* policies */

    /** The user's policies in force (ending today or later), or the expired ones. */
    private JsonArray policies(JsonObject user, boolean expired) {
        JsonArray found = new JsonArray();
        for (JsonElement element : Data.where(backend.data, "policies", "user", user.get("id").getAsInt())) {
            JsonObject policy = element.getAsJsonObject();
            if (LocalDate.parse(str(policy, "DTO"), DAY).isBefore(LocalDate.now()) == expired) found.add(out(policy, "POLICY"));
        }
        return found;
    }

    /** The policy of this id when it is the user's, else null. */
    private JsonObject ownPolicy(JsonObject user, long id) {
        JsonObject policy = Data.byId(backend.data, "policies", (int) id);
        return policy != null && policy.has("user") && policy.get("user").getAsInt() == user.get("id").getAsInt() ? policy : null;
    }

    /** policy/{id}/{product}: the policy with its accruals and claims of now. */
    private MockResponse policyDetails(Call call) {
        JsonArray answer = new JsonArray();
        JsonObject policy = ownPolicy(call.user(), num(call.segment(2)));
        if (policy != null && num(policy, "IDPRODUCT") == num(call.segment(3))) {
            JsonObject details = out(policy, "POLICY");
            details.add("CACCRUALS", accruals(policy, num(call.segment(3))));
            JsonArray claims = out(Data.where(backend.data, "claims", "IDPOLICY", policy.get("id").getAsInt()), "IDCLAIM");
            details.add("CPOLICYCLAIMS", claims);
            details.addProperty("NCOUNTCLAIMS", claims.size());
            answer.add(details);
        }
        return call.ok(answer);
    }

    /**
     * findpolicy: the app sends the policy's number (SLASTNAME), its product (NYEAR, -1 for any) and start date (DBIRTHDATE).
     * A policy so found that has no owner yet becomes the user's.
     */
    private MockResponse findPolicy(Call call) {
        JsonObject user = call.user(), asked = call.json().getAsJsonObject();
        String number = compact(str(asked, "SLASTNAME"));
        long product = num(asked, "NYEAR");
        String message = "Полис не найден. Проверьте номер, вид страхования и дату начала действия.";
        for (JsonElement element : Data.list(backend.data, "policies")) {
            JsonObject policy = element.getAsJsonObject();
            if (!compact(str(policy, "SPOLICY_NUMBER")).equals(number) || !str(policy, "DFROM").equals(str(asked, "DBIRTHDATE"))
                    || (product >= 0 && num(policy, "IDPRODUCT") != product)) continue;
            if (!policy.has("user")) {
                policy.addProperty("user", user.get("id").getAsInt());
                message = "Полис " + str(policy, "SPOLICY_NUMBER") + " найден и добавлен в список ваших полисов.";
            } else if (policy.get("user").getAsInt() == user.get("id").getAsInt()) {
                message = "Полис " + str(policy, "SPOLICY_NUMBER") + " уже есть в списке ваших полисов.";
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("SMESSAGE", message);
        return call.ok(array(result));
    }

    /** postdmsemail: the request to mail the policy is stored; the stand-in's log plays the mail. */
    private MockResponse mailPolicy(Call call) {
        JsonObject user = call.user(), mail = call.json().getAsJsonObject();
        JsonObject policy = ownPolicy(user, num(mail, "IDPOLICY"));
        if (policy == null) return call.error(404, "Полис не найден");
        mail.addProperty("id", backend.nextId());
        mail.addProperty("user", user.get("id").getAsInt());
        mail.addProperty("DDATE", LocalDateTime.now().format(MINUTE));
        Data.list(backend.data, "dmsPolicyMails").add(mail);
        Backend.log("mail to " + str(mail, "SEMAIL") + ": policy " + str(policy, "SPOLICY_NUMBER"));
        return call.ok(array(new JsonObject()));
    }

    /** report/{id}?type=jpg: the policy's card, drawn as a small image (a stripe, and a bar code of the policy's number). */
    private MockResponse policyCard(Call call) throws IOException {
        JsonObject policy = ownPolicy(call.user(), num(call.segment(2)));
        if (policy == null) return call.error(404, "Полис не найден");
        BufferedImage card = new BufferedImage(480, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = card.createGraphics();
        g.setColor(new Color(0x1565C0));
        g.fillRect(0, 0, 480, 300);
        g.setColor(Color.WHITE);
        g.fillRect(0, 200, 480, 100);
        g.setColor(Color.BLACK);
        int x = 24;
        for (char c : str(policy, "SPOLICY_NUMBER").toCharArray()) {
            int width = 2 + c % 4;
            g.fillRect(x, 216, width, 68);
            x += width + 3;
        }
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(card, "jpg", jpeg);
        return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(jpeg.toByteArray()));
    }

    /* payments */

    /** The policy's accruals of that product, as the app reads them (what is left to pay and whether it is due). */
    private JsonArray accruals(JsonObject policy, long product) {
        JsonArray found = new JsonArray();
        if (policy != null && num(policy, "IDPRODUCT") == product)
            for (JsonElement accrual : Data.where(backend.data, "accruals", "IDPOLICY", policy.get("id").getAsInt()))
                found.add(accrual(accrual.getAsJsonObject()));
        return found;
    }

    private JsonArray userAccruals(JsonObject user) {
        JsonArray found = new JsonArray();
        for (JsonElement accrual : Data.list(backend.data, "accruals"))
            if (ownPolicy(user, num(accrual.getAsJsonObject(), "IDPOLICY")) != null) found.add(accrual(accrual.getAsJsonObject()));
        return found;
    }

    private JsonObject accrual(JsonObject accrual) {
        JsonObject policy = Data.byId(backend.data, "policies", (int) num(accrual, "IDPOLICY"));
        JsonObject answer = out(accrual, "ACCRUAL");
        answer.addProperty("IDPRODUCT", num(policy, "IDPRODUCT"));
        answer.addProperty("SPOLICY_NUMBER", str(policy, "SPOLICY_NUMBER"));
        answer.addProperty("SPRODUCTNAME", str(policy, "SPRODUCTNAME"));
        answer.addProperty("SPOLOBJ", str(policy, "SOBJECT"));
        double due = due(accrual);
        answer.addProperty("NSUM_TO_PAY_RUR", due);
        answer.addProperty("LNEEDPAY", due > 0);
        return answer;
    }

    private static double due(JsonObject accrual) {
        return Math.max(0, accrual.get("NACC_SUM").getAsDouble() - accrual.get("NPAY_SUM").getAsDouble());
    }

    /** paytypes/{idpolicy}: the ways to pay that the policy's product offers. */
    private MockResponse payTypes(Call call) {
        JsonObject policy = Data.byId(backend.data, "policies", (int) num(call.segment(2)));
        if (policy == null) return call.error(404, "Полис не найден");
        JsonObject types = Data.find(backend.data, "payTypes", "IDPRODUCT", num(policy, "IDPRODUCT"));
        return types == null ? call.error(404, "Оплата по этому полису недоступна") : call.ok(array(types));
    }

    private MockResponse franchise(Call call) {
        JsonObject policy = ownPolicy(call.user(), num(call.segment(2)));
        JsonObject franchise = policy == null ? null : Data.find(backend.data, "franchises", "IDPOLICY", policy.get("id").getAsInt());
        return call.ok(franchise == null ? new JsonArray() : array(franchise));
    }

    /**
     * paysb/{idpolicy}/{idproduct}/{idaccrual} (session or public): an order for what is left to pay of the accrual (accrual 0:
     * the policy's franchise due), answered with where to pay it: this server's card page, an SBP link, or the page with the
     * SberPay invoice id.
     */
    private MockResponse newOrder(Call call) {
        JsonObject user = call.token() == null ? null : call.user();
        JsonObject policy = Data.byId(backend.data, "policies", (int) num(call.segment(2)));
        if (policy == null || num(policy, "IDPRODUCT") != num(call.segment(3)) || (user != null && ownPolicy(user, num(call.segment(2))) == null))
            return call.error(404, "Полис не найден");
        long accrualId = num(call.segment(4));
        double sum;
        if (accrualId == 0) {
            JsonObject franchise = Data.find(backend.data, "franchises", "IDPOLICY", policy.get("id").getAsInt());
            sum = franchise == null ? 0 : franchise.get("DUETOPAY").getAsDouble();
        } else {
            JsonObject accrual = Data.byId(backend.data, "accruals", (int) accrualId);
            if (accrual == null || num(accrual, "IDPOLICY") != policy.get("id").getAsInt()) return call.error(404, "Начисление не найдено");
            sum = due(accrual);
        }
        if (sum <= 0) return call.error(400, "По этому начислению нечего оплачивать");
        JsonObject request = call.json().getAsJsonObject(), order = new JsonObject();
        order.addProperty("id", backend.nextId());
        if (user != null) order.addProperty("user", user.get("id").getAsInt());
        order.addProperty("IDPOLICY", policy.get("id").getAsInt());
        order.addProperty("ACCRUAL", accrualId);
        order.addProperty("NSUM", sum);
        order.addProperty("SEMAIL", str(request, "SEMAIL"));
        order.addProperty("SSTATUS", "new");
        Data.list(backend.data, "paymentOrders").add(order);
        String id = order.get("id").getAsString(), url;
        if (!str(request, "RCBPAYMENT").isEmpty()) {
            url = String.format(Locale.ROOT, "https://qr.nspk.ru/BS%030d?type=02&sum=%d&cur=RUB", order.get("id").getAsLong(), Math.round(sum * 100));
        } else if (!str(request, "TALDAVEL").isEmpty()) {
            url = page(call, "order/" + id) + "?bankInvoiceId=" + id;
        } else {
            url = page(call, "order/" + id);
        }
        JsonObject info = new JsonObject();
        info.addProperty("URL", url);
        info.addProperty("SINFO", "Заказ № " + id + " по полису " + str(policy, "SPOLICY_NUMBER") + " на сумму " + money(sum));
        return call.ok(array(info));
    }

    /** The order of this id; a session call sees only the user's orders. */
    private JsonObject order(Call call, String id) {
        JsonObject user = call.token() == null ? null : call.user();
        JsonObject order = id == null || !id.matches("\\d+") ? null : Data.byId(backend.data, "paymentOrders", Integer.parseInt(id));
        return order == null || (user != null && order.has("user") && order.get("user").getAsInt() != user.get("id").getAsInt()) ? null : order;
    }

    /** The order is turned down. */
    private static void fail(JsonObject order) {
        order.addProperty("SSTATUS", "failed");
    }

    /** paysbsuccess and sberpaysuccess: the bank has paid nothing here, so the order is not paid; the accrual stays due. */
    private MockResponse notPaid(Call call, JsonObject order) {
        if (order == null) return call.error(404, "Заказ не найден");
        return call.error(402, "Заказ № " + str(order, "id") + " не оплачен");
    }

    private MockResponse failed(Call call, JsonObject order) {
        if (order == null) return call.error(404, "Заказ не найден");
        fail(order);
        JsonObject info = new JsonObject();
        info.addProperty("SINFO", "Оплата заказа № " + str(order, "id") + " не выполнена");
        return call.ok(array(info));
    }

    /**
     * The card payment page of an order: its sum, the link to pay it, which the bank declines (it leads to the failure address),
     * and the one to turn it down.
     */
    private MockResponse paymentPage(Call call) {
        JsonObject order = order(call, call.segment(2));
        if (order == null) return call.html(html("Заказ не найден", "<p>Такого заказа нет.</p>")).setResponseCode(404);
        JsonObject policy = Data.byId(backend.data, "policies", (int) num(order, "IDPOLICY"));
        String id = str(order, "id");
        if (!"new".equals(str(order, "SSTATUS"))) return call.html(html("Заказ № " + id, "<p>Заказ отменён.</p>"));
        return call.html(html("Оплата заказа № " + id,
                "<p>Полис " + str(policy, "SPOLICY_NUMBER") + ", " + str(policy, "SPRODUCTNAME") + "</p>"
                        + "<p>Сумма к оплате: <b>" + money(order.get("NSUM").getAsDouble()) + "</b></p>"
                        + "<p><a id=\"pay\" href=\"" + page(call, "failure/" + id) + "\">Оплатить картой</a></p>"
                        + "<p><a id=\"failure\" href=\"" + page(call, "failure/" + id) + "\">Отказаться от оплаты</a></p>"));
    }

    /** The page the gateway's links lead to: the order is turned down. */
    private MockResponse paymentFailurePage(Call call) {
        JsonObject order = order(call, call.segment(2));
        if (order == null) return call.html(html("Заказ не найден", "<p>Такого заказа нет.</p>")).setResponseCode(404);
        fail(order);
        return call.html(html("Оплата не выполнена", "<p>Заказ № " + str(order, "id") + ": не оплачен. Вернитесь в приложение.</p>"));
    }

    /** An address on this server under /payment/. */
    private static String page(Call call, String path) {
        return here(call, "/payment/" + path).toString();
    }

    /** An address on this server, as the app called it (its Host). */
    private static HttpUrl here(Call call, String path) {
        return HttpUrl.get("http://" + call.header("Host") + path);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body
                + "</body></html>";
    }

    private static String money(double sum) {
        return String.format(Locale.forLanguageTag("ru"), "%,.2f руб.", sum);
    }

    /* claims */

    private MockResponse claim(Call call) {
        JsonObject claim = Data.byId(backend.data, "claims", (int) num(call.segment(2)));
        if (claim == null || claim.get("user").getAsInt() != call.userId() || num(claim, "IDPRODUCT") != num(call.segment(3)))
            return call.ok(new JsonArray());
        JsonObject details = out(claim, "IDCLAIM");
        JsonArray images = new JsonArray();
        for (JsonElement image : Data.where(backend.data, "claimImages", "claim", claim.get("id").getAsInt())) {
            JsonObject reference = new JsonObject();
            reference.add("ID", image.getAsJsonObject().get("id"));
            images.add(reference);
        }
        details.add("IMAGES", images);
        return call.ok(array(details));
    }

    /** dampolicy: the user's policies in force that take a damage claim. */
    private MockResponse damagePolicies(Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement policy : policies(call.user(), false))
            if (policy.getAsJsonObject().has("LCANCREATEDAMCLAIM") && policy.getAsJsonObject().get("LCANCREATEDAMCLAIM").getAsBoolean())
                found.add(policy);
        return call.ok(found);
    }

    /** damclaim: a new claim on one of the user's policies, in the region asked. */
    private MockResponse newClaim(Call call) {
        JsonObject user = call.user(), request = call.json().getAsJsonObject();
        JsonObject policy = ownPolicy(user, num(request, "IDPOLICY"));
        if (policy == null || !policy.has("LCANCREATEDAMCLAIM") || !policy.get("LCANCREATEDAMCLAIM").getAsBoolean())
            return call.error(400, "По этому полису нельзя заявить убыток");
        JsonObject region = Data.find(backend.data, "claimRegions", "SREGIONCODE", str(request, "SREGIONCODE"));
        if (region == null) return call.error(400, "Укажите регион события");
        boolean glass = "Y".equals(str(request, "LGLASS_ONLY"));
        int id = backend.nextId();
        JsonObject claim = new JsonObject();
        claim.addProperty("id", id);
        claim.addProperty("user", user.get("id").getAsInt());
        claim.addProperty("IDPOLICY", policy.get("id").getAsInt());
        claim.addProperty("IDPRODUCT", num(policy, "IDPRODUCT"));
        claim.addProperty("SONPOLICY", "Y");
        claim.addProperty("SRISK", glass ? "Повреждение стёкол" : "Ущерб");
        claim.addProperty("SACT_NUMBER", "КС-" + LocalDate.now().getYear() + "-" + id);
        claim.addProperty("DCLAIM_DATE", LocalDate.now().format(DAY));
        claim.addProperty("CLAIMSTATUS", "Заявлено");
        claim.addProperty("IDCLAIMSTATUS", 1);
        claim.addProperty("CLAIMCOLOR", "#1E88E5");
        claim.addProperty("SPRODUCT", str(policy, "SPRODUCTNAME"));
        claim.addProperty("SINSURANCE_TYPE", str(policy, "SPRODUCTNAME"));
        claim.addProperty("SOBJECT", str(policy, "SOBJECT"));
        claim.addProperty("SPOLICY_NUMBER", str(policy, "SPOLICY_NUMBER"));
        claim.addProperty("DEVENT_DATE", str(request, "DEVENT_DATE"));
        claim.addProperty("SEVENT_TIME", str(request, "SEVENT_TIME"));
        claim.addProperty("SREGIONCODE", str(region, "SREGIONCODE"));
        claim.addProperty("SEVENT_REGION", str(region, "SREGIONNAME"));
        claim.addProperty("LGLASS_ONLY", glass);
        claim.addProperty("LREGISTRATION", "Д".equals(str(request, "LREGISTRATION")));
        claim.addProperty("SDAMAGENOTE", str(request, "SDAMAGENOTE"));
        claim.addProperty("SWAY_OF_PAYMENT", "Ремонт на СТОА по направлению страховщика");
        claim.addProperty("LCANSELECTSTOA", true);
        Data.list(backend.data, "claims").add(claim);
        JsonObject info = new JsonObject();
        info.addProperty("SACTNUMBER", str(claim, "SACT_NUMBER"));
        info.addProperty("IDCLAIM", id);
        info.addProperty("SONPOLICY", "Y");
        return call.ok(array(info));
    }

    /** The claim of this id when it is the user's, else null. */
    private JsonObject ownClaim(JsonObject user, long id) {
        JsonObject claim = Data.byId(backend.data, "claims", (int) id);
        return claim != null && claim.get("user").getAsInt() == user.get("id").getAsInt() ? claim : null;
    }

    private MockResponse saveImage(Call call) {
        JsonObject user = call.user();
        JsonObject claim = ownClaim(user, num(call.segment(2)));
        if (claim == null) return call.error(404, "Убыток не найден");
        if (call.bytes().length == 0) return call.error(400, "Пустое изображение");
        JsonObject image = new JsonObject();
        image.addProperty("id", backend.nextId());
        image.addProperty("claim", claim.get("id").getAsInt());
        image.addProperty("type", call.header("Content-Type"));
        image.addProperty("data", Base64.getEncoder().encodeToString(call.bytes()));
        Data.list(backend.data, "claimImages").add(image);
        return call.ok(array(new JsonObject()));
    }

    private MockResponse image(Call call) {
        JsonObject image = byId("claimImages", call.segment(2));
        if (image == null || ownClaim(call.user(), num(image, "claim")) == null) return call.error(404, "Изображение не найдено");
        String type = str(image, "type");
        return new MockResponse().setHeader("Content-Type", type.startsWith("image/") ? type : "image/jpeg")
                .setBody(new Buffer().write(Base64.getDecoder().decode(str(image, "data"))));
    }

    /** stoaforclaim/{claim}: the service stations of the claim's region. */
    private MockResponse stoasForClaim(Call call) {
        JsonObject claim = ownClaim(call.user(), num(call.segment(2)));
        return call.ok(claim == null ? new JsonArray() : out(Data.where(backend.data, "stoas", "SREGIONCODE", str(claim, "SREGIONCODE")), "ID"));
    }

    private MockResponse assignStoa(Call call) {
        JsonObject request = call.json().getAsJsonObject();
        JsonObject claim = ownClaim(call.user(), num(request, "IDCLAIM"));
        JsonObject stoa = Data.byId(backend.data, "stoas", (int) num(request, "IDSTOA"));
        if (claim == null || stoa == null) return call.error(404, "Убыток или СТОА не найдены");
        if (!claim.get("LCANSELECTSTOA").getAsBoolean() || !str(stoa, "SREGIONCODE").equals(str(claim, "SREGIONCODE")))
            return call.error(400, "Эту СТОА нельзя выбрать для убытка");
        claim.addProperty("IDSTOA", stoa.get("id").getAsInt());
        claim.addProperty("SSTOA", str(stoa, "SNAME"));
        claim.addProperty("LCANSELECTSTOA", false);
        return call.ok(array(new JsonObject()));
    }

    /* cars */

    private MockResponse newEvacuation(Call call) {
        JsonObject user = call.user(), request = call.json().getAsJsonObject();
        JsonObject car = Data.byId(backend.data, "cars", (int) num(request, "IDCAR"));
        JsonObject type = Data.byId(backend.data, "evacTypes", (int) num(request, "IDEVACTYPE"));
        if (car == null || car.get("user").getAsInt() != user.get("id").getAsInt()) return call.error(400, "Выберите автомобиль");
        if (type == null) return call.error(400, "Выберите вид эвакуации");
        if (str(request, "SADDRESS").isEmpty() && (str(request, "NLAT") + str(request, "NLONG")).matches("[0.]*"))
            return call.error(400, "Укажите адрес, откуда забрать автомобиль");
        JsonObject entry = request.deepCopy();
        entry.addProperty("id", backend.nextId());
        entry.addProperty("user", user.get("id").getAsInt());
        entry.addProperty("ADMDATE", LocalDateTime.now().format(MINUTE));
        entry.addProperty("SSTATUS", "Заявка принята");
        entry.addProperty("SCAR", str(car, "MODEL") + " " + str(car, "REG_NUMBER"));
        entry.addProperty("SEVACTYPE", str(type, "SNAME"));
        Data.list(backend.data, "evacuations").add(entry);
        JsonObject result = new JsonObject();
        result.addProperty("SMESSAGE", "Заявка № " + str(entry, "id") + " принята: " + str(entry, "SCAR")
                + (str(entry, "SADDRESS").isEmpty() ? "" : ", " + str(entry, "SADDRESS")) + ". Оператор перезвонит вам.");
        return call.ok(array(result));
    }

    private MockResponse carModels(Call call) {
        JsonObject brand = byId("carBrands", call.segment(2));
        JsonArray models = new JsonArray();
        if (brand != null)
            for (JsonElement model : out(Data.where(backend.data, "carModels", "IDBRAND", brand.get("id").getAsInt()), "ID")) {
                model.getAsJsonObject().addProperty("SBRAND", str(brand, "SNAME"));
                models.add(model);
            }
        return call.ok(models);
    }

    /** ptosave: the slot asked (station, "yyyy-MM-dd HH:mm", line) is booked and leaves the station's schedule. */
    private MockResponse bookCheckup(Call call) {
        JsonObject user = call.user(), request = call.json().getAsJsonObject();
        JsonObject station = Data.byId(backend.data, "checkupStations", (int) num(request, "IDCHECKUP_POINT"));
        if (station == null) return call.error(404, "Пункт техосмотра не найден");
        JsonArray schedule = station.getAsJsonArray("CSCHEDULE");
        for (int i = 0; i < schedule.size(); i++) {
            JsonObject slot = schedule.get(i).getAsJsonObject();
            String when = LocalDateTime.parse(str(slot, "SDATE") + " " + str(slot, "STIME"), MINUTE).format(SLOT);
            if (!when.equals(str(request, "DDATE")) || num(slot, "NLINE") != num(request, "NLINE")) continue;
            schedule.remove(i);
            JsonObject booking = request.deepCopy();
            booking.addProperty("id", backend.nextId());
            booking.addProperty("user", user.get("id").getAsInt());
            Data.list(backend.data, "checkupBookings").add(booking);
            JsonObject result = new JsonObject();
            result.addProperty("SMESSAGE", "Вы записаны на техосмотр " + str(slot, "SDATE") + " в " + str(slot, "STIME") + ": "
                    + str(station, "SNAME") + ", " + str(station, "SADDRESS") + ", линия " + num(slot, "NLINE") + ".");
            return call.ok(array(result));
        }
        return call.error(409, "Это время уже занято, выберите другое");
    }

    /* tools, notifications */

    /**
     * calckbm: each driver is looked up by licence (or, without one, by name and birth date); one not on record starts at
     * class 3. The whole policy takes the highest coefficient.
     */
    private MockResponse kbm(Call call) {
        call.user(); // a session call
        JsonObject request = call.json().getAsJsonObject(), answer = new JsonObject();
        JsonArray drivers = new JsonArray();
        JsonObject worst = null;
        for (JsonElement element : request.getAsJsonArray("drivers")) {
            JsonObject asked = element.getAsJsonObject(), found = null;
            String licence = compact(str(asked, "licenseSer") + str(asked, "licenseNum"));
            for (JsonElement known : Data.list(backend.data, "kbmDrivers")) {
                JsonObject driver = known.getAsJsonObject();
                if (licence.isEmpty() ? str(driver, "name").equalsIgnoreCase(str(asked, "name").trim()) && str(driver, "birthday").equals(str(asked, "birthday"))
                        : compact(str(driver, "license")).equals(licence)) found = driver;
            }
            JsonObject driver = new JsonObject();
            driver.addProperty("name", str(asked, "name"));
            driver.addProperty("birthday", str(asked, "birthday"));
            driver.addProperty("kbmClass", found == null ? "3" : str(found, "kbmClass"));
            driver.addProperty("kbmValue", found == null ? 1.0 : found.get("kbmValue").getAsDouble());
            driver.addProperty("kbmMessage", found == null ? "Сведений о водителе в АИС нет, применён класс 3" : str(found, "kbmMessage"));
            drivers.add(driver);
            if (worst == null || driver.get("kbmValue").getAsDouble() > worst.get("kbmValue").getAsDouble()) worst = driver;
        }
        if (worst == null) {
            answer.addProperty("state", -1);
            answer.addProperty("error", "Укажите хотя бы одного водителя");
            return call.ok(answer);
        }
        answer.addProperty("state", 0);
        answer.addProperty("kbmValue", worst.get("kbmValue").getAsDouble());
        answer.addProperty("kbmClass", str(worst, "kbmClass"));
        answer.add("drivers", drivers);
        return call.ok(answer);
    }

    /** checkbso/{ser}/{num}: the blank of that series and number, if the company has it on record. */
    private MockResponse bso(Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement element : Data.list(backend.data, "bsoBlanks")) {
            JsonObject blank = element.getAsJsonObject();
            if (str(blank, "BLANKSERIA").equalsIgnoreCase(call.segment(2).trim()) && str(blank, "BLANKNUMBER").equals(call.segment(3).trim()))
                found.add(blank);
        }
        return call.ok(found);
    }

    private JsonObject ownNotification(Call call) {
        JsonObject notification = byId("notifications", call.segment(2));
        return notification != null && notification.get("user").getAsInt() == call.userId() ? notification : null;
    }

    private MockResponse notificationRead(Call call) {
        JsonObject notification = ownNotification(call);
        if (notification == null) return call.error(404, "Уведомление не найдено");
        notification.addProperty("LREAD", true);
        return call.ok(array(new JsonObject()));
    }

    private MockResponse notificationDeleted(Call call) {
        JsonObject notification = ownNotification(call);
        if (notification == null) return call.error(404, "Уведомление не найдено");
        Data.list(backend.data, "notifications").remove(notification);
        return call.ok(array(new JsonObject()));
    }

    private MockResponse logStep(Call call) {
        JsonObject step = call.json().getAsJsonObject();
        step.addProperty("id", backend.nextId());
        step.addProperty("user", call.userId());
        step.addProperty("DDATE", LocalDateTime.now().format(MINUTE));
        Data.list(backend.data, "europrotocolSteps").add(step);
        return call.ok(array(new JsonObject()));
    }

    /* ResoDtpService */

    /**
     * securityguid/prod: the accident SDK starts its session with the device's id (32 characters, the MPGUID the app sends),
     * and signs its calls with a session GUID of the navigation system; both are answered.
     */
    private MockResponse securityGuid(Call call) {
        JsonObject user = call.user(), request = call.json().getAsJsonObject(), answer = new JsonObject();
        String device = str(request, "MPGUID");
        if (!device.matches("[0-9a-fA-F]{32}")) {
            answer.addProperty("CODE", 400);
            answer.addProperty("MESSAGE", "Неверный идентификатор устройства");
            return call.ok(answer);
        }
        JsonObject session = new JsonObject();
        session.addProperty("id", backend.nextId());
        session.addProperty("user", user.get("id").getAsInt());
        session.addProperty("MPGUID", device);
        session.addProperty("GUID", UUID.randomUUID().toString());
        Data.list(backend.data, "securityGuids").add(session);
        answer.addProperty("CODE", 200);
        answer.addProperty("MESSAGE", "OK");
        answer.addProperty("MPGUID", device);
        answer.addProperty("GUID", str(session, "GUID"));
        return call.ok(answer);
    }

    /**
     * loginurlesia/prod: the government portal's sign-in page (its stand-in is stubs/host/outside/Esia, behind the proxy), which
     * sends the browser back to tokenesia/prod with a code and the state issued here; the app's form catches that address.
     */
    private MockResponse esiaLoginUrl(Call call) {
        JsonObject login = new JsonObject();
        login.addProperty("id", backend.nextId());
        login.addProperty("user", call.userId());
        login.addProperty("state", UUID.randomUUID().toString());
        Data.list(backend.data, "esiaLogins").add(login);
        String back = here(call, "/auth/tokenesia/prod").toString();
        JsonObject answer = new JsonObject();
        answer.addProperty("CODE", 200);
        answer.addProperty("MESSAGE", "OK");
        answer.addProperty("URL", HttpUrl.get("https://esia.gosuslugi.ru/aas/oauth2/ac").newBuilder().addQueryParameter("response_type", "code")
                .addQueryParameter("scope", "openid fullname birthdate mobile email contacts usr_org drivers_licence_doc vehicles")
                .addQueryParameter("state", str(login, "state")).addQueryParameter("redirect_uri", back).build().toString());
        return call.ok(answer);
    }

    /**
     * tokenesia/prod?data=…&code=…&state=…: for a code of a sign-in this server asked for (its state), the person's data
     * (the parts named in data) with a pair of tokens; tokenesia/prod?refresh=… renews the pair.
     */
    private MockResponse esiaToken(Call call) {
        JsonObject user = call.user(), answer = new JsonObject();
        JsonObject login = Data.find(backend.data, "esiaLogins", "state", call.query("state"));
        if (call.query("refresh") != null) {
            login = Data.find(backend.data, "esiaLogins", "refresh_token", call.query("refresh"));
            if (login == null || login.get("user").getAsInt() != user.get("id").getAsInt())
                return esiaError(call, 401, "Сессия Госуслуг истекла, войдите снова");
        } else if (call.query("error") != null) {
            return esiaError(call, 403, call.query("error_description") != null ? call.query("error_description") : call.query("error"));
        } else if (login == null || login.get("user").getAsInt() != user.get("id").getAsInt() || login.has("refresh_token")
                || call.query("code") == null || call.query("code").isEmpty()) {
            return esiaError(call, 400, "Вход через Госуслуги не подтверждён, попробуйте снова");
        }
        JsonObject person = Data.find(backend.data, "esiaPersons", "user", user.get("id").getAsInt());
        if (person == null) return esiaError(call, 404, "Учётная запись Госуслуг не найдена");
        JsonObject marker = new JsonObject();
        marker.addProperty("access_token", esiaAccessToken(person));
        marker.addProperty("refresh_token", UUID.randomUUID().toString());
        marker.addProperty("expires_in", 3600);
        login.addProperty("refresh_token", str(marker, "refresh_token"));
        answer.addProperty("CODE", 200);
        answer.addProperty("MESSAGE", "OK");
        answer.add("oid", person.get("oid"));
        answer.add("marker", marker);
        if (call.query("data") != null) {
            JsonObject data = new JsonObject();
            for (String part : call.query("data").split(";"))
                if (person.has(part)) data.add(part, person.get(part));
            answer.add("data", data);
        }
        return call.ok(answer);
    }

    /**
     * An access token as ESIA issues them: a JWT (unsigned here) whose subject, urn:esia:sbj_id, is the person's oid; the
     * portal's stand-in (stubs/host/outside/Epgu) knows by it whom the token stands for.
     */
    private static String esiaAccessToken(JsonObject person) {
        JsonObject claims = new JsonObject();
        claims.add("urn:esia:sbj_id", person.get("oid"));
        claims.addProperty("jti", UUID.randomUUID().toString());
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        return base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private static MockResponse esiaError(Call call, int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("CODE", code);
        answer.addProperty("MESSAGE", message);
        return call.ok(answer);
    }

    /* helpers */

    /** A copy of each record with the app's id key set from its "id". */
    private static JsonArray out(JsonArray records, String idKey) {
        JsonArray copies = new JsonArray();
        for (JsonElement record : records) copies.add(out(record.getAsJsonObject(), idKey));
        return copies;
    }

    /** A copy of the record with the app's id key set from its "id". */
    private static JsonObject out(JsonObject record, String idKey) {
        JsonObject copy = record.deepCopy();
        copy.add(idKey, record.get("id"));
        return copy;
    }

    /** The record (a copy, as {@link #out}) as a list of one; no record, an empty list. */
    private static JsonArray listOf(JsonObject record, String idKey) {
        return record == null ? new JsonArray() : array(out(record, idKey));
    }

    private JsonObject byId(String key, String id) {
        return id.matches("\\d+") ? Data.byId(backend.data, key, Integer.parseInt(id)) : null;
    }

    private static JsonArray array(JsonObject record) {
        JsonArray array = new JsonArray();
        array.add(record);
        return array;
    }

    private static long num(String text) {
        return text.matches("-?\\d+") ? Long.parseLong(text) : -1;
    }

    private static long num(JsonObject record, String key) {
        return record.has(key) && !record.get(key).isJsonNull() ? record.get(key).getAsLong() : 0;
    }

    private static String str(JsonObject record, String key) {
        return record.has(key) && !record.get(key).isJsonNull() ? record.get(key).getAsString() : "";
    }

    /** Upper case, without spaces and dashes: how numbers of policies and licences compare. */
    private static String compact(String text) {
        return text.replaceAll("[\\s-]", "").toUpperCase(Locale.ROOT);
    }
}
