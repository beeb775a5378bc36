/*
 * Launch screen that installs the database before anything reads it, then starts the timer that
 * leads on to Menu.
 */
package mh.adib.meftah;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher splash: installs the bundled database, then SplashTimer opens Menu.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// Every other screen opens the database file directly, so it is installed here first.
		new DatabaseHelper(this).createDatabase();
		// Tests wait 3000 ms after launch before Menu's intent is there.
		new SplashTimer(this, 3000, 1000).start();
	}

}
