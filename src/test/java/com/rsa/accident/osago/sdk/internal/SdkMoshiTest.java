/*
 * Tests the JSON of the accident SDK, using the Moshi that AppModuleFactory.createMoshi() builds.
 * The tests read a server draft and write it back, keeping the server's field names and order.
 * They also tell error subtypes apart by their "errorType" label and check the masked JSON that
 * SchemeAdapterRegistry writes for owners, witnesses and the invite link.
 */
package com.rsa.accident.osago.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.rsa.accident.osago.sdk.publicclasses.Error;
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.InviteUrlResult;
import com.rsa.accident.osago.sdk.publicclasses.model.CommonError;
import com.rsa.accident.osago.sdk.publicclasses.model.ValidationError;
import com.rsa.accident.osago.sdk.publicclasses.model.Driver;
import com.rsa.accident.osago.sdk.publicclasses.model.NotDriver;
import com.rsa.accident.osago.sdk.publicclasses.model.Witness;
import com.rsa.accident.osago.sdk.publicclasses.model.draft.DraftContentModel;
import com.rsa.accident.osago.sdk.publicclasses.model.draft.NoticeInfo;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

import java.util.Arrays;

/**
 * The accident SDK's JSON, through the Moshi the SDK builds for itself.
 */
public class SdkMoshiTest {

    /**
     * JUnit makes a new test instance per method, so each test gets a new Moshi.
     */
    private final Moshi moshi = AppModuleFactory.createMoshi();

    @Test
    public void aServerDraftIsReadAndWrittenUnderTheServersFieldNames() throws Exception {
        String server = "{\"noticeInfo\":{\"place\":\"Москва, ул. Тверская, 1\",\"dateTime\":\"2024-01-31T10:15:00+03:00\","
                + "\"generalPhoto\":[\"g1\",\"g2\"],\"invitationCode\":\"AB12\",\"dtpNumber\":12345678901,"
                + "\"witnesses\":[{\"surname\":\"Петров\",\"firstname\":\"Пётр\",\"middlename\":\"Петрович\",\"address\":\"Москва\",\"phone\":\"+7(999)0000000\"}],"
                + "\"latitude\":\"55.75\",\"longitude\":\"37.61\",\"disagreements\":true,\"comment\":{\"unused\":1}}}";
        JsonAdapter<DraftContentModel> adapter = moshi.adapter(DraftContentModel.class);

        // The input has no tsA and no schemePhoto, and it carries an extra "comment" object that
        // the model has no place for.
        DraftContentModel draft = adapter.fromJson(server);

        NoticeInfo notice = draft.getNoticeInfo();
        assertEquals("Москва, ул. Тверская, 1", notice.getPlace());
        assertEquals(Arrays.asList("g1", "g2"), notice.getGeneralPhoto());
        // 12345678901 is larger than Integer.MAX_VALUE (2,147,483,647), so the number has to be
        // read as a Long.
        assertEquals(Long.valueOf(12345678901L), notice.getDtpNumber());
        assertEquals("Петрович", notice.getWitnesses().get(0).getMiddlename());
        assertEquals(Boolean.TRUE, notice.getDisagreements());
        // An absent schemePhoto reads as an empty array, not null.
        assertEquals(0, notice.getSchemePhoto().length);
        assertNull(draft.getTsA());

        String written = adapter.toJson(draft);
        // The output starts with the same fields in the same order as the server sent them.
        assertTrue(written, written.startsWith("{\"noticeInfo\":{\"place\":\"Москва, ул. Тверская, 1\",\"dateTime\":\"2024-01-31T10:15:00+03:00\""));
        assertTrue(written, written.contains("\"dtpNumber\":12345678901,\"witnesses\":[{\"surname\":\"Петров\",\"firstname\":\"Пётр\",\"middlename\":\"Петрович\""));
        // The empty schemePhoto array is left out of the output, and the unknown "comment" is not
        // kept from reading.
        assertFalse(written, written.contains("schemePhoto"));
        assertFalse(written, written.contains("comment"));
        // A second read and write gives the identical string, so the output is stable.
        assertEquals(written, adapter.toJson(adapter.fromJson(written)));
    }

    @Test
    public void sdkErrorsAreToldApartByTheirErrorTypeLabel() throws Exception {
        JsonAdapter<Error> adapter = moshi.adapter(Error.class);

        // The "errorType" label picks the subtype. A ValidationError also carries participantType;
        // a CommonError has only code and description.
        Error error = adapter.fromJson("{\"errors\":["
                + "{\"errorType\":\"ValidationError\",\"code\":1042,\"description\":\"bad\",\"participantType\":\"B\"},"
                + "{\"errorType\":\"CommonError\",\"code\":1063,\"description\":\"guid\"}]}");

        // This relies on the error classes comparing by value.
        assertEquals(new ValidationError(1042, "bad", ParticipantType.B), error.getErrors().get(0));
        assertEquals(new CommonError(1063, "guid"), error.getErrors().get(1));
        // When a CommonError is written, its "errorType" label comes first, ahead of code and
        // description.
        assertEquals("{\"errors\":[{\"errorType\":\"CommonError\",\"code\":1063,\"description\":\"guid\"}]}",
                adapter.toJson(new Error(Arrays.asList(new CommonError(1063, "guid")))));
        // An unknown label fails the whole read instead of skipping that element.
        assertThrows(JsonDataException.class,
                () -> adapter.fromJson("{\"errors\":[{\"errorType\":\"OtherError\",\"code\":1,\"description\":\"x\"}]}"));
    }

    @Test
    public void theLogMasksAnOwnerAWitnessAndAnInviteLinkAndWritesNothingOfADriverOwner() {
        // The registry is built on the same Moshi.
        SchemeAdapterRegistry registry = new SchemeAdapterRegistry(moshi);

        // Every field is written as "***", including the middle name that was given as null.
        assertEquals("{\"surname\":\"***\",\"firstName\":\"***\",\"middleName\":\"***\",\"address\":\"***\"}",
                registry.ownerToJson(new NotDriver("Петров", "Пётр", null, "Москва")));
        // The Driver singleton has no fields of its own to log.
        assertEquals("{}", registry.ownerToJson(Driver.INSTANCE));
        assertEquals("{\"firstName\":\"***\",\"surname\":\"***\",\"middleName\":\"***\",\"address\":\"***\",\"phone\":\"***\"}",
                registry.maskedWitnessToJson(new Witness("Иван", "Иванов", null, "Москва", "+7(900)1234567")));
        // Even the invite link's url is masked.
        assertEquals("{\"url\":\"***\"}", registry.responseToJson(new InviteUrlResult("https://example.ru/invite/AB12")));
    }
}
