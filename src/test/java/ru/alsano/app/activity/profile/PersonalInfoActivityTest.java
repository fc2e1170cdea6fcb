/*
 * Starts ProfileActivity with a session and checks three things: the profile header, the
 * unread-notifications badge, and then the fields on PersonalInfoActivity. The backend answers
 * personal_data and notify, and returns an empty JSON array for every other path. The test first
 * waits until the e-mail of the loaded profile appears in App's system settings. It then follows
 * the "Personal data" click, building the next screen from the intent the profile actually
 * started, and checks how each field is formatted there.
 */
package ru.alsano.app.activity.profile;

import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.TestBackend;
import ru.alsano.app.activity.main.ProfileActivity;
import ru.alsano.app.core.App;

/** A logged-in user opens the profile, whose bell shows the unread notifications (M GET notify), then "Personal data", and sees the fields of the server's profile (M GET personal_data). */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        if ("/api/personal_data".equals(request.getPath()))
            return json("[{\"ID\":42,\"SFIO\":\"Иванов Иван Иванович\",\"SPHONE\":\"79001234567\",\"SEMAIL\":\"ivanov@example.org\","
                    + "\"SDOCNUMBER\":\"4500 123456\",\"DDOCDATE\":\"01.02.2010\",\"SDEPARTMENT\":\"ОВД Арбат\",\"SCODEDEPARTMENT\":\"770-001\","
                    + "\"SREGADDR\":\"Москва, ул. Арбат, 1\",\"SFACTADDR\":\"Москва, ул. Тверская, 2\"}]");
        // Of the two notifications only one has LREAD false; that unread one is what the badge is
        // waited for.
        if ("/api/notify".equals(request.getPath()))
            return json("[{\"IDRMNOTIFY\":81,\"STEXT\":\"Очередной взнос\",\"LREAD\":false},{\"IDRMNOTIFY\":83,\"STEXT\":\"Убыток\",\"LREAD\":true}]");
        // Other requests from these screens get an empty array instead of a 404.
        return json("[]");
    });

    @Before
    public void setUp() {
        login("at");
    }

    @Test
    public void theScreenShowsTheFieldsOfTheProfile() {
        // the profile loads personal_data; its "Personal data" opens PersonalInfoActivity
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        // The e-mail reaching the settings' profile is the sign that personal_data has been
        // parsed. Checking the menu before that would race the load.
        idleUntil(() -> "ivanov@example.org".equals(App.getSettings().getSystemSettings().getProfile().getEmail()));
        // the user's name heads the menu
        assertEquals("Иванов Иван Иванович", texts(profile.findViewById(R.id.mainMenuScroller)).get(0));
        // the bell of the user's notifications, with the mark of the unread one
        idleUntil(() -> profile.findViewById(R.id.newNotificationsBadge).isShown());
        // The badge can show only after notify is answered, so it gets its own wait above; the
        // bell button must be visible along with it.
        assertTrue(profile.findViewById(R.id.btnNotifications).isShown() && profile.findViewById(R.id.newNotificationsBadge).isShown());
        profile.findViewById(R.id.btnPersonalData).performClick();
        // The profile may start other activities before this click. The loop below drains the
        // started intents until it finds the one for PersonalInfoActivity. If none is found,
        // getNextStartedActivity returns null and the loop fails with a NullPointerException.
        Intent next = shadowOf(profile).getNextStartedActivity();
        while (!PersonalInfoActivity.class.getName().equals(next.getComponent().getClassName())) next = shadowOf(profile).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(PersonalInfoActivity.class, next).setup().get();

        List<String> texts = texts(activity.findViewById(R.id.mainMenuScroller));
        assertTrue(texts.toString(), texts.contains("ivanov@example.org"));
        assertTrue(texts.toString(), texts.contains("Москва, ул. Арбат, 1"));
        assertTrue(texts.toString(), texts.contains("Москва, ул. Тверская, 2"));
        // The document fields are joined into one line: number, then ", Паспорт выдан ", issue
        // date, department, then ", Код подразделения " and the code.
        assertTrue(texts.toString(), texts.contains("4500 123456, Паспорт выдан 01.02.2010 ОВД Арбат, Код подразделения 770-001"));
        // The stored phone 79001234567 shows as +7 (900) 123-45-67: the leading 7 becomes "+7",
        // the next three digits go in brackets, and the rest splits 3-2-2.
        assertTrue(texts.toString(), texts.contains("+7 (900) 123-45-67"));
    }
}
