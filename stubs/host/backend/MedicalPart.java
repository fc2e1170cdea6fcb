package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The medical calls (dms…, ms…, pnd/…, ac/…, gletter/…, dmsbonus, medchat): the user's DMS insureds ("dmsInsureds", each with
 * the services that cover them), DMS clinics, specialists and visits, the clinic network's clinics, doctors and schedules, lab
 * analyses, home-doctor and audio-control calls, guarantee letters and their files, and what the app sends of these. A date in
 * these keys of the data written as {today±N} (or {today±N:pattern}) is that day counted from the stand-in's start.
 */
class MedicalPart implements Backend.Part {
    private static final String[] KEYS = {"dmsInsureds", "dmsPeriods", "dmsVisits", "msAppointments", "msAnalyses", "pndCalls",
            "acCalls", "gLetters"};
    private static final Pattern TODAY = Pattern.compile("\\{today([+-]\\d+)?(?::([^}]+))?}");
    private static final DateTimeFormatter DB_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DB_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    /** How many days ahead the clinic network's doctors take appointments. */
    private static final int SCHEDULE_DAYS = 14;
    private static final String DONE = "#9E9E9E";

    private final Backend backend;
    private final JsonObject data;

    MedicalPart(Backend backend) {
        this.backend = backend;
        this.data = backend.data;
        for (String key : KEYS) dates(Data.list(data, key));
    }

    @Override
    public MockResponse answer(Call call) {
        // insured persons, by the service that covers them
        if (call.is("GET", "api/dmsinsuredlist")) return call.ok(insureds(call, "online"));
        if (call.is("GET", "api/dmschoiceinsured")) return call.ok(insureds(call, "choice"));
        if (call.is("GET", "api/dmsvzrinsured")) return call.ok(insureds(call, "vzr"));
        if (call.is("GET", "api/msinsureds")) return call.ok(insureds(call, "ms"));
        if (call.is("GET", "api/msdocinsureds")) return call.ok(insureds(call, "analyses"));
        if (call.is("GET", "api/pnd/policy")) return call.ok(insureds(call, "pnd"));
        if (call.is("GET", "api/ac/insureds")) return call.ok(insureds(call, "ac"));
        if (call.is("GET", "api/gletter/insureds")) return call.ok(insureds(call, "gletter"));
        if (call.is("GET", "api/dmschoiceinsuredcallback")) return callbackInsureds(call);
        // DMS: online appointment, visits, ratings, clinic choice, travel policy, bonuses, chat
        if (call.is("GET", "api/dmsspecialistformp/{}")) return specialists(call, "dms", call.segment(2), "online");
        if (call.is("GET", "api/dmsspecialist")) return specialists(call, "dms", null, null);
        if (call.is("GET", "api/dmslpu/{}/{}")) return clinics(call, 2, null);
        if (call.is("GET", "api/dmssignupdate")) return call.ok(periods(call, "signup"));
        if (call.is("GET", "api/dmssignuptime")) return call.ok(Data.list(data, "medTimes"));
        if (call.is("POST", "api/postdmssignupnew")) return signUp(call);
        if (call.is("GET", "api/dmsvisit/{}")) return visits(call);
        if (call.is("GET", "api/dmsvisitcard/{}")) return visit(call);
        if (call.is("GET", "api/dmsvisitcancel/{}")) return cancelVisit(call);
        if (call.is("GET", "api/dmsevaluation/{}")) return evaluation(call);
        if (call.is("POST", "api/postdmsevaluation")) return evaluate(call);
        if (call.is("GET", "api/dmschoicerisk/{}")) return choiceRisks(call);
        if (call.is("GET", "api/dmschoicelpu/{}/{}")) return choiceClinics(call);
        if (call.is("POST", "api/dmschoice/{}/{}/{}")) return choose(call);
        if (call.is("GET", "api/dmsvzrcondition/{}")) return vzrConditions(call);
        if (call.is("POST", "api/dmsvzrpolicy")) return vzrPolicy(call);
        if (call.is("GET", "api/dmsbonus")) return call.ok(shown(Data.where(data, "dmsBonuses", "user", call.userId()), "ID"));
        if (call.is("GET", "api/medchat")) return call.ok(Data.where(data, "chats", "user", call.userId()));
        // the clinic network: booking, appointments, analyses
        if (call.is("POST", "api/mstimes")) return workTimes(call);
        if (call.is("POST", "api/msspecialists")) return specialists(call, "network", json(call, "IDMEDPARTNER"), "ms");
        if (call.is("POST", "api/mslpus")) return networkClinics(call);
        if (call.is("POST", "api/mslpu")) return networkClinic(call);
        if (call.is("POST", "api/msdoctors")) return doctors(call);
        if (call.is("POST", "api/msschedule")) return schedule(call);
        if (call.is("POST", "api/msreceptiontype")) return receptionTypes(call);
        if (call.is("POST", "api/msappointments")) return appointments(call);
        if (call.is("POST", "api/mssaveappointment")) return saveAppointment(call);
        if (call.is("POST", "api/mscancelappointment")) return cancelAppointment(call);
        if (call.is("POST", "api/msdoclist")) return analyses(call);
        if (call.is("GET", "api/msdoc/{}")) return analysisFile(call);
        // home-doctor and audio-control calls
        if (call.is("GET", "api/pnd/calls/{}/{}")) return calls(call, "pndCalls", "pnd");
        if (call.is("GET", "api/pnd/call/{}")) return oneCall(call);
        if (call.is("POST", "api/pnd/newcall/{}")) return newCall(call, "pndCalls", "pnd");
        if (call.is("POST", "api/pnd/cancelcall/{}")) return cancelCall(call, "pndCalls");
        if (call.is("GET", "api/ac/calls/{}/{}")) return calls(call, "acCalls", "ac");
        if (call.is("POST", "api/ac/newcall/{}")) return newCall(call, "acCalls", "ac");
        if (call.is("POST", "api/ac/cancelcall/{}")) return cancelCall(call, "acCalls");
        // guarantee letters
        if (call.is("GET", "api/gletter/specialists/{}/Y")) return specialists(call, "gletter", call.segment(3), "gletter");
        if (call.is("GET", "api/gletter/specialistsserv/{}")) return specialists(call, "gletterserv", call.segment(3), "gletter");
        if (call.is("GET", "api/gletter/lpus/{}/{}")) return clinics(call, 3, "lpu");
        if (call.is("GET", "api/gletter/lpusplan/{}/{}")) return clinics(call, 3, "plan");
        if (call.is("GET", "api/gletter/lpusprescript/{}/{}")) return clinics(call, 3, "prescript");
        if (call.is("GET", "api/gletter/date/Y")) return call.ok(periods(call, "gletter"));
        if (call.is("GET", "api/gletter/dateserv/Y")) return call.ok(periods(call, "gletterserv"));
        if (call.is("GET", "api/gletter/letters/{}/{}")) return letters(call);
        if (call.is("POST", "api/gletter/newletter/Y")) return newLetter(call, false);
        if (call.is("POST", "api/gletter/newletterserv/Y")) return newLetter(call, true);
        if (call.is("POST", "api/gletter/cancelletter/{}")) return cancelLetter(call);
        if (call.is("GET", "api/gletter/files/{}")) return letterFiles(call);
        if (call.is("POST", "api/gletter/file/{}/{}")) return saveLetterFile(call);
        if (call.is("GET", "api/gletter/file/{}/{}")) return letterFile(call);
        return null;
    }

