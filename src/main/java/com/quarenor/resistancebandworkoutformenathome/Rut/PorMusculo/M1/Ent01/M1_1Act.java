/*
 * Shows one muscle-group routine: a fixed list of 15 exercises with animated previews and a
 * per-exercise duration, an adaptive banner that is hidden when a subscription or purchase flag is
 * set, and a 10-second start countdown that then opens ActFrags. onCreate reads duration and level
 * flags from the "Workout" preferences to pick the description, level label and exercise and rest
 * seconds. It stores these, plus each exercise's title, description, GIF and video, in public
 * static fields that InfoDialog and the finish handler read back. The paused and exiting flags are
 * shared by the click handlers, the countdown callbacks and onPause: each tick checks them and
 * cancels the countdown, while remainingMillis keeps the last ticked time so startTimer resumes
 * from it. onPause and onResume stop and restart a countdown that is still running when the screen
 * is left.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.M1Act;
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

/**
 * Activity that holds the state of a single countdown run; the exercise data lives in static
 * fields, so it stays set for the life of the process and is shared by every instance of this
 * screen.
 */
public class M1_1Act extends AppCompatActivity {

    /**
     * Holds the banner; its width sets the ad size, and its visibility is the only thing the
     * entitlement check in onCreate changes.
     */
    private FrameLayout adContainer;
    /**
     * Created in loadBannerAd and null until that posted load runs, which is why pause, resume and
     * destroy check it first.
     */
    private AdView bannerView;
    private ProgressBar progressBar;
    /**
     * Shows whole seconds left, truncated by integer division: 4,550 ms shows 4.
     */
    private TextView countdownText;
    /**
     * Shows the start prompt until the first tick clears it.
     */
    private TextView statusText;
    /**
     * Set by the pause, info, edit and exercise-row clicks and cleared only by startTimer. While
     * it is true, the next tick cancels the countdown and onFinish returns early.
     */
    private boolean paused = false;
    /**
     * Set on back and on exercise-row clicks. It stops ticks the same way paused does, and onPause
     * treats either flag as meaning the countdown is already stopped.
     */
    private boolean exiting = false;
    /**
     * Time left in the start countdown, 10 seconds at first. Each tick overwrites it, so the next
     * startTimer continues from the last tick rather than from 10 s.
     */
    private long remainingMillis = 10_000;
    /**
     * The current countdown. startTimer cancels any previous one before replacing it, so the click
     * handlers cannot stack two.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a live countdown; onResume clears it and restarts the
     * countdown.
     */
    private boolean restartOnResume = false;
    /**
     * Initialised with this activity in onCreate and used for the start, pause and finish
     * announcements.
     */
    private TextToSpeaker tts = null;
    /**
     * Default shared preferences holding the voz and pito switches, both read with a default of
     * true. It is assigned in onCreate before any listener can run, because clicks are only
     * delivered after onCreate returns.
     */
    private SharedPreferences settingsPrefs;

