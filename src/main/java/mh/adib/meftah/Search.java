/*
 * Runs a text search over content and builds the result lists that the result screen shows.
 * findMatches scans one text for the query typed in queryField. For each hit it stores a
 * highlighted snippet, the category path, the category id and the match offset. The lists start
 * empty in onCreate and are filled by calls made through SearchClickListener. The database stays
 * open until onDestroy.
 */
package mh.adib.meftah;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

public class Search extends Activity {

	EditText queryField;
	ImageView searchButton;
	ArrayList snippets,paths,ids,positions;
    ListView listView;
    SQLiteDatabase database;
    Cursor cursor;
    SearchResultAdapter adapter;
    int matchCount=0,resultCount=0;

	
	/**
	 * For each occurrence of the search text in input, adds a highlighted snippet, the category
	 * path of categoryId, categoryId and the match offset. The four lists stay aligned by index.
	 */
	public void findMatches(String input, String categoryId) {
		int end;
		// Each next search starts at the end of the previous match, so matches never overlap:
		// "aaaa" with query "aa" hits at 0 and 2.
		for (int k = input.indexOf(queryField.getText().toString()); k!=-1; k = input.indexOf(queryField.getText().toString(), end)) {
			// matchCount keeps adding across calls, since onCreate sets it to zero only once.
			matchCount++;
			end = k+queryField.getText().length();
			if (!input.substring(k, end).equals(queryField.getText().toString())) break;
			// snippet reaches back up to 15 whitespace characters
			int m=k,spacesBefore=0;
			for (int i=k;i>0;i--) {
				if (Character.isSpace(input.charAt(i))) spacesBefore++;
				if (spacesBefore==15) break;
				m--;
			}
			// and forward up to 15 whitespace characters
			int n=end,spacesAfter=0;
			for (int i=end;i<input.length();i++) {
				if (Character.isSpace(input.charAt(i))) spacesAfter++;
				if (spacesAfter==15) break;
				n++;
			}
			SpannableStringBuilder s = new SpannableStringBuilder();
			// The highlight offset is the match's place in the snippet. With m=10 and k=50 it is
			// 40, or 44 once the four-character "... " prefix is added.
			int highlightStart = k-m;
			if (spacesBefore==15) {
				s.append("... ");
				highlightStart += 4;
			}
			s.append(input.substring(m, k));
			s.append(queryField.getText());
			s.append(input.substring(end, n));
			if (spacesAfter==15) s.append(" ...");
			s.setSpan(new BackgroundColorSpan(Color.YELLOW), highlightStart, queryField.getText().length()+highlightStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			Cursor categoryCursor;
			Boolean finished = false;
			ArrayList titles = new ArrayList();
			String id = categoryId;
			// walk up the category tree until the root (parent id 0)
			while (!finished) {
				categoryCursor = database.rawQuery("SELECT * FROM category where id="+id, null);
            	try {
                	if (categoryCursor.getCount()!=0) {
                		categoryCursor.moveToFirst();
                		titles.add(categoryCursor.getString(2).toString());
                		if (categoryCursor.getString(1).toString().equals("0")) finished = true;
                		else id = categoryCursor.getString(1).toString();
                	}
            	} finally {
                    categoryCursor.close();
            	}
			}
			String path = "";
			// Titles are joined root first, with no slash before the first, because path != "" is
			// false only for the starting literal.
			for(int i=titles.size()-1;i>=0;i--) {
				if (path!="") path += "/" + titles.get(i).toString();
				else path += titles.get(i).toString();
			}
			paths.add(path);
			snippets.add(s);
        	ids.add(categoryId);
        	// The offset is stored as a decimal string of k within input.
        	positions.add(String.valueOf(k));
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		
		queryField = (EditText) findViewById(R.id.editText1);
		searchButton = (ImageView) findViewById(R.id.imageView1);
        
        String databasePath = "/data/data/mh.adib.meftah/databases/";
        String databaseName = "meftah.db";
        // This connection is used by findMatches for every category lookup, so it stays open until
        // onDestroy.
        database = SQLiteDatabase.openDatabase(databasePath+databaseName, null, SQLiteDatabase.OPEN_READWRITE);
        
        snippets = new ArrayList();
        ids = new ArrayList();
        positions = new ArrayList();
        paths = new ArrayList();
        listView = (ListView) findViewById(R.id.listView1);
        
        searchButton.setOnClickListener(new SearchClickListener(Search.this));
	}

	@Override
	protected void onDestroy() {
		database.close();
		super.onDestroy();
	}

}
