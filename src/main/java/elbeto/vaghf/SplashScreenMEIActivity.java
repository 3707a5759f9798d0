/*
 * Shows a full-screen, portrait splash layout, then after splashDelay milliseconds runs
 * SplashDelayThread to move on to the dashboard.
 */
package elbeto.vaghf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

public class SplashScreenMEIActivity extends Activity {

	// 1.5 seconds
	private int splashDelay=1500;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.splash);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
       
       // Because it is created in onCreate, the Handler is bound to the main thread's looper, and
       // the delayed run executes there.
       Handler handler = new Handler();
       handler.postDelayed(new SplashDelayThread(this), splashDelay);
	}
}
