/*
 * Shows a fixed flexibility routine of fifteen stretches and runs a lead-in countdown before
 * moving to the next screen. onCreate fills public static fields with resource ids and with each
 * stretch's title, description, image and video strings. It writes those values into the list rows
 * and passes them as parallel arrays to StretchRoutine. Play calls startTimer, whose countdown
 * updates the text and progress bar on each tick; when it finishes it may play an alert or speak
 * the first stretch, then opens ActivityFrags and closes this task's activities. The flags
 * isPaused and leaveApp stop the countdown at its next tick, and onPause and onResume stop and
 * restart a live countdown around leaving the app; a banner ad loads after layout unless a
 * subscription preference is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Flexi.Ent01;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Flexi.Ent01.w.ActivityFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Flexi.FlexiAct;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.bumptech.glide.Glide;
import app.stretch.StretchRoutine;

/**
 * Each instance rewrites the shared static fields in onCreate, so any code reading them sees the
 * values set by the most recently created instance.
 */
public class FlexEnt01 extends AppCompatActivity {
	
	
	// Ejercicios:

	public static int imageResId;
	/**
	 * InfoDialog reads titleResId, descResId and coachResId, so onCreate must set them before the
	 * info button can open it.
	 */
	public static int titleResId;
	public static int descResId;
	public static int coachResId;

    /**
     * Durations are kept as strings because they go straight into TextViews, InfoDialog and
     * StretchRoutine; onCreate sets them to "30" and "15".
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    /**
     * Each numbered group of four holds one stretch's title, description, image value and video
     * value, all filled in onCreate; the number matches the resource suffix the title and
     * description come from, not the row position.
     */
    public static String exerciseTitle04;
    public static String exerciseDesc04;
    public static String exerciseGif04;
    public static String exerciseVideo04;

    public static String exerciseTitle06;
    public static String exerciseDesc06;
    public static String exerciseGif06;
    public static String exerciseVideo06;

    public static String exerciseTitle12;
    public static String exerciseDesc12;
    public static String exerciseGif12;
    public static String exerciseVideo12;

    public static String exerciseTitle13;
    public static String exerciseDesc13;
    public static String exerciseGif13;
    public static String exerciseVideo13;

    public static String exerciseTitle65;
    public static String exerciseDesc65;
    public static String exerciseGif65;
    public static String exerciseVideo65;

    public static String exerciseTitle66;
    public static String exerciseDesc66;
    public static String exerciseGif66;
    public static String exerciseVideo66;

    public static String exerciseTitle52;
    public static String exerciseDesc52;
    public static String exerciseGif52;
    public static String exerciseVideo52;

    public static String exerciseTitle35;
    public static String exerciseDesc35;
    public static String exerciseGif35;
    public static String exerciseVideo35;

    public static String exerciseTitle36;
    public static String exerciseDesc36;
    public static String exerciseGif36;
    public static String exerciseVideo36;

    public static String exerciseTitle30;
    public static String exerciseDesc30;
    public static String exerciseGif30;
    public static String exerciseVideo30;

    public static String exerciseTitle41;
    public static String exerciseDesc41;
    public static String exerciseGif41;
    public static String exerciseVideo41;

    public static String exerciseTitle42;
    public static String exerciseDesc42;
    public static String exerciseGif42;
    public static String exerciseVideo42;

    public static String exerciseTitle24;
    public static String exerciseDesc24;
    public static String exerciseGif24;
    public static String exerciseVideo24;

    public static String exerciseTitle25;
    public static String exerciseDesc25;
    public static String exerciseGif25;
    public static String exerciseVideo25;

    public static String exerciseTitle14;
    public static String exerciseDesc14;
    public static String exerciseGif14;
    public static String exerciseVideo14;

    /**
     * Created and initialised in onCreate; onFinish, startTimer and the pause button call speak on
     * it.
     */
    private TextToSpeaker voiceHelper = null;

    private ProgressBar progressBar;
    private TextView countdownText;
	private TextView SETS2Text;

