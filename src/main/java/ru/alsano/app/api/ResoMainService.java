/*
 * Declares the Retrofit HTTP API the app uses to reach its backend for policies, claims, accruals
 * and payments, medical appointments and guarantee-letter flows, notifications, vehicle checkups
 * and evacuation. A Retrofit instance generates the implementation at runtime: each method builds
 * a request from its annotations, filling every {placeholder} from its @Path argument and
 * serializing @Body objects with the configured converter. Every method returns an unexecuted Call
 * that callers run with execute() or enqueue(), and each Call can run only once, so a retry needs
 * clone(). Most endpoints wrap their results in a List even when one record is expected, while the
 * few that return ResponseBody hand the caller raw bytes that it must read and close. Relative
 * paths resolve against the base URL given to Retrofit, and the interface keeps no state of its
 * own.
 */
package ru.alsano.app.api;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.data.dto.Agent;
import ru.alsano.app.data.dto.BSO;
import ru.alsano.app.data.dto.CallbackInsured;
import ru.alsano.app.data.dto.Car;
import ru.alsano.app.data.dto.CarBrand;
import ru.alsano.app.data.dto.CarCategory;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.dto.CarModel;
import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.data.dto.CheckupRegisterResult;
import ru.alsano.app.data.dto.CheckupRequest;
import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.data.dto.ClaimDetails;
import ru.alsano.app.data.dto.ClaimRegion;
import ru.alsano.app.data.dto.ClaimStatus;
import ru.alsano.app.data.dto.DamageClaimRequest;
import ru.alsano.app.data.dto.DmsChoiceClinic;
import ru.alsano.app.data.dto.DmsChoiceClinicSubmitResult;
import ru.alsano.app.data.dto.DmsChoiceRisk;
import ru.alsano.app.data.dto.DmsPolicy;
import ru.alsano.app.data.dto.DmsSignUpTime;
import ru.alsano.app.data.dto.DoctorAppointmentRequest;
import ru.alsano.app.data.dto.EmptyRequest;
import ru.alsano.app.data.dto.EmptyResponse;
import ru.alsano.app.data.dto.EuroprotocolStepLogRequest;
import ru.alsano.app.data.dto.FindPolicyRequest;
import ru.alsano.app.data.dto.FindPolicyResult;
import ru.alsano.app.data.dto.Franchise;
import ru.alsano.app.data.dto.GcmTokenRequest;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.dto.LpuEvaluationSubmitResult;
import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.data.dto.LpuVisitEvaluationRequest;
import ru.alsano.app.data.dto.LpuVisitEvaluatipnData;
import ru.alsano.app.data.dto.MailDmsPolicyRequest;
import ru.alsano.app.data.dto.NewDamageClaimInfo;
import ru.alsano.app.data.dto.NotifyReadResult;
import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.dto.PaymentRequest;
import ru.alsano.app.data.dto.PostDmsEmailResult;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.dto.ResoProduct;
import ru.alsano.app.data.dto.SaveImageResult;
import ru.alsano.app.data.dto.StoaAssignRequest;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.dto.VisitAppointmentResult;
import ru.alsano.app.data.dto.VisitCancellationResponse;
import ru.alsano.app.data.dto.VzrCondition;
import ru.alsano.app.data.dto.VzrPolicyRequest;
import ru.alsano.app.data.dto.VzrPolicySubmitResult;
import ru.alsano.app.data.dto.audiocontrol.AudioControlRequest;
import ru.alsano.app.data.dto.evacuation.EvacEntry;
import ru.alsano.app.data.dto.evacuation.EvacType;
import ru.alsano.app.data.dto.evacuation.EvacuationRequest;
import ru.alsano.app.data.dto.evacuation.EvacuationResult;
import ru.alsano.app.data.dto.homedoctor.HomeDoctorCallRequest;
import ru.alsano.app.data.dto.kbm.KBMRequest;
import ru.alsano.app.data.dto.kbm.KBMResponse;
import ru.alsano.app.data.dto.med.GetGLetterFileResult;
import ru.alsano.app.data.dto.med.MedEntry;
import ru.alsano.app.data.dto.med.MedInsured;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.data.dto.med.MedVisitDate;
import ru.alsano.app.data.dto.medswiss.MedSwissAnalizesRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissAppointmentCancelRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissAppointmentRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissAppointmentsRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissDoctorsRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissLpu;
import ru.alsano.app.data.dto.medswiss.MedSwissLpuRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissLpusRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissReceptionType;
import ru.alsano.app.data.dto.medswiss.MedSwissReceptionTypeRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissSchedule;
import ru.alsano.app.data.dto.medswiss.MedSwissScheduleRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissSpecialistName;
import ru.alsano.app.data.dto.medswiss.MedSwissSpecialistRequest;
import ru.alsano.app.data.dto.medswiss.MedSwissWorkTime;

