package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

import data.Token;

/**
 * Lists the Token values of a form's dropdown.
 */
public final class DropdownAdapter extends ArrayAdapter<Token> {

    public DropdownAdapter(Context context, ArrayList<Token> items) {
        // simple_list_item_1 inflates a TextView, which the cast in getView relies on.
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // The Token's value is set, so the row does not show the item's toString.
        view.setText(getItem(position).value);
        return view;
    }

    /**
     * A form's dropdown is a fixed list of choices: text put into the field, as when a picked
     * choice is written into it, leaves every choice listed.
     */
    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Null results and an empty publishResults leave the adapter's items and count as
                // they are.
                return null;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
            }
        };
    }
}
