/*
 * Collects a writing brief and a language for one short writing kind and checks both. It then
 * either sends the user to the paywall or opens the AI response with a prompt built from the
 * inputs. onCreateView must run before onClick: it loads the user if none was passed, finds the
 * views, takes over the host's write button, fixes the message count and fills the language
 * dropdown. onClick then reads those views and fields.
 */
package ai.writer;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.app.ai.novel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import util.StringUtils;

import java.util.ArrayList;

import adapter.DropdownAdapter;
import app.ai.ui.LanguageItemClickListener;
import app.net.GsonUtils;
import app.settings.AppModule;
import app.ui.fragment.BaseFragment;
import data.Token;
import model.AiConfig;
import model.UserInfo;

/**
 * Form for the short writing kinds (rewrite, title, content, article, reply, thread): what to write
 * about and the language; the kind is the topic given by the host.
 */
public class AiWriterFragment extends BaseFragment implements View.OnClickListener {
    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    /**
     * topic is shown as the toolbar title and is spliced into the prompt. selectedLanguage holds
     * the current dropdown pick, or that field's text when the other-language field is visible on
     * submit.
     */
    public String topic = "", writeAbout = "", selectedLanguage = "";
    public TextInputEditText writeAboutInput, otherLanguageInput;
    public TextInputLayout languageLayout, otherLanguageLayout;
    public AutoCompleteTextView languageDropdown;

    public DropdownAdapter languageAdapter;
    public ArrayList languageItems;

    public AppModule helper;
    /**
     * Messages left for this user. Zero, together with no premium, sends a submit to the paywall.
     */
    public int itemCount = 0;
    public AiConfig aiConfig;
    public UserInfo userInfo;
    /**
     * Passed to openAiResponse unchanged, along with the prompt.
     */
    public int writerType = 0;
    public boolean valid = true;

    public AiWriterFragment() {
    }

    public AiWriterFragment(String topic, int writerType, UserInfo userInfo, AiConfig aiConfig) {
        this.topic = topic;
        this.writerType = writerType;
        this.userInfo = userInfo;
        this.aiConfig = aiConfig;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_writer, container, false);
        helper = new AppModule(getActivity());
        // Rebuilt through the empty constructor, the form reads the stored user as its host does.
        if (userInfo == null) {
            userInfo = (UserInfo) GsonUtils.fromJson(UserInfo.class, helper.getUserDetails());
        }
        toolbar = getActivity().findViewById(R.id.toolbar);
        // The write button belongs to the host activity's layout, not this fragment's. Setting
        // this fragment as its click listener replaces whatever listener was set on it before.
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);
        writeAboutInput = rootView.findViewById(R.id.eTextWriteAbout);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);
        writeButton.setOnClickListener(this);

        toolbar.setTitle(""+topic);
        writeButton.setVisibility(View.VISIBLE);
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // The plan's credits when there is a plan, the free messages otherwise.
        if (itemCount == 0) {
            // Only a zero count is refilled, so a count already set survives the view being
            // rebuilt. With no AiConfig and a default count of 0, any submit without premium goes
            // to the paywall.
            itemCount = aiConfig == null ? helper.getDefaultMsgCount() : aiConfig.availableCredit;
        }

        languageItems = new ArrayList<Token>();
        for (String language : getResources().getStringArray(R.array.ai_create_section_language_list)) {
            Token token = new Token();
            token.value = language;
            languageItems.add(token);
        }
        languageDropdown.setOnItemClickListener(new LanguageItemClickListener(this, 1));
        // Starts on the first language, so the language array must have at least one entry or
        // get(0) throws.
        selectedLanguage = ((Token) languageItems.get(0)).value;
        languageDropdown.setText(""+selectedLanguage, false);
        languageAdapter = new DropdownAdapter(getActivity(), languageItems);
        languageDropdown.setAdapter(languageAdapter);
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        if(v.getId() == R.id.btnWriteForMe){
            writeAbout = StringUtils.textOf(writeAboutInput);
            valid = true;
            if(writeAbout.length() == 0){
                writeAboutInput.setError("Please provide details here");
                valid = false;
            }
            if(otherLanguageLayout.getVisibility() == View.VISIBLE){
                // An empty entry here also leaves selectedLanguage empty, so the check below marks
                // the form invalid.
                selectedLanguage = StringUtils.textOf(otherLanguageInput);
                if(selectedLanguage.length() == 0){
                    otherLanguageInput.setError("Please enter other language here");
                }
            }
            if(selectedLanguage.length() == 0){
                languageLayout.setError("Please select at least one");
                valid = false;
            }
            if(valid){
                // Without premium, a user with no messages left goes to the paywall.
                if (!userInfo.isPremium && itemCount == 0) {
                    openPremiumOrPaywall();
                    return;
                }
                // With topic "title", brief "a cat" and language "English", the prompt reads
                // "Write a title for a cat & keep the language English".
                openAiResponse("Write a "+topic+" for "+writeAbout+" & keep the language "+selectedLanguage, writerType, writeAbout);
            }
        }
    }
}
