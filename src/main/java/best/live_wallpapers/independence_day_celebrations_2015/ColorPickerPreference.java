/*
 * Holds one int colour. It comes from the persisted int or the XML default, is painted on the
 * widget box at each bind, and goes to a ColorPickerDialog on click, whose listener receives this
 * preference. Across configuration changes the value travels in a SavedState parcel, and restoring
 * calls notifyChanged so the row redraws with it. The three overrides that only delegate to super
 * are declared in this package, so other classes here can call them, which the inherited protected
 * versions would not allow.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stores a colour as an int. A click opens a ColorPickerDialog on the current value; the widget
 * shows the value.
 */
public class ColorPickerPreference extends Preference
{
    int value;

    public ColorPickerPreference(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.colorpicker_pref_widget);
    }

    @Override
    protected void onBindView(View view)
    {
        super.onBindView(view);
        view.findViewById(R.id.colorpicker_pref_widget_box).setBackgroundColor(value);
    }

    @Override
    protected void onClick()
    {
        new ColorPickerDialog(getContext(), value, false, new ColorPickerPreferenceListener(this)).show();
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index)
    {
        // getInteger returns Color.RED when the attribute holds no value.
        return a.getInteger(index, Color.RED);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue)
    {
        // When restoring, the field's current value (0 unless set earlier) is the fallback if
        // nothing is persisted. Otherwise the default is cast to Integer, which onGetDefaultValue
        // provides.
        value = restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue;
    }

    @Override
    protected boolean callChangeListener(Object newValue)
    {
        return super.callChangeListener(newValue);
    }

    @Override
    protected boolean persistInt(int value)
    {
        return super.persistInt(value);
    }

    @Override
    protected void notifyChanged()
    {
        super.notifyChanged();
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.value = value;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        // Any parcel that is not a SavedState goes to the superclass unchanged.
        if (!(state instanceof SavedState))
        {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        value = savedState.value;
        notifyChanged();
    }

    static class SavedState extends BaseSavedState
    {
        /**
         * Unparcelling needs this public static CREATOR field to rebuild SavedState.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();

        int value;

        SavedState(Parcel source)
        {
            super(source);
            // Fields are read in the order writeToParcel wrote them: the superclass state first,
            // then the colour.
            value = source.readInt();
        }

        SavedState(Parcelable superState)
        {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            super.writeToParcel(dest, flags);
            dest.writeInt(value);
        }
    }
}
