/*
 * Starts the Fav activity from the Menu screen on click, passing no extras.
 */
package mh.adib.meftah;

import android.content.Intent;
import android.view.View;

class OpenFavButtonListener implements View.OnClickListener {
	final Menu owner;

	 OpenFavButtonListener(Menu owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(owner, Fav.class);
        owner.startActivity(intent);

    }

}
