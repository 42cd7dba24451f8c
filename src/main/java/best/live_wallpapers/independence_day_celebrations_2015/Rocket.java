/*
 * A particle given its colour at creation; its other fields start at zero.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

public class Rocket extends Particle
{
    public Rocket(float red, float green, float blue)
    {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
