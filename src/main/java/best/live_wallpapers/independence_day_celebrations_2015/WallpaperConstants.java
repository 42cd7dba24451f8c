/*
 * Declares an empty final class with no fields or methods.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

public final class WallpaperConstants
{	
}
