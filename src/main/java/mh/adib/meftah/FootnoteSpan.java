/*
 * Replaces a footnote link in the shown page with a popup. On click it looks up the footnote row
 * for the current content row and the link's number, and shows that text in a dialog.
 */
package mh.adib.meftah;

import android.app.Dialog;
import android.database.Cursor;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

class FootnoteSpan extends ClickableSpan {
	
	private final URLSpan urlSpan;
	private final Show show;

	FootnoteSpan(Show show, URLSpan span) {
	    this.show = show;
	    urlSpan = span;
	}

	@Override
	public void onClick(View widget) {
    	// The footnote number is the link target after its first five characters. The content id
    	// is column 0 of the row that Show's cursor currently points at.
    	Cursor footnoteCursor = show.database.rawQuery("SELECT * FROM footnote where content_id="+show.contentCursor.getString(0).toString()+" and number="+urlSpan.getURL().substring(5),null);
    	footnoteCursor.moveToFirst();
		final Dialog dialog = new Dialog(show);
	    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    dialog.setContentView(R.layout.custom_show_comment);
	    TextView textView = (TextView) dialog.findViewById(R.id.textView1);
	    // If no footnote row matched, reading column 2 throws; the exception is swallowed and the
	    // dialog opens with the layout's default text.
	    try {
	    	textView.setText(footnoteCursor.getString(2));
	    } catch(Exception e) {
	    }
	    footnoteCursor.close();
        dialog.show();	
	}
}
