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
    public static String particleSpeedSetting = "1";
    public static String particleSizeSetting = "1";
    public static String selectedPhoto = "0";
    public static String selectedImagePath;

    /**
     * The colors1, colors2 and colors3 colours of bursts, trails and rockets.
     */
    public static int screenWidth = Color.RED;
    public static int screenHeight = Color.RED;
    public static int screenDensity = Color.RED;

    public static Display display;
    public static PhotoFireWorksService currentService;

    /**
     * randomcolor1, randomcolor2 and randomcolor3: each particle its own colour.
     */
    public static boolean fireworksActive = true;
    public static boolean soundEnabled = true;
    public static boolean previewMode = true;

    /**
     * Change flags, raised by the engine and applied by the next frame.
     */
    public static boolean sparksEnabled, shakeEnabled, soundOn, fadeEnabled, glowEnabled,
            rocketsEnabled, trailsEnabled, photoMode, loopEnabled, debugEnabled;

    public static int particleLimit = 140;

    /**
     * The particle quad's x and y scale.
     */
    public static float gravity = 0.08f;
    public static float drag = 0.05f;

    SharedPreferences preferences;
    Point screenCenter = new Point();
    int touchX, touchY;
    Point touchPoint;
    long lastFrameTime;
    int frameCount;
    boolean initialized;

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
        rocketsEnabled = true;
        trailsEnabled = true;
        return engine;
    }
}
