package app.ui.list;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public class FeedFragment extends Fragment {
    public View rootView;
    public View errorView;
    public Context context;
}
