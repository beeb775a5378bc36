/*
 * Shows the in-text search dialog over the Show screen, without a title bar, and wires its button
 * to a SearchConfirmListener.
 */
package mh.adib.meftah;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

class SearchDialogListener implements View.OnClickListener {
	final Show owner;

	 SearchDialogListener(Show owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(View v) {

        // The dialog is handed to the confirm listener together with this listener, so that
        // listener holds a reference to it.
        final Dialog dialog=new Dialog(owner);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_search);
        dialog.findViewById(R.id.custom_search_btn).setOnClickListener(new SearchConfirmListener(this, dialog));
        dialog.show();
    }

}
