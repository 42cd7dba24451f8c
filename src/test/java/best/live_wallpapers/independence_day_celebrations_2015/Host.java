package best.live_wallpapers.independence_day_celebrations_2015;

import android.graphics.Color;
import android.preference.PreferenceActivity;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;

import gldriver.CountingGL;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Does what Android does to start the wallpaper, and clears the app's statics, which outlive a
 * test in Robolectric's sandbox.
 */
final class Host
{
    /**
     * The engine last started, kept as the wallpaper service keeps its engines on a device: the
     * preferences hold its change listener only weakly.
     */
    static WallpaperEngine engine;

    static void reset()
    {
        PhotoFireWorksService.appContext = RuntimeEnvironment.getApplication();
        FireworksRenderer.gl = null;
        PhotoFireWorksService.particleCountSetting = "1";
        PhotoFireWorksService.particleSizeSetting = "1";
        PhotoFireWorksService.starSetting = "0";
        PhotoFireWorksService.burstColor = PhotoFireWorksService.trailColor = PhotoFireWorksService.rocketColor = Color.RED;
        PhotoFireWorksService.randomBurstColor = PhotoFireWorksService.randomTrailColor = PhotoFireWorksService.randomRocketColor = true;
        PhotoFireWorksService.visibilityChanged = PhotoFireWorksService.burstColorChanged = PhotoFireWorksService.trailColorChanged = false;
        PhotoFireWorksService.rocketColorChanged = PhotoFireWorksService.starChanged = PhotoFireWorksService.particleCountChanged = false;
        PhotoFireWorksService.particleSizeChanged = PhotoFireWorksService.randomBurstColorChanged = false;
        PhotoFireWorksService.randomTrailColorChanged = PhotoFireWorksService.randomRocketColorChanged = false;
        PhotoFireWorksService.particleLimit = 140;
        PhotoFireWorksService.particleWidth = 0.08f;
        PhotoFireWorksService.particleHeight = 0.05f;
        CropImageHolder.selectedBitmap = CropImageHolder.defaultBitmap;
        CropImageHolder.selectedIndex = CropImageHolder.lastIndex = 0;
        CropImageHolder.customEnabled = false;
        PhotoFireworksSettings.customImageSelected = PhotoFireworksSettings.imageUpdated = false;
        FrameSettingActivity.frameChanged = false;
        LaunchActivity.interstitialAd = new InterstitialAd();
    }

    /**
     * Creates the service and its engine, and calls the engine's first callbacks.
     */
    static WallpaperEngine startEngine()
    {
        PhotoFireWorksService service = Robolectric.setupService(PhotoFireWorksService.class);
        engine = (WallpaperEngine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        return engine;
    }

    /**
     * Creates the engine's GL surface through the driver stand-in, on the GL thread's behalf.
     */
    static CountingGL surface(WallpaperEngine engine)
    {
        CountingGL driver = new CountingGL();
        engine.renderer.onSurfaceCreated(driver.gl, null);
        engine.renderer.onSurfaceChanged(driver.gl, 480, 800);
        return driver;
    }

    /**
     * Draws frames; the driver then holds the calls of the last one.
     */
    static void frames(WallpaperEngine engine, CountingGL driver, int count)
    {
        for (int i = 0; i < count; i++)
        {
            driver.clear();
            engine.renderer.onDrawFrame(driver.gl);
        }
    }

    /**
     * Clicks the preference's row, as a touch on it does.
     */
    static void click(PreferenceActivity activity, String key)
    {
        ListView list = activity.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
            if (adapter.getItem(i) == activity.findPreference(key))
                list.performItemClick(adapter.getView(i, null, list), i, i);
    }
}
