/*
 * Screen for day 11 of the third stretching plan. It lists fifteen timed stretches, each with a
 * title, an animated image and a duration, registers the same data with StretchRoutine, and runs a
 * ten-second lead-in countdown. When the countdown ends it opens ActFrags and closes this task's
 * stack. The public static fields carry the day's data, and InfoDialog reads them. The interrupted
 * and closing flags are shared by click handlers, lifecycle callbacks and the countdown callbacks,
 * and they decide whether the countdown keeps ticking, finishes or is restarted.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Has no constructor arguments or intent extras of its own; everything it shows comes from
 * resources and the ExerciseImages and StringConstants constants assigned in onCreate.
 */
public class Dia11 extends AppCompatActivity {
    private TextToSpeaker textToSpeaker = null;
    /**
     * Static slots for up to fifteen exercises, numbered to match the list rows text01 to text15,
     * gif01 to gif15 and layoutEjer01 to layoutEjer15. They are static, so each run of onCreate
     * overwrites them, and code outside this instance, such as InfoDialog, reads whatever was
     * written last.
     */
    public static String dayNumber, exerciseSecs, restSecs, title1, desc1, video1, gif1, title2, desc2, video2, gif2, title3, desc3, video3, gif3, title4, desc4, video4, gif4, title5, desc5, video5, gif5, title6,
            desc6, video6, gif6, title7, desc7, video7, gif7, title8, desc8, video8, gif8, title9, desc9, video9, gif9, title10, desc10, video10, gif10, title11, desc11, video11, gif11, title12, desc12,
            video12, gif12, title13, desc13, video13, gif13, title14, desc14, video14, gif14, title15, desc15, video15, gif15;
    /**
     * Android resource ids rather than text; they are passed to setText or setImageResource, which
     * resolve them.
     */
    public static int dayTitleRes, routineTitleRes, routineDescRes, planTitleRes, coachRes, imageRes;
    private ProgressBar progressBar;
    private TextView timerText, startText;
    /**
     * Set by the pause, info and edit buttons and by any exercise row; the running countdown
     * cancels itself on its next tick while this or closing is true.
     */
    private boolean interrupted = false;
    /**
     * Set when leaving for the plan screen or an exercise's detail page; onPause treats it like
     * interrupted and does not schedule a restart.
     */
    private boolean closing = false;
    /**
     * Time left in the lead-in countdown, in milliseconds. onTick updates it, so a new countdown
     * started after a pause resumes where the last one stopped instead of from ten seconds.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * True only when onPause cancelled a countdown that was running freely; onResume clears it and
     * starts a new countdown.
     */
    private boolean restartOnResume = false;
    /**
     * Default preferences, holding the voice ("voz") and beep ("pito") switches; both are treated
     * as on when missing.
     */
    private SharedPreferences prefs;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Works out an adaptive banner size from the container's width in density-independent pixels.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The width is 0 before the container has been laid out, or when it is GONE, so the full
        // screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp; for example 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Dia11.this, adWidth);
    }

    /**
     * Subscription flags are read from this named, app-private preferences file and not from the
     * default preferences held in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Creates a fresh AdView, puts it into the cleared container and requests a banner sized by
     * buildAdSize. It must run after adContainer has been found.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps a second call from leaving two banners stacked.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize;
        adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Bottom sheet that shows the day, plan, routine, description, exercise and rest times and
     * coach text, all taken from the static fields set in onCreate.
     */
    public class InfoDialog {
        InfoDialog(Context c) {
            final Dialog dialog = new Dialog(c);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent background lets the layout's own shape show, and the full-width,
            // wrap-height layout with bottom gravity docks the sheet to the screen's bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planTitleRes);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(routineDescRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSecs);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSecs);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachRes);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only dismisses; the countdown that the info button stopped stays stopped
                    // until continue is pressed.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Returns false when the flag was never stored.
     */
    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }
    /**
     * Reads the same preferences file with the same false default as isFlagSet, so the two give
     * the same answer for any key.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Marks the screen as closing so a pending onPause does not schedule a countdown restart, then
     * replaces this screen with the plan overview.
     */
    public void onBackPressed() {
        closing = true;
        finish();
        startActivity(new Intent(this, Plan3Est.class));
    }

    /**
     * Builds the day's screen, sets up ads unless a subscription flag is set, fills the fifteen
     * exercise rows, registers the routine and wires the controls. The countdown does not start
     * here; it waits for the continue button.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so a rotation does not rebuild the activity and restart the setup
        // below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            // The completion listener is empty, so the banner request below does not wait for
            // initialization to finish.
            MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });

        // Configura IDs de dispositivos de prueba
        RequestConfiguration config = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // The setting applies to every later ad request, including the one loadAd builds.
        MobileAds.setRequestConfiguration(config);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four stored subscription flags is enough to hide the banner container.
        boolean adsFree = isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagSet(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility(adsFree ? View.GONE : View.VISIBLE);

        // Posting defers loadAd until the view is attached and measured, so buildAdSize can read
        // the container's real width. It runs whether or not the container was hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // These statics must be set before InfoDialog is opened or StretchRoutine.set is called,
        // since both read them.
        dayNumber = "11";
        dayTitleRes = R.string.dia11;
        routineTitleRes = R.string.est_warm_01;
        coachRes = R.string.est_plans_03_desc;
        routineDescRes = R.string.Desc_estiramientoa;
        planTitleRes = R.string.est_plans_03;
        imageRes = R.drawable.est_plans_03;
        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(routineDescRes);
        ((TextView) findViewById(R.id.textDia)).setText(dayNumber);
        // Seconds per exercise and per rest, kept as text because they go straight into TextViews
        // and StretchRoutine.
        exerciseSecs = "30";
        restSecs = "15";
        // Each exercise takes its title and description from string resources and its animated
        // image and video from shared constants; the index n here lines up with row n in the
        // layout.
        title1 = getResources().getString(R.string.est_49);
        desc1 = getResources().getString(R.string.Desc_est_49);
        gif1 = ExerciseImages.stabilityImage49;
        video1 = StringConstants.stabilityVideo49;
        title2 = getResources().getString(R.string.est_61);
        desc2 = getResources().getString(R.string.Desc_est_61);
        gif2 = ExerciseImages.stabilityImage61;
        video2 = StringConstants.stabilityVideo61;
        title3 = getResources().getString(R.string.est_63);
        desc3 = getResources().getString(R.string.Desc_est_63);
        gif3 = ExerciseImages.stabilityImage63;
        video3 = StringConstants.stabilityVideo63;
        title4 = getResources().getString(R.string.est_70);
        desc4 = getResources().getString(R.string.Desc_est_70);
        gif4 = ExerciseImages.stabilityImage70;
        video4 = StringConstants.stabilityVideo70;
        title5 = getResources().getString(R.string.est_71);
        desc5 = getResources().getString(R.string.Desc_est_71);
        gif5 = ExerciseImages.stabilityImage71;
        video5 = StringConstants.stabilityVideo71;
        title6 = getResources().getString(R.string.est_72);
        desc6 = getResources().getString(R.string.Desc_est_72);
        gif6 = ExerciseImages.stabilityImage72;
        video6 = StringConstants.stabilityVideo72;
        title7 = getResources().getString(R.string.est_75);
        desc7 = getResources().getString(R.string.Desc_est_75);
        gif7 = ExerciseImages.stabilityImage75;
        video7 = StringConstants.stabilityVideo75;
        title8 = getResources().getString(R.string.est_76);
        desc8 = getResources().getString(R.string.Desc_est_76);
        gif8 = ExerciseImages.stabilityImage76;
        video8 = StringConstants.stabilityVideo76;
        title9 = getResources().getString(R.string.est_04);
        desc9 = getResources().getString(R.string.Desc_est_04);
        gif9 = ExerciseImages.stabilityImage04;
        video9 = StringConstants.stabilityVideo04;
        title10 = getResources().getString(R.string.est_19);
        desc10 = getResources().getString(R.string.Desc_est_19);
        gif10 = ExerciseImages.stabilityImage19;
        video10 = StringConstants.stabilityVideo19;
        title11 = getResources().getString(R.string.est_20);
        desc11 = getResources().getString(R.string.Desc_est_20);
        gif11 = ExerciseImages.stabilityImage20;
        video11 = StringConstants.stabilityVideo20;
        // Exercises 12 to 14 come from the general exercise sets rather than the stretch sets.
        title12 = getResources().getString(R.string.z02);
        desc12 = getResources().getString(R.string.Desc_z02);
        gif12 = ExerciseImages.exerciseImage02;
        video12 = StringConstants.exerciseVideo02;
        title13 = getResources().getString(R.string.z03);
        desc13 = getResources().getString(R.string.Desc_z03);
        gif13 = ExerciseImages.exerciseImage03;
        video13 = StringConstants.exerciseVideo03;
        title14 = getResources().getString(R.string.z04);
        desc14 = getResources().getString(R.string.Desc_z04);
        gif14 = ExerciseImages.exerciseImage04;
        video14 = StringConstants.exerciseVideo04;
        // The fifteenth entry reuses every resource of the first, so the routine ends with the
        // stretch it began with.
        title15 = getResources().getString(R.string.est_49);
        desc15 = getResources().getString(R.string.Desc_est_49);
        gif15 = ExerciseImages.stabilityImage49;
        video15 = StringConstants.stabilityVideo49;

        ((TextView) findViewById(R.id.text01)).setText(title1);
        ((TextView) findViewById(R.id.text02)).setText(title2);
        ((TextView) findViewById(R.id.text03)).setText(title3);
        ((TextView) findViewById(R.id.text04)).setText(title4);
        ((TextView) findViewById(R.id.text05)).setText(title5);
        ((TextView) findViewById(R.id.text06)).setText(title6);
        ((TextView) findViewById(R.id.text07)).setText(title7);
        ((TextView) findViewById(R.id.text08)).setText(title8);
        ((TextView) findViewById(R.id.text09)).setText(title9);
        ((TextView) findViewById(R.id.text10)).setText(title10);
        ((TextView) findViewById(R.id.text11)).setText(title11);
        ((TextView) findViewById(R.id.text12)).setText(title12);
        ((TextView) findViewById(R.id.text13)).setText(title13);
        ((TextView) findViewById(R.id.text14)).setText(title14);
        ((TextView) findViewById(R.id.text15)).setText(title15);

        // Glide loads each value from ExerciseImages into its matching image view, tied to this
        // activity's lifecycle.
        GifImageView srsc1 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif1)
                .into(srsc1);
        GifImageView srsc2 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif2)
                .into(srsc2);
        GifImageView srsc3 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif3)
                .into(srsc3);
        GifImageView srsc4 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif4)
                .into(srsc4);
        GifImageView srsc5 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif5)
                .into(srsc5);
        GifImageView srsc6 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif6)
                .into(srsc6);
        GifImageView srsc7 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif7)
                .into(srsc7);
        GifImageView srsc8 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif8)
                .into(srsc8);
        GifImageView srsc9 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif9)
                .into(srsc9);
        GifImageView srsc10 = findViewById(R.id.gif10);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif10)
                .into(srsc10);
        GifImageView srsc11 = findViewById(R.id.gif11);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif11)
                .into(srsc11);
        GifImageView srsc12 = findViewById(R.id.gif12);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif12)
                .into(srsc12);
        GifImageView srsc13 = findViewById(R.id.gif13);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif13)
                .into(srsc13);
        GifImageView srsc14 = findViewById(R.id.gif14);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif14)
                .into(srsc14);
        GifImageView srsc15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(Dia11.this)
                .load(gif15)
                .into(srsc15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs08)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs09)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs10)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs11)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs12)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs13)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs14)).setText(exerciseSecs);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSecs);

        // Each whole row is clickable and opens that exercise's details.
        LinearLayout exerciseLayout1 = findViewById(R.id.layoutEjer01);
        LinearLayout exerciseLayout2 = findViewById(R.id.layoutEjer02);
        LinearLayout exerciseLayout3 = findViewById(R.id.layoutEjer03);
        LinearLayout exerciseLayout4 = findViewById(R.id.layoutEjer04);
        LinearLayout exerciseLayout5 = findViewById(R.id.layoutEjer05);
        LinearLayout exerciseLayout6 = findViewById(R.id.layoutEjer06);
        LinearLayout exerciseLayout7 = findViewById(R.id.layoutEjer07);
        LinearLayout exerciseLayout8 = findViewById(R.id.layoutEjer08);
        LinearLayout exerciseLayout9 = findViewById(R.id.layoutEjer09);
        LinearLayout exerciseLayout10 = findViewById(R.id.layoutEjer10);
        LinearLayout exerciseLayout11 = findViewById(R.id.layoutEjer11);
        LinearLayout exerciseLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout exerciseLayout13 = findViewById(R.id.layoutEjer13);
        LinearLayout exerciseLayout14 = findViewById(R.id.layoutEjer14);
        LinearLayout exerciseLayout15 = findViewById(R.id.layoutEjer15);

        // Opening an exercise's details stops the countdown through both flags. On return, the
        // user has to press continue to resume from remainingMillis.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineTitleRes, routineDescRes, String.valueOf(exerciseSecs), String.valueOf(restSecs),
                new String[]{title1, title2, title3, title4, title5, title6, title7, title8, title9, title10, title11, title12, title13, title14, title15},
                new String[]{desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10, desc11, desc12, desc13, desc14, desc15},
                new String[]{gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8, gif9, gif10, gif11, gif12, gif13, gif14, gif15},
                new String[]{video1, video2, video3, video4, video5, video6, video7, video8, video9, video10, video11, video12, video13, video14, video15});
        // Tags the routine registered above as day 11 of the EstPlan3 plan.
        StretchRoutine.planDay("EstPlan3", 11);
        // Each of the fifteen handlers below does the same thing with its own index: it sets both
        // flags, so a running countdown cancels itself and onPause will not restart it, then opens
        // DetailActCls with that exercise's title, description, image and video as extras.
        exerciseLayout1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                // The extra keys "titulo", "desc", "gif" and "video" must match the keys the
                // detail screen reads.
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title1);
                myIntent.putExtra("desc", desc1);
                myIntent.putExtra("gif", gif1);
                myIntent.putExtra("video", video1);
                startActivity(myIntent);
            }
        });
        exerciseLayout2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title2);
                myIntent.putExtra("desc", desc2);
                myIntent.putExtra("gif", gif2);
                myIntent.putExtra("video", video2);
                startActivity(myIntent);
            }
        });
        exerciseLayout3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title3);
                myIntent.putExtra("desc", desc3);
                myIntent.putExtra("gif", gif3);
                myIntent.putExtra("video", video3);
                startActivity(myIntent);
            }
        });
        exerciseLayout4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title4);
                myIntent.putExtra("desc", desc4);
                myIntent.putExtra("gif", gif4);
                myIntent.putExtra("video", video4);
                startActivity(myIntent);
            }
        });
        exerciseLayout5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title5);
                myIntent.putExtra("desc", desc5);
                myIntent.putExtra("gif", gif5);
                myIntent.putExtra("video", video5);
                startActivity(myIntent);
            }
        });
        exerciseLayout6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title6);
                myIntent.putExtra("desc", desc6);
                myIntent.putExtra("gif", gif6);
                myIntent.putExtra("video", video6);
                startActivity(myIntent);
            }
        });
        exerciseLayout7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title7);
                myIntent.putExtra("desc", desc7);
                myIntent.putExtra("gif", gif7);
                myIntent.putExtra("video", video7);
                startActivity(myIntent);
            }
        });
        exerciseLayout8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title8);
                myIntent.putExtra("desc", desc8);
                myIntent.putExtra("gif", gif8);
                myIntent.putExtra("video", video8);
                startActivity(myIntent);
            }
        });
        exerciseLayout9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title9);
                myIntent.putExtra("desc", desc9);
                myIntent.putExtra("gif", gif9);
                myIntent.putExtra("video", video9);
                startActivity(myIntent);
            }
        });
        exerciseLayout10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title10);
                myIntent.putExtra("desc", desc10);
                myIntent.putExtra("gif", gif10);
                myIntent.putExtra("video", video10);
                startActivity(myIntent);
            }
        });
        exerciseLayout11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title11);
                myIntent.putExtra("desc", desc11);
                myIntent.putExtra("gif", gif11);
                myIntent.putExtra("video", video11);
                startActivity(myIntent);
            }
        });
        exerciseLayout12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title12);
                myIntent.putExtra("desc", desc12);
                myIntent.putExtra("gif", gif12);
                myIntent.putExtra("video", video12);
                startActivity(myIntent);
            }
        });
        exerciseLayout13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title13);
                myIntent.putExtra("desc", desc13);
                myIntent.putExtra("gif", gif13);
                myIntent.putExtra("video", video13);
                startActivity(myIntent);
            }
        });
        exerciseLayout14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title14);
                myIntent.putExtra("desc", desc14);
                myIntent.putExtra("gif", gif14);
                myIntent.putExtra("video", video14);
                startActivity(myIntent);
            }
        });
        exerciseLayout15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                closing = true;
                Intent myIntent = new Intent(getApplicationContext(), DetailActCls.class);
                myIntent.putExtra("titulo", title15);
                myIntent.putExtra("desc", desc15);
                myIntent.putExtra("gif", gif15);
                myIntent.putExtra("video", video15);
                startActivity(myIntent);
            }
        });

        // Progress runs from 100 at ten seconds left down to 0, matching tick values divided by
        // 100.
        progressBar = findViewById(R.id.progressBar);
        // The rotation flips the bar so it drains the other way as progress falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears it.
        startText.setText(R.string.start);
        textToSpeaker = new TextToSpeaker();
        // Initialized once here; the pause button, startCountdown and onFinish all speak through
        // it.
        textToSpeaker.init(this);
        ((ImageView) findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The close button takes the same route as the back key.
                onBackPressed();
            }
        });
        ((ImageView) findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Dia11.this);
            }
        });
        ((ImageView) findViewById(R.id.buttonEditar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops a running countdown without setting closing. When the settings screen
                // comes back, nothing restarts automatically, because onPause skips the restart
                // whenever interrupted is set.
                interrupted = true;
                startActivity(new Intent(Dia11.this.getApplication(), UserSettingsActivity.class));
            }
        });
        // Assigned before the pause and continue handlers are registered, and both rely on it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ((ImageView) findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                interrupted = true;
                new InfoDialog(Dia11.this);
            }
        });
        ((ImageView) findViewById(R.id.continuar)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The only control in this class that starts the lead-in; it clears both flags and
                // resumes from remainingMillis.
                startCountdown();
            }
        });
        ((ImageView) findViewById(R.id.pausa)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The pause prompt is spoken only when voice is on, and the pause itself happens
                // either way.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    textToSpeaker.speak(text);
                }
                // The countdown is not cancelled here; its next onTick sees the flag and cancels
                // itself, at most about 100 ms later.
                interrupted = true;
            }
        });
        // Hands the launching intent to onNewIntent, which this class does not override, so the
        // inherited handling applies.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted loadAd has run, hence the check.
        BaseAdView ad = adView;
        if (ad != null) ad.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner, and also stops a countdown that is running freely so it does not
        // finish and open the next screen while the app is in the background.
        BaseAdView ad = adView;
        if (ad != null) ad.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || closing)) {
            // A countdown already stopped by a flag is left alone, so its saved remainingMillis
            // waits for the continue button.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag before restarting means a later pause and resume cannot start a second
        // countdown from this same request.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        BaseAdView ad = adView;
        if (ad != null) ad.resume();
    }

    // Cuenta atrás previa; al terminar abre los ejercicios
    private void startCountdown() {
        // Starts or restarts the lead-in from remainingMillis, ticking every 100 ms. At 10000 ms
        // the text shows 9 after the first tick and progress reads 99.
        interrupted = false;
        closing = false;
        // Cancelling the old countdown first keeps two countdowns from ticking at once and both
        // opening ActFrags.
        if (countdown != null) countdown.cancel();
        // Each call builds a new countdown, because a cancelled one is never reused.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished2) {
                // The flags are checked on every tick, so pause, info, edit and the row clicks can
                // stop the timer without holding a reference to it.
                if (interrupted || closing) {
                    this.cancel();
                } else {
                    // Integer division shows whole seconds rounded down; 9850 ms shows 9.
                    timerText.setText(String.valueOf(millisUntilFinished2 / 1000));
                    startText.setText("");
                    // With a 100 ms tick, 9850 ms maps to progress 98 and 10000 ms would map to
                    // 100.
                    int progress = (int) (millisUntilFinished2 / 100);
                    progressBar.setProgress(progress);
                    // Saved on each tick so a later startCountdown continues from this point.
                    remainingMillis = millisUntilFinished2;
                }
            }

            @Override
            public void onFinish() {
                // A countdown that was flagged to stop must not open the exercise player even if
                // its finish still arrives.
                if (interrupted || closing) return;
                // Beep and voice each default to on when the preference was never saved.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise as the player starts.
                    String text = title1;
                    textToSpeaker.speak(text);
                }
                // remainingMillis is not reset here; a later run in this same instance would start
                // from the last tick's value.
                progressBar.setProgress(0);
                // Hands over to the exercise player, which plays the routine registered with
                // StretchRoutine in onCreate.
                Intent myIntent = new Intent(Dia11.this, ActFrags.class);
                startActivity(myIntent);
                // The zero animation ids make the switch to the player instant.
                overridePendingTransition(0, 0);
                // Closes this activity and those below it in the task that share its affinity, so
                // going back from the player does not return to this list.
                finishAffinity();
            }
        };
        countdown.start();
        // The start prompt is spoken after every start, including restarts from onResume and from
        // the continue button.
        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            textToSpeaker.speak(text);
        }
    }
}
