/*
 * Lists every content row that has a note, showing the note with the category path it sits under,
 * and opens that page when a row is tapped. onCreate reads the rows and fills three lists that
 * stay aligned by index: notes, category ids and slash-joined paths. It then passes them to
 * CommentAdapter, which reads them back from this activity, and closes the database once the list
 * is set.
 */
package mh.adib.meftah;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

public class Comment extends Activity {

	ArrayList paths,contents,ids;
    ListView listView;
    SQLiteDatabase database;
    Cursor cursor;
    CommentAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.comment);
        
        String databasePath = "/data/data/mh.adib.meftah/databases/";
        String databaseName = "meftah.db";
        database = SQLiteDatabase.openDatabase(databasePath+databaseName, null, SQLiteDatabase.OPEN_READWRITE);
        
        contents = new ArrayList();
        ids = new ArrayList();
        paths = new ArrayList();
        listView = (ListView) findViewById(R.id.listView1);
        
        // Rows whose note is the empty string are skipped. Each remaining row adds exactly one
        // entry to contents, ids and paths.
        cursor = database.rawQuery("SELECT * FROM content where note<>''", null);
        try {
	        if (cursor.moveToFirst()) {
	            do {
	            	// Content columns used: 4 is the note text, 1 the category id, which Show opens
	            	// a page by.
	            	contents.add(cursor.getString(4).toString());
	            	ids.add(cursor.getString(1).toString());
	            	Cursor categoryCursor;
	            	Boolean finished = false;
        			ArrayList titles = new ArrayList();
        			// categoryId starts at the row's own category and is replaced by each parent
        			// in turn, until a row whose parent id is "0" ends the walk.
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
        			// titles is filled leaf first, so reading it backwards gives root first:
        			// [Leaf, Mid, Root] becomes "Root/Mid/Leaf". The == test holds only while path
        			// is still the starting "" literal, so no slash goes before the first title.
        			String path = "";
        			for(int i=titles.size()-1;i>=0;i--) {
        				if (path=="") path += titles.get(i).toString();
        				else path += "/" + titles.get(i).toString();
        			}
        			paths.add(path);
	            } while (cursor.moveToNext());
	        }
	        // The adapter reads both contents and paths from this activity by position, so the two
	        // lists must have the same length.
	        adapter = new CommentAdapter (this,this, R.layout.custom_list_search_text,R.id.textView1,contents );
			listView.setAdapter(adapter);
        } finally {
            // The database can be closed here because the adapter only reads the in-memory lists.
            cursor.close();
            database.close();
        }
	}

}
