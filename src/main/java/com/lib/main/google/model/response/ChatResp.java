package com.lib.main.google.model.response;

/**
 * Reply of ChatApi.postLive: the generated text, or what went wrong in an error reply.
 */
public final class ChatResp {

    public String data;
    /**
     * Set in error replies. AIRespActivity appends it to the message it shows.
     */
    public String error;

}