    /**
     * Set by the pause, info and edit buttons and by row taps; startTimer clears it. When it is
     * true, onTick cancels the countdown and onFinish does nothing.
     */
    private boolean isPaused;
    /**
     * Set on back and on row taps. It is always checked together with isPaused, so either flag
     * stops the countdown and keeps onPause from scheduling a restart.
     */
    private boolean leaveApp;
    /**
     * Milliseconds still to run. It starts at 10000 and is overwritten on each live tick, so Play
     * or onResume continue from the last shown value instead of from the start.
     */
    private long timeLeftInMillis = 10000;
    /**
     * The countdown currently in use; startTimer cancels it before replacing it, so two never run
     * at once.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a live countdown, and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Default shared preferences holding the "pito" and "voz" switches, each read with a default
     * of true; assigned in onCreate.
     */
    SharedPreferences prefs;


    /**
     * Reads a boolean from the private "MyPrf2023_1" file, where a missing key counts as false;
     * onCreate uses it with the subscription keys to decide whether the banner shows.
     */
    public boolean isPrefOn(String pref){

        SharedPreferences sharedPrefs = getPrefs();
        return sharedPrefs.getBoolean(pref, false);
    }

    /**
     * Both preference helpers go through this, so subscription flags always come from this private
     * file and never from the default preferences held in prefs.
     */
    private SharedPreferences getPrefs() {

        return this.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Same lookup as isPrefOn, used in onCreate for the active-subscription key.
     */
    public boolean isPrefEnabled(String pref) {
        SharedPreferences sharedPrefs = getPrefs();
        return sharedPrefs.getBoolean(pref, false);
    }

    //
	//	            AnuncioPeque√±o
    //
    private FrameLayout adContainerView;
    /**
     * Each loadBanner call creates a new one. It stays null until the posted loadBanner runs,
     * which is why onPause, onResume and onDestroy check it first.
     */
    private AdView adView;


    /**
     * Works out the banner width in density-independent pixels: the container's width in pixels
     * divided by screen density.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Pixels per dp; for example 2.75 on a 440 dpi screen.
        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();

        // A width of 0 means the container has no laid-out size, for instance before layout or
        // while it is GONE, so the full screen width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates: 1080 px at density 2.75 is 392.7, which becomes 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The ads library picks the banner height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Replaces the container's content with a new AdView, then sizes and loads it. The size must
     * be set before loadAd, and getAdSize needs a laid-out container, which is why onCreate posts
     * this call.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID_BANNER);
        // Clearing the container first means repeated calls still leave exactly one banner in it.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.

        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd returns at once; the ad fills in later in the background.
        adView.loadAd(adRequest);
    }
    /**
     * Banner ad unit id, read only by loadBanner.
     */
    public static final String AD_UNIT_ID_BANNER = "ca-app-pub-0000000000000000/0000000000";

    // Metodos c√≥digos de ejecucion

    private void startTimer() {
        // Clearing both flags lets a paused or interrupted countdown run again. Any earlier
        // countdown is cancelled first so that two never tick at once and finish twice.
        isPaused = false;
        leaveApp = false;
        if (countdown != null) countdown.cancel();
        // Counts down from timeLeftInMillis, so a restart continues where the last tick left off;
        // 100 is passed as the second argument.
        countdown = new TickCountdown(timeLeftInMillis, 100) {


            @Override
            public void onFinish() {
                // Ignores a finish that arrives after a pause, back press or row tap, so the
                // screen does not move on in those cases.
                if (isPaused || leaveApp) return;

                // Alert sound plays unless the "pito" preference is switched off.
                if (prefs.getBoolean("pito", true)) {

                    AlertSound.playAlert(getApplicationContext());
                }

                // When "voz" is on, speaks the title of the first stretch in the list,
                // exerciseTitle04.
                if (prefs.getBoolean("voz", true)) {
                    String text = exerciseTitle04;
                    voiceHelper.speak(text);
                }

                // Empties the bar, because the last tick can leave it at a small value such as 1.
                progressBar.setProgress(0);


                // Opens ActivityFrags without a transition. finishAffinity then closes this
                // activity and those below it in the task that share its affinity, so back from
                // the next screen does not return here.
                Intent inte132 = new Intent(FlexEnt01.this, ActivityFrags.class);
                startActivity(inte132);
                overridePendingTransition(0, 0);

				finishAffinity ();

            }

            @Override
            public void onTick(long l) {

                // A tick that arrives while paused or after leaving cancels the countdown instead
                // of updating the display; this is how the pause button actually stops it.
                if (!isPaused && !leaveApp) {

                    // Whole seconds left, rounded down: 9950 ms shows 9 and 999 ms shows 0.
                    countdownText.setText(String.valueOf(l / 1000));
                    // Clears the start prompt that onCreate put in this view, once counting is
                    // under way.
                    SETS2Text.setText("");

                    // Remaining time in tenths of a second; for example 7300 ms gives 73 and the
                    // initial 10000 gives 100.
                    int progress = (int) (l / 100);
                    // Asigna el progreso al ProgressBar para mostrarlo en la barra
                    progressBar.setProgress(progress);

                    // Saved only on live ticks, so it holds the last displayed value when the
                    // countdown stops.
                    timeLeftInMillis = l;
                } else
                    cancel();

            }


        };
        countdown.start();

        // The start announcement follows the countdown start on every call, including restarts
        // from onResume and repeated Play presses.
        if (prefs.getBoolean("voz", true)) {

            String text1 = getResources().getString(R.string.start2);
            voiceHelper.speak(text1);
        }
    }

    /**
     * Builds and shows the routine info sheet from its constructor, so callers only create an
     * instance. It reads the static ids and seconds fields, so it relies on onCreate having set
     * them.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so back dismisses it as the OK button does; neither dismissal restarts
            // the countdown that the info button paused.
            dialog.setCancelable(true);
            // A transparent window background means only the layout's own drawing shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);

            // Sizing, animation and gravity are applied after setContentView: full width, content
            // height, pinned to the bottom.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // setText with an int resolves a string resource, whereas the seconds fields below are
            // already text.
            textRutina.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
			textDesc.setText(descResId);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            TextView textCoach = dialog.findViewById(R.id.textCoach);
            textCoach.setText(coachResId);

            Button bOk = dialog.findViewById(R.id.buttonOk);

            bOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }


    /**
     * Sets leaveApp so a running countdown stops at its next tick and cannot finish into
     * ActivityFrags. It then closes this screen and opens FlexiAct explicitly instead of relying
     * on the back stack.
     */
    @Override
	public void onBackPressed() {

        leaveApp = true;
		// finish only marks the activity to close, so the startActivity after it still runs.
		finish();
        Intent intent = new Intent(this, FlexiAct.class);
        startActivity(intent);

	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before setContentView inflates the layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and the banner load below does not wait for
        // initialisation.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Registers the listed ids as test devices. This is applied before the posted loadBanner
        // builds its request, because that runnable only runs after onCreate returns.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();

        MobileAds.setRequestConfiguration(configuration);

        adContainerView = findViewById(R.id.ad_view_container);

        // Si el usuario tiene la app comprada o ha desactivado los anuncios
        // ocultamos el contenedor del anuncio
        if (isPrefOn(SubsActivity.PREF_SUB_MONTHLY) || isPrefOn(SubsActivity.PREF_SUB_YEARLY) || isPrefOn(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }

        // Start loading ads here...
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // The static ids set here are what the header views below and InfoDialog read.
        imageResId = R.drawable.est_flex_01;
        titleResId = R.string.est_flex_01;
        descResId = R.string.Desc_estiramientoa;
        coachResId = R.string.est_flexibility;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);

        TextView tituloclase = findViewById(R.id.titulo);
        tituloclase.setText(titleResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);

        // Colocamos el tiempo de los ejercicios y tiempo de descanso en las etiquetas
        exerciseSeconds = "30";
        restSeconds = "15";



        // Fifteen stretches, each with a title and description from string resources plus image
        // and video values from ExerciseImages and StringConstants; the numeric suffixes pick
        // resources and do not follow row order.
        exerciseTitle04 = getResources().getString(R.string.est_04);
        exerciseDesc04 = getResources().getString(R.string.Desc_est_04);
        exerciseGif04 = ExerciseImages.stabilityImage04;
        exerciseVideo04 = StringConstants.stabilityVideo04;

        exerciseTitle06 = getResources().getString(R.string.est_06);
        exerciseDesc06 = getResources().getString(R.string.Desc_est_06);
        exerciseGif06 = ExerciseImages.stabilityImage06;
        exerciseVideo06 = StringConstants.stabilityVideo06;

        exerciseTitle12 = getResources().getString(R.string.est_12);
        exerciseDesc12 = getResources().getString(R.string.Desc_est_12);
        exerciseGif12 = ExerciseImages.stabilityImage12;
        exerciseVideo12 = StringConstants.stabilityVideo12;

        exerciseTitle13 = getResources().getString(R.string.est_13);
        exerciseDesc13 = getResources().getString(R.string.Desc_est_13);
        exerciseGif13 = ExerciseImages.stabilityImage13;
        exerciseVideo13 = StringConstants.stabilityVideo13;

        exerciseTitle65 = getResources().getString(R.string.est_65);
        exerciseDesc65 = getResources().getString(R.string.Desc_est_65);
        exerciseGif65 = ExerciseImages.stabilityImage65;
        exerciseVideo65 = StringConstants.stabilityVideo65;

        exerciseTitle66 = getResources().getString(R.string.est_66);
        exerciseDesc66 = getResources().getString(R.string.Desc_est_66);
        exerciseGif66 = ExerciseImages.stabilityImage66;
        exerciseVideo66 = StringConstants.stabilityVideo66;

        exerciseTitle52 = getResources().getString(R.string.est_52);
        exerciseDesc52 = getResources().getString(R.string.Desc_est_52);
        exerciseGif52 = ExerciseImages.stabilityImage52;
        exerciseVideo52 = StringConstants.stabilityVideo52;

        exerciseTitle35 = getResources().getString(R.string.est_35);
        exerciseDesc35 = getResources().getString(R.string.Desc_est_35);
        exerciseGif35 = ExerciseImages.stabilityImage35;
        exerciseVideo35 = StringConstants.stabilityVideo35;

        exerciseTitle36 = getResources().getString(R.string.est_36);
        exerciseDesc36 = getResources().getString(R.string.Desc_est_36);
        exerciseGif36 = ExerciseImages.stabilityImage36;
        exerciseVideo36 = StringConstants.stabilityVideo36;

        exerciseTitle30 = getResources().getString(R.string.est_30);
        exerciseDesc30 = getResources().getString(R.string.Desc_est_30);
        exerciseGif30 = ExerciseImages.stabilityImage30;
        exerciseVideo30 = StringConstants.stabilityVideo30;

        exerciseTitle41 = getResources().getString(R.string.est_41);
        exerciseDesc41 = getResources().getString(R.string.Desc_est_41);
        exerciseGif41 = ExerciseImages.stabilityImage41;
        exerciseVideo41 = StringConstants.stabilityVideo41;

        exerciseTitle42 = getResources().getString(R.string.est_42);
        exerciseDesc42 = getResources().getString(R.string.Desc_est_42);
        exerciseGif42 = ExerciseImages.stabilityImage42;
        exerciseVideo42 = StringConstants.stabilityVideo42;

        exerciseTitle24 = getResources().getString(R.string.est_24);
        exerciseDesc24 = getResources().getString(R.string.Desc_est_24);
        exerciseGif24 = ExerciseImages.stabilityImage24;
        exerciseVideo24 = StringConstants.stabilityVideo24;

        exerciseTitle25 = getResources().getString(R.string.est_25);
        exerciseDesc25 = getResources().getString(R.string.Desc_est_25);
        exerciseGif25 = ExerciseImages.stabilityImage25;
        exerciseVideo25 = StringConstants.stabilityVideo25;

        exerciseTitle14 = getResources().getString(R.string.est_14);
        exerciseDesc14 = getResources().getString(R.string.Desc_est_14);
        exerciseGif14 = ExerciseImages.stabilityImage14;
        exerciseVideo14 = StringConstants.stabilityVideo14;



        // Rows text01 to text15 show the stretches in the order 04, 06, 12, 13, 65, 66, 52, 35,
        // 36, 30, 41, 42, 24, 25, 14. The image views, row listeners and StretchRoutine arrays use
        // the same order, so a change to one must be made in all of them.
        TextView ejercicio1 = findViewById(R.id.text01);
        ejercicio1.setText(exerciseTitle04);

        TextView ejercicio2 = findViewById(R.id.text02);
        ejercicio2.setText(exerciseTitle06);

        TextView ejercicio3 = findViewById(R.id.text03);
        ejercicio3.setText(exerciseTitle12);

        TextView ejercicio4 = findViewById(R.id.text04);
        ejercicio4.setText(exerciseTitle13);

        TextView ejercicio5 = findViewById(R.id.text05);
        ejercicio5.setText(exerciseTitle65);

        TextView ejercicio6 = findViewById(R.id.text06);
        ejercicio6.setText(exerciseTitle66);

        TextView ejercicio7 = findViewById(R.id.text07);
        ejercicio7.setText(exerciseTitle52);

        TextView ejercicio8 = findViewById(R.id.text08);
        ejercicio8.setText(exerciseTitle35);

        TextView ejercicio9 = findViewById(R.id.text09);
        ejercicio9.setText(exerciseTitle36);

        TextView ejercicio10 = findViewById(R.id.text10);
        ejercicio10.setText(exerciseTitle30);

        TextView ejercicio11 = findViewById(R.id.text11);
        ejercicio11.setText(exerciseTitle41);

        TextView ejercicio12 = findViewById(R.id.text12);
        ejercicio12.setText(exerciseTitle42);

        TextView ejercicio13 = findViewById(R.id.text13);
        ejercicio13.setText(exerciseTitle24);

        TextView ejercicio14 = findViewById(R.id.text14);
        ejercicio14.setText(exerciseTitle25);

        TextView ejercicio15 = findViewById(R.id.text15);
        ejercicio15.setText(exerciseTitle14);



        // Glide loads each image value into its GifImageView, with the request tied to this
        // activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        Glide.with(FlexEnt01.this).load(exerciseGif04).into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(FlexEnt01.this).load(exerciseGif06).into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(FlexEnt01.this).load(exerciseGif12).into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(FlexEnt01.this).load(exerciseGif13).into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(FlexEnt01.this).load(exerciseGif65).into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(FlexEnt01.this).load(exerciseGif66).into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(FlexEnt01.this).load(exerciseGif52).into(gif07);

        GifImageView gif08 = findViewById(R.id.gif08);
        Glide.with(FlexEnt01.this).load(exerciseGif35).into(gif08);

        GifImageView gif09 = findViewById(R.id.gif09);
        Glide.with(FlexEnt01.this).load(exerciseGif36).into(gif09);

        GifImageView gif10 = findViewById(R.id.gif10);
        Glide.with(FlexEnt01.this).load(exerciseGif30).into(gif10);

        GifImageView gif11 = findViewById(R.id.gif11);
        Glide.with(FlexEnt01.this).load(exerciseGif41).into(gif11);

        GifImageView gif12 = findViewById(R.id.gif12);
        Glide.with(FlexEnt01.this).load(exerciseGif42).into(gif12);

        GifImageView gif13 = findViewById(R.id.gif13);
        Glide.with(FlexEnt01.this).load(exerciseGif24).into(gif13);

        GifImageView gif14 = findViewById(R.id.gif14);
        Glide.with(FlexEnt01.this).load(exerciseGif25).into(gif14);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(FlexEnt01.this).load(exerciseGif14).into(gif15);


        // Every row shows the same exerciseSeconds value; no stretch has a duration of its own.
        TextView reps1 = findViewById(R.id.secs01);
        reps1.setText(exerciseSeconds);

        TextView reps2 = findViewById(R.id.secs02);
        reps2.setText(exerciseSeconds);

        TextView reps3 = findViewById(R.id.secs03);
        reps3.setText(exerciseSeconds);

        TextView reps4 = findViewById(R.id.secs04);
        reps4.setText(exerciseSeconds);

        TextView reps5 = findViewById(R.id.secs05);
        reps5.setText(exerciseSeconds);

        TextView reps6 = findViewById(R.id.secs06);
        reps6.setText(exerciseSeconds);

        TextView reps7 = findViewById(R.id.secs07);
        reps7.setText(exerciseSeconds);

        TextView reps8 = findViewById(R.id.secs08);
        reps8.setText(exerciseSeconds);

        TextView reps9 = findViewById(R.id.secs09);
        reps9.setText(exerciseSeconds);

        TextView reps10 = findViewById(R.id.secs10);
        reps10.setText(exerciseSeconds);

        TextView reps11 = findViewById(R.id.secs11);
        reps11.setText(exerciseSeconds);

        TextView reps12 = findViewById(R.id.secs12);
        reps12.setText(exerciseSeconds);

        TextView reps13 = findViewById(R.id.secs13);
        reps13.setText(exerciseSeconds);

        TextView reps14 = findViewById(R.id.secs14);
        reps14.setText(exerciseSeconds);

        TextView reps15 = findViewById(R.id.secs15);
        reps15.setText(exerciseSeconds);




        // Row containers whose taps open the detail screen for their stretch.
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


        // Opening a detail page stops the countdown. Returning leaves it stopped until Play is
        // pressed.
        // the player (app.stretch) plays these stretches
        StretchRoutine.set(titleResId, descResId, String.valueOf(exerciseSeconds), String.valueOf(restSeconds),
                new String[]{exerciseTitle04, exerciseTitle06, exerciseTitle12, exerciseTitle13, exerciseTitle65, exerciseTitle66, exerciseTitle52, exerciseTitle35, exerciseTitle36, exerciseTitle30, exerciseTitle41, exerciseTitle42, exerciseTitle24, exerciseTitle25, exerciseTitle14},
                new String[]{exerciseDesc04, exerciseDesc06, exerciseDesc12, exerciseDesc13, exerciseDesc65, exerciseDesc66, exerciseDesc52, exerciseDesc35, exerciseDesc36, exerciseDesc30, exerciseDesc41, exerciseDesc42, exerciseDesc24, exerciseDesc25, exerciseDesc14},
                new String[]{exerciseGif04, exerciseGif06, exerciseGif12, exerciseGif13, exerciseGif65, exerciseGif66, exerciseGif52, exerciseGif35, exerciseGif36, exerciseGif30, exerciseGif41, exerciseGif42, exerciseGif24, exerciseGif25, exerciseGif14},
                new String[]{exerciseVideo04, exerciseVideo06, exerciseVideo12, exerciseVideo13, exerciseVideo65, exerciseVideo66, exerciseVideo52, exerciseVideo35, exerciseVideo36, exerciseVideo30, exerciseVideo41, exerciseVideo42, exerciseVideo24, exerciseVideo25, exerciseVideo14});
        // Each row listener sets both flags before opening DetailActCls, so a running countdown
        // cancels at its next tick and onPause does not schedule a restart; the stretch is passed
        // under the extras keys titulo, desc, gif and video.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPaused = true;
                leaveApp = true;

                // Iniciar la nueva activity
                Intent intent = new Intent(getApplicationContext(), DetailActCls.class);

                // Pasar los valores del titulo, descripcion, imagen y video a la nueva activity
                intent.putExtra("titulo", exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video", exerciseVideo04);

                startActivity(intent);
            }
        });