/**
 * The interface holds no state, so its calls are independent on the client side. Several groups
 * share a path prefix and a similar shape (list insureds, list or create entries, cancel by id),
 * as with ac/, pnd/, gletter/ and the ms endpoints.
 */
public interface ResoMainService {

    /**
     * The long fills {idmedpartner}, and the AudioControlRequest goes through the converter as the
     * body. The reply type List<MedResult> is the same one used by the pnd/ and MedSwiss create
     * and cancel calls, so a single result handler can serve all of them.
     */
    @POST("ac/newcall/{idmedpartner}")
    Call<List<MedResult>> newCallAudioControl(
            @Path("idmedpartner") long patnerid,
            @Body AudioControlRequest requestBody);

    @POST("ac/cancelcall/{id}")
    Call<List<MedResult>> cancelCallAudioControl(
            @Path("id") long callid,
            @Body EmptyRequest requestBody);

    /**
     * Retrofit percent-encodes fromdate into a single path segment, and a null value throws when
     * the request is built. The date format the server expects is not fixed by this declaration.
     */
    @GET("ac/calls/{idmedpartner}/{fromdate}")
    Call<List<MedEntry>> getAControlCalls(
            @Path("idmedpartner") long patnerid,
            @Path("fromdate") String fromdate);

    @GET("ac/insureds")
    Call<List<MedInsured>> getAControlInsured();

    /**
     * The two ids fill the segments in declaration order, and both are long, so swapped arguments
     * still compile but address the wrong accruals. The call at 129 takes no id at all.
     */
    @GET("accruals2/{idpolicy}/{idproduct}")
    Call<List<Accrual>> getAccruals(
            @Path("idpolicy") long policyid
            , @Path("idproduct") long productid
    );

    @GET("accruallistbypartner")
    Call<List<Accrual>> getAccrualsAll();

    /**
     * onPolicy is a String path segment, so its exact text becomes part of the URL. The reply is a
     * List even for one claim id, so callers read its element.
     */
    @GET("claim/{id}/{productId}/{onPolicy}")
    Call<List<ClaimDetails>> getClaim(
            @Path("id") long claimId,
            @Path("productId") long productId,
            @Path("onPolicy") String onPolicy
    );

    @GET("claim")
    Call<List<Claim>> getClaims();

    /**
     * Both the id and the type are long path segments, so a swap between them is not caught by the
     * compiler.
     */
    @GET("policy/{id}/{type}")
    Call<List<ResoPolicyDetails>> getPolicy(@Path("id") long id, @Path("type") long type);

    @GET("oldpolicy")
    Call<List<ResoPolicy>> getExpiredPolicies();

    @GET("policy")
    Call<List<ResoPolicy>> getPolicies();

    @GET("dampolicy")
    Call<List<ResoPolicy>> findDamagePolicies();

    @GET("markauto")
    Call<List<CarBrand>> getCarBrands();

    @GET("modelauto/{idbrand}")
    Call<List<CarModel>> getCarModels(@Path("idbrand") long brandId);

    @GET("categoryauto")
    Call<List<CarCategory>> getCarCategories();

    @GET("cars")
    Call<List<Car>> getCars();

    @GET("claimregion")
    Call<List<ClaimRegion>> getClaimRegions();

    @GET("claimstatus")
    Call<List<ClaimStatus>> getClaimStatuses();

    @GET("personal_data")
    Call<List<UserProfile>> getProfile();

    @GET("image/{id}")
    @Streaming
    Call<ResponseBody> getClaimImage(@Path("id") String id);

    /**
     * Retrofit uses this Content-Type header as the media type of the request body, replacing the
     * one the converter would set.
     */
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("token")
    Call<List<EmptyResponse>> sendGcmToken(@Body GcmTokenRequest requestBody);

