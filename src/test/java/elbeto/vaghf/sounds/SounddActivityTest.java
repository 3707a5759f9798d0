/*
 * Tests the sound player from dashboard entry 1. Its list shows track titles, and clicking one
 * plays it. The play, previous and next controls work, and a timer updates the time labels and the
 * seek bar. Leaving the screen stops the refresh and releases the player and its asset
 * descriptors. The player's inner MediaPlayer and playlist are read by reflection, and data
 * sources are named after their asset offsets so tracks can be told apart.
 */
package elbeto.vaghf.sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import elbeto.vaghf.AppTest;
import elbeto.vaghf.R;

public class SounddActivityTest extends AppTest {

	static MediaPlayer mediaPlayer(SounddActivity activity) {
		// `player` keeps its MediaPlayer in a private field named `mediaPlayer`, which is read by
		// reflection.
		return ReflectionHelpers.getField(activity.player, "mediaPlayer");
	}

	@Before
	public void nameSourcesByOffset() {
		// Every source set from a file descriptor is named after its offset. This lets `playing`
		// match a source to an asset.
		DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
	}

	/** Whether the player's source is the asset sounds/{@code file}, told by its place in the package. */
	static boolean playing(SounddActivity activity, String file) throws IOException {
		// The asset's start offset is the same value the transform above used to name its source.
		long offset = activity.getAssets().openFd("sounds/" + file).getStartOffset();
		return shadowOf(mediaPlayer(activity)).getDataSource()
				.equals(DataSource.toDataSource(String.valueOf(offset)));
	}

	static int drawable(ImageButton button) {
		return shadowOf(button.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listShowsTitlesAndClickPlaysTrack() throws Exception {
		SounddActivity activity = fromDashboard(1);
		ListView list = activity.findViewById(R.id.lvSongs);
		assertEquals(3, list.getAdapter().getCount());
		TextView second = list.getAdapter().getView(1, null, list)
				.findViewById(R.id.fehrest_list_text);
		assertEquals("نوای دوم", second.getText().toString());

		shadowOf(list).performItemClick(1);
		// Clicking a track also shows its title in a toast.
		assertEquals("نوای دوم", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.player.isPlaying());
		assertTrue(playing(activity, "track2.wav"));
		assertEquals(R.drawable.btn_pause, drawable(activity.findViewById(R.id.play_btn)));
	}

	@Test
	public void controlsPauseWrapSeekAndShowTimes() throws Exception {
		SounddActivity activity = fromDashboard(1);
		ImageButton play = activity.findViewById(R.id.play_btn);
		play.performClick();
		assertTrue(activity.player.isPlaying());
		assertEquals(R.drawable.btn_pause, drawable(play));
		play.performClick();
		assertFalse(activity.player.isPlaying());
		assertEquals(R.drawable.btn_play, drawable(play));

		// Previous and next sit on either side of play, wired by the layout's android:onClick.
		ViewGroup controls = (ViewGroup) play.getParent();
		// Child 0 is previous. Starting from track1, it wraps back to track3. Child 2 is next, and
		// from track3 it wraps forward to track1.
		controls.getChildAt(0).performClick();
		assertTrue(playing(activity, "track3.wav"));
		controls.getChildAt(2).performClick();
		assertTrue(playing(activity, "track1.wav"));
		assertTrue(activity.player.isPlaying());

		// After 1 s, the refresh shows position 00:01. The 5000 ms length set in AppTest gives a
		// max of 5 and the 00:05 label, so the bar counts in seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		SeekBar bar = activity.findViewById(R.id.change_music_seekbar);
		assertEquals(5, bar.getMax());
		assertEquals("00:05", ((TextView) activity.findViewById(R.id.tvSongDuration)).getText().toString());
		assertEquals("00:01", ((TextView) activity.findViewById(R.id.tvSongPosition)).getText().toString());

		// A key press moves the bar as the user does, one second forward.
		bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		idle();
		// The position starts at 1 s and moves one step forward, giving 2.
		assertEquals(2, activity.player.getCurrentPosition() / 1000);
	}

	@Test
	public void leavingStopsRefreshAndReleasesPlayer() throws Exception {
		SounddActivity activity = fromDashboard(1);
		MediaPlayer mediaPlayer = mediaPlayer(activity);
		ArrayList<?> playlist = ReflectionHelpers.getField(activity.player, "playlist");
		// `started` is the controller for this sound activity, because `fromDashboard` started it
		// last.
		started.pause().stop().destroy();
		// The activity itself is the refresh Runnable, so no copy of it may be left on the
		// handler.
		assertFalse(activity.handler.hasCallbacks(activity));
		// END is the state a MediaPlayer reaches once released.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(mediaPlayer).getState());
		for (Object fd : playlist) {
			// Every playlist entry is an asset descriptor, and its file descriptor must be closed
			// by now.
			assertFalse(((AssetFileDescriptor) fd).getFileDescriptor().valid());
		}
	}
}
