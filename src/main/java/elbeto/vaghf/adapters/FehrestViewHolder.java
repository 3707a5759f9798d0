/*
 * Wraps the text view of one list row, found by id at construction, along with the adapter that
 * built it.
 */
package elbeto.vaghf.adapters;

import android.view.View;
import android.widget.TextView;

import elbeto.vaghf.R;

public class FehrestViewHolder {
    
    final FehrestCursorAdapter adapter;
    TextView label;

    public FehrestViewHolder(FehrestCursorAdapter adapter, View view) {
        this.adapter =  adapter;
        this.label = view.findViewById(R.id.fehrest_list_text);
    }
}
