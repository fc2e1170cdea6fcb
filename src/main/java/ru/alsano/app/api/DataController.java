/*
 * Adapts the app's HTTP API to screen-level callbacks. Each public method builds a request and
 * sends it through one of the Retrofit services exposed by the ResoClient field. The result
 * becomes a call on a typed callback: a successful body is passed on, a non-2xx reply becomes an
 * AppError from the client's parsed error body, and a transport failure becomes an AppError built
 * from the call and the throwable. Other methods hand the caller's raw Retrofit Callback straight
 * to a service. Shared state lives in App settings and the client's notification cache. Login and
 * the signup steps must run in order.
 */
package ru.alsano.app.api;

import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.commons.io.FilenameUtils;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.AgentsListCallback;
import ru.alsano.app.data.dao.BSOCallback;
import ru.alsano.app.data.dao.BinaryHelper;
import ru.alsano.app.data.dao.CallPhonesCallback;
import ru.alsano.app.data.dao.CallbackTypesCallback;
import ru.alsano.app.data.dao.CallbackTypesDmsCallback;
import ru.alsano.app.data.dao.CallbackTypesInsuredCallback;
import ru.alsano.app.data.dao.CarsListCallback;
import ru.alsano.app.data.dao.CheckupRegisterRequestCallback;
import ru.alsano.app.data.dao.CodeResendCallback;
import ru.alsano.app.data.dao.DeleteNotificationCallback;
import ru.alsano.app.data.dao.DmsChoiceCallback;
import ru.alsano.app.data.dao.DmsChoiceClinicListCallback;
import ru.alsano.app.data.dao.DmsChoiceRiskListCallback;
import ru.alsano.app.data.dao.EmailChangedCallback;
import ru.alsano.app.data.dao.EmailDmsPolicyCallback;
import ru.alsano.app.data.dao.EvacuationCallback;
import ru.alsano.app.data.dao.EvaluationSubmitCallback;
import ru.alsano.app.data.dao.FAQCallback;
import ru.alsano.app.data.dao.FilesHelper;
import ru.alsano.app.data.dao.FindPoliciesRequestCallback;
import ru.alsano.app.data.dao.GetAccrualsCallback;
import ru.alsano.app.data.dao.GetAdsCallback;
import ru.alsano.app.data.dao.GetAllClaimsCallback;
import ru.alsano.app.data.dao.GetAllVisitsCallback;
import ru.alsano.app.data.dao.GetCarBrandCallback;
import ru.alsano.app.data.dao.GetCarCategoryCallback;
import ru.alsano.app.data.dao.GetCarModelCallback;
import ru.alsano.app.data.dao.GetCheckupStationsCallback;
import ru.alsano.app.data.dao.GetClaimCallback;
import ru.alsano.app.data.dao.GetFranchiseCallback;
import ru.alsano.app.data.dao.GetIncidentRegionsCallback;
import ru.alsano.app.data.dao.GetLpusCallback;
import ru.alsano.app.data.dao.GetMetroStationsCallback;
import ru.alsano.app.data.dao.GetNotificationsCallback;
import ru.alsano.app.data.dao.GetPoliciesForNewCaseCallback;
import ru.alsano.app.data.dao.GetRegionsCallback;
import ru.alsano.app.data.dao.GetServiceStationsCallback;
import ru.alsano.app.data.dao.GetVisitCallback;
import ru.alsano.app.data.dao.InitiatePaymentCallback;
import ru.alsano.app.data.dao.KBMCallback;
import ru.alsano.app.data.dao.LoginCallback;
import ru.alsano.app.data.dao.LpuInsuredListCallback;
import ru.alsano.app.data.dao.LpuSpecialistsListCallback;
import ru.alsano.app.data.dao.LpuVisitCancellationCallback;
import ru.alsano.app.data.dao.LpuVisitEvaluationDataCallback;
import ru.alsano.app.data.dao.MarkNotificationReadCallback;
import ru.alsano.app.data.dao.NewCallbackRequestResult;
import ru.alsano.app.data.dao.NewDamageClaimCallback;
import ru.alsano.app.data.dao.OfficesCallback;
import ru.alsano.app.data.dao.PasswordChangeCallback;
import ru.alsano.app.data.dao.PasswordRecoveryCallback;
import ru.alsano.app.data.dao.PhoneChangeBeginCallback;
import ru.alsano.app.data.dao.PhoneChangeEndCallback;
import ru.alsano.app.data.dao.PoliciesListCallback;
import ru.alsano.app.data.dao.PolicyDetailsCallback;
import ru.alsano.app.data.dao.SendSbolBankInvoiceIdCallback;
import ru.alsano.app.data.dao.SignupCompletedCallback;
import ru.alsano.app.data.dao.SignupStartCallback;
import ru.alsano.app.data.dao.TodoArticlesCallback;
import ru.alsano.app.data.dao.UserProfileCallback;
import ru.alsano.app.data.dao.VzrConditionCallback;
import ru.alsano.app.data.dao.VzrPolicyCallback;
import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.data.dto.ActivationCodeCheckRequest;
import ru.alsano.app.data.dto.Agent;
import ru.alsano.app.data.dto.AnswerRequest;
import ru.alsano.app.data.dto.AuthorizeResponse;
import ru.alsano.app.data.dto.BSO;
import ru.alsano.app.data.dto.Banner;
import ru.alsano.app.data.dto.BasicResponse;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.CallbackInsured;
import ru.alsano.app.data.dto.CallbackType;
import ru.alsano.app.data.dto.CallbackTypesDms;
import ru.alsano.app.data.dto.Car;
import ru.alsano.app.data.dto.CarBrand;
import ru.alsano.app.data.dto.CarCategory;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.dto.CarModel;
import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.data.dto.ChangeEmailRequest;
import ru.alsano.app.data.dto.ChangePasswordRequest;
import ru.alsano.app.data.dto.ChangePhoneRequest;
import ru.alsano.app.data.dto.CheckupRegisterResult;
import ru.alsano.app.data.dto.CheckupRequest;
import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.data.dto.ClaimDetails;
import ru.alsano.app.data.dto.ClaimRegion;
import ru.alsano.app.data.dto.CreateCallbackResponse;
import ru.alsano.app.data.dto.CreateNewCallbackRequest;
import ru.alsano.app.data.dto.DamageClaimRequest;
import ru.alsano.app.data.dto.DmsChoiceClinic;
import ru.alsano.app.data.dto.DmsChoiceClinicSubmitResult;
import ru.alsano.app.data.dto.DmsChoiceRisk;
import ru.alsano.app.data.dto.DoctorAppointmentRequest;
import ru.alsano.app.data.dto.EmptyRequest;
import ru.alsano.app.data.dto.EmptyResponse;
import ru.alsano.app.data.dto.EuroprotocolStepLogRequest;
import ru.alsano.app.data.dto.EvaluationQuestion;
import ru.alsano.app.data.dto.FAQ;
import ru.alsano.app.data.dto.FindPolicyRequest;
import ru.alsano.app.data.dto.FindPolicyResult;
import ru.alsano.app.data.dto.FinishPasswordRestoreRequest;
import ru.alsano.app.data.dto.FinishRegistrationRequest;
import ru.alsano.app.data.dto.Franchise;
import ru.alsano.app.data.dto.GcmTokenRequest;
import ru.alsano.app.data.dto.GeoFilter;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.dto.LpuEvaluationSubmitResult;
import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.data.dto.LpuVisitEvaluationRequest;
import ru.alsano.app.data.dto.LpuVisitEvaluatipnData;
import ru.alsano.app.data.dto.MailDmsPolicyRequest;
import ru.alsano.app.data.dto.MetroStation;
import ru.alsano.app.data.dto.NewDamageClaimInfo;
import ru.alsano.app.data.dto.NewUserSignupRequest;
import ru.alsano.app.data.dto.NotifyReadResult;
import ru.alsano.app.data.dto.PasswordRestoreRequest;
import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.dto.PaymentRequest;
import ru.alsano.app.data.dto.PostDmsEmailResult;
import ru.alsano.app.data.dto.RFSubject;
import ru.alsano.app.data.dto.RegCountry;
import ru.alsano.app.data.dto.RegDocType;
import ru.alsano.app.data.dto.ResoAgency;
import ru.alsano.app.data.dto.ResoNotification;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.dto.TaldaVelInfo;
import ru.alsano.app.data.dto.TodoItem;
import ru.alsano.app.data.dto.TokenRequest;
import ru.alsano.app.data.dto.TokenResponse;
import ru.alsano.app.data.dto.TourCancelSum;
import ru.alsano.app.data.dto.TourCountry;
import ru.alsano.app.data.dto.TourCurrency;
import ru.alsano.app.data.dto.TourPolicyIssueSubmitResult;
import ru.alsano.app.data.dto.TourPolicySaveRequest;
import ru.alsano.app.data.dto.TourPolicySaveSubmitResult;
import ru.alsano.app.data.dto.TourTariffRequest;
import ru.alsano.app.data.dto.TourYearDayCount;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.dto.VisitAppointmentResult;
import ru.alsano.app.data.dto.VisitCancellationResponse;
import ru.alsano.app.data.dto.VzrCondition;
import ru.alsano.app.data.dto.VzrPolicyRequest;
import ru.alsano.app.data.dto.VzrPolicySubmitResult;
import ru.alsano.app.data.dto.audiocontrol.AudioControlRequest;
import ru.alsano.app.data.dto.europrotocol.EsiaLoginUrl;
import ru.alsano.app.data.dto.europrotocol.SecurityGUID;
import ru.alsano.app.data.dto.europrotocol.SecurityGUIDRequest;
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
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.data.model.LoginError;
import ru.alsano.app.data.model.chat.ChatInfo;
import ru.alsano.app.data.model.chat.MessageOut;
import ru.alsano.app.event.user.LoginEvent;
import ru.alsano.app.fragment.products.ICallbackLoadTypesPay;
import ru.alsano.app.presentation.presenter.travel.TravelInsuranceData;
import ru.alsano.app.util.MimeUtils;
import ru.alsano.app.util.ResoDateUtil;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.google_pay.Constants;
import ru.alsano.app.util.robotools.RTLocation;

public class DataController {
    /**
     * The only network entry point of this class: every method reaches the server through one of
     * this client's service getters, and getClient hands the same instance to outside code.
     */
    ResoClient server;

    /**
     * Builds a fresh ResoClient, so the services and any cache used by all methods of this
     * controller belong to this instance.
     */
    public DataController() {
        server = new ResoClient();
    }

    /**
     * Delegates parsing of a non-2xx reply to the client. The binary download methods below call
     * it to build the AppError they pass to BinaryHelper callbacks, and callers of the raw
     * pass-through methods can use it the same way.
     */
    public BasicResponse getError(Response<?> response){
        return server.getError(response);
    }

