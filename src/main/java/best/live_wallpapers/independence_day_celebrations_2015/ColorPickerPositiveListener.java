/*
 * Handles the OK button by passing the picker's current ARGB color to the listener's
 * onColorChosen, and skips this when there is no listener.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.DialogInterface;

class ColorPickerPositiveListener implements DialogInterface.OnClickListener {
	final  ColorPickerDialog picker;

	ColorPickerPositiveListener(ColorPickerDialog colorPickerDialog) {
		this.picker = colorPickerDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(picker.listener!=null)
			picker.listener.onColorChosen(picker, picker.getColor());
	}
}
