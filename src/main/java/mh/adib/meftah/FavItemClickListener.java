/*
 * Click handler for one favourites row: it reads the id and path at its position in the owning
 * activity's lists and starts Show with them as the "id" and "Title" extras.
 */
package mh.adib.meftah;

import android.content.Intent;
import android.view.View;

/**
 * Opens Show for the favourite at this position; the owner's ids and paths lists must hold
 * matching entries at the same index.
 */
class FavItemClickListener implements View.OnClickListener {
    private final int position;
	final FavAdapter owner;

    FavItemClickListener(FavAdapter owner, int position) {
		this.owner = owner;
        this.position = position;
	}

    @Override
    public void onClick(View view) {

        Intent intent= new Intent(owner.owner, Show.class);
        // Each entry is passed through toString, so a null entry throws here, and so does a
        // position past the end of either list.
        intent.putExtra("id", owner.owner.ids.get(position).toString());
        intent.putExtra("Title", owner.owner.paths.get(position).toString());

        owner.owner.startActivity(intent);
    }

}
