/*
 * Maps a tap on a dashboard row to the screen it opens, using the position as the only key.
 * Positions 0 to 4 follow the order of the icon array that VaghfActivity passes to its adapter,
 * and any other position does nothing.
 */
package elbeto.vaghf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import elbeto.vaghf.sounds.SounddActivity;

final class DashboardItemClickListener implements AdapterView.OnItemClickListener {
	final VaghfActivity activity;

	DashboardItemClickListener(VaghfActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		// Opens the top-level list. Parent 0 selects the root rows, and mohtavaNumber 2 makes
		// FehrestItemClickListener treat row 0 as direct text.
		case 0:

			activity.startActivity(new Intent(activity.getApplicationContext(),
					FehrestMEIActivity.class).putExtra("title",
					activity.getString(R.string.esteftaat)).putExtra("parent",
					0).putExtra("mohtavaNumber", 2));

			break;

		case 1:
			activity.startActivity(new Intent(activity.getApplicationContext(),
					SounddActivity.class));
			break;

		case 2:
			activity.startActivity(new Intent(activity, GalleryActivity.class)
					.putExtra("title", activity.getString(R.string.image)));

			break;
		// No "mohtava" extra is set here, so ShowTextMEIActivity falls back to its raw-resource
		// text and centers it.
		case 3:
			activity.startActivity(new Intent(activity.getApplicationContext(),
					ShowTextMEIActivity.class).putExtra(
					"title",
					activity.getString(R.string.about)).putExtra("textFile",
					"about"));
			break;

		case 4:
			activity.startActivity(new Intent(activity, SendMessageActivity.class).putExtra(
					"title",
					activity.getString(R.string.ertebat)));
			break;
		}
	}
}
