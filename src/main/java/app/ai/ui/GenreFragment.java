/*
 * Collects a story idea plus a genre, a writing style and a language, and checks them. It then
 * either sends the user to the paywall or opens the AI response with a prompt built from all four.
 * onCreateView must run first: it loads the stored user when none was passed, finds the views,
 * takes over the host's write button, sets the message count and fills the three dropdowns through
 * fillDropdown, selecting each one's first entry. onClick then reads those fields and views.
 */
package app.ai.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import adapter.DropdownAdapter;

import app.net.GsonUtils;
import app.settings.AppModule;

import app.ui.fragment.BaseFragment;

import com.app.ai.novel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import data.Token;

import java.util.ArrayList;

import model.AiConfig;
import model.UserInfo;

import util.StringUtils;

/**
 * Story outline and plot screen: a story idea with genre, writing style and language.
 */
public class GenreFragment extends BaseFragment implements View.OnClickListener {
    /**
     * selectedGenre, selectedStyle and selectedLanguage hold each dropdown's current pick. When
     * the matching other-field is visible on submit, they hold that field's text instead.
     */
    public String topic, storyIdea, selectedGenre, selectedStyle, selectedLanguage;
    /**
     * sessionId counts the messages left for this user; it is zero at construction, so
     * onCreateView fills it. sectionId is handed to openAiResponse unchanged.
     */
    public int sessionId, sectionId;
    public boolean isValid;
    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    public TextInputEditText storyIdeaInput, otherGenreInput, otherStyleInput, otherLanguageInput;
    public TextInputLayout genreLayout, otherGenreLayout, styleLayout, otherStyleLayout, languageLayout, otherLanguageLayout;
    public AutoCompleteTextView genreDropdown, styleDropdown, languageDropdown;
    public ArrayList genreItems, styleItems, languageItems;
    public AppModule dialogHelper;
    /**
     * launchOptions is the user whose isPremium flag decides whether an empty message count leads
     * to the paywall. initialState supplies the plan's available credit.
     */
    public UserInfo launchOptions;
    public AiConfig initialState;

    public GenreFragment() {
        // Leaves the user and config null, so onCreateView reads the stored user and uses the
        // default message count.
        this("", 0, null, null);
    }

    public GenreFragment(String topic, int sectionId, UserInfo userInfo, AiConfig aiConfig) {
        this.topic = topic;
        this.storyIdea = "";
        this.selectedGenre = "";
        this.selectedStyle = "";
        this.selectedLanguage = "";
        this.sessionId = 0;
        this.isValid = true;
        this.sectionId = sectionId;
        this.launchOptions = userInfo;
        this.initialState = aiConfig;
    }

