/*
 * Shows one level of a hierarchical list, loaded from the database by parent id, under a title
 * taken from the launching intent. onCreate fills the cursor, title and mohtavaNumber fields
 * before attaching FehrestItemClickListener, which reads all three on each tap. The cursor also
 * backs FehrestCursorAdapter, and both it and the database handle stay open until onDestroy.
 */
package elbeto.vaghf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import elbeto.vaghf.adapters.DatabaseHelper;
import elbeto.vaghf.adapters.FehrestCursorAdapter;

public class FehrestMEIActivity extends Activity {
	Cursor cursor;
	SQLiteDatabase database;
	String title;
	int mohtavaNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.show_fehrest);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Typeface face = Typeface.createFromAsset(getAssets(), "font/BZarBd.ttf");

		// The "title" extra is required, since trim on a null title throws NullPointerException.
		// Missing "parent" and "mohtavaNumber" extras default to 0.
		title = getIntent().getStringExtra("title");
		int parent = getIntent().getIntExtra("parent", 0);
		mohtavaNumber = getIntent().getIntExtra("mohtavaNumber", 0);

		TextView titleTxt = (TextView) findViewById(R.id.page_title);
		titleTxt.setTypeface(face);
		// After trimming, the right-to-left and left-to-right marks (U+200F, U+200E) are replaced
		// by spaces.
		titleTxt.setText(title.trim().replace('\u200f', ' ').replace('\u200e', ' '));

		cursor = new DatabaseHelper(getBaseContext()).queryByParent(parent);
		// Each helper opens its own handle, which this screen closes with its cursor.
		database = DatabaseHelper.database;
		ListView list = (ListView) findViewById(R.id.show_text_list);
		list.setAdapter(new FehrestCursorAdapter(this, cursor, mohtavaNumber));
		// Built once and handed to the listener, which adds extras on each tap.
		Intent showText = new Intent(getApplicationContext(),
				ShowTextMEIActivity.class);

		list.setOnItemClickListener(new FehrestItemClickListener(this,
				showText));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing only at destroy keeps the adapter's cursor valid for as long as the list can be
		// shown.
		cursor.close();
		database.close();
	}
}
