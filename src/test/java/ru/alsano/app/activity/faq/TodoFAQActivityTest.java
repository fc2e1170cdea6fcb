/*
 * Checks the screen built from a tree of products, each holding articles and nested groups. It is
 * fetched once and shown collapsed to product rows. Clicking a product expands it into its own
 * articles and its groups, and clicking an article row asks for the article activity. The
 * tall-screen qualifier keeps every row laid out, so the texts list covers the whole tree.
 */
package ru.alsano.app.activity.faq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.alsano.app.TestBackend.json;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;
import ru.alsano.app.component.list.RecyclerViewWithStub;

/** "What to do if…" shows the articles of the server's tree under their products; an article opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // a tall screen: every row of the list is laid out
public class TodoFAQActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // The first product has one direct article plus a group with its own article. The second
        // product has a single article and no groups.
        if ("/api/event".equals(request.getPath()))
            return json("["
                    + "{\"IDPROD\":3,\"SNAME\":\"Автомобиль\",\"CARTICLE\":[{\"ID\":10,\"IDPROD\":3,\"STITLE\":\"Если случилось ДТП\",\"SCONTENT\":\"<p>Вызовите ГИБДД</p>\"}],"
                    + "\"CGROUP\":[{\"IDPROD\":3,\"SNAME\":\"Угон\",\"CARTICLE\":[{\"ID\":11,\"IDPROD\":3,\"STITLE\":\"Если угнали машину\",\"SCONTENT\":\"<p>Позвоните в полицию</p>\"}]}]},"
                    + "{\"IDPROD\":4,\"SNAME\":\"Имущество\",\"CARTICLE\":[{\"ID\":20,\"IDPROD\":4,\"STITLE\":\"Если случился пожар\",\"SCONTENT\":\"<p>Звоните 01</p>\"}]}]");
        return new MockResponse().setResponseCode(404);
    });

    @Test
    public void theScreenShowsTheArticlesOfTheServer() throws Exception {
        // MainActivity (dashboard "What to do if…"): startActivity(new Intent(this, TodoFAQActivity.class))
        Activity activity = Robolectric.buildActivity(TodoFAQActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TodoFAQActivity.class)).setup().get();
        RecyclerView list = ((RecyclerViewWithStub) activity.findViewById(R.id.faqList)).getRecyclerView();
        // Rows appear only after the reply, hence the wait for the first child.
        StartApp.idleUntil(() -> list.getChildCount() > 0);

        assertEquals("/api/event", backend.paths().get(0));
        // Collapsed, the list holds just the two product names, in server order.
        assertEquals(List.of("Автомобиль", "Имущество"), StartApp.texts(list));

        // a product's row opens its groups and articles
        list.getChildAt(0).performClick();
        // More than two children means the first product has expanded.
        StartApp.idleUntil(() -> list.getChildCount() > 2);
        // Once expanded, the rows are: the product, its name a second time, its direct article,
        // the group's name, the group's article listed flat right after it, and then the second
        // product, still collapsed.
        assertEquals(List.of("Автомобиль", "Автомобиль", "Если случилось ДТП", "Угон", "Если угнали машину", "Имущество"),
                StartApp.texts(list));

        // an article opens its page
        list.getChildAt(2).performClick();
        // The article at index 2 is the direct one. The click only records a started intent, so
        // the test checks its target instead of launching it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TodoFAQArticleActivity.class.getName(), started.getComponent().getClassName());
    }
}
