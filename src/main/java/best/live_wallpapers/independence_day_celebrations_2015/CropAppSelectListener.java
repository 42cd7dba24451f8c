/*
 * On a click in the app list, launches the clicked item's Intent from the settings activity with
 * REQUEST_CROP, so the result returns to that activity. The index must match a position in held.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

class CropAppSelectListener implements android.content.DialogInterface.OnClickListener {
    final PhotoFireworksSettings settings;
    final ArrayList held;

    CropAppSelectListener(PhotoFireworksSettings activity, ArrayList arraylist) {
        settings = activity;
        held = arraylist;
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        Intent i = ((CropAppItem) held.get(index)).intent;
        settings.startActivityForResult(i, PhotoFireworksSettings.REQUEST_CROP);
    }
}
