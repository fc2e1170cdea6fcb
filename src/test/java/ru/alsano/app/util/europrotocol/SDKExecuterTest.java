package ru.alsano.app.util.europrotocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rsa.accident.osago.sdk.publicclasses.Error;
import com.rsa.accident.osago.sdk.publicclasses.Response;
import com.rsa.accident.osago.sdk.publicclasses.Success;
import com.rsa.accident.osago.sdk.publicclasses.model.CommonError;
import com.rsa.accident.osago.sdk.publicclasses.model.RSAError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import ru.alsano.app.util.europrotocol.SDKExecuter.ResultSDK;
import ru.alsano.app.util.europrotocol.SDKExecuter.StatusSDK;

/**
 * How the europrotocol screens judge what the accident SDK answers, and the one retry after a GUID or ESIA token refresh.
 * The refreshes are the task's own overridable steps, so no server is reached.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKExecuterTest {

    private static Error sdkError(int... codes) {
        List<RSAError> errors = new ArrayList<>();
        for (int code : codes) errors.add(new CommonError(code, "e" + code));
        return new Error(errors);
    }

    /** An SDK call that answers from a list, and records what the executor did with it. */
    private static class Task extends SDKExecuter.RunnableSDK {
        final Deque<Response> answers;
        final ResultSDK guidRefresh;
        final ResultSDK tokenRefresh;
        final List<String> calls = new ArrayList<>();
        ResultSDK result;
        volatile boolean ended;

        Task(ResultSDK guidRefresh, ResultSDK tokenRefresh, Response... answers) {
            this.answers = new ArrayDeque<>(Arrays.asList(answers));
            this.guidRefresh = guidRefresh;
            this.tokenRefresh = tokenRefresh;
        }

        @Override public Response run() {
            calls.add("run");
            return answers.size() > 1 ? answers.poll() : answers.peek();
        }
        @Override public ResultSDK refreshSecurityGUID() { calls.add("guid"); return guidRefresh; }
        @Override public ResultSDK refreshAccessToken() { calls.add("token"); return tokenRefresh; }
        @Override public void onBegin() { calls.add("begin"); }
        @Override public void onSuccess(ResultSDK r) { calls.add("success"); result = r; }
        @Override public void onWarning(ResultSDK r) { calls.add("warning"); result = r; }
        @Override public void onIgnore(ResultSDK r) { calls.add("ignore"); result = r; }
        @Override public void onError(ResultSDK r) { calls.add("error"); result = r; }
        @Override public void onCriticalError(ResultSDK r) { calls.add("critical"); result = r; }
        @Override public void onEnd() { calls.add("end"); ended = true; }

        Task execute() throws InterruptedException {
            SDKExecuter.executeSDK(this);
            long deadline = System.currentTimeMillis() + 10_000;
            while (!ended && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            assertTrue("the task ended", ended);
            return this;
        }
    }

    @Test
    public void criticalCodesAreCriticalAndShowOnlyThemselves() {
        for (int code : new int[]{1001, 1004, 1038, -1, -2, -3}) {
            assertEquals("code " + code, StatusSDK.CriticalError, new ResultSDK(sdkError(code)).status);
        }

        // a warning, then a critical code, then an ignored one: the loop stops at the critical code
        ResultSDK mixed = new ResultSDK(sdkError(1034, 1038, 1112));
        assertEquals(StatusSDK.CriticalError, mixed.status);
        assertEquals("1038 - e1038", mixed.message);
        assertTrue(mixed.hasError(1034));
        assertFalse(mixed.hasError(1112));
    }

    @Test
    public void otherCodesAreWarningsIgnoredOrErrorsAsTheLastCodeSays() {
        assertEquals(StatusSDK.Warning, new ResultSDK(sdkError(1063)).status);
        assertEquals(StatusSDK.Ignore, new ResultSDK(sdkError(1112)).status);
        assertEquals(StatusSDK.Error, new ResultSDK(sdkError(1056)).status);
        assertEquals(StatusSDK.Error, new ResultSDK(sdkError(9999)).status);

        ResultSDK two = new ResultSDK(sdkError(1112, 1034));
        assertEquals(StatusSDK.Warning, two.status);
        assertEquals("Ошибки: \n1112 - e1112\n1034 - e1034", two.message);
        assertArrayEquals(new int[]{1112, 1034}, two.errorCodes);

        assertEquals(StatusSDK.Success, new ResultSDK(Success.INSTANCE).status);
    }

    @Test
    public void anErrorIsNotTurnedIntoAWarningOrIgnoredByACodeAfterIt() {
        assertEquals(StatusSDK.Error, new ResultSDK(sdkError(9999, 1034)).status);
        assertEquals(StatusSDK.Error, new ResultSDK(sdkError(9999, 1112)).status);
    }

    @Test
    public void anAppFailureIsWrappedAsAnSdkErrorAndIsCriticalOnlyForItsOwnCodes() {
        ResultSDK app = new ResultSDK(ResultSDK.SERVER_ERROR, "down");
        assertEquals(StatusSDK.CriticalError, app.status);
        assertEquals("down", app.message);
        RSAError wrapped = ((Error) app.result).getErrors().get(0);
        assertEquals(-3, wrapped.getCode());
        assertEquals("down", wrapped.getDescription());

        // a warning code given by the app itself counts as an error
        assertEquals(StatusSDK.Error, new ResultSDK(1063, "guid").status);
    }

    @Test
    public void aGuidErrorIsRetriedOnceAfterTheGuidIsRefreshed() throws Exception {
        Task task = new Task(new ResultSDK(Success.INSTANCE), null, sdkError(1063), Success.INSTANCE).execute();

        assertEquals(Arrays.asList("begin", "run", "guid", "run", "success", "end"), task.calls);
        assertEquals(StatusSDK.Success, task.result.status);
    }

    @Test
    public void anEsiaTokenErrorIsRetriedOnlyOnceAndTheSecondFailureIsReported() throws Exception {
        Task task = new Task(null, new ResultSDK(Success.INSTANCE), sdkError(1056)).execute();

        assertEquals(Arrays.asList("begin", "run", "token", "run", "error", "end"), task.calls);
        assertTrue(task.result.hasError(1056));
    }

    @Test
    public void aFailedRefreshIsReportedInsteadOfTheCallAndNothingIsRetried() throws Exception {
        Task task = new Task(new ResultSDK(ResultSDK.RESULT_ERROR, "not recognised"), null, sdkError(1063), Success.INSTANCE)
                .execute();

        assertEquals(Arrays.asList("begin", "run", "guid", "critical", "end"), task.calls);
        assertEquals("not recognised", task.result.message);
    }
}
