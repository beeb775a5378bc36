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

        Intent somIntt = new Intent(owner, Lists.class);
        // Starts the list at categories whose parent_id is 0, under a fixed heading.
        somIntt.putExtra("parent_id","0");
        somIntt.putExtra("Title","فهرست مطالب");
        owner.startActivity(somIntt);

    }

}
