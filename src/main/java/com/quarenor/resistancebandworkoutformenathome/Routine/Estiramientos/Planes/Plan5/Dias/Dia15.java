/*
 * Shows one day of a fifteen-stretch plan and runs a ten-second start countdown that, when it
 * reaches zero, announces the first stretch and hands over to ActFrags. onCreate fills the public
 * static title, description, gif, video, time and resource-id fields, puts them on the list rows,
 * and passes them to StretchRoutine; the countdown callbacks, InfoDialog and the row listeners
 * read those same fields. The countdown is steered by two shared flags: a handler that sets either
 * one makes the next tick cancel the timer and makes onFinish do nothing, while startCountdown
 * clears both and starts again from remainingMillis. onPause cancels a countdown that is still
 * running and marks it, and onResume restarts it. A banner ad is loaded after layout, and its
 * container is hidden when a subscription preference is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Routine.Estiramientos.Planes.Plan5.Dias;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan5.Plan5Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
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
 * Every public static field below is overwritten in onCreate, so they hold this day's values from
 * creation on; InfoDialog and the countdown's onFinish read them directly rather than instance
 * copies.
 */
public class Dia15 extends AppCompatActivity {

    /**
     * timerText shows the whole seconds left and startText holds the start prompt until the first
     * accepted tick blanks it; both are looked up in onCreate after the rows are set up.
     */
    private TextView timerText, startText;
    private ProgressBar progressBar;
    /**
     * Stays null until onCreate creates and initialises it, which happens before any click handler
     * or countdown can call speak.
     */
    private TextToSpeaker speaker = null;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Default shared preferences, assigned near the end of onCreate; the keys "pito" and "voz" are
     * read with a default of true, so sound and speech are on unless stored as false. This is a
     * different store from the named file read by getPrefs.
     */
    private SharedPreferences prefs;

    /**
     * Both flags are read in onTick and onFinish. This one is set by pause, edit, info and the
     * exercise rows, and startCountdown clears it.
     */
    private boolean suppressCountdown = false;
    /**
     * Set only by onBackPressed and the fifteen exercise rows, and cleared only by startCountdown.
     * Like suppressCountdown, a true value also keeps onPause from scheduling a restart.
     */
    private boolean cancelCountdown = false;

    /**
     * Time still to count, written on every accepted tick, so startCountdown resumes from the last
     * tick instead of from ten seconds. Example: a pause caught at the tick with 6400 ms left
     * makes the next start count down 6400 ms.
     */
    private long remainingMillis = 10000L; // 10 segundos
    /**
     * The current timer; startCountdown cancels it before replacing it, so the old one stops
     * updating the views before the new one starts.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause when it cancels a running countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Filled in onCreate; the day number and both times are shown as text here and in InfoDialog,
     * and the two times are also handed to StretchRoutine.
     */
    public static String dayNumber, restSecs, exerciseSecs;
    /**
     * Android resource ids rather than text; they go through the setText(int) and setImageResource
     * overloads, which look up the actual string or drawable.
     */
    public static int planImage, routineTitle, routineDesc, coachDesc, dayTitle, planTitle;
    /**
     * Slot n of the titles, descs, gifs and videos belongs to one stretch: row n shows it, row n's
     * listener sends it to the detail screen, and it sits at index n-1 in the arrays passed to
     * StretchRoutine.
     */
    public static String title01, title02, title03, title04, title05, title06, title07, title08
            , title09, title10, title11, title12, title13, title14, title15;
    public static String desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08
            , desc09, desc10, desc11, desc12, desc13, desc14, desc15;
    /**
     * gif and video values are strings taken from ExerciseImages and StringConstants; the gif
     * values are passed straight to Glide as load sources.
     */
    public static String gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08
            , gif09, gif10, gif11, gif12, gif13, gif14, gif15;
    public static String video01, video02, video03, video04, video05, video06, video07, video08
            , video09, video10, video11, video12, video13, video14, video15;

