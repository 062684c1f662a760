package ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ai.novel.R;

/**
 * Holds the title and the description (row_item only; null in row_chip) of one list row.
 */
public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView title;
    public final AppCompatTextView description;

    public RowViewHolder(View view) {
        super(view);
        this.title = (AppCompatTextView) view.findViewById(R.id.txtTitle);
        // Null in row_chip, so only the row_item modes may touch description.
        this.description = (AppCompatTextView) view.findViewById(R.id.txtDesc);
    }
}
