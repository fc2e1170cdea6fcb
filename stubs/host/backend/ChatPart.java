package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The chat: ResoChatService (under /chatapi/), the chat's files (also the image address the app builds by hand,
 * chat/data/messagechatfile/{idchat}/{iddoc}) and the WebSocket chatsocket. A chat ("chats", in ChatInfo's shape, with the
 * last message's fields) belongs to a user; its messages ("chatMessages") are rows of the app's chat JSON, its files
 * ("chatFiles") are kept in base64. The other side of the chat (the doctor) answers each message of the user after a moment
 * with the next of the data's "chatReplies"; a message of the other side is pushed to the user's sockets as the Signal JSON
 * that ClientWebSocket reads.
 */
class ChatPart implements Backend.Part {
    private static final long REPLY_DELAY_SECONDS = 2;
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Backend backend;
    /** The open sockets of each user, by the user's id. */
    private final Map<Integer, Set<WebSocket>> sockets = new ConcurrentHashMap<>();
    private final ScheduledExecutorService replies = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "backend-chat-replies");
        thread.setDaemon(true);
        return thread;
    });

    ChatPart(Backend backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(Call call) throws Exception {
        if (call.is("GET", "chatsocket")) return socket(call);
        if (!call.path.startsWith("chatapi/chat/data/") || call.url.pathSegments().size() < 5) return null;
        // each call names the chat (segment 4): the user's own, or none
        JsonObject chat = Data.byId(backend.data, "chats", Integer.parseInt(call.segment(4)));
        if (chat == null || chat.get("user").getAsInt() != call.userId()) return call.error(404, "Чат не найден");
        if (call.is("GET", "chatapi/chat/data/messageschat/{}")) return messages(call, chat, 0);
        if (call.is("GET", "chatapi/chat/data/messageschat/{}/{}")) return messages(call, chat, Long.parseLong(call.segment(5)));
        if (call.is("POST", "chatapi/chat/data/messagechat/{}/{}")) {
            String text = call.json().getAsJsonObject().get("TEXT").getAsString();
            if (text.trim().isEmpty()) return call.error(400, "Пустое сообщение");
            fromUser(chat, text, 0, "");
            return messages(call, chat, Long.parseLong(call.segment(5)));
        }
        if (call.is("POST", "chatapi/chat/data/messagechatfile/{}/{}")) return addFile(call, chat);
        if (call.is("GET", "chatapi/chat/data/messagechatfile/{}/{}") || call.is("GET", "chatapi/chat/data/chatfile/{}/{}"))
            return file(call, chat);
        return null;
    }

    /** The chat's messages after the given id, in the table form the app reads (_data, _struct, _meta.IDUSER). */
    private synchronized MockResponse messages(Call call, JsonObject chat, long afterId) {
        JsonArray rows = new JsonArray();
        for (JsonElement message : Data.where(backend.data, "chatMessages", "IDCHAT", chat.get("id").getAsInt()))
            if (message.getAsJsonObject().get("ID").getAsLong() > afterId) rows.add(message);
        JsonArray struct = new JsonArray();
        for (String column : new String[]{"ID", "IDCHAT", "IDCHATTYPE", "IDUSERFROM", "SUSERFROM", "IDUSERTO", "SMESSAGE",
                "DSEND", "IDDOC", "SFILENAME"})
            struct.add(column);
        JsonObject meta = new JsonObject();
        meta.addProperty("IDUSER", chat.get("user").getAsInt());
        JsonObject table = new JsonObject();
        table.add("_data", rows);
        table.add("_struct", struct);
        table.add("_meta", meta);
        table.add("_info", new JsonObject());
        return call.ok(table);
    }

    /** A file message: the multipart's "file" (its name and bytes) and "message" ({TYPE, TEXT}); answers the new messages. */
    private MockResponse addFile(Call call, JsonObject chat) throws Exception {
        String boundary = MediaType.get(call.header("Content-Type")).parameter("boundary");
        String fileName = null, text = "";
        byte[] bytes = null;
        try (MultipartReader reader = new MultipartReader(new Buffer().write(call.bytes()), boundary)) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = NAME.matcher(disposition), file = FILE_NAME.matcher(disposition);
                byte[] body = part.body().readByteArray();
                if (!name.find()) continue;
                if (name.group(1).equals("file") && file.find()) {
                    fileName = file.group(1);
                    bytes = body;
                } else if (name.group(1).equals("message")) {
                    JsonElement message = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (message.getAsJsonObject().has("TEXT")) text = message.getAsJsonObject().get("TEXT").getAsString();
                }
            }
        }
        if (bytes == null || bytes.length == 0) return call.error(400, "Файл не передан");
        String mime = URLConnection.guessContentTypeFromName(fileName);
        JsonObject stored = new JsonObject();
        synchronized (this) {
            stored.addProperty("id", backend.nextId());
            stored.addProperty("IDCHAT", chat.get("id").getAsInt());
            stored.addProperty("SFILENAME", fileName);
            stored.addProperty("SMIME", mime != null ? mime : "application/octet-stream");
            stored.addProperty("DATA", Base64.getEncoder().encodeToString(bytes));
            Data.list(backend.data, "chatFiles").add(stored);
        }
        fromUser(chat, text, stored.get("id").getAsInt(), fileName);
        return messages(call, chat, Long.parseLong(call.segment(5)));
    }

    /** A file of the chat (segment 5 its id), with its type and name. */
    private synchronized MockResponse file(Call call, JsonObject chat) {
        JsonObject file = Data.byId(backend.data, "chatFiles", Integer.parseInt(call.segment(5)));
        if (file == null || file.get("IDCHAT").getAsInt() != chat.get("id").getAsInt()) return call.error(404, "Файл не найден");
        String name = URLEncoder.encode(file.get("SFILENAME").getAsString(), StandardCharsets.UTF_8).replace("+", "%20");
        return new MockResponse().setHeader("Content-Type", file.get("SMIME").getAsString())
                .setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + name)
                .setBody(new Buffer().write(Base64.getDecoder().decode(file.get("DATA").getAsString())));
    }

    /** Stores the user's message, and has the other side answer it after a moment. */
    private void fromUser(JsonObject chat, String text, int idDoc, String fileName) {
        int asked;
        synchronized (this) {
            JsonObject user = Data.byId(backend.data, "users", chat.get("user").getAsInt());
            store(chat, user.get("id").getAsInt(), user.getAsJsonObject("profile").get("SFIO").getAsString(),
                    chat.get("IDDOCTOR").getAsInt(), chat.get("SDOCTOR").getAsString(), text, idDoc, fileName);
            asked = Data.where(backend.data, "chatMessages", "IDUSERFROM", user.get("id").getAsInt()).size();
        }
        replies.schedule(() -> fromOtherSide(chat, asked), REPLY_DELAY_SECONDS, TimeUnit.SECONDS);
    }

    /** The other side's answer: the data's reply by the count of the user's messages, pushed to the user's sockets. */
    private void fromOtherSide(JsonObject chat, int asked) {
        JsonObject message;
        synchronized (this) {
            JsonArray texts = Data.list(backend.data, "chatReplies");
            if (texts.size() == 0) return;
            String text = texts.get((asked - 1) % texts.size()).getAsJsonObject().get("SMESSAGE").getAsString();
            JsonObject user = Data.byId(backend.data, "users", chat.get("user").getAsInt());
            message = store(chat, chat.get("IDDOCTOR").getAsInt(), chat.get("SDOCTOR").getAsString(),
                    user.get("id").getAsInt(), user.getAsJsonObject("profile").get("SFIO").getAsString(), text, 0, "");
        }
        JsonObject signal = message.deepCopy();
        signal.addProperty("TYPE", message.get("IDDOC").getAsInt() != 0 ? 2 : 1);
        signal.addProperty("LCHATNOTIFY", true);
        signal.addProperty("SNAME", chat.get("SNAME").getAsString());
        for (WebSocket socket : sockets.getOrDefault(chat.get("user").getAsInt(), Set.of())) socket.send(signal.toString());
        Backend.log("chat " + chat.get("id") + ": " + chat.get("SDOCTOR").getAsString() + " answered: " + message.get("SMESSAGE").getAsString());
    }

    /** A new message of the chat; the chat keeps the last message's fields, as ChatInfo reads them. */
    private JsonObject store(JsonObject chat, int from, String fromName, int to, String toName, String text, int idDoc, String fileName) {
        int id = backend.nextId();
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("ID", id);
        message.addProperty("IDCHAT", chat.get("id").getAsInt());
        message.addProperty("IDCHATTYPE", chat.get("IDCHATTYPE").getAsInt());
        message.addProperty("IDUSERFROM", from);
        message.addProperty("SUSERFROM", fromName);
        message.addProperty("IDUSERTO", to);
        message.addProperty("SMESSAGE", text);
        message.addProperty("DSEND", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        message.addProperty("IDDOC", idDoc);
        message.addProperty("SFILENAME", fileName);
        Data.list(backend.data, "chatMessages").add(message);
        for (String field : new String[]{"IDUSERFROM", "SUSERFROM", "IDUSERTO", "SMESSAGE", "DSEND", "SFILENAME"})
            chat.add(field, message.get(field));
        chat.addProperty("SUSERTO", toName);
        return message;
    }

    /** The chat's WebSocket: the user's socket, which gets the Signal of each message that the other side adds. */
    private MockResponse socket(Call call) {
        Set<WebSocket> open = sockets.computeIfAbsent(call.userId(), key -> ConcurrentHashMap.newKeySet());
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                open.add(socket);
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                open.remove(socket);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable failure, Response response) {
                open.remove(socket);
            }
        });
    }
}
