/*
 * Shows day 5 of the second stretching plan. It fills fifteen exercise rows with titles, GIFs and
 * a fixed duration, registers the same data with StretchRoutine, and runs a short start countdown
 * that opens ActFrags when it ends. onCreate fills public static fields that the row listeners,
 * the info dialog and the countdown read later. The countdown is steered by two flags, paused and
 * leaving, which its tick callback checks, while onPause and onResume cancel and restart it when
 * the user leaves the app. A banner ad is built once the layout pass has run, and its container is
 * hidden when any of four purchase flags is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan2.Dias;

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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan2.Plan2Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;
import app.stretch.StretchRoutine;

/**
 * Activity for a single plan day. Most of its data sits in the public static fields near the end
 * of the class, so InfoDialog, the row listeners and the countdown all read the same values; each
 * onCreate overwrites them.
 */
public class Dia05 extends AppCompatActivity
{
    /**
     * timerText shows the whole seconds left; timerLabel shows the start prompt until the first
     * tick clears it.
     */
    private TextView timerText, timerLabel;
    private ProgressBar progressBar;
    private TextToSpeaker tts = null;
    /**
     * paused is set by the pause, settings, info and row buttons. Setting it does not stop the
     * countdown at once: the tick callback cancels on its next tick, and onFinish returns without
     * acting.
     */
    private boolean paused = false;
    /**
     * leaving is set by back, by close (which calls onBackPressed) and by the row taps. onPause
     * also checks it, so a screen the user chose to leave never schedules a restart.
     */
    private boolean leaving = false;
    /**
     * Milliseconds still to count. It starts at 10000, which is ten seconds, and is updated on
     * each tick that runs, so Continue and onResume resume from the last value shown and not from
     * ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * Only one countdown is kept at a time; startCountdown cancels the old one before creating a
     * new one.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause, when a countdown that was running with both flags clear had to be
     * stopped. onResume clears it as it restarts the countdown.
     */
    private boolean restartOnResume = false;
    /**
     * Default shared preferences, read for the voz and pito switches. It is assigned late in
     * onCreate; this is harmless only because the countdown can start no earlier than a Continue
     * tap or onResume.
     */
    private SharedPreferences prefs;

    // ************* Google Ads incrustado *************
    private FrameLayout adContainer;
    /**
     * A new AdView is created on each loadAd call. The lifecycle methods check it for null because
     * loadAd runs only once the runnable posted in onCreate has run.
     */
    private AdView adView;
    /** Devuelve el AdSize adaptativo según el ancho del contenedor, o el de la pantalla si aún es 0 */
    private AdSize getAdSize() {
        // Worked example: a container 1080 px wide on a screen of density 2.75 gives 1080 / 2.75 =
        // 392.7, and the cast truncates this to 392 dp, which is the width passed to the adaptive
        // size call.
        DisplayMetrics outMetrics = new DisplayMetrics();
        android.view.Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(outMetrics);
        float density         = outMetrics.density;
        float adWidthPixels   = adContainer.getWidth();
        // The width is 0 until the container has been laid out; in that case the full screen width
        // in pixels is used instead, before the same conversion to dp.
        if (adWidthPixels == 0) adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        // Returns an anchored banner size for the current orientation at the given width in dp;
        // the ads library chooses the height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Named preference file that holds the purchase flags. It is a different store from the
     * default preferences in prefs, so the voice and beep switches are read from somewhere other
     * than the purchase flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Replaces whatever the container holds with a fresh AdView, sizes it with getAdSize and
     * requests an ad. Its only caller is the runnable posted in onCreate.
     */
    private void loadAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); // BANNER
        // Clearing the container first means that only one banner ends up in it, even if loadAd
        // runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is taken from the container's width at this moment, which is why the call is
        // deferred until after layout.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    // *************************************************

