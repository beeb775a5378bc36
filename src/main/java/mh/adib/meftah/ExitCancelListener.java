/*
 * Cancels the exit confirmation dialog it is attached to and leaves the Menu screen as it was.
 */
package mh.adib.meftah;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
    final Menu owner;

	 ExitCancelListener(Menu owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
