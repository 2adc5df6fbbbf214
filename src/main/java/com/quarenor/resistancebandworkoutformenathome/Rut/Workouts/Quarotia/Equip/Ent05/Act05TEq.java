/*
 * Runs the lead-in screen for one routine. onCreate writes the routine's texts, eight exercise
 * titles, descriptions, gifs and videos, and the 20/10 second times into public static fields. It
 * shows them in eight tappable rows and hides the banner ad when a subscription flag is set. The
 * start button runs a 10-second countdown ticking every 100 ms; if it ends while neither isPaused
 * nor isFinishing is set, it beeps and speaks when enabled, then opens ActFrags. Pause, detail,
 * settings, info and back only set those flags, which the next tick checks to cancel the timer,
 * while remainingMillis keeps the time left for a restart.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent05;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

public class Act05TEq extends AppCompatActivity {

    private ProgressBar progressBar;
    private TextView timerText, statusText;
    private TextToSpeaker speechEngine = null;
    private SharedPreferences preferences;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * isPaused is set by the pause, settings and info buttons and by every exercise row;
     * isFinishing is set by back and by every row. onTick cancels the timer when either is true
     * and onFinish then returns without navigating, and only startCountdown clears both.
     */
    private boolean isPaused = false, isFinishing = false;
    /**
     * Time left in the lead-in, starting at 10 s. Every tick overwrites it, so a restart after a
     * pause, or after onPause cancels a running timer, continues from the last tick value rather
     * than from 10 s.
     */
    private long remainingMillis = 10000;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that was still running, and consumed by
     * onResume to restart that countdown once.
     */
    private boolean restartOnResume = false;

    /**
     * Public static, so the values set in onCreate stay on the class after this activity ends and
     * are reachable without an instance; each onCreate overwrites all of them. Field n of the
     * title, description, gif and video groups describes the exercise shown in row n.
     */
    public static int imageRes, titleRes, descRes, coachRes;
    public static String exerciseTitle1, exerciseTitle2, exerciseTitle3, exerciseTitle4, exerciseTitle5, exerciseTitle6, exerciseTitle7, exerciseTitle8;
    public static String exerciseDesc1, exerciseDesc2, exerciseDesc3, exerciseDesc4, exerciseDesc5, exerciseDesc6, exerciseDesc7, exerciseDesc8;
    public static String exerciseGif1, exerciseGif2, exerciseGif3, exerciseGif4, exerciseGif5, exerciseGif6, exerciseGif7, exerciseGif8;
    public static String exerciseVideo1, exerciseVideo2, exerciseVideo3, exerciseVideo4, exerciseVideo5, exerciseVideo6, exerciseVideo7, exerciseVideo8;
    /**
     * Kept as strings because they are only put into TextViews, here and in InfoDialog.
     */
    public static String exerciseSeconds, restSeconds;

    /**
     * The container width is read in pixels and converted to dp, which the adaptive banner size
     * call takes. Example: a 1080 px container at density 2.625 gives 1080 / 2.625 ≈ 411.4, and
     * the int cast keeps 411 dp.
     */
    private AdSize adSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // A container not yet laid out, or hidden with GONE, reports width 0, so the full screen
        // width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * A named preference file, separate from the default preferences that hold the sound and voice
     * switches; the subscription flags are read from it.
     */
    private SharedPreferences prefs() {
        return getSharedPreferences("MyPrf2023_1",Context.MODE_PRIVATE);
    }
    /**
     * Builds a fresh AdView and replaces whatever the container held; the adView field is what
     * onPause, onResume and onDestroy later act on.
     */
    private void loadAd(){
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is computed only after the view is added, because it depends on the container
        // width that adSize reads.
        AdSize adSize = adSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes the lead-in from remainingMillis. Clearing both flags first is what lets a
     * timer run again after a pause or a detail visit. Cancelling the earlier countdown keeps two
     * timers from ticking and both reaching onFinish.
     */
    private void startCountdown() {
        isPaused = false;
        isFinishing = false;
        if (countdown != null) countdown.cancel();
        // The 100 ms tick matches the progress scale: millisUntilFinished / 100 turns 10000 ms
        // into 100 and 2500 ms into 25.
        countdown = new TickCountdown(this.remainingMillis, 100L) {
            public void onFinish() {
                // A pause or navigation that happened after the last tick must not trigger the
                // sound, the speech or the screen change.
                if (isPaused || isFinishing) return;
                if (preferences.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (preferences.getBoolean("voz", true)) {
                    // Speaks the first row's title as the lead-in ends.
                    String resultString = exerciseTitle1;
                    speechEngine.speak(resultString);
                }
                progressBar.setProgress(0);
                Intent intent = new Intent(Act05TEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity together with the activities below it in the
                // task that share its affinity, so back from ActFrags does not land here.
                finishAffinity();
            }
            public void onTick(long millisUntilFinished) {
                // Stops the countdown once paused or leaving the screen
                if (isPaused || isFinishing) {
                    cancel();
                } else {
                    // Whole seconds left, rounded down by integer division: 9950 ms shows 9 and
                    // 999 ms shows 0.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    // Clears the start prompt set in onCreate once ticking begins.
                    statusText.setText("");
                    progressBar.setProgress((int) (millisUntilFinished / 100L));
                    // Saved on every tick so that a later startCountdown resumes from here.
                    remainingMillis = millisUntilFinished;
                }
            }
        };
        countdown.start();
    // Spoken after start(), so the timer is already running while the start announcement plays;
    // voice counts as on when the preference is missing.
    if (preferences.getBoolean("voz", true)) {
        Resources res = getResources();
        String resultString = res.getString(R.string.start2);
        speechEngine.speak(resultString);
    }
    }

    /**
     * Both helpers read the same preference file and default to false, so a key that was never
     * written counts as off.
     */
    public boolean isOptionEnabled(String option) {
        return prefs().getBoolean(option, false);
    }
    public  boolean isFlagEnabled(String flag) {
        return prefs().getBoolean(flag, false);
    }

    /**
     * Marks the screen as finishing before it closes, so a running countdown cancels on its next
     * tick, onFinish does nothing, and onPause does not schedule a restart; then it opens the
     * routine tabs screen.
     */
    @Override
    public void onBackPressed() {
        isFinishing = true;
        finish();
        Intent intent = new Intent(this, QuarotiaActTabs.class);
        startActivity(intent);
    }
    /**
     * Builds the whole screen. The listeners it installs only fire after it returns, by which time
     * preferences and speechEngine, assigned late in this method, are set.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty; the banner request in loadAd does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RequestConfiguration requestConfig = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(requestConfig);

        adContainer = findViewById(R.id.ad_view_container);
        // Any of the three plan flags or the active flag hides the banner. All four default to
        // false, so a device with none of them saved sees ads.
        boolean isP2 = isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY) || isFlagEnabled(SubsActivity.PREF_SUB_YEARLY) || isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)
                || isOptionEnabled(SubsActivity.PREF_SUB_ACTIVE);
        adContainer.setVisibility(isP2 ? View.GONE : View.VISIBLE);
        // Posted to the container's queue so loadAd runs after onCreate returns, when the
        // container may already have the measured width that adSize uses.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadAd();
            }
        });

        // Routine-level values, also shown by InfoDialog.
        imageRes = R.drawable.quarotia_05;
        titleRes = R.string.quarotia_05;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;
        ImageView baseImage = findViewById(R.id.image);
        baseImage.setImageResource(imageRes);
        TextView titleText = findViewById(R.id.titulo);
        titleText.setText(titleRes);
        TextView descText = findViewById(R.id.desc);
        descText.setText(descRes);

        // The same exercise and rest times apply to all eight rows.
        exerciseSeconds = "20";
        restSeconds = "10";

        // Rows one to four use the same z39 exercise and rows five to eight the same bandas_15
        // exercise. Each title and its description come from one string resource, so both show the
        // same text.
        exerciseTitle1 = getResources().getString(R.string.z39);
        exerciseDesc1 = getResources().getString(R.string.z39);
        exerciseGif1 = ExerciseImages.exerciseImage39;
        exerciseVideo1 = StringConstants.exerciseVideo39;
        exerciseTitle2 = getResources().getString(R.string.z39);
        exerciseDesc2 = getResources().getString(R.string.z39);
        exerciseGif2 = ExerciseImages.exerciseImage39;
        exerciseVideo2 = StringConstants.exerciseVideo39;
        exerciseTitle3 = getResources().getString(R.string.z39);
        exerciseDesc3 = getResources().getString(R.string.z39);
        exerciseGif3 = ExerciseImages.exerciseImage39;
        exerciseVideo3 = StringConstants.exerciseVideo39;
        exerciseTitle4 = getResources().getString(R.string.z39);
        exerciseDesc4 = getResources().getString(R.string.z39);
        exerciseGif4 = ExerciseImages.exerciseImage39;
        exerciseVideo4 = StringConstants.exerciseVideo39;
        exerciseTitle5 = getResources().getString(R.string.bandas_15);
        exerciseDesc5 = getResources().getString(R.string.bandas_15);
        exerciseGif5 = ExerciseImages.resistanceBandImage15;
        exerciseVideo5 = StringConstants.resistanceBandVideo15;
        exerciseTitle6 = getResources().getString(R.string.bandas_15);
        exerciseDesc6 = getResources().getString(R.string.bandas_15);
        exerciseGif6 = ExerciseImages.resistanceBandImage15;
        exerciseVideo6 = StringConstants.resistanceBandVideo15;
        exerciseTitle7 = getResources().getString(R.string.bandas_15);
        exerciseDesc7 = getResources().getString(R.string.bandas_15);
        exerciseGif7 = ExerciseImages.resistanceBandImage15;
        exerciseVideo7 = StringConstants.resistanceBandVideo15;
        exerciseTitle8 = getResources().getString(R.string.bandas_15);
        exerciseDesc8 = getResources().getString(R.string.bandas_15);
        exerciseGif8 = ExerciseImages.resistanceBandImage15;
        exerciseVideo8 = StringConstants.resistanceBandVideo15;

        TextView Text1 = findViewById(R.id.text01);
        Text1.setText(exerciseTitle1);
        TextView Text2 = findViewById(R.id.text02);
        Text2.setText(exerciseTitle2);
        TextView Text3 = findViewById(R.id.text03);
        Text3.setText(exerciseTitle3);
        TextView Text4 = findViewById(R.id.text04);
        Text4.setText(exerciseTitle4);
        TextView Text5 = findViewById(R.id.text05);
        Text5.setText(exerciseTitle5);
        TextView Text6 = findViewById(R.id.text06);
        Text6.setText(exerciseTitle6);
        TextView Text7 = findViewById(R.id.text07);
        Text7.setText(exerciseTitle7);
        // The eighth row uses the views whose ids end in 15.
        TextView Text15 = findViewById(R.id.text15);
        Text15.setText(exerciseTitle8);

        GifImageView gif1 = findViewById(R.id.gif01);
        Glide.with(this).load(exerciseGif1).into(gif1);
        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(exerciseGif2).into(gif2);
        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(exerciseGif3).into(gif3);
        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(exerciseGif4).into(gif4);
        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(exerciseGif5).into(gif5);
        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(exerciseGif6).into(gif6);
        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(exerciseGif7).into(gif7);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(exerciseGif8).into(gif15);

        TextView Text01s = findViewById(R.id.secs01);
        Text01s.setText(exerciseSeconds);
        TextView Text02s = findViewById(R.id.secs02);
        Text02s.setText(exerciseSeconds);
        TextView Text03s = findViewById(R.id.secs03);
        Text03s.setText(exerciseSeconds);
        TextView Text04s = findViewById(R.id.secs04);
        Text04s.setText(exerciseSeconds);
        TextView Text05s = findViewById(R.id.secs05);
        Text05s.setText(exerciseSeconds);
        TextView Text06s = findViewById(R.id.secs06);
        Text06s.setText(exerciseSeconds);
        TextView Text07s = findViewById(R.id.secs07);
        Text07s.setText(exerciseSeconds);
        TextView Text15s = findViewById(R.id.secs15);
        Text15s.setText(exerciseSeconds);

        LinearLayout dialog1 = findViewById(R.id.layoutEjer01);
        LinearLayout dialog2 = findViewById(R.id.layoutEjer02);
        LinearLayout dialog3 = findViewById(R.id.layoutEjer03);
        LinearLayout dialog4 = findViewById(R.id.layoutEjer04);
        LinearLayout dialog5 = findViewById(R.id.layoutEjer05);
        LinearLayout dialog6 = findViewById(R.id.layoutEjer06);
        LinearLayout dialog7 = findViewById(R.id.layoutEjer07);
        LinearLayout dialog15 = findViewById(R.id.layoutEjer15);
        // Each row opens the detail screen with its own title, description, gif and video under
        // the keys titulo, desc, gif and video. Setting both flags first stops a running countdown
        // at its next tick. Because onPause then finds them set, coming back does not restart it,
        // and the user taps start again.
        dialog1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused= true;isFinishing= true;
                Intent i = new Intent(Act05TEq.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle1);
                i.putExtra("desc", exerciseDesc1);
                i.putExtra("gif", exerciseGif1);
                i.putExtra("video", exerciseVideo1);
                startActivity(i);
            }
        });
        dialog2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused= true;isFinishing= true;
                Intent i = new Intent(Act05TEq.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle2);
                i.putExtra("desc", exerciseDesc2);
                i.putExtra("gif", exerciseGif2);
                i.putExtra("video", exerciseVideo2);
                startActivity(i);
            }
        });
        dialog3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused= true;isFinishing= true;
                Intent i = new Intent(Act05TEq.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle3);
                i.putExtra("desc", exerciseDesc3);
                i.putExtra("gif", exerciseGif3);
                i.putExtra("video", exerciseVideo3);
                startActivity(i);
            }
        });
        dialog4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused= true;isFinishing= true;
                Intent i = new Intent(Act05TEq.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle4);
                i.putExtra("desc", exerciseDesc4);
                i.putExtra("gif", exerciseGif4);
                i.putExtra("video", exerciseVideo4);
                startActivity(i);
            }
        });
        dialog5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused= true;isFinishing= true;
                Intent i = new Intent(Act05TEq.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle5);
                i.putExtra("desc", exerciseDesc5);
                i.putExtra("gif", exerciseGif5);
                i.putExtra("video", exerciseVideo5);
                startActivity(i);
            }
        });
        dialog6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused= true;isFinishing= true;
                Intent i = new Intent(Act05TEq.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle6);
                i.putExtra("desc", exerciseDesc6);
                i.putExtra("gif", exerciseGif6);
                i.putExtra("video", exerciseVideo6);
                startActivity(i);
            }
        });
        dialog7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused= true;isFinishing= true;
                Intent i = new Intent(Act05TEq.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle7);
                i.putExtra("desc", exerciseDesc7);
                i.putExtra("gif", exerciseGif7);
                i.putExtra("video", exerciseVideo7);
                startActivity(i);
            }
        });
        dialog15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isPaused= true;isFinishing= true;
                Intent i = new Intent(Act05TEq.this, DetailActCls.class);
                i.putExtra("titulo", exerciseTitle8);
                i.putExtra("desc", exerciseDesc8);
                i.putExtra("gif", exerciseGif8);
                i.putExtra("video", exerciseVideo8);
                startActivity(i);
            }
        });


        progressBar = findViewById(R.id.progressBar);
        // Rotated 180 degrees, so the bar is drawn mirrored from its normal fill direction while
        // progress counts down from 100.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // The start prompt stays until the first tick clears it.
        statusText.setText(R.string.start);

        //TTS
        speechEngine = new TextToSpeaker();
        // Must be initialised before startCountdown or the pause button call speak.
        speechEngine.init(this);

        ImageView butonCerrar = findViewById(R.id.buttonClose);
        butonCerrar.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                onBackPressed();
            }
        });
        ImageView butonMenu = findViewById(R.id.buttonMenu);
        butonMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The instance is not stored; constructing it is this button's whole action.
                MenuDialog menu = new MenuDialog(Act05TEq.this);
            }
        });
        ImageView butonEditar = findViewById(R.id.buttonEditar);
        butonEditar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The running countdown stops at its next tick. Because onPause then finds
                // isPaused set, coming back from settings does not restart it.
                isPaused= true;
                Intent intent3 = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent3);
            }
        });
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stops the countdown at its next tick while the info sheet is open; closing the
                // sheet does not resume it.
                isPaused = true;
                new InfoDialog(Act05TEq.this);
            }
        });

        //COMENZAR
        ImageView continuarButton = findViewById(R.id.continuar);
        // Also works as resume: startCountdown continues from remainingMillis, which still holds
        // the last tick value.
        continuarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startCountdown();
            }
        });
        //PAUSAR
        ImageView pausaButton = findViewById(R.id.pausa);
        pausaButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The pause announcement is spoken whether or not a countdown is running.
                if (preferences.getBoolean("voz", true)) {
                    Resources res = getResources();
                    String resultString = res.getString(R.string.sn_pause);
                    speechEngine.speak(resultString);
                }
                // The timer is not cancelled here; its next tick sees the flag and cancels it,
                // leaving remainingMillis at the last value shown.
                isPaused = true;
            }
        });
        onNewIntent(getIntent());
    }
    /**
     * Builds and shows a cancelable, full-width sheet anchored at the bottom with the routine
     * title, description, and exercise and rest seconds. The constructor itself shows the dialog,
     * so creating the object is enough.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The window attributes are changed in place after the content view is set; the
            // animation style applies when the dialog is shown and hidden.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            TextView textRutina =dialog.findViewById(R.id.textRutina);
            textRutina.setText(titleRes);
            TextView textDesc =dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);
            TextView textTimeEx =dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest =dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button dialogButton = dialog.findViewById(R.id.buttonOk);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    /**
     * Releases the banner before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {adView.destroy();}
        super.onDestroy();
    }
    /**
     * Pauses the banner and cancels a countdown that is still running, so it does not keep ticking
     * off screen.
     */
    public void onPause() {
        if (adView != null) {adView.pause();}
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(isPaused || isFinishing)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }
    /**
     * super.onResume runs first. A countdown cancelled by onPause then restarts from
     * remainingMillis, and the flag is cleared so the restart happens once.
     */
    public void onResume() {
        super.onResume();
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {adView.resume();}
    }

}