    private void startCountdown() {
        // Starts or resumes the countdown from remainingMillis. Clearing both flags first is what
        // lets Continue restart the countdown after a pause or a row tap; otherwise the new
        // countdown would cancel itself on its first tick.
        paused = false;
        leaving = false;

        // Cancelling the previous countdown keeps two timers from updating the same views, and
        // from both reaching onFinish, when Continue is tapped twice.
        if (countdown != null) countdown.cancel();
        // The callback receives the milliseconds left as l. For example, l = 7350 shows "7" and
        // sets progress 73, while l = 10000 gives 100, so the bar falls from 100 toward 0. Integer
        // division drops the fraction, so 999 ms shows "0".
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override public void onTick(long l) {
                // A flag stops the countdown only here, on the next tick after it is set. It is not
                // stopped at the moment the flag changes.
                if (paused || leaving) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(l / 1000));
                    timerLabel.setText("");
                    int progress = (int) (l / 100);
                    progressBar.setProgress(progress);
                    // Stored only on ticks that go through, so after a pause remainingMillis keeps
                    // the value of the last tick that was shown.
                    remainingMillis = l;
                }
            }

            @Override public void onFinish() {
                // If a flag was set and no tick has cancelled the timer yet, the end is ignored
                // here, so the routine never opens while the user is on another screen.
                if (paused || leaving) return;
                // Both switches default to true, so when no setting has been saved the beep plays
                // and the voice speaks.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The text spoken at the hand-off is the title of the first exercise.
                    String text01 = exerciseTitle01;
                    tts.speak(text01);
                }
                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation. finishAffinity then finishes this
                // activity and the activities below it in the task that share its affinity, so
                // back from the next screen does not return here.
                Intent nextIntent = new Intent(Dia05.this, ActFrags.class);
                startActivity(nextIntent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // The start prompt is spoken every time the countdown starts, including restarts from
        // Continue and from onResume.
        if (prefs.getBoolean("voz", true)) {
            String text02 = getResources().getString(R.string.start2);
            tts.speak(text02);
        }
    }

    /**
     * Reads a boolean from the named preference file and returns false when the key is absent, so
     * a missing purchase record counts as no purchase.
     */
    public boolean isStoredFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false); // Default to false if the key flag is not found
    }

    /**
     * Performs the same lookup as isStoredFlagSet. onCreate uses it for the monthly, yearly and
     * lifetime keys, and uses isStoredFlagSet for the active-subscription key.
     */
    public boolean isPurchaseFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting leaving first makes a running countdown cancel on its next tick, turns onFinish
        // into a no-op, and stops onPause from scheduling a restart.
        leaving = true;
        finish();
        // This screen finishes and Plan2Est opens in its place.
        startActivity(new Intent(this, Plan2Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so turning the device does not recreate the activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Versión de Google Mobile Ads SDK
        String versionName = MobileAds.getVersion();
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + versionName);

        // Inicializa el SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Sin acción al terminar la inicialización
            }
        });

        // Dispositivos de prueba para los anuncios
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // Devices with the listed IDs receive test ads. The configuration is applied globally,
        // before any ad request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // ***** Initialize Google Ads incrustado (respeta compras) *****
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags hides the container. All of them default to false, so on a
        // device with no stored purchase the ads are shown.
        boolean shouldHideAds =
                isPurchaseFlagSet(SubsActivity.PREF_SUB_MONTHLY)
                        || isPurchaseFlagSet(SubsActivity.PREF_SUB_YEARLY)
                        || isPurchaseFlagSet(SubsActivity.PREF_SUB_LIFETIME)
                        || isStoredFlagSet(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility(shouldHideAds ? View.GONE : View.VISIBLE);
        // Posting to the container defers loadAd until after onCreate returns, by which time the
        // container may have its width. If it has none yet, getAdSize falls back to the screen
        // width.
        adContainer.post(new Runnable() {
            @Override public void run() {
                loadAd();
            }
        });
        // **************************************************************

        // Day number (Dia 5)
        dayNumber = "5";
        this.dayLabelRes = R.string.dia5;

        // Title (HI)
        this.titleRes      = R.string.HeightIncrease;
        this.coachRes      = R.string.est_plans_02_desc;
        this.descRes       = R.string.Desc_estiramientoa;
        this.planIndexRes  = R.string.est_plans_02;
        this.imageRes      = R.drawable.est_plans_02;
        ImageView imageview = findViewById(R.id.image);
        imageview.setImageResource(imageRes);
        TextView textView01 = findViewById(R.id.titulo);
        textView01.setText(titleRes);
        TextView textView02 = findViewById(R.id.desc);
        textView02.setText(descRes);
        //DAY NUMBER
        TextView textViewDia = findViewById(R.id.textDia);
        textViewDia.setText(dayNumber);

        //Container est
        exerciseSeconds = "30";
        restSeconds = "15";

        //01
        exerciseTitle01 = getResources().getString(R.string.est_24);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_24);
        gifUrl1 = ExerciseImages.stabilityImage24;
        videoUrl1 = StringConstants.stabilityVideo24;
        //02
        exerciseTitle02 = getResources().getString(R.string.est_25);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_25);
        gifUrl2 = ExerciseImages.stabilityImage25;
        videoUrl2 = StringConstants.stabilityVideo25;
        //03
        exerciseTitle03 = getResources().getString(R.string.est_41);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_41);
        gifUrl3 = ExerciseImages.stabilityImage41;
        videoUrl3 = StringConstants.stabilityVideo41;
        //04
        exerciseTitle04 = getResources().getString(R.string.est_42);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_42);
        gifUrl4 = ExerciseImages.stabilityImage42;
        videoUrl4 = StringConstants.stabilityVideo42;
        //05
        exerciseTitle05 = getResources().getString(R.string.est_43);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_43);
        gifUrl5 = ExerciseImages.stabilityImage43;
        videoUrl5 = StringConstants.stabilityVideo43;
        //06
        exerciseTitle06 = getResources().getString(R.string.est_44);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_44);
        gifUrl6 = ExerciseImages.stabilityImage44;
        videoUrl6 = StringConstants.stabilityVideo44;
        //07
        exerciseTitle07 = getResources().getString(R.string.est_47);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_47);
        gifUrl7 = ExerciseImages.stabilityImage47;
        videoUrl7 = StringConstants.stabilityVideo47;
        //08
        exerciseTitle08 = getResources().getString(R.string.est_48);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_48);
        gifUrl8 = ExerciseImages.stabilityImage48;
        videoUrl8 = StringConstants.stabilityVideo48;
        //09
        exerciseTitle09 = getResources().getString(R.string.est_49);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_49);
        gifUrl9 = ExerciseImages.stabilityImage49;
        videoUrl9 = StringConstants.stabilityVideo49;
        //10
        exerciseTitle10 = getResources().getString(R.string.est_52);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_52);
        gifUrl10 = ExerciseImages.stabilityImage52;
        videoUrl10 = StringConstants.stabilityVideo52;
        //11
        exerciseTitle11 = getResources().getString(R.string.est_53);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_53);
        gifUrl11 = ExerciseImages.stabilityImage53;
        videoUrl11 = StringConstants.stabilityVideo53;
        //12
        exerciseTitle12 = getResources().getString(R.string.est_54);
        // Exercises 12 to 15 keep their descriptions in desc12 to desc15 and not in exerciseDescNN
        // fields; the arrays and row listeners below use these names.
        desc12 = getResources().getString(R.string.Desc_est_54);
        gifUrl12 = ExerciseImages.stabilityImage54;
        videoUrl12 = StringConstants.stabilityVideo54;
        //13
        exerciseTitle13 = getResources().getString(R.string.est_58);
        desc13 = getResources().getString(R.string.Desc_est_58);
        gifUrl13 = ExerciseImages.stabilityImage58;
        videoUrl13 = StringConstants.stabilityVideo58;
        //14
        exerciseTitle14 = getResources().getString(R.string.est_59);
        desc14 = getResources().getString(R.string.Desc_est_59);
        gifUrl14 = ExerciseImages.stabilityImage59;
        videoUrl14 = StringConstants.stabilityVideo59;
        //15
        exerciseTitle15 = getResources().getString(R.string.est_30);
        desc15 = getResources().getString(R.string.Desc_est_30);
        gifUrl15 = ExerciseImages.stabilityImage30;
        videoUrl15 = StringConstants.stabilityVideo30;


        // Exercise titles
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, desc12, desc13, desc14, desc15},
                new String[]{gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10, gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15},
                new String[]{videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12, videoUrl13, videoUrl14, videoUrl15});
        // The set call above passes four arrays in the same exercise order, so index i in each
        // array describes the same stretch. This call then passes the plan key EstPlan2 and the
        // day number 5 to StretchRoutine.
        StretchRoutine.planDay("EstPlan2", 5);
        // The row labels text01 to text15 receive the titles in the same order as the arrays.
        TextView textView = findViewById(R.id.text01); textView.setText(exerciseTitle01);
        TextView textView1 = findViewById(R.id.text02); textView1.setText(exerciseTitle02);
        TextView textView2 = findViewById(R.id.text03); textView2.setText(exerciseTitle03);
        TextView textView3 = findViewById(R.id.text04); textView3.setText(exerciseTitle04);
        TextView textView4 = findViewById(R.id.text05); textView4.setText(exerciseTitle05);
        TextView textView5 = findViewById(R.id.text06); textView5.setText(exerciseTitle06);
        TextView textView6 = findViewById(R.id.text07); textView6.setText(exerciseTitle07);
        TextView textView7 = findViewById(R.id.text08); textView7.setText(exerciseTitle08);
        TextView textView8 = findViewById(R.id.text09); textView8.setText(exerciseTitle09);
        TextView textView9 = findViewById(R.id.text10); textView9.setText(exerciseTitle10);
        TextView textView10 = findViewById(R.id.text11); textView10.setText(exerciseTitle11);
        TextView textView11 = findViewById(R.id.text12); textView11.setText(exerciseTitle12);
        TextView textView12 = findViewById(R.id.text13); textView12.setText(exerciseTitle13);
        TextView textView13 = findViewById(R.id.text14); textView13.setText(exerciseTitle14);
        TextView textView14 = findViewById(R.id.text15); textView14.setText(exerciseTitle15);

        // Gifs
        GifImageView gifImageView01 = findViewById(R.id.gif01);
        // Glide loads each GIF address in the background into its row view. Tying the request to
        // this activity lets Glide stop it with the activity's lifecycle.
        Glide.with(this).load(gifUrl1).into(gifImageView01);
        GifImageView gifImageView02 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl2).into(gifImageView02);
        GifImageView gifImageView03 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl3).into(gifImageView03);
        GifImageView gifImageView04 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl4).into(gifImageView04);
        GifImageView gifImageView05 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl5).into(gifImageView05);
        GifImageView gifImageView06 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl6).into(gifImageView06);
        GifImageView gifImageView07 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl7).into(gifImageView07);
        GifImageView gifImageView08 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl8).into(gifImageView08);
        GifImageView gifImageView09 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl9).into(gifImageView09);
        GifImageView gifImageView10 = findViewById(R.id.gif10);
        Glide.with(this).load(gifUrl10).into(gifImageView10);
        GifImageView gifImageView11 = findViewById(R.id.gif11);
        Glide.with(this).load(gifUrl11).into(gifImageView11);
        GifImageView gifImageView12 = findViewById(R.id.gif12);
        Glide.with(this).load(gifUrl12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif13);
        Glide.with(this).load(gifUrl13).into(gifImageView13);
        GifImageView gifImageView14 = findViewById(R.id.gif14);
        Glide.with(this).load(gifUrl14).into(gifImageView14);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(gifUrl15).into(gifImageView15);

        // Seconds
        TextView textView00 = findViewById(R.id.secs01); textView00.setText(exerciseSeconds);
        // Every row shows the same exerciseSeconds value; there is no per-exercise duration.
        TextView textView66 = findViewById(R.id.secs02); textView66.setText(exerciseSeconds);
        TextView textView77 = findViewById(R.id.secs03); textView77.setText(exerciseSeconds);
        TextView textView17 = findViewById(R.id.secs04); textView17.setText(exerciseSeconds);
        TextView textView18 = findViewById(R.id.secs05); textView18.setText(exerciseSeconds);
        TextView textView19 = findViewById(R.id.secs06); textView19.setText(exerciseSeconds);
        TextView textView20 = findViewById(R.id.secs07); textView20.setText(exerciseSeconds);
        TextView textView21 = findViewById(R.id.secs08); textView21.setText(exerciseSeconds);
        TextView textView22 = findViewById(R.id.secs09); textView22.setText(exerciseSeconds);
        TextView textView23 = findViewById(R.id.secs10); textView23.setText(exerciseSeconds);
        TextView textView24 = findViewById(R.id.secs11); textView24.setText(exerciseSeconds);
        TextView textView25 = findViewById(R.id.secs12); textView25.setText(exerciseSeconds);
        TextView textView26 = findViewById(R.id.secs13); textView26.setText(exerciseSeconds);
        TextView textView27 = findViewById(R.id.secs14); textView27.setText(exerciseSeconds);
        TextView textView28 = findViewById(R.id.secs15); textView28.setText(exerciseSeconds);

        // Linear layouts
        LinearLayout linearLayout = findViewById(R.id.layoutEjer01);
        // Each layoutEjerNN is the tappable row for exercise NN, and its listener sends that
        // exercise's fields.
        LinearLayout linearLayout2 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayout3 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayout4 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayout5 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayout6 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayout7 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayout8 = findViewById(R.id.layoutEjer08);
        LinearLayout linearLayout9 = findViewById(R.id.layoutEjer09);
        LinearLayout linearLayout10 = findViewById(R.id.layoutEjer10);
        LinearLayout linearLayout11 = findViewById(R.id.layoutEjer11);
        LinearLayout linearLayout12 = findViewById(R.id.layoutEjer12);
        LinearLayout linearLayout13 = findViewById(R.id.layoutEjer13);
        LinearLayout linearLayout14 = findViewById(R.id.layoutEjer14);
        LinearLayout linearLayout15 = findViewById(R.id.layoutEjer15);

        //Click on exercises
        linearLayout.setOnClickListener(new View.OnClickListener() {
            // Tapping a row sets both flags before DetailActCls opens. A running countdown
            // therefore cancels on its next tick, onPause does not schedule a restart, and the
            // countdown stays stopped after the user comes back until Continue is tapped.
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                // The detail screen receives the row's title, description, GIF and video under the
                // keys titulo, desc, gif and video. The other listeners differ only in which
                // exercise's fields they send.
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle01;
                String transferText2 = exerciseDesc01;
                String transferText3 = gifUrl1;
                String transferText4 = videoUrl1;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle02;
                String transferText2 = exerciseDesc02;
                String transferText3 = gifUrl2;
                String transferText4 = videoUrl2;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        linearLayout3.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle03;
                String transferText2 = exerciseDesc03;
                String transferText3 = gifUrl3;
                String transferText4 = videoUrl3;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        linearLayout4.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle04;
                String transferText2 = exerciseDesc04;
                String transferText3 = gifUrl4;
                String transferText4 = videoUrl4;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        linearLayout5.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle05;
                String transferText2 = exerciseDesc05;
                String transferText3 = gifUrl5;
                String transferText4 = videoUrl5;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        linearLayout6.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle06;
                String transferText2 = exerciseDesc06;
                String transferText3 = gifUrl6;
                String transferText4 = videoUrl6;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        linearLayout7.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle07;
                String transferText2 = exerciseDesc07;
                String transferText3 = gifUrl7;
                String transferText4 = videoUrl7;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        linearLayout8.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle08;
                String transferText2 = exerciseDesc08;
                String transferText3 = gifUrl8;
                String transferText4 = videoUrl8;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        linearLayout9.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle09;
                String transferText2 = exerciseDesc09;
                String transferText3 = gifUrl9;
                String transferText4 = videoUrl9;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        linearLayout10.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle10;
                String transferText2 = exerciseDesc10;
                String transferText3 = gifUrl10;
                String transferText4 = videoUrl10;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        linearLayout11.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle11;
                String transferText2 = exerciseDesc11;
                String transferText3 = gifUrl11;
                String transferText4 = videoUrl11;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        // From row 12 on, the description comes from the descNN fields; the extra keys stay the
        // same.
        linearLayout12.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle12;
                String transferText2 = desc12;
                String transferText3 = gifUrl12;
                String transferText4 = videoUrl12;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        linearLayout13.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle13;
                String transferText2 = desc13;
                String transferText3 = gifUrl13;
                String transferText4 = videoUrl13;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        linearLayout14.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle14;
                String transferText2 = desc14;
                String transferText3 = gifUrl14;
                String transferText4 = videoUrl14;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });
        linearLayout15.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                String transferText = exerciseTitle15;
                String transferText2 = desc15;
                String transferText3 = gifUrl15;
                String transferText4 = videoUrl15;
                detailIntent.putExtra("titulo", transferText);
                detailIntent.putExtra("desc", transferText2);
                detailIntent.putExtra("gif", transferText3);
                detailIntent.putExtra("video", transferText4);
                startActivity(detailIntent);
            }
        });


        // Rotated 180 degrees, so the bar is drawn reversed end to end and empties from the
        // opposite side as the progress value falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // timerLabel keeps this prompt until the first tick sets it to empty.
        timerLabel.setText(R.string.start);
        // The speaker is created and initialised here. The countdown and the pause button speak
        // through it, and neither can run before this line.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            // Close goes through onBackPressed, so it also sets leaving and opens Plan2Est.
            @Override public void onClick(View v) { onBackPressed(); }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            // The menu leaves both flags unchanged, so a running countdown keeps going while the
            // menu is open.
            @Override public void onClick(View v) { new MenuDialog(Dia05.this); }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            // Only paused is set. When settings opens, onPause sees the flag and schedules no
            // restart, and Continue later resumes from remainingMillis.
            @Override public void onClick(View v) { paused = true; startActivity(new Intent(getApplication(), UserSettingsActivity.class)); }
        });

        // Every read of voz and pito in this class goes through this field.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            // The countdown stops on its next tick once the info dialog is shown, and dismissing
            // the dialog does not restart it.
            @Override public void onClick(View v) { paused = true; new InfoDialog(Dia05.this); }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            // Continue clears both flags inside startCountdown and resumes from remainingMillis;
            // the first time, this means the full ten seconds.
            @Override public void onClick(View v) { startCountdown(); }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            // The pause prompt is spoken at once, but the countdown stops only on its next tick,
            // when onTick sees paused.
            @Override public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    String text03 = getResources().getString(R.string.sn_pause);
                    tts.speak(text03);
                }
                paused = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * A dialog that is built and shown by its own constructor. As an inner class it reads this
     * activity's static day, plan and duration values, so it shows whatever the latest onCreate
     * stored.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and content height, anchored to the bottom with DialogAnimation; the
            // transparent window background lets the layout's own shape show.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(android.view.Gravity.BOTTOM);
            // planIndexRes, titleRes, descRes and coachRes go through the resource-ID overload of
            // setText, while dayNumber and the two durations are set as plain strings.
            TextView textView8 = dialog.findViewById(R.id.textDia); textView8.setText(dayNumber);
            TextView textViewPlanes = dialog.findViewById(R.id.textPlanes);
            textViewPlanes.setText(planIndexRes);
            TextView textView = dialog.findViewById(R.id.textRutina); textView.setText(titleRes);
            TextView textView2 = dialog.findViewById(R.id.textDesc); textView2.setText(descRes);
            TextView textView3 = dialog.findViewById(R.id.textTimeEx); textView3.setText(exerciseSeconds);
            TextView textView4 = dialog.findViewById(R.id.textTimeRest); textView4.setText(restSeconds);
            TextView textView9 = dialog.findViewById(R.id.textCoach); textView9.setText(coachRes);

            Button button = dialog.findViewById(R.id.buttonOk);
            button.setOnClickListener(new View.OnClickListener() {
                // OK only dismisses the dialog; setCancelable(true) also lets back close it.
                @Override public void onClick(View v) { dialog.dismiss(); }
            });

            dialog.show();
        }
    }

    // Categorias
    public static String exerciseSeconds;
    /**
     * These statics belong to the class and not to one instance. A new Dia05 overwrites them in
     * onCreate, so any code reading them sees the values of the most recently created instance.
     */
    public static String restSeconds;
    public static int titleRes;
    public static int descRes;
    public static String dayNumber;
    public static int coachRes;
    public static int dayLabelRes;
    public static int planIndexRes;
    // Streams Exercise 1
    public static int imageRes;
    /**
     * For each exercise: the GIF address, video address, title and description, filled in onCreate
     * and sent to DetailActCls by the row listeners.
     */
    public static String gifUrl1;
    public static String videoUrl1;
    public static String exerciseTitle01;
    public static String exerciseDesc01;
    // Streams Exercise 2
    public static String gifUrl2;
    public static String videoUrl2;
    public static String exerciseTitle02;
    public static String exerciseDesc02;
    // Streams Exercise 3
    public static String gifUrl3;
    public static String videoUrl3;
    public static String exerciseTitle03;
    public static String exerciseDesc03;
    // Streams Exercise 4
    public static String gifUrl4;
    public static String videoUrl4;
    public static String exerciseTitle04;
    public static String exerciseDesc04;
    // Streams Exercise 5
    public static String gifUrl5;
    public static String videoUrl5;
    public static String exerciseTitle05;
    public static String exerciseDesc05;
    // Streams Exercise 6
    public static String gifUrl6;
    public static String videoUrl6;
    public static String exerciseTitle06;
    public static String exerciseDesc06;
    // Streams Exercise 7
    public static String gifUrl7;
    public static String videoUrl7;
    public static String exerciseTitle07;
    public static String exerciseDesc07;
    // Streams Exercise 8
    public static String gifUrl8;
    public static String videoUrl8;
    public static String exerciseTitle08;
    public static String exerciseDesc08;
    // Streams Exercise 9
    public static String gifUrl9;
    public static String videoUrl9;
    public static String exerciseTitle09;
    public static String exerciseDesc09;
    // Streams Exercise 10
    public static String gifUrl10;
    public static String videoUrl10;
    public static String exerciseTitle10;
    public static String exerciseDesc10;
    // Streams Exercise 11
    public static String gifUrl11;
    public static String videoUrl11;
    public static String exerciseTitle11;
    public static String exerciseDesc11;
    // Streams Exercise 12
    public static String gifUrl12;
    public static String videoUrl12;
    public static String exerciseTitle12;
    /**
     * Exercises 12 to 15 use descNN in place of exerciseDescNN.
     */
    public static String desc12;
    // Streams Exercise 13
    public static String gifUrl13;
    public static String videoUrl13;
    public static String exerciseTitle13;
    public static String desc13;
    // Streams Exercise 14
    public static String gifUrl14;
    public static String videoUrl14;
    public static String exerciseTitle14;
    public static String desc14;
    // Streams Exercise 15
    public static String gifUrl15;
    public static String videoUrl15;
    public static String exerciseTitle15;
    public static String desc15;

    // ******* Google Ads incrustado *******
    @Override
    public void onDestroy() {
        // adView is still null if the activity is destroyed before the posted loadAd has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, and onResume mirrors this order after
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            // Only a countdown that was running with both flags clear counts as interrupted. After
            // a pause, a settings or info tap, a row tap or back, the flags skip this branch, so
            // coming back does not restart the countdown.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startCountdown resumes from remainingMillis and speaks the start prompt again when voz
        // is on.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resuming the banner after super.onResume matches the order used when pausing it in
        // onPause.
        if (adView != null) {
            adView.resume();
        }
    }
    // *************************************
}
