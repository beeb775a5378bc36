/*
 * Starts the Search activity from the Menu screen when its button is clicked, passing no extras.
 */
package mh.adib.meftah;

import android.content.Intent;
import android.view.View;

class OpenSearchButtonListener implements View.OnClickListener {
    final Menu owner;

	 OpenSearchButtonListener(Menu owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(owner, Search.class);
        owner.startActivity(intent);

    }

}
