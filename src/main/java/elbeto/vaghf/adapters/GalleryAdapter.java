/*
 * Supplies a Gallery widget with images from the assets folder galleryitems. The constructor lists
 * that folder once and keeps the names that contain .jpg. getView opens the named asset on every
 * call, decodes it into a Drawable and sizes the view from dimension resources. A
 * GalleryViewHolder is stored as each view's tag, so recycled views reach their ImageView without
 * a lookup.
 */
package elbeto.vaghf.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import elbeto.vaghf.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

	/**
	 * These fields are static, so they refer to the last cell built by any instance.
	 */
	private static ImageView imageView;
	private static GalleryViewHolder holder;
	private Activity activity;
	int[] imageIds;
	int screenWidth;
	int screenHeight;
	ArrayList imageNames;

	public GalleryAdapter(Activity activity) {
		this.activity = activity;
		
		WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		
		try {
		    String[] dir = activity.getAssets().list("galleryitems");
		    imageNames = new ArrayList();
		    for(int i = 0; i < dir.length; i ++) {
		        // Matches .jpg anywhere in the name and is case sensitive, so photo.JPG is left
		        // out.
		        if (dir[i].indexOf(".jpg") > -1) {
		            imageNames.add(dir[i]);
		        }
		    }
		} catch (IOException e) {
		    e.printStackTrace();
		}
		
	}

	public Object getItem(int pos) {
		// Returns the file name, which getView appends to galleryitems/.
		return imageNames.get(pos);
	}

	public long getItemId(int pos) {
		return 0;
	}

	public int getCount() {
		return imageNames.size();
	}

	public View getView(int position, View view, ViewGroup parent) {

		if (view == null) {
			holder = new GalleryViewHolder();
			imageView = new ImageView(activity);
			imageView.setPadding(3, 3, 3, 3);
			// The ImageView itself is the cell view. Its 3-pixel padding on each side is set only
			// once, when the view is created.
			view = holder.image = imageView;
			view.setTag(holder);
		}
		else {
			holder = (GalleryViewHolder) view.getTag();
		} 

		try {
			// The image is decoded from the asset every time a cell is shown. Nothing is cached
			// between calls.
			InputStream ims = activity.getAssets().open("galleryitems/"+getItem(position));

			// load image as Drawable
			Drawable d = Drawable.createFromStream(ims, null);
			ims.close();
			// set image to ImageView
			holder.image.setImageDrawable(d);
			holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
			// Width and height come from image_width and image_height, converted to pixels. The
			// int cast truncates any fraction.
			holder.image.setLayoutParams(new Gallery.LayoutParams((int)activity.getResources().getDimension(R.dimen.image_width), (int)activity.getResources().getDimension(R.dimen.image_height)));
			}
		catch(IOException ex) {
			// When the open fails, a recycled view keeps whatever drawable it showed before.
			System.out.println("Error for image loading with name");
			}
		return holder.image;
	}
	
}
