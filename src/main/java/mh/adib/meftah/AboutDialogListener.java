/*
 * Shows a dialog built from the about layout, without a title bar, each time its view is clicked.
 */
package mh.adib.meftah;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

class AboutDialogListener implements View.OnClickListener {
	final Menu owner;

	 AboutDialogListener(Menu owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(View v) {

        Dialog dialog=new Dialog(owner);
        // The title feature must be requested before setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.about);
        dialog.show();
    }
}
