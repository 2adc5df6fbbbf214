/*
 * Shows the start screen of one resistance-band routine: its image, title and description, plus
 * eight exercise rows whose names, descriptions, animations and video references are written into
 * public static fields in onCreate. Tapping a row opens DetailActCls with that row's values, and
 * the header icons open a menu, a settings screen, an info dialog or go back to QuarotiaActTabs.
 * The continue and pause icons drive a ten-second countdown; the paused and leaving flags plus
 * remainingMillis let it stop and later restart from where it was. When the countdown ends, it
 * plays an alert, speaks the first exercise name and replaces the task with ActFrags. An adaptive
 * banner ad is loaded after layout, and its container is hidden when any subscription flag is
 * stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.bumptech.glide.Glide;

/**
 * Each new instance overwrites the shared static exercise fields in onCreate, so whatever reads
 * them afterwards sees the values of the most recently created screen.
 */
public class Act01TN extends AppCompatActivity {

    /**
     * Created and initialised in onCreate; every spoken cue goes through it and is gated by the
     * "voz" preference, which defaults to true.
     */
    private  TextToSpeaker speech = null;
    private TextView timerText;
    private TextView timerLabel;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Set by the pause, info and settings icons and by row taps; a running countdown checks it on
     * each tick and cancels itself, so stopping takes up to one 100 ms interval.
     */
    private boolean paused = false;
    /**
     * Set when the user leaves for a detail screen or goes back; like paused, it makes the
     * countdown cancel itself and makes onFinish do nothing.
     */
    private boolean leaving = false;
    /**
     * Time left in milliseconds; each tick overwrites it, so a restarted countdown picks up from
     * the last tick instead of from ten seconds.
     */
    private long remainingMillis = 10000;
    /**
     * At most one live timer: startCountdown cancels the previous one before replacing it.
     */
    private TickCountdown countDownTimer;
    /**
     * Set only by onPause when a countdown was running, and consumed by onResume, which then
     * restarts the countdown.
     */
    private boolean restartOnResume = false;

