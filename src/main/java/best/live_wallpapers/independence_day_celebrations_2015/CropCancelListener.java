/*
 * When its dialog is cancelled, deletes the content at the settings activity's imageUri and clears
 * that field, so a second cancel does nothing.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.DialogInterface;

class CropCancelListener implements android.content.DialogInterface.OnCancelListener {
    final PhotoFireworksSettings settings;

    CropCancelListener(PhotoFireworksSettings activity) {
        settings = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (settings.imageUri != null) {
            settings.getContentResolver().delete(settings.imageUri, null, null);
            settings.imageUri = null;
        }
    }
}
