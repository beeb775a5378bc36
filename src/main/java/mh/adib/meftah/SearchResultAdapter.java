package mh.adib.meftah;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Renders each search hit on the Search screen as a snippet plus the title of its entry, both in
 * the yekan.ttf font. Tapping a row opens that match. The data comes from the owner's snippets and
 * paths lists by position.
 */
class SearchResultAdapter extends ArrayAdapter {
    final Search owner;

    public SearchResultAdapter(Search owner, Context context, int resource,
                               int textViewResourceId, ArrayList items) {
		super(context, resource, textViewResourceId, items);
		this.owner = owner;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call and convertView is ignored.
        View v = inflater.inflate(R.layout.custom_list_search_text, parent, false);

        // matched snippet
        TextView snippetView = (TextView) v.findViewById(R.id.textView1);
        // The font is loaded from assets again on every getView call, once per row shown.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "yekan.ttf");
        snippetView.setText((CharSequence) owner.snippets.get(position));
        snippetView.setTypeface(font);
        // The row's position is captured so the click listener can read ids, positions and paths
        // at that same index.
        v.setOnClickListener(new SearchResultClickListener(this, position));

        // title of the matching entry
        TextView tv = (TextView) v.findViewById(R.id.textView2);
        tv.setText(owner.paths.get(position).toString());
        tv.setTypeface(font);

        return v;

    }

}
