package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import data.Token;

/**
 * Lists the Token values of a form's dropdown.
 */
public final class DropdownAdapter extends ArrayAdapter<Token> {

    public DropdownAdapter(Context context, ArrayList<Token> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).value);
        return view;
    }
}
