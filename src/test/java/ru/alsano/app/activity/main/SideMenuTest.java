/*
 * Robolectric test that the dashboard toolbar's navigation button opens the side drawer. Every
 * backend path answers with an empty array. The drawer slides in by animation, so the test
 * advances the main looper in 16 ms steps and draws the decor view into an offscreen bitmap at
 * each step. Afterwards it asserts that the drawer is open and shows the tour item.
 */
package ru.alsano.app.activity.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.StartApp.find;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ru.alsano.app.R;
import ru.alsano.app.TestBackend;

/** The dashboard's menu button opens the side menu. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/): nothing to show
    @Rule
    public final TestBackend backend = new TestBackend(request -> json("[]"));

    @Test
    public void theMenuButtonOpensTheSideMenu() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.appbar);
        DrawerLayout drawer = find(activity.getWindow().getDecorView(), DrawerLayout.class);
        // The drawer starts closed, so the open check at the end proves the click opened it.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // the toolbar's navigation button, the one with the toolbar's navigation icon
        View button = null;
        // The navigation button is found as an ImageButton child of the toolbar; if there were
        // several, the last one would win.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) button = toolbar.getChildAt(i);
        // isShown is true only if the button and all its parents are visible.
        assertTrue(button != null && button.isShown());
        button.performClick();
        // the drawer slides in over the frames the screen draws
        View screen = activity.getWindow().getDecorView();
        // The decor view must already have a non-zero size, because Bitmap.createBitmap rejects
        // zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty 16 ms frames give about 960 ms. DrawerLayout moves its drawer in computeScroll
        // during drawing, so each frame is both idled and drawn.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }

        // Only after the frames have run is the drawer fully open.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The tour item is read from the string resource, so the check does not depend on the
        // locale text.
        assertTrue(texts(drawer).toString(), texts(drawer).contains(activity.getString(R.string.sidebar_menu_tour)));
    }
}
