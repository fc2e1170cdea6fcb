/*
 * Opens the home screen, opens its side menu, scrolls to the last item and taps "О приложении",
 * then follows the delayed start to the intro tour. Skipping the tour must finish only the intro:
 * it starts nothing new and the home screen stays alive.
 */
package ru.alsano.app.activity.intro;

import static ru.alsano.app.StartApp.find;
import static ru.alsano.app.StartApp.row;
import static ru.alsano.app.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.activity.main.MainActivity;
import ru.alsano.app.core.App;

/** The side menu's "О приложении" shows the intro tour; closing it returns to the home screen without restarting the app. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    @Test
    public void theTourFromTheSideMenuClosesWithoutRestartingTheApp() {
        StartApp.host();
        App.getSettings().markIntroScreenDemonstrated();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout layout = find(main.getWindow().getDecorView(), DrawerLayout.class);
        layout.openDrawer(Gravity.START, false);
        // the user scrolls the menu down to its last item
        RecyclerView menu = find(layout.getChildAt(layout.getChildCount() - 1), RecyclerView.class);
        // Scrolling lays out the last row; a row that was never bound has no view to find.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        row(layout.getChildAt(layout.getChildCount() - 1), "О приложении").performClick();
        // the menu calls back 130 ms after the tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!IntroActivity.class.getName().equals(next.getComponent().getClassName())) next = shadowOf(main).getNextStartedActivity();

        Activity intro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        List<String> texts = texts(intro.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Полисы всегда под рукой"));
        assertEquals("Пропустить", ((TextView) intro.findViewById(R.id.intro_btn_skip)).getText().toString());
        while (shadowOf(main).getNextStartedActivity() != null) ;
        intro.findViewById(R.id.intro_btn_skip).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(intro.isFinishing());
        // Nothing started after the skip means the app was not relaunched.
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(main.isFinishing());
    }
}
