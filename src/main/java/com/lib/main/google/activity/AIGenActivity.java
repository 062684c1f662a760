/*
 * Hosts one AI writing form. onCreate reads the form number and topic from the intent, then
 * creates a RegistrationPresenter. When that presenter calls onPlanLoaded, the screen builds the
 * fragment for that number, passing it the stored user and the plan, and places it in fmContainer.
 * The type and topic set in onCreate are read later by onPlanLoaded, and form keeps the form from
 * being built twice.
 */
package com.lib.main.google.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.ai.novel.R;

import ai.writer.AiProposalFragment;
import ai.writer.AiQuestionFragment;
import ai.writer.AiWriterFragment;

import app.ai.ui.CharacterDevFragment;
import app.ai.ui.GenreFragment;
import app.ai.write.AcademicWriteFragment;
import app.ai.write.GenreLanguageFragment;
import app.ai.write.LegalDocFragment;
import app.net.GsonUtils;
import app.registration.DeviceRepository;
import app.registration.RegistrationPresenter;
import app.settings.AppModule;
import app.ui.fragment.BaseFragment;

import model.AiConfig;
import model.UserInfo;

/**
 * Hosts one AI writing form, picked by the "type" extra (home header items) or the "templateId"
 * extra (templates). The forms use this screen's toolbar and btnWriteForMe.
 */
public class AIGenActivity extends AppCompatActivity implements DeviceRepository {
    public Toolbar toolbar;
    /**
     * Supplies the stored user details that onPlanLoaded parses.
     */
    public AppModule helper;
    public UserInfo userInfo;
    /**
     * Set from the "type" extra, falling back to "templateId" and then 0. Unless a "topic" extra
     * is given, it must also index ai_gen_type_list.
     */
    public int type;
    public String topic;
    /**
     * Stays null until the first plan arrives. Once set, it makes later onPlanLoaded calls return
     * at once.
     */
    public BaseFragment form;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_gen);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        helper = new AppModule(this);
        // Example: an intent with templateId 14 and no type gives 14, which leads to a
        // GenreLanguageFragment.
        type = getIntent().getIntExtra("type", getIntent().getIntExtra("templateId", 0));
        // Templates name their writing kind; header items leave it to the type.
        topic = getIntent().hasExtra("topic") ? getIntent().getStringExtra("topic") : getResources().getStringArray(R.array.ai_gen_type_list)[type];
        // The form waits for the user's plan, whose credits decide whether a request may be sent.
        new RegistrationPresenter(this, this);
    }

    @Override
    public final void onPlanLoaded(AiConfig aiConfig) {
        // Stops a repeated plan report from replacing the form already shown.
        if (form != null) {
            return;
        }
        // The user comes from the JSON that AppModule keeps and is handed to whichever form is
        // built.
        userInfo = (UserInfo) GsonUtils.fromJson(UserInfo.class, helper.getUserDetails());
        // Number 4 gets no topic, and 5, 6 and 14 to 16 get the topic. The numbers 1, 2, 3 and 13
        // get an empty string. Every other number, such as 0 or 7 to 12, falls back to the
        // AiWriterFragment with the topic.
        switch (type) {
            case 1:
                form = new AiProposalFragment("", type, userInfo, aiConfig);
                break;
            case 2:
                form = new AiQuestionFragment("", type, userInfo, aiConfig);
                break;
            case 3:
                form = new AcademicWriteFragment("", type, userInfo, aiConfig);
                break;
            case 4:
                form = new CharacterDevFragment(type, userInfo, aiConfig);
                break;
            case 5:
            case 6:
                form = new GenreFragment(topic, type, userInfo, aiConfig);
                break;
            case 13:
                form = new LegalDocFragment("", type, userInfo, aiConfig);
                break;
            case 14:
            case 15:
            case 16:
                form = new GenreLanguageFragment(topic, type, userInfo, aiConfig);
                break;
            default:
                form = new AiWriterFragment(topic, type, userInfo, aiConfig);
                break;
        }
        // Replacing, rather than adding, leaves exactly one form in fmContainer.
        getSupportFragmentManager().beginTransaction().replace(R.id.fmContainer, form).commit();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation simply closes this screen.
        finish();
        return true;
    }
}
