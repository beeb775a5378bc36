/*
 * Shows the child categories of one parent category as a list. The intent supplies the header
 * title and parent_id. onCreate loads each child's id and title into two aligned lists, passes
 * them to ListAdapter and routes item clicks to ListItemClickListener. The database stays open
 * until the activity is destroyed.
 */
package mh.adib.meftah;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Lists extends Activity {

	/**
	 * ids and titles are filled together per row, so an index in one names the same category in
	 * the other.
	 */
	ArrayList ids = new ArrayList(),titles = new ArrayList();
    ListView listView;
    ListAdapter adapter;
    SQLiteDatabase database;
    Bundle extras;
   
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.lists);
        
        // Both "Title" and "parent_id" must be present in the extras; a missing one makes toString
        // throw.
        extras = getIntent().getExtras();
        
        TextView actionBarTitle = (TextView) findViewById(R.id.textView1);
        actionBarTitle.setText(extras.getString("Title").toString());
        actionBarTitle.setSelected(true);
        
        listView = (ListView) findViewById(R.id.listView1);
        
        String databasePath = "/data/data/mh.adib.meftah/databases/";
        String databaseName = "meftah.db";
        database = SQLiteDatabase.openDatabase(databasePath+databaseName, null, SQLiteDatabase.OPEN_READWRITE);
    	// Each category row whose parent_id matches is a child; column 0 is its id and column 2
    	// its title.
    	String query = "SELECT * FROM category where parent_id="+extras.getString("parent_id").toString();
		Cursor cursor = database.rawQuery(query, null);
        try {
	        if (cursor.moveToFirst()) {
	            do {
	            	ids.add(cursor.getString(0).toString());
	            	titles.add(cursor.getString(2).toString());
	            } while (cursor.moveToNext());
	        }
        } finally {
            cursor.close();
        }
        // The adapter is given ids as its items, one per child category.
        adapter = new ListAdapter (this,this, R.layout.list_item,R.id.textView1,ids );
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListItemClickListener(Lists.this));

	}

	@Override
	protected void onDestroy() {
		// The database is kept open for the activity's whole life and closed only here; the query
		// cursor was already closed in onCreate.
		database.close();
		super.onDestroy();
	}

}
