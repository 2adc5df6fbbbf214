/*
 * Runs one day of a stretching plan. onCreate writes the day's labels and fifteen exercise entries
 * into public static fields, shows them as tappable rows, and registers the same lists with
 * StretchRoutine. The continue button starts a countdown that updates a timer text and progress
 * bar on each tick and, when it runs out, may beep and speak, then opens ActFrags and finishes
 * this activity and those beneath it. The paused and finishing flags, set by rows, buttons and
 * back, make the next tick cancel the countdown, while onPause and onResume cancel and restart a
 * running one. A banner ad loads unless a subscription flag is stored.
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

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Dias.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Planes.Plan1.Plan1Est;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import app.stretch.StretchRoutine;

/**
 * Holds two kinds of state: static day data, which every onCreate overwrites and the nested
 * InfoDialog reads, and per-instance timer, view and ad state that lives only as long as this
 * activity.
 */
public class Dia24 extends AppCompatActivity {


    /**
     * Day label kept as text because it goes straight into setText in the header and in the info
     * dialog.
     */
    public static String dayNumber;
    /**
     * Per-exercise and rest durations in seconds, as text. exerciseSeconds fills every row's
     * duration label, and both go to the info dialog and to StretchRoutine; neither drives the
     * countdown, whose length comes from remainingMillis.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    /**
     * Resource IDs set in onCreate; the text ones go through the int overload of setText, so each
     * must name a string resource, while imageResId must name a drawable.
     */
    public static int imageResId;
    public static int titleResId;
    public static int dayTitleResId;
    public static int coachResId;
    public static int plansResId;
    public static int descResId;
    /**
     * Fifteen exercise slots with four strings each: title, description, gif source for Glide and
     * video reference. Slot n feeds row n, that row's tap handler and position n in each array
     * given to StretchRoutine, so the four groups must stay aligned when slots are added or
     * reordered.
     */
    public static String ex01Title;
    public static String ex01Desc;
    public static String ex01Gif;
    public static String ex01Video;
    public static String ex02Title;
    public static String ex02Desc;
    public static String ex02Gif;
    public static String ex02Video;
    public static String ex03Title;
    public static String ex03Desc;
    public static String ex03Gif;
    public static String ex03Video;
    public static String ex04Title;
    public static String ex04Desc;
    public static String ex04Gif;
    public static String ex04Video;
    public static String ex05Title;
    public static String ex05Desc;
    public static String ex05Gif;
    public static String ex05Video;
    public static String ex06Title;
    public static String ex06Desc;
    public static String ex06Gif;
    public static String ex06Video;
    public static String ex07Title;
    public static String ex07Desc;
    public static String ex07Gif;
    public static String ex07Video;
    public static String ex08Title;
    public static String ex08Desc;
    public static String ex08Gif;
    public static String ex08Video;
    public static String ex09Title;
    public static String ex09Desc;
    public static String ex09Gif;
    public static String ex09Video;
    public static String ex10Title;
    public static String ex10Desc;
    public static String ex10Gif;
    public static String ex10Video;
    public static String ex11Title;
    public static String ex11Desc;
    public static String ex11Gif;
    public static String ex11Video;
    public static String ex12Title;
    public static String ex12Desc;
    public static String ex12Gif;
    public static String ex12Video;
    public static String ex13Title;
    public static String ex13Desc;
    public static String ex13Gif;
    public static String ex13Video;
    public static String ex14Title;
    public static String ex14Desc;
    public static String ex14Gif;
    public static String ex14Video;
    public static String ex15Title;
    public static String ex15Desc;
    public static String ex15Gif;
    public static String ex15Video;
    /**
     * These views are assigned near the end of onCreate and only the countdown writes to them, so
     * a countdown must never start before onCreate has returned.
     */
    private ProgressBar progressBar;
    /**
     * Default shared preferences that hold the "pito" and "voz" switches; this is a different
     * store from the named one returned by getPrefs, which holds the subscription flags.
     */
    private SharedPreferences prefs;
    private TextView timerText;
    private TextView timer2Text;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Created and initialised in onCreate; it stays null until then, so any code path that speaks
     * must run after onCreate.
     */
    private TextToSpeaker speechHelper = null;
    /**
     * paused marks a stop asked for by the user (pause, info, settings or a row); finishing marks
     * leaving the screen (back or a row). Either one makes the next tick cancel the countdown and
     * keeps onFinish from acting, and startCountdown clears both.
     */
    private boolean paused = false;
    /**
     * Time left in milliseconds. Every tick overwrites it, so a new countdown continues from the
     * last shown value instead of starting over; for example, pausing at 6400 ms and pressing
     * continue starts a 6400 ms countdown.
     */
    private long remainingMillis = 10000; // 10 segundos por defecto
    /**
     * At most one countdown is meant to tick at a time; startCountdown cancels the previous one
     * before replacing this reference.
     */
    private TickCountdown countdown;
    /**
     * Set by onPause only when it cancelled a countdown that was still running, and consumed by
     * onResume.
     */
    private boolean restartOnResume = false;
    private boolean finishing = false;

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. Example: a
     * 1080 px container at density 2.75 gives 392.7, cast down to 392 dp.
     */
    private AdSize getAdSize() {  // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // Width is 0 before layout or while the container is GONE for subscribers, so the full
        // screen width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        // The returned height fits the current orientation; this screen is locked to portrait in
        // onCreate, so the size computed once stays valid.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Named private store for the subscription flags, kept apart from the default preferences held
     * in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Needs adContainer to be assigned; onCreate posts this call so the container has been
     * measured first. Any earlier child of the container is removed, so repeated calls leave a
     * single banner.
     */
    private void loadBannerAd() {

        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        // AdView needs both its size and its ad unit ID set before loadAd is called.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the timer from remainingMillis: clears both stop flags, cancels any
     * earlier countdown so two never tick together, starts a new one with a 100 ms tick interval,
     * then announces the start by voice when "voz" is on. Called by the continue button and by
     * onResume.
     */
    private void startCountdown() {
        paused = false;
        finishing = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Stopping is cooperative: pause and navigation only set flags, and the first tick
                // that sees either one cancels the countdown, so the timer halts within about one
                // tick.
                if (paused || finishing) {
                    cancel();
                    return;
                }
                // Whole seconds, truncated toward zero: 7350 ms shows 7, and the last second
                // before finishing shows 0.
                timerText.setText(String.valueOf(millisUntilFinished / 1000)); // Actualizar el TextView con el valor restante correcto
                timer2Text.setText("");
                // Progress counts tenths of a second: 10000 ms gives 100 and 7350 ms gives 73.
                int progress = (int) (millisUntilFinished / 100); // Reducir el progreso en tiempo real
                progressBar.setProgress(progress);
                // Saving the value here is what lets a later pause, continue or onResume pick up
                // where the display stopped.
                remainingMillis = millisUntilFinished; // Guardar el tiempo restante
            }

            @Override
            public void onFinish() {
                // A countdown stopped by a flag after its last tick must neither make sound nor
                // navigate away.
                if (paused || finishing) return;
                // Both switches default to on when they have never been saved.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // Speaks the title stored in slot 1 just before the next screen opens.
                    String exerciseName = ex01Title;
                    speechHelper.speak(exerciseName);
                }

                progressBar.setProgress(0);

                // Navegar a la siguiente actividad
                Intent intent = new Intent(Dia24.this, ActFrags.class);
                // Opens ActFrags without a transition animation; finishAffinity then finishes this
                // activity and the ones beneath it in the task, so back from ActFrags does not
                // return here.
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // Runs on every call, right after start(), so the automatic restart from onResume also
        // speaks the start prompt again.
        if (prefs.getBoolean("voz", true)) {
            String start = getResources().getString(R.string.start2);
            speechHelper.speak(start);
        }
    }

    /**
     * Reads the named subscription store with false as default, so a flag that was never written
     * counts as not subscribed.
     */
    public boolean readPrefBoolean(String key) {
        SharedPreferences prf = getPrefs();
        return prf.getBoolean(key, false);
    }

    /**
     * Same lookup and default as readPrefBoolean; onCreate uses both for the banner visibility
     * check.
     */
    public boolean isPrefEnabled(String key){
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Inner class whose constructor builds and shows a full-width dialog anchored to the bottom;
     * callers don't keep the instance. It reads the static day fields, so it shows whatever the
     * last onCreate stored.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // FEATURE_NO_TITLE has to be requested before setContentView, or the window throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back or a tap outside closes the dialog just as the OK button does.
            dialog.setCancelable(true);
            // A transparent window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info_planes_rutina);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textDia = dialog.findViewById(R.id.textDia);
            TextView textPlanes = dialog.findViewById(R.id.textPlanes);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            TextView textCoach = dialog.findViewById(R.id.textCoach);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);

            // String fields go in as text, while resource ID fields use the int overload and are
            // resolved from resources.
            textDia.setText(dayNumber);
            textPlanes.setText(plansResId);
            textRutina.setText(titleResId);
            textDesc.setText(descResId);
            textTimeEx.setText(exerciseSeconds);
            textTimeRest.setText(restSeconds);
            textCoach.setText(coachResId);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {dialog.dismiss();}
            });

            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // finishing is set first so a running countdown cancels on its next tick and onPause does
        // not arm a restart while the activity closes and the plan screen opens.
        finishing = true;
        finish();
        startActivity(new Intent(this, Plan1Est.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locking portrait keeps rotation from recreating the activity, which would bring back the
        // default remainingMillis and clear both flags.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_est_planes);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialization starts without being awaited; the completion callback is empty and the
        // banner request is made independently of it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // IDs de dispositivos de prueba para Google Mobile Ads.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // Applied globally before any ad request is built, so it affects the banner loaded below.
        MobileAds.setRequestConfiguration(requestConfiguration);

        // Banner de Google Mobile Ads.
        adContainer = findViewById(R.id.ad_view_container);
        // Hidden when any of the four subscription flags is true; each defaults to false, so with
        // nothing stored the banner shows.
        adContainer.setVisibility(
        isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
        isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
        isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
        readPrefBoolean(SubsActivity.PREF_SUB_ACTIVE)
                ? View.GONE
                : View.VISIBLE);

        // Posted so loadBannerAd runs after layout, when getAdSize can read the container width.
        // It is posted whether or not the container is visible.
        adContainer.post(new Runnable() {
            @Override
            public void run() {loadBannerAd();}
        });

        // Static day data rewritten on every creation; InfoDialog and the row handlers read these
        // values later.
        dayNumber = "24";
        dayTitleResId = R.string.dia24;
        titleResId = R.string.musculo_1;
        coachResId = R.string.est_flexibility;
        descResId = R.string.Desc_estiramientoa;
        plansResId = R.string.est_plans_01;
        imageResId = R.drawable.est_plans_01;

        // Establecer el recurso de la imagen
        ImageView imageView = findViewById(R.id.image);
        // The header image and the texts below use the same IDs that the info dialog reads.
        imageView.setImageResource(imageResId);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);
        TextView textDia = findViewById(R.id.textDia);
        textDia.setText(dayNumber);

        // These are display values only; the countdown length comes from remainingMillis.
        exerciseSeconds = "30";
        restSeconds = "15";

        // Slots 1 to 7 hold seven distinct stretches; each takes its title and description from
        // string resources and its gif and video strings from ExerciseImages and StringConstants.
        ex01Title = getResources().getString(R.string.est_04);
        ex01Desc = getResources().getString(R.string.Desc_est_04);
        ex01Gif = ExerciseImages.stabilityImage04;
        ex01Video = StringConstants.stabilityVideo04;

        ex02Title = getResources().getString(R.string.est_05);
        ex02Desc = getResources().getString(R.string.Desc_est_05);
        ex02Gif = ExerciseImages.stabilityImage05;
        ex02Video = StringConstants.stabilityVideo05;

        ex03Title = getResources().getString(R.string.est_30);
        ex03Desc = getResources().getString(R.string.Desc_est_30);
        ex03Gif = ExerciseImages.stabilityImage30;
        ex03Video = StringConstants.stabilityVideo30;

        ex04Title = getResources().getString(R.string.est_39);
        ex04Desc = getResources().getString(R.string.Desc_est_39);
        ex04Gif = ExerciseImages.stabilityImage39;
        ex04Video = StringConstants.stabilityVideo39;

        ex05Title = getResources().getString(R.string.est_40);
        ex05Desc = getResources().getString(R.string.Desc_est_40);
        ex05Gif = ExerciseImages.stabilityImage40;
        ex05Video = StringConstants.stabilityVideo40;

        ex06Title = getResources().getString(R.string.est_50);
        ex06Desc = getResources().getString(R.string.Desc_est_50);
        ex06Gif = ExerciseImages.stabilityImage50;
        ex06Video = StringConstants.stabilityVideo50;

        ex07Title = getResources().getString(R.string.est_51);
        ex07Desc = getResources().getString(R.string.Desc_est_51);
        ex07Gif = ExerciseImages.stabilityImage51;
        ex07Video = StringConstants.stabilityVideo51;

        // Slots 8 to 14 repeat slots 1 to 7 in the same order, and slot 15 repeats slot 1, which
        // gives fifteen rows from seven stretches.
        ex08Title = getResources().getString(R.string.est_04);
        ex08Desc = getResources().getString(R.string.Desc_est_04);
        ex08Gif = ExerciseImages.stabilityImage04;
        ex08Video = StringConstants.stabilityVideo04;

        ex09Title = getResources().getString(R.string.est_05);
        ex09Desc = getResources().getString(R.string.Desc_est_05);
        ex09Gif = ExerciseImages.stabilityImage05;
        ex09Video = StringConstants.stabilityVideo05;

        ex10Title = getResources().getString(R.string.est_30);
        ex10Desc = getResources().getString(R.string.Desc_est_30);
        ex10Gif = ExerciseImages.stabilityImage30;
        ex10Video = StringConstants.stabilityVideo30;

        ex11Title = getResources().getString(R.string.est_39);
        ex11Desc = getResources().getString(R.string.Desc_est_39);
        ex11Gif = ExerciseImages.stabilityImage39;
        ex11Video = StringConstants.stabilityVideo39;

        ex12Title = getResources().getString(R.string.est_40);
        ex12Desc = getResources().getString(R.string.Desc_est_40);
        ex12Gif = ExerciseImages.stabilityImage40;
        ex12Video = StringConstants.stabilityVideo40;

        ex13Title = getResources().getString(R.string.est_50);
        ex13Desc = getResources().getString(R.string.Desc_est_50);
        ex13Gif = ExerciseImages.stabilityImage50;
        ex13Video = StringConstants.stabilityVideo50;

        ex14Title = getResources().getString(R.string.est_51);
        ex14Desc = getResources().getString(R.string.Desc_est_51);
        ex14Gif = ExerciseImages.stabilityImage51;
        ex14Video = StringConstants.stabilityVideo51;

        ex15Title = getResources().getString(R.string.est_04);
        ex15Desc = getResources().getString(R.string.Desc_est_04);
        ex15Gif = ExerciseImages.stabilityImage04;
        ex15Video = StringConstants.stabilityVideo04;


        TextView text01 = findViewById(R.id.text01);
        // Row labels follow slot order: textNN shows exNNTitle, so a slot change must update the
        // matching view.
        text01.setText(ex01Title);

        TextView text02 = findViewById(R.id.text02);
        text02.setText(ex02Title);

        TextView text03 = findViewById(R.id.text03);
        text03.setText(ex03Title);

        TextView text04 = findViewById(R.id.text04);
        text04.setText(ex04Title);

        TextView text05 = findViewById(R.id.text05);
        text05.setText(ex05Title);

        TextView text06 = findViewById(R.id.text06);
        text06.setText(ex06Title);

        TextView text07 = findViewById(R.id.text07);
        text07.setText(ex07Title);

        TextView text08 = findViewById(R.id.text08);
        text08.setText(ex08Title);

        TextView text09 = findViewById(R.id.text09);
        text09.setText(ex09Title);

        TextView text10 = findViewById(R.id.text10);
        text10.setText(ex10Title);

        TextView text11 = findViewById(R.id.text11);
        text11.setText(ex11Title);

        TextView text12 = findViewById(R.id.text12);
        text12.setText(ex12Title);

        TextView text13 = findViewById(R.id.text13);
        text13.setText(ex13Title);

        TextView text14 = findViewById(R.id.text14);
        text14.setText(ex14Title);

        TextView text15 = findViewById(R.id.text15);
        text15.setText(ex15Title);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each gif string into its view asynchronously and ties the request to this
        // activity's lifecycle.
        Glide.with(this).load(ex01Gif).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(ex02Gif).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(ex03Gif).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(ex04Gif).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(ex05Gif).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(ex06Gif).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(ex07Gif).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(this).load(ex08Gif).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(this).load(ex09Gif).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(this).load(ex10Gif).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(this).load(ex11Gif).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(this).load(ex12Gif).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(this).load(ex13Gif).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(this).load(ex14Gif).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(ex15Gif).into(gif15);

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same duration, exerciseSeconds, since this day gives each stretch
        // equal time.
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

        // Row containers; each gets a tap handler below that opens its slot's details.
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

        // Every row stops the countdown through both flags before opening the detail screen.
        // Coming back does not restart it; the continue button has to be pressed again.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{ex01Title, ex02Title, ex03Title, ex04Title, ex05Title, ex06Title, ex07Title, ex08Title, ex09Title, ex10Title, ex11Title, ex12Title, ex13Title, ex14Title, ex15Title},
                new String[]{ex01Desc, ex02Desc, ex03Desc, ex04Desc, ex05Desc, ex06Desc, ex07Desc, ex08Desc, ex09Desc, ex10Desc, ex11Desc, ex12Desc, ex13Desc, ex14Desc, ex15Desc},
                new String[]{ex01Gif, ex02Gif, ex03Gif, ex04Gif, ex05Gif, ex06Gif, ex07Gif, ex08Gif, ex09Gif, ex10Gif, ex11Gif, ex12Gif, ex13Gif, ex14Gif, ex15Gif},
                new String[]{ex01Video, ex02Video, ex03Video, ex04Video, ex05Video, ex06Video, ex07Video, ex08Video, ex09Video, ex10Video, ex11Video, ex12Video, ex13Video, ex14Video, ex15Video});
        // The day passed here, 24, matches dayNumber above.
        StretchRoutine.planDay("EstPlan1", 24);
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                // Extras go under the keys titulo, desc, gif and video; a key change here must be
                // matched by the screen that reads them.
                intent.putExtra("titulo", ex01Title);
                intent.putExtra("desc", ex01Desc);
                intent.putExtra("gif", ex01Gif);
                intent.putExtra("video", ex01Video);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex02Title);
                intent.putExtra("desc", ex02Desc);
                intent.putExtra("gif", ex02Gif);
                intent.putExtra("video", ex02Video);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex03Title);
                intent.putExtra("desc", ex03Desc);
                intent.putExtra("gif", ex03Gif);
                intent.putExtra("video", ex03Video);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex04Title);
                intent.putExtra("desc", ex04Desc);
                intent.putExtra("gif", ex04Gif);
                intent.putExtra("video", ex04Video);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex05Title);
                intent.putExtra("desc", ex05Desc);
                intent.putExtra("gif", ex05Gif);
                intent.putExtra("video", ex05Video);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex06Title);
                intent.putExtra("desc", ex06Desc);
                intent.putExtra("gif", ex06Gif);
                intent.putExtra("video", ex06Video);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex07Title);
                intent.putExtra("desc", ex07Desc);
                intent.putExtra("gif", ex07Gif);
                intent.putExtra("video", ex07Video);
                startActivity(intent);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex08Title);
                intent.putExtra("desc", ex08Desc);
                intent.putExtra("gif", ex08Gif);
                intent.putExtra("video", ex08Video);
                startActivity(intent);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex09Title);
                intent.putExtra("desc", ex09Desc);
                intent.putExtra("gif", ex09Gif);
                intent.putExtra("video", ex09Video);
                startActivity(intent);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex10Title);
                intent.putExtra("desc", ex10Desc);
                intent.putExtra("gif", ex10Gif);
                intent.putExtra("video", ex10Video);
                startActivity(intent);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex11Title);
                intent.putExtra("desc", ex11Desc);
                intent.putExtra("gif", ex11Gif);
                intent.putExtra("video", ex11Video);
                startActivity(intent);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex12Title);
                intent.putExtra("desc", ex12Desc);
                intent.putExtra("gif", ex12Gif);
                intent.putExtra("video", ex12Video);
                startActivity(intent);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex13Title);
                intent.putExtra("desc", ex13Desc);
                intent.putExtra("gif", ex13Gif);
                intent.putExtra("video", ex13Video);
                startActivity(intent);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex14Title);
                intent.putExtra("desc", ex14Desc);
                intent.putExtra("gif", ex14Gif);
                intent.putExtra("video", ex14Video);
                startActivity(intent);
            }
        });

        // Row 15 opens slot 15, which holds the same stretch as rows 1 and 8.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true; // Pausar el countdown
                finishing = true; // Establecer la bandera de terminación
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);
                intent.putExtra("titulo", ex15Title);
                intent.putExtra("desc", ex15Desc);
                intent.putExtra("gif", ex15Gif);
                intent.putExtra("video", ex15Video);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees so the bar empties toward the opposite end as progress falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears this text.
        timer2Text.setText(R.string.start);

        speechHelper = new TextToSpeaker();
        // Ready before any button can start the countdown, which speaks through it.
        speechHelper.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Close reuses the back path, so it also sets finishing and returns to the plan
                // screen.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                new MenuDialog(Dia24.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so the countdown stops on its next tick and onPause won't
                // schedule a restart; after returning, continue resumes from remainingMillis.
                paused = true;
                Intent entrar;
                entrar = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(entrar);
            }
        });

        // Assigned after the listeners above but before any of them can run, since clicks arrive
        // only after onCreate returns; the countdown and the pause button read it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing first keeps the timer from running out while the dialog is open.
                paused = true; // Pausar el countdown
                new Dia24.InfoDialog(Dia24.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also resumes after any pause or row visit, since startCountdown clears both
                // flags before starting.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause announcement plays at once; the countdown itself stops only at its
                // next tick.
                if (prefs.getBoolean("voz", true)) {
                    String pause = getResources().getString(R.string.sn_pause);
                    speechHelper.speak(pause);
                }
                paused = true;
            }
        });

        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is torn down.
        if (adView != null) {adView.destroy();}
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (adView != null) {adView.pause();}
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || finishing)) {
            countdown.cancel();
            // Set only when this method cancelled a running countdown; one already stopped by a
            // flag stays stopped.
            restartOnResume = true;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so a later resume without a cancelled countdown
        // does nothing.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The banner resumes after the countdown has been restarted.
        if (adView != null) {adView.resume();}
    }
}
