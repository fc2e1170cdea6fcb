/*
 * Passes screen arguments and saved state between many Android activities and fragments and a
 * per-screen companion class named after each screen with a Bundler suffix. Each screen gets four
 * static overloads, chosen by the target's compile-time type. inject parses the starting Intent
 * (activities) or the arguments Bundle (fragments) through the companion and copies values into
 * the target only when the parser's isNull() is false. A factory method starts the companion's
 * Builder and chains one setter per parameter. saveState and restoreState hand their arguments
 * straight to the companion. The class has no fields, so calls share no state between screens.
 */
package in.workarounds.bundler;

import android.os.Bundle;

import java.util.HashMap;

import ru.alsano.app.activity.auth.SignupConfirmationActivityBundler;
import ru.alsano.app.activity.chat.ChatMessagesActivityBundler;
import ru.alsano.app.activity.checkup.CheckupRegisterOnlineActivityBundler;
import ru.alsano.app.activity.checkup.CheckupStationDetailsActivityBundler;
import ru.alsano.app.activity.evacuation.EvacCarSelectionActivityBundler;
import ru.alsano.app.activity.evacuation.EvacEntriesActivityBundler;
import ru.alsano.app.activity.evacuation.EvacEntryActivityBundler;
import ru.alsano.app.activity.evacuation.EvacMapActivityBundler;
import ru.alsano.app.activity.evacuation.EvacParamsActivityBundler;
import ru.alsano.app.activity.faq.TodoFAQArticleActivityBundler;
import ru.alsano.app.activity.geo.OfficeDetailsActivityBundler;
import ru.alsano.app.activity.geo.StoaDetailsActivityBundler;
import ru.alsano.app.activity.geo.StoasActivityBundler;
import ru.alsano.app.activity.intro.IntroActivityBundler;
import ru.alsano.app.activity.lpu.DmsChoiceClinicActivityBundler;
import ru.alsano.app.activity.lpu.DmsChoiceRiskActivityBundler;
import ru.alsano.app.activity.lpu.DmsRequestForTouristPolicyActivityBundler;
import ru.alsano.app.activity.lpu.DmsVisitActivityBundler;
import ru.alsano.app.activity.lpu.DmsVisitsActivityBundler;
import ru.alsano.app.activity.lpu.LpuDetailsActivityBundler;
import ru.alsano.app.activity.lpu.LpuInsuredActivityBundler;
import ru.alsano.app.activity.lpu.LpuOnlineAppointmentActivityBundler;
import ru.alsano.app.activity.lpu.LpuSpecialistActivityBundler;
import ru.alsano.app.activity.lpu.LpusActivityBundler;
import ru.alsano.app.activity.main.MainActivityBundler;
import ru.alsano.app.activity.main.ProfileActivityBundler;
import ru.alsano.app.activity.med.AudioControlParamsActivityBundler;
import ru.alsano.app.activity.med.GuaranteeLetterServiceParamActivityBundler;
import ru.alsano.app.activity.med.GuaranteeLetterSpecialistParamsActivityBundler;
import ru.alsano.app.activity.med.HomeDoctorCallParamsActivityBundler;
import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.activity.med.MedEntriesActivityBundler;
import ru.alsano.app.activity.med.MedEntryActivityBundler;
import ru.alsano.app.activity.med.MedInsuredsActivityBundler;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.activity.med.MedSpecialistsActivityBundler;
import ru.alsano.app.activity.med.TelemedicineActivityBundler;
import ru.alsano.app.activity.medswiss.MedLPUsActivityBundler;
import ru.alsano.app.activity.medswiss.MedSwissAppointmentFinishActivityBundler;
import ru.alsano.app.activity.medswiss.MedSwissAppointmentParamsActivityBundler;
import ru.alsano.app.activity.medswiss.MedSwissLpuActivityBundler;
import ru.alsano.app.activity.medswiss.MedSwissScheduleActivityBundler;
import ru.alsano.app.activity.medswiss.MedSwissSpecialistNamesActivityBundler;
import ru.alsano.app.activity.product.AccuralsActivityBundler;
import ru.alsano.app.activity.product.AccuralsActivityPublicBundler;
import ru.alsano.app.activity.product.AutomobileDetailsActivityBundler;
import ru.alsano.app.activity.product.ClaimActivityBundler;
import ru.alsano.app.activity.product.ClaimsActivityBundler;
import ru.alsano.app.activity.product.DriversActivityBundler;
import ru.alsano.app.activity.product.EvacuationActivityBundler;
import ru.alsano.app.activity.product.FindPolicyActivityBundler;
import ru.alsano.app.activity.product.FranchiseActivityBundler;
import ru.alsano.app.activity.product.InsuredObjectsActivityBundler;
import ru.alsano.app.activity.product.NewCaseActivityBundler;
import ru.alsano.app.activity.product.PolicyActivityBundler;
import ru.alsano.app.activity.product.RisksActivityBundler;
import ru.alsano.app.activity.travel.TravelInsuranceActivityBundler;
import ru.alsano.app.activity.travel.TravelInsuranceFinalActivityBundler;
import ru.alsano.app.activity.travel.TravelInsuranceInsurantActivityBundler;
import ru.alsano.app.activity.travel.TravelInsuranceTariffsActivityBundler;
import ru.alsano.app.activity.travel.TravelInsuranceTravelersActivityBundler;
import ru.alsano.app.data.model.chat.ChatInfo;
import ru.alsano.app.fragment.auth.SignupConfirmationFragmentBundler;
import ru.alsano.app.fragment.checkup.CheckupRegisterOnlineFragmentBundler;
import ru.alsano.app.fragment.checkup.CheckupStationFragmentBundler;
import ru.alsano.app.fragment.faq.TodoFAQArticleFragmentBundler;
import ru.alsano.app.fragment.geo.office.OfficeFragmentBundler;
import ru.alsano.app.fragment.geo.stoa.StoaFragmentBundler;
import ru.alsano.app.fragment.geo.stoa.StoaListFragmentBundler;
import ru.alsano.app.fragment.geo.stoa.StoasOnMapFragmentBundler;
import ru.alsano.app.fragment.lpu.DmsChoiceClinicSelectorFragmentBundler;
import ru.alsano.app.fragment.lpu.DmsChoiceRiskSelectorFragmentBundler;
import ru.alsano.app.fragment.lpu.DmsPolicyFragmentBundler;
import ru.alsano.app.fragment.lpu.DmsRequestForTouristPolicyFragmentBundler;
import ru.alsano.app.fragment.lpu.DmsVisitFragmentBundler;
import ru.alsano.app.fragment.lpu.DmsVisitRateFragmentBundler;
import ru.alsano.app.fragment.lpu.DmsVisitsFragmentBundler;
import ru.alsano.app.fragment.lpu.LpuFragmentBundler;
import ru.alsano.app.fragment.lpu.LpuInsuredSelectorFragmentBundler;
import ru.alsano.app.fragment.lpu.LpuOnlineAppointmentFragmentBundler;
import ru.alsano.app.fragment.lpu.LpuSpecialistSelectorFragmentBundler;
import ru.alsano.app.fragment.lpu.LpusListFragmentBundler;
import ru.alsano.app.fragment.lpu.LpusOnMapFragmentBundler;
import ru.alsano.app.fragment.products.AccuralsFragmentBundler;
import ru.alsano.app.fragment.products.AccuralsFragmentPublicBundler;
import ru.alsano.app.fragment.products.AutomobileDetailsFragmentBundler;
import ru.alsano.app.fragment.products.ClaimFragmentBundler;
import ru.alsano.app.fragment.products.ClaimsFragmentBundler;
import ru.alsano.app.fragment.products.DriversFragmentBundler;
import ru.alsano.app.fragment.products.FindPolicyFragmentBundler;
import ru.alsano.app.fragment.products.FranchiseFragmentBundler;
import ru.alsano.app.fragment.products.FranchisePaymentFragmentBundler;
import ru.alsano.app.fragment.products.GeneralPolicyFragmentBundler;
import ru.alsano.app.fragment.products.InsuredObjectsFragmentBundler;
import ru.alsano.app.fragment.products.RisksFragmentBundler;
import ru.alsano.app.ui.fragment.audiocontrol.AudioControlParamsFragmentBundler;
import ru.alsano.app.ui.fragment.evacuation.EvacEntriesFragmentBundler;
import ru.alsano.app.ui.fragment.evacuation.EvacEntryFragmentBundler;
import ru.alsano.app.ui.fragment.evacuation.EvacParamsFragmentBundler;
import ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterAddFilesFragmentBundler;
import ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterServiceParamsFragmentBundler;
import ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterSpecialistParamsFragmentBundler;
import ru.alsano.app.ui.fragment.homedoctor.HomeDoctorCallParamsFragmentBundler;
import ru.alsano.app.ui.fragment.med.MedEntriesFragmentBundler;
import ru.alsano.app.ui.fragment.med.MedEntryFragmentBundler;
import ru.alsano.app.ui.fragment.med.MedInsuredsFragmentBundler;
import ru.alsano.app.ui.fragment.med.MedSpecialistsFragmentBundler;
import ru.alsano.app.ui.fragment.medswiss.MedLPUsFragmentBundler;
import ru.alsano.app.ui.fragment.medswiss.MedSwissAppointmentFinishFragmentBundler;
import ru.alsano.app.ui.fragment.medswiss.MedSwissAppointmentParamsFragmentBundler;
import ru.alsano.app.ui.fragment.medswiss.MedSwissLpuFragmentBundler;
import ru.alsano.app.ui.fragment.medswiss.MedSwissLpusOnMapFragmentBundler;
import ru.alsano.app.ui.fragment.medswiss.MedSwissScheduleFragmentBundler;
import ru.alsano.app.ui.fragment.medswiss.MedSwissSpecialistNamesFragmentBundler;
import ru.alsano.app.ui.fragment.telemedicine.TelemedicineFragmentBundler;
import ru.alsano.app.ui.fragment.travel.TravelInsuranceFinalFragmentBundler;
import ru.alsano.app.ui.fragment.travel.TravelInsuranceFragmentBundler;
import ru.alsano.app.ui.fragment.travel.TravelInsuranceInsurantFragmentBundler;
import ru.alsano.app.ui.fragment.travel.TravelInsuranceTariffsFragmentBundler;
import ru.alsano.app.ui.fragment.travel.TravelInsuranceTravelersFragmentBundler;