    /**
     * Width comes from the container in pixels, falling back to the screen width when the
     * container has not been measured yet, and is then turned into dp by dividing by density,
     * because the adaptive banner size takes a dp width.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPx = adContainer.getWidth();

        if (widthPx == 0) {
            widthPx = outMetrics.widthPixels;
        }

        float density = outMetrics.density;
        // Example: 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
        int adWidth = (int) (widthPx / density);
        // The anchored adaptive size is computed for the current orientation, which is portrait
        // because onCreate locks it.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reads a named private preferences file that holds the subscription flags; it is separate
     * from the default preferences in prefs, so a flag stored in one is not seen in the other.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1",
                MODE_PRIVATE);
    }


    /**
     * Builds a fresh AdView each time and clears the container first, so a repeated call still
     * leaves one banner. The size has to be set before loadAd, and buildAdSize needs adContainer,
     * which onCreate finds before posting this call.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        // Default request with no extra targeting; the test device setting made in onCreate
        // applies to it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clearing both flags re-arms onTick and onFinish, which ignore the timer while either is set.
     */
    private void startCountdown() {
        suppressCountdown = false;
        cancelCountdown = false;

        // Cancels any earlier timer, for example when continuar is tapped while a countdown runs,
        // so only the new one updates the views.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms, starting from remainingMillis, which is 10000 on the first start or
        // the value left by the last accepted tick.
        countdown = new TickCountdown(remainingMillis, 100L) {
            @Override
            public void onFinish() {
                // A set flag means the countdown was stopped, so reaching zero must not play,
                // speak or leave the screen.
                if (suppressCountdown || cancelCountdown) return;
                // Sound and speech each depend on their own preference, and both default to true
                // when unset.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(Dia15.title01); // Anuncia el primer ejercicio
                }
                // Ticks arrive every 100 ms, so the last one can leave the bar above zero; this
                // empties it before leaving.
                progressBar.setProgress(0);

                // The intent carries no extras.
                Intent intent = new Intent(Dia15.this, ActFrags.class);
                startActivity(intent);

                overridePendingTransition(0, 0); // Desactiva la animación
                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity, so this list screen is not left under ActFrags.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // When a flag is set, the timer cancels itself from inside the callback and leaves
                // remainingMillis at the last accepted value, which is what lets startCountdown
                // resume.
                if (!suppressCountdown && !cancelCountdown) {
                    // Whole seconds by integer division: 6400 ms shows 6, and 999 ms shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    // Example: 6400 ms gives progress 64, and the full 10000 ms gives 100.
                    int progress = (int) (millisUntilFinished / 100); // 10 segundos total
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished;
                }else {
                    // This cancel() belongs to the timer itself and stops its further ticks and
                    // its finish call.
                    cancel();
                }
            }
        };
        countdown.start();

