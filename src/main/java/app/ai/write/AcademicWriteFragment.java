/*
 * Builds an academic-writing request form with a topic field and four dropdowns (type, citation
 * style, tone and language), each backed by a free-text "other" field, and turns a valid
 * submission into a prompt passed to openAiResponse. onCreateView binds the views, settles the
 * user and the message count, fills each dropdown from a string-array resource, preselects its
 * first entry and attaches an AcademicItemClickListener. Those listeners write the selected fields
 * and toggle the other layouts, and onClick reads both when the write button is pressed, so the
 * view must be created before a click can arrive. The button and the toolbar belong to the host
 * activity, not to this fragment's layout.
 */
package app.ai.write;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.app.ai.novel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import model.AiConfig;
import model.UserInfo;

import adapter.DropdownAdapter;

import app.net.GsonUtils;
import app.settings.AppModule;
import app.ui.fragment.BaseFragment;

import data.Token;

import androidx.core.content.ContextCompat;

import util.StringUtils;

import java.util.ArrayList;

/**
 * Fields are public so AcademicItemClickListener can write the selections and read the lists and
 * views directly.
 */
public class AcademicWriteFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Source of the stored user JSON and of the default message count.
     */
    public AppModule tokenHelper;
    public DropdownAdapter typeAdapter;
    /**
     * Tokens shown in the type dropdown; a click position is used as an index into this list.
     */
    public ArrayList<Token> typeList;
    public DropdownAdapter citationAdapter;
    public ArrayList<Token> citationList;
    public DropdownAdapter toneAdapter;
    public ArrayList<Token> toneList;
    public DropdownAdapter languageAdapter;
    public ArrayList<Token> languageList;
    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton btnWriteForMe;
    public TextInputEditText editTextTopic;
    public TextInputLayout inputLayoutType;
    public AutoCompleteTextView dropdownType;
    public TextInputLayout inputLayoutOtherType;
    public TextInputEditText editTextOtherType;
    public TextInputLayout inputLayoutCitation;
    public AutoCompleteTextView dropdownCitation;
    public TextInputLayout inputLayoutOtherCitation;
    public TextInputEditText editTextOtherCitation;
    public TextInputLayout inputLayoutTone;
    public AutoCompleteTextView dropdownTone;
    public TextInputLayout inputLayoutOtherTone;
    public TextInputEditText editTextOtherTone;
    public TextInputLayout inputLayoutLanguage;
    public AutoCompleteTextView dropdownLanguage;
    public TextInputLayout inputLayoutOtherLanguage;
    public TextInputEditText editTextOtherLanguage;
    /**
     * Request kind, forwarded unchanged to openAiResponse.
     */
    public int type;
    /**
     * Topic prefill from the constructor, replaced on each submit by the field's text.
     */
    public String topic;
    /**
     * Each selected value is the dropdown choice, or empty after picking "other", or the free text
     * read in onClick. Empty means nothing valid was chosen.
     */
    public String selectedType;
    public String selectedCitation;
    public String selectedTone;
    public String selectedLanguage;
    /**
     * Remaining requests for a non-premium user; 0 sends a submit to the paywall. onCreateView
     * fills it only while it is still 0.
     */
    public int messageCount;
    /**
     * Reset to true on each submit and cleared by any failed check.
     */
    public boolean isValid;
    public UserInfo userInfo;
    public AiConfig aiConfig;

    /**
     * Starts with an empty topic and type 0. userInfo and aiConfig stay null until onCreateView
     * fills what it can.
     */
    public AcademicWriteFragment() {
        this.type = 0;
        this.topic = "";
        this.selectedType = "";
        this.selectedCitation = "";
        this.selectedTone = "";
        this.selectedLanguage = "";
        this.messageCount = 0;
        this.isValid = true;
    }

    @Override
    public final void onClick(View view) {
        // Only the write button is handled.
        if (view.getId() == R.id.btnWriteForMe) {
            this.topic = StringUtils.textOf(this.editTextTopic);
            this.isValid = true;
            // The topic is required. An empty field marks the error and blocks the request, but
            // every other field is still checked, so all errors show at once.
            if (this.topic.length() == 0) {
                this.editTextTopic.setError("Please provide key points");
                this.isValid = false;
            }
            // A visible other field replaces the dropdown choice with its text. Empty text only
            // sets the field error here, but it also leaves selectedType empty, so the check below
            // marks the type layout and clears isValid.
            if (this.inputLayoutOtherType.getVisibility() == View.VISIBLE) {
                this.selectedType = StringUtils.textOf(this.editTextOtherType);
                if (this.selectedType.length() == 0) {
                    this.editTextOtherType.setError("Please enter other type here");
                }
            }
            if (this.inputLayoutOtherCitation.getVisibility() == View.VISIBLE) {
                this.selectedCitation = StringUtils.textOf(this.editTextOtherCitation);
                if (this.selectedCitation.length() == 0) {
                    this.editTextOtherCitation.setError("Please enter other type here");
                }
            }
            if (this.inputLayoutOtherTone.getVisibility() == View.VISIBLE) {
                this.selectedTone = StringUtils.textOf(this.editTextOtherTone);
                if (this.selectedTone.length() == 0) {
                    this.editTextOtherTone.setError("Please enter other type here");
                }
            }
            if (this.inputLayoutOtherLanguage.getVisibility() == View.VISIBLE) {
                this.selectedLanguage = StringUtils.textOf(this.editTextOtherLanguage);
                if (this.selectedLanguage.length() == 0) {
                    this.editTextOtherLanguage.setError("Please enter other language here");
                }
            }
            // Selections are checked after the free-text step, so an "other" choice is judged by
            // its typed text. For example, picking "Other" and leaving the field blank gives two
            // errors and no request.
            if (this.selectedType.length() == 0) {
                this.inputLayoutType.setError("Please select at least one");
                this.isValid = false;
            }
            if (this.selectedCitation.length() == 0) {
                this.inputLayoutCitation.setError("Please select at least one");
                this.isValid = false;
            }
            if (this.selectedTone.length() == 0) {
                this.inputLayoutTone.setError("Please select at least one");
                this.isValid = false;
            }
            if (this.selectedLanguage.length() == 0) {
                this.inputLayoutLanguage.setError("Please select at least one");
                this.isValid = false;
            }
            // Only a fully valid form goes on; otherwise the errors stay on the fields and nothing
            // is sent.
            if (this.isValid) {
                // Non-premium users are sent to the paywall when no messages are left
                if (!this.userInfo.isPremium) {
                    if (this.aiConfig != null) {
                        // A count of 0 returns before openAiResponse, so no request is made.
                        if (this.messageCount == 0) {
                            openPremiumOrPaywall();
                            return;
                        }
                    } else if (this.messageCount == 0) {
                        openPremiumOrPaywall();
                        return;
                    }
                }
                // Example: topic "Climate change", type "Essay", citation "APA", tone "Formal" and
                // language "English" give "write a academic writing on Climate change & keep the
                // type Essay & keep the citations in APA style & keep the tone Formal & keep the
                // language English". The topic is also passed on its own.
                openAiResponse("write a academic writing on " + this.topic + " & keep the type " + this.selectedType + " & keep the citations in " + this.selectedCitation + " style & keep the tone " + this.selectedTone + " & keep the language " + this.selectedLanguage, this.type, this.topic);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.rootView = layoutInflater.inflate(R.layout.frag_ai_academic, viewGroup, false);
        this.tokenHelper = new AppModule(getActivity());
        // Rebuilt through the empty constructor, the form reads the stored user as its host does.
        if (this.userInfo == null) {
            this.userInfo = (UserInfo) GsonUtils.fromJson(UserInfo.class, this.tokenHelper.getUserDetails());
        }
        // The toolbar and the write button are looked up in the activity, not in rootView, so the
        // activity layout must contain both ids. Setting the listener below makes this fragment
        // the button's current handler.
        this.toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        this.btnWriteForMe = (AppCompatButton) getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout inputLayoutTopic = (TextInputLayout) this.rootView.findViewById(R.id.tilTopic);
        this.editTextTopic = (TextInputEditText) this.rootView.findViewById(R.id.eTextTopic);
        this.inputLayoutType = (TextInputLayout) this.rootView.findViewById(R.id.tilSelectType);
        this.dropdownType = (AutoCompleteTextView) this.rootView.findViewById(R.id.acSelectType);
        this.inputLayoutOtherType = (TextInputLayout) this.rootView.findViewById(R.id.tilOtherType);
        this.editTextOtherType = (TextInputEditText) this.rootView.findViewById(R.id.eTextOtherType);
        this.inputLayoutCitation = (TextInputLayout) this.rootView.findViewById(R.id.tilSelectCitation);
        this.dropdownCitation = (AutoCompleteTextView) this.rootView.findViewById(R.id.acSelectCitation);
        this.inputLayoutOtherCitation = (TextInputLayout) this.rootView.findViewById(R.id.tilOtherCitation);
        this.editTextOtherCitation = (TextInputEditText) this.rootView.findViewById(R.id.eTextOtherCitation);
        this.inputLayoutTone = (TextInputLayout) this.rootView.findViewById(R.id.tilSelectTone);
        this.dropdownTone = (AutoCompleteTextView) this.rootView.findViewById(R.id.acSelectTone);
        this.inputLayoutOtherTone = (TextInputLayout) this.rootView.findViewById(R.id.tilOtherTone);
        this.editTextOtherTone = (TextInputEditText) this.rootView.findViewById(R.id.eTextOtherTone);
        this.inputLayoutLanguage = (TextInputLayout) this.rootView.findViewById(R.id.tilSelectLanguage);
        this.dropdownLanguage = (AutoCompleteTextView) this.rootView.findViewById(R.id.acSelectLanguage);
        this.inputLayoutOtherLanguage = (TextInputLayout) this.rootView.findViewById(R.id.tilOtherLanguage);
        this.editTextOtherLanguage = (TextInputEditText) this.rootView.findViewById(R.id.eTextOtherLanguage);
        this.btnWriteForMe.setOnClickListener(this);
        this.toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        this.btnWriteForMe.setVisibility(View.VISIBLE);
        // Restores the topic: at first the constructor prefill, and the last submitted text if the
        // view is created again.
        this.editTextTopic.setText("" + this.topic);
        this.dropdownType.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        this.dropdownCitation.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        this.dropdownTone.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        this.dropdownLanguage.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        // A nonzero count survives view recreation. Only 0 is refilled: from the default count
        // when there is no config, or from the config's available credit when there is one.
        if (this.aiConfig == null) {
            if (this.messageCount == 0) {
                this.messageCount = this.tokenHelper.getDefaultMsgCount();
            }
        } else if (this.messageCount == 0) {
            this.messageCount = this.aiConfig.availableCredit;
        }

        // Each array entry becomes a Token in order, so dropdown position i maps to array entry i.
        String[] typeArray = getResources().getStringArray(R.array.ai_create_section_type_list);
        this.typeList = new ArrayList<>();
        for (int i = 0; i < typeArray.length; i++) {
            Token token = new Token();
            token.value = typeArray[i];
            this.typeList.add(token);
        }
        // Index 0 tells the shared listener this is the type dropdown.
        this.dropdownType.setOnItemClickListener(new AcademicItemClickListener(this, 0));
        // The array must hold at least one entry, since get(0) runs before the size check below.
        // The first entry is the default choice on every view creation and replaces any earlier
        // pick.
        this.selectedType = this.typeList.get(0).value;
        StringUtils.appendAndSetText(new StringBuilder(""), this.selectedType, this.dropdownType, false);
        ArrayList<Token> types = this.typeList;
        if (types != null && types.size() > 0) {
            // The adapter survives when only the view is rebuilt. In that case it is refilled from
            // the new list and set on the new dropdown instead of being created again.
            if (this.typeAdapter == null) {
                DropdownAdapter dropdownAdapter = new DropdownAdapter(getActivity(), this.typeList);
                this.typeAdapter = dropdownAdapter;
                this.dropdownType.setAdapter(dropdownAdapter);
            } else {
                this.typeAdapter.clear();
                this.typeAdapter.addAll(this.typeList);
                this.dropdownType.setAdapter(this.typeAdapter);
                this.dropdownType.invalidate();
                this.typeAdapter.notifyDataSetChanged();
            }
        }

        String[] citationArray = getResources().getStringArray(R.array.ai_create_section_citation_list);
        this.citationList = new ArrayList<>();
        for (int i = 0; i < citationArray.length; i++) {
            Token token = new Token();
            token.value = citationArray[i];
            this.citationList.add(token);
        }
        // Index 1 selects the citation branch of the listener.
        this.dropdownCitation.setOnItemClickListener(new AcademicItemClickListener(this, 1));
        this.selectedCitation = this.citationList.get(0).value;
        StringUtils.appendAndSetText(new StringBuilder(""), this.selectedCitation, this.dropdownCitation, false);
        ArrayList<Token> citations = this.citationList;
        if (citations != null && citations.size() > 0) {
            if (this.citationAdapter == null) {
                DropdownAdapter dropdownAdapter = new DropdownAdapter(getActivity(), this.citationList);
                this.citationAdapter = dropdownAdapter;
                this.dropdownCitation.setAdapter(dropdownAdapter);
            } else {
                this.citationAdapter.clear();
                this.citationAdapter.addAll(this.citationList);
                this.dropdownCitation.setAdapter(this.citationAdapter);
                this.dropdownCitation.invalidate();
                this.citationAdapter.notifyDataSetChanged();
            }
        }

        String[] toneArray = getResources().getStringArray(R.array.ai_create_section_tone_list);
        this.toneList = new ArrayList<>();
        for (int i = 0; i < toneArray.length; i++) {
            Token token = new Token();
            token.value = toneArray[i];
            this.toneList.add(token);
        }
        // Index 2 selects the tone branch.
        this.dropdownTone.setOnItemClickListener(new AcademicItemClickListener(this, 2));
        this.selectedTone = this.toneList.get(0).value;
        StringUtils.appendAndSetText(new StringBuilder(""), this.selectedTone, this.dropdownTone, false);
        ArrayList<Token> tones = this.toneList;
        if (tones != null && tones.size() > 0) {
            if (this.toneAdapter == null) {
                DropdownAdapter dropdownAdapter = new DropdownAdapter(getActivity(), this.toneList);
                this.toneAdapter = dropdownAdapter;
                this.dropdownTone.setAdapter(dropdownAdapter);
            } else {
                this.toneAdapter.clear();
                this.toneAdapter.addAll(this.toneList);
                this.dropdownTone.setAdapter(this.toneAdapter);
                this.dropdownTone.invalidate();
                this.toneAdapter.notifyDataSetChanged();
            }
        }

        String[] languageArray = getResources().getStringArray(R.array.ai_create_section_language_list);
        this.languageList = new ArrayList<>();
        for (int i = 0; i < languageArray.length; i++) {
            Token token = new Token();
            token.value = languageArray[i];
            this.languageList.add(token);
        }
        // Index 3 falls to the listener's default branch, which handles language.
        this.dropdownLanguage.setOnItemClickListener(new AcademicItemClickListener(this, 3));
        this.selectedLanguage = this.languageList.get(0).value;
        StringUtils.appendAndSetText(new StringBuilder(""), this.selectedLanguage, this.dropdownLanguage, false);
        ArrayList<Token> languages = this.languageList;
        if (languages != null && languages.size() > 0) {
            if (this.languageAdapter == null) {
                DropdownAdapter dropdownAdapter = new DropdownAdapter(getActivity(), this.languageList);
                this.languageAdapter = dropdownAdapter;
                this.dropdownLanguage.setAdapter(dropdownAdapter);
            } else {
                this.languageAdapter.clear();
                this.languageAdapter.addAll(this.languageList);
                this.dropdownLanguage.setAdapter(this.languageAdapter);
                this.dropdownLanguage.invalidate();
                this.languageAdapter.notifyDataSetChanged();
            }
        }
        // The returned view is what the framework attaches; the fields above point into it until
        // the view is rebuilt.
        return this.rootView;
    }

    /**
     * Takes the prefilled topic, request type, user and config; without a user the stored one is
     * read when the view is created, because onClick reads isPremium.
     */
    public AcademicWriteFragment(String topic, int type, UserInfo userInfo, AiConfig aiConfig) {
        // Defaults match the empty constructor; the arguments below then replace type, topic, user
        // and config.
        this.type = 0;
        this.selectedType = "";
        this.selectedCitation = "";
        this.selectedTone = "";
        this.selectedLanguage = "";
        this.messageCount = 0;
        this.isValid = true;
        this.topic = topic;
        this.type = type;
        this.userInfo = userInfo;
        this.aiConfig = aiConfig;
    }
}
