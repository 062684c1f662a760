package app.ui.list;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A list screen whose fetch answers through MultiCallback (any kind besides 0 and 1): its root
 * view, the error view shown when the fetch fails, and its context for the error message.
 */
public class FeedFragment extends Fragment {
    /**
     * None of these is set here; they stay null until assigned.
     */
    public View rootView;
    public View errorView;
    public Context context;
}
