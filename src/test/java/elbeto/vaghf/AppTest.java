/*
 * Tests start each activity from the intent that the app itself sends, so each screen is reached
 * the way a user would reach it. `start` builds and fully sets up the activity named by an intent
 * and remembers its controller in `started`. `next` and `fromDashboard` chain screens by reading
 * the intent an activity sent last. Every test first installs a media info provider, so media
 * players report a length and can be prepared.
 */
package elbeto.vaghf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts activities as Android does, from the intents the app itself sends. Robolectric's
 * MediaPlayer has no decoder: every source is given a 5 s duration in its place.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void giveMediaInfo() {
		// The provider answers for every source: each one reports 5000 ms and prepares with no
		// delay. The duration and position times checked in the sound tests come from this value.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(5000, 0));
	}

	/** Drives the activity that {@link #start} has started last through the rest of its life. */
	protected static ActivityController<? extends Activity> started;

	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
		// The activity class is looked up from the class name in the intent's component. The
		// unchecked cast only holds if the caller's T matches that class.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// `setup` runs the activity through create, start and resume before it is returned.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		// Each call replaces the controller kept from the call before.
		started = controller;
		return controller.get();
	}

	/** Starts the activity that {@code from} has started last. */
	protected static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
		// `getNextStartedActivity` removes the intent from the shadow's queue. A second call for
		// the same start finds nothing.
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Clicks entry {@code position} of a new dashboard and starts what it opens. */
	protected static <T extends Activity> T fromDashboard(int position) throws ClassNotFoundException {
		// A new dashboard is built on every call, so the intent that is read back can only come
		// from this click.
		VaghfActivity dashboard = Robolectric.buildActivity(VaghfActivity.class).setup().get();
		shadowOf((ListView) dashboard.findViewById(R.id.list_dashboard)).performItemClick(position);
		return next(dashboard);
	}

	protected static void idle() {
		// Runs the tasks already due on the main looper without moving the clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