    /**
     * Loads contact phones and picks the endpoint from the stored geo filter. If a region with a
     * non-empty code is set, the region-specific list is requested; otherwise the full list is
     * requested. Both branches use the same handling, so a change to one should be mirrored in the
     * other.
     */
    public void getCallPhones(final CallPhonesCallback callback) {
        GeoFilter geoFilter = App.getSettings().getGeoFilter();
        // All three checks are needed because the filter, its region and the region code can each
        // be absent. A blank code also falls through to the unfiltered request.
        if (geoFilter != null && geoFilter.getRegion() != null && !TextUtils.isEmpty(geoFilter.getRegion().getCode())) {
            server.getPublicService().getCallPhonesForRegion(geoFilter.getRegion().getCode()).enqueue(new Callback<List<CallPhone>>() {
                @Override
                public void onResponse(Call<List<CallPhone>> call, Response<List<CallPhone>> response) {
                    // The raw list goes through CallPhonesCallback.postProcess before delivery, so
                    // the callback never receives the server's list directly. A non-2xx reply goes
                    // to onError with the client's parsed error.
                    if (response.isSuccessful())
                        callback.onPhonesReceived(CallPhonesCallback.postProcess(response.body()));
                    else
                        callback.onError(new AppError(server.getError(response)));
                }

                @Override
                public void onFailure(Call<List<CallPhone>> call, Throwable t) {
                    // Reached on transport or conversion failure, where there is no HTTP reply to
                    // parse. AppError keeps the call so the failed request can be identified.
                    callback.onError(new AppError(call, t));
                }
            });
        } else {
            // Unfiltered request, used when no usable region code is stored. Its result handling
            // matches the regional branch above.
            server.getPublicService().getCallPhones().enqueue(new Callback<List<CallPhone>>() {
                @Override
                public void onResponse(Call<List<CallPhone>> call, Response<List<CallPhone>> response) {
                    if (response.isSuccessful())
                        callback.onPhonesReceived(CallPhonesCallback.postProcess(response.body()));
                    else
                        callback.onError(new AppError(server.getError(response)));
                }

                @Override
                public void onFailure(Call<List<CallPhone>> call, Throwable t) {
                    callback.onError(new AppError(call, t));
                }
            });
        }
    }

