/*
 * Shows one HIIT routine's ten exercises with a ten-second lead-in countdown that then opens the
 * ActFrags screen. onCreate picks exercise and rest seconds from the saved level flags and fills
 * the static exercise fields. It then binds those fields to the list rows and animated images and
 * wires the buttons. The countdown shares remainingMillis and the interrupted and leaving flags
 * with the pause, resume, info, edit, back and row handlers, so any of them can stop it, and
 * resume continues from the last tick. onPause and onResume stop and restart a countdown that was
 * running, and a banner ad is sized and loaded after layout; the ad area is hidden when a
 * subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.HiitActTabs;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import app.sound.AlertSound;

import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Activity whose routine data lives in public static fields, so they are class-wide and each new
 * instance's onCreate overwrites the values left by the previous one.
 */
public class Act04HN extends AppCompatActivity {

    /**
     * Returns an anchored adaptive banner size for the container's width in dp. Before layout the
     * container reports 0 px, so the screen width is used instead. For example, 1080 px at density
     * 2.75 gives 392 dp, because the int cast truncates 392.7.
     */
    private com.google.android.gms.ads.AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0f) {
            adWidthPixels = widthPixels;
        }
        // Dividing by density converts pixels to dp, which is the unit the adaptive size call
        // takes.
        int adWidthDp = (int) (adWidthPixels / density);

        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Creates a new AdView on each call and replaces whatever the container held, so only one
     * banner is ever attached. The adView field set here is what onPause, onResume and onDestroy
     * act on.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        com.google.android.gms.ads.AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    //Count function.
    private TextView countdownText;
    private TextView startLabel;
    private ProgressBar progressBar;
    /**
     * Default preferences holding the pito switch (alert sound) and the voz switch (speech); both
     * are read with default true, so sound and speech are on unless turned off.
     */
    private SharedPreferences defaultPrefs;
    /**
     * Store named Workout whose level1, level2 and level3 booleans choose the difficulty in
     * onCreate.
     */
    SharedPreferences workoutPrefs;
    /**
     * Created and initialised in onCreate, before any button can start the countdown or ask it to
     * speak.
     */
    private TextToSpeaker speech = null;
    /**
     * Set by the pause, info, edit and row handlers. A running countdown cancels itself on its
     * next tick once this or leaving is true, and startCountdown clears both.
     */
    private boolean interrupted = false;
    /**
     * Set by back and the row taps. Besides stopping ticks, it keeps onFinish from sounding,
     * speaking or opening the next screen.
     */
    private boolean leaving = false;


    //Save exercise name and gif's.
    public static int levelResId;
    /**
     * Seconds are kept as text and only displayed, never parsed; they stay null if no level flag
     * is true.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    /**
     * Routine resources set in onCreate and read again by InfoDialog.
     */
    public static int imageResId;
    public static int routineNameResId;
    public static int routineDescResId;
    public static int coachResId;
    /**
     * Slot 1's title is also what onFinish speaks when the lead-in ends.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseTitle9;
    public static String exerciseTitle10;
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseDesc9;
    public static String exerciseDesc10;
    /**
     * Each gif reference is loaded with Glide into its row and passed to the detail screen as the
     * gif extra.
     */
    public static String gifUrl1;
    public static String gifUrl2;
    public static String gifUrl3;
    public static String gifUrl4;
    public static String gifUrl5;
    public static String gifUrl6;
    public static String gifUrl7;
    public static String gifUrl8;
    public static String gifUrl9;
    public static String gifUrl10;
    /**
     * Video references are only forwarded as the video extra; nothing on this screen plays them.
     */
    public static String videoUrl1;
    public static String videoUrl2;
    public static String videoUrl3;
    public static String videoUrl4;
    public static String videoUrl5;
    public static String videoUrl6;
    public static String videoUrl7;
    public static String videoUrl8;
    public static String videoUrl9;
    public static String videoUrl10;

    //Start timer
    private void startCountdown() {
        // Both flags are cleared first, so a resumed countdown is not cancelled on its first tick
        // by a pause or tap made earlier.
        interrupted = false;
        leaving = false;

        // Cancelling the old timer keeps two countdowns from running when resume is tapped twice.
        // The new one starts from remainingMillis, so a pause at 6400 ms resumes from 6400 ms
        // rather than 10000.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A stop requested after the last tick must not still beep, speak or navigate
                // away.
                if (interrupted || leaving) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the routine's first exercise title as the lead-in ends.
                    String to = exerciseTitle1;
                    speech.speak(to);
                }

                // Resets the bar and opens ActFrags with no transition. finishAffinity then closes
                // this activity and those below it in the task with the same affinity.
                progressBar.setProgress(0);
                Intent intent = new Intent(Act04HN.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long l) {
                // Stop once paused or leaving the screen
                if (interrupted || leaving) {
                    // Cancelling here makes stopping lazy: a pause takes effect on the tick after
                    // the flag is set, not at the moment of the tap.
                    cancel();
                    return;
                }
                // Integer division truncates, so 9950 ms shows 9 and the final second shows 0.
                String timeText = String.valueOf(l / 1000);

                countdownText.setText(timeText);
                // Clears the start prompt set in onCreate once counting has begun.
                startLabel.setText("");

                // Progress is counted in tenths of a second: 10000 ms gives 100 and 6400 ms gives
                // 64.
                int count = (int) (l / 100);
                progressBar.setProgress(count);

                // Saving each tick's remaining time is what lets startCountdown resume from the
                // pause point.
                remainingMillis = l;
            }
        };
        countdown.start();

        // The start phrase is spoken on every start, including each resume after a pause.
        if (defaultPrefs.getBoolean("voz", true)) {
            String to = getResources().getString(R.string.start2);
            speech.speak(to);
        }
    }

    /**
     * Ten-second lead-in. Ticks overwrite it and nothing resets it, so it always holds the
     * remaining time of the latest run.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that was actually running, so a deliberate user
     * pause is not undone by onResume.
     */
    private boolean restartOnResume = false;

    //Prefs
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Reads the store from getPrefs with default false, so an absent key counts as not set.
     */
    public boolean isFlagSet(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }
    /**
     * Performs the same lookup as isFlagSet; onCreate uses both in the subscription check.
     */
    public boolean isFlagSaved(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }
    /**
     * Opens the named private store on each call; the keys read from it here are the SubsActivity
     * subscription constants.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    //Dialog info button.
    public class InfoDialog {

        /**
         * The constructor builds and shows the dialog itself, so creating an instance is the whole
         * call. It reads the static routine fields, so onCreate must have filled them first. The
         * dialog is full width, anchored at the bottom, has a transparent window background, and
         * can be dismissed with OK or with back, since it is cancelable.
         */
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView ruti = dialog.findViewById(R.id.textRutina);
            ruti.setText(routineNameResId);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(routineDescResId);

            TextView textTime = dialog.findViewById(R.id.textTimeEx);
            textTime.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button ok = dialog.findViewById(R.id.buttonOk);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }


    @Override
    public void onBackPressed() {
        // Setting leaving before finishing stops a pending countdown from ticking or finishing
        // into ActFrags. The tabs screen is then opened explicitly rather than relying on the back
        // stack.
        leaving = true;
        finish();
        startActivity(new Intent(Act04HN.this, HiitActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_hiit);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialization result is ignored; the banner load below is posted to the view rather
        // than waiting for this callback.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Registers a device id for test ads; the setting applies to ad requests made after it.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four stored subscription flags hides the ad area.
        if (isFlagSaved(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagSaved(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagSaved(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posted so it runs after the container has been laid out, when getWidth no longer returns
        // 0 and buildAdSize can use the real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Flags are checked in the order level1, level2, level3, and the first true one wins. In
        // each level the exercise and rest seconds add up to 90 (35+55, 45+45, 55+35). If none is
        // true, the static fields keep whatever they held before.
        if (level1[0]) {
            levelResId = R.string.levelFacil;
            exerciseSeconds = "35";
            restSeconds = "55";
        } else if (level2[0]) {
            levelResId = R.string.levelMedio;
            exerciseSeconds = "45";
            restSeconds = "45";
        } else if (level3[0]) {
            levelResId = R.string.levelDificil;
            exerciseSeconds = "55";
            restSeconds = "35";
        }

        //VALUES FOR EACH ROUTINE
        imageResId = R.drawable.hiit_04;
        // Routine resources used both for this screen's header and by InfoDialog.
        routineNameResId = R.string.hiit_04;
        routineDescResId = R.string.Desc_hiits;
        coachResId = R.string.coach_hiit;

        ImageView imagen = findViewById(R.id.image);
        imagen.setImageResource(imageResId);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineNameResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescResId);

        TextView level = findViewById(R.id.level);
        level.setText(levelResId);

        // Ten slots, each filled with a title and description from string resources and with image
        // and video references from ExerciseImages and StringConstants. Slot n feeds row n and
        // that row's tap handler.
        exerciseTitle1 = getResources().getString(R.string.z11);
        exerciseDesc1 = getResources().getString(R.string.Desc_z11);
        gifUrl1 = ExerciseImages.exerciseImage11;
        videoUrl1 = StringConstants.exerciseVideo11;

        exerciseTitle2 = getResources().getString(R.string.z23);
        exerciseDesc2 = getResources().getString(R.string.Desc_z23);
        gifUrl2 = ExerciseImages.exerciseImage23;
        videoUrl2 = StringConstants.exerciseVideo23;

        exerciseTitle3 = getResources().getString(R.string.z59);
        exerciseDesc3 = getResources().getString(R.string.Desc_z59);
        gifUrl3 = ExerciseImages.exerciseImage59;
        videoUrl3 = StringConstants.exerciseVideo59;

        exerciseTitle4 = getResources().getString(R.string.z88);
        exerciseDesc4 = getResources().getString(R.string.Desc_z88);
        gifUrl4 = ExerciseImages.exerciseImage88;
        videoUrl4 = StringConstants.exerciseVideo88;

        exerciseTitle5 = getResources().getString(R.string.z37);
        exerciseDesc5 = getResources().getString(R.string.Desc_z37);
        gifUrl5 = ExerciseImages.exerciseImage37;
        videoUrl5 = StringConstants.exerciseVideo37;

        exerciseTitle6 = getResources().getString(R.string.z75);
        exerciseDesc6 = getResources().getString(R.string.Desc_z75);
        gifUrl6 = ExerciseImages.exerciseImage75;
        videoUrl6 = StringConstants.exerciseVideo75;

        exerciseTitle7 = getResources().getString(R.string.z89);
        exerciseDesc7 = getResources().getString(R.string.Desc_z89);
        gifUrl7 = ExerciseImages.exerciseImage89;
        videoUrl7 = StringConstants.exerciseVideo89;

        exerciseTitle8 = getResources().getString(R.string.z91);
        exerciseDesc8 = getResources().getString(R.string.Desc_z91);
        gifUrl8 = ExerciseImages.exerciseImage91;
        videoUrl8 = StringConstants.exerciseVideo91;

        exerciseTitle9 = getResources().getString(R.string.z28);
        exerciseDesc9 = getResources().getString(R.string.Desc_z28);
        gifUrl9 = ExerciseImages.exerciseImage28;
        videoUrl9 = StringConstants.exerciseVideo28;

        exerciseTitle10 = getResources().getString(R.string.z105);
        exerciseDesc10 = getResources().getString(R.string.Desc_z105);
        gifUrl10 = ExerciseImages.exerciseImage105;
        videoUrl10 = StringConstants.exerciseVideo105;

        // The tenth slot is shown in the views whose ids carry 15 (text15, gif15, secs15,
        // layoutEjer15), not 10.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle1);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle2);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle3);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle4);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle5);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle6);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle7);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exerciseTitle8);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exerciseTitle9);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle10);

        // Glide.with(this) ties each load to this activity's lifecycle.
        GifImageView imageView01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(gifUrl1).into(imageView01);

        GifImageView imageView02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gifUrl2).into(imageView02);

        GifImageView imageView03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gifUrl3).into(imageView03);

        GifImageView imageView04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gifUrl4).into(imageView04);

        GifImageView imageView05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gifUrl5).into(imageView05);

        GifImageView imageView06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gifUrl6).into(imageView06);

        GifImageView imageView07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gifUrl7).into(imageView07);

        GifImageView imageView08 = findViewById(R.id.gif08);
        com.bumptech.glide.Glide.with(this).load(gifUrl8).into(imageView08);

        GifImageView imageView09 = findViewById(R.id.gif09);
        com.bumptech.glide.Glide.with(this).load(gifUrl9).into(imageView09);

        GifImageView imageView10 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gifUrl10).into(imageView10);

        // Every row shows the same per-exercise seconds for the chosen level.
        TextView t01 = findViewById(R.id.secs01);
        t01.setText(exerciseSeconds);

        TextView t02 = findViewById(R.id.secs02);
        t02.setText(exerciseSeconds);

        TextView t03 = findViewById(R.id.secs03);
        t03.setText(exerciseSeconds);

        TextView t04 = findViewById(R.id.secs04);
        t04.setText(exerciseSeconds);

        TextView t05 = findViewById(R.id.secs05);
        t05.setText(exerciseSeconds);

        TextView t06 = findViewById(R.id.secs06);
        t06.setText(exerciseSeconds);

        TextView t07 = findViewById(R.id.secs07);
        t07.setText(exerciseSeconds);

        TextView t08 = findViewById(R.id.secs08);
        t08.setText(exerciseSeconds);

        TextView t09 = findViewById(R.id.secs09);
        t09.setText(exerciseSeconds);

        TextView t15 = findViewById(R.id.secs15);
        t15.setText(exerciseSeconds);

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer08 = findViewById(R.id.layoutEjer08);
        LinearLayout layoutEjer09 = findViewById(R.id.layoutEjer09);
        LinearLayout layoutEjer10 = findViewById(R.id.layoutEjer15);

        // Each row tap sets both flags, so a running countdown stops and onPause does not schedule
        // a restart. It then opens the detail screen with the slot's title, description, gif and
        // video extras. Coming back leaves the timer stopped until resume is tapped.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(Act04HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(Act04HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(Act04HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(Act04HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(Act04HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(Act04HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(Act04HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(Act04HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(Act04HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle9);
                intent.putExtra("desc", exerciseDesc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });

        // Tenth slot's handler, bound to layoutEjer15.
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;

                Intent intent = new Intent(Act04HN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle10);
                intent.putExtra("desc", exerciseDesc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees so the filled part of the bar sits at the opposite end as it drains.
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);
        startLabel = findViewById(R.id.timer2);
        // Shown until the first tick clears it.
        startLabel.setText(R.string.start);

        // Must be ready before startCountdown or the pause handler can call speak.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the back handling, so close also sets leaving and opens the tabs screen.
                onBackPressed();
            }
        });

        ImageView button = findViewById(R.id.buttonMenu);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Act04HN.this);
            }
        });

        ImageView button2 = findViewById(R.id.buttonEditar);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only interrupted is set here, so the countdown stops on its next tick and
                // onPause will not restart it. Returning from settings leaves it stopped until
                // resume is tapped.
                interrupted = true;
                Act04HN.this.startActivity(new Intent(Act04HN.this.getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned before any click or tick can read it, because those only run after onCreate
        // returns.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView button3 = findViewById(R.id.buttonInfo);
        button3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opening the info dialog pauses the countdown the same way the pause button does.
                interrupted = true;
                new InfoDialog(Act04HN.this);
            }
        });

        ImageView resume = findViewById(R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts or resumes from remainingMillis. Tapping while a countdown is running
                // replaces that timer rather than adding a second one.
                startCountdown();
            }
        });

        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speaks the pause phrase first; the countdown itself stops on its next tick once
                // the flag is set.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String to = getResources().getString(R.string.sn_pause);
                    speech.speak(to);
                }
                interrupted = true;
            }
        });

        // Passes the launch intent to onNewIntent; this class does not override that method.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // adView is null if the activity is destroyed before the posted banner load has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Same null guard as onDestroy, for a pause that comes before the banner exists.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting so a later resume does not start the timer again.
        // startCountdown picks up from the remainingMillis saved by the last tick.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

}
