/*
 * Sets up a pre-workout screen: it writes public static fields describing eight exercise slots and
 * the routine, shows them with Glide-loaded images, and runs a TickCountdown that starts from
 * remainingMillis. The flags paused and leaving are shared by the click handlers, the lifecycle
 * methods and the countdown callbacks. Setting either flag makes the next tick cancel the timer
 * and makes onFinish do nothing. onPause cancels a running countdown and arms restartOnResume, so
 * onResume rebuilds it from the last recorded time. A countdown that finishes uninterrupted speaks
 * the first title, opens ActFrags and calls finishAffinity, while a banner ad is loaded after
 * layout into a container that is hidden when a stored purchase flag is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent08;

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
import android.view.WindowManager;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

/**
 * This screen comes before a Quarotia mix routine. It lists eight exercise slots, runs a 10 second
 * start countdown, then opens ActFrags.
 */
public class Act08TMix extends AppCompatActivity {

    /**
     * Rotated 180 degrees in onCreate; each live tick sets it to tenths of a second left, so 7300
     * ms remaining gives a progress of 73.
     */
    private ProgressBar progressBar;

    /**
     * Shows whole seconds left by integer division, so 7300 ms displays "7" and the final 999 ms
     * display "0".
     */
    private TextView timerText;

    /**
     * Holds the start string set in onCreate until the first live tick clears it.
     */
    private TextView countLabel;

    /**
     * Default shared preferences; "voz" gates the spoken messages and "pito" gates the alert
     * sound, and both default to true when unset.
     */
    private SharedPreferences prefs;

    /**
     * Created and initialised in onCreate, then used for the pause, start and finish
     * announcements.
     */
    private TextToSpeaker speech = null;

    /**
     * Set by the pause, info, edit and slot-row taps and cleared only in startCountdown; while it
     * is true, onTick cancels the timer and onFinish returns early.
     */
    private boolean paused = false;

    /**
     * Has the same effect on the countdown as paused, and also keeps onPause from arming
     * restartOnResume.
     */
    private boolean leaving = false;

    /**
     * Starts at ten seconds and is overwritten on every live tick, so a rebuilt countdown
     * continues from the last shown value rather than from 10000. A tick that arrives after a
     * pause is not recorded.
     */
    private long remainingMillis = 10000;
    /**
     * startCountdown cancels any previous instance before it assigns a new one, so at most one
     * timer built here keeps ticking.
     */
    private TickCountdown countdown;
    /**
     * Armed by onPause only when a countdown was actually running, and consumed by the next
     * onResume.
     */
    private boolean restartOnResume = false;

    /**
     * Its visibility follows the purchase flags, but loadBanner fills it in either case.
     */
    private FrameLayout adContainer;

    /**
     * Stays null until the posted loadBanner runs, which is why the lifecycle methods check it
     * before calling pause, resume or destroy.
     */
    private AdView adView;

    /**
     * These statics are written in onCreate and read by InfoDialog and the click handlers. They
     * stay in the class after the activity ends and hold whatever the most recently created
     * instance wrote.
     */
    public static int imageRes;
    public static int routineTitle, routineDesc, coachText;
    public static String exerciseSeconds, restSeconds;

    /**
     * Slot N feeds row N of the layout, except that slot 8 is bound to the views whose ids end in
     * 15.
     */
    public static String title1, title2, title3, title4, title5, title6, title7, title8;
    public static String desc1, desc2, desc3, desc4, desc5, desc6, desc7, desc8;
    public static String gif1, gif2, gif3, gif4, gif5, gif6, gif7, gif8;
    public static String video1, video2, video3, video4, video5, video6, video7, video8;

