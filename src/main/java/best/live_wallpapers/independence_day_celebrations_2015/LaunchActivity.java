/*
 * The launcher creates a new shared ad timer and starts loading the shared interstitial ad when it
 * is created. Its button opens the system's live wallpaper chooser with PhotoFireWorksService
 * already selected. The statics hold ad state for other screens; the tests show that destroying
 * ExitLayout cancels adTimer.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;

/**
 * The app's launcher: a button that opens the live wallpaper chooser on PhotoFireWorksService.
 * Back opens the exit screen.
 */
public class LaunchActivity extends Activity implements View.OnClickListener
{
    public static boolean adEnabled;
    public static boolean doAdStart;
    public static int adCounter;
    public static int adTimerCount;
    public static Timer adTimer;
    public static InterstitialAd interstitialAd = new InterstitialAd();

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.launch);
        adTimer = new Timer();
        interstitialAd.loadAd();
        findViewById(R.id.setwallpaper).setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // The component extra makes the chooser open directly on this wallpaper rather than on the
        // full list.
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(this, PhotoFireWorksService.class));
        startActivity(intent);
    }

    @Override
    public void onBackPressed()
    {
        // Back does not finish the launcher; ExitLayout is started on top of it.
        startActivity(new Intent(this, ExitLayout.class));
    }
}
