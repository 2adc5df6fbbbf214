/*
 * Shows one workout screen with eight resistance-band exercises, a start countdown and a banner ad
 * that is hidden when a stored subscription flag is set. onCreate fills the static exercise
 * fields, binds the views and wires every button. The continue button calls startCountdown, whose
 * ticks update the timer text, the progress bar and remainingMillis until the paused or finishing
 * flag stops it. When the countdown completes it may beep and speak, then opens ActFrags and
 * closes this task's activities. onPause and onResume cancel a running countdown and start it
 * again through restartOnResume.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

public class Act01TEq extends AppCompatActivity {
    /**
     * Static, so these values outlive this instance and any class can read them without a
     * reference to it. onCreate assigns them, and InfoDialog reads titleRes, descRes,
     * exerciseSeconds and restSeconds from here.
     */
    public static int imageRes, titleRes, descRes, coachRes;
    /**
     * Slots one to four all hold the bandas_15 string and slots five to eight the bandas_23
     * string. The matching desc fields receive the same strings as the titles.
     */
    public static String title1, title2, title3, title4, title5, title6, title7, title8;
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8;
    public static String gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5, gifUrl6, gifUrl7, gifUrl8;
    public static String videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8;
    /**
     * Kept as text because it is only shown in TextViews. Both values are fixed in onCreate, "20"
     * for exercise and "10" for rest.
     */
    public static String exerciseSeconds;
    public static String restSeconds;

    private TextToSpeaker speaker = null;
    /**
     * Set by the pause, info, edit and exercise clicks and read by the countdown callbacks. A tick
     * that sees it set cancels the countdown, and onFinish then does nothing.
     */
    private boolean paused = false;
    /**
     * Set when the user leaves through back, close or an exercise row. It blocks onFinish from
     * opening ActFrags and stops onPause from scheduling a restart.
     */
    private boolean finishing = false;
    /**
     * Time the next countdown starts from. It is updated on every tick, so pausing and pressing
     * continue resumes from the last tick rather than from the start.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it interrupts a countdown that was running. onResume clears it and
     * restarts the countdown once.
     */
    private boolean restartOnResume = false;

    private ProgressBar progressBar;
    private TextView timerText, statusText;
    private AdView adView;
    private FrameLayout adContainer;
    private SharedPreferences prefs;

    /**
     * Works out the banner width in density-independent pixels. For example, a 1080 px container
     * at density 2.75 gives 1080 / 2.75 = 392.7, which the cast truncates to 392.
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
     * Named private store that holds the subscription flags. It is separate from the default
     * preferences in prefs, which hold the sound settings.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView each time it runs. removeAllViews leaves the container holding only this
     * view, and the adView field is what the lifecycle methods pause, resume and destroy.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Clears both stop flags before building a new countdown so that its callbacks are not
     * cancelled at once. The old countdown is cancelled first, so pressing continue while it is
     * running leaves only one timer. It reads prefs and speaker, which are assigned only in
     * onCreate.
     */
    private void startCountdown() {
        paused = false;
        finishing = false;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stop ticking once paused or leaving the screen; the remaining time is kept for resuming
                if (paused || finishing) {
                    this.cancel();
                    return;
                }
                // Integer division drops the fraction of a second. For example, 7350 ms shows "7",
                // sets progress to 7350 / 100 = 73 and stores 7350 as the resume point.
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                statusText.setText("");
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A countdown that was stopped by pause or by leaving the screen must not open the
                // next screen.
                if (paused || finishing) return;
                // "pito" controls the alert sound and "voz" controls speech; both default to true
                // when they are missing from the default preferences.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title, which is the first one the next screen
                    // leads into.
                    speaker.speak(title1);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act01TEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Closes this activity together with the ones below it in the task that share its
                // affinity. Back from ActFrags therefore cannot return here.
                finishAffinity();
            }
        };
        countdown.start();
        if (prefs.getBoolean("voz", true)) {
            speaker.speak(getResources().getString(R.string.start2));
        }
    }

    /**
     * Returns false when the key is missing, so a flag that was never stored counts as no
     * subscription.
     */
    public boolean hasFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    public boolean isFlagEnabled(String flagName) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagName, false);
    }

    /**
     * Inner class, so it reads the outer class's static fields directly. All its work happens in
     * the constructor, which builds, fills and shows a bottom-anchored dialog that the OK button
     * or a back press dismisses.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The width must be set on the window after setContentView; the dialog then fills the
            // screen width and wraps its height.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Set before finish so that any tick still arriving cancels the countdown and onFinish
        // does nothing. The close button uses this same path.
        finishing = true;
        finish();
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this screen to portrait, so rotation never recreates it while a countdown runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: "
                + MobileAds.getVersion());

        // Starts the ads SDK with an empty callback, so nothing here waits for initialisation to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        List<String> testDeviceIds = Arrays.asList(new String[]{"ABCDEF012345"});
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The test device list applies to every later ad request, including the one from
        // loadBannerAd.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // The banner is hidden when any of these stored flags is set
        if (!isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) &&
                !isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME) && !hasFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Posting defers loading until the container has been attached and measured, so
        // createAdSize usually gets a real width. The banner is requested even when the container
        // is gone.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // These resource ids are stored in the statics before InfoDialog can read them, because no
        // click can happen before onCreate returns.
        imageRes = R.drawable.bandas_02;
        titleRes = R.string.quarotia_01;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        exerciseSeconds = "20";
        restSeconds = "10";

        title1 = getResources().getString(R.string.bandas_15);
        desc1 = getResources().getString(R.string.bandas_15);
        gifUrl1 = ExerciseImages.resistanceBandImage15;
        videoUrl1 = StringConstants.resistanceBandVideo15;
        title2 = getResources().getString(R.string.bandas_15);
        desc2 = getResources().getString(R.string.bandas_15);
        gifUrl2 = ExerciseImages.resistanceBandImage15;
        videoUrl2 = StringConstants.resistanceBandVideo15;
        title3 = getResources().getString(R.string.bandas_15);
        desc3 = getResources().getString(R.string.bandas_15);
        gifUrl3 = ExerciseImages.resistanceBandImage15;
        videoUrl3 = StringConstants.resistanceBandVideo15;
        title4 = getResources().getString(R.string.bandas_15);
        desc4 = getResources().getString(R.string.bandas_15);
        gifUrl4 = ExerciseImages.resistanceBandImage15;
        videoUrl4 = StringConstants.resistanceBandVideo15;
        title5 = getResources().getString(R.string.bandas_23);
        desc5 = getResources().getString(R.string.bandas_23);
        gifUrl5 = ExerciseImages.resistanceBandImage23;
        videoUrl5 = StringConstants.resistanceBandVideo23;
        title6 = getResources().getString(R.string.bandas_23);
        desc6 = getResources().getString(R.string.bandas_23);
        gifUrl6 = ExerciseImages.resistanceBandImage23;
        videoUrl6 = StringConstants.resistanceBandVideo23;
        title7 = getResources().getString(R.string.bandas_23);
        desc7 = getResources().getString(R.string.bandas_23);
        gifUrl7 = ExerciseImages.resistanceBandImage23;
        videoUrl7 = StringConstants.resistanceBandVideo23;
        title8 = getResources().getString(R.string.bandas_23);
        desc8 = getResources().getString(R.string.bandas_23);
        gifUrl8 = ExerciseImages.resistanceBandImage23;
        videoUrl8 = StringConstants.resistanceBandVideo23;

        TextView text01 = findViewById(R.id.text01);
        text01.setText(title1);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(title2);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(title3);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(title4);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(title5);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(title6);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(title7);
        // The eighth exercise's views use ids with the suffix 15, not 08; the same holds for the
        // gif, secs and layout ids below.
        TextView text15 = findViewById(R.id.text15);
        text15.setText(title8);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each reference asynchronously into its view, tied to this activity's
        // lifecycle.
        com.bumptech.glide.Glide.with(this).load(gifUrl1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(gifUrl2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(gifUrl3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(gifUrl4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(gifUrl5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(gifUrl6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(gifUrl7).into(gif07);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(gifUrl8).into(gif15);

        // Every row shows the same exercise time, because there is only one exerciseSeconds value.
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
        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSeconds);

        LinearLayout exercise01Layout = findViewById(R.id.layoutEjer01);
        LinearLayout exercise02Layout = findViewById(R.id.layoutEjer02);
        LinearLayout exercise03Layout = findViewById(R.id.layoutEjer03);
        LinearLayout exercise04Layout = findViewById(R.id.layoutEjer04);
        LinearLayout exercise05Layout = findViewById(R.id.layoutEjer05);
        LinearLayout exercise06Layout = findViewById(R.id.layoutEjer06);
        LinearLayout exercise07Layout = findViewById(R.id.layoutEjer07);
        LinearLayout exercise08Layout = findViewById(R.id.layoutEjer15);

        // Each row sets both flags before opening the detail screen, so the running countdown
        // stops on its next tick and onPause schedules no restart. After coming back the user must
        // press continue, which resumes from remainingMillis. The extras keys are "titulo",
        // "desc", "gif" and "video".
        exercise01Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent activity01 = new Intent(Act01TEq.this, DetailActCls.class);
                activity01.putExtra("titulo", title1);
                activity01.putExtra("desc", desc1);
                activity01.putExtra("gif", gifUrl1);
                activity01.putExtra("video", videoUrl1);
                startActivity(activity01);
            }
        });
        exercise02Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent activity02 = new Intent(Act01TEq.this, DetailActCls.class);
                activity02.putExtra("titulo", title2);
                activity02.putExtra("desc", desc2);
                activity02.putExtra("gif", gifUrl2);
                activity02.putExtra("video", videoUrl2);
                startActivity(activity02);
            }
        });
        exercise03Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent activity03 = new Intent(Act01TEq.this, DetailActCls.class);
                activity03.putExtra("titulo", title3);
                activity03.putExtra("desc", desc3);
                activity03.putExtra("gif", gifUrl3);
                activity03.putExtra("video", videoUrl3);
                startActivity(activity03);
            }
        });
        exercise04Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent activity04 = new Intent(Act01TEq.this, DetailActCls.class);
                activity04.putExtra("titulo", title4);
                activity04.putExtra("desc", desc4);
                activity04.putExtra("gif", gifUrl4);
                activity04.putExtra("video", videoUrl4);
                startActivity(activity04);
            }
        });
        exercise05Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent activity05 = new Intent(Act01TEq.this, DetailActCls.class);
                activity05.putExtra("titulo", title5);
                activity05.putExtra("desc", desc5);
                activity05.putExtra("gif", gifUrl5);
                activity05.putExtra("video", videoUrl5);
                startActivity(activity05);
            }
        });
        exercise06Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent activity06 = new Intent(Act01TEq.this, DetailActCls.class);
                activity06.putExtra("titulo", title6);
                activity06.putExtra("desc", desc6);
                activity06.putExtra("gif", gifUrl6);
                activity06.putExtra("video", videoUrl6);
                startActivity(activity06);
            }
        });
        exercise07Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent activity07 = new Intent(Act01TEq.this, DetailActCls.class);
                activity07.putExtra("titulo", title7);
                activity07.putExtra("desc", desc7);
                activity07.putExtra("gif", gifUrl7);
                activity07.putExtra("video", videoUrl7);
                startActivity(activity07);
            }
        });
        exercise08Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                finishing = true;
                Intent activity08 = new Intent(Act01TEq.this, DetailActCls.class);
                activity08.putExtra("titulo", title8);
                activity08.putExtra("desc", desc8);
                activity08.putExtra("gif", gifUrl8);
                activity08.putExtra("video", videoUrl8);
                startActivity(activity08);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees draws its progress from the opposite end as the
        // remaining time falls.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // startCountdown clears this text on the first tick.
        statusText.setText(R.string.start);

        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the menu does not change paused, so a running countdown keeps going
                // underneath it.
                new MenuDialog(Act01TEq.this);
            }
        });

        ImageView buttonEdit =  findViewById(R.id.buttonEditar);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only paused is set, so the countdown stops on its next tick but is not restarted
                // on return; continue is needed.
                paused = true;
                Intent activity = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(activity);
            }
        });

        // Assigned after the listeners are attached but before any of them can run, since clicks
        // are handled only after onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets paused before showing the dialog, so the countdown stops on its next tick
                // while the info is read.
                paused = true;
                new InfoDialog(Act01TEq.this);
            }
        });

        ImageView continue_button = findViewById(R.id.continuar);
        continue_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also resumes after a pause, because startCountdown restarts from
                // remainingMillis.
                startCountdown();
            }
        });

        ImageView pause_button = findViewById(R.id.pausa);
        pause_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The speech plays at once, but the countdown stops only on its next tick, when
                // onTick sees paused.
                if (prefs.getBoolean("voz", true)) {
                    speaker.speak(getResources().getString(R.string.sn_pause));
                }
                paused = true;
            }
        });

        // Passes the launch intent to onNewIntent, which this class does not override, so only the
        // inherited handling applies.
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted loadBannerAd has run, so an early destroy must skip
        // it.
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
        if (countdown != null && !(paused || finishing)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            // Starts a new countdown from the remainingMillis of the last tick before the pause.
            // startCountdown clears both flags, which onPause had found clear anyway.
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }
}
