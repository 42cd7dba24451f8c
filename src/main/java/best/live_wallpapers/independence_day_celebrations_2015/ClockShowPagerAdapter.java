/*
 * Pager adapter over a fixed bitmap array. It builds one ImageView per page when the pager asks
 * for it and removes it when the page is discarded. The returned view is itself the page key, so
 * isViewFromObject is an identity check.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page a bitmap, each shown in an ImageView.
 */
public class ClockShowPagerAdapter extends PagerAdapter
{
    final Context context;
    final Bitmap[] bitmaps;

    public ClockShowPagerAdapter(Context context, Activity activity, Bitmap[] bitmaps)
    {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    @Override
    public int getCount()
    {
        // The page count follows the array length, so an empty array gives no pages.
        return bitmaps.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmaps[position]);
        // The adapter must add the view itself; the pager keeps only the returned key.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
}
