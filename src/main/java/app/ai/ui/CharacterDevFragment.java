/*
 * Collects a character's name, details and language, then either sends the user to the paywall or
 * asks for a character sketch. onCreateView inflates the form and binds the host activity's
 * toolbar and write button. It seeds the message count and fills the language dropdown with its
 * first entry already chosen. LanguageItemClickListener with type 0 writes each later pick back
 * into selectedLanguage and shows or hides the free-text language field. onClick reads these
 * public fields, checks them and builds the prompt passed to openAiResponse.
 */
package app.ai.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import adapter.DropdownAdapter;

import app.net.GsonUtils;
import app.settings.AppModule;

import app.ui.fragment.BaseFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import data.Token;

import java.util.ArrayList;

import model.AiConfig;
import model.UserInfo;

import util.StringUtils;

/**
 * Character development screen.
 */
public class CharacterDevFragment extends BaseFragment implements View.OnClickListener {
    /**
     * selectedLanguage is empty before onCreateView runs, and it is emptied again when "other" is
     * picked from the dropdown. It holds the typed language only after onClick reads the free-text
     * field.
     */
    public String charName, charDetails, selectedLanguage;
    /**
     * sessionId starts at 0. onCreateView fills it from availableCredit or from the stored default
     * message count, but only while it is still 0. sectionId is only forwarded to openAiResponse.
     */
    public int sessionId, sectionId;
    public boolean isValid;
    public View rootView;
    public AutoCompleteTextView languageDropdown;
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    public TextInputLayout languageLayout, otherLanguageLayout;
    public AppModule dialogHelper;
    public TextInputEditText charNameInput, charDetailsInput, otherLanguageInput;
    public DropdownAdapter adapter;
    /**
     * Raw list whose elements are Token objects, one per entry of the language string array. The
     * listener reads it by click position.
     */
    public ArrayList languageItems;
    public UserInfo launchOptions;
    public AiConfig initialState;

    /**
     * Leaves sectionId at 0 and launchOptions and initialState null. onCreateView then loads the
     * user from storage and takes the message count from the default instead of from a config.
     */
    public CharacterDevFragment() {
        this.charName = "";
        this.charDetails = "";
        this.selectedLanguage = "";
        this.sessionId = 0;
        this.isValid = true;
    }

    /**
     * Same defaults as the empty constructor, plus the section id, the user and the config
     * supplied by the caller. A null aiConfig makes onCreateView use the default message count.
     */
    public CharacterDevFragment(int sectionId, UserInfo userInfo, AiConfig aiConfig) {
        this.charName = "";
        this.charDetails = "";
        this.selectedLanguage = "";
        this.sessionId = 0;
        this.isValid = true;
        this.sectionId = sectionId;
        this.launchOptions = userInfo;
        this.initialState = aiConfig;
    }

