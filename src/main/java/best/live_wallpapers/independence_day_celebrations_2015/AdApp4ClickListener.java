package best.live_wallpapers.independence_day_celebrations_2015;

/**
 * Does for adapp4 what AdApp3ClickListener does for adapp3.
 */
class AdApp4ClickListener extends AdApp3ClickListener {
    AdApp4ClickListener(ExitLayout exitLayout) {
        super(exitLayout);
    }
}
