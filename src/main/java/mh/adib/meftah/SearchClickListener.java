/*
 * Runs a search on the Search screen. It clears the owner's result lists and counters, selects
 * content rows whose text contains the typed string, and hands each row's HTML-stripped text and
 * column 1 to findMatches. A new SearchResultAdapter over snippets then fills the list, and a
 * toast reports matchCount and resultCount.
 */
package mh.adib.meftah;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

class SearchClickListener implements View.OnClickListener {
	final Search owner;

	 SearchClickListener(Search owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(View view) {


        if (owner.queryField.getText().length() > 0) {

            // The four lists are cleared together because the adapter and the result click
            // listener read them at the same index.
            owner.snippets.clear();
            owner.ids.clear();
            owner.positions.clear();
            owner.paths.clear();
            owner.matchCount = 0;
            owner.resultCount = 0;
            // The query is bound as a parameter between % wildcards, so quotes in it can't alter
            // the SQL.
            owner.cursor = owner.database.rawQuery("SELECT * FROM content where text LIKE ?", new String[]{"%" + owner.queryField.getText().toString() + "%"});
            try {
                if (owner.cursor.moveToFirst()) {
                    do {
                        owner.resultCount++;
                        String text = Html.fromHtml(owner.cursor.getString(2).toString()).toString();
                        owner.findMatches(text, owner.cursor.getString(1).toString());
                    } while (owner.cursor.moveToNext());
                }

                owner.adapter = new SearchResultAdapter(owner, owner, R.layout.custom_list_search_text, R.id.textView1, owner.snippets);
                owner.listView.setAdapter(owner.adapter);

                Toast toast = Toast.makeText(owner, "" + owner.matchCount + " مورد در " + owner.resultCount + " عنوان یافت شد", Toast.LENGTH_LONG);
                toast.show();
            } finally {
                owner.cursor.close();
            }

        } else {

            Toast toast = Toast.makeText(owner, "جهت جستجو حد اقل یک کلمه بیش از یک حرف بنویسید", Toast.LENGTH_LONG);
            toast.show();

        }
    }
}
