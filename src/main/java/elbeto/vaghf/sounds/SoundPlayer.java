/*
 * Plays a list of asset file descriptors through one MediaPlayer, with an index into the list as
 * its only position. Each move (playTrack, next, previous) resets the player, loads the descriptor
 * at the new index, prepares it synchronously and then tells the listener. Starting playback is a
 * separate call to play. An index of -1 means nothing is loaded; the moves, seekTo and play all
 * return early in that state. The player registers itself as the completion listener so it can
 * choose what plays after a track ends.
 */
package elbeto.vaghf.sounds;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class SoundPlayer implements OnCompletionListener {

	/**
	 * Holds AssetFileDescriptor objects. The casts in loadCurrentTrack and release fail for
	 * anything else.
	 */
	private ArrayList playlist;
	private MediaPlayer mediaPlayer;
	/**
	 * Is -1 when the playlist is empty, and 0 to size-1 otherwise.
	 */
	private int currentIndex = -1;
	/**
	 * On completion, 0 does nothing, 1 advances until the last track, 2 advances and wraps, and 3
	 * replays the current track.
	 */
	private int repeatMode = 0;
	private boolean shuffled = false;
	private PlaybackListener listener = null;

	public SoundPlayer(ArrayList playlist) {
		this.playlist = playlist;
		this.mediaPlayer = new MediaPlayer();
		this.mediaPlayer.setOnCompletionListener(this);
		prepareFirstTrack();
	}

	public SoundPlayer() {
		this.mediaPlayer = new MediaPlayer();
		this.playlist = new ArrayList();
	}
	
	private void loadCurrentTrack() {
		try {
			// reset returns the player to the idle state, which setDataSource needs before it
			// accepts a new source.
			mediaPlayer.reset();
			// The offset and length are passed because an asset descriptor points into the
			// packaged app file, not into a file of its own.
			mediaPlayer.setDataSource(
			        ((AssetFileDescriptor) playlist.get(currentIndex)).getFileDescriptor(), 
			        ((AssetFileDescriptor) playlist.get(currentIndex)).getStartOffset(),
			        ((AssetFileDescriptor) playlist.get(currentIndex)).getLength());
			// prepare blocks until the track is ready. A failure is only printed, and the player
			// is left unprepared.
			mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void prepareFirstTrack() {
		if (playlist != null && playlist.size() > 0) {
			currentIndex = 0;
			loadCurrentTrack();
		} else {
			currentIndex = -1;
		}
	}

	public void pause() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	public void playTrack(int trackIndex) {
		if (currentIndex == -1 || trackIndex < 0
				|| trackIndex > playlist.size() - 1) {
			return;
		}
		currentIndex = trackIndex;
		loadCurrentTrack();
		// The listener is called without a null check, so setListener must run before any track
		// change.
		listener.onTrackChanged();
	}

	public void setListener(PlaybackListener listener) {
		this.listener = listener;
	}

	public void next() {
		if (currentIndex == -1) {
			return;
		}
		// Wraps around: with 3 tracks, next from index 2 goes to 0.
		if (currentIndex < playlist.size() - 1) {
			currentIndex++;
		} else {
			currentIndex = 0;
		}
		loadCurrentTrack();
		listener.onTrackChanged();
	}

	public void seekTo(int milliseconds) {
		if (currentIndex == -1) {
			return;
		}

		mediaPlayer.seekTo(milliseconds);
	}

	public void previous() {
		if (currentIndex == -1) {
			return;
		}

		if (currentIndex > 0) {
			currentIndex--;
		} else {
			// From index 0 it wraps to the last track, so previous on 3 tracks goes from 0 to 2.
			currentIndex = playlist.size() - 1;
		}
		loadCurrentTrack();
		listener.onTrackChanged();
	}

	public int getCurrentPosition() {
		return mediaPlayer.getCurrentPosition();
	}

	/**
	 * For example, 125400 ms gives 125 s, which is 2 min and 5 s and shows as 02:05. Minutes above
	 * 99 print with more than two digits.
	 */
	public String getCurrentTimeText() {
		int seconds = mediaPlayer.getCurrentPosition() / 1000;
		int min = seconds / 60;
		int sec = seconds - (min * 60);
		return String.format("%02d", min) + ":"
				+ String.format("%02d", sec);
	}

	public int getDuration() {
		return mediaPlayer.getDuration();
	}

	/**
	 * Uses the same minutes:seconds format as getCurrentTimeText, applied to the total length.
	 */
	public String getDurationText() {
		int seconds = mediaPlayer.getDuration() / 1000;
		int min = seconds / 60;
		int sec = seconds - (min * 60);
		return String.format("%02d", min) + ":"
				+ String.format("%02d", sec);
	}

	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	public void onCompletion(MediaPlayer mp) {
		if (shuffled) {
			Random r = new Random();
			currentIndex = r.nextInt(playlist.size() - 1);
			loadCurrentTrack();
			play();
		} else {
			switch (repeatMode) {
			case 1:
				// at last item stop to play
				if (currentIndex < playlist.size() - 1) {
					next();
					play();
				}
				break;
			case 2:
				// next wraps at the end, so mode 2 loops the whole list.
				next();
				play();
				break;
			case 3:
				// Calling start on a completed player plays the same track again from the
				// beginning.
				play();
				break;
			default:
				break;
			}

		}
	}

	/**
	 * Frees the MediaPlayer and closes the playlist's descriptors. No other member may be called
	 * after this.
	 */
	public void release() {
		mediaPlayer.release();
		for (Object fd : playlist) {
			try {
				((AssetFileDescriptor) fd).close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only starts the track that loadCurrentTrack prepared. With an empty list it does nothing.
	 */
	public void play() {
		if (currentIndex != -1) {
			mediaPlayer.start();
		}
	}

}
