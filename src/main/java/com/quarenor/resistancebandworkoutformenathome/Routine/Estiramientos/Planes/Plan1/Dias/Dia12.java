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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;
import app.stretch.StretchRoutine;

public class Dia12 extends AppCompatActivity {

    private AdView adView;

    //Publicidad variables extras:
    private FrameLayout adContainer;
    /**
     * Sizes an anchored adaptive banner to the container's width, converted from pixels to dp. If
     * the container has not been laid out yet, or is GONE, getWidth() returns 0, so the full
     * screen width is used instead. For example, 1080 px at density 2.625 gives 411 dp, since the
     * cast truncates 411.43.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float scaleFactor = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / scaleFactor);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    //Otras variables:
    public static String
            dayNumber,
    //Primer ejercicio:
    exerciseTitle01,
            exerciseDesc01,
            exerciseGif01,
            exerciseVideo01,
    //Segundo ejercicio:
    exerciseTitle02,
            exerciseDesc02,
            exerciseGif02,
            exerciseVideo02,
    //Tercer ejercicio:
    exerciseTitle03,
            exerciseDesc03,
            exerciseGif03,
            exerciseVideo03,
    //Cuarto ejercicio:
    exerciseTitle04,
            exerciseDesc04,
            exerciseGif04,
            exerciseVideo04,
    //Quinto ejercicio:
    exerciseTitle05,
            exerciseDesc05,
            exerciseGif05,
            exerciseVideo05,
    //Sexto ejercicio:
    exerciseTitle06,
            exerciseDesc06,
            exerciseGif06,
            exerciseVideo06,
    //Septimo ejercicio:
    exerciseTitle07,
            exerciseDesc07,
            exerciseGif07,
            exerciseVideo07,
    //Octavo ejercicio:
    exerciseTitle08,
            exerciseDesc08,
            exerciseGif08,
            exerciseVideo08,
    //Noveno ejercicio:
    exerciseTitle09,
            exerciseDesc09,
            exerciseGif09,
            exerciseVideo09,
    //Decimo ejercicio:
    exerciseTitle10,
            exerciseDesc10,
            exerciseGif10,
            exerciseVideo10,
    //Onceavo ejercicio:
    exerciseTitle11,
            exerciseDesc11,
            exerciseGif11,
            exerciseVideo11,
    //Doceavo ejercicio:
    exerciseTitle12,
            exerciseDesc12,
            exerciseGif12,
            exerciseVideo12,
    //Treceavo ejercicio:
    exerciseTitle13,
            exerciseDesc13,
            exerciseGif13,
            exerciseVideo13,
    //Catorceavo ejercicio:
    exerciseTitle14,
            exerciseDesc14,
            exerciseGif14,
            exerciseVideo14,
    //Quinceavo ejercicio:
    exerciseTitle15,
            exerciseDesc15,
            exerciseGif15,
            exerciseVideo15,
    //Temporizador
    exerciseSeconds, restSeconds;
    /**
     * Static, so these values outlive the activity and are shared by every instance of it.
     * Whatever writes them last wins. InfoDialog reads them instead of receiving values.
     */
    public static int
            planImageRes,
            planTitleRes,
            planDescRes,
            coachRes,
            dayTitleRes,
            plansRes;

    //CountdownTimer:
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerSubText;
    private SharedPreferences prefs;
    /**
     * Subscription flags are read from this named file. The "voz" and "pito" switches come from
     * the default preferences held in prefs, a separate store.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * A missing key counts as false, so a user with no stored subscription sees ads.
     */
    public boolean isPreferenceSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Behaves the same as isPreferenceSet: a missing key is false.
     */
    public boolean isPreferenceTrue(String preference) {
        return getPrefs().getBoolean(preference, false);
    }
    private TextToSpeaker tts = null;

    /**
     * paused and exiting are read by the running timer's onTick and onFinish. Either one being true
     * makes that timer stop.
     */
    private boolean paused = false;
    private boolean exiting = false;
    /**
     * Length of the countdown in milliseconds. It starts at 10 s and carries the remaining time
     * across pauses; it is never reset to 10 s within this activity.
     */
    private long remainingMillis = 10000; // Tiempo restante en milisegundos
    private TickCountdown countdown;
    private boolean restartOnResume = false;