    /**
     * Validates the inputs and requests the outline or plot.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnWriteForMe) {
            this.storyIdea = StringUtils.textOf(this.storyIdeaInput);
            this.isValid = true;
            if (this.storyIdea.length() == 0) {
                this.storyIdeaInput.setError("Please provide your story idea");
                this.isValid = false;
            }
            // A visible other-field replaces the dropdown pick with its text. If that text is
            // empty, only the field shows an error here, and the later empty check marks the form
            // invalid.
            if (this.otherGenreLayout.getVisibility() == View.VISIBLE) {
                this.selectedGenre = StringUtils.textOf(this.otherGenreInput);
                if (this.selectedGenre.length() == 0) {
                    this.otherGenreInput.setError("Please enter other genre here");
                }
            }
            if (this.otherStyleLayout.getVisibility() == View.VISIBLE) {
                this.selectedStyle = StringUtils.textOf(this.otherStyleInput);
                if (this.selectedStyle.length() == 0) {
                    this.otherStyleInput.setError("Please enter other style here");
                }
            }
            if (this.otherLanguageLayout.getVisibility() == View.VISIBLE) {
                this.selectedLanguage = StringUtils.textOf(this.otherLanguageInput);
                if (this.selectedLanguage.length() == 0) {
                    this.otherLanguageInput.setError("Please enter other language here");
                }
            }
            // These checks run after the other-fields are read, so they catch both a blank
            // dropdown and a blank free-text entry.
            if (this.selectedGenre.length() == 0) {
                this.genreLayout.setError("Please select at least one");
                this.isValid = false;
            }
            if (this.selectedStyle.length() == 0) {
                this.styleLayout.setError("Please select at least one");
                this.isValid = false;
            }
            if (this.selectedLanguage.length() == 0) {
                this.languageLayout.setError("Please select at least one");
                this.isValid = false;
            }
            if (this.isValid) {
                // Without premium, a user with no messages left goes to the paywall.
                if (!this.launchOptions.isPremium && this.sessionId == 0) {
                    openPremiumOrPaywall();
                    return;
                }
                // With topic "outline", genre "Fantasy", idea "a lost dragon", style "Descriptive"
                // and language "English", the prompt reads "Generate a outline for a Fantasy story
                // on a lost dragon & keep the writing style Descriptive & keep the language
                // English".
                openAiResponse("Generate a " + this.topic + " for a " + this.selectedGenre + " story on " + this.storyIdea + " & keep the writing style " + this.selectedStyle + " & keep the language " + this.selectedLanguage, this.sectionId, this.storyIdea);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.frag_ai_genre, viewGroup, false);
        this.dialogHelper = new AppModule(getActivity());
        // Rebuilt through the empty constructor, the form reads the stored user as its host does.
        if (this.launchOptions == null) {
            this.launchOptions = (UserInfo) GsonUtils.fromJson(UserInfo.class, this.dialogHelper.getUserDetails());
        }
        this.toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // The write button sits in the host activity's layout. Setting this fragment as its
        // listener replaces any earlier one, so its clicks reach this onClick.
        this.writeButton = (AppCompatButton) getActivity().findViewById(R.id.btnWriteForMe);
        this.storyIdeaInput = (TextInputEditText) this.rootView.findViewById(R.id.eTextStoryIdea);
        this.genreLayout = (TextInputLayout) this.rootView.findViewById(R.id.tilSelectGenre);
        this.genreDropdown = (AutoCompleteTextView) this.rootView.findViewById(R.id.acSelectGenre);
        this.otherGenreLayout = (TextInputLayout) this.rootView.findViewById(R.id.tilOtherGenre);
        this.otherGenreInput = (TextInputEditText) this.rootView.findViewById(R.id.eTextOtherGenre);
        this.styleLayout = (TextInputLayout) this.rootView.findViewById(R.id.tilSelectStyle);
        this.styleDropdown = (AutoCompleteTextView) this.rootView.findViewById(R.id.acSelectStyle);
        this.otherStyleLayout = (TextInputLayout) this.rootView.findViewById(R.id.tilOtherStyle);
        this.otherStyleInput = (TextInputEditText) this.rootView.findViewById(R.id.eTextOtherStyle);
        this.languageLayout = (TextInputLayout) this.rootView.findViewById(R.id.tilSelectLanguage);
        this.languageDropdown = (AutoCompleteTextView) this.rootView.findViewById(R.id.acSelectLanguage);
        this.otherLanguageLayout = (TextInputLayout) this.rootView.findViewById(R.id.tilOtherLanguage);
        this.otherLanguageInput = (TextInputEditText) this.rootView.findViewById(R.id.eTextOtherLanguage);
        this.writeButton.setOnClickListener(this);
        this.toolbar.setTitle("" + this.topic);
        this.writeButton.setVisibility(View.VISIBLE);
        // The plan's credits when there is a plan, the free messages otherwise.
        if (this.sessionId == 0) {
            // Only a zero count is refilled, so a count already set stays when the view is
            // rebuilt.
            this.sessionId = this.initialState == null ? this.dialogHelper.getDefaultMsgCount() : this.initialState.availableCredit;
        }
        // Each list is built before its first entry is read. fillDropdown gives the genre, style
        // and language dropdowns listener types 0, 1 and 2.
        this.genreItems = fillDropdown(this.genreDropdown, R.array.ai_create_section_genre_list, 0);
        this.selectedGenre = ((Token) this.genreItems.get(0)).value;
        this.styleItems = fillDropdown(this.styleDropdown, R.array.ai_create_section_style_list, 1);
        this.selectedStyle = ((Token) this.styleItems.get(0)).value;
        this.languageItems = fillDropdown(this.languageDropdown, R.array.ai_create_section_language_list, 2);
        this.selectedLanguage = ((Token) this.languageItems.get(0)).value;
        return this.rootView;
    }

    /**
     * Lists the array's values in the dropdown, shows the first one and routes picks to
     * GenreStyleItemClickListener with the given type.
     */
    public final ArrayList fillDropdown(AutoCompleteTextView dropdown, int arrayId, int type) {
        // Every string of the array becomes one Token, in array order. An empty array would make
        // the get(0) calls throw IndexOutOfBoundsException.
        ArrayList items = new ArrayList<Token>();
        for (String value : getResources().getStringArray(arrayId)) {
            Token item = new Token();
            item.value = value;
            items.add(item);
        }
        dropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        dropdown.setOnItemClickListener(new GenreStyleItemClickListener(this, type));
        StringUtils.appendAndSetText(new StringBuilder(""), ((Token) items.get(0)).value, dropdown, false);
        // Each dropdown gets its own DropdownAdapter, so the three lists stay separate. Its filter
        // keeps every choice listed when text is written into the field.
        dropdown.setAdapter(new DropdownAdapter(getActivity(), items));
        return items;
    }
}
