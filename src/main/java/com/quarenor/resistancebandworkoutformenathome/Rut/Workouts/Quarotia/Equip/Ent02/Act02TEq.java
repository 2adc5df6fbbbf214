/*
 * Shows the preview for one resistance-band routine: the header image and text, eight exercise
 * rows with animation and work time, and an adaptive banner ad for non-subscribers. The continue
 * button starts a countdown that runs down from millisLeft, updating the number, the status line
 * and the progress bar. When it finishes, it plays a sound, speaks the first exercise and replaces
 * the task with ActFrags. The pause, info, settings and back buttons, a row tap, and leaving set
 * isPaused or isCancelled, and the running countdown checks these on each tick and cancels itself.
 * millisLeft keeps the remaining time so a later start picks up where the count stopped. Routine
 * data sits in public static fields that onCreate rewrites on each creation and that the row
 * intents and InfoDialog read back.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent02;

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
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.StringConstants;
import menu.MenuDialog;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Timer screen for one Quarotia routine. onCreate lists eight exercise slots, and a single countdown
 * leads into ActFrags when it finishes. Slots 1 to 4 hold the same band exercise and slots 5 to 8
 * hold another, each using one string for both title and description.
 */
public class Act02TEq extends AppCompatActivity {
    /**
     * Resource ids for the routine's header image, title, description and coach text. They are
     * static, so they belong to the class rather than an instance, and every onCreate overwrites
     * them.
     */
    public static int exerciseImageRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int coachTextRes;
    /**
     * Work and rest times kept as text because they are only set on TextViews here; the countdown
     * length comes from millisLeft, not from these values.
     */
    public static String workSeconds, restSeconds;
    /**
     * Data for the eight rows, numbered 1 to 8; slot 8 appears in the views whose ids end in 15.
     * Each row's click listener copies its slot's four values into the detail intent.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8;
    public static String videoExercise1, videoExercise2, videoExercise3, videoExercise4, videoExercise5, videoExercise6, videoExercise7, videoExercise8;
    private TextView timerText, statusText;
    private ProgressBar progressBar;
    private TextToSpeaker tts = null;
    private SharedPreferences prefs;
    /**
     * Set by the pause, info and settings buttons and by row taps; a running countdown checks it
     * on each tick and cancels itself.
     */
    private boolean isPaused = false;
    /**
     * Set by back navigation and row taps. Like isPaused, it stops the countdown on its next tick
     * and makes onFinish return early; startTimer clears both flags.
     */
    private boolean isCancelled = false;
    /**
     * Remaining countdown time in milliseconds, starting at 10000 and rewritten on every tick, so
     * a restart continues from the last tick. Example: paused at 6400 ms, pressing continue starts
     * a new 6400 ms countdown.
     */
    private long millisLeft = 10000;
    /**
     * Current countdown; each startTimer call cancels the previous one and replaces it.
     */
    private TickCountdown timer;
    /**
     * Set only by onPause when it stops a running countdown, and cleared by onResume just before
     * it restarts it.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainerView;
    private AdView adView;

    /**
     * Subscription flags live in their own private preferences file, separate from the default
     * preferences that hold the sound and voice switches.
     */
    private SharedPreferences getPreferencias() {
        return getSharedPreferences("MyPrf2023_1", android.content.Context.MODE_PRIVATE);
    }

    /**
     * Reads one boolean flag from the subscription file; an absent key counts as false, so a
     * missing flag leaves the banner visible.
     */
    public boolean esPremiumActivo(String cuenta2) {
        SharedPreferences prefs2 = getPreferencias();
        return prefs2.getBoolean(cuenta2, false);
    }

    /**
     * Same read on the same file as esPremiumActivo; onCreate uses it for the monthly, yearly and
     * lifetime keys.
     */
    public boolean isPremium(String premiumKey) {
        SharedPreferences prefs3 = getPreferencias();
        return prefs3.getBoolean(premiumKey, false);
    }

