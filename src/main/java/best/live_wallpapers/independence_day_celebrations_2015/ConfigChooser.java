/*
 * Asks the display twice, first for how many configs there are and then for the configs
 * themselves. It scans them in the order EGL returns them and takes the first that passes. An
 * attribute that cannot be read counts as 0, so such a config can pass that test only where 0 was
 * asked.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Chooses the EGL config whose colour sizes match those asked and whose depth and stencil sizes
 * are at least those asked.
 */
public class ConfigChooser implements GLSurfaceView.EGLConfigChooser
{
    protected int redSize;
    protected int greenSize;
    protected int blueSize;
    protected int alphaSize;
    protected int depthSize;
    protected int stencilSize;

    public ConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil)
    {
        redSize = red;
        greenSize = green;
        blueSize = blue;
        alphaSize = alpha;
        depthSize = depth;
        stencilSize = stencil;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display)
    {
        // A list holding only EGL_NONE sets no constraints, so every config the display has is
        // returned.
        int[] attributes = { EGL10.EGL_NONE };
        int[] count = new int[1];
        // With a null array, eglChooseConfig only writes the number of matches into count[0].
        egl.eglChooseConfig(display, attributes, null, 0, count);
        EGLConfig[] configs = new EGLConfig[count[0]];
        egl.eglChooseConfig(display, attributes, configs, count[0], count);
        for (EGLConfig config : configs)
        {
            if (attribute(egl, display, config, EGL10.EGL_DEPTH_SIZE) >= depthSize
                    && attribute(egl, display, config, EGL10.EGL_STENCIL_SIZE) >= stencilSize
                    && attribute(egl, display, config, EGL10.EGL_RED_SIZE) == redSize
                    && attribute(egl, display, config, EGL10.EGL_GREEN_SIZE) == greenSize
                    && attribute(egl, display, config, EGL10.EGL_BLUE_SIZE) == blueSize
                    && attribute(egl, display, config, EGL10.EGL_ALPHA_SIZE) == alphaSize)
                return config;
        }
        // Asking for 8/8/8/8 colour on a display with only 5/6/5/0 configs fails the equality
        // tests and ends here with null.
        return null;
    }

    private int attribute(EGL10 egl, EGLDisplay display, EGLConfig config, int name)
    {
        int[] value = new int[1];
        // A failed query yields 0, so asking for depth 0 still accepts a config whose depth cannot
        // be read.
        return egl.eglGetConfigAttrib(display, config, name, value) ? value[0] : 0;
    }
}
