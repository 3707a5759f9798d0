/*
 * Toggles the dashboard music on the shared VaghfActivity player, flipping isSoundOn and swapping
 * the button icon to match. VaghfActivity's onResume reads the same flag to decide whether to
 * resume playback.
 */
package elbeto.vaghf;

import android.view.View;

final class SoundToggleClickListener implements View.OnClickListener {
	final VaghfActivity activity;

	SoundToggleClickListener(VaghfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		if (activity.isSoundOn) {
			activity.player.pause();
			activity.isSoundOn = false;
			activity.soundButton.setImageResource(R.drawable.btn_sound_off);

		} else {
			try {
				activity.player.start();
			} catch (IllegalStateException ex) {
				activity.player.pause();

			}
			activity.isSoundOn = true;
			activity.soundButton.setImageResource(R.drawable.btn_sound_on);
		}

	}
}
