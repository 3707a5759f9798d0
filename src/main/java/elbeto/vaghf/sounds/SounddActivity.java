/*
 * Screen that reads a track list from the assets, shows the titles and plays the tracks through a
 * SoundPlayer. onCreate loads the titles and file names, opens each file as an asset descriptor,
 * builds the player and starts a handler loop. While playing, run updates the time labels and the
 * seek bar every 100 ms. The next, play and prev methods take the clicked view and keep the play
 * button's image in step with the player. onDestroy stops the loop and releases the player, which
 * also closes the descriptors.
 */
package elbeto.vaghf.sounds;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import elbeto.vaghf.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SounddActivity extends Activity
	implements OnItemClickListener, OnSeekBarChangeListener, PlaybackListener,
	        Runnable {
	
	/**
	 * Created during construction on the main thread, so the posted runs execute there and can
	 * touch views.
	 */
	Handler handler = new Handler();
	Typeface titleFont;
	Typeface persianFont;
	SoundPlayer player;
	/**
	 * titles and files are filled in pairs from the list asset, so index i in each refers to the
	 * same track.
	 */
	ArrayList titles;
	ArrayList files;
	
	/**
	 * Shows the pause image because the player is started right after the move.
	 */
	public void next(View view) {
		player.next();
		player.play();
		((ImageButton)findViewById(R.id.play_btn)).setImageResource( R.drawable.btn_pause);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.sound);
        
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
		titleFont = Typeface.createFromAsset(getAssets(), "font/BZarBd.ttf");
		
		persianFont = Typeface.createFromAsset(getAssets(), "font/BNazanin.ttf");
		
		TextView titleView = (TextView) findViewById(R.id.sound_title);
		titleView.setTypeface(titleFont);
		titleView.setText(getString(R.string.sound));

		titles = new ArrayList();
		files = new ArrayList();
		
    	// read from assets
		InputStream io = null;
        try {
			// The list asset alternates lines: a title, then that title's file name under sounds/.
			// For example, the lines "Intro" and "intro.mp3" add one title and one file.
			io = getAssets().open("sounds/listitem.imi");
		} catch (Exception e) {
			e.printStackTrace();
		}
		BufferedReader br = new BufferedReader(new InputStreamReader(io));
		String line = "";
		// Each pass reads one pair, and the loop ends once readLine returns null. With an odd
		// number of lines, the last title has no file.
		while(line != null) {
			try {
				line = br.readLine();
				if (line != null) {
					titles.add(line);
				}
				line = br.readLine();
				if (line != null) {
					files.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
				break;
			}
		}
		try {
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		ListView songList = (ListView) findViewById(R.id.lvSongs);
		// The adapter reads titles directly, so it is set only after the list has been filled.
		songList.setAdapter(new SongListAdapter(this));
		songList.setOnItemClickListener(this);
		
		// load files from assets
		ArrayList playlist = new ArrayList();
		for (Object object : files) {
			try {
				// openFd needs the asset to be stored uncompressed in the package.
				playlist.add(getAssets().openFd("sounds/" + object));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// The constructor loads and prepares the first track, if there is one, but does not start
		// it.
		player = new SoundPlayer(playlist);
		// Set before any track change, because SoundPlayer calls the listener without a null
		// check.
		player.setListener(this);
		
		SeekBar seekBar = (SeekBar) findViewById(R.id.change_music_seekbar);
		seekBar.setOnSeekBarChangeListener(this);
		handler.post(this);
		
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		Toast.makeText(this, ((String)titles.get(position)), Toast.LENGTH_LONG).show();

		// The list position is used as the playlist index, which relies on titles and the playlist
		// being in the same order.
		player.playTrack(position);
		player.play();
		ImageButton playButton = (ImageButton) findViewById(R.id.play_btn);
		playButton.setImageResource(R.drawable.btn_pause);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Audio stops when the activity leaves the foreground, and onResume does not restart it.
		player.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The callback is removed before release so that run cannot reach a released player.
		handler.removeCallbacks(this);
		player.release();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		if (fromUser) {
			// The seek bar counts seconds, so progress 90 seeks to 90000 ms. Only user drags seek,
			// so run's own setProgress does not trigger a seek.
			player.seekTo(progress * 1000);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * The player's state decides the toggle. The clicked view's image switches between play and
	 * pause to match.
	 */
	public void play(View view) { 
		if (player.isPlaying()) {
			player.pause();
			((ImageButton) view).setImageResource(R.drawable.btn_play);
		} else {
			player.play();
			((ImageButton) view).setImageResource(R.drawable.btn_pause);
		}
	}

	public void prev(View view) {
		player.previous();
		player.play();
		((ImageButton)findViewById(R.id.play_btn)).setImageResource( R.drawable.btn_pause);
	}

	public void run() {

		if (player.isPlaying()) {
			TextView durationView = (TextView) findViewById(R.id.tvSongDuration);
			durationView.setTypeface(persianFont);
			TextView positionView = (TextView) findViewById(R.id.tvSongPosition);
			positionView.setTypeface(persianFont);
			durationView.setText(player.getDurationText());
			positionView.setText(player.getCurrentTimeText());
			
			SeekBar seekBar = (SeekBar) findViewById(R.id.change_music_seekbar);
			// Max and progress are whole seconds, so a 245300 ms track gives a max of 245.
			seekBar.setMax(player.getDuration() / 1000);
			seekBar.setProgress(player.getCurrentPosition() / 1000);
		}
		
		// Reposts even while paused, so the loop runs until onDestroy removes this callback.
		handler.postDelayed(this, 100);
	}

    /**
     * Nothing is updated here. The labels and the seek bar catch up on the next run tick.
     */
    @Override
    public void onTrackChanged() {
    }
    
}
