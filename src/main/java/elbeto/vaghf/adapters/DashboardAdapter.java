/*
 * Fills a grid or list with one cell per drawable resource id, inflating the dashboard item layout
 * and painting that id as the cell's image background. A new DashboardViewHolder is built on every
 * bind to look up the image view.
 */
package elbeto.vaghf.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import elbeto.vaghf.R;

/**
 * List adapter showing one drawable resource id per cell. The count comes straight from the array
 * passed in, so an empty array yields no cells.
 */
public class DashboardAdapter extends BaseAdapter {

    Context context;
    /**
     * Loaded from the assets folder font/ when the adapter is built.
     */
    String fontName = "BZarBd.ttf";
    Typeface typeface;
    int[] images;

    public DashboardAdapter(Context context, int[] imgs) {
        this.context = context;
        this.images = imgs;
        // The path is "font/" plus fontName, so a missing asset makes the constructor throw.
        typeface = Typeface.createFromAsset(this.context.getAssets(), "font/" + fontName);
    }

    public int getCount() {
        return images.length;
    }

    public Object getItem(int position) {
        // Returns the boxed resource id, not a view. A position outside the array throws
        // ArrayIndexOutOfBoundsException.
        return images[position];
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        DashboardViewHolder holder;
        if (view == null) {
            LayoutInflater li = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Only new cells are inflated, and recycled ones are reused as they are. No parent is
            // passed, so the layout's root layout params are not applied.
            view = li.inflate(R.layout.item_dashboard, null);
        }
        holder = new DashboardViewHolder(this, view);
        // This sets the background rather than the image source, so the drawable is stretched to
        // the view's bounds.
        holder.image.setBackgroundResource(images[position]);
        return view;
    }
    
}
