/*
 * Wallpaper engine for the fireworks service. It keeps the static settings fields on
 * PhotoFireWorksService in step with the default SharedPreferences, which the renderer reads every
 * frame. Each lifecycle callback re-reads the stored values. onSharedPreferenceChanged also raises
 * a flag for each changed setting once the renderer's GL handle exists, so the next onDrawFrame
 * applies the change on the GL thread. Touch handling counts quick taps and opens
 * PhotoFireworksSettings on the second one when the doubletap preference allows it.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;

/**
 * Live wallpaper engine that mirrors the settings into PhotoFireWorksService
 * and opens the settings screen on a double tap.
 */
class WallpaperEngine extends BaseWallpaperEngine
		implements SharedPreferences.OnSharedPreferenceChangeListener,GestureDetector.OnDoubleTapListener {

	/**
	 * The owning service. Its instance fields hold the shared touch state, the preference object
	 * and the gate for opening settings.
	 */
	final PhotoFireWorksService service;

	/**
	 * Page scrolling has no effect on the scene.
	 */
	@Override
	public void onOffsetsChanged(float xOffset, float yOffset,
			float xOffsetStep, float yOffsetStep, int xPixelOffset,
			int yPixelOffset) {

	}

	/**
	 * Runs before onCreate, so it loads the default preferences itself and registers as their
	 * listener before reading the initial values.
	 */
	WallpaperEngine(PhotoFireWorksService service) {
		super(service);

		this.service = service;

		service.preferences = PreferenceManager
				.getDefaultSharedPreferences(service);
		service.preferences.registerOnSharedPreferenceChangeListener(this);
		// A null key skips every branch of onSharedPreferenceChanged, so the initial values are
		// read explicitly below.
		this.onSharedPreferenceChanged(service.preferences, null);

		WindowManager manager = (WindowManager) service.getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		final Display display = manager.getDefaultDisplay();
		// screenCenter receives the full display size in pixels. onTouchEvent uses one fifteenth
		// of it as the threshold for tap distance.
		service.screenCenter.x = display.getWidth();
		service.screenCenter.y = display.getHeight();

		// Defaults for missing keys: "1" for both particle settings, "0" for star, and Color.RED
		// for each color.
		PhotoFireWorksService.particleCountSetting = service.preferences.getString("particles_count", "1");
        PhotoFireWorksService.particleSizeSetting= service.preferences.getString("particles_size", "1");
		PhotoFireWorksService.starSetting = service.preferences.getString("star", "0");

        PhotoFireWorksService.burstColor = service.preferences.getInt("colors1", Color.RED);
        PhotoFireWorksService.trailColor = service.preferences.getInt("colors2", Color.RED);
        PhotoFireWorksService.rocketColor = service.preferences.getInt("colors3", Color.RED);
	}

	@Override
	public void onCreate(SurfaceHolder surfaceHolder) {
		super.onCreate(surfaceHolder);

        // The interstitial is shown when either adEnabled is false with adCounter at 0, or ads are
        // enabled with a positive counter, and in both cases only once it has finished loading.
        if ((LaunchActivity.adEnabled == false && LaunchActivity.adCounter == 0)
				|| (LaunchActivity.adEnabled && LaunchActivity.adCounter > 0)) {
			if (LaunchActivity.interstitialAd.isLoaded()) {
                LaunchActivity.interstitialAd.show();
			}
		}

		// Records the app's files directory for the image code and creates it if it is absent.
		PhotoFireWorksService.selectedImagePath = service.getFilesDir().getAbsolutePath();
		new File(PhotoFireWorksService.selectedImagePath).mkdirs();

		WindowManager manager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
		PhotoFireWorksService.display = manager.getDefaultDisplay();
		
		PhotoFireWorksService.currentService = null;

		// Needed for onTouchEvent to receive taps.
		this.setTouchEventsEnabled(true);

		service.preferences = PreferenceManager.getDefaultSharedPreferences(service);
		service.preferences.registerOnSharedPreferenceChangeListener(this);
		this.onSharedPreferenceChanged(service.preferences, null);

		PhotoFireWorksService.particleCountSetting = service.preferences.getString("particles_count", "1");
        PhotoFireWorksService.particleSizeSetting= service.preferences.getString("particles_size", "1");
		PhotoFireWorksService.starSetting = service.preferences.getString("star", "0");

		// doubleTapEnabled decides whether a double tap opens settings. It is false unless the
		// doubletap preference is set.
		service.doubleTapEnabled = service.preferences.getBoolean("doubletap", false);

		
        // These three switches choose per-particle colors over the fixed colors for bursts, trails
        // and rockets, in that order.
        PhotoFireWorksService.randomBurstColor = service.preferences.getBoolean("randomcolor1", true);
        PhotoFireWorksService.randomTrailColor = service.preferences.getBoolean("randomcolor2", true);
        PhotoFireWorksService.randomRocketColor = service.preferences.getBoolean("randomcolor3", true);

        PhotoFireWorksService.burstColor = service.preferences.getInt("colors1", Color.RED);
        PhotoFireWorksService.trailColor = service.preferences.getInt("colors2", Color.RED);
        PhotoFireWorksService.rocketColor = service.preferences.getInt("colors3", Color.RED);
	}

    /**
     * Re-reads the stored settings into the statics. No flags are raised here, so this alone does
     * not make the renderer recompute its cached colors or sizes.
     */
    @Override
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
		super.onSurfaceCreated(surfaceHolder);

		PhotoFireWorksService.particleCountSetting = service.preferences.getString("particles_count", "1");
        PhotoFireWorksService.particleSizeSetting= service.preferences.getString("particles_size", "1");
		PhotoFireWorksService.starSetting = service.preferences.getString("star", "0");
        PhotoFireWorksService.burstColor = service.preferences.getInt("colors1", Color.RED);
        PhotoFireWorksService.trailColor = service.preferences.getInt("colors2", Color.RED);
        PhotoFireWorksService.rocketColor = service.preferences.getInt("colors3", Color.RED);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);

		PhotoFireWorksService.particleCountSetting = service.preferences.getString("particles_count", "1");
        PhotoFireWorksService.particleSizeSetting= service.preferences.getString("particles_size", "1");
		PhotoFireWorksService.starSetting = service.preferences.getString("star", "0");
        PhotoFireWorksService.burstColor = service.preferences.getInt("colors1", Color.RED);
        PhotoFireWorksService.trailColor = service.preferences.getInt("colors2", Color.RED);
        PhotoFireWorksService.rocketColor = service.preferences.getInt("colors3", Color.RED);
	}

    @Override
	public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format,
			int width, int height) {
		super.onSurfaceChanged(surfaceHolder, format, width, height);

		// touchX and touchY receive the new surface size in pixels.
		service.touchX = width;
		service.touchY = height;

		PhotoFireWorksService.particleCountSetting = service.preferences.getString("particles_count", "1");
        PhotoFireWorksService.particleSizeSetting= service.preferences.getString("particles_size", "1");
		PhotoFireWorksService.starSetting = service.preferences.getString("star", "0"); 
        PhotoFireWorksService.burstColor = service.preferences.getInt("colors1", Color.RED);
        PhotoFireWorksService.trailColor = service.preferences.getInt("colors2", Color.RED);
        PhotoFireWorksService.rocketColor = service.preferences.getInt("colors3", Color.RED);
	}

    /**
     * Once the GL handle exists, any change in visibility sets visibilityChanged. The rest
     * re-reads every setting, including the doubletap gate and the three per-particle color
     * switches.
     */
    @Override
	public void onVisibilityChanged(boolean visible){
			if (FireworksRenderer.gl != null) {
                PhotoFireWorksService.visibilityChanged = true;
			}
            PhotoFireWorksService.particleCountSetting = service.preferences.getString("particles_count", "1");
            PhotoFireWorksService.particleSizeSetting= service.preferences.getString("particles_size", "1");
            PhotoFireWorksService.starSetting = service.preferences.getString("star", "0");

            service.doubleTapEnabled = service.preferences.getBoolean("doubletap", false);

            PhotoFireWorksService.randomBurstColor = service.preferences.getBoolean("randomcolor1", true);
            PhotoFireWorksService.randomTrailColor = service.preferences.getBoolean("randomcolor2", true);
            PhotoFireWorksService.randomRocketColor = service.preferences.getBoolean("randomcolor3", true);

            PhotoFireWorksService.burstColor = service.preferences.getInt("colors1", Color.RED);
            PhotoFireWorksService.trailColor = service.preferences.getInt("colors2", Color.RED);
            PhotoFireWorksService.rocketColor = service.preferences.getInt("colors3", Color.RED);

	}

    @Override
    public boolean onDoubleTap(MotionEvent e) {
		Toast.makeText(service.getApplicationContext(), "1111eeeeeee", Toast.LENGTH_LONG).show();
		return true;
	}

	

	@Override
	public boolean onDoubleTapEvent(MotionEvent arg0) {
		System.out.println("Double Tap upppp");
		Toast.makeText(service.getApplicationContext(), "eeeeeee", Toast.LENGTH_LONG).show();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent arg0) {
		System.out.println("Double Tap upppp");
		return false;
	}

	/**
	 * Only ACTION_DOWN is handled. service.touchPoint holds the previous tap,
	 * service.lastTapTime its time, and service.tapCount the current run of quick taps.
	 */
	@Override
	public void onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		
		// Two quick taps close to each other open the settings (when enabled).
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (service.touchPoint == null) {
				service.touchPoint = new Point((int) event.getX(),
						(int) event.getY());
			}

			// A move in any direction by more than one fifteenth of the screen resets the run.
			// On a display 1080 pixels wide that is 72 pixels.
			if (Math.abs(event.getX() - service.touchPoint.x) > service.screenCenter.x / 15
					|| Math.abs(event.getY() - service.touchPoint.y) > service.screenCenter.y / 15) {
				service.tapCount = 0;
			}
			service.touchPoint = new Point((int) event.getX(),
					(int) event.getY());

			// A tap within 400 ms of the previous one extends the run; otherwise a new run starts
			// at 1. Two taps 300 ms apart reach 2, while a third quick tap makes 3 and does not
			// open settings again.
			if (System.currentTimeMillis() - service.lastTapTime < 400) {
				++service.tapCount;
			} else {
				service.tapCount = 1;
			}

			if (service.tapCount == 2) {
				Intent intent = new Intent(service.getApplicationContext(), PhotoFireworksSettings.class);
				// Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (service.doubleTapEnabled)
					service.startActivity(intent);
			}
			// Recorded on every down event, whether or not settings opened.
			service.lastTapTime = System.currentTimeMillis();
			break;
		}
	}

   
	@Override
    public void onDestroy()
    {
        service.preferences.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

	/**
	 * Each branch stores the new value. If the renderer's GL handle is set, it also raises the
	 * matching flag, which onDrawFrame later applies and clears. The colors1, colors2 and colors3
	 * keys raise burstColorChanged, trailColorChanged and rocketColorChanged. star raises
	 * starChanged, particles_count raises particleCountChanged and particles_size raises
	 * particleSizeChanged. Before the surface exists no color flag is needed, since
	 * onSurfaceCreated computes the colors from the stored values.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
        // A null key, as passed from the constructor and onCreate, changes nothing.
        if(key != null)
        {
            if (key.equals("colors1")) {
                if (FireworksRenderer.gl != null) {
                    PhotoFireWorksService.burstColorChanged = true;
                }
                PhotoFireWorksService.burstColor = pref.getInt(key, Color.RED);
            }
            if (key.equals("colors2")) {
                if (FireworksRenderer.gl != null) {
                    PhotoFireWorksService.trailColorChanged = true;
                }
                PhotoFireWorksService.trailColor = pref.getInt(key, Color.RED);
            }
            if (key.equals("colors3")) {
                if (FireworksRenderer.gl != null) {
                    PhotoFireWorksService.rocketColorChanged= true;
                }
                PhotoFireWorksService.rocketColor = pref.getInt(key, Color.RED);
            }
            if (key.equals("star")) {
                if (FireworksRenderer.gl != null) {
                    PhotoFireWorksService.starChanged = true;
                }
                PhotoFireWorksService.starSetting = pref.getString(key, "0");
                System.out.println("clockcolstarrrrrrr");
            }
            if (key.equals("particles_count")) {
                if (FireworksRenderer.gl != null) {
                    PhotoFireWorksService.particleCountChanged= true;
                }
                PhotoFireWorksService.particleCountSetting = pref.getString(key, "1");
                System.out.println("clockcolparticles_size");
            }
            if (key.equals("particles_size")) {
                if (FireworksRenderer.gl != null) {
                    PhotoFireWorksService.particleSizeChanged= true;
                }
                PhotoFireWorksService.particleSizeSetting= pref.getString(key, "1");
                System.out.println("clockcolparticles_size");
            }
            // doubletap needs no flag, because onTouchEvent reads doubleTapEnabled directly.
            if (key.equals("doubletap")) {
                service.doubleTapEnabled = pref.getBoolean(key, false);
            }
            // The randomcolor keys update the per-particle color switches that drawBursts,
            // drawTrails and drawRockets read.
            if (key.equals("randomcolor1")) {
                if (FireworksRenderer.gl != null) {
                    PhotoFireWorksService.randomBurstColorChanged = true;
                }
                PhotoFireWorksService.randomBurstColor = service.preferences.getBoolean(key, true);
            }
            if (key.equals("randomcolor2")) {
                if (FireworksRenderer.gl != null) {
                    PhotoFireWorksService.randomTrailColorChanged= true;
                }
                PhotoFireWorksService.randomTrailColor = service.preferences.getBoolean(key, true);
            }
            if (key.equals("randomcolor3")) {
                if (FireworksRenderer.gl != null) {
                    PhotoFireWorksService.randomRocketColorChanged= true;
                }
                PhotoFireWorksService.randomRocketColor = service.preferences.getBoolean(key, true);
            }
        }

	}
}
