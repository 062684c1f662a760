/*
 * Builds a proposal-writing form that runs inside its host activity. onCreateView inflates the
 * layout and binds the activity's shared toolbar and write button. It then fills the tone and
 * language dropdowns from string arrays, preselects their first entries and sets the message
 * allowance itemCount. Picks in the dropdowns go to AiProposalItemClickListener, which is built
 * with this fragment and an index: 0 for tone, 1 for language. A press on the write button runs
 * onClick, which reads and validates the inputs, then sends a non-premium user with no messages
 * left to openPremiumOrPaywall and otherwise passes a built prompt to openAiResponse. onCreateView
 * must run before any click, because onClick uses the views and the userInfo that it sets up.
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

import com.app.ai.novel.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.content.ContextCompat;

import util.StringUtils;

import java.util.ArrayList;

import adapter.DropdownAdapter;
import app.net.GsonUtils;
import app.settings.AppModule;
import app.ui.fragment.BaseFragment;
import data.Token;
import model.AiConfig;
import model.UserInfo;

public class AiProposalFragment extends BaseFragment implements View.OnClickListener {
    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton writeButton;
    /**
     * Form values. onCreateView resets tone and language to the first dropdown entries, and
     * onClick overwrites proposalFor and keyPoints with the input text, so the constructor's
     * proposalFor only prefills the subject input.
     */
    public String proposalFor = "", keyPoints = "", tone = "", language = "";
    public TextInputEditText proposalForInput, keyPointsInput, otherToneInput, otherLanguageInput;
    public TextInputLayout keyPointsLayout,toneLayout,otherToneLayout,languageLayout, otherLanguageLayout;
    public AutoCompleteTextView toneDropdown;
    public AutoCompleteTextView languageDropdown;

    public DropdownAdapter toneAdapter;
    public ArrayList toneItems;

    public DropdownAdapter languageAdapter;
    public ArrayList languageItems;

    public AppModule helper;
    /**
     * Messages left for a non-premium user; onClick treats 0 as nothing left and does not build
     * the request.
     */
    public int itemCount = 0;
    public AiConfig aiConfig;
    public UserInfo userInfo;
    /**
     * Passed unchanged to openAiResponse together with the prompt.
     */
    public int proposalId = 0;
    /**
     * Recomputed on every press: it starts true and any failed check sets it false.
     */
    public boolean valid = true;

    public AiProposalFragment() {
    }

    /**
     * The no-argument constructor leaves userInfo null; onClick reads userInfo.isPremium, so the
     * stored user is then read when the view is created.
     */
    public AiProposalFragment(String proposalFor, int proposalId, UserInfo userInfo, AiConfig aiConfig) {
        this.proposalFor = proposalFor;
        this.proposalId = proposalId;
        this.userInfo = userInfo;
        this.aiConfig = aiConfig;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_ai_proposal, container, false);
        // helper must exist before the userInfo fallback below, which reads the stored user
        // details through it.
        helper = new AppModule(getActivity());
        // Rebuilt through the empty constructor, the form reads the stored user as its host does.
        if (userInfo == null) {
            userInfo = (UserInfo) GsonUtils.fromJson(UserInfo.class, helper.getUserDetails());
        }
        // Both views belong to the host activity, not to this layout. setOnClickListener replaces
        // whatever listener the button had before, so the fragment whose view was created last
        // handles the presses.
        toolbar = getActivity().findViewById(R.id.toolbar);
        writeButton = getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout proposalForLayout = rootView.findViewById(R.id.tilProposalFor);
        proposalForInput = rootView.findViewById(R.id.eTextProposalFor);
        keyPointsLayout = rootView.findViewById(R.id.tilKeyPoints);
        keyPointsInput = rootView.findViewById(R.id.eTextKeyPoints);
        toneLayout = rootView.findViewById(R.id.tilSelectTone);
        toneDropdown = rootView.findViewById(R.id.acSelectTone);
        otherToneLayout = rootView.findViewById(R.id.tilOtherTone);
        otherToneInput = rootView.findViewById(R.id.eTextOtherTone);
        languageLayout = rootView.findViewById(R.id.tilSelectLanguage);
        languageDropdown = rootView.findViewById(R.id.acSelectLanguage);
        otherLanguageLayout = rootView.findViewById(R.id.tilOtherLanguage);
        otherLanguageInput = rootView.findViewById(R.id.eTextOtherLanguage);
        writeButton.setOnClickListener(this);

        toolbar.setTitle(""+getResources().getString(R.string.label_home_create_ai));
        writeButton.setVisibility(View.VISIBLE);
        // Prefills the subject with proposalFor as given to the constructor; the no-argument
        // constructor leaves it as the empty initial value.
        proposalForInput.setText(""+proposalFor);
        keyPointsLayout.setHint("Key Points(optional)");
        toneDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        languageDropdown.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));

        // itemCount is only filled when still 0, so a value set before the view is created is
        // kept; the config's availableCredit wins over the app default whenever aiConfig is present.
        if (aiConfig == null) {
            if (itemCount == 0) {
                itemCount = helper.getDefaultMsgCount();
            }
        }else{
            if (itemCount == 0) {
                itemCount = aiConfig.availableCredit;
            }
        }

        // Each string of the array becomes a Token whose value the dropdown shows. The array needs
        // at least one entry, since get(0) below runs before the size check.
        String[] toneList = getResources().getStringArray(R.array.ai_create_section_tone_list);
        toneItems = new ArrayList<Token>();
        for (int i = 0; i < toneList.length; i++) {
            Token accountProfileItem = new Token();
            accountProfileItem.value = toneList[i];
            toneItems.add(accountProfileItem);
        }
        // Index 0 tells the listener that this is the tone dropdown; the language dropdown passes
        // 1.
        toneDropdown.setOnItemClickListener(new AiProposalItemClickListener(this, 0));
        // Every view creation resets tone to the first entry and drops an earlier pick. Passing
        // false to setText changes the shown text without filtering the list.
        tone = ((Token)toneItems.get(0)).value;
        toneDropdown.setText(""+tone, false);
        if(toneItems != null && toneItems.size() > 0){
            // The adapter field outlives the view. On a recreated view the old adapter is cleared,
            // refilled and attached to the new dropdown instead of being built again.
            if(toneAdapter == null){
                toneAdapter = new DropdownAdapter(getActivity(), toneItems);
                toneDropdown.setAdapter(toneAdapter);
            }else{
                toneAdapter.clear();
                toneAdapter.addAll(toneItems);
                toneDropdown.setAdapter(toneAdapter);
                toneDropdown.invalidate();
                toneAdapter.notifyDataSetChanged();
            }
        }

        String[] languageList = getResources().getStringArray(R.array.ai_create_section_language_list);
        languageItems = new ArrayList<Token>();
        for (int i = 0; i < languageList.length; i++) {
            Token accountProfileItem = new Token();
            accountProfileItem.value = languageList[i];
            languageItems.add(accountProfileItem);
        }
        languageDropdown.setOnItemClickListener(new AiProposalItemClickListener(this, 1));
        // Like tone, language falls back to the first entry each time the view is created.
        language = ((Token)languageItems.get(0)).value;
        languageDropdown.setText(""+language, false);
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
            // Read from the inputs on every press, replacing the values given to the constructor.
            proposalFor = StringUtils.textOf(proposalForInput);
            keyPoints = StringUtils.textOf(keyPointsInput);

            valid = true;
            // An empty subject marks the form invalid and shows the error on the subject input.
            if(proposalFor.length() == 0){
                proposalForInput.setError("Please provide key points");
                valid = false;
            }
            // A visible "other" tone field replaces the dropdown value with typed text. When that
            // text is blank, the field gets its own error, and the tone check below then marks the
            // form invalid and adds a second error on the tone layout.
            if(otherToneLayout.getVisibility() == View.VISIBLE){
                tone = StringUtils.textOf(otherToneInput);
                if(tone.length() == 0){
                    otherToneInput.setError("Please enter other type here");
                }
            }
            if(otherLanguageLayout.getVisibility() == View.VISIBLE){
                language = StringUtils.textOf(otherLanguageInput);
                if(language.length() == 0){
                    otherLanguageInput.setError("Please enter other language here");
                }
            }
            if(tone.length() == 0){
                toneLayout.setError("Please select at least one");
                valid = false;
            }
            if(language.length() == 0){
                languageLayout.setError("Please select at least one");
                valid = false;
            }
            if(valid){
                // Without premium, the remaining message count decides what happens
                if (!userInfo.isPremium) {
                    // Both branches act alike. With itemCount at 0 the user goes to
                    // openPremiumOrPaywall, and the return keeps openAiResponse from running. A
                    // premium user skips the count entirely.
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
                // Example: subject "Office move", blank key points, and tone and language left at
                // entries A and B give "Create a Proposal for Office move & key points  & keep the
                // tone A & keep the language B".
                openAiResponse("Create a Proposal for "+proposalFor+" & key points "+keyPoints+" & keep the tone "+tone+" & keep the language "+language, proposalId, proposalFor);
            }
        }
    }
}
