/*
 * Drives the europrotocol activity under Robolectric, one step fragment after another. Small
 * helpers act on whichever fragment sits in the content container. The app's backend and a static
 * HTTPS server that the JVM reaches as its proxy both answer through reply on the running test
 * instance, and every body they receive is recorded in sent. Camera, QR scanner and GPS are driven
 * by hand: photo and scan open their activities, feed them a frame or a code, and return the
 * result. waitUntil advances the main looper and emits location fixes. asPhoneA plays the first
 * phone's calls to the portal in the two-phone tests.
 */
package ru.alsano.app.activity.europrotocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.rsa.accident.osago.sdk.internal.CameraViewImpl;
import com.rsa.accident.osago.sdk.internal.LocationProvider;
import com.rsa.accident.osago.sdk.internal.SdkComponents;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import ru.alsano.app.R;
import ru.alsano.app.TestBackend;
import ru.alsano.app.core.App;
import ru.alsano.app.fragment.europrotocol.ATermsOfRegistrationFragment;
import ru.alsano.app.fragment.europrotocol.BAuthorizationFragment;
import ru.alsano.app.fragment.europrotocol.CDataFromEPGUFragment;
import ru.alsano.app.fragment.europrotocol.DScenarioSelectionFragment;
import ru.alsano.app.fragment.europrotocol.EDataForSecondParticipantFragment;
import ru.alsano.app.fragment.europrotocol.EParticipantSelectionFragment;
import ru.alsano.app.fragment.europrotocol.FQRCodeGenerationFragment;
import ru.alsano.app.fragment.europrotocol.FSnapshotQRCodeFragment;
import ru.alsano.app.fragment.europrotocol.GInformationToFillFragment;
import ru.alsano.app.fragment.europrotocol.HPhotoAccidentFragment;
import ru.alsano.app.fragment.europrotocol.IWitnessesFragment;
import ru.alsano.app.fragment.europrotocol.JPolicyAFragment;
import ru.alsano.app.fragment.europrotocol.JPolicyBFragment;
import ru.alsano.app.fragment.europrotocol.KAssidentSchemeFragment;
import ru.alsano.app.fragment.europrotocol.LPlaceAndTimeFragment;
import ru.alsano.app.fragment.europrotocol.MCircumstancesAFragment;
import ru.alsano.app.fragment.europrotocol.MCircumstancesBFragment;
import ru.alsano.app.fragment.europrotocol.NOwnerAFragment;
import ru.alsano.app.fragment.europrotocol.NOwnerBFragment;
import ru.alsano.app.fragment.europrotocol.OCarDamagesAFragment;
import ru.alsano.app.fragment.europrotocol.OCarDamagesBFragment;
import ru.alsano.app.fragment.europrotocol.PImpactSiteAFragment;
import ru.alsano.app.fragment.europrotocol.PImpactSiteBFragment;
import ru.alsano.app.fragment.europrotocol.QCarNumberPhotoAFragment;
import ru.alsano.app.fragment.europrotocol.QCarNumberPhotoBFragment;
import ru.alsano.app.fragment.europrotocol.ROtherDataAFragment;
import ru.alsano.app.fragment.europrotocol.ROtherDataBFragment;
import ru.alsano.app.fragment.europrotocol.ROtherPhotosFragment;
import ru.alsano.app.fragment.europrotocol.SDraftCurrentFragment;
import ru.alsano.app.fragment.europrotocol.TSaveDraftFragment;
import ru.alsano.app.fragment.europrotocol.UDraftContentFragment;
import ru.alsano.app.fragment.europrotocol.VAcceptDraftOneFragment;
import ru.alsano.app.fragment.europrotocol.VAcceptDraftTwoFragment;
import ru.alsano.app.fragment.europrotocol.WSendNoticeFragment;

