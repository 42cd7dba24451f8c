/*
 * Passes a cancel of the picker dialog on to the listener's onCancelled, and does nothing when no
 * listener was given.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.DialogInterface;

class ColorPickerCancelListener implements DialogInterface.OnCancelListener {
	final ColorPickerDialog picker;

	ColorPickerCancelListener(ColorPickerDialog colorPickerDialog) {
		picker = colorPickerDialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if(picker.listener!=null)
			picker.listener.onCancelled(picker);
	}
}
