/*
 * Tests that the gallery from dashboard entry 2 shows the selected thumbnail's picture in the
 * large view and gives the selected item a border. A picture is identified by the colour of its
 * centre pixel, compared with the matching asset decoded directly.
 */
package elbeto.vaghf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;

public class GalleryActivityTest extends AppTest {

	static int colour(ImageView view) {
		// This assumes the large view holds a BitmapDrawable. Any other drawable would make the
		// cast throw.
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
	}

	static int colour(GalleryActivity activity, String asset) throws Exception {
		// The asset is decoded from the activity's own assets, so its centre pixel can be compared
		// with the one on screen.
		Bitmap expected = BitmapFactory.decodeStream(activity.getAssets().open(asset));
		return expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
	}

	@Test
	public void selectingThumbnailShowsItLargeAndHighlightsIt() throws Exception {
		GalleryActivity activity = fromDashboard(2);
		// Lets posted work finish before the first picture is checked.
		idle();
		Gallery gallery = activity.findViewById(R.id.gallery);
		ImageView large = activity.findViewById(R.id.selected_imageview);
		assertEquals(3, gallery.getAdapter().getCount());
		assertEquals(colour(activity, "gallery/1.jpg"), colour(large));

		gallery.setSelection(2);
		// The selection change reaches the large view only once the looper runs.
		idle();
		assertEquals(colour(activity, "gallery/3.jpg"), colour(large));
		assertEquals(R.drawable.selected_image_border,
				shadowOf(gallery.getSelectedView().getBackground()).getCreatedFromResId());
	}
}
