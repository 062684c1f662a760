/*
 * The mode picks the row layout in onCreateViewHolder and the casts in onBindViewHolder. items
 * must therefore hold that mode's type: ProductData for 0 and 1, HeaderItem for 2, TabItem for 4,
 * TemplateItem for 5, and Record for 3 and 6. The adapter keeps the caller's list object and reads
 * its size live, so callers change rows by editing that list and then notifying.
 */
package ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.novel.R;
import com.billing.model.ProductData;

import java.util.ArrayList;

import data.Record;

import model.HeaderItem;
import model.TabItem;
import model.TemplateItem;

/**
 * One adapter for several lists, picked by mode: 0 one-time plans, 1 subscription plans, 2 home
 * header items, 3 saved results, 4 home tabs, 5 templates, 6 chat messages. Rows of modes 0 to 5
 * carry their position as tag and click through ItemClickListener of the same mode, which casts
 * listener to that mode's type.
 */
public final class SelectableAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ArrayList items;
    public final Object listener;
    public final int mode;

    public SelectableAdapter(Activity activity, ArrayList items, Object listener, int mode) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Plan modes use row_sub_plans with PlanViewHolder, and onBindViewHolder tests the same
        // two modes before casting. The two checks must stay in step.
        if (this.mode == 0 || this.mode == 1) {
            return new PlanViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_sub_plans, viewGroup, false));
        }
        // Header items and tabs sit side by side in horizontal lists.
        int layout = this.mode == 2 || this.mode == 4 ? R.layout.row_chip : R.layout.row_item;
        return new RowViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layout, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (this.mode == 0 || this.mode == 1) {
            PlanViewHolder planHolder = (PlanViewHolder) viewHolder;
            ProductData plan = (ProductData) this.items.get(position);
            planHolder.title.setText(plan.title);
            planHolder.description.setText(plan.desc);
            planHolder.price.setText(plan.formattedPrice);
            planHolder.mostPopular.setVisibility(plan.isMostPopular ? View.VISIBLE : View.GONE);
            // The tick shows for a selected or an already purchased plan. INVISIBLE rather than
            // GONE keeps its space, so rows do not shift when the selection moves.
            planHolder.selectIcon.setVisibility(plan.isPlanSelected || plan.isPurchased ? View.VISIBLE : View.INVISIBLE);
            // The position tag tells ItemClickListener which plan was tapped.
            planHolder.layout.setTag(position);
            planHolder.layout.setOnClickListener(new ItemClickListener(this, this.mode));
            return;
        }
        RowViewHolder holder = (RowViewHolder) viewHolder;
        switch (this.mode) {
            case 2:
                holder.title.setText(((HeaderItem) this.items.get(position)).title);
                break;
            case 4: {
                TabItem tab = (TabItem) this.items.get(position);
                holder.title.setText(tab.title);
                // The selected tab takes colorPrimary and every other tab colorPrimaryLight. Both
                // colours are set on each bind, so a recycled row drops its old highlight.
                holder.itemView.setBackgroundColor(ContextCompat.getColor(this.activity, tab.selected ? R.color.colorPrimary : R.color.colorPrimaryLight));
                break;
            }
            case 5:
                holder.title.setText(((TemplateItem) this.items.get(position)).topic);
                // Only this branch hides the description; row_item has one, and row_chip's would
                // be null.
                holder.description.setVisibility(View.GONE);
                break;
            // Covers modes 3 and 6. These use row_item, so description is present, and each item
            // must be a Record.
            default: {
                Record record = (Record) this.items.get(position);
                holder.title.setText(record.name);
                holder.description.setText(record.description);
                break;
            }
        }
        // Chat message rows (mode 6) get no tag or click listener.
        if (this.mode != 6) {
            // Set on every bind because a recycled holder can move to a different position.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new ItemClickListener(this, this.mode));
        }
    }
}
