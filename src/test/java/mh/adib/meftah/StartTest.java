/*
 * Checks the launch end to end: the file is installed with five content rows, and Menu holds six
 * children.
 */
package mh.adib.meftah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void splashInstallsDatabaseAndOpensMenu() {
        Menu menu = freshStart();
        assertTrue(DB.exists());
        assertEquals("5", query("SELECT count(*) FROM content"));
        assertEquals(6, menu.layout.getChildCount());
    }
}
