/*
 * Handles picks from three dropdowns of GenreFragment, with type choosing the genre list, the
 * style list or the language list. Each branch looks up the Token at the clicked position and
 * stores its value in the matching fragment field, then shows that text in the dropdown. A
 * case-insensitive "other" value clears the field and reveals the matching free-text layout; any
 * other value hides it. Each branch ends by logging an analytics event named from a fixed prefix
 * plus the stored value.
 */
package app.ai.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import analytics.EventLogger;

import data.Token;

import util.StringUtils;

/**
 * Handles the genre, style and language dropdowns of the genre screen.
 */
public final class GenreStyleItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 selects the genre dropdown and 1 the style dropdown; any other value selects the language
     * dropdown.
     */
    public final int type;
    /**
     * The listener keeps this fragment reference and writes its public fields directly.
     */
    public final GenreFragment fragment;

    public GenreStyleItemClickListener(GenreFragment genreFragment, int type) {
        this.type = type;
        this.fragment = genreFragment;
    }

    /**
     * Stores the picked value, shows the free-text field for "other" and logs the choice.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        GenreFragment genreFragment = this.fragment;
        switch (this.type) {
            case 0:
                // The position is used as an index into genreItems, so the dropdown must list the
                // items in that same order.
                genreFragment.selectedGenre = ((Token) genreFragment.genreItems.get(position)).value;
                AutoCompleteTextView autoCompleteTextView = genreFragment.genreDropdown;
                StringUtils.appendAndSetText(new StringBuilder(""), genreFragment.selectedGenre, autoCompleteTextView, false);
                // The comparison is on the lower-cased value, so "Other" and "OTHER" also open the
                // free-text field.
                if (genreFragment.selectedGenre.toLowerCase().equals("other")) {
                    genreFragment.selectedGenre = "";
                    genreFragment.otherGenreLayout.setVisibility(View.VISIBLE);
                } else {
                    genreFragment.otherGenreLayout.setVisibility(View.GONE);
                }
                // The event name is built from this prefix and selectedGenre. After an "other"
                // pick that value has already been cleared to empty.
                StringBuilder sb = new StringBuilder("event_app_select_genre_");
                EventLogger.logEvent(0, "", "", StringUtils.appendAndGet(genreFragment.selectedGenre, sb));
                return;
            case 1:
                // Same steps as the genre branch, using the style list, dropdown and free-text
                // layout.
                genreFragment.selectedStyle = ((Token) genreFragment.styleItems.get(position)).value;
                AutoCompleteTextView autoCompleteTextView2 = genreFragment.styleDropdown;
                StringUtils.appendAndSetText(new StringBuilder(""), genreFragment.selectedStyle, autoCompleteTextView2, false);
                if (genreFragment.selectedStyle.toLowerCase().equals("other")) {
                    genreFragment.selectedStyle = "";
                    genreFragment.otherStyleLayout.setVisibility(View.VISIBLE);
                } else {
                    genreFragment.otherStyleLayout.setVisibility(View.GONE);
                }
                StringBuilder sb2 = new StringBuilder("event_app_select_style_");
                EventLogger.logEvent(0, "", "", StringUtils.appendAndGet(genreFragment.selectedStyle, sb2));
                return;
            // Any type other than 0 or 1 lands here and works on the language list.
            default:
                genreFragment.selectedLanguage = ((Token) genreFragment.languageItems.get(position)).value;
                AutoCompleteTextView autoCompleteTextView3 = genreFragment.languageDropdown;
                StringUtils.appendAndSetText(new StringBuilder(""), genreFragment.selectedLanguage, autoCompleteTextView3, false);
                if (genreFragment.selectedLanguage.toLowerCase().equals("other")) {
                    genreFragment.selectedLanguage = "";
                    genreFragment.otherLanguageLayout.setVisibility(View.VISIBLE);
                } else {
                    genreFragment.otherLanguageLayout.setVisibility(View.GONE);
                }
                StringBuilder sb3 = new StringBuilder("event_app_select_language_");
                EventLogger.logEvent(0, "", "", StringUtils.appendAndGet(genreFragment.selectedLanguage, sb3));
                return;
        }
    }
}
