/*
 * Tests the wallpaper engine and its FireworksRenderer under Robolectric, with every GL call
 * recorded by CountingGL. It covers what the engine wires up, what each frame draws, how changed
 * preferences and particle counts reach later frames, and when taps open the settings. It also
 * checks that starting the engine uses up a loaded interstitial. Host builds the engine, gives it
 * a surface and runs frames, while field reads private members by reflection. Host.reset runs
 * before each test, as several tests write static fields of the service and of LaunchActivity.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import gldriver.CountingGL;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest
{
    @Before
    public void setUp()
    {
        Host.reset();
    }

    /**
     * getDeclaredField finds only fields declared on type itself, not inherited ones, so callers
     * name the declaring class, such as GLSurfaceView for mEGLConfigChooser.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception
    {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void serviceCreatesEngineWithChooserAndRenderer() throws Exception
    {
        WallpaperEngine engine = Host.startEngine();
        assertTrue(engine.renderer instanceof FireworksRenderer);
        assertTrue(field(engine.surfaceView, GLSurfaceView.class, "mEGLConfigChooser") instanceof GlConfigChooser);
        // The engine's surface holder and the GL view's holder must be the same object.
        assertSame(engine.getSurfaceHolder(), engine.surfaceView.getHolder());
        engine.onDestroy();
    }

    @Test
    public void framesDrawBackdropParticlesAndSprites() throws Exception
    {
        WallpaperEngine engine = Host.startEngine();
        CountingGL driver = Host.surface(engine);
        Host.frames(engine, driver, 1);
        // The backdrop, three pools of 140 quads and three sprites.
        assertEquals(1 + 3 * 140 + 3, driver.count("glDrawArrays"));

        // rockets[0] starts at z 0; the sleeps give the renderer elapsed time, so the next frame
        // must raise z and lower velZ.
        Particle rocket = ((Particle[]) field(engine.renderer, FireworksRenderer.class, "rockets"))[0];
        assertEquals(0f, rocket.z, 0f);
        float velZ = rocket.velZ;
        Thread.sleep(100);
        Host.frames(engine, driver, 1);
        assertTrue("rises", rocket.z > 0f);
        assertTrue("falls back", rocket.velZ < velZ);
        // Life set just above zero runs out over the next frame, which must put the rocket back at
        // z 0 with life at least 0.6.
        rocket.life = 0.001f;
        Thread.sleep(20);
        Host.frames(engine, driver, 1);
        assertEquals("respawns at the launch point", 0f, rocket.z, 0f);
        assertTrue(rocket.life >= 0.6f);
    }

    @Test
    public void changedSettingsApplyOnFollowingFrames()
    {
        WallpaperEngine engine = Host.startEngine();
        CountingGL driver = Host.surface(engine);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // All five settings change at once before the first frame, and the seven frames after it
        // give them time to take effect.
        preferences.edit().putString("particles_count", "0").putString("particles_size", "2")
                .putInt("colors1", Color.BLUE).putBoolean("randomcolor1", false).putString("star", "2").commit();
        Host.frames(engine, driver, 1);
        int textures = driver.count("glGenTextures");
        Host.frames(engine, driver, 7);
        // Count 0 is expected to mean pools of 50: 1 + 3 * 50 + 3 = 154 draws, blue on the first
        // pool's 50 quads, and the size 2 scale on all 150.
        assertEquals(1 + 3 * 50 + 3, driver.count("glDrawArrays"));
        assertEquals(50, driver.count("glColor4f[0.0, 0.0, 1.0, 1.0]"));
        assertEquals(3 * 50, driver.count("glScalef[0.1, 0.08, 0.0]"));
        // Texture generations across the first frame and the later ones must add up to one, so the
        // star change must not create a second texture.
        assertEquals(1, textures + driver.count("glGenTextures"));
    }

    @Test
    public void poolsHoldTheLargestCountWhateverTheCountAtConstruction()
    {
        // The limit is 50 at construction, then count setting 1 is flagged as changed; the frame
        // must still fit 3 pools of 140, so pools are sized for the largest count.
        PhotoFireWorksService.particleLimit = 50;
        FireworksRenderer renderer = new FireworksRenderer();
        CountingGL driver = new CountingGL();
        renderer.onSurfaceCreated(driver.gl, null);
        PhotoFireWorksService.particleCountSetting = "1";
        PhotoFireWorksService.particleCountChanged = true;
        // Clearing drops the calls made by onSurfaceCreated, so only this frame's draws are
        // counted.
        driver.clear();
        renderer.onDrawFrame(driver.gl);
        assertEquals(1 + 3 * 140 + 3, driver.count("glDrawArrays"));
    }

    @Test
    public void doubleTapOpensSettingsOnlyWhenAllowed()
    {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("doubletap", true).commit();
        WallpaperEngine engine = Host.startEngine();
        // Two downs close together, at (100, 100) then (102, 101), form a double tap: the first
        // starts nothing and the second must start the settings activity.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 102, 101, 0));
        assertEquals(PhotoFireworksSettings.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("doubletap", false).commit();
        engine.onVisibilityChanged(true);
        // lastTapTime is zeroed so the earlier tap cannot pair with the new ones; with doubletap
        // false, two taps on the same point must start nothing.
        engine.service.lastTapTime = 0;
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void creatingTheEngineShowsALoadedInterstitial()
    {
        // Loading marks the ad loaded; isLoaded being false after engine creation shows that show
        // was called on it.
        LaunchActivity.interstitialAd.loadAd();
        Host.startEngine();
        assertFalse(LaunchActivity.interstitialAd.isLoaded());
    }
}
