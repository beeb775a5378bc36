package mh.adib.meftah;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class CommentSaveListener implements View.OnClickListener {
    private final EditText text;

	final CommentDialogListener owner;
    private final Dialog dialog;

    CommentSaveListener(CommentDialogListener owner, EditText text, Dialog dialog) {
		this.owner = owner;
        this.text = text;
        this.dialog = dialog;
	}

    @Override
    public void onClick(View view) {

        try {
            // Sets note on every row with this cat_id, then closes contentCursor and requeries so
            // the next dialog opened from contentCursor shows the saved text.
            owner.owner.database.execSQL("UPDATE content SET note=?  WHERE cat_id=" + owner.owner.extras.getString("id").toString(), new Object[]{this.text.getText().toString()});
            owner.owner.contentCursor.close();
            owner.owner.contentCursor = owner.owner.database.rawQuery("SELECT * FROM content where cat_id=" + owner.owner.extras.getString("id").toString(), null);
            owner.owner.contentCursor.moveToFirst();
        } catch (Exception exception) {
        }
        // The dialog closes and the drawer closes even when the update throws.
        this.dialog.dismiss();
        owner.owner.drawer.closeDrawers();

    }

}
