/*
 * Dashboard screen showing a list of five icons, whose taps DashboardItemClickListener maps by
 * position, with looping background music. The MediaPlayer is created in onCreate, started in
 * onStart and onResume, paused in onPause and released in onDestroy. isSoundOn is shared with
 * SoundToggleClickListener, and onResume plays only while it is true.
 */
package elbeto.vaghf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import elbeto.vaghf.adapters.DashboardAdapter;

public class VaghfActivity extends Activity {
	ImageView soundButton;
	MediaPlayer player;
	int[] menuIcons;
	boolean isSoundOn = true;
	boolean musicEnabled = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.dashboard);


	// The order matters: icon i is the row whose tap is handled by case i in
	// DashboardItemClickListener.
	menuIcons = new int[] {
		R.drawable.btn_esteftaat, R.drawable.btn_sound, R.drawable.btn_image,
		R.drawable.btn_about,
		R.drawable.btn_ertebat};

		soundButton = (ImageView) findViewById(R.id.sound_btn);
		player = MediaPlayer.create(this, R.raw.sud);
		// Looping keeps the track playing until it is paused.
		player.setLooping(true);
		soundButton.setOnClickListener(new SoundToggleClickListener(this)
				);

		ListView dashboard = (ListView) findViewById(R.id.list_dashboard);
		dashboard.setAdapter(new DashboardAdapter(this, menuIcons));
		dashboard.setOnItemClickListener(new DashboardItemClickListener(this)
		);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releasing comes last, and no player call may follow it.
		player.release();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (musicEnabled)
			player.pause();

	}

	@Override
	public void onResume() {
		super.onResume();
		if (musicEnabled) {
			if (isSoundOn) {
				try {
					player.start();
				} catch (IllegalStateException ex) {
					player.pause();
					isSoundOn = false;
				}
			} else
				player.pause();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (musicEnabled)
			try {
				player.start();
			} catch (IllegalStateException ex) {
				player.pause();
				isSoundOn = false;
			}
	}
}
