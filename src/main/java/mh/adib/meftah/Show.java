/*
 * Shows one content page as HTML. Its links become footnote popups and hits of a query are
 * highlighted. The page row is chosen by the category id in the intent; its cursor and the
 * database stay open until onDestroy. FootnoteSpan, SearchConfirmListener and others read them
 * through this activity. A text-size slider, a note button, a favourite toggle and an in-page
 * search are wired to listener classes that all receive this activity. Coming from search, the
 * match is highlighted and the view scrolled to it.
 */
package mh.adib.meftah;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

public class Show extends Activity {

	Bundle extras;
	TextView contentView;
    SQLiteDatabase database;
    Cursor contentCursor;
    ScrollView scroller; 
    ImageView favButton,drawerButton;
    Typeface font;
    SharedPreferences preferences ;
    String lastQuery = null;
    Boolean expanded = false;
    DrawerLayout drawer;
    View drawerView;
	
	/**
	 * Turns the HTML into styled text, replaces each link with a FootnoteSpan, then highlights
	 * every hit of query. The result is set on tv as spannable text.
	 */
	protected void renderHtml(TextView tv, String html, String query) {
		Spanned text = Html.fromHtml(html);
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		URLSpan[] spans = builder.getSpans(0, text.length(), URLSpan.class);
		
		// replace links with footnote spans
		for (URLSpan span : spans) {
		    // The FootnoteSpan takes the link's exact range and flags. The original URLSpan is
		    // removed, so a tap runs only the footnote popup.
		    int start = builder.getSpanStart(span);
		    int end = builder.getSpanEnd(span);
		    int flags = builder.getSpanFlags(span);
		    FootnoteSpan footnoteSpan = new FootnoteSpan(Show.this,span);
		    builder.setSpan(footnoteSpan, start, end, flags);
		    builder.removeSpan(span);
		    builder.setSpan(new ForegroundColorSpan(Color.parseColor("#a45324")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}  
		
		// Only the literal "" passed from onCreate skips highlighting. Offsets are found in the
		// rendered plain text, which has the same characters as builder, so they line up.
		if (query!="") {
			for(int i=0,index=text.toString().indexOf(query, 0);i<text.toString().length() && index!=-1; i++ )
			{
			    // Each search resumes one past the last hit, so hits may overlap. For "abcab" and
			    // "ab": hit at 0, then at 3, then -1 ends the loop.
			    index=text.toString().indexOf(query, i);
			    if(index==-1) break;
			    i = index;
			    int start = index;
			    int end = index + query.length();
			    builder.setSpan(new BackgroundColorSpan(Color.YELLOW), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		// SPANNABLE keeps the spans live, which the clickable footnotes need.
		tv.setText(builder, TextView.BufferType.SPANNABLE);
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.show);
        
        // The extras must hold "Title" and "id"; "search" is optional, and when present
        // ScrollToMatchTask also reads "index".
        extras = getIntent().getExtras();
        
        TextView actionBarTitle = (TextView) findViewById(R.id.textView1);
        actionBarTitle.setText(extras.getString("Title").toString());
        actionBarTitle.setSelected(true);
        
        // These preferences belong to this activity alone and hold the stored font size.
        preferences = getPreferences(Activity.MODE_PRIVATE);
        
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerView = findViewById(R.id.drawer);
        
        drawerButton = (ImageView) findViewById(R.id.imageView1);
        drawerButton.setOnClickListener(new ShowButtonListener(Show.this));
        
        contentView = (TextView) findViewById(R.id.text);
        font = Typeface.createFromAsset(getBaseContext().getAssets(), "yekan.ttf");
		scroller = (ScrollView) findViewById(R.id.SCROLLER_ID);
        
        String databasePath = "/data/data/mh.adib.meftah/databases/";
        String databaseName = "meftah.db";
        database = SQLiteDatabase.openDatabase(databasePath+databaseName, null, SQLiteDatabase.OPEN_READWRITE);
    	// Column 0 of the row is its id, used by FootnoteSpan; column 2 is the HTML; column 3 is
    	// the favourite flag.
    	String query = "SELECT * FROM content where cat_id="+extras.getString("id").toString();
		contentCursor = database.rawQuery(query, null);
		contentCursor.moveToFirst();
		// Without LinkMovementMethod the TextView would not pass taps on to the FootnoteSpans.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
		// Adds 12 pixels of extra space to every line, with a multiplier of 1.
		contentView.setLineSpacing(12,1);
		renderHtml(contentView, contentCursor.getString(2),"");
		
		SeekBar bar = (SeekBar) findViewById(R.id.seekBar1);
        // Slider range is 0 to 60; the start value is the stored float truncated, 16 by default.
        // The listener comes first, so the stored size also reaches the text.
        bar.setMax(60);
        bar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(Show.this,bar));
        bar.setProgress((int) preferences.getFloat("fontsize",16));
        
        ImageView comment = (ImageView) findViewById(R.id.note);
        comment.setOnClickListener(new CommentDialogListener(Show.this));
        
        favButton = (ImageView) findViewById(R.id.fav);
        // A flag of 0 shows the setting_fav image and any other number shows setting_fav1.
        if (Integer.valueOf(contentCursor.getString(3).toString()) == 0) favButton.setImageResource(R.drawable.setting_fav);
        else favButton.setImageResource(R.drawable.setting_fav1);
        favButton.setOnClickListener(new FavToggleListener(Show.this));
        
		ImageView search = (ImageView) findViewById(R.id.search);
		search.setOnClickListener(new SearchDialogListener(Show.this));
		
		if (extras.getString("search")!=null) {
			// The page is rendered a second time, now with the search text highlighted.
			renderHtml(contentView, contentCursor.getString(2),extras.getString("search").toString());
		    // The scroll is posted so it runs after layout, when the line count and line positions
		    // that ScrollToMatchTask uses exist.
		    scroller.post(new ScrollToMatchTask(Show.this));
		}

	}

	@Override
	protected void onDestroy() {
		// The cursor is closed before the database it came from.
		contentCursor.close();
		database.close();
		super.onDestroy();
	}

}
