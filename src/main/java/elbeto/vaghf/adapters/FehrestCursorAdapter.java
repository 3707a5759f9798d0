/*
 * Binds each cursor row to a text row of the item_fehrest layout, using the column index chosen at
 * construction. Nothing here closes the cursor, so whoever passes it in stays responsible for
 * closing it.
 */
package elbeto.vaghf.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import elbeto.vaghf.R;

/**
 * List adapter over a cursor that shows one text column per row in the Nazanin font. Drawing a row
 * moves the shared cursor's position, as getItem does.
 */
public class FehrestCursorAdapter extends BaseAdapter {

    Context context;
    String fontName;
    Cursor cursor;
    Typeface typeface;
    /**
     * The column index to show. When it is 4, column 5 is shown first as a prefix.
     */
    int column;

    public FehrestCursorAdapter(Context context, Cursor cursor, int column) {
        this.context = context;
        this.cursor = cursor;
        this.column = column;
        fontName = "BNazanin.ttf";
        typeface = Typeface.createFromAsset(this.context.getAssets(), "font/" + fontName);
    }

    public int getCount() {
        return cursor.getCount();
    }

    public Object getItem(int position) {
        cursor.moveToPosition(position);
        // Returns the cursor itself, now moved to position, not a copy of the row. Any later move
        // changes what the caller sees.
        return cursor;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        FehrestViewHolder holder;
        if (view == null) {
            LayoutInflater li = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = li.inflate(R.layout.item_fehrest, null);
        }
        // A new holder is made on every call, so findViewById runs on every bind.
        holder = new FehrestViewHolder(this, view);
        holder.label.setTypeface(typeface);
        cursor.moveToPosition(position);
        // Each string is trimmed, and right-to-left and left-to-right marks (U+200F, U+200E) are
        // turned into spaces. For example, with column 4, a column 5 value of "12" and a column 4
        // value of "Title", the row shows "12. Title". A null value in a shown column makes trim
        // throw NullPointerException.
        holder.label.setText(column == 4 ? 
                cursor.getString(5).trim().replace('\u200f', ' ').replace('\u200e', ' ') + ". "
                        + cursor.getString(column).trim().replace('\u200f', ' ').replace('\u200e', ' ')
                : cursor.getString(column).trim().replace('\u200f', ' ').replace('\u200e', ' '));

        return view;
    }
}
