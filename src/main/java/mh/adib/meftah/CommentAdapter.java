/*
 * Builds each row of the notes list from the lists held by the Comment activity: the note text at
 * the top, the category path below it, and a click listener that knows the row's position.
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

class CommentAdapter extends ArrayAdapter {
    final Comment owner;

	public CommentAdapter(Comment comment, Context context, int resource,int textViewResourceId, ArrayList items) {
	      super(context,resource, textViewResourceId, items);
	      this.owner = comment;
	}

	@Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // A new row is inflated for every call and convertView is never reused, so each row gets
        // its own listener and texts.
        LayoutInflater inflater = (LayoutInflater) owner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_list_search_text, parent, false);

        TextView textView = (TextView) view.findViewById(R.id.textView1);
        
        // The font is loaded from the assets again for each row and applied to both text views.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "yekan.ttf");
        textView.setText((CharSequence) owner.contents.get(pos));
        textView.setTypeface(font);
        
        // The listener keeps pos, so a tap opens the page for the same index in owner.ids and
        // owner.paths.
        view.setOnClickListener(new ShowItemClickListener(CommentAdapter.this,pos));
        
        TextView path = (TextView) view.findViewById(R.id.textView2);
        path.setText(owner.paths.get(pos).toString());
        path.setTypeface(font);
        return view;
	}
}