        // Same pattern as the first row, with the second stretch's values; rows three to fifteen
        // repeat it, each with its own stretch.
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle06);
                i.putExtra("desc", exerciseDesc06);
                i.putExtra("gif", exerciseGif06);
                i.putExtra("video", exerciseVideo06);
                startActivity(i);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle12);
                i.putExtra("desc", exerciseDesc12);
                i.putExtra("gif", exerciseGif12);
                i.putExtra("video", exerciseVideo12);
                startActivity(i);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle13);
                i.putExtra("desc", exerciseDesc13);
                i.putExtra("gif", exerciseGif13);
                i.putExtra("video", exerciseVideo13);
                startActivity(i);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle65);
                i.putExtra("desc", exerciseDesc65);
                i.putExtra("gif", exerciseGif65);
                i.putExtra("video", exerciseVideo65);
                startActivity(i);
            }
        });


        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle66);
                i.putExtra("desc", exerciseDesc66);
                i.putExtra("gif", exerciseGif66);
                i.putExtra("video", exerciseVideo66);
                startActivity(i);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle52);
                i.putExtra("desc", exerciseDesc52);
                i.putExtra("gif", exerciseGif52);
                i.putExtra("video", exerciseVideo52);
                startActivity(i);
            }
        });

        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle35);
                i.putExtra("desc", exerciseDesc35);
                i.putExtra("gif", exerciseGif35);
                i.putExtra("video", exerciseVideo35);
                startActivity(i);
            }
        });

        layoutEjer09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle36);
                i.putExtra("desc", exerciseDesc36);
                i.putExtra("gif", exerciseGif36);
                i.putExtra("video", exerciseVideo36);
                startActivity(i);
            }
        });

        layoutEjer10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle30);
                i.putExtra("desc", exerciseDesc30);
                i.putExtra("gif", exerciseGif30);
                i.putExtra("video", exerciseVideo30);
                startActivity(i);
            }
        });

        layoutEjer11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle41);
                i.putExtra("desc", exerciseDesc41);
                i.putExtra("gif", exerciseGif41);
                i.putExtra("video", exerciseVideo41);
                startActivity(i);
            }
        });

        layoutEjer12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle42);
                i.putExtra("desc", exerciseDesc42);
                i.putExtra("gif", exerciseGif42);
                i.putExtra("video", exerciseVideo42);
                startActivity(i);
            }
        });

        layoutEjer13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle24);
                i.putExtra("desc", exerciseDesc24);
                i.putExtra("gif", exerciseGif24);
                i.putExtra("video", exerciseVideo24);
                startActivity(i);
            }
        });

        layoutEjer14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle25);
                i.putExtra("desc", exerciseDesc25);
                i.putExtra("gif", exerciseGif25);
                i.putExtra("video", exerciseVideo25);
                startActivity(i);
            }
        });

        // The last row opens the detail for stretch 14, which is the fifteenth entry in every
        // array passed to StretchRoutine.
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                leaveApp = true;
                Intent i = new Intent(getApplicationContext(), DetailActCls.class);

                i.putExtra("titulo", exerciseTitle14);
                i.putExtra("desc", exerciseDesc14);
                i.putExtra("gif", exerciseGif14);
                i.putExtra("video", exerciseVideo14);
                startActivity(i);
            }
        });




        // The bar is filled from the tenths-of-a-second value in onTick; rotating it 180 degrees
        // draws that fill mirrored.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        countdownText = findViewById(R.id.timer);

        SETS2Text = findViewById(R.id.timer2);
        // Shows the start prompt until the first tick clears it.
        SETS2Text.setText(R.string.start);


        // The speech helper is created and initialised once here, before any button can use it.
        voiceHelper = new TextToSpeaker();

        voiceHelper.init(this);

        ImageView boton_cerrar = findViewById(R.id.buttonClose);
        boton_cerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Close goes through onBackPressed, so it sets the same leaveApp flag and opens
                // FlexiAct the same way.
                onBackPressed();
            }
        });

        ImageView boton_menu = findViewById(R.id.buttonMenu);
        boton_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike the info and edit buttons, opening the menu does not pause the countdown.
                new MenuDialog(FlexEnt01.this);

            }
        });

        ImageView boton_editar = findViewById(R.id.buttonEditar);
        boton_editar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only isPaused is set. The countdown stops at its next tick, and because onPause
                // sees the flag it is not restarted on return; Play resumes it from
                // timeLeftInMillis.
                isPaused = true;

                startActivity(new Intent(getApplication(), UserSettingsActivity.class));

            }
        });

        // Assigned before any click can be handled, which startTimer and the pause button depend
        // on.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView boton_info = findViewById(R.id.buttonInfo);
        boton_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pauses before showing the dialog; dismissing it does not resume the countdown,
                // so Play must be pressed.
                isPaused = true;
                new InfoDialog(FlexEnt01.this);
            }
        });

        ImageView botonPlay = findViewById(R.id.continuar);
        botonPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts or resumes from timeLeftInMillis; pressing Play while the countdown is
                // running replaces it with a new one from the last ticked value.
                startTimer();
            }
        });


        ImageView boton_pausa = findViewById(R.id.pausa);
        boton_pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The pause announcement is spoken even when no countdown is running; the flag
                // below takes effect at the next tick.
                if (prefs.getBoolean("voz", true)) {

                    String text2 = getResources().getString(R.string.sn_pause);
                    voiceHelper.speak(text2);
                }

                isPaused = true;
            }
        });

        // Passes the launching intent through onNewIntent; this class adds no handling of its own
        // for it.
        onNewIntent(getIntent());
    }
	
	
    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || leaveApp)) {
            // Only a live countdown, with neither flag set, is cancelled and marked for restart;
            // one already stopped by pause, back, info, edit or a row tap stays stopped.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        super.onResume();
        // The restart uses the saved timeLeftInMillis and repeats the start announcement through
        // startTimer.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // Releases the banner; it is null if loadBanner never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }




}
