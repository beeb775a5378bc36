package mh.adib.meftah;

import android.view.View;
import android.widget.Toast;

class FavToggleListener implements View.OnClickListener {
	final Show owner;

	 FavToggleListener(Show owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(View view) {
        try {
            if (owner.contentCursor.moveToFirst()) {
                do {
                    // Column 3 holds fav. A 0 becomes 1 and any other value becomes 0, for all
                    // rows with this cat_id, so one pass ends the loop.
                    if (Integer.parseInt(owner.contentCursor.getString(3).toString()) == 0) {
                        owner.database.execSQL("UPDATE content SET fav=1  WHERE cat_id=" + owner.extras.getString("id").toString());
                        owner.favButton.setImageResource(R.drawable.setting_fav1);
                        // contentCursor is closed and replaced by a fresh query so later reads see
                        // the new fav value.
                        owner.contentCursor.close();
                        owner.contentCursor = owner.database.rawQuery("SELECT * FROM content where cat_id=" + owner.extras.getString("id").toString(), null);
                        owner.contentCursor.moveToFirst();
                    } else {
                        owner.database.execSQL("UPDATE content SET fav=0  WHERE cat_id=" + owner.extras.getString("id").toString());
                        owner.favButton.setImageResource(R.drawable.setting_fav);
                        owner.contentCursor.close();
                        owner.contentCursor = owner.database.rawQuery("SELECT * FROM content where cat_id=" + owner.extras.getString("id").toString(), null);
                        owner.contentCursor.moveToFirst();
                    }
                    break;
                } while (owner.contentCursor.moveToNext());
            }
            // Shown only when the update went through.
            Toast.makeText(owner, "لیست علاقه\u200cمندی\u200cها بروزرسانی شد.", Toast.LENGTH_LONG).show();
        } catch (Exception exception) {
        }
        owner.drawer.closeDrawers();
    }


}
