/*
 * Builds a legal-document request form with a required document type, optional key points, and a
 * language dropdown backed by a free-text "other" field. onCreateView binds the views, loads the
 * user when none was passed, prefills a sample, settles the message count and fills the language
 * dropdown from a string-array resource with a LanguageItemClickListener. onClick checks the
 * fields and sends non-premium users with no messages left to the paywall; otherwise it builds a
 * prompt and starts AIRespActivity with it. The write button and the toolbar come from the host
 * activity.
 */
package app.ai.write;

import android.content.Intent;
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
import com.lib.main.google.activity.AIRespActivity;

import model.AiConfig;
import model.UserInfo;

import adapter.DropdownAdapter;

import analytics.EventLogger;

import app.net.GsonUtils;
import app.settings.AppModule;
import app.ui.fragment.BaseFragment;

import app.ai.ui.LanguageItemClickListener;

import data.Token;


import navigation.ActivityLauncher;

import androidx.core.content.ContextCompat;

import util.StringUtils;

import java.util.ArrayList;

public class LegalDocFragment extends BaseFragment implements View.OnClickListener {

    public View rootView;
    public Toolbar toolbar;
    public AppCompatButton btnWriteForMe;
    public TextInputEditText editTextDocType;
    public TextInputLayout inputLayoutKeyPoints;
    public TextInputEditText editTextKeyPoints;
    public TextInputLayout inputLayoutLanguage;
    public AutoCompleteTextView dropdownLanguage;
    public TextInputLayout inputLayoutOtherLanguage;
    public TextInputEditText editTextOtherLanguage;
    public AppModule tokenHelper;
    public DropdownAdapter languageAdapter;
    public ArrayList<Token> languageList;
    public int type;
    /**
     * Key points: the constructor's text at first, then the text read on each submit. Sent as the
     * subject extra.
     */
    public String keyPoints;
    /**
     * Document type, read on submit; it is required.
     */
    public String docType;
    public String selectedLanguage;
    /**
     * Remaining requests for a non-premium user; 0 diverts a submit to the paywall. onCreateView
     * fills it only while it is 0.
     */
    public int messageCount;
    public boolean isValid;
    public UserInfo userInfo;
    public AiConfig aiConfig;

