/*
 * Handles item picks in the four dropdowns of AiQuestionFragment and writes each picked value
 * straight into that fragment's public fields. dropdownIndex selects the dropdown: 0 is question
 * type, 1 is option count, 2 is level and any other value is language. Each branch stores the
 * picked Token's value, shows it in the dropdown, toggles the matching "other" input and logs an
 * event. The fragment's onCreateView creates one instance per dropdown.
 */
package ai.writer;

import android.view.View;
import android.widget.AdapterView;

import analytics.EventLogger;

import data.Token;

public final class AiQuestionItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Fixed at construction. Any value outside 0 to 2 takes the language branch.
     */
    public final int dropdownIndex;
    public final AiQuestionFragment fragment;

    public AiQuestionItemClickListener(AiQuestionFragment fragment, int dropdownIndex) {
        this.dropdownIndex = dropdownIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick( AdapterView parent, View view, int position, long id) {
        AiQuestionFragment fragment = this.fragment;
        switch (this.dropdownIndex) {
            case 0:
                // position indexes typeItems, so that list must stay in the same order as the
                // entries the adapter shows.
                fragment.selectedType = ((Token) fragment.typeItems.get(position)).value;
                // Passing false updates the text without filtering the dropdown list.
                fragment.typeDropdown.setText(""+fragment.selectedType, false);
                // A case-insensitive match on "other" empties selectedType and shows the typed
                // input, whose text onClick then uses. Any other pick hides that input, and
                // onClick keeps the dropdown value.
                if(fragment.selectedType.toLowerCase().equals("other")){
                    fragment.selectedType = "";
                    fragment.otherTypeLayout.setVisibility(View.VISIBLE);
                }else{
                    fragment.otherTypeLayout.setVisibility(View.GONE);
                }
                // Logged after the clearing, so picking Other logs event_app_select_type_ with an
                // empty suffix, while a level item valued Medium would log
                // event_app_select_level_Medium.
                EventLogger.logEvent(0L, "", "", "event_app_select_type_" + fragment.selectedType);
                return;
            case 1:
                fragment.selectedOption = ((Token) fragment.optionItems.get(position)).value;
                fragment.optionDropdown.setText(""+fragment.selectedOption, false);
                if(fragment.selectedOption.toLowerCase().equals("other")){
                    fragment.selectedOption = "";
                    fragment.otherOptionLayout.setVisibility(View.VISIBLE);
                }else{
                    fragment.otherOptionLayout.setVisibility(View.GONE);
                }
                EventLogger.logEvent(0L, "", "", "event_app_select_option_" + fragment.selectedOption);
                return;
            case 2:
                fragment.selectedLevel = ((Token) fragment.levelItems.get(position)).value;
                fragment.levelDropdown.setText(""+fragment.selectedLevel, false);
                if(fragment.selectedLevel.toLowerCase().equals("other")){
                    fragment.selectedLevel = "";
                    fragment.otherLevelLayout.setVisibility(View.VISIBLE);
                }else{
                    fragment.otherLevelLayout.setVisibility(View.GONE);
                }
                EventLogger.logEvent(0L, "", "", "event_app_select_level_" + fragment.selectedLevel);
                return;
            default:
                // Same steps for language, reached by index 3 or by any index not matched above.
                fragment.selectedLanguage = ((Token) fragment.languageItems.get(position)).value;
                fragment.languageDropdown.setText(""+fragment.selectedLanguage, false);
                if(fragment.selectedLanguage.toLowerCase().equals("other")){
                    fragment.selectedLanguage = "";
                    fragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                }else{
                    fragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                EventLogger.logEvent(0L, "", "", "event_app_select_language_" + fragment.selectedLanguage);
                return;
        }
    }
}
