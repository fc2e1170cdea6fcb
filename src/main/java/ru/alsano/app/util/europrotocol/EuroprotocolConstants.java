/*
 * Central definitions for a multi-step form flow: bundle keys and fixed texts, environment
 * switches, the Step enum, and one ordered ScenarioStep array per Scenario. Each array entry pairs
 * a step with the fragment class to show and a showDraft flag. scenarioSteps picks the array for a
 * scenario. findScenarioStep and indexScenarioStep then search that array linearly for the step of
 * a EuroprotocolEvents.CurrentStep, so screen order comes from array positions rather than from
 * the enum. The colour helpers build HTML font tags that mark text as participant A or B.
 */
package ru.alsano.app.util.europrotocol;

import androidx.fragment.app.Fragment;

import com.rsa.accident.osago.sdk.publicclasses.model.LicenseCategory;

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
import ru.alsano.app.fragment.europrotocol.WLastPhotoFragment;
import ru.alsano.app.fragment.europrotocol.WSendNoticeFragment;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;

public class EuroprotocolConstants {

    public static final String LAST_NAME = "lastName";
    public static final String FIRST_NAME = "firstName";
    public static final String MIDDLE_NAME = "middleName";
    public static final String BIRTH_DATE = "birthDate";
    public static final String LICENSE_CATEGORIES_KEY = "KEY_LICENSE";
    public static final String REQUIRED_FIELD = "\u041e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u043e\u0435 \u043f\u043e\u043b\u0435";
    public static final long FIRST_POINT = 1;
    public static final long SECOND_POINT = 2;
    public static final long THIRD_POINT = 3;
    public static final long FOURTH_POINT = 4;
    public static final long FIFTH_POINT = 5;
    public static final String SECOND_PART = "secondPart";

    /**
     * isProd is a compile-time true, so this always returns the production login. Flipping isProd
     * switches the credentials and DEBUG_STATE together.
     */
    public static String glonassLogin() {
        return isProd ? GLONASS_LOGIN_PROD : GLONASS_LOGIN_DEV;
    }

    /**
     * Follows the same isProd switch as glonassLogin, so the login and password always come from
     * the same environment.
     */
    public static String glonassPassword() {
        return isProd ? GLONASS_PASSWORD_PROD : GLONASS_PASSWORD_DEV;
    }

    private static final String GLONASS_LOGIN_DEV = "example_android";
    private static final String GLONASS_PASSWORD_DEV = "GLONASS_PASSWORD_DEV_PLACEHOLDER";
    private static final String GLONASS_LOGIN_PROD = "example_mp_android";
    private static final String GLONASS_PASSWORD_PROD = "GLONASS_PASSWORD_PROD_PLACEHOLDER";

    /**
     * With isProd true, DEBUG_STATE is false. Both are compile-time constants, so any code guarded
     * by them is fixed at build time.
     */
    public static final boolean isProd = true;
    public static final boolean DEBUG_STATE = !isProd;

    /**
     * OtherPhotos appears in every scenario array except scenarioUnknown, so findScenarioStep
     * resolves it for any known scenario.
     */
    public static final Step currentDraftStep = Step.OtherPhotos; // Шаг при загрузке черновика (режим отладки)

    /**
     * Declaration order is not screen order; each scenario array fixes its own sequence. Cancel
     * appears in no array, so lookups for it give null or -1. TermsOfRegistration appears only in
     * scenarioUnknown.
     */
    public enum Step {
        Cancel,
        TermsOfRegistration,
        Authorization,
        DataFromEPGU,
        ScenarioSelection,
        DataForSecondParticipant,
        QRCodeGeneration,
        SnapshotQRCode,
        InformationToFill,
        PolicyA,
        PolicyB,
        PhotoAccident,
        ParticipantSelection,
        Witnesses,
        AssidentScheme,
        PlaceAndTime,
        CircumstancesA,
        CircumstancesB,
        ImpactSiteA,
        ImpactSiteB,
        CarDamagesA,
        CarDamagesB,
        OwnerA,
        OwnerB,
        CarNumberPhotoA,
        CarNumberPhotoB,
        OtherDataA,
        OtherDataB,
        OtherPhotos,
        DraftLocal,
        DraftContent,
        DraftSave,
        DraftAccept,
        SendNotice,
        LastPhoto,
    }

    /**
     * Describes one screen in a scenario: the step, the fragment class that renders it, and
     * showDraft. clazz is null for TermsOfRegistration in scenarioUnknown, so callers must allow a
     * null class.
     */
    public static class ScenarioStep {
        public final Step step;
        public final Class<? extends Fragment> clazz;
        /**
         * Set to false in the arrays below for scenario selection, authorization, the
         * data-from-EPGU step and the draft, notice and last-photo screens. The data-entry pages
         * take the default of true.
         */
        public final boolean showDraft;