        // The spoken start prompt plays on every start, including restarts from onResume and
        // repeated taps on continuar.
        if (prefs.getBoolean("voz", true)) {
            Resources res =  getResources();
            // start2 is a separate string from the start text placed in startText by onCreate.
            String string = res.getString(R.string.start2);
            speaker.speak(string);
        }

    }

    /**
     * Reads a boolean from the getPrefs file with false as the default; isPrefSet below does the
     * identical read, and onCreate uses both for the subscription check.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // Setting the flag before finishing makes any pending tick cancel the timer, stops
        // onFinish from opening ActFrags, and keeps onPause from scheduling a restart. Instead of
        // the default back handling, it finishes this screen and opens Plan5Est.
        cancelCountdown = true;
        finish();
        // Plan5Est still starts after finish(), because finishing takes effect only after this
        // handler returns.
        startActivity(new Intent(this, Plan5Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Starts the ads SDK with an empty completion callback; the banner request is made later
        // from loadBannerAd without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        // The SDK serves test ads to requests from the listed device id; other devices are
        // unaffected.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build());

        // The banner is hidden when any of the four subscription flags in the getPrefs file is
        // true; all four default to false, so a missing flag leaves it visible.
        adContainer = findViewById(R.id.ad_view_container);

        // Oculta el banner si el usuario tiene una suscripción activa
        adContainer.setVisibility(
                isPrefSet(SubsActivity.PREF_SUB_MONTHLY)
                || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                        || isPrefSet(SubsActivity.PREF_SUB_LIFETIME)
                        || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)
                        ? View.GONE : View.VISIBLE);


        // post queues loadBannerAd behind the pending layout pass, so buildAdSize usually reads
        // the measured container width; it is posted whatever visibility was set above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

                //VARIABLES
        {

            // The day's display values are written to the static fields before the views read
            // them; dayNumber and the two times are strings, and the rest are resource ids.
            dayNumber = "15";
            dayTitle = R.string.dia15;
            routineTitle = R.string.est_warm_09;
            coachDesc = R.string.est_plans_05_desc;
            routineDesc = R.string.Desc_estiramientob;
            planTitle = R.string.est_plans_05;
            // planImage is a drawable id set on the header image, while planTitle and coachDesc
            // are shown only in InfoDialog.
            planImage = R.drawable.est_plans_05;

            ((ImageView) findViewById(R.id.image)).setImageResource(planImage);
            ((TextView) findViewById(R.id.titulo)).setText(routineTitle);
            ((TextView) findViewById(R.id.desc)).setText(routineDesc);
            ((TextView) findViewById(R.id.textDia)).setText(dayNumber);

            // The same value is used for every row; these strings are shown in each secs view and
            // in InfoDialog and are not parsed here.
            exerciseSecs = "20"; //segundos
            restSecs = "15"; //descanso

            // Cargar los recursos de los ejercicios
            {
                // Slot 01 is also the title spoken by onFinish just before ActFrags opens.
                title01 = getResources().getString(R.string.est_06);
                desc01 = getResources().getString(R.string.Desc_est_06);
                gif01 = ExerciseImages.stabilityImage06;
                video01 = StringConstants.VIDEO_EST06;

                title02 = getResources().getString(R.string.est_07);
                desc02 = getResources().getString(R.string.Desc_est_07);
                gif02 = ExerciseImages.stabilityImage07;
                video02 = StringConstants.VIDEO_EST07;

                title03 = getResources().getString(R.string.est_08);
                desc03 = getResources().getString(R.string.Desc_est_08);
                gif03 = ExerciseImages.stabilityImage08;
                video03 = StringConstants.VIDEO_EST08;

                title04 = getResources().getString(R.string.est_09);
                desc04 = getResources().getString(R.string.Desc_est_09);
                gif04 = ExerciseImages.stabilityImage09;
                video04 = StringConstants.VIDEO_EST09;

                title05 = getResources().getString(R.string.est_10);
                desc05 = getResources().getString(R.string.Desc_est_10);
                gif05 = ExerciseImages.stabilityImage10;
                video05 = StringConstants.VIDEO_EST10;

                title06 = getResources().getString(R.string.est_11);
                desc06 = getResources().getString(R.string.Desc_est_11);
                gif06 = ExerciseImages.stabilityImage11;
                video06 = StringConstants.VIDEO_EST11;


                // Segundo conjunto
                title07 = getResources().getString(R.string.est_26);
                // Slots 07 to 15 follow list order, not resource numbering: slot 14 takes est_72
                // and slot 15 takes est_69.
                desc07 = getResources().getString(R.string.Desc_est_26);
                gif07 = ExerciseImages.stabilityImage26;
                video07 = StringConstants.VIDEO_EST26;

                title08 = getResources().getString(R.string.est_27);
                desc08 = getResources().getString(R.string.Desc_est_27);
                gif08 = ExerciseImages.stabilityImage27;
                video08 = StringConstants.VIDEO_EST27;

                title09 = getResources().getString(R.string.est_30);
                desc09 = getResources().getString(R.string.Desc_est_30);
                gif09 = ExerciseImages.stabilityImage30;
                video09 = StringConstants.VIDEO_EST30;

                title10 = getResources().getString(R.string.est_31);
                desc10 = getResources().getString(R.string.Desc_est_31);
                gif10 = ExerciseImages.stabilityImage31;
                video10 = StringConstants.VIDEO_EST31;

                title11 = getResources().getString(R.string.est_63);
                desc11 = getResources().getString(R.string.Desc_est_63);
                gif11 = ExerciseImages.stabilityImage63;
                video11 = StringConstants.VIDEO_EST63;

                title12 = getResources().getString(R.string.est_70);
                desc12 = getResources().getString(R.string.Desc_est_70);
                gif12 = ExerciseImages.stabilityImage70;
                video12 = StringConstants.VIDEO_EST70;

                title13 = getResources().getString(R.string.est_71);
                desc13 = getResources().getString(R.string.Desc_est_71);
                gif13 = ExerciseImages.stabilityImage71;
                video13 = StringConstants.VIDEO_EST71;

                title14 = getResources().getString(R.string.est_72);
                desc14 = getResources().getString(R.string.Desc_est_72);
                gif14 = ExerciseImages.stabilityImage72;
                video14 = StringConstants.VIDEO_EST72;

                // Slot 15 becomes index 14, the last entry, in each array handed to
                // StretchRoutine.
                title15 = getResources().getString(R.string.est_69);
                desc15 = getResources().getString(R.string.Desc_est_69);
                gif15 = ExerciseImages.stabilityImage69;
                video15 = StringConstants.VIDEO_EST69;
            }
        }


        // Asignar los ejercicios a los TextViews del layout
        {
            ((TextView) findViewById(R.id.text01)).setText(title01);
            ((TextView) findViewById(R.id.text02)).setText(title02);
            ((TextView) findViewById(R.id.text03)).setText(title03);
            ((TextView) findViewById(R.id.text04)).setText(title04);
            ((TextView) findViewById(R.id.text05)).setText(title05);
            ((TextView) findViewById(R.id.text06)).setText(title06);
            ((TextView) findViewById(R.id.text07)).setText(title07);
            ((TextView) findViewById(R.id.text08)).setText(title08);
            ((TextView) findViewById(R.id.text09)).setText(title09);
            ((TextView) findViewById(R.id.text10)).setText(title10);
            ((TextView) findViewById(R.id.text11)).setText(title11);
            ((TextView) findViewById(R.id.text12)).setText(title12);
            ((TextView) findViewById(R.id.text13)).setText(title13);
            ((TextView) findViewById(R.id.text14)).setText(title14);
            ((TextView) findViewById(R.id.text15)).setText(title15);

            // Cargar los GIFs en miniatura
            GifImageView gifMain = findViewById(R.id.gif01);
            // Glide.with(this) ties each load to this activity's lifecycle, so pending loads stop
            // when it is destroyed; each gif value is given to Glide as is.
            Glide.with(this).load(gif01).into(gifMain);
            GifImageView gifMain2 = findViewById(R.id.gif02);
            Glide.with(this).load(gif02).into(gifMain2);
            GifImageView gifMain3 = findViewById(R.id.gif03);
            Glide.with(this).load(gif03).into(gifMain3);
            GifImageView gifMain4 = findViewById(R.id.gif04);
            Glide.with(this).load(gif04).into(gifMain4);
            GifImageView gifMain5 = findViewById(R.id.gif05);
            Glide.with(this).load(gif05).into(gifMain5);
            GifImageView gifMain6 = findViewById(R.id.gif06);
            Glide.with(this).load(gif06).into(gifMain6);
            GifImageView gifMain7 = findViewById(R.id.gif07);
            Glide.with(this).load(gif07).into(gifMain7);
            GifImageView gifMain8 = findViewById(R.id.gif08);
            Glide.with(this).load(gif08).into(gifMain8);
            GifImageView gifMain9 = findViewById(R.id.gif09);
            Glide.with(this).load(gif09).into(gifMain9);
            GifImageView gifMain10 = findViewById(R.id.gif10);
            Glide.with(this).load(gif10).into(gifMain10);
            GifImageView gifMain11 = findViewById(R.id.gif11);
            Glide.with(this).load(gif11).into(gifMain11);
            GifImageView gifMain12 = findViewById(R.id.gif12);
            Glide.with(this).load(gif12).into(gifMain12);
            GifImageView gifMain13 = findViewById(R.id.gif13);
            Glide.with(this).load(gif13).into(gifMain13);
            GifImageView gifMain14 = findViewById(R.id.gif14);
            Glide.with(this).load(gif14).into(gifMain14);
            GifImageView gifMain15 = findViewById(R.id.gif15);
            Glide.with(this).load(gif15).into(gifMain15);


            //TIEMPOS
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

            // Configurar listeners de clic para cada ejercicio
                {

                // The rows are looked up once and captured by the listeners below, and row n opens
                // slot n.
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


                // Every row follows the same pattern. It stops the countdown first, then opens the
                // detail screen with that slot's four values under the keys "titulo", "desc",
                // "gif" and "video".
                // the player (app.stretch) plays these stretches
                StretchRoutine.set(routineTitle, routineDesc, String.valueOf(exerciseSecs), String.valueOf(restSecs),
                        new String[]{title01, title02, title03, title04, title05, title06, title07, title08, title09, title10, title11, title12, title13, title14, title15},
                        new String[]{desc01, desc02, desc03, desc04, desc05, desc06, desc07, desc08, desc09, desc10, desc11, desc12, desc13, desc14, desc15},
                        new String[]{gif01, gif02, gif03, gif04, gif05, gif06, gif07, gif08, gif09, gif10, gif11, gif12, gif13, gif14, gif15},
                        new String[]{video01, video02, video03, video04, video05, video06, video07, video08, video09, video10, video11, video12, video13, video14, video15});
                // Called right after set, with the plan key and the day 15 that dayNumber also
                // shows.
                StretchRoutine.planDay("EstPlan5", 15);
                layoutEjer01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        // Because cancelCountdown is set too, onPause skips the restart; on return
                        // from the detail screen the countdown stays stopped until continuar is
                        // tapped, and it then resumes from remainingMillis.
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        // Pasar el título y la descripción del ejercicio al siguiente Activity
                        intent.putExtra("titulo", title01);
                        intent.putExtra("desc", desc01);
                        intent.putExtra("gif", gif01);
                        intent.putExtra("video", video01);

                        // This activity is not finished, so backing out of the detail screen
                        // returns to the list with the countdown stopped.
                        startActivity(intent);
                    }
                });

                layoutEjer02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        intent.putExtra("titulo",title02);
                        intent.putExtra("desc",desc02);
                        intent.putExtra("gif", gif02);
                        intent.putExtra("video", video02);

                        startActivity(intent);
                    }
                });

                layoutEjer03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        // Pasar el título y la descripción del ejercicio al siguiente Activity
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
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        // Pasar el título y la descripción del ejercicio al siguiente Activity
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
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        // Pasar el título y la descripción del ejercicio al siguiente Activity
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
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        // Pasar el título y la descripción del ejercicio al siguiente Activity
                        intent.putExtra("titulo", title06);
                        intent.putExtra("desc", desc06);
                        intent.putExtra("gif", gif06);
                        intent.putExtra("video", video06);

                        startActivity(intent);
                    }
                });

                // First row of the second set marked in the resources block; it sends slot 07 the
                // same way the earlier rows send theirs.
                layoutEjer07.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        // Pasar el título y la descripción del ejercicio al siguiente Activity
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
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        intent.putExtra("titulo",title08);
                        intent.putExtra("desc",desc08);
                        intent.putExtra("gif", gif08);
                        intent.putExtra("video", video08);

                        startActivity(intent);
                    }
                });

                layoutEjer09.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        // Pasar el título y la descripción del ejercicio al siguiente Activity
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
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        // Pasar el título y la descripción del ejercicio al siguiente Activity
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
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        // Pasar el título y la descripción del ejercicio al siguiente Activity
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
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        // Pasar el título y la descripción del ejercicio al siguiente Activity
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
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        // Pasar el título y la descripción del ejercicio al siguiente Activity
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
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        // Pasar el título y la descripción del ejercicio al siguiente Activity
                        intent.putExtra("titulo", title14);
                        intent.putExtra("desc", desc14);
                        intent.putExtra("gif", gif14);
                        intent.putExtra("video", video14);

                        startActivity(intent);
                    }
                });

                // Last row; it sends slot 15, which holds est_69, so what this row opens matches
                // its list text rather than the resource order.
                layoutEjer15.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Detiene la cuenta atrás y abre la nueva actividad
                        suppressCountdown = true;
                        cancelCountdown = true;

                        Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                        // Pasar el título y la descripción del ejercicio al siguiente Activity
                        intent.putExtra("titulo", title15);
                        intent.putExtra("desc", desc15);
                        intent.putExtra("gif", gif15);
                        intent.putExtra("video", video15);

                        startActivity(intent);
                    }
                });

                }
        }

        // Looked up after the rows but before any click can arrive, so startCountdown finds these
        // views assigned.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180); // Invierte el sentido de la barra
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // The start prompt stays until the first accepted tick blanks it, and later ticks keep it
        // blank.
        startText.setText(R.string.start);

        // Created before any handler that calls speak can run; whether it speaks depends on the
        // "voz" preference each time.
        speaker = new TextToSpeaker();
        speaker.init(this);

        //CIERRE
        final ImageView volver = findViewById(R.id.buttonClose);
        // Goes through onBackPressed, so the close button and the back key share the flag-setting
        // exit to Plan5Est.
        volver.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        });


        //MENU
        final ImageView dialogcort = findViewById(R.id.buttonMenu);
        dialogcort.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The menu sets no flag, so a running countdown keeps ticking behind it.
                new MenuDialog(Dia15.this);
            }
        });

        final ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Only suppressCountdown is set, which stops the timer on its next tick; because a
                // flag is set, onPause does not schedule a restart, so returning from settings
                // leaves it stopped.
                suppressCountdown = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned here, after the listeners above exist but before any of them can run, since
        // clicks are delivered only after onCreate returns; the countdown and the pause button
        // read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        final ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                suppressCountdown = true;
                // Dismissing the dialog clears no flag, so the user restarts with continuar from
                // the stopped time.
                new InfoDialog(Dia15.this);
            }
        });

        final ImageView letras = findViewById(R.id.continuar);
        letras.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Starts or resumes from remainingMillis; tapping during a running countdown
                // replaces the timer and speaks the start prompt again.
                startCountdown();
            }
        });

        final ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The spoken pause notice plays only with "voz" on, but the stop below happens
                // either way, and the timer cancels itself on its next tick, within about 100 ms.
                if (prefs.getBoolean("voz", true)) {
                    Resources res = getResources();
                    String string = res.getString(R.string.sn_pause);
                    speaker.speak(string);
                }
                // With this flag set, onPause leaves restartOnResume false, so a paused countdown
                // stays paused across Home and return.
                suppressCountdown = true;
            }
        });

        // Passes the launch intent through onNewIntent; this class has no override of it, so the
        // inherited handling applies.
        onNewIntent(getIntent());

    }

    /**
     * An inner class so it can read this activity's fields; constructing one builds and shows the
     * dialog at once, and callers keep no reference to it.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // A window feature must be requested before setContentView, which is why this step
            // comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets only the layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            // Full width and the height of its content; together with the bottom gravity below, it
            // sits along the lower edge.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Enter and exit animations come from the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textDia)).setText(dayNumber);
            ((TextView) dialog.findViewById(R.id.textPlanes)).setText(planTitle);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineTitle);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(routineDesc);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSecs);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSecs);
            ((TextView) dialog.findViewById(R.id.textCoach)).setText(coachDesc);


            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                // OK only dismisses, and setCancelable(true) also lets the back key dismiss it;
                // neither one clears suppressCountdown.
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // show() is the last step, after all texts and the listener are in place.
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        // adView stays null until the posted loadBannerAd runs, which is why it is checked here
        // and in onResume and onDestroy.
        if (adView != null) {
            adView.pause();
        }
        // super.onPause runs after the ad view call, while super.onResume runs before it, so the
        // two mirror each other.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suppressCountdown || cancelCountdown)) {
            countdown.cancel();
            // Example: pressing Home at about 4300 ms left cancels here with remainingMillis near
            // 4300, and onResume counts down from there.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a later resume without a new pause does not
        // start the countdown again.
        if (restartOnResume) {
            restartOnResume = false;
            // startCountdown clears both flags and speaks the start prompt again when "voz" is on.
            startCountdown();
        }
        if (adView != null) {
            // Can be skipped on the first resume, because loadBannerAd runs from a post queued in
            // onCreate.
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity's own teardown in super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

}
