/*
 * Renders each favourites row as a single line showing the category path taken from the Fav
 * activity by position, and attaches a click listener built from this adapter and that position.
 */
package mh.adib.meftah;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class FavAdapter extends ArrayAdapter {
    final Fav owner;

	public FavAdapter(Fav fav, Context context, int resource,int textViewResourceId, ArrayList items) {
	      super(context,resource, textViewResourceId, items);
	      this.owner = fav;
	}

	@Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated every call; convertView is not reused.
        View view = inflater.inflate(R.layout.list_item, parent, false);

        TextView textView = (TextView) view.findViewById(R.id.textView1);
        
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "yekan.ttf");
        textView.setText((CharSequence) owner.paths.get(pos));
        // A TextView must be selected for marquee scrolling to run, if its layout asks for
        // marquee.
        textView.setSelected(true);
        textView.setTypeface(font);
        
        // The listener receives the adapter and pos, so it can reach owner.ids at the tapped
        // index.
        view.setOnClickListener(new FavItemClickListener(this, pos));
        
        return view;
	}
}
