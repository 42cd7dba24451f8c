package best.live_wallpapers.independence_day_celebrations_2015;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gldriver.CountingGL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would: the launcher, then the wallpaper service and its engine, whose
 * renderer draws a few frames through the GL driver stand-in on the GL thread's behalf.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    private static void print(View view)
    {
        if (view instanceof TextView)
            System.err.println("screen shows: " + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }

    @Test
    public void start() throws InterruptedException
    {
        LaunchActivity launcher = Robolectric.setupActivity(LaunchActivity.class);
        System.err.println("started " + launcher.getTitle());
        print(launcher.findViewById(android.R.id.content));

        WallpaperEngine engine = Host.startEngine();
        System.err.println("interstitial shown by the engine: " + !LaunchActivity.interstitialAd.isLoaded());
        CountingGL driver = Host.surface(engine);
        for (int frame = 1; frame <= 5; frame++)
        {
            Thread.sleep(40);
            Host.frames(engine, driver, 1);
            System.err.println("frame " + frame + ": glDrawArrays " + driver.count("glDrawArrays")
                    + ", particles a pool " + PhotoFireWorksService.particleLimit);
        }
        engine.onDestroy();
    }
}
