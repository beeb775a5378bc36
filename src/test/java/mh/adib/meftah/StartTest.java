package mh.adib.meftah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void splashInstallsDatabaseAndOpensMenu() {
        Menu menu = freshStart();
        assertTrue(DB.exists());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(5, db.rawQuery("SELECT * FROM content", null).getCount());
        db.close();
        assertEquals(6, menu.layout.getChildCount());
    }
}
