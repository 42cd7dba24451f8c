/*
 * Receives picker results for a ColorPickerPreference. A cancel changes nothing, while a chosen
 * color is stored, persisted and announced only if callChangeListener accepts it.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

class ColorPickerPreferenceListener implements ColorPickerListener {
    final ColorPickerPreference preference;

    ColorPickerPreferenceListener(ColorPickerPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onCancelled(ColorPickerDialog dialog) {
    }

    @Override
    public void onColorChosen(ColorPickerDialog dialog,int color) {
            if (preference.callChangeListener(color)) {
                preference.value = color;
                preference.persistInt(preference.value);
                preference.notifyChanged();
            }
    }
}
