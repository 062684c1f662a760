package app.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * The settings content MySettingsActivity hosts under its toolbar.
 */
public class SettingsFragment extends Fragment {
}
