/*
 * Robolectric tests of MainActivity's side menu, covering region choice and calling a phone from
 * the call dialog. The backend serves two regions, two general phones and one regional phone for
 * code 78; any other path gets an empty array. Three helpers share the flow. openMenu opens the
 * drawer without animation and returns its panel. tapMenuItem clicks a menu row and waits past the
 * menu's delayed callback. tapInDialog waits for the latest dialog to show a text and clicks that
 * row.
 */
package ru.alsano.app.activity.main;

import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.find;
import static ru.alsano.app.StartApp.row;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import ru.alsano.app.TestBackend;
import ru.alsano.app.core.App;

/** The side menu of the home screen: the region, a call to the contact centre. */
@RunWith(RobolectricTestRunner.class)
public class SidebarMenuTest {

    // ResoPublicService on reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // The switch matches exact paths; the regional path carries the region code, so only 78
        // gets a regional list.
        switch (request.getPath()) {
            case "/api/subject": return json("[{\"ID\":\"77\",\"SNAME\":\"Москва\",\"NORDER\":1},{\"ID\":\"78\",\"SNAME\":\"Санкт-Петербург\",\"NORDER\":2}]");
            case "/api/callphone": return json("[{\"ID\":1,\"SPHONE\":\"78001000000\",\"SNAME\":\"Контакт-центр\"},"
                    + "{\"ID\":2,\"SPHONE\":\"74951000000\",\"SNAME\":\"Урегулирование убытков\"}]");
            // The single regional phone has the same ID as the claims line in the general list,
            // but a different number and name.
            case "/api/callphoneregion/78": return json("[{\"ID\":2,\"SPHONE\":\"78121000000\",\"SNAME\":\"Урегулирование, Санкт-Петербург\"}]");
            default: return json("[]");
        }
    });

    /** Opens the side menu of the home screen; returns the menu. */
    private static View openMenu(Activity activity) {
        DrawerLayout layout = find(activity.getWindow().getDecorView(), DrawerLayout.class);
        // Passing false skips the animation, so one idle settles the drawer.
        layout.openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer panel is taken as the layout's last child, after the main content.
        return layout.getChildAt(layout.getChildCount() - 1);
    }

    /** Opens the side menu and taps its item; the menu calls back 130 ms later. */
    private static void tapMenuItem(Activity activity, String item) {
        row(openMenu(activity), item).performClick();
        // 200 ms runs the menu's delayed callback; a plain idle() would run only tasks that are
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Taps the row of the latest dialog that shows the text. */
    private static void tapInDialog(String text) {
        // The wait needs both the dialog and the text, because its list can fill after the dialog
        // appears.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRegionChosenInTheSideMenuIsSavedAndThePhonesFollowIt() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // "Все регионы" is the menu label while no region is set.
        tapMenuItem(activity, "Все регионы");
        tapInDialog("Санкт-Петербург");

        // Picking the entry with ID "78" stores that ID as the region code and its SNAME as the
        // name.
        assertEquals("78", App.getSettings().getGeoFilter().getRegion().getCode());
        assertEquals("Санкт-Петербург", App.getSettings().getGeoFilter().getRegion().getName());
        // The regional phones are fetched asynchronously after the choice.
        idleUntil(() -> backend.paths().contains("/api/callphoneregion/78"));
        assertTrue(backend.paths().toString(), backend.paths().contains("/api/callphoneregion/78"));
        // the menu shows the region, and its call offers the region's phones
        assertTrue(texts(openMenu(activity)).contains("Санкт-Петербург"));
        // The call dialog now offers the chosen region's phones.
        tapMenuItem(activity, "Позвонить");
        // A row joins the phone's name with the number formatted from its raw digits, e.g.
        // 78121000000 shown as +7 (812) 100-00-00.
        idleUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Урегулирование, Санкт-Петербург +7 (812) 100-00-00"));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString(),
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Урегулирование, Санкт-Петербург +7 (812) 100-00-00"));
    }

    @Test
    public void theContactCentreIsCalledFromThePhonesDialog() {
        // CALL_PHONE is granted before the activity starts; the test then expects a direct call
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapMenuItem(activity, "Позвонить");
        // The menu opens the phones dialog only after the phone list loads.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Позвонить в контакт-центр"));
        // claims first, then the contact centre
        assertTrue(texts.toString(), texts.indexOf("Урегулирование убытков +7 (495) 100-00-00") < texts.indexOf("Контакт-центр +7 (800) 100-00-00"));
        tapInDialog("Контакт-центр +7 (800) 100-00-00");

        // Other started activities are skipped until the first ACTION_CALL; if there is none, call
        // ends null and the next line throws.
        Intent call = shadowOf(activity).getNextStartedActivity();
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) call = shadowOf(activity).getNextStartedActivity();
        // The call's data uses the raw SPHONE digits, not the formatted text.
        assertEquals("tel:78001000000", call.getData().toString());
    }
}
