package best.live_wallpapers.independence_day_celebrations_2015;

/**
 * Position, velocity, colour and remaining life of one particle.
 */
public class Particle
{
    public float x, y, z;
    public float velX, velY, velZ;
    public float red, green, blue;
    public float life;
}
