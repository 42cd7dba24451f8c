package best.live_wallpapers.independence_day_celebrations_2015;

import android.opengl.GLSurfaceView;

/**
 * A renderer that BaseWallpaperEngine draws with.
 */
public interface GLRenderer extends GLSurfaceView.Renderer
{
}