    /**
     * Fetches the FAQ list from the public service and passes the body unchanged to onFAQLoaded.
     * An HTTP error is parsed by the client into the AppError.
     */
    public void getFAQ(final FAQCallback callback) {
        server.getPublicService().getFAQ().enqueue(new Callback<List<FAQ>>() {
            @Override
            public void onResponse(Call<List<FAQ>> call, Response<List<FAQ>> response) {
                if (response.isSuccessful())
                    callback.onFAQLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<FAQ>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Loads the list of callback-request types from the public service and passes it on as
     * received, with the usual split between onCallbackTypes and onError.
     */
    public void getCallbackTypes(final CallbackTypesCallback callback) {
        server.getPublicService().getCallbackTypes().enqueue(new Callback<List<CallbackType>>() {
            @Override
            public void onResponse(Call<List<CallbackType>> call, Response<List<CallbackType>> response) {
                if (response.isSuccessful())
                    callback.onCallbackTypes(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<CallbackType>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Same shape as getCallbackTypes, but for the DMS type list, which is delivered to
     * onCallbackTypesDms.
     */
    public void getCallbackTypeDms(final CallbackTypesDmsCallback callback) {
        server.getPublicService().getCallbackTypeDms().enqueue(new Callback<List<CallbackTypesDms>>() {
            @Override
            public void onResponse(Call<List<CallbackTypesDms>> call, Response<List<CallbackTypesDms>> response) {
                if (response.isSuccessful())
                    callback.onCallbackTypesDms(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<CallbackTypesDms>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Unlike the two type lists above, this one is fetched through the main service rather than
     * the public one, and is delivered to onCallbackTypesInsured.
     */
    public void getCallbackTypesInsured(final CallbackTypesInsuredCallback callback) {
        server.getMainService().getCallbackTypesInsured().enqueue(new Callback<List<CallbackInsured>>() {
            @Override
            public void onResponse(Call<List<CallbackInsured>> call, Response<List<CallbackInsured>> response) {
                if (response.isSuccessful())
                    callback.onCallbackTypesInsured(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<CallbackInsured>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Submits a callback request tagged with a one-line device description. For example, brand B,
     * release 13, SDK 33 and version name 2.0 give "ANDROID B  13 sdk(33) ResoMobile 2.0", with
     * two spaces after the brand. The date range, priority and needsDms values are passed into
     * CreateNewCallbackRequest as given.
     */
    public void  sendCallbackRequest(String contactName, String phone, String email, int callbackId, String comment, long dateFrom, long dateTo, int priority, String needsDms, final NewCallbackRequestResult callback){
        // Fallback tag in case the package lookup below throws: the prefix alone, with its
        // trailing space, so the description still ends in a known form.
        String version = "ResoMobile ";
        try {
            // Reads the app's own versionName from the package manager. Flag 0 asks for no extra
            // package data; only the version string is used.
            version = "ResoMobile "+App.getContext().getPackageManager().getPackageInfo(App.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        server.getPublicService().createCallback(new CreateNewCallbackRequest(callbackId, contactName, email, comment, phone, ("ANDROID " + Build.BRAND + "  "+ Build.VERSION.RELEASE+ " sdk("+Build.VERSION.SDK_INT+") " + version), dateFrom, dateTo, priority, needsDms )).enqueue(new Callback<List<CreateCallbackResponse>>() {
            @Override
            public void onResponse(Call<List<CreateCallbackResponse>> call, Response<List<CreateCallbackResponse>> response) {
                // Only element 0 of the returned list is delivered to onRequestSent; any further
                // elements are ignored.
                if (response.isSuccessful())
                    callback.onRequestSent(response.body().get(0));
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<CreateCallbackResponse>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
     }

    /**
     * Overload without a location. Offices keep the server's order and get no distance values
     * before filtering.
     */
    public void getOffices(final OfficesCallback callback) {
        getOffices(null, callback);
    }

    /**
     * Loads sales offices, filtered by region when the geo filter holds a region code. If a
     * location is given, each office is first given its distance from that point and the list is
     * sorted nearest first. Only then is the result passed through OfficesCallback.filter to
     * onOfficesList.
     */
    public void getOffices(final Location location, final OfficesCallback callback) {
        GeoFilter geoFilter = App.getSettings().getGeoFilter();
        if (geoFilter != null && geoFilter.getRegion() != null && !TextUtils.isEmpty(geoFilter.getRegion().getCode())) {
            // The region code is parsed as an int for the request. A code that is not numeric
            // makes Integer.parseInt throw NumberFormatException here, before any request is
            // enqueued.
            server.getPublicService().getSalesOffices(!TextUtils.isEmpty(geoFilter.getRegion().getCode())
                    ? Integer.parseInt(geoFilter.getRegion().getCode()) : 0).enqueue(new Callback<List<ResoAgency>>() {
                @Override
                public void onResponse(Call<List<ResoAgency>> call, Response<List<ResoAgency>> response) {
                    if (response.isSuccessful()) {
                        List<ResoAgency> agencies = response.body();
                        // Distances are computed only when both a location and a response body
                        // exist. Without a location, the server's order is kept.
                        if (location != null && agencies != null) {
                            for (ResoAgency r : agencies) {
                                // Each office's distance is stored on the office object, so the
                                // comparator below and any later reader of the list see the same
                                // value.
                                r.setDistance(RTLocation.findDistance(location.getLatitude(), location.getLongitude(), r.getLat(), r.getLon()));
                            }
                            // Sorts in place by ascending distance: offices at 2.5 and 0.8 end up
                            // ordered 0.8 then 2.5. Sorting happens before filtering, so the
                            // filter sees the sorted order.
                            Collections.sort(agencies, new Comparator<ResoAgency>() {
                                @Override
                                public int compare(ResoAgency o1, ResoAgency o2) {
                                    return Double.compare(o1.getDistance(), o2.getDistance());
                                }
                            });
                        }
                        // The filter runs on every successful reply, whether or not a location was
                        // given, so both sorted and unsorted lists pass through it.
                        callback.onOfficesList(OfficesCallback.filter(agencies));
                    } else
                        callback.onError(new AppError(server.getError(response)));
                }

                @Override
                public void onFailure(Call<List<ResoAgency>> call, Throwable t) {
                    callback.onError(new AppError(call, t));
                }
            });
        } else {
            // Unfiltered office list for users without a region code. Distance handling and
            // sorting mirror the regional branch exactly.
            server.getPublicService().getSalesOffices().enqueue(new Callback<List<ResoAgency>>() {
                @Override
                public void onResponse(Call<List<ResoAgency>> call, Response<List<ResoAgency>> response) {
                    if (response.isSuccessful()) {
                        List<ResoAgency> agencies = response.body();
                        if (location != null && agencies != null) {
                            for (ResoAgency r : agencies) {
                                r.setDistance(RTLocation.findDistance(location.getLatitude(), location.getLongitude(), r.getLat(), r.getLon()));
                            }
                            Collections.sort(agencies, new Comparator<ResoAgency>() {
                                @Override
                                public int compare(ResoAgency o1, ResoAgency o2) {
                                    return Double.compare(o1.getDistance(), o2.getDistance());
                                }
                            });
                        }
                        callback.onOfficesList(OfficesCallback.filter(agencies));
                    } else
                        callback.onError(new AppError(server.getError(response)));
                }

                @Override
                public void onFailure(Call<List<ResoAgency>> call, Throwable t) {
                    callback.onError(new AppError(call, t));
                    // Only this branch also writes the failed request and the throwable to the
                    // error log, after the callback has been told.
                    Log.e("NET Error", call.request().toString(), t);
                }
            });
        }
    }

    /**
     * Signs in with the given login. On success, the auth reply and autologon flag are stored, the
     * phone is kept as the last used login, and the profile preload finishes the flow. A 401 is
     * reported as a request for further login input rather than as an ordinary error.
     */
    public void login(final String login, final String phone, final boolean enableAutologon, final LoginCallback callback) {
        server.getAuthService().login(login).enqueue(new Callback<AuthorizeResponse>() {
            @Override
            public void onResponse(Call<AuthorizeResponse> call, Response<AuthorizeResponse> response) {
                if (response.isSuccessful()) {
                    AuthorizeResponse authResp = response.body();
                    // Stores the session before the profile preload starts, so the session is
                    // already in settings when that request is made.
                    App.getSettings().getSystemSettings().login(authResp, enableAutologon);
                    // The phone, not the login argument, is remembered as the last used login;
                    // saveDevInfo later reports this stored value.
                    App.getSettings().getSystemSettings().setLastUsedLogin(phone);
                    preloadUserProfileAndFinishLogin(callback);
                } else if (response.code() == 401) {
                    try {
                        JSONObject object = new JSONObject(response.errorBody().string());
                        callback.onLoginRequested(new LoginError(response.code(), object));
                    } catch (Exception e) {
                        // If the error body cannot be read or is not valid JSON, the exception
                        // goes through this callback's own onFailure, so the caller still gets
                        // exactly one onError.
                        onFailure(call, e);
                    }
                } else {
                    callback.onError(new AppError(server.getError(response)));
                }
            }

            @Override
            public void onFailure(Call<AuthorizeResponse> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }

        });
    }

    /**
     * Second half of login. It fetches the profile, stores the first entry, posts LoginEvent, and
     * only then reports completion. Any HTTP error or transport failure logs the session out
     * again, so a half-finished login is not left stored.
     */
    private void preloadUserProfileAndFinishLogin(final LoginCallback callback) {
        TravelInsuranceData.newInstance();
        server.getMainService().getProfile().enqueue(new Callback<List<UserProfile>>() {
            @Override
            public void onResponse(Call<List<UserProfile>> call, Response<List<UserProfile>> response) {
                if (response.isSuccessful()) {
                    List<UserProfile> userProfiles = response.body();
                    // A null or empty profile list still completes the login; only the stored
                    // profile stays as it was.
                    if (userProfiles != null && userProfiles.size() > 0)
                        App.getSettings().getSystemSettings().setProfile(userProfiles.get(0));
                    // The event is posted before onLoginCompleted, so event subscribers are
                    // notified before the login caller continues.
                    App.postEvent(new LoginEvent());
                    callback.onLoginCompleted();
                } else {
                    // An HTTP error on the profile call undoes the session stored by login before
                    // the error is reported.
                    App.getSettings().getSystemSettings().logout();
                    callback.onError(new AppError(server.getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<UserProfile>> call, Throwable t) {
                App.getSettings().getSystemSettings().logout();
                callback.onError(new AppError(call, t));
            }

        });
    }

    /**
     * Refreshes the stored profile and reports its first entry. If the list is null or empty,
     * neither callback method is called. An HTTP error logs the user out, while a transport
     * failure only reports the error and keeps the session.
     */
    public void getUserProfile(final UserProfileCallback callback) {
        server.getMainService().getProfile().enqueue(new Callback<List<UserProfile>>() {
            @Override
            public void onResponse(Call<List<UserProfile>> call, Response<List<UserProfile>> response) {
                if (response.isSuccessful()) {
                    List<UserProfile> userProfiles = response.body();
                    if (userProfiles != null && userProfiles.size() > 0) {
                        App.getSettings().getSystemSettings().setProfile(userProfiles.get(0));
                        callback.onUserProfileLoaded(userProfiles.get(0));
                    }
                } else {
                    App.getSettings().getSystemSettings().logout();
                    callback.onError(new AppError(server.getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<UserProfile>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }

        });
    }

    /**
     * Loads the user's agents through the main service and forwards the list unchanged to
     * onAgentsLoaded.
     */
    public void getAgents(final AgentsListCallback callback) {
        server.getMainService().getAgents().enqueue(new Callback<List<Agent>>() {
            @Override
            public void onResponse(Call<List<Agent>> call, Response<List<Agent>> response) {
                if (response.isSuccessful())
                    callback.onAgentsLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<Agent>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Raw pass-through: the caller's Retrofit callback receives the Response directly, so checking
     * success and parsing errors (for example with getError) is the caller's job. The same holds
     * for every method here that takes a Callback<...> parameter.
     */
    public void getRegDocTypes(Callback<List<RegDocType>> callback) {
        server.getPublicService().getRegDocTypes().enqueue(callback);
    }

    /**
     * Registration country list, passed through in the same raw way as the document types above.
     */
    public void getRegCountries(Callback<List<RegCountry>> callback) {
        server.getPublicService().getRegCountries().enqueue(callback);
    }

    /**
     * Tour country list from the public service, raw pass-through.
     */
    public void getTourCountries(Callback<List<TourCountry>> callback) {
        server.getPublicService().getTourCountries().enqueue(callback);
    }

    public void getTourCurrencies(Callback<List<TourCurrency>> callback) {
        server.getPublicService().getTourCurrenciesWithRuble().enqueue(callback);
    }

    /**
     * packageId is passed to the service unchanged; the returned cancellation sums go straight to
     * the caller's callback.
     */
    public void getTourCancelSum(long packageId, Callback<List<TourCancelSum>> callback) {
        server.getPublicService().getTourCancelSum(packageId).enqueue(callback);
    }

    /**
     * Year day-count options for tours, raw pass-through with no arguments.
     */
    public void getTourYearDayCounts(Callback<List<TourYearDayCount>> callback) {
        server.getPublicService().getTourYearDayCounts().enqueue(callback);
    }

    /**
     * Tariffs come back as untyped JsonObject elements, so the caller reads their fields itself.
     */
    public void getTourTariffs(TourTariffRequest request, Callback<List<JsonObject>> callback) {
        server.getPublicService().getTourTariff(request).enqueue(callback);
    }

    /**
     * Saves a tour policy built by the caller. The list of save results goes to the raw callback,
     * whose ids can then be passed to issueTourPolicy.
     */
    public void saveTourPolicy(TourPolicySaveRequest request, Callback<List<TourPolicySaveSubmitResult>> callback) {
        server.getPublicService().saveTourPolicy(request).enqueue(callback);
    }

    /**
     * Issuing sends an EmptyRequest body, so the only data the server gets from this method is the
     * policy id.
     */
    public void issueTourPolicy(long policyId, Callback<TourPolicyIssueSubmitResult> callback) {
        server.getPublicService().issueTourPolicy(policyId, new EmptyRequest()).enqueue(callback);
    }

    /**
     * Loads the user's policies through the main service. getPolicy below takes one of these
     * objects to load its details.
     */
    public void getPolicies(final PoliciesListCallback callback) {
        server.getMainService().getPolicies().enqueue(new Callback<List<ResoPolicy>>() {

            @Override
            public void onResponse(Call<List<ResoPolicy>> call, Response<List<ResoPolicy>> response) {
                if (response.isSuccessful())
                    callback.onPoliciesLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<ResoPolicy>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Loads the user's cars through the main service and passes them unchanged to onCarsLoaded.
     */
    public void getCars(final CarsListCallback callback) {
        server.getMainService().getCars().enqueue(new Callback<List<Car>>() {

            @Override
            public void onResponse(Call<List<Car>> call, Response<List<Car>> response) {
                if (response.isSuccessful())
                    callback.onCarsLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<Car>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Specialists for one medical partner id. Success and error handling is the same as in the
     * other list loaders.
     */
    public void getLpuSpecialistsForMedPartner(long medPartnerId, final LpuSpecialistsListCallback callback) {
        server.getMainService().getLpuSpecialistsForMedPartner(medPartnerId).enqueue(new Callback<List<MedSpecialist>>() {
            @Override
            public void onResponse(Call<List<MedSpecialist>> call, Response<List<MedSpecialist>> response) {
                if (response.isSuccessful()) {
                    callback.onLpuSpecialistLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<MedSpecialist>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });

    }

    /**
     * Takes both an insured id and a policy id. The submit method below takes the same pair plus a
     * clinic id.
     */
    public void getDmsChoiceClinic(long insuredId, long polId, final DmsChoiceClinicListCallback callback) {
        server.getMainService().getDmsChoiceClinic(insuredId, polId).enqueue(new Callback<List<DmsChoiceClinic>>() {
            @Override
            public void onResponse(Call<List<DmsChoiceClinic>> call, Response<List<DmsChoiceClinic>> response) {
                if (response.isSuccessful())
                    callback.onDmsChoiceClinicLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<DmsChoiceClinic>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }


    /**
     * Submits with an empty body: all inputs are sent as ids. The full result list goes to
     * onDmsChoiceClinicSubmit.
     */
    public void dmsChoiceClinic(long insuredId, long polId, long clinicId, final DmsChoiceCallback callback) {
        server.getMainService().setDmsChoice(insuredId, polId, clinicId, new EmptyRequest()).enqueue(new Callback<List<DmsChoiceClinicSubmitResult>>() {
            @Override
            public void onResponse(Call<List<DmsChoiceClinicSubmitResult>> call, Response<List<DmsChoiceClinicSubmitResult>> response) {
                if (response.isSuccessful())
                    callback.onDmsChoiceClinicSubmit(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<DmsChoiceClinicSubmitResult>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Risk list for one insured id, delivered unchanged to onDmsChoiceRiskLoaded.
     */
    public void getDmsChoiceRisk(long insuredId, final DmsChoiceRiskListCallback callback) {
        server.getMainService().getDmsChoiceRisk(insuredId).enqueue(new Callback<List<DmsChoiceRisk>>() {
            @Override
            public void onResponse(Call<List<DmsChoiceRisk>> call, Response<List<DmsChoiceRisk>> response) {
                if (response.isSuccessful())
                    callback.onDmsChoiceRiskLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<DmsChoiceRisk>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * This loader and the two below share LpuInsuredListCallback and its onLpuInsuredLoaded, so
     * one handler can serve all three; they differ only in the service endpoint called.
     */
    public void getLpuInsuredNew(final LpuInsuredListCallback callback) {
        server.getMainService().getLpuInsured().enqueue(new Callback<List<LpuInsured>>() {
            @Override
            public void onResponse(Call<List<LpuInsured>> call, Response<List<LpuInsured>> response) {
                if (response.isSuccessful())
                    callback.onLpuInsuredLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<LpuInsured>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Same callback as getLpuInsuredNew, but through getDmsChoiceInsured.
     */
    public void getDmsChoiceInsured(final LpuInsuredListCallback callback) {
        server.getMainService().getDmsChoiceInsured().enqueue(new Callback<List<LpuInsured>>() {
            @Override
            public void onResponse(Call<List<LpuInsured>> call, Response<List<LpuInsured>> response) {
                if (response.isSuccessful())
                    callback.onLpuInsuredLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<LpuInsured>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });

    }

    /**
     * Same callback again, through getVzrChoiceInsured.
     */
    public void getVzrChoiceInsured(final LpuInsuredListCallback callback) {
        server.getMainService().getVzrChoiceInsured().enqueue(new Callback<List<LpuInsured>>() {
            @Override
            public void onResponse(Call<List<LpuInsured>> call, Response<List<LpuInsured>> response) {
                if (response.isSuccessful())
                    callback.onLpuInsuredLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<LpuInsured>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Condition list for one insured id, delivered unchanged to onVzrConditionLoaded.
     */
    public void getVzrCondition(long insuredId, final VzrConditionCallback callback) {
        server.getMainService().getVzrCondition(insuredId).enqueue(new Callback<List<VzrCondition>>() {
            @Override
            public void onResponse(Call<List<VzrCondition>> call, Response<List<VzrCondition>> response) {
                if (response.isSuccessful())
                    callback.onVzrConditionLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<VzrCondition>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Packs the person's details into a VzrPolicyRequest. Birthday and passport data are sent
     * exactly as the caller formatted them, with no checks in this method.
     */
    public void  sendVzrPolicy(String surname, String name, String middName, String birthday, String passportData, String phone, final VzrPolicyCallback callback){
        server.getMainService().sendVzrPolicy(new VzrPolicyRequest(surname, name, middName, birthday, passportData, phone)).enqueue(new Callback<List<VzrPolicySubmitResult>>() {
            @Override
            public void onResponse(Call<List<VzrPolicySubmitResult>> call, Response<List<VzrPolicySubmitResult>> response) {
                if (response.isSuccessful()) { callback.onVzrPolicyLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<VzrPolicySubmitResult>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Sends a caller-built KBMRequest. A single KBMResponse object, not a list, is delivered to
     * onKBMCalcLoaded.
     */
    public void calcKBM(KBMRequest request, final KBMCallback callback) {
        server.getMainService().sendCalcKBM(request).enqueue(new Callback<KBMResponse>() {
            @Override
            public void onResponse(Call<KBMResponse> call, Response<KBMResponse> response) {
                if (response.isSuccessful()) {
                    callback.onKBMCalcLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<KBMResponse> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Checks a form by series and number. The full list of matches, possibly empty, goes to
     * onBSOLoaded.
     */
    public void checkBSO(String serie, String number, final BSOCallback callback) {
        server.getMainService().checkBSO(serie, number).enqueue(new Callback<List<BSO>>() {
            @Override
            public void onResponse(Call<List<BSO>> call, Response<List<BSO>> response) {
                if (response.isSuccessful()) {
                    callback.onBSOLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<BSO>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Needs both the id and the product id of the given policy. A null or empty detail list is
     * delivered as null to onPolicyDetailsLoaded, not as an error, so the callback must accept
     * null.
     */
    public void getPolicy(ResoPolicy policy, final PolicyDetailsCallback callback) {
        server.getMainService().getPolicy(policy.getId(), policy.getProductId()).enqueue(new Callback<List<ResoPolicyDetails>>() {
            @Override
            public void onResponse(Call<List<ResoPolicyDetails>> call, Response<List<ResoPolicyDetails>> response) {
                if (response.isSuccessful()) {
                    List<ResoPolicyDetails> details = response.body();
                    callback.onPolicyDetailsLoaded(details != null && details.size() > 0 ? details.get(0) : null);
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<ResoPolicyDetails>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Loads the articles tree from the public service and passes the top-level list to
     * onArticlesTreeLoaded.
     */
    public void getTodoArticles(final TodoArticlesCallback callback) {
        server.getPublicService().getTodoArticlesTree().enqueue(new Callback<List<TodoItem>>() {
            @Override
            public void onResponse(Call<List<TodoItem>> call, Response<List<TodoItem>> response) {
                if (response.isSuccessful()) {
                    callback.onArticlesTreeLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<TodoItem>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Reports device and app details once per distinct content. The JSON string's hash is compared
     * with the hash saved after the last successful upload, and the request is sent only when they
     * differ. The new hash is saved only on success, so a failed upload is tried again on the next
     * call. Nothing is sent while logged out.
     */
    public void saveDevInfo(){
        if (!App.getSettings().getSystemSettings().isLoggedIn())
            return;
        Log.e("saveDevInfo", "saveDevInfo !!!!!!!!");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("SDEVID", App.getSettings().getSystemSettings().getDevGUID());
        jsonObject.addProperty("SAPP", "ru.alsano.app");
        // The reported app version is a literal. Changing this literal also changes the hash,
        // which triggers a fresh upload on the next call.
        jsonObject.addProperty("SVERAPP", "1.7.176");
        jsonObject.addProperty("SOS", "ANDROID");
        jsonObject.addProperty("SVEROS", Build.VERSION.RELEASE);
        jsonObject.addProperty("SBRAND", Build.BRAND + " " + Build.MODEL);
        // The last used login stored during login. Signing in with a different phone changes the
        // hash and forces a new upload.
        jsonObject.addProperty("SLOGIN", App.getSettings().getSystemSettings().getLastUsedLogin());
        // Hash of the serialized JSON, so changing any field normally gives a new value; for
        // example, an OS update changes SVEROS.
        final int hash = jsonObject.toString().hashCode();
        if (App.getSettings().getSystemSettings().getDevInfo() != hash)
            server.getMainService().saveDevInfo(jsonObject).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        App.getSettings().getSystemSettings().setDevInfo(hash);
                    }
                }

                // Failure is ignored here. Because the hash was not saved, the next call sends the
                // data again.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
    }

    /**
     * Registers the push token only while logged in. The reply and any failure are both ignored,
     * and no callback exists to report them.
     */
    public void sendGcmToken(String gcmToken) {
        if (App.getSettings().getSystemSettings().isLoggedIn())
            server.getMainService().sendGcmToken(new GcmTokenRequest(gcmToken)).enqueue(new Callback<List<EmptyResponse>>() {
                @Override
                public void onResponse(Call<List<EmptyResponse>> call, Response<List<EmptyResponse>> response) {
                }

                @Override
                public void onFailure(Call<List<EmptyResponse>> call, Throwable t) {
                }
            });
    }

    /**
     * Blocking call: execute() runs on the calling thread and throws IOException on transport
     * failure, so it must not run on Android's main thread. The bearer header is built from the
     * access token passed in, not from stored settings.
     */
    public void removeGcmToken(String accessToken, String gcmToken) throws IOException {
        server.getMainService().removeGcmToken("Bearer " + accessToken, new GcmTokenRequest(gcmToken)).execute();
    }

    /**
     * Loads all claims through the main service and forwards them unchanged to onClaimsLoaded.
     */
    public void getAllClaims(final GetAllClaimsCallback callback) {
        server.getMainService().getClaims().enqueue(new Callback<List<Claim>>() {
            @Override
            public void onResponse(Call<List<Claim>> call, Response<List<Claim>> response) {
                if (response.isSuccessful()) {
                    callback.onClaimsLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<Claim>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Visits for one policy id. The list goes to onVisitsLoaded; getVisit below loads a single one
     * by its own id.
     */
    public void getAllVisits(long policyId, final GetAllVisitsCallback callback) {
        server.getMainService().getLpuVisits(policyId).enqueue(new Callback<List<LpuVisit>>() {
            @Override
            public void onResponse(Call<List<LpuVisit>> call, Response<List<LpuVisit>> response) {
                if (response.isSuccessful()) {
                    callback.onVisitsLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<LpuVisit>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Loads one visit. A null or empty list becomes an AppError with a fixed not-found message and
     * returns early; otherwise the first element goes to onVisitLoaded.
     */
    public void getVisit(long visitId, final GetVisitCallback callback) {
        server.getMainService().getLpuVisit(visitId).enqueue(new Callback<List<LpuVisit>>() {
            @Override
            public void onResponse(Call<List<LpuVisit>> call, Response<List<LpuVisit>> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null || response.body().size() == 0) {
                        callback.onError(new AppError("Данные не найдены!"));
                        return;
                    }
                    callback.onVisitLoaded(response.body().get(0));
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<LpuVisit>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * The server returns every metro station. regionId is applied locally through
     * GetMetroStationsCallback.filter, so each call downloads the whole list.
     */
    public void getMetroStations(final long regionId, final GetMetroStationsCallback callback) {
        server.getPublicService().getMetroStations().enqueue(new Callback<List<MetroStation>>() {
            @Override
            public void onResponse(Call<List<MetroStation>> call, Response<List<MetroStation>> response) {
                if (response.isSuccessful())
                    callback.onMetroStationsLoaded(GetMetroStationsCallback.filter(regionId, response.body()));
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<MetroStation>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Loads the region subjects list from the public service and passes it unchanged to
     * onRegionsLoaded.
     */
    public void getRegions(final GetRegionsCallback callback) {
        server.getPublicService().getRFSubjects().enqueue(new Callback<List<RFSubject>>() {
            @Override
            public void onResponse(Call<List<RFSubject>> call, Response<List<RFSubject>> response) {
                if (response.isSuccessful()) {
                    callback.onRegionsLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<RFSubject>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Policies returned by findDamagePolicies, delivered through onPoliciesLoaded of a callback
     * type separate from getPolicies.
     */
    public void getPoliciesCompatibleForNewCaseOpening(final GetPoliciesForNewCaseCallback callback) {
        server.getMainService().findDamagePolicies().enqueue(new Callback<List<ResoPolicy>>() {
            @Override
            public void onResponse(Call<List<ResoPolicy>> call, Response<List<ResoPolicy>> response) {
                if (response.isSuccessful()) {
                    callback.onPoliciesLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<ResoPolicy>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Claim regions from the main service. createClaim takes one of these and sends its code.
     */
    public void getRegionsForIncident(final GetIncidentRegionsCallback callback) {
        server.getMainService().getClaimRegions().enqueue(new Callback<List<ClaimRegion>>() {
            @Override
            public void onResponse(Call<List<ClaimRegion>> call, Response<List<ClaimRegion>> response) {
                if (response.isSuccessful()) {
                    callback.onIncidentRegionsLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<ClaimRegion>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Builds a damage claim from one epoch-millisecond timestamp, which supplies both the date and
     * time fields via ResoDateUtil. Broken glass is encoded as Y or N, state registration as the
     * Cyrillic letters Д or Н. An empty reply is an error, and any exception while delivering the
     * result is turned into onError.
     */
    public void createClaim(ResoPolicy policy, ClaimRegion region, long date, boolean isGlass, boolean isStateReg, String damageDesc, final NewDamageClaimCallback callback) {
        DamageClaimRequest request = new DamageClaimRequest();
        // The same millisecond value feeds setEventTime below, so the date and time fields always
        // describe one instant.
        request.setDate(ResoDateUtil.toResoApiDate(new Date(date)));
        request.setBrokenGlass(isGlass ? "Y" : "N");
        // Cyrillic letters here, unlike the Latin Y/N above; the two flag fields use different
        // encodings and must not be swapped.
        request.setRegistration(isStateReg ? "Д" : "Н");
        request.setEventTime(ResoDateUtil.toResoApiTime(new Date(date)));
        request.setPolicyId(policy.getId());
        request.setRegion(region.getCode());
        request.setDamageNote(damageDesc);
        server.getMainService().createDamageClaim(request).enqueue(new Callback<List<NewDamageClaimInfo>>() {
            @Override
            public void onResponse(Call<List<NewDamageClaimInfo>> call, Response<List<NewDamageClaimInfo>> response) {
                if (response.isSuccessful()) {
                    // The try also covers onDamageClaimRegistered itself, so an exception thrown
                    // by the callback's handler becomes an onError call on the same callback.
                    try {
                        if (response.body() == null || response.body().size() == 0) {
                            callback.onError(new AppError("Данные не найдены!"));
                            return;
                        }
                        callback.onDamageClaimRegistered(response.body().get(0));
                    } catch (Throwable t) {
                        callback.onError(new AppError(t));
                    }
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<NewDamageClaimInfo>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Cancels a scheduled visit. The reply body is not read; a successful status alone triggers
     * onLpuVisitWasCancelled.
     */
    public void cancelLpuVisit(long visitId, final LpuVisitCancellationCallback callback) {
        server.getMainService().cancelScheduledLpuVisit(visitId).enqueue(new Callback<List<VisitCancellationResponse>>() {
            @Override
            public void onResponse(Call<List<VisitCancellationResponse>> call, Response<List<VisitCancellationResponse>> response) {
                if (response.isSuccessful()) {
                    callback.onLpuVisitWasCancelled();
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<VisitCancellationResponse>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Registers a technical checkup. The interval, site, car number, date and duration go into
     * CheckupRequest as given. As in getVisit, an empty reply becomes a not-found AppError.
     */
    public void saveCarCheckup(long carId, String requiredCheckupInterval, long siteId, String carNumber, long date, long duration, final CheckupRegisterRequestCallback callback) {
        server.getMainService().saveCarCheckup(new CheckupRequest(carId, requiredCheckupInterval, siteId, carNumber, date, duration)).enqueue(new Callback<List<CheckupRegisterResult>>() {
            @Override
            public void onResponse(Call<List<CheckupRegisterResult>> call, Response<List<CheckupRegisterResult>> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null || response.body().size() == 0) {
                        callback.onError(new AppError("Данные не найдены!"));
                        return;
                    }
                    callback.onCheckupRegisterResultResponse(response.body().get(0));
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<CheckupRegisterResult>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Car brand list; getCarModels below takes a brand id to load that brand's models.
     */
    public void getCarBrands(final GetCarBrandCallback callback) {
        server.getMainService().getCarBrands().enqueue(new Callback<List<CarBrand>>() {
            @Override
            public void onResponse(Call<List<CarBrand>> call, Response<List<CarBrand>> response) {
                if (response.isSuccessful())
                    callback.onCarBrandsLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<CarBrand>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Car category list, delivered unchanged to onCarCategoriesLoaded.
     */
    public void getCarCategories(final GetCarCategoryCallback callback) {
        server.getMainService().getCarCategories().enqueue(new Callback<List<CarCategory>>() {
            @Override
            public void onResponse(Call<List<CarCategory>> call, Response<List<CarCategory>> response) {
                if (response.isSuccessful())
                    callback.onCarCategoriesLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<CarCategory>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Models for one brand id, delivered to onCarModelsLoaded.
     */
    public void getCarModels(long brandId, final GetCarModelCallback callback) {
        server.getMainService().getCarModels(brandId).enqueue(new Callback<List<CarModel>>() {
            @Override
            public void onResponse(Call<List<CarModel>> call, Response<List<CarModel>> response) {
                if (response.isSuccessful()) {
                    callback.onCarModelsLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<CarModel>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * All checkup stations through the main service, delivered to onCheckupStationsLoaded.
     */
    public void getCheckupStations(final GetCheckupStationsCallback callback) {
        server.getMainService().getCarCheckupStations().enqueue(new Callback<List<CarCheckupStation>>() {
            @Override
            public void onResponse(Call<List<CarCheckupStation>> call, Response<List<CarCheckupStation>> response) {
                if (response.isSuccessful())
                    callback.onCheckupStationsLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<CarCheckupStation>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Loads one station but delivers it through the same list-based onCheckupStationsLoaded as the
     * full list, so the handler gets a list of zero or more stations.
     */
    public void getCheckupStation(final long stationId, final GetCheckupStationsCallback callback) {
        server.getMainService().getCarCheckupStation(stationId).enqueue(new Callback<List<CarCheckupStation>>() {
            @Override
            public void onResponse(Call<List<CarCheckupStation>> call, Response<List<CarCheckupStation>> response) {
                if (response.isSuccessful())
                    callback.onCheckupStationsLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<CarCheckupStation>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Service stations for one car id, delivered unchanged to onServiceStationsLoaded.
     */
    public void getServiceStations(long carId, final GetServiceStationsCallback callback) {
        server.getMainService().getCarServiceStations(carId).enqueue(new Callback<List<CarServiceStation>>() {
            @Override
            public void onResponse(Call<List<CarServiceStation>> call, Response<List<CarServiceStation>> response) {
                if (response.isSuccessful())
                    callback.onServiceStationsLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<CarServiceStation>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * The service takes policyId before claimId, the reverse of this method's parameter order. An
     * empty result goes to onNoClaimFound rather than onError, and only the first detail entry is
     * delivered.
     */
    public void getClaim(final long claimId, final long policyId, String claimNum, final GetClaimCallback callback) {
        server.getMainService().getClaim(policyId, claimId, claimNum).enqueue(new Callback<List<ClaimDetails>>() {
            @Override
            public void onResponse(Call<List<ClaimDetails>> call, Response<List<ClaimDetails>> response) {
                if (response.isSuccessful()) {
                    List<ClaimDetails> details = response.body();
                    if (details != null && details.size() > 0)
                        callback.onClaimLoaded(details.get(0));
                    else
                        callback.onNoClaimFound();
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<ClaimDetails>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Questions for rating a visit. Finding no evaluation data is its own outcome, onNoDataFound,
     * not an error; only the first data entry is used.
     */
    public void getLpuVisitRatingQuestions(long visitId, final LpuVisitEvaluationDataCallback callback) {
        server.getMainService().getLpuVisitEvaluationData(visitId).enqueue(new Callback<List<LpuVisitEvaluatipnData>>() {
            @Override
            public void onResponse(Call<List<LpuVisitEvaluatipnData>> call, Response<List<LpuVisitEvaluatipnData>> response) {
                if (response.isSuccessful()) {
                    List<LpuVisitEvaluatipnData> list = response.body();
                    if (list != null && list.size() > 0)
                        callback.onEvaluationDataLoaded(list.get(0));
                    else
                        callback.onNoDataFound();
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<LpuVisitEvaluatipnData>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Builds the evaluation from the quality id in data, the recommendation flag and the comment,
     * then adds one AnswerRequest per question in list order. An empty questions list sends no
     * answers. Success only signals completion; the result body is not read.
     */
    public void submitEvaluaiton(LpuVisitEvaluatipnData data, List<EvaluationQuestion> questions, String comment, boolean isRecommend, final EvaluationSubmitCallback callback) {
        LpuVisitEvaluationRequest request = new LpuVisitEvaluationRequest(data.getQualityId(), isRecommend, comment);
        for (EvaluationQuestion evaluationQuestion : questions)
            request.getAnswers().add(new AnswerRequest(evaluationQuestion.getId(), evaluationQuestion.getAnswer()));
        server.getMainService().sendLpuVisitEvaluation(request).enqueue(new Callback<List<LpuEvaluationSubmitResult>>() {
            @Override
            public void onResponse(Call<List<LpuEvaluationSubmitResult>> call, Response<List<LpuEvaluationSubmitResult>> response) {
                if (response.isSuccessful())
                    callback.onEvaluationSubmitted();
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<LpuEvaluationSubmitResult>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Clinics for a region and policy pair, delivered unchanged to onLpusLoaded.
     */
    public void getLpus(long regionId, long policyId, final GetLpusCallback callback) {
        server.getMainService().getLpus(regionId, policyId).enqueue(new Callback<List<Lpu>>() {
            @Override
            public void onResponse(Call<List<Lpu>> call, Response<List<Lpu>> response) {
                if (response.isSuccessful())
                    callback.onLpusLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<Lpu>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Searches for policies by last name, year and birthday. An empty reply is a not-found
     * AppError; otherwise only the first FindPolicyResult is delivered.
     */
    public void findMissedPolicies(String lastName, int year, Date birthday, final FindPoliciesRequestCallback callback) {
        server.getMainService().findMissedPolicies(new FindPolicyRequest(lastName, year, birthday)).enqueue(new Callback<List<FindPolicyResult>>() {
            @Override
            public void onResponse(Call<List<FindPolicyResult>> call, Response<List<FindPolicyResult>> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null || response.body().size() == 0) {
                        callback.onError(new AppError("Данные не найдены!"));
                        return;
                    }
                    callback.onFindPoliciesResultResponse(response.body().get(0));
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<FindPolicyResult>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Banner list from the public service, passed to onAdsLoaded as received.
     */
    public void getAds(final GetAdsCallback callback) {
        server.getPublicService().getBanners().enqueue(new Callback<List<Banner>>() {
            @Override
            public void onResponse(Call<List<Banner>> call, Response<List<Banner>> response) {
                if (response.isSuccessful())
                    callback.onAdsLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<Banner>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * While logged in, drops the client's cached notification data before fetching, so the list
     * comes from the server. While logged out, delivers an empty list at once on the calling
     * thread without any request.
     */
    public void getNotifications(final GetNotificationsCallback callback) {
        if (App.getSettings().getSystemSettings().isLoggedIn()) {
            server.flushCache("notify");
            server.getMainService().getNotifications().enqueue(new Callback<List<ResoNotification>>() {
                @Override

                public void onResponse(Call<List<ResoNotification>> call, Response<List<ResoNotification>> response) {
                    if (response.isSuccessful())
                        callback.onNotificationsLoaded(response.body());
                    else {
                        callback.onError(new AppError(server.getError(response)));
                    }
                }

                @Override
                public void onFailure(Call<List<ResoNotification>> call, Throwable t) {
                    callback.onError(new AppError(call, t));
                }
            });
        } else
            callback.onNotificationsLoaded(new ArrayList<ResoNotification>());

    }

    /**
     * Payment types come back as raw JsonObject elements. A successful reply with a null body is
     * also reported through onError, using the client's parse of that response.
     */
    public void checkTypePayment(long polId, final ICallbackLoadTypesPay callback) {
        server.getPublicService().getTypePayment(polId).enqueue(new Callback<List<JsonObject>>() {
            @Override
            public void onResponse(Call<List<JsonObject>> call, Response<List<JsonObject>> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        callback.onLoadTypes(response.body());
                    } else {
                        callback.onError(new AppError(server.getError(response)));
                    }
                } else {
                    callback.onError(new AppError(server.getError(response)));
                }
            }

            @Override
            public void onFailure(Call<List<JsonObject>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Sends an invoice id in a hand-built JSON object under the key SBOLBANKINVOICEID, as a UTF-8
     * JSON body. If building it throws JSONException, onError is called and nothing is sent. The
     * first PaymentInfo of a non-null reply goes to onSuccess.
     */
    public void checkTaldaVelPayment(String invoiceId, final SendSbolBankInvoiceIdCallback callback){
        JSONObject obj = new JSONObject();
        try {
            obj.put("SBOLBANKINVOICEID", invoiceId);
            RequestBody body = RequestBody.create(obj.toString(), MediaType.parse("application/json; charset=utf-8"));
            server.getPublicService().sendSbolBankInvoiceId(body).enqueue(new Callback<List<PaymentInfo>>() {
                @Override
                public void onResponse(Call<List<PaymentInfo>> call, Response<List<PaymentInfo>> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            callback.onSuccess(response.body().get(0));
                        } else
                            callback.onError(new AppError(server.getError(response)));
                    } else
                        callback.onError(new AppError(server.getError(response)));
                }

                @Override
                public void onFailure(Call<List<PaymentInfo>> call, Throwable t) {
                    callback.onError(new AppError(call, t));
                }
            });
        } catch (JSONException e) {
            callback.onError(new AppError(e));
        }
    }

    /**
     * Starts a payment and waits for a payment URL by re-sending the same call while the first
     * PaymentInfo has none. Trace: replies 1, 2 and 3 without a URL each trigger a retry (count 1,
     * 2, 3 are all at most 3). Reply 4 is delivered as it is, so at most four requests are made
     * and the last one may lack a URL.
     */
    public void initPaymentSb(long polId, long policyId, long productId, String mail, String paymentAmount, final InitiatePaymentCallback callback, String currency, String description, TaldaVelInfo taldaVelInfo){
        // The gateway value is read from the tokenization parameters map in Constants under the
        // key gateway and sent in the PaymentRequest.
        String gateway = Constants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS.get("gateway");

        PaymentRequest paymentRequest = new PaymentRequest(mail, paymentAmount, currency, description, gateway, taldaVelInfo);
        // A one-element array instead of an int, so the anonymous callback can change it; every
        // cloned retry is enqueued with this same callback object, so the count carries across
        // attempts.
        final int[] count = {0};
        server.getMainService().getPaymentSbLink(polId, policyId, productId, paymentRequest).enqueue(new Callback<List<PaymentInfo>>() {
            @Override
            public void onResponse(Call<List<PaymentInfo>> call, Response<List<PaymentInfo>> response) {
                if (response.isSuccessful()) {
                    // Counted only for 2xx replies. An HTTP error or transport failure ends the
                    // flow at once with onError, with no retry.
                    count[0]++;
                    if (response.body() != null) {
                        if (response.body().get(0).getPaymentUrl() != null) {
                            callback.onPaymentInitiated(response.body().get(0));
                        } else if (count[0] <= 3){
                            // no payment link yet, ask again
                            call.clone().enqueue(this);
                        } else {
                            // Retries are used up: the PaymentInfo without a URL is still passed
                            // to onPaymentInitiated, so the caller must check getPaymentUrl for
                            // null.
                            callback.onPaymentInitiated(response.body().get(0));
                        }
                    } else {
                        callback.onError(new AppError(server.getError(response)));
                    }
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<PaymentInfo>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Reports a successful payment for encodedId. The callback may be null; both handlers then
     * return without doing anything.
     */
    public void successPaymentSb(String encodedId, final InitiatePaymentCallback callback){
        server.getMainService().setPaymentSbSuccess(encodedId, new EmptyRequest()).enqueue(new Callback<List<PaymentInfo>>() {
            @Override
            public void onResponse(Call<List<PaymentInfo>> call, Response<List<PaymentInfo>> response) {
                if (callback == null) return;
                if (response.isSuccessful()) {
                    callback.onPaymentInitiated(response.body().get(0));
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<PaymentInfo>> call, Throwable t) {
                if (callback == null) return;
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Reports a failed payment for encodedId. The reply and any failure are both ignored.
     */
    public void failPaymentSb(String encodedId){
        server.getMainService().setPaymentSbFail(encodedId, new EmptyRequest()).enqueue(new Callback<List<PaymentInfo>>() {
            @Override
            public void onResponse(Call<List<PaymentInfo>> call, Response<List<PaymentInfo>> response) {

            }

            @Override
            public void onFailure(Call<List<PaymentInfo>> call, Throwable t) {

            }
        });
    }

    /**
     * Public-service counterpart of initPaymentSb without the retry loop: the first PaymentInfo is
     * delivered whether or not it carries a URL.
     */
    public void initPaymentSbPublic(long polId, long policyId, long productId, String mail, String paymentAmount, final InitiatePaymentCallback callback, String currency, String description, TaldaVelInfo taldaVelInfo){
        String gateway = Constants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS.get("gateway");

        PaymentRequest paymentRequest = new PaymentRequest(mail, paymentAmount, currency, description, gateway, taldaVelInfo);
        server.getPublicService().getPaymentSbLink(polId, policyId, productId, paymentRequest).enqueue(new Callback<List<PaymentInfo>>() {
            @Override
            public void onResponse(Call<List<PaymentInfo>> call, Response<List<PaymentInfo>> response) {
                if (response.isSuccessful()) {
                    callback.onPaymentInitiated(response.body().get(0));
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<PaymentInfo>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Public-service success notice with no callback; the caller is told nothing about the
     * outcome.
     */
    public void successPaymentSbPublic(String encodedId){
        server.getPublicService().setPaymentSbSuccess(encodedId, new EmptyRequest()).enqueue(new Callback<List<PaymentInfo>>() {
            @Override
            public void onResponse(Call<List<PaymentInfo>> call, Response<List<PaymentInfo>> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<List<PaymentInfo>> call, Throwable t) {
            }
        });
    }

    /**
     * Public-service failure notice; as with the success notice, nothing is reported back.
     */
    public void failPaymentSbPublic(String encodedId){
        server.getPublicService().setPaymentSbFail(encodedId, new EmptyRequest()).enqueue(new Callback<List<PaymentInfo>>() {
            @Override
            public void onResponse(Call<List<PaymentInfo>> call, Response<List<PaymentInfo>> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<List<PaymentInfo>> call, Throwable t) {
            }
        });
    }

    /**
     * Only the first Franchise is delivered. A null or empty list goes to onNoFranchiseFound
     * instead of onError.
     */
    public void loadFranchise(long insuredId, final GetFranchiseCallback callback){
        server.getMainService().getDmsFranchise(insuredId).enqueue(new Callback<List<Franchise>>() {
            @Override
            public void onResponse(Call<List<Franchise>> call, Response<List<Franchise>> response) {
                if (response.isSuccessful()) {
                    List<Franchise> franchises = response.body();
                    if (franchises != null && franchises.size() > 0)
                        callback.onFranchiseLoaded(franchises.get(0));
                    else
                        callback.onNoFranchiseFound();
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<Franchise>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Drops the client's cached notification data so the next getNotifications reads from the
     * server. Called after a read mark or a delete succeeds.
     */
    public void clearNotificationsCache() {
        server.flushCache("notify");
    }

    /**
     * Marks the notification read locally before the request, so it shows as read at once; the
     * local flag is not reverted if the request fails. After success, the cache is flushed and the
     * same object is passed back.
     */
    public void markNotificationRead(final ResoNotification notification, final MarkNotificationReadCallback callback) {
        notification.markRead();
        server.getMainService().markNotificationAsRead(notification.getId(), new EmptyRequest()).enqueue(new Callback<List<NotifyReadResult>>() {
            @Override
            public void onResponse(Call<List<NotifyReadResult>> call, Response<List<NotifyReadResult>> response) {

                if (response.isSuccessful()) {
                    clearNotificationsCache();
                    callback.onNotificationmarkedAsRead(notification);
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<NotifyReadResult>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Deleting also marks the object read locally first. On success, the cache is flushed and the
     * deleted object is passed to onNotificationDeleted.
     */
    public void deleteNotification(final ResoNotification notification, final DeleteNotificationCallback callback) {
        notification.markRead();
        server.getMainService().deleteNotification(notification.getId(), new EmptyRequest()).enqueue(new Callback<List<NotifyReadResult>>() {
            @Override
            public void onResponse(Call<List<NotifyReadResult>> call, Response<List<NotifyReadResult>> response) {

                if (response.isSuccessful()) {
                    clearNotificationsCache();
                    callback.onNotificationDeleted(notification);
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<NotifyReadResult>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Public variant that needs an extra key besides the insured and policy ids and posts an empty
     * body. The logged-in variant below needs only the two ids.
     */
    public void getAccrualsPublic(long ins_id, long pol_id, long key, final GetAccrualsCallback callback) {
        server.getPublicService().getAccruals(ins_id, pol_id, key, new EmptyRequest()).enqueue(new Callback<List<Accrual>>() {
            @Override
            public void onResponse(Call<List<Accrual>> call, Response<List<Accrual>> response) {
                if (response.isSuccessful()) {
                    callback.onAccrualsLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<Accrual>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Accruals for one insured and policy pair through the main service, reported to the same
     * onAccrualsLoaded as the other two accrual loaders.
     */
    public void getAccruals(long ins_id, long pol_id, final GetAccrualsCallback callback) {
        server.getMainService().getAccruals(ins_id, pol_id).enqueue(new Callback<List<Accrual>>() {
            @Override
            public void onResponse(Call<List<Accrual>> call, Response<List<Accrual>> response) {
                if (response.isSuccessful()) {
                    callback.onAccrualsLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<Accrual>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * All accruals of the user, with no ids; same callback method as the two loaders above.
     */
    public void getAccrualsAll(final GetAccrualsCallback callback) {
        server.getMainService().getAccrualsAll().enqueue(new Callback<List<Accrual>>() {
            @Override
            public void onResponse(Call<List<Accrual>> call, Response<List<Accrual>> response) {
                if (response.isSuccessful()) {
                    callback.onAccrualsLoaded(response.body());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<Accrual>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Builds a report image URL from the main-service base URL resource. With base B/ and policy
     * id 42 the result is B/report/42?type=jpg, so the base string must end with a slash.
     */
    public String getPolicyPictureUrl(ResoPolicy policy) {
        return String.format("%sreport/%s?type=jpg", App.getContext().getString(R.string.reso_api_main_service), policy.getId());
    }

    /**
     * Puts the email, insured id and sendToInsured flag into a MailDmsPolicyRequest. Success only
     * signals completion through onPolicyMailed; the result list is not read.
     */
    public void emailDmsPolicy(final long insuredId, final String email, final boolean sendToInsured, final EmailDmsPolicyCallback callback) {
        server.getMainService().mailDmsPolicy(new MailDmsPolicyRequest(email, insuredId, sendToInsured)).enqueue(new Callback<List<PostDmsEmailResult>>() {
            @Override
            public void onResponse(Call<List<PostDmsEmailResult>> call, Response<List<PostDmsEmailResult>> response) {
                if (response.isSuccessful()) {
                    callback.onPolicyMailed();
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<PostDmsEmailResult>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Evacuation types, raw pass-through from the main service.
     */
    public void getEvacType(Callback<List<EvacType>> callback) {
        server.getMainService().getEvacType().enqueue(callback);
    }

    /**
     * Evacuation entries, raw pass-through from the main service.
     */
    public void getEvacList(Callback<List<EvacEntry>> callback) {
        server.getMainService().getEvacList().enqueue(callback);
    }

    /**
     * A null or empty result list calls onEvacuationNoResult. Otherwise only the result field of
     * the first entry goes to onEvacuationSuccess.
     */
    public void saveEvac(EvacuationRequest evacuationForm, final EvacuationCallback callback) {
        server.getMainService().evacSave(evacuationForm).enqueue(new Callback<List<EvacuationResult>>() {
            @Override
            public void onResponse(Call<List<EvacuationResult>> call, Response<List<EvacuationResult>> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null || response.body().size() <= 0) {
                        callback.onEvacuationNoResult();
                        return;
                    }
                    callback.onEvacuationSuccess(response.body().get(0).getResult());
                } else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<EvacuationResult>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * First signup step. It sends contact data, policy number, name parts and a birth date
     * formatted by toResoApiDateForSignup, then passes the server's token to onSignupInitiated.
     * The lastName argument is stored through setSecondName. The returned token is what the code
     * check, resend and finish calls take next.
     */
    public void beginSignupProcess(String phone, String email, String policyNumber, String firtName, String lastName, String thirdName, Date birthday, final SignupStartCallback callback) {
        NewUserSignupRequest request = new NewUserSignupRequest();
        request.setPhone(phone);
        request.setEmail(email);
        request.setPolicy(policyNumber);
        request.setFirstName(firtName);
        request.setSecondName(lastName);
        request.setThirdName(thirdName);
        request.setBirthDate(ResoDateUtil.toResoApiDateForSignup(birthday));
        server.getUserService().signupNewUser(request).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                if (response.isSuccessful())
                    callback.onSignupInitiated(response.body().getToken());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Checks the SMS code against the token from the previous step. The token in the reply is
     * again reported through onSignupInitiated for the finishing call.
     */
    public void validateSmsCodeForSignup(String token, String code, final SignupStartCallback callback) {
        server.getUserService().checkActivationCode(new ActivationCodeCheckRequest(token, code)).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                if (response.isSuccessful())
                    callback.onSignupInitiated(response.body().getToken());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Final signup step with token and password. The reply type is Void, so success is judged from
     * the status code alone.
     */
    public void finishSignup(String token, String password, final SignupCompletedCallback callback) {
        server.getUserService().finishRegistration(new FinishRegistrationRequest(token, password)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful())
                    callback.onSignupCompleted();
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Resends the signup code for the given token. The token in the reply is passed to
     * onCodeResent for the following steps.
     */
    public void resendSignupConfirmationCode(String token, final CodeResendCallback callback) {
        server.getUserService().resendActivationCode(new TokenRequest(token)).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                if (response.isSuccessful())
                    callback.onCodeResent(response.body().getToken());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * First password recovery step, using phone, email and policy number. The token for the next
     * steps is passed to onRecoverToken.
     */
    public void beginPasswordRecoveryProcess(String phone, String email, String policyNumber, final PasswordRecoveryCallback callback) {
        server.getUserService().restorePassword(new PasswordRestoreRequest(phone, email, policyNumber)).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                if (response.isSuccessful())
                    callback.onRecoverToken(response.body().getToken());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Resends the recovery code; the new token from the reply goes to onCodeResent.
     */
    public void resendPasswordRecoveryConfirmationCode(String token, final CodeResendCallback callback) {
        server.getUserService().resendActivationCodeForPasswordRestore(new TokenRequest(token)).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                if (response.isSuccessful())
                    callback.onCodeResent(response.body().getToken());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Reuses SignupStartCallback, so a successful recovery code check is reported through
     * onSignupInitiated.
     */
    public void validateSmsCodeForPasswordRecovery(String token, String code, final SignupStartCallback callback) {
        server.getUserService().checkActivationCodeForPasswordRestore(new ActivationCodeCheckRequest(token, code)).enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                if (response.isSuccessful())
                    callback.onSignupInitiated(response.body().getToken());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Reuses SignupCompletedCallback, so a successful password reset is reported as
     * onSignupCompleted.
     */
    public void resetPassword(String token, String password, final SignupCompletedCallback callback) {
        server.getUserService().finishPasswordRestore(new FinishPasswordRestoreRequest(token, password)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful())
                    callback.onSignupCompleted();
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Starts a phone change with only the new number. No token is returned to the caller; success
     * just calls onPhoneChengeStarted.
     */
    public void beginPhoneChangeProcess(String phone, final PhoneChangeBeginCallback callback) {
        server.getUserService().changePhone(new ChangePhoneRequest(phone)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful())
                    callback.onPhoneChengeStarted();
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Requests a new phone-change code without arguments; the reply's token goes to onCodeResent.
     */
    public void resendPhoneChangeConfirmationCode(final CodeResendCallback callback) {
        server.getUserService().requestNewActivationCodeForPhoneChange().enqueue(new Callback<TokenResponse>() {
            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                if (response.isSuccessful())
                    callback.onCodeResent(response.body().getToken());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Confirms the phone change with the SMS code alone, reusing ActivationCodeCheckRequest with
     * an empty token field.
     */
    public void finishPhoneChange(String code, final PhoneChangeEndCallback callback) {
        server.getUserService().verifyChangePhoneRequest(new ActivationCodeCheckRequest("", code)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful())
                    callback.onPhoneChengeEnded();
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Changes the email of the signed-in user; a Void reply, judged by status only.
     */
    public void changeEmail(String newEmail, final EmailChangedCallback callback) {
        server.getUserService().changeEmail(new ChangeEmailRequest(newEmail)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful())
                    callback.onEmailChanged();
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Sends old and new passwords together. Success is judged from the status code, since the
     * reply type is Void.
     */
    public void changePassword(String oldPassword, String newPassword, final PasswordChangeCallback callback) {
        server.getUserService().changePassword(new ChangePasswordRequest(oldPassword, newPassword)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful())
                    callback.onPasswordChanged();
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * The med-swiss methods below are raw pass-throughs: requests built by the caller go straight
     * to the main service, and the caller's callback handles status and errors.
     */
    public void getMedSwissAppointments(MedSwissAppointmentsRequest medSwissAppointmentsRequest, Callback<List<MedEntry>> callback) {
        server.getMainService().getMedSwissAppointments(medSwissAppointmentsRequest).enqueue(callback);
    }

    public void cancelMedSwissAppointment(MedSwissAppointmentCancelRequest medSwissAppointmentsRequest, Callback<List<MedResult>> callback) {
        server.getMainService().cancelMedSwissAppointments(medSwissAppointmentsRequest).enqueue(callback);
    }


    public void getMedSwissLpus(MedSwissLpusRequest medSwissLpusRequest, Callback<List<MedSwissLpu>> callback) {
        server.getMainService().getMedSwissLpus(medSwissLpusRequest).enqueue(callback);
    }

    public void getMedSwissLpu(MedSwissLpuRequest medSwissLpuRequest, Callback<List<MedSwissLpu>> callback) {
        server.getMainService().getMedSwissLpu(medSwissLpuRequest).enqueue(callback);
    }

    public void getMedSwissSpecialists(MedSwissSpecialistRequest medSwissSpecialistRequest, Callback<List<MedSpecialist>> callback) {
        server.getMainService().getMedSwissSpecialists(medSwissSpecialistRequest).enqueue(callback);
    }

    public void getMedSwissDoctors(MedSwissDoctorsRequest medSwissDoctorRequest, Callback<List<MedSwissSpecialistName>> callback) {
        server.getMainService().getMedSwissDoctors(medSwissDoctorRequest).enqueue(callback);
    }

    /**
     * Work times take no parameters and send an EmptyRequest body.
     */
    public void getMedSwissWorkTimes(Callback<List<MedSwissWorkTime>> callback) {
        server.getMainService().getMedSwissWorkTimes(new EmptyRequest()).enqueue(callback);
    }

    public void getMedSwissSchedule(MedSwissScheduleRequest medSwissScheduleRequest, Callback<List<MedSwissSchedule>> callback) {
        server.getMainService().getMedSwissSchedule(medSwissScheduleRequest).enqueue(callback);
    }

    public void saveMedSwissAppointment(MedSwissAppointmentRequest medSwissAppointmentRequest, Callback<List<MedResult>> callback) {
        server.getMainService().saveMedSwissAppointment(medSwissAppointmentRequest).enqueue(callback);
    }

    /**
     * Insured persons for the med-swiss flow, with no request body or arguments.
     */
    public void getMedSwissInsureds(Callback<List<MedInsured>> callback) {
        server.getMainService().getMedSwissInsured().enqueue(callback);
    }

    public void getMedSwissReceptionType(MedSwissReceptionTypeRequest medSwissReceptionTypeRequest, Callback<List<MedSwissReceptionType>> callback) {
        server.getMainService().getMedSwissReceptionType(medSwissReceptionTypeRequest).enqueue(callback);
    }

    public void getAnalyzesInsureds(Callback<List<MedInsured>> callback) {
        server.getMainService().getAnalyzesInsureds().enqueue(callback);
    }

    /**
     * Analysis entries for a caller-built request; getAnalysisFile below fetches a file for one of
     * them by its string id.
     */
    public void getAnalyzes(MedSwissAnalizesRequest medSwissAnalizesRequest, Callback<List<MedEntry>> callback) {
        server.getMainService().getAnalyzes(medSwissAnalizesRequest).enqueue(callback);
    }

    /**
     * Downloads an analysis file into memory and hands the bytes, MIME type and file name to the
     * binary callback. The MIME type and name are read from the response by
     * BinaryHelper.CallbackBinary helpers. An IOException while reading the body becomes
     * onFailure.
     */
    public void getAnalysisFile(String profid, final BinaryHelper.CallbackBinary callbackBinary) {
        server.getMainService().getAnalyzesFile(profid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("KOLUS", "DataController onResponse: response " + response);
                if (response.isSuccessful()) {
                    try {
                        // bytes() reads the whole body into a byte array at once, so the complete
                        // file is held in memory.
                        callbackBinary.onResponse(call, response.body().bytes(),
                                BinaryHelper.CallbackBinary.mimeType(response),
                                BinaryHelper.CallbackBinary.fileName(response));
                    } catch (IOException e) {
                        callbackBinary.onFailure(call, new AppError(e));
                    }
                } else callbackBinary.onFailure(call, new AppError(getError(response)));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callbackBinary.onFailure(call, new AppError(t));
            }
        });
    }

    /**
     * Home-doctor insured list, raw pass-through.
     */
    public void getHomeDoctorInsureds(Callback<List<MedInsured>> callback) {
        server.getMainService().getHomeDoctorInsured().enqueue(callback);
    }

    /**
     * Home-doctor calls for one insured id and a date string passed as the caller formatted it.
     */
    public void getHomeDoctorCalls(long medInsuredId, String date, Callback<List<MedEntry>> callback) {
        server.getMainService().getHomeDoctorCalls(medInsuredId, date).enqueue(callback);
    }

    public void getHomeDoctorCall(long callId, Callback<List<MedEntry>> callback) {
        server.getMainService().getHomeDoctorCall(callId).enqueue(callback);
    }

    /**
     * Cancellation posts an empty body; only the call id identifies what to cancel.
     */
    public void cancelCallHomeDoctor(long callId, Callback<List<MedResult>> callback) {
        server.getMainService().cancelCallHomeDoctor(callId, new EmptyRequest()).enqueue(callback);
    }

    /**
     * Creates a home-doctor call for an insured id from a caller-built request.
     */
    public void newCallHomeDoctor(long medInsuredId, HomeDoctorCallRequest homeDoctorCallRequest, Callback<List<MedResult>> callback) {
        server.getMainService().newCallHomeDoctor(medInsuredId, homeDoctorCallRequest).enqueue(callback);
    }

    /**
     * Insured list for audio control, raw pass-through.
     */
    public void getAControlInsured(Callback<List<MedInsured>> callback) {
        server.getMainService().getAControlInsured().enqueue(callback);
    }

    public void getAControlCalls(long medInsuredId, String date, Callback<List<MedEntry>> callback) {
        server.getMainService().getAControlCalls(medInsuredId, date).enqueue(callback);
    }

    /**
     * Creates an audio-control call for an insured id; cancelCallAudioControl below undoes one by
     * call id with an empty body.
     */
    public void newCallAudioControl(long medInsuredId, AudioControlRequest audioControlRequest, Callback<List<MedResult>> callback) {
        server.getMainService().newCallAudioControl(medInsuredId, audioControlRequest).enqueue(callback);
    }

    public void cancelCallAudioControl(long callId, Callback<List<MedResult>> callback) {
        server.getMainService().cancelCallAudioControl(callId, new EmptyRequest()).enqueue(callback);
    }

    /**
     * GLetter insured list, raw pass-through.
     */
    public void getGLetterInsureds(Callback<List<MedInsured>> callback) {
        server.getMainService().getGLetterInsured().enqueue(callback);
    }

    public void getGLetterSpecialists(long lpuId, Callback<List<MedSpecialist>> callback) {
        server.getMainService().getGLetterSpecialists(lpuId).enqueue(callback);
    }

    /**
     * The Serv variants here and below mirror the plain GLetter methods on separate endpoints,
     * with the same argument and result types.
     */
    public void getGLetterSpecialistsServ(long lpuId, Callback<List<MedSpecialist>> callback) {
        server.getMainService().getGLetterSpecialistsServ(lpuId).enqueue(callback);
    }


    public void getGLetterDates(Callback<List<MedVisitDate>> callback) {
        server.getMainService().getGLetterDates().enqueue(callback);
    }

    public void getGLetterDatesServ(Callback<List<MedVisitDate>> callback) {
        server.getMainService().getGLetterDatesServ().enqueue(callback);
    }

    public void getGLetters(long medInsuredId, String date, Callback<List<MedEntry>> callback) {
        server.getMainService().getGLetters(medInsuredId, date).enqueue(callback);
    }

    /**
     * Cancellation result type here is VisitCancellationResponse, unlike the MedResult used by the
     * other cancel methods.
     */
    public void cancelGLetter(long callId, Callback<List<VisitCancellationResponse>> callback) {
        server.getMainService().cancelGLetter(callId, new EmptyRequest()).enqueue(callback);
    }

    /**
     * Both new-GLetter methods take the same DoctorAppointmentRequest and return
     * VisitAppointmentResult lists.
     */
    public void newGLetter(DoctorAppointmentRequest doctorAppointmentRequest, Callback<List<VisitAppointmentResult>> callback) {
        server.getMainService().newGLetter(doctorAppointmentRequest).enqueue(callback);
    }

    public void newGLetterServ(DoctorAppointmentRequest doctorAppointmentRequest, Callback<List<VisitAppointmentResult>> callback) {
        server.getMainService().newGLetterServ(doctorAppointmentRequest).enqueue(callback);
    }

    /**
     * This loader and the next two share GetLpusCallback; they differ only in the endpoint, and
     * all take the same insured and specialist ids.
     */
    public void getGLetterLPUs(long medInsuredId, long specialistId, final GetLpusCallback callback) {
        server.getMainService().getGLetterLPUs(medInsuredId, specialistId).enqueue(new Callback<List<Lpu>>() {
            @Override
            public void onResponse(Call<List<Lpu>> call, Response<List<Lpu>> response) {
                if (response.isSuccessful())
                    callback.onLpusLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<Lpu>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Same handling as getGLetterLPUs, through the prescription endpoint.
     */
    public void getGLetterLPUsPrescript(long medInsuredId, long specialistId, final GetLpusCallback callback) {
        server.getMainService().getGLetterLPusPrescript(medInsuredId, specialistId).enqueue(new Callback<List<Lpu>>() {
            @Override
            public void onResponse(Call<List<Lpu>> call, Response<List<Lpu>> response) {
                if (response.isSuccessful())
                    callback.onLpusLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<Lpu>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Same handling as getGLetterLPUs, through the plan endpoint.
     */
    public void getGLetterLPUsPlan(long medInsuredId, long specialistId, final GetLpusCallback callback) {
        server.getMainService().getGLetterLPusPlan(medInsuredId, specialistId).enqueue(new Callback<List<Lpu>>() {
            @Override
            public void onResponse(Call<List<Lpu>> call, Response<List<Lpu>> response) {
                if (response.isSuccessful())
                    callback.onLpusLoaded(response.body());
                else
                    callback.onError(new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<Lpu>> call, Throwable t) {
                callback.onError(new AppError(call, t));
            }
        });
    }

    /**
     * Uploads a file. The body is built from the Uri through FilesHelper with no explicit media
     * type, a lowercase .jpeg extension is changed to .jpg, and the name is sent percent-encoded
     * in a Content-Disposition value. Example: "my scan.jpeg" becomes "my scan.jpg", and the
     * header reads attachment; filename="my%20scan.jpg".
     */
    public void sendGLetterFile(long medInsuredId, long profId, MimeUtils.UriInfo fileUri, Callback<List<GetGLetterFileResult>> callback) {
        // create RequestBody instance from file
        RequestBody requestFile = null;
        try {
            requestFile = FilesHelper.fileRequestBody(fileUri, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String fileName = fileUri.getFileName();
        // FilenameUtils.isExtension compares case-sensitively, so only a lowercase jpeg extension
        // is renamed; a name ending in .JPEG is sent unchanged.
        if (FilenameUtils.isExtension(fileName, "jpeg"))
            fileName = FilenameUtils.removeExtension(fileName) + ".jpg";

        // Content-Disposition value with the encoded file name
        String fullName = "attachment; filename=\"" + Uri.encode(fileName) + "\"";

        // Goes through the app-wide controller's client rather than this instance's server field.
        App.getDataController().getClient().getMainService().saveFile(fullName, medInsuredId, profId, requestFile).enqueue(callback);
    }

    /**
     * Files attached to one medical entry, raw pass-through.
     */
    public void getGLetterFiles(long medEntryid, Callback<List<GetGLetterFileResult>> callback) {
        server.getMainService().getFiles(medEntryid).enqueue(callback);
    }

    public void getBonusDMS(Callback<List<MedEntry>> callback) {
        server.getMainService().getBonusDMS().enqueue(callback);
    }

    /**
     * Public-service call keyed by phone with an empty body; the reply is read as a plain String.
     */
    public void reg(String phone, Callback<String> callback) {
        server.getPublicService().reg(phone, new EmptyRequest()).enqueue(callback);
    }

    /**
     * Chat info comes back as a raw ResponseBody, so parsing it is left to the caller.
     */
    public void getChat(Callback<ResponseBody> callback) {
        server.getMainService().getChat().enqueue(callback);
    }

    /**
     * Messages for the chat id held in chatInfo, through the chat service.
     */
    public void getChatMessages(ChatInfo chatInfo, Callback<ResponseBody> callback) {
        server.getChatService().getMessagesChat(chatInfo.idChat).enqueue(callback);
    }
    /**
     * Overload that also sends a message id together with the chat id.
     */
    public void getChatMessages(ChatInfo chatInfo, long idMsg, Callback<ResponseBody> callback) {
        server.getChatService().getMessagesChat(chatInfo.idChat, idMsg).enqueue(callback);
    }

    /**
     * Wraps the text in the JSON from MessageOut.textMessage and sends it as a UTF-8 JSON body. A
     * JSONException from building the message is thrown to the caller before any request.
     */
    public void addChatMessageText(ChatInfo chatInfo, long idTask, String text, Callback<ResponseBody> callback) throws JSONException {
        server.getChatService().addMessageChat(chatInfo.idChat, idTask, RequestBody.create(MessageOut.textMessage(text).toString(), MediaType.parse("application/json; charset=UTF-8"))).enqueue(callback);
    }

    /**
     * Sends a multipart message in three parts: the file under form field "file" with the Uri's
     * display name, a literal "{description}" part, and the JSON from MessageOut.fileMessage. An
     * IOException from reading the file or a JSONException is thrown before anything is sent.
     */
    public void addChatMessageFile(ChatInfo chatInfo, long idTask, MimeUtils.UriInfo fileUri, String text, Callback<ResponseBody> callback) throws JSONException, IOException {
        RequestBody multipartReq = FilesHelper.fileRequestBody(fileUri, MediaType.parse("multipart/form-data"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileUri.getDisplayName(), multipartReq);
        RequestBody descriptionPart = RequestBody.create("{description}", MediaType.parse("multipart/form-data"));
        RequestBody multipartReqJson = RequestBody.create(MessageOut.fileMessage(text).toString(),MediaType.parse("multipart/form-data"));
        server.getChatService().addMessageChatFile(chatInfo.idChat, idTask, part, descriptionPart, multipartReqJson).enqueue(callback);
    }

    /**
     * Same download flow as getAnalysisFile, but catching any Exception, so errors thrown inside
     * callbackBinary.onResponse are also turned into onFailure.
     */
    public void getGLetterFile(long profId, long fileId, final BinaryHelper.CallbackBinary callbackBinary) {
        server.getMainService().getFile(profId, fileId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        callbackBinary.onResponse(call, response.body().bytes(),
                                BinaryHelper.CallbackBinary.mimeType(response),
                                BinaryHelper.CallbackBinary.fileName(response));
                    } catch (Exception e) {
                        callbackBinary.onFailure(call, new AppError(e));
                    }
                } else callbackBinary.onFailure(call, new AppError(getError(response)));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callbackBinary.onFailure(call, new AppError(t));
            }
        });
    }

    /**
     * Chat file download with the same broad catch as getGLetterFile; the bytes, MIME type and
     * file name go to the binary callback.
     */
    public void getChatFile(long globalEvtseq, long idFile,final BinaryHelper.CallbackBinary callbackBinary) {
        server.getChatService().getChatFile(globalEvtseq, idFile).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        callbackBinary.onResponse(call, response.body().bytes(),
                                BinaryHelper.CallbackBinary.mimeType(response),
                                BinaryHelper.CallbackBinary.fileName(response));
                    } catch (Exception e) {
                        callbackBinary.onFailure(call, new AppError(e));
                    }
                } else callbackBinary.onFailure(call, new AppError(getError(response)));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callbackBinary.onFailure(call, new AppError(t));
            }
        });
    }

    /**
     * Glide URL for a chat file: the chat-service base resource, then chat/data/messagechatfile/,
     * then the UUID, with the auth headers added by glideUrl.
     */
    public static GlideUrl urlChatMessageFile(String fileUUID) {
        return glideUrl(App.getContext().getString(R.string.reso_api_chat_service) +  "chat/data/messagechatfile/" + fileUUID);
    }

    /**
     * Plain string URL for a GLetter file, built as base, gletter/file/, profId, slash, fileId; no
     * headers are attached.
     */
    public static String urlGLServiceFile(long profId, long fileId) {
        return App.getContext().getString(R.string.reso_api_main_service) +  "gletter/file/" + profId + "/" + fileId;
    }

    /**
     * Wraps a URL so Glide sends an Authorization bearer header and a fixed User-Agent. The access
     * token is read once, when this method runs, so a URL built before a token refresh keeps the
     * old token.
     */
    public static GlideUrl glideUrl(String url) {
        return new GlideUrl(url, new LazyHeaders.Builder().
                addHeader("Authorization",
                        "Bearer " + App.getSettings().getSystemSettings()
                                .getAccessToken()).
                addHeader("User-Agent", "okhttp/3.10.0").
                                            build());
    }

    /**
     * Exposes the same client this controller uses, so outside code shares its services and cache.
     */
    public ResoClient getClient(){
        return this.server;
    }


    /**
     * Blocking variant: isProd picks the production or test endpoint, execute() runs on the
     * calling thread, and body() is null for a non-2xx reply.
     */
    public SecurityGUID getSecurityGuid() throws IOException {
        if (EuroprotocolConstants.isProd)
            return server.getDtpService().getGecurityGuidProd(new SecurityGUIDRequest())
                    .execute().body();
        return server.getDtpService().getGecurityGuidTest(new SecurityGUIDRequest())
                .execute().body();
    }

    /**
     * Asynchronous counterpart of the method above, with the same choice between production and
     * test endpoints.
     */
    public void getSecurityGuid(Callback<SecurityGUID> callback) {
        if (EuroprotocolConstants.isProd)
            server.getDtpService().getGecurityGuidProd(new SecurityGUIDRequest())
                    .enqueue(callback);
        else server.getDtpService().getGecurityGuidTest(new SecurityGUIDRequest())
                .enqueue(callback);
    }

    /**
     * isProd selects which login URL endpoint is called; the reply goes to the caller's callback
     * unchanged.
     */
    public void getEsiaLoginUrl(Callback<EsiaLoginUrl> callback) {
        if (EuroprotocolConstants.isProd)
            server.getDtpService().getEsiaLoginUrlProd()
                    .enqueue(callback);
        else server.getDtpService().getEsiaLoginUrlTest()
                .enqueue(callback);
    }

    /**
     * Passes the caller's parameter map to the production or test endpoint, as chosen by isProd.
     */
    public void getEsiaMarker(Map<String, String> params, Callback<ResponseBody> callback) {
        if (EuroprotocolConstants.isProd)
            server.getDtpService().getEsiaMarkerProd(params)
                    .enqueue(callback);
        else server.getDtpService().getEsiaMarkerTest(params)
                .enqueue(callback);
    }

    /**
     * Blocking refresh that returns the raw body. As with getSecurityGuid, a non-2xx reply yields
     * null and transport errors throw IOException.
     */
    public ResponseBody getEsiaRefresh(String refreshToken) throws IOException {
        if (EuroprotocolConstants.isProd)
            return server.getDtpService().getEsiaRefreshProd(refreshToken)
                    .execute().body();
        else return server.getDtpService().getEsiaRefreshTest(refreshToken)
                .execute().body();
    }

    /**
     * Asynchronous refresh; the endpoint is chosen by isProd exactly as in the blocking version.
     */
    public void getEsiaRefresh(String refreshToken, Callback<ResponseBody> callback) {
        if (EuroprotocolConstants.isProd)
            server.getDtpService().getEsiaRefreshProd(refreshToken)
                    .enqueue(callback);
        else server.getDtpService().getEsiaRefreshTest(refreshToken)
                .enqueue(callback);
    }


    /**
     * Sends a step log and only writes the outcome to the debug log under KOLUS. Neither success
     * nor failure reaches the caller.
     */
    public void sendEuroprotocolPointData(EuroprotocolStepLogRequest request) {
        server.getMainService().sendEuroprotocolStepLog(request).enqueue(new Callback<List<EmptyResponse>>() {
            @Override
            public void onResponse(Call<List<EmptyResponse>> call, Response<List<EmptyResponse>> response) {
                if (response.isSuccessful()) {
                    Log.d("KOLUS", "DataController onResponse: response.message = " + response.message());
                } else Log.d("KOLUS", "DataController onResponse: appError = "
                        + new AppError(server.getError(response)));
            }

            @Override
            public void onFailure(Call<List<EmptyResponse>> call, Throwable t) {
                Log.d("KOLUS", "DataController onFailure: t = " + t.getMessage());
            }
        });
    }
}
