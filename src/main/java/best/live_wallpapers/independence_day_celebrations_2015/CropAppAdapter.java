/*
 * Fills crop_selector rows from a list of CropAppItem entries, each row showing that item's icon
 * and label.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CropAppAdapter extends ArrayAdapter {
	/**
	 * A raw list, so each element is cast to CropAppItem in getView, and any other element type
	 * fails with a ClassCastException.
	 */
	private ArrayList items;
	private LayoutInflater inflater;
		
	public CropAppAdapter(Context context, ArrayList items) {
		super(context, R.layout.crop_selector, items);
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and only a missing one is inflated. Inflating with a null
		// parent drops the root layout params.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.crop_selector, null);
		}
		
		CropAppItem item = (CropAppItem) items.get(position);
		
		if (item !=null) {
			((ImageView) convertView.findViewById(R.id.iv_icon)).setImageDrawable(item.icon);
			((TextView) convertView.findViewById(R.id.tv_name)).setText(item.label);
		}else {
			convertView = null;
		}

		return convertView;
	}
}
