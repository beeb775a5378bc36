/*
 * Handles the confirm button of Show's in-page search dialog. It re-renders the current page with
 * the typed text highlighted, then closes both the dialog and the side drawer.
 */
package mh.adib.meftah;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class SearchConfirmListener implements View.OnClickListener {
	private final Dialog dialog;
	private final SearchDialogListener owner;

	SearchConfirmListener(SearchDialogListener searchDialogListener, Dialog d) {
        this.owner = searchDialogListener;
		dialog = d;
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
        EditText edittext = (EditText) dialog.findViewById(R.id.custom_search_edit);
		// owner.owner is the Show behind the dialog. Its open cursor still points at the page row,
		// so column 2 gives the same HTML again with a new highlight query.
		owner.owner.renderHtml(owner.owner.contentView, owner.owner.contentCursor.getString(2),edittext.getText().toString());
		dialog.dismiss();
        // The drawer is closed after the dialog, so the highlighted text is visible.
        owner.owner.drawer.closeDrawers();
	}
}