    /**
     * The Authorization value comes from the caller on each call instead of from a shared setting,
     * and Retrofit omits the header when the value is null. The body type is the same
     * GcmTokenRequest that sendGcmToken posts.
     */
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("tokendelete")
    Call<List<EmptyResponse>> removeGcmToken(@Header("Authorization") String token, @Body GcmTokenRequest requestBody);

    @GET("dmsvisit/{id}")
    Call<List<LpuVisit>> getLpuVisits(@Path("id") long id);

    @GET("dmsvisitcard/{id}")
    Call<List<LpuVisit>> getLpuVisit(@Path("id") long id);

    @GET("dmsevaluation/{id}")
    Call<List<LpuVisitEvaluatipnData>> getLpuVisitEvaluationData(@Path("id") long id);

    @GET("dmslpu/{idpolicy}/{idrisk}")
    Call<List<Lpu>> getLpus(@Path("idpolicy") long policyId, @Path("idrisk") long riskId);

    @GET("lpu/{id}/{policyId}/{riskid}")
    Call<List<Lpu>> getLpu(@Path("id") long id, @Path("policyId") long policyId, @Path("riskid") long riskId);

    @GET("dmspolicy/{id}")
    Call<List<DmsPolicy>> getDmsDetails(@Path("id") long id);

    @GET("dmsinsuredlist")
    Call<List<LpuInsured>> getLpuInsured();

    @GET("dmschoicerisk/{idmedpartner}")
    Call<List<DmsChoiceRisk>> getDmsChoiceRisk(
            @Path("idmedpartner") long idmedpartner);

    @GET("dmschoicelpu/{idrisk}/{idmedpartner}")
    Call<List<DmsChoiceClinic>> getDmsChoiceClinic(
            @Path("idrisk") long idrisk,
            @Path("idmedpartner") long idmedpartner);

    /**
     * Three long path ids fill the segments in the order idrisk, idmed_executor, idmedpartner.
     * Because all three are long, a reordered argument compiles without error, so the order shown
     * here must be kept.
     */
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("dmschoice/{idrisk}/{idmed_executor}/{idmedpartner}")
    Call<List<DmsChoiceClinicSubmitResult>> setDmsChoice(
            @Path("idrisk") long idrisk,
            @Path("idmed_executor") long idMed_executor,
            @Path("idmedpartner") long idmedpartner,
            @Body EmptyRequest body);

    @GET("dmschoiceinsured")
    Call<List<LpuInsured>> getDmsChoiceInsured();

    @GET("dmschoiceinsuredcallback")
    Call<List<CallbackInsured>> getCallbackTypesInsured();

    @GET("agent")
    Call<List<Agent>> getAgents();

    @GET("product")
    Call<List<ResoProduct>> getProductTypes();

    @GET("dmsfranchise/{id}")
    Call<List<Franchise>> getDmsFranchise(@Path("id") long idPolicyDms);

    @GET("dmsspecialist")
    Call<List<MedSpecialist>> getLpuSpecialists();

    @GET("dmsspecialistformp/{idmedpartner}")
    Call<List<MedSpecialist>> getLpuSpecialistsForMedPartner(@Path("idmedpartner") long idmedpartner);

    /**
     * Both this call and createDoctorAppointmentNew at 250 post the same DoctorAppointmentRequest
     * and expect the same result type, so only the path selects which server endpoint runs. The
     * gletter pair at 445 and 449 follows the same pattern.
     */
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("postdmssignup")
    Call<List<VisitAppointmentResult>> createDoctorAppointment(@Body DoctorAppointmentRequest body);

    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("postdmssignupnew")
    Call<List<VisitAppointmentResult>> createDoctorAppointmentNew(@Body DoctorAppointmentRequest body);

    @GET("msdocinsureds")
    Call<List<MedInsured>> getAnalyzesInsureds();

    /**
     * The list is fetched with a POST, so its selection criteria travel in the
     * MedSwissAnalizesRequest body rather than the URL. The files it lists are then downloaded
     * through getAnalyzesFile by link.
     */
    @POST("msdoclist")
    Call<List<MedEntry>> getAnalyzes(@Body MedSwissAnalizesRequest body);

