/*
 * Shows an exit screen that sizes two images and a download badge from the screen width, starts
 * their entrance and looping animations, pulses a heading's colour, and routes each button or
 * image tap to a listener that holds this activity. Pressing back sends the user to the home
 * screen. Destroying the activity resets the ad timer state kept in LaunchActivity's static
 * fields.
 */
package best.live_wallpapers.independence_day_celebrations_2015;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ExitLayout extends Activity
{
    Button adapp3;
    Button adapp4;
    Button rate;
    TextView topapps;
    int screenWidth;
    int screenHeight;
    ImageView adImage_Close;
    ImageView adImage1;
    ImageView adImage2;
    ImageView adImage_Grab;
    ImageView adImageBorder;
    TextView adText1;
    Animation adImage1Move;
    Animation adImage2Move;
    Animation shakeAnim;
    Animation adImage1Scale;

    @Override
    public void onBackPressed()
    {
        // The default back handling finishes this activity; the home intent that follows then
        // brings the launcher to the front.
        super.onBackPressed();
        // An ACTION_MAIN intent with CATEGORY_HOME resolves to the device launcher, so leaving
        // this screen returns to home rather than to an earlier activity of the app.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.exitlayout);
        this.topapps = ((TextView)findViewById(R.id.topapps));
        this.rate = ((Button)findViewById(R.id.rateusbutton));
        // The sizes set below all come from widthPixels, so the layout scales with the device
        // width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        this.adImage1Scale = AnimationUtils.loadAnimation(this, R.anim.scalebounce);
        this.shakeAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.swing);
        this.adImage1 = ((ImageView)findViewById(R.id.duck1));
        this.adImage2 = ((ImageView)findViewById(R.id.duck2));
        this.adImageBorder = ((ImageView)findViewById(R.id.border1));
        this.adText1 = ((TextView)findViewById(R.id.adappname1));
        this.adImage_Grab = ((ImageView)findViewById(R.id.downloadad1));
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Top margin of width/9.6, truncated to int: on a 1080 px wide screen that is 112.5, so
        // 112 px; the badge is pinned to the top right (end) corner.
        layoutParams3.setMargins(0, (int)(this.screenWidth / 9.6D), 0, 0);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_END);
        this.adImage_Grab.setLayoutParams(layoutParams3);
        // Both images get a height of width/2.4 and a top margin of width/4, so on a 1080 px
        // screen they are 450 px tall and start 270 px down; they share the same placement and
        // differ only in the animation started on each below.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int)(this.screenWidth / 2.4D));
        layoutParams1.setMargins(0, this.screenWidth / 4, 0, 0);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        this.adImage1.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int)(this.screenWidth / 2.4D));
        layoutParams2.setMargins(0, this.screenWidth / 4, 0, 0);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        this.adImage2.setLayoutParams(layoutParams2);
        // Each loaded animation is started once on its own view just below, so the scale, swing
        // and two move animations run in parallel.
        this.adImage1Move = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rightscale);
        this.adImage2Move = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.leftscale);
        this.adText1.startAnimation(this.adImage1Scale);
        this.adImage_Grab.startAnimation(this.shakeAnim);
        this.adImage1.startAnimation(this.adImage1Move);
        this.adImage2.startAnimation(this.adImage2Move);
        this.adImage_Grab.setOnClickListener(new DownloadAdClickListener(this));
        this.adImageBorder.setOnClickListener(new BorderClickListener(this));
        this.adapp3 = ((Button)findViewById(R.id.adapp3));
        this.adapp4 = ((Button)findViewById(R.id.adapp4));
        this.adImage_Close = ((ImageView)findViewById(R.id.closebutton));
        this.rate = ((Button)findViewById(R.id.rateusbutton));
        // Animates the heading's textColor property through its setter, between opaque black and
        // transparent; ArgbEvaluator blends each colour channel, where plain int interpolation
        // would pass through unrelated colours.
        ObjectAnimator adImage1Color = ObjectAnimator.ofInt(this.topapps, "textColor", new int[] { Color.BLACK, Color.TRANSPARENT });
        adImage1Color.setDuration(1000L);
        adImage1Color.setEvaluator(new ArgbEvaluator());
        // Repeats forever, reversing each cycle, so the text keeps pulsing.
        adImage1Color.setRepeatCount(ValueAnimator.INFINITE);
        adImage1Color.setRepeatMode(ValueAnimator.REVERSE);
        adImage1Color.start();
        this.adapp3.setOnClickListener(new AdApp3ClickListener(this));
        this.adapp4.setOnClickListener(new AdApp4ClickListener(this));
        this.rate.setOnClickListener(new RateUsClickListener(this));
        this.adImage_Close.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    protected void onDestroy()
    {
        // Cancels the shared ad timer and clears its flag and counter, so the launching code
        // starts from a fresh state next time; adTimer must already exist when this runs.
        LaunchActivity.adTimer.cancel();
        LaunchActivity.doAdStart = false;
        LaunchActivity.adTimerCount = 0;
        super.onDestroy();
    }
}
