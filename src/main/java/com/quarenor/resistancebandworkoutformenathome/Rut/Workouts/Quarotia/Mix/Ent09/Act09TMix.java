/*
 * Shows a workout routine of eight timed exercises. It counts down ten seconds before the routine
 * starts, then hands over to ActFrags. onCreate fills public static fields with the work and rest
 * seconds and each exercise's title, description, GIF and video. It binds them to the list rows
 * and wires buttons to the detail, settings, menu and info screens. The countdown is shared state:
 * pauseRequested and leaving make the next tick cancel it, and remainingMillis lets a later start
 * pick up where it stopped. onPause and onResume stop and restart a running countdown and pause or
 * resume a banner ad that subscribers do not see.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent09;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

public class Act09TMix extends AppCompatActivity {

    /**
     * Stored as strings because they are only ever shown in TextViews (row labels and the info
     * dialog), never used in arithmetic here.
     */
    public static String workSeconds;
    public static String restSeconds;

    /**
     * Resource ids set in onCreate; InfoDialog reads titleRes and descRes, so onCreate must run
     * before the dialog is built.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;

    /**
     * Slots 1 to 8 hold one exercise each. The title, description, GIF and video with the same
     * number belong together and are sent as a group to DetailActCls. Being static, they stay set
     * after this instance is gone, until the next onCreate overwrites them.
     */
    public static String exerciseTitle1;
    public static String exerciseTitle2;
    public static String exerciseTitle3;
    public static String exerciseTitle4;
    public static String exerciseTitle5;
    public static String exerciseTitle6;
    public static String exerciseTitle7;
    public static String exerciseTitle8;
    public static String exerciseDesc1;
    public static String exerciseDesc2;
    public static String exerciseDesc3;
    public static String exerciseDesc4;
    public static String exerciseDesc5;
    public static String exerciseDesc6;
    public static String exerciseDesc7;
    public static String exerciseDesc8;
    public static String exerciseGif1;
    public static String exerciseGif2;
    public static String exerciseGif3;
    public static String exerciseGif4;
    public static String exerciseGif5;
    public static String exerciseGif6;
    public static String exerciseGif7;
    public static String exerciseGif8;
    public static String exerciseVideo1;
    public static String exerciseVideo2;
    public static String exerciseVideo3;
    public static String exerciseVideo4;
    public static String exerciseVideo5;
    public static String exerciseVideo6;
    public static String exerciseVideo7;
    public static String exerciseVideo8;

    private TextView startText;
    private TextView timerText;
    private ProgressBar progressBar;
    private FrameLayout adContainer;
    private AdView adView;
    private SharedPreferences prefs;
    /**
     * Created and initialised in onCreate; startCountdown, the pause button and onFinish call
     * speak on it, so none of those may run before onCreate.
     */
    private TextToSpeaker speech = null;

    /**
     * Either flag being true makes the running countdown cancel itself on its next tick and makes
     * onFinish do nothing. startCountdown clears both.
     */
    private boolean pauseRequested = false;
    private boolean leaving = false;
    /**
     * Milliseconds left in the countdown. Each tick updates it, so a fresh TickCountdown built
     * from it resumes from the last shown value instead of starting the full ten seconds again.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set by onPause only when it stopped a countdown the user had not paused; onResume consumes
     * it and clears it.
     */
    private boolean restartOnResume = false;

    /**
     * A private, named preferences file that holds the subscription flags. It is separate from the
     * default preferences in prefs, which hold the sound and voice switches.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key is absent, so a missing subscription flag counts as not
     * subscribed.
     */
    public boolean isPrefSet(String name) {
        SharedPreferences p = getPrefs();
        return p.getBoolean(name, false);
    }

    public boolean isPrefEnabled(String name) {
        SharedPreferences p = getPrefs();
        return p.getBoolean(name, false);
    }


    /**
     * Any earlier countdown is cancelled first so that two timers never tick together. The new one
     * starts from remainingMillis and ticks every 100 ms.
     */
    private void startCountdown() {
        pauseRequested = false;
        leaving = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // This is where a pause takes effect. Click handlers only set the flags, and the
                // timer stops itself here on the next tick. remainingMillis keeps the value from
                // the previous tick.
                if (pauseRequested || leaving) {
                    cancel();
                    return;
                }
                // Integer division truncates, for example 7450 ms shows "7". Clearing startText
                // removes the start prompt once counting is under way.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                startText.setText("");
                // Progress falls in steps of 100 ms. With the full 10000 ms it starts near 100,
                // and 7450 ms gives 74.
                int progressDegrees = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progressDegrees);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown stopped by pause or by leaving must not trigger the sound, speech or
                // navigation below.
                if (pauseRequested || leaving) return;
                // "pito" and "voz" default to true, so the beep and spoken prompts are on until
                // the user turns them off.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if(prefs.getBoolean("voz", true)){
                    // Announces the title in slot 1 as the next thing the user hears.
                    String text = exerciseTitle1;
                    speech.speak(text);
                }
                progressBar.setProgress(0);
                // The transition animation is suppressed, and finishAffinity removes this activity
                // and those below it in the task that share its affinity. Back from ActFrags
                // therefore does not return to this countdown.
                Intent intentF = new Intent(Act09TMix.this, ActFrags.class);
                startActivity(intentF);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // The spoken start prompt is issued right after the timer starts, so it plays while
        // counting.
        if(prefs.getBoolean("voz", true)){
            String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }

    @Override
    public void onBackPressed() {
        // Setting leaving makes any running countdown stop on its next tick instead of finishing
        // and opening ActFrags after the user has moved to the tabs screen.
        leaving = true;
        finish();
        Intent intent = new Intent(this, QuarotiaActTabs.class);
        startActivity(intent);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait. This also means the adaptive banner size below only ever needs the
        // portrait width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialisation runs asynchronously; the empty callback means nothing waits for it before
        // the banner is requested.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
// List any device you used to test as a test device.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applies the test-device list to all later ad requests, so it has to come before
        // loadBannerAd.
        MobileAds.setRequestConfiguration(configuration);

        // The container is hidden when any of the three plan flags or the active flag is true.
        // Otherwise it is shown.
        adContainer = findViewById(R.id.ad_view_container);

        // Hide the banner for subscribers
        adContainer.setVisibility(isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) ||
                isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE) ? View.GONE : View.VISIBLE);

        // Posting delays the ad load until after layout, so createAdSize can read the container's
        // measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