    /**
     * link is percent-encoded as a single segment. The ResponseBody is raw and must be closed by
     * the caller.
     */
    @GET("msdoc/{link}")
    Call<ResponseBody> getAnalyzesFile(@Path("link") String link);

    @GET("dmsbonus")
    Call<List<MedEntry>> getBonusDMS();

    @GET("dmsvzrcondition/{idpolicydms}")
    Call<List<VzrCondition>> getVzrCondition(@Path("idpolicydms") long idPolicyDms);

    @GET("dmsvzrinsured")
    Call<List<LpuInsured>> getVzrChoiceInsured();

    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("dmsvzrpolicy")
    Call<List<VzrPolicySubmitResult>> sendVzrPolicy(@Body VzrPolicyRequest requestBody);

    @GET("dmssignuptime")
    Call<List<DmsSignUpTime>> getDmsSignUpTime();

    @GET("dmssignupdate")
    Call<List<MedVisitDate>> getDmsSignUpDate();

    /**
     * These calls mirror the ac/ group with a different request type, so the same caller flow
     * works for both groups: create by partner id, cancel by call id, then list from a date.
     */
    @POST("pnd/newcall/{idmedpartner}")
    Call<List<MedResult>> newCallHomeDoctor(@Path("idmedpartner") long partnerid, @Body HomeDoctorCallRequest requestBody);

    @POST("pnd/cancelcall/{idcall}")
    Call<List<MedResult>> cancelCallHomeDoctor(@Path("idcall") long callid, @Body EmptyRequest requestBody);

    @GET("pnd/calls/{idmedpartner}/{fromdate}")
    Call<List<MedEntry>> getHomeDoctorCalls(@Path("idmedpartner") long patnerid, @Path("fromdate") String fromdate);

    @GET("pnd/call/{id}")
    Call<List<MedEntry>> getHomeDoctorCall(@Path("id") long callId);

    @GET("pnd/policy")
    Call<List<MedInsured>> getHomeDoctorInsured();

    /**
     * This call fetches one station by its id, while getCarServiceStations at 301 lists the
     * stations offered for a claim id.
     */
    @GET("stoa/{id}")
    Call<List<CarServiceStation>> getCarServiceStation(@Path("id") long stoaId);


    @GET("stoaforclaim/{claim}")
    Call<List<CarServiceStation>> getCarServiceStations(@Path("claim") long claimId);

    @GET("pto/{id}")
    Call<List<CarCheckupStation>> getCarCheckupStation(@Path("id") long stoaId);


    @GET("ptos")
    Call<List<CarCheckupStation>> getCarCheckupStations();

    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("ptosave")
    Call<List<CheckupRegisterResult>> saveCarCheckup(@Body CheckupRequest requestBody);

    /**
     * This posts to the same stoaforclaim path that getCarServiceStations reads with GET, and only
     * the HTTP method separates reading the choices from saving an assignment.
     */
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("stoaforclaim")
    Call<List<EmptyResponse>> assignStoaForClaim(@Body StoaAssignRequest requestBody);




    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("damclaim")
    Call<List<NewDamageClaimInfo>> createDamageClaim(@Body DamageClaimRequest requestBody);

    /**
     * The application/binary header replaces whatever media type the RequestBody carries, and the
     * RequestBody is sent as is, without the converter. The value named deviceId is what fills the
     * {claim} segment.
     */
    @POST("saveimage/{claim}")
    @retrofit2.http.Headers("Content-Type: application/binary")
    Call<List<SaveImageResult>> saveClaimImage(@Path("claim") String deviceId, @Body RequestBody requestBody);






    /**
     * Both strings are percent-encoded into their own segments, and a null for either one throws
     * before any request is sent.
     */
    @GET("checkbso/{ser}/{num}")
    Call<List<BSO>> checkBSO(@Path("ser") String ser, @Path("num") String num);



    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("postdmsemail")
    Call<List<PostDmsEmailResult>> mailDmsPolicy(@Body MailDmsPolicyRequest requestBody);

    /**
     * The reply is returned unconverted, so the caller must parse and close the ResponseBody
     * itself.
     */
    @GET("medchat")
    Call<ResponseBody> getChat();

    @GET("notify")
    Call<List<ResoNotification>> getNotifications();

