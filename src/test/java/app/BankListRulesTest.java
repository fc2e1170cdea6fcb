/*
 * Exercises the payment module's bank list under Robolectric: telling QR links from subscription
 * links, parsing the server's list, building each bank's payment link, ordering the banks the user
 * picked, and syncing the list with a server. Suspend calls and flows are driven from Java through
 * runBlocking, the sync is replaced by a fixed answer or by a fake API that records the ETag it
 * gets, and results are checked through the cache repository and by reading its files.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.SbpApi;
import app.data.BankInfoRepository;
import app.data.CacheDataRepository;
import app.data.SyncDataRepository;
import app.links.SbpUtilsKt;
import app.payments.SyncRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import model.BankInfoData;
import model.CacheKey;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;
import sbp.payments.sdk.entity.BankDictionary;
import sbp.payments.sdk.exception.BanksCacheIsEmptyException;
import sbp.payments.sdk.exception.InvalidUrlStringException;

/**
 * The bank list of the payment module: links, the list from the server, the picked banks, the cache and the sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BankListRulesTest {

    private static final String QR_URL = "https://qr.nspk.ru/AD10006M8KDSV4AF8CUQT0TK5QPR2VLN?type=02&sum=100";

    /**
     * Four banks under the server's field names; logoDir prefixes each logo path, so the sync test
     * can place logos under the files folder.
     */
    private static String banksJson(String logoDir) {
        return "{\"version\":\"1.0\",\"dictionary\":["
                + "{\"schema\":\"bank100000000111\",\"package_name\":\"ru.bank.one\",\"bankName\":\"Bank One\",\"logoURL\":\"" + logoDir + "/1.png\"},"
                + "{\"schema\":\"bank100000000004\",\"package_name\":\"ru.bank.two\",\"bankName\":\"Bank Two\",\"logoURL\":\"" + logoDir + "/2.png\"},"
                + "{\"schema\":\"bank100000000008\",\"package_name\":\"ru.bank.three\",\"bankName\":\"Bank Three\",\"logoURL\":\"" + logoDir + "/3.png\"},"
                + "{\"schema\":\"bank100000000007\",\"package_name\":\"ru.bank.four\",\"bankName\":\"Bank Four\",\"logoURL\":\"" + logoDir + "/4.png\"}]}";
    }

    private Application app;
    private CacheDataRepository cache;
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A new cache repository over the test application for each test.
        cache = new CacheDataRepository(app);
    }

    /**
     * Mirrors where the cache keeps each key: a file named by the key inside sbp_sdk under the
     * files folder; tests read and write these files directly.
     */
    private File cacheFile(CacheKey key) {
        return new File(new File(app.getFilesDir(), "sbp_sdk"), key.getFileName());
    }

    /** Runs a suspend call to its end on this thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T block(kotlin.jvm.functions.Function1<Continuation<Object>, Object> call) throws Exception {
        // The suspend lambda passes runBlocking's continuation straight to the call, so whatever
        // it returns or resumes with becomes runBlocking's result; raw casts bridge the
        // continuation's generic type, and the caller's type argument fixes the result type.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation) continuation));
    }

    private static List<List<BankDictionary>> emissions(Flow<List<BankDictionary>> flow) throws Exception {
        // toList collects every list the flow emits, so tests can count emissions as well as read
        // them.
        return block(continuation -> FlowKt.toList(flow, new ArrayList<>(), continuation));
    }

    /** A sync that reaches no server: it reports the given answer. */
    private static SyncRepository syncAnswering(boolean answer) {
        // Both questions get the same answer, returned at once without suspending.
        return new SyncRepository() {
            @Override
            public Object isAvailable(Continuation<? super Boolean> continuation) {
                return answer;
            }

            @Override
            public Object isEnabled(Continuation<? super Boolean> continuation) {
                return answer;
            }
        };
    }

    /** The bank list server as the module's API sees it: one answer for the QR list; records the ETag sent. */
    private static final class Server implements SbpApi {
        final Response<String> answer;
        final RuntimeException failure;
        final List<String> etagsSent = new ArrayList<>();

        Server(Response<String> answer, RuntimeException failure) {
            this.answer = answer;
            this.failure = failure;
        }

        @Override
        public Object fetchQrBanks(String url, String etag, Continuation<? super Response<String>> continuation) {
            // The ETag is recorded before any failure is thrown, so even a failed call shows what
            // was sent.
            etagsSent.add(etag);
            if (failure != null) throw failure;
            return answer;
        }

        @Override
        public Object fetchSubBanks(String url, String etag, Continuation<? super Response<String>> continuation) {
            // Only the QR list is served; a call for the subscription list fails the test.
            throw new UnsupportedOperationException();
        }
    }

    private static Response<String> notModified() {
        // Retrofit's error response needs a raw OkHttp response, which in turn needs a request,
        // protocol and message; 304 lies outside 2xx, so Response.error accepts it.
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .code(304).message("Not Modified").protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("https://qr.nspk.ru/proxyapp/c2bmembers.json").build())
                .build();
        return Response.error(ResponseBody.create(MediaType.get("text/plain"), ""), raw);
    }

    /**
     * The word before the first dot decides: qr marks a QR link and sub a subscription link, so a
     * host whose first word is pay is no QR link even with qr after it.
     */
    @Test
    public void linksAreToldApartByTheTextBeforeTheFirstDot() {
        assertTrue(SbpUtilsKt.isQrLink(QR_URL));
        assertFalse(SbpUtilsKt.isSubscriptionLink(QR_URL));
        assertTrue(SbpUtilsKt.isSubscriptionLink("https://sub.nspk.ru/AS10003P3RH0LJ2A9ROO038L6NT5RU1M"));
        assertFalse(SbpUtilsKt.isQrLink("https://sub.nspk.ru/AS10003P3RH0LJ2A9ROO038L6NT5RU1M"));
        assertFalse(SbpUtilsKt.isQrLink("https://pay.qr.ru/AD1"));
    }

    /**
     * The second entry maps schema, package_name, bankName and logoURL into BankInfoData in that
     * order, and a cut-off array throws JsonSyntaxException.
     */
    @Test
    public void theBankListIsReadByTheServersFieldNamesAndBrokenJsonThrows() {
        List<BankInfoData> banks = SbpUtilsKt.parseBankList(banksJson("/logos"), gson);

        assertEquals(4, banks.size());
        assertEquals(new BankInfoData("bank100000000004", "ru.bank.two", "Bank Two", "/logos/2.png"), banks.get(1));
        assertThrows(JsonSyntaxException.class, () -> SbpUtilsKt.parseBankList("{\"dictionary\":[{", gson));
    }

    /**
     * The sync answers false, so the list is built from the cached JSON and arrives in a single
     * emission.
     */
    @Test
    public void eachBankGetsThePaymentLinkUnderItsSchemaAndPickedBanksComeFirst() throws Exception {
        cache.setStatus(CacheKey.QR_BANKS, banksJson("/logos"));
        BankInfoRepository repository = new BankInfoRepository(cache, syncAnswering(false), gson);

        List<List<BankDictionary>> before = emissions(repository.observeBankDictionary(QR_URL));
        assertEquals(1, before.size());
        List<BankDictionary> banks = before.get(0);
        assertEquals("Bank One", banks.get(0).getBankName());
        // The payment link swaps https for the bank's schema, followed by :// and the rest of
        // QR_URL unchanged, query included.
        assertEquals("bank100000000111://qr.nspk.ru/AD10006M8KDSV4AF8CUQT0TK5QPR2VLN?type=02&sum=100", banks.get(0).getDboLink());

        // picks: Four, Two, Three, Two again -> most recent first, at most three kept
        for (int i : new int[]{3, 1, 2, 1}) repository.saveBankDictionary(QR_URL, banks.get(i));

        // The picks Four, Two, Three, Two give Four, then Two Four, then Three Two Four, then Two
        // Three Four, the repeat moving to the front; the unpicked Bank One follows.
        List<BankDictionary> after = emissions(repository.observeBankDictionary(QR_URL)).get(0);
        List<String> names = new ArrayList<>();
        for (BankDictionary bank : after) names.add(bank.getBankName());
        assertEquals(Arrays.asList("Bank Two", "Bank Three", "Bank Four", "Bank One"), names);
        // The picks are stored as a JSON array of schemas, newest first.
        assertEquals("[\"bank100000000004\",\"bank100000000008\",\"bank100000000007\"]",
                new String(Files.readAllBytes(cacheFile(CacheKey.LAST_QR_SELECTED).toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Bad links throw at the call itself, before any flow exists: null, a host starting with
     * neither qr nor sub, and the bare QR host with nothing after the slash.
     */
    @Test
    public void badLinksThrowAndAnEmptyCacheGivesAnEmptyListOrAnError() throws Exception {
        BankInfoRepository repository = new BankInfoRepository(cache, syncAnswering(false), gson);
        BankDictionary bank = new BankDictionary("Bank One", "/1.png", "bank100000000111://qr.nspk.ru/AD1");

        assertThrows(InvalidUrlStringException.class, () -> repository.observeBankDictionary(null));
        assertThrows(InvalidUrlStringException.class, () -> repository.observeBankDictionary("https://pay.example.ru/AD1"));
        assertThrows(InvalidUrlStringException.class, () -> repository.saveBankDictionary("https://pay.example.ru/AD1", bank));
        assertThrows(InvalidUrlStringException.class, () -> repository.clearBankDictionary("https://qr.nspk.ru/"));
        // a qr-looking link of another host passes the first check and fails when collected
        Flow<List<BankDictionary>> otherHost = repository.observeBankDictionary("https://qr.example.ru/AD1");
        assertThrows(InvalidUrlStringException.class, () -> emissions(otherHost));

        // nothing cached and no sync: one empty list
        List<List<BankDictionary>> nothing = emissions(repository.observeBankDictionary(QR_URL));
        assertEquals(1, nothing.size());
        assertTrue(nothing.get(0).isEmpty());

        // a cache file holding only blanks counts as set, but as an empty cache when read
        File banksFile = cacheFile(CacheKey.QR_BANKS);
        // Nothing has been cached in this test, so the sbp_sdk folder may not exist yet and
        // Files.write would fail without it.
        banksFile.getParentFile().mkdirs();
        Files.write(banksFile.toPath(), "  ".getBytes(StandardCharsets.UTF_8));
        Exception empty = assertThrows(Exception.class, () -> emissions(repository.observeBankDictionary(QR_URL)));
        assertTrue(empty instanceof BanksCacheIsEmptyException);
    }

    /**
     * Each sync gets the cached ETag "v1" and a different server: a 500 answer and a thrown
     * exception report false, while 304 Not Modified reports true; none of the three changes the
     * cached list or ETag.
     */
    @Test
    public void aFailedSyncReportsFalseAndKeepsTheCache() throws Exception {
        cache.setStatus(CacheKey.QR_BANKS, banksJson("/logos"));
        cache.setStatus(CacheKey.QR_ETAG, "\"v1\"");

        Server error = new Server(Response.error(500, ResponseBody.create(MediaType.get("text/plain"), "down")), null);
        Server broken = new Server(null, new IllegalStateException("no connection"));
        Server unchanged = new Server(notModified(), null);

        assertFalse(BankListRulesTest.<Boolean>block(new SyncDataRepository(app, error, cache, Dispatchers.getIO(), gson)::isAvailable));
        assertFalse(BankListRulesTest.<Boolean>block(new SyncDataRepository(app, broken, cache, Dispatchers.getIO(), gson)::isAvailable));
        assertTrue(BankListRulesTest.<Boolean>block(new SyncDataRepository(app, unchanged, cache, Dispatchers.getIO(), gson)::isAvailable));

        // The cached ETag is sent as stored, quotes included.
        assertEquals(Arrays.asList("\"v1\""), error.etagsSent);
        assertEquals(banksJson("/logos"), cache.getStatus(CacheKey.QR_BANKS));
        assertEquals("\"v1\"", cache.getStatus(CacheKey.QR_ETAG));
    }

    /**
     * With nothing cached, the first request carries a null ETag; the 200 answer's body and its
     * ETag header are written to their files verbatim, the list is shown once with four banks, and
     * the subscription list stays unset.
     */
    @Test
    public void aSuccessfulSyncStoresTheListAndItsEtagUnderTheFilesFolderAndTheListIsShownAgain() throws Exception {
        String fresh = banksJson(app.getFilesDir().getPath());
        Server server = new Server(Response.success(fresh, Headers.of("ETag", "\"v2\"")), null);
        SyncDataRepository sync = new SyncDataRepository(app, server, cache, Dispatchers.getIO(), gson);
        BankInfoRepository repository = new BankInfoRepository(cache, sync, gson);

        List<List<BankDictionary>> shown = emissions(repository.observeBankDictionary(QR_URL));

        // A list holding one null checks that exactly one request was made and that it carried no
        // ETag.
        assertEquals(Arrays.asList((String) null), server.etagsSent);
        assertEquals(1, shown.size());
        assertEquals(4, shown.get(0).size());
        assertEquals(fresh, new String(Files.readAllBytes(cacheFile(CacheKey.QR_BANKS).toPath()), StandardCharsets.UTF_8));
        assertEquals("\"v2\"", new String(Files.readAllBytes(cacheFile(CacheKey.QR_ETAG).toPath()), StandardCharsets.UTF_8));
        assertNull(cache.getStatus(CacheKey.SUB_BANKS));
    }
}