//Variable titulo
        imageRes = R.drawable.hiit_10;
        // These ids are kept in the static fields because InfoDialog reads them later to fill its
        // title and description.
        titleRes = R.string.quarotia_09;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;
//Colocar titulo
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        {
            // Every exercise gets the same work time. Slots 1 to 4 all use the z33 exercise and
            // slots 5 to 8 all use bandas_01. For slots 5 to 8 the description is the same string
            // resource as the title.
            workSeconds = "20";
            restSeconds = "10";
            exerciseTitle1 = getResources().getString(R.string.z33);
            exerciseDesc1 = getResources().getString(R.string.Desc_z33);
            exerciseGif1 = ExerciseImages.exerciseImage33;
            exerciseVideo1 = StringConstants.G;
            exerciseTitle2 = getResources().getString(R.string.z33);
            exerciseDesc2 = getResources().getString(R.string.Desc_z33);
            exerciseGif2 = ExerciseImages.exerciseImage33;
            exerciseVideo2 = StringConstants.G;
            exerciseTitle3 = getResources().getString(R.string.z33);
            exerciseDesc3 = getResources().getString(R.string.Desc_z33);
            exerciseGif3 = ExerciseImages.exerciseImage33;
            exerciseVideo3 = StringConstants.G;
            exerciseTitle4 = getResources().getString(R.string.z33);
            exerciseDesc4 = getResources().getString(R.string.Desc_z33);
            exerciseGif4 = ExerciseImages.exerciseImage33;
            exerciseVideo4 = StringConstants.G;
            exerciseTitle5 = getResources().getString(R.string.bandas_01);
            exerciseDesc5 = getResources().getString(R.string.bandas_01);
            exerciseGif5 = ExerciseImages.resistanceBandImage01;
            exerciseVideo5 = StringConstants.D2;
            exerciseTitle6 = getResources().getString(R.string.bandas_01);
            exerciseDesc6 = getResources().getString(R.string.bandas_01);
            exerciseGif6 = ExerciseImages.resistanceBandImage01;
            exerciseVideo6 = StringConstants.D2;
            exerciseTitle7 = getResources().getString(R.string.bandas_01);
            exerciseDesc7 = getResources().getString(R.string.bandas_01);
            exerciseGif7 = ExerciseImages.resistanceBandImage01;
            exerciseVideo7 = StringConstants.D2;
            exerciseTitle8 = getResources().getString(R.string.bandas_01);
            exerciseDesc8 = getResources().getString(R.string.bandas_01);
            exerciseGif8 = ExerciseImages.resistanceBandImage01;
            exerciseVideo8 = StringConstants.D2;
            TextView text01 = findViewById(R.id.text01);
            text01.setText(exerciseTitle1);
            TextView text02 = findViewById(R.id.text02);
            text02.setText(exerciseTitle2);
            TextView text03 = findViewById(R.id.text03);
            text03.setText(exerciseTitle3);
            TextView text04 = findViewById(R.id.text04);
            text04.setText(exerciseTitle4);
            TextView text05 = findViewById(R.id.text05);
            text05.setText(exerciseTitle5);
            TextView text06 = findViewById(R.id.text06);
            text06.setText(exerciseTitle6);
            TextView text07 = findViewById(R.id.text07);
            text07.setText(exerciseTitle7);
            // The eighth row's views use ids ending in 15 (text15, gif15, secs15, layoutEjer15)
            // instead of 08. Any layout change must keep these ids.
            TextView text08 = findViewById(R.id.text15);
            text08.setText(exerciseTitle8);
            GifImageView gif01 = findViewById(R.id.gif01);
            // Each GIF value is a load source handed to Glide, which loads it into its view
            // asynchronously and tied to this activity's lifecycle.
            Glide.with(this)
                    .load(exerciseGif1)
                    .into(gif01);
            GifImageView gif02 = findViewById(R.id.gif02);
            Glide.with(this)
                    .load(exerciseGif2)
                    .into(gif02);
            GifImageView gif03 = findViewById(R.id.gif03);
            Glide.with(this)
                    .load(exerciseGif3)
                    .into(gif03);
            GifImageView gif04 = findViewById(R.id.gif04);
            Glide.with(this)
                    .load(exerciseGif4)
                    .into(gif04);
            GifImageView gif05 = findViewById(R.id.gif05);
            Glide.with(this)
                    .load(exerciseGif5)
                    .into(gif05);
            GifImageView gif06 = findViewById(R.id.gif06);
            Glide.with(this)
                    .load(exerciseGif6)
                    .into(gif06);
            GifImageView gif07 = findViewById(R.id.gif07);
            Glide.with(this)
                    .load(exerciseGif7)
                    .into(gif07);
            GifImageView gif08 = findViewById(R.id.gif15);
            Glide.with(this)
                    .load(exerciseGif8)
                    .into(gif08);
            // Each row's label shows workSeconds, so all eight read "20".
            TextView secs01 = findViewById(R.id.secs01);
            secs01.setText(workSeconds);
            TextView secs02 = findViewById(R.id.secs02);
            secs02.setText(workSeconds);
            TextView secs03 = findViewById(R.id.secs03);
            secs03.setText(workSeconds);
            TextView secs04 = findViewById(R.id.secs04);
            secs04.setText(workSeconds);
            TextView secs05 = findViewById(R.id.secs05);
            secs05.setText(workSeconds);
            TextView secs06 = findViewById(R.id.secs06);
            secs06.setText(workSeconds);
            TextView secs07 = findViewById(R.id.secs07);
            secs07.setText(workSeconds);
            TextView secs08 = findViewById(R.id.secs15);
            secs08.setText(workSeconds);
        }
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Opening a detail screen sets both flags. The countdown stops on its next tick, and
        // because the flags are set, onPause does not schedule a restart. After coming back, the
        // user has to press continue.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(Act09TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);

            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(Act09TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", exerciseVideo2);
                startActivity(intent);

            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(Act09TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", exerciseVideo3);
                startActivity(intent);

            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(Act09TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", exerciseVideo4);
                startActivity(intent);

            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(Act09TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", exerciseVideo5);
                startActivity(intent);

            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(Act09TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", exerciseVideo6);
                startActivity(intent);

            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(Act09TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", exerciseVideo7);
                startActivity(intent);

            }
        });
        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pauseRequested = true;
                leaving = true;
                Intent intent = new Intent(Act09TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", exerciseVideo8);
                startActivity(intent);

            }
        });
        // Rotating by 180 degrees flips the bar, so it drains in the opposite direction as the
        // progress value drops.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        startText.setText(R.string.start);
        // Set up here, before the continue and pause buttons can be clicked, because
        // startCountdown and the pause handler call speak on it.
        speech = new TextToSpeaker();
        speech.init(this);

//Elementos de la barra horizontal,
        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Uses the same path as the system back key, so leaving is set and the tabs screen opens.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Building the menu object is all the click does; the MenuDialog class decides
                // what appears.
                MenuDialog buttonMenu = new menu.MenuDialog(Act09TMix.this);
            }
        });
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only pauseRequested is set. The timer stops, and since leaving is false it stays
                // stopped until continue is pressed.
                pauseRequested = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // The default preferences hold "pito" and "voz". startCountdown and onResume read them,
        // and both run only after this assignment.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

