/*
 * Handles a pick in one of two dropdowns of GenreLanguageFragment: index 0 for genre, any other
 * index for language. Each branch stores the picked token's value in the fragment and shows it in
 * the dropdown. It shows the matching free-text layout only when the value equals "other" ignoring
 * case, and in that case it clears the selection. Each branch then logs a selection event.
 */
package app.ai.write;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import analytics.EventLogger;

import data.Token;

import util.StringUtils;

public final class GenreLanguageItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Fixed at construction; it alone decides the branch in onItemClick.
     */
    public final int caseIndex;

    public final GenreLanguageFragment fragment;

    public GenreLanguageItemClickListener(GenreLanguageFragment genreLanguageFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = genreLanguageFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int caseIndex = this.caseIndex;
        GenreLanguageFragment genreLanguageFragment = this.fragment;
        switch (caseIndex) {
            case 0:
                // Position is used directly as an index into the fragment's genreList, so that
                // list must match the adapter's order.
                genreLanguageFragment.selectedGenre = ((Token) genreLanguageFragment.genreList.get(position)).value;
                AutoCompleteTextView genreView = genreLanguageFragment.dropdownGenre;
                StringUtils.appendAndSetText(new StringBuilder(""), genreLanguageFragment.selectedGenre, genreView, false);
                // Choosing "other" clears the selection and shows the free-text field
                if (genreLanguageFragment.selectedGenre.toLowerCase().equals("other")) {
                    genreLanguageFragment.selectedGenre = "";
                    genreLanguageFragment.inputLayoutOtherGenre.setVisibility(View.VISIBLE);
                } else {
                    genreLanguageFragment.inputLayoutOtherGenre.setVisibility(View.GONE);
                }
                StringBuilder genreEvent = new StringBuilder("event_app_select_genre_");
                // The event is logged after the "other" step, so in that case the value appended
                // is the cleared one.
                EventLogger.logEvent(0L, "", "", StringUtils.appendAndGet(genreLanguageFragment.selectedGenre, genreEvent));
                return;
            default:
                genreLanguageFragment.selectedLanguage = ((Token) genreLanguageFragment.languageList.get(position)).value;
                AutoCompleteTextView languageView = genreLanguageFragment.dropdownLanguage;
                StringUtils.appendAndSetText(new StringBuilder(""), genreLanguageFragment.selectedLanguage, languageView, false);
                // For "other" the language is emptied, and selectedLanguage stays empty until
                // something else sets it.
                if (genreLanguageFragment.selectedLanguage.toLowerCase().equals("other")) {
                    genreLanguageFragment.selectedLanguage = "";
                    genreLanguageFragment.inputLayoutOtherLanguage.setVisibility(View.VISIBLE);
                } else {
                    genreLanguageFragment.inputLayoutOtherLanguage.setVisibility(View.GONE);
                }
                StringBuilder languageEvent = new StringBuilder("event_app_select_language_");
                EventLogger.logEvent(0L, "", "", StringUtils.appendAndGet(genreLanguageFragment.selectedLanguage, languageEvent));
                return;
        }
    }
}