        public ScenarioStep(Step step, Class<? extends Fragment> clazz, boolean showDraft) {
            this.step = step;
            this.clazz = clazz;
            this.showDraft = showDraft;
        }

        /**
         * Shorthand used by the data-entry pages. It passes true for showDraft.
         */
        public ScenarioStep(Step step, Class<? extends Fragment> clazz) {
            this(step, clazz, true);
        }
    }

    /**
     * Fallback for Scenario.Unknown and for any value that hits the default branch of
     * scenarioSteps. Its first entry has no fragment class.
     */
    public static ScenarioStep[] scenarioUnknown = new ScenarioStep[] {
            new ScenarioStep(Step.TermsOfRegistration, null, false),
            new ScenarioStep(Step.ScenarioSelection, DScenarioSelectionFragment.class, false)
    };

    /**
     * Combined flow with 27 entries. It has both A and B pages for policy, car number photo,
     * circumstances, impact site and car damages, but only OwnerA and OtherDataA. It uses
     * DataForSecondParticipant and QRCodeGeneration and ends with DraftLocal, DraftSave,
     * DraftAccept (VAcceptDraftOneFragment) and SendNotice.
     */
    public static ScenarioStep[] scenarioStepOne = new ScenarioStep[] {
            new ScenarioStep(Step.ScenarioSelection, DScenarioSelectionFragment.class, false),
            new ScenarioStep(Step.Authorization, BAuthorizationFragment.class, false),
            new ScenarioStep(Step.DataFromEPGU, CDataFromEPGUFragment.class, false),
            new ScenarioStep(Step.DataForSecondParticipant, EDataForSecondParticipantFragment.class),
            new ScenarioStep(Step.QRCodeGeneration, FQRCodeGenerationFragment.class),
            new ScenarioStep(Step.InformationToFill, GInformationToFillFragment.class),
            new ScenarioStep(Step.PhotoAccident, HPhotoAccidentFragment.class),
            new ScenarioStep(Step.Witnesses, IWitnessesFragment.class),
            new ScenarioStep(Step.PolicyA, JPolicyAFragment.class),
            new ScenarioStep(Step.PolicyB, JPolicyBFragment.class),
            new ScenarioStep(Step.CarNumberPhotoA, QCarNumberPhotoAFragment.class),
            new ScenarioStep(Step.CarNumberPhotoB, QCarNumberPhotoBFragment.class),
            new ScenarioStep(Step.AssidentScheme, KAssidentSchemeFragment.class),
            new ScenarioStep(Step.PlaceAndTime, LPlaceAndTimeFragment.class),
            new ScenarioStep(Step.CircumstancesA, MCircumstancesAFragment.class),
            new ScenarioStep(Step.CircumstancesB, MCircumstancesBFragment.class),
            new ScenarioStep(Step.OwnerA, NOwnerAFragment.class),
            new ScenarioStep(Step.ImpactSiteA, PImpactSiteAFragment.class),
            new ScenarioStep(Step.ImpactSiteB, PImpactSiteBFragment.class),
            new ScenarioStep(Step.CarDamagesA, OCarDamagesAFragment.class),
            new ScenarioStep(Step.CarDamagesB, OCarDamagesBFragment.class),
            new ScenarioStep(Step.OtherDataA, ROtherDataAFragment.class),
            new ScenarioStep(Step.OtherPhotos, ROtherPhotosFragment.class),
            new ScenarioStep(Step.DraftLocal, SDraftCurrentFragment.class, false),
            new ScenarioStep(Step.DraftSave, TSaveDraftFragment.class, false),
            new ScenarioStep(Step.DraftAccept, VAcceptDraftOneFragment.class, false),
            new ScenarioStep(Step.SendNotice, WSendNoticeFragment.class, false),
    };

