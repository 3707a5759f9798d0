/*
 * Shows a horizontal strip of thumbnails from the "gallery" asset folder, with a large view of the
 * selected image. onCreate collects the JPEG asset names into imageNames before initViews wires up
 * the Gallery, so the selection listener finds the list filled when it calls highlightSelected and
 * loadImage. imageNames keeps the asset listing order, and the positions passed to loadImage index
 * into it.
 */
package elbeto.vaghf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import elbeto.vaghf.adapters.GalleryAdapter;

public class GalleryActivity extends Activity {

	private ImageView selectedImageView;

	private Gallery gallery;

	private GalleryAdapter galleryAdapter;

	/**
	 * Holds asset file names, each of which loadImage appends to the "gallery/" path.
	 */
	ArrayList imageNames;

	/**
	 * GalleryItemSelectedListener updates this before it calls highlightSelected and loadImage.
	 */
	int selectedPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.gallery);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Typeface face = Typeface.createFromAsset(getAssets(), "font/BZarBd.ttf");

		imageNames = new ArrayList();

		try {
			String list[] = this.getAssets().list("gallery");

			// Keeps names that contain ".jpg" anywhere, case-sensitively, so ".JPG" and ".png"
			// files are left out.
			for (int i = 0; i < list.length; i++)
				if (list[i].indexOf(".jpg") > -1)
					imageNames.add(list[i]);
		} catch (IOException e) {
			// If the listing fails, imageNames stays empty.
			e.printStackTrace();
		}

		TextView titleTxt = (TextView) findViewById(R.id.gallery_title);
		titleTxt.setTypeface(face);
		titleTxt.setText(getString(R.string.gallery));

		initViews();

	}
	private void initViews() {

		selectedImageView = (ImageView) findViewById(R.id.selected_imageview);
		gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
		galleryAdapter = new GalleryAdapter(this);
		gallery.setAdapter(galleryAdapter);
	}
	final void highlightSelected(int selectedPosition) {
		ImageView imageView;

		// getChildCount covers only the thumbnail views the Gallery currently holds. Each of them
		// is reset to the plain border before the selected view alone gets the highlighted one.
		int count = gallery.getChildCount();
		for (int i = 0; i < count; i++) {
			imageView = (ImageView) gallery.getChildAt(i);
			imageView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.image_border));
			imageView.setPadding(3, 3, 3, 3);
		}

		imageView = (ImageView) gallery.getSelectedView();
		imageView.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.selected_image_border));
		imageView.setPadding(3, 3, 3, 3);
	}

	/**
	 * The index must be below the size of imageNames, or get throws IndexOutOfBoundsException. The
	 * stream is closed once the Drawable is built, and FIT_XY stretches the image to the view's
	 * bounds without keeping its aspect ratio.
	 */
	final void loadImage(int selectedImageIndex) {

		try {
			InputStream ims = getAssets().open(
					"gallery/" + imageNames.get(selectedImageIndex));
			Drawable d = Drawable.createFromStream(ims, null);
			ims.close();

			selectedImageView.setImageDrawable(d);
			selectedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		} catch (IOException ex) {
			// A failed open or read leaves the previous image in place.
			System.out.println("Error for image loading with name");
		}
	}
}
