/*
 * A particle kind with no fields of its own beyond Particle's.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

public class Trail extends Particle
{
}
