package mh.adib.meftah;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.io.File;
import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app the way a user does and follows the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final File DB = new File("/data/data/mh.adib.meftah/databases/meftah.db");

    /** Lets the clock run, so timers, posted work and the drawer's slide go on. */
    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launches MainActivity, lets the splash timer end and builds the screen it started. */
    static Menu launch() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
