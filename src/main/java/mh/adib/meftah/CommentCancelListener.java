package mh.adib.meftah;

import android.app.Dialog;
import android.view.View;

class CommentCancelListener implements View.OnClickListener {
    final CommentDialogListener owner;
    private final Dialog dialog;

    CommentCancelListener(CommentDialogListener owner, Dialog dialog) {
		this.owner = owner;
        this.dialog = dialog;
	}

    @Override
    public void onClick(View view) {

        this.dialog.dismiss();
        // Closes the dialog without saving, then closes the drawer as the save path does.
        owner.owner.drawer.closeDrawers();

    }

}
