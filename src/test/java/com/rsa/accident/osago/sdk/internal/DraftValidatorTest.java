/*
 * Tests the accident SDK's DraftValidator and pins down which error codes each check throws and in
 * what order. Each test builds a Draft or OwnerInfo through the two factories and runs a check
 * through codes(), which fails the test if the check throws nothing. Validation errors come out as
 * "code participant", for example "1052 A"; any other SdkError comes out as the bare code. Because
 * the lists are compared whole, reordering the checks inside DraftValidator breaks these tests
 * even when the same errors are found.
 */
package com.rsa.accident.osago.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.rsa.accident.osago.sdk.internal.domain.model.Draft;
import com.rsa.accident.osago.sdk.internal.domain.model.DraftState;
import com.rsa.accident.osago.sdk.internal.domain.model.InitialImpact;
import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel;
import com.rsa.accident.osago.sdk.internal.domain.model.draft.CarOwnerInfo;
import com.rsa.accident.osago.sdk.internal.domain.model.draft.Circumstances;
import com.rsa.accident.osago.sdk.internal.domain.model.draft.OwnerInfo;
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.references.CarSchemeType;
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The accident SDK's checks of the draft before it goes to the portal, and of the driver's licence, and the codes they give
 * the app (which shows them as "code - text").
 */
public class DraftValidatorTest {
    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000. The long literal keeps products such
     * as 3000 * DAY = 259,200,000,000 from overflowing int.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /**
     * Fills only the role, the owner info and the four per-participant maps, with the state set to
     * EDIT. Every other constructor argument is null or an empty map, so the checks see those
     * parts as absent.
     */
    private static Draft draft(ParticipantType role, Map<ParticipantType, InitialImpact> impact, Map<ParticipantType, Circumstances> circumstances,
                               Map<ParticipantType, PolicyModel> policies, Map<ParticipantType, CarOwnerInfo> owners, OwnerInfo esia) {
        return new Draft(new Date(), role, null, null, null, null, null, esia, impact, circumstances, policies, Collections.emptyMap(),
                null, null, null, owners, DraftState.EDIT, false, Collections.emptyMap(), null);
    }

    /**
     * Series and number are fixed, and the category list holds "B" repeated categories times. For
     * example, 5 gives five entries and 0 gives an empty list, so the tests can vary the count
     * alone.
     */
    private static OwnerInfo licence(Date issued, Date expires, int categories, String phone) {
        return new OwnerInfo("7700", "123456", Collections.nCopies(categories, "B"), issued, expires, phone, "г. Москва, ул. Лесная, д. 5");
    }

    /** The codes of the errors the check throws, each with its participant where it names one. */
    private static List<String> codes(Runnable check) {
        // Codes are gathered in the order getErrors() returns them, so the assertions also check
        // that order.
        List<String> codes = new ArrayList<>();
        for (SdkError error : assertThrows(SdkErrorException.class, check::run).getErrors())
            codes.add(error.getCode() + (error instanceof SDKValidationError ? " " + ((SDKValidationError) error).getParticipantType() : ""));
        return codes;
    }

    @Test
    public void anEmptyDraftOfOnePhoneListsEachMissingPartAndOnlyParticipantANeedsAnOwner() {
        Draft empty = draft(null, Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap(), null);

        // The draft-wide codes come first, then A's, then B's, then 1059. 1058 appears only for A;
        // B has the other three per-participant codes.
        assertEquals(List.of("1047", "1048", "1049", "1051", "1052 A", "1053 A", "1057 A", "1058 A", "1052 B", "1053 B", "1057 B", "1059"),
                codes(() -> DraftValidator.INSTANCE.checkDraft(empty, Collections.emptyList())));
    }

    @Test
    public void eachPhoneOfTwoSubmitsItsOwnPartAndOnlyParticipantAAlsoThePlaceTheDateAndTheScheme() {
        // The licence was issued 1000 days ago, expires 1000 days ahead, has one category and uses
        // the accepted phone form. None of the codes below can therefore come from it.
        OwnerInfo esia = licence(new Date(System.currentTimeMillis() - 1000 * DAY), new Date(System.currentTimeMillis() + 1000 * DAY), 1, "+7(900)1234567");
        for (ParticipantType role : ParticipantType.values()) {
            // Each draft fills in only its own role's entries, keyed by that role.
            Draft own = draft(role, Map.of(role, new InitialImpact(role, CarSchemeType.SECTION_1)),
                    Map.of(role, new Circumstances(List.of(CircumstanceType.PARKED), "Стояло на парковке")),
                    Map.of(role, new PolicyModel("0123456789", "ХХХ", "САО «Пример»", "7001", null, null, null, null, new Date(),
                            null, null, null, null, null, null, null, null, null, null)),
                    Map.of(role, new CarOwnerInfo(true, false, null, null, null, null, null)), esia);
            // B's draft passes, because checkDraftForSubmit returns without throwing. A's draft
            // misses three codes, with no participant attached.
            if (role == ParticipantType.B) DraftValidator.INSTANCE.checkDraftForSubmit(own, Collections.emptyList());
            else assertEquals(List.of("1048", "1049", "1059"), codes(() -> DraftValidator.INSTANCE.checkDraftForSubmit(own, Collections.emptyList())));
        }

        // B has a circumstances entry with an empty list and empty text, and no impact, policy or
        // owner.
        Draft withoutCircumstances = draft(ParticipantType.B, Collections.emptyMap(),
                Map.of(ParticipantType.B, new Circumstances(Collections.emptyList(), "")), Collections.emptyMap(), Collections.emptyMap(), esia);
        // None of these codes carries a participant, so they are not SDKValidationError instances.
        // 1052 comes last here but first in checkDraft's per-participant group.
        assertEquals(List.of("1069", "1072", "1057", "1058", "1052"),
                codes(() -> DraftValidator.INSTANCE.checkDraftForSubmit(withoutCircumstances, Collections.emptyList())));
    }

    @Test
    public void theDriversLicenceMustBeInForceWithOneToFiveCategoriesAndThePhoneInItsForm() {
        // Taken once, so every date below is measured from the same instant.
        long now = System.currentTimeMillis();
        // Issue and expiry both equal the instant just before the call, and five categories is the
        // upper bound. The check must not throw.
        DraftValidator.INSTANCE.checkDriverLicense(licence(new Date(now), new Date(now), 5, "+7(900)1234567"));

        assertEquals(List.of("1067"), codes(() -> DraftValidator.INSTANCE.checkDriverLicense(
                licence(new Date(now - 3000 * DAY), new Date(now - DAY), 1, "+7(900)1234567"))));
        // A licence issued tomorrow, with six categories and a phone without the "+7(…)" form,
        // gets one code per fault, all reported together.
        assertEquals(List.of("1066", "1077", "1079"), codes(() -> DraftValidator.INSTANCE.checkDriverLicense(
                licence(new Date(now + DAY), new Date(now + 3000 * DAY), 6, "89001234567"))));
        // An empty category list gets the same 1077 as six categories, so the accepted count is
        // one to five.
        assertEquals(List.of("1077"), codes(() -> DraftValidator.INSTANCE.checkDriverLicense(
                licence(new Date(now - DAY), new Date(now + DAY), 0, "+7(900)1234567"))));
    }
}
