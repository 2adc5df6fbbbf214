/*
 * Builds the screen for one day of a stretching plan. onCreate fills public static title,
 * description, image and video slots for fifteen exercises, shows them as tappable rows, and hands
 * the same data to StretchRoutine. startCountdown runs a pre-start countdown that writes its
 * remaining time into countdownMillis on each tick, so a later start continues from there. The
 * navigating and leaving flags are the shared state that stops a running countdown, and onPause
 * and onResume read them to decide whether to restart it. When the countdown runs out, the screen
 * opens ActFrags and finishes itself and the activities below it that share its affinity.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan4.Plan4Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Every public static field below is assigned in onCreate and outlives the instance, so it holds
 * the values of the most recent onCreate. The fields numbered NN in the title, gif, desc and video
 * groups all describe the same exercise slot.
 */
public class Dia14 extends AppCompatActivity {
    /**
     * Exercise names are read from string resources in onCreate and shown in the row text views.
     * Slot 01 is also spoken when the countdown finishes.
     */
    public static String title01;
    public static String title02;
    public static String title03;
    public static String title04;
    public static String title05;
    public static String title06;
    public static String title07;
    public static String title08;
    public static String title09;
    public static String title10;
    public static String title11;
    public static String title12;
    public static String title13;
    public static String title14;
    public static String title15;

    /**
     * Image references come from ExerciseImages. Glide loads each one into its row image, and it
     * is also sent as the "gif" extra.
     */
    public static String gif01;
    public static String gif02;
    public static String gif03;
    public static String gif04;
    public static String gif05;
    public static String gif06;
    public static String gif07;
    public static String gif08;
    public static String gif09;
    public static String gif10;
    public static String gif11;
    public static String gif12;
    public static String gif13;
    public static String gif14;
    public static String gif15;

    /**
     * Descriptions go only into the "desc" extra of the detail screen and into the StretchRoutine
     * array.
     */
    public static String desc01;
    public static String desc02;
    public static String desc03;
    public static String desc04;
    public static String desc05;
    public static String desc06;
    public static String desc07;
    public static String desc08;
    public static String desc09;
    public static String desc10;
    public static String desc11;
    public static String desc12;
    public static String desc13;
    public static String desc14;
    public static String desc15;

    /**
     * These durations are stored as text because they go straight into TextViews. Every row shows
     * exerciseSecs, and the info dialog shows both values.
     */
    public static String exerciseSecs;
    public static String restSecs;
    /**
     * This holds a string resource id, not text. InfoDialog passes it to setText(int), which looks
     * the string up.
     */
    public static int coachRes;

    /**
     * Video references come from StringConstants and are sent as the "video" extra.
     */
    public static String video01;
    public static String video02;
    public static String video03;
    public static String video04;
    public static String video05;
    public static String video06;
    public static String video07;
    public static String video08;
    public static String video09;
    public static String video10;
    public static String video11;
    public static String video12;
    public static String video13;
    public static String video14;
    public static String video15;
    /**
     * These are resource ids for the header and the info dialog, all resolved through setText(int)
     * or setImageResource. dayNumber is the only one held as plain text.
     */
    public static int descRes;
    public static int plansTitleRes;
    public static int titleRes;
    public static String dayNumber;
    public static int dayTitleRes;
    public static int imageRes;

    /**
     * Created and initialised in onCreate. It speaks the pause, start and finish announcements
     * when "voz" is on.
     */
    private TextToSpeaker speaker = null;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerLabel;
    /**
     * Set by the detail rows and by the settings, info and pause buttons, and cleared only by
     * startCountdown. While it is set, a running countdown cancels itself and onPause does not
     * schedule a restart.
     */
    private boolean navigating = false;
    /**
     * Holds the remaining countdown time. Each tick overwrites it, so the next startCountdown
     * continues from where the last run stopped rather than from 10 s. For example, a run stopped
     * at 6400 ms restarts at 6400.
     */
    private long countdownMillis = 10000L; // default 10s
    /**
     * Holds the current countdown and stays null until the first startCountdown. onPause only acts
     * when it is non-null.
     */
    private TickCountdown tick;
    /**
     * Set by onPause when it cancels a countdown that no flag had stopped. The next onResume
     * consumes it.
     */
    private boolean restartOnResume = false;

