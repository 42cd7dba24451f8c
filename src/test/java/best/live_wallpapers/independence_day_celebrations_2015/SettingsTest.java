/*
 * Checks the settings screen's preferences under Robolectric. Every key must be listed; list
 * choices and check boxes must be written to the default shared preferences and, with the engine
 * running, copied into the service's static settings. It also checks how the colour picker dialog
 * reacts to touches and buttons. The helpers open a preference by key, click a row, press a dialog
 * button or send a single ACTION_DOWN, idling the main looper after steps that may post work.
 * Assertions therefore see the settled dialog and the stored values, read from the same default
 * store the screen writes.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
    /**
     * Keys in screen order; the count check needs the list to hold nothing else, and colors1 sits
     * at index 5, the row the picker test reads back.
     */
    private static final String[] KEYS = { "photo", "frame", "particles_count", "particles_size", "star",
            "colors1", "colors2", "colors3", "randomcolor1", "randomcolor2", "randomcolor3", "doubletap" };

    private PhotoFireworksSettings settings;
    private SharedPreferences preferences;

    @Before
    public void setUp()
    {
        Host.reset();
        settings = Robolectric.setupActivity(PhotoFireworksSettings.class);
        preferences = PreferenceManager.getDefaultSharedPreferences(settings);
    }

    /**
     * Returns the latest dialog, which is the one this click opened only if the click shows a
     * dialog; otherwise it is an older dialog or null.
     */
    private AlertDialog open(String key)
    {
        Host.click(settings, key);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void choose(String key, int row)
    {
        // The idle after the row click lets the preference change be stored before the caller
        // reads it.
        shadowOf(open(key)).clickOnItem(row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(AlertDialog dialog, int button)
    {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, float x, float y)
    {
        // Only ACTION_DOWN is sent, with x and y in the view's own coordinates; the picker tests
        // treat that single event as a touch.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static int color(View view)
    {
        // The view's background must be a ColorDrawable; any other background makes the cast throw
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void screenListsEveryPreference()
    {
        // The adapter count must equal KEYS.length, so adding or removing a preference fails this
        // test until KEYS changes too.
        assertEquals(KEYS.length, settings.getListView().getAdapter().getCount());
        for (String key : KEYS)
            assertNotNull(key, settings.findPreference(key));
    }

    @Test
    public void choosingCountAndSizeStoresThemForTheEngine()
    {
        // The engine is started first because the copies into particleCountSetting and
        // particleSizeSetting are asserted along with the stored strings.
        Host.startEngine();
        choose("particles_count", 0);
        choose("particles_size", 2);
        assertEquals("0", preferences.getString("particles_count", null));
        assertEquals("2", preferences.getString("particles_size", null));
        assertEquals("0", PhotoFireWorksService.particleCountSetting);
        assertEquals("2", PhotoFireWorksService.particleSizeSetting);
    }

    @Test
    public void starListShowsImagesChecksTheStoredOneAndStoresTheChoice()
    {
        // With star stored as 1 before the dialog opens, only row 1 may show as checked.
        preferences.edit().putString("star", "1").commit();
        Host.startEngine();
        AlertDialog dialog = open("star");
        ListAdapter rows = dialog.getListView().getAdapter();
        assertEquals(3, rows.getCount());
        for (int i = 0; i < 3; i++)
        {
            View row = rows.getView(i, null, dialog.getListView());
            assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
            // Each of the three rows is inflated fresh, and it must have an image; i == 1 holds
            // only for the stored row.
            assertEquals(i == 1, ((CheckedTextView) row.findViewById(R.id.check)).isChecked());
        }
        // Clicking row 2 must store "2" in preferences and in starSetting alike.
        shadowOf(dialog).clickOnItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", preferences.getString("star", null));
        assertEquals("2", PhotoFireWorksService.starSetting);
    }

    @Test
    public void pickerStoresTheTouchedColourOnOkAndTheWidgetShowsIt()
    {
        AlertDialog dialog = open("colors1");
        View hue = dialog.findViewById(R.id.ambilwarna_viewHue);
        View square = dialog.findViewById(R.id.ambilwarna_viewSatBri);
        // Two thirds down the strip is hue 120, green; the square's top right is full colour.
        touch(hue, 1, hue.getMeasuredHeight() * 2 / 3f);
        touch(square, square.getMeasuredWidth(), 0);
        assertEquals(0xFF00FF00, color(dialog.findViewById(R.id.ambilwarna_newColor)));
        // The colour is stored only on the positive button, as an int under colors1.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFF00FF00, preferences.getInt("colors1", 0));

        ListAdapter rows = settings.getListView().getAdapter();
        // Position 5 is colors1 in KEYS order; building the row fresh shows whether its widget box
        // reflects the stored colour.
        View row = rows.getView(5, null, settings.getListView());
        assertEquals(0xFF00FF00, color(row.findViewById(R.id.colorpicker_pref_widget_box)));
    }

    @Test
    public void pickerCancelAndBackStoreNothing()
    {
        AlertDialog dialog = open("colors2");
        // A touch before each exit gives the dialog a picked colour; neither the negative button
        // nor cancel may store it, so colors2 must stay absent.
        touch(dialog.findViewById(R.id.ambilwarna_viewSatBri), 0, 0);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        dialog = open("colors2");
        touch(dialog.findViewById(R.id.ambilwarna_viewSatBri), 0, 0);
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preferences.contains("colors2"));
    }

    @Test
    public void pickerTouchesOutsideClampToTheEdge()
    {
        AlertDialog dialog = open("colors3");
        View hue = dialog.findViewById(R.id.ambilwarna_viewHue);
        View square = dialog.findViewById(R.id.ambilwarna_viewSatBri);
        View cursor = dialog.findViewById(R.id.ambilwarna_cursor);
        View target = dialog.findViewById(R.id.ambilwarna_target);
        View newColor = dialog.findViewById(R.id.ambilwarna_newColor);
        // Holds the readings of the previous touch, the at-edge one when compared; null before the
        // first pair.
        int[] edge = null;
        int w = square.getMeasuredWidth(), h = square.getMeasuredHeight(), strip = hue.getMeasuredHeight();
        // Pairs of touches, on the hue strip (y) and the square (x, y): one at the edge, one beyond.
        float[][] edgeAndBeyond = { { 0, w, 0 }, { -40, w + 40, -40 }, { strip - .001f, 0, h }, { strip + 40, -40, h + 40 } };
        // With zero-sized views every touch would land on the same spot, so the sizes are checked
        // before the pairs are compared.
        assertTrue(strip > 0 && w > 0);
        // Even i is the edge touch and odd i the one beyond it. For example, pair 0 touches hue y
        // 0 and square (w, 0), then hue y -40 and square (w + 40, -40). Both must give the same
        // cursor margin, target margins and colour.
        for (int i = 0; i < edgeAndBeyond.length; i++)
        {
            touch(hue, 1, edgeAndBeyond[i][0]);
            touch(square, edgeAndBeyond[i][1], edgeAndBeyond[i][2]);
            int[] now = { ((RelativeLayout.LayoutParams) cursor.getLayoutParams()).topMargin,
                    ((RelativeLayout.LayoutParams) target.getLayoutParams()).leftMargin,
                    ((RelativeLayout.LayoutParams) target.getLayoutParams()).topMargin, color(newColor) };
            // Only odd entries are compared, each against the even reading stored just before it.
            if (i % 2 == 1)
                assertArrayEquals("pair " + i / 2, edge, now);
            edge = now;
        }
    }

    @Test
    public void checkboxesStoreTheirValues()
    {
        // One click each must leave the random-colour boxes false and doubletap true.
        for (String key : new String[] { "randomcolor1", "randomcolor2", "randomcolor3" })
        {
            Host.click(settings, key);
            assertFalse(key, preferences.getBoolean(key, true));
        }
        Host.click(settings, "doubletap");
        assertTrue(preferences.getBoolean("doubletap", false));
    }
}