/**
 * The europrotocol of one phone ("Телефон 1"), from the terms to the notice sent to the insurer's system with the
 * number it gave; and the second phone of two, from its scan of the invitation to its draft as the portal gives it back.
 * The backend (securityguid, loginurlesia, tokenesia, logstep) and the SDK's servers (the insurer's and the government
 * portal's, reached through a proxy with a root this test trusts) are the test's own; the phone's camera is handed a
 * small JPEG as its frame and its GPS gives a fix. The second phone's rejection of the drafts, and their approval by
 * both up to the notice's PDF at W, have the portal's own stand-in (stubs/host/outside) answer the portal's calls.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the Material outlines of a phone-sized screen: the legacy Path.op takes minutes
public class EuroprotocolActivityTest {
    /**
     * startPortals overwrites these properties and stopPortals restores them. The values array
     * there is paired with this one by index, so both must keep the same order and length.
     */
    private static final String[] PROPERTIES = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort",
            "http.nonProxyHosts", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};

    /** The SDK's servers: one for the tests of the class, as the JVM reads the trust store once and the SDK its proxy. */
    private static final MockWebServer portals = new MockWebServer();
    /**
     * Holds the values the properties had before the class ran. A name missing here was unset, and
     * it is cleared again afterwards. ConcurrentHashMap rejects null values, so only properties
     * that were set are stored.
     */
    private static final Map<String, String> properties = new ConcurrentHashMap<>();
    /**
     * The static dispatcher forwards requests to this instance. JUnit makes a new instance for
     * every test while the server lives for the whole class, so setUp points this at each new one.
     */
    private static EuroprotocolActivityTest current;
    /** The last request body of each path the servers were sent. */
    private final Map<String, String> sent = new ConcurrentHashMap<>();
    /** The one-device order's status reads since its invitation was sent (-1: not sent yet). */
    private volatile int readsSinceSent = -1;
    /**
     * Counter behind the uploadfile answers, so each upload gets its own guid: f1, then f2, then
     * f3.
     */
    private final AtomicInteger guids = new AtomicInteger();
    /** The accident scheme's downloads: the portal answers the first with an error, as when it does not find the file. */
    private final AtomicInteger schemes = new AtomicInteger();
    private FragmentActivity activity;
    /** The portal's own stand-in (stubs/host/outside), for a test that has it answer the portal's calls. */
    private volatile Function<RecordedRequest, MockResponse> portal;

    /**
     * The backend rule shares reply with the SDK's server, so both servers record into sent and
     * answer from the same table.
     */
    @Rule
    public final TestBackend backend = new TestBackend(this::reply);

    @BeforeClass
    public static void startPortals() throws Exception {
        // certificateAuthority(0) makes this a root that allows no intermediate CA below it; the
        // site certificate is signed by it directly.
        HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).build();
        // The leaf certificate names both hosts the SDK dials, so TLS inside the tunnel verifies
        // against the one root whichever host is asked.
        HeldCertificate site = new HeldCertificate.Builder().signedBy(root)
                .addSubjectAlternativeName("mpg.insurer.example").addSubjectAlternativeName("www.gosuslugi.ru").build();
        // With tunnelling on, the server first serves plain proxy requests and switches a
        // connection to TLS when told to.
        portals.useHttps(new HandshakeCertificates.Builder().heldCertificate(site, root.certificate()).build().sslSocketFactory(), true);
        portals.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A CONNECT opens the tunnel: after the answer the socket is upgraded to TLS, and
                // the requests that follow inside it reach the current test's reply.
                if (request.getMethod().equals("CONNECT")) return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                return current.reply(request);
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        // Binds to loopback on a free port (0); the port is read back below for the proxy
        // properties.
        portals.start(InetAddress.getByName("127.0.0.1"), 0);
        // An in-memory PKCS12 store holding only the root. It is written to a temporary file
        // because javax.net.ssl.trustStore names a file path.
        KeyStore store = KeyStore.getInstance("PKCS12");
        // load(null, null) creates an empty store; entries cannot be set before a store is loaded.
        store.load(null, null);
        store.setCertificateEntry("portals", root.certificate());
        File file = File.createTempFile("europrotocol-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        // Saves only the properties that are already set (see properties).
        for (String name : PROPERTIES) if (System.getProperty(name) != null) properties.put(name, System.getProperty(name));
        // Both plain and TLS traffic are sent to the server. nonProxyHosts keeps localhost and
        // 127.* direct, so the app's backend on loopback is not tunnelled.
        String[] values = {"127.0.0.1", "" + portals.getPort(), "127.0.0.1", "" + portals.getPort(), "localhost|127.*",
                file.getPath(), "changeit", "PKCS12"};
        // The default trust manager reads the trust-store properties once per JVM, so these must
        // be set before anything opens a TLS connection.
        for (int i = 0; i < PROPERTIES.length; i++) System.setProperty(PROPERTIES[i], values[i]);
    }

    @AfterClass
    public static void stopPortals() throws Exception {
        portals.shutdown();
        // Each overwritten property gets its saved value back, and one that was unset before the
        // class is cleared.
        for (String name : PROPERTIES) {
            if (properties.containsKey(name)) System.setProperty(name, properties.get(name));
            else System.clearProperty(name);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Set first, so that any request arriving once the activity starts already finds this
        // instance.
        current = this;
        login("at");
        // Camera and both location permissions are granted up front, so the SDK's screens never
        // stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        // Both providers start enabled; the GPS-only test switches the network provider off again
        // after this.
        shadowOf(locations()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** The answer of either server (the backend's, or the SDK's behind the proxy), by the request's path. */
    private MockResponse reply(RecordedRequest request) {
        // The query is cut off so that, for example, the token callback carrying a code and a
        // state matches its bare path.
        String path = request.getPath().replaceAll("\\?.*", "");
        // The body buffer is cloned before reading, because readUtf8 consumes it; the recorded
        // request keeps its own body for backend.request. Only the last body per path is kept, so
        // a second post overwrites the first.
        if (request.getBodySize() > 0) sent.put(path, request.getBody().clone().readUtf8());
        // Calls to the portal host go to portal only when a test has set it. Otherwise they fall
        // through to the same table as every other path.
        if (portal != null && "www.gosuslugi.ru".equals(request.getHeader("Host"))) return portal.apply(request);
        // getAndIncrement returns 0 only on the first call, so only the first scheme download gets
        // the 404 error. Later downloads get the empty object from answer.
        if (path.equals("/api/storage/v2/files/1/23/download") && schemes.getAndIncrement() == 0)
            return json("{\"code\":4,\"message\":\"Файл не найден\"}").setResponseCode(404);
        String answer = answer(path);
        // A path that answer does not know gets a bare 404.
        return answer == null ? new MockResponse().setResponseCode(404) : json(answer);
    }

    /**
     * Canned answers keyed by path; null means the path is unknown.
     */
    private String answer(String path) {
        switch (path) {
            case "/auth/securityguid/prod": return "{\"CODE\":200,\"MPGUID\":\"0123456789abcdef0123456789abcdef\",\"GUID\":\"sg-1\"}";
            case "/auth/loginurlesia/prod": return "{\"CODE\":200,\"URL\":\"https://esia.example/login?state=s1\"}";
            // the portal's person: the licence has expired, the passport was issued on 20.05.2005
            case "/auth/tokenesia/prod": return "{\"CODE\":200,\"oid\":1000000001,\"marker\":{\"access_token\":\"esia-at\",\"refresh_token\":\"esia-rt\"},"
                    + "\"data\":{\"prns\":{\"lastName\":\"Иванов\",\"firstName\":\"Иван\",\"middleName\":\"Иванович\",\"birthDate\":\"12.04.1985\",\"trusted\":true},"
                    + "\"ctts\":{\"elements\":[{\"type\":\"MBT\",\"value\":\"+7(900)1234567\"},{\"type\":\"EML\",\"value\":\"ivanov@example.org\"}]},"
                    + "\"addrs\":{\"elements\":[{\"type\":\"PRG\",\"zipCode\":\"127055\",\"addressStr\":\"г. Москва, ул. Лесная\",\"house\":\"5\"}]},"
                    + "\"docs\":{\"elements\":[{\"type\":\"RF_PASSPORT\",\"series\":\"4510\",\"number\":\"123456\",\"issueDate\":\"20.05.2005\",\"vrfStu\":\"VERIFIED\"},"
                    + "{\"type\":\"RF_DRIVING_LICENSE\",\"series\":\"7700\",\"number\":\"123456\",\"issueDate\":\"01.02.2010\",\"expiryDate\":\"01.02.2020\"}]}}}";
            case "/api/europrotocol/logstep": return "[]";
            case "/mp-rest-1.0/rest/sdk-version": return "{\"actualVersion\":[\"2.7.2\"]}";
            case "/mp-rest-1.0/rest/user-registration": return "{\"userId\":\"501\"}";
            case "/mp-rest-1.0/rest/policy-info-extended": {
                // The policy number is read back from the request that was just recorded under
                // this path, so each policy step gets its own answer. For example, number
                // 0123456789 yields policyId P0123456789.
                String number = JsonParser.parseString(sent.get(path)).getAsJsonObject().get("policyNumber").getAsString();
                return "{\"policyInfoExtended\":[{\"insurerName\":\"САО «Пример»\",\"policyId\":\"P" + number + "\",\"markCar\":\"LADA\","
                        + "\"modelCar\":\"VESTA\",\"dateActionBeg\":\"2020-01-01\",\"dateActionEnd\":\"2099-12-31\",\"licensePlate\":\"А123ВС77\"}]}";
            }
            case "/mp-rest-1.0/rest/uploadfile": return "{\"fileGuid\":\"f" + guids.incrementAndGet() + "\"}";
            case "/mp-rest-1.0/rest/dtp": return "{\"dtpNumber\":770001}";
            case "/sm-1.0/rest/sdk-log": case "/api/storage/v1/files/upload": case "/api/storage/v2/files/1/23/download": return "{}";
            // the second phone's part under the invitation it scanned: its own draft, read back as the portal keeps it
            case "/api/europrotocol/v1/draft/INV2": return "{\"inviteId\":1,\"myDraft\":" + sent.get(path) + "}";
            case "/api/europrotocol/v1/status/INV2": return "{\"code\":\"ep.status_draft_saved\",\"status\":\"draft_saved\"}";
            case "/api/lk/v1/europrotocol/invite": return "{\"code\":\"INV1\",\"url\":\"https://www.gosuslugi.ru/europrotocol/invitation/INV1\"}";
            case "/api/lk/v2/europrotocol/draft": return "{\"orderId\":9001}";
            // Sending the invitation starts the count of order reads below at zero.
            case "/api/lk/v1/orders/9001/invitations/inviteToEuroprotocol/send": readsSinceSent = 0; return "{}";
            case "/api/lk/v1/orders/9001": {
                // the second participant signs on the portal, the order is sent for registration, then registered
                int reads = readsSinceSent < 0 ? -1 : readsSinceSent++;
                String status = reads < 0 ? "{\"statusId\":0}" : reads == 0 ? "{\"statusId\":0,\"stateOrgStatusCode\":\"a_send_b\"}"
                        : reads == 1 ? "{\"statusId\":17}" : "{\"statusId\":1,\"comment\":\"Извещение № 9001 зарегистрировано\"}";
                return "{\"code\":\"ok\",\"currentStatusHistory\":" + status + ",\"orderAttachmentFiles\":[]}";
            }
            default: return null;
        }
    }

    @Test
    public void aNoticeOfOnePhoneGoesFromTheTermsToTheNumberTheInsurerGave() throws Exception {
        signIn(R.id.cv_one_phone);
        // the step scrolls down to its button, below the licence categories
        View next = view(R.id.btn_next);
        // Asks the enclosing scroll view to bring the button into view; the next line checks that
        // it really is on screen.
        next.requestRectangleOnScreen(new android.graphics.Rect(0, 0, next.getWidth(), next.getHeight()), true);
        assertTrue(next.getGlobalVisibleRect(new android.graphics.Rect()));
        click(R.id.chipB);
        click(R.id.btn_next);
        // The licence in the tokenesia answer has already expired, so this step raises an error
        // dialog and stays on C instead of moving on.
        waitUntil(() -> dialog().contains("1067 - Истёк срок действия водительского удостоверения"));
        assertTrue(current() instanceof CDataFromEPGUFragment);
        ShadowDialog.getLatestDialog().dismiss();
        // With a later expiry date typed in, the next attempt passes.
        type(R.id.et_expiry_date, "01.02.2040");
        click(R.id.btn_next);
        waitFor(EDataForSecondParticipantFragment.class);
        // The registration request carries the portal person. The portal's day.month.year dates
        // must arrive reformatted as year-month-day.
        JsonObject person = JsonParser.parseString(sent.get("/mp-rest-1.0/rest/user-registration")).getAsJsonObject().getAsJsonObject("esiaUserData");
        assertEquals("1985-04-12", person.get("birthdate").getAsString());
        assertEquals("2005-05-20", person.getAsJsonObject("passportESIA").get("issue_date").getAsString());

        type(R.id.et_last_name, "Петров");
        type(R.id.et_first_name, "Пётр");
        type(R.id.et_birth_date, "01.01.1990");
        click(R.id.btn_next);
        waitFor(FQRCodeGenerationFragment.class);
        // The invitation carries the second participant typed on E. Joining four fields into one
        // string checks them in a single assertion; oneDevice is true in the one-phone scenario.
        JsonObject invitation = JsonParser.parseString(sent.get("/api/lk/v1/europrotocol/invite")).getAsJsonObject();
        assertEquals("Петров Пётр 1990-01-01 true", invitation.get("surname").getAsString() + " " + invitation.get("firstname").getAsString()
                + " " + invitation.get("birthDate").getAsString() + " " + invitation.get("oneDevice").getAsBoolean());
        click(R.id.btn_next);
        waitFor(GInformationToFillFragment.class);
        click(R.id.btn_next);

        waitFor(HPhotoAccidentFragment.class);
        // Three shots, each on the list's last tile as it stands after the shot before.
        for (int i = 0; i < 3; i++) photo(lastTile());
        click(R.id.btn_next);
        waitFor(IWitnessesFragment.class);
        // a witness given only a phone is not taken for no witness: the step asks for the rest
        type(R.id.et_witness_phone, "9005556677");
        click(R.id.btn_next);
        // Gives the step time to move on if it were going to; the next assertion proves it stayed.
        settle(300);
        assertTrue(current() instanceof IWitnessesFragment);
        type(R.id.et_witness_lastname, "Сидоров");
        type(R.id.et_witness_firstname, "Семён");
        type(R.id.et_witness_address, "г. Москва, ул. Тверская, д. 3");
        click(R.id.btn_next);
        // One policy for each party; the number comes back with a P prefix and is checked in the
        // dtp request below.
        policy(JPolicyAFragment.class, "ХХХ", "0123456789");
        policy(JPolicyBFragment.class, "ААС", "9876543210");
        for (Class<? extends Fragment> step : List.of(QCarNumberPhotoAFragment.class, QCarNumberPhotoBFragment.class)) {
            waitFor(step);
            photo(view(R.id.photo));
            click(R.id.btn_next);
        }

        waitFor(KAssidentSchemeFragment.class);
        click(R.id.btn_next);
        // Going on without a photo of the scheme raises a dialog that asks for one.
        waitUntil(() -> dialog().contains("Сфотографируйте схему ДТП"));
        assertTrue(current() instanceof KAssidentSchemeFragment);
        ShadowDialog.getLatestDialog().dismiss();
        photo(view(R.id.photo));
        click(R.id.btn_next);
        // the place's coordinates come from the GPS, asked for on the SDK's worker thread
        waitFor(LPlaceAndTimeFragment.class);
        type(R.id.et_address, "Россия, г. Москва, ул. Тверская, д. 1");
        click(R.id.btn_next);

        circumstances(MCircumstancesAFragment.class);
        circumstances(MCircumstancesBFragment.class);
        waitFor(NOwnerAFragment.class);
        // the owner is a person other than the driver (the owner-kind list's first entry)
        click(R.id.switch_owner);
        type(R.id.et_last_name, "Кузнецов");
        type(R.id.et_first_name, "Кузьма");
        type(R.id.et_middle_name, "Ильич");
        type(R.id.et_address, "г. Москва, ул. Арбат, д. 2");
        click(R.id.btn_next);
        impactSite(PImpactSiteAFragment.class);
        impactSite(PImpactSiteBFragment.class);
        damages(OCarDamagesAFragment.class);
        damages(OCarDamagesBFragment.class);
        waitFor(ROtherDataAFragment.class);
        click(R.id.btn_next);
        waitFor(ROtherPhotosFragment.class);
        click(R.id.btn_next);
        waitFor(SDraftCurrentFragment.class);
        // S summarises the owner typed on N; the row starts with the owner's label and full name.
        assertTrue(texts(activity.getWindow().getDecorView()).stream().anyMatch(text -> text.startsWith("Владелец ТС\nКузнецов Кузьма Ильич\n")));
        click(R.id.btn_next);
        waitFor(TSaveDraftFragment.class);
        click(R.id.btn_next);

        waitFor(VAcceptDraftOneFragment.class);
        // The button's enabling is awaited before the click. waitUntil returns silently on
        // timeout, and the click would otherwise hit a disabled button.
        waitUntil(() -> view(R.id.btn_next).isEnabled());
        click(R.id.btn_next);
        waitFor(WSendNoticeFragment.class);
        // The number comes from the dtp answer. The registration line appears only after the
        // fourth order read, the first one that gives statusId 1 with its comment.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).toString().contains("Присвоен номер 770001"));
        assertTrue(texts(activity.getWindow().getDecorView()).toString(),
                texts(activity.getWindow().getDecorView()).contains("Извещение о ДТП зарегистрировано. \nИзвещение № 9001 зарегистрировано"));
        JsonObject order = JsonParser.parseString(sent.get("/api/lk/v2/europrotocol/draft")).getAsJsonObject();
        assertEquals("Россия, г. Москва, ул. Тверская, д. 1", order.getAsJsonObject("noticeDTP").get("place").getAsString());
        assertEquals("9876543210", order.getAsJsonObject("tsB").getAsJsonObject("insurancePolicy").get("number").getAsString());
        // The witness phone typed as ten digits is sent in the form +7(900)5556677.
        assertEquals("+7(900)5556677", order.getAsJsonObject("noticeDTP").getAsJsonArray("witnessList").get(0).getAsJsonObject().get("witnessPhone").getAsString());
        JsonObject notice = JsonParser.parseString(sent.get("/mp-rest-1.0/rest/dtp")).getAsJsonObject();
        // The notice refers to the order id that the draft answer returned.
        assertEquals("9001", notice.get("noticeOrderId").getAsString());
        assertEquals("P0123456789", notice.getAsJsonObject("participant1").getAsJsonObject("policy").get("policyId").getAsString());
        assertEquals("P9876543210", notice.getAsJsonObject("participant2").getAsJsonObject("policy").get("policyId").getAsString());
        // Each of the three accident photos refers to an uploaded file, whose guid is f followed
        // by the upload counter.
        for (int i = 1; i <= 3; i++)
            assertTrue(notice.getAsJsonObject("dtpInfo").get("photoRelativePosition" + i + "Id").getAsString().matches("f\\d+"));
    }

    @Test
    public void theSecondPhoneOfTwoPassesItsDraftWithItsLicenceCategoriesAndReadsThemBackFromThePortal() throws Exception {
        signIn(R.id.cv_two_phone);
        type(R.id.et_expiry_date, "01.02.2040");
        // Both the B and C1 chips are picked, so S can show how the licence categories are mapped.
        click(R.id.chipB);
        click(R.id.chipC1);
        joinWithTheCode("INV2");

        // B's categories (the chips B and C1) are the SDK's categories B and C
        waitFor(SDraftCurrentFragment.class);
        assertTrue(texts(activity.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith("Категория: B, C")));
        click(R.id.btn_next);
        waitFor(TSaveDraftFragment.class);
        click(R.id.btn_next);
        // the portal's draft (as the first phone's U shows it too) lists B's categories; its first read fails: the error shows
        waitFor(UDraftContentFragment.class);
        // Waits for the error text to appear, then checks that its block is visible.
        waitUntil(() -> ((TextView) view(R.id.tvErrorDraft)).getText().length() > 0);
        assertTrue(view(R.id.blockErrorDraft).isShown());
        assertTrue(((TextView) view(R.id.tvErrorDraft)).getText().toString().contains("1011 - Ошибка выполнения запроса к серверу"));
        // The reload button reads the draft again, and this time U's button enables.
        click(R.id.btnLoadDraft);
        waitUntil(() -> view(R.id.btn_next).isEnabled());
        // the first phone has saved no part yet: B's own part shows once, as B's
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Участник B") && !shown.contains("Участник А"));
        RecyclerView draft = (RecyclerView) view(R.id.recycler_view);
        // The categories line sits in the last row. Scrolling there makes the RecyclerView lay it
        // out, because texts sees only attached views.
        draft.scrollToPosition(draft.getAdapter().getItemCount() - 1);
        settle(300);
        assertTrue(texts(activity.getWindow().getDecorView()).stream().anyMatch(text -> text.endsWith("Категория: B, C")));
    }

    /** A phone whose location comes from its GPS alone (the network's is off) takes the accident's photos. */
    @Test
    public void aPhoneWithItsGpsAloneTakesThePhotosOfTheAccident() throws Exception {
        // Undoes the part of setUp that enabled the network provider.
        shadowOf(locations()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        toThePhotosOfTheAccident();
        photo(lastTile());
    }

    /** The shot's screen loses the focus (the notification shade, a call) before the camera gives the JPEG: the shot is still taken. */
    @Test
    public void aShotWhoseScreenLostTheFocusIsTakenWhenItHasItBack() throws Exception {
        toThePhotosOfTheAccident();
        // true: the screen loses focus and gets it back between the shutter press and the JPEG.
        photo(lastTile(), true);
    }

    /** One phone, from the data the portal gave to the photos of the accident (H). */
    private void toThePhotosOfTheAccident() {
        signIn(R.id.cv_one_phone);
        click(R.id.chipB);
        type(R.id.et_expiry_date, "01.02.2040");
        click(R.id.btn_next);
        waitFor(EDataForSecondParticipantFragment.class);
        type(R.id.et_last_name, "Петров");
        type(R.id.et_first_name, "Пётр");
        type(R.id.et_birth_date, "01.01.1990");
        click(R.id.btn_next);
        for (Class<? extends Fragment> step : List.of(FQRCodeGenerationFragment.class, GInformationToFillFragment.class)) {
            waitFor(step);
            click(R.id.btn_next);
        }
        waitFor(HPhotoAccidentFragment.class);
    }

    /** Phone B, its part filled, saves it; phone A (played here) saves its own (a copy of B's) and the accident scheme; B reads both at U and goes to V. */
    private void toTheDraftsAtV(String code) throws Exception {
        // B's own part is saved first, so its body is recorded under the draft path before phone A
        // copies it.
        for (Class<? extends Fragment> step : List.of(SDraftCurrentFragment.class, TSaveDraftFragment.class)) {
            waitFor(step);
            click(R.id.btn_next);
        }
        waitFor(UDraftContentFragment.class);
        // Phone A posts B's recorded body as its own part. The inviteId in the answer ties the
        // scheme upload to this invitation.
        long invite = asPhoneA("europrotocol/v1/draft/" + code, RequestBody.create(sent.get("/api/europrotocol/v1/draft/" + code),
                MediaType.get("application/json"))).get("inviteId").getAsLong();
        // A one-byte file serves as the scheme image; the form fields name the invitation and
        // object type 23.
        asPhoneA("storage/v1/files/upload", new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("objectId", "" + invite)
                .addFormDataPart("objectType", "23").addFormDataPart("file", "scheme.jpg", RequestBody.create(new byte[] {1}, null)).build());
        // U enables its button once it has read both parts and the scheme.
        waitUntil(() -> view(R.id.btn_next).isEnabled());
        click(R.id.btn_next);
        waitFor(VAcceptDraftTwoFragment.class);
    }

    /**
     * Two phones, B rejects the drafts at V: the portal's stand-in answers B that it rejected them, and A that the other phone
     * did; then both send their parts again and approve them, each phone reads the notice sent for registration, and B
     * downloads its PDF at W.
     */
    @Test
    public void aDraftRejectedByTheSecondPhoneIsAnsweredToEachPhoneAsItsOwnOrTheOthers() throws Exception {
        // The portal's answers come from the class outside.Outside, loaded by name and called
        // through reflection. Its constructor takes a JsonObject, given empty here.
        Constructor<?> make = Class.forName("outside.Outside").getDeclaredConstructor(JsonObject.class);
        Method answer = make.getDeclaringClass().getDeclaredMethod("answer", RecordedRequest.class);
        make.setAccessible(true);
        answer.setAccessible(true);
        Object outside = make.newInstance(new JsonObject());
        // A Function cannot throw checked exceptions, so reflective failures are rethrown
        // unchecked. An exception thrown inside answer arrives wrapped in
        // InvocationTargetException, which is a ReflectiveOperationException.
        portal = request -> {
            try {
                return (MockResponse) answer.invoke(outside, request);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
        MediaType json = MediaType.get("application/json");
        // Phone A opens a two-phone invitation itself; the code in the answer is what phone B then
        // scans.
        String code = asPhoneA("lk/v1/europrotocol/invite", RequestBody.create("{\"oneDevice\":false}", json)).get("code").getAsString();
        signIn(R.id.cv_two_phone);
        type(R.id.et_expiry_date, "01.02.2040");
        click(R.id.chipB);
        joinWithTheCode(code);
        // B reads both parts and rejects them
        toTheDraftsAtV(code);
        waitUntil(() -> view(R.id.btnReject).isShown());
        click(R.id.btnReject);
        // The confirm dialog's positive button commits the rejection.
        ShadowDialog.getLatestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_buttonDefaultPositive).performClick();
        waitUntil(() -> dialog().contains("Вы отклонили извещение о ДТП."));
        assertTrue(dialog(), dialog().contains("Вы отклонили извещение о ДТП."));
        // Phone A reads the status from the portal and sees the rejection that B made.
        assertEquals("ep.status_draft_rejected", asPhoneA("europrotocol/v1/status/" + code, null).get("code").getAsString());
        // both send their parts again and approve them, A reading the order sent for registration first; B reads it sent, then registered
        ShadowDialog.getLatestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_buttonDefaultPositive).performClick();
        // The second round repeats the drafts from S, and B's part is recorded again before A
        // copies it.
        toTheDraftsAtV(code);
        waitUntil(() -> view(R.id.btn_next).isEnabled());
        click(R.id.btn_next);
        // The reject block hides once B has approved.
        waitUntil(() -> !view(R.id.blockReject).isShown());
        // A approves its side. The status read next reports the order sent on and carries the
        // orderId used in the PDF's file name.
        asPhoneA("europrotocol/v1/draft/" + code + "/approve", RequestBody.create("{}", json));
        JsonObject status = asPhoneA("europrotocol/v1/status/" + code, null);
        assertEquals("ep.status_order_17", status.get("code").getAsString());
        // at W, B downloads the notice's PDF: the one the portal's stand-in made from the order
        waitFor(WSendNoticeFragment.class);
        click(R.id.btnPdf);
        String order = status.get("orderId").getAsString();
        // The PDF lands in the public Downloads directory, under a name built from the order's
        // number.
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "productionReso/Извещение. Извещение № " + order + " зарегистрировано.pdf");
        // Stops early if a dialog shows, so a failure is reported with the dialog's text instead
        // of only after the full timeout.
        waitUntil(() -> pdf.exists() || !dialog().isEmpty());
        assertTrue(dialog(), pdf.exists());
        // ISO_8859_1 maps every byte to exactly one char, so the binary PDF reads without decoding
        // errors and its text objects can be searched.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(text, text.startsWith("%PDF-") && text.contains("(Europrotocol notice " + order + ")"));
        // the phone is put away: its screen leaves the app's bus, which the next test's phone shares
        App.unsubscribe(activity);
    }

    /** The second phone, its categories chosen: scans the invitation of the code and fills its part up to S. */
    private void joinWithTheCode(String code) throws Exception {
        click(R.id.btn_next);
        waitFor(EParticipantSelectionFragment.class);
        // On E, this card chooses joining someone else's invitation instead of creating one.
        click(R.id.cv_text2);
        waitFor(FSnapshotQRCodeFragment.class);
        // The invitation code travels inside the QR text as JSON.
        scan("{\"invitationCode\":\"" + code + "\"}");
        click(R.id.btn_next);
        waitFor(GInformationToFillFragment.class);
        click(R.id.btn_next);
        // B's part is filled with the same helpers the one-phone test uses for B's steps.
        policy(JPolicyBFragment.class, "ААС", "9876543210");
        waitFor(QCarNumberPhotoBFragment.class);
        photo(view(R.id.photo));
        click(R.id.btn_next);
        circumstances(MCircumstancesBFragment.class);
        waitFor(NOwnerBFragment.class);
        click(R.id.btn_next);
        impactSite(PImpactSiteBFragment.class);
        damages(OCarDamagesBFragment.class);
        for (Class<? extends Fragment> step : List.of(ROtherDataBFragment.class, ROtherPhotosFragment.class)) {
            waitFor(step);
            click(R.id.btn_next);
        }
    }

    /** Phone A's call to the portal, which the test plays with a token of its own: the answer. */
    private static JsonObject asPhoneA(String path, RequestBody body) throws Exception {
        // The bearer token "a" is the test's own. The portal host is reached through the proxy
        // properties, which route it to the portals server.
        Request.Builder request = new Request.Builder().url("https://www.gosuslugi.ru/api/" + path).header("Authorization", "Bearer a");
        // A new client picks up the JVM's proxy and trust-store settings from startPortals; it
        // offers only HTTP/1.1.
        OkHttpClient client = new OkHttpClient.Builder().protocols(List.of(Protocol.HTTP_1_1)).build();
        // A null body makes a GET and any other body a POST. The response is closed once its body
        // has been read.
        try (Response response = client.newCall((body == null ? request : request.post(body)).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Signs in on the portal's page, with the number of phones chosen; ends on the data the portal gave. */
    private void signIn(int phones) {
        // ProfileFragment: startActivity(new Intent(getActivity(), EuroprotocolActivity.class))
        activity = Robolectric.buildActivity(EuroprotocolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EuroprotocolActivity.class)).setup().get();
        waitFor(ATermsOfRegistrationFragment.class);
        // Every item on the terms screen is ticked before the next button is pressed.
        for (View item : views(R.id.cv_item)) item.performClick();
        click(R.id.btn_next);
        waitFor(DScenarioSelectionFragment.class);
        click(phones);
        click(R.id.btn_next);

        waitFor(BAuthorizationFragment.class);
        // The authorization step opens a dialog, and that dialog's own next button starts the
        // sign-in.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_next).performClick();
        WebView web = (WebView) ((ViewGroup) view(R.id.esiaForm)).getChildAt(0);
        // The WebView must load the sign-in URL first, so that its client is in place for the
        // redirect below.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        // the portal's sign-in page sends the browser back to the app's address with a code
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8089/auth/tokenesia/prod?code=c1&state=s1");
        waitFor(CDataFromEPGUFragment.class);
    }

    private void circumstances(Class<? extends Fragment> step) {
        waitFor(step);
        click(R.id.btn_add_circumstances);
        settle(300);
        // The first circumstance in the dialog's list is picked, then confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.rv_circumstances).findViewById(R.id.cv_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        type(R.id.et_circumstances, "Перестраивался в левый ряд");
        click(R.id.btn_next);
    }

    private void impactSite(Class<? extends Fragment> step) {
        waitFor(step);
        click(R.id.buttonCar);
        // Waits until the vehicle diagram holds all 14 children before it clicks the child whose
        // id is 3.
        waitUntil(() -> view(R.id.rl_vehicle) != null && ((ViewGroup) view(R.id.rl_vehicle)).getChildCount() == 14);
        view(R.id.rl_vehicle).findViewById(3).performClick();
        click(R.id.btn_next);
    }

    private void damages(Class<? extends Fragment> step) throws Exception {
        waitFor(step);
        // The last tile opens a dialog listing damage details. Its first entry is chosen and
        // confirmed, then the first tile of the refreshed list gets a photo.
        lastTile().performClick();
        settle(300);
        Dialog details = ShadowDialog.getLatestDialog();
        ((RecyclerView) details.findViewById(com.afollestad.materialdialogs.R.id.md_contentRecyclerView)).getChildAt(0).performClick();
        details.findViewById(com.afollestad.materialdialogs.R.id.md_buttonDefaultPositive).performClick();
        settle(300);
        photo(((RecyclerView) view(R.id.recycler_view)).getChildAt(0));
        click(R.id.btn_next);
    }

    /** The QR scanner's screen opens and its camera reads the text. */
    private void scan(String text) throws Exception {
        click(R.id.btn_scan);
        // The scan button fired an intent; the scanner screen is built from it here, and the same
        // intent later carries the result back.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity scanner = Robolectric.buildActivity(EuroprotocolQRcodeActivity.class, intent).setup().get();
        BarcodeView camera = (BarcodeView) ((ViewGroup) scanner.findViewById(R.id.rsasdk_qrcode)).getChildAt(0);
        // BarcodeView keeps its decode callback in a private field. Calling it directly hands the
        // scanner the text as if the camera had decoded it.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(camera)).barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        waitUntil(scanner::isFinishing);
        // Robolectric does not route the finished scanner's result back by itself, so it is
        // delivered by hand.
        shadowOf(activity).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle(300);
    }

    /** The camera: the shot's screen opens, the camera is ready, the GPS has a fix, and the shot is a small JPEG. */
    private void photo(View slot) throws Exception {
        photo(slot, false);
    }

    /** As above; with lostFocus, the shot's screen loses the focus and has it back before the camera gives the JPEG. */
    private void photo(View slot, boolean lostFocus) throws Exception {
        slot.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The slot must have started the camera screen; this catches a slot that opened something
        // else.
        assertEquals(EuroprotocolCameraActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<EuroprotocolCameraActivity> screen = Robolectric.buildActivity(EuroprotocolCameraActivity.class, intent).setup();
        Activity camera = screen.get();
        CameraViewImpl device = (CameraViewImpl) ((ViewGroup) camera.findViewById(R.id.rsasdk_camera)).getChildAt(0);
        // The camera reports ready before the shutter is pressed, as the screen expects.
        device.callback.onCameraReady();
        settle(300);
        camera.findViewById(R.id.take_photo_button).performClick();
        if (lostFocus) screen.windowFocusChanged(false).windowFocusChanged(true);
        // The frame is an all-black 64×48 image encoded as JPEG.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        device.onPictureTaken(jpeg.toByteArray(), 0);
        waitUntil(camera::isFinishing);
        // The dialog text is the failure message, so a camera error shown on screen is reported
        // with it.
        assertEquals(dialog(), Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        settle(300);
    }

    private void policy(Class<? extends Fragment> step, String series, String number) throws Exception {
        waitFor(step);
        type(R.id.tv_seria, series);
        type(R.id.tv_number, number);
        photo(view(R.id.photo));
        click(R.id.btn_next);
    }

    private View lastTile() {
        RecyclerView tiles = (RecyclerView) view(R.id.recycler_view);
        // Counts only attached children: this is the last tile laid out, not necessarily the
        // adapter's last item.
        return tiles.getChildAt(tiles.getChildCount() - 1);
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private View view(int id) {
        // Returns null while there is no fragment or its view is not created yet; a caller that
        // clicks then fails with a NullPointerException.
        return current() == null || current().getView() == null ? null : current().getView().findViewById(id);
    }

    private List<View> views(int id) {
        List<View> views = new ArrayList<>();
        // collect walks depth-first from the fragment's root, the root included, so views come in
        // layout order.
        collect(current().getView(), id, views);
        return views;
    }

    private static void collect(View view, int id, List<View> views) {
        if (view.getId() == id) views.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, views);
    }

    private void click(int id) {
        view(id).performClick();
    }

    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    private static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" when there is no dialog or it was dismissed, so contains checks stay false
        // while a wait is running.
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()).toString() : "";
    }

    private void waitFor(Class<? extends Fragment> step) {
        // Waits for both the step's type and its resumed state, so its views are ready to use.
        waitUntil(() -> step.isInstance(current()) && current().isResumed());
        // When the wait ran out, the message names the fragment actually shown and any dialog
        // text.
        assertTrue("on " + current() + ", not " + step.getSimpleName() + "; " + dialog(), step.isInstance(current()));
        settle(300);
    }

    /**
     * Runs the main looper, its clock going five times as fast as real time (the screens poll every five seconds), while the SDK's calls answer and the GPS gives a fix every half
     * second, until the condition holds (bounded).
     */
    private static void waitUntil(BooleanSupplier condition) {
        // The wait is bounded by 60 seconds of real time and returns silently on timeout, so
        // callers must assert the outcome. fix starts at 0, so the first pass already emits a fix.
        long end = System.currentTimeMillis() + 60_000, fix = 0;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass advances the looper 100 ms against about 20 ms of sleep, hence the
            // fivefold clock. The sleep lets the SDK's background threads and the servers answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (System.currentTimeMillis() - fix > 500) {
                fix = System.currentTimeMillis();
                Location location = new Location(LocationManager.GPS_PROVIDER);
                // A random offset below 0.0001 degree makes each fix differ slightly from the
                // last.
                location.setLatitude(55.7570 + Math.random() / 10000);
                location.setLongitude(37.6150 + Math.random() / 10000);
                location.setAccuracy(5);
                // Each fix is stamped with the wall clock and elapsed realtime of the moment it is
                // made.
                location.setTime(fix);
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(locations()).simulateLocation(location);
            }
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
    }

    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // settle goes through waitUntil, so the looper and GPS keep running during the pause.
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /** The phone's location manager as the SDK asks it: the SDK makes its parts once a process, with the first application. */
    private static LocationManager locations() {
        return ((LocationProvider) SdkComponents.Companion.getInstance().getLocationService()).getLocationManager$app();
    }
}
