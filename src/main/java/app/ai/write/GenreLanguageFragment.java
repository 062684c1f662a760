/*
 * Collects a topic, genre and language for one kind of writing, checks them when the write button
 * is pressed, and turns them into a prompt for the AI answer screen. onCreateView must run before
 * any click. It finds the views, fills both dropdowns from string arrays, preselects the first
 * genre and language, and sets the message count. onClick then reads the fields and marks each
 * missing value on its own field. Only when all values are present does it open either the answer
 * screen or, for a non-premium user whose count is zero, the paywall.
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
import androidx.core.content.ContextCompat;

import com.app.ai.novel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import model.AiConfig;
import model.UserInfo;

import adapter.DropdownAdapter;

import app.net.GsonUtils;
import app.settings.AppModule;
import app.ui.fragment.BaseFragment;

import app.ai.ui.LanguageItemClickListener;

import data.Token;

import util.StringUtils;

import java.util.ArrayList;

/**
 * Form for a poem, short story or novel chapter (the kind): topic, genre and language.
 */
public class GenreLanguageFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Reads the stored user details and the default message count.
     */
    public AppModule tokenHelper;
    public ArrayList<Token> genreList;
    public ArrayList<Token> languageList;
    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton btnWriteForMe;
    public TextInputEditText editTextTopic;
    public TextInputLayout inputLayoutGenre;
    public AutoCompleteTextView dropdownGenre;
    public TextInputLayout inputLayoutOtherGenre;
    public TextInputEditText editTextOtherGenre;
    public TextInputLayout inputLayoutLanguage;
    public AutoCompleteTextView dropdownLanguage;
    public TextInputLayout inputLayoutOtherLanguage;
    public TextInputEditText editTextOtherLanguage;
    /**
     * Put into the toolbar title and the prompt; the empty constructor leaves it empty, so the
     * title is blank.
     */
    public String kind;
    public int type;
    public String topic;
    /**
     * Holds the first genre until something else sets it, or the typed text while the other-genre
     * field is visible.
     */
    public String selectedGenre;
    public String selectedLanguage;
    /**
     * Zero for a non-premium user sends the button to the paywall instead of the answer screen.
     */
    public int messageCount;
    /**
     * Reset at each click, then cleared by any missing topic, genre or language.
     */
    public boolean isValid;
    public UserInfo userInfo;
    public AiConfig aiConfig;

    /**
     * With a null aiConfig, onCreateView falls back to the default message count.
     */
    public GenreLanguageFragment() {
        this("", 0, null, null);
    }

    public GenreLanguageFragment(String kind, int type, UserInfo userInfo, AiConfig aiConfig) {
        this.kind = kind;
        this.type = type;
        this.topic = "";
        this.selectedGenre = "";
        this.selectedLanguage = "";
        this.messageCount = 0;
        this.isValid = true;
        this.userInfo = userInfo;
        this.aiConfig = aiConfig;
    }

    @Override
    public final void onClick(View view) {
        // The listener is set only on the write button, so other ids are ignored.
        if (view.getId() == R.id.btnWriteForMe) {
            this.topic = StringUtils.textOf(this.editTextTopic);
            // Without this reset, a failure from an earlier click would still block a now-complete
            // form.
            this.isValid = true;
            if (this.topic.length() == 0) {
                this.editTextTopic.setError("Please provide a topic");
                this.isValid = false;
            }
            // A visible other-genre field means its typed text replaces the dropdown value.
            if (this.inputLayoutOtherGenre.getVisibility() == View.VISIBLE) {
                this.selectedGenre = StringUtils.textOf(this.editTextOtherGenre);
                // Only the field error is set here; the now-empty selectedGenre makes the check
                // below clear isValid.
                if (this.selectedGenre.length() == 0) {
                    this.editTextOtherGenre.setError("Please enter other genre here");
                }
            }
            if (this.inputLayoutOtherLanguage.getVisibility() == View.VISIBLE) {
                this.selectedLanguage = StringUtils.textOf(this.editTextOtherLanguage);
                if (this.selectedLanguage.length() == 0) {
                    this.editTextOtherLanguage.setError("Please enter other language here");
                }
            }
            // Every error is set before the form is rejected, so one click shows all the missing
            // fields together.
            if (this.selectedGenre.length() == 0) {
                this.inputLayoutGenre.setError("Please select at least one");
                this.isValid = false;
            }
            if (this.selectedLanguage.length() == 0) {
                this.inputLayoutLanguage.setError("Please select at least one");
                this.isValid = false;
            }
            if (this.isValid) {
                // Without premium, a user with no messages left goes to the paywall.
                if (!this.userInfo.isPremium && this.messageCount == 0) {
                    openPremiumOrPaywall();
                    return;
                }
                // For example, genre "Horror", kind "poem", topic "rain" and language "English"
                // give "Write a Horror poem on rain & keep the language English".
                openAiResponse("Write a " + this.selectedGenre + " " + this.kind + " on " + this.topic + " & keep the language " + this.selectedLanguage, this.type, this.topic);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.frag_ai_genre_language, viewGroup, false);
        this.tokenHelper = new AppModule(getActivity());
        // Rebuilt through the empty constructor, the form reads the stored user as its host does.
        if (this.userInfo == null) {
            this.userInfo = (UserInfo) GsonUtils.fromJson(UserInfo.class, this.tokenHelper.getUserDetails());
        }
        // The toolbar and the write button are looked up in the host activity, not in this view,
        // so the activity's layout must contain them.
        this.toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        this.btnWriteForMe = (AppCompatButton) getActivity().findViewById(R.id.btnWriteForMe);
        this.editTextTopic = (TextInputEditText) this.rootView.findViewById(R.id.eTextTopic);
        this.inputLayoutGenre = (TextInputLayout) this.rootView.findViewById(R.id.tilSelectGenre);
        this.dropdownGenre = (AutoCompleteTextView) this.rootView.findViewById(R.id.acSelectGenre);
        this.inputLayoutOtherGenre = (TextInputLayout) this.rootView.findViewById(R.id.tilOtherGenre);
        this.editTextOtherGenre = (TextInputEditText) this.rootView.findViewById(R.id.eTextOtherGenre);
        this.inputLayoutLanguage = (TextInputLayout) this.rootView.findViewById(R.id.tilSelectLanguage);
        this.dropdownLanguage = (AutoCompleteTextView) this.rootView.findViewById(R.id.acSelectLanguage);
        this.inputLayoutOtherLanguage = (TextInputLayout) this.rootView.findViewById(R.id.tilOtherLanguage);
        this.editTextOtherLanguage = (TextInputEditText) this.rootView.findViewById(R.id.eTextOtherLanguage);
        this.btnWriteForMe.setOnClickListener(this);
        this.toolbar.setTitle("" + this.kind);
        this.btnWriteForMe.setVisibility(View.VISIBLE);
        // The plan's credits when there is a plan, the free messages otherwise.
        if (this.messageCount == 0) {
            // The zero check keeps a count that is already set when the view is built again.
            this.messageCount = this.aiConfig == null ? this.tokenHelper.getDefaultMsgCount() : this.aiConfig.availableCredit;
        }
        this.genreList = fillDropdown(this.dropdownGenre, R.array.ai_create_section_genre_list);
        this.dropdownGenre.setOnItemClickListener(new GenreLanguageItemClickListener(this, 0));
        // Preselecting the first entries makes a form with only a topic valid.
        this.selectedGenre = this.genreList.get(0).value;
        this.languageList = fillDropdown(this.dropdownLanguage, R.array.ai_create_section_language_list);
        // Index 2 of LanguageItemClickListener is this screen.
        this.dropdownLanguage.setOnItemClickListener(new LanguageItemClickListener(this, 2));
        this.selectedLanguage = this.languageList.get(0).value;
        return this.rootView;
    }

    /**
     * Lists the array's values in the dropdown and shows the first one.
     */
    public final ArrayList<Token> fillDropdown(AutoCompleteTextView dropdown, int arrayId) {
        // The array must have at least one entry, or tokens.get(0) below throws
        // IndexOutOfBoundsException.
        ArrayList<Token> tokens = new ArrayList<>();
        for (String value : getResources().getStringArray(arrayId)) {
            Token token = new Token();
            token.value = value;
            tokens.add(token);
        }
        dropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        StringUtils.appendAndSetText(new StringBuilder(""), tokens.get(0).value, dropdown, false);
        dropdown.setAdapter(new DropdownAdapter(getActivity(), tokens));
        return tokens;
    }
}
