/*
 * Shared helpers for the Robolectric tests. Each test starts at the launcher, moves through the
 * real screens by clicking, and builds each screen from the intent the previous one started.
 * Results are checked in the installed database file. freshStart or launch must come first,
 * because the other helpers work on a running Menu, Lists or Show. query opens its own connection,
 * so it sees what the app has written and can also write rows before a screen reads them.
 */
package mh.adib.meftah;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import java.io.File;
import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app the way a user does and follows the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * freshStart deletes this file, and StartTest shows the next launch installs it again, so each
     * test begins on the bundled content.
     */
    static final File DB = new File("/data/data/mh.adib.meftah/databases/meftah.db");

    /** Lets the clock run, so timers, posted work and the drawer's slide go on. */
    static void wait(int millis) {
        // The main looper is paused in tests; idleFor moves its clock forward and runs every task
        // that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches MainActivity, lets the splash timer end and builds the screen it started. */
    static Menu launch() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 3000 ms matches the delay MainActivity gives SplashTimer; with less, Menu's intent has
        // not been started yet.
        wait(3000);
        return follow(splash, Menu.class);
    }

    /** The launcher on a fresh copy of the bundled database. */
    static Menu freshStart() {
        DB.delete();
        return launch();
    }

    /** Builds the activity that `from` started last, which must be of the given type. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so calling follow again on the
        // same screen gets the next one. If nothing was started, the null intent throws here.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps a row of a Lists screen. */
    static void tap(Lists lists, int row) {
        // The row view is built fresh from the adapter, and the row index is passed as both
        // position and id.
        lists.listView.performItemClick(lists.adapter.getView(row, null, lists.listView), row, row);
    }

    /** Opens the contents from the menu and taps the given row on each level down to a page. */
    static Show page(Menu menu, int... rows) {
        menu.button1.performClick();
        Lists lists = follow(menu, Lists.class);
        // Every tap but the last opens another Lists level, and the last tap opens a page. For
        // example, page(menu, 1, 1, 0) taps row 1 on the contents, then row 1 on the next level,
        // then row 0, which opens Show.
        for (int i = 0; i < rows.length - 1; i++) {
            tap(lists, rows[i]);
            lists = follow(lists, Lists.class);
        }
        tap(lists, rows[rows.length - 1]);
        return follow(lists, Show.class);
    }

    /** Lets the drawer's slide run to its end. */
    static void settle(Show show) {
        // DrawerLayout moves only when computeScroll is called. With no frame drawing here, 40
        // steps of 20 ms (800 ms in all) drive the slide to its end.
        for (int i = 0; i < 40; i++) {
            wait(20);
            show.drawer.computeScroll();
        }
    }

    /** The first column of the first row that the query gives, read from the installed file. */
    static String query(String sql, String... args) {
        // The file is opened read-write because tests also send UPDATE and INSERT through here.
        // rawQuery runs such a statement when moveToFirst steps the cursor, and it returns null
        // because no row comes back.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try (Cursor cursor = db.rawQuery(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            db.close();
        }
    }
}
