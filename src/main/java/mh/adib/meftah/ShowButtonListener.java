package mh.adib.meftah;

import android.view.View;

class ShowButtonListener implements View.OnClickListener {
	final Show owner;


	 ShowButtonListener(Show owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(View view) {

        // Passes the owner's drawerView to drawer.openDrawer on each click.
        owner.drawer.openDrawer(owner.drawerView);
    }

}
