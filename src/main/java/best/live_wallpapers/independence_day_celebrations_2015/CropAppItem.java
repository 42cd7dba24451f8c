/*
 * Holds one choosable app: the label and icon shown for it, and the Intent launched when it is
 * picked.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public class CropAppItem {
	public CharSequence label;
	public Drawable icon;
	public Intent intent;
}
