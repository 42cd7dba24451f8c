/*
 * Draws a saturation and brightness field for the hue in hsv[0]. A vertical white-to-black
 * gradient is multiplied by a horizontal gradient from white to the pure hue, so the top right
 * shows the full hue, the top left white and the bottom edge black. The shaders are rebuilt from
 * the measured size on each draw, and setHue changes only the hue before asking for a redraw.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The saturation/brightness square of one hue: saturation rises left to right and brightness
 * falls top to bottom.
 */
public class ColorPickerSquare extends View
{
    private final Paint paint = new Paint();
    /**
     * Saturation and value stay at 1, so HSVToColor gives the hue at full strength: hue 120 gives
     * pure green.
     */
    private final float[] hsv = { 0f, 1f, 1f };

    public ColorPickerSquare(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        Shader brightness = new LinearGradient(0, 0, 0, getMeasuredHeight(), Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(0, 0, getMeasuredWidth(), 0, Color.WHITE, Color.HSVToColor(hsv), Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(brightness, saturation, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    void setHue(float hue)
    {
        hsv[0] = hue;
        invalidate();
    }
}
