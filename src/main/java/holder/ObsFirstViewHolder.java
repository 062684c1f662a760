package holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.novel.R;

/**
 * Holds the title and icon of one row_obs_first row, the onboarding feature list.
 */
public final class ObsFirstViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView icon;
    public final AppCompatTextView title;

    public ObsFirstViewHolder(View view) {
        super(view);
        // Both ids must exist in row_obs_first; otherwise findViewById gives null and the fields
        // hold null.
        this.title = (AppCompatTextView) view.findViewById(R.id.txtOBSTitle);
        this.icon = (AppCompatImageView) view.findViewById(R.id.imvOBSIcon);
    }
}
