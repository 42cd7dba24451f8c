/*
 * Finishes the ExitLayout activity it was given, whichever view is tapped.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.view.View;

/**
 * Closes the exit screen.
 */
class CloseClickListener implements View.OnClickListener {
    final ExitLayout exit;

    CloseClickListener(ExitLayout exitLayout) {
        exit = exitLayout;
    }

    @Override
    public void onClick(View view) {
        exit.finish();
    }
}
