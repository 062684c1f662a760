/*
 * Handles picks in the proposal form's tone and language dropdowns. It writes the picked Token
 * value into the fragment's matching field and dropdown text, and swaps in a free-text field when
 * the pick is "other". It then logs the selection as an analytics event.
 */
package ai.writer;

import android.view.View;
import android.widget.AdapterView;

import analytics.EventLogger;

import data.Token;

/**
 * Click listener for the proposal form's dropdowns; dropdownIndex 0 is the tone, anything else the
 * language.
 */
public final class AiProposalItemClickListener implements AdapterView.OnItemClickListener {
    public final int dropdownIndex;
    public final AiProposalFragment fragment;

    public AiProposalItemClickListener(AiProposalFragment fragment, int dropdownIndex) {
        this.dropdownIndex = dropdownIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AiProposalFragment fragment = this.fragment;
        switch (this.dropdownIndex) {
            case 0:
                // The item lists are raw, so each entry is cast back to Token before its value is
                // read.
                fragment.tone = ((Token) fragment.toneItems.get(position)).value;
                // Passing false sets the text without filtering, so no suggestion popup opens.
                fragment.toneDropdown.setText(""+fragment.tone, false);
                // "other" clears the pick and shows the free-text field, whose text is read on
                // submit.
                if(fragment.tone.toLowerCase().equals("other")){
                    fragment.tone = "";
                    fragment.otherToneLayout.setVisibility(View.VISIBLE);
                }else{
                    fragment.otherToneLayout.setVisibility(View.GONE);
                }
                // This runs after the "other" check, so an "other" pick logs the event name with
                // an empty suffix. Picking "Formal" logs event_app_select_tone_Formal.
                EventLogger.logEvent(0L, "", "", "event_app_select_tone_" + fragment.tone);
                return;
            default:
                fragment.language = ((Token) fragment.languageItems.get(position)).value;
                fragment.languageDropdown.setText(""+fragment.language, false);
                // Matching ignores case, so "Other" and "OTHER" both open the free-text field.
                if(fragment.language.toLowerCase().equals("other")){
                    fragment.language = "";
                    fragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                }else{
                    fragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                EventLogger.logEvent(0L, "", "", "event_app_select_language_" + fragment.language);
                return;
        }
    }
}
