/*
 * Opens the first level of the Lists screen on click.
 */
package mh.adib.meftah;

import android.content.Intent;
import android.view.View;

class OpenListButtonListener implements View.OnClickListener {
	final Menu owner;

	OpenListButtonListener(Menu owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(owner, Lists.class);
        // The string 0 goes in parent_id, the same extra that ListItemClickListener fills with a
        // tapped row's id for deeper levels.
        intent.putExtra("parent_id","0");
        intent.putExtra("Title","فهرست مطالب");
        owner.startActivity(intent);

    }

}
