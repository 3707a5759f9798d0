/*
 * Forwards each Gallery selection to GalleryActivity. The position is stored first, then the
 * thumbnails are re-bordered and the matching full image is loaded.
 */
package elbeto.vaghf;

import android.view.View;
import android.widget.AdapterView;

final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final GalleryActivity activity;

	GalleryItemSelectedListener(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, int position,
			long id) {
		activity.selectedPosition = position;
		activity.highlightSelected(activity.selectedPosition);
		activity.loadImage(activity.selectedPosition);

	}

	/**
	 * Nothing is done when the selection is lost, so the last loaded image stays on screen.
	 */
	@Override
	public void onNothingSelected(AdapterView parent) {

	}
}
