/*
 * Runs the doctor chat against a scripted chat service that keeps the thread as a mutable list.
 * The list endpoint returns rows whose ID is above the id in its path. A text send appends a row
 * and answers with what followed the given id. The socket endpoint upgrades to a WebSocket and
 * records each open socket so the test can push through it. The backend handles requests on
 * another thread, so the list is guarded by its own lock and the sockets are kept in a
 * copy-on-write list. setUp seeds two rows and logs in, which opens the socket that openChat waits
 * for.
 */
package ru.alsano.app.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ru.alsano.app.StartApp.idleUntil;
import static ru.alsano.app.StartApp.texts;
import static ru.alsano.app.TestBackend.json;
import static ru.alsano.app.TestBackend.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import in.workarounds.bundler.Bundler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import ru.alsano.app.R;
import ru.alsano.app.StartApp;
import ru.alsano.app.TestBackend;
import ru.alsano.app.data.model.chat.ChatInfo;

/**
 * The chat with the doctor. The thread loads (with its image), a message typed and sent is posted and shows, and a
 * message the server pushes over the WebSocket shows in the open thread. An image of the gallery is sent as a picture, with
 * its name.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessagesActivityTest {
    /**
     * Matches the whole-thread fetch for chat 7 and, with an optional trailing number in group 1,
     * the fetch of messages after that id.
     */
    private static final Pattern MESSAGES = Pattern.compile("/chatapi/chat/data/messageschat/7(?:/(\\d+))?");
    /**
     * Text sends end in the id of the newest message the app holds, captured in group 1.
     */
    private static final Pattern SEND = Pattern.compile("/chatapi/chat/data/messagechat/7/(\\d+)");
    /**
     * Same shape is used to download a document by id, so uploads are told apart by the POST
     * method in the handler.
     */
    private static final Pattern SEND_FILE = Pattern.compile("/chatapi/chat/data/messagechatfile/7/(\\d+)");
    /** A 64×48 PNG. */
    private static final byte[] IMAGE = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAEAAAAAwCAIAAAAuKetIAAAARElEQVR42u3PMQ0AAAgDsPm/0IUjPizwkjSpgaZ6XouAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAgICAwNUCK1LllvwhmRAAAAAASUVORK5CYII=");

    /** The chat's messages on the server, oldest first. */
    private final JSONArray thread = new JSONArray();
    /** The app's sockets, in the order they opened. */
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();

    // the chat service (http://127.0.0.1:8089/chatapi/) and its WebSocket (ws://127.0.0.1:8089/chatsocket)
    @Rule
    public final TestBackend backend = new TestBackend(request -> {
        try {
            // All matchers run on the same path; the path prefixes differ, so at most one of them
            // matches.
            Matcher messages = MESSAGES.matcher(request.getPath()), send = SEND.matcher(request.getPath());
            Matcher sendFile = SEND_FILE.matcher(request.getPath());
            // The socket upgrade is checked first, and its listener keeps the server side of each
            // socket once it opens, which is what later pushes go through.
            if ("/chatsocket".equals(request.getPath()))
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                        sockets.add(webSocket);
                    }
                });
            // A fetch without a trailing id counts as after 0, so every seeded row is returned.
            if (messages.matches()) return after(messages.group(1) == null ? 0 : Long.parseLong(messages.group(1)));
            if (send.matches()) {
                // Read from a clone so the recorded request keeps its body for the assertions.
                JSONObject message = new JSONObject(request.getBody().clone().readUtf8());
                synchronized (thread) {
                    // The sent text is stored as row 12 from user 42, the IDUSER that the table's
                    // _meta reports.
                    thread.put(row(12, 42, message.getString("TEXT"), 0, ""));
                }
                // The reply holds the rows after the id in the path; a send after 11 gets just the
                // new row 12.
                return after(Long.parseLong(send.group(1)));
            }
            // Uploads add nothing to the thread and are answered with what followed the given id.
            if ("POST".equals(request.getMethod()) && sendFile.matches()) return after(Long.parseLong(sendFile.group(1)));
            // Document 5, the seeded attachment, downloads as the PNG bytes with an image content
            // type.
            if ("/chatapi/chat/data/messagechatfile/7/5".equals(request.getPath()))
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(IMAGE));
        } catch (Exception e) {
            // A malformed body or id becomes a 500 carrying the exception text instead of failing
            // inside the server thread.
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
        return new MockResponse().setResponseCode(404);
    });

    @Before
    public void setUp() throws Exception {
        thread.put(row(10, 9, "Здравствуйте! Опишите, что вас беспокоит.", 0, ""));
        // Row 11 references document 5 under a file name, so the thread has an image row to load.
        thread.put(row(11, 9, "Схема приёма во вложении.", 5, "schema.png"));
        // logging in opens the chat's WebSocket
        login("at");
    }

    @After
    public void tearDown() {
        // Closes every socket with the normal-closure code 1000 so none stays open after the test.
        for (WebSocket socket : sockets) socket.close(1000, null);
    }

    /**
     * Builds a chat-service row for chat 7; the send time's minute is id minus 10, so ids 10 to 13
     * give minutes 0 to 3.
     */
    private static JSONObject row(long id, long from, String text, long idDoc, String fileName) throws Exception {
        return new JSONObject().put("ID", id).put("IDCHAT", 7).put("IDCHATTYPE", 1).put("IDUSERFROM", from)
                .put("SMESSAGE", text).put("DSEND", "2025-03-10 09:0" + (id - 10) + ":00").put("IDDOC", idDoc).put("SFILENAME", fileName);
    }

    /** The thread's messages after that id, in the chat service's table form. */
    private MockResponse after(long id) throws Exception {
        // Matching rows are copied under the lock so a concurrent send cannot change the thread
        // during the scan.
        JSONArray rows = new JSONArray();
        synchronized (thread) {
            for (int i = 0; i < thread.length(); i++) if (thread.getJSONObject(i).getLong("ID") > id) rows.put(thread.get(i));
        }
        // Wraps the rows in the table form: _data with the rows, an empty _struct, and _meta
        // naming user 42.
        JSONObject table = new JSONObject().put("_data", rows).put("_struct", new JSONArray()).put("_meta", new JSONObject().put("IDUSER", 42));
        return json(table.toString());
    }

    /** ProfileActivity.onChatDoctor, with the ChatInfo of medchat: Bundler.chatMessagesActivity(chatInfo).start(this); the thread loads. */
    private Activity openChat() throws Exception {
        // The chat opens only after login's socket exists, so a later push has a socket to travel
        // on.
        idleUntil(() -> !sockets.isEmpty());
        ChatInfo chatInfo = new ChatInfo(new JSONObject("{\"IDCHAT\":7,\"IDCHATTYPE\":1,\"SNAME\":\"Врач-консультант\"}"));
        Activity activity = Robolectric.buildActivity(ChatMessagesActivity.class,
                Bundler.chatMessagesActivity(chatInfo).intent(RuntimeEnvironment.getApplication())).setup().get();
        // The thread counts as loaded once the second seeded message shows in the list.
        idleUntil(() -> texts(activity.findViewById(R.id.messagesList)).contains("Схема приёма во вложении."));
        return activity;
    }

    @Test
    public void theThreadLoadsASentMessageIsPostedAndAPushedMessageShows() throws Exception {
        Activity activity = openChat();
        View list = activity.findViewById(R.id.messagesList);
        assertTrue(texts(list).toString(), texts(list).contains("Здравствуйте! Опишите, что вас беспокоит."));
        // The first fetch, without an after-id, carries the login token as a bearer header.
        assertEquals("Bearer at", backend.request("/chatapi/chat/data/messageschat/7").getHeader("Authorization"));

        // the image of the thread loads in its row in place of the spinner
        ImageView image = list.findViewById(R.id.image);
        idleUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        assertTrue(image.isShown());
        // The row's spinner is hidden once the image is in place.
        assertTrue(!((View) image.getParent()).findViewById(R.id.progressCircular).isShown());

        // In the input bar child 1 is the text field and child 2 the send button.
        ViewGroup input = activity.findViewById(R.id.inputMessage);
        ((EditText) input.getChildAt(1)).setText("Можно ли принимать ибупрофен?");
        input.getChildAt(2).performClick();
        idleUntil(() -> texts(list).contains("Можно ли принимать ибупрофен?"));
        assertTrue(texts(list).toString(), texts(list).contains("Можно ли принимать ибупрофен?"));
        // The send path ends in 11, the newest message id the app held.
        RecordedRequest sent = backend.request("/chatapi/chat/data/messagechat/7/11");
        assertEquals("POST", sent.getMethod());
        assertEquals(new JSONObject().put("TYPE", 1).put("TEXT", "Можно ли принимать ибупрофен?").toString(), sent.getBody().readUtf8());

        // the doctor answers: the server stores the message and pushes its Signal to the app's socket
        assertNull(backend.request("/chatapi/chat/data/messageschat/7/12"));
        JSONObject answer = row(13, 9, "Да, по одной таблетке после еды.", 0, "");
        synchronized (thread) {
            thread.put(answer);
        }
        // The pushed frame is the stored row plus TYPE, LCHATNOTIFY and SNAME; the app answers it
        // by fetching after its newest id, 12.
        sockets.get(sockets.size() - 1).send(new JSONObject(answer.toString()).put("TYPE", 1).put("LCHATNOTIFY", true).put("SNAME", "Врач-консультант").toString());
        idleUntil(() -> texts(list).contains("Да, по одной таблетке после еды."));
        assertTrue(texts(list).toString(), texts(list).contains("Да, по одной таблетке после еды."));
        assertNotNull(backend.request("/chatapi/chat/data/messageschat/7/12"));
        // That refetch returns only row 13, so the sent message must still appear exactly once and
        // not be duplicated.
        int sentShown = 0;
        for (String text : texts(list)) if (text.equals("Можно ли принимать ибупрофен?")) sentShown++;
        assertEquals(1, sentShown);
    }

    @Test
    public void anImageOfTheGalleryGoesAsAPictureWithItsName() throws Exception {
        Activity activity = openChat();
        // the attach button, "Выбрать из галереи": the gallery hands back a photo of the media store, as a phone's picker does
        ((ViewGroup) activity.findViewById(R.id.inputMessage)).getChildAt(0).performClick();
        // Returns the bytes of the picked image so the upload can be compared against them.
        byte[] jpeg = StartApp.pickFromGallery(activity, "damage.jpg");

        // the dialog shows it as a picture (its type is an image's), and "Загрузить" sends it under its name
        idleUntil(() -> StartApp.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Загрузить") != null
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.picture).isShown());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(dialog.findViewById(R.id.picture).isShown());
        StartApp.row(dialog, "Загрузить").performClick();
        // The upload path ends in 11, the newest message id in the thread.
        idleUntil(() -> backend.request("/chatapi/chat/data/messagechatfile/7/11") != null);
        // ISO-8859-1 maps each byte to one char, so the multipart body and the JPEG bytes compare
        // byte for byte as strings.
        String sent = backend.request("/chatapi/chat/data/messagechatfile/7/11").getBody().clone().readString(StandardCharsets.ISO_8859_1);
        // The multipart part is named file and keeps the gallery file's name.
        assertTrue(sent, sent.contains("name=\"file\"; filename=\"damage.jpg\""));
        assertTrue(sent.contains(new String(jpeg, StandardCharsets.ISO_8859_1)));
    }
}