    /**
     * Builds a fresh AdView on each call and empties the container first, so only one banner view
     * sits in it; the size has to be set before loadAd.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container width from pixels to dp for an anchored adaptive banner. Example:
     * 1080 px at density 2.625 gives 1080 / 2.625 = 411 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainerView.getWidth();
        // The width is 0 until the container has been laid out, and the full screen width is used
        // in that case.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both stop flags are cleared first; otherwise the new countdown would cancel itself on its
     * first tick.
     */
    private void startTimer() {
        isPaused = false;
        isCancelled = false;
        // Cancels any earlier countdown so two never run at once and both write millisLeft.
        if (timer != null) timer.cancel();
        timer = new TickCountdown(millisLeft, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing never cancels the countdown directly. This check stops it on the next
                // tick and leaves millisLeft at the value written by the previous tick.
                if (isPaused || isCancelled) {
                    cancel();
                } else {
                    // Integer division truncates, so 9999 ms shows 9 and 999 ms shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    statusText.setText("");
                    // Progress is counted in tenths of a second: 10000 ms gives 100 and 7350 ms
                    // gives 73.
                    progressBar.setProgress((int) (millisUntilFinished / 100));
                    millisLeft = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A countdown flagged as paused or stopped must neither play sounds nor leave the
                // screen.
                if (isPaused || isCancelled) return;
                // "pito" and "voz" default to true, so sound and speech stay on until the settings
                // switch them off.
                if (prefs.getBoolean("pito", true)) {
                    Context context = getApplicationContext();
                    AlertSound.playAlert(context);
                }

                if (prefs.getBoolean("voz", true)) {
                    // Announces slot 1's title only when voice is enabled.
                    tts.speak(exerciseTitle1);
                }
                progressBar.setProgress(0);

                // Opens ActFrags with no extras and no transition animation; finishAffinity then
                // closes this activity and the ones below it in the same task.
                Intent intent = new Intent(Act02TEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        timer.start();
        // The start phrase is spoken after the countdown has begun, on every start, including
        // restarts from onResume and repeated continue taps.
        if (prefs.getBoolean("voz", true)) {
            tts.speak(getResources().getString(R.string.start2));
        }
    }

    @Override
    public void onBackPressed() {
        isCancelled = true;
        finish();

        Intent intent = new Intent(this, QuarotiaActTabs.class);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so nothing waits on initialization; the banner load
        // below is queued on its own.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device ids as test devices for every later ad request in the process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainerView = findViewById(R.id.ad_view_container);
        // Subscribers don't see the banner
        if (isPremium(SubsActivity.PREF_SUB_MONTHLY) || isPremium(SubsActivity.PREF_SUB_YEARLY) || isPremium(SubsActivity.PREF_SUB_LIFETIME) || esPremiumActivo(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainerView.setVisibility(View.GONE);
        } else {
            adContainerView.setVisibility(View.VISIBLE);
        }
        // Posted so it runs after the container's layout pass, when getAdSize can read a real
        // width. It runs whether or not the container was hidden above.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // Header resources for this routine, stored statically so InfoDialog can read the title
        // and description later.
        exerciseImageRes = R.drawable.bandas_11;
        routineTitleRes = R.string.quarotia_02;
        routineDescRes = R.string.Desc_quarotia;
        coachTextRes = R.string.coach_quarotia;
        ImageView image = findViewById(R.id.image);
        image.setImageResource(exerciseImageRes);
        TextView rutinaTitulo = findViewById(R.id.titulo);
        rutinaTitulo.setText(routineTitleRes);
        TextView rutinaDesc = findViewById(R.id.desc);
        rutinaDesc.setText(routineDescRes);

        // The work time is shown on every row and in the info dialog; the rest time appears only
        // in the info dialog.
        workSeconds = "20";
        restSeconds = "10";

        // Each slot's title and description come from the same string resource.
        exerciseTitle1 = getResources().getString(R.string.bandas_17);
        exerciseDesc1 = getResources().getString(R.string.bandas_17);
        exerciseGif1 = ExerciseImages.resistanceBandImage17;
        videoExercise1 = StringConstants.resistanceBandVideo17;

        exerciseTitle2 = getResources().getString(R.string.bandas_17);
        exerciseDesc2 = getResources().getString(R.string.bandas_17);
        exerciseGif2 = ExerciseImages.resistanceBandImage17;
        videoExercise2 = StringConstants.resistanceBandVideo17;

        exerciseTitle3 = getResources().getString(R.string.bandas_17);
        exerciseDesc3 = getResources().getString(R.string.bandas_17);
        exerciseGif3 = ExerciseImages.resistanceBandImage17;
        videoExercise3 = StringConstants.resistanceBandVideo17;

        exerciseTitle4 = getResources().getString(R.string.bandas_17);
        exerciseDesc4 = getResources().getString(R.string.bandas_17);
        exerciseGif4 = ExerciseImages.resistanceBandImage17;
        videoExercise4 = StringConstants.resistanceBandVideo17;

        exerciseTitle5 = getResources().getString(R.string.z55);
        exerciseDesc5 = getResources().getString(R.string.z55);
        exerciseGif5 = ExerciseImages.exerciseImage55;
        videoExercise5 = StringConstants.exerciseVideo55;

        exerciseTitle6 = getResources().getString(R.string.z55);
        exerciseDesc6 = getResources().getString(R.string.z55);
        exerciseGif6 = ExerciseImages.exerciseImage55;
        videoExercise6 = StringConstants.exerciseVideo55;

        exerciseTitle7 = getResources().getString(R.string.z55);
        exerciseDesc7 = getResources().getString(R.string.z55);
        exerciseGif7 = ExerciseImages.exerciseImage55;
        videoExercise7 = StringConstants.exerciseVideo55;

        exerciseTitle8 = getResources().getString(R.string.z55);
        exerciseDesc8 = getResources().getString(R.string.z55);
        exerciseGif8 = ExerciseImages.exerciseImage55;
        videoExercise8 = StringConstants.exerciseVideo55;

        TextView textTitulo01 = findViewById(R.id.text01);
        textTitulo01.setText(exerciseTitle1);
        TextView textTitulo02 = findViewById(R.id.text02);
        textTitulo02.setText(exerciseTitle2);
        TextView textTitulo03 = findViewById(R.id.text03);
        textTitulo03.setText(exerciseTitle3);
        TextView textTitulo04 = findViewById(R.id.text04);
        textTitulo04.setText(exerciseTitle4);
        TextView textTitulo05 = findViewById(R.id.text05);
        textTitulo05.setText(exerciseTitle5);
        TextView textTitulo06 = findViewById(R.id.text06);
        textTitulo06.setText(exerciseTitle6);
        TextView textTitulo07 = findViewById(R.id.text07);
        textTitulo07.setText(exerciseTitle7);
        TextView textTitulo15 = findViewById(R.id.text15);
        textTitulo15.setText(exerciseTitle8);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide.with(this) ties each load to this activity's lifecycle.
        Glide.with(this).load(exerciseGif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif07);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif8).into(gif15);

        TextView secsTextView01 = findViewById(R.id.secs01);
        secsTextView01.setText(workSeconds);

        TextView secsTextView02 = findViewById(R.id.secs02);
        secsTextView02.setText(workSeconds);

        TextView secsTextView03 = findViewById(R.id.secs03);
        secsTextView03.setText(workSeconds);
        TextView secsTextView04 = findViewById(R.id.secs04);
        secsTextView04.setText(workSeconds);

        TextView secsTextView05 = findViewById(R.id.secs05);
        secsTextView05.setText(workSeconds);

        TextView secsTextView06 = findViewById(R.id.secs06);
        secsTextView06.setText(workSeconds);

        TextView secsTextView07 = findViewById(R.id.secs07);
        secsTextView07.setText(workSeconds);

        TextView secsTextView15 = findViewById(R.id.secs15);
        secsTextView15.setText(workSeconds);

        LinearLayout clickableLayout01 = findViewById(R.id.layoutEjer01);
        LinearLayout clickableLayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout clickableLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout clickableLayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout clickableLayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout clickableLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout clickableLayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout clickableLayout15 = findViewById(R.id.layoutEjer15);
        // All eight row listeners are identical except for the slot whose fields they read.
        clickableLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags stop a running countdown. Because onPause then finds them set,
                // returning from the detail screen does not restart it, and the continue button
                // resumes from millisLeft.
                isPaused = true;
                isCancelled = true;
                Intent intent = new Intent(Act02TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act02TEq.exerciseTitle1);
                intent.putExtra("desc", Act02TEq.exerciseDesc1);
                intent.putExtra("gif", Act02TEq.exerciseGif1);
                intent.putExtra("video", Act02TEq.videoExercise1);
                startActivity(intent);
            }
        });
        clickableLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCancelled = true;
                Intent intent = new Intent(Act02TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act02TEq.exerciseTitle2);
                intent.putExtra("desc", Act02TEq.exerciseDesc2);
                intent.putExtra("gif", Act02TEq.exerciseGif2);
                intent.putExtra("video", Act02TEq.videoExercise2);
                startActivity(intent);
            }
        });
        clickableLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCancelled = true;
                Intent intent = new Intent(Act02TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act02TEq.exerciseTitle3);
                intent.putExtra("desc", Act02TEq.exerciseDesc3);
                intent.putExtra("gif", Act02TEq.exerciseGif3);
                intent.putExtra("video", Act02TEq.videoExercise3);
                startActivity(intent);
            }
        });
        clickableLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCancelled = true;
                Intent intent = new Intent(Act02TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act02TEq.exerciseTitle4);
                intent.putExtra("desc", Act02TEq.exerciseDesc4);
                intent.putExtra("gif", Act02TEq.exerciseGif4);
                intent.putExtra("video", Act02TEq.videoExercise4);
                startActivity(intent);
            }
        });
        clickableLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCancelled = true;
                Intent intent = new Intent(Act02TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act02TEq.exerciseTitle5);
                intent.putExtra("desc", Act02TEq.exerciseDesc5);
                intent.putExtra("gif", Act02TEq.exerciseGif5);
                intent.putExtra("video", Act02TEq.videoExercise5);
                startActivity(intent);
            }
        });
        clickableLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCancelled = true;
                Intent intent = new Intent(Act02TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act02TEq.exerciseTitle6);
                intent.putExtra("desc", Act02TEq.exerciseDesc6);
                intent.putExtra("gif", Act02TEq.exerciseGif6);
                intent.putExtra("video", Act02TEq.videoExercise6);
                startActivity(intent);
            }
        });
        clickableLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCancelled = true;
                Intent intent = new Intent(Act02TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act02TEq.exerciseTitle7);
                intent.putExtra("desc", Act02TEq.exerciseDesc7);
                intent.putExtra("gif", Act02TEq.exerciseGif7);
                intent.putExtra("video", Act02TEq.videoExercise7);
                startActivity(intent);
            }
        });
        clickableLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isCancelled = true;
                Intent intent = new Intent(Act02TEq.this, DetailActCls.class);
                intent.putExtra("titulo", Act02TEq.exerciseTitle8);
                intent.putExtra("desc", Act02TEq.exerciseDesc8);
                intent.putExtra("gif", Act02TEq.exerciseGif8);
                intent.putExtra("video", Act02TEq.videoExercise8);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn flipped as its progress falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Stays visible until the first tick clears it.
        statusText.setText(R.string.start);
        tts = new TextToSpeaker();
        tts.init(this);
        ImageView btnBack = findViewById(R.id.buttonClose);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close icon through the same path as system back.
                onBackPressed();
            }
        });

        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Act02TEq.this);
            }
        });
        ImageView btnEdit = findViewById(R.id.buttonEditar);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isPaused is set, so the countdown stops on its next tick. onPause then
                // leaves restartOnResume false, and the count stays stopped after returning from
                // settings.
                isPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });
        // Default preferences hold the "pito" and "voz" switches. They are assigned here, before
        // any click or timer callback can read them.
        prefs = PreferenceManager.getDefaultSharedPreferences(Act02TEq.this);

        ImageView btnInfo = findViewById(R.id.buttonInfo);
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is not cleared when the dialog is dismissed, so the continue button is
                // needed to go on.
                isPaused = true;
                new InfoDialog(Act02TEq.this);
            }
        });

        ImageView btnContinuar = findViewById(R.id.continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a fresh countdown from millisLeft, even while one is running,
                // since startTimer cancels the old one. No countdown exists before the first tap.
                startTimer();
            }
        });

        ImageView btnPausa = findViewById(R.id.pausa);
        btnPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("voz", true)) {
                    tts.speak(getResources().getString(R.string.sn_pause));
                }
                // Only the flag changes here; the countdown cancels itself on its next tick and
                // keeps millisLeft for continue.
                isPaused = true;
            }
        });


        Intent intent = getIntent();
        onNewIntent(intent);

    }

    /**
     * Non-static inner class; constructing it builds and shows the info sheet, and no reference to
     * it is kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {

            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back or a tap outside the sheet also dismisses it.
            dialog.setCancelable(true);
            // A transparent window background lets only the layout's own drawing show. The window
            // is then sized to full width and content height and anchored to the bottom with the
            // slide style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            dialog.getWindow().setLayout(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // Reads the static values set in onCreate, so onCreate must have run before the dialog
            // opens.
            textRutina.setText(routineTitleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDescRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(workSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted loadBanner runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (timer != null && !(isPaused || isCancelled)) {
            // Only a countdown that was still running is flagged for restart; one stopped by
            // pause, a row tap or back stays stopped.
            timer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before the restart, so a later onResume without a new stop does nothing.
        // startTimer also clears the stop flags and speaks the start phrase again.
        if (restartOnResume) {
            restartOnResume = false;
            startTimer();
        }
        // The banner resumes after super, mirroring onPause, where it is paused before super.
        if (adView != null) {
            adView.resume();
        }
    }
}
