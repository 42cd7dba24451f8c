/*
 * Builds six framed previews of the cropped image held in CropActivity.editedBitmap, shows them in
 * a swipeable pager with a dot indicator, and hands the chosen one back when the user presses
 * back. onCreate decodes six backgrounds, squares the edited image to 512×512, blends each
 * background over it into a 256×256 bitmap, and opens the pager on the position stored in
 * CropImageHolder.selectedIndex. The frames, backgrounds and application context live in static
 * fields, so other classes can read them after this activity is gone.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public class FrameSettingActivity extends Activity
{
    public static AssetManager assets = null;
    public static Bitmap frame1;
    public static Bitmap frame2;
    public static Bitmap frame3;
    public static Bitmap frame4;
    public static Bitmap frame5;
    public static Bitmap frame6;
    static Bitmap background1;
    static Bitmap background2;
    static Bitmap background3;
    static Bitmap background4;
    static Bitmap background5;
    static Bitmap background6;
    public static boolean isBackEnabled;
    /**
     * Raised when a frame was chosen; the renderer rebuilds the backdrop and clears it.
     */
    public static boolean frameChanged;
    public static Context con;
    /**
     * The six blended frames in pager order; a position here is the same index used by index() and
     * by the pager.
     */
    Bitmap[] bitmaps;
    PagerAdapter clockAdapter;
    ViewPager clockPager;
    int counter;
    int fnumber;
    CirclePageIndicator indic1;
    Bitmap selectedBit = null;

    // Position of the currently selected frame, or 0 if it is not among the bitmaps
    private int index()
    {
        // Matches the stored position, since onCreate builds new bitmaps on every opening.
        for (int i = 0; i < this.bitmaps.length; i++)
        {
            if (i == CropImageHolder.selectedIndex)
                return i;
        }
        return 0;
    }

    @Override
    public void onBackPressed()
    {
        // The frame on the pager's current page becomes CropActivity.finalBitmap and is also
        // returned as the Parcelable extra imageID with result code 2.
        CropActivity.finalBitmap = this.bitmaps[this.clockPager.getCurrentItem()];
        Intent intent = new Intent();
        intent.putExtra("imageID", this.bitmaps[this.clockPager.getCurrentItem()]);
        setResult(2, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.clocks);
        getWindow().setBackgroundDrawableResource(R.drawable.settingsbg);
        con = getApplicationContext();
        background1 = BitmapFactory.decodeResource(getResources(), R.drawable.bg1);
        background2 = BitmapFactory.decodeResource(getResources(), R.drawable.bg2);
        background3 = BitmapFactory.decodeResource(getResources(), R.drawable.bg3);
        background4 = BitmapFactory.decodeResource(getResources(), R.drawable.bg4);
        background5 = BitmapFactory.decodeResource(getResources(), R.drawable.bg5);
        background6 = BitmapFactory.decodeResource(getResources(), R.drawable.bg6);
        // Overwrites the shared edited bitmap with a 512×512 copy, which stretches non-square
        // crops; it must already be set before this activity opens.
        CropActivity.editedBitmap = Bitmap.createScaledBitmap(CropActivity.editedBitmap, 512, 512, true);
        frame1 = blendImages(background1, CropActivity.editedBitmap);
        frame2 = blendImages(background2, CropActivity.editedBitmap);
        frame3 = blendImages(background3, CropActivity.editedBitmap);
        frame4 = blendImages(background4, CropActivity.editedBitmap);
        frame5 = blendImages(background5, CropActivity.editedBitmap);
        frame6 = blendImages(background6, CropActivity.editedBitmap);
        this.bitmaps = new Bitmap[] { frame1, frame2, frame3, frame4, frame5, frame6 };
        System.out.println("ffnumberr" + this.fnumber);
        this.clockPager = ((ViewPager)findViewById(R.id.pager));
        this.clockAdapter = new ClockShowPagerAdapter(this, this, this.bitmaps);
        this.clockPager.setAdapter(this.clockAdapter);
        this.indic1 = ((CirclePageIndicator)findViewById(R.id.indicator));
        this.indic1.setViewPager(this.clockPager);
        // Runs after the adapter is attached, so the stored index maps to an existing page; an
        // index outside 0 to 5 falls back to page 0.
        this.clockPager.setCurrentItem(index());
    }

    public Bitmap blendImages(Bitmap background, Bitmap image)
    {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The background is stretched to the image's size so that both cover the same canvas.
        Bitmap scaledBackground = Bitmap.createScaledBitmap(background, image.getWidth(), image.getHeight(), true);
        Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(image, 0.0F, 0.0F, paint);
        // Drawn second, the background lies over the image, so the photo shows only where the
        // background is transparent; the result is then scaled from 512 to 256 px per side.
        canvas.drawBitmap(scaledBackground, 0.0F, 0.0F, paint);
        return Bitmap.createScaledBitmap(result, 256, 256, true);
    }
}
