/*
 * Handles a pick in one of the academic form's four dropdowns, with the branch chosen by the index
 * the fragment passes at construction: 0 for type, 1 for citation, 2 for tone, and any other value
 * for language. Each branch copies the picked token's value into the fragment's matching selected
 * field, shows it in the dropdown, shows or hides the matching free-text layout, and logs a
 * selection event. The fragment's onClick later reads those selected fields and the layouts'
 * visibility, so this listener and onClick share that state.
 */
package app.ai.write;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import analytics.EventLogger;

import data.Token;

import util.StringUtils;

public final class AcademicItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Fixed per instance. The fragment creates one listener per dropdown, with 0, 1, 2 and 3.
     */
    public final int caseIndex;

    /**
     * Form whose public fields this listener writes; apart from the index, the listener keeps no
     * state of its own.
     */
    public final AcademicWriteFragment fragment;

    public AcademicItemClickListener(AcademicWriteFragment academicWriteFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = academicWriteFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int caseIndex = this.caseIndex;
        AcademicWriteFragment academicWriteFragment = this.fragment;
        // The default branch serves the language dropdown, which the fragment registers with index
        // 3.
        switch (caseIndex) {
            case 0:
                // Position is used directly as an index into the fragment's typeList, which is the
                // list the adapter was built from, so the two must keep the same order.
                academicWriteFragment.selectedType = ((Token) academicWriteFragment.typeList.get(position)).value;
                AutoCompleteTextView typeView = academicWriteFragment.dropdownType;
                StringUtils.appendAndSetText(new StringBuilder(""), academicWriteFragment.selectedType, typeView, false);
                // Choosing "other" clears the selection and shows the free-text field
                if (academicWriteFragment.selectedType.toLowerCase().equals("other")) {
                    academicWriteFragment.selectedType = "";
                    // The fragment checks this visibility on submit to decide whether to read the free-text field.
                    academicWriteFragment.inputLayoutOtherType.setVisibility(View.VISIBLE);
                } else {
                    academicWriteFragment.inputLayoutOtherType.setVisibility(View.GONE);
                }
                StringBuilder structureEvent = new StringBuilder("event_app_select_structure_");
                // StringUtils.appendAndGet builds the event name from this prefix and selectedType
                // as it stands after the "other" step, so picking "other" passes an empty value.
                EventLogger.logEvent(0L, "", "", StringUtils.appendAndGet(academicWriteFragment.selectedType, structureEvent));
                break;
            case 1:
                academicWriteFragment.selectedCitation = ((Token) academicWriteFragment.citationList.get(position)).value;
                AutoCompleteTextView citationView = academicWriteFragment.dropdownCitation;
                StringUtils.appendAndSetText(new StringBuilder(""), academicWriteFragment.selectedCitation, citationView, false);
                // Same rule as the type branch: because the match ignores case, "Other" or "OTHER"
                // also opens the free-text citation field.
                if (academicWriteFragment.selectedCitation.toLowerCase().equals("other")) {
                    academicWriteFragment.selectedCitation = "";
                    academicWriteFragment.inputLayoutOtherCitation.setVisibility(View.VISIBLE);
                } else {
                    academicWriteFragment.inputLayoutOtherCitation.setVisibility(View.GONE);
                }
                // The citation dropdown's event uses this prefix followed by the chosen value.
                StringBuilder syllablesEvent = new StringBuilder("event_app_select_syllables_");
                EventLogger.logEvent(0L, "", "", StringUtils.appendAndGet(academicWriteFragment.selectedCitation, syllablesEvent));
                break;
            case 2:
                academicWriteFragment.selectedTone = ((Token) academicWriteFragment.toneList.get(position)).value;
                AutoCompleteTextView toneView = academicWriteFragment.dropdownTone;
                StringUtils.appendAndSetText(new StringBuilder(""), academicWriteFragment.selectedTone, toneView, false);
                // The tone branch mirrors the others; onClick reads editTextOtherTone only while
                // this layout is visible.
                if (academicWriteFragment.selectedTone.toLowerCase().equals("other")) {
                    academicWriteFragment.selectedTone = "";
                    academicWriteFragment.inputLayoutOtherTone.setVisibility(View.VISIBLE);
                } else {
                    academicWriteFragment.inputLayoutOtherTone.setVisibility(View.GONE);
                }
                StringBuilder toneEvent = new StringBuilder("event_app_select_tone_");
                EventLogger.logEvent(0L, "", "", StringUtils.appendAndGet(academicWriteFragment.selectedTone, toneEvent));
                break;
            default:
                // Language uses the same steps. When the other field is shown, onClick later fills
                // selectedLanguage from editTextOtherLanguage.
                academicWriteFragment.selectedLanguage = ((Token) academicWriteFragment.languageList.get(position)).value;
                AutoCompleteTextView languageView = academicWriteFragment.dropdownLanguage;
                StringUtils.appendAndSetText(new StringBuilder(""), academicWriteFragment.selectedLanguage, languageView, false);
                if (academicWriteFragment.selectedLanguage.toLowerCase().equals("other")) {
                    academicWriteFragment.selectedLanguage = "";
                    academicWriteFragment.inputLayoutOtherLanguage.setVisibility(View.VISIBLE);
                } else {
                    academicWriteFragment.inputLayoutOtherLanguage.setVisibility(View.GONE);
                }
                StringBuilder languageEvent = new StringBuilder("event_app_select_language_");
                EventLogger.logEvent(0L, "", "", StringUtils.appendAndGet(academicWriteFragment.selectedLanguage, languageEvent));
                break;
        }
    }
}
