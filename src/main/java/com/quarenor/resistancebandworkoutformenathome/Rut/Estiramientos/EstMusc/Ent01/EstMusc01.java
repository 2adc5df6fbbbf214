/*
 * Shows a fifteen-stretch routine and a short countdown before it starts. onCreate fills public
 * static title, description, GIF and video slots from string resources, ExerciseImages and
 * StringConstants. It writes them into the rows of one layout and hands the same four lists to
 * StretchRoutine. A ten-second TickCountdown is driven by the continue and pause buttons and
 * shares remainingMillis and the paused and leaving flags with every click handler and lifecycle
 * callback, so leaving the screen stops it and continuing resumes from the last tick. When it runs
 * out the activity can beep and speak the first stretch title, then opens ActivityFrags and closes
 * its task; an adaptive banner is loaded after the first layout and its container is hidden when
 * any of four subscription flags is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent01;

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

import com.bumptech.glide.Glide;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstMusc.Ent01.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;

import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

/**
 * Each onCreate overwrites the static slots below, so they hold the routine of the most recently
 * created instance, not of a particular one.
 */
public class EstMusc01 extends AppCompatActivity{

    /**
     * Fed with the remaining time in tenths of a second on every tick; onCreate rotates it 180
     * degrees, so it drains in the mirrored direction.
     */
    private ProgressBar progressBar;
    /**
     * Whole seconds left, rewritten on every tick.
     */
    private TextView timerText;
    /**
     * Holds the start prompt set in onCreate until the first tick blanks it.
     */
    private TextView timer2Text;

    /**
     * Resource ids for the routine header; titleRes, descRes and coachRes are also read by
     * InfoDialog, and titleRes and descRes go to StretchRoutine.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;

    /**
     * Kept as strings because they go straight into TextViews and StretchRoutine; onCreate sets
     * them to "30" and "15".
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Titles in routine order; slot 1 is also the text spoken when the countdown ends, and each
     * slot is sent as the "titulo" extra from its row.
     */
    public static String exercise1Title;
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise9Title;
    public static String exercise10Title;
    public static String exercise11Title;
    public static String exercise12Title;
    public static String exercise13Title;
    public static String exercise14Title;
    public static String exercise15Title;

    /**
     * Descriptions matched to the title slots by number and sent as the "desc" extra.
     */
    public static String exercise1Description;
    public static String exercise2Description;
    public static String exercise3Description;
    public static String exercise4Description;
    public static String exercise5Description;
    public static String exercise6Description;
    public static String exercise7Description;
    public static String exercise8Description;
    public static String exercise9Description;
    public static String exercise10Description;
    public static String exercise11Description;
    public static String exercise12Description;
    public static String exercise13Description;
    public static String exercise14Description;
    public static String exercise15Description;

    /**
     * Video references from StringConstants, matched by slot number and sent as the "video" extra.
     */
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;
    public static String exercise9Video;
    public static String exercise10Video;
    public static String exercise11Video;
    public static String exercise12Video;
    public static String exercise13Video;
    public static String exercise14Video;
    public static String exercise15Video;

    /**
     * GIF references from ExerciseImages; Glide loads each one into the row with the same number,
     * and each is sent as the "gif" extra.
     */
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise9Gif;
    public static String exercise10Gif;
    public static String exercise11Gif;
    public static String exercise12Gif;
    public static String exercise13Gif;
    public static String exercise14Gif;
    public static String exercise15Gif;

