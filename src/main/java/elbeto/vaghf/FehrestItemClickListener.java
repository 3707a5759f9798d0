/*
 * Handles taps in a FehrestMEIActivity list. It reads the tapped row from the activity's shared
 * cursor and uses its mohtavaNumber to choose between showing text and opening a child list.
 */
package elbeto.vaghf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class FehrestItemClickListener implements AdapterView.OnItemClickListener {
	final FehrestMEIActivity activity;
	/**
	 * One ShowTextMEIActivity intent is reused across taps, and each tap overwrites its "title"
	 * and "mohtava" extras before starting it.
	 */
	final Intent intent;

	FehrestItemClickListener(FehrestMEIActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The cursor must be on the tapped row before any getString call, because every branch
		// reads column indices from it.
		activity.cursor.moveToPosition(position);

		if (position == 0 && activity.mohtavaNumber == 2) {

			intent.putExtra("title", activity.cursor.getString(2));
			intent.putExtra("mohtava", activity.cursor.getString(4));

			activity.startActivity(intent);
		} else {

			// For mohtavaNumber 4 the text joins columns 5, 4 and 3. For example, values "7", "A"
			// and "B" give "7. A\n**********\nB".
			if (activity.mohtavaNumber == 4) {
				intent.putExtra("title", activity.title);
				intent.putExtra("mohtava", activity.cursor.getString(5) + ". "
						+ activity.cursor.getString(4) + "\n" + "**********"
						+ "\n" + activity.cursor.getString(3));

				activity.startActivity(intent);

			} else {
				// Otherwise opens a nested list whose parent is column 0. That column must parse
				// as an integer, or parseInt throws NumberFormatException.
				activity.startActivity(new Intent(activity,
						FehrestMEIActivity.class).putExtra(
						"title",
						activity.cursor.getString(2)).putExtra(
						"parent",
						Integer.parseInt(activity.cursor.getString(0)))
						.putExtra("mohtavaNumber", 4));
			}

		}
	}
}
