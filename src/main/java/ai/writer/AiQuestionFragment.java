/*
 * Builds a question-set form that runs inside its host activity. onCreateView inflates the layout
 * and binds the activity's shared toolbar and write button. It then fills four dropdowns (question
 * type, option count, level and language) from string arrays and preselects their first entries.
 * AiQuestionItemClickListener handles picks in those dropdowns: it writes the chosen value into
 * this fragment's public selected fields and shows or hides the matching "other" input. A press on
 * the write button runs onClick, which validates the form and sends a non-premium user with no
 * messages left to openPremiumOrPaywall. Otherwise onClick logs the generated prompt and opens
 * AIRespActivity with it.
 */
package ai.writer;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.app.ai.novel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.main.google.activity.AIRespActivity;

import androidx.core.content.ContextCompat;

import util.StringUtils;

import java.util.ArrayList;

import analytics.EventLogger;

import navigation.ActivityLauncher;
import adapter.DropdownAdapter;
import app.net.GsonUtils;
import app.settings.AppModule;
import app.ui.fragment.BaseFragment;
import data.Token;
import model.AiConfig;
import model.UserInfo;

public class AiQuestionFragment extends BaseFragment implements View.OnClickListener {
    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    /**
     * Current dropdown choices. The listener empties one when "other" is picked, and onClick then
     * fills it from the matching typed input.
     */
    public String selectedType = "",selectedOption = "",selectedLevel = "",selectedLanguage = "";

    public TextInputEditText questionOnInput, keyPointsInput, otherTypeInput, otherOptionInput, otherLevelInput, otherLanguageInput;
    public TextInputLayout keyPointsLayout;
    public AppCompatTextView typeLabel, optionLabel, levelLabel;
    public TextInputLayout otherTypeLayout;
    public AutoCompleteTextView typeDropdown;

    public TextInputLayout otherOptionLayout;
    public AutoCompleteTextView optionDropdown;

    /**
     * The level and language layouts are fields because onClick puts errors on them; the type and
     * option layouts stay local to onCreateView since nothing ever marks them.
     */
    public TextInputLayout levelLayout, otherLevelLayout;
    public AutoCompleteTextView levelDropdown;

    public TextInputLayout languageLayout, otherLanguageLayout;
    public AutoCompleteTextView languageDropdown;

    /**
     * Each adapter outlives the view it is attached to, so a recreated view refills the existing
     * adapter instead of building a new one.
     */
    public DropdownAdapter typeAdapter;
    public ArrayList typeItems;

    public DropdownAdapter optionAdapter;
    public ArrayList optionItems;

    public DropdownAdapter levelAdapter;
    public ArrayList levelItems;

    public DropdownAdapter languageAdapter;
    public ArrayList languageItems;

    public AppModule helper;
    /**
     * Messages left for a non-premium user. onClick stops with openPremiumOrPaywall when this is
     * 0.
     */
    public int itemCount = 0;
    public boolean valid = true;
    public AiConfig aiConfig;
    public UserInfo userInfo;
    /**
     * Passed unchanged to AIRespActivity as the "type" extra.
     */
    public int questionType = 0;
    /**
     * Prefills the topic input. Each press replaces it with the input's text, and it is sent as
     * the "subject" extra.
     */
    public String subject = "";
    public String keyPoints = "";

    public AiQuestionFragment() { }

    /**
     * userInfo is dereferenced in onClick; the empty constructor leaves it null, so the stored user
     * is then read when the view is created.
     */
    public AiQuestionFragment(String subject, int questionType, UserInfo userInfo, AiConfig aiConfig) {
        this.subject = subject;
        this.questionType = questionType;
        this.userInfo = userInfo;
        this.aiConfig = aiConfig;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_question, container, false);
        // helper must exist before the userInfo fallback below, which reads the stored user
        // details through it.
        helper = new AppModule(getActivity());
        // Rebuilt through the empty constructor, the form reads the stored user as its host does.
        if (userInfo == null) {
            userInfo = (UserInfo) GsonUtils.fromJson(UserInfo.class, helper.getUserDetails());
        }
        // Both views come from the host activity. Registering this fragment as the listener
        // replaces the one set by any form fragment created earlier on the same button.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);