//Boton información
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops the countdown, then builds InfoDialog, whose constructor shows the dialog
                // itself.
                pauseRequested = true;
                InfoDialog imageInfo = new InfoDialog(Act09TMix.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts the countdown, or resumes it from remainingMillis after a pause, and
                // clears both stop flags.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The pause prompt is spoken before the flag is set. The countdown itself halts on
                // its next tick, at most 100 ms later.
                if(prefs.getBoolean("voz", true)){
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
                pauseRequested = true;
            }
    });
        // Hands the launch intent to the onNewIntent hook, as if it had just arrived.
        onNewIntent(getIntent());
    }

    /**
     * Converts the available width from pixels to density-independent units for the adaptive
     * banner. A container width of 0 (not laid out yet, or GONE) falls back to the screen width.
     * For example, 1080 px at density 3.0 gives 360.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float adWidthPixels =
                adContainer.getWidth() == 0 ? displayMetrics.widthPixels : adContainer.getWidth();
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Any previous ad view is removed before the new one is added, so repeated calls leave one
     * banner in the container.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adIRequest = new AdRequest.Builder().build();
        adView.loadAd(adIRequest);
    }

    /**
     * The banner is paused while the activity is hidden.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(pauseRequested || leaving)) {
            // A countdown that is running and not paused by the user is cancelled here. Its
            // remaining time stays in remainingMillis, and restartOnResume asks onResume to resume
            // it.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause stopped. A countdown the user paused stays
        // paused.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }

    }

    @Override
    public void onDestroy() {
        // The banner is torn down with the activity. adView is null when loadBannerAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Constructing an instance builds and shows a bottom-anchored, full-width dialog with the
     * routine title, description, and work and rest seconds. The caller keeps no reference; the OK
     * button or a tap outside dismisses it.
     */
    public class  InfoDialog {
        InfoDialog(Context mContext){
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Sets the dialog's show and hide animation style; this must be assigned before show()
            // is called.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            final TextView textRutina = dialog.findViewById(R.id.textRutina);
            // The values come from the static fields that onCreate filled.
            textRutina.setText(titleRes);
            final TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            final TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(workSeconds);
            final TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            final Button buttonOk = dialog.findViewById(R.id.buttonOk);

            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
