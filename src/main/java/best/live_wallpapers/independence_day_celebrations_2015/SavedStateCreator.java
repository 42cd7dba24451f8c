/*
 * Parcelable creator for ColorPickerPreference.SavedState: it rebuilds an instance through the
 * SavedState Parcel constructor and creates typed arrays of the requested size.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<ColorPickerPreference.SavedState> {
    @Override
    public ColorPickerPreference.SavedState createFromParcel(Parcel in) {
        return new ColorPickerPreference.SavedState(in);
    }

    @Override
    public ColorPickerPreference.SavedState[] newArray(int size) {
        return new ColorPickerPreference.SavedState[size];
    }
}
