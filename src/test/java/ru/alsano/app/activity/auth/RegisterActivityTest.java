/*
 * Types an address into the registration form and checks that the app queries the suggestion
 * endpoint and shows its single answer in the autocomplete popup. The backend answers only the
 * suggestion path with one suggestion and every other request with an empty JSON array, so the
 * form's other lookups load nothing. Native graphics and window focus are both needed for the
 * popup to appear.
 */
package ru.alsano.app.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.TestBackend;

/**
 * The registration form suggests the addresses of the suggestion service (DaData suggest/address) as the user types. Real
 * graphics, as the start has them: Robolectric marks the windows visible then, and a list pops up only in a visible window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterActivityTest {

    // the suggestion service (dadata_api_url, http://127.0.0.1:8089/dadata/) and the public backend (…/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        if ("/dadata/suggest/address".equals(request.getPath()))
            return json("{\"suggestions\":[{\"value\":\"г Москва, ул Тверская, д 7\",\"unrestricted_value\":\"125009, г Москва, ул Тверская, д 7\","
                    + "\"data\":{\"geo_lat\":\"55.76\",\"geo_lon\":\"37.61\"}}]}");
        // Any request other than the suggestion one gets an empty list.
        return json("[]");
    });

    @Test
    public void anAddressSuggestionShowsInTheForm() {
        // AuthActivity.onNewUser: startActivity(new Intent(this, RegisterActivity.class)); the screen in front has the focus
        Activity activity = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).setup().windowFocusChanged(true).get();
        // the person section opens first, under its title
        assertEquals(List.of("Личные данные", "Нет отчества"), texts(activity.findViewById(R.id.scroller)).subList(0, 2));
        // Expands the address section so its field can take focus and text.
        activity.findViewById(R.id.addressExpand).performClick();
        AutoCompleteTextView address = activity.findViewById(R.id.addressRegister);
        // Focus comes first because an autocomplete field shows its popup only while it and its
        // window have focus, and the window was given focus at setup.
        address.requestFocus();
        address.setText("Москва Тверская 7");
        // Suggestions arrive asynchronously, so the wait ends once the adapter holds at least one
        // item.
        idleUntil(() -> address.getAdapter().getCount() > 0);

        // The query is the typed text unchanged, posted as JSON; on failure the whole recorded
        // request list is printed.
        assertTrue(backend.sent().toString(), backend.sent().contains("POST /dadata/suggest/address {\"query\":\"Москва Тверская 7\"}"));
        assertEquals(1, address.getAdapter().getCount());
        assertTrue(address.isPopupShowing());
        // The item shows the suggestion's value rather than unrestricted_value, so the postal-code
        // prefix stays out of the list.
        assertEquals("г Москва, ул Тверская, д 7", address.getAdapter().getItem(0).toString());
    }
}
