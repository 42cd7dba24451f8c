package best.live_wallpapers.independence_day_celebrations_2015;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's page in the store.
 */
class RateUsClickListener implements View.OnClickListener {
    /**
     * The exit screen supplies both the package name for the link and the context that starts the
     * activity.
     */
    final ExitLayout exit;

    RateUsClickListener(ExitLayout exitLayout) {
        exit = exitLayout;
    }

    @Override
    public void onClick(View view) {
        exit.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + exit.getPackageName())));
    }
}
