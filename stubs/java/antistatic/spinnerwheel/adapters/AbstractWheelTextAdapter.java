package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for android-spinnerwheel's AbstractWheelTextAdapter (antistatic.spinnerwheel.adapters):
 * inflates the item layout and puts the item's text into its text view (the layout's root when no
 * text view id is given).
 */
public abstract class AbstractWheelTextAdapter {
	protected Context context;
	protected int itemResourceId;
	protected int itemTextResourceId;

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResourceId = itemResource;
		this.itemTextResourceId = itemTextResource;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	/** The row for index, or null outside the range. */
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount())
			return null;
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
		View text = itemTextResourceId == 0 ? convertView : convertView.findViewById(itemTextResourceId);
		// A target that is not a TextView is skipped; the library throws IllegalStateException
		// there.
		if (text instanceof TextView)
			((TextView) text).setText(getItemText(index));
		return convertView;
	}
}
