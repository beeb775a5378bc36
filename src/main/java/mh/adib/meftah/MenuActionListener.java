/*
 * Forwards a click on its view to the owning Menu's showExitDialog method.
 */
package mh.adib.meftah;

import android.view.View;

class MenuActionListener implements View.OnClickListener {
	final Menu owner;

	 MenuActionListener(Menu owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(View v) {
        owner.showExitDialog();
    }
}
