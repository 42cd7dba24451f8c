/*
 * Drives the photo and frame preferences of the settings screen under Robolectric and checks what
 * reaches the wallpaper's renderer. The path runs from the camera intent, through the crop-app
 * chooser and the crop result, to the frame pager. takePhoto plays the camera step, and the tests
 * then answer the crop and frame activities by hand with receiveResult. The order of clicks,
 * looper idles and delivered results therefore follows the one the settings activity expects.
 * Outcomes are read back from static fields on the settings, crop holder and frame classes.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import gldriver.CountingGL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoFrameTest
{
    private PhotoFireworksSettings settings;

    @Before
    public void setUp()
    {
        Host.reset();
        // setupActivity takes the activity through create, start and resume, so its preference
        // list exists before Host.click looks up a key.
        settings = Robolectric.setupActivity(PhotoFireworksSettings.class);
    }

    /**
     * Clicks "Photo" and answers the camera app's intent, after registering the given crop apps.
     */
    private Intent takePhoto(String... cropApps)
    {
        Host.click(settings, "photo");
        // The camera launch is the next activity started for result; its intent is kept so the
        // result can later be delivered to that same request.
        Intent camera = shadowOf(settings).getNextStartedActivityForResult().intent;
        // Built after the click because imageUri is only checked from then on; the package manager
        // hands back these entries for a query with a matching crop intent.
        Intent crop = new Intent("com.android.camera.action.CROP").setDataAndType(settings.imageUri, "image/*");
        for (String app : cropApps)
        {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = app;
            // The label is the bare app name and the class name adds .Crop, so the assertions can
            // tell which value the chooser row and the crop launch each use.
            info.activityInfo.name = app + ".Crop";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.nonLocalizedLabel = app;
            shadowOf(settings.getPackageManager()).addResolveInfoForIntent(crop, info);
        }
        // RESULT_OK with no data intent answers the camera request; the photo itself is expected
        // at imageUri.
        shadowOf(settings).receiveResult(camera, Activity.RESULT_OK, null);
        // Idling runs any work posted in response to the result, such as the chooser dialog or the
        // toast, before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    @Test
    public void croppedPhotoBecomesTheWallpapersPicture()
    {
        // Two apps are registered so the chooser has a real choice; row 1 then picks b.crop rather
        // than a.crop.
        Intent camera = takePhoto("a.crop", "b.crop");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(settings.imageUri);
        assertEquals(settings.imageUri, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        assertEquals("b.crop", ((CropAppItem) chooser.getListView().getAdapter().getItem(1)).label);
        // Clicking row 1 must start the crop for result with request code 2 and the component
        // class b.crop.Crop.
        shadowOf(chooser).clickOnItem(1);
        ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(2, crop.requestCode);
        assertEquals("b.crop.Crop", crop.intent.getComponent().getClassName());

        Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        // The bitmap travels as the data extra, and the very same instance, not a copy, must end
        // up in CropImageHolder.selectedBitmap.
        shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertSame(picture, CropImageHolder.selectedBitmap);
        assertTrue(PhotoFireworksSettings.customImageSelected);

        // One frame must consume imageUpdated and generate exactly one texture for the 40 by 60
        // picture.
        WallpaperEngine engine = Host.startEngine();
        CountingGL driver = Host.surface(engine);
        Host.frames(engine, driver, 1);
        assertFalse(PhotoFireworksSettings.imageUpdated);
        assertEquals(1, driver.count("glGenTextures"));
    }

    @Test
    public void cancellingTheChooserDeletesTheImageAndNoCropAppIsSaid()
    {
        takePhoto("a.crop", "b.crop");
        Uri image = settings.imageUri;
        // Cancelling the chooser rather than picking must delete the captured image through the
        // content resolver and set imageUri back to null.
        ShadowAlertDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(settings.getContentResolver()).getDeletedUris().contains(image));
        assertNull(settings.imageUri);

        // A second photo with no crop apps leaves nothing to choose, and the no_crop_app toast is
        // expected instead of a dialog.
        takePhoto();
        assertEquals(settings.getString(R.string.no_crop_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chosenFrameIsDrawnOverThePictureAlsoAfterACrop()
    {
        // The engine and its surface start before the photo, so the crop result arrives while the
        // renderer is already running.
        WallpaperEngine engine = Host.startEngine();
        CountingGL driver = Host.surface(engine);
        takePhoto("a.crop");
        ShadowActivity.IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(2, crop.requestCode);
        shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)));
        // One frame is run before customEnabled is checked, since the renderer picks the crop up
        // on a frame.
        Host.frames(engine, driver, 1);
        assertTrue(CropImageHolder.customEnabled);

        Host.click(settings, "frame");
        ShadowActivity.IntentForResult frame = shadowOf(settings).getNextStartedActivityForResult();
        // The frame screen is built from the very intent the settings started, so whatever the
        // settings put in it reaches the screen, as the reopen check at the end relies on.
        FrameSettingActivity frames = Robolectric.buildActivity(FrameSettingActivity.class, frame.intent).setup().get();
        ViewPager pager = (ViewPager) frames.findViewById(R.id.pager);
        // Six frames are expected in the pager, with a circle indicator beside it; page 3 is then
        // chosen.
        assertEquals(6, pager.getAdapter().getCount());
        assertNotNull((CirclePageIndicator) frames.findViewById(R.id.indicator));
        pager.setCurrentItem(3);
        // Back ends the frame screen here and must leave result code 2; that code and the result
        // intent are handed to the settings, which must store selectedIndex 3.
        frames.onBackPressed();
        assertEquals(2, shadowOf(frames).getResultCode());
        shadowOf(settings).receiveResult(frame.intent, 2, shadowOf(frames).getResultIntent());
        assertEquals(3, CropImageHolder.selectedIndex);

        // The next frame must copy the selection into lastIndex and clear frameChanged.
        Host.frames(engine, driver, 1);
        assertEquals(3, CropImageHolder.lastIndex);
        assertFalse(FrameSettingActivity.frameChanged);

        Host.click(settings, "frame");
        frames = Robolectric.buildActivity(FrameSettingActivity.class,
                shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("reopens at the stored frame", 3, ((ViewPager) frames.findViewById(R.id.pager)).getCurrentItem());
    }
}
