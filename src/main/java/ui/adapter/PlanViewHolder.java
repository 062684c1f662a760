/*
 * Holds the views of one plan row: outer layout, selection icon, title, description, price and a
 * most-popular label. All are found by id once when the holder is built, so a binder can set them
 * per plan without repeated lookups.
 */
package ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.novel.R;

public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayoutCompat layout;
    public final AppCompatTextView mostPopular;
    public final AppCompatTextView price;
    public final AppCompatTextView title;
    public final AppCompatTextView description;
    public final AppCompatImageView selectIcon;

    public PlanViewHolder(View view) {
        super(view);
        this.layout = (LinearLayoutCompat) view.findViewById(R.id.llOneTimeRowMainLayout);
        this.selectIcon = (AppCompatImageView) view.findViewById(R.id.imvPlanSelectIcon);
        this.title = (AppCompatTextView) view.findViewById(R.id.txtPlanTitle);
        this.description = (AppCompatTextView) view.findViewById(R.id.txtPlanDesc);
        this.price = (AppCompatTextView) view.findViewById(R.id.txtPlanPrice);
        // findViewById returns null for an id the inflated layout lacks, so the row layout must
        // contain all six ids for these fields to be usable.
        this.mostPopular = (AppCompatTextView) view.findViewById(R.id.txtMostPopular);
    }
}
