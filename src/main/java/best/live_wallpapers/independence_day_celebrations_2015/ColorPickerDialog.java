/*
 * Builds an alert dialog with a hue strip, a saturation/brightness square and, if alpha is
 * enabled, an alpha strip. The chosen color is kept as an HSV triple plus a separate 0-255 alpha.
 * The touch listeners write into that state and then call the position and repaint methods here,
 * and a one-shot layout listener places the cursors once the views have sizes. The OK, Cancel and
 * cancel handlers report to the supplied listener, and getColor joins hue, saturation, brightness
 * and alpha into one ARGB int.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ColorPickerDialog {
	
	final boolean showAlpha;
	final View hueView;
	final ColorPickerSquare satBriView;
	final ImageView cursor;
	final View oldColor;
	final View newColor;
	final ImageView target;
	final ViewGroup container;
	final View overlay;
	final ImageView alphaCursor;
	final ImageView alphaCheckered;

	final AlertDialog dialog;

	/**
	 * Holds hue in degrees from 0 up to 360, then saturation and brightness each from 0 to 1, in
	 * the layout used by Color.colorToHSV and HSVToColor.
	 */
	final float[] hsv = new float[3]; 
	/**
	 * Alpha from 0 to 255, kept apart from hsv because an HSV triple has no alpha channel.
	 */
	int alpha;
	
	final ColorPickerListener listener;

	
	@SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
	public ColorPickerDialog(Context context, int color, boolean showAlpha, ColorPickerListener listener) {
		this.showAlpha = showAlpha;
		this.listener = listener;

	    if(!showAlpha)  color |= 0xFF000000;	// Add the missing alpha component if not supposed to read it from the given color

		Color.colorToHSV(color, hsv);
		alpha = Color.alpha(color);
	
		final View view = LayoutInflater.from(context).inflate(R.layout.colorpicker_dialog, null);
		hueView = view.findViewById(R.id.ambilwarna_viewHue);
		satBriView = (ColorPickerSquare) view.findViewById(R.id.ambilwarna_viewSatBri);
		cursor = (ImageView) view.findViewById(R.id.ambilwarna_cursor);
		oldColor = view.findViewById(R.id.ambilwarna_oldColor);
		newColor = view.findViewById(R.id.ambilwarna_newColor);
		target = (ImageView) view.findViewById(R.id.ambilwarna_target);
		container = (ViewGroup) view.findViewById(R.id.ambilwarna_viewContainer);
		overlay = view.findViewById(R.id.ambilwarna_overlay);
		alphaCursor = (ImageView) view.findViewById(R.id.ambilwarna_alphaCursor);
		alphaCheckered = (ImageView) view.findViewById(R.id.ambilwarna_alphaCheckered);

		// Without alpha, the overlay, alpha cursor and checkered strip take no space, and no alpha
		// touch listener is attached below.
		overlay.setVisibility(showAlpha ? View.VISIBLE : View.GONE);
		alphaCursor.setVisibility(showAlpha ? View.VISIBLE : View.GONE);
		alphaCheckered.setVisibility(showAlpha ? View.VISIBLE : View.GONE);

		satBriView.setHue(getHue());

		oldColor.setBackgroundColor(color);
		newColor.setBackgroundColor(color);
		hueView.setOnTouchListener(new HueTouchListener(this));
		if(showAlpha)
			alphaCheckered.setOnTouchListener( new AlphaTouchListener(this));

		satBriView.setOnTouchListener( new SatBriTouchListener(this));

		// Each button and the cancel path get a small listener object that holds this picker and
		// reads listener and getColor only when fired.
		dialog = new AlertDialog.Builder(context)
			.setPositiveButton(android.R.string.ok, new ColorPickerPositiveListener(this))
			.setNegativeButton(android.R.string.cancel,new ColorPickerNegativeListener(this))
			.setOnCancelListener(new ColorPickerCancelListener(this))
			.create();
	
		dialog.setView(view, 0, 0, 0, 0);
	
		// Measured sizes stay zero until the first layout pass, so cursor placement is deferred to
		// that listener.
		view.getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(this,view));
	}
	
	private void setHue(float hue) {
		hsv[0] = hue;
	}
	
	private void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	// Package access to the private setters for the touch listeners
	static void applyHue(ColorPickerDialog picker, float hue) {
		picker.setHue(hue);
	}

	static void applyAlpha(ColorPickerDialog picker, int alpha) {
		picker.setAlpha(alpha);
	}
	
	final void setSaturation(float sat) {
		hsv[1] = sat;
	}
	
	final void setBrightness(float bri) {
		hsv[2] = bri;
	}
	
	/**
	 * HSVToColor always returns an opaque color, so its alpha byte is masked off and replaced. For
	 * example, hsv {0,1,1} with alpha 128 gives 0x80FF0000.
	 */
	final int getColor() {
		return (Color.HSVToColor(hsv) &
			0x00FFFFFF) | (alpha << 24);
	}
	
	final float getHue() {
		return hsv[0];
	}

	private float getAlpha() {
		return alpha;
	}
	
	private float getSaturation() {
		return hsv[1];
	}
	
	private float getBrightness() {
		return hsv[2];
	}
	
	/**
	 * Shows on the overlay a vertical gradient from the current opaque color at the top to
	 * transparent (int 0) at the bottom.
	 */
	final void updateOverlayColor(){
		GradientDrawable grad = new GradientDrawable(
	            GradientDrawable.Orientation.TOP_BOTTOM,
	            new int[] { Color.HSVToColor(hsv), 0 });
		overlay.setBackgroundDrawable(grad);
	}
	protected void positionHueCursor() {
		// Hue 360 sits at the top and 0 at the bottom. With a height of 300, hue 120 gives y = 300
		// - 100 = 200.
		float y = hueView.getMeasuredHeight() - ((getHue() * hueView.getMeasuredHeight()) / 360.f);
		// Hue 0 and hue 360 are the same color, so hue 0 is drawn at the top as well.
		if (y == hueView.getMeasuredHeight()) y = 0.f;

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cursor.getLayoutParams();
		// The margins are relative to the container's padding, and half the cursor size is
		// subtracted to center the cursor on the point.
		params.leftMargin = (int) (hueView.getLeft() - Math.floor(cursor.getMeasuredWidth() / 2) - container
				.getPaddingLeft());
		params.topMargin = (int) (y + hueView.getTop() - Math.floor(cursor.getMeasuredHeight() / 2) - container
				.getPaddingTop());
		cursor.setLayoutParams(params);
	}
	protected void positionTarget() {
		// With a 200x200 square, saturation 0.25 and brightness 0.75 put the target at x=50, y=50.
		float x = getSaturation() * satBriView.getMeasuredWidth();
		float y = (1.f - getBrightness()) * satBriView.getMeasuredHeight();

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) target.getLayoutParams();
		params.leftMargin = (int) (x + satBriView.getLeft() - Math.floor(target.getMeasuredWidth() / 2) - container
				.getPaddingLeft());
		params.topMargin = (int) (y + satBriView.getTop() - Math.floor(target.getMeasuredHeight() / 2) - container
				.getPaddingTop());
		target.setLayoutParams(params);
	}
	protected void positionAlphaCursor() {
		int y = alphaCheckered.getMeasuredHeight();
		// This inverts AlphaTouchListener's mapping: a height of 200 and an alpha of 191 give y =
		// 200 - 149.8, about 50.2.
		float alphaY = y - ((y * getAlpha()) / 255.f);


		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) alphaCursor.getLayoutParams();
		params.leftMargin = (int) (alphaCheckered.getLeft() - Math.floor(alphaCursor.getMeasuredWidth() / 2) - container
				.getPaddingLeft());
		params.topMargin = (int) (alphaY + alphaCheckered.getTop() - Math.floor(alphaCursor.getMeasuredHeight() / 2) - container
				.getPaddingTop());
		alphaCursor.setLayoutParams(params);
	}
  
	public void show(){
		dialog.show();
	}
}
