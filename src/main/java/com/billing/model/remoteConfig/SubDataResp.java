/*
 * Holds a remote configuration response with one AppWiseData field per app key, all of the same
 * type, plus an assistant_id string; nothing is set here, so any field may be null.
 */
package com.billing.model.remoteConfig;

public class SubDataResp {
    public AppWiseData app_ai_lyric;
    public AppWiseData app_ai_art_prompt;
    public AppWiseData app_ai_question;
    public AppWiseData app_ai_proposal;
    public AppWiseData app_ai_legal_doc;
    public AppWiseData app_ai_ebook;
    public AppWiseData app_ai_advisor;
    public AppWiseData app_ai_novel;
    public AppWiseData app_ai_legal_assistant;
    public AppWiseData app_ai_academic;

    public String assistant_id;
}
