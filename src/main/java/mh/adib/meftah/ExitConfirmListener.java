/*
 * When the exit dialog is confirmed, restarts Menu with an EXIT extra set to true.
 */
package mh.adib.meftah;

import android.content.DialogInterface;
import android.content.Intent;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final Menu owner;

	 ExitConfirmListener(Menu owner) {
		this.owner = owner;
	}

    @Override
    public void onClick(DialogInterface dialog, int which){
        Intent it = new Intent(owner, Menu.class);
        // CLEAR_TOP removes any activities above an existing Menu in the task before Menu receives
        // this intent.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.putExtra("EXIT", true);
        owner.startActivity(it);

    }

}