    /**
     * Default shared preferences, read for the "voz" and "pito" switches. The subscription flags
     * come from the separate named file returned by getPrefs.
     */
    private SharedPreferences prefs;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent units for an anchored
     * adaptive banner. For example, 1080 px at density 2.75 gives 392.7, which the int cast
     * truncates to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float widthPixels = adContainer.getWidth();
        // Fall back to the screen width while the container has no width yet
        if (widthPixels == 0.0F) {
            widthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both isPrefChecked and isPrefEnabled read a boolean from the file returned by getPrefs. They
     * return false when the key is absent.
     */
    public boolean isPrefChecked(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Each call asks the platform for the named private preferences file. The subscription keys
     * defined in SubsActivity are looked up here, not in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Setting leaving first makes any running countdown cancel on its next tick and stops onPause
     * from scheduling a restart. The screen then finishes and starts Plan4Est explicitly. The
     * close button also routes here.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        finish();
        startActivity(new Intent(Dia14.this, Plan4Est.class));
    }

    /**
     * Creates a fresh AdView on each call and sizes it with getAdSize, which reads the container's
     * measured width. For that reason onCreate runs this through post.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps only one banner in it if this runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The Mobile Ads SDK requires the ad size and ad unit id to be set before loadAd is
        // called.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Set by the back action and the detail rows, and cleared only by startCountdown. It stops a
     * countdown and blocks the onPause restart in the same way as navigating.
     */
    private boolean leaving = false;

    /**
     * Work runs in this order: orientation and layout, ad setup, the day's static content and
     * header, the fifteen rows with their listeners, the timer widgets, and the toolbar and timer
     * buttons. Nothing starts the countdown here; it begins only when the start button is pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait so the layout is never rebuilt for landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialisation is asynchronous. The empty callback means nothing waits for it; the
        // banner request is made later from the posted loadAd.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed ids as test devices before any ad request is made.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The banner is hidden if any of the three plan flags or the active flag is true. All four
        // default to false when absent, so a fresh install shows the banner.
        adContainer.setVisibility(isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isPrefChecked(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);
        // Posting delays loadAd until after the first layout pass, so getAdSize can usually read a
        // real container width. Its fallback to the screen width covers a width of zero.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // These statics feed the header here and InfoDialog later. They are set before any button
        // that builds InfoDialog can be pressed.
        dayNumber = "14";
        dayTitleRes = R.string.dia14;
        titleRes = R.string.est_warm_02;
        coachRes = R.string.est_plans_04_desc;
        descRes = R.string.Desc_estiramientoa;
        plansTitleRes = R.string.est_plans_04;
        imageRes = R.drawable.est_plans_04;

        // The header shows the plan image, the routine title and description, and the day number
        // as text.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView titleView = findViewById(R.id.titulo);
        titleView.setText(titleRes);
        TextView descView = findViewById(R.id.desc);
        descView.setText(descRes);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // Both stay strings. Every row shows 20, and the info dialog shows 20 and 15.
        exerciseSecs = ("20");
        restSecs = ("15");

        // Each block of four fills one slot: name and description from resources, image from
        // ExerciseImages and video from StringConstants, all with the same number. Slot order sets
        // both the row order on screen and the order of the StretchRoutine arrays.
        title01 = getResources().getString(R.string.est_26);
        desc01 = getResources().getString(R.string.Desc_est_26);
        gif01 = ExerciseImages.stabilityImage26;
        video01 = StringConstants.stabilityVideo26;
        title02 = getResources().getString(R.string.est_27);
        desc02 = getResources().getString(R.string.Desc_est_27);
        gif02 = ExerciseImages.stabilityImage27;
        video02 = StringConstants.stabilityVideo27;
        title03 = getResources().getString(R.string.est_19);
        desc03 = getResources().getString(R.string.Desc_est_19);
        gif03 = ExerciseImages.stabilityImage19;
        video03 = StringConstants.stabilityVideo19;
        title04 = getResources().getString(R.string.est_20);
        desc04 = getResources().getString(R.string.Desc_est_20);
        gif04 = ExerciseImages.stabilityImage20;
        video04 = StringConstants.stabilityVideo20;
        title05 = getResources().getString(R.string.est_10);
        desc05 = getResources().getString(R.string.Desc_est_10);
        gif05 = ExerciseImages.stabilityImage10;
        video05 = StringConstants.stabilityVideo10;
        title06 = getResources().getString(R.string.est_11);
        desc06 = getResources().getString(R.string.Desc_est_11);
        gif06 = ExerciseImages.stabilityImage11;
        video06 = StringConstants.stabilityVideo11;
        title07 = getResources().getString(R.string.est_04);
        desc07 = getResources().getString(R.string.Desc_est_04);
        gif07 = ExerciseImages.stabilityImage04;
        video07 = StringConstants.stabilityVideo04;
        title08 = getResources().getString(R.string.est_40);
        desc08 = getResources().getString(R.string.Desc_est_40);
        gif08 = ExerciseImages.stabilityImage40;
        video08 = StringConstants.stabilityVideo40;
        title09 = getResources().getString(R.string.est_45);
        desc09 = getResources().getString(R.string.Desc_est_45);
        gif09 = ExerciseImages.stabilityImage45;
        video09 = StringConstants.stabilityVideo45;
        title10 = getResources().getString(R.string.est_46);
        desc10 = getResources().getString(R.string.Desc_est_46);
        gif10 = ExerciseImages.stabilityImage46;
        video10 = StringConstants.stabilityVideo46;
        title11 = getResources().getString(R.string.est_63);
        desc11 = getResources().getString(R.string.Desc_est_63);
        gif11 = ExerciseImages.stabilityImage63;
        video11 = StringConstants.stabilityVideo63;
        title12 = getResources().getString(R.string.est_73);
        desc12 = getResources().getString(R.string.Desc_est_73);
        gif12 = ExerciseImages.stabilityImage73;
        video12 = StringConstants.stabilityVideo73;
        title13 = getResources().getString(R.string.est_74);
        desc13 = getResources().getString(R.string.Desc_est_74);
        gif13 = ExerciseImages.stabilityImage74;
        video13 = StringConstants.stabilityVideo74;
        title14 = getResources().getString(R.string.est_70);
        desc14 = getResources().getString(R.string.Desc_est_70);
        gif14 = ExerciseImages.stabilityImage70;
        video14 = StringConstants.stabilityVideo70;
        title15 = getResources().getString(R.string.est_71);
        desc15 = getResources().getString(R.string.Desc_est_71);
        gif15 = ExerciseImages.stabilityImage71;
        video15 = StringConstants.stabilityVideo71;





        // Title view N shows titleNN. If an id is missing from activity_clase_est_planes,
        // findViewById returns null and the setText call below throws.
        TextView textView1 = findViewById(R.id.text01);
        TextView textView2 = findViewById(R.id.text02);
        TextView textView3 = findViewById(R.id.text03);
        TextView textView4 = findViewById(R.id.text04);
        TextView textView5 = findViewById(R.id.text05);
        TextView textView6 = findViewById(R.id.text06);
        TextView textView7 = findViewById(R.id.text07);
        TextView textView8 = findViewById(R.id.text08);
        TextView textView9 = findViewById(R.id.text09);
        TextView textView10 = findViewById(R.id.text10);
        TextView textView11 = findViewById(R.id.text11);
        TextView textView12 = findViewById(R.id.text12);
        TextView textView13 = findViewById(R.id.text13);
        TextView textView14 = findViewById(R.id.text14);
        TextView textView15 = findViewById(R.id.text15);

        textView1.setText(title01);

        textView2.setText(title02);
        textView3.setText(title03);
        textView4.setText(title04);
        textView5.setText(title05);
        textView6.setText(title06);
        textView7.setText(title07);
        textView8.setText(title08);
        textView9.setText(title09);
        textView10.setText(title10);
        textView11.setText(title11);
        textView12.setText(title12);
        textView13.setText(title13);
        textView14.setText(title14);
        textView15.setText(title15);

        // Glide loads each slot's image into the matching GifImageView. Glide.with(this) ties the
        // requests to this activity's lifecycle.
        GifImageView gifView1 = findViewById(R.id.gif01);
        Glide.with(this).load(gif01).into(gifView1);
        GifImageView gifView2 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifView2);
        GifImageView gifView3 = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gifView3);
        GifImageView gifView4 = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gifView4);
        GifImageView gifView5 = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gifView5);
        GifImageView gifView6 = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gifView6);
        GifImageView gifView7 = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gifView7);
        GifImageView gifView8 = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gifView8);
        GifImageView gifView9 = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gifView9);
        GifImageView gifView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifView10);
        GifImageView gifView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifView11);
        GifImageView gifView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifView12);
        GifImageView gifView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifView13);
        GifImageView gifView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifView14);
        GifImageView gifView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifView15);

        // All fifteen duration labels show exerciseSecs. restSecs is not shown on the rows.
        TextView secs01 = findViewById(R.id.secs01);
        TextView secs02 = findViewById(R.id.secs02);
        TextView secs03 = findViewById(R.id.secs03);
        TextView secs04 = findViewById(R.id.secs04);
        TextView secs05 = findViewById(R.id.secs05);
        TextView secs06 = findViewById(R.id.secs06);
        TextView secs07 = findViewById(R.id.secs07);
        TextView secs08 = findViewById(R.id.secs08);
        TextView secs09 = findViewById(R.id.secs09);
        TextView secs10 = findViewById(R.id.secs10);
        TextView secs11 = findViewById(R.id.secs11);
        TextView secs12 = findViewById(R.id.secs12);
        TextView secs13 = findViewById(R.id.secs13);
        TextView secs14 = findViewById(R.id.secs14);
        TextView secs15 = findViewById(R.id.secs15);

        secs01.setText(exerciseSecs);
        secs02.setText(exerciseSecs);
        secs03.setText(exerciseSecs);
        secs04.setText(exerciseSecs);
        secs05.setText(exerciseSecs);
        secs06.setText(exerciseSecs);
        secs07.setText(exerciseSecs);
        secs08.setText(exerciseSecs);
        secs09.setText(exerciseSecs);
        secs10.setText(exerciseSecs);
        secs11.setText(exerciseSecs);
        secs12.setText(exerciseSecs);
        secs13.setText(exerciseSecs);
        secs14.setText(exerciseSecs);
        secs15.setText(exerciseSecs);

        // These are the row containers. Each gets a click listener below that opens its own slot.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer10);
        LinearLayout layoutEjer11 = findViewById(R.id.layoutEjer11);
        LinearLayout layoutEjer12 = findViewById(R.id.layoutEjer12);
        LinearLayout layoutEjer13 = findViewById(R.id.layoutEjer13);
        LinearLayout layoutEjer14 = findViewById(R.id.layoutEjer14);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);


        // Opens the detail screen for one slot. Both flags are set first, so a running countdown
        // stops before the new screen appears. The extra keys "titulo", "desc", "gif" and "video"
        // are shared by all fifteen rows.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
                new String[]{title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15},
                new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15},
                new String[]{video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15});
        // This runs after StretchRoutine.set has received four fifteen-entry arrays, where index i
        // holds slot i+1, so the four arrays must be kept in the same order. This call then passes
        // the plan key and the day number 14.
        StretchRoutine.planDay("EstPlan4", 14);
        // Because both flags are set, onPause will not restart the countdown either. After the
        // user returns from the detail screen, the timer stays stopped at its last value until the
        // start button is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                // The context here is used only to name the target class. startActivity is still
                // called on this activity, so the detail screen opens in the same task.
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title03);
                intent.putExtra("desc", desc03);
                intent.putExtra("gif", gif03);
                intent.putExtra("video", video03);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title04);
                intent.putExtra("desc", desc04);
                intent.putExtra("gif", gif04);
                intent.putExtra("video", video04);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title05);
                intent.putExtra("desc", desc05);
                intent.putExtra("gif", gif05);
                intent.putExtra("video", video05);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title06);
                intent.putExtra("desc", desc06);
                intent.putExtra("gif", gif06);
                intent.putExtra("video", video06);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title07);
                intent.putExtra("desc", desc07);
                intent.putExtra("gif", gif07);
                intent.putExtra("video", video07);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gif10);
                intent.putExtra("video", video10);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gif11);
                intent.putExtra("video", video11);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gif14);
                intent.putExtra("video", video14);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });

        // Widget lookups for the timer: the bar, the seconds text and the label above it.
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees draws it mirrored. Its filled part therefore sits at the
        // opposite end as progress falls toward 0.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start prompt until the first tick clears it.
        timerLabel.setText(R.string.start);
        // The speaker is initialised before any button that calls speak can be pressed.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The menu dialog leaves both flags alone, so a running countdown keeps going behind it.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia14.this);
            }
        });

        // Only navigating is set, so a running countdown stops and is not restarted on resume.
        // leaving stays false.
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                navigating = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before onCreate returns, which is before any click or countdown callback can
        // read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Opening the info sheet stops the countdown, and dismissing it does not restart it.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigating = true;
                new InfoDialog(Dia14.this);
            }
        });

        // Starts the countdown the first time and resumes it after any stop, continuing from
        // countdownMillis.
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        // Pausing only sets the navigating flag. The countdown cancels itself on its next tick and
        // leaves countdownMillis at the last tick's value for the next start. "voz" defaults to
        // true, so the announcement plays unless the user turns it off.
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speaker.speak(text);
                }
                navigating = true;
            }
        });

        // Passes the launch intent to onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }

    /**
     * Starts or resumes the countdown from countdownMillis. Clearing both flags first is required,
     * because a flag left set would cancel the new countdown on its first tick. Each call builds a
     * new TickCountdown and cancels any earlier one first.
     */
    private void startCountdown() {
        navigating = false;
        leaving = false;
        // The total is read before the new countdown is built, so it starts from the value left by
        // the last tick.
        final long total = countdownMillis;
        // Cancelling the old countdown stops two countdowns from writing to the same views and to
        // countdownMillis.
        if (tick != null) tick.cancel();
        // Built with the remaining total and a step of 100. The callbacks below treat their
        // argument as milliseconds left.
        tick = new TickCountdown(total, 100) {
            @Override
            public void onTick(long millis) {
                // Apart from the next startCountdown, these flags are the only way to end it early.
                if (navigating || leaving) {
                    this.cancel();
                    return;
                }

                // Shows whole seconds, truncated, so 7350 ms shows 7.
                timerText.setText(String.valueOf(millis / 1000));
                timerLabel.setText("");

                // Progress is counted in tenths of a second: 7350 ms gives 73. With the 10 s
                // default the value starts near 100 and falls to 0.
                int fraction = (int) (millis / 100);
                progressBar.setProgress(fraction);

                // Saving the remaining time after each tick is what lets a stopped countdown
                // resume.
                countdownMillis = millis;
            }

            @Override
            public void onFinish() {
                // A countdown stopped by a flag does nothing here: no sound, no speech and no
                // navigation.
                if (navigating || leaving) return;
                // "pito" defaults to true, so the alert plays unless the user turns it off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces slot 01's name as the countdown ends.
                    String text = title01;
                    speaker.speak(text);
                }

                // The bar is cleared before the screen changes.
                progressBar.setProgress(0);

                // Opens ActFrags without a transition animation. finishAffinity then finishes this
                // screen and the ones below it that share its affinity, so pressing back in
                // ActFrags does not return here.
                Intent intent = new Intent(Dia14.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        // The start announcement is spoken on every call, including resumes after the pause button
        // or after onResume.
        tick.start();

        if (prefs.getBoolean("voz", true)) {
            String text = this.getResources().getString(R.string.start2);
            speaker.speak(text);
        }
    }

    /**
     * Building an InfoDialog shows it at once, and callers keep no reference to it. As an inner
     * class it reads the statics set in onCreate, so it always shows the figures of the day most
     * recently loaded.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // The sheet has no title bar and can be cancelled. The transparent background lets the
            // layout's own shape show.
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);

            // The sheet is full width and only as tall as its content. It is anchored to the
            // bottom and uses the DialogAnimation style.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Resource ids go through setText(int) lookups, while dayNumber and the two durations
            // are set as plain text.
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            textPlanes.setText(plansTitleRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSecs);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            // This is the only explicit dismiss. Because the dialog is cancelable, the back key
            // can also close it.
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Destroys the banner before the activity goes away. adView is still null if the posted loadAd
     * never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner pauses along with the screen, and a countdown may be stopped here as well.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (tick != null && !(navigating || leaving)) {
            tick.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * super runs first, then a countdown cancelled by onPause restarts from countdownMillis. For
     * example, pressing home at 6400 ms left resumes at 6400 ms on return. Countdowns stopped by a
     * flag are left for the start button.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
