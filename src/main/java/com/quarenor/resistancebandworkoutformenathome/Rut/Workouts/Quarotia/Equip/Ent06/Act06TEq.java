/*
 * Shows one band workout routine: a header, eight exercise rows that each open a detail screen, a
 * banner ad that subscribers don't see, and a countdown that leads into the workout. onCreate
 * fills the public static routine fields, binds every view, and wires the buttons. startCountdown
 * runs a TickCountdown from timeRemainingMs in 100 ms ticks, writes the remaining time back on
 * each tick, and when it finishes it opens ActFrags and clears the task. Click handlers, the tick
 * callbacks and onPause share two flags, timerSuspended and navigatingAway: setting either one
 * makes the next tick cancel the countdown. onPause cancels a countdown that is still running and
 * sets restartOnResume, so onResume can restart it from the saved time.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent06;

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
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class Act06TEq extends AppCompatActivity {

    /**
     * Static routine data is shared by every instance and stays set after the activity finishes;
     * onCreate writes it each time the screen is created. The seconds values are display strings
     * only, and the countdown length comes from timeRemainingMs.
     */
    public static String restSeconds;
    /**
     * Resource ids set in onCreate. InfoDialog reads titleRes and descRes again when it is shown.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    public static String exerciseSeconds;
    public static int coachRes;
    /**
     * Exercise slots 1 to 8 match the rows in order. Slot 8 is bound to the views whose ids end in
     * 15, not 08.
     */
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8;
    public static String videoUrl1, videoUrl2, videoUrl3, videoUrl4, videoUrl5, videoUrl6, videoUrl7, videoUrl8;
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView timerStatus;
    private FrameLayout adContainer;
    private AdView adView;
    private TextToSpeaker voiceHelper = null;
    private SharedPreferences prefs;
    /**
     * Set by pause, info, settings and every exercise row, and cleared only by startCountdown.
     * While it is true, ticks cancel the countdown and onFinish does nothing.
     */
    private boolean timerSuspended = false;
    /**
     * Set by back and by exercise rows, and cleared by startCountdown. Like timerSuspended, it
     * stops ticks and keeps onPause from scheduling a restart.
     */
    private boolean navigatingAway = false;
    /**
     * Starts at 10000 ms, so the first countdown lasts 10 seconds. Each tick overwrites it, so a
     * later start continues from the last tick and does not start over.
     */
    private long timeRemainingMs = 10000;
    private TickCountdown countdown;
    /**
     * True only when onPause cancelled a countdown that was actively running. onResume uses it
     * once and then clears it.
     */
    private boolean restartOnResume = false;


    /**
     * Converts the banner width from pixels to dp for an adaptive anchored banner size. For
     * example, a 1080 px wide screen at density 2.625 gives 411 dp after truncation.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // The container reports width 0 before layout, so the full screen width is used as the
        // fallback.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens a private preferences file that is separate from the default preferences kept in
     * prefs. The subscription flags are read from this file.
     */
    private SharedPreferences getPrefs() {
        return this.getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView on every call and puts it in the container. It runs from
     * adContainer.post, so the container has been measured by the time computeAdSize reads its
     * width.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first keeps only one banner inside it, even if this method runs
        // again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed after the view is attached, and it must be set before loadAd.
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    /**
     * Clearing both flags first lets the new countdown's ticks run. Cancelling the old timer keeps
     * two countdowns from ticking at once when continue is pressed repeatedly.
     */
    private void startCountdown() {
        timerSuspended = false;
        navigatingAway = false;
        if (countdown != null) countdown.cancel();
        // The 100 ms interval matches the progress scale used in onTick, where one unit equals a
        // tenth of a second.
        countdown = new TickCountdown(timeRemainingMs, 100) {
            @Override
            public void onFinish() {
                // A countdown that was paused or left may still finish, so the guard keeps it from
                // playing sounds or navigating.
                if (timerSuspended || navigatingAway) return;
                // The alert sound plays unless the default preference "pito" is set to false. An
                // absent key counts as on.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // The voice cue always speaks the first exercise's title, because that
                    // exercise comes next.
                    String currentExerciseName = exerciseTitle1;
                    voiceHelper.speak(currentExerciseName);
                }
                progressBar.setProgress(0);
                // Opens ActFrags with no transition animation. finishAffinity then closes this
                // activity and the ones below it in the task, so back does not return here.
                Intent intent = new Intent(Act06TEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Stops the countdown once paused or leaving the screen
                if (timerSuspended || navigatingAway) {
                    cancel();
                    return;
                }
                // Integer division truncates to whole seconds. For example, 9950 ms shows "9", and
                // the display reaches "0" only during the final second.
                timerText.setText("" + millisUntilFinished / 1000);
                timerStatus.setText("");
                // Progress counts in tenths of a second. For example, 7300 ms gives 73, and the
                // initial 10000 ms gives 100.
                int progressValue = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progressValue);
                // Saving the remaining time here is what lets pause, resume and continue pick up
                // where the countdown stopped.
                timeRemainingMs = millisUntilFinished;
            }
        };
        countdown.start();
        // The spoken start cue plays after the timer has started, and only when "voz" is not
        // false.
        if (prefs.getBoolean("voz", true)) {
            String locale = getResources().getString(R.string.start2);
            voiceHelper.speak(locale);
        }
    }

    /**
     * Reads a flag from the private file returned by getPrefs. A missing key counts as false,
     * which means not subscribed.
     */
    public boolean isPrefEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Works the same way as isPrefEnabled, reading the same file with the same false default.
     */
    public boolean readPrefFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * navigatingAway is set before finishing so any later tick cancels and onFinish does nothing.
     * The activity then closes and opens QuarotiaActTabs.
     */
    @Override
    public void onBackPressed() {
        navigatingAway = true;
        finish();
        Intent mIntent = new Intent(this, QuarotiaActTabs.class);
        startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so rotation does not recreate the activity and restart the
        // routine state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);
        String version = MobileAds.getVersion();
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + version);
        // Initialization is started with an empty callback. The banner load later does not wait
        // for it to complete.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
        // Registers the listed device ids as test devices for every later ad request in the
        // process.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // The ad area shows only when all four subscription flags are false. Any one flag that is
        // true hides it.
        if (!readPrefFlag(SubsActivity.PREF_SUB_MONTHLY) && !readPrefFlag(SubsActivity.PREF_SUB_YEARLY) && !readPrefFlag(SubsActivity.PREF_SUB_LIFETIME) && !isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE))
            adContainer.setVisibility(View.VISIBLE);
        else
            adContainer.setVisibility(View.GONE);
        // The post runs after the layout pass, which gives computeAdSize a real container width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        // These ids are stored in statics so InfoDialog can read them again later.
        imageRes = R.drawable.bandas_03;
        titleRes = R.string.bandas_01;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView textRutina = findViewById(R.id.titulo);
        textRutina.setText(titleRes);
        TextView textDesc = findViewById(R.id.desc);
        textDesc.setText(descRes);
        // The exercise and rest times are kept as text and shown as is. They don't change the
        // countdown's length.
        exerciseSeconds = "20";
        restSeconds = "10";
        // Fills each of the eight slots with a title, a description, a GIF source and a video
        // reference. The rows and their click handlers below read these slots.
        exerciseTitle1 = getResources().getString(R.string.bandas_01);
        exerciseDesc1 = getResources().getString(R.string.bandas_01);
        exerciseGif1 = ExerciseImages.resistanceBandImage01;
        videoUrl1 = StringConstants.resistanceBandVideo01;
        exerciseTitle2 = getResources().getString(R.string.bandas_01);
        exerciseDesc2 = getResources().getString(R.string.bandas_01);
        exerciseGif2 = ExerciseImages.resistanceBandImage01;
        videoUrl2 = StringConstants.resistanceBandVideo01;
        exerciseTitle3 = getResources().getString(R.string.bandas_01);
        exerciseDesc3 = getResources().getString(R.string.bandas_01);
        exerciseGif3 = ExerciseImages.resistanceBandImage01;
        videoUrl3 = StringConstants.resistanceBandVideo01;
        exerciseTitle4 = getResources().getString(R.string.bandas_01);
        exerciseDesc4 = getResources().getString(R.string.bandas_01);
        exerciseGif4 = ExerciseImages.resistanceBandImage01;
        videoUrl4 = StringConstants.resistanceBandVideo01;
        exerciseTitle5 = getResources().getString(R.string.bandas_01);
        exerciseDesc5 = getResources().getString(R.string.bandas_01);
        exerciseGif5 = ExerciseImages.resistanceBandImage01;
        videoUrl5 = StringConstants.resistanceBandVideo01;
        exerciseTitle6 = getResources().getString(R.string.bandas_01);
        exerciseDesc6 = getResources().getString(R.string.bandas_01);
        exerciseGif6 = ExerciseImages.resistanceBandImage01;
        videoUrl6 = StringConstants.resistanceBandVideo01;
        exerciseTitle7 = getResources().getString(R.string.bandas_01);
        exerciseDesc7 = getResources().getString(R.string.bandas_01);
        exerciseGif7 = ExerciseImages.resistanceBandImage01;
        videoUrl7 = StringConstants.resistanceBandVideo01;
        exerciseTitle8 = getResources().getString(R.string.bandas_01);
        exerciseDesc8 = getResources().getString(R.string.bandas_01);
        exerciseGif8 = ExerciseImages.resistanceBandImage01;
        videoUrl8 = StringConstants.resistanceBandVideo01;
        // textRutina is reused for each row's title view. The eighth title goes into text15.
        textRutina = findViewById(R.id.text01);
        textRutina.setText(exerciseTitle1);
        textRutina = findViewById(R.id.text02);
        textRutina.setText(exerciseTitle2);
        textRutina = findViewById(R.id.text03);
        textRutina.setText(exerciseTitle3);
        textRutina = findViewById(R.id.text04);
        textRutina.setText(exerciseTitle4);
        textRutina = findViewById(R.id.text05);
        textRutina.setText(exerciseTitle5);
        textRutina = findViewById(R.id.text06);
        textRutina.setText(exerciseTitle6);
        textRutina = findViewById(R.id.text07);
        textRutina.setText(exerciseTitle7);
        textRutina = findViewById(R.id.text15);
        textRutina.setText(exerciseTitle8);
        // Glide loads each GIF source into its GifImageView asynchronously, tied to this
        // activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif1)
                .into(gif01);
        gif01 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif2)
                .into(gif01);
        gif01 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif3)
                .into(gif01);
        gif01 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif4)
                .into(gif01);
        gif01 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif5)
                .into(gif01);
        gif01 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif6)
                .into(gif01);
        gif01 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif7)
                .into(gif01);
        gif01 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this)
                .load(exerciseGif8)
                .into(gif01);
        // Every row shows the same exerciseSeconds value.
        textRutina = findViewById(R.id.secs01);
        textRutina.setText(exerciseSeconds);
        textRutina = findViewById(R.id.secs02);
        textRutina.setText(exerciseSeconds);
        textRutina = findViewById(R.id.secs03);
        textRutina.setText(exerciseSeconds);
        textRutina = findViewById(R.id.secs04);
        textRutina.setText(exerciseSeconds);
        textRutina = findViewById(R.id.secs05);
        textRutina.setText(exerciseSeconds);
        textRutina = findViewById(R.id.secs06);
        textRutina.setText(exerciseSeconds);
        textRutina = findViewById(R.id.secs07);
        textRutina.setText(exerciseSeconds);
        textRutina = findViewById(R.id.secs15);
        textRutina.setText(exerciseSeconds);
        // The eighth row's layout is layoutEjer15, matching the other views with ids ending in 15.
        LinearLayout linearLayout01 = findViewById(R.id.layoutEjer01);
        LinearLayout linearLayout02 = findViewById(R.id.layoutEjer02);
        LinearLayout linearLayout03 = findViewById(R.id.layoutEjer03);
        LinearLayout linearLayout04 = findViewById(R.id.layoutEjer04);
        LinearLayout linearLayout05 = findViewById(R.id.layoutEjer05);
        LinearLayout linearLayout06 = findViewById(R.id.layoutEjer06);
        LinearLayout linearLayout07 = findViewById(R.id.layoutEjer07);
        LinearLayout linearLayout08 = findViewById(R.id.layoutEjer15);
        // A row click sets both flags, so the running countdown cancels on its next tick and
        // onPause does not schedule a restart. After the user comes back, the countdown restarts
        // only when continue is pressed. The extras keys "titulo", "desc", "gif" and "video" carry
        // the slot's data to DetailActCls.
        linearLayout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerSuspended = true;
                navigatingAway = true;
                Intent intent = new Intent(Act06TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", videoUrl1);
                startActivity(intent);
            }
        });
        linearLayout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerSuspended = true;
                navigatingAway = true;
                Intent intent = new Intent(Act06TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle2);
                intent.putExtra("desc", exerciseDesc2);
                intent.putExtra("gif", exerciseGif2);
                intent.putExtra("video", videoUrl2);
                startActivity(intent);
            }
        });
        linearLayout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerSuspended = true;
                navigatingAway = true;
                Intent intent = new Intent(Act06TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle3);
                intent.putExtra("desc", exerciseDesc3);
                intent.putExtra("gif", exerciseGif3);
                intent.putExtra("video", videoUrl3);
                startActivity(intent);
            }
        });
        linearLayout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerSuspended = true;
                navigatingAway = true;
                Intent intent = new Intent(Act06TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle4);
                intent.putExtra("desc", exerciseDesc4);
                intent.putExtra("gif", exerciseGif4);
                intent.putExtra("video", videoUrl4);
                startActivity(intent);
            }
        });
        linearLayout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerSuspended = true;
                navigatingAway = true;
                Intent intent = new Intent(Act06TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle5);
                intent.putExtra("desc", exerciseDesc5);
                intent.putExtra("gif", exerciseGif5);
                intent.putExtra("video", videoUrl5);
                startActivity(intent);
            }
        });
        linearLayout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerSuspended = true;
                navigatingAway = true;
                Intent intent = new Intent(Act06TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle6);
                intent.putExtra("desc", exerciseDesc6);
                intent.putExtra("gif", exerciseGif6);
                intent.putExtra("video", videoUrl6);
                startActivity(intent);
            }
        });
        linearLayout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerSuspended = true;
                navigatingAway = true;
                Intent intent = new Intent(Act06TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle7);
                intent.putExtra("desc", exerciseDesc7);
                intent.putExtra("gif", exerciseGif7);
                intent.putExtra("video", videoUrl7);
                startActivity(intent);
            }
        });
        linearLayout08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerSuspended = true;
                navigatingAway = true;
                Intent intent = new Intent(Act06TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle8);
                intent.putExtra("desc", exerciseDesc8);
                intent.putExtra("gif", exerciseGif8);
                intent.putExtra("video", videoUrl8);
                startActivity(intent);
            }
        });
        // The 180 degree rotation flips the bar, so it empties toward the opposite end as the
        // progress value falls.
        progressBar = findViewById(R.id.progressBar);
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        timerStatus = findViewById(R.id.timer2);
        // The status text shows the start label until the first tick clears it.
        timerStatus.setText(R.string.start);
        // The speaker must exist before startCountdown or the pause button calls speak.
        voiceHelper = new TextToSpeaker();
        voiceHelper.init(this);
        ImageView btn = findViewById(R.id.buttonClose);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btn = findViewById(R.id.buttonMenu);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuDialog menuDialog = new MenuDialog(Act06TEq.this);
            }
        });
        btn = findViewById(R.id.buttonEditar);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only timerSuspended is set here. That is enough to stop the countdown on its
                // next tick and to keep onPause from scheduling a restart.
                timerSuspended = true;
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));
            }
        });
        // prefs is read by startCountdown, onFinish and the pause handler. Any of them running
        // with prefs unset would throw, and none can run before onCreate returns.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        btn = findViewById(R.id.buttonInfo);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timerSuspended = true;
                // Opening the info dialog suspends the countdown, and dismissing the dialog does
                // not resume it.
                new InfoDialog(Act06TEq.this);
            }
        });
        btn = findViewById(R.id.continuar);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue restarts from the saved timeRemainingMs and clears both flags. This
                // also works after returning from a detail, settings or info screen.
                startCountdown();
            }
        });
        btn = findViewById(R.id.pausa);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pause cue is spoken first, and then the flag is set. The countdown stops on
                // its next tick, keeping the remaining time from the last tick.
                if (prefs.getBoolean("voz", true)) {
                    String locale = getResources().getString(R.string.sn_pause);
                    voiceHelper.speak(locale);
                }
                timerSuspended = true;
            }
        });
        onNewIntent(getIntent());
    }

    /**
     * An inner class, so it can read the activity's statics and resources. The constructor builds
     * the dialog and shows it right away, so creating one is the whole action.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets only the dialog layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Full width and wrapped height; together with BOTTOM gravity, this places the dialog
            // as a sheet at the bottom of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeExercise = dialog.findViewById(R.id.textTimeEx);
            // Both times are shown as the raw strings set in onCreate.
            textTimeExercise.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            Button btn = dialog.findViewById(R.id.buttonOk);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing only closes the dialog. The timer stays suspended until continue
                    // is pressed.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * The banner is destroyed before super.onDestroy releases the activity. adView is null if the
     * posted load never ran.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The banner is paused first, before the countdown is checked.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(timerSuspended || navigatingAway)) {
            countdown.cancel();
            // timeRemainingMs still holds the last tick's value, so the restart continues from
            // there.
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * super.onResume runs first. Then a countdown that onPause interrupted restarts, and the flag
     * is cleared before the restart so it happens only once per pause.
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
}
