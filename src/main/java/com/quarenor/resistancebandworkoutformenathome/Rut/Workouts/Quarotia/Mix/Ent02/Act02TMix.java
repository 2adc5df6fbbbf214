/*
 * Runs the start screen of a fixed eight-exercise routine. onCreate fills public static fields
 * with the routine's texts, image paths and video references, binds them to eight clickable rows,
 * and wires the control buttons. startCountdown runs a 10-second countdown that, if it reaches the
 * end without being halted, plays an alert, speaks the first exercise title, opens ActFrags and
 * calls finishAffinity. The countdown, the buttons and the lifecycle methods share the paused and
 * stopped flags: any path that sets either flag halts the countdown at its next tick, and only
 * startCountdown clears them. An adaptive banner is loaded after layout, and its container is set
 * to GONE when a subscription or premium flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent02;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.bumptech.glide.Glide;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Act02TMix extends AppCompatActivity{

    /**
     * Assigned in onCreate; each running tick writes the whole seconds left here.
     */
    private TextView timerText;
    private TextView statusText;
    private ProgressBar progressBar;
    private SharedPreferences preferences;
    /**
     * Created and initialised in onCreate; startCountdown, onFinish and the pause button speak
     * through it when voz is on.
     */
    private TextToSpeaker speaker = null;
    // stops the running countdown at its next tick
    private boolean paused = false;
    /**
     * Set by back navigation and by exercise-row taps, while the pause, info and settings buttons
     * set only paused. Either flag halts the countdown and blocks onFinish, and only
     * startCountdown clears both.
     */
    private boolean stopped = false;
    // remaining countdown time, kept so that it can be resumed
    private long remainingMillis = 10000;
    /**
     * The current countdown; startCountdown cancels it before creating the next one.
     */
    private TickCountdown countdown;
    /**
     * True only between an onPause that cancelled a running countdown and the next onResume, which
     * clears it and restarts the countdown.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    /**
     * Null until the posted loadBanner runs, which is why onPause, onResume and onDestroy check
     * it.
     */
    private AdView adView;

    /**
     * Static, so every instance of this activity shares them and other classes can reach them;
     * each onCreate overwrites them, and InfoDialog and the row click handlers read them.
     */
    public static int imageRes;
    public static int titleRes;
    public static int descRes;
    /**
     * Seconds kept as text because they are only shown in TextViews, in each row and in
     * InfoDialog.
     */
    public static String exerciseSeconds;
    public static String restSeconds;
    public static String title1,title2,title3,title4,title5,title6,title7,title8;
    public static String desc1,desc2,desc3,desc4,desc5,desc6,desc7,desc8;
    public static String gif1,gif2,gif3,gif4,gif5,gif6,gif7,gif8;
    public static String video1,video2,video3,video4,video5,video6,video7,video8;
    public static int coachRes;

    /**
     * Returns an anchored adaptive banner size for the current orientation, with width in dp: the
     * container's pixel width divided by screen density. For example, 1080 px at density 2.75 is
     * 392.7, which the int cast truncates to 392. When the container has not been laid out or is
     * GONE its width is 0, so the full screen width is used instead.
     */
    private AdSize getAdSize() {
        Display display;
        display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * isPremium and isSubscribed both read booleans from this private preferences file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context. MODE_PRIVATE);
    }

    /**
     * Returns the stored flag for the key, or false when it was never written.
     */
    public boolean isPremium(String id_prefs) {
        return getPrefs().getBoolean(id_prefs, false);
    }

    /**
     * Creates a new AdView on every call, replaces whatever the container held, sizes it with
     * getAdSize and requests an ad. The size depends on the container's measured width, so this
     * should run after layout.
     */
    private void loadBanner() {
        {
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
        {
            {
                AdSize g = getAdSize();
                adView.setAdSize(g);
            }
        }
        {
            // The unit id and size are set before loadAd, as the Mobile Ads SDK requires.
            AdRequest f = new AdRequest.Builder()
                    .build();
            {
                adView.loadAd(f);
            }
        }
    }

    /**
     * Same lookup as isPremium; onCreate uses it for the three plan flags.
     */
    public boolean isSubscribed(String id_prefs) {
        return getPrefs().getBoolean(id_prefs, false);
    }

    /**
     * Starts or resumes the countdown from remainingMillis, so after a halt it continues from the
     * last tick rather than from 10 seconds. Both flags are cleared first because, while either is
     * true, the new countdown would cancel itself on its first tick.
     */
    private void startCountdown() {
        paused = false;
        stopped = false;
        // Cancelling the old countdown before replacing it keeps an earlier one from also ticking
        // and reaching onFinish.
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick either updates the display or, once paused or stopped is set, cancels
                // the countdown. remainingMillis is written only on running ticks, so it holds the
                // last value shown.
                if(!paused && !stopped)
                {
                    // Whole seconds for the text and tenths of a second for progress: at 7350 ms
                    // left the timer shows 7 and progress is 73, and 10000 ms would give 100.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt set in onCreate once counting is under way.
                    statusText.setText("");
                    int progreso = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progreso);
                    remainingMillis = millisUntilFinished;
                } else {
                    cancel();
                }
            }
            @Override
            public void onFinish() {
                // Checked again so that a countdown halted by pause, back or a row tap never
                // beeps, speaks or navigates from here.
                if(paused || stopped) return;
                // Both the alert and the voice are on when the settings keys pito and voz are
                // absent.
                if (preferences.getBoolean("pito",true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (preferences.getBoolean("voz",true)){
                    // Speaks title1, the first row's exercise name.
                    String text = title1;
                    speaker.speak(text);
                }
                // After resetting progress, ActFrags opens with no transition animation, and
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                progressBar.setProgress(0);
                Intent intent = new Intent(Act02TMix.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finishAffinity();
            }
        };
        countdown.start();
        // The start announcement is spoken on every start or resume of the countdown, not only the
        // first.
        if (preferences.getBoolean("voz",true)){
            String text = getResources().getString(R.string.start2);
            speaker.speak(text);
        }
    }

    /**
     * Sets stopped so a running countdown cancels on its next tick and its onFinish does nothing,
     * then finishes and opens QuarotiaActTabs. super is not called, so the default back handling
     * does not run.
     */
    @Override
    public void onBackPressed() {
        stopped = true;
        Intent intent = new Intent(Act02TMix.this, QuarotiaActTabs.class);
        finish();
        startActivity(intent);
    }

    /**
     * Builds the screen in order: ads setup, routine data in the static fields, the eight rows
     * bound from those fields, then the timer views, speaker, buttons and preferences. The
     * countdown does not start here; it starts only from the continue button or from a restart in
     * onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//->solo portrait
        setContentView(R.layout.activity_clase_quarotia);

        {
            // Log the Mobile Ads SDK version.
            Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

            {
                // Initialization runs asynchronously; the empty listener means nothing waits for
                // it before the banner request.
                MobileAds.initialize(
                        this,
                        new OnInitializationCompleteListener() {
                            @Override
                            public void onInitializationComplete(InitializationStatus initializationStatus) {}
                        });
            }

            {
                // Registers the listed device id as a test device for all later ad requests.
                RequestConfiguration requestConfiguration =
                        new RequestConfiguration.Builder()
                                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                                .build();
                MobileAds.setRequestConfiguration(requestConfiguration);
            }

        }

        adContainer = findViewById(R.id.ad_view_container);
        // The container becomes GONE if any of the monthly, yearly, lifetime or
        // active-subscription flags is true, and VISIBLE otherwise.
        adContainer.setVisibility(isSubscribed(SubsActivity.PREF_SUB_MONTHLY)||
                isSubscribed(SubsActivity.PREF_SUB_YEARLY)||
                isSubscribed(SubsActivity.PREF_SUB_LIFETIME)||
                isPremium(SubsActivity.PREF_SUB_ACTIVE)?View.GONE:View.VISIBLE);

        // Posting defers loadBanner until after layout, so getAdSize can read the container's real
        // width. The banner is requested whether or not the container is visible.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });

        // These resource ids feed the header views below and InfoDialog.
        imageRes = R.drawable.quarotia_02;
        titleRes = R.string.quarotia_02;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        //--------------------------------------------------------------------------------------------------------------------------------------

        exerciseSeconds = "20";
        // Exercise and rest lengths in seconds, used only for display; the countdown itself runs
        // from remainingMillis.
        restSeconds = "10";

        // Rows one to four all read the z55 resources and rows five to eight the bandas_17
        // resources. Each row gets a title, description, image path and video reference.
        title1 = getResources().getString(R.string.z55);
        desc1 = getResources().getString(R.string.Desc_z55);
        gif1 = ExerciseImages.exerciseImage55;
        video1 = StringConstants.exerciseVideo55;

        title2 = getResources().getString(R.string.z55);
        desc2 = getResources().getString(R.string.Desc_z55);
        gif2 = ExerciseImages.exerciseImage55;
        video2 = StringConstants.exerciseVideo55;

        title3 = getResources().getString(R.string.z55);
        desc3 = getResources().getString(R.string.Desc_z55);
        gif3 = ExerciseImages.exerciseImage55;
        video3 = StringConstants.exerciseVideo55;

        title4 = getResources().getString(R.string.z55);
        desc4 = getResources().getString(R.string.Desc_z55);
        gif4 = ExerciseImages.exerciseImage55;
        video4 = StringConstants.exerciseVideo55;

        title5 = getResources().getString(R.string.bandas_17);
        desc5 = getResources().getString(R.string.bandas_17);
        gif5 = ExerciseImages.resistanceBandImage17;
        video5 = StringConstants.resistanceBandVideo17;

        title6 = getResources().getString(R.string.bandas_17);
        desc6 = getResources().getString(R.string.bandas_17);
        gif6 = ExerciseImages.resistanceBandImage17;
        video6 = StringConstants.resistanceBandVideo17;

        title7 = getResources().getString(R.string.bandas_17);
        desc7 = getResources().getString(R.string.bandas_17);
        gif7 = ExerciseImages.resistanceBandImage17;
        video7 = StringConstants.resistanceBandVideo17;

        title8 = getResources().getString(R.string.bandas_17);
        desc8 = getResources().getString(R.string.bandas_17);
        gif8 = ExerciseImages.resistanceBandImage17;
        video8 = StringConstants.resistanceBandVideo17;

        //----------------------------------------------------------------------------------------------------------------------------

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
        // The eighth row's views carry the 15 suffix in their ids, while its data comes from the
        // fields ending in 8.
        TextView text15 = findViewById(R.id.text15);
        text15.setText(title8);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each gif path into its row's GifImageView asynchronously and ties the
        // request to this activity's lifecycle.
        Glide.with(this).load(gif1).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(gif2).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(gif3).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(gif4).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(gif5).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(gif6).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(gif7).into(gif07);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(gif8).into(gif15);

        TextView secs01 = findViewById(R.id.secs01);
        // Every row shows the same exercise length.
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

        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Each row tap sets both flags, which halts a running countdown and blocks its onFinish.
        // It then opens DetailActCls with that row's data under the keys titulo, desc, gif and
        // video. Because the flags are already set when onPause runs, no restart is scheduled, and
        // the countdown stays halted after returning until continue is tapped.
        layoutEjer01.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;
                        Intent intent = new Intent(Act02TMix.this, DetailActCls.class);
                        intent.putExtra("titulo", title1);
                        intent.putExtra("desc", desc1);
                        intent.putExtra("gif", gif1);
                        intent.putExtra("video", video1);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer02.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;
                        Intent intent = new Intent(Act02TMix.this, DetailActCls.class);
                        intent.putExtra("titulo", title2);
                        intent.putExtra("desc", desc2);
                        intent.putExtra("gif", gif2);
                        intent.putExtra("video", video2);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer03.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;
                        Intent intent = new Intent(Act02TMix.this, DetailActCls.class);
                        intent.putExtra("titulo", title3);
                        intent.putExtra("desc", desc3);
                        intent.putExtra("gif", gif3);
                        intent.putExtra("video", video3);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer04.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;
                        Intent intent = new Intent(Act02TMix.this, DetailActCls.class);
                        intent.putExtra("titulo", title4);
                        intent.putExtra("desc", desc4);
                        intent.putExtra("gif", gif4);
                        intent.putExtra("video", video4);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer05.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;
                        Intent intent = new Intent(Act02TMix.this, DetailActCls.class);
                        intent.putExtra("titulo", title5);
                        intent.putExtra("desc", desc5);
                        intent.putExtra("gif", gif5);
                        intent.putExtra("video", video5);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer06.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;
                        Intent intent = new Intent(Act02TMix.this, DetailActCls.class);
                        intent.putExtra("titulo", title6);
                        intent.putExtra("desc", desc6);
                        intent.putExtra("gif", gif6);
                        intent.putExtra("video", video6);
                        startActivity(intent);
                    }
                }
        );

        layoutEjer07.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;
                        Intent intent = new Intent(Act02TMix.this, DetailActCls.class);
                        intent.putExtra("titulo", title7);
                        intent.putExtra("desc", desc7);
                        intent.putExtra("gif", gif7);
                        intent.putExtra("video", video7);
                        startActivity(intent);
                    }
                }
        );

        // Same as the other rows, using the data fields ending in 8.
        layoutEjer15.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        paused = true;
                        stopped = true;
                        Intent intent = new Intent(Act02TMix.this, DetailActCls.class);
                        intent.putExtra("titulo", title8);
                        intent.putExtra("desc", desc8);
                        intent.putExtra("gif", gif8);
                        intent.putExtra("video", video8);
                        startActivity(intent);
                    }
                }
        );

        //-------------------------------------------------------------------------------------------

        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees draws the bar turned half a turn, so its filled part sits at the
        // opposite end.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Prompt shown until the first running tick clears it.
        statusText.setText(R.string.start);
        {
            // The speaker must exist before any countdown or pause tap calls speak.
            speaker = new TextToSpeaker();
            speaker.init(this);
        }
        ImageView cerrar = findViewById(R.id.buttonClose);
        cerrar.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // The close button reuses the back handling, so both exits stop the
                        // countdown the same way.
                        onBackPressed();
                    }
                }
        );

        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Does not touch paused, so a running countdown keeps going while the
                        // MenuDialog is created.
                        MenuDialog menuDialog = new MenuDialog(Act02TMix.this);
                    }
                }
        );

        ImageView editar = findViewById(R.id.buttonEditar);
        editar.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Only paused is set, so onPause skips the restart and the countdown stays
                        // halted after returning from settings until continue is tapped.
                        paused = true;
                        startActivity(new Intent(getApplication(), UserSettingsActivity.class));

                    }
                }
        );

        // Assigned after the listeners are wired but before any of them can fire; startCountdown
        // and the pause button read it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView info = findViewById(R.id.buttonInfo);
        info.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Because paused is set before the dialog opens, dismissing it does not
                        // resume the countdown; the user must tap continue.
                        paused = true;
                        InfoDialog infoDialog = new InfoDialog(Act02TMix.this);
                    }
                }
        );

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Starts the countdown, or resumes it from the last tick, and clears both
                        // flags.
                        startCountdown();
                    }
                }
        );

        ImageView pause = findViewById(R.id.pausa);
        pause.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // The voice prompt is spoken before paused is set. The countdown then
                        // cancels itself on its next tick and keeps remainingMillis for continue.
                        if (preferences.getBoolean(
                                "voz",true)){
                            String text = getResources().getString(R.string.sn_pause);
                            speaker.speak(text);
                        }
                        paused = true;
                    }
                }
        );

        onNewIntent(getIntent());
    }

    /**
     * Constructing an InfoDialog builds and shows the dialog at once, so callers need not keep the
     * instance. It shows the routine's title, description and both times from the static fields,
     * so onCreate must have set them first.
     */
    public class InfoDialog {

        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the dialog_info layout draw its own
            // background; the window is then made full width and bottom-aligned, with the
            // DialogAnimation style.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            // The seconds strings are shown as they are, while titleRes and descRes above are
            // resource ids.
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            // Dismissing does not restart the countdown that the info button
                            // paused.
                            dialog.dismiss();
                        }
                    }
            );
            dialog.show();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // The ad is paused before the activity pauses and resumed after it resumes, so it is only
        // active while the activity is.
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(paused || stopped)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from the remainingMillis of the last tick before onPause. For example, a
        // countdown cancelled at 6400 ms resumes at 6400 and shows 6. The start announcement is
        // spoken again if voice is on.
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
        // The banner is destroyed before super.onDestroy; adView is still null if the posted
        // loadBanner never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
