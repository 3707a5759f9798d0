/*
 * Tests the way into the app and the dashboard. The launcher intent opens a full-screen splash
 * that hands over to the dashboard after a delay. The dashboard has five entries, each opening its
 * own activity. Looping background music pauses and resumes with the dashboard, and the sound
 * button switches it off and on.
 */
package elbeto.vaghf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import elbeto.vaghf.sounds.SounddActivity;

public class StartTest extends AppTest {

	@Test
	public void launcherShowsSplashThenOpensDashboard() throws Exception {
		// Uses the launch intent that the package manager resolves for this package, just as a
		// launcher would.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("elbeto.vaghf");
		Activity splash = start(launch);
		assertTrue(splash instanceof SplashScreenMEIActivity);
		assertTrue((splash.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		// The splash opens nothing after 1400 ms and opens the dashboard by 1500 ms, so its delay
		// falls between the two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(VaghfActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void dashboardOpensEachEntryAndPlaysMusic() {
		ActivityController<VaghfActivity> controller = Robolectric
				.buildActivity(VaghfActivity.class).setup();
		VaghfActivity dashboard = controller.get();
		MediaPlayer music = dashboard.player;
		assertTrue(music.isPlaying());
		assertTrue(music.isLooping());

		ListView list = dashboard.findViewById(R.id.list_dashboard);
		assertEquals(5, list.getAdapter().getCount());
		Class<?>[] opened = { FehrestMEIActivity.class, SounddActivity.class,
				GalleryActivity.class, ShowTextMEIActivity.class, SendMessageActivity.class };
		// `getNextStartedActivity` removes each intent as it is read, so each check sees only the
		// intent from the click just made.
		for (int i = 0; i < 5; i++) {
			shadowOf(list).performItemClick(i);
			Intent intent = shadowOf(dashboard).getNextStartedActivity();
			assertEquals(opened[i].getName(), intent.getComponent().getClassName());
		}

		// Music stops on pause and plays again on resume when it has not been switched off.
		controller.pause();
		assertFalse(music.isPlaying());
		controller.resume();
		assertTrue(music.isPlaying());
	}

	@Test
	public void soundButtonTogglesMusicAndImage() {
		ActivityController<VaghfActivity> controller = Robolectric
				.buildActivity(VaghfActivity.class).setup();
		VaghfActivity dashboard = controller.get();
		ImageView button = dashboard.findViewById(R.id.sound_btn);

		// Music is already playing after setup, so the first click switches it off.
		button.performClick();
		assertFalse(dashboard.player.isPlaying());
		assertEquals(R.drawable.btn_sound_off, shadowOf(button.getDrawable()).getCreatedFromResId());
		// Off stays off when the dashboard comes back.
		controller.pause().resume();
		assertFalse(dashboard.player.isPlaying());

		button.performClick();
		assertTrue(dashboard.player.isPlaying());
		assertEquals(R.drawable.btn_sound_on, shadowOf(button.getDrawable()).getCreatedFromResId());
	}
}
