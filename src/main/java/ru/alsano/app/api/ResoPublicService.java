/*
 * Declares the Retrofit endpoints for reference lists, tour tariff, policy save and issue,
 * accruals, payment links and callback requests. Each method only builds a Call, and nothing is
 * sent until the caller executes or enqueues it. Relative paths resolve against the base URL of
 * the Retrofit instance that creates the proxy, and results are parsed by that instance's
 * converter. Several calls chain by ids: a policy id feeds accruals, pay types and payment links,
 * and an order string feeds the success and fail reports.
 */
package ru.alsano.app.api;

import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.data.dto.Banner;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.CallbackType;
import ru.alsano.app.data.dto.CallbackTypesDms;
import ru.alsano.app.data.dto.CreateCallbackResponse;
import ru.alsano.app.data.dto.CreateNewCallbackRequest;
import ru.alsano.app.data.dto.EmptyRequest;
import ru.alsano.app.data.dto.FAQ;
import ru.alsano.app.data.dto.MetroStation;
import ru.alsano.app.data.dto.PaymentInfo;
import ru.alsano.app.data.dto.PaymentRequest;
import ru.alsano.app.data.dto.RFSubject;
import ru.alsano.app.data.dto.RegCountry;
import ru.alsano.app.data.dto.RegDocType;
import ru.alsano.app.data.dto.ResoAgency;
import ru.alsano.app.data.dto.TodoItem;
import ru.alsano.app.data.dto.TourCancelSum;
import ru.alsano.app.data.dto.TourCountry;
import ru.alsano.app.data.dto.TourCurrency;
import ru.alsano.app.data.dto.TourPolicyIssueSubmitResult;
import ru.alsano.app.data.dto.TourPolicySaveRequest;
import ru.alsano.app.data.dto.TourPolicySaveSubmitResult;
import ru.alsano.app.data.dto.TourTariffRequest;
import ru.alsano.app.data.dto.TourYearDayCount;

public interface ResoPublicService {

    @GET("callphone")
    Call<List<CallPhone>> getCallPhones();

    @GET("callphoneregion/{region}")
    Call<List<CallPhone>> getCallPhonesForRegion(@Path("region") String region);

    /**
     * Sends the reCaptcha value as a request header together with an empty JSON body, and reads
     * the response as a plain String through the configured converter.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("register")
    Call<String> reg(@Header("reCaptcha") String reCaptcha, @Body EmptyRequest emptyRequest);

    @GET("callbacktype")
    Call<List<CallbackType>> getCallbackTypes();

    @GET("callbacktypedms")
    Call<List<CallbackTypesDms>> getCallbackTypeDms();

    @GET("agencies")
    Call<List<ResoAgency>> getSalesOffices();

    /**
     * Overloads the no-argument getSalesOffices with the same result type, narrowed by an int in
     * the path; for example, region 77 requests agencies/77.
     */
    @GET("agencies/{id}")
    Call<List<ResoAgency>> getSalesOffices(@Path("id") int regionId);

    /**
     * Asks for one office by id, yet the declared result is a list like the other agency calls.
     */
    @GET("agency/{id}")
    Call<List<ResoAgency>> getSalesOffice(@Path("id") int officeId);

    @GET("banner")
    Call<List<Banner>> getBanners();

    @GET("event")
    Call<List<TodoItem>> getTodoArticlesTree();


    /**
     * Latitude and longitude go into the path as their decimal text; for example, 55.75 and 37.62
     * give myregion/55.75/37.62.
     */
    @GET("myregion/{lat}/{lon}")
    Call<List<RFSubject>> detectRegion(@Path("lat") double lat, @Path("lon") double lon);

    @GET("subject")
    Call<List<RFSubject>> getRFSubjects();

    @GET("underground")
    Call<List<MetroStation>> getMetroStations();

    @GET("regdoctypes")
    Call<List<RegDocType>> getRegDocTypes();

    @GET("question")
    Call<List<FAQ>> getFAQ();

    @GET("regcountries")
    Call<List<RegCountry>> getRegCountries();


    @GET("tourcountries")
    Call<List<TourCountry>> getTourCountries();


    @GET("tourcurrencies")
    Call<List<TourCurrency>> getTourCurrencies();


    @GET("tourcurrenciesrub")
    Call<List<TourCurrency>> getTourCurrenciesWithRuble();


    @GET("tourcountdayyear")
    Call<List<TourYearDayCount>> getTourYearDayCounts();



    /**
     * Posts the tariff request as JSON and keeps each returned element as an untyped Gson
     * JsonObject, so field names are read by the caller rather than checked by a DTO.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("tourboxes")
    Call<List<JsonObject>> getTourTariff(@Body TourTariffRequest request);

    /**
     * The long currency id fills the path; for example, 3 gives tourcancelsum/3.
     */
    @GET("tourcancelsum/{idcurrency}")
    Call<List<TourCancelSum>> getTourCancelSum(@Path("idcurrency") long idCurrency);

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("toursavepolicy")
    Call<List<TourPolicySaveSubmitResult>> saveTourPolicy(@Body TourPolicySaveRequest request);

    /**
     * Posts an empty body to a path carrying the calculation id and returns a single object rather
     * than a list, unlike most calls here.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("tourissuepolicy/{idcalc}")
    Call<TourPolicyIssueSubmitResult> issueTourPolicy(@Path("idcalc") long policyId, @Body EmptyRequest request);

    /**
     * A POST with an empty body and no explicit Content-Type header, unlike the other POSTs here,
     * so the content type comes from the converter. The three ids fill the path in order; for
     * example, 10, 2 and 5 give accruals2/10/2/5.
     */
    @POST("accruals2/{idpolicy}/{idproduct}/{idpartner}")
    Call<List<Accrual>> getAccruals(@Path("idpolicy") long policyId, @Path("idproduct") long productId, @Path("idpartner") long partnerId, @Body EmptyRequest request);


    /**
     * Pay types arrive as untyped JsonObject elements that the caller reads field by field.
     */
    @GET("paytypes/{idpolicy}")
    Call<List<JsonObject>> getTypePayment(@Path("idpolicy") long policyId);


    /**
     * Declares Content-Type without a charset, unlike the other JSON POSTs in this interface.
     */
    @Headers("Content-Type: application/json")
    @POST("callback2")
    Call<List<CreateCallbackResponse>> createCallback(@Body CreateNewCallbackRequest createCallbackRequest);

    /**
     * Policy, product and accrual ids fill the path in that order, while the PaymentRequest goes
     * as the JSON body.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("paysb/{idpolicy}/{idproduct}/{idaccrual}")
    Call<List<PaymentInfo>> getPaymentSbLink(@Path("idpolicy") long policyId, @Path("idproduct") long productId, @Path("idaccrual") long accrualId, @Body PaymentRequest PaymentRequest);

    /**
     * The order string is placed in the path. Success and fail reports share this shape and differ
     * only in their path.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("paysbsuccess/{order}")
    Call<List<PaymentInfo>> setPaymentSbSuccess(@Path("order") String order, @Body EmptyRequest EmptyRequest);

    /**
     * Takes a ready OkHttp RequestBody, so the converter is bypassed and the caller must build the
     * JSON bytes itself. The header annotation still sets the Content-Type that is sent.
     */
    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("sberpaysuccess")
    Call<List<PaymentInfo>> sendSbolBankInvoiceId(@Body RequestBody body);

    @Headers("Content-Type: application/json; charset=UTF-8")
    @POST("paysbfail/{order}")
    Call<List<PaymentInfo>> setPaymentSbFail(@Path("order") String order, @Body EmptyRequest EmptyRequest);
}