    /**
     * This call and deleteNotification at 357 share one shape: the notification id goes in the
     * path and an EmptyRequest goes in the body, with NotifyReadResult lists as replies.
     */
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("notifyread/{id}")
    Call<List<NotifyReadResult>> markNotificationAsRead(@Path("id") long id, @Body EmptyRequest requestBody);

    @POST("notifyreadall")
    Call<List<NotifyReadResult>> markAllNotificationsAsRead();

    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("notifydelete/{id}")
    Call<List<NotifyReadResult>> deleteNotification(@Path("id") long id, @Body EmptyRequest requestBody);

    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("postdmsevaluation")
    Call<List<LpuEvaluationSubmitResult>> sendLpuVisitEvaluation(@Body LpuVisitEvaluationRequest requestBody);

    @GET("dmsvisitcancel/{id}")
    Call<List<VisitCancellationResponse>> cancelScheduledLpuVisit(@Path("id") long visitId);

    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("europrotocol/logstep")
    Call<List<EmptyResponse>> sendEuroprotocolStepLog(@Body EuroprotocolStepLogRequest requestBody);

    @POST("evacuator")
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    Call<List<EvacuationResult>> evacSave(@Body EvacuationRequest requestBody);

    @GET("evaclist")
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    Call<List<EvacEntry>> getEvacList();

    @GET("evactype")
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    Call<List<EvacType>> getEvacType();

    /**
     * The Gson JsonObject tree is serialized as is, so whatever properties the caller adds are
     * sent unchanged. The raw ResponseBody reply is the caller's to read and close.
     */
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("savedevinfo")
    Call<ResponseBody> saveDevInfo(@Body JsonObject requestBody);

    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("findpolicy")
    Call<List<FindPolicyResult>> findMissedPolicies(@Body FindPolicyRequest requestBody);

    /**
     * This is one of the few replies that is a single object and not a List, so callers read
     * KBMResponse directly.
     */
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("calckbm")
    Call<KBMResponse> sendCalcKBM(@Body KBMRequest requestBody);

    /**
     * Three long ids fill the path in the order policy, product, accrual. The PaymentRequest body
     * goes with them, and the result is a List<PaymentInfo>.
     */
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("paysb/{idpolicy}/{idproduct}/{idaccrual}")
    Call<List<PaymentInfo>> getPaymentSbLink(
            @Path("idpolicy") long idPolicy,
            @Path("idproduct") long idProduct,
            @Path("idaccrual") long idAccrual,
            @Body PaymentRequest requestBody);

    /**
     * This call and setPaymentSbFail at 408 take the order as a String path segment and an
     * EmptyRequest body, and they differ only by path.
     */
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("paysbsuccess/{order}")
    Call<List<PaymentInfo>> setPaymentSbSuccess(@Path("order") String order, @Body EmptyRequest requestBody);

    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    @POST("paysbfail/{order}")
    Call<List<PaymentInfo>> setPaymentSbFail(@Path("order") String order, @Body EmptyRequest requestBody);

    @GET("msinsureds")
    Call<List<MedInsured>> getMedSwissInsured();

    @POST("msreceptiontype")
    Call<List<MedSwissReceptionType>> getMedSwissReceptionType(@Body MedSwissReceptionTypeRequest requestBody);

    /**
     * This is a POST with an EmptyRequest body although it takes no criteria, so a body instance
     * is still required.
     */
    @POST("mstimes")
    Call<List<MedSwissWorkTime>> getMedSwissWorkTimes(@Body EmptyRequest requestBody);

    @POST("msspecialists")
    Call<List<MedSpecialist>> getMedSwissSpecialists(@Body MedSwissSpecialistRequest requestBody);

      /**
       * Like the other ms calls, this one carries its query inside the typed request body, so
       * every filter is a field of MedSwissScheduleRequest and not part of the URL.
       */
      @POST("msschedule")
    Call<List<MedSwissSchedule>> getMedSwissSchedule(@Body MedSwissScheduleRequest requestBody);

    @POST("mslpus")
    Call<List<MedSwissLpu>> getMedSwissLpus(@Body MedSwissLpusRequest requestBody);

    @POST("mslpu")
    Call<List<MedSwissLpu>> getMedSwissLpu(@Body MedSwissLpuRequest requestBody);

