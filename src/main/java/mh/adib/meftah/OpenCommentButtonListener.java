/*
 * Starts the Comment activity from the Menu screen when its button is clicked, with no extras.
 */
package mh.adib.meftah;

import android.content.Intent;
import android.view.View;

class OpenCommentButtonListener implements View.OnClickListener {
    final Menu owner;

	 OpenCommentButtonListener(Menu owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(owner, Comment.class);
        owner.startActivity(intent);

    }

}
