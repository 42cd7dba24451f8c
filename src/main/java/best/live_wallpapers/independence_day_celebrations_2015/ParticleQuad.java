package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

/**
 * The quad every particle is drawn with, textured with the star image that the "star" setting
 * (PhotoFireWorksService.starSetting) chooses.
 */
public class ParticleQuad extends TexturedSprite
{
    private static final int[] STARS = { R.drawable.star1, R.drawable.star2, R.drawable.star3 };

    @Override
    public void loadTexture(GL10 gl, Context context)
    {
        loadTexture(gl, context, STARS[Integer.parseInt(PhotoFireWorksService.starSetting)]);
    }
}
