/*
 * Runs after the picker view's layout, once sizes are measured, to place the hue cursor, the
 * target and, when alpha is shown, the alpha cursor and overlay. It then unregisters itself, so it
 * runs only once.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.view.View;
import android.view.ViewTreeObserver;

class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ColorPickerDialog picker;
    final View view;

    DialogLayoutListener(ColorPickerDialog colorPickerDialog, View view) {
		this.picker = colorPickerDialog;
		this.view = view;
	}

	@Override
    public void onGlobalLayout() {
    	picker.positionHueCursor();
    	if(picker.showAlpha)
    		picker.positionAlphaCursor();
    	picker.positionTarget();
    	if(picker.showAlpha)
    		picker.updateOverlayColor();

    	view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