        TextInputLayout questionOnLayout = rootView.findViewById(R.id.tilQuestionOn);
        questionOnInput = rootView.findViewById(R.id.eTextQuestionOn);
        keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);

        typeLabel = rootView.findViewById(R.id.txtTypeLabel);
        TextInputLayout typeLayout = rootView.findViewById(R.id.tilSelectType);
        typeDropdown = rootView.findViewById(R.id.acSelectType);
        otherTypeLayout = rootView.findViewById(R.id.tilOtherType);
        otherTypeInput = rootView.findViewById(R.id.eTextOtherType);

        optionLabel = rootView.findViewById(R.id.txtOptionLabel);
        TextInputLayout optionLayout = rootView.findViewById(R.id.tilSelectOption);
        optionDropdown = rootView.findViewById(R.id.acSelectOption);
        otherOptionLayout = rootView.findViewById(R.id.tilOtherOption);
        otherOptionInput = rootView.findViewById(R.id.eTextOtherOption);

        levelLabel = rootView.findViewById(R.id.txtLevelLabel);
        levelLayout = rootView.findViewById(R.id.tilSelectLevel);
        levelDropdown = rootView.findViewById(R.id.acSelectLevel);
        otherLevelLayout = rootView.findViewById(R.id.tilOtherLevel);
        otherLevelInput = rootView.findViewById(R.id.eTextOtherLevel);

        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);

        writeButton.setOnClickListener(this);

        toolbar.setTitle(""+getResources().getString(R.string.label_home_create_ai));
        writeButton.setVisibility(View.VISIBLE);
        // Prefills the topic with the subject given to the constructor; the no-argument
        // constructor leaves it empty.
        questionOnInput.setText(""+subject);
        // The key-points hint comes from a string resource, while the three labels below are set
        // from literals.
        keyPointsLayout.setHint(""+getResources().getString(R.string.label_key_points_optional));
        typeLabel.setText("Select Question Type");
        optionLabel.setText("Select No of Options");
        levelLabel.setText("Select Difficulty Level");
        typeDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        optionDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        levelDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // Fills itemCount once: aiConfig.availableCredit when a config exists, else the app default, and
        // never overwrites a value already nonzero.
        if (aiConfig == null) {
            if (itemCount == 0) {
                itemCount = helper.getDefaultMsgCount();
            }
        }else{
            if (itemCount == 0) {
                itemCount = aiConfig.availableCredit;
            }
        }

        // All four dropdowns follow the same pattern. Each array string becomes a Token, and the
        // listener gets the dropdown's index: 0 for type, 1 for option, 2 for level, 3 for
        // language. The first entry is preselected, so each array needs at least one entry, since
        // get(0) runs before the size check.
        String[] typeList = getResources().getStringArray(R.array.ai_create_section_type_list);
        typeItems = new ArrayList<Token>();
        for (int i = 0; i < typeList.length; i++) {
            Token accountProfileItem = new Token();
            accountProfileItem.value = typeList[i];
            typeItems.add(accountProfileItem);
        }
        typeDropdown.setOnItemClickListener(new AiQuestionItemClickListener(this,0));
        // Each view creation resets the choice to the first entry and discards a pick made before
        // the view was rebuilt. Passing false to setText shows the value without filtering the
        // list.
        selectedType = ((Token)typeItems.get(0)).value;
        typeDropdown.setText(""+selectedType, false);
        if(typeItems != null && typeItems.size() > 0){
            // On a recreated view, the kept adapter is cleared, refilled and attached to the new
            // dropdown view.
            if(typeAdapter == null){
                typeAdapter = new DropdownAdapter(getActivity(), typeItems);
                typeDropdown.setAdapter(typeAdapter);
            }else{
                typeAdapter.clear();
                typeAdapter.addAll(typeItems);
                typeDropdown.setAdapter(typeAdapter);
                typeDropdown.invalidate();
                typeAdapter.notifyDataSetChanged();
            }
        }

        String[] optionList = getResources().getStringArray(R.array.ai_create_section_option_list);
        optionItems = new ArrayList<Token>();
        for (int i = 0; i < optionList.length; i++) {
            Token accountProfileItem = new Token();
            accountProfileItem.value = optionList[i];
            optionItems.add(accountProfileItem);
        }
        // Index 1 routes picks here to the listener's option-count branch.
        optionDropdown.setOnItemClickListener(new AiQuestionItemClickListener(this,1));
        selectedOption = ((Token)optionItems.get(0)).value;
        optionDropdown.setText(""+selectedOption, false);
        if(optionItems != null && optionItems.size() > 0){
            if(optionAdapter == null){
                optionAdapter = new DropdownAdapter(getActivity(), optionItems);
                optionDropdown.setAdapter(optionAdapter);
            }else{
                optionAdapter.clear();
                optionAdapter.addAll(optionItems);
                optionDropdown.setAdapter(optionAdapter);
                optionDropdown.invalidate();
                optionAdapter.notifyDataSetChanged();
            }
        }

        String[] levelList = getResources().getStringArray(R.array.ai_create_section_level_list);
        levelItems = new ArrayList<Token>();
        for (int i = 0; i < levelList.length; i++) {
            Token accountProfileItem = new Token();
            accountProfileItem.value = levelList[i];
            levelItems.add(accountProfileItem);
        }
        // Index 2 routes picks here to the listener's level branch.
        levelDropdown.setOnItemClickListener(new AiQuestionItemClickListener(this,2));
        selectedLevel = ((Token)levelItems.get(0)).value;
        levelDropdown.setText(""+selectedLevel, false);
        if(levelItems != null && levelItems.size() > 0){
            if(levelAdapter == null){
                levelAdapter = new DropdownAdapter(getActivity(), levelItems);
                levelDropdown.setAdapter(levelAdapter);
            }else{
                levelAdapter.clear();
                levelAdapter.addAll(levelItems);
                levelDropdown.setAdapter(levelAdapter);
                levelDropdown.invalidate();
                levelAdapter.notifyDataSetChanged();
            }
        }

        String[] languageList = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageItems = new ArrayList<Token>();
        for (int i = 0; i < languageList.length; i++) {
            Token accountProfileItem = new Token();
            accountProfileItem.value = languageList[i];
            languageItems.add(accountProfileItem);
        }
        // Index 3 falls into the listener's default branch, which handles language.
        languageDropdown.setOnItemClickListener(new AiQuestionItemClickListener(this,3));
        selectedLanguage = ((Token)languageItems.get(0)).value;
        languageDropdown.setText(""+selectedLanguage, false);
        if(languageItems != null && languageItems.size() > 0){
            if(languageAdapter == null){
                languageAdapter = new DropdownAdapter(getActivity(), languageItems);
                languageDropdown.setAdapter(languageAdapter);
            }else{
                languageAdapter.clear();
                languageAdapter.addAll(languageItems);
                languageDropdown.setAdapter(languageAdapter);
                languageDropdown.invalidate();
                languageAdapter.notifyDataSetChanged();
            }
        }
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        if(v.getId() == R.id.btnWriteForMe){
            // The topic and key points are read again from the inputs on every press.
            subject = StringUtils.textOf(questionOnInput);
            keyPoints = StringUtils.textOf(keyPointsInput);

            valid = true;
            if(subject.length() == 0){
                questionOnInput.setError("Please provide course topic details here");
                valid = false;
            }
            // A visible "other" field overrides the dropdown with typed text; for level and language
            // blank text shows a field error, and the length check below then marks the form invalid.
            if(otherTypeLayout.getVisibility() == View.VISIBLE){
                // Type and option have no blank check, so blank typed text passes validation and
                // reaches the prompt as an empty value.
                selectedType = StringUtils.textOf(otherTypeInput);
            }
            if(otherOptionLayout.getVisibility() == View.VISIBLE){
                selectedOption = StringUtils.textOf(otherOptionInput);
            }
            if(otherLevelLayout.getVisibility() == View.VISIBLE){
                selectedLevel = StringUtils.textOf(otherLevelInput);
                if(selectedLevel.length() == 0){
                    otherLevelInput.setError("Please enter other course level here");
                }
            }
            if(otherLanguageLayout.getVisibility() == View.VISIBLE){
                selectedLanguage = StringUtils.textOf(otherLanguageInput);
                if(selectedLanguage.length() == 0){
                    otherLanguageInput.setError("Please enter other language here");
                }
            }
            // Every check runs before valid is tested, so each failing field shows its error on
            // the same press.
            if(selectedLevel.length() == 0){
                levelLayout.setError("Please select at least one");
                valid = false;
            }
            if(selectedLanguage.length() == 0){
                languageLayout.setError("Please select at least one");
                valid = false;
            }
            if(valid){
                // Without premium, the remaining message count decides what happens
                if(!userInfo.isPremium) {
                    // Both branches act alike. With itemCount at 0 the user goes to
                    // openPremiumOrPaywall, and the return skips logging and launching. A premium
                    // user goes straight to the request.
                    if (aiConfig == null) {
                        if (itemCount == 0) {
                            openPremiumOrPaywall();
                            return;
                        }
                    } else {
                        if (itemCount == 0) {
                            openPremiumOrPaywall();
                            return;
                        }
                    }
                }
                // The count of 20 questions is fixed. Example: topic Photosynthesis, blank key
                // points and picks A, B, C and D give "Generate 20 questions on Photosynthesis &
                // key points for Questions are  & keep the question type A & number of options B &
                // difficulty C & give answers at bottom & Keep the language D".
                String message = "Generate 20 questions on "+subject+" & key points for Questions are "+keyPoints+" & keep the question type "+selectedType+" & number of options "+selectedOption+" & difficulty "+selectedLevel+" & give answers at bottom & Keep the language "+selectedLanguage;
                // The whole prompt goes into the logged event before the activity is launched.
                EventLogger.logEvent(0L,"message :- "+message, "", "event_app_create_ai_write_for_me_pressed");

                // AIRespActivity receives the prompt as "msg", questionType as "type" and the
                // topic as "subject".
                Intent intent = new Intent(getActivity(), AIRespActivity.class);
                intent.putExtra("msg", message);
                intent.putExtra("type", questionType);
                intent.putExtra("subject", subject);
                ActivityLauncher.launch(getActivity(), intent,false);
            }
        }
    }
}
