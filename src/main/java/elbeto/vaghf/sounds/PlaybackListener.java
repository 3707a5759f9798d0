/*
 * Callback that SoundPlayer calls after it moves to another track and loads it.
 */
package elbeto.vaghf.sounds;

public interface PlaybackListener {
    public void onTrackChanged();
}