    // <editor-fold desc="insureds, specialists, clinics, dates">

    /** The user's insured persons whom that service covers. */
    private JsonArray insureds(Call call, String service) {
        JsonArray found = new JsonArray();
        for (JsonElement insured : Data.where(data, "dmsInsureds", "user", call.userId()))
            if (has(insured.getAsJsonObject(), "services", service)) found.add(insured);
        return found;
    }

    /** The user's insured of that med partner id whom the service covers, or null. */
    private JsonObject insured(Call call, String medPartner, String service) {
        for (JsonElement insured : insureds(call, service))
            if (str(insured, "IDMEDPARTNER").equals(medPartner)) return insured.getAsJsonObject();
        return null;
    }

    /** Whether the DMS policy is the user's, for a service that covers one of its insureds. */
    private boolean ownsPolicy(Call call, long policy, String service) {
        for (JsonElement insured : insureds(call, service)) if (num(insured, "POLICY") == policy) return true;
        return false;
    }

    private MockResponse callbackInsureds(Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement insured : Data.where(data, "dmsInsureds", "user", call.userId())) {
            JsonObject item = new JsonObject();
            item.add("IDMEDPARTNER", insured.getAsJsonObject().get("IDMEDPARTNER"));
            item.add("SNAME", insured.getAsJsonObject().get("SFIO"));
            found.add(item);
        }
        return call.ok(found);
    }

    /**
     * The specialists of a list (dms, gletter, gletterserv, network); for an insured (medPartner, covered by the service), only
     * those fit for them (a child's, the dentist when dentistry is covered), with their policy.
     */
    private MockResponse specialists(Call call, String list, String medPartner, String service) {
        JsonObject insured = medPartner == null ? null : insured(call, medPartner, service);
        if (medPartner != null && insured == null) return notFound(call);
        JsonArray found = new JsonArray();
        for (JsonElement element : Data.list(data, "medSpecialists")) {
            JsonObject specialist = element.getAsJsonObject();
            if (!has(specialist, "in", list)) continue;
            if (insured != null && (specialist.has("child") && !"Y".equals(str(insured, "SCHILD"))
                    || specialist.has("dental") && !"Y".equals(str(insured, "SSTOMATOL")))) continue;
            JsonObject item = shown(specialist, "ID");
            if (insured != null) item.add("IDPOLICY", insured.get("POLICY"));
            found.add(item);
        }
        return call.ok(found);
    }

    /** The clinics of the user's policy (path segment at that index) that serve the risk (the next one); of a letter's list. */
    private MockResponse clinics(Call call, int index, String letterList) {
        long policy = Long.parseLong(call.segment(index)), risk = Long.parseLong(call.segment(index + 1));
        if (!ownsPolicy(call, policy, letterList == null ? "online" : "gletter")) return notFound(call);
        JsonArray found = new JsonArray();
        for (JsonElement clinic : Data.list(data, "dmsClinics"))
            if (has(clinic.getAsJsonObject(), "risks", risk)
                    && (letterList == null || has(clinic.getAsJsonObject(), "gletter", letterList)))
                found.add(shown(clinic.getAsJsonObject(), "IDMED_EXECUTOR"));
        return call.ok(found);
    }

    /** The periods in which an appointment or a letter's visit can be asked for. */
    private JsonArray periods(Call call, String use) {
        call.userId();
        JsonArray found = new JsonArray();
        for (JsonElement period : Data.list(data, "dmsPeriods")) if (has(period.getAsJsonObject(), "for", use)) found.add(period);
        return found;
    }

    // </editor-fold>
    // <editor-fold desc="DMS visits">

    /** A new DMS appointment request: stored as a visit of the policy, which the clinic will confirm. */
    private MockResponse signUp(Call call) {
        JsonObject request = call.json().getAsJsonObject();
        long policy = num(request, "IDPOLICY");
        if (!ownsPolicy(call, policy, "online")) return notFound(call);
        JsonObject clinic = Data.find(data, "dmsClinics", "id", num(request, "IDMED_EXECUTOR"));
        JsonObject specialist = Data.find(data, "medSpecialists", "id", num(request, "IDSERVICEGROUP"));
        JsonObject risk = Data.find(data, "dmsRisks", "id", num(request, "IDRISK"));
        if (clinic == null || specialist == null || risk == null || !has(clinic, "risks", num(risk, "id")))
            return call.error(400, "Клиника не обслуживает этот вид помощи по вашему полису");
        if (blank(request, "DREQUIRED") || blank(request, "STIMEFROM")) return call.error(400, "Выберите дату и время приёма");
        if (specialist.get("LADDRESS").getAsBoolean() && blank(request, "SADDRESS")) return call.error(400, "Укажите адрес");
        JsonObject visit = record(call, "dmsVisits");
        visit.addProperty("IDPOLICY", policy);
        visit.add("SLPU", clinic.get("SLPU_NAME"));
        visit.add("SSERVICE", specialist.get("SSPECIALIST"));
        visit.add("SRISK", risk.get("SRISK"));
        copy(request, visit, "SREASON", "SADDRESS", "SCOMMENT", "SPHONE");
        visit.add("SCONTACTNAME", request.get("SNAME"));
        String from = str(request, "DREQUIRED"), to = str(request, "DREQUIREDTO");
        visit.addProperty("DREQUIRED", to == null || to.equals(from) ? from : from + " - " + to);
        visit.addProperty("SREQUIREDTIME", str(request, "STIMEFROM") + " - " + str(request, "STIMETO"));
        visit.addProperty("SSTATUS", "Заявка принята, клиника сообщит время приёма");
        visit.addProperty("SSTATUSCOLOR", "#FF9800");
        visit.addProperty("LCANCANCEL", true);
        visit.addProperty("LNEEDQUALITY", false);
        return call.ok(list(idOnly("IDVISIT", visit)));
    }

    private MockResponse visits(Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement visit : Data.where(data, "dmsVisits", "user", call.userId()))
            if (str(visit, "IDPOLICY").equals(call.segment(2))) found.add(shown(visit.getAsJsonObject(), "IDVISIT"));
        return call.ok(found);
    }

    private MockResponse visit(Call call) {
        JsonObject visit = own(call, "dmsVisits", call.segment(2));
        return visit == null ? notFound(call) : call.ok(list(shown(visit, "IDVISIT")));
    }

    private MockResponse cancelVisit(Call call) {
        JsonObject visit = own(call, "dmsVisits", call.segment(2));
        if (visit == null) return notFound(call);
        if (!visit.get("LCANCANCEL").getAsBoolean()) return call.error(400, "Эту запись уже нельзя отменить");
        visit.addProperty("LCANCANCEL", false);
        visit.addProperty("SSTATUS", "Запись отменена");
        visit.addProperty("SSTATUSCOLOR", DONE);
        return call.ok(list(idOnly("IDVISIT", visit)));
    }

    /** The rating form of a visit: its questions, with the answers given if it was rated. */
    private MockResponse evaluation(Call call) {
        JsonObject visit = own(call, "dmsVisits", call.segment(2));
        if (visit == null) return notFound(call);
        JsonObject rating = visit.has("evaluation") ? visit.getAsJsonObject("evaluation") : new JsonObject();
        JsonObject form = new JsonObject();
        form.add("IDQUALITY", visit.get("id"));
        form.addProperty("DVISIT", blank(visit, "DDATE") ? str(visit, "DREQUIRED") : str(visit, "DDATE"));
        form.add("SDOCTOR", visit.get("SDOCTOR"));
        for (JsonElement insured : Data.where(data, "dmsInsureds", "user", call.userId()))
            if (num(insured, "POLICY") == num(visit, "IDPOLICY") && !form.has("SPNUMBER"))
                form.add("SPNUMBER", insured.getAsJsonObject().get("SPOLICY"));
        form.addProperty("LNOTVISIT", rating.has("LNOTVISIT") && rating.get("LNOTVISIT").getAsBoolean());
        JsonArray questions = new JsonArray();
        for (JsonElement element : Data.list(data, "dmsQuestions")) {
            JsonObject question = shown(element.getAsJsonObject(), "IDRMMEDQUESTION");
            question.addProperty("NANSWER", 0);
            if (rating.has("ANSWERS")) for (JsonElement answer : rating.getAsJsonArray("ANSWERS"))
                if (num(answer, "IDRMMEDQUESTION") == num(question, "id"))
                    question.add("NANSWER", answer.getAsJsonObject().get("NANSWER"));
            questions.add(question);
        }
        form.add("QUESTIONS", questions);
        return call.ok(list(form));
    }

    private MockResponse evaluate(Call call) {
        JsonObject request = call.json().getAsJsonObject();
        JsonObject visit = own(call, "dmsVisits", str(request, "IDQUALITY"));
        if (visit == null) return notFound(call);
        if (!visit.get("LNEEDQUALITY").getAsBoolean()) return call.error(400, "Этот визит уже оценён");
        visit.add("evaluation", request);
        visit.addProperty("LNEEDQUALITY", false);
        return call.ok(list(message("SMESSAGE", "Спасибо! Ваша оценка принята")));
    }

    // </editor-fold>
    // <editor-fold desc="DMS choice, travel policy">

    /** The risks whose clinic the insured may choose, each telling the clinic chosen so far. */
    private MockResponse choiceRisks(Call call) {
        JsonObject insured = insured(call, call.segment(2), "choice");
        if (insured == null) return notFound(call);
        JsonArray found = new JsonArray();
        for (JsonElement element : Data.list(data, "dmsRisks")) {
            JsonObject risk = element.getAsJsonObject();
            if (!risk.get("choice").getAsBoolean()) continue;
            JsonObject item = shown(risk, "IDRISK");
            JsonObject chosen = choice(call, insured, num(risk, "id"));
            if (chosen != null) item.addProperty("SEXPLANATION", str(risk, "SEXPLANATION") + ". Выбрано: "
                    + str(Data.find(data, "dmsClinics", "id", num(chosen, "IDMED_EXECUTOR")), "SLPU_NAME"));
            found.add(item);
        }
        return call.ok(found);
    }

    private JsonObject choice(Call call, JsonObject insured, long risk) {
        for (JsonElement choice : Data.where(data, "dmsChoices", "user", call.userId()))
            if (num(choice, "IDMEDPARTNER") == num(insured, "IDMEDPARTNER") && num(choice, "IDRISK") == risk)
                return choice.getAsJsonObject();
        return null;
    }

    private MockResponse choiceClinics(Call call) {
        if (insured(call, call.segment(3), "choice") == null) return notFound(call);
        JsonArray found = new JsonArray();
        for (JsonElement clinic : Data.list(data, "dmsClinics"))
            if (has(clinic.getAsJsonObject(), "choice", call.segment(2))) {
                JsonObject item = shown(clinic.getAsJsonObject(), "IDMED_EXECUTOR");
                item.add("SNAME", clinic.getAsJsonObject().get("SLPU_NAME"));
                found.add(item);
            }
        return call.ok(found);
    }

    /** The insured's clinic for a risk: replaces the one chosen before. */
    private MockResponse choose(Call call) {
        JsonObject insured = insured(call, call.segment(4), "choice");
        JsonObject clinic = Data.find(data, "dmsClinics", "id", call.segment(3));
        JsonObject risk = Data.find(data, "dmsRisks", "id", call.segment(2));
        if (insured == null || risk == null) return notFound(call);
        if (clinic == null || !has(clinic, "choice", call.segment(2)))
            return call.error(400, "Эту клинику нельзя выбрать для риска «" + str(risk, "SRISK") + "»");
        JsonObject before = choice(call, insured, num(risk, "id"));
        if (before != null) Data.list(data, "dmsChoices").remove(before);
        JsonObject chosen = record(call, "dmsChoices");
        chosen.add("IDMEDPARTNER", insured.get("IDMEDPARTNER"));
        chosen.add("IDRISK", risk.get("id"));
        chosen.add("IDMED_EXECUTOR", clinic.get("id"));
        return call.ok(list(message("SMESSAGE", str(insured, "SFIO") + ": по риску «" + str(risk, "SRISK") + "» выбрана клиника «"
                + str(clinic, "SLPU_NAME") + "». Прикрепление начнёт действовать с "
                + LocalDate.now().plusDays(1).format(DATE))));
    }

    private MockResponse vzrConditions(Call call) {
        if (!ownsPolicy(call, Long.parseLong(call.segment(2)), "vzr")) return notFound(call);
        return call.ok(Data.where(data, "dmsVzrConditions", "IDPOLICYDMS", call.segment(2)));
    }

    /** A request for a travel policy on the DMS policy: names in Latin letters as in the passport. */
    private MockResponse vzrPolicy(Call call) {
        JsonObject request = call.json().getAsJsonObject();
        if (!ownsPolicy(call, num(request, "IDPOLICYDMS"), "vzr")) return notFound(call);
        if (!str(request, "SSECONDNAMELAT", "").matches("[A-Za-z' -]+") || !str(request, "SNAMELAT", "").matches("[A-Za-z' -]+"))
            return call.error(400, "Укажите фамилию и имя латинскими буквами, как в загранпаспорте");
        if (blank(request, "SPASSERIA") || blank(request, "SPASNUMBER"))
            return call.error(400, "Укажите серию и номер загранпаспорта");
        if (blank(request, "SCURRENCY")) return call.error(400, "Выберите валюту");
        JsonObject stored = record(call, "dmsVzrRequests");
        copy(request, stored, "IDPOLICYDMS", "SSECONDNAMELAT", "SNAMELAT", "SPASSERIA", "SPASNUMBER", "SCURRENCY");
        JsonObject result = message("SMESSAGE", "Заявка № " + str(stored, "id")
                + " на полис для выезжающих за рубеж принята. Полис придёт на " + str(call.user(), "email"));
        result.addProperty("STATUS", "OK");
        return call.ok(list(result));
    }

    // </editor-fold>
    // <editor-fold desc="the clinic network">

    private MockResponse workTimes(Call call) {
        call.userId();
        JsonArray found = new JsonArray();
        for (JsonElement time : Data.list(data, "medTimes")) {
            JsonObject item = new JsonObject();
            item.addProperty("SPERIOD",
                    str(time, "STIMENAME") + " (" + str(time, "NREQUREDTIME") + "–" + str(time, "NREQUREDTIMETO") + ")");
            item.add("STIMEFROM", time.getAsJsonObject().get("NREQUREDTIME"));
            item.add("STIMETO", time.getAsJsonObject().get("NREQUREDTIMETO"));
            found.add(item);
        }
        return call.ok(found);
    }

    /** The network's clinics where a doctor of the specialist sees patients. */
    private MockResponse networkClinics(Call call) {
        if (insured(call, json(call, "IDMEDPARTNER"), "ms") == null) return notFound(call);
        JsonArray found = new JsonArray();
        for (JsonElement clinic : Data.list(data, "msClinics"))
            for (JsonElement doctor : Data.where(data, "msDoctors", "IDLPU", str(clinic, "id")))
                if (str(doctor, "IDSPECIALIST").equals(json(call, "IDSPECIALIST"))) {
                    found.add(shown(clinic.getAsJsonObject(), "ID"));
                    break;
                }
        return call.ok(found);
    }

    private MockResponse networkClinic(Call call) {
        if (insured(call, json(call, "IDMEDPARTNER"), "ms") == null) return notFound(call);
        JsonObject clinic = Data.find(data, "msClinics", "id", json(call, "ID"));
        return clinic == null ? notFound(call) : call.ok(list(shown(clinic, "ID")));
    }

    /** The doctors of the specialist, at one clinic (IDLPU) or at any (0). */
    private MockResponse doctors(Call call) {
        JsonObject request = call.json().getAsJsonObject();
        if (insured(call, str(request, "IDMEDPARTNER"), "ms") == null) return notFound(call);
        JsonArray found = new JsonArray();
        for (JsonElement doctor : Data.where(data, "msDoctors", "IDSPECIALIST", str(request, "IDSPECIALIST")))
            if (num(request, "IDLPU") == 0 || num(doctor, "IDLPU") == num(request, "IDLPU")) {
                JsonObject item = shown(doctor.getAsJsonObject(), "ID");
                item.add("SSPECIALIST", Data.find(data, "medSpecialists", "id", num(doctor, "IDSPECIALIST")).get("SSPECIALIST"));
                found.add(item);
            }
        return call.ok(found);
    }

    private MockResponse schedule(Call call) {
        JsonObject request = call.json().getAsJsonObject();
        if (insured(call, str(request, "IDMEDPARTNER"), "ms") == null) return notFound(call);
        return call.ok(slots(request));
    }

    /**
     * The free slots of the doctors of the specialist (IDSPECIALIST) in the coming days, from their working days and hours less
     * the slots booked; narrowed to a clinic (IDLPU), a doctor (IDPERSON), a day (DDATE) and hours (DFROM, DTO) when given.
     */
    private JsonArray slots(JsonObject request) {
        JsonArray slots = new JsonArray();
        String day = str(request, "DDATE"), from = str(request, "DFROM"), to = str(request, "DTO");
        for (JsonElement element : Data.where(data, "msDoctors", "IDSPECIALIST", str(request, "IDSPECIALIST"))) {
            JsonObject doctor = element.getAsJsonObject();
            if (num(request, "IDLPU") != 0 && num(doctor, "IDLPU") != num(request, "IDLPU")
                    || num(request, "IDPERSON") != 0 && num(doctor, "id") != num(request, "IDPERSON")) continue;
            JsonObject clinic = Data.find(data, "msClinics", "id", num(doctor, "IDLPU"));
            int minutes = doctor.get("minutes").getAsInt();
            for (int days = 1; days <= SCHEDULE_DAYS; days++) {
                LocalDate date = LocalDate.now().plusDays(days);
                if (!has(doctor, "days", date.getDayOfWeek().getValue())
                        || day != null && !day.equals(date.format(DB_DATE))) continue;
                LocalTime last = LocalTime.parse(str(doctor, "to"));
                for (LocalTime time = LocalTime.parse(str(doctor, "from")); !time.plusMinutes(minutes).isAfter(last);
                     time = time.plusMinutes(minutes)) {
                    String start = time.toString(), end = time.plusMinutes(minutes).toString();
                    if (from != null && start.compareTo(from) < 0 || to != null && end.compareTo(to) > 0
                            || taken(num(doctor, "id"), date.format(DB_DATE), start)) continue;
                    JsonObject slot = new JsonObject();
                    String id = str(doctor, "id") + date.format(DateTimeFormatter.BASIC_ISO_DATE) + start.replace(":", "");
                    slot.addProperty("ID", Long.parseLong(id));
                    slot.add("IDLPU", clinic.get("id"));
                    slot.add("SLPU", clinic.get("SLPU"));
                    slot.addProperty("DDATE", date.format(DB_DATE));
                    slot.addProperty("DFROM", start);
                    slot.addProperty("DTO", end);
                    slot.add("IDPERSON", doctor.get("id"));
                    slot.add("SPERSON", doctor.get("SFULLNAME"));
                    slots.add(slot);
                }
            }
        }
        return slots;
    }

    /** Whether an appointment in force holds the doctor's slot. */
    private boolean taken(long doctor, String date, String start) {
        for (JsonElement appointment : Data.where(data, "msAppointments", "IDPERSON", doctor))
            if (str(appointment, "DDATE").equals(date) && str(appointment, "from").equals(start)
                    && num(appointment, "NSTATUS") == 1) return true;
        return false;
    }

    /** The kinds of visit the doctor takes (any doctor's when none is chosen). */
    private MockResponse receptionTypes(Call call) {
        JsonObject request = call.json().getAsJsonObject();
        if (insured(call, str(request, "IDMEDPARTNER"), "ms") == null) return notFound(call);
        JsonObject doctor = Data.find(data, "msDoctors", "id", num(request, "IDPERSON"));
        JsonArray found = new JsonArray();
        for (JsonElement type : Data.list(data, "msReceptionTypes"))
            if (doctor == null || has(doctor, "receptionTypes", num(type, "id"))) found.add(shown(type.getAsJsonObject(), "ID"));
        return call.ok(found);
    }

    /** The insured's appointments, from the day asked (DDATE) on or all. */
    private MockResponse appointments(Call call) {
        JsonObject request = call.json().getAsJsonObject();
        if (insured(call, str(request, "IDMEDPARTNER"), "ms") == null) return notFound(call);
        JsonArray found = new JsonArray();
        for (JsonElement appointment : Data.where(data, "msAppointments", "user", call.userId()))
            if (str(appointment, "IDMEDPARTNER").equals(str(request, "IDMEDPARTNER"))
                    && (blank(request, "DDATE") || str(appointment, "DDATE").compareTo(str(request, "DDATE")) >= 0))
                found.add(shown(appointment.getAsJsonObject(), "ID"));
        return call.ok(found);
    }

    /** Books a free slot of the schedule; the slot is then taken. */
    private MockResponse saveAppointment(Call call) {
        JsonObject request = call.json().getAsJsonObject();
        JsonObject insured = insured(call, str(request, "IDMEDPARTNER"), "ms");
        if (insured == null) return notFound(call);
        JsonObject slot = null;
        for (JsonElement free : slots(request))
            if (str(free, "DFROM").equals(str(request, "DFROM"))) slot = free.getAsJsonObject();
        if (slot == null) return result(call, 1, "Это время уже занято или недоступно, выберите другое");
        JsonObject type = Data.find(data, "msReceptionTypes", "id", num(request, "ACTIVECODE"));
        if (type == null) return result(call, 1, "Выберите вид приёма");
        JsonObject appointment = record(call, "msAppointments");
        appointment.add("IDMEDPARTNER", insured.get("IDMEDPARTNER"));
        appointment.add("SPOLICY", insured.get("SPOLICY"));
        appointment.add("IDLPU", slot.get("IDLPU"));
        appointment.add("SLPU", slot.get("SLPU"));
        appointment.add("IDSPECIALIST", request.get("IDSPECIALIST"));
        appointment.add("SSPECIALIST", Data.find(data, "medSpecialists", "id", num(request, "IDSPECIALIST")).get("SSPECIALIST"));
        appointment.add("IDPERSON", slot.get("IDPERSON"));
        appointment.add("SFULLNAME", slot.get("SPERSON"));
        appointment.add("DDATE", slot.get("DDATE"));
        appointment.add("from", slot.get("DFROM"));
        appointment.add("to", slot.get("DTO"));
        appointment.addProperty("DTIME", str(slot, "DFROM") + " - " + str(slot, "DTO"));
        appointment.addProperty("NSTATUS", 1);
        appointment.addProperty("SSTATUS", "Вы записаны");
        appointment.addProperty("SCOLOR", "#2196F3");
        appointment.add("ACTIVENAME", type.get("SNAME"));
        copy(request, appointment, "SREASON", "SCONTACTNAME", "SCONTACTPHONE");
        appointment.addProperty("DREQUIRED", LocalDateTime.now().format(DB_TIME));
        return result(call, 0, "Вы записаны на приём " + LocalDate.parse(str(slot, "DDATE")).format(DATE)
                + " в " + str(slot, "DFROM") + ": " + str(slot, "SPERSON") + ", " + str(slot, "SLPU"));
    }

    private MockResponse cancelAppointment(Call call) {
        JsonObject request = call.json().getAsJsonObject();
        JsonObject appointment = own(call, "msAppointments", str(request, "ID"));
        if (appointment == null || !str(appointment, "IDMEDPARTNER").equals(str(request, "IDMEDPARTNER"))) return notFound(call);
        if (num(appointment, "NSTATUS") != 1) return result(call, 1, "Эту запись уже нельзя отменить");
        appointment.addProperty("NSTATUS", 3);
        appointment.addProperty("SSTATUS", "Запись отменена");
        appointment.addProperty("SCOLOR", DONE);
        return result(call, 0, "Запись к врачу отменена");
    }

    private MockResponse analyses(Call call) {
        String medPartner = json(call, "IDMEDPARTNER");
        if (insured(call, medPartner, "analyses") == null) return notFound(call);
        JsonArray found = new JsonArray();
        for (JsonElement analysis : Data.where(data, "msAnalyses", "user", call.userId()))
            if (str(analysis, "IDMEDPARTNER").equals(medPartner)) found.add(shown(analysis.getAsJsonObject(), "ID"));
        return call.ok(found);
    }

    private MockResponse analysisFile(Call call) {
        for (JsonElement analysis : Data.where(data, "msAnalyses", "user", call.userId()))
            if (str(analysis, "link").equals(call.segment(2))) {
                String text = str(analysis, "label") + ", " + LocalDate.parse(str(analysis, "DDATE")).format(DATE)
                        + "\n\n" + str(analysis, "results");
                return file(text.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8", str(analysis, "label") + ".txt");
            }
        return notFound(call);
    }

    // </editor-fold>
    // <editor-fold desc="home-doctor and audio-control calls">

    /** The user's calls (of that key) for the insured (path segment 3), dated from the day in segment 4 on. */
    private MockResponse calls(Call call, String key, String service) {
        if (insured(call, call.segment(3), service) == null) return notFound(call);
        JsonArray found = new JsonArray();
        for (JsonElement entry : Data.where(data, key, "user", call.userId()))
            if (str(entry, "IDMEDPARTNER").equals(call.segment(3)) && str(entry, "DDATE").compareTo(call.segment(4)) >= 0)
                found.add(shown(entry.getAsJsonObject(), "ID"));
        return call.ok(found);
    }

    private MockResponse oneCall(Call call) {
        JsonObject entry = own(call, "pndCalls", call.segment(3));
        return entry == null ? notFound(call) : call.ok(list(shown(entry, "ID")));
    }

    /** A home-doctor call (today) or an audio-control call (a doctor calls back tomorrow) for the insured in segment 3. */
    private MockResponse newCall(Call call, String key, String service) {
        JsonObject insured = insured(call, call.segment(3), service);
        if (insured == null) return notFound(call);
        JsonObject request = call.json().getAsJsonObject();
        boolean home = key.equals("pndCalls");
        if (blank(request, "SPHONE")) return result(call, 1, "Укажите контактный телефон");
        if (home && blank(request, "SREASON")) return result(call, 1, "Укажите причину вызова");
        if (home && blank(request, "SADDRESS")) return result(call, 1, "Укажите адрес");
        JsonObject entry = record(call, key);
        for (Map.Entry<String, JsonElement> field : request.entrySet()) entry.add(field.getKey(), field.getValue());
        entry.add("IDMEDPARTNER", insured.get("IDMEDPARTNER"));
        entry.addProperty("DDATE", LocalDate.now().plusDays(home ? 0 : 1).format(DB_DATE));
        entry.addProperty("NSTATUS", 1);
        entry.addProperty("SSTATUS", home ? "Вызов принят" : "Заявка принята, врач позвонит");
        entry.addProperty("SCOLOR", "#2196F3");
        entry.add("SCONTACTNAME", request.has("SCONTACTFIO") ? request.get("SCONTACTFIO") : insured.get("SFIO"));
        entry.add("SCONTACTPHONE", request.get("SPHONE"));
        entry.addProperty("DREQUIRED", LocalDateTime.now().format(DB_TIME));
        entry.addProperty("SREQUIREDWITH", "Мобильное приложение");
        return result(call, 0, home
                ? "Вызов врача на дом № " + str(entry, "id") + " принят. Врач позвонит, чтобы уточнить время визита"
                : "Заявка на аудиоконтроль № " + str(entry, "id") + " принята. Врач позвонит вам "
                + LocalDate.now().plusDays(1).format(DATE));
    }

    private MockResponse cancelCall(Call call, String key) {
        JsonObject entry = own(call, key, call.segment(3));
        if (entry == null) return notFound(call);
        if (num(entry, "NSTATUS") != 1) return result(call, 1, "Этот вызов уже нельзя отменить");
        entry.addProperty("NSTATUS", 3);
        entry.addProperty("SSTATUS", key.equals("pndCalls") ? "Вызов отменён" : "Запись отменена");
        entry.addProperty("SCOLOR", DONE);
        return result(call, 0, key.equals("pndCalls") ? "Вызов врача отменён" : "Запись на аудиоконтроль отменена");
    }

    // </editor-fold>
    // <editor-fold desc="guarantee letters">

    /** The insured's letters (segment 3) for visits from the day in segment 4 on; an issued one links its document. */
    private MockResponse letters(Call call) {
        if (insured(call, call.segment(3), "gletter") == null) return notFound(call);
        JsonArray found = new JsonArray();
        for (JsonElement element : Data.where(data, "gLetters", "user", call.userId())) {
            JsonObject letter = element.getAsJsonObject();
            if (!str(letter, "IDMEDPARTNER").equals(call.segment(3)) || str(letter, "DDATE").compareTo(call.segment(4)) < 0)
                continue;
            JsonObject item = shown(letter, "ID");
            JsonObject document = letter.has("file") ? Data.find(data, "gLetterFiles", "id", num(letter, "file")) : null;
            if (document != null) item.addProperty("LINKGL", "http://" + call.header("Host") + "/api/gletter/file/"
                    + str(document, "id") + "/" + str(letter, "id") + "?key=" + str(document, "key"));
            found.add(item);
        }
        return call.ok(found);
    }

    /** A request for a guarantee letter: for a specialist's visit, or for a service (whose papers are then attached). */
    private MockResponse newLetter(Call call, boolean service) {
        JsonObject request = call.json().getAsJsonObject();
        JsonObject insured = null;
        for (JsonElement element : insureds(call, "gletter"))
            if (num(element, "POLICY") == num(request, "IDPOLICY")) insured = element.getAsJsonObject();
        if (insured == null) return notFound(call);
        JsonObject specialist = Data.find(data, "medSpecialists", "id", num(request, "IDSERVICEGROUP"));
        JsonObject clinic = Data.find(data, "dmsClinics", "id", num(request, service ? "IDLPUPLAN" : "IDMED_EXECUTOR"));
        if (specialist == null || !has(specialist, "in", service ? "gletterserv" : "gletter"))
            return call.error(400, "Выберите специалиста");
        if (clinic == null || service && Data.find(data, "dmsClinics", "id", num(request, "IDLPUPRESCRIPT")) == null)
            return call.error(400, "Выберите клинику");
        if (blank(request, "DREQUIRED")) return call.error(400, "Выберите дату");
        JsonObject letter = record(call, "gLetters");
        letter.add("IDMEDPARTNER", insured.get("IDMEDPARTNER"));
        copy(request, letter, "IDPOLICY", "IDRISK", "SREASON", "SCOMMENT", "SPHONE", "IDLPUPRESCRIPT", "DPLAN");
        letter.addProperty("SHEADER", "Запрос на рассмотрении");
        letter.addProperty("NSTATUS", 1);
        letter.addProperty("SCOLOR", "#FF9800");
        letter.addProperty("DDATE", LocalDate.parse(str(request, "DREQUIRED"), DATE).format(DB_DATE));
        letter.addProperty("DREQUIRED", LocalDateTime.now().format(DB_TIME));
        letter.add("SCONTACTNAME", blank(request, "SNAME") ? insured.get("SFIO") : request.get("SNAME"));
        letter.addProperty("SSPECIALIST", str(specialist, "SSPECIALIST")
                + (service && !blank(request, "IDSERVICE") ? ": " + str(request, "IDSERVICE") : ""));
        letter.add("SLPU", clinic.get("SLPU_NAME"));
        letter.addProperty("LCANCLOSE", true);
        letter.addProperty("LSHOWATTACH", service);
        letter.addProperty("IDDOCPHOTO", service ? backend.nextId() : 0);
        letter.addProperty("NUMPHOTO", service ? 5 : 0);
        JsonObject result = idOnly("IDVISIT", letter);
        result.add("IDDOCPHOTO", letter.get("IDDOCPHOTO"));
        result.add("NUMPHOTO", letter.get("NUMPHOTO"));
        return call.ok(list(result));
    }

    private MockResponse cancelLetter(Call call) {
        JsonObject letter = own(call, "gLetters", call.segment(3));
        if (letter == null) return notFound(call);
        if (num(letter, "NSTATUS") != 1) return call.error(400, "Это письмо уже нельзя отменить");
        letter.addProperty("NSTATUS", 3);
        letter.addProperty("SHEADER", "Запрос отменён");
        letter.addProperty("SCOLOR", DONE);
        letter.addProperty("LCANCLOSE", false);
        letter.addProperty("LSHOWATTACH", false);
        return call.ok(list(idOnly("IDVISIT", letter)));
    }

    /** The files attached to a letter's papers (its IDDOCPHOTO). */
    private MockResponse letterFiles(Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement file : Data.where(data, "gLetterFiles", "user", call.userId()))
            if (num(file, "IDDOCPHOTO") != 0 && str(file, "IDDOCPHOTO").equals(call.segment(3))) {
                JsonObject item = new JsonObject();
                item.add("ID", file.getAsJsonObject().get("id"));
                item.add("SNAME", file.getAsJsonObject().get("SNAME"));
                found.add(item);
            }
        return call.ok(found);
    }

    /** A file for the papers (segment 3) of the letter (segment 4), named by its Content-Disposition; NUMPHOTO at most. */
    private MockResponse saveLetterFile(Call call) {
        JsonObject letter = own(call, "gLetters", call.segment(4));
        if (letter == null || num(letter, "IDDOCPHOTO") == 0 || !str(letter, "IDDOCPHOTO").equals(call.segment(3)))
            return notFound(call);
        if (Data.where(data, "gLetterFiles", "IDDOCPHOTO", call.segment(3)).size() >= num(letter, "NUMPHOTO"))
            return call.error(400, "Можно приложить не больше " + num(letter, "NUMPHOTO") + " файлов");
        if (call.bytes().length == 0) return call.error(400, "Файл пуст");
        Matcher name = Pattern.compile("filename=\"?([^\"]*)").matcher(String.valueOf(call.header("Content-Disposition")));
        JsonObject file = record(call, "gLetterFiles");
        file.add("IDVISIT", letter.get("id"));
        file.add("IDDOCPHOTO", letter.get("IDDOCPHOTO"));
        file.addProperty("SNAME", name.find() ? URLDecoder.decode(name.group(1), StandardCharsets.UTF_8)
                : "file " + str(file, "id"));
        file.addProperty("mime", call.header("Content-Type") == null ? "application/octet-stream" : call.header("Content-Type"));
        file.addProperty("data", Base64.getEncoder().encodeToString(call.bytes()));
        return letterFiles(call);
    }

    /** A letter's file (segment 3 of the letter in segment 4): to its user, or to whoever has its link's key. */
    private MockResponse letterFile(Call call) {
        JsonObject file = Data.find(data, "gLetterFiles", "id", call.segment(3));
        if (file == null || !str(file, "IDVISIT").equals(call.segment(4))) return notFound(call);
        if (!(file.has("key") && str(file, "key").equals(call.query("key"))) && num(file, "user") != call.userId())
            return notFound(call);
        byte[] bytes = file.has("data") ? Base64.getDecoder().decode(str(file, "data"))
                : str(file, "text").getBytes(StandardCharsets.UTF_8);
        return file(bytes, str(file, "mime"), str(file, "SNAME"));
    }

    // </editor-fold>
    // <editor-fold desc="helpers">

    /** Writes the days of the {today±N} (or {today±N:pattern}) dates in the strings of these records. */
    private static void dates(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++)
                if (array.get(i).isJsonPrimitive()) array.set(i, date(array.get(i))); else dates(array.get(i));
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet())
                if (entry.getValue().isJsonPrimitive()) entry.setValue(date(entry.getValue())); else dates(entry.getValue());
        }
    }

    private static JsonElement date(JsonElement value) {
        if (!value.getAsJsonPrimitive().isString()) return value;
        Matcher today = TODAY.matcher(value.getAsString());
        StringBuilder text = new StringBuilder();
        while (today.find()) {
            LocalDate day = LocalDate.now().plusDays(today.group(1) == null ? 0 : Integer.parseInt(today.group(1)));
            today.appendReplacement(text,
                    day.format(today.group(2) == null ? DB_DATE : DateTimeFormatter.ofPattern(today.group(2))));
        }
        return new JsonPrimitive(today.appendTail(text).toString());
    }

    /** A new record of the user in that list, with a new id. */
    private JsonObject record(Call call, String key) {
        JsonObject record = new JsonObject();
        record.addProperty("id", backend.nextId());
        record.addProperty("user", call.userId());
        Data.list(data, key).add(record);
        return record;
    }

    /** The user's record of that list with that id, or null. */
    private JsonObject own(Call call, String key, String id) {
        int user = call.userId();
        JsonObject record = Data.find(data, key, "id", id);
        return record != null && record.has("user") && record.get("user").getAsInt() == user ? record : null;
    }

    /** A record as the app reads it: a copy, with its id also under the app's name for it. */
    private static JsonObject shown(JsonObject record, String idName) {
        JsonObject copy = record.deepCopy();
        copy.add(idName, record.get("id"));
        return copy;
    }

    private static JsonArray shown(JsonArray records, String idName) {
        JsonArray copies = new JsonArray();
        for (JsonElement record : records) copies.add(shown(record.getAsJsonObject(), idName));
        return copies;
    }

    private static JsonObject idOnly(String idName, JsonObject record) {
        JsonObject answer = new JsonObject();
        answer.add(idName, record.get("id"));
        return answer;
    }

    private static JsonObject message(String field, String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty(field, text);
        return answer;
    }

    private static JsonArray list(JsonElement element) {
        JsonArray list = new JsonArray();
        list.add(element);
        return list;
    }

    /** The outcome of a med call (a MedResult): error code 0 is done. */
    private static MockResponse result(Call call, int errorCode, String text) {
        JsonObject result = message("MESSAGE", text);
        result.addProperty("ERRORCODE", errorCode);
        return call.ok(list(result));
    }

    private static MockResponse notFound(Call call) {
        return call.error(404, "Не найдено");
    }

    private static MockResponse file(byte[] bytes, String mime, String name) {
        String encoded = URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
        return new MockResponse().setHeader("Content-Type", mime)
                .setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + encoded)
                .setBody(new Buffer().write(bytes));
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String field : fields) if (from.has(field)) to.add(field, from.get(field));
    }

    /** Whether the record's list field holds the value. */
    private static boolean has(JsonObject record, String field, Object value) {
        if (!record.has(field)) return false;
        for (JsonElement element : record.getAsJsonArray(field))
            if (element.getAsString().equals(String.valueOf(value))) return true;
        return false;
    }

    /** A field of the call's JSON body, as text. */
    private static String json(Call call, String field) {
        return str(call.json(), field);
    }

    private static String str(JsonElement record, String field) {
        return str(record, field, null);
    }

    private static String str(JsonElement record, String field, String otherwise) {
        JsonElement value = record == null ? null : record.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? otherwise : value.getAsString();
    }

    private static long num(JsonElement record, String field) {
        String value = str(record, field);
        return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
    }

    private static boolean blank(JsonObject record, String field) {
        return str(record, field, "").trim().isEmpty();
    }

    // </editor-fold>
}
