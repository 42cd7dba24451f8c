package best.live_wallpapers.independence_day_celebrations_2015;

/**
 * The styleables that custom preferences read their XML attributes with.
 */
final class StyleableAttributes
{
    /**
     * One attribute: the string array of the entries' image paths.
     */
    static final int[] ImageListPreference = R.styleable.ImageListPreference;
}
