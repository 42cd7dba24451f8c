/*
 * Robolectric tests of the launcher and its exit screen. Each test clears the app's statics
 * through Host, starts LaunchActivity, and checks the intents the activities start, since no real
 * navigation happens. exitScreen presses back on the launcher, checks that the intent names
 * ExitLayout, and builds that activity from the same intent through create, start and resume. The
 * store test clicks each exit button in array order and matches the intent data to the URI at the
 * same index.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest
{
    private LaunchActivity launcher;

    @Before
    public void setUp()
    {
        // Statics outlive a test in the sandbox, so they are cleared before the launcher is
        // created.
        Host.reset();
        launcher = Robolectric.setupActivity(LaunchActivity.class);
    }

    private ActivityController<ExitLayout> exitScreen()
    {
        launcher.onBackPressed();
        // getNextStartedActivity removes the intent from the shadow's queue, so each later check
        // sees only newer starts.
        Intent exit = shadowOf(launcher).getNextStartedActivity();
        assertEquals(ExitLayout.class.getName(), exit.getComponent().getClassName());
        return Robolectric.buildActivity(ExitLayout.class, exit).setup();
    }

    @Test
    public void buttonAsksForTheLiveWallpaperChooser()
    {
        launcher.findViewById(R.id.setwallpaper).performClick();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(launcher, PhotoFireWorksService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void exitScreenButtonsOpenTheStore()
    {
        ExitLayout exit = exitScreen().get();
        int[] buttons = { R.id.rateusbutton, R.id.downloadad1, R.id.border1, R.id.adapp3, R.id.adapp4 };
        // The download picture and its border both expect the ad_app_name search, because both
        // read adText1 rather than their own label.
        String[] pages = { "market://details?id=" + launcher.getPackageName(),
                "market://search?q=" + exit.getString(R.string.ad_app_name),
                "market://search?q=" + exit.getString(R.string.ad_app_name),
                "market://search?q=" + exit.getString(R.string.ad_app3),
                "market://search?q=" + exit.getString(R.string.ad_app4) };
        for (int i = 0; i < buttons.length; i++)
        {
            exit.findViewById(buttons[i]).performClick();
            Intent store = shadowOf(exit).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(pages[i], store.getDataString());
        }
        exit.findViewById(R.id.closebutton).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test(expected = IllegalStateException.class)
    public void exitScreenBackGoesHomeAndDestroyCancelsTheTimer()
    {
        ActivityController<ExitLayout> controller = exitScreen();
        controller.get().onBackPressed();
        // Back on the exit screen starts a home-category intent and finishes the activity.
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        // The test passes only if this throws IllegalStateException, which Timer raises once it is
        // cancelled. This shows that destroying ExitLayout cancelled the shared timer.
        LaunchActivity.adTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
            }
        }, 1000);
    }
}
