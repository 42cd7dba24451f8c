/*
 * Handles the Cancel button by making the same onCancelled call as the cancel path, and skips it
 * when no listener exists.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.DialogInterface;

class ColorPickerNegativeListener implements DialogInterface.OnClickListener {
	final ColorPickerDialog picker;

	ColorPickerNegativeListener(ColorPickerDialog colorPickerDialog) {
		picker = colorPickerDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(picker.listener!=null)
			picker.listener.onCancelled(picker);
	}
}
