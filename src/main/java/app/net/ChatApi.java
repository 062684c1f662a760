/*
 * Retrofit service for the chat backend: each method's path is resolved against the base URL that
 * ApiFactory.create passes to the builder, and each asks for JSON. Four calls leave the reply
 * untyped as Object, while postLive decodes into ChatResp.
 */
package app.net;

import com.lib.main.google.model.request.FirebaseAPIRequest;
import com.lib.main.google.model.response.ChatResp;

import chatmodel.MessageRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ChatApi {

    @Headers("Accept: application/json")
    @GET("api/assistant")
    Call<Object> getAssistant();

    @Headers("Accept: application/json")
    @GET("api/thread")
    Call<Object> getThreads();

    @GET("api/messages/{thread_id}")
    @Headers("Accept: application/json")
    Call<Object> getMessages(@Path("thread_id") String threadId);

    @POST("api/message")
    @Headers("Accept: application/json")
    Call<Object> postMessage(@Body MessageRequest obj);

    @POST("api.live")
    @Headers("Accept: application/json")
    Call<ChatResp> postLive(@Body FirebaseAPIRequest obj);

}
