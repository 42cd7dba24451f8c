/*
 * Builds the store search from the exit screen's adText1 text, not from the clicked view. The same
 * handling therefore suits both the ad picture and its border.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store's search for the advertised app's name.
 */
class DownloadAdClickListener implements View.OnClickListener {
    final ExitLayout exit;

    DownloadAdClickListener(ExitLayout exitLayout) {
        exit = exitLayout;
    }

    @Override
    public void onClick(View view) {
        exit.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=" + exit.adText1.getText())));
    }
}
