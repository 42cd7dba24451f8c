/*
 * Connects a wallpaper engine to GLSurfaceView's render thread. Each surface callback the engine
 * gets goes on to an inner GLSurfaceView, which reports the engine's SurfaceHolder as its own, so
 * GL draws straight into the wallpaper. Callers must set the config chooser before the renderer,
 * because GLSurfaceView refuses a chooser once setRenderer has started its GL thread. Teardown
 * ends that thread through onDetachedFromWindow.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Wallpaper engine that renders through a GLSurfaceView drawing into the engine's own surface.
 */
public class BaseWallpaperEngine extends WallpaperService.Engine
{
    final EngineSurfaceView surfaceView;

    GLRenderer renderer;

    BaseWallpaperEngine(WallpaperService service)
    {
        // Engine is an inner class of WallpaperService, so it must be built on the outer service
        // instance.
        service.super();
        surfaceView = new EngineSurfaceView(service);
    }

    public void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser configChooser)
    {
        surfaceView.setEGLConfigChooser(configChooser);
    }

    public void setRenderer(GLRenderer renderer)
    {
        // The field lets others reach the renderer directly; the test Host drives its GL callbacks
        // through it.
        this.renderer = renderer;
        surfaceView.setRenderer(renderer);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder)
    {
        super.onSurfaceCreated(holder);
        surfaceView.surfaceCreated(holder);
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        super.onSurfaceChanged(holder, format, width, height);
        surfaceView.surfaceChanged(holder, format, width, height);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder)
    {
        super.onSurfaceDestroyed(holder);
        surfaceView.surfaceDestroyed(holder);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        surfaceView.onDestroy();
    }

    /**
     * A GLSurfaceView whose holder is the engine's surface holder.
     */
    class EngineSurfaceView extends GLSurfaceView
    {
        EngineSurfaceView(Context context)
        {
            super(context);
        }

        @Override
        public SurfaceHolder getHolder()
        {
            // GLSurfaceView creates its EGL window surface from getHolder(), so overriding it
            // redirects rendering to the wallpaper surface.
            return getSurfaceHolder();
        }

        /**
         * Ends the GL thread.
         */
        void onDestroy()
        {
            // The view sits in no window, so nothing else detaches it; this call stops and joins
            // the GL thread.
            super.onDetachedFromWindow();
        }
    }
}
