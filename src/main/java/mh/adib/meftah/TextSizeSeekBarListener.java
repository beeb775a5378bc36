/*
 * Applies the seek bar's progress as the text size of the Show screen's content view and saves it
 * as fontsize in preferences.
 */
package mh.adib.meftah;

import android.widget.SeekBar;

class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final Show owner;
    private final SeekBar seekBar;

    TextSizeSeekBarListener(Show owner, SeekBar seekBar) {
		this.owner = owner;
        this.seekBar = seekBar;
	}

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Sizes below 16 are shown at 16. For example, progress 10 displays at 16 while 20
        // displays at 20, and the raw progress is saved either way.
        if (this.seekBar.getProgress() >= 16)
            owner.contentView.setTextSize(this.seekBar.getProgress());
        else
            // minimum text size
            owner.contentView.setTextSize(16.0f);
        // kept for the next Show screen
        owner.preferences.edit().putFloat("fontsize", this.seekBar.getProgress()).apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
