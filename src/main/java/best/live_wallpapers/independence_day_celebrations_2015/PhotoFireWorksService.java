package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.service.wallpaper.WallpaperService;
import android.view.Display;

/**
 * The live wallpaper service. Its statics carry the settings and the change flags between the
 * engine, which writes them, and the renderer, which reads and clears them on the GL thread.
 */
public class PhotoFireWorksService extends WallpaperService
{
    public static Context appContext;

    /**
     * particles_count, particles_size and star, as stored.
     */
    public static String particleCountSetting = "1";
    public static String particleSizeSetting = "1";
    public static String starSetting = "0";
    public static String selectedImagePath;

    /**
     * The colors1, colors2 and colors3 colours of bursts, trails and rockets.
     */
    public static int burstColor = Color.RED;
    public static int trailColor = Color.RED;
    public static int rocketColor = Color.RED;

    public static Display display;
    public static PhotoFireWorksService currentService;

    /**
     * randomcolor1, randomcolor2 and randomcolor3: each particle its own colour.
     */
    public static boolean randomBurstColor = true;
    public static boolean randomTrailColor = true;
    public static boolean randomRocketColor = true;

    /**
     * Change flags, raised by the engine and applied by the next frame.
     */
    public static boolean visibilityChanged, burstColorChanged, trailColorChanged,
            rocketColorChanged, starChanged, particleCountChanged, particleSizeChanged,
            randomBurstColorChanged, randomTrailColorChanged, randomRocketColorChanged;

    public static int particleLimit = 140;

    /**
     * The particle quad's x and y scale.
     */
    public static float particleWidth = 0.08f;
    public static float particleHeight = 0.05f;

    SharedPreferences preferences;
    Point screenCenter = new Point();
    int touchX, touchY;
    Point touchPoint;
    long lastTapTime;
    int tapCount;
    boolean doubleTapEnabled;

    @Override
    public void onCreate()
    {
        appContext = getApplicationContext();
        super.onCreate();
    }

    @Override
    public Engine onCreateEngine()
    {
        WallpaperEngine engine = new WallpaperEngine(this);
        engine.setEGLConfigChooser(new GlConfigChooser(false));
        engine.setRenderer(new FireworksRenderer());
        // The renderer turns the stored count and size into its values only when these are raised.
        particleCountChanged = true;
        particleSizeChanged = true;
        return engine;
    }
}
