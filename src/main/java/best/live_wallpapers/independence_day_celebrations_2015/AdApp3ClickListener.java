/*
 * Turns a tap on a button into a store search for that button's label, and starts it from the
 * ExitLayout activity it holds.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

/**
 * Opens the store's search for the name on the clicked button.
 */
class AdApp3ClickListener implements View.OnClickListener {
    final ExitLayout exit;

    AdApp3ClickListener(ExitLayout exitLayout) {
        exit = exitLayout;
    }

    @Override
    public void onClick(View view) {
        exit.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=" + ((Button) view).getText())));
    }
}
