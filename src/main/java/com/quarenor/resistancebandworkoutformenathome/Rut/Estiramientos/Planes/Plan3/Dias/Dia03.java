/*
 * Shows day 3 of a stretching plan and runs a short countdown before handing off to the exercise
 * player. onCreate writes the day's texts and fifteen exercises (title, description, image, video)
 * into public static fields, puts them on the layout, passes them to StretchRoutine and links each
 * row to a detail screen. startCountdown runs a restartable timer from remainingMillis, and the
 * interrupted and leaving flags tell its callbacks to stop. Pause, info, settings, back and row
 * taps set those flags, while onPause and onResume cancel and restart a timer that is still
 * running. When the timer ends it opens ActFrags; a banner ad is sized once the container is laid
 * out, and the container is shown only when no subscription flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias;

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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan3.Plan3Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import app.sound.AlertSound;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import app.stretch.StretchRoutine;

public class Dia03 extends AppCompatActivity {
    /**
     * Default shared preferences, assigned only near the end of onCreate; startCountdown, its
     * onFinish and the pause button read the "pito" and "voz" switches from it, which works
     * because those run from clicks or onResume after onCreate has returned.
     */
    private SharedPreferences prefs;

    /**
     * Replaced by a new instance on each loadBannerAd call; onPause, onResume and onDestroy
     * forward lifecycle calls to whichever instance is current.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to density-independent units, because the adaptive
     * banner size is requested in dp. Example: a container 1080 px wide at density 2.75 gives 1080
     * / 2.75 = 392.7, truncated to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before the first layout pass the container still measures zero, so the full screen width
        // in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Created and initialised in onCreate; startCountdown, its onFinish and the pause button speak
     * through it.
     */
    private TextToSpeaker tts = null;
    /**
     * Static resource IDs, so they outlive this instance; InfoDialog reads them and resolves them
     * as string or drawable resources when it fills its views.
     */
    public static int dayStringRes, routineTitleRes, routineDescriptionRes, planDescriptionRes, planNameRes, dayImageRes;

    /**
     * Static text shared beyond this instance; exerciseSeconds and restSeconds hold display text
     * ("30", "15") that this class shows but never parses as numbers.
     */
    public static String dayNumber, exerciseSeconds, exercise12Title, exercise13Title, exercise14Title, exercise15Title, exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif, exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video, exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title, exercise09Title, exercise11Title, exercise12Description, exercise13Description, exercise14Description, exercise15Description, exercise01Description, exercise02Description, exercise03Description, exercise04Description, exercise05Description, exercise06Description, exercise07Description, exercise08Description, exercise09Description, exercise10Description, exercise11Description, exercise10Title, restSeconds;
    /**
     * Time still left on the countdown, in milliseconds. It starts at 10000 (ten seconds) and is
     * overwritten on every tick, so the next startCountdown continues from the last tick instead
     * of going back to ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * The timer currently in use; startCountdown cancels it before building a replacement, so at
     * most one created here stays active.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a timer that was still running, and cleared by onResume before
     * that method restarts it.
     */
    private boolean restartOnResume = false;
    private ProgressBar progressBar;
    private TextView timerText, countdownLabel;
    /**
     * Stop flag for the timer callbacks, set by pause, info, settings and row taps and cleared
     * only by startCountdown; onTick cancels when it sees this flag and onFinish returns early.
     */
    private boolean interrupted = false;
    /**
     * Second stop flag, set by back and row taps; it has the same effect on the callbacks and also
     * keeps onPause from arming a restart.
     */
    private boolean leaving = false;

    /**
     * Opens a named private preferences file, separate from the default preferences in prefs; the
     * subscription flags are read from here.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * getBoolean returns false when the key was never written, so a device with no stored flag
     * counts as not subscribed and the ad container is shown.
     */
    public boolean hasSubscriptionFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Reads the same preferences file with the same default of false; onCreate uses it for the
     * active-subscription flag.
     */
    public boolean hasSavedFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * Called through adContainer.post, so the container has been measured by the time getAdSize
     * reads its width. removeAllViews runs before addView so that only the newest AdView is left
     * in the container.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            // Evitar duplicados si ya existe una vista previa
        adContainer.removeAllViews();
            // Añadir el nuevo anuncio
        adContainer.addView(adView);

        // The size is computed after the view is added, and setAdSize must come before loadAd,
        // because the request goes out with whatever size is set at that point.
        AdSize adSize = getAdSize();
            // Establece el tamaño del anuncio en el objeto adView
        adView.setAdSize(adSize);
        // Solicitar el anuncio

        AdRequest adRequest = new AdRequest.Builder()
                        .build();

        // A plain request; the test-device configuration set in onCreate already applies to it,
        // because this runs only after onCreate has returned.
        adView.loadAd(adRequest);
    }

    /**
     * Building one immediately creates and shows the dialog, and no reference to it is kept. Every
     * value comes from the static fields, which onCreate fills before any button can be tapped.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog infoDialog = new Dialog(context);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setCancelable(true);
            // The transparent window background lets the layout's own background show instead of
            // the default dialog frame.
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            infoDialog.setContentView(R.layout.dialog_info_planes_rutina);
            // The window is full width with height fitting its content; together with bottom
            // gravity and the animation style, the dialog sits as a sheet along the bottom edge.
            infoDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            infoDialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = infoDialog.findViewById(R.id.textDia);
            // dayNumber is a String and is shown as is, while the int fields on the next lines go
            // through setText(int) and are looked up as string resources.
            textDia.setText(dayNumber);

            TextView textPlanes = infoDialog.findViewById(R.id.textPlanes);
            textPlanes.setText(planNameRes);

            TextView textRutina = infoDialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitleRes);

            TextView textDesc = infoDialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescriptionRes);

            // Exercise and rest lengths are shown exactly as stored, as bare numbers of seconds
            // with no unit added here.
            TextView time = infoDialog.findViewById(R.id.textTimeEx);
            time.setText(exerciseSeconds);

            TextView timeRelax = infoDialog.findViewById(R.id.textTimeRest);
            timeRelax.setText(restSeconds);

            TextView textCoach = infoDialog.findViewById(R.id.textCoach);
            textCoach.setText(planDescriptionRes);

            // The button only dismisses the dialog; interrupted stays set from the info tap, so
            // the countdown remains stopped until continue is pressed.
            Button done = infoDialog.findViewById(R.id.buttonOk);
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoDialog.dismiss();
                }
            });

            infoDialog.show();
        }
    }

    /**
     * Clears both flags first; otherwise the new timer's first onTick would see a leftover flag
     * and cancel itself at once. The timer starts from remainingMillis and ticks every 100 ms.
     */
    private void startCountdown() {
        interrupted = false;
        leaving = false;

        // Without this cancel, the old timer would keep ticking next to the new one, because the
        // flags it checks were just cleared.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A timer that runs out after pause, a row tap or back does nothing here, so the
                // activity neither plays the sound nor navigates away.
                if (interrupted || leaving) return;
                // The "pito" and "voz" switches default to true, so the sound and speech play
                // until a stored false turns them off.
                if (prefs.getBoolean("pito", true)) {
                AlertSound.playAlert(getApplicationContext());
                }
                if(prefs.getBoolean("voz", true)) {
                String firstTitle = exercise01Title;
                tts.speak(firstTitle);
                }
                // Progress is reset before leaving. ActFrags then opens with no transition
                // animation, and finishAffinity finishes this activity along with those below it
                // in the task that share its affinity.
                progressBar.setProgress(0);
                Intent intent = new Intent(Dia03.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The tick that notices a flag cancels without storing its value, so
                // remainingMillis keeps the previous tick. Example: the last stored tick is 6400
                // and pause is pressed; the 6300 tick cancels, and continue later runs for 6.4 s.
                if (interrupted || leaving) {
                    cancel();
                } else {
                    // Integer division truncates the seconds: 9950 ms shows "9" and 999 ms shows
                    // "0".
                    String secondsLeft = String.valueOf(millisUntilFinished / 1000);
                    timerText.setText(secondsLeft);
                    // Clears the label that onCreate set to the start text, so only the number
                    // stays visible while the timer runs.
                    countdownLabel.setText("");

                    // One progress step per 100 ms tick: 10000 ms gives 100 and 6400 ms gives 64,
                    // so the bar shrinks as the time runs down.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();

        // The spoken start cue comes after start(), so it plays on every start, including the
        // restart done by onResume.
        if(prefs.getBoolean("voz", true)) {
        String startText = getResources().getString(R.string.start2);
        tts.speak(startText);
        }
    }

    /**
     * Setting leaving first means any running timer cancels on its next tick and onPause will not
     * arm a restart. The activity then finishes and opens Plan3Est.
     */
    @Override
    public void onBackPressed() {
        leaving = true;
        this.finish();
        startActivity(new Intent(this, Plan3Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the layout is never rebuilt by rotation, which would create a
        // second activity with its own timer.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        // Logs the ads SDK version under the "MyActivity" tag.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Inicializar el SDK de AdMob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Establecer dispositivos de prueba para anuncios
        RequestConfiguration requestConfiguration
                = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        // The request configuration is set before any ad is requested, because loadBannerAd only
        // runs later through the posted Runnable.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Configurar el contenedor del banner de anuncios
        adContainer = findViewById(R.id.ad_view_container);

        // Verificar la suscripción para mostrar u ocultar el banner
        if (!hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) &&
                !hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) &&
                !hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) &&
                !hasSavedFlag(SubsActivity.PREF_SUB_ACTIVE)) {

            // Hacer visible el contenedor
            adContainer.setVisibility(View.VISIBLE);
        } else {
            // Ocultar el contenedor si hay una suscripción activa
            adContainer.setVisibility(View.GONE);
        }
        // post defers loading until after layout, so the container has a real width. The Runnable
        // is queued whichever visibility was chosen above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // The static day fields are written before any view or dialog reads them; InfoDialog and
        // the header views below all rely on these values.
        dayNumber = "3";
        dayStringRes = R.string.dia3;
        routineTitleRes = R.string.est_warm_01; //titulo de rutina
        planDescriptionRes = R.string.est_plans_03_desc;
        routineDescriptionRes = R.string.Desc_estiramientoa;
        planNameRes = R.string.est_plans_03;
        dayImageRes = R.drawable.est_plans_03;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(dayImageRes);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitleRes);

        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDescriptionRes);

        TextView day = findViewById(R.id.textDia);
        day.setText(dayNumber);
        // Written through the class name, but this is the same static field that the secs views
        // and InfoDialog read.
        Dia03.exerciseSeconds = "30";
        restSeconds = "15";

        // Each numbered block fills one exercise slot. Slot NN matches textNN, gifNN, secsNN,
        // layoutEjerNN and position NN-1 in the arrays passed to StretchRoutine.set, so changing
        // an exercise means changing its whole block.
        exercise01Title = getResources().getString(R.string.est_70);
        exercise01Description = getResources().getString(R.string.Desc_est_70);
        exercise01Gif = ExerciseImages.stabilityImage70;
        exercise01Video = StringConstants.stabilityVideo70;

        exercise02Title = getResources().getString(R.string.est_71);
        exercise02Description = getResources().getString(R.string.Desc_est_71);
        exercise02Gif = ExerciseImages.stabilityImage71;
        exercise02Video = StringConstants.stabilityVideo71;

        exercise03Title = getResources().getString(R.string.est_72);
        exercise03Description = getResources().getString(R.string.Desc_est_72);
        exercise03Gif = ExerciseImages.stabilityImage72;
        exercise03Video = StringConstants.stabilityVideo72;

        exercise04Title = getResources().getString(R.string.est_73);
        exercise04Description = getResources().getString(R.string.Desc_est_73);
        exercise04Gif = ExerciseImages.stabilityImage73;
        exercise04Video = StringConstants.stabilityVideo73;

        exercise05Title = getResources().getString(R.string.est_74);
        exercise05Description = getResources().getString(R.string.Desc_est_74);
        exercise05Gif = ExerciseImages.stabilityImage74;
        exercise05Video = StringConstants.stabilityVideo74;

        exercise06Title = getResources().getString(R.string.est_75);
        exercise06Description = getResources().getString(R.string.Desc_est_75);
        exercise06Gif = ExerciseImages.stabilityImage75;
        exercise06Video = StringConstants.stabilityVideo75;

        exercise07Title = getResources().getString(R.string.est_76);
        exercise07Description = getResources().getString(R.string.Desc_est_76);
        exercise07Gif = ExerciseImages.stabilityImage76;
        exercise07Video = StringConstants.stabilityVideo76;

        exercise08Title = getResources().getString(R.string.est_77);
        exercise08Description = getResources().getString(R.string.Desc_est_77);
        exercise08Gif = ExerciseImages.stabilityImage77;
        exercise08Video = StringConstants.stabilityVideo77;

        exercise09Title = getResources().getString(R.string.est_78);
        exercise09Description = getResources().getString(R.string.Desc_est_78);
        exercise09Gif = ExerciseImages.stabilityImage78;
        exercise09Video = StringConstants.stabilityVideo78;

        exercise10Title = getResources().getString(R.string.est_06);
        exercise10Description = getResources().getString(R.string.Desc_est_06);
        exercise10Gif = ExerciseImages.stabilityImage06;
        exercise10Video = StringConstants.stabilityVideo06;

        exercise11Title = getResources().getString(R.string.est_07);
        exercise11Description = getResources().getString(R.string.Desc_est_07);
        exercise11Gif = ExerciseImages.stabilityImage07;
        exercise11Video = StringConstants.stabilityVideo07;

        exercise12Title = getResources().getString(R.string.est_26);
        exercise12Description = getResources().getString(R.string.Desc_est_26);
        exercise12Gif = ExerciseImages.stabilityImage26;
        exercise12Video = StringConstants.stabilityVideo26;

        exercise13Title = getResources().getString(R.string.est_27);
        exercise13Description = getResources().getString(R.string.Desc_est_27);
        exercise13Gif = ExerciseImages.stabilityImage27;
        exercise13Video = StringConstants.stabilityVideo27;

        exercise14Title = getResources().getString(R.string.est_14);
        exercise14Description = getResources().getString(R.string.Desc_est_14);
        exercise14Gif = ExerciseImages.stabilityImage14;
        exercise14Video = StringConstants.stabilityVideo14;

        exercise15Title = getResources().getString(R.string.est_61);
        exercise15Description = getResources().getString(R.string.Desc_est_61);
        exercise15Gif = ExerciseImages.stabilityImage61;
        exercise15Video = StringConstants.stabilityVideo61;

        TextView text01 = findViewById(R.id.text01);
        text01.setText(exercise01Title);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(exercise02Title);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(exercise03Title);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(exercise04Title);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(exercise05Title);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(exercise06Title);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(exercise07Title);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(exercise08Title);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(exercise09Title);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(exercise10Title);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(exercise11Title);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(exercise12Title);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(exercise13Title);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(exercise14Title);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(exercise15Title);

        // Glide loads each stored image reference into its matching GifImageView, tied to this
        // activity's lifecycle through Glide.with(this).
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise01Gif).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise02Gif).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise03Gif).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise04Gif).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise05Gif).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise06Gif).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise07Gif).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(exercise08Gif).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(exercise09Gif).into(gif09);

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

        // All fifteen rows show the same exerciseSeconds text, because this day uses one length
        // for every exercise.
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

        // Row containers, looked up here so the click listeners further down can be attached to
        // them.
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

        // Each row stops the countdown before opening the detail screen, so no timer keeps running
        // behind it. The countdown only restarts when continue is pressed again.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(routineTitleRes, routineDescriptionRes, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exercise01Title, exercise02Title, exercise03Title, exercise04Title, exercise05Title, exercise06Title, exercise07Title, exercise08Title, exercise09Title, exercise10Title, exercise11Title, exercise12Title, exercise13Title, exercise14Title, exercise15Title},
                new String[]{exercise01Description, exercise02Description, exercise03Description, exercise04Description, exercise05Description, exercise06Description, exercise07Description, exercise08Description, exercise09Description, exercise10Description, exercise11Description, exercise12Description, exercise13Description, exercise14Description, exercise15Description},
                new String[]{exercise01Gif, exercise02Gif, exercise03Gif, exercise04Gif, exercise05Gif, exercise06Gif, exercise07Gif, exercise08Gif, exercise09Gif, exercise10Gif, exercise11Gif, exercise12Gif, exercise13Gif, exercise14Gif, exercise15Gif},
                new String[]{exercise01Video, exercise02Video, exercise03Video, exercise04Video, exercise05Video, exercise06Video, exercise07Video, exercise08Video, exercise09Video, exercise10Video, exercise11Video, exercise12Video, exercise13Video, exercise14Video, exercise15Video});
        // Passes the plan key "EstPlan3" and day 3 to StretchRoutine, right after the
        // fifteen-entry arrays handed to set, which are listed in slot order.
        StretchRoutine.planDay("EstPlan3", 3);
        // Setting both flags before starting the detail screen means a running timer cancels on
        // its next tick, onFinish is skipped, and onPause does not arm a restart. The extras keys
        // "titulo", "desc", "gif" and "video" are what DetailActCls receives.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise01Title);
                timerIntent.putExtra("desc", exercise01Description);
                timerIntent.putExtra("gif", exercise01Gif);
                timerIntent.putExtra("video", exercise01Video);
                startActivity(timerIntent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise02Title);
                timerIntent.putExtra("desc", exercise02Description);
                timerIntent.putExtra("gif", exercise02Gif);
                timerIntent.putExtra("video", exercise02Video);
                startActivity(timerIntent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise03Title);
                timerIntent.putExtra("desc", exercise03Description);
                timerIntent.putExtra("gif", exercise03Gif);
                timerIntent.putExtra("video", exercise03Video);
                startActivity(timerIntent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise04Title);
                timerIntent.putExtra("desc", exercise04Description);
                timerIntent.putExtra("gif", exercise04Gif);
                timerIntent.putExtra("video", exercise04Video);
                startActivity(timerIntent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise05Title);
                timerIntent.putExtra("desc", exercise05Description);
                timerIntent.putExtra("gif", exercise05Gif);
                timerIntent.putExtra("video", exercise05Video);
                startActivity(timerIntent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise06Title);
                timerIntent.putExtra("desc", exercise06Description);
                timerIntent.putExtra("gif", exercise06Gif);
                timerIntent.putExtra("video", exercise06Video);
                startActivity(timerIntent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise07Title);
                timerIntent.putExtra("desc", exercise07Description);
                timerIntent.putExtra("gif", exercise07Gif);
                timerIntent.putExtra("video", exercise07Video);
                startActivity(timerIntent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise08Title);
                timerIntent.putExtra("desc", exercise08Description);
                timerIntent.putExtra("gif", exercise08Gif);
                timerIntent.putExtra("video", exercise08Video);
                startActivity(timerIntent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise09Title);
                timerIntent.putExtra("desc", exercise09Description);
                timerIntent.putExtra("gif", exercise09Gif);
                timerIntent.putExtra("video", exercise09Video);
                startActivity(timerIntent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise10Title);
                timerIntent.putExtra("desc", exercise10Description);
                timerIntent.putExtra("gif", exercise10Gif);
                timerIntent.putExtra("video", exercise10Video);
                startActivity(timerIntent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise11Title);
                timerIntent.putExtra("desc", exercise11Description);
                timerIntent.putExtra("gif", exercise11Gif);
                timerIntent.putExtra("video", exercise11Video);
                startActivity(timerIntent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise12Title);
                timerIntent.putExtra("desc", exercise12Description);
                timerIntent.putExtra("gif", exercise12Gif);
                timerIntent.putExtra("video", exercise12Video);
                startActivity(timerIntent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise13Title);
                timerIntent.putExtra("desc", exercise13Description);
                timerIntent.putExtra("gif", exercise13Gif);
                timerIntent.putExtra("video", exercise13Video);
                startActivity(timerIntent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise14Title);
                timerIntent.putExtra("desc", exercise14Description);
                timerIntent.putExtra("gif", exercise14Gif);
                timerIntent.putExtra("video", exercise14Video);
                startActivity(timerIntent);
            }
        });

        // The fifteenth row works the same way as the others, sending slot 15's four values under
        // the same extras keys.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                leaving = true;
                Intent timerIntent = new Intent(getApplicationContext(), DetailActCls.class);
                timerIntent.putExtra("titulo", exercise15Title);
                timerIntent.putExtra("desc", exercise15Description);
                timerIntent.putExtra("gif", exercise15Gif);
                timerIntent.putExtra("video", exercise15Video);
                startActivity(timerIntent);
            }
        });

        // The progress bar and timer texts are only assigned here, after the row setup;
        // startCountdown reaches them through its callbacks, so it must not run before this point.
        progressBar = findViewById(R.id.progressBar);
        // The bar is rotated 180 degrees, so it is drawn flipped from its default direction.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        countdownLabel = findViewById(R.id.timer2);
        // The label shows the start text until the first tick clears it.
        countdownLabel.setText(R.string.start);

        // The speaker is created once per activity and initialised with this activity as its
        // context before any speak call can happen.
        tts = new TextToSpeaker();
        tts.init(this);

        // The close icon reuses onBackPressed, so it stops the timer and returns to Plan3Est in
        // the same way.
        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each tap builds a new MenuDialog from this activity and does not touch the countdown
        // flags.
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(Dia03.this);
            }
        });

        // Only interrupted is set, before onPause runs, so onPause does not arm a restart; after
        // returning from settings the timer stays stopped until continue is pressed.
        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                Intent settingsIntent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(settingsIntent);
            }
        });

        // This assignment is the only one for prefs, and every read of the "pito" and "voz"
        // switches depends on it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Opening the info dialog also stops the countdown, and dismissing the dialog does not
        // start it again.
        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                new InfoDialog(Dia03.this);
            }
        });

        // Starts or resumes from remainingMillis. A tap while the timer is running cancels it and
        // restarts from the latest tick, and the start cue is spoken again.
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCountdown();
            }
        });

        // The pause cue is spoken at once, but the timer only stops at its next tick, within about
        // 100 ms, when onTick sees interrupted.
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(prefs.getBoolean("voz", true)) {
                String pauseText = getResources().getString(R.string.sn_pause);
                tts.speak(pauseText);
                }
                interrupted = true;
            }
        });
        // Passes the launching intent to onNewIntent; this class does not override that method, so
        // the inherited handling applies.
        this.onNewIntent(this.getIntent());
    }

    /**
     * The AdView is destroyed before super.onDestroy, so the ad stops before the activity is torn
     * down.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();  // Limpiar el AdView
        }
        super.onDestroy();
    }

    /**
     * The ad is paused first; the timer is handled only if it is still running, and timers already
     * stopped by a flag stay stopped.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();  // Pausar el AdView
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            // Cancelling keeps the timer from finishing and opening ActFrags while the screen is
            // hidden; remainingMillis already holds the last tick value for the restart.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * super.onResume runs before the restart. Example: Home pressed with 7.2 s left, then back to
     * the app, and the timer restarts at about 7.2 s and speaks the start cue again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The ad is resumed after the countdown decision, and only if an AdView was created.
        if (adView != null) {
            adView.resume();  // Reanudar el AdView
        }
    }
}
