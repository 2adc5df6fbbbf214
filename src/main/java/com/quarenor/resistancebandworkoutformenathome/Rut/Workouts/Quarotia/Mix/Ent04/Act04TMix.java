/*
 * Runs the lead-in screen for one resistance band mix routine. onCreate fills static fields with
 * eight exercise slots, where the first four share one exercise and the last four another, and
 * shows them in rows that open DetailActCls. It also loads an adaptive banner, which is hidden
 * when a subscription flag is set. Tapping continue starts a countdown that ticks every 100 ms
 * from remainingMillis; each tick updates the seconds text and progress bar and stores the time
 * left, so a later start resumes from there. Pausing or opening details, settings or info sets
 * flags that make the next tick cancel the countdown, while onPause and onResume stop and restart
 * a countdown that is still running. When the countdown ends it may beep and speak the first
 * title, then opens ActFrags and finishes the activities under it.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent04;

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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

import com.bumptech.glide.Glide;

/**
 * Lead-in screen for a Quarotia mix routine. It lists eight exercises, counts down from
 * remainingMillis, then opens ActFrags.
 */
public class Act04TMix extends AppCompatActivity {
    /**
     * Replaced on each loadAd call, and null until the posted loadAd has run, which is why the
     * lifecycle methods check it first.
     */
    private AdView adView;
    private FrameLayout adContainer;
    private TextView timerText, countdownLabel;
    private ProgressBar progressBar;

    /**
     * Static resource ids set in onCreate and read back by InfoDialog; being static, they hold the
     * values from the most recently created instance.
     */
    public static int imageRes;
    public static int routineTitleRes;
    public static int routineDescRes;
    public static int coachRes;

    /**
     * Data for eight slots numbered 1 to 8, each a title, description, image and video value that
     * a row click passes to DetailActCls; exerciseSeconds and restSeconds are display strings only
     * and do not drive the countdown here.
     */
    public static String title1, desc1, gif1, video1, title2, desc2, gif2, video2,
            title3, desc3, gif3, video3, title4, desc4, gif4, video4, exerciseSeconds, restSeconds,
            title5, desc5, gif5, video5, title6, desc6, gif6, video6, title7, desc7, gif7, video7, title8, desc8, gif8, video8;

    private TextToSpeaker speech = null;

    /**
     * Default shared preferences, where "pito" gates the alert sound and "voz" gates speech, each
     * counting as on when missing; this is a different store from the getPrefs file that holds
     * subscription flags.
     */
    private SharedPreferences prefs;
    /**
     * If either flag is set, the next onTick cancels the countdown and onFinish does nothing; only
     * startCountdown clears them.
     */
    private boolean isPaused = false;
    private boolean isExiting = false;

    /**
     * Starts at 10000 ms and is overwritten on every tick, so a restart continues from the last
     * tick instead of from ten seconds.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it stops a running countdown, and consumed by the next onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Converts the container width from pixels to dp for the adaptive banner, for example 1080 px
     * at density 2.625 gives 411.4, truncated to 411 dp.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Fall back to the screen width before the container has been laid out
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Named preference file that holds the subscription flags read by isPrefSet and isPrefEnabled.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Each call removes any earlier banner from the container before adding the new one;
     * adContainer must already be assigned, which onCreate ensures by posting this call.
     */
    private void loadAd() {
        adView = new AdView(Act04TMix.this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears both flags and cancels any earlier countdown so two never tick at once, then counts
     * down from remainingMillis in 100 ms steps; it also announces the start on every call, so a
     * restart after onPause speaks it again.
     */
    private void startCountdown() {
        isPaused = false;
        isExiting = false;

        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A pause or exit that arrives after the last tick is caught here, so the screen
                // does not still move on to ActFrags.
                if (isPaused || isExiting) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    speech.speak(title1);
                }

                progressBar.setProgress(0);
                Intent i = new Intent(Act04TMix.this, ActFrags.class);
                startActivity(i);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so going back from ActFrags does not return to this screen.
                finishAffinity();
            }

            @Override
            public void onTick(long l) {
                // Stop ticking once the workout is paused or left
                if (isPaused || isExiting) {
                    cancel();
                    return;
                }

                // Integer division drops the remainder, so 4500 ms shows "4" and anything under
                // 1000 ms shows "0".
                timerText.setText(String.valueOf(l / 1000));
                countdownLabel.setText("");
                // Counts tenths of a second, so 7350 ms gives 73 and 10000 ms gives 100; onCreate
                // rotates the bar 180 degrees, so it empties from the opposite side.
                int progress = (int) (l / 100);
                progressBar.setProgress(progress);
                // Kept so startCountdown can resume; because it only changes on ticks, a pause
                // gives back at most the time since the last tick.
                remainingMillis = l;
            }
        };
        countdown.start();

