/*
 * Drives a chat with the service's assistant as a chain of calls. onCreate reads the saved
 * assistant and thread ids and starts at the first one that is missing. showResponse then moves
 * the chain on: an assistant reply is saved and threads are requested, a thread reply is saved and
 * its messages requested, and any other reply replaces the shown list. onClick stores the typed
 * message in thread_details and posts it with the current ids. assistantId, threadId and the
 * messages list shown by the adapter are shared across these steps.
 */
package com.lib.main.google.activity.assistant;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.novel.R;
import com.database.AppDB;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import ads.internal.MultiCallback;

import app.net.ApiFactory;
import app.net.ChatApi;
import app.settings.AppModule;

import chatmodel.MessageRequest;

import data.Record;

import entity.AssistantDetails;
import entity.ThreadDetails;

import storage.DatabaseProvider;

import ui.adapter.SelectableAdapter;

import util.StringUtils;

/**
 * Chat with the AI service's assistant: loads the assistant and its thread (each kept under
 * AppModule's keys and in the assistant_details / thread_details tables), lists the thread's
 * messages and posts new ones. Every reply arrives through MultiCallback kind 0 as showResponse.
 */
public class AIAssistantChatActivity extends AppCompatActivity implements View.OnClickListener {
    public Context context;
    public Toolbar toolbar;
    public RecyclerView messageList;
    public AppCompatEditText messageInput;
    public AppCompatButton sendButton;
    /**
     * This is the adapter's own list. showResponse empties and refills it in place and then
     * notifies the adapter.
     */
    public ArrayList messages = new ArrayList<Record>();
    public SelectableAdapter adapter;
    public AppModule helper;
    public ChatApi chatApi;
    /**
     * These are null when nothing is saved and are filled in by showResponse as the chain goes on.
     */
    public String assistantId, threadId;
    /**
     * Defaults to 0 without the extra and is stored with every message sent.
     */
    public int templateId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_assistant_chat);
        context = this;
        toolbar = findViewById(R.id.toolbar);
        messageList = findViewById(R.id.rvMessages);
        messageInput = findViewById(R.id.eTextMessage);
        sendButton = findViewById(R.id.btnSend);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent().hasExtra("topic")) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("topic"));
        }
        templateId = getIntent().getIntExtra("templateId", 0);
        helper = new AppModule(this);
        SharedPreferences preferences = (SharedPreferences) helper.preferences;
        // A null default means no id was saved, which decides where the call chain starts below.
        assistantId = preferences.getString((String) helper.assistantIdKey, null);
        threadId = preferences.getString((String) helper.threadIdKey, null);

        messageList.setLayoutManager(new LinearLayoutManager(this));
        // Built with kind 6 and no item callback, over the messages list.
        adapter = new SelectableAdapter(this, messages, null, 6);
        messageList.setAdapter(adapter);
        sendButton.setOnClickListener(this);

        // All calls on this screen go through this one ChatApi.
        chatApi = ApiFactory.create(ApiFactory.baseUrl(this));
        // Each reply starts the next step: the assistant, then its thread, then the messages.
        if (assistantId == null) {
            chatApi.getAssistant().enqueue(new MultiCallback(0, this));
        } else if (threadId == null) {
            // The assistant is known but no thread is saved, so the chain resumes at the thread
            // step.
            chatApi.getThreads().enqueue(new MultiCallback(0, this));
        } else {
            // With both ids saved, the screen goes straight to loading the thread's messages.
            chatApi.getMessages(threadId).enqueue(new MultiCallback(0, this));
        }
    }

    /**
     * Takes one reply of the service, told apart by its "object": an assistant, a thread, or the
     * list of the thread's messages.
     */
    public final void showResponse(String json) {
        // Expects the reply to be a JSON object with an "object" string. A reply lacking it throws
        // here.
        JsonObject reply = JsonParser.parseString(json).getAsJsonObject();
        SharedPreferences.Editor editor = (SharedPreferences.Editor) helper.editor;
        switch (reply.get("object").getAsString()) {
            case "assistant": {
                // saveAssistant stores the id in preferences and the database. Only the id is kept
                // on the screen before the chain moves on to threads.
                assistantId = saveAssistant(this, json).assistantId;
                chatApi.getThreads().enqueue(new MultiCallback(0, this));
                return;
            }
            case "thread":
                // Taken from the reply's "threadId" field and committed before the messages are
                // requested, so a later launch starts at the messages step.
                threadId = reply.get("threadId").getAsString();
                editor.putString((String) helper.threadIdKey, threadId);
                editor.commit();
                chatApi.getMessages(threadId).enqueue(new MultiCallback(0, this));
                return;
            // Any other "object" value is read as a message list: a "data" array of objects with
            // "role" and "content".
            default:
                // Each list reply replaces what is shown rather than appending to it. For example,
                // a data array with three entries leaves exactly three rows.
                messages.clear();
                for (JsonElement element : reply.getAsJsonArray("data")) {
                    Record record = new Record();
                    record.name = element.getAsJsonObject().get("role").getAsString();
                    record.description = element.getAsJsonObject().get("content").getAsString();
                    messages.add(record);
                }
                adapter.notifyDataSetChanged();
                // Scrolls to the last entry of data.
                messageList.scrollToPosition(messages.size() - 1);
        }
    }

    /**
     * Keeps the assistant of a service reply under AppModule's keys and in assistant_details.
     */
    public static AssistantDetails saveAssistant(Context context, String json) {
        // Gson maps the whole reply JSON onto AssistantDetails.
        AssistantDetails assistant = new Gson().fromJson(json, AssistantDetails.class);
        // A fresh AppModule is built from the given context because this method is static and has
        // no screen state.
        AppModule helper = new AppModule(context);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) helper.editor;
        editor.putString((String) helper.assistantIdKey, assistant.assistantId);
        editor.putString((String) helper.assistantNameKey, assistant.name);
        // commit writes the id and name at once, before the method returns.
        editor.commit();
        // The insert runs on AsyncTask's background executor, so the method returns before the row
        // exists.
        AsyncTask.execute(() -> ((AppDB) DatabaseProvider.getInstance(context).database).userDao().insert(assistant));
        return assistant;
    }

    @Override
    public final void onClick(View view) {
        String message = StringUtils.textOf(messageInput);
        // An empty message only gets an error; nothing is stored or sent.
        if (message.length() == 0) {
            messageInput.setError("Please type a message");
            return;
        }
        // The input is cleared right away, before the save and the post are started.
        messageInput.setText("");
        ThreadDetails threadDetails = new ThreadDetails();
        threadDetails.threadId = threadId;
        threadDetails.assistantId = assistantId;
        threadDetails.templateId = templateId;
        threadDetails.message = message;
        threadDetails.createdAt = System.currentTimeMillis();
        // Saving runs in the background and the post below does not wait for it.
        AsyncTask.execute(() -> ((AppDB) DatabaseProvider.getInstance(context).database).threadDao().insert(threadDetails));
        // Sends the current ids. They are still null if the chain has not yet reached the thread
        // step.
        chatApi.postMessage(new MessageRequest(threadId, assistantId, message)).enqueue(new MultiCallback(0, this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
