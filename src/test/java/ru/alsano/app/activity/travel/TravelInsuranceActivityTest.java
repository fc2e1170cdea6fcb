/*
 * Tests the travel-insurance flow screen by screen. Each test builds its activity from the Bundler
 * intent that the real callers use. The steps share one TravelInsuranceData: trip() refills it,
 * and a screen's click shows up in it (the tariff choice is read back from the data). The backend
 * answers currencies, countries, cancellation sums, tariff boxes, saving and issuing, each by its
 * exact path, and every other path gets 404. Results are read back either from the recorded paths
 * and the "METHOD path body" lines of backend.sent(), or from the texts of views and dialogs.
 */
package ru.alsano.app.activity.travel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.TestBackend.json;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import in.workarounds.bundler.Bundler;
import okhttp3.mockwebserver.MockResponse;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;
import ru.alsano.app.data.dto.TourCountry;
import ru.alsano.app.data.dto.TourCurrency;
import ru.alsano.app.presentation.presenter.travel.TravelInsuranceData;

/**
 * The travel-insurance screen offers the countries of the server (P GET tourcountries) and shows the one picked; the
 * tariffs of the server (P POST tourboxes) show; the final screen saves and issues the policy (P POST toursavepolicy, tourissuepolicy).
 */
@RunWith(RobolectricTestRunner.class)
public class TravelInsuranceActivityTest {

