/*
 * Shows one fixed mix routine of fifteen resistance-band and bodyweight exercises. The
 * description, level and work/rest seconds come from duration and level flags in the "Workout"
 * preferences, and a short lead-in countdown runs before handing off to ActFrags. onCreate puts
 * each exercise's title, description, image and video into public static fields, binds them to the
 * list rows, and wires every row to DetailActCls. Countdown state lives in remainingMillis plus
 * the paused and stopped flags: buttons and lifecycle callbacks set the flags, the next tick
 * cancels the timer, and startCountdown or onResume rebuilds it from the last recorded remaining
 * time. A banner ad is sized to its container after layout, and the container is hidden when a
 * subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.WokoutsActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

/**
 * Activity holding both the static routine data and the lead-in timer; the static fields outlive
 * any instance and keep whatever the last onCreate of this class wrote.
 */
public class Act12WMix extends AppCompatActivity {
    private AdView adView;
    private FrameLayout adContainer;

    private ProgressBar progressBar;
    private TextView timerText, statusText;
    private TextToSpeaker tts = null;
    private SharedPreferences defaultPrefs;
    /**
     * Set by the pause button, the info and edit buttons and every exercise row; a running tick
     * that sees it true cancels the countdown, and only startCountdown clears it.
     */
    private boolean paused = false;
    /**
     * Set by exercise rows and by back navigation; like paused, it makes onTick cancel and
     * onFinish return early, and it also keeps onPause from scheduling a restart.
     */
    private boolean stopped = false;
    /**
     * Time left on the lead-in, starting at 10 000 ms; onTick copies each tick's value here while
     * running, so a countdown rebuilt after a pause starts from the last tick rather than from ten
     * seconds.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only in onPause when it cancelled a countdown that was still running, and consumed once
     * by the next onResume.
     */
    private boolean restartOnResume = false;
    SharedPreferences workoutPrefs;
    /**
     * Resource ids chosen in onCreate and read again by InfoDialog; being static, other classes
     * can reach them by name once this activity has been created.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int levelResId;
    public static int coachResId;
    /**
     * Image, video, title and description for exercise slots 1 to 15, keyed by the number suffix;
     * slot N feeds row N of the list and the intent sent when that row is tapped.
     */
    public static String gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5;
    public static String gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10;
    public static String gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15;
    public static String videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6;
    public static String videoUrl7, videoUrl8, videoUrl9, videoUrl10, videoUrl11, videoUrl12;
    public static String videoUrl13, videoUrl14, videoUrl15;
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8, desc9, desc10;
    public static String desc11, desc12, desc13, desc14, desc15;
    public static String title1, title2, title3, title4, title5, title6, title7, title8, title9, title10;
    public static String title11, title12, title13, title14, title15;
    /**
     * Work and rest lengths in seconds, held as text because they only ever go into TextViews; on
     * a fresh process they stay null if no level flag matched.
     */
    public static String exerciseSeconds, restSeconds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_efect);

        // --- anuncio ---

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + com.google.android.gms.ads.MobileAds.getVersion());

        // The completion listener is empty, so nothing waits for SDK start-up; loadBannerAd runs
        // from the posted runnable whether or not initialization has finished.
        com.google.android.gms.ads.MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Requests from devices in this list are served as test ads by the Mobile Ads SDK; the
        // configuration is applied before loadBannerAd builds its first request.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        com.google.android.gms.ads.MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the monthly, yearly or lifetime flags, or the active flag, hides the ad
        // container; all are read from the "MyPrf2023_1" store with false as default, so with none
        // set it is shown.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) || isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loading until the container has been laid out, so computeAdSize can read
        // a real width; the banner is loaded into the container whether it was hidden or shown
        // above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The six flags are read once per onCreate; only the first true duration (15, then 20,
        // then 25) and the first true level inside it take effect.
        workoutPrefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] min15 = {workoutPrefs.getBoolean("15min", false)};
        boolean[] min20 = {workoutPrefs.getBoolean("20min", false)};
        boolean[] min25 = {workoutPrefs.getBoolean("25min", false)};
        boolean[] level1 = {workoutPrefs.getBoolean("level1", false)};
        boolean[] level2 = {workoutPrefs.getBoolean("level2", false)};
        boolean[] level3 = {workoutPrefs.getBoolean("level3", false)};

        // Within each duration, work plus rest is constant: 15 min gives 20+40, 25+35 or 30+30 =
        // 60 s per round, 20 min gives 80 s and 25 min gives 100 s, so a harder level only moves
        // seconds from rest to work. If no duration or no level flag is true, the matching static
        // ids and seconds are left as an earlier run set them.
        if (min15[0]) {
            descResId = R.string.Desc_PorMusculo_15;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "20";
                restSeconds = "40";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "25";
                restSeconds = "35";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "30";
                restSeconds = "30";
            }
        } else if (min20[0]) {
            descResId = R.string.Desc_PorMusculo_20;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "30";
                restSeconds = "50";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "35";
                restSeconds = "45";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "40";
                restSeconds = "40";
            }
        } else if (min25[0]) {
            descResId = R.string.Desc_PorMusculo_25;
            if (level1[0]) {
                levelResId = R.string.levelFacil;
                exerciseSeconds = "35";
                restSeconds = "65";
            } else if (level2[0]) {
                levelResId = R.string.levelMedio;
                exerciseSeconds = "40";
                restSeconds = "60";
            } else if (level3[0]) {
                levelResId = R.string.levelDificil;
                exerciseSeconds = "45";
                restSeconds = "55";
            }
        }

        // Obtener los IDs de recursos de las variables
        imageResId = R.drawable.clases_12;
        // Image, title and coach ids are fixed for this routine, unlike the description and level
        // ids, which depend on the flag branch above.
        titleResId = R.string.clases_12;

        coachResId = R.string.coach_workout;

        // Cargar los datos en la vista
        ImageView imageView = findViewById(R.id.image);
        // The header shows the ids just chosen, so its description and level text reflect the
        // duration and level flags.
        imageView.setImageResource(imageResId);
        TextView titleTextView = findViewById(R.id.titulo);
        titleTextView.setText(titleResId);
        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descResId);
        TextView levelTextView = findViewById(R.id.level);
        levelTextView.setText(levelResId);

        // Each slot takes both its title and its description from the same string resource, so the
        // detail screen receives the same text in both extras. Slots 4 to 6 repeat the exercises
        // of slots 1 to 3 (13, 04, 16), giving two rounds of those three before nine single
        // exercises.
        title1 = getResources().getString(R.string.bandas_13);
        desc1 = getResources().getString(R.string.bandas_13);
        gifUrl1 = ExerciseImages.resistanceBandImage13;
        videoUrl1 = StringConstants.resistanceBandVideo13;

        title2 = getResources().getString(R.string.bandas_04);
        desc2 = getResources().getString(R.string.bandas_04);
        gifUrl2 = ExerciseImages.resistanceBandImage04;
        videoUrl2 = StringConstants.resistanceBandVideo04;

        title3 = getResources().getString(R.string.bandas_16);
        desc3 = getResources().getString(R.string.bandas_16);
        gifUrl3 = ExerciseImages.resistanceBandImage16;
        videoUrl3 = StringConstants.resistanceBandVideo16;

        title4 = getResources().getString(R.string.bandas_13);
        desc4 = getResources().getString(R.string.bandas_13);
        gifUrl4 = ExerciseImages.resistanceBandImage13;
        videoUrl4 = StringConstants.resistanceBandVideo13;

        title5 = getResources().getString(R.string.bandas_04);
        desc5 = getResources().getString(R.string.bandas_04);
        gifUrl5 = ExerciseImages.resistanceBandImage04;
        videoUrl5 = StringConstants.resistanceBandVideo04;

        title6 = getResources().getString(R.string.bandas_16);
        desc6 = getResources().getString(R.string.bandas_16);
        gifUrl6 = ExerciseImages.resistanceBandImage16;
        videoUrl6 = StringConstants.resistanceBandVideo16;

        title7 = getResources().getString(R.string.z22);
        desc7 = getResources().getString(R.string.z22);
        gifUrl7 = ExerciseImages.exerciseImage22;
        videoUrl7 = StringConstants.exerciseVideo22;

        title8 = getResources().getString(R.string.z41);
        desc8 = getResources().getString(R.string.z41);
        gifUrl8 = ExerciseImages.exerciseImage41;
        videoUrl8 = StringConstants.exerciseVideo41;

        title9 = getResources().getString(R.string.z42);
        desc9 = getResources().getString(R.string.z42);
        gifUrl9 = ExerciseImages.exerciseImage42;
        videoUrl9 = StringConstants.exerciseVideo42;

        title10 = getResources().getString(R.string.z52);
        desc10 = getResources().getString(R.string.z52);
        gifUrl10 = ExerciseImages.exerciseImage52;
        videoUrl10 = StringConstants.exerciseVideo52;

        title11 = getResources().getString(R.string.z53);
        desc11 = getResources().getString(R.string.z53);
        gifUrl11 = ExerciseImages.exerciseImage53;
        videoUrl11 = StringConstants.exerciseVideo53;

        title12 = getResources().getString(R.string.z54);
        desc12 = getResources().getString(R.string.z54);
        gifUrl12 = ExerciseImages.exerciseImage54;
        videoUrl12 = StringConstants.exerciseVideo54;

        title13 = getResources().getString(R.string.z60);
        desc13 = getResources().getString(R.string.z60);
        gifUrl13 = ExerciseImages.exerciseImage60;
        videoUrl13 = StringConstants.exerciseVideo60;

        title14 = getResources().getString(R.string.z61);
        desc14 = getResources().getString(R.string.z61);
        gifUrl14 = ExerciseImages.exerciseImage61;
        videoUrl14 = StringConstants.exerciseVideo61;

        title15 = getResources().getString(R.string.z93);
        desc15 = getResources().getString(R.string.z93);
        gifUrl15 = ExerciseImages.exerciseImage93;
        videoUrl15 = StringConstants.exerciseVideo93;

        // Asignar valores a las vistas
        TextView textViewNombreEjer01 = findViewById(R.id.text01);
        // Row texts are bound in slot order, so text01 to text15 must stay aligned with title1 to
        // title15 and with the gif and layout ids below.
        textViewNombreEjer01.setText(title1);

        TextView textViewNombreEjer02 = findViewById(R.id.text02);
        textViewNombreEjer02.setText(title2);

        TextView textViewNombreEjer03 = findViewById(R.id.text03);
        textViewNombreEjer03.setText(title3);

        TextView textViewNombreEjer04 = findViewById(R.id.text04);
        textViewNombreEjer04.setText(title4);

        TextView textViewNombreEjer05 = findViewById(R.id.text05);
        textViewNombreEjer05.setText(title5);

        TextView textViewNombreEjer06 = findViewById(R.id.text06);
        textViewNombreEjer06.setText(title6);

        TextView textViewNombreEjer07 = findViewById(R.id.text07);
        textViewNombreEjer07.setText(title7);

        TextView textViewNombreEjer08 = findViewById(R.id.text08);
        textViewNombreEjer08.setText(title8);

        TextView textViewNombreEjer09 = findViewById(R.id.text09);
        textViewNombreEjer09.setText(title9);

        TextView textViewNombreEjer10 = findViewById(R.id.text10);
        textViewNombreEjer10.setText(title10);

        TextView textViewNombreEjer11 = findViewById(R.id.text11);
        textViewNombreEjer11.setText(title11);

        TextView textViewNombreEjer12 = findViewById(R.id.text12);
        textViewNombreEjer12.setText(title12);

        TextView textViewNombreEjer13 = findViewById(R.id.text13);
        textViewNombreEjer13.setText(title13);

        TextView textViewNombreEjer14 = findViewById(R.id.text14);
        textViewNombreEjer14.setText(title14);

        TextView textViewNombreEjer15 = findViewById(R.id.text15);
        textViewNombreEjer15.setText(title15);

        // gifs --------------------------------------------------------------------------------------
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        // Glide loads each image asynchronously and ties the request to this activity's lifecycle,
        // so loads still pending when the activity is destroyed are dropped.
        Glide.with(this).load(gifUrl1).into(gifImageView1);

        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(gifUrl2).into(gifImageView2);

        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(gifUrl3).into(gifImageView3);

        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(gifUrl4).into(gifImageView4);

        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(gifUrl5).into(gifImageView5);

        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(gifUrl6).into(gifImageView6);

        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(gifUrl7).into(gifImageView7);

        GifImageView gifImageView8 = findViewById(R.id.gif08);
        Glide.with(this).load(gifUrl8).into(gifImageView8);

        GifImageView gifImageView9 = findViewById(R.id.gif09);
        Glide.with(this).load(gifUrl9).into(gifImageView9);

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

        // segundos
        TextView textViewSecs1 = findViewById(R.id.secs01);
        // Every row shows the same work length; the rest length appears only in InfoDialog.
        textViewSecs1.setText(exerciseSeconds);

        TextView textViewSecs2 = findViewById(R.id.secs02);
        textViewSecs2.setText(exerciseSeconds);

        TextView textViewSecs3 = findViewById(R.id.secs03);
        textViewSecs3.setText(exerciseSeconds);

        TextView textViewSecs4 = findViewById(R.id.secs04);
        textViewSecs4.setText(exerciseSeconds);

        TextView textViewSecs5 = findViewById(R.id.secs05);
        textViewSecs5.setText(exerciseSeconds);

        TextView textViewSecs6 = findViewById(R.id.secs06);
        textViewSecs6.setText(exerciseSeconds);

        TextView textViewSecs7 = findViewById(R.id.secs07);
        textViewSecs7.setText(exerciseSeconds);

        TextView textViewSecs8 = findViewById(R.id.secs08);
        textViewSecs8.setText(exerciseSeconds);

        TextView textViewSecs9 = findViewById(R.id.secs09);
        textViewSecs9.setText(exerciseSeconds);

        TextView textViewSecs10 = findViewById(R.id.secs10);
        textViewSecs10.setText(exerciseSeconds);

        TextView textViewSecs11 = findViewById(R.id.secs11);
        textViewSecs11.setText(exerciseSeconds);

        TextView textViewSecs12 = findViewById(R.id.secs12);
        textViewSecs12.setText(exerciseSeconds);

        TextView textViewSecs13 = findViewById(R.id.secs13);
        textViewSecs13.setText(exerciseSeconds);

        TextView textViewSecs14 = findViewById(R.id.secs14);
        textViewSecs14.setText(exerciseSeconds);

        TextView textViewSecs15 = findViewById(R.id.secs15);
        textViewSecs15.setText(exerciseSeconds);

        // layout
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

        // Each of the fifteen row listeners follows this pattern with its own slot number.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting both flags makes the next tick cancel the countdown and keeps onPause
                // from arranging a restart, so after returning from the detail screen the timer
                // stays stopped until the continue button is pressed.
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                // The extra keys "titulo", "desc", "gif" and "video" are the names under which
                // DetailActCls receives the data; renaming them here changes what it gets.
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gifUrl1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gifUrl2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gifUrl3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gifUrl4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gifUrl5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gifUrl6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gifUrl7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gifUrl8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title9);
                intent.putExtra("desc", desc9);
                intent.putExtra("gif", gifUrl9);
                intent.putExtra("video", videoUrl9);
                startActivity(intent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title10);
                intent.putExtra("desc", desc10);
                intent.putExtra("gif", gifUrl10);
                intent.putExtra("video", videoUrl10);
                startActivity(intent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title11);
                intent.putExtra("desc", desc11);
                intent.putExtra("gif", gifUrl11);
                intent.putExtra("video", videoUrl11);
                startActivity(intent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gifUrl12);
                intent.putExtra("video", videoUrl12);
                startActivity(intent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gifUrl13);
                intent.putExtra("video", videoUrl13);
                startActivity(intent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title14);
                intent.putExtra("desc", desc14);
                intent.putExtra("gif", gifUrl14);
                intent.putExtra("video", videoUrl14);
                startActivity(intent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true;
                stopped = true;

                // Pasar el título, descripción, gif y video a la actividad de detalle del ejercicio
                Intent intent = new Intent(Act12WMix.this, DetailActCls.class);

                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gifUrl15);
                intent.putExtra("video", videoUrl15);
                startActivity(intent);
            }
        });

        // --------------------------------------------------------------------------------------------
        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees makes it fill from the opposite end, so as the progress
        // value falls on each tick the bar drains in that direction.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);

        statusText.setText(R.string.start);
        // The speaker is initialised before any button can call speak, since startCountdown,
        // onFinish and the pause button all use it.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the close icon through the same handler as the system back key, so
                // stopped is set and WokoutsActTabs is opened.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Act12WMix.this);
            }
        });

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so a tick arriving while the dialog is open cancels the
                // countdown; the continue button restarts it from remainingMillis.
                paused = true;

                new InfoDialog(Act12WMix.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because paused is now true, onPause will not schedule a restart when settings
                // open, so the timer stays stopped after returning until continue is pressed.
                paused = true;

                // Obtener una referencia al contexto de la aplicación
                Context context = getApplication();

                startActivity(new Intent(context, UserSettingsActivity.class));
            }
        });

        // The "voz" and "pito" keys read from this store both default to true when absent.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press discards any running countdown and starts a new one from
                // remainingMillis, so repeated presses never leave two timers running.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the spoken notice depends on "voz"; the pause flag below is set either way.
                if (defaultPrefs.getBoolean("voz", true)) {
                    String speechText = getResources().getString(R.string.sn_pause); // Obtener el texto de la cadena de recursos
                    tts.speak(speechText);
                }
                // The timer keeps running until its next 100 ms tick sees this flag and cancels
                // itself; remainingMillis keeps the value from the last running tick.
                paused = true;
            }
        });

        // Hands the launch intent to onNewIntent; this class defines no override, so the inherited
        // handler receives it.
        onNewIntent(getIntent());
    }

    // --- anuncio ---
    private AdSize computeAdSize() {
        // Display metrics supply the density for the pixel-to-dp conversion and the window width
        // used as a fallback.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // The width is 0 when the container has not been measured, for example if it is GONE
        // because of a subscription; the window width is used instead.
        if (adWidthPixels == 0) {
            // As a fallback, use the width of the window.
            adWidthPixels = outMetrics.widthPixels;
        }

        // Example: a 1080 px wide container at density 2.75 gives 392.7, truncated to 392 dp for
        // the adaptive banner request.
        int adWidthDp = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    private SharedPreferences getPrefs() {
        // Subscription flags are read from this named store, separate from both the "Workout"
        // store and the default preferences.
        SharedPreferences settings = getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
        return settings;
    }

    private void loadBannerAd() {
        // A fresh AdView is created on each call; the field keeps only the latest, which is the
        // one the lifecycle methods pause, resume and destroy.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Replace ad container with new ad view.
        adContainer.removeAllViews();
        // Clearing the container first means it holds a single banner even if loading runs more
        // than once.
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when onPause itself cancelled a running timer; a timer halted by a button
        // or row tap stays halted.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // Resume the adView.
        if (adView != null) {
            // adView is null until the posted load has run, hence the null checks here and in
            // onPause and onDestroy.
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroy the adView.
        if (adView != null) {
            // The banner is destroyed before super.onDestroy, while the activity is still valid.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pause the adView.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || stopped)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    // ------------

    public boolean isPrefEnabled(String preferenceKey) {
        // Missing keys count as false, so an install that never wrote subscription flags shows the
        // ad container.
        return getPrefs().getBoolean(preferenceKey, false);
    }

    /**
     * Same lookup as isPrefEnabled, on the same store with false as default; onCreate uses it for
     * the active flag.
     */
    public boolean isPrefTrue(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting stopped first makes any tick or finish callback that still arrives do nothing,
        // so the hand-off to ActFrags cannot fire after leaving.
        this.stopped = true;
        finish();
        // The superclass back handling is never called; this screen finishes and explicitly opens
        // WokoutsActTabs instead.
        Intent intent = new Intent(this, WokoutsActTabs.class);
        startActivity(intent);
    }

    private void startCountdown() {
        // Clearing both flags is what lets the new timer's callbacks act; the old timer is
        // cancelled before its replacement is built, so only one runs at a time.
        paused = false;
        stopped = false;
        if (countdown != null) countdown.cancel();
        // A 100 ms step with the initial 10 000 ms gives about a hundred ticks, each updating the
        // text, the bar and the stored remaining time.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick that finds either flag set cancels its own timer instead of drawing, so a
                // pause takes effect from inside the callback.
                if (!paused && !stopped) {
                    // Integer division truncates: 4350 ms shows "4" and 999 ms shows "0".
                    long secondsUntilFinished = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(secondsUntilFinished));
                    statusText.setText("");

                    // Progress is counted in tenths of a second: 10 000 ms gives 100 and 4350 ms
                    // gives 43.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Recorded only while running, so a resumed countdown starts from the last
                    // tick shown, not from the exact moment of the pause.
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Stops a finish that arrives after a pause, a stop or a back press from playing
                // sounds or opening the next screen.
                if (paused || stopped) return;
                if (defaultPrefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(Act12WMix.this.getApplicationContext());
                }

                if (defaultPrefs.getBoolean("voz", true)) {
                    // Announces the title of slot 1 as the session moves on, gated on the same
                    // "voz" preference as the other spoken cues.
                    String speechText = title1;
                    tts.speak(speechText);
                }
                progressBar.setProgress(0);

                // This intent carries no extras; the routine data set in onCreate remains in this
                // class's static fields.
                Intent nuevoLanzamiento = new Intent(Act12WMix.this, ActFrags.class);
                startActivity(nuevoLanzamiento);
                // Zero enter and exit animations make the switch to ActFrags immediate.
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so back from ActFrags does not return here.
                finishAffinity();

            }
        };
        countdown.start();

        // start
        if (defaultPrefs.getBoolean("voz", true)) {
            // The start cue is spoken after the timer has started, and only when "voz" is on.
            String speechText = this.getResources().getString(R.string.start2); // Obtener el texto de la cadena de recursos
            tts.speak(speechText);
        }
    }

    /**
     * Constructing one builds and shows the routine summary dialog at once; callers keep no
     * reference, and the dialog stays up until dismissed.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            // Crea aquí el contenido del diálogo
            final Dialog dialog = new Dialog(context);
            // Android requires window features to be requested before content is set, so this call
            // must stay ahead of setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own shape and colour show
            // instead of the default frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Applied after setContentView, the layout, animation style and gravity make the
            // dialog span the screen width, size to its content and slide in at the bottom.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Configurar los campos del diálogo AQUI
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Reads the statics set in onCreate, so the dialog shows the same duration and level
            // choice as the screen; work and rest together make the 60, 80 or 100 second round.
            textRutina.setText(titleResId);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cerrar el diálogo
                    dialog.dismiss();
                }
            });
            // setCancelable(true) above lets back or a tap outside close the dialog as well as the
            // OK button.
            dialog.show();
        }
    }
}
