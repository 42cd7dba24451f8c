/*
 * Maps a touch on the square to saturation and brightness, clamping the point to the square's
 * bounds. It then moves the target and repaints the swatch.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.view.MotionEvent;
import android.view.View;

class SatBriTouchListener implements View.OnTouchListener {
	final ColorPickerDialog picker;

	SatBriTouchListener(ColorPickerDialog colorPickerDialog) {
		this.picker = colorPickerDialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE
				|| event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_UP) {

			float x = event.getX();
			float y = event.getY();

			if (x < 0.f)  x = 0.f;
			if (x > picker.satBriView.getMeasuredWidth()) x = picker.satBriView.getMeasuredWidth();
			if (y < 0.f) y = 0.f;
			if (y > picker.satBriView.getMeasuredHeight()) y = picker.satBriView.getMeasuredHeight();

			// On a 200x100 square, x=50 and y=25 give saturation 0.25 and brightness 1 - 0.25 =
			// 0.75.
			picker.setSaturation(1.f / picker.satBriView.getMeasuredWidth() * x);
			picker.setBrightness(1.f - (1.f / picker.satBriView.getMeasuredHeight() * y));

			// update view
			picker.positionTarget();
			picker.newColor.setBackgroundColor(picker.getColor());

			return true;
		}
		return false;
	}
}