    public LegalDocFragment() {
        this.type = 0;
        this.keyPoints = "";
        this.docType = "";
        this.selectedLanguage = "";
        this.messageCount = 0;
        this.isValid = true;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnWriteForMe) {
            // Key points are optional: no check applies, so an empty value goes into the prompt as
            // it is.
            this.keyPoints = StringUtils.textOf(this.editTextKeyPoints);
            this.docType = StringUtils.textOf(this.editTextDocType);
            this.isValid = true;
            if (this.docType.length() == 0) {
                this.editTextDocType.setError("Please provide document type");
                this.isValid = false;
            }
            // A visible other field replaces the dropdown choice. Empty text only sets the field
            // error here, but the empty selectedLanguage then fails the check below and blocks the
            // request.
            if (this.inputLayoutOtherLanguage.getVisibility() == View.VISIBLE) {
                this.selectedLanguage = StringUtils.textOf(this.editTextOtherLanguage);
                if (this.selectedLanguage.length() == 0) {
                    this.editTextOtherLanguage.setError("Please enter other language here");
                }
            }
            if (this.selectedLanguage.length() == 0) {
                this.inputLayoutLanguage.setError("Please select at least one");
                this.isValid = false;
            }
            if (this.isValid) {
                // Non-premium users are sent to the paywall when no messages are left
                if (!this.userInfo.isPremium) {
                    if (this.aiConfig != null) {
                        // A count of 0 returns before the intent is built, so nothing is logged or
                        // launched.
                        if (this.messageCount == 0) {
                            openPremiumOrPaywall();
                            return;
                        }
                    } else if (this.messageCount == 0) {
                        openPremiumOrPaywall();
                        return;
                    }
                }
                // For example, docType "Lease Agreement", key points "rent and term" and language
                // "English" give "Generate a Lease Agreement & key points are rent and term & keep
                // the output language in English".
                String message = "Generate a " + this.docType + " & key points are " + this.keyPoints + " & keep the output language in " + this.selectedLanguage;
                // The full prompt goes in the event's second argument under a fixed event name.
                EventLogger.logEvent(0L, StringUtils.concat("message :- ", message), "", "event_app_create_ai_write_for_me_pressed");
                // Extras: msg carries the prompt, type the request kind, and subject the key
                // points.
                Intent intent = new Intent(getActivity(), AIRespActivity.class);
                intent.putExtra("msg", message);
                intent.putExtra("type", this.type);
                intent.putExtra("subject", this.keyPoints);
                ActivityLauncher.launch(getActivity(), intent, false);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.frag_ai_legal_doc, viewGroup, false);
        this.tokenHelper = new AppModule(getActivity());
        // Rebuilt through the empty constructor, the form reads the stored user as its host does.
        if (this.userInfo == null) {
            this.userInfo = (UserInfo) GsonUtils.fromJson(UserInfo.class, this.tokenHelper.getUserDetails());
        }
        this.toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // Both are looked up in the activity, not in rootView, so the activity layout must hold
        // these ids. The listener set below makes this fragment handle the shared button.
        this.btnWriteForMe = (AppCompatButton) getActivity().findViewById(R.id.btnWriteForMe);
        TextInputLayout inputLayoutDocType = (TextInputLayout) this.rootView.findViewById(R.id.tilDocType);
        this.editTextDocType = (TextInputEditText) this.rootView.findViewById(R.id.eTextDocType);
        this.inputLayoutKeyPoints = (TextInputLayout) this.rootView.findViewById(R.id.tilKeyPoints);
        this.editTextKeyPoints = (TextInputEditText) this.rootView.findViewById(R.id.eTextKeyPoints);
        this.inputLayoutLanguage = (TextInputLayout) this.rootView.findViewById(R.id.tilSelectLanguage);
        this.dropdownLanguage = (AutoCompleteTextView) this.rootView.findViewById(R.id.acSelectLanguage);
        this.inputLayoutOtherLanguage = (TextInputLayout) this.rootView.findViewById(R.id.tilOtherLanguage);
        this.editTextOtherLanguage = (TextInputEditText) this.rootView.findViewById(R.id.eTextOtherLanguage);
        this.btnWriteForMe.setOnClickListener(this);
        this.toolbar.setTitle("" + getResources().getString(R.string.label_home_create_ai));
        this.btnWriteForMe.setVisibility(View.VISIBLE);
        this.editTextDocType.setText("" + this.keyPoints);
        // The key-points hint is replaced with the optional label, which matches onClick not
        // requiring them.
        this.inputLayoutKeyPoints.setHint(getResources().getString(R.string.label_key_points_optional));
        // Pre-fill a sample document when nothing was passed in
        if (this.keyPoints.length() == 0) {
            this.editTextDocType.setText("Employment Contract");
            this.editTextKeyPoints.setText("Company Name is ABC & Employee name is TOM");
        }
        this.dropdownLanguage.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.colorPrimaryLight)));
        // A nonzero count is kept when the view is rebuilt. A count of 0 is filled from the
        // default count when there is no config, or from the config's available credit when there
        // is one.
        if (this.aiConfig == null) {
            if (this.messageCount == 0) {
                this.messageCount = this.tokenHelper.getDefaultMsgCount();
            }
        } else if (this.messageCount == 0) {
            this.messageCount = this.aiConfig.availableCredit;
        }
        String[] stringArray = getResources().getStringArray(R.array.ai_create_section_language_list);
        this.languageList = new ArrayList<>();
        for (int i = 0; i < stringArray.length; i++) {
            Token token = new Token();
            token.value = stringArray[i];
            this.languageList.add(token);
        }
        // The language listener gets this fragment and index 3.
        this.dropdownLanguage.setOnItemClickListener(new LanguageItemClickListener(this, 3));
        // The array must be non-empty, since get(0) runs before the size check. Its first entry
        // becomes the default language each time the view is created.
        this.selectedLanguage = this.languageList.get(0).value;
        StringUtils.appendAndSetText(new StringBuilder(""), this.selectedLanguage, this.dropdownLanguage, false);
        ArrayList<Token> arrayList = this.languageList;
        if (arrayList != null && arrayList.size() > 0) {
            // When only the view is rebuilt, the kept adapter is refilled and set on the new
            // dropdown.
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
        return this.rootView;
    }

    public LegalDocFragment(String keyPoints, int type, UserInfo userInfo, AiConfig aiConfig) {
        // Defaults as in the empty constructor. The arguments then set key points, type, user and
        // config, and docType stays empty until a submit.
        this.type = 0;
        this.docType = "";
        this.selectedLanguage = "";
        this.messageCount = 0;
        this.isValid = true;
        this.keyPoints = keyPoints;
        this.type = type;
        this.userInfo = userInfo;
        this.aiConfig = aiConfig;
    }
}
