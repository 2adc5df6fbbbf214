/*
 * Shows the start screen of a workout routine. It fills public static fields with the routine's
 * image, title, description and timings, and with eight exercise slots that alternate between two
 * exercises, then copies them into the layout. Tapping a slot opens DetailActCls for that slot.
 * Tapping continue runs a TickCountdown over remainingMillis; when it finishes it plays an alert,
 * speaks the first title and opens ActFrags. The click handlers, lifecycle callbacks and countdown
 * callbacks share the paused and leaving flags: either flag stops the ticks and suppresses
 * onFinish, and startCountdown clears both. A banner ad is loaded after layout into a container
 * that is hidden when any of four subscription flags is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent07;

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
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.UserSettingsActivity;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

/**
 * Start screen for a Quarotia routine. It lists eight exercise slots, then counts down
 * remainingMillis before opening ActFrags.
 */
public class Act07TEq extends AppCompatActivity {

    /**
     * Holds the banner; its visibility is fixed in onCreate from the subscription flags, but
     * loadBannerAd fills it either way.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBannerAd runs, which is why every lifecycle callback null-checks
     * it.
     */
    private AdView adView;
    private ProgressBar progressBar;
    /**
     * Speaks cues only when the default preference "voz" is true, and that preference defaults to
     * true when absent.
     */
    private TextToSpeaker tts=null;
    private TextView timerText;
    private TextView statusText;
    private SharedPreferences prefs;
    /**
     * Set to true by the slot, edit, info and pause buttons, and cleared only by startCountdown.
     * While it is true, the next tick cancels the timer, onFinish does nothing and onPause does
     * not schedule a restart.
     */
    private boolean paused = false;
    /**
     * Has the same effect on the countdown as paused. It is set when a slot is tapped or back is
     * pressed, and cleared only by startCountdown.
     */
    private boolean leaving = false;
    /**
     * Starts at 10000 ms, which is 10 s. Each tick overwrites it, so a later startCountdown
     * continues from the last ticked value rather than from 10 s.
     */
    private long remainingMillis = 10000;
    /**
     * Only one timer is meant to run at a time; startCountdown cancels the previous one before
     * replacing it.
     */
    private TickCountdown countdown;
    /**
     * Set only by onPause when a countdown was running unpaused, and consumed once by onResume.
     */
    private boolean restartOnResume = false;
    /**
     * These static resource ids are read by InfoDialog to fill its title and description.
     */
    public static int imageResId;
    public static int titleResId;
    public static int descResId;
    public static int coachResId;
    /**
     * Kept as strings because they are only displayed, in the secs views and in InfoDialog. They
     * do not set the length of the countdown.
     */
    public static String timeExercise;
    public static String timeRest;
    /**
     * The slots map to views text01 to text07 and text15, gif01 to gif07 and gif15, secs01 to
     * secs07 and secs15, and layoutEjer01 to layoutEjer07 and layoutEjer15. The eighth slot uses
     * the ids ending in 15.
     */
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
    public static String gif1Url;
    public static String gif2Url;
    public static String gif3Url;
    public static String gif4Url;
    public static String gif5Url;
    public static String gif6Url;
    public static String gif7Url;
    public static String gif8Url;
    public static String video1Url;
    public static String video2Url;
    public static String video3Url;
    public static String video4Url;
    public static String video5Url;
    public static String video6Url;
    public static String video7Url;
    public static String video8Url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so a rotation does not recreate the activity and lose the
        // countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, so the banner load posted below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Applied before any ad request is built, so every banner loaded by this screen uses this
        // request configuration.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Subscribers don't see the banner
        adContainer.setVisibility(
                isSubscriptionFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                        isSubscriptionFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                        isSubscriptionFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                        isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)
                        ? View.GONE : View.VISIBLE
        );

        // Posting defers loadBannerAd until the container has been laid out, so createBannerAdSize
        // can usually read a real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // Assigned to static fields before the views read them, because InfoDialog reads the same
        // fields later.
        imageResId = R.drawable.clases_06;
        titleResId = R.string.quarotia_07;
        descResId = R.string.Desc_quarotia;
        coachResId = R.string.coach_quarotia;

        ImageView scheduleImageView = findViewById(R.id.image);
        scheduleImageView.setImageResource(imageResId);
        ((TextView) findViewById(R.id.titulo)).setText(titleResId);
        ((TextView) findViewById(R.id.desc)).setText(descResId);

        // Exercise and rest lengths in seconds, as display text only.
        timeExercise="20";
        timeRest="10";

        // The odd slots use the z15 resource for both title and description, and the even slots
        // use bandas_31 for both, so slots 1, 3, 5 and 7 repeat one exercise and slots 2, 4, 6 and
        // 8 repeat the other.
        title1 = getResources().getString(R.string.z15);
        desc1 = getResources().getString(R.string.z15);
        gif1Url = ExerciseImages.exerciseImage15;
        video1Url = StringConstants.exerciseVideo15;

        title2 = getResources().getString(R.string.bandas_31);
        desc2 = getResources().getString(R.string.bandas_31);
        gif2Url = ExerciseImages.resistanceBandImage31;
        video2Url = StringConstants.resistanceBandVideo31;

        title3 = getResources().getString(R.string.z15);
        desc3 = getResources().getString(R.string.z15);
        gif3Url = ExerciseImages.exerciseImage15;
        video3Url = StringConstants.exerciseVideo15;

        title4 = getResources().getString(R.string.bandas_31);
        desc4 = getResources().getString(R.string.bandas_31);
        gif4Url = ExerciseImages.resistanceBandImage31;
        video4Url = StringConstants.resistanceBandVideo31;

        title5 = getResources().getString(R.string.z15);
        desc5 = getResources().getString(R.string.z15);
        gif5Url = ExerciseImages.exerciseImage15;
        video5Url = StringConstants.exerciseVideo15;

        title6 = getResources().getString(R.string.bandas_31);
        desc6 = getResources().getString(R.string.bandas_31);
        gif6Url = ExerciseImages.resistanceBandImage31;
        video6Url = StringConstants.resistanceBandVideo31;

        title7 = getResources().getString(R.string.z15);
        desc7 = getResources().getString(R.string.z15);
        gif7Url = ExerciseImages.exerciseImage15;
        video7Url = StringConstants.exerciseVideo15;

        title8 = getResources().getString(R.string.bandas_31);
        desc8 = getResources().getString(R.string.bandas_31);
        gif8Url = ExerciseImages.resistanceBandImage31;
        video8Url = StringConstants.resistanceBandVideo31;


        ((TextView) findViewById(R.id.text01)).setText(title1);
        ((TextView) findViewById(R.id.text02)).setText(title2);
        ((TextView) findViewById(R.id.text03)).setText(title3);
        ((TextView) findViewById(R.id.text04)).setText(title4);
        ((TextView) findViewById(R.id.text05)).setText(title5);
        ((TextView) findViewById(R.id.text06)).setText(title6);
        ((TextView) findViewById(R.id.text07)).setText(title7);
        ((TextView) findViewById(R.id.text15)).setText(title8);


        // Glide loads each slot's gif URL into its GifImageView. The load is tied to this
        // activity's lifecycle through with(this).
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(gif1Url)
                .into(gif01);

        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(gif2Url)
                .into(gif02);

        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(gif3Url)
                .into(gif03);

        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(gif4Url)
                .into(gif04);

        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(gif5Url)
                .into(gif05);

        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(gif6Url)
                .into(gif06);

        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(gif7Url)
                .into(gif07);

        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(gif8Url)
                .into(gif15);

        ((TextView) findViewById(R.id.secs01)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs02)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs03)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs04)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs05)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs06)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs07)).setText(timeExercise);
        ((TextView) findViewById(R.id.secs15)).setText(timeExercise);

        // Each row is the tap target for its slot; the eighth row has the id layoutEjer15.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);


        // Setting both flags before leaving makes a running countdown cancel itself on its next
        // tick and stops onPause from scheduling a restart. When the user returns, the countdown
        // stays stopped until continue is pressed.
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                // Passes this slot's title, description, gif URL and video URL under the keys
                // "titulo", "desc", "gif" and "video". All eight slot handlers follow the same
                // pattern with their own index.
                Intent intent = new Intent(Act07TEq.this, DetailActCls.class);
                intent.putExtra("titulo", title1);
                intent.putExtra("desc", desc1);
                intent.putExtra("gif", gif1Url);
                intent.putExtra("video", video1Url);
                startActivity(intent);

            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TEq.this, DetailActCls.class);
                intent.putExtra("titulo", title2);
                intent.putExtra("desc", desc2);
                intent.putExtra("gif", gif2Url);
                intent.putExtra("video", video2Url);
                startActivity(intent);

            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TEq.this, DetailActCls.class);
                intent.putExtra("titulo", title3);
                intent.putExtra("desc", desc3);
                intent.putExtra("gif", gif3Url);
                intent.putExtra("video", video3Url);
                startActivity(intent);

            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TEq.this, DetailActCls.class);
                intent.putExtra("titulo", title4);
                intent.putExtra("desc", desc4);
                intent.putExtra("gif", gif4Url);
                intent.putExtra("video", video4Url);
                startActivity(intent);

            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TEq.this, DetailActCls.class);
                intent.putExtra("titulo", title5);
                intent.putExtra("desc", desc5);
                intent.putExtra("gif", gif5Url);
                intent.putExtra("video", video5Url);
                startActivity(intent);

            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TEq.this, DetailActCls.class);
                intent.putExtra("titulo", title6);
                intent.putExtra("desc", desc6);
                intent.putExtra("gif", gif6Url);
                intent.putExtra("video", video6Url);
                startActivity(intent);

            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TEq.this, DetailActCls.class);
                intent.putExtra("titulo", title7);
                intent.putExtra("desc", desc7);
                intent.putExtra("gif", gif7Url);
                intent.putExtra("video", video7Url);
                startActivity(intent);

            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act07TEq.this, DetailActCls.class);
                intent.putExtra("titulo", title8);
                intent.putExtra("desc", desc8);
                intent.putExtra("gif", gif8Url);
                intent.putExtra("video", video8Url);
                startActivity(intent);

            }
        });

        // Rotated 180 degrees so the fill is drawn mirrored while the progress falls from
        // remainingMillis / 100 toward 0. For example, 10000 ms starts the progress at 100.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Shows the start label until the first tick clears it.
        statusText.setText(R.string.start);
        tts=new TextToSpeaker();
        tts.init(this);


        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed, so leaving is set and the tabs screen is opened,
                // as with the system back action.
                onBackPressed();
            }
        });


        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menuDialog = new MenuDialog(Act07TEq.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets only paused, not leaving. A running countdown still stops at its next tick
                // and does not restart when the user returns from the settings screen.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });


        // The default preferences hold the "voz" (speech) and "pito" (alert sound) switches, both
        // read with a default of true. They are separate from the file returned by getPrefs, which
        // holds the subscription flags.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView infoButton = findViewById(R.id.buttonInfo);
        infoButton.setOnClickListener(v -> {
            // Pausing before the dialog opens means dismissing it does not resume the countdown;
            // the user has to press continue.
            paused = true;
            InfoDialog dialog = new InfoDialog(Act07TEq.this);
        });

        ImageView continuarButton = findViewById(R.id.continuar);
        continuarButton.setOnClickListener(v -> {
            // Each tap builds a new timer from the current remainingMillis, so repeated taps
            // restart from the last ticked value instead of stacking timers.
            startCountdown();
        });

        ImageView pauseButton = findViewById(R.id.pausa);
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spoken pause cue is gated by "voz". The pause itself takes effect on the
                // next tick, and remainingMillis keeps the value needed to continue later.
                if (prefs.getBoolean("voz", true)) {
                    String pausaMessage = getResources().getString(R.string.sn_pause);
                    tts.speak(pausaMessage);
                }
                paused = true;
            }
        });

        onNewIntent(getIntent());
    }

    /**
     * Converts the container width from pixels to density-independent units for the adaptive
     * banner. For example, 1080 px at density 2.75 gives 392.7, truncated by the int cast to 392.
     */
    private com.google.android.gms.ads.AdSize createBannerAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Reads zero if the layout has not happened yet, which is the case the fallback below
        // handles.
        float adWidthPixels = adContainer.getWidth();
        // Container not laid out yet: fall back to the screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        // The returned size is anchored to the current orientation, which onCreate locks to
        // portrait.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a new AdView on each call and clears the container first, so the container holds
     * only the newest banner.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        com.google.android.gms.ads.AdSize adSize = createBannerAdSize();
        // The size is set before loadAd because the ad SDK needs a size before it can load a
        // banner.
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Pauses the banner first, then stops the countdown only if it was running unpaused and the
     * user has not deliberately left.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * The restart resumes from the remainingMillis value stored by the last tick, not from the
     * original 10 s.
     */
    @Override
    public void onResume() {
        super.onResume();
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
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns a separate private preferences file that holds the subscription flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * A missing key reads as false, so a user with no stored flags sees the banner.
     */
    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    /**
     * Reads a key exactly the way isPrefEnabled does.
     */
    public boolean isSubscriptionFlagSet(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
    @Override
    public void onBackPressed() {
        // Setting leaving before finishing makes the next tick cancel the timer and keeps onPause
        // from scheduling a restart.
        leaving = true;
        finish();

        // Opens the routine tabs screen after this activity has been marked to finish, so back
        // returns there rather than to whatever screen was below.
        startActivity(new Intent(this, com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs.class));
    }

    private void startCountdown() {
        // The flags are cleared before the new timer is built; otherwise its first tick would see
        // a stale flag and cancel it immediately.
        paused = false;
        leaving = false;
        // Cancelling the old timer prevents two timers from updating the same views and both
        // launching ActFrags.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms. For example, at 7350 ms left the timer shows "7" (7350 / 1000) and
        // the progress is 73 (7350 / 100).
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stop ticking once the user paused or left the screen
                if (paused || leaving) {
                    // The flags are checked on a tick and in onFinish, so a pause takes effect
                    // within 100 ms. remainingMillis keeps the last ticked value, so a resume may
                    // repeat up to one tick.
                    cancel();
                    return;
                }
                timerText.setText(String.valueOf(millisUntilFinished / 1000));
                statusText.setText("");
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);
                remainingMillis = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                // A pause that came after the last tick is still honoured here, so the next screen
                // is not opened.
                if (paused || leaving) return;
                // The alert sound is gated by "pito" and the spoken cue by "voz", and both default
                // to on.
                if (prefs.getBoolean("pito", true)) {AlertSound.playAlert(getApplicationContext());}
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first slot's title as the exercise that comes next.
                    String startMessage = title1;
                    tts.speak(startMessage);
                }

                progressBar.setProgress(0);

                // Opens the exercise screen with no transition animation. finishAffinity then
                // closes this activity and those below it in the task that share its affinity, so
                // back does not return here.
                Intent intent = new Intent(Act07TEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();

        // The start cue is spoken right after the timer starts, so it overlaps the first ticks.
        if (prefs.getBoolean("voz", true)) {
            String startMessage = getResources().getString(R.string.start2);
            tts.speak(startMessage);
        }
    }

    /**
     * Building an instance shows a bottom-anchored, full-width dialog filled from the static
     * routine fields. As an inner class it can read those statics, and the instance does not need
     * to be kept.
     */
    public class InfoDialog {
        InfoDialog (Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Cancelable, so the back key also closes the dialog as well as the OK button.
            dialog.setCancelable(true);
            // Replaces the window's default background with a transparent one, so only the
            // layout's own content is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            Window window = dialog.getWindow();
            // Sizing, animation and gravity are applied after setContentView, on the dialog's
            // window, before show.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.getAttributes().windowAnimations = R.style.DialogAnimation;
            window.setGravity(Gravity.BOTTOM);
            ((TextView) dialog.findViewById(R.id.textRutina)).setText(titleResId);
            ((TextView) dialog.findViewById(R.id.textDesc)).setText(descResId);
            ((TextView) dialog.findViewById(R.id.textTimeEx)).setText(timeExercise);
            ((TextView) dialog.findViewById(R.id.textTimeRest)).setText(timeRest);
            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The dialog is shown from the constructor, so it appears as soon as InfoDialog is
            // created.
            dialog.show();
        }
    }

}