    // the public backend, on reso_api_main_service too (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Currencies are requested when the trip screen opens, and the country test waits for this
        // path before it clicks anything.
        if ("/api/tourcurrenciesrub".equals(request.getPath()))
            return json("[{\"ID\":1,\"EXTCODE\":\"RUR\",\"SNAME\":\"Рубль\"},{\"ID\":2,\"EXTCODE\":\"EUR\",\"SNAME\":\"Евро\"}]");
        if ("/api/tourcountries".equals(request.getPath()))
            return json("[{\"ID\":\"FRA\",\"CURRENCIES\":\"EUR\",\"SNAME\":\"Франция\",\"SCOMMENT\":\"Шенгенская зона\",\"TERRITORY\":3},"
                    + "{\"ID\":\"RUS\",\"CURRENCIES\":\"RUR\",\"SNAME\":\"Россия\",\"TERRITORY\":1}]");
        // Only this one cancellation-sum path answers. The cancellation test relies on the screen
        // requesting it to get "3000" into its dialog.
        if ("/api/tourcancelsum/2".equals(request.getPath()))
            return json("[{\"ID\":1,\"NSUM\":\"1000\"},{\"ID\":2,\"NSUM\":\"3000\"}]");
        // Two tariff boxes. Tests wait for the second name, "Оптимальный", to know that the whole
        // list has rendered.
        if ("/api/tourboxes".equals(request.getPath()))
            return json("[{\"NAME\":\"Базовый\",\"TOTAL_PREMIUM_RUR\":1500,\"STYPE\":\"GREEN\",\"MED_ISUM\":\"30000\"},"
                    + "{\"NAME\":\"Оптимальный\",\"TOTAL_PREMIUM_RUR\":2500,\"STYPE\":\"BLUE\",\"MED_ISUM\":\"50000\"}]");
        if ("/api/toursavepolicy".equals(request.getPath()))
            return json("[{\"ID\":5001,\"SMESSAGE\":\"OK\"}]");
        // The issue path carries 3301, the CALC_ID of the chosen tariff in the final-screen test,
        // not the ID 5001 that toursavepolicy returns.
        if ("/api/tourissuepolicy/3301".equals(request.getPath()))
            return json("{\"calcId\":3301,\"policy\":9001,\"step\":4}");
        return new MockResponse().setResponseCode(404);
    });

    @Test
    public void theCountryChoiceOffersTheCountriesOfTheServer() {
        // MainActivity / ProfileActivity: Bundler.travelInsuranceActivity().start(this)
        Activity activity = Robolectric.buildActivity(TravelInsuranceActivity.class,
                Bundler.travelInsuranceActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // The form is only used once its currencies have been requested.
        StartApp.idleUntil(() -> backend.paths().contains("/api/tourcurrenciesrub"));

        activity.findViewById(R.id.countryValue).performClick();
        // The dialog may show before its list fills, so the wait also requires a country from the
        // response to be present.
        StartApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Россия"));

        assertTrue(backend.paths().toString(), backend.paths().contains("/api/tourcountries"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = StartApp.texts(dialog.getWindow().getDecorView());
        // The dialog has a title plus one row per country from tourcountries.
        assertTrue(texts.toString(), texts.contains("Выберите страну"));
        assertTrue(texts.toString(), texts.contains("Франция"));
        assertTrue(texts.toString(), texts.contains("Россия"));

        // the user picks France: the dialog closes and the form shows the country
        StartApp.row(dialog.getWindow().getDecorView(), "Франция").performClick();
        // Picking a row closes the dialog, and the form's country field then shows the chosen
        // name.
        StartApp.idleUntil(() -> !dialog.isShowing());
        assertEquals("Франция", ((TextView) activity.findViewById(R.id.countryValue)).getText().toString());
    }

    /** What the country and travelers steps leave: France in euros, ten days from tomorrow, one traveler. */
    private static TravelInsuranceData trip() {
        // newInstance gives each test a fresh shared state, so values left by earlier tests do not
        // leak in.
        TravelInsuranceData data = TravelInsuranceData.newInstance();
        data.setCountry(new Gson().fromJson("{\"ID\":\"FRA\",\"CURRENCIES\":\"EUR\",\"SNAME\":\"Франция\",\"TERRITORY\":3}", TourCountry.class));
        data.setCurrency(new Gson().fromJson("{\"ID\":2,\"EXTCODE\":\"EUR\",\"SNAME\":\"Евро\"}", TourCurrency.class));
        // 86_400_000 ms is one day. The trip runs from one day to ten days from now, and
        // setDayCount(10) counts both ends (days 1 to 10).
        data.setFromDate(new Date(System.currentTimeMillis() + 86_400_000L));
        data.setToDate(new Date(System.currentTimeMillis() + 10 * 86_400_000L));
        data.setDayCount(10);
        // Birth dates are new Date(0), the epoch; only their presence matters here.
        data.addTraveler(new Date(0), "Ivan", "Petrov", "7201 123456");
        return data;
    }

    @Test
    public void theTariffsOfTheServerShowAndOneIsChosen() {
        TravelInsuranceData data = trip();

        // TravelInsuranceTravelersFragment: Bundler.travelInsuranceTariffsActivity(false).start(getActivity())
        Activity activity = Robolectric.buildActivity(TravelInsuranceTariffsActivity.class,
                Bundler.travelInsuranceTariffsActivity(false).intent(RuntimeEnvironment.getApplication())).setup().get();
        View tariffs = activity.findViewById(R.id.tariffsLayout);
        // Waiting for the second box's name means both tariffs have been rendered.
        StartApp.idleUntil(() -> StartApp.texts(tariffs).contains("Оптимальный"));

        assertTrue(backend.paths().toString(), backend.paths().contains("/api/tourboxes"));
        assertTrue(StartApp.texts(tariffs).toString(), StartApp.texts(tariffs).contains("Базовый"));
        ArrayList<View> buttons = new ArrayList<>();
        tariffs.findViewsWithText(buttons, "Выбрать", View.FIND_VIEWS_WITH_TEXT);
        // One "Выбрать" button per tariff, so two boxes give exactly two buttons.
        assertEquals(2, buttons.size());

        buttons.get(1).performClick();
        // Choosing the second button stores index 1 in the shared data and starts the insurant
        // screen.
        assertEquals(1, data.getTourTariff());
        assertEquals(TravelInsuranceInsurantActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The trip screen's "Далее" leads to the travelers; from them the tariffs screen opens, and shows the server's tariffs. */
    private void onToTheTariffs(Activity trip) {
        // "Далее" starts the travelers screen. The test then builds the tariffs screen itself, so
        // its tourboxes POST is priced from the data as the trip screen left it.
        trip.findViewById(R.id.btnNext).performClick();
        assertEquals(TravelInsuranceTravelersActivity.class.getName(),
                shadowOf(trip).getNextStartedActivity().getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(TravelInsuranceTariffsActivity.class,
                Bundler.travelInsuranceTariffsActivity(false).intent(RuntimeEnvironment.getApplication())).setup().get();
        StartApp.idleUntil(() -> StartApp.texts(activity.findViewById(R.id.tariffsLayout)).contains("Оптимальный"));
        // The tariffs screen is finished, so the next call builds a new one, which prices again
        // and sends another tourboxes POST.
        activity.finish();
    }

    @Test
    public void aTripChangedAfterItsTariffsIsPricedAgain() {
        // Called only for its effect of resetting and refilling the shared data.
        trip();
        Activity activity = Robolectric.buildActivity(TravelInsuranceActivity.class,
                Bundler.travelInsuranceActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        onToTheTariffs(activity);

        // back on the trip screen, cover for sunburn added: the tariffs are priced for it
        activity.findViewById(R.id.sunburnValue).performClick();
        // sunburnValue is clicked after the first pricing, so only the second tourboxes POST can
        // carry the sunburn flag.
        onToTheTariffs(activity);
        List<String> priced = new ArrayList<>();
        // Keeps the tourboxes POST lines in the order they were sent; there must be exactly two,
        // one per visit to the tariffs screen.
        for (String sent : backend.sent()) if (sent.startsWith("POST /api/tourboxes ")) priced.add(sent);
        assertEquals(priced.toString(), 2, priced.size());
        // Flags travel as Russian letters: "Д" for set here, and "Н" for unset in the cancellation
        // test.
        assertTrue(priced.get(1), priced.get(1).contains("\"LSUNBURNS\":\"Д\""));
    }

    @Test
    public void aCancellationLeftWithoutAnAmountIsNotPriced() {
        // a trip a month ahead may cover its cancellation: ticked, then the amounts closed without one
        TravelInsuranceData data = trip();
        // The dates are moved to 30 to 39 days ahead, so the trip is a month away and the
        // cancellation option applies, as the comment above states.
        data.setFromDate(new Date(System.currentTimeMillis() + 30 * 86_400_000L));
        data.setToDate(new Date(System.currentTimeMillis() + 39 * 86_400_000L));
        Activity activity = Robolectric.buildActivity(TravelInsuranceActivity.class,
                Bundler.travelInsuranceActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // Ticking cancellation opens a dialog of amounts from tourcancelsum; the test waits until
        // "3000" appears in it.
        activity.findViewById(R.id.tripCancelValue).performClick();
        StartApp.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && StartApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("3000"));
        Dialog amounts = ShadowDialog.getLatestDialog();
        // The dialog is cancelled rather than a row picked, so no amount is chosen.
        amounts.cancel();
        StartApp.idleUntil(() -> !amounts.isShowing());

        onToTheTariffs(activity);
        String priced = null;
        // Keeps only the last tourboxes POST. If none was sent, priced stays null and the
        // assertion throws a NullPointerException.
        for (String sent : backend.sent()) if (sent.startsWith("POST /api/tourboxes ")) priced = sent;
        // Although the option was ticked, no amount was chosen, so the priced request must report
        // LCANCEL as "Н".
        assertTrue(priced, priced.contains("\"LCANCEL\":\"Н\""));
    }

    @Test
    public void theFinalScreenEditsTheTravelersThenIssuesThePolicyToPay() {
        // what the tariffs and insurant steps add: a tariff calculated by the server, the insurant
        TravelInsuranceData data = trip();
        // a family of four: on a phone the step is taller than the screen
        for (String name : new String[]{"Anna", "Olga", "Pavel"}) data.addTraveler(new Date(0), name, "Petrov", "7201 000000");
        // One tariff carrying a CALC_ID, chosen as index 0. With trip()'s traveler plus the three
        // added, the data holds four travelers.
        data.setTourTariffs(Collections.singletonList(new Gson().fromJson(
                "{\"NAME\":\"Базовый\",\"TOTAL_PREMIUM_RUR\":1500,\"STYPE\":\"GREEN\",\"CALC_ID\":3301}", JsonObject.class)));
        data.setTourTariff(0);
        data.setInsurant(new TravelInsuranceData.TourInsurant(new Date(0), "Ivan", "Petrov", "ivan@example.com", "79001234567"));

        // TravelInsuranceInsurantFragment: Bundler.travelInsuranceFinalActivity().start(getActivity())
        Activity activity = Robolectric.buildActivity(TravelInsuranceFinalActivity.class,
                Bundler.travelInsuranceFinalActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        // The "Путешественники" row on the final screen opens the travelers screen for editing.
        StartApp.row(activity.getWindow().getDecorView(), "Путешественники").performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(TravelInsuranceTravelersActivity.class.getName(), edit.getComponent().getClassName());
        // there the family's cards stand in the order they were added
        Activity travelers = StartApp.start(edit);
        List<String> names = StartApp.texts(travelers.findViewById(R.id.scroller));
        // retainAll keeps the given names in their on-screen order, so the comparison checks the
        // card order: trip()'s traveler first, then the three added.
        names.retainAll(Arrays.asList("Ivan", "Anna", "Olga", "Pavel"));
        assertEquals(Arrays.asList("Ivan", "Anna", "Olga", "Pavel"), names);
        travelers.finish();

        // scrolled to, the second consent stands above "Оформить", not under it
        View extension = activity.findViewById(R.id.checkRightTripExtension);
        TextView button = activity.findViewById(R.id.btnNext);
        // Scrolls the consent into view the way the screen would. The test then compares on-screen
        // y positions: the consent's bottom (top plus height) must not pass the button's top.
        extension.requestRectangleOnScreen(new Rect(0, 0, extension.getWidth(), extension.getHeight()), true);
        int[] box = new int[2], next = new int[2];
        extension.getLocationOnScreen(box);
        button.getLocationOnScreen(next);
        // For example, a top of 1800 and a height of 60 against a button top of 1850 gives 1860 >
        // 1850 and fails.
        assertTrue(box[1] + " + " + extension.getHeight() + " > " + next[1], box[1] + extension.getHeight() <= next[1]);

        // both consents ticked, "Оформить": the policy is saved and issued; the consents go, the button pays
        activity.findViewById(R.id.checkRight).performClick();
        // Both consents are ticked before "Оформить" is pressed.
        extension.performClick();
        button.performClick();
        // Saving and issuing are asynchronous. The button's text switching to "Оплатить полис" is
        // the sign that both answers were handled; after that, both consents are hidden.
        StartApp.idleUntil(() -> "Оплатить полис".contentEquals(button.getText()));
        assertEquals("Оплатить полис", button.getText().toString());
        assertFalse(activity.findViewById(R.id.checkRight).isShown());
        assertFalse(activity.findViewById(R.id.checkRightTripExtension).isShown());
    }
}
