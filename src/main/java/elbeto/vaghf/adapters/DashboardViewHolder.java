/*
 * Holds the image view of one dashboard cell, found by id once per construction, along with the
 * adapter that built it.
 */
package elbeto.vaghf.adapters;

import android.view.View;
import android.widget.ImageView;

import elbeto.vaghf.R;

public class DashboardViewHolder {

    final DashboardAdapter adapter;
    ImageView image;

    public DashboardViewHolder(DashboardAdapter adapter, View view) {
        this.adapter = adapter;
        this.image = view.findViewById(R.id.item_dashboard_img);
    }
    
}
