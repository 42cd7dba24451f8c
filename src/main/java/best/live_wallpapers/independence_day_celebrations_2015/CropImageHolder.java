/*
 * Holds process-wide static image state that BackdropSprite reads: bitmaps decoded from
 * default_pic, a background index and a custom flag. Class loading needs
 * PhotoFireWorksService.appContext to be set already.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CropImageHolder 
{
	public static Bitmap defaultBitmap = BitmapFactory.decodeResource(PhotoFireWorksService.appContext.getResources(), 
            R.drawable.default_pic);
    public static Bitmap selectedBitmap = BitmapFactory.decodeResource(PhotoFireWorksService.appContext.getResources(), 
            R.drawable.default_pic);
    
	
	public static int selectedIndex = 0;
	public static boolean customEnabled=false;
	public static int lastIndex = 0;
}
