/*
 * Maps a touch on the hue strip to a hue and stores it in the picker. It then refreshes the
 * square's hue, the hue cursor, the swatch and the overlay.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.view.MotionEvent;
import android.view.View;

class HueTouchListener implements View.OnTouchListener {
	final ColorPickerDialog picker;

	HueTouchListener(ColorPickerDialog colorPickerDialog) {
		this.picker = colorPickerDialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE
				|| event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_UP) {
			float y = event.getY();
			if (y < 0.f) y = 0.f;
			if (y > picker.hueView.getMeasuredHeight()) {
				y = picker.hueView.getMeasuredHeight() - .001f; // to avoid looping from end to start.
			}
			// The top maps to 360 and the bottom to 0. With a height of 300, y=100 gives 360 -
			// 1.2*100 = 240, and 360 itself becomes 0.
			float hue = 360f - ((360f / picker.hueView.getMeasuredHeight()) * y);
			if (hue == 360) hue = 0;
			
			ColorPickerDialog.applyHue(picker, hue);

			// update view
			picker.satBriView.setHue(picker.getHue());
			picker.positionHueCursor();
			picker.newColor.setBackgroundColor(picker.getColor());
			picker.updateOverlayColor();
			return true;
		}
		return false;
	}
}
