/*
 * Shows day 6 of the first stretching plan as a list of 15 exercise rows, each with a title, an
 * animation and a duration. It runs a start countdown that, once it reaches zero, opens ActFrags
 * in place of every open activity. onCreate fills public static fields with the day's data and
 * uses them to fill the rows, hand the same lists to StretchRoutine, and feed InfoDialog. The
 * flags interrupted and leaving are shared by the click handlers, the countdown callbacks and the
 * lifecycle methods. Setting either flag makes the next tick cancel the timer and makes onFinish
 * do nothing. onPause and onResume pause and restart a countdown only when neither flag is set. A
 * banner ad is requested after layout, hidden when a subscription preference is on, and paused,
 * resumed and destroyed along with the activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan1.Dias;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.stretch.StretchRoutine;

public class Dia06 extends AppCompatActivity {
    /**
     * Stays null until loadBannerAd runs from the posted Runnable, so every lifecycle method
     * checks it for null before use.
     */
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Static day data is written on each onCreate and read by InfoDialog. The values are those of
     * the most recently created instance, not of a particular one.
     */
    public static String dayNumber;
    public static int dayRes;
    public static int imageRes;
    public static int muscleRes;
    public static int descRes;
    public static int planRes;
    public static int coachRes;
    /**
     * Seconds are kept as strings because they are only ever shown with setText, never used in
     * arithmetic.
     */
    public static String workSeconds;
    public static String restSeconds;
    /**
     * Titles, descriptions, gifs and videos are numbered by exercise, not by row: 01, 02, 08, 09,
     * 12 up to 23, shown in rows 1 to 15.
     */
    public static String title01;
    public static String desc01;
    public static String title02;
    public static String desc02;
    public static String title08;
    public static String desc08;
    public static String title09;
    public static String desc09;
    public static String title12;
    public static String desc12;
    public static String title13;
    public static String desc13;
    public static String title15;
    public static String desc15;
    public static String title16;
    public static String desc16;
    public static String title17;
    public static String desc17;
    public static String title18;
    public static String desc18;
    public static String title19;
    public static String desc19;
    public static String title20;
    public static String desc20;
    public static String title21;
    public static String desc21;
    public static String title22;
    public static String desc22;
    public static String title23;
    public static String desc23;
    public static String gif01;
    public static String gif02;
    public static String gif08;
    public static String gif09;
    public static String gif12;
    public static String gif13;
    public static String gif15;
    public static String gif16;
    public static String gif17;
    public static String gif18;
    public static String gif19;
    public static String gif20;
    public static String gif21;
    public static String gif22;
    public static String gif23;
    public static String video01;
    public static String video02;
    public static String video08;
    public static String video09;
    public static String video12;
    public static String video13;
    public static String video15;
    public static String video16;
    public static String video17;
    public static String video18;
    public static String video19;
    public static String video20;
    public static String video21;
    public static String video22;
    public static String video23;
    /**
     * Created and initialised in onCreate, before any button can start the countdown that speaks
     * through it.
     */
    private TextToSpeaker tts =null;
    private boolean interrupted = false; // Bandera para detectar interrupción por clic
    private boolean leaving = false;     // Bandera para evitar flujo de interrupción en back
    /**
     * Used both for the seconds shown and for the progress value, so 10000 starts the display at
     * 10 and the bar at 100.
     */
    private long remainingMillis = 10000; // Tiempo restante inicial
    /**
     * Only one timer is kept; startCountdown cancels the previous one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that the user had not stopped, so onResume knows
     * to start it again.
     */
    private boolean restartOnResume = false;
    private TextView timerView, timer2View;
    private ProgressBar progressBar;
    /**
     * Default shared preferences, which hold the "pito" and "voz" switches. They are separate from
     * the file that getPrefs opens.
     */
    private SharedPreferences prefs;
    /**
     * Converts the container width from pixels to density-independent units for an adaptive
     * banner. Example: 1080 px at density 2.625 gives 411.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = this.adContainer.getWidth();
        // A container that has not been laid out reports width 0; the full screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Opens a named private preferences file holding the subscription flags. It is not the default
     * preferences file read through prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView and makes it the container's only child, then sizes it from the
     * container and requests an ad.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clears the container first so that a repeated call never leaves two banners stacked.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    // Función para iniciar la cuenta regresiva desde el tiempo restante o desde el inicio
    private void startCountdown() {
        interrupted = false; // Restablecer interrupción al reanudar
        leaving = false;
        // Without this cancel, an older timer would keep writing to the same views and could also
        // reach onFinish.
        if (countdown != null) countdown.cancel();
        // Configurar un nuevo temporizador
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A stop or a departure from the screen suppresses the alert, the speech and the
                // navigation.
                if (interrupted || leaving) return;
                // "pito" defaults to true, so the alert sound plays unless the user has switched
                // it off.
                Boolean notifiSonido = prefs.getBoolean("pito", true);
                if (notifiSonido) {
                    AlertSound.playAlert(getApplicationContext());
                }
                Boolean notifiVoz = prefs.getBoolean("voz", true);
                if (notifiVoz){
                    // Announces the first exercise, the one shown in row 1, as the routine begins.
                    String text = title01;
                    tts.speak(text);
                }
                // Empties the bar so it does not stay on the last tick's value, which is above
                // zero.
                progressBar.setProgress(0);
                // ActFrags is opened with no extras; the exercise data reaches it only through
                // static state and StretchRoutine.
                Intent intent = new Intent(Dia06.this, ActFrags.class);
                startActivity(intent);
                // Sin animación de transición
                overridePendingTransition(0, 0); // Desaparece actual, aparece siguiente
                finishAffinity(); // Cierra todas las actividades abiertas en la pila
            }
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: at 7350 ms left the timer shows "7" and the progress is 73. Because
                // remainingMillis keeps that value, Continue resumes from 7350.
                if (!interrupted && !leaving) {
                    timerView.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start label that onCreate placed in timer2View while the
                    // countdown is waiting.
                    timer2View.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished; // Guardar tiempo restante
                } else {
                    cancel(); // Detener el temporizador si se interrumpe
                }
            }
        };
        // The start prompt is spoken after the timer begins, so speech does not delay the first
        // tick.
        countdown.start();
        Boolean notifiVoz = prefs.getBoolean("voz", true);
        if (notifiVoz){
            String text = getResources().getString(R.string.start2);
            tts.speak(text);
        }
    }
    /**
     * Returns false for any key the subscription file does not contain.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * Reads the same file with the same default as isPrefEnabled.
     */
    public boolean isSettingOn(String key) {
        return getPrefs().getBoolean(key, false);
    }
    /**
     * The super method is not called, so the default back handling does not run; this method is
     * the only exit path.
     */
    @Override
    public void onBackPressed() {
        // Set first so that any tick or finish callback still pending cancels the timer instead of
        // navigating to ActFrags.
        leaving = true;
        finish();
        // Opens the plan overview after finishing this screen, so back always leads to Plan1Est
        // whichever screen came before.
        startActivity(new Intent(Dia06.this, Plan1Est.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not recreate the activity and reset the
        // countdown state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the Mobile Ads SDK version under the MyActivity tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, and the banner request posted below does not wait for
        // initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Registers the listed device ids, so requests from a matching device get test ads.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner container.
        if (isSettingOn(SubsActivity.PREF_SUB_MONTHLY) || isSettingOn(SubsActivity.PREF_SUB_YEARLY) || isSettingOn(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Runs on the next pass of the UI loop, usually after layout, so that buildAdSize can read
        // the container's measured width. The ad is requested even when the container is hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // Every day value is set before any view or dialog reads it.
        dayNumber = "6";
        dayRes = R.string.dia6;
        muscleRes = R.string.musculo_12;
        coachRes = R.string.est_flexibility;
        descRes = R.string.Desc_estiramientoa;
        planRes = R.string.est_plans_01;
        imageRes = R.drawable.est_plans_01;
        // muscleRes and descRes are resource ids, so setText looks them up; dayNumber is a plain
        // string.
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView musculo = findViewById(R.id.titulo);
        musculo.setText(muscleRes);
        TextView descripcion = findViewById(R.id.desc);
        descripcion.setText(descRes);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);
        // One work time is used for all 15 exercises, and the rest time appears only in
        // InfoDialog.
        workSeconds = "30";
        restSeconds = "15";
        // Each exercise takes its title and description from string resources, and its gif and
        // video from static constants.
        title01 = getResources().getString(R.string.est_01);
        desc01 = getResources().getString(R.string.Desc_est_01);
        gif01 = ExerciseImages.stabilityImage01;
        video01 = StringConstants.stabilityVideo01;
        title02 = getResources().getString(R.string.est_02);
        desc02 = getResources().getString(R.string.Desc_est_02);
        gif02 = ExerciseImages.stabilityImage02;
        video02 = StringConstants.stabilityVideo02;
        title08 = getResources().getString(R.string.est_08);
        desc08 = getResources().getString(R.string.Desc_est_08);
        gif08 = ExerciseImages.stabilityImage08;
        video08 = StringConstants.stabilityVideo08;
        title09 = getResources().getString(R.string.est_09);
        desc09 = getResources().getString(R.string.Desc_est_09);
        gif09 = ExerciseImages.stabilityImage09;
        video09 = StringConstants.stabilityVideo09;
        title12 = getResources().getString(R.string.est_12);
        desc12 = getResources().getString(R.string.Desc_est_12);
        gif12 = ExerciseImages.stabilityImage12;
        video12 = StringConstants.stabilityVideo12;
        title13 = getResources().getString(R.string.est_13);
        desc13 = getResources().getString(R.string.Desc_est_13);
        gif13 = ExerciseImages.stabilityImage13;
        video13 = StringConstants.stabilityVideo13;
        title15 = getResources().getString(R.string.est_15);
        desc15 = getResources().getString(R.string.Desc_est_15);
        gif15 = ExerciseImages.stabilityImage15;
        video15 = StringConstants.stabilityVideo15;
        title16 = getResources().getString(R.string.est_16);
        desc16 = getResources().getString(R.string.Desc_est_16);
        gif16 = ExerciseImages.stabilityImage16;
        video16 = StringConstants.stabilityVideo16;
        title17 = getResources().getString(R.string.est_17);
        desc17 = getResources().getString(R.string.Desc_est_17);
        gif17 = ExerciseImages.stabilityImage17;
        video17 = StringConstants.stabilityVideo17;
        title18 = getResources().getString(R.string.est_18);
        desc18 = getResources().getString(R.string.Desc_est_18);
        gif18 = ExerciseImages.stabilityImage18;
        video18 = StringConstants.stabilityVideo18;
        title19 = getResources().getString(R.string.est_19);
        desc19 = getResources().getString(R.string.Desc_est_19);
        gif19 = ExerciseImages.stabilityImage19;
        video19 = StringConstants.stabilityVideo19;
        title20 = getResources().getString(R.string.est_20);
        desc20 = getResources().getString(R.string.Desc_est_20);
        gif20 = ExerciseImages.stabilityImage20;
        video20 = StringConstants.stabilityVideo20;
        title21 = getResources().getString(R.string.est_21);
        desc21 = getResources().getString(R.string.Desc_est_21);
        gif21 = ExerciseImages.stabilityImage21;
        video21 = StringConstants.stabilityVideo21;
        title22 = getResources().getString(R.string.est_22);
        desc22 = getResources().getString(R.string.Desc_est_22);
        gif22 = ExerciseImages.stabilityImage22;
        video22 = StringConstants.stabilityVideo22;
        title23 = getResources().getString(R.string.est_23);
        desc23 = getResources().getString(R.string.Desc_est_23);
        gif23 = ExerciseImages.stabilityImage23;
        video23 = StringConstants.stabilityVideo23;

        // Row n shows the nth entry of the exercise list, for example row 3 shows title08 and row
        // 5 shows title12.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(title01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(title02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(title08);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(title09);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(title12);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(title13);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(title15);
        TextView text08 = findViewById(R.id.text08);
        text08.setText(title16);
        TextView text09 = findViewById(R.id.text09);
        text09.setText(title17);
        TextView text10 = findViewById(R.id.text10);
        text10.setText(title18);
        TextView text11 = findViewById(R.id.text11);
        text11.setText(title19);
        TextView text12 = findViewById(R.id.text12);
        text12.setText(title20);
        TextView text13 = findViewById(R.id.text13);
        text13.setText(title21);
        TextView text14 = findViewById(R.id.text14);
        text14.setText(title22);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(title23);

        // Glide loads each gif source into its row's view asynchronously, tied to this activity's
        // lifecycle.
        GifImageView gifImageView = findViewById(R.id.gif01);
        Glide.with(this)
            .load(gif01)
            .into(gifImageView);

        GifImageView gifImageView1 = findViewById(R.id.gif02);
        Glide.with(this).load(gif02).into(gifImageView1);
        GifImageView gifImageView8 = findViewById(R.id.gif03);
        Glide.with(this).load(gif08).into(gifImageView8);
        GifImageView gifImageView9 = findViewById(R.id.gif04);
        Glide.with(this).load(gif09).into(gifImageView9);
        GifImageView gifImageView12 = findViewById(R.id.gif05);
        Glide.with(this).load(gif12).into(gifImageView12);
        GifImageView gifImageView13 = findViewById(R.id.gif06);
        Glide.with(this).load(gif13).into(gifImageView13);
        GifImageView gifImageView15 = findViewById(R.id.gif07);
        Glide.with(this).load(gif15).into(gifImageView15);
        GifImageView gifImageView16 = findViewById(R.id.gif08);
        Glide.with(this).load(gif16).into(gifImageView16);
        GifImageView gifImageView17 = findViewById(R.id.gif09);
        Glide.with(this).load(gif17).into(gifImageView17);
        GifImageView gifImageView18 = findViewById(R.id.gif10);
        Glide.with(this).load(gif18).into(gifImageView18);
        GifImageView gifImageView19 = findViewById(R.id.gif11);
        Glide.with(this).load(gif19).into(gifImageView19);
        GifImageView gifImageView20 = findViewById(R.id.gif12);
        Glide.with(this).load(gif20).into(gifImageView20);
        GifImageView gifImageView21 = findViewById(R.id.gif13);
        Glide.with(this).load(gif21).into(gifImageView21);
        GifImageView gifImageView22 = findViewById(R.id.gif14);
        Glide.with(this).load(gif22).into(gifImageView22);
        GifImageView gifImageView23 = findViewById(R.id.gif15);
        Glide.with(this).load(gif23).into(gifImageView23);

        // Each of the 15 rows shows the same workSeconds value, "30".
        TextView time01 = findViewById(R.id.secs01);
        time01.setText(workSeconds);
        TextView time02 = findViewById(R.id.secs02);
        time02.setText(workSeconds);
        TextView time03 = findViewById(R.id.secs03);
        time03.setText(workSeconds);
        TextView time04 = findViewById(R.id.secs04);
        time04.setText(workSeconds);
        TextView time05 = findViewById(R.id.secs05);
        time05.setText(workSeconds);
        TextView time06 = findViewById(R.id.secs06);
        time06.setText(workSeconds);
        TextView time07 = findViewById(R.id.secs07);
        time07.setText(workSeconds);
        TextView time08 = findViewById(R.id.secs08);
        time08.setText(workSeconds);
        TextView time09 = findViewById(R.id.secs09);
        time09.setText(workSeconds);
        TextView time10 = findViewById(R.id.secs10);
        time10.setText(workSeconds);
        TextView time11 = findViewById(R.id.secs11);
        time11.setText(workSeconds);
        TextView time12 = findViewById(R.id.secs12);
        time12.setText(workSeconds);
        TextView time13 = findViewById(R.id.secs13);
        time13.setText(workSeconds);
        TextView time14 = findViewById(R.id.secs14);
        time14.setText(workSeconds);
        TextView time15 = findViewById(R.id.secs15);
        time15.setText(workSeconds);

        // These row layouts become the tap targets that open each exercise's details.
        LinearLayout Ejer01 = findViewById(R.id.layoutEjer01);
        LinearLayout Ejer02 = findViewById(R.id.layoutEjer02);
        LinearLayout Ejer03 = findViewById(R.id.layoutEjer03);
        LinearLayout Ejer04 = findViewById(R.id.layoutEjer04);
        LinearLayout Ejer05 = findViewById(R.id.layoutEjer05);
        LinearLayout Ejer06 = findViewById(R.id.layoutEjer06);
        LinearLayout Ejer07 = findViewById(R.id.layoutEjer07);
        LinearLayout Ejer08 = findViewById(R.id.layoutEjer08);
        LinearLayout Ejer09 = findViewById(R.id.layoutEjer09);
        LinearLayout Ejer10 = findViewById(R.id.layoutEjer10);
        LinearLayout Ejer11 = findViewById(R.id.layoutEjer11);
        LinearLayout Ejer12 = findViewById(R.id.layoutEjer12);
        LinearLayout Ejer13 = findViewById(R.id.layoutEjer13);
        LinearLayout Ejer14 = findViewById(R.id.layoutEjer14);
        LinearLayout Ejer15 = findViewById(R.id.layoutEjer15);

        // Each row's listener must pass the same exercise fields that the row displays. Otherwise
        // the detail screen opens for a different exercise.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(muscleRes, descRes, String.valueOf(workSeconds), String.valueOf(restSeconds),
                new String[]{title01, title02, title08, title09, title12, title13, title15, title16, title17, title18, title19, title20, title21, title22, title23},
                new String[]{desc01, desc02, desc08, desc09, desc12, desc13, desc15, desc16, desc17, desc18, desc19, desc20, desc21, desc22, desc23},
                new String[]{gif01, gif02, gif08, gif09, gif12, gif13, gif15, gif16, gif17, gif18, gif19, gif20, gif21, gif22, gif23},
                new String[]{video01, video02, video08, video09, video12, video13, video15, video16, video17, video18, video19, video20, video21, video22, video23});
        // Called after the lists are registered and given the plan key with day 6, the same day
        // number shown in textDia.
        StretchRoutine.planDay("EstPlan1", 6);
        // A row tap sets both flags before leaving, so a running timer cancels on its next tick.
        // onPause also skips the restart, so the countdown stays stopped until Continue is pressed
        // on return.
        Ejer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                // DetailActCls receives the exercise under the keys "titulo", "desc", "gif" and
                // "video".
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title01);
                intent.putExtra("desc", desc01);
                intent.putExtra("gif", gif01);
                intent.putExtra("video", video01);
                startActivity(intent);
            }
        });
        Ejer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title02);
                intent.putExtra("desc", desc02);
                intent.putExtra("gif", gif02);
                intent.putExtra("video", video02);
                startActivity(intent);
            }
        });
        // Row 3 opens exercise 08, matching the title it displays.
        Ejer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title08);
                intent.putExtra("desc", desc08);
                intent.putExtra("gif", gif08);
                intent.putExtra("video", video08);
                startActivity(intent);
            }
        });
        Ejer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title09);
                intent.putExtra("desc", desc09);
                intent.putExtra("gif", gif09);
                intent.putExtra("video", video09);
                startActivity(intent);
            }
        });
        // Row 5 opens exercise 12, the fifth entry of each StretchRoutine array.
        Ejer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title12);
                intent.putExtra("desc", desc12);
                intent.putExtra("gif", gif12);
                intent.putExtra("video", video12);
                startActivity(intent);
            }
        });
        Ejer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title13);
                intent.putExtra("desc", desc13);
                intent.putExtra("gif", gif13);
                intent.putExtra("video", video13);
                startActivity(intent);
            }
        });
        // Row 7 opens exercise 15.
        Ejer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title15);
                intent.putExtra("desc", desc15);
                intent.putExtra("gif", gif15);
                intent.putExtra("video", video15);
                startActivity(intent);
            }
        });
        Ejer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title16);
                intent.putExtra("desc", desc16);
                intent.putExtra("gif", gif16);
                intent.putExtra("video", video16);
                startActivity(intent);
            }
        });
        // Row 9 opens exercise 17.
        Ejer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title17);
                intent.putExtra("desc", desc17);
                intent.putExtra("gif", gif17);
                intent.putExtra("video", video17);
                startActivity(intent);
            }
        });
        Ejer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title18);
                intent.putExtra("desc", desc18);
                intent.putExtra("gif", gif18);
                intent.putExtra("video", video18);
                startActivity(intent);
            }
        });
        // Row 11 opens exercise 19.
        Ejer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title19);
                intent.putExtra("desc", desc19);
                intent.putExtra("gif", gif19);
                intent.putExtra("video", video19);
                startActivity(intent);
            }
        });
        Ejer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title20);
                intent.putExtra("desc", desc20);
                intent.putExtra("gif", gif20);
                intent.putExtra("video", video20);
                startActivity(intent);
            }
        });
        // Row 13 opens exercise 21.
        Ejer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title21);
                intent.putExtra("desc", desc21);
                intent.putExtra("gif", gif21);
                intent.putExtra("video", video21);
                startActivity(intent);
            }
        });
        Ejer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title22);
                intent.putExtra("desc", desc22);
                intent.putExtra("gif", gif22);
                intent.putExtra("video", video22);
                startActivity(intent);
            }
        });
        // Row 15 opens exercise 23, the last entry of each array.
        Ejer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true; // Detener temporizador al abrir actividad
                leaving = true;
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", title23);
                intent.putExtra("desc", desc23);
                intent.putExtra("gif", gif23);
                intent.putExtra("video", video23);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // With the 180 degree rotation, a falling progress value shrinks the bar from the opposite
        // side.
        progressBar.setRotation(180f); // Inicializar el ProgressBar, 180 grados para decreciente
        timerView = findViewById(R.id.timer);
        timer2View = findViewById(R.id.timer2);
        // The start label stays visible until the first tick clears it.
        timer2View.setText(R.string.start);
        // init receives this activity as its context.
        tts = new TextToSpeaker();
        tts.init(this);
        // Botón Cerrar
        ImageView buttonCerrar = findViewById(R.id.buttonClose);
        // Routed through onBackPressed so that the close button also sets leaving and returns to
        // Plan1Est.
        buttonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Botón Menú
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu leaves both flags unchanged, so an active countdown keeps running while
                // the menu is open.
                new MenuDialog(Dia06.this);
            }
        });
        // Botón Editar
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set, which is enough for onTick to cancel and for onPause to
                // skip the restart.
                interrupted = true; // Detener temporizador al abrir actividad
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // Assigned after the listeners that read it, which is fine because clicks and the
        // countdown only run after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Botón Info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the dialog closes, the timer stays stopped until Continue is pressed.
                interrupted = true; // Detener temporizador al abrir actividad
                new InfoDialog(Dia06.this); // Pasar la Activity como contexto
            }
        });
        // Botón Continuar
        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every press replaces the timer and speaks the start prompt again, even if one is
                // already running. It always resumes from the last stored tick.
                startCountdown(); // Reanudar la cuenta regresiva con el tiempo restante
            }
        });
        // Botón Parar
        ImageView buttonParar = findViewById(R.id.pausa);
        buttonParar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "voz" defaults to true, so the pause announcement is spoken unless voice is
                // switched off.
                Boolean notifiVoz = prefs.getBoolean("voz", true);
                if (notifiVoz){
                    String text = getResources().getString(R.string.sn_pause);
                    tts.speak(text);
                }
                // The timer is not cancelled directly here; onTick sees the flag within the next
                // 100 ms and cancels itself, which keeps remainingMillis for Continue.
                interrupted = true; // Marcar como interrumpido
            }
        });
        // No countdown is started in onCreate; the screen waits for Continue. This passes the
        // launch intent to the inherited onNewIntent, which this class does not override.
        onNewIntent(getIntent());
    }
    /**
     * The constructor does all the work: it builds, fills and shows the dialog, and the instance
     * is not kept. It reads the static day fields, so it must run after onCreate has set them.
     */
    public class InfoDialog {
        InfoDialog(Context activityContext) {
            Dialog dialog = new Dialog(activityContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A cancelable dialog can also be dismissed with back, not only with the OK button.
            dialog.setCancelable(true);
            // The transparent window background lets the layout draw its own shape.
            dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT)
            );
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Called after setContentView so that the window spans the full width while its height
            // follows the content.
            dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // The dialog is anchored to the bottom edge and enters with the DialogAnimation style.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Configuración de elementos del layout
            TextView textDia = dialog.findViewById(R.id.textDia);
            textDia.setText(dayNumber);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            // planRes, muscleRes, descRes and coachRes are string resource ids resolved by
            // setText(int), which throws if an id is not a string resource.
            textPlanes.setText(planRes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(muscleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // workSeconds and restSeconds are plain strings, so they appear exactly as stored,
            // "30" and "15".
            textTimeEx.setText(workSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachRes);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing does not touch the timer flags; the countdown stays stopped after
                    // the info dialog closes.
                    dialog.dismiss();
                }
            });
            dialog.show(); // Mostrar el diálogo después de configurar los elementos
        }
    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // The ad view is called before the superclass in onPause and onDestroy, and after it in
        // onResume.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            // Cancelling here and restarting in onResume keeps a background countdown from
            // reaching onFinish and opening ActFrags while the screen is hidden.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            // Cleared before startCountdown so a later resume without an intervening automatic
            // pause does not start a second countdown.
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
