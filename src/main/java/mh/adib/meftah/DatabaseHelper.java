/*
 * Makes sure the app's SQLite file exists at its fixed path, copying it from the bundled assets
 * when it is missing. createDatabase first tries to open the file read-only. Only if that fails
 * does it let SQLiteOpenHelper create the file, then overwrites it byte for byte with the asset.
 * The other activities then open the same path directly.
 */
package mh.adib.meftah;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static String databasePath = "/data/data/mh.adib.meftah/databases/";
	private static String databaseName = "meftah.db";
	private SQLiteDatabase database; 
	private final Context context;

	public DatabaseHelper(Context context) {
		super(context, databaseName, null, 1);
		this.context = context;
	}

	/**
	 * Reports whether the file at the fixed path opens as a database. An open failure is swallowed
	 * and leaves tempDatabase null, which gives false. A successful probe is closed again before
	 * returning.
	 */
	private boolean checkDatabase() {
		SQLiteDatabase tempDatabase = null;
		try {
			String myPath = databasePath + databaseName;
			tempDatabase = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {}
		if (tempDatabase != null) tempDatabase.close();
		return tempDatabase != null;
	}

	/**
	 * Streams the asset into the target file in 1024-byte chunks until read returns no more bytes,
	 * then flushes and closes both streams.
	 */
	private void copyDatabase() throws IOException {
		InputStream myInput = context.getAssets().open(databaseName);
		String outFileName = databasePath + databaseName;
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/** Copies the bundled database from the assets if it does not exist yet */
	public void createDatabase()  {

		boolean dbExist = checkDatabase();

		if (dbExist) {}
		else {
			// Opening through the helper first creates the database file at its path, so the copy
			// that follows writes over an existing file.
			this.getReadableDatabase();
			try {
				copyDatabase();
			} catch (IOException e) {
				// A failed copy becomes an Error, so the caller never continues without the
				// database.
				throw new Error("Error copying database");
			}
		}
	}

	@Override
	public synchronized void close() {
		if (database != null) database.close();
		super.close();
	}

	/**
	 * Left empty because the tables come from the copied asset file, not from code.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
	}

}
