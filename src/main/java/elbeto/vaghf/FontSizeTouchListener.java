/*
 * Saves the font size chosen on the ShowTextMEIActivity seek bar to shared preferences and applies
 * it to the content text at once.
 */
package elbeto.vaghf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

final class FontSizeTouchListener implements View.OnTouchListener {
	final ShowTextMEIActivity activity;

	FontSizeTouchListener(ShowTextMEIActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		SeekBar view = (SeekBar) v;
		// The stored size is the progress plus the integer minimum dimension, so a minimum of 12
		// with progress 6 stores "18". It is a string because ShowTextMEIActivity parses it back
		// with parseFloat and parseInt.
		activity.preferencesEditor = activity.preferences.edit();
		activity.preferencesEditor
				.putString(
						"font_size",
						String.valueOf(view.getProgress()
								+ (int) activity.getResources().getDimension(
										R.dimen.font_size_min)));
		activity.preferencesEditor.commit();
		activity.contentView.setTextSize(Float.parseFloat(activity.preferences
				.getString("font_size",
						String.valueOf(activity.defaultFontSize))));
		// Returning false leaves the touch unconsumed, so the SeekBar still moves its thumb.
		return false;
	}
}
