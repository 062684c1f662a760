package com.lib.main.google.activity;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.ai.novel.R;
import com.google.gson.JsonParseException;
import com.lib.main.google.model.request.FirebaseAPIRequest;
import com.lib.main.google.model.response.ChatResp;

import java.io.IOException;
import java.util.ArrayList;

import analytics.EventLogger;

import app.net.ApiFactory;
import app.net.GsonUtils;
import app.registration.DeviceRepository;
import app.registration.HistoryCallback;
import app.registration.HistoryLoadTask;
import app.registration.HistoryState;
import app.registration.RegistrationPresenter;
import app.settings.AppModule;
import app.ui.fragment.BaseFragment;

import model.AiConfig;
import model.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import storage.DatabaseProvider;

/**
 * Shows the AI's answer to a form's prompt (extras msg, type, subject): asks the AI service, shows
 * the answer, saves it to the history and counts it against the user's messages. With an
 * email_result extra it shows that saved answer instead.
 */
public class AIRespActivity extends AppCompatActivity implements DeviceRepository, HistoryCallback, Callback<ChatResp> {
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public AppCompatTextView resultText;
    public AppModule helper;
    public UserInfo userInfo;
    public AiConfig aiConfig;
    public String message, subject, result;
    public int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_resp);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.pbLoading);
        resultText = findViewById(R.id.txtResult);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        type = getIntent().getIntExtra("type", 0);
        // type indexes ai_gen_type_list and defaults to 0, so it must lie inside that array.
        getSupportActionBar().setTitle(getResources().getStringArray(R.array.ai_gen_type_list)[type]);
        helper = new AppModule(this);
        // A saved answer returns before the plan load, so it sends no request, saves no history
        // and uses no message.
        if (getIntent().hasExtra("email_result")) {
            result = getIntent().getStringExtra("email_result");
            progressBar.setVisibility(View.GONE);
            resultText.setText(result);
            return;
        }
        message = getIntent().getStringExtra("msg");
        subject = getIntent().getStringExtra("subject");
        // The answer is counted against the plan's credits, so the plan is loaded before asking.
        new RegistrationPresenter(this, this);
    }

    @Override
    public final void onPlanLoaded(AiConfig aiConfig) {
        this.aiConfig = aiConfig;
        userInfo = (UserInfo) GsonUtils.fromJson(UserInfo.class, helper.getUserDetails());
        // As the forms do: a free user with no messages (or plan credits) left goes to the paywall.
        if (!userInfo.isPremium && (aiConfig == null ? helper.getDefaultMsgCount() : aiConfig.availableCredit) <= 0) {
            // The screen closes and returns, so no request is sent for a user with nothing left.
            BaseFragment.openPremiumOrPaywall(this);
            finish();
            return;
        }
        // Retrofit delivers the reply to onResponse or onFailure on the main thread, which lets
        // them touch views directly.
        ApiFactory.create(ApiFactory.baseUrl(this)).postLive(new FirebaseAPIRequest(message)).enqueue(this);
    }

    @Override
    public final void onResponse(Call<ChatResp> call, Response<ChatResp> response) {
        progressBar.setVisibility(View.GONE);
        ChatResp body = response.body();
        // A non-2xx status, an empty body and a body without data all count as failure. Nothing is
        // saved or counted then.
        if (!response.isSuccessful() || body == null || body.data == null) {
            String reason = "";
            try {
                // The error body is read as a ChatResp for its error text. Example: status 500
                // with {"error":"quota"} shows "The AI service could not answer (error 500):
                // quota".
                ChatResp errorResp = response.errorBody() == null ? null : (ChatResp) GsonUtils.fromJson(ChatResp.class, response.errorBody().string());
                if (errorResp != null && errorResp.error != null) {
                    reason = ": " + errorResp.error;
                }
            } catch (IOException | JsonParseException e) {
                // The status code alone still tells what happened.
            }
            showError("The AI service could not answer (error " + response.code() + ")" + reason);
            return;
        }
        result = body.data;
        resultText.setText(result);
        EventLogger.logEvent(0L, "", "", "event_app_ai_response_shown");
        // Only a shown answer is saved to the history, under this user's id with the form's type
        // and subject.
        new HistoryLoadTask(new HistoryState(this, this), type, subject, result, userInfo.id).execute();
        // Counted after the answer is shown, so failed requests cost the user nothing.
        countMessage();
    }

    @Override
    public final void onFailure(Call<ChatResp> call, Throwable t) {
        progressBar.setVisibility(View.GONE);
        showError("The AI service could not be reached: " + t.getMessage());
    }

    public final void showError(String error) {
        // The error text travels as the event's third argument.
        EventLogger.logEvent(0L, "", error, "event_app_ai_response_failed");
        resultText.setText(error);
    }

    /**
     * Uses up one of the messages the forms check: the plan's credits when there is a plan, the
     * free messages otherwise. Premium users are not counted.
     */
    public final void countMessage() {
        if (userInfo.isPremium) {
            return;
        }
        if (aiConfig == null) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) helper.editor;
            // Math.max keeps the count at or above zero: 3 becomes 2, and 0 stays 0. commit writes
            // before returning.
            editor.putInt((String) helper.defaultMsgCountKey, Math.max(0, helper.getDefaultMsgCount() - 1));
            editor.commit();
        } else {
            long planId = aiConfig.id;
            // The check in onPlanLoaded let only non-premium users with availableCredit of at
            // least 1 reach here, so the value written is never negative: 5 becomes 4.
            int credits = aiConfig.availableCredit - 1;
            // The update runs on a background executor, off the UI thread.
            AsyncTask.execute(() -> {
                // Only the row of the loaded plan, matched by its id, is changed.
                SupportSQLiteStatement statement = DatabaseProvider.getInstance(this).database.compileStatement("UPDATE plan_details SET available_credit=? WHERE id=?");
                statement.bindLong(1, credits);
                statement.bindLong(2, planId);
                statement.executeUpdateDelete();
            });
        }
    }

    /**
     * After the save the history is reloaded; this screen has no list to refresh.
     */
    @Override
    public final void onHistoryLoaded(ArrayList list) {
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
