/*
 * Displays a titled block of text whose font size can be adjusted and is remembered in the default
 * shared preferences under "font_size". The text comes from the "mohtava" extra or, when that is
 * absent, from a raw resource shown centered. The seek bar spans the font_size_min to
 * font_size_max dimensions. FontSizeTouchListener writes back into preferences, preferencesEditor
 * and contentView, so onCreate must set them before the bar can be touched.
 */
package elbeto.vaghf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShowTextMEIActivity extends Activity {

	String title, content;
	TextView titleView, contentView;
	SeekBar fontSizeSeekBar;
	SharedPreferences preferences;
	Editor preferencesEditor;
	/**
	 * The default sits one third of the way from the minimum to the maximum dimension: with 12 and
	 * 30 it is 12 + 18 / 3 = 18.
	 */
	float defaultFontSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.show_text);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		Typeface boldFace = Typeface.createFromAsset(getAssets(), "font/BZarBd.ttf");
		Typeface regularFace = Typeface.createFromAsset(getAssets(), "font/BNazanin.ttf");

		contentView = (TextView) findViewById(R.id.show_text_item);

		title = getIntent().getStringExtra("title");
		// A null "mohtava" extra selects the raw-resource text, which is also centered both
		// horizontally and vertically.
		if (null != getIntent().getStringExtra("mohtava"))
			content = getIntent().getStringExtra("mohtava");
		else {
			content = readTextFromRaw();
			contentView.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
		}

		titleView = (TextView) findViewById(R.id.page_title);
		titleView.setTypeface(boldFace);
		titleView.setText(title);
		
		
		contentView.setTypeface(regularFace);
		
		
	
		defaultFontSize = getResources().getDimension(R.dimen.font_size_min)
				+ ((getResources().getDimension(R.dimen.font_size_max) - getResources()
						.getDimension(R.dimen.font_size_min)) / 3);
		contentView
				.setTextSize(Float.parseFloat(preferences.getString("font_size",
						String.valueOf(defaultFontSize))));

		// The text is trimmed and the directional marks U+200F and U+200E are replaced by spaces,
		// as with list titles.
		contentView.setText(content.trim().replace('\u200f', ' ').replace('\u200e', ' '));

		fontSizeSeekBar = (SeekBar) findViewById(R.id.change_size_seekbar);
		// The bar's range is the size span truncated to int, so 12 to 30 gives 0 to 18.
		fontSizeSeekBar.setMax((int) (getResources().getDimension(
				R.dimen.font_size_max) - getResources().getDimension(
				R.dimen.font_size_min)));
		// Progress is the stored size minus the minimum, so a stored "18" with a minimum of 12
		// puts the thumb at 6. The fallback here is the int-cast default, because parseInt cannot
		// read a decimal such as "18.5".
		fontSizeSeekBar
				.setProgress(Integer.parseInt(preferences.getString(
						"font_size",
						String.valueOf((int) (getResources().getDimension(
								R.dimen.font_size_min) + ((getResources()
								.getDimension(R.dimen.font_size_max) - getResources()
								.getDimension(R.dimen.font_size_min)) / 3)))))
						- (int) getResources().getDimension(R.dimen.font_size_min));

		fontSizeSeekBar.setOnTouchListener(new FontSizeTouchListener(this));

	}
	/**
	 * Reads the raw text line by line and appends a newline after each line, so the result ends
	 * with one. Any exception is printed, and whatever was read up to that point is returned.
	 */
	public String readTextFromRaw() {

		String text = "";
		try {
			InputStream is = getResources().openRawResource(R.raw.aidll);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					is));
			String line;
			while ((line = reader.readLine()) != null) {
				text += line + "\n";
			}
			is.close();
			reader.close();
		} catch (Exception e) {

			e.printStackTrace();
		}
		return text;
	}
}
