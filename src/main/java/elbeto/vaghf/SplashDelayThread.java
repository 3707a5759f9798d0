/*
 * Leaves the splash screen by starting VaghfActivity and finishing the splash, so Back does not
 * return to it. It is posted to a Handler as a Runnable, so run executes on that Handler's thread
 * rather than on a new one.
 */
package elbeto.vaghf;

import android.content.Intent;

final class SplashDelayThread extends Thread {
	final SplashScreenMEIActivity activity;

	SplashDelayThread(SplashScreenMEIActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent main = new Intent(activity, VaghfActivity.class);
		activity.startActivity(main);
		activity.finish();
	}
}
