package best.live_wallpapers.independence_day_celebrations_2015;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.provider.MediaStore;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The wallpaper's settings, stored in the default SharedPreferences that WallpaperEngine listens
 * to. The photo entry takes a picture with a camera app and has a crop app cut it; the frame entry
 * chooses the frame drawn over the picture.
 */
public class PhotoFireworksSettings extends PreferenceActivity implements Preference.OnPreferenceClickListener
{
    static final int REQUEST_CAMERA = 1;
    static final int REQUEST_CROP = 2;
    static final int REQUEST_FRAME = 3;

    /**
     * Raised once a cropped picture is the backdrop's picture.
     */
    public static boolean customImageSelected;

    /**
     * Raised when the picture changed; the renderer rebuilds the backdrop and clears it.
     */
    public static boolean imageUpdated;

    /**
     * The temporary image the camera app writes the picture into.
     */
    Uri imageUri;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // CropImageHolder reads it; the screen can open before the wallpaper ever ran.
        if (PhotoFireWorksService.appContext == null)
            PhotoFireWorksService.appContext = getApplicationContext();
        addPreferencesFromResource(R.xml.settings);
        findPreference("photo").setOnPreferenceClickListener(this);
        findPreference("frame").setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        if (preference.getKey().equals("photo"))
        {
            imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            CropActivity.editedBitmap = CropImageHolder.selectedBitmap;
            startActivityForResult(new Intent(this, FrameSettingActivity.class), REQUEST_FRAME);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK)
        {
            crop();
        } else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK && data != null)
        {
            CropImageHolder.selectedBitmap = (Bitmap) data.getParcelableExtra("data");
            customImageSelected = true;
            imageUpdated = true;
        } else if (requestCode == REQUEST_FRAME && resultCode == 2)
        {
            CropImageHolder.selectedIndex = Arrays.asList(FrameSettingActivity.frame1, FrameSettingActivity.frame2,
                    FrameSettingActivity.frame3, FrameSettingActivity.frame4, FrameSettingActivity.frame5,
                    FrameSettingActivity.frame6).indexOf(CropActivity.finalBitmap);
            FrameSettingActivity.frameChanged = true;
        }
    }

    /**
     * Asks a crop app to cut the picture at imageUri: the only one there is, or the one chosen
     * from a list.
     */
    private void crop()
    {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("return-data", true);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
        if (apps.isEmpty())
        {
            Toast.makeText(this, R.string.no_crop_app, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<CropAppItem> items = new ArrayList<CropAppItem>();
        for (ResolveInfo app : apps)
        {
            CropAppItem item = new CropAppItem();
            item.label = app.loadLabel(packageManager);
            item.icon = app.loadIcon(packageManager);
            item.intent = new Intent(intent);
            item.intent.setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
            items.add(item);
        }
        if (items.size() == 1)
        {
            startActivityForResult(items.get(0).intent, REQUEST_CROP);
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_crop_app)
                .setAdapter(new CropAppAdapter(this, items), new CropAppSelectListener(this, items))
                .setOnCancelListener(new CropCancelListener(this))
                .show();
    }
}
