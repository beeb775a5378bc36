/*
 * Tests the page screen's drawer and the actions it holds: the text size slider, the note dialog,
 * the favourite toggle and in-page search. Helpers open the drawer with its button and let settle
 * finish each slide. Where an action is meant to close the drawer, the test checks that it ends
 * closed after settling.
 */
package mh.adib.meftah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.EditText;
import android.widget.SeekBar;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ShowTest extends AppTest {
    /** Opens the drawer with its button, taps a control in it and returns the dialog that shows. */
    static Dialog drawerDialog(Show show, int control) {
        show.drawerButton.performClick();
        settle(show);
        // The control is looked up on the activity, because the drawer's views are part of the
        // activity layout.
        show.findViewById(control).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static boolean drawerOpen(Show show) {
        return show.drawer.isDrawerOpen(show.drawerView);
    }

    @Test
    public void buttonOpensDrawer() {
        Show show = page(freshStart(), 0);
        assertFalse(drawerOpen(show));
        show.drawerButton.performClick();
        settle(show);
        assertTrue(drawerOpen(show));
    }

    @Test
    public void textSizeFollowsSliderWithFloorAndIsKeptForNextPage() {
        Menu menu = freshStart();
        Show show = page(menu, 0);
        SeekBar bar = (SeekBar) show.findViewById(R.id.seekBar1);
        // getTextSize returns pixels, so each expected size in sp is multiplied by scaledDensity.
        float sp = show.getResources().getDisplayMetrics().scaledDensity;
        // Progress 10 still gives 16 sp, so sizes below 16 are raised to 16. Progress 30 then
        // gives 30 sp exactly.
        bar.setProgress(10);
        assertEquals(16 * sp, show.contentView.getTextSize(), 0.01);
        bar.setProgress(30);
        assertEquals(30 * sp, show.contentView.getTextSize(), 0.01);
        // A new page opened from the same Menu starts at 30, so the chosen size outlives the Show
        // it was set on.
        Show next = page(menu, 1, 0);
        assertEquals(30, ((SeekBar) next.findViewById(R.id.seekBar1)).getProgress());
        assertEquals(30 * sp, next.contentView.getTextSize(), 0.01);
    }

    /**
     * Writes text in the note dialog and taps one of its buttons; the dialog and the drawer must
     * close. Returns what the field showed when the dialog opened.
     */
    static String answerNote(Show show, String text, int button) {
        Dialog dialog = drawerDialog(show, R.id.note);
        EditText field = (EditText) dialog.findViewById(R.id.editText1);
        // This is read before the new text is written, so it returns what the dialog loaded from
        // the page's note.
        String shown = field.getText().toString();
        field.setText(text);
        dialog.findViewById(button).performClick();
        // Closing the drawer is a slide too, so it is settled before the drawer is checked.
        settle(show);
        assertFalse(dialog.isShowing());
        assertFalse(drawerOpen(show));
        return shown;
    }

    @Test
    public void noteIsSavedOrKeptOnCancel() {
        Show show = page(freshStart(), 0);
        // button2 saves the note: the first dialog opens empty, and then the file holds the text.
        // button1 cancels: the dialog opens with the saved text, and the file keeps it unchanged.
        assertEquals("", answerNote(show, "آرام خواندم", R.id.button2));
        assertEquals("آرام خواندم", query("SELECT note FROM content WHERE cat_id=?", "1"));
        assertEquals("آرام خواندم", answerNote(show, "دیگر", R.id.button1));
        assertEquals("آرام خواندم", query("SELECT note FROM content WHERE cat_id=?", "1"));
    }

    /** The page has two rows, which one tap must flip together. */
    @Test
    public void favouriteFlipsBothWays() {
        Menu menu = freshStart();
        // This copies cat_id 1's row, so the page has two rows.
        query("INSERT INTO content (cat_id, text) SELECT cat_id, text FROM content WHERE cat_id=?", "1");
        Show show = page(menu, 0);
        // getCreatedFromResId tells which drawable resource the button shows, and so whether the
        // page counts as favourite.
        assertEquals(R.drawable.setting_fav, shadowOf(show.favButton.getDrawable()).getCreatedFromResId());
        show.drawerButton.performClick();
        settle(show);
        // A tap that loops for ever is ended by closing the page's database, and the test fails.
        Future<?> stop = Executors.newSingleThreadScheduledExecutor().schedule(() -> show.database.close(), 10, TimeUnit.SECONDS);
        show.favButton.performClick();
        // cancel returns true only if the close had not yet run, meaning the tap returned within
        // 10 s.
        assertTrue(stop.cancel(false));
        settle(show);
        // Both rows must now have fav=1, not only the first one found.
        assertEquals("2", query("SELECT count(*) FROM content WHERE cat_id=? AND fav=1", "1"));
        assertEquals(R.drawable.setting_fav1, shadowOf(show.favButton.getDrawable()).getCreatedFromResId());
        assertEquals("لیست علاقه\u200cمندی\u200cها بروزرسانی شد.", ShadowToast.getTextOfLatestToast());
        // Marking a favourite also closes the drawer and shows the toast.
        assertFalse(drawerOpen(show));
        // The second tap, made with the drawer closed, sets both rows back to fav=0 and restores
        // the first drawable.
        show.favButton.performClick();
        assertEquals("2", query("SELECT count(*) FROM content WHERE cat_id=? AND fav=0", "1"));
        assertEquals(R.drawable.setting_fav, shadowOf(show.favButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void searchInPageMarksEveryHit() {
        Show show = page(freshStart(), 1, 1, 0);
        Dialog dialog = drawerDialog(show, R.id.search);
        ((EditText) dialog.findViewById(R.id.custom_search_edit)).setText("نشانه");
        dialog.findViewById(R.id.custom_search_btn).performClick();
        settle(show);
        assertFalse(dialog.isShowing());
        assertFalse(drawerOpen(show));
        Spanned body = (Spanned) show.contentView.getText();
        BackgroundColorSpan[] marks = body.getSpans(0, body.length(), BackgroundColorSpan.class);
        // The search word appears three times in this page, and every one must get a yellow mark
        // that covers exactly the word.
        assertEquals(3, marks.length);
        for (BackgroundColorSpan mark : marks) {
            assertEquals(Color.YELLOW, mark.getBackgroundColor());
            assertEquals("نشانه", body.subSequence(body.getSpanStart(mark), body.getSpanEnd(mark)).toString());
        }
    }
}