    /**
     * A-side flow. ParticipantSelection replaces DataForSecondParticipant, only the A pages
     * appear, and DraftContent is inserted before DraftAccept, which here uses
     * VAcceptDraftTwoFragment.
     */
    public static ScenarioStep[] scenarioStepTowA = new ScenarioStep[] {
            new ScenarioStep(Step.ScenarioSelection, DScenarioSelectionFragment.class, false),
            new ScenarioStep(Step.Authorization, BAuthorizationFragment.class, false),
            new ScenarioStep(Step.DataFromEPGU, CDataFromEPGUFragment.class, false),
            new ScenarioStep(Step.ParticipantSelection, EParticipantSelectionFragment.class),
            new ScenarioStep(Step.QRCodeGeneration, FQRCodeGenerationFragment.class),
            new ScenarioStep(Step.InformationToFill, GInformationToFillFragment.class),
            new ScenarioStep(Step.PhotoAccident, HPhotoAccidentFragment.class),
            new ScenarioStep(Step.Witnesses, IWitnessesFragment.class),
            new ScenarioStep(Step.PolicyA, JPolicyAFragment.class),
            new ScenarioStep(Step.CarNumberPhotoA, QCarNumberPhotoAFragment.class),
            new ScenarioStep(Step.AssidentScheme, KAssidentSchemeFragment.class),
            new ScenarioStep(Step.PlaceAndTime, LPlaceAndTimeFragment.class),
            new ScenarioStep(Step.CircumstancesA, MCircumstancesAFragment.class),
            new ScenarioStep(Step.OwnerA, NOwnerAFragment.class),
            new ScenarioStep(Step.ImpactSiteA, PImpactSiteAFragment.class),
            new ScenarioStep(Step.CarDamagesA, OCarDamagesAFragment.class),
            new ScenarioStep(Step.OtherDataA, ROtherDataAFragment.class),
            new ScenarioStep(Step.OtherPhotos, ROtherPhotosFragment.class),
            new ScenarioStep(Step.DraftLocal, SDraftCurrentFragment.class, false),
            new ScenarioStep(Step.DraftSave, TSaveDraftFragment.class, false),
            new ScenarioStep(Step.DraftContent, UDraftContentFragment.class, false),
            new ScenarioStep(Step.DraftAccept, VAcceptDraftTwoFragment.class, false),
            new ScenarioStep(Step.SendNotice, WSendNoticeFragment.class, false),
    };

    /**
     * B-side counterpart of scenarioStepTowA. SnapshotQRCode replaces QRCodeGeneration, only the B
     * pages appear, and PhotoAccident, Witnesses, AssidentScheme and PlaceAndTime are left out.
     * The draft tail matches scenarioStepTowA.
     */
    public static ScenarioStep[] scenarioStepTowB = new ScenarioStep[] {
            new ScenarioStep(Step.ScenarioSelection, DScenarioSelectionFragment.class, false),
            new ScenarioStep(Step.Authorization, BAuthorizationFragment.class, false),
            new ScenarioStep(Step.DataFromEPGU, CDataFromEPGUFragment.class, false),
            new ScenarioStep(Step.ParticipantSelection, EParticipantSelectionFragment.class),
            new ScenarioStep(Step.SnapshotQRCode, FSnapshotQRCodeFragment.class),
            new ScenarioStep(Step.InformationToFill, GInformationToFillFragment.class),
            new ScenarioStep(Step.PolicyB, JPolicyBFragment.class),
            new ScenarioStep(Step.CarNumberPhotoB, QCarNumberPhotoBFragment.class),
            new ScenarioStep(Step.CircumstancesB, MCircumstancesBFragment.class),
            new ScenarioStep(Step.OwnerB, NOwnerBFragment.class),
            new ScenarioStep(Step.ImpactSiteB, PImpactSiteBFragment.class),
            new ScenarioStep(Step.CarDamagesB, OCarDamagesBFragment.class),
            new ScenarioStep(Step.OtherDataB, ROtherDataBFragment.class),
            new ScenarioStep(Step.OtherPhotos, ROtherPhotosFragment.class),
            new ScenarioStep(Step.DraftLocal, SDraftCurrentFragment.class, false),
            new ScenarioStep(Step.DraftSave, TSaveDraftFragment.class, false),
            new ScenarioStep(Step.DraftContent, UDraftContentFragment.class, false),
            new ScenarioStep(Step.DraftAccept, VAcceptDraftTwoFragment.class, false),
            new ScenarioStep(Step.SendNotice, WSendNoticeFragment.class, false),
    };

