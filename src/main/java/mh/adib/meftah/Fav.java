/*
 * Lists the content rows marked as favourites, each shown by its category path and opening that
 * page when tapped. onCreate collects the category id and path of every favourite row into two
 * lists that stay aligned by index. It hands them to FavAdapter, which reads the paths back from
 * this activity, then closes the cursor and database.
 */
package mh.adib.meftah;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class Fav extends Activity {

	ArrayList paths,ids;
    ListView listView;
    SQLiteDatabase database;
    Cursor cursor;
    FavAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.fav);
        
        String databasePath = "/data/data/mh.adib.meftah/databases/";
        String databaseName = "meftah.db";
        database = SQLiteDatabase.openDatabase(databasePath+databaseName, null, SQLiteDatabase.OPEN_READWRITE);
        
        ids = new ArrayList();
        paths = new ArrayList();
        listView = (ListView) findViewById(R.id.listView1);
        
        // Only rows whose fav column holds '1' are listed; for each one, ids and paths each get
        // one entry.
        cursor = database.rawQuery("SELECT * FROM content where fav='1'", null);
        try {
	        if (cursor.moveToFirst()) {
	            do {
	            	// Content column 1 is the category id, which Show opens a page by.
	            	ids.add(cursor.getString(1).toString());
	            	Cursor categoryCursor;
	            	Boolean finished = false;
        			ArrayList titles = new ArrayList();
        			// categoryId walks from the row's category to each parent until a category
        			// with parent id "0" is reached.
        			String categoryId = cursor.getString(1).toString();
        			// walk up the category tree until the root (parent id 0)
        			while (!finished) {
        				categoryCursor = database.rawQuery("SELECT * FROM category where id="+categoryId, null);
	                	if (categoryCursor.getCount()!=0) {
	                		categoryCursor.moveToFirst();
	                		titles.add(categoryCursor.getString(2).toString());
	                		if (categoryCursor.getString(1).toString().equals("0")) finished = true;
	                		else categoryId = categoryCursor.getString(1).toString();
	                	}
	                	categoryCursor.close();
        			}
        			// Titles were gathered leaf first, so they are joined in reverse: [Leaf, Root]
        			// gives "Root/Leaf". The == check is true only for the initial "" literal,
        			// which keeps a slash off the front.
        			String path = "";
        			for(int i=titles.size()-1;i>=0;i--) {
        				if (path=="") path += titles.get(i).toString();
        				else path += "/" + titles.get(i).toString();
        			}
        			paths.add(path);
	            } while (cursor.moveToNext());
	        }
	        // ids is the adapter's item list, but the displayed text comes from paths at the same
	        // position, so both lists must match in length.
	        adapter = new FavAdapter (this,this, R.layout.list_item,R.id.textView1,ids );
			listView.setAdapter(adapter);
        } finally {
            // Closing is fine at this point because the adapter works only from the lists.
            cursor.close();
            database.close();
        }
	}

}
