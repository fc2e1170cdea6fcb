/*
 * Declares the backend's chat calls: reading all of a chat's messages or only the newer ones,
 * posting a text or file message tied to a chat and a task, and fetching an attached file. Path
 * values are longs, written into the URL as decimal numbers.
 */
package ru.alsano.app.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Chat endpoints. Replies are read as raw JSON by the chat presenters, so every call returns the
 * plain ResponseBody.
 */
public interface ResoChatService {

    @GET("chat/data/messageschat/{idchat}")
    Call<ResponseBody> getMessagesChat(@Path("idchat") long idChat);

    /**
     * Only the messages that came after idMsg.
     */
    @GET("chat/data/messageschat/{idchat}/{idmsg}")
    Call<ResponseBody> getMessagesChat(@Path("idchat") long idChat, @Path("idmsg") long idMsg);

    @POST("chat/data/messagechat/{idchat}/{idtask}")
    Call<ResponseBody> addMessageChat(@Path("idchat") long idChat, @Path("idtask") long idTask, @Body RequestBody message);

    @Multipart
    @POST("chat/data/messagechatfile/{idchat}/{idtask}")
    Call<ResponseBody> addMessageChatFile(@Path("idchat") long idChat,
                                          @Path("idtask") long idTask,
                                          @Part MultipartBody.Part file,
                                          @Part("description") RequestBody description,
                                          @Part("message") RequestBody message);

    @GET("chat/data/chatfile/{globalevtseq}/{idfile}")
    Call<ResponseBody> getChatFile(@Path("globalevtseq") long globalEvtseq, @Path("idfile") long idFile);
}