    /**
     * Converts the available width from pixels to dp for the adaptive banner. For example, a 1080
     * px container at density 2.75 gives 392 dp. If the container is not measured yet, its width
     * is 0 and the full screen width is used instead.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        float density = metrics.density;
        float width = adContainer.getWidth();
        if (width == 0f) {
            width = metrics.widthPixels;
        }

        int adWidth = (int) (width / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * A named preference file, separate from the default preferences in prefs, from which both
     * getters read the purchase flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on each call. removeAllViews keeps the container down to a single
     * banner, and the size is computed only after the view is attached.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Locks the screen to portrait, which matches the portrait-only adaptive size chosen for
        // the banner.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing here waits for initialisation before the
        // banner request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Marks the listed device id as a test device for every later ad request.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build());

        adContainer = findViewById(R.id.ad_view_container);

        // Ads stay hidden for users with an active subscription or purchase
        if (getSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)
                || getSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)
                || getSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)
                || getBooleanPref(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBanner until after the first layout pass, so computeAdSize normally
        // sees the container's measured width instead of 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // These are resource ids, not text; InfoDialog passes routineTitle and routineDesc to
        // setText(int), which looks up the resource.
        imageRes = R.drawable.bandas_06;
        routineTitle = R.string.bandas_22;
        routineDesc = R.string.Desc_quarotia;
        coachText = R.string.coach_quarotia;

        ImageView imageView01 = findViewById(R.id.image);
        imageView01.setImageResource(imageRes);

        TextView textView01 = findViewById(R.id.titulo);
        textView01.setText(routineTitle);

        TextView textView02 = findViewById(R.id.desc);
        textView02.setText(routineDesc);

        // Durations are kept as strings because they go straight into TextViews here and in
        // InfoDialog.
        exerciseSeconds = "20";

        restSeconds = "10";

        // Slots 1 to 4 all take the same title, image and video, and their descriptions reuse the
        // title string; slots 5 to 8 share one other exercise.
        title1 = getResources().getString(R.string.bandas_22);
        desc1 = getResources().getString(R.string.bandas_22);
        gif1 = ExerciseImages.resistanceBandImage22;
        video1 = StringConstants.resistanceBandVideo22;

        title2 = getResources().getString(R.string.bandas_22);
        desc2 = getResources().getString(R.string.bandas_22);
        gif2 = ExerciseImages.resistanceBandImage22;
        video2 = StringConstants.resistanceBandVideo22;

        title3 = getResources().getString(R.string.bandas_22);
        desc3 = getResources().getString(R.string.bandas_22);
        gif3 = ExerciseImages.resistanceBandImage22;
        video3 = StringConstants.resistanceBandVideo22;

        title4 = getResources().getString(R.string.bandas_22);
        desc4 = getResources().getString(R.string.bandas_22);
        gif4 = ExerciseImages.resistanceBandImage22;
        video4 = StringConstants.resistanceBandVideo22;

        title5 = getResources().getString(R.string.z88);
        desc5 = getResources().getString(R.string.Desc_z88);
        gif5 = ExerciseImages.exerciseImage88;
        video5 = StringConstants.exerciseVideo88;

        title6 = getResources().getString(R.string.z88);
        desc6 = getResources().getString(R.string.Desc_z88);
        gif6 = ExerciseImages.exerciseImage88;
        video6 = StringConstants.exerciseVideo88;

        title7 = getResources().getString(R.string.z88);
        desc7 = getResources().getString(R.string.Desc_z88);
        gif7 = ExerciseImages.exerciseImage88;
        video7 = StringConstants.exerciseVideo88;

        title8 = getResources().getString(R.string.z88);
        desc8 = getResources().getString(R.string.Desc_z88);
        gif8 = ExerciseImages.exerciseImage88;
        video8 = StringConstants.exerciseVideo88;

        // The eighth title goes to text15, not text08, in line with the slot-8 views noted on the
        // fields.
        TextView textView03 = findViewById(R.id.text01);
        textView03.setText(title1);
        TextView textView04 = findViewById(R.id.text02);
        textView04.setText(title2);
        TextView textView05 = findViewById(R.id.text03);
        textView05.setText(title3);
        TextView textView06 = findViewById(R.id.text04);
        textView06.setText(title4);
        TextView textView07 = findViewById(R.id.text05);
        textView07.setText(title5);
        TextView textView08 = findViewById(R.id.text06);
        textView08.setText(title6);
        TextView textView09 = findViewById(R.id.text07);
        textView09.setText(title7);
        TextView textView10 = findViewById(R.id.text15);
        textView10.setText(title8);

        // Glide loads each slot's image from the string held in its gif field into the matching
        // GifImageView.
        GifImageView gifImage01 = findViewById(R.id.gif01);
        Glide.with(this).load(gif1).into(gifImage01);
        GifImageView gifImage02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gifImage02);
        GifImageView gifImage03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gifImage03);
        GifImageView gifImage04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gifImage04);
        GifImageView gifImage05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gifImage05);
        GifImageView gifImage06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gifImage06);
        GifImageView gifImage07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gifImage07);
        GifImageView gifImage15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif8).into(gifImage15);

        // Every row shows the same exerciseSeconds value; restSeconds appears only in InfoDialog.
        TextView textView11 = findViewById(R.id.secs01);
        textView11.setText(exerciseSeconds);
        TextView textView12 = findViewById(R.id.secs02);
        textView12.setText(exerciseSeconds);
        TextView textView13 = findViewById(R.id.secs03);
        textView13.setText(exerciseSeconds);
        TextView textView14 = findViewById(R.id.secs04);
        textView14.setText(exerciseSeconds);
        TextView textView15 = findViewById(R.id.secs05);
        textView15.setText(exerciseSeconds);
        TextView textView16 = findViewById(R.id.secs06);
        textView16.setText(exerciseSeconds);
        TextView textView17 = findViewById(R.id.secs07);
        textView17.setText(exerciseSeconds);
        TextView textView18 = findViewById(R.id.secs15);
        textView18.setText(exerciseSeconds);

        LinearLayout linearLayout = findViewById(R.id.layoutEjer01);
        LinearLayout linearLayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayout15 = findViewById(R.id.layoutEjer15);

        // Each row tap sets both flags, so a running countdown cancels on its next tick. Because
        // leaving is true, onPause does not arm a restart, and after returning the user must tap
        // resume. The extras keys "titulo", "desc", "gif" and "video" are what DetailActCls
        // receives.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act08TMix.title1);
                intent.putExtra("desc", Act08TMix.desc1);
                intent.putExtra("gif", Act08TMix.gif1);
                intent.putExtra("video", Act08TMix.video1);
                startActivity(intent);
            }
        });

        linearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act08TMix.title2);
                intent.putExtra("desc", Act08TMix.desc2);
                intent.putExtra("gif", Act08TMix.gif2);
                intent.putExtra("video", Act08TMix.video2);
                startActivity(intent);
            }
        });

        linearLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act08TMix.title3);
                intent.putExtra("desc", Act08TMix.desc3);
                intent.putExtra("gif", Act08TMix.gif3);
                intent.putExtra("video", Act08TMix.video3);
                startActivity(intent);
            }
        });

        linearLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act08TMix.title4);
                intent.putExtra("desc", Act08TMix.desc4);
                intent.putExtra("gif", Act08TMix.gif4);
                intent.putExtra("video", Act08TMix.video4);
                startActivity(intent);
            }
        });

        linearLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act08TMix.title5);
                intent.putExtra("desc", Act08TMix.desc5);
                intent.putExtra("gif", Act08TMix.gif5);
                intent.putExtra("video", Act08TMix.video5);
                startActivity(intent);
            }
        });

        linearLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act08TMix.title6);
                intent.putExtra("desc", Act08TMix.desc6);
                intent.putExtra("gif", Act08TMix.gif6);
                intent.putExtra("video", Act08TMix.video6);
                startActivity(intent);
            }
        });

        linearLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act08TMix.title7);
                intent.putExtra("desc", Act08TMix.desc7);
                intent.putExtra("gif", Act08TMix.gif7);
                intent.putExtra("video", Act08TMix.video7);
                startActivity(intent);
            }
        });

        linearLayout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                leaving = true;
                Intent intent = new Intent(Act08TMix.this, DetailActCls.class);
                intent.putExtra("titulo", Act08TMix.title8);
                intent.putExtra("desc", Act08TMix.desc8);
                intent.putExtra("gif", Act08TMix.gif8);
                intent.putExtra("video", Act08TMix.video8);
                startActivity(intent);
            }
        });

        this.progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);

        this.timerText = findViewById(R.id.timer);

        this.countLabel = findViewById(R.id.timer2);
        countLabel.setText(R.string.start);

        this.speech = new TextToSpeaker();
        this.speech.init(this);

        ImageView back = findViewById(R.id.buttonClose);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only constructs the menu dialog and leaves the countdown flags unchanged.
                new MenuDialog(Act08TMix.this);
            }
        });

        ImageView edit = findViewById(R.id.buttonEditar);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets paused but not leaving; either flag is enough to stop onPause from arming a
                // restart, so the countdown stays stopped after returning.
                paused = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paused = true;
                // InfoDialog calls show in its constructor, so creating it is enough to display
                // it.
                new InfoDialog(Act08TMix.this);
            }
        });

        ImageView resume = findViewById(R.id.continuar);
        resume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startCountdown clears both flags and continues from remainingMillis, so the
                // timer resumes after a pause instead of restarting at ten seconds.
                startCountdown();
            }
        });

        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks the pause message before setting paused; the timer itself stops within
                // about one 100 ms tick, when onTick sees the flag.
                if (prefs.getBoolean("voz", true)) {
                    String msg = getResources().getString(R.string.sn_pause);
                    speech.speak(msg);
                }
                paused = true;
            }
        });

        // Passes the launching intent to onNewIntent once setup has finished.
        onNewIntent(getIntent());
    }

    // Counts down the remaining time, then opens the exercise screen
    private void startCountdown() {

        // The flags must be cleared before the new timer starts; otherwise its first tick would
        // see a stale flag and cancel at once.
        paused = false;
        leaving = false;

        // Cancelling the old timer prevents two live timers, which could each reach onFinish and
        // open ActFrags twice.
        if (countdown != null) countdown.cancel();
        // Ticks every 100 ms, which is the resolution of both remainingMillis and the progress
        // value.
        countdown = new TickCountdown(remainingMillis, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Cancelling from inside the callback is how every pause or exit path stops the
                // timer. remainingMillis keeps the last live value.
                if (paused || leaving) {
                    cancel();
                } else {
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    countLabel.setText("");

                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);
                    remainingMillis = millisUntilFinished;
                }
            }

            @Override
            public void onFinish() {
                // A late finish after a pause or exit must not play sounds or leave the screen.
                if (paused || leaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first slot's title as the workout begins.
                    String text = Act08TMix.title1;
                    speech.speak(text);
                }
                progressBar.setProgress(0);

                Intent intent = new Intent(Act08TMix.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 for both animations switches to ActFrags with no transition.
                overridePendingTransition(0, 0);
                // Finishes this activity and those below it in the task that share its affinity,
                // so back from ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();

        // The start announcement is spoken after the timer begins, on every call, including
        // resumes after a pause.
        if (prefs.getBoolean("voz", true)) {
            String msg = getResources().getString(R.string.start2);
            speech.speak(msg);
        }
    }

    /**
     * Reads from the same file with the same false default as getSubscriptionFlag.
     */
    public boolean getBooleanPref(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean getSubscriptionFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    @Override
    public void onBackPressed() {
        // leaving is set first so a running countdown cancels on its next tick. QuarotiaActTabs is
        // then started directly rather than reached through the back stack.
        leaving = true;
        // Finishing before starting QuarotiaActTabs keeps this screen out of the back stack.
        finish();
        Intent intent = new Intent(this, QuarotiaActTabs.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before startCountdown, so a later resume does not rebuild the timer a
        // second time.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the banner; onResume resumes it and onDestroy destroys it.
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

    @Override
    public void onDestroy() {
        // Destroys the banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * A dialog anchored to the bottom of the screen that displays the routine title, description
     * and the exercise and rest durations from the static fields. It is dismissed with its OK
     * button or, since it is cancelable, with back.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);

            // With a transparent window background, only the layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Full-width, wrap-content sizing is set after setContentView, so it applies to the
            // inflated layout.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            // Changes the attributes object in place so the window uses the DialogAnimation style.
            wmlp.windowAnimations = R.style.DialogAnimation;

            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTitle = dialog.findViewById(R.id.textRutina);
            textTitle.setText(Act08TMix.routineTitle);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(Act08TMix.routineDesc);
            TextView textTEx = dialog.findViewById(R.id.textTimeEx);
            // exerciseSeconds and restSeconds are strings, so they are shown as written, unlike
            // the resource ids used for the title and description.
            textTEx.setText(Act08TMix.exerciseSeconds);
            TextView textTRes = dialog.findViewById(R.id.textTimeRest);
            textTRes.setText(Act08TMix.restSeconds);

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
}
