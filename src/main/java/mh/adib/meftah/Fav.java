package mh.adib.meftah;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists content rows with fav='1', each shown by its category path.
 */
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
        
        // ids and paths gain one entry per row together, so they share indexes.
        ids = new ArrayList();
        paths = new ArrayList();
        listView = (ListView) findViewById(R.id.listView1);
        
        cursor = database.rawQuery("SELECT * FROM content where fav='1'", null);
        try {
	        if (cursor.moveToFirst()) {
	            do {
	            	// Content column 1 is the category id, which Show opens a page by.
	            	ids.add(cursor.getString(1).toString());
	            	Cursor cursor2;
	            	Boolean finished = false;
        			ArrayList temp = new ArrayList();
        			String id_temp = cursor.getString(1).toString();
        			// walk up the category tree until the root (parent id 0)
        			while (!finished) {
        				cursor2 = database.rawQuery("SELECT * FROM category where id="+id_temp, null);
	                	if (cursor2.getCount()!=0) {
	                		cursor2.moveToFirst();
	                		temp.add(cursor2.getString(2).toString());
	                		if (cursor2.getString(1).toString().equals("0")) finished = true;
	                		else id_temp = cursor2.getString(1).toString();
	                	}
	                	cursor2.close();
        			}
        			// Names run from leaf to root, so they are joined in reverse, root first:
        			// "A/B/C".
        			String path = "";
        			for(int i=temp.size()-1;i>=0;i--) {
        				if (path=="") path += temp.get(i).toString();
        				else path += "/" + temp.get(i).toString();
        			}
        			paths.add(path);
	            } while (cursor.moveToNext());
	        }
	        // ids only sets the row count; FavAdapter shows paths at each position.
	        adapter = new FavAdapter (this,this, R.layout.list_item,R.id.textView1,ids );
			listView.setAdapter(adapter);
        } finally {
            cursor.close();
            database.close();
        }
	}

}
