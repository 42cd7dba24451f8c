/*
 * Pairs each entry's text with the image resource at the same index in imageIds. Each row comes
 * from the given layout, and only the row at selectedIndex is checked. imageIds must be at least
 * as long as the entries. An index outside the range leaves every row unchecked.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

/**
 * Rows of an entry's image and label, the selected row checked.
 */
public class ImageListAdapter extends ArrayAdapter<CharSequence>
{
    private final int layout;
    private final int[] imageIds;
    private final int selectedIndex;

    public ImageListAdapter(Context context, int layout, CharSequence[] entries, int[] imageIds, int selectedIndex)
    {
        super(context, layout, entries);
        this.layout = layout;
        this.imageIds = imageIds;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Rows are reused, so each call sets the image, text and checked state again, clearing
        // anything left from the row's earlier position.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ((ImageView) convertView.findViewById(R.id.image)).setImageResource(imageIds[position]);
        CheckedTextView label = (CheckedTextView) convertView.findViewById(R.id.check);
        label.setText(getItem(position));
        label.setChecked(position == selectedIndex);
        return convertView;
    }
}