    /**
     * Validates the inputs and requests a character sketch.
     */
    @Override
    public final void onClick(android.view.View view) {
        // The write button belongs to the host activity's layout, not to this fragment's view, so
        // the click is matched by id.
        if (view.getId() == com.app.ai.novel.R.id.btnWriteForMe) {
            this.charName = StringUtils.textOf(this.charNameInput);
            this.charDetails = StringUtils.textOf(this.charDetailsInput);
            // Validity is reset on each click so that earlier failures do not stick. Every empty
            // field gets its own error, so all problems show at once.
            this.isValid = true;
            if (this.charName.length() == 0) {
                this.charNameInput.setError("Please provide key points");
                this.isValid = false;
            }
            if (this.charDetails.length() == 0) {
                this.charDetailsInput.setError("Please provide key points");
                this.isValid = false;
            }
            // While the free-text field is visible, its text replaces the dropdown value. An empty
            // entry sets an error here, and it also fails validation through the selectedLanguage
            // check below.
            if (this.otherLanguageLayout.getVisibility() == android.view.View.VISIBLE) {
                this.selectedLanguage = StringUtils.textOf(this.otherLanguageInput);
                if (this.selectedLanguage.length() == 0) {
                    this.otherLanguageInput.setError("Please enter other language here");
                }
            }
            // This is reached with an empty value when nothing was chosen, or when "other" was
            // picked and no text was typed.
            if (this.selectedLanguage.length() == 0) {
                this.languageLayout.setError("Please select at least one");
                this.isValid = false;
            }
            if (this.isValid) {
                // Non-premium users with no messages left (sessionId 0) go to the paywall.
                if (!this.launchOptions.isPremium) {
                    if (this.initialState != null) {
                        if (this.sessionId == 0) {
                            openPremiumOrPaywall();
                            return;
                        }
                    } else if (this.sessionId == 0) {
                        openPremiumOrPaywall();
                        return;
                    }
                }
                // Example: details "brave knight", name "Rex" and language "English" give "Develop
                // a Character Sketch for the character brave knight & character name is Rex & keep
                // the language English".
                StringBuilder sb = new StringBuilder("Develop a Character Sketch for the character ");
                sb.append(this.charDetails);
                sb.append(" & character name is ");
                sb.append(this.charName);
                sb.append(" & keep the language ");
                sb.append(this.selectedLanguage);
                // The raw details are passed alongside the prompt as the third argument.
                openAiResponse(sb.toString(), this.sectionId, this.charDetails);
            }
        }
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, android.os.Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        this.rootView = layoutInflater.inflate(com.app.ai.novel.R.layout.frag_ai_char_dev, viewGroup, false);
        this.dialogHelper = new AppModule(getActivity());
        // Rebuilt through the empty constructor, the form reads the stored user as its host does.
        if (this.launchOptions == null) {
            this.launchOptions = (UserInfo) GsonUtils.fromJson(UserInfo.class, this.dialogHelper.getUserDetails());
        }
        // Both views come from the host activity, so its layout must contain toolbar and
        // btnWriteForMe. Otherwise the calls that set the listener and the title fail.
        this.toolbar = (androidx.appcompat.widget.Toolbar) getActivity().findViewById(com.app.ai.novel.R.id.toolbar);
        this.writeButton = (androidx.appcompat.widget.AppCompatButton) getActivity().findViewById(com.app.ai.novel.R.id.btnWriteForMe);
        com.google.android.material.textfield.TextInputLayout textInputLayout = (com.google.android.material.textfield.TextInputLayout) this.rootView.findViewById(com.app.ai.novel.R.id.tilCharName);
        this.charNameInput = (com.google.android.material.textfield.TextInputEditText) this.rootView.findViewById(com.app.ai.novel.R.id.eTextCharName);
        com.google.android.material.textfield.TextInputLayout textInputLayout2 = (com.google.android.material.textfield.TextInputLayout) this.rootView.findViewById(com.app.ai.novel.R.id.tilCharDetails);
        this.charDetailsInput = (com.google.android.material.textfield.TextInputEditText) this.rootView.findViewById(com.app.ai.novel.R.id.eTextCharDetails);
        this.languageLayout = (com.google.android.material.textfield.TextInputLayout) this.rootView.findViewById(com.app.ai.novel.R.id.tilSelectLanguage);
        this.languageDropdown = (android.widget.AutoCompleteTextView) this.rootView.findViewById(com.app.ai.novel.R.id.acSelectLanguage);
        this.otherLanguageLayout = (com.google.android.material.textfield.TextInputLayout) this.rootView.findViewById(com.app.ai.novel.R.id.tilOtherLanguage);
        this.otherLanguageInput = (com.google.android.material.textfield.TextInputEditText) this.rootView.findViewById(com.app.ai.novel.R.id.eTextOtherLanguage);
        this.writeButton.setOnClickListener(this);
        this.toolbar.setTitle("" + getResources().getString(com.app.ai.novel.R.string.label_char_dev));
        this.writeButton.setVisibility(android.view.View.VISIBLE);
        this.languageDropdown.setDropDownBackgroundDrawable(new android.graphics.drawable.ColorDrawable(androidx.core.content.ContextCompat.getColor(getActivity(), com.app.ai.novel.R.color.colorPrimaryLight)));
        // The count is seeded only while sessionId is 0, so a value already held is kept when the
        // view is created again.
        AiConfig aiConfig = this.initialState;
        if (aiConfig == null) {
            if (this.sessionId == 0) {
                this.sessionId = this.dialogHelper.getDefaultMsgCount();
            }
        } else if (this.sessionId == 0) {
            this.sessionId = aiConfig.availableCredit;
        }
        // Each language string is wrapped in a Token, so that the adapter and the click listener
        // share one list of objects.
        String[] stringArray = getResources().getStringArray(com.app.ai.novel.R.array.ai_create_section_language_list);
        this.languageItems = new java.util.ArrayList();
        for (String str : stringArray) {
            Token item = new Token();
            item.value = str;
            this.languageItems.add(item);
        }
        // Type 0 makes the shared listener update this fragment's fields.
        this.languageDropdown.setOnItemClickListener(new LanguageItemClickListener(this, 0));
        // The first language is preselected, so the string array must not be empty or get(0)
        // throws.
        this.selectedLanguage = ((Token) this.languageItems.get(0)).value;
        android.widget.AutoCompleteTextView autoCompleteTextView = this.languageDropdown;
        StringUtils.appendAndSetText(new StringBuilder(""), this.selectedLanguage, autoCompleteTextView, false);
        if (this.languageItems != null && this.languageItems.size() > 0) {
            // Reuses the existing adapter on re-created views: it takes the new list's items and
            // is set on the new dropdown.
            if (this.adapter == null) {
                this.adapter = new DropdownAdapter(getActivity(), this.languageItems);
                this.languageDropdown.setAdapter(this.adapter);
            } else {
                this.adapter.clear();
                this.adapter.addAll(this.languageItems);
                this.languageDropdown.setAdapter(this.adapter);
                this.languageDropdown.invalidate();
                this.adapter.notifyDataSetChanged();
            }
        }
        return this.rootView;
    }
}
