package mh.adib.meftah;

import android.content.Intent;
import android.view.View;

/**
 * Opens Show for one note row from the comment list.
 */
class ShowItemClickListener implements View.OnClickListener {
    private final CommentAdapter adapter;
    private final int position;

    ShowItemClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent newActivity;
        newActivity = new Intent(adapter.owner,Show.class);
        // Show requires both extras; the category path becomes its title bar text.
        newActivity.putExtra("id", adapter.owner.ids.get(position).toString());
        newActivity.putExtra("Title", adapter.owner.paths.get(position).toString());
        adapter.owner.startActivity(newActivity);
    }
}
