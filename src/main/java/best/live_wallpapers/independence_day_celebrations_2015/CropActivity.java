package best.live_wallpapers.independence_day_celebrations_2015;

import android.graphics.Bitmap;

/**
 * The picture handed to FrameSettingActivity, and the framed picture it hands back.
 */
public class CropActivity
{
    public static Bitmap editedBitmap;
    public static Bitmap finalBitmap;
}
