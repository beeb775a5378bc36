/*
 * Checks the Menu screen: the words and size-based placement of its six buttons, the about dialog,
 * and the exit confirmation, reached either from the exit button or from Back.
 */
package mh.adib.meftah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MenuTest extends AppTest {
    @Test
    public void sixButtonsWithWordsPlacedBySize() {
        Menu menu = freshStart();
        Button[] buttons = {menu.button1, menu.button2, menu.button3, menu.button4, menu.button5, menu.button6};
        String[] words = {"فهرست مطالب", "جستجو", "علاقه\u200cمندی\u200cها", "یادداشت\u200cها", "درباره", "خروج"};
        // Sizes scale from a 720-wide layout. For example, on a 480 px display each button is
        // 480*195/720 = 130 px wide.
        int width = menu.getWindowManager().getDefaultDisplay().getWidth();
        Set<String> places = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            assertEquals(words[i], buttons[i].getText().toString());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttons[i].getLayoutParams();
            assertEquals(width * 195 / 720, params.width);
            // Each left/top margin pair goes into a set, so a set size of 6 proves no two buttons
            // share a place.
            places.add(params.leftMargin + "," + params.topMargin);
        }
        assertEquals(6, places.size());
        // The first button's left margin is 392/720 of the width, which is 261 px on a 480 px
        // display.
        assertEquals(width * 392 / 720, ((RelativeLayout.LayoutParams) menu.button1.getLayoutParams()).leftMargin);
    }

    @Test
    public void aboutShowsDialog() {
        Menu menu = freshStart();
        menu.button5.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The about dialog's text is the first child of its content view.
        TextView text = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(menu.getString(R.string.about), text.getText().toString());
    }

    @Test
    public void exitYesRestartsMenuThatFinishes() {
        Menu menu = freshStart();
        menu.button6.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // wait(0) runs the work the click posted, such as closing the dialog and starting the
        // activity, without moving the clock.
        wait(0);
        Intent restart = shadowOf(menu).getNextStartedActivity();
        assertEquals(Menu.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("EXIT", false));
        // The intent is masked so that other flags set on it do not fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A Menu built from an intent with EXIT true is already finishing after setup.
        assertTrue(Robolectric.buildActivity(Menu.class, restart).setup().get().isFinishing());
    }

    @Test
    public void backAsksAndNoOnlyCloses() {
        Menu menu = freshStart();
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        wait(0);
        assertFalse(dialog.isShowing());
        // A null result here shows that No started no screen.
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertFalse(menu.isFinishing());
    }
}
