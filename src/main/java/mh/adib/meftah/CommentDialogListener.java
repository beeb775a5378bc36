/*
 * Opens a note dialog over the Show screen. The text field is prefilled from column 4 of the
 * owner's contentCursor, and the cancel and save buttons get listeners that share this dialog
 * instance.
 */
package mh.adib.meftah;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

class CommentDialogListener implements View.OnClickListener {
	final Show owner;

	 CommentDialogListener(Show owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(View view) {

        Dialog dialog = new Dialog(owner);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_comment);
        EditText editText = (EditText) dialog.findViewById(R.id.editText1);

        // Any exception while reading the cursor leaves the field as inflated, so the dialog still
        // opens.
        try {
            editText.setText(owner.contentCursor.getString(4));
        } catch (Exception exception) {}

        dialog.findViewById(R.id.button1).setOnClickListener(new CommentCancelListener(this, dialog));

        dialog.findViewById(R.id.button2).setOnClickListener(new CommentSaveListener(this, editText, dialog));

        dialog.show();
    }
}
