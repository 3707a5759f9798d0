/*
 * Lists the titles held by SounddActivity. It reads the activity's titles list live on every count
 * and bind, so the activity must fill that list before the list view draws.
 */
package elbeto.vaghf.sounds;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elbeto.vaghf.R;

class SongListAdapter extends BaseAdapter {
    
	final SounddActivity activity;

	SongListAdapter(SounddActivity activity) {
		super();
		this.activity = activity;
	}

	public int getCount() {
		return activity.titles.size();
	}

	public Object getItem(int position) {
		return activity.titles.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup viewGroup) {
		if (view == null)
			view = activity.getLayoutInflater().inflate(R.layout.item_fehrest, null);

		TextView text = (TextView) view.findViewById(R.id.fehrest_list_text);
		text.setTypeface(activity.persianFont);
		text.setText((String) activity.titles.get(position));
		// Marking the text selected lets a marquee TextView scroll a long title.
		text.setSelected(true);
		return view;
	}
    
}
