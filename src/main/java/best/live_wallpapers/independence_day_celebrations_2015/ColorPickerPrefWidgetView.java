/*
 * Draws a white square outline whose size is given in density-independent units, as a small swatch
 * frame; the constructor fixes the size and the pen once, and onDraw only strokes the rectangle.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerPrefWidgetView extends View
{
    Paint paint;
    float size;
    float strokeWidth;

    public ColorPickerPrefWidgetView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds 24 dp to whole pixels: at density 2.0, floor(48.5) gives 48.
        this.size = (float) Math.floor(24.0F * density + 0.5F);
        this.strokeWidth = (float) Math.floor(density * 1.0F + 0.5F);
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Inset by the stroke width so the stroke stays inside the 24 dp box: at 48 px with a 2 px
        // pen the rectangle runs from 2 to 46.
        canvas.drawRect(this.strokeWidth, this.strokeWidth, this.size - this.strokeWidth, this.size - this.strokeWidth, this.paint);
    }
}