    /**
     * Photo flow with no participant or QR steps and no circumstances, owner or other-data pages.
     * It has no DraftSave or SendNotice and ends with DraftLocal followed by LastPhoto.
     */
    public static ScenarioStep[] scenarioStepPhoto = new ScenarioStep[] {
            new ScenarioStep(Step.ScenarioSelection, DScenarioSelectionFragment.class, false),
            new ScenarioStep(Step.Authorization, BAuthorizationFragment.class, false),
            new ScenarioStep(Step.DataFromEPGU, CDataFromEPGUFragment.class, false),
            new ScenarioStep(Step.InformationToFill, GInformationToFillFragment.class),
            new ScenarioStep(Step.PhotoAccident, HPhotoAccidentFragment.class),
            new ScenarioStep(Step.PolicyA, JPolicyAFragment.class),
            new ScenarioStep(Step.PolicyB, JPolicyBFragment.class),
            new ScenarioStep(Step.CarNumberPhotoA, QCarNumberPhotoAFragment.class),
            new ScenarioStep(Step.CarNumberPhotoB, QCarNumberPhotoBFragment.class),
            new ScenarioStep(Step.PlaceAndTime, LPlaceAndTimeFragment.class),
            new ScenarioStep(Step.ImpactSiteA, PImpactSiteAFragment.class),
            new ScenarioStep(Step.ImpactSiteB, PImpactSiteBFragment.class),
            new ScenarioStep(Step.CarDamagesA, OCarDamagesAFragment.class),
            new ScenarioStep(Step.CarDamagesB, OCarDamagesBFragment.class),
            new ScenarioStep(Step.OtherPhotos, ROtherPhotosFragment.class),
            new ScenarioStep(Step.DraftLocal, SDraftCurrentFragment.class, false),
            new ScenarioStep(Step.LastPhoto, WLastPhotoFragment.class, false),
    };

    /**
     * Returns the shared static array itself, not a copy, so every caller sees the same element
     * objects.
     */
    public static ScenarioStep[] scenarioSteps(Scenario scenario) {
        switch (scenario) {
            case ScenarioOne:
                return scenarioStepOne;
            case ScenarioTwoA:
                return scenarioStepTowA;
            case ScenarioTwoB:
                return scenarioStepTowB;
            case ScenarioPhoto:
                return scenarioStepPhoto;
            default:
                return scenarioUnknown;
        }
    }

    /**
     * Linear search that returns the entry with the same step, or null when the scenario lacks it,
     * for example OwnerB in ScenarioOne or Cancel in any scenario. No array lists a step twice, so
     * the first match is the only match.
     */
    public static ScenarioStep findScenarioStep(EuroprotocolEvents.CurrentStep currentStep) {
        ScenarioStep[] scenarioSteps = scenarioSteps(currentStep.scenario);
        for (ScenarioStep scenarioStep: scenarioSteps) {
            // Enum constants are singletons, so identity comparison is enough.
            if (scenarioStep.step == currentStep.step) {
                return scenarioStep;
            }
        }
        return null;
    }

    /**
     * Same search as findScenarioStep but returns the position, or -1 when the step is missing.
     * For example, ScenarioTwoB with PolicyB gives 6, after ScenarioSelection, Authorization,
     * DataFromEPGU, ParticipantSelection, SnapshotQRCode and InformationToFill.
     */
    public static int indexScenarioStep(EuroprotocolEvents.CurrentStep currentStep) {
        ScenarioStep[] scenarioSteps = scenarioSteps(currentStep.scenario);
        for (int index = 0; index < scenarioSteps.length; index += 1) {
            if (scenarioSteps[index].step == currentStep.step) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Chooses the array in scenarioSteps. ScenarioOne maps to scenarioStepOne, ScenarioTwoA and
     * ScenarioTwoB to the two Tow arrays, ScenarioPhoto to scenarioStepPhoto, and Unknown to
     * scenarioUnknown.
     */
    public enum Scenario {
        Unknown,
        ScenarioOne,
        ScenarioTwoA,
        ScenarioTwoB,
        ScenarioPhoto
    }

    /**
     * The five categories A through E, in that order.
     */
    public static LicenseCategory[] LICENSE_CATEGORIES = {
            LicenseCategory.A,
            LicenseCategory.B,
            LicenseCategory.C,
            LicenseCategory.D,
            LicenseCategory.E,
    };

    /**
     * Wraps text in an HTML font tag, and text is inserted as-is. The colour goes through
     * Integer.toHexString without padding, so it yields six hex digits only for values 0x100000 to
     * 0xFFFFFF, as with both colours used here.
     */
    public static String colorized(String text, int color) {
        return "<font color=\"#" + Integer.toHexString(color) + "\">" + text + "</font>";
    }

    /**
     * For example, "x" becomes <font color="#258041">x</font>.
     */
    public static String colorizedA(String text) {
        return colorized(text, 0x258041);
    }

    /**
     * 0xff5722 gives color="#ff5722".
     */
    public static String colorizedB(String text) {
        return colorized(text, 0xff5722);
    }
    /**
     * Both labels are built once during class initialization, so each is the same HTML string for
     * the life of the process. A uses the 0x258041 colour and B the 0xff5722 colour.
     */
    public static final String coloredParticipantA = colorizedA(" (\u0443\u0447\u0430\u0441\u0442\u043d\u0438\u043a\u00a0A)");
    public static final String coloredParticipantB = colorizedB(" (\u0443\u0447\u0430\u0441\u0442\u043d\u0438\u043a\u00a0B)");
}
