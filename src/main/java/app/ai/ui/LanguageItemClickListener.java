/*
 * Shared item-click handler for the language dropdowns of four writing screens. The type passed at
 * construction picks the fragment class to cast to. In each branch, the Token at the clicked
 * position becomes that fragment's selectedLanguage and is shown in its dropdown. A
 * case-insensitive "other" clears the value and reveals the free-text layout; any other value
 * hides it. Each branch then logs an event named from "event_app_select_language_" and the stored
 * value.
 */
package app.ai.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import ai.writer.AiWriterFragment;

import analytics.EventLogger;

import app.ai.write.LegalDocFragment;

import app.ui.fragment.BaseFragment;

import data.Token;

import app.ai.write.GenreLanguageFragment;

import util.StringUtils;

/**
 * Handles the language dropdown of several AI writing screens.
 */
public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 is CharacterDevFragment, 1 is AiWriterFragment, 2 is GenreLanguageFragment, and any other
     * value is LegalDocFragment. A fragment that does not match its type makes the cast throw
     * ClassCastException.
     */
    public final int type;
    public final BaseFragment fragment;

    public LanguageItemClickListener(BaseFragment baseFragment, int type) {
        this.type = type;
        this.fragment = baseFragment;
    }


    /**
     * Stores the picked language, shows the free-text field for "other" and logs the choice.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Read once here and cast inside each branch, because each fragment class has its own
        // field names.
        BaseFragment baseFragment = this.fragment;
        switch (this.type) {
            case 0:
                CharacterDevFragment characterDevFragment = (CharacterDevFragment) baseFragment;
                // The position indexes languageItems, the same list that CharacterDevFragment gave
                // to its dropdown adapter.
                characterDevFragment.selectedLanguage = ((Token) characterDevFragment.languageItems.get(position)).value;
                AutoCompleteTextView autoCompleteTextView = characterDevFragment.languageDropdown;
                StringUtils.appendAndSetText(new StringBuilder(""), characterDevFragment.selectedLanguage, autoCompleteTextView, false);
                // Clearing the value here, and showing the field, makes
                // CharacterDevFragment.onClick read the typed language instead. Picking a normal
                // entry hides the field again, so the dropdown value is used.
                if (characterDevFragment.selectedLanguage.toLowerCase().equals("other")) {
                    characterDevFragment.selectedLanguage = "";
                    characterDevFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    characterDevFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                // The event name is built from this prefix and the stored value, which is empty
                // after an "other" pick.
                StringBuilder sb = new StringBuilder("event_app_select_language_");
                EventLogger.logEvent(0, "", "", StringUtils.appendAndGet(characterDevFragment.selectedLanguage, sb));
                return;
            case 1:
                // Same steps as type 0, against AiWriterFragment's languageItems, languageDropdown
                // and otherLanguageLayout.
                AiWriterFragment aiWriterFragment = (AiWriterFragment) baseFragment;
                aiWriterFragment.selectedLanguage = ((Token) aiWriterFragment.languageItems.get(position)).value;
                AutoCompleteTextView autoCompleteTextView2 = aiWriterFragment.languageDropdown;
                StringUtils.appendAndSetText(new StringBuilder(""), aiWriterFragment.selectedLanguage, autoCompleteTextView2, false);
                if (aiWriterFragment.selectedLanguage.toLowerCase().equals("other")) {
                    aiWriterFragment.selectedLanguage = "";
                    aiWriterFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    aiWriterFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                StringBuilder sb2 = new StringBuilder("event_app_select_language_");
                EventLogger.logEvent(0, "", "", StringUtils.appendAndGet(aiWriterFragment.selectedLanguage, sb2));
                return;
            case 2:
                // These fragments name their fields differently: languageList, dropdownLanguage
                // and inputLayoutOtherLanguage.
                GenreLanguageFragment genreLanguageFragment = (GenreLanguageFragment) baseFragment;
                genreLanguageFragment.selectedLanguage = ((Token) genreLanguageFragment.languageList.get(position)).value;
                AutoCompleteTextView autoCompleteTextView3 = genreLanguageFragment.dropdownLanguage;
                StringUtils.appendAndSetText(new StringBuilder(""), genreLanguageFragment.selectedLanguage, autoCompleteTextView3, false);
                if (genreLanguageFragment.selectedLanguage.toLowerCase().equals("other")) {
                    genreLanguageFragment.selectedLanguage = "";
                    genreLanguageFragment.inputLayoutOtherLanguage.setVisibility(View.VISIBLE);
                } else {
                    genreLanguageFragment.inputLayoutOtherLanguage.setVisibility(View.GONE);
                }
                StringBuilder sb3 = new StringBuilder("event_app_select_language_");
                EventLogger.logEvent(0, "", "", StringUtils.appendAndGet(genreLanguageFragment.selectedLanguage, sb3));
                return;
            default:
                // Any type other than 0, 1 or 2 is treated as LegalDocFragment.
                LegalDocFragment legalDocFragment = (LegalDocFragment) baseFragment;
                legalDocFragment.selectedLanguage = ((Token) legalDocFragment.languageList.get(position)).value;
                AutoCompleteTextView autoCompleteTextView4 = legalDocFragment.dropdownLanguage;
                StringUtils.appendAndSetText(new StringBuilder(""), legalDocFragment.selectedLanguage, autoCompleteTextView4, false);
                if (legalDocFragment.selectedLanguage.toLowerCase().equals("other")) {
                    legalDocFragment.selectedLanguage = "";
                    legalDocFragment.inputLayoutOtherLanguage.setVisibility(View.VISIBLE);
                } else {
                    legalDocFragment.inputLayoutOtherLanguage.setVisibility(View.GONE);
                }
                StringBuilder sb4 = new StringBuilder("event_app_select_language_");
                EventLogger.logEvent(0, "", "", StringUtils.appendAndGet(legalDocFragment.selectedLanguage, sb4));
                return;
        }
    }
}