    /**
     * Rows three to eight read their video from videoSegmentN, while rows one and two use video1
     * and video2 further down.
     */
    public static String videoSegment3;
    public static String videoSegment4;
    public static String videoSegment5;
    public static String videoSegment6;
    public static String videoSegment7;
    public static String videoSegment8;
    /**
     * Kept as strings because they go straight into setText; restSeconds is only shown in the info
     * dialog.
     */
    public static String workSeconds;
    public static String restSeconds;
    /**
     * Resource ids rather than text; InfoDialog passes them to setText(int) to resolve them.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    public static String title1;
    public static String title2;
    public static String title3;
    public static String title4;
    public static String title5;
    public static String title6;
    public static String title7;
    public static String title8;
    public static String desc1;
    public static String desc2;
    public static String desc3;
    public static String desc4;
    public static String desc5;
    public static String desc6;
    public static String desc7;
    public static String desc8;
    public static String gif1;
    public static String gif2;
    public static String gif3;
    public static String gif4;
    public static String gif5;
    public static String gif6;
    public static String gif7;
    public static String gif8;
    public static String video1;
    public static String video2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait, so computeAdSize always measures a portrait width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so the banner load does not wait for initialisation to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers a list of test device ids for every later ad request made in this process.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList(new String[]{"ABCDEF012345"}))
                        .build())
        ;

        adContainer = findViewById(R.id.ad_view_container);
        // Each flag is read from the private "MyPrf2023_1" file and defaults to false, so ads stay
        // visible unless at least one of the four is stored as true.
        boolean shouldHideAds =
                isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) ||
                        isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) ||
                        isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME) ||
                        isPrefSet(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility(shouldHideAds ? View.GONE : View.VISIBLE);
        // Posting delays the load until after the first layout pass, so adContainer normally has a
        // measured width when computeAdSize reads it.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // These four ids are stored statically as well as shown, because InfoDialog reads titleRes
        // and descRes again later.
        imageRes = R.drawable.quarotia_01;
        titleRes = R.string.quarotia_01;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;
        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView t1=findViewById(R.id.titulo);
        t1.setText(titleRes);
        TextView t2=findViewById(R.id.desc);
        t2.setText(descRes);

        // Every row shows workSeconds as its duration.
        workSeconds = "20";
        restSeconds = "10";
        // All eight slots receive the same exercise strings, image and video constant, so the
        // eight rows look identical.
        title1 = getResources().getString(R.string.z78);
        desc1=getResources().getString(R.string.Desc_z78);
        gif1=ExerciseImages.exerciseImage78;
        video1 = StringConstants.exerciseVideo78;
        title2 = getResources().getString(R.string.z78);
        desc2=getResources().getString(R.string.Desc_z78);
        gif2=ExerciseImages.exerciseImage78;
        video2 = StringConstants.exerciseVideo78;
        title3 = getResources().getString(R.string.z78);
        desc3=getResources().getString(R.string.Desc_z78);
        gif3=ExerciseImages.exerciseImage78;
        videoSegment3 = StringConstants.exerciseVideo78;
        title4 = getResources().getString(R.string.z78);
        desc4=getResources().getString(R.string.Desc_z78);
        gif4=ExerciseImages.exerciseImage78;
        videoSegment4 = StringConstants.exerciseVideo78;
        title5 = getResources().getString(R.string.z78);
        desc5=getResources().getString(R.string.Desc_z78);
        gif5=ExerciseImages.exerciseImage78;
        videoSegment5 = StringConstants.exerciseVideo78;
        title6 = getResources().getString(R.string.z78);
        desc6=getResources().getString(R.string.Desc_z78);
        gif6=ExerciseImages.exerciseImage78;
        videoSegment6 = StringConstants.exerciseVideo78;
        title7 = getResources().getString(R.string.z78);
        desc7=getResources().getString(R.string.Desc_z78);
        gif7=ExerciseImages.exerciseImage78;
        videoSegment7 = StringConstants.exerciseVideo78;
        title8 = getResources().getString(R.string.z78);
        desc8=getResources().getString(R.string.Desc_z78);
        gif8=ExerciseImages.exerciseImage78;
        videoSegment8 = StringConstants.exerciseVideo78;

        // The eighth row uses view ids ending in 15 (text15, gif15, secs15, layoutEjer15) rather
        // than 08.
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
        TextView text08 = findViewById(R.id.text15);
        text08.setText(title8);

        // The local GifImageView names hide the static gif fields, which is why each load call
        // qualifies the URL source as Act01TN.gifN.
        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(Act01TN.gif1).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(Act01TN.gif2).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(Act01TN.gif3).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(Act01TN.gif4).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(Act01TN.gif5).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(Act01TN.gif6).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(Act01TN.gif7).into(gif7);
        GifImageView gif8 = findViewById(R.id.gif15);
        Glide.with(this).load(Act01TN.gif8).into(gif8);

        TextView secs1 = findViewById(R.id.secs01);
        secs1.setText(workSeconds);
        TextView secs2 = findViewById(R.id.secs02);
        secs2.setText(workSeconds);
        TextView secs3 = findViewById(R.id.secs03);
        secs3.setText(workSeconds);
        TextView secs4 = findViewById(R.id.secs04);
        secs4.setText(workSeconds);
        TextView secs5 = findViewById(R.id.secs05);
        secs5.setText(workSeconds);
        TextView secs6 = findViewById(R.id.secs06);
        secs6.setText(workSeconds);
        TextView secs7 = findViewById(R.id.secs07);
        secs7.setText(workSeconds);
        TextView secs8 = findViewById(R.id.secs15);
        secs8.setText(workSeconds);

        LinearLayout layoutEjer01 = ((LinearLayout) findViewById(R.id.layoutEjer01));
        LinearLayout layoutEjer02 = ((LinearLayout) findViewById(R.id.layoutEjer02));
        LinearLayout layoutEjer03 = ((LinearLayout) findViewById(R.id.layoutEjer03));
        LinearLayout layoutEjer04 = ((LinearLayout) findViewById(R.id.layoutEjer04));
        LinearLayout layoutEjer05 = ((LinearLayout) findViewById(R.id.layoutEjer05));
        LinearLayout layoutEjer06 = ((LinearLayout) findViewById(R.id.layoutEjer06));
        LinearLayout layoutEjer07 = ((LinearLayout) findViewById(R.id.layoutEjer07));
        LinearLayout layoutEjer08 = ((LinearLayout) findViewById(R.id.layoutEjer15));

        // Setting both flags makes a running countdown cancel on its next tick, and onPause then
        // does not arm a restart, so the timer stays stopped after returning until continue is
        // pressed. The extras keys "titulo", "desc", "gif" and "video" are what the detail screen
        // receives.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act01TN.this, DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", Act01TN.gif1);
                intent.putExtra("video", video1);
                startActivity(intent);
            }
        });
        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act01TN.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", Act01TN.gif2);
                intent.putExtra("video", video2);
                startActivity(intent);
            }
        });
        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act01TN.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", Act01TN.gif3);
                // From this row on, the video extra comes from the videoSegment fields instead of
                // video1 and video2.
                intent.putExtra("video", videoSegment3);
                startActivity(intent);
            }
        });
        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act01TN.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", Act01TN.gif4);
                intent.putExtra("video", videoSegment4);
                startActivity(intent);
            }
        });
        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act01TN.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", Act01TN.gif5);
                intent.putExtra("video", videoSegment5);
                startActivity(intent);
            }
        });
        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act01TN.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", Act01TN.gif6);
                intent.putExtra("video", videoSegment6);
                startActivity(intent);
            }
        });
        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act01TN.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", Act01TN.gif7);
                intent.putExtra("video", videoSegment7);
                startActivity(intent);
            }
        });
        layoutEjer08.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act01TN.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", Act01TN.gif8);
                intent.putExtra("video", videoSegment8);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180); // Rota el ProgressBar 180 grados
        timerText = findViewById(R.id.timer);
        timerLabel = findViewById(R.id.timer2);
        // The label shows the start text only until the first tick clears it.
        timerLabel.setText(R.string.start);

        speech = new TextToSpeaker();
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing the dialog is the whole action; the instance is not kept.
                MenuDialog menuDialog = new MenuDialog(Act01TN.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only paused is set, so a countdown running when settings open stops on its next
                // tick and does not restart in onResume.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // Pauses the countdown before showing the dialog; nothing here restarts it when
                // the dialog is dismissed.
                InfoDialog infoDialog = new InfoDialog(Act01TN.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as both start and resume, because startCountdown clears both flags and
                // counts from the stored remainingMillis.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken pause cue comes before the flag change, so the voice plays even if no
                // countdown is running.
                if (prefs.getBoolean("voz", true)) {
                    String sn_pause = getResources().getString(R.string.sn_pause);
                    speech.speak(sn_pause);
                }
                // The timer notices this within one tick, and remainingMillis keeps the last
                // tick's value for the next continue.
                paused = true;
            }
        });

        // Hands the launch intent to onNewIntent at the end of setup, after every view and
        // listener exists.
        onNewIntent(getIntent());
    }

    /**
     * Starts a fresh timer from remainingMillis with 100 ms ticks; when it finishes without being
     * stopped, the workout flow moves on to ActFrags.
     */
    private void startCountdown() {
        paused = false;
        leaving = false;
        // Without this cancel, pressing continue twice would leave two timers writing to the same
        // views and both calling onFinish.
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing is cooperative: the timer cancels itself on the first tick after a flag
                // is set, and remainingMillis keeps the value from the tick before.
                if (paused || leaving) {
                    cancel();
                    return;
                }
                // Integer division truncates, so 9,950 ms shows "9" and the last second shows "0".
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                timerLabel.setText("");
                // Progress is the number of tenths of a second left, so the initial 10,000 ms
                // gives 100 and 2,500 ms gives 25.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A finish that lands after a pause or exit does nothing, so it cannot launch the
                // next screen.
                if (paused || leaving) return;
                // Both the alert and the voice are on unless their preferences are stored as
                // false.
                if (prefs.getBoolean("pito", true)== true) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)== true) {
                    // Announces the first exercise, since the next screen starts from it.
                    String ejercicio = title1;
                    speech.speak(ejercicio);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act01TN.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // Finishes this activity and those below it in the task that share its affinity,
                // so back from ActFrags does not land on this screen.
                finishAffinity();
            }
        };
        countDownTimer.start();
        // The start phrase is spoken right after the timer starts, on each call, including
        // restarts from onResume.
        if (prefs.getBoolean("voz", true)) {
            String menuStart = (getResources().getString(R.string.start2));
            speech.speak(menuStart);
        }
    }

    /**
     * Subscription state lives in a private preferences file separate from the default preferences
     * in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads a boolean from getPrefs, returning false when the key was never written.
     */
    public boolean isPrefSet(String pref) {
        return getPrefs().getBoolean(pref, false);
    }

    /**
     * Uses the same lookup as isPrefSet: a stored boolean, with false when the key is absent.
     */
    public boolean isPrefEnabled(String pref) {
        return getPrefs().getBoolean(pref, false);
    }

    @Override
    public void onBackPressed() {
        // Stops any running countdown on its next tick. super.onBackPressed() is not called; the
        // activity finishes itself and opens QuarotiaActTabs instead.
        leaving = true;
        finish();
        // finish only marks the activity to close, so the next screen can still be started
        // afterwards.
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }

    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // Pausing the banner first keeps it from running while the screen is hidden.
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countDownTimer != null && !(paused || leaving)) {
            countDownTimer.cancel();
            // The flag is only armed for a countdown that was running; a user pause or an exit
            // leaves it clear, so those stops survive a trip to the background.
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
        // The flag is cleared before restarting, so a later resume does not restart a second time.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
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
        // The banner is released before the activity is torn down; adView stays null if
        // loadBannerAd never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds a new banner, puts it into the container and loads one request; the size is set only
     * after the view is attached, once the container width can be read.
     */
    private void loadBannerAd() {
        AdView BANNER_APP_ID = new AdView(this);
        BANNER_APP_ID.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first means each call leaves a single banner in it.
        adContainer.removeAllViews();
        adContainer.addView(BANNER_APP_ID);
        adView = BANNER_APP_ID;

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Measures in density-independent pixels, as the adaptive banner API expects, and uses the
     * current orientation, which is always portrait here.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A width of zero means layout has not happened yet, so the full screen width in pixels is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp: for example, 1080 px at density 2.625 gives 411 after truncation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * A non-static inner class, so it reads the activity's static routine fields directly; the
     * constructor builds and shows the dialog, and callers do not need to keep the object.
     */
    public class InfoDialog {
        InfoDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own shape show at the edges.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_info);
            // Full width with content height, anchored to the bottom and using DialogAnimation for
            // its entry and exit.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView titulo = dialog.findViewById(R.id.textRutina);
            // titleRes and descRes are resource ids resolved here, while the two time fields below
            // are plain strings.
            titulo.setText(titleRes);

            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(descRes);

            TextView worktime = dialog.findViewById(R.id.textTimeEx);
            worktime.setText(workSeconds);

            TextView resttime = dialog.findViewById(R.id.textTimeRest);
            resttime.setText(restSeconds);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Dismissing it, by OK or by cancel, only closes the dialog; the countdown stays
            // paused until continue is pressed.
            dialog.show();
        }
    }

}