        if (prefs.getBoolean("voz", true)) {
            String text = getResources().getString(R.string.start2);
            speech.speak(text);
        }
    }

    /**
     * Reads a flag from the getPrefs file and returns false when it is absent; isPrefSet below
     * reads it the same way, so a missing key counts as not subscribed.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean isPrefSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Does not call super; isExiting makes the next tick cancel the countdown, and QuarotiaActTabs
     * is started as a new activity after finish.
     */
    @Override
    public void onBackPressed() {
        isExiting = true;
        finish();
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The empty listener means nothing here waits for initialization; the banner is requested
        // through the posted loadAd regardless.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Marks the listed device ids as test devices for every ad request this app makes after
        // this call.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers get no banner
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting delays loadAd until after the first layout pass, so createAdSize can read a real
        // container width; it runs even when the container is hidden.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Written to the statics so that InfoDialog, which reads them, shows this routine.
        imageRes = R.drawable.bandas_09;
        routineTitleRes = R.string.quarotia_04;
        routineDescRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ((ImageView) findViewById(R.id.image)).setImageResource(imageRes);
        ((TextView) findViewById(R.id.titulo)).setText(routineTitleRes);
        ((TextView) findViewById(R.id.desc)).setText(routineDescRes);

        // Shown as text in each row and in InfoDialog; each slot's time is the same exercise
        // value.
        exerciseSeconds = "20";
        restSeconds = "10";

        // Slots 1 to 4 all take the z49 title, description, image and video.
        title1 = getResources().getString(R.string.z49);
        desc1 = getResources().getString(R.string.Desc_z49);
        gif1 = ExerciseImages.exerciseImage49;
        video1 = StringConstants.exerciseVideo49;

        title2 = getResources().getString(R.string.z49);
        desc2 = getResources().getString(R.string.Desc_z49);
        gif2 = ExerciseImages.exerciseImage49;
        video2 = StringConstants.exerciseVideo49;

        title3 = getResources().getString(R.string.z49);
        desc3 = getResources().getString(R.string.Desc_z49);
        gif3 = ExerciseImages.exerciseImage49;
        video3 = StringConstants.exerciseVideo49;

        title4 = getResources().getString(R.string.z49);
        desc4 = getResources().getString(R.string.Desc_z49);
        gif4 = ExerciseImages.exerciseImage49;
        video4 = StringConstants.exerciseVideo49;

        // Slots 5 to 8 all take the bandas_15 entries, with the same string used as both title and
        // description.
        title5 = getResources().getString(R.string.bandas_15);
        desc5 = getResources().getString(R.string.bandas_15);
        gif5 = ExerciseImages.resistanceBandImage15;
        video5 = StringConstants.resistanceBandVideo15;

        title6 = getResources().getString(R.string.bandas_15);
        desc6 = getResources().getString(R.string.bandas_15);
        gif6 = ExerciseImages.resistanceBandImage15;
        video6 = StringConstants.resistanceBandVideo15;

        title7 = getResources().getString(R.string.bandas_15);
        desc7 = getResources().getString(R.string.bandas_15);
        gif7 = ExerciseImages.resistanceBandImage15;
        video7 = StringConstants.resistanceBandVideo15;

        title8 = getResources().getString(R.string.bandas_15);
        desc8 = getResources().getString(R.string.bandas_15);
        gif8 = ExerciseImages.resistanceBandImage15;
        video8 = StringConstants.resistanceBandVideo15;

        ((TextView) findViewById(R.id.text01)).setText(title1);
        ((TextView) findViewById(R.id.text02)).setText(title2);
        ((TextView) findViewById(R.id.text03)).setText(title3);
        ((TextView) findViewById(R.id.text04)).setText(title4);
        ((TextView) findViewById(R.id.text05)).setText(title5);
        ((TextView) findViewById(R.id.text06)).setText(title6);
        ((TextView) findViewById(R.id.text07)).setText(title7);
        ((TextView) findViewById(R.id.text15)).setText(title8);

        // Glide loads each gif value into its view; the eighth slot uses the views suffixed 15, as
        // do text15, secs15 and layoutEjer15.
        Glide.with(this).load(gif1).into((GifImageView) findViewById(R.id.gif01));
        Glide.with(this).load(gif2).into((GifImageView) findViewById(R.id.gif02));
        Glide.with(this).load(gif3).into((GifImageView) findViewById(R.id.gif03));
        Glide.with(this).load(gif4).into((GifImageView) findViewById(R.id.gif04));
        Glide.with(this).load(gif5).into((GifImageView) findViewById(R.id.gif05));
        Glide.with(this).load(gif6).into((GifImageView) findViewById(R.id.gif06));
        Glide.with(this).load(gif7).into((GifImageView) findViewById(R.id.gif07));
        Glide.with(this).load(gif8).into((GifImageView) findViewById(R.id.gif15));

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);

        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Opening a detail sets both flags, so the next tick cancels the countdown and onPause
        // sees it as already stopped; on return nothing resumes until continue is tapped, which
        // restarts from remainingMillis. The other rows below work the same way.
        layout01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isExiting = true;
                Intent i = new Intent(Act04TMix.this, DetailActCls.class);
                i.putExtra("titulo", title1);
                i.putExtra("desc", desc1);
                i.putExtra("gif", gif1);
                i.putExtra("video", video1);
                startActivity(i);
            }
        });

        layout02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isExiting = true;
                Intent i = new Intent(Act04TMix.this, DetailActCls.class);
                i.putExtra("titulo", title2);
                i.putExtra("desc", desc2);
                i.putExtra("gif", gif2);
                i.putExtra("video", video2);
                startActivity(i);
            }
        });

        layout03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isExiting = true;
                Intent i = new Intent(Act04TMix.this, DetailActCls.class);
                i.putExtra("titulo", title3);
                i.putExtra("desc", desc3);
                i.putExtra("gif", gif3);
                i.putExtra("video", video3);
                startActivity(i);
            }
        });

        layout04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isExiting = true;
                Intent i = new Intent(Act04TMix.this, DetailActCls.class);
                i.putExtra("titulo", title4);
                i.putExtra("desc", desc4);
                i.putExtra("gif", gif4);
                i.putExtra("video", video4);
                startActivity(i);
            }
        });

        layout05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isExiting = true;
                Intent i = new Intent(Act04TMix.this, DetailActCls.class);
                i.putExtra("titulo", title5);
                i.putExtra("desc", desc5);
                i.putExtra("gif", gif5);
                i.putExtra("video", video5);
                startActivity(i);
            }
        });

        layout06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isExiting = true;
                Intent i = new Intent(Act04TMix.this, DetailActCls.class);
                i.putExtra("titulo", title6);
                i.putExtra("desc", desc6);
                i.putExtra("gif", gif6);
                i.putExtra("video", video6);
                startActivity(i);
            }
        });

        layout07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isExiting = true;
                Intent i = new Intent(Act04TMix.this, DetailActCls.class);
                i.putExtra("titulo", title7);
                i.putExtra("desc", desc7);
                i.putExtra("gif", gif7);
                i.putExtra("video", video7);
                startActivity(i);
            }
        });

        // The eighth slot's row is layoutEjer15 and passes the slot 8 fields.
        layout15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused = true;
                isExiting = true;
                Intent i = new Intent(Act04TMix.this, DetailActCls.class);
                i.putExtra("titulo", title8);
                i.putExtra("desc", desc8);
                i.putExtra("gif", gif8);
                i.putExtra("video", video8);
                startActivity(i);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        countdownLabel = findViewById(R.id.timer2);
        countdownLabel.setText(R.string.start);

        // Created before any countdown can start, because startCountdown, onFinish and the pause
        // button all call speak on it.
        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Close takes the same path as back, so it also stops the countdown and opens
                // QuarotiaActTabs.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(Act04TMix.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only isPaused is set, which stops the countdown on its next tick the same way
                // the pause button does.
                isPaused = true;
                Intent i = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(i);
            }
        });

        // Assigned late in onCreate, but every read is inside a click handler or countdown
        // callback, and those run only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Pauses the countdown; dismissing the dialog does not resume it, so continue must
                // be tapped.
                isPaused = true;
                new InfoDialog(Act04TMix.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        // This is also the first start, since onCreate itself never starts a countdown.
        continuar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The countdown keeps running until its next tick, under 100 ms later, when onTick
                // sees isPaused and cancels it.
                if (prefs.getBoolean("voz", true)) {
                    String text = getResources().getString(R.string.sn_pause);
                    speech.speak(text);
                }
                isPaused = true;
            }
        });

        // Passes the launch intent through onNewIntent; this class does not override it, so the
        // superclass handles it.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // adView is still null if the activity is destroyed before the posted loadAd has run.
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
        if (countdown != null && !(isPaused || isExiting)) {
            countdown.cancel();
            // Recorded only for a countdown that was actually running, so a user pause or an exit
            // stays stopped after returning.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from the remainingMillis saved by the last tick before onPause.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Each construction builds, fills and shows a new dialog, and no reference to it is kept.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background, full-width layout and bottom gravity leave the
            // dialog_info layout to draw its own shape along the bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView) dialog.findViewById(R.id.textRutina)).setText(routineTitleRes);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(routineDescRes);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(exerciseSeconds);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(restSeconds);

            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