    /**
     * Created and initialised in onCreate; startCountdown speaks through it, and every path into
     * startCountdown (a click or onResume) comes after that point.
     */
    private TextToSpeaker speaker = null;
    /**
     * Default shared preferences, read for the "pito" (beep) and "voz" (voice) switches with
     * default true; these are separate from the named file that getPrefs opens.
     */
    private SharedPreferences prefs;
    /**
     * Set by the pause, info, edit and row clicks; a running countdown checks it on each tick and
     * cancels itself, and startCountdown is the only place that clears it.
     */
    private boolean paused = false;
    /**
     * Set by row clicks and back; besides stopping ticks it makes onFinish do nothing and stops
     * onPause from arranging a restart.
     */
    private boolean leaving = false;

    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Starts at ten seconds and is overwritten on every tick, so a later startCountdown resumes
     * from the last tick rather than from the beginning.
     */
    private long remainingMillis = 10000;
    /**
     * Only the latest countdown is kept; startCountdown cancels the previous one before replacing
     * it.
     */
    private TickCountdown timer;
    /**
     * Set in onPause only when it cancelled a countdown that was running, and consumed once by
     * onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Converts the container width from pixels to density-independent units for the adaptive
     * banner, e.g. a 1080 px wide container at density 3.0 asks for a 360 wide banner.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out yet, or is GONE, reports width 0; the full screen
        // width is used then.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates, e.g. 1079 px at density 2.75 gives 392.36 and becomes 392.
        int adWidth = (int) (adWidthPixels / density);

        // return adaptive banner size based on the container width
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    
    /**
     * Named private file holding the subscription flags; every call looks it up again by name.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    
    /**
     * Creates a new AdView on every call and places it in the container before sizing, because
     * buildAdSize reads the container's laid-out width.
     */
    private void loadBannerAd() {
        
        // add AdView into FrameLayout container
        adView = new AdView(EstMusc01.this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing first means repeated calls leave a single banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // get adaptive size
        AdSize adSize = buildAdSize();
        // The size is set on the view before the request is made.
        adView.setAdSize(adSize);

        // start banner loading
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the pre-routine countdown from remainingMillis with 100 ms ticks; clearing
     * both flags first is what lets the new timer's ticks run, since pause and navigation stop it
     * only by setting those flags.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;

        long duration = remainingMillis;
        long interval = 100;

        // Without this, pressing continue twice would leave two timers ticking and writing
        // remainingMillis.
        if (timer != null) timer.cancel();
        timer = new TickCountdown(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping is lazy: a flag set by a click takes effect here up to 100 ms later,
                // and remainingMillis keeps the value from the previous tick.
                if (paused || leaving) {
                    cancel();
                    return;
                }

                // Integer division floors, so 9950 ms shows 9 and 999 ms shows 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timer2Text.setText("");

                // Tenths of a second, e.g. 10000 ms gives 100 and 4350 ms gives 43; how full that
                // looks depends on the bar's maximum from the layout.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);

                // Saved after the views are updated, so a later resume starts from the value last
                // shown.
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A flag set after the last tick still blocks the beep, the speech and the
                // handoff.
                if (paused || leaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // The announcement is the title of the first stretch in slot order.
                    String start = exercise1Title;
                    speaker.speak(start);
                }

                progressBar.setProgress(0);

                // Opens ActivityFrags with no transition animation; finishAffinity then closes
                // this activity and the ones below it in the task that share its affinity, so back
                // from there does not return here.
                Intent intent = new Intent(EstMusc01.this, ActivityFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };

        timer.start();

        // Spoken on every start, resumes after a pause included, and after the timer has already
        // started.
        if (prefs.getBoolean("voz", true)) {
            String start = getResources().getString(R.string.start2);
            speaker.speak(start);
        }
    }

    //Funcion booleana
    public boolean getBooleanPref(String key) {
        // Reads a flag from the named preference file, false when the key is absent.
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean getBooleanFlag(String key) {
        // Same file and default as getBooleanPref, so the two give the same answer for any key.
        SharedPreferences prefsGR2 = getPrefs();
        return prefsGR2.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting leaving before finishing stops a running countdown at its next tick and keeps
        // onPause from arranging a restart; the routine list screen is then started explicitly.
        leaving = true;
        finish();
        startActivity(new Intent(this, EstActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the activity is not recreated on rotation and the countdown state
        // is not lost that way.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        final String TAG = "MyActivity";

        // Initialize the Mobile Ads SDK.
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and the banner load later in this method does not wait
        // for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Creamos una extensión de objeto RequestConfiguration e
        // la configuramos para listar un identificador de dispositivo de prueba.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applied before the banner request, which runs later from the posted runnable.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // The four flags, read from the named file with default false, change only the visibility;
        // the posted banner load below runs either way.
        adContainer.setVisibility(
                getBooleanFlag(SubsActivity.PREF_SUB_MONTHLY) || getBooleanFlag(SubsActivity.PREF_SUB_YEARLY) || getBooleanFlag(SubsActivity.PREF_SUB_LIFETIME) || getBooleanPref(SubsActivity.PREF_SUB_ACTIVE)
                        ? View.GONE
                        : View.VISIBLE);
        
        // Posting defers the load until after the first layout pass, so buildAdSize can read a
        // real width; a GONE container still reports 0 and falls back to the screen width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        imageRes = R.drawable.est_musc_01; // drawable es una carpeta de recursos de las imagenes, le indicamos cual se debe de usar
        titleRes = R.string.est_musc_01;
        descRes = R.string.Desc_estiramientoa;
        // The coach text is shown only in InfoDialog.
        coachRes = R.string.est_plans_01_coach;
        //sets coach variable

        ImageView image = findViewById(R.id.image); // La variable es llamada con findViewById y dentro le definimos cual es el ID de la imagen
        image.setImageResource(imageRes); // asignamos el recurso de la imagen con setImageResource
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);


        // exerciseSeconds fills every row's duration label; both values pass unchanged through
        // String.valueOf into StretchRoutine and are shown raw in InfoDialog.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Slot order is routine order, while the resource numbers are not in sequence (03, 06, 04,
        // 26...); each slot takes its title, description, GIF and video from the same number, so
        // changing a stretch means editing all four lines together.
        exercise1Title = this.getResources().getString(R.string.est_03);
        exercise1Description = this.getResources().getString(R.string.Desc_est_03);
        exercise1Gif = ExerciseImages.stabilityImage03;
        exercise1Video = StringConstants.stabilityVideo03;

        exercise2Title = this.getResources().getString(R.string.est_06);
        exercise2Description = this.getResources().getString(R.string.Desc_est_06);
        exercise2Gif = ExerciseImages.stabilityImage06;
        exercise2Video = StringConstants.stabilityVideo06;

        exercise3Title = this.getResources().getString(R.string.est_04);
        exercise3Description = this.getResources().getString(R.string.Desc_est_04);
        exercise3Gif = ExerciseImages.stabilityImage04;
        exercise3Video = StringConstants.stabilityVideo04;

        exercise4Title = this.getResources().getString(R.string.est_26);
        exercise4Description = this.getResources().getString(R.string.Desc_est_26);
        exercise4Gif = ExerciseImages.stabilityImage26;
        exercise4Video = StringConstants.stabilityVideo26;

        exercise5Title = this.getResources().getString(R.string.est_27);
        exercise5Description = this.getResources().getString(R.string.Desc_est_27);
        exercise5Gif = ExerciseImages.stabilityImage27;
        exercise5Video = StringConstants.stabilityVideo27;

        exercise6Title = this.getResources().getString(R.string.est_52);
        exercise6Description = this.getResources().getString(R.string.Desc_est_52);
        exercise6Gif = ExerciseImages.stabilityImage52;
        exercise6Video = StringConstants.stabilityVideo52;

        exercise7Title = this.getResources().getString(R.string.est_70);
        exercise7Description = this.getResources().getString(R.string.Desc_est_70);
        exercise7Gif = ExerciseImages.stabilityImage70;
        exercise7Video = StringConstants.stabilityVideo70;

        exercise8Title = this.getResources().getString(R.string.est_77);
        exercise8Description = this.getResources().getString(R.string.Desc_est_77);
        exercise8Gif = ExerciseImages.stabilityImage77;
        exercise8Video = StringConstants.stabilityVideo77;

        exercise9Title = this.getResources().getString(R.string.est_78);
        exercise9Description = this.getResources().getString(R.string.Desc_est_78);
        exercise9Gif = ExerciseImages.stabilityImage78;
        exercise9Video = StringConstants.stabilityVideo78;

        exercise10Title = this.getResources().getString(R.string.est_65);
        exercise10Description = this.getResources().getString(R.string.Desc_est_65);
        exercise10Gif = ExerciseImages.stabilityImage65;
        exercise10Video = StringConstants.stabilityVideo65;

        exercise11Title = this.getResources().getString(R.string.est_66);
        exercise11Description = this.getResources().getString(R.string.Desc_est_66);
        exercise11Gif = ExerciseImages.stabilityImage66;
        exercise11Video = StringConstants.stabilityVideo66;

        exercise12Title = this.getResources().getString(R.string.est_37);
        exercise12Description = this.getResources().getString(R.string.Desc_est_37);
        exercise12Gif = ExerciseImages.stabilityImage37;
        exercise12Video = StringConstants.stabilityVideo37;

        exercise13Title = this.getResources().getString(R.string.est_38);
        exercise13Description = this.getResources().getString(R.string.Desc_est_38);
        exercise13Gif = ExerciseImages.stabilityImage38;
        exercise13Video = StringConstants.stabilityVideo38;

        exercise14Title = this.getResources().getString(R.string.est_41);
        exercise14Description = this.getResources().getString(R.string.Desc_est_41);
        exercise14Gif = ExerciseImages.stabilityImage41;
        exercise14Video = StringConstants.stabilityVideo41;

        exercise15Title = this.getResources().getString(R.string.est_42);
        exercise15Description = this.getResources().getString(R.string.Desc_est_42);
        exercise15Gif = ExerciseImages.stabilityImage42;
        exercise15Video = StringConstants.stabilityVideo42;

        // Label ids text01 to text15 pair one to one with slots 1 to 15.
        TextView title1 = findViewById(R.id.text01);
        title1.setText(exercise1Title);

        TextView title2 = findViewById(R.id.text02);
        title2.setText(exercise2Title);

        TextView title3 = findViewById(R.id.text03);
        title3.setText(exercise3Title);

        TextView title4 = findViewById(R.id.text04);
        title4.setText(exercise4Title);

        TextView title5 = findViewById(R.id.text05);
        title5.setText(exercise5Title);

        TextView title6 = findViewById(R.id.text06);
        title6.setText(exercise6Title);

        TextView title7 = findViewById(R.id.text07);
        title7.setText(exercise7Title);

        TextView title8 = findViewById(R.id.text08);
        title8.setText(exercise8Title);

        TextView title9 = findViewById(R.id.text09);
        title9.setText(exercise9Title);

        TextView title10 = findViewById(R.id.text10);
        title10.setText(exercise10Title);

        TextView title11 = findViewById(R.id.text11);
        title11.setText(exercise11Title);

        TextView title12 = findViewById(R.id.text12);
        title12.setText(exercise12Title);

        TextView title13 = findViewById(R.id.text13);
        title13.setText(exercise13Title);

        TextView title14 = findViewById(R.id.text14);
        title14.setText(exercise14Title);

        TextView title15 = findViewById(R.id.text15);
        title15.setText(exercise15Title);

        // Glide loads each GIF asynchronously, and the request is tied to this activity's
        // lifecycle through Glide.with(this).
        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2Gif).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3Gif).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4Gif).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5Gif).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6Gif).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7Gif).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise8Gif).into(gif8);
        GifImageView gif9 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise9Gif).into(gif9);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exercise10Gif).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exercise11Gif).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exercise12Gif).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exercise13Gif).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exercise14Gif).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise15Gif).into(gif15);

        // Every row shows the same per-stretch duration.
        TextView sec1 = findViewById(R.id.secs01);
        sec1.setText(exerciseSeconds);
        TextView sec2 = findViewById(R.id.secs02);
        sec2.setText(exerciseSeconds);
        TextView sec3 = findViewById(R.id.secs03);
        sec3.setText(exerciseSeconds);
        TextView sec4 = findViewById(R.id.secs04);
        sec4.setText(exerciseSeconds);
        TextView sec5 = findViewById(R.id.secs05);
        sec5.setText(exerciseSeconds);
        TextView sec6 = findViewById(R.id.secs06);
        sec6.setText(exerciseSeconds);
        TextView sec7 = findViewById(R.id.secs07);
        sec7.setText(exerciseSeconds);
        TextView sec8 = findViewById(R.id.secs08);
        sec8.setText(exerciseSeconds);
        TextView sec9 = findViewById(R.id.secs09);
        sec9.setText(exerciseSeconds);
        TextView sec10 = findViewById(R.id.secs10);
        sec10.setText(exerciseSeconds);
        TextView sec11 = findViewById(R.id.secs11);
        sec11.setText(exerciseSeconds);
        TextView sec12 = findViewById(R.id.secs12);
        sec12.setText(exerciseSeconds);
        TextView sec13 = findViewById(R.id.secs13);
        sec13.setText(exerciseSeconds);
        TextView sec14 = findViewById(R.id.secs14);
        sec14.setText(exerciseSeconds);
        TextView sec15 = findViewById(R.id.secs15);
        sec15.setText(exerciseSeconds);

        // Row containers; the listeners below open each row's stretch details.
        LinearLayout ejer1 = findViewById(R.id.layoutEjer01);
        LinearLayout ejer2 = findViewById(R.id.layoutEjer02);
        LinearLayout ejer3 = findViewById(R.id.layoutEjer03);
        LinearLayout ejer4 = findViewById(R.id.layoutEjer04);
        LinearLayout ejer5 = findViewById(R.id.layoutEjer05);
        LinearLayout ejer6 = findViewById(R.id.layoutEjer06);
        LinearLayout ejer7 = findViewById(R.id.layoutEjer07);
        LinearLayout ejer8 = findViewById(R.id.layoutEjer08);
        LinearLayout ejer9 = findViewById(R.id.layoutEjer09);
        LinearLayout ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout ejer15 = findViewById(R.id.layoutEjer15);
