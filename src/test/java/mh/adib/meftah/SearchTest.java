/*
 * Drives the Search screen from Menu. It checks the toast that counts hits and pages, the rows
 * showing a marked snippet with the page path, the hint for empty input, and opening a page from a
 * hit.
 */
package mh.adib.meftah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {
    /**
     * Each call starts on a fresh database. It fills the field and taps the button, so the results
     * are ready when it returns.
     */
    static Search search(String term) {
        Menu menu = freshStart();
        menu.button2.performClick();
        Search search = follow(menu, Search.class);
        search.queryField.setText(term);
        search.searchButton.performClick();
        return search;
    }

    static String hit(Spanned text) {
        // This takes the first background span, so the text must hold at least one mark.
        BackgroundColorSpan mark = text.getSpans(0, text.length(), BackgroundColorSpan.class)[0];
        return text.subSequence(text.getSpanStart(mark), text.getSpanEnd(mark)).toString();
    }

    @Test
    public void resultsShowMarkedSnippetsAndPathsWithCounts() {
        Search search = search("چراغ");
        // Three hits in two pages: one in the first chapter's page and two in the nested page, as
        // the paths below show.
        assertEquals("3 مورد در 2 عنوان یافت شد", ShadowToast.getTextOfLatestToast());
        assertEquals(3, search.adapter.getCount());
        String[] paths = {"بخش یکم: آداب خواندن/فصل یکم: آغاز کار",
                "بخش یکم: آداب خواندن/فصل دوم: درنگ در متن/گفتار نخست: نشانه‌ها",
                "بخش یکم: آداب خواندن/فصل دوم: درنگ در متن/گفتار نخست: نشانه‌ها"};
        for (int i = 0; i < 3; i++) {
            // Rows are built in result order, so index i matches paths[i].
            View row = search.adapter.getView(i, null, search.listView);
            Spanned snippet = (Spanned) ((TextView) row.findViewById(R.id.textView1)).getText();
            assertEquals("چراغ", hit(snippet));
            assertEquals(paths[i], ((TextView) row.findViewById(R.id.textView2)).getText().toString());
            // "... " and " ..." stand where more than 15 spaces lie before or after the hit
            assertEquals(i != 1, snippet.toString().startsWith("... "));
            assertEquals(i < 2, snippet.toString().endsWith(" ..."));
        }
    }

    @Test
    public void emptyFieldGivesHint() {
        Search search = search("");
        assertEquals("جهت جستجو حد اقل یک کلمه بیش از یک حرف بنویسید", ShadowToast.getTextOfLatestToast());
        // Empty input only shows the hint and never sets an adapter, so the field stays null.
        assertNull(search.adapter);
    }

    @Test
    public void resultOpensPageMarkedAndScrolledToHit() {
        Search search = search("چراغ");
        search.adapter.getView(0, null, search.listView).performClick();
        Show show = follow(search, Show.class);
        // Marking and scrolling to the hit run as posted work, so the clock is let run first. A
        // scrollY above 0 then shows the page moved to the hit.
        wait(100);
        assertEquals("بخش یکم: آداب خواندن/فصل یکم: آغاز کار", BrowseTest.title(show));
        assertEquals("چراغ", hit((Spanned) show.contentView.getText()));
        assertTrue(show.scroller.getScrollY() > 0);
    }
}
