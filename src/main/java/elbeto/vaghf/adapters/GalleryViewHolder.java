/*
 * Holds the ImageView of one gallery cell. GalleryAdapter keeps this holder as that view's tag.
 */
package elbeto.vaghf.adapters;

import android.widget.ImageView;

class GalleryViewHolder {

    ImageView image;

    public GalleryViewHolder() {}
    
}
