/*
 * Holds the title text and icon views of one row_sub_features row, found once when the holder is
 * built so FeatureAdapter can bind without repeated lookups.
 */
package ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.novel.R;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView icon;
    public final AppCompatTextView title;

    public FeatureViewHolder(View view) {
        super(view);
        this.title = (AppCompatTextView) view.findViewById(R.id.txtFeatureTitle);
        this.icon = (AppCompatImageView) view.findViewById(R.id.imvIcon1);
    }
}
