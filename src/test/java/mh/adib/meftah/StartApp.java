/*
 * Prints the text of each child of Menu's layout. Every child is cast to TextView, which Buttons
 * are.
 */
package mh.adib.meftah;

import android.widget.TextView;
import org.junit.Test;

/**
 * The README's start command (not a test): Robolectric is the host that runs the launcher; this
 * prints the words on the screen the splash opens.
 */
public class StartApp extends AppTest {
    @Test
    public void start() {
        Menu menu = launch();
        // launch keeps the installed database, unlike freshStart.
        for (int i = 0; i < menu.layout.getChildCount(); i++) {
            System.out.println(((TextView) menu.layout.getChildAt(i)).getText());
        }
    }
}
