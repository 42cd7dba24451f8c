package best.live_wallpapers.independence_day_celebrations_2015;

/**
 * Interface for a callback when a color is chosen by ColorPickerDialog
 */
public interface ColorPickerListener {
    /**
     * Called when the user clicks OK.
     * @param dialog The dialog used to choose the color
     * @param color The color chosen by the user
     */
    public abstract void onColorChosen(ColorPickerDialog dialog, int color);

    /** Called when the user cancels the color picker dialog.
     * @param dialog The dialog used to choose the color
     */
    public abstract void onCancelled(ColorPickerDialog dialog);
}
