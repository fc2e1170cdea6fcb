package backend;

import okhttp3.mockwebserver.MockResponse;

/** The chat: ResoChatService, the chat's files and the WebSocket chatsocket. */
class ChatPart implements Backend.Part {
    private final Backend backend;

    ChatPart(Backend backend) {
        this.backend = backend;
    }

    @Override
    public MockResponse answer(Call call) {
        return null;
    }
}
