/*
 * Opens Show for one search hit, passing the query, the entry id, the match position and the
 * title, all read at the position captured from the adapter row.
 */
package mh.adib.meftah;

import android.content.Intent;
import android.view.View;

class SearchResultClickListener implements View.OnClickListener {
    private final int position;
	final SearchResultAdapter owner;

    SearchResultClickListener(SearchResultAdapter owner, int position) {
		this.owner = owner;
        this.position = position;
	}

    @Override
    public void onClick(View view) {

        Intent intent= new Intent(owner.owner, Show.class);
        // The query is read from the field at click time, so any text typed after the search is
        // what gets sent.
        intent.putExtra("search", owner.owner.queryField.getText().toString());
        intent.putExtra("id", owner.owner.ids.get(position).toString());
        // position of the match within the text
        intent.putExtra("index", owner.owner.positions.get(position).toString());
        intent.putExtra("Title", owner.owner.paths.get(position).toString());
        owner.owner.startActivity(intent);
    }

}