/**
 * The two suppressed inspections cover public members that nothing in the project calls and public
 * members whose access could be narrower. Every screen here gets all four entry points, used or
 * not, so both warnings would otherwise appear many times.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class Bundler {

     // Reads getIntent(), which on Android returns the Intent that started the activity until
     // setIntent replaces it. A later Intent delivered to onNewIntent is not seen here unless
     // setIntent runs first. The overload is chosen at compile time, so target must be statically
     // typed as this activity or a subclass of it.
     static public void inject(ru.alsano.app.activity.medswiss.MedSwissLpuActivity target){
        MedSwissLpuActivityBundler.Parser value =
            MedSwissLpuActivityBundler.parse(target.getIntent());
        // When the parser reports isNull(), nothing is written. Any field the activity assigned
        // before this call keeps its value instead of being cleared or reset.
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Chains lpu, schedule and idLpu onto a fresh builder in parameter order. The two object
     // arguments pass through with no null check here. The long is primitive, so it always carries
     // a concrete number; a caller with no id still has to pass one, for example 0, and that 0 is
     // set as is.
     static public MedSwissLpuActivityBundler.Builder medSwissLpuActivity(
            ru.alsano.app.data.dto.medswiss.MedSwissLpu lpu,
            ru.alsano.app.data.dto.medswiss.MedSwissSchedule schedule,
            long idLpu){
            return MedSwissLpuActivityBundler.build()
                .lpu(lpu)
                .schedule(schedule)
                .idLpu(idLpu);
    }

     // Returns whatever the companion's saveState hands back. Whether that is the same Bundle that
     // was passed in or a new one is decided there, so callers should keep and use the returned
     // value.
     static public Bundle saveState(ru.alsano.app.activity.medswiss.MedSwissLpuActivity target, Bundle state){
            return MedSwissLpuActivityBundler.saveState(target, state);
    }

     // If inject and restoreState both write the same field, whichever runs last decides its
     // value. The order of these two calls in the activity's setup therefore controls which source
     // wins.
     static public void restoreState(ru.alsano.app.activity.medswiss.MedSwissLpuActivity target, Bundle state){
             MedSwissLpuActivityBundler.restoreState(target, state);
    }

     // Reads getArguments(), the Bundle attached with setArguments. For a fragment created without
     // arguments that call returns null, and the null goes straight to parse with no check in this
     // method.
     static public void inject(ru.alsano.app.fragment.geo.stoa.StoaListFragment target){
        StoaListFragmentBundler.Parser value =
            StoaListFragmentBundler.parse(target.getArguments());
        // Copying is skipped when the parser reports isNull(), so a fragment opened without usable
        // arguments keeps its field initial values.
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes only claimId, a primitive long that cannot be null. The map fragment and the stations
     // activity further down use the same single-long parameter list, so one claimId value fits
     // all three builders.
     static public StoaListFragmentBundler.Builder stoaListFragment(
            long claimId){
            return StoaListFragmentBundler.build()
                .claimId(claimId);
    }

     // Java picks this overload from the static type of target. A reference declared only as a
     // generic Fragment matches none of the overloads in this class and fails to compile, rather
     // than falling through to a default.
     static public Bundle saveState(ru.alsano.app.fragment.geo.stoa.StoaListFragment target, Bundle state){
            return StoaListFragmentBundler.saveState(target, state);
    }

     // Hands state to the companion unchanged. Neither target nor state is checked here, so
     // whatever the companion does with null applies.
     static public void restoreState(ru.alsano.app.fragment.geo.stoa.StoaListFragment target, Bundle state){
             StoaListFragmentBundler.restoreState(target, state);
    }

     // Fragment counterpart of the visit activity. It reads the fragment's arguments rather than
     // an Intent and copies them only when the parser's isNull() is false.
     static public void inject(ru.alsano.app.fragment.lpu.DmsVisitFragment target){
        DmsVisitFragmentBundler.Parser value =
            DmsVisitFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Both arguments are primitives, so neither can be null. visitId is set first, then
     // forceEvaluation. For example, dmsVisitFragment(42L, false) sets visitId to 42 and
     // forceEvaluation to false. The visit activity builder takes only visitId, without the
     // boolean.
     static public DmsVisitFragmentBundler.Builder dmsVisitFragment(
            long visitId,
            boolean forceEvaluation){
            return DmsVisitFragmentBundler.build()
                .visitId(visitId)
                .forceEvaluation(forceEvaluation);
    }

     // Forwards target and state untouched. This class adds no keys of its own, so the saved
     // Bundle holds only what the companion writes.
     static public Bundle saveState(ru.alsano.app.fragment.lpu.DmsVisitFragment target, Bundle state){
            return DmsVisitFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.lpu.DmsVisitFragment target, Bundle state){
             DmsVisitFragmentBundler.restoreState(target, state);
    }

     // Activity inject that parses the launch Intent. The fragment counterpart further down reads
     // arguments for the same kind of screen instead.
     static public void inject(ru.alsano.app.activity.med.MedSpecialistsActivity target){
        MedSpecialistsActivityBundler.Parser value =
            MedSpecialistsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // The single enum is set through medModeType. An enum reference can be null, and this method
     // passes a null through without checking, leaving that case to the companion builder.
     static public MedSpecialistsActivityBundler.Builder medSpecialistsActivity(
            MedModeType medModeType){
            return MedSpecialistsActivityBundler.build()
                .medModeType(medModeType);
    }

     static public Bundle saveState(ru.alsano.app.activity.med.MedSpecialistsActivity target, Bundle state){
            return MedSpecialistsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.med.MedSpecialistsActivity target, Bundle state){
             MedSpecialistsActivityBundler.restoreState(target, state);
    }

     // Runs the usual parse-then-into sequence even though this screen's builder sets nothing. Any
     // values copied in come only from extras the companion parser recognises.
     static public void inject(ru.alsano.app.activity.evacuation.EvacEntriesActivity target){
        EvacEntriesActivityBundler.Parser value =
            EvacEntriesActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes no parameters. The lone semicolon on the next line closes the return statement with
     // no setter calls between build() and it, so the builder comes back exactly as created.
     static public EvacEntriesActivityBundler.Builder evacEntriesActivity(
            ){
            return EvacEntriesActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.evacuation.EvacEntriesActivity target, Bundle state){
            return EvacEntriesActivityBundler.saveState(target, state);
    }

     // Pairs with the saveState overload just above. Both defer fully to the companion, so which
     // fields survive a configuration change is decided there, not here.
     static public void restoreState(ru.alsano.app.activity.evacuation.EvacEntriesActivity target, Bundle state){
             EvacEntriesActivityBundler.restoreState(target, state);
    }

     // Copies the list fragment's arguments into it when the parser is not null. If setArguments
     // was never called, getArguments() gives null and that null reaches parse.
     static public void inject(ru.alsano.app.fragment.lpu.LpusListFragment target){
        LpusListFragmentBundler.Parser value =
            LpusListFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Sets policyId, riskId and lpuType in declaration order. The two longs sit side by side, so
     // lpusListFragment(riskId, policyId, type) still compiles and quietly stores each number in
     // the other's slot.
     static public LpusListFragmentBundler.Builder lpusListFragment(
            long policyId,
            long riskId,
            LpuType lpuType){
            return LpusListFragmentBundler.build()
                .policyId(policyId)
                .riskId(riskId)
                .lpuType(lpuType);
    }

     // Delegates to the companion. This method reads no fields of target itself, so adding a field
     // to the fragment needs a change in the companion for it to be saved.
     static public Bundle saveState(ru.alsano.app.fragment.lpu.LpusListFragment target, Bundle state){
            return LpusListFragmentBundler.saveState(target, state);
    }

     // Restores through the companion. Calling it with a state Bundle that saveState never wrote
     // is not guarded here.
     static public void restoreState(ru.alsano.app.fragment.lpu.LpusListFragment target, Bundle state){
             LpusListFragmentBundler.restoreState(target, state);
    }

     // Parses this list fragment's arguments and fills it only on a non-null parse result.
     static public void inject(ru.alsano.app.ui.fragment.medswiss.MedLPUsFragment target){
        MedLPUsFragmentBundler.Parser value =
            MedLPUsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Same single enum parameter as the matching activity builder further down, so one
     // medModeType value can open either screen with the same mode.
     static public MedLPUsFragmentBundler.Builder medLPUsFragment(
            MedModeType medModeType){
            return MedLPUsFragmentBundler.build()
                .medModeType(medModeType);
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.medswiss.MedLPUsFragment target, Bundle state){
            return MedLPUsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.medswiss.MedLPUsFragment target, Bundle state){
             MedLPUsFragmentBundler.restoreState(target, state);
    }

     // Runs inject for a fragment whose builder sets no values. The parse still runs on whatever
     // arguments the fragment holds.
     static public void inject(ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterServiceParamsFragment target){
        GuaranteeLetterServiceParamsFragmentBundler.Parser value =
            GuaranteeLetterServiceParamsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // No parameters, so the builder is returned exactly as build() made it.
     static public GuaranteeLetterServiceParamsFragmentBundler.Builder guaranteeLetterServiceParamsFragment(
            ){
            return GuaranteeLetterServiceParamsFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterServiceParamsFragment target, Bundle state){
            return GuaranteeLetterServiceParamsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterServiceParamsFragment target, Bundle state){
             GuaranteeLetterServiceParamsFragmentBundler.restoreState(target, state);
    }

     // Fills the entry activity from its launch Intent through the companion parser. Copying is
     // skipped when isNull() is true.
     static public void inject(ru.alsano.app.activity.med.MedEntryActivity target){
        MedEntryActivityBundler.Parser value =
            MedEntryActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Sets the mode first and the appointment entry second. Both are references, so either may be
     // null here, and how a null is stored is up to the companion builder.
     static public MedEntryActivityBundler.Builder medEntryActivity(
            MedModeType medModeType,
            ru.alsano.app.data.dto.med.MedEntry appointment){
            return MedEntryActivityBundler.build()
                .medModeType(medModeType)
                .appointment(appointment);
    }

     // Returns the companion's result. Callers that discard it and keep using the passed Bundle
     // depend on the companion filling that Bundle in place.
     static public Bundle saveState(ru.alsano.app.activity.med.MedEntryActivity target, Bundle state){
            return MedEntryActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.med.MedEntryActivity target, Bundle state){
             MedEntryActivityBundler.restoreState(target, state);
    }

     // Runs inject for the entries fragment, with arguments as the source rather than an Intent.
     static public void inject(ru.alsano.app.ui.fragment.evacuation.EvacEntriesFragment target){
        EvacEntriesFragmentBundler.Parser value =
            EvacEntriesFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder, like the entries activity builder near the top of the class, which also
     // takes no parameters.
     static public EvacEntriesFragmentBundler.Builder evacEntriesFragment(
            ){
            return EvacEntriesFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.evacuation.EvacEntriesFragment target, Bundle state){
            return EvacEntriesFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.evacuation.EvacEntriesFragment target, Bundle state){
             EvacEntriesFragmentBundler.restoreState(target, state);
    }

     // Reads the fragment's arguments and writes into it only when the parser has data.
     static public void inject(ru.alsano.app.ui.fragment.telemedicine.TelemedicineFragment target){
        TelemedicineFragmentBundler.Parser value =
            TelemedicineFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes nothing and sets nothing before returning the builder.
     static public TelemedicineFragmentBundler.Builder telemedicineFragment(
            ){
            return TelemedicineFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.telemedicine.TelemedicineFragment target, Bundle state){
            return TelemedicineFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.telemedicine.TelemedicineFragment target, Bundle state){
             TelemedicineFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the finishing-step activity. A non-null parse result is copied in;
     // otherwise the activity keeps the values it already had.
     static public void inject(ru.alsano.app.activity.medswiss.MedSwissAppointmentFinishActivity target){
        MedSwissAppointmentFinishActivityBundler.Parser value =
            MedSwissAppointmentFinishActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Parameterless builder, matching the finishing-step fragment builder further down, which is
     // also empty.
     static public MedSwissAppointmentFinishActivityBundler.Builder medSwissAppointmentFinishActivity(
            ){
            return MedSwissAppointmentFinishActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.medswiss.MedSwissAppointmentFinishActivity target, Bundle state){
            return MedSwissAppointmentFinishActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.medswiss.MedSwissAppointmentFinishActivity target, Bundle state){
             MedSwissAppointmentFinishActivityBundler.restoreState(target, state);
    }

     // Fills the public accruals fragment from its arguments when the parser is not null.
     static public void inject(ru.alsano.app.fragment.products.AccuralsFragmentPublic target){
        AccuralsFragmentPublicBundler.Parser value =
            AccuralsFragmentPublicBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes six values in a fixed order: three longs, two Strings, then one double. The three
     // adjacent longs can be swapped by mistake without a compile error, for example productId
     // passed where policyId belongs. The same holds for email and phone, which are both Strings.
     static public AccuralsFragmentPublicBundler.Builder accuralsFragmentPublic(
            long policyId,
            long productId,
            long partnerId,
            String email,
            String phone,
            double amountToPayInRoubles){
            // Each setter returns the builder, so the chain ends with all six values set. The
            // double goes through unrounded: 1499.99 stays 1499.99 at this step, and any rounding
            // or currency handling happens elsewhere.
            return AccuralsFragmentPublicBundler.build()
                .policyId(policyId)
                .productId(productId)
                .partnerId(partnerId)
                .email(email)
                .phone(phone)
                .amountToPayInRoubles(amountToPayInRoubles);
    }

     static public Bundle saveState(ru.alsano.app.fragment.products.AccuralsFragmentPublic target, Bundle state){
            return AccuralsFragmentPublicBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.products.AccuralsFragmentPublic target, Bundle state){
             AccuralsFragmentPublicBundler.restoreState(target, state);
    }

     // Runs inject for the audio control parameters fragment, using its arguments Bundle.
     static public void inject(ru.alsano.app.ui.fragment.audiocontrol.AudioControlParamsFragment target){
        AudioControlParamsFragmentBundler.Parser value =
            AudioControlParamsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // No parameters, so this entry point gives the fragment no caller-chosen values.
     static public AudioControlParamsFragmentBundler.Builder audioControlParamsFragment(
            ){
            return AudioControlParamsFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.audiocontrol.AudioControlParamsFragment target, Bundle state){
            return AudioControlParamsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.audiocontrol.AudioControlParamsFragment target, Bundle state){
             AudioControlParamsFragmentBundler.restoreState(target, state);
    }

     // Copies parsed arguments into the risks fragment when the parse is not null.
     static public void inject(ru.alsano.app.fragment.products.RisksFragment target){
        RisksFragmentBundler.Parser value =
            RisksFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the detailed policy object, the same type the risks activity builder takes, so one
     // policy value fits both.
     static public RisksFragmentBundler.Builder risksFragment(
            ru.alsano.app.data.dto.ResoPolicyDetails policy){
            return RisksFragmentBundler.build()
                .policy(policy);
    }

     static public Bundle saveState(ru.alsano.app.fragment.products.RisksFragment target, Bundle state){
            return RisksFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.products.RisksFragment target, Bundle state){
             RisksFragmentBundler.restoreState(target, state);
    }

     // Fills the clinic selector from its arguments when any were parsed.
     static public void inject(ru.alsano.app.fragment.lpu.DmsChoiceClinicSelectorFragment target){
        DmsChoiceClinicSelectorFragmentBundler.Parser value =
            DmsChoiceClinicSelectorFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the insured person and then the chosen risk. Both are references with no null check
     // here. The clinic choice activity builder uses the same pair in the same order.
     static public DmsChoiceClinicSelectorFragmentBundler.Builder dmsChoiceClinicSelectorFragment(
            ru.alsano.app.data.dto.LpuInsured insured,
            ru.alsano.app.data.dto.DmsChoiceRisk risk){
            return DmsChoiceClinicSelectorFragmentBundler.build()
                .insured(insured)
                .risk(risk);
    }

     static public Bundle saveState(ru.alsano.app.fragment.lpu.DmsChoiceClinicSelectorFragment target, Bundle state){
            return DmsChoiceClinicSelectorFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.lpu.DmsChoiceClinicSelectorFragment target, Bundle state){
             DmsChoiceClinicSelectorFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the activity, parsing its launch Intent. Nothing is written when isNull()
     // is true.
     static public void inject(ru.alsano.app.activity.lpu.DmsRequestForTouristPolicyActivity target){
        DmsRequestForTouristPolicyActivityBundler.Parser value =
            DmsRequestForTouristPolicyActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes one insured argument, of the same type the tourist policy request fragment builder
     // takes.
     static public DmsRequestForTouristPolicyActivityBundler.Builder dmsRequestForTouristPolicyActivity(
            ru.alsano.app.data.dto.LpuInsured insured){
            return DmsRequestForTouristPolicyActivityBundler.build()
                .insured(insured);
    }

     static public Bundle saveState(ru.alsano.app.activity.lpu.DmsRequestForTouristPolicyActivity target, Bundle state){
            return DmsRequestForTouristPolicyActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.lpu.DmsRequestForTouristPolicyActivity target, Bundle state){
             DmsRequestForTouristPolicyActivityBundler.restoreState(target, state);
    }

     // Parses the details activity's launch Intent and copies values only on a non-null parse.
     static public void inject(ru.alsano.app.activity.geo.StoaDetailsActivity target){
        StoaDetailsActivityBundler.Parser value =
            StoaDetailsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes a single stoaId, a primitive long that cannot be null. Whatever number the caller
     // passes, 0 included, is set as is.
     static public StoaDetailsActivityBundler.Builder stoaDetailsActivity(
            long stoaId){
            return StoaDetailsActivityBundler.build()
                .stoaId(stoaId);
    }

     static public Bundle saveState(ru.alsano.app.activity.geo.StoaDetailsActivity target, Bundle state){
            return StoaDetailsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.geo.StoaDetailsActivity target, Bundle state){
             StoaDetailsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the appointment parameters activity. It is skipped entirely on a null
     // parse.
     static public void inject(ru.alsano.app.activity.medswiss.MedSwissAppointmentParamsActivity target){
        MedSwissAppointmentParamsActivityBundler.Parser value =
            MedSwissAppointmentParamsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder: no setter runs before it is returned.
     static public MedSwissAppointmentParamsActivityBundler.Builder medSwissAppointmentParamsActivity(
            ){
            return MedSwissAppointmentParamsActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.medswiss.MedSwissAppointmentParamsActivity target, Bundle state){
            return MedSwissAppointmentParamsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.medswiss.MedSwissAppointmentParamsActivity target, Bundle state){
             MedSwissAppointmentParamsActivityBundler.restoreState(target, state);
    }

     // Fills the insurant fragment from its arguments when the parser reports data.
     static public void inject(ru.alsano.app.ui.fragment.travel.TravelInsuranceInsurantFragment target){
        TravelInsuranceInsurantFragmentBundler.Parser value =
            TravelInsuranceInsurantFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes one boolean, editMode, which the call site must always give as true or false, for
     // example travelInsuranceInsurantFragment(true).
     static public TravelInsuranceInsurantFragmentBundler.Builder travelInsuranceInsurantFragment(
            boolean editMode){
            return TravelInsuranceInsurantFragmentBundler.build()
                .editMode(editMode);
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.travel.TravelInsuranceInsurantFragment target, Bundle state){
            return TravelInsuranceInsurantFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.travel.TravelInsuranceInsurantFragment target, Bundle state){
             TravelInsuranceInsurantFragmentBundler.restoreState(target, state);
    }

     // Parses the list activity's launch Intent and copies the result only when it is not null.
     static public void inject(ru.alsano.app.activity.lpu.LpusActivity target){
        LpusActivityBundler.Parser value =
            LpusActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes four values: policyId, riskId, medSpecialist, lpuType. The list and map fragment
     // builders take only the other three, so this builder is the one that also carries a
     // specialist. policyId and riskId are adjacent longs and can be swapped without a compile
     // error.
     static public LpusActivityBundler.Builder lpusActivity(
            long policyId,
            long riskId,
            ru.alsano.app.data.dto.med.MedSpecialist medSpecialist,
            LpuType lpuType){
            return LpusActivityBundler.build()
                .policyId(policyId)
                .riskId(riskId)
                .medSpecialist(medSpecialist)
                .lpuType(lpuType);
    }

     static public Bundle saveState(ru.alsano.app.activity.lpu.LpusActivity target, Bundle state){
            return LpusActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.lpu.LpusActivity target, Bundle state){
             LpusActivityBundler.restoreState(target, state);
    }

     // Runs inject for the signup confirmation fragment. Arguments are parsed and copied when not
     // null.
     static public void inject(ru.alsano.app.fragment.auth.SignupConfirmationFragment target){
        SignupConfirmationFragmentBundler.Parser value =
            SignupConfirmationFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes one String token and passes it through unchanged. An empty or null string is not
     // rejected in this method.
     static public SignupConfirmationFragmentBundler.Builder signupConfirmationFragment(
            String signupToken){
            return SignupConfirmationFragmentBundler.build()
                .signupToken(signupToken);
    }

     static public Bundle saveState(ru.alsano.app.fragment.auth.SignupConfirmationFragment target, Bundle state){
            return SignupConfirmationFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.auth.SignupConfirmationFragment target, Bundle state){
             SignupConfirmationFragmentBundler.restoreState(target, state);
    }

     // Parses the fragment's arguments and applies them only when the parser is non-null.
     static public void inject(ru.alsano.app.ui.fragment.medswiss.MedSwissSpecialistNamesFragment target){
        MedSwissSpecialistNamesFragmentBundler.Parser value =
            MedSwissSpecialistNamesFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // No parameters and no setters.
     static public MedSwissSpecialistNamesFragmentBundler.Builder medSwissSpecialistNamesFragment(
            ){
            return MedSwissSpecialistNamesFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.medswiss.MedSwissSpecialistNamesFragment target, Bundle state){
            return MedSwissSpecialistNamesFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.medswiss.MedSwissSpecialistNamesFragment target, Bundle state){
             MedSwissSpecialistNamesFragmentBundler.restoreState(target, state);
    }

     // Fills the insureds fragment from its arguments when any are present.
     static public void inject(ru.alsano.app.ui.fragment.med.MedInsuredsFragment target){
        MedInsuredsFragmentBundler.Parser value =
            MedInsuredsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes only the mode enum, like the insureds activity builder and the other screens here
     // that have a medModeType parameter.
     static public MedInsuredsFragmentBundler.Builder medInsuredsFragment(
            MedModeType medModeType){
            return MedInsuredsFragmentBundler.build()
                .medModeType(medModeType);
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.med.MedInsuredsFragment target, Bundle state){
            return MedInsuredsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.med.MedInsuredsFragment target, Bundle state){
             MedInsuredsFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the add-files fragment. Parsed arguments are copied in when the parser is
     // not null.
     static public void inject(ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterAddFilesFragment target){
        GuaranteeLetterAddFilesFragmentBundler.Parser value =
            GuaranteeLetterAddFilesFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Sets idVisit, idDocPhoto and numPhoto. The first two are long and the last is int. A long
     // count above Integer.MAX_VALUE would need an explicit cast to fit here, and that cast wraps:
     // (int) 2147483648L becomes -2147483648.
     static public GuaranteeLetterAddFilesFragmentBundler.Builder guaranteeLetterAddFilesFragment(
            long idVisit,
            long idDocPhoto,
            int numPhoto){
            return GuaranteeLetterAddFilesFragmentBundler.build()
                .idVisit(idVisit)
                .idDocPhoto(idDocPhoto)
                .numPhoto(numPhoto);
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterAddFilesFragment target, Bundle state){
            return GuaranteeLetterAddFilesFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterAddFilesFragment target, Bundle state){
             GuaranteeLetterAddFilesFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the activity from its launch Intent. It is skipped on a null parse.
     static public void inject(ru.alsano.app.activity.med.TelemedicineActivity target){
        TelemedicineActivityBundler.Parser value =
            TelemedicineActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Returns the builder with nothing set.
     static public TelemedicineActivityBundler.Builder telemedicineActivity(
            ){
            return TelemedicineActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.med.TelemedicineActivity target, Bundle state){
            return TelemedicineActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.med.TelemedicineActivity target, Bundle state){
             TelemedicineActivityBundler.restoreState(target, state);
    }

     // Parses the travelers activity's Intent and copies values when the parser holds any.
     static public void inject(ru.alsano.app.activity.travel.TravelInsuranceTravelersActivity target){
        TravelInsuranceTravelersActivityBundler.Parser value =
            TravelInsuranceTravelersActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Two booleans of the same type sit side by side, so swapping requiredFill and editMode at a call
     // site still compiles. Keep this order when adding parameters.
     static public TravelInsuranceTravelersActivityBundler.Builder travelInsuranceTravelersActivity(
            boolean requiredFill,
            boolean editMode){
            // requiredFill is set before editMode. Both setters take a boolean, so each value's
            // destination is fixed by the setter name, not by its position in the chain.
            return TravelInsuranceTravelersActivityBundler.build()
                .requiredFill(requiredFill)
                .editMode(editMode);
    }

     // Lets call sites write Bundler.saveState(this, state) without naming the companion class.
     // The actual work is done there.
     static public Bundle saveState(ru.alsano.app.activity.travel.TravelInsuranceTravelersActivity target, Bundle state){
            return TravelInsuranceTravelersActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.travel.TravelInsuranceTravelersActivity target, Bundle state){
             TravelInsuranceTravelersActivityBundler.restoreState(target, state);
    }

     // Runs inject for the article activity. The Intent is parsed before anything is copied.
     static public void inject(ru.alsano.app.activity.faq.TodoFAQArticleActivity target){
        TodoFAQArticleActivityBundler.Parser value =
            TodoFAQArticleActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the article object and passes it through. The article fragment builder takes the same
     // type.
     static public TodoFAQArticleActivityBundler.Builder todoFAQArticleActivity(
            ru.alsano.app.data.dto.TodoArticle article){
            return TodoFAQArticleActivityBundler.build()
                .article(article);
    }

     static public Bundle saveState(ru.alsano.app.activity.faq.TodoFAQArticleActivity target, Bundle state){
            return TodoFAQArticleActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.faq.TodoFAQArticleActivity target, Bundle state){
             TodoFAQArticleActivityBundler.restoreState(target, state);
    }

     // Runs inject for the activity. A null parse leaves the activity as it was.
     static public void inject(ru.alsano.app.activity.travel.TravelInsuranceActivity target){
        TravelInsuranceActivityBundler.Parser value =
            TravelInsuranceActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // No parameters; the builder is returned untouched.
     static public TravelInsuranceActivityBundler.Builder travelInsuranceActivity(
            ){
            return TravelInsuranceActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.travel.TravelInsuranceActivity target, Bundle state){
            return TravelInsuranceActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.travel.TravelInsuranceActivity target, Bundle state){
             TravelInsuranceActivityBundler.restoreState(target, state);
    }

     // Parses the specialist parameters fragment's arguments and applies them only when present.
     static public void inject(ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterSpecialistParamsFragment target){
        GuaranteeLetterSpecialistParamsFragmentBundler.Parser value =
            GuaranteeLetterSpecialistParamsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder, like its activity counterpart at the end of the class.
     static public GuaranteeLetterSpecialistParamsFragmentBundler.Builder guaranteeLetterSpecialistParamsFragment(
            ){
            return GuaranteeLetterSpecialistParamsFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterSpecialistParamsFragment target, Bundle state){
            return GuaranteeLetterSpecialistParamsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.guaranteeletter.GuaranteeLetterSpecialistParamsFragment target, Bundle state){
             GuaranteeLetterSpecialistParamsFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the insurant activity, reading its launch Intent.
     static public void inject(ru.alsano.app.activity.travel.TravelInsuranceInsurantActivity target){
        TravelInsuranceInsurantActivityBundler.Parser value =
            TravelInsuranceInsurantActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes editMode alone, the same single parameter as the insurant fragment builder.
     static public TravelInsuranceInsurantActivityBundler.Builder travelInsuranceInsurantActivity(
            boolean editMode){
            return TravelInsuranceInsurantActivityBundler.build()
                .editMode(editMode);
    }

     static public Bundle saveState(ru.alsano.app.activity.travel.TravelInsuranceInsurantActivity target, Bundle state){
            return TravelInsuranceInsurantActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.travel.TravelInsuranceInsurantActivity target, Bundle state){
             TravelInsuranceInsurantActivityBundler.restoreState(target, state);
    }

     // Fills the office fragment from its arguments when the parser is non-null.
     static public void inject(ru.alsano.app.fragment.geo.office.OfficeFragment target){
        OfficeFragmentBundler.Parser value =
            OfficeFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the office object. The office details activity builder takes the same type, and both
     // builders set it through a setter named office.
     static public OfficeFragmentBundler.Builder officeFragment(
            ru.alsano.app.data.dto.ResoAgency office){
            return OfficeFragmentBundler.build()
                .office(office);
    }

     static public Bundle saveState(ru.alsano.app.fragment.geo.office.OfficeFragment target, Bundle state){
            return OfficeFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.geo.office.OfficeFragment target, Bundle state){
             OfficeFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the office details activity, reading its launch Intent.
     static public void inject(ru.alsano.app.activity.geo.OfficeDetailsActivity target){
        OfficeDetailsActivityBundler.Parser value =
            OfficeDetailsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Passes the office object straight to the builder with no null check.
     static public OfficeDetailsActivityBundler.Builder officeDetailsActivity(
            ru.alsano.app.data.dto.ResoAgency office){
            return OfficeDetailsActivityBundler.build()
                .office(office);
    }

     static public Bundle saveState(ru.alsano.app.activity.geo.OfficeDetailsActivity target, Bundle state){
            return OfficeDetailsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.geo.OfficeDetailsActivity target, Bundle state){
             OfficeDetailsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the claims list fragment, using its arguments.
     static public void inject(ru.alsano.app.fragment.products.ClaimsFragment target){
        ClaimsFragmentBundler.Parser value =
            ClaimsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the detailed policy object, the same type the claims activity builder takes.
     static public ClaimsFragmentBundler.Builder claimsFragment(
            ru.alsano.app.data.dto.ResoPolicyDetails policy){
            return ClaimsFragmentBundler.build()
                .policy(policy);
    }

     static public Bundle saveState(ru.alsano.app.fragment.products.ClaimsFragment target, Bundle state){
            return ClaimsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.products.ClaimsFragment target, Bundle state){
             ClaimsFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the station details activity from its launch Intent.
     static public void inject(ru.alsano.app.activity.checkup.CheckupStationDetailsActivity target){
        CheckupStationDetailsActivityBundler.Parser value =
            CheckupStationDetailsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes a whole station object. The station fragment builder instead takes one long.
     static public CheckupStationDetailsActivityBundler.Builder checkupStationDetailsActivity(
            ru.alsano.app.data.dto.CarCheckupStation station){
            return CheckupStationDetailsActivityBundler.build()
                .station(station);
    }

     static public Bundle saveState(ru.alsano.app.activity.checkup.CheckupStationDetailsActivity target, Bundle state){
            return CheckupStationDetailsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.checkup.CheckupStationDetailsActivity target, Bundle state){
             CheckupStationDetailsActivityBundler.restoreState(target, state);
    }

     // Reads the home-doctor parameters activity's Intent and copies values on a non-null parse.
     static public void inject(ru.alsano.app.activity.med.HomeDoctorCallParamsActivity target){
        HomeDoctorCallParamsActivityBundler.Parser value =
            HomeDoctorCallParamsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes one String address and passes it through unchanged. No trimming or emptiness check
     // happens here.
     static public HomeDoctorCallParamsActivityBundler.Builder homeDoctorCallParamsActivity(
            String address){
            return HomeDoctorCallParamsActivityBundler.build()
                .address(address);
    }

     static public Bundle saveState(ru.alsano.app.activity.med.HomeDoctorCallParamsActivity target, Bundle state){
            return HomeDoctorCallParamsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.med.HomeDoctorCallParamsActivity target, Bundle state){
             HomeDoctorCallParamsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the single-claim fragment, with arguments as the source.
     static public void inject(ru.alsano.app.fragment.products.ClaimFragment target){
        ClaimFragmentBundler.Parser value =
            ClaimFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // No parameters, so this entry point gives the fragment no caller-chosen values.
     static public ClaimFragmentBundler.Builder claimFragment(
            ){
            return ClaimFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.fragment.products.ClaimFragment target, Bundle state){
            return ClaimFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.products.ClaimFragment target, Bundle state){
             ClaimFragmentBundler.restoreState(target, state);
    }

     // Fills the payment fragment from its arguments when present.
     static public void inject(ru.alsano.app.fragment.products.FranchisePaymentFragment target){
        FranchisePaymentFragmentBundler.Parser value =
            FranchisePaymentFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Sets policyId, productId and then the franchise object. The two longs are adjacent, so
     // passing them in reverse order still compiles and stores each number in the other's slot.
     static public FranchisePaymentFragmentBundler.Builder franchisePaymentFragment(
            long policyId,
            long productId,
            ru.alsano.app.data.dto.Franchise franchise){
            return FranchisePaymentFragmentBundler.build()
                .policyId(policyId)
                .productId(productId)
                .franchise(franchise);
    }

     static public Bundle saveState(ru.alsano.app.fragment.products.FranchisePaymentFragment target, Bundle state){
            return FranchisePaymentFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.products.FranchisePaymentFragment target, Bundle state){
             FranchisePaymentFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the audio control parameters activity.
     static public void inject(ru.alsano.app.activity.med.AudioControlParamsActivity target){
        AudioControlParamsActivityBundler.Parser value =
            AudioControlParamsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder; build() is returned directly.
     static public AudioControlParamsActivityBundler.Builder audioControlParamsActivity(
            ){
            return AudioControlParamsActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.med.AudioControlParamsActivity target, Bundle state){
            return AudioControlParamsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.med.AudioControlParamsActivity target, Bundle state){
             AudioControlParamsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the finishing-step fragment, using its arguments.
     static public void inject(ru.alsano.app.ui.fragment.medswiss.MedSwissAppointmentFinishFragment target){
        MedSwissAppointmentFinishFragmentBundler.Parser value =
            MedSwissAppointmentFinishFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // No setters run; the builder is returned as created.
     static public MedSwissAppointmentFinishFragmentBundler.Builder medSwissAppointmentFinishFragment(
            ){
            return MedSwissAppointmentFinishFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.medswiss.MedSwissAppointmentFinishFragment target, Bundle state){
            return MedSwissAppointmentFinishFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.medswiss.MedSwissAppointmentFinishFragment target, Bundle state){
             MedSwissAppointmentFinishFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the public accruals activity from its launch Intent.
     static public void inject(ru.alsano.app.activity.product.AccuralsActivityPublic target){
        AccuralsActivityPublicBundler.Parser value =
            AccuralsActivityPublicBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Same six parameters, in the same order, as the public accruals fragment builder, so one set
     // of values fits either screen.
     static public AccuralsActivityPublicBundler.Builder accuralsActivityPublic(
            long policyId,
            long productId,
            long partnerId,
            String email,
            String phone,
            double amountToPayInRoubles){
            return AccuralsActivityPublicBundler.build()
                .policyId(policyId)
                .productId(productId)
                .partnerId(partnerId)
                .email(email)
                .phone(phone)
                .amountToPayInRoubles(amountToPayInRoubles);
    }

     static public Bundle saveState(ru.alsano.app.activity.product.AccuralsActivityPublic target, Bundle state){
            return AccuralsActivityPublicBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.product.AccuralsActivityPublic target, Bundle state){
             AccuralsActivityPublicBundler.restoreState(target, state);
    }

     // Fills the map fragment from its arguments when parsed data is present.
     static public void inject(ru.alsano.app.fragment.geo.stoa.StoasOnMapFragment target){
        StoasOnMapFragmentBundler.Parser value =
            StoasOnMapFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes only claimId, like the list fragment and the stations activity builders.
     static public StoasOnMapFragmentBundler.Builder stoasOnMapFragment(
            long claimId){
            return StoasOnMapFragmentBundler.build()
                .claimId(claimId);
    }

     static public Bundle saveState(ru.alsano.app.fragment.geo.stoa.StoasOnMapFragment target, Bundle state){
            return StoasOnMapFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.geo.stoa.StoasOnMapFragment target, Bundle state){
             StoasOnMapFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the single-claim activity from its launch Intent.
     static public void inject(ru.alsano.app.activity.product.ClaimActivity target){
        ClaimActivityBundler.Parser value =
            ClaimActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // No parameters.
     static public ClaimActivityBundler.Builder claimActivity(
            ){
            return ClaimActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.product.ClaimActivity target, Bundle state){
            return ClaimActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.product.ClaimActivity target, Bundle state){
             ClaimActivityBundler.restoreState(target, state);
    }

     // Runs inject for the single-entry fragment.
     static public void inject(ru.alsano.app.ui.fragment.med.MedEntryFragment target){
        MedEntryFragmentBundler.Parser value =
            MedEntryFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Same two parameters, in the same order, as the entry activity builder.
     static public MedEntryFragmentBundler.Builder medEntryFragment(
            MedModeType medModeType,
            ru.alsano.app.data.dto.med.MedEntry appointment){
            return MedEntryFragmentBundler.build()
                .medModeType(medModeType)
                .appointment(appointment);
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.med.MedEntryFragment target, Bundle state){
            return MedEntryFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.med.MedEntryFragment target, Bundle state){
             MedEntryFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the tariffs activity.
     static public void inject(ru.alsano.app.activity.travel.TravelInsuranceTariffsActivity target){
        TravelInsuranceTariffsActivityBundler.Parser value =
            TravelInsuranceTariffsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes editMode only; true or false is forwarded as given.
     static public TravelInsuranceTariffsActivityBundler.Builder travelInsuranceTariffsActivity(
            boolean editMode){
            return TravelInsuranceTariffsActivityBundler.build()
                .editMode(editMode);
    }

     static public Bundle saveState(ru.alsano.app.activity.travel.TravelInsuranceTariffsActivity target, Bundle state){
            return TravelInsuranceTariffsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.travel.TravelInsuranceTariffsActivity target, Bundle state){
             TravelInsuranceTariffsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the home-doctor parameters fragment.
     static public void inject(ru.alsano.app.ui.fragment.homedoctor.HomeDoctorCallParamsFragment target){
        HomeDoctorCallParamsFragmentBundler.Parser value =
            HomeDoctorCallParamsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Same single String parameter as the activity variant, passed on unchecked.
     static public HomeDoctorCallParamsFragmentBundler.Builder homeDoctorCallParamsFragment(
            String address){
            return HomeDoctorCallParamsFragmentBundler.build()
                .address(address);
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.homedoctor.HomeDoctorCallParamsFragment target, Bundle state){
            return HomeDoctorCallParamsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.homedoctor.HomeDoctorCallParamsFragment target, Bundle state){
             HomeDoctorCallParamsFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the specialist activity.
     static public void inject(ru.alsano.app.activity.lpu.LpuSpecialistActivity target){
        LpuSpecialistActivityBundler.Parser value =
            LpuSpecialistActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes an insured person object, the same type several selector screens in this class take.
     static public LpuSpecialistActivityBundler.Builder lpuSpecialistActivity(
            ru.alsano.app.data.dto.LpuInsured insured){
            return LpuSpecialistActivityBundler.build()
                .insured(insured);
    }

     static public Bundle saveState(ru.alsano.app.activity.lpu.LpuSpecialistActivity target, Bundle state){
            return LpuSpecialistActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.lpu.LpuSpecialistActivity target, Bundle state){
             LpuSpecialistActivityBundler.restoreState(target, state);
    }

     // Runs inject for the vehicle details fragment.
     static public void inject(ru.alsano.app.fragment.products.AutomobileDetailsFragment target){
        AutomobileDetailsFragmentBundler.Parser value =
            AutomobileDetailsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the vehicle object and passes it through without checks.
     static public AutomobileDetailsFragmentBundler.Builder automobileDetailsFragment(
            ru.alsano.app.data.dto.Vehicle vehicle){
            return AutomobileDetailsFragmentBundler.build()
                .vehicle(vehicle);
    }

     static public Bundle saveState(ru.alsano.app.fragment.products.AutomobileDetailsFragment target, Bundle state){
            return AutomobileDetailsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.products.AutomobileDetailsFragment target, Bundle state){
             AutomobileDetailsFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the risk choice activity.
     static public void inject(ru.alsano.app.activity.lpu.DmsChoiceRiskActivity target){
        DmsChoiceRiskActivityBundler.Parser value =
            DmsChoiceRiskActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes a single insured argument.
     static public DmsChoiceRiskActivityBundler.Builder dmsChoiceRiskActivity(
            ru.alsano.app.data.dto.LpuInsured insured){
            return DmsChoiceRiskActivityBundler.build()
                .insured(insured);
    }

     static public Bundle saveState(ru.alsano.app.activity.lpu.DmsChoiceRiskActivity target, Bundle state){
            return DmsChoiceRiskActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.lpu.DmsChoiceRiskActivity target, Bundle state){
             DmsChoiceRiskActivityBundler.restoreState(target, state);
    }

     // Runs inject for the accruals activity.
     static public void inject(ru.alsano.app.activity.product.AccuralsActivity target){
        AccuralsActivityBundler.Parser value =
            AccuralsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes policyId then productId. The two longs are adjacent, so reversed arguments still
     // compile.
     static public AccuralsActivityBundler.Builder accuralsActivity(
            long policyId,
            long productId){
            return AccuralsActivityBundler.build()
                .policyId(policyId)
                .productId(productId);
    }

     static public Bundle saveState(ru.alsano.app.activity.product.AccuralsActivity target, Bundle state){
            return AccuralsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.product.AccuralsActivity target, Bundle state){
             AccuralsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the single evacuation entry fragment.
     static public void inject(ru.alsano.app.ui.fragment.evacuation.EvacEntryFragment target){
        EvacEntryFragmentBundler.Parser value =
            EvacEntryFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the entry object, the same type the entry activity builder takes.
     static public EvacEntryFragmentBundler.Builder evacEntryFragment(
            ru.alsano.app.data.dto.evacuation.EvacEntry evacEntry){
            return EvacEntryFragmentBundler.build()
                .evacEntry(evacEntry);
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.evacuation.EvacEntryFragment target, Bundle state){
            return EvacEntryFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.evacuation.EvacEntryFragment target, Bundle state){
             EvacEntryFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the tourist policy request fragment.
     static public void inject(ru.alsano.app.fragment.lpu.DmsRequestForTouristPolicyFragment target){
        DmsRequestForTouristPolicyFragmentBundler.Parser value =
            DmsRequestForTouristPolicyFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes a single insured argument, the same type the matching activity builder takes.
     static public DmsRequestForTouristPolicyFragmentBundler.Builder dmsRequestForTouristPolicyFragment(
            ru.alsano.app.data.dto.LpuInsured insured){
            return DmsRequestForTouristPolicyFragmentBundler.build()
                .insured(insured);
    }

     static public Bundle saveState(ru.alsano.app.fragment.lpu.DmsRequestForTouristPolicyFragment target, Bundle state){
            return DmsRequestForTouristPolicyFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.lpu.DmsRequestForTouristPolicyFragment target, Bundle state){
             DmsRequestForTouristPolicyFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the vehicle details activity.
     static public void inject(ru.alsano.app.activity.product.AutomobileDetailsActivity target){
        AutomobileDetailsActivityBundler.Parser value =
            AutomobileDetailsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the same vehicle type as the fragment builder.
     static public AutomobileDetailsActivityBundler.Builder automobileDetailsActivity(
            ru.alsano.app.data.dto.Vehicle vehicle){
            return AutomobileDetailsActivityBundler.build()
                .vehicle(vehicle);
    }

     static public Bundle saveState(ru.alsano.app.activity.product.AutomobileDetailsActivity target, Bundle state){
            return AutomobileDetailsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.product.AutomobileDetailsActivity target, Bundle state){
             AutomobileDetailsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the risk selector fragment.
     static public void inject(ru.alsano.app.fragment.lpu.DmsChoiceRiskSelectorFragment target){
        DmsChoiceRiskSelectorFragmentBundler.Parser value =
            DmsChoiceRiskSelectorFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes a single insured argument.
     static public DmsChoiceRiskSelectorFragmentBundler.Builder dmsChoiceRiskSelectorFragment(
            ru.alsano.app.data.dto.LpuInsured insured){
            return DmsChoiceRiskSelectorFragmentBundler.build()
                .insured(insured);
    }

     static public Bundle saveState(ru.alsano.app.fragment.lpu.DmsChoiceRiskSelectorFragment target, Bundle state){
            return DmsChoiceRiskSelectorFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.lpu.DmsChoiceRiskSelectorFragment target, Bundle state){
             DmsChoiceRiskSelectorFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the insured activity.
     static public void inject(ru.alsano.app.activity.lpu.LpuInsuredActivity target){
        LpuInsuredActivityBundler.Parser value =
            LpuInsuredActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the Insured type nested inside LpuInsuredSelectorFragment, not the LpuInsured DTO
     // used by other screens. They are different types, so a value of one cannot be passed where
     // the other is expected.
     static public LpuInsuredActivityBundler.Builder lpuInsuredActivity(
            ru.alsano.app.fragment.lpu.LpuInsuredSelectorFragment.Insured insured){
            return LpuInsuredActivityBundler.build()
                .insured(insured);
    }

     static public Bundle saveState(ru.alsano.app.activity.lpu.LpuInsuredActivity target, Bundle state){
            return LpuInsuredActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.lpu.LpuInsuredActivity target, Bundle state){
             LpuInsuredActivityBundler.restoreState(target, state);
    }

     // Runs inject for the clinic choice activity.
     static public void inject(ru.alsano.app.activity.lpu.DmsChoiceClinicActivity target){
        DmsChoiceClinicActivityBundler.Parser value =
            DmsChoiceClinicActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes insured then risk, the same pair and order as the clinic selector fragment builder.
     static public DmsChoiceClinicActivityBundler.Builder dmsChoiceClinicActivity(
            ru.alsano.app.data.dto.LpuInsured insured,
            ru.alsano.app.data.dto.DmsChoiceRisk risk){
            return DmsChoiceClinicActivityBundler.build()
                .insured(insured)
                .risk(risk);
    }

     static public Bundle saveState(ru.alsano.app.activity.lpu.DmsChoiceClinicActivity target, Bundle state){
            return DmsChoiceClinicActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.lpu.DmsChoiceClinicActivity target, Bundle state){
             DmsChoiceClinicActivityBundler.restoreState(target, state);
    }

     // Runs inject for the specialist selector fragment.
     static public void inject(ru.alsano.app.fragment.lpu.LpuSpecialistSelectorFragment target){
        LpuSpecialistSelectorFragmentBundler.Parser value =
            LpuSpecialistSelectorFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes a single insured argument.
     static public LpuSpecialistSelectorFragmentBundler.Builder lpuSpecialistSelectorFragment(
            ru.alsano.app.data.dto.LpuInsured insured){
            return LpuSpecialistSelectorFragmentBundler.build()
                .insured(insured);
    }

     static public Bundle saveState(ru.alsano.app.fragment.lpu.LpuSpecialistSelectorFragment target, Bundle state){
            return LpuSpecialistSelectorFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.lpu.LpuSpecialistSelectorFragment target, Bundle state){
             LpuSpecialistSelectorFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the guarantee letter service parameters activity.
     static public void inject(ru.alsano.app.activity.med.GuaranteeLetterServiceParamActivity target){
        GuaranteeLetterServiceParamActivityBundler.Parser value =
            GuaranteeLetterServiceParamActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes four values: a boolean created, then idVisit, idDocPhoto and numPhoto. The last three
     // match the add-files fragment builder, which lacks only the boolean.
     static public GuaranteeLetterServiceParamActivityBundler.Builder guaranteeLetterServiceParamActivity(
            boolean created,
            long idVisit,
            long idDocPhoto,
            int numPhoto){
            // Setters run in parameter order. Each returns the builder, so the chain's final
            // result is what the method returns.
            return GuaranteeLetterServiceParamActivityBundler.build()
                .created(created)
                .idVisit(idVisit)
                .idDocPhoto(idDocPhoto)
                .numPhoto(numPhoto);
    }

     static public Bundle saveState(ru.alsano.app.activity.med.GuaranteeLetterServiceParamActivity target, Bundle state){
            return GuaranteeLetterServiceParamActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.med.GuaranteeLetterServiceParamActivity target, Bundle state){
             GuaranteeLetterServiceParamActivityBundler.restoreState(target, state);
    }

     // Runs inject for the find-policy activity.
     static public void inject(ru.alsano.app.activity.product.FindPolicyActivity target){
        FindPolicyActivityBundler.Parser value =
            FindPolicyActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder.
     static public FindPolicyActivityBundler.Builder findPolicyActivity(
            ){
            return FindPolicyActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.product.FindPolicyActivity target, Bundle state){
            return FindPolicyActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.product.FindPolicyActivity target, Bundle state){
             FindPolicyActivityBundler.restoreState(target, state);
    }

     // Runs inject for the insured objects fragment.
     static public void inject(ru.alsano.app.fragment.products.InsuredObjectsFragment target){
        InsuredObjectsFragmentBundler.Parser value =
            InsuredObjectsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the detailed policy object.
     static public InsuredObjectsFragmentBundler.Builder insuredObjectsFragment(
            ru.alsano.app.data.dto.ResoPolicyDetails policy){
            return InsuredObjectsFragmentBundler.build()
                .policy(policy);
    }

     static public Bundle saveState(ru.alsano.app.fragment.products.InsuredObjectsFragment target, Bundle state){
            return InsuredObjectsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.products.InsuredObjectsFragment target, Bundle state){
             InsuredObjectsFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the map activity.
     static public void inject(ru.alsano.app.activity.evacuation.EvacMapActivity target){
        EvacMapActivityBundler.Parser value =
            EvacMapActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Sets requestCode and then initLatLng. The int code is passed through with no range check.
     // initLatLng is the Google Maps SDK coordinate type and, as a reference, may be null at this
     // point.
     static public EvacMapActivityBundler.Builder evacMapActivity(
            int requestCode,
            com.google.android.gms.maps.model.LatLng initLatLng){
            return EvacMapActivityBundler.build()
                .requestCode(requestCode)
                .initLatLng(initLatLng);
    }

     static public Bundle saveState(ru.alsano.app.activity.evacuation.EvacMapActivity target, Bundle state){
            return EvacMapActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.evacuation.EvacMapActivity target, Bundle state){
             EvacMapActivityBundler.restoreState(target, state);
    }

     // Runs inject for the franchise fragment.
     static public void inject(ru.alsano.app.fragment.products.FranchiseFragment target){
        FranchiseFragmentBundler.Parser value =
            FranchiseFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes policyId only. The franchise activity builder also takes productId; this one does
     // not.
     static public FranchiseFragmentBundler.Builder franchiseFragment(
            long policyId){
            return FranchiseFragmentBundler.build()
                .policyId(policyId);
    }

     static public Bundle saveState(ru.alsano.app.fragment.products.FranchiseFragment target, Bundle state){
            return FranchiseFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.products.FranchiseFragment target, Bundle state){
             FranchiseFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the new-case activity.
     static public void inject(ru.alsano.app.activity.product.NewCaseActivity target){
        NewCaseActivityBundler.Parser value =
            NewCaseActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // No parameters.
     static public NewCaseActivityBundler.Builder newCaseActivity(
            ){
            return NewCaseActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.product.NewCaseActivity target, Bundle state){
            return NewCaseActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.product.NewCaseActivity target, Bundle state){
             NewCaseActivityBundler.restoreState(target, state);
    }

     // Runs inject for the intro activity.
     static public void inject(ru.alsano.app.activity.intro.IntroActivity target){
        IntroActivityBundler.Parser value =
            IntroActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // standaloneMode is a primitive boolean, so every caller states it explicitly, for example
     // introActivity(true).
     static public IntroActivityBundler.Builder introActivity(
            boolean standaloneMode){
            return IntroActivityBundler.build()
                .standaloneMode(standaloneMode);
    }

     static public Bundle saveState(ru.alsano.app.activity.intro.IntroActivity target, Bundle state){
            return IntroActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.intro.IntroActivity target, Bundle state){
             IntroActivityBundler.restoreState(target, state);
    }

     // Runs inject for the appointment parameters fragment.
     static public void inject(ru.alsano.app.ui.fragment.medswiss.MedSwissAppointmentParamsFragment target){
        MedSwissAppointmentParamsFragmentBundler.Parser value =
            MedSwissAppointmentParamsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder.
     static public MedSwissAppointmentParamsFragmentBundler.Builder medSwissAppointmentParamsFragment(
            ){
            return MedSwissAppointmentParamsFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.medswiss.MedSwissAppointmentParamsFragment target, Bundle state){
            return MedSwissAppointmentParamsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.medswiss.MedSwissAppointmentParamsFragment target, Bundle state){
             MedSwissAppointmentParamsFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the claims activity.
     static public void inject(ru.alsano.app.activity.product.ClaimsActivity target){
        ClaimsActivityBundler.Parser value =
            ClaimsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the detailed policy object.
     static public ClaimsActivityBundler.Builder claimsActivity(
            ru.alsano.app.data.dto.ResoPolicyDetails policy){
            return ClaimsActivityBundler.build()
                .policy(policy);
    }

     static public Bundle saveState(ru.alsano.app.activity.product.ClaimsActivity target, Bundle state){
            return ClaimsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.product.ClaimsActivity target, Bundle state){
             ClaimsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the visits list activity.
     static public void inject(ru.alsano.app.activity.lpu.DmsVisitsActivity target){
        DmsVisitsActivityBundler.Parser value =
            DmsVisitsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the basic policy type, not the detailed one used by the claims, risks, drivers and
     // insured-objects builders.
     static public DmsVisitsActivityBundler.Builder dmsVisitsActivity(
            ru.alsano.app.data.dto.ResoPolicy policy){
            return DmsVisitsActivityBundler.build()
                .policy(policy);
    }

     static public Bundle saveState(ru.alsano.app.activity.lpu.DmsVisitsActivity target, Bundle state){
            return DmsVisitsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.lpu.DmsVisitsActivity target, Bundle state){
             DmsVisitsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the station fragment.
     static public void inject(ru.alsano.app.fragment.checkup.CheckupStationFragment target){
        CheckupStationFragmentBundler.Parser value =
            CheckupStationFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes one long and sets it on the builder. The station details activity builder instead
     // takes a whole station object.
     static public CheckupStationFragmentBundler.Builder checkupStationFragment(
            long id){
            return CheckupStationFragmentBundler.build()
                .id(id);
    }

     static public Bundle saveState(ru.alsano.app.fragment.checkup.CheckupStationFragment target, Bundle state){
            return CheckupStationFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.checkup.CheckupStationFragment target, Bundle state){
             CheckupStationFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the online registration fragment.
     static public void inject(ru.alsano.app.fragment.checkup.CheckupRegisterOnlineFragment target){
        CheckupRegisterOnlineFragmentBundler.Parser value =
            CheckupRegisterOnlineFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the station and date-time objects in that order, matching the online registration
     // activity builder.
     static public CheckupRegisterOnlineFragmentBundler.Builder checkupRegisterOnlineFragment(
            ru.alsano.app.data.dto.CarCheckupStation station,
            ru.alsano.app.data.dto.CarCheckupStationDateTime dateTime){
            return CheckupRegisterOnlineFragmentBundler.build()
                .station(station)
                .dateTime(dateTime);
    }

     static public Bundle saveState(ru.alsano.app.fragment.checkup.CheckupRegisterOnlineFragment target, Bundle state){
            return CheckupRegisterOnlineFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.checkup.CheckupRegisterOnlineFragment target, Bundle state){
             CheckupRegisterOnlineFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the travelers fragment.
     static public void inject(ru.alsano.app.ui.fragment.travel.TravelInsuranceTravelersFragment target){
        TravelInsuranceTravelersFragmentBundler.Parser value =
            TravelInsuranceTravelersFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Both booleans go through in the same order as in the travelers activity builder. For
     // example, travelInsuranceTravelersFragment(false, true) sets requiredFill to false and
     // editMode to true.
     static public TravelInsuranceTravelersFragmentBundler.Builder travelInsuranceTravelersFragment(
            boolean requiredFill,
            boolean editMode){
            return TravelInsuranceTravelersFragmentBundler.build()
                .requiredFill(requiredFill)
                .editMode(editMode);
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.travel.TravelInsuranceTravelersFragment target, Bundle state){
            return TravelInsuranceTravelersFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.travel.TravelInsuranceTravelersFragment target, Bundle state){
             TravelInsuranceTravelersFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the visits fragment.
     static public void inject(ru.alsano.app.fragment.lpu.DmsVisitsFragment target){
        DmsVisitsFragmentBundler.Parser value =
            DmsVisitsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the basic policy type, as the visits activity builder does.
     static public DmsVisitsFragmentBundler.Builder dmsVisitsFragment(
            ru.alsano.app.data.dto.ResoPolicy policy){
            return DmsVisitsFragmentBundler.build()
                .policy(policy);
    }

     static public Bundle saveState(ru.alsano.app.fragment.lpu.DmsVisitsFragment target, Bundle state){
            return DmsVisitsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.lpu.DmsVisitsFragment target, Bundle state){
             DmsVisitsFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the map fragment.
     static public void inject(ru.alsano.app.fragment.lpu.LpusOnMapFragment target){
        LpusOnMapFragmentBundler.Parser value =
            LpusOnMapFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Same three parameters, in the same order, as the list fragment builder. policyId and riskId
     // are adjacent longs and can be swapped without a compile error.
     static public LpusOnMapFragmentBundler.Builder lpusOnMapFragment(
            long policyId,
            long riskId,
            LpuType lpuType){
            return LpusOnMapFragmentBundler.build()
                .policyId(policyId)
                .riskId(riskId)
                .lpuType(lpuType);
    }

     static public Bundle saveState(ru.alsano.app.fragment.lpu.LpusOnMapFragment target, Bundle state){
            return LpusOnMapFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.lpu.LpusOnMapFragment target, Bundle state){
             LpusOnMapFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the insured selector fragment.
     static public void inject(ru.alsano.app.fragment.lpu.LpuInsuredSelectorFragment target){
        LpuInsuredSelectorFragmentBundler.Parser value =
            LpuInsuredSelectorFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the fragment's own nested Insured type, the same one the insured activity builder
     // uses.
     static public LpuInsuredSelectorFragmentBundler.Builder lpuInsuredSelectorFragment(
            ru.alsano.app.fragment.lpu.LpuInsuredSelectorFragment.Insured insured){
            return LpuInsuredSelectorFragmentBundler.build()
                .insured(insured);
    }

     static public Bundle saveState(ru.alsano.app.fragment.lpu.LpuInsuredSelectorFragment target, Bundle state){
            return LpuInsuredSelectorFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.lpu.LpuInsuredSelectorFragment target, Bundle state){
             LpuInsuredSelectorFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the schedule fragment.
     static public void inject(ru.alsano.app.ui.fragment.medswiss.MedSwissScheduleFragment target){
        MedSwissScheduleFragmentBundler.Parser value =
            MedSwissScheduleFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder.
     static public MedSwissScheduleFragmentBundler.Builder medSwissScheduleFragment(
            ){
            return MedSwissScheduleFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.medswiss.MedSwissScheduleFragment target, Bundle state){
            return MedSwissScheduleFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.medswiss.MedSwissScheduleFragment target, Bundle state){
             MedSwissScheduleFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the find-policy fragment.
     static public void inject(ru.alsano.app.fragment.products.FindPolicyFragment target){
        FindPolicyFragmentBundler.Parser value =
            FindPolicyFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder.
     static public FindPolicyFragmentBundler.Builder findPolicyFragment(
            ){
            return FindPolicyFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.fragment.products.FindPolicyFragment target, Bundle state){
            return FindPolicyFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.products.FindPolicyFragment target, Bundle state){
             FindPolicyFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the single-visit activity.
     static public void inject(ru.alsano.app.activity.lpu.DmsVisitActivity target){
        DmsVisitActivityBundler.Parser value =
            DmsVisitActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes visitId only. Unlike the visit fragment builder, it has no forceEvaluation parameter.
     static public DmsVisitActivityBundler.Builder dmsVisitActivity(
            long visitId){
            return DmsVisitActivityBundler.build()
                .visitId(visitId);
    }

     static public Bundle saveState(ru.alsano.app.activity.lpu.DmsVisitActivity target, Bundle state){
            return DmsVisitActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.lpu.DmsVisitActivity target, Bundle state){
             DmsVisitActivityBundler.restoreState(target, state);
    }

     // Runs inject for the specialists fragment.
     static public void inject(ru.alsano.app.ui.fragment.med.MedSpecialistsFragment target){
        MedSpecialistsFragmentBundler.Parser value =
            MedSpecialistsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes only the mode enum.
     static public MedSpecialistsFragmentBundler.Builder medSpecialistsFragment(
            MedModeType medModeType){
            return MedSpecialistsFragmentBundler.build()
                .medModeType(medModeType);
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.med.MedSpecialistsFragment target, Bundle state){
            return MedSpecialistsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.med.MedSpecialistsFragment target, Bundle state){
             MedSpecialistsFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the map fragment of this flow.
     static public void inject(ru.alsano.app.ui.fragment.medswiss.MedSwissLpusOnMapFragment target){
        MedSwissLpusOnMapFragmentBundler.Parser value =
            MedSwissLpusOnMapFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder.
     static public MedSwissLpusOnMapFragmentBundler.Builder medSwissLpusOnMapFragment(
            ){
            return MedSwissLpusOnMapFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.medswiss.MedSwissLpusOnMapFragment target, Bundle state){
            return MedSwissLpusOnMapFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.medswiss.MedSwissLpusOnMapFragment target, Bundle state){
             MedSwissLpusOnMapFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the article fragment.
     static public void inject(ru.alsano.app.fragment.faq.TodoFAQArticleFragment target){
        TodoFAQArticleFragmentBundler.Parser value =
            TodoFAQArticleFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Passes the article object through.
     static public TodoFAQArticleFragmentBundler.Builder todoFAQArticleFragment(
            ru.alsano.app.data.dto.TodoArticle article){
            return TodoFAQArticleFragmentBundler.build()
                .article(article);
    }

     static public Bundle saveState(ru.alsano.app.fragment.faq.TodoFAQArticleFragment target, Bundle state){
            return TodoFAQArticleFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.faq.TodoFAQArticleFragment target, Bundle state){
             TodoFAQArticleFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the visit rating fragment.
     static public void inject(ru.alsano.app.fragment.lpu.DmsVisitRateFragment target){
        DmsVisitRateFragmentBundler.Parser value =
            DmsVisitRateFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the whole visit object rather than an id, unlike the visit screens that take visitId.
     static public DmsVisitRateFragmentBundler.Builder dmsVisitRateFragment(
            ru.alsano.app.data.dto.LpuVisit visit){
            return DmsVisitRateFragmentBundler.build()
                .visit(visit);
    }

     static public Bundle saveState(ru.alsano.app.fragment.lpu.DmsVisitRateFragment target, Bundle state){
            return DmsVisitRateFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.lpu.DmsVisitRateFragment target, Bundle state){
             DmsVisitRateFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the online appointment fragment.
     static public void inject(ru.alsano.app.fragment.lpu.LpuOnlineAppointmentFragment target){
        LpuOnlineAppointmentFragmentBundler.Parser value =
            LpuOnlineAppointmentFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes five values: lpu, lpuId, policyId, riskId and med. The object lpu and the number
     // lpuId are both passed, so the builder gets the id separately from the object. The three
     // longs are adjacent and can be swapped without a compile error.
     static public LpuOnlineAppointmentFragmentBundler.Builder lpuOnlineAppointmentFragment(
            ru.alsano.app.data.dto.Lpu lpu,
            long lpuId,
            long policyId,
            long riskId,
            ru.alsano.app.data.dto.med.MedSpecialist med){
            // The lpu argument goes to a setter named lpunit, and med goes to medSpecialist. The
            // online appointment activity builder uses setters named lpu and medSpecialist, with
            // the same parameter order.
            return LpuOnlineAppointmentFragmentBundler.build()
                .lpunit(lpu)
                .lpuId(lpuId)
                .policyId(policyId)
                .riskId(riskId)
                .medSpecialist(med);
    }

     static public Bundle saveState(ru.alsano.app.fragment.lpu.LpuOnlineAppointmentFragment target, Bundle state){
            return LpuOnlineAppointmentFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.lpu.LpuOnlineAppointmentFragment target, Bundle state){
             LpuOnlineAppointmentFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the accruals fragment.
     static public void inject(ru.alsano.app.fragment.products.AccuralsFragment target){
        AccuralsFragmentBundler.Parser value =
            AccuralsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes policyId then productId, the same two longs as the accruals activity builder.
     static public AccuralsFragmentBundler.Builder accuralsFragment(
            long policyId,
            long productId){
            return AccuralsFragmentBundler.build()
                .policyId(policyId)
                .productId(productId);
    }

     static public Bundle saveState(ru.alsano.app.fragment.products.AccuralsFragment target, Bundle state){
            return AccuralsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.products.AccuralsFragment target, Bundle state){
             AccuralsFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the stations list activity.
     static public void inject(ru.alsano.app.activity.geo.StoasActivity target){
        StoasActivityBundler.Parser value =
            StoasActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes claimId only.
     static public StoasActivityBundler.Builder stoasActivity(
            long claimId){
            return StoasActivityBundler.build()
                .claimId(claimId);
    }

     static public Bundle saveState(ru.alsano.app.activity.geo.StoasActivity target, Bundle state){
            return StoasActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.geo.StoasActivity target, Bundle state){
             StoasActivityBundler.restoreState(target, state);
    }

     // Runs inject for the drivers activity.
     static public void inject(ru.alsano.app.activity.product.DriversActivity target){
        DriversActivityBundler.Parser value =
            DriversActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the detailed policy object.
     static public DriversActivityBundler.Builder driversActivity(
            ru.alsano.app.data.dto.ResoPolicyDetails policy){
            return DriversActivityBundler.build()
                .policy(policy);
    }

     static public Bundle saveState(ru.alsano.app.activity.product.DriversActivity target, Bundle state){
            return DriversActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.product.DriversActivity target, Bundle state){
             DriversActivityBundler.restoreState(target, state);
    }

     // Runs inject for the franchise activity.
     static public void inject(ru.alsano.app.activity.product.FranchiseActivity target){
        FranchiseActivityBundler.Parser value =
            FranchiseActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes policyId then productId, one more long than the franchise fragment builder takes.
     static public FranchiseActivityBundler.Builder franchiseActivity(
            long policyId,
            long productId){
            return FranchiseActivityBundler.build()
                .policyId(policyId)
                .productId(productId);
    }

     static public Bundle saveState(ru.alsano.app.activity.product.FranchiseActivity target, Bundle state){
            return FranchiseActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.product.FranchiseActivity target, Bundle state){
             FranchiseActivityBundler.restoreState(target, state);
    }

     // Runs inject for the specialist names activity.
     static public void inject(ru.alsano.app.activity.medswiss.MedSwissSpecialistNamesActivity target){
        MedSwissSpecialistNamesActivityBundler.Parser value =
            MedSwissSpecialistNamesActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder, like the fragment of the same name.
     static public MedSwissSpecialistNamesActivityBundler.Builder medSwissSpecialistNamesActivity(
            ){
            return MedSwissSpecialistNamesActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.medswiss.MedSwissSpecialistNamesActivity target, Bundle state){
            return MedSwissSpecialistNamesActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.medswiss.MedSwissSpecialistNamesActivity target, Bundle state){
             MedSwissSpecialistNamesActivityBundler.restoreState(target, state);
    }

     // Runs inject for the insureds activity.
     static public void inject(ru.alsano.app.activity.med.MedInsuredsActivity target){
        MedInsuredsActivityBundler.Parser value =
            MedInsuredsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes only the mode enum.
     static public MedInsuredsActivityBundler.Builder medInsuredsActivity(
            MedModeType medModeType){
            return MedInsuredsActivityBundler.build()
                .medModeType(medModeType);
    }

     static public Bundle saveState(ru.alsano.app.activity.med.MedInsuredsActivity target, Bundle state){
            return MedInsuredsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.med.MedInsuredsActivity target, Bundle state){
             MedInsuredsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the final travel step fragment.
     static public void inject(ru.alsano.app.ui.fragment.travel.TravelInsuranceFinalFragment target){
        TravelInsuranceFinalFragmentBundler.Parser value =
            TravelInsuranceFinalFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder.
     static public TravelInsuranceFinalFragmentBundler.Builder travelInsuranceFinalFragment(
            ){
            return TravelInsuranceFinalFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.travel.TravelInsuranceFinalFragment target, Bundle state){
            return TravelInsuranceFinalFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.travel.TravelInsuranceFinalFragment target, Bundle state){
             TravelInsuranceFinalFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the single-station fragment.
     static public void inject(ru.alsano.app.fragment.geo.stoa.StoaFragment target){
        StoaFragmentBundler.Parser value =
            StoaFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes stoaId only, the same single long as the details activity builder.
     static public StoaFragmentBundler.Builder stoaFragment(
            long stoaId){
            return StoaFragmentBundler.build()
                .stoaId(stoaId);
    }

     static public Bundle saveState(ru.alsano.app.fragment.geo.stoa.StoaFragment target, Bundle state){
            return StoaFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.geo.stoa.StoaFragment target, Bundle state){
             StoaFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the evacuation activity.
     static public void inject(ru.alsano.app.activity.product.EvacuationActivity target){
        EvacuationActivityBundler.Parser value =
            EvacuationActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // No parameters.
     static public EvacuationActivityBundler.Builder evacuationActivity(
            ){
            return EvacuationActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.product.EvacuationActivity target, Bundle state){
            return EvacuationActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.product.EvacuationActivity target, Bundle state){
             EvacuationActivityBundler.restoreState(target, state);
    }

     // Runs inject for the policy activity.
     static public void inject(ru.alsano.app.activity.product.PolicyActivity target){
        PolicyActivityBundler.Parser value =
            PolicyActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the basic policy type.
     static public PolicyActivityBundler.Builder policyActivity(
            ru.alsano.app.data.dto.ResoPolicy policy){
            return PolicyActivityBundler.build()
                .policy(policy);
    }

     static public Bundle saveState(ru.alsano.app.activity.product.PolicyActivity target, Bundle state){
            return PolicyActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.product.PolicyActivity target, Bundle state){
             PolicyActivityBundler.restoreState(target, state);
    }

     // Runs inject for the chat messages activity from its launch Intent.
     static public void inject(ru.alsano.app.activity.chat.ChatMessagesActivity target){
        ChatMessagesActivityBundler.Parser value =
            ChatMessagesActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // The ChatInfo argument is set through the chatInfo setter. The parameter name differs from
     // the setter name, which matters when searching call sites by name.
     static public ChatMessagesActivityBundler.Builder chatMessagesActivity(
            ChatInfo ci){
            return ChatMessagesActivityBundler.build()
                .chatInfo(ci);
    }

     static public Bundle saveState(ru.alsano.app.activity.chat.ChatMessagesActivity target, Bundle state){
            return ChatMessagesActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.chat.ChatMessagesActivity target, Bundle state){
             ChatMessagesActivityBundler.restoreState(target, state);
    }

     // Runs inject for the lpu fragment.
     static public void inject(ru.alsano.app.fragment.lpu.LpuFragment target){
        LpuFragmentBundler.Parser value =
            LpuFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the lpu object only, without the separate id that the online appointment builders
     // take.
     static public LpuFragmentBundler.Builder lpuFragment(
            ru.alsano.app.data.dto.Lpu lpu){
            return LpuFragmentBundler.build()
                .lpu(lpu);
    }

     static public Bundle saveState(ru.alsano.app.fragment.lpu.LpuFragment target, Bundle state){
            return LpuFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.lpu.LpuFragment target, Bundle state){
             LpuFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the online registration activity.
     static public void inject(ru.alsano.app.activity.checkup.CheckupRegisterOnlineActivity target){
        CheckupRegisterOnlineActivityBundler.Parser value =
            CheckupRegisterOnlineActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes station then date-time, the same as the online registration fragment builder.
     static public CheckupRegisterOnlineActivityBundler.Builder checkupRegisterOnlineActivity(
            ru.alsano.app.data.dto.CarCheckupStation station,
            ru.alsano.app.data.dto.CarCheckupStationDateTime dateTime){
            return CheckupRegisterOnlineActivityBundler.build()
                .station(station)
                .dateTime(dateTime);
    }

     static public Bundle saveState(ru.alsano.app.activity.checkup.CheckupRegisterOnlineActivity target, Bundle state){
            return CheckupRegisterOnlineActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.checkup.CheckupRegisterOnlineActivity target, Bundle state){
             CheckupRegisterOnlineActivityBundler.restoreState(target, state);
    }

     // Runs inject for the schedule activity.
     static public void inject(ru.alsano.app.activity.medswiss.MedSwissScheduleActivity target){
        MedSwissScheduleActivityBundler.Parser value =
            MedSwissScheduleActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder.
     static public MedSwissScheduleActivityBundler.Builder medSwissScheduleActivity(
            ){
            return MedSwissScheduleActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.medswiss.MedSwissScheduleActivity target, Bundle state){
            return MedSwissScheduleActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.medswiss.MedSwissScheduleActivity target, Bundle state){
             MedSwissScheduleActivityBundler.restoreState(target, state);
    }

     // Runs inject for the insured objects activity.
     static public void inject(ru.alsano.app.activity.product.InsuredObjectsActivity target){
        InsuredObjectsActivityBundler.Parser value =
            InsuredObjectsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the detailed policy object.
     static public InsuredObjectsActivityBundler.Builder insuredObjectsActivity(
            ru.alsano.app.data.dto.ResoPolicyDetails policy){
            return InsuredObjectsActivityBundler.build()
                .policy(policy);
    }

     static public Bundle saveState(ru.alsano.app.activity.product.InsuredObjectsActivity target, Bundle state){
            return InsuredObjectsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.product.InsuredObjectsActivity target, Bundle state){
             InsuredObjectsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the main activity. Like every other inject here, it does nothing when the
     // parser reports isNull().
     static public void inject(ru.alsano.app.activity.main.MainActivity target){
        MainActivityBundler.Parser value =
            MainActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // No parameters; the builder is returned as created.
     static public MainActivityBundler.Builder mainActivity(
            ){
            return MainActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.main.MainActivity target, Bundle state){
            return MainActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.main.MainActivity target, Bundle state){
             MainActivityBundler.restoreState(target, state);
    }

     // Runs inject for the entries fragment.
     static public void inject(ru.alsano.app.ui.fragment.med.MedEntriesFragment target){
        MedEntriesFragmentBundler.Parser value =
            MedEntriesFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Sets the mode and then a HashMap<String, Object> of params. The map goes through with no
     // check on its keys or values, so whether each value can be stored is left to the companion.
     static public MedEntriesFragmentBundler.Builder medEntriesFragment(
            MedModeType medModeType,
            HashMap<String, Object> params){
            return MedEntriesFragmentBundler.build()
                .medModeType(medModeType)
                .params(params);
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.med.MedEntriesFragment target, Bundle state){
            return MedEntriesFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.med.MedEntriesFragment target, Bundle state){
             MedEntriesFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the entries activity.
     static public void inject(ru.alsano.app.activity.med.MedEntriesActivity target){
        MedEntriesActivityBundler.Parser value =
            MedEntriesActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the same two parameters, in the same order, as the entries fragment builder.
     static public MedEntriesActivityBundler.Builder medEntriesActivity(
            MedModeType medModeType,
            HashMap<String, Object> params){
            return MedEntriesActivityBundler.build()
                .medModeType(medModeType)
                .params(params);
    }

     static public Bundle saveState(ru.alsano.app.activity.med.MedEntriesActivity target, Bundle state){
            return MedEntriesActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.med.MedEntriesActivity target, Bundle state){
             MedEntriesActivityBundler.restoreState(target, state);
    }

     // Runs inject for the tariffs fragment.
     static public void inject(ru.alsano.app.ui.fragment.travel.TravelInsuranceTariffsFragment target){
        TravelInsuranceTariffsFragmentBundler.Parser value =
            TravelInsuranceTariffsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes editMode only.
     static public TravelInsuranceTariffsFragmentBundler.Builder travelInsuranceTariffsFragment(
            boolean editMode){
            return TravelInsuranceTariffsFragmentBundler.build()
                .editMode(editMode);
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.travel.TravelInsuranceTariffsFragment target, Bundle state){
            return TravelInsuranceTariffsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.travel.TravelInsuranceTariffsFragment target, Bundle state){
             TravelInsuranceTariffsFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the policy fragment.
     static public void inject(ru.alsano.app.fragment.lpu.DmsPolicyFragment target){
        DmsPolicyFragmentBundler.Parser value =
            DmsPolicyFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the basic policy type.
     static public DmsPolicyFragmentBundler.Builder dmsPolicyFragment(
            ru.alsano.app.data.dto.ResoPolicy policy){
            return DmsPolicyFragmentBundler.build()
                .policy(policy);
    }

     static public Bundle saveState(ru.alsano.app.fragment.lpu.DmsPolicyFragment target, Bundle state){
            return DmsPolicyFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.lpu.DmsPolicyFragment target, Bundle state){
             DmsPolicyFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the final travel step activity.
     static public void inject(ru.alsano.app.activity.travel.TravelInsuranceFinalActivity target){
        TravelInsuranceFinalActivityBundler.Parser value =
            TravelInsuranceFinalActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder.
     static public TravelInsuranceFinalActivityBundler.Builder travelInsuranceFinalActivity(
            ){
            return TravelInsuranceFinalActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.travel.TravelInsuranceFinalActivity target, Bundle state){
            return TravelInsuranceFinalActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.travel.TravelInsuranceFinalActivity target, Bundle state){
             TravelInsuranceFinalActivityBundler.restoreState(target, state);
    }

     // Runs inject for the profile activity.
     static public void inject(ru.alsano.app.activity.main.ProfileActivity target){
        ProfileActivityBundler.Parser value =
            ProfileActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // No parameters.
     static public ProfileActivityBundler.Builder profileActivity(
            ){
            return ProfileActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.main.ProfileActivity target, Bundle state){
            return ProfileActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.main.ProfileActivity target, Bundle state){
             ProfileActivityBundler.restoreState(target, state);
    }

     // Runs inject for the travel fragment.
     static public void inject(ru.alsano.app.ui.fragment.travel.TravelInsuranceFragment target){
        TravelInsuranceFragmentBundler.Parser value =
            TravelInsuranceFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder.
     static public TravelInsuranceFragmentBundler.Builder travelInsuranceFragment(
            ){
            return TravelInsuranceFragmentBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.travel.TravelInsuranceFragment target, Bundle state){
            return TravelInsuranceFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.travel.TravelInsuranceFragment target, Bundle state){
             TravelInsuranceFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the list activity of this flow.
     static public void inject(ru.alsano.app.activity.medswiss.MedLPUsActivity target){
        MedLPUsActivityBundler.Parser value =
            MedLPUsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes only the mode enum, like the matching fragment builder.
     static public MedLPUsActivityBundler.Builder medLPUsActivity(
            MedModeType medModeType){
            return MedLPUsActivityBundler.build()
                .medModeType(medModeType);
    }

     static public Bundle saveState(ru.alsano.app.activity.medswiss.MedLPUsActivity target, Bundle state){
            return MedLPUsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.medswiss.MedLPUsActivity target, Bundle state){
             MedLPUsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the evacuation parameters fragment.
     static public void inject(ru.alsano.app.ui.fragment.evacuation.EvacParamsFragment target){
        EvacParamsFragmentBundler.Parser value =
            EvacParamsFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the car object and passes it through unchecked.
     static public EvacParamsFragmentBundler.Builder evacParamsFragment(
            ru.alsano.app.data.dto.Car car){
            return EvacParamsFragmentBundler.build()
                .car(car);
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.evacuation.EvacParamsFragment target, Bundle state){
            return EvacParamsFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.evacuation.EvacParamsFragment target, Bundle state){
             EvacParamsFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the risks activity.
     static public void inject(ru.alsano.app.activity.product.RisksActivity target){
        RisksActivityBundler.Parser value =
            RisksActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the detailed policy object, like the risks fragment builder.
     static public RisksActivityBundler.Builder risksActivity(
            ru.alsano.app.data.dto.ResoPolicyDetails policy){
            return RisksActivityBundler.build()
                .policy(policy);
    }

     static public Bundle saveState(ru.alsano.app.activity.product.RisksActivity target, Bundle state){
            return RisksActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.product.RisksActivity target, Bundle state){
             RisksActivityBundler.restoreState(target, state);
    }

     // Runs inject for the lpu fragment of this flow.
     static public void inject(ru.alsano.app.ui.fragment.medswiss.MedSwissLpuFragment target){
        MedSwissLpuFragmentBundler.Parser value =
            MedSwissLpuFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Same three parameters, in the same order, as the activity builder at the top of the class.
     static public MedSwissLpuFragmentBundler.Builder medSwissLpuFragment(
            ru.alsano.app.data.dto.medswiss.MedSwissLpu lpu,
            ru.alsano.app.data.dto.medswiss.MedSwissSchedule schedule,
            long idLpu){
            return MedSwissLpuFragmentBundler.build()
                .lpu(lpu)
                .schedule(schedule)
                .idLpu(idLpu);
    }

     static public Bundle saveState(ru.alsano.app.ui.fragment.medswiss.MedSwissLpuFragment target, Bundle state){
            return MedSwissLpuFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.ui.fragment.medswiss.MedSwissLpuFragment target, Bundle state){
             MedSwissLpuFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the signup confirmation activity.
     static public void inject(ru.alsano.app.activity.auth.SignupConfirmationActivity target){
        SignupConfirmationActivityBundler.Parser value =
            SignupConfirmationActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes one String token, the same as the fragment builder.
     static public SignupConfirmationActivityBundler.Builder signupConfirmationActivity(
            String signupToken){
            return SignupConfirmationActivityBundler.build()
                .signupToken(signupToken);
    }

     static public Bundle saveState(ru.alsano.app.activity.auth.SignupConfirmationActivity target, Bundle state){
            return SignupConfirmationActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.auth.SignupConfirmationActivity target, Bundle state){
             SignupConfirmationActivityBundler.restoreState(target, state);
    }

     // Runs inject for the online appointment activity.
     static public void inject(ru.alsano.app.activity.lpu.LpuOnlineAppointmentActivity target){
        LpuOnlineAppointmentActivityBundler.Parser value =
            LpuOnlineAppointmentActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Same parameter order as the online appointment fragment builder. Here the setters are named
     // lpu and medSpecialist, matching the parameter names.
     static public LpuOnlineAppointmentActivityBundler.Builder lpuOnlineAppointmentActivity(
            ru.alsano.app.data.dto.Lpu lpu,
            long lpuId,
            long policyId,
            long riskId,
            ru.alsano.app.data.dto.med.MedSpecialist medSpecialist){
            return LpuOnlineAppointmentActivityBundler.build()
                .lpu(lpu)
                .lpuId(lpuId)
                .policyId(policyId)
                .riskId(riskId)
                .medSpecialist(medSpecialist);
    }

     static public Bundle saveState(ru.alsano.app.activity.lpu.LpuOnlineAppointmentActivity target, Bundle state){
            return LpuOnlineAppointmentActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.lpu.LpuOnlineAppointmentActivity target, Bundle state){
             LpuOnlineAppointmentActivityBundler.restoreState(target, state);
    }

     // Runs inject for the evacuation parameters activity.
     static public void inject(ru.alsano.app.activity.evacuation.EvacParamsActivity target){
        EvacParamsActivityBundler.Parser value =
            EvacParamsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the car object, the same type as the fragment builder.
     static public EvacParamsActivityBundler.Builder evacParamsActivity(
            ru.alsano.app.data.dto.Car car){
            return EvacParamsActivityBundler.build()
                .car(car);
    }

     static public Bundle saveState(ru.alsano.app.activity.evacuation.EvacParamsActivity target, Bundle state){
            return EvacParamsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.evacuation.EvacParamsActivity target, Bundle state){
             EvacParamsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the lpu details activity.
     static public void inject(ru.alsano.app.activity.lpu.LpuDetailsActivity target){
        LpuDetailsActivityBundler.Parser value =
            LpuDetailsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes five values: lpu, policyId, riskid, medSpecialist and lpuType. This builder's risk
     // setter is spelled riskid with a lower-case i, unlike riskId in the list, map and
     // appointment builders.
     static public LpuDetailsActivityBundler.Builder lpuDetailsActivity(
            ru.alsano.app.data.dto.Lpu lpu,
            long policyId,
            long riskid,
            ru.alsano.app.data.dto.med.MedSpecialist medSpecialist,
            LpuType lpuType){
            // Setters run in parameter order, and the chain's final builder is what the method
            // returns.
            return LpuDetailsActivityBundler.build()
                .lpu(lpu)
                .policyId(policyId)
                .riskid(riskid)
                .medSpecialist(medSpecialist)
                .lpuType(lpuType);
    }

     static public Bundle saveState(ru.alsano.app.activity.lpu.LpuDetailsActivity target, Bundle state){
            return LpuDetailsActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.lpu.LpuDetailsActivity target, Bundle state){
             LpuDetailsActivityBundler.restoreState(target, state);
    }

     // Runs inject for the car selection activity.
     static public void inject(ru.alsano.app.activity.evacuation.EvacCarSelectionActivity target){
        EvacCarSelectionActivityBundler.Parser value =
            EvacCarSelectionActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder.
     static public EvacCarSelectionActivityBundler.Builder evacCarSelectionActivity(
            ){
            return EvacCarSelectionActivityBundler.build()
                ;
    }

     static public Bundle saveState(ru.alsano.app.activity.evacuation.EvacCarSelectionActivity target, Bundle state){
            return EvacCarSelectionActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.evacuation.EvacCarSelectionActivity target, Bundle state){
             EvacCarSelectionActivityBundler.restoreState(target, state);
    }

     // Runs inject for the general policy fragment.
     static public void inject(ru.alsano.app.fragment.products.GeneralPolicyFragment target){
        GeneralPolicyFragmentBundler.Parser value =
            GeneralPolicyFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the basic policy type.
     static public GeneralPolicyFragmentBundler.Builder generalPolicyFragment(
            ru.alsano.app.data.dto.ResoPolicy policy){
            return GeneralPolicyFragmentBundler.build()
                .policy(policy);
    }

     static public Bundle saveState(ru.alsano.app.fragment.products.GeneralPolicyFragment target, Bundle state){
            return GeneralPolicyFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.products.GeneralPolicyFragment target, Bundle state){
             GeneralPolicyFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the drivers fragment.
     static public void inject(ru.alsano.app.fragment.products.DriversFragment target){
        DriversFragmentBundler.Parser value =
            DriversFragmentBundler.parse(target.getArguments());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the detailed policy object, like the drivers activity builder.
     static public DriversFragmentBundler.Builder driversFragment(
            ru.alsano.app.data.dto.ResoPolicyDetails policy){
            return DriversFragmentBundler.build()
                .policy(policy);
    }

     static public Bundle saveState(ru.alsano.app.fragment.products.DriversFragment target, Bundle state){
            return DriversFragmentBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.fragment.products.DriversFragment target, Bundle state){
             DriversFragmentBundler.restoreState(target, state);
    }

     // Runs inject for the evacuation entry activity.
     static public void inject(ru.alsano.app.activity.evacuation.EvacEntryActivity target){
        EvacEntryActivityBundler.Parser value =
            EvacEntryActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Takes the entry object, the same type as the entry fragment builder.
     static public EvacEntryActivityBundler.Builder evacEntryActivity(
            ru.alsano.app.data.dto.evacuation.EvacEntry evacEntry){
            return EvacEntryActivityBundler.build()
                .evacEntry(evacEntry);
    }

     static public Bundle saveState(ru.alsano.app.activity.evacuation.EvacEntryActivity target, Bundle state){
            return EvacEntryActivityBundler.saveState(target, state);
    }

     static public void restoreState(ru.alsano.app.activity.evacuation.EvacEntryActivity target, Bundle state){
             EvacEntryActivityBundler.restoreState(target, state);
    }

     // Runs inject for the specialist parameters activity.
     static public void inject(ru.alsano.app.activity.med.GuaranteeLetterSpecialistParamsActivity target){
        GuaranteeLetterSpecialistParamsActivityBundler.Parser value =
            GuaranteeLetterSpecialistParamsActivityBundler.parse(target.getIntent());
        if(!value.isNull()) {
             value.into(target);
        }
    }

     // Empty builder, like the matching fragment builder.
     static public GuaranteeLetterSpecialistParamsActivityBundler.Builder guaranteeLetterSpecialistParamsActivity(
            ){
            return GuaranteeLetterSpecialistParamsActivityBundler.build()
                ;
    }

     // Returns the companion's result unchanged.
     static public Bundle saveState(ru.alsano.app.activity.med.GuaranteeLetterSpecialistParamsActivity target, Bundle state){
            return GuaranteeLetterSpecialistParamsActivityBundler.saveState(target, state);
    }

     // Restores through the companion. If inject also sets the same fields, calling this
     // afterwards makes the restored values win.
     static public void restoreState(ru.alsano.app.activity.med.GuaranteeLetterSpecialistParamsActivity target, Bundle state){
             GuaranteeLetterSpecialistParamsActivityBundler.restoreState(target, state);
    }

    }