    /**
     * Converts the container width from pixels to density-independent pixels for an anchored
     * adaptive banner. If the container is not yet measured or is GONE, its width is 0 and the
     * screen width is used instead. Example: 1080 px at density 2.75 gives 392.7, which the int
     * cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a fresh AdView on each call and replaces whatever the container held, so repeated
     * calls leave one banner. The size is set before loadAd, as AdView requires, and is measured
     * after the view has been added to the container.
     */
    private void loadBannerAd() {
        bannerView = new AdView(this);
        bannerView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(bannerView);
        AdSize adSize = getAdSize();
        bannerView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);
    }

    // Método auxiliar para obtener los SharedPreferences
    private SharedPreferences getAppPrefs() {
        // Private preferences file read by the purchase and subscription checks; it is fetched
        // again on each call rather than cached.
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Both lookups read the same file in the same way and return false for a key that was never
     * written; the two names only separate purchase keys from subscription keys where they are
     * called.
     */
    public boolean isPurchased(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    public boolean isSubscribed(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Builds the whole screen in one pass: orientation and layout, ads, workout settings, the
     * static exercise data, the views filled from it, then the click listeners and the timer
     * views. Views are filled from the static fields right after those fields are assigned, so the
     * assignments must stay above the text, GIF and seconds blocks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_efect);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with an empty completion callback; the banner request posted below
        // does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        // Marks the listed device as a test device for ad requests made after this call.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        //  BANNER
        adContainer = findViewById(R.id.ad_view_container);

        // Eliminar anuncios si se ha comprado un servicio (suscripción/compra) o plan de ejercicio
        // NO MOSTRAR ANUNCIOS SI POSEE CUALQUIER SERVICIO COMPRADO O SUSCRITO
        // Validación para manejar múltiples suscripciones
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Mostrar anuncio
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the current UI message, by which time the container
                // usually has a measured width for getAdSize. It runs whether or not the container
                // was hidden above.
                loadBannerAd();
            }
        });

        //WORKOUT PREFERENCE
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // Single-element arrays holding the three duration flags, read once here. The branch below
        // tests them in the order 15, 20, 25, so the first flag that is true wins.
        final boolean[] workoutTimer15 = {workoutPrefs.getBoolean("15min", false)};
        final boolean[] workoutTimer20 = {workoutPrefs.getBoolean("20min", false)};
        final boolean[] workoutTimer25 = {workoutPrefs.getBoolean("25min", false)};

        // Within a duration, level1 takes priority over level2, and level2 over level3. Example:
        // with 20min and level2 set, exercise time is 35 s and rest is 45 s. Any of descRes,
        // levelRes, exerciseSeconds and restSeconds that no branch assigns keep whatever the
        // static field already holds.
        if (workoutTimer15[0]) {
            descRes = R.string.Desc_PorMusculo_15;
            if (workoutPrefs.getBoolean("level1", false)) {
                levelRes = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (workoutPrefs.getBoolean("level2", false)) {
                levelRes = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (workoutPrefs.getBoolean("level3", false)) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else {
            if (workoutTimer20[0]) {
                descRes = R.string.Desc_PorMusculo_20;
                if (workoutPrefs.getBoolean("level1", false)) {
                    levelRes = R.string.levelFacil;
                    exerciseSeconds = "30";
                    restSeconds = "50";
                } else if (workoutPrefs.getBoolean("level2", false)) {
                    levelRes = R.string.levelMedio;
                    exerciseSeconds = "35";
                    restSeconds = "45";
                } else if (workoutPrefs.getBoolean("level3", false)) {
                levelRes = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
            } else {
                if (workoutTimer25[0]) {
                    descRes = R.string.Desc_PorMusculo_25;
                    if (workoutPrefs.getBoolean("level1", false)) {
                        levelRes = R.string.levelFacil;
                        exerciseSeconds = "35";
                        restSeconds = "65";
                    } else if (workoutPrefs.getBoolean("level2", false)) {
                        levelRes = R.string.levelMedio;
                        exerciseSeconds = "40";
                        restSeconds = "60";
                    } else if (workoutPrefs.getBoolean("level3", false)) {
                        levelRes = R.string.levelDificil;
                        exerciseSeconds = "45";
                        restSeconds = "55";
                    }
                }
            }
        }

        // The header image and title are the same for every duration and level.
        imageRes = R.drawable.hiit_06;
        titleRes = R.string.musculo_1;

        // Usar los valores de las variables de configuración
        ImageView infoImage = findViewById(R.id.image);
        // setText with an int treats it as a string resource id, so descRes and levelRes must hold
        // valid ids by this point.
        infoImage.setImageResource(imageRes);
        TextView infoTitle = findViewById(R.id.titulo);
        infoTitle.setText(titleRes);
        TextView infoDesc = findViewById(R.id.desc);
        infoDesc.setText(descRes);
        TextView infoLevel = findViewById(R.id.level);
        infoLevel.setText(levelRes);

        // Fifteen exercises in a fixed order. Slot n pairs the n-th title, description, GIF and
        // video, and the same slot number is used for the row labels, previews, seconds labels and
        // click extras. The z numbers in the resource names do not follow the slot number; for
        // example, slot 11 uses z80 and slot 12 uses z55.
        title01 = getResources().getString(R.string.z11);
        desc01 = getResources().getString(R.string.Desc_z11);
        gif01 = ExerciseImages.exerciseImage11;
        video01 = StringConstants.exerciseVideo11;

        title02 = getResources().getString(R.string.z15);
        desc02 = getResources().getString(R.string.Desc_z15);
        gif02 = ExerciseImages.exerciseImage15;
        video02 = StringConstants.exerciseVideo15;

        title03 = getResources().getString(R.string.z17);
        desc03 = getResources().getString(R.string.Desc_z17);
        gif03 = ExerciseImages.exerciseImage17;
        video03 = StringConstants.exerciseVideo17;

        title04 = getResources().getString(R.string.z18);
        desc04 = getResources().getString(R.string.Desc_z18);
        gif04 = ExerciseImages.exerciseImage18;
        video04 = StringConstants.exerciseVideo18;

        title05 = getResources().getString(R.string.z21);
        desc05 = getResources().getString(R.string.Desc_z21);
        gif05 = ExerciseImages.exerciseImage21;
        video05 = StringConstants.exerciseVideo21;

        title06 = getResources().getString(R.string.z23);
        desc06 = getResources().getString(R.string.Desc_z23);
        gif06 = ExerciseImages.exerciseImage23;
        video06 = StringConstants.exerciseVideo23;

        title07 = getResources().getString(R.string.z34);
        desc07 = getResources().getString(R.string.Desc_z34);
        gif07 = ExerciseImages.exerciseImage34;
        video07 = StringConstants.exerciseVideo34;

        title08 = getResources().getString(R.string.z37);
        desc08 = getResources().getString(R.string.Desc_z37);
        gif08 = ExerciseImages.exerciseImage37;
        video08 = StringConstants.exerciseVideo37;

        title09 = getResources().getString(R.string.z40);
        desc09 = getResources().getString(R.string.Desc_z40);
        gif09 = ExerciseImages.exerciseImage40;
        video09 = StringConstants.exerciseVideo40;

        title10 = getResources().getString(R.string.z50);
        desc10 = getResources().getString(R.string.Desc_z50);
        gif10 = ExerciseImages.exerciseImage50;
        video10 = StringConstants.exerciseVideo50;

        title11 = getResources().getString(R.string.z80);
        desc11 = getResources().getString(R.string.Desc_z80);
        gif11 = ExerciseImages.exerciseImage80;
        video11 = StringConstants.exerciseVideo80;

        title12 = getResources().getString(R.string.z55);
        desc12 = getResources().getString(R.string.Desc_z55);
        gif12 = ExerciseImages.exerciseImage55;
        video12 = StringConstants.exerciseVideo55;

        title13 = getResources().getString(R.string.z56);
        desc13 = getResources().getString(R.string.Desc_z56);
        gif13 = ExerciseImages.exerciseImage56;
        video13 = StringConstants.exerciseVideo56;

        title14 = getResources().getString(R.string.z59);
        desc14 = getResources().getString(R.string.Desc_z59);
        gif14 = ExerciseImages.exerciseImage59;
        video14 = StringConstants.exerciseVideo59;

        title15 = getResources().getString(R.string.z75);
        desc15 = getResources().getString(R.string.Desc_z75);
        gif15 = ExerciseImages.exerciseImage75;
        video15 = StringConstants.exerciseVideo75;

        //-----TEXT
        TextView text1 = findViewById(R.id.text01);
        // Row labels show only the titles; descriptions and videos are passed on only when a row
        // is tapped.
        text1.setText(title01);

        TextView text2 = findViewById(R.id.text02);
        text2.setText(title02);

        TextView text3 = findViewById(R.id.text03);
        text3.setText(title03);

        TextView text4 = findViewById(R.id.text04);
        text4.setText(title04);

        TextView text5 = findViewById(R.id.text05);
        text5.setText(title05);

        TextView text6 = findViewById(R.id.text06);
        text6.setText(title06);

        TextView text7 = findViewById(R.id.text07);
        text7.setText(title07);

        TextView text8 = findViewById(R.id.text08);
        text8.setText(title08);

        TextView text9 = findViewById(R.id.text09);
        text9.setText(title09);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(title10);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(title11);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(title12);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(title13);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(title14);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(title15);

        //-----GIF
        GifImageView gifView = findViewById(R.id.gif01);
        // Glide loads each GIF value into its preview; one view variable is reused for all fifteen
        // views.
        Glide.with(this).load(gif01).into(gifView);
        gifView = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifView);
        gifView = findViewById(R.id.gif03);
        Glide.with(this).load(gif03).into(gifView);
        gifView = findViewById(R.id.gif04);
        Glide.with(this).load(gif04).into(gifView);
        gifView = findViewById(R.id.gif05);
        Glide.with(this).load(gif05).into(gifView);
        gifView = findViewById(R.id.gif06);
        Glide.with(this).load(gif06).into(gifView);
        gifView = findViewById(R.id.gif07);
        Glide.with(this).load(gif07).into(gifView);
        gifView = findViewById(R.id.gif08);
        Glide.with(this).load(gif08).into(gifView);
        gifView = findViewById(R.id.gif09);
        Glide.with(this).load(gif09).into(gifView);
        gifView = findViewById(R.id.gif10);
        Glide.with(this).load(gif10).into(gifView);
        gifView = findViewById(R.id.gif11);
        Glide.with(this).load(gif11).into(gifView);
        gifView = findViewById(R.id.gif12);
        Glide.with(this).load(gif12).into(gifView);
        gifView = findViewById(R.id.gif13);
        Glide.with(this).load(gif13).into(gifView);
        gifView = findViewById(R.id.gif14);
        Glide.with(this).load(gif14).into(gifView);
        gifView = findViewById(R.id.gif15);
        Glide.with(this).load(gif15).into(gifView);

        //----TIEMPO
        TextView segundos1 = findViewById(R.id.secs01);
        // Every row shows the same exercise seconds chosen from the duration and level; rest
        // seconds appear only in InfoDialog.
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs02);
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs03);
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs04);
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs05);
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs06);
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs07);
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs08);
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs09);
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs10);
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs11);
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs12);
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs13);
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs14);
        segundos1.setText(exerciseSeconds);

        segundos1 = findViewById(R.id.secs15);
        segundos1.setText(exerciseSeconds);

        // Tapping row n opens DetailActCls with that slot's title, description, GIF and video
        // under the keys titulo, desc, gif and video.
        LinearLayout layoutLeft = findViewById(R.id.layoutEjer01);
        LinearLayout layout2 = findViewById(R.id.layoutEjer02);
        LinearLayout layout3 = findViewById(R.id.layoutEjer03);
        LinearLayout layout4 = findViewById(R.id.layoutEjer04);
        LinearLayout layout5 = findViewById(R.id.layoutEjer05);
        LinearLayout layout6 = findViewById(R.id.layoutEjer06);
        LinearLayout layout7 = findViewById(R.id.layoutEjer07);
        LinearLayout layout8 = findViewById(R.id.layoutEjer08);
        LinearLayout layout9 = findViewById(R.id.layoutEjer09);
        LinearLayout layout10 = findViewById(R.id.layoutEjer10);
        LinearLayout layout11 = findViewById(R.id.layoutEjer11);
        LinearLayout layout12 = findViewById(R.id.layoutEjer12);
        LinearLayout layout13 = findViewById(R.id.layoutEjer13);
        LinearLayout layout14 = findViewById(R.id.layoutEjer14);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        layoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausar el temporizador al hacer clic en el LinearLayout
                paused = true;

                // Cancelar el temporizador en onTick
                exiting = true;

                // Because exiting is set as well as paused, onPause does not schedule a restart,
                // and returning here leaves the countdown stopped until continue is tapped.
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title01);
                nav01.putExtra("desc", desc01);
                nav01.putExtra("gif", gif01);
                nav01.putExtra("video", video01);
                startActivity(nav01);
            }
        });

        // Rows 2 to 15 repeat row 1, each using its own slot's fields.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title02);
                nav01.putExtra("desc", desc02);
                nav01.putExtra("gif", gif02);
                nav01.putExtra("video", video02);
                startActivity(nav01);
            }
        });

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title03);
                nav01.putExtra("desc", desc03);
                nav01.putExtra("gif", gif03);
                nav01.putExtra("video", video03);
                startActivity(nav01);
            }
        });

        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title04);
                nav01.putExtra("desc", desc04);
                nav01.putExtra("gif", gif04);
                nav01.putExtra("video", video04);
                startActivity(nav01);
            }
        });

        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title05);
                nav01.putExtra("desc", desc05);
                nav01.putExtra("gif", gif05);
                nav01.putExtra("video", video05);
                startActivity(nav01);
            }
        });

        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title06);
                nav01.putExtra("desc", desc06);
                nav01.putExtra("gif", gif06);
                nav01.putExtra("video", video06);
                startActivity(nav01);
            }
        });

        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title07);
                nav01.putExtra("desc", desc07);
                nav01.putExtra("gif", gif07);
                nav01.putExtra("video", video07);
                startActivity(nav01);
            }
        });

        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title08);
                nav01.putExtra("desc", desc08);
                nav01.putExtra("gif", gif08);
                nav01.putExtra("video", video08);
                startActivity(nav01);
            }
        });

        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title09);
                nav01.putExtra("desc", desc09);
                nav01.putExtra("gif", gif09);
                nav01.putExtra("video", video09);
                startActivity(nav01);
            }
        });

        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title10);
                nav01.putExtra("desc", desc10);
                nav01.putExtra("gif", gif10);
                nav01.putExtra("video", video10);
                startActivity(nav01);
            }
        });

        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title11);
                nav01.putExtra("desc", desc11);
                nav01.putExtra("gif", gif11);
                nav01.putExtra("video", video11);
                startActivity(nav01);
            }
        });

        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title12);
                nav01.putExtra("desc", desc12);
                nav01.putExtra("gif", gif12);
                nav01.putExtra("video", video12);
                startActivity(nav01);
            }
        });

        layout13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title13);
                nav01.putExtra("desc", desc13);
                nav01.putExtra("gif", gif13);
                nav01.putExtra("video", video13);
                startActivity(nav01);
            }
        });

        layout14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title14);
                nav01.putExtra("desc", desc14);
                nav01.putExtra("gif", gif14);
                nav01.putExtra("video", video14);
                startActivity(nav01);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                exiting = true;
                Intent nav01 = new Intent(M1_1Act.this, DetailActCls.class);
                nav01.putExtra("titulo", title15);
                nav01.putExtra("desc", desc15);
                nav01.putExtra("gif", gif15);
                nav01.putExtra("video", video15);
                startActivity(nav01);
            }
        });

        // Obtener la referencia al ProgressBar y al TextView
        progressBar = findViewById(R.id.progressBar);
        // Rotated half a turn, so the bar is drawn flipped and the shrinking progress value drains
        // from the opposite end.
        progressBar.setRotation(180f);

        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);

        // Start prompt shown until the first tick replaces it with an empty string.
        statusText.setText(R.string.start);

        tts = new TextToSpeaker();

        // Para inicializar el TTS con el contexto de la actividad:
        tts.init(this);

        ImageView continuarButton = findViewById(R.id.continuar);
        ImageView pausaButton = findViewById(R.id.pausa);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        ImageView closeButton = findViewById(R.id.buttonClose);
        ImageView menuButton = findViewById(R.id.buttonMenu);
        ImageView editButton = findViewById(R.id.buttonEditar);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through the same path as the back action, so the countdown is flagged to
                // stop and M1Act is opened.
                onBackPressed();
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog object is created and not kept. Unlike the info button, this click
                // does not pause the timer.
                new MenuDialog(M1_1Act.this);
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausar el temporizador
                paused = true;

                // Only paused is set, so onPause will not restart the countdown, and after
                // returning the user taps continue. The voz and pito values are looked up in
                // settingsPrefs at each use, so changes made there apply to the next announcement.
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // DE CONFIGURACIÓN USER
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Agregar OnClickListener al botón DialogInfo para mostrar el cuadro de diálogo
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the countdown is paused first, dismissing the dialog leaves it stopped.
                paused = true;
                new InfoDialog(M1_1Act.this);
            }
        });

        continuarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new countdown from remainingMillis; tapping while one is running
                // replaces it rather than adding a second.
                startTimer();
            }
        });

        pausaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leer desde settingsPrefs si se activa la VOZ con la PREFERENCE
                boolean isvozActive = settingsPrefs.getBoolean("voz", true); // Valor predeterminado 'true'
                // The pause message is spoken even when no countdown is running; the flag itself
                // only takes effect at the next tick.
                if(isvozActive){
                    String message = getResources().getString(R.string.sn_pause);
                    tts.speak(message);
                }

                // Pausar el temporizador
                paused = true;
            }
        });

        // CAPTURAR EL INTENT
        onNewIntent(getIntent()); // Para asegurarte de manejar cualquier nuevo intent que pueda haber
    }

    /**
     * Exercise and rest seconds as display strings, set in onCreate and read by InfoDialog. They
     * are static, so a new instance sees the previous values until a matching flag overwrites
     * them.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    /**
     * Workout preferences, assigned in onCreate and read only there.
     */
    SharedPreferences workoutPrefs;
    /**
     * Constructing an instance builds and shows the routine info sheet straight away, and the
     * caller keeps no reference. It reads titleRes, descRes, exerciseSeconds and restSeconds as
     * they stand when it opens. The OK button dismisses it, and because it is cancelable the back
     * key does too.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background leaves the inflated layout to draw its own
            // background. The width is set after setContentView so the window spans the screen
            // width.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Aplicar la animación de entrada y salida
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

            // Ubicar el diálogo en la parte inferior de la pantalla
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Find the TextView in the dialog_info layout
            TextView dialogTextRutina = dialog.findViewById(R.id.textRutina);
            dialogTextRutina.setText(titleRes);
            TextView dialogTextDesc = dialog.findViewById(R.id.textDesc);
            dialogTextDesc.setText(descRes);

            TextView dialogTextTimeEx = dialog.findViewById(R.id.textTimeEx);
            dialogTextTimeEx.setText(exerciseSeconds);

            TextView dialogTextTimeRest = dialog.findViewById(R.id.textTimeRest);
            dialogTextTimeRest.setText(restSeconds);

            TextView dialogTextCoach = dialog.findViewById(R.id.textCoach);
            // The coach line is fixed text and does not depend on the workout settings.
            dialogTextCoach.setText(R.string.sinEquipo);

            // Find the button in the dialog_info layout
            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Clears both stop flags, replaces any countdown with one that runs from remainingMillis and
     * ticks every 100 ms, then announces the start if voz is on. The flags must be cleared before
     * start, or the first tick would cancel the new countdown.
     */
    private void startTimer() {
        paused = false;

        exiting = false;

        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown
                (remainingMillis, 100) {
            // 100 = intervalos en millis

            @Override
            public void onTick(long millisUntilFinished) {

                // Pause only takes effect here, at a tick. Until the next tick, the display and
                // remainingMillis keep the previous tick's values, so a restart continues from
                // that value.
                if (paused || exiting) {
                    this.cancel(); // Detener el temporizador si el usuario ha pausado la reproducción
                } else {

                    // Calcula el tiempo restante en milisegundos
                    countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");

                    // Actualizar el porcentaje de progreso
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished; // Actualizar el tiempo restante
                }
            }

            @Override
            public void onFinish() {
                // A finish that arrives after a pause or an exit is ignored, so leaving the screen
                // does not open ActFrags from here.
                if (paused || exiting) return;

                // Leer desde settingsPrefs si se activa la SONIDO con la PREFERENCE
                boolean issoundActive = settingsPrefs.getBoolean("pito", true); // Valor predeterminado 'true'
                if (issoundActive) {
                    AlertSound.playAlert(getApplicationContext());
                }

                // Leer desde settingsPrefs si se activa la VOZ con la PREFERENCE
                boolean isvozActive = settingsPrefs.getBoolean("voz", true); // Valor predeterminado 'true'
                if (isvozActive) {
                    // The finish announcement speaks the title of the first slot.
                    String numberAsString = title01;
                    tts.speak(numberAsString);
                }

                // Empties the bar before leaving, since the last tick may have left a small
                // nonzero value.
                progressBar.setProgress(0);

                // Navega a la pantalla "ActFrags"
                Intent intent = new Intent(M1_1Act.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0); // Transición sin animación
                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity, so back from ActFrags does not return to this
                // countdown.
                finishAffinity();

            }
        };
        countdown.start();

        // Spoken after the countdown starts, each time startTimer runs, including automatic
        // restarts from onResume.
        if (settingsPrefs.getBoolean("voz", true)) {
            String message = getResources().getString(R.string.start2);
            tts.speak(message);
        }

    }

    /**
     * Sets exiting first, so a running countdown stops at its next tick and onFinish returns
     * early. It then closes this screen and opens M1Act instead of returning to whatever was
     * below.
     */
    @Override
    public void onBackPressed() {
        exiting = true; // Indicar que la actividad se está cerrando
        finish(); // Cerrar la actividad actual
        startActivity(new Intent(this, M1Act.class));
    }

    /**
     * Releases the banner before the superclass teardown.
     */
    @Override
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner is paused first. A countdown already stopped by paused or exiting is left alone,
     * so onResume does not restart it.
     */
    @Override
    public void onPause() {
        if (bannerView != null) {
            bannerView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Runs the superclass first, then restarts the countdown from remainingMillis with a fresh
     * start announcement, then resumes the banner.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    /**
     * Resource ids chosen in onCreate for the header and for InfoDialog; they are zero until first
     * assigned.
     */
    public static int titleRes, descRes, levelRes, imageRes;

    /**
     * Exercise titles by slot, filled from string resources in onCreate. Each is sent as titulo to
     * DetailActCls, and title01 is also spoken when the countdown finishes.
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

    // Texto descripción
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

    // GIFS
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

    // VIDEO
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

}
