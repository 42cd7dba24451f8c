/*
 * Extends a list preference so that each entry shows an image: the constructor turns a string
 * array of file paths into drawable resource ids, and the dialog builder passes them with the
 * entries and the current selection to an image list adapter.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class ImageListPreference extends ListPreference
{
    private int[] resourceIds = null;

    public ImageListPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.ImageListPreference);
        // Takes the resource id held by the attribute at the last index read; it must name a
        // string array of paths, each with a '/' before its last '.', as the substring below
        // requires.
        String[] entryImages = context.getResources().getStringArray(typedArray.getResourceId(typedArray.getIndexCount() - 1, -1));
        this.resourceIds = new int[entryImages.length];
        for (int i = 0; i < entryImages.length; i++)
        {
            // Strip the folder prefix and the file extension to get the resource name
            String name = entryImages[i].substring(1 + entryImages[i].indexOf('/'), entryImages[i].lastIndexOf('.'));
            // getIdentifier returns 0 when no resource of that name exists in the app package.
            this.resourceIds[i] = context.getResources().getIdentifier(name, null, context.getPackageName());
        }
        typedArray.recycle();
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder)
    {
        // The stored value defaults to "1"; findIndexOfValue gives -1 if it matches no entry
        // value.
        int selectedIndex = findIndexOfValue(getSharedPreferences().getString(getKey(), "1"));
        builder.setAdapter(new ImageListAdapter(getContext(), R.layout.listitem, getEntries(), this.resourceIds, selectedIndex), this);
        super.onPrepareDialogBuilder(builder);
    }
}
