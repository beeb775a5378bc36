/*
 * Builds the main menu from six buttons placed in code, each handing this activity to its own
 * click listener. Their sizes and positions are scaled from a 720x1280 reference to the real
 * screen, in two columns of three rows. Back opens a confirmation dialog instead of leaving, and
 * an intent carrying EXIT=true makes the activity finish as it starts.
 */
package mh.adib.meftah;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;

public class Menu extends Activity {

	Button button1,button2,button3,button4,button5,button6;
	RelativeLayout layout;
	
	/**
	 * The two dialog buttons get listener objects holding this activity, so either answer can act
	 * on the menu.
	 */
	public void showExitDialog() {
		
		AlertDialog.Builder exitDialog = new AlertDialog.Builder(Menu.this);
		exitDialog.setTitle("خروج");
		exitDialog.setMessage("خارج می\u200cشوید؟");
		exitDialog.setIcon(R.drawable.ic_launcher);
		exitDialog.setPositiveButton("بله", new ExitConfirmListener(Menu.this));
		exitDialog.setNegativeButton("خیر", new ExitCancelListener(Menu.this));
		exitDialog.show();
	}
	
	@Override
	public void onBackPressed() {
		
		// Replaces the default back action; leaving only happens through the dialog's listeners.
		showExitDialog();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        
        Boolean exit = getIntent().getBooleanExtra("EXIT", false); 
     
        // finish() only marks the activity to close; onCreate still runs to the end and builds the
        // buttons.
        if (exit) {
            finish();
        }
        
        int dispWidth, dispHeight;
        dispWidth = getWindowManager().getDefaultDisplay().getWidth();
        dispHeight = getWindowManager().getDefaultDisplay().getHeight();
        
        layout = (RelativeLayout) findViewById(R.id.all);
        button1 = new Button(this);
        button2 = new Button(this);
        button3 = new Button(this);
        button4 = new Button(this);
        button5 = new Button(this);
        button6 = new Button(this);
        
        // positions are scaled from a 720x1280 reference layout
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams (dispWidth*195/720,dispHeight*184/1280);
        // The right column starts at 392/720 of the width and the left at 127/720; with a width of
        // 195 this leaves a 70-unit gap. The rows start at 600, 824 and 1048 of 1280, so with a
        // height of 184 they are 40 apart.
        layoutParams.setMargins(dispWidth*392/720, dispHeight*600/1280, 0 , 0);
        button1.setLayoutParams(layoutParams);
        button1.setBackgroundResource(R.drawable.b1);
        button1.setText("فهرست مطالب");
        layout.addView(button1);
        button1.setOnClickListener(new OpenListButtonListener(Menu.this));
        
        // Each button needs its own LayoutParams, since margins live on the params object and a
        // shared one would give every button the same margins.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams (dispWidth*195/720,dispHeight*184/1280);
        layoutParams2.setMargins(dispWidth*127/720, dispHeight*600/1280, 0 , 0);
        button2.setLayoutParams(layoutParams2);
        button2.setBackgroundResource(R.drawable.b2);
        button2.setText("جستجو");
        layout.addView(button2);
        button2.setOnClickListener(new OpenSearchButtonListener(Menu.this));
        
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams (dispWidth*195/720,dispHeight*184/1280);
        layoutParams3.setMargins(dispWidth*392/720, dispHeight*824/1280, 0 , 0);
        button3.setLayoutParams(layoutParams3);
        button3.setBackgroundResource(R.drawable.b3);
        button3.setText("علاقه\u200cمندی\u200cها");
        layout.addView(button3);
        button3.setOnClickListener(new OpenFavButtonListener(Menu.this));
        
        // Same size as the others, in the left column of the second row.
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams (dispWidth*195/720,dispHeight*184/1280);
        layoutParams4.setMargins(dispWidth*127/720, dispHeight*824/1280, 0 , 0);
        button4.setLayoutParams(layoutParams4);
        button4.setBackgroundResource(R.drawable.b4);
        button4.setText("یادداشت\u200cها");
        layout.addView(button4);
        button4.setOnClickListener(new OpenCommentButtonListener(Menu.this));
        
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams (dispWidth*195/720,dispHeight*184/1280);
        layoutParams5.setMargins(dispWidth*392/720, dispHeight*1048/1280, 0 , 0);
        button5.setLayoutParams(layoutParams5);
        button5.setBackgroundResource(R.drawable.b5);
        button5.setText("درباره");
        layout.addView(button5);
        button5.setOnClickListener(new AboutDialogListener(Menu.this));
        
        // The last button goes in the left column of the third row, at 127 and 1048 on the
        // reference grid.
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams (dispWidth*195/720,dispHeight*184/1280);
        layoutParams6.setMargins(dispWidth*127/720, dispHeight*1048/1280, 0 , 0);
        button6.setLayoutParams(layoutParams6);
        button6.setBackgroundResource(R.drawable.b6);
        button6.setText("خروج");
        layout.addView(button6);
        // Its listener, like the others, receives this activity to act on.
        button6.setOnClickListener(new MenuActionListener(Menu.this));
        
	}

}