    @POST("msappointments")
    Call<List<MedEntry>> getMedSwissAppointments(@Body MedSwissAppointmentsRequest requestBody);

    @POST("msdoctors")
    Call<List<MedSwissSpecialistName>> getMedSwissDoctors(@Body MedSwissDoctorsRequest requestBody);

    @POST("mssaveappointment")
    Call<List<MedResult>> saveMedSwissAppointment(@Body MedSwissAppointmentRequest requestBody);

    @POST("mscancelappointment")
    Call<List<MedResult>> cancelMedSwissAppointments(@Body MedSwissAppointmentCancelRequest requestBody);

    /**
     * The trailing Y is a constant path segment written into the annotation, not a parameter.
     * newGLetterServ at 449 posts the same body type to a different path.
     */
    @POST("gletter/newletter/Y")
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    Call<List<VisitAppointmentResult>> newGLetter(@Body DoctorAppointmentRequest requestBody);

    @POST("gletter/newletterserv/Y")
    @retrofit2.http.Headers("Content-Type: application/json; charset=UTF-8")
    Call<List<VisitAppointmentResult>> newGLetterServ(@Body DoctorAppointmentRequest requestBody);

    /**
     * This call and the lpusplan and lpusprescript calls at 456 and 459 take the same policy and
     * risk ids in the same order and return Lpu lists. Only the path segment chooses the list.
     */
    @GET("gletter/lpus/{idpolicy}/{idrisk}")
    Call<List<Lpu>> getGLetterLPUs(@Path("idpolicy") long policyId, @Path("idrisk") long riskId);

    @GET("gletter/lpusplan/{idpolicy}/{idrisk}")
    Call<List<Lpu>> getGLetterLPusPlan(@Path("idpolicy") long policyId, @Path("idrisk") long riskId);

    @GET("gletter/lpusprescript/{idpolicy}/{idrisk}")
    Call<List<Lpu>> getGLetterLPusPrescript(@Path("idpolicy") long policyId, @Path("idrisk") long riskId);

    /**
     * The date lists take no arguments, and the Y segment is fixed here as it is in the gletter
     * create calls.
     */
    @GET("gletter/date/Y")
    Call<List<MedVisitDate>> getGLetterDates();

    @GET("gletter/dateserv/Y")
    Call<List<MedVisitDate>> getGLetterDatesServ();

    @GET("gletter/specialists/{idmedpartner}/Y")
    Call<List<MedSpecialist>> getGLetterSpecialists(@Path("idmedpartner") long patnerid);

    @GET("gletter/specialistsserv/{idmedpartner}")
    Call<List<MedSpecialist>> getGLetterSpecialistsServ(@Path("idmedpartner") long patnerid);

    @GET("gletter/letters/{idmedpartner}/{dgletter}")
    Call<List<MedEntry>> getGLetters(@Path("idmedpartner") long patnerid, @Path("dgletter") String fromdate);

    @GET("gletter/insureds")
    Call<List<MedInsured>> getGLetterInsured();

    /**
     * The caller's Content-Disposition string is sent verbatim as a header next to the raw
     * RequestBody, which bypasses the converter. This call shares its URL with getFile at 487, so
     * only the HTTP method separates upload from download.
     */
    @POST("gletter/file/{id}/{idvisit}")
    Call<List<GetGLetterFileResult>> saveFile(
            @Header("Content-Disposition") String fileinfo,
            @Path("id") long patnerid,
            @Path("idvisit") long visitid,
            @Body RequestBody requestBody);
    
    @GET("gletter/file/{id}/{idvisit}")
    Call<ResponseBody> getFile(@Path("id") long patnerid, @Path("idvisit") long visitid);

    /**
     * The value named letterid fills {idvisit}, and an EmptyRequest body is still required for the
     * POST.
     */
    @POST("gletter/cancelletter/{idvisit}")
    Call<List<VisitCancellationResponse>> cancelGLetter(@Path("idvisit") long letterid , @Body EmptyRequest requestBody);

    /**
     * The value named visitid fills {id}. The reply lists the same GetGLetterFileResult type that
     * saveFile returns.
     */
    @GET("gletter/files/{id}")
    Call<List<GetGLetterFileResult>> getFiles(@Path("id") long visitid);

}
