/*
 * Handles taps on the Lists screen. The tapped row's id is looked up as a parent_id in the
 * category table, and the count picks the next screen. Both screens get the row's id and title as
 * extras.
 */
package mh.adib.meftah;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    
	final Lists owner;

    ListItemClickListener(Lists owner) {
		this.owner = owner;
	}

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id){

        // ids and titles are read at the adapter position, so both lists must stay parallel with
        // the rows shown.
        Cursor cursor = owner.database.rawQuery("SELECT * FROM category where parent_id=" + owner.ids.get(position).toString(), null);

        try {

            // For example, a row with id 5 opens Lists again with parent_id 5 if any category has
            // parent_id 5. Otherwise it opens Show with id 5.
            if(cursor.getCount()!=0){

                // the item has children: open another list level
                Intent it= new Intent(owner, Lists.class);
                it.putExtra("parent_id", owner.ids.get(position).toString());
                it.putExtra("Title", owner.titles.get(position).toString());
                owner.startActivity(it);
            }else{

                Intent intent= new Intent(owner, Show.class);
                intent.putExtra("id", owner.ids.get(position).toString());
                intent.putExtra("Title", owner.titles.get(position).toString());
                owner.startActivity(intent);
            }

        }finally {
            // The cursor is only used for its count, so it is closed even if startActivity throws.
            cursor.close();
        }

    }

}
