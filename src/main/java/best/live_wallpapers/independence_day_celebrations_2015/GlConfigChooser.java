/*
 * Sets a 5-6-5 color size after super, and translucent only switches the fifth super argument
 * between 16 and 0.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

public class GlConfigChooser extends ConfigChooser {

	public GlConfigChooser(boolean translucent) {
        super(4, 4, 4, 0, translucent ? 16 : 0, 0);
        // RGB 565
        redSize = 5;
        greenSize = 6;
        blueSize = 5;
    }
}
