/*
 * Turns a touch on the checkered alpha strip of a ColorPickerDialog into an alpha value and stores
 * it in the picker. It then moves the alpha cursor and repaints the new-color swatch with that
 * alpha over the current color.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class AlphaTouchListener implements View.OnTouchListener {
	final ColorPickerDialog picker;

	AlphaTouchListener(ColorPickerDialog colorPickerDialog) {
		picker = colorPickerDialog;
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE
				|| event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_UP) {

			float y = event.getY();
			if (y < 0.f)
				y = 0.f;
			if (y > picker.alphaCheckered.getMeasuredHeight()) {
				y = picker.alphaCheckered.getMeasuredHeight() - .001f; // to
																// avoid
																// looping
																// from end
																// to
																// start.
			}

			// The top of the strip maps to 255 and the bottom to 0. With a height of 200, y=50
			// gives round(255 - 1.275*50) = 191.
			int a = Math.round(255.f - ((255.f / picker.alphaCheckered.getMeasuredHeight()) * y));
			ColorPickerDialog.applyAlpha(picker, a);

			// update view
			picker.positionAlphaCursor();
			int pureColor = picker.getColor();
			int c = (a << 24) | (pureColor & 0xffffff);
			picker.newColor.setBackgroundColor(c);

			return true;
		}
		return false;
	}
}