    //Dialog information adicional en tab descripcion:
    public class InfoDialog {
        /**
         * Shows the day's plan details as a bottom sheet. It relies on the static fields above,
         * which onCreate sets before any button can open this dialog. The int fields go through
         * setText(int), so they must be valid string resource ids.
         */
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Requesting the window feature must happen before setContentView; Android rejects
            // feature requests after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background and shape show
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width at the bottom. This is applied after setContentView so the content's own
            // window sizing does not override it.
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            // Set before show() so the custom animation applies to the opening.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM); // Colocar en la parte inferior

            TextView text2 = dialog.findViewById(R.id.textDia);
            text2.setText(dayNumber);
            TextView text3 = dialog.findViewById(R.id.textPlanes);
            text3.setText(plansRes);
            TextView text4 = dialog.findViewById(R.id.textRutina);
            text4.setText(planTitleRes);
            TextView text5 = dialog.findViewById(R.id.textDesc);
            text5.setText(planDescRes);
            TextView text6 = dialog.findViewById(R.id.textTimeEx);
            // Shows the fixed strings "30" and "15". The countdown on this screen does not use
            // them.
            text6.setText(exerciseSeconds);
            TextView text7 = dialog.findViewById(R.id.textTimeRest);
            text7.setText(restSeconds);
            TextView text111 = dialog.findViewById(R.id.textCoach);
            text111.setText(coachRes);

            Button buttonVerMas = dialog.findViewById(R.id.buttonOk);
            buttonVerMas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    //Fin de Dialog information adicional en tab descripcion:



    @Override
    public void onBackPressed() {
        // Setting exiting makes a running countdown cancel on its next tick. Without it, onFinish
        // would still fire and open ActFrags after the user has gone back. super is not called;
        // the plan screen is started explicitly instead.
        exiting = true; // Establecer la bandera de salida
        finish();
        Intent o = new Intent(this, Plan1Est.class);
        startActivity(o);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation never recreates the activity and loses the
        // countdown state.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty. The banner request in loadBannerAd does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Applied before any ad request, because loadBannerAd runs only after the posted runnable.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Obtén una referencia al FrameLayout en tu actividad
        adContainer = findViewById(R.id.ad_view_container);
        // Verifica si alguna de las suscripciones está activa
        if ((isPreferenceTrue(SubsActivity.PREF_SUB_MONTHLY)) || (isPreferenceTrue(SubsActivity.PREF_SUB_YEARLY)) || (isPreferenceTrue(SubsActivity.PREF_SUB_LIFETIME)) || (isPreferenceSet(SubsActivity.PREF_SUB_ACTIVE))) {
            // Suscripción activa, oculta el AdView
            adContainer.setVisibility(View.GONE);
        } else {
            //SUB NO activado
            adContainer.setVisibility(View.VISIBLE);
        }

        // Runs after the current layout pass, so adContainer usually has a real width when
        // computeAdSize reads it. Calling loadBannerAd directly here would always hit the
        // zero-width fallback.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        /*Elementos de la pantalla*/dayNumber = "12";
        // These static resource ids must be set before InfoDialog can be opened. They are passed
        // to setText(int) as ids, not as text.
        dayTitleRes =  R.string.dia12;
        planTitleRes = R.string.est_warm_02;
        coachRes = R.string.est_flexibility;
        planDescRes = R.string.Desc_estiramientoa;
        plansRes = R.string.est_plans_01;
        planImageRes = R.drawable.est_plans_01;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(planImageRes);
        TextView text1 = findViewById(R.id.titulo);
        text1.setText(planTitleRes);
        TextView text2 = findViewById(R.id.desc);
        text2.setText(planDescRes);
        TextView text3 = findViewById(R.id.textDia);
        text3.setText(dayNumber);
        //Elementos extra de la pantalla
        /*Ejercicios*/
        //Primer ejercicio:
        exerciseSeconds = "30";
        restSeconds = "15";
        // Titles and descriptions are resolved to plain Strings once, in the locale in effect at
        // creation time.
        exerciseTitle01 = getResources().getString(R.string.est_50);
        exerciseDesc01 = getResources().getString(R.string.Desc_est_50);
        // The GIF and video references come from shared constant holders. They are passed as-is to
        // Glide and to the detail screen.
        exerciseGif01 = ExerciseImages.stabilityImage50;
        exerciseVideo01 = StringConstants.stabilityVideo50;
        //Segundo ejercicio:
        exerciseTitle02 = getResources().getString(R.string.est_51);
        exerciseDesc02 = getResources().getString(R.string.Desc_est_51);
        exerciseGif02 = ExerciseImages.stabilityImage51;
        exerciseVideo02 = StringConstants.stabilityVideo51;
        //Tercer ejercicio:
        exerciseTitle03 = getResources().getString(R.string.est_37);
        exerciseDesc03 = getResources().getString(R.string.Desc_est_37);
        exerciseGif03 = ExerciseImages.stabilityImage37;
        exerciseVideo03 = StringConstants.stabilityVideo37;
        //Cuarto ejercicio:
        exerciseTitle04 = getResources().getString(R.string.est_38);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_38);
        exerciseGif04 = ExerciseImages.stabilityImage38;
        exerciseVideo04 = StringConstants.stabilityVideo38;
        //Quinto ejercicio:
        exerciseTitle05 = getResources().getString(R.string.est_75);
        exerciseDesc05 = getResources().getString(R.string.Desc_est_75);
        exerciseGif05 = ExerciseImages.stabilityImage75;
        exerciseVideo05 = StringConstants.stabilityVideo75;
        //Sexto ejercicio:
        exerciseTitle06 = getResources().getString(R.string.est_76);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_76);
        exerciseGif06 = ExerciseImages.stabilityImage76;
        exerciseVideo06 = StringConstants.stabilityVideo76;
        //Septimo ejercicio:
        exerciseTitle07 = getResources().getString(R.string.est_06);
        exerciseDesc07 = getResources().getString(R.string.Desc_est_06);
        exerciseGif07 = ExerciseImages.stabilityImage06;
        exerciseVideo07 = StringConstants.stabilityVideo06;
        //Octavo ejercicio:
        exerciseTitle08 = getResources().getString(R.string.est_07);
        exerciseDesc08 = getResources().getString(R.string.Desc_est_07);
        exerciseGif08 = ExerciseImages.stabilityImage07;
        exerciseVideo08 = StringConstants.stabilityVideo07;
        //Noveno ejercicio:
        exerciseTitle09 = getResources().getString(R.string.est_35);
        exerciseDesc09 = getResources().getString(R.string.Desc_est_35);
        exerciseGif09 = ExerciseImages.stabilityImage35;
        exerciseVideo09 = StringConstants.stabilityVideo35;
        //Decimo ejercicio:
        exerciseTitle10 = getResources().getString(R.string.est_36);
        exerciseDesc10 = getResources().getString(R.string.Desc_est_36);
        exerciseGif10 = ExerciseImages.stabilityImage36;
        exerciseVideo10 = StringConstants.stabilityVideo36;
        //Onceavo ejercicio:
        exerciseTitle11 = getResources().getString(R.string.est_40);
        exerciseDesc11 = getResources().getString(R.string.Desc_est_40);
        exerciseGif11 = ExerciseImages.stabilityImage40;
        exerciseVideo11 = StringConstants.stabilityVideo40;
        //Doceavo ejercicio:
        exerciseTitle12 = getResources().getString(R.string.est_63);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_63);
        exerciseGif12 = ExerciseImages.stabilityImage63;
        exerciseVideo12 = StringConstants.stabilityVideo63;
        //Treceavo ejercicio:
        exerciseTitle13 = getResources().getString(R.string.est_39);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_39);
        exerciseGif13 = ExerciseImages.stabilityImage39;
        exerciseVideo13 = StringConstants.stabilityVideo39;
        //Catorceavo ejercicio:
        exerciseTitle14 = getResources().getString(R.string.est_14);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_14);
        exerciseGif14 = ExerciseImages.stabilityImage14;
        exerciseVideo14 = StringConstants.stabilityVideo14;
        //Quinceavo ejercicio:
        exerciseTitle15 = getResources().getString(R.string.est_30);
        exerciseDesc15 = getResources().getString(R.string.Desc_est_30);
        exerciseGif15 = ExerciseImages.stabilityImage30;
        exerciseVideo15 = StringConstants.stabilityVideo30;

        //Asignación de los 15 ejercicios a sus textviews:
        //15 textViews:
        TextView textEj01 = findViewById(R.id.text01);
        textEj01.setText(exerciseTitle01);
        TextView textEj02 = findViewById(R.id.text02);
        textEj02.setText(exerciseTitle02);
        TextView textEj03 = findViewById(R.id.text03);
        textEj03.setText(exerciseTitle03);
        TextView textEj04 = findViewById(R.id.text04);
        textEj04.setText(exerciseTitle04);
        TextView textEj05 = findViewById(R.id.text05);
        textEj05.setText(exerciseTitle05);
        TextView textEj06 = findViewById(R.id.text06);
        textEj06.setText(exerciseTitle06);
        TextView textEj07 = findViewById(R.id.text07);
        textEj07.setText(exerciseTitle07);
        TextView textEj08 = findViewById(R.id.text08);
        textEj08.setText(exerciseTitle08);
        TextView textEj09 = findViewById(R.id.text09);
        textEj09.setText(exerciseTitle09);
        TextView textEj10 = findViewById(R.id.text10);
        textEj10.setText(exerciseTitle10);
        TextView textEj11 = findViewById(R.id.text11);
        textEj11.setText(exerciseTitle11);
        TextView textEj12 = findViewById(R.id.text12);
        textEj12.setText(exerciseTitle12);
        TextView textEj13 = findViewById(R.id.text13);
        textEj13.setText(exerciseTitle13);
        TextView textEj14 = findViewById(R.id.text14);
        textEj14.setText(exerciseTitle14);
        TextView textEj15 = findViewById(R.id.text15);
        textEj15.setText(exerciseTitle15);

        //15 gifImageView para cargar los gifs:
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif07).into(gif07);
        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exerciseGif08).into(gif08);
        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exerciseGif09).into(gif09);
        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(exerciseGif10).into(gif10);
        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(exerciseGif11).into(gif11);
        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(exerciseGif12).into(gif12);
        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(exerciseGif13).into(gif13);
        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(exerciseGif14).into(gif14);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif15).into(gif15);
        //15 textViews para cargar el tiempo en segundos por ejercicio:
        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSeconds);
        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSeconds);
        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSeconds);
        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSeconds);
        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSeconds);
        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSeconds);
        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSeconds);
        TextView secs08 = findViewById(R.id.secs08);
        secs08.setText(exerciseSeconds);
        TextView secs09 = findViewById(R.id.secs09);
        secs09.setText(exerciseSeconds);
        TextView secs10 = findViewById(R.id.secs10);
        secs10.setText(exerciseSeconds);
        TextView secs11 = findViewById(R.id.secs11);
        secs11.setText(exerciseSeconds);
        TextView secs12 = findViewById(R.id.secs12);
        secs12.setText(exerciseSeconds);
        TextView secs13 = findViewById(R.id.secs13);
        secs13.setText(exerciseSeconds);
        TextView secs14 = findViewById(R.id.secs14);
        secs14.setText(exerciseSeconds);
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        //Gifs y click para cargar los 15 detalles de ejercicio:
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

        // Setting both flags makes a running countdown cancel on its next tick while the detail
        // screen is open. remainingMillis is kept, so pressing continue resumes from there. The
        // extra keys "titulo", "desc", "gif" and "video" must match what DetailActCls reads.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(planTitleRes, planDescRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06, exerciseTitle07, exerciseTitle08, exerciseTitle09, exerciseTitle10, exerciseTitle11, exerciseTitle12, exerciseTitle13, exerciseTitle14, exerciseTitle15},
                new String[]{exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06, exerciseDesc07, exerciseDesc08, exerciseDesc09, exerciseDesc10, exerciseDesc11, exerciseDesc12, exerciseDesc13, exerciseDesc14, exerciseDesc15},
                new String[]{exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06, exerciseGif07, exerciseGif08, exerciseGif09, exerciseGif10, exerciseGif11, exerciseGif12, exerciseGif13, exerciseGif14, exerciseGif15},
                new String[]{exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06, exerciseVideo07, exerciseVideo08, exerciseVideo09, exerciseVideo10, exerciseVideo11, exerciseVideo12, exerciseVideo13, exerciseVideo14, exerciseVideo15});
        StretchRoutine.planDay("EstPlan1", 12);
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle01);
                detailIntent.putExtra("desc", exerciseDesc01);
                detailIntent.putExtra("gif", exerciseGif01); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo01); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });

        // The same hand-off to DetailActCls for exercise 2. Each of the 15 listeners differs only
        // in which exercise's fields it passes.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle02);
                detailIntent.putExtra("desc", exerciseDesc02);
                detailIntent.putExtra("gif", exerciseGif02); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo02); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle03);
                detailIntent.putExtra("desc", exerciseDesc03);
                detailIntent.putExtra("gif", exerciseGif03); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo03); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle04);
                detailIntent.putExtra("desc", exerciseDesc04);
                detailIntent.putExtra("gif", exerciseGif04); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo04); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle05);
                detailIntent.putExtra("desc", exerciseDesc05);
                detailIntent.putExtra("gif", exerciseGif05); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo05); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle06);
                detailIntent.putExtra("desc", exerciseDesc06);
                detailIntent.putExtra("gif", exerciseGif06); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo06); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle07);
                detailIntent.putExtra("desc", exerciseDesc07);
                detailIntent.putExtra("gif", exerciseGif07); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo07); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle08);
                detailIntent.putExtra("desc", exerciseDesc08);
                detailIntent.putExtra("gif", exerciseGif08); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo08); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });
        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle09);
                detailIntent.putExtra("desc", exerciseDesc09);
                detailIntent.putExtra("gif", exerciseGif09); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo09); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });
        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle10);
                detailIntent.putExtra("desc", exerciseDesc10);
                detailIntent.putExtra("gif", exerciseGif10); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo10); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });
        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle11);
                detailIntent.putExtra("desc", exerciseDesc11);
                detailIntent.putExtra("gif", exerciseGif11); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo11); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });
        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle12);
                detailIntent.putExtra("desc", exerciseDesc12);
                detailIntent.putExtra("gif", exerciseGif12); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo12); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });
        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle13);
                detailIntent.putExtra("desc", exerciseDesc13);
                detailIntent.putExtra("gif", exerciseGif13); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo13); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });
        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle14);
                detailIntent.putExtra("desc", exerciseDesc14);
                detailIntent.putExtra("gif", exerciseGif14); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo14); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paused = true; // Establecer la bandera de pausa
                exiting = true; // Establecer la bandera de salida
                Intent detailIntent = new Intent(getApplicationContext(), DetailActCls.class);
                // Aquí puedes pasar los datos necesarios a la vista de detalles
                detailIntent.putExtra("titulo", exerciseTitle15);
                detailIntent.putExtra("desc", exerciseDesc15);
                detailIntent.putExtra("gif", exerciseGif15); // Pasa una referencia al recurso gif del ejercicio
                detailIntent.putExtra("video", exerciseVideo15); // Pasa una referencia al video del ejercicio
                startActivity(detailIntent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating 180 degrees flips the direction in which the bar fills or empties.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);

        // Asignamos el TextView adicional
        timerSubText = findViewById(R.id.timer2);
        // Shows the start prompt until the first running tick clears it.
        timerSubText.setText(R.string.start);

        // The speaker must be initialized before any speak() call from the pause button or the
        // countdown.
        tts = new TextToSpeaker();
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //Boton de menu
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(Dia12.this);
            }
        });

        //Boton para ir a la actividad de editar
        ImageView buttonEdit = findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set here, which is enough to stop a running timer. exiting stays
                // false.
                paused = true; // Establecer la bandera de pausa
                Intent o = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(o);
            }
        });

        // Obtenemos la referencia a las preferencias compartidas
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        //Boton de informacion
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opening the info dialog stops a running countdown. Dismissing it does not resume
                // the countdown; the user has to press continue.
                paused = true; // Establecer la bandera de pausa
                new InfoDialog(Dia12.this);
            }
        });

        //Iniciar o continuar:
        ImageView buttonOk = findViewById(R.id.continuar);
        // Each tap starts a new countdown from remainingMillis.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing "voz" key counts as enabled, so spoken prompts are on by default.
                boolean enabled = prefs.getBoolean("voz", true);
                if (enabled == true){
                    String f = getResources().getString(R.string.sn_pause);
                    tts.speak(f);
                }
                // The timer notices this flag on its next tick, up to about 100 ms later, and
                // cancels itself.
                paused = true; // Establecer la bandera de pausa
            }
        });

        onNewIntent(getIntent());
    }

    @Override
    public void onResume(){
        super.onResume();	     // Always call the superclass method first
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView stays null until the posted loadBannerAd has run, so these lifecycle calls must
        // check for null.
        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause, while the activity is still in a resumed state.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || exiting)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy, while the view hierarchy still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Creates a new AdView and requests a banner. Clearing the container first leaves only one
     * AdView in it even if this runs again. The size must be set before loadAd.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000"); // Reemplazar con tu Ad Unit ID

        // Agrega el AdView al contenedor
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Obtén el tamaño del AdView antes de cargar el anuncio
        AdSize adSize = computeAdSize();

        // Asigna el tamaño al AdView
        adView.setAdSize(adSize);

        // Crea una (1) instancia de AdRequest
        AdRequest adRequest = new AdRequest.Builder().build();

        // Inicia la carga del banner
        adView.loadAd(adRequest);
    }
    /**
     * Starts a fresh timer from remainingMillis with 100 ms ticks. Both flags are cleared first
     * because onTick cancels the timer as soon as either one is set.
     */
    private void startCountdown() {
        paused = false; // Establecer la bandera de pausa
        exiting = false; // Establecer la bandera de salida
        if (countdown != null) countdown.cancel();
        // Iniciar el temporizador con el tiempo restante desde la última pausa
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override public void onFinish() {
                if (paused || exiting) return;
                // A missing "pito" key counts as enabled, so the alert sounds by default.
                boolean enabled = prefs.getBoolean("pito", true);
                if (enabled == true){
                    AlertSound.playAlert(getApplicationContext());
                }
                boolean enabled2 = prefs.getBoolean("voz", true);
                if (enabled2 == true){
                    // Announces the first exercise of this day's list when the 10 s lead-in ends,
                    // if "voz" is on.
                    String f = exerciseTitle01;
                    tts.speak(f);
                }
                // Restaurar la UI aquí
                progressBar.setProgress(0);
                // Abre la siguiente actividad
                Intent intent = new Intent(Dia12.this, ActFrags.class);
                startActivity(intent);
                // Suppresses the transition animation for the ActFrags launch.
                overridePendingTransition(0, 0);
                // Closes this screen and the activities below it in the task that share its
                // affinity. Back from ActFrags therefore does not return here or to the plan
                // screen.
                finishAffinity();
            }
            // While either flag is set, the timer stops itself on its next tick, within about 100
            // ms, and leaves remainingMillis at the last running tick. The time between that tick
            // and the pause is replayed on resume.
            @Override public void onTick(long millisUntilFinished) {
                // El temporizador está en funcionamiento, actualizar la información de la UI.
                if (!paused && !exiting) {
                    // Integer division truncates, so 9950 ms shows "9". The number drops as soon
                    // as a whole second starts to elapse, not when it ends.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    timerSubText.setText("");
                    // Progress is the remaining time in tenths of a second. For example, 10000 ms
                    // gives 100 and 4530 ms gives 45. The bar's maximum comes from the layout, so
                    // these values fit the bar only if that maximum is 100 for a 10 s start.
                    int max = (int) (millisUntilFinished / 100);
                    int progress = max;
                    // Establecer el progreso (vuelve a animar el arco).
                    progressBar.setProgress(progress);
                    // Actualizar el tiempo restante en milisegundos
                    remainingMillis = millisUntilFinished;
                } else {
                    // Cancelar el temporizador cuando esté en pausa
                    cancel();
                }
            }
        };
        countdown.start();
        // Verificar el estado de la preferencia.
        boolean enabled = prefs.getBoolean("voz", true);
        if (enabled == true){
            String f = Dia12.this.getResources().getString(R.string.start2);
            tts.speak(f);
        }
    }

}
