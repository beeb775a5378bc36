/*
 * Opens the Show page for a tapped note row, passing the category id and path stored at that row's
 * position in the Comment activity.
 */
package mh.adib.meftah;

import android.content.Intent;
import android.view.View;

class ShowItemClickListener implements View.OnClickListener {
    private final CommentAdapter adapter;
    private final int position;

    ShowItemClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.owner,Show.class);
        // Show selects its content by "id" as cat_id, and puts "Title" in its header, here the
        // category path.
        intent.putExtra("id", adapter.owner.ids.get(position).toString());
        intent.putExtra("Title", adapter.owner.paths.get(position).toString());
        // The activity is started from the Comment screen, which stays beneath it.
        adapter.owner.startActivity(intent);
    }
}
