/*
 * Builds each row of the Lists screen from the list_item layout. The row text comes from the
 * owner's titles list by position, not from the array passed to the superclass.
 */
package mh.adib.meftah;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class ListAdapter extends ArrayAdapter {
	final Lists owner;

    public ListAdapter(Lists owner, Context context, int resource,
                       int textViewResourceId, ArrayList objects) {
		super(context, resource, textViewResourceId, objects);
		this.owner = owner;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated for every row and convertView is ignored, so rows are never
        // recycled.
        View v = inflater.inflate(R.layout.list_item, parent, false);
        TextView textView = (TextView) v.findViewById(R.id.textView1);

        textView.setText(owner.titles.get(position).toString());
        // Selecting the text view lets a marquee-style single line scroll long titles.
        textView.setSelected(true);

        return v;

    }

}
