/*
 * Checks the Q&A screen. It fetches the questions once and shows one header row per product, in
 * the order the products first appear. Clicking a header expands only that product's questions.
 * The tall-screen qualifier keeps every row laid out, so child counts and texts cover the whole
 * list.
 */
package ru.alsano.app.activity.faq;

import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.TestBackend.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The Q&A screen shows the questions the server returns, grouped under their products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // a tall screen: every row of the list is laid out
public class FAQActivityTest {

    // the backend of reso_api_main_service (http://127.0.0.1:8089/api/)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        // Two questions share product 3 and one belongs to product 1, so grouping gives two
        // headers, and the first header holds two questions.
        if ("/api/question".equals(request.getPath()))
            return json("["
                    + "{\"ID\":1,\"SQUESTION\":\"Как продлить полис?\",\"SANSWER\":\"В разделе Полисы.\",\"IDPRODUCT\":3,\"SPRODUCTNAME\":\"ОСАГО\"},"
                    + "{\"ID\":2,\"SQUESTION\":\"Что покрывает полис?\",\"SANSWER\":\"Риски договора.\",\"IDPRODUCT\":3,\"SPRODUCTNAME\":\"ОСАГО\"},"
                    + "{\"ID\":3,\"SQUESTION\":\"Как вызвать врача?\",\"SANSWER\":\"Позвоните нам.\",\"IDPRODUCT\":1,\"SPRODUCTNAME\":\"ДМС\"}]");
        return new MockResponse().setResponseCode(404);
    });

    @Test
    public void theScreenShowsTheQuestionsOfTheServer() throws Exception {
        // MainActivity (sidebar "Q&A"): startActivity(new Intent(this, FAQActivity.class))
        Activity activity = Robolectric.buildActivity(FAQActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class)).setup().get();
        RecyclerView list = ((RecyclerViewWithStub) activity.findViewById(R.id.faqList)).getRecyclerView();
        // The list fills only after the network reply, hence the wait for its first child.
        idleUntil(() -> list.getChildCount() > 0);

        // The first recorded path shows which call the screen makes on opening.
        assertEquals("/api/question", backend.paths().get(0));
        // Before any click only the headers show, in the order their products first appear in the
        // reply.
        assertEquals(List.of("ОСАГО", "ДМС"), StartApp.texts(list));

        // a product's row opens its questions
        list.getChildAt(0).performClick();
        // More than two children means the first header has expanded under the click.
        idleUntil(() -> list.getChildCount() > 2);
        List<String> texts = StartApp.texts(list);
        assertTrue(texts.toString(), texts.contains("Как продлить полис?"));
        assertTrue(texts.toString(), texts.contains("Что покрывает полис?"));
        // The question of the other product must stay hidden, since only the first header was
        // opened.
        assertTrue(texts.toString(), !texts.contains("Как вызвать врача?"));
    }
}