// the player (app.stretch) plays these stretches
StretchRoutine.set(titleRes, descRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
        new String[]{exercise1Title, exercise2Title, exercise3Title, exercise4Title, exercise5Title, exercise6Title, exercise7Title, exercise8Title, exercise9Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
        new String[]{exercise1Description, exercise2Description, exercise3Description, exercise4Description, exercise5Description, exercise6Description, exercise7Description, exercise8Description, exercise9Description, exercise10Description, exercise11Description, exercise12Description, exercise13Description, exercise14Description, exercise15Description},
        new String[]{exercise1Gif, exercise2Gif, exercise3Gif, exercise4Gif, exercise5Gif, exercise6Gif, exercise7Gif, exercise8Gif, exercise9Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
        new String[]{exercise1Video, exercise2Video, exercise3Video, exercise4Video, exercise5Video, exercise6Video, exercise7Video, exercise8Video, exercise9Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});

        // Each row click sets both flags before leaving, so a running countdown cancels on its
        // next tick and onPause does not schedule a restart; back on this screen the countdown
        // stays stopped until continue is pressed.
        ejer1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;

                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise1Title);
                i.putExtra("desc", exercise1Description);
                i.putExtra("gif", exercise1Gif);
                i.putExtra("video", exercise1Video);

                startActivity(i);
            }
        });

        // Same pattern as row 1 for slot 2; rows 3 to 15 differ only in the slot number they send.
        ejer2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise2Title);
                i.putExtra("desc", exercise2Description);
                i.putExtra("gif", exercise2Gif);
                i.putExtra("video", exercise2Video);

                startActivity(i);
            }
        });

        ejer3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise3Title);
                i.putExtra("desc", exercise3Description);
                i.putExtra("gif", exercise3Gif);
                i.putExtra("video", exercise3Video);

                startActivity(i);
            }
        });

        ejer4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise4Title);
                i.putExtra("desc", exercise4Description);
                i.putExtra("gif", exercise4Gif);
                i.putExtra("video", exercise4Video);

                startActivity(i);
            }
        });

        ejer5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise5Title);
                i.putExtra("desc", exercise5Description);
                i.putExtra("gif", exercise5Gif);
                i.putExtra("video", exercise5Video);

                startActivity(i);
            }
        });

        ejer6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise6Title);
                i.putExtra("desc", exercise6Description);
                i.putExtra("gif", exercise6Gif);
                i.putExtra("video", exercise6Video);

                startActivity(i);
            }
        });

        ejer7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise7Title);
                i.putExtra("desc", exercise7Description);
                i.putExtra("gif", exercise7Gif);
                i.putExtra("video", exercise7Video);

                startActivity(i);
            }
        });

        ejer8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise8Title);
                i.putExtra("desc", exercise8Description);
                i.putExtra("gif", exercise8Gif);
                i.putExtra("video", exercise8Video);

                startActivity(i);
            }
        });

        ejer9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise9Title);
                i.putExtra("desc", exercise9Description);
                i.putExtra("gif", exercise9Gif);
                i.putExtra("video", exercise9Video);


                startActivity(i);
            }
        });

        ejer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise10Title);
                i.putExtra("desc", exercise10Description);
                i.putExtra("gif", exercise10Gif);
                i.putExtra("video", exercise10Video);

                startActivity(i);
            }
        });

        ejer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise11Title);
                i.putExtra("desc", exercise11Description);
                i.putExtra("gif", exercise11Gif);
                i.putExtra("video", exercise11Video);

                startActivity(i);
            }
        });

        ejer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise12Title);
                i.putExtra("desc", exercise12Description);
                i.putExtra("gif", exercise12Gif);
                i.putExtra("video", exercise12Video);

                startActivity(i);
            }
        });

        ejer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise13Title);
                i.putExtra("desc", exercise13Description);
                i.putExtra("gif", exercise13Gif);
                i.putExtra("video", exercise13Video);

                startActivity(i);
            }
        });

        ejer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise14Title);
                i.putExtra("desc", exercise14Description);
                i.putExtra("gif", exercise14Gif);
                i.putExtra("video", exercise14Video);

                startActivity(i);
            }
        });

        ejer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                paused = true;
                leaving = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);
                i.putExtra("titulo", exercise15Title);
                i.putExtra("desc", exercise15Description);
                i.putExtra("gif", exercise15Gif);
                i.putExtra("video", exercise15Video);

                startActivity(i);
            }
        });

        // Bound after the listeners, which is fine because no tick can run until a click or
        // onResume.
        progressBar = findViewById(R.id.progressBar);
        // Mirrors the bar so it shrinks from the opposite side as progress falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);

        // Initial prompt, cleared by the first tick.
        timer2Text.setText(R.string.start);

        // The speaker exists before any click can reach startCountdown.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
                                           public void onClick(View view) {
                                               onBackPressed();
                                           }
                                       }
        );

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
                                          public void onClick(View view) {
                                              // The dialog instance is not kept, and this click
                                              // sets no flag, so a running countdown keeps going
                                              // behind it.
                                              MenuDialog customDialog = new MenuDialog(EstMusc01.this);
                                          }
                                      }
        );

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View view) {
                                                // Only paused is set, so the countdown stops at its
                                                // next tick and onPause will not restart it; back on
                                                // this screen continue must be pressed.
                                                paused = true;
                                                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
                                            }
                                        }
        );

        // Assigned after the listeners that read it; they read it only when clicked, once onCreate
        // has finished.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
                                          public void onClick(View view) {
                                              // Stops the countdown through paused; closing the
                                              // dialog does not start it again.
                                              paused = true;
                                              InfoDialog customDialog = new InfoDialog(EstMusc01.this);
                                          }
                                      }
        );

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
                                         public void onClick(View view) {
                                             // Resumes from remainingMillis, or from ten seconds
                                             // the first time, and clears any flag set by an
                                             // earlier pause, info, edit or row click.
                                             startCountdown();
                                         }
                                     }
        );

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
                                     public void onClick(View view) {
                                         // The spoken cue plays even when no countdown is running;
                                         // the timer itself stops only when its next tick sees the
                                         // flag.
                                         if (prefs.getBoolean("voz", true)) {
                                             String pausa = getResources().getString(R.string.sn_pause);
                                             speaker.speak(pausa);
                                         }
                                         paused = true;
                                     }
                                 }
        );
        onNewIntent(this.getIntent());
    }

    public class InfoDialog {

        /**
         * Builds and shows the dialog in the constructor, so creating an instance is enough; it
         * reads the static fields and shows the values set by the latest onCreate.
         */
        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves only the content layout to draw one.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full screen width with height fitted to the content, and anchored to the bottom by
            // the gravity set below.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation;

            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // Shown as the raw strings, e.g. "30" and "15".
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            final Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing does not touch the countdown flags, so a countdown stopped by the
                    // info click stays stopped.
                    dialog.dismiss();
                }

            });
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // adView stays null only if the posted load never ran; the banner is released before the
        // activity's own teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, and a countdown already stopped by a flag is
        // left alone.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(paused || leaving)) {
            // Cancelled directly because no flag is set here; remainingMillis keeps the last tick,
            // so a countdown left at 6.2 s resumes near 6.2 s.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting, so a later resume without another pause does not restart
        // again; startCountdown also speaks the start cue again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after super.onResume, mirroring the order in onPause.
        if (adView != null) {
            adView.resume();
        }
    }
}
