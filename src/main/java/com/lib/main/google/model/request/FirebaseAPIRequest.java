package com.lib.main.google.model.request;

/**
 * Body of ChatApi.postLive: the prompt a form built.
 */
public final class FirebaseAPIRequest {

    /**
     * The prompt text from the msg extra, passed on unchanged.
     */
    public String prompt;

    public FirebaseAPIRequest(String prompt) {
        this.prompt = prompt;
    }
}
