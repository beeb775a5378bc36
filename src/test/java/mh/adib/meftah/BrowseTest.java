/*
 * Follows the reading paths through the app: the contents levels, a page body with its footnote
 * links, and the favourites and notes screens that reopen a page. Every test starts on a fresh
 * database, so the titles, counts and texts asserted here are those of the bundled content.
 */
package mh.adib.meftah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BrowseTest extends AppTest {
    /**
     * Lists and Show both keep their heading in textView1, so one helper reads the title of either
     * screen.
     */
    static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.textView1)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void contentsOpenNextLevelOrPage() {
        Menu menu = freshStart();
        menu.button1.performClick();
        Lists root = follow(menu, Lists.class);
        assertEquals("فهرست مطالب", title(root));
        // The root has three rows. Row 0 opens a page directly, and row 1 opens another Lists
        // level.
        assertEquals(3, root.listView.getAdapter().getCount());
        tap(root, 1);
        Lists part = follow(root, Lists.class);
        assertEquals("بخش یکم: آداب خواندن", title(part));
        assertEquals("فصل دوم: درنگ در متن", text(part.adapter.getView(1, null, part.listView), R.id.textView1));
        // The first follow already took the Lists intent, so this follow gets the Show started by
        // the second tap.
        tap(root, 0);
        assertEquals("پیشگفتار", title(follow(root, Show.class)));
    }

    @Test
    public void pageShowsBodyWithColouredFootnoteLinks() {
        Show show = page(freshStart(), 1, 1, 0);
        assertEquals("گفتار نخست: نشانه‌ها", title(show));
        Spanned body = (Spanned) show.contentView.getText();
        assertTrue(body.toString().startsWith("در حاشیه صفحه برای هر جمله مهم"));
        FootnoteSpan[] links = body.getSpans(0, body.length(), FootnoteSpan.class);
        assertEquals(2, links.length);
        for (FootnoteSpan link : links) {
            // The first colour span over each link's range is taken, so every link must carry a
            // ForegroundColorSpan that covers it.
            ForegroundColorSpan colour = body.getSpans(body.getSpanStart(link), body.getSpanEnd(link), ForegroundColorSpan.class)[0];
            assertEquals(Color.parseColor("#a45324"), colour.getForegroundColor());
        }
    }

    @Test
    public void footnoteLinkShowsItsFootnote() {
        Show show = page(freshStart(), 1, 1, 0);
        Spanned body = (Spanned) show.contentView.getText();
        FootnoteSpan[] links = body.getSpans(0, body.length(), FootnoteSpan.class);
        // Clicking the link opens a dialog whose textView1 holds that footnote's text.
        links[1].onClick(show.contentView);
        TextView note = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView1);
        assertEquals("بازگشت یعنی دوباره خواندن بخشی که پیش‌تر خوانده‌ای.", note.getText().toString());
    }

    @Test
    public void favouriteRowOpensItsPage() {
        Menu menu = freshStart();
        Show show = page(menu, 1, 1, 0);
        // A tap on the favourite button marks this page, so the favourites screen then lists
        // exactly one row.
        show.favButton.performClick();
        menu.button3.performClick();
        Fav fav = follow(menu, Fav.class);
        assertEquals(1, fav.adapter.getCount());
        View row = fav.adapter.getView(0, null, fav.listView);
        // The path joins each level's title with "/". Fav shows it on the row, and the reopened
        // page shows it as its title.
        String path = "بخش یکم: آداب خواندن/فصل دوم: درنگ در متن/گفتار نخست: نشانه‌ها";
        assertEquals(path, text(row, R.id.textView1));
        // The click goes through FavItemClickListener for position 0, which passes the stored id
        // and path on to Show.
        row.performClick();
        Show opened = follow(fav, Show.class);
        assertEquals(path, title(opened));
        // Equal body text shows that the id extra led back to the same content.
        assertEquals(show.contentView.getText().toString(), opened.contentView.getText().toString());
    }

    @Test
    public void noteRowShowsNoteAndOpensItsPage() {
        Menu menu = freshStart();
        // The note is written straight to the file before the notes screen opens. The UPDATE
        // returns no row, so query gives null here.
        query("UPDATE content SET note=? WHERE cat_id=?", "پرسش را کوتاه بنویسم", "6");
        menu.button4.performClick();
        Comment comment = follow(menu, Comment.class);
        assertEquals(1, comment.adapter.getCount());
        View row = comment.adapter.getView(0, null, comment.listView);
        assertEquals("پرسش را کوتاه بنویسم", text(row, R.id.textView1));
        // The row pairs the note with the path of the page whose cat_id is 6.
        assertEquals("بخش یکم: آداب خواندن/فصل دوم: درنگ در متن/گفتار دوم: پرسش‌ها", text(row, R.id.textView2));
        row.performClick();
        Show opened = follow(comment, Show.class);
        assertTrue(opened.contentView.getText().toString().startsWith("پس از هر گفتار از خود بپرس"));
    }
}
