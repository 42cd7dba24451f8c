package best.live_wallpapers.independence_day_celebrations_2015;

/**
 * The ad picture's border does what the picture does.
 */
class BorderClickListener extends DownloadAdClickListener {
    BorderClickListener(ExitLayout exitLayout) {
        super(exitLayout);
    }
}
