/*
 * Shows a list as RecyclerView rows in one of two layouts, picked once by the constructor's mode.
 * Mode 0 shows SubFeatures titles in row_sub_features rows held by FeatureViewHolder. Any other
 * mode shows Label values in row_obs_first rows held by ObsFirstViewHolder. onCreateViewHolder and
 * onBindViewHolder branch on the same mode, so the holder type created always matches the cast
 * made at bind time. The list's element type must match the mode. The list is kept by reference,
 * so changes the caller makes appear after the usual adapter notify calls.
 */
package ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.novel.R;
import com.billing.model.SubFeatures;

import data.Label;

import holder.ObsFirstViewHolder;

import java.util.ArrayList;

public final class FeatureAdapter extends RecyclerView.Adapter {
    /**
     * Always the Activity given to the constructor, which lets the non-zero bind branch cast it
     * back to Activity to read resources.
     */
    public final Context context;
    /**
     * Holds SubFeatures in mode 0 and Label otherwise, read by position at bind time.
     */
    public final ArrayList items;
    /**
     * 0 selects feature rows, and every other value selects Label rows, for both creating and
     * binding.
     */
    public final int mode;

    public FeatureAdapter(Activity activity, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.context = activity;
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Both branches return the list size, so the count does not depend on the mode.
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int bindMode = this.mode;
        Context context = this.context;
        ArrayList arrayList = this.items;
        switch (bindMode) {
            case 0:
                FeatureViewHolder featureViewHolder = (FeatureViewHolder) viewHolder;
                // A null entry leaves the row's views untouched, so a recycled holder keeps the
                // text and tint it last showed.
                if (arrayList.get(position) != null) {
                    AppCompatTextView featureTitle = featureViewHolder.title;
                    // Appending through a StringBuilder turns a null title into the text "null"
                    // instead of throwing.
                    StringBuilder sb = new StringBuilder();
                    sb.append(((SubFeatures) arrayList.get(position)).title);
                    featureTitle.setText(sb.toString());
                    // Text colour and icon tint are set on every bind. SRC_IN paints the tint
                    // colour inside the icon's existing alpha shape.
                    featureViewHolder.title.setTextColor(context.getResources().getColor(R.color.sub_features_text_color));
                    featureViewHolder.icon.setColorFilter(context.getResources().getColor(R.color.sub_features_icon_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                return;
            default:
                ObsFirstViewHolder obsFirstViewHolder = (ObsFirstViewHolder) viewHolder;
                if (arrayList.get(position) != null) {
                    AppCompatTextView labelTitle = obsFirstViewHolder.title;
                    StringBuilder labelText = new StringBuilder();
                    labelText.append(((Label) arrayList.get(position)).value);
                    labelTitle.setText(labelText.toString());
                    // This branch sets only the icon tint, so the text keeps the colour given by
                    // the layout.
                    obsFirstViewHolder.icon.setColorFilter(((Activity) context).getResources().getColor(R.color.on_boarding_feature_icon_color), PorterDuff.Mode.SRC_IN);
                    return;
                }
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int createMode = this.mode;
        switch (createMode) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the row itself.
                return new FeatureViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sub_features, viewGroup, false));
            default:
                return new ObsFirstViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_obs_first, viewGroup, false));
        }
    }
}
