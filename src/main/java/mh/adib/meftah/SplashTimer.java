/*
 * Counts down for the given duration, then replaces MainActivity with the Menu screen; ticks do
 * nothing.
 */
package mh.adib.meftah;

import android.content.Intent;
import android.os.CountDownTimer;

class SplashTimer extends CountDownTimer {
    final MainActivity activity;

    SplashTimer(MainActivity activity, long totalDuration, long tickDuration) {
        super(totalDuration, tickDuration);
        this.activity = activity;
    }

    @Override
    public void onFinish() {

        // Finishing MainActivity keeps it off the back stack, so pressing Back from Menu doesn't
        // return to it.
        activity.finish();
        Intent it= new Intent(activity, Menu.class);
        activity.startActivity(it);

    }


    @Override
    public void onTick(long millisUntilFinished) {

    }

}
