/*
 * Drives a pre-workout screen whose timer length is held in remainingMillis, which starts at 10000
 * and is overwritten on every tick. onCreate fills the public static routine and exercise fields,
 * binds them into the layout, and wires the slot, menu, settings, info, continue and pause
 * buttons. Only continue (startCountdown) or onResume after an interrupted run can start the
 * timer. The suspended and navigating flags make the next tick cancel it, and onFinish then skips
 * the handover. Subscription flags come from a named preference file; alert and speech options
 * come from the default preferences.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent03;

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

import com.bumptech.glide.Glide;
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

import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.Arrays;

/**
 * Pre-start screen for a Quarotia routine. It lists eight exercise slots, runs a lead-in countdown
 * and then opens ActFrags. Pausing and leaving stop the timer through the suspended and navigating
 * flags.
 */
public class Act03TN extends AppCompatActivity {

    /**
     * Created in onCreate; every path that speaks runs after onCreate, so it is set by then.
     */
    private TextToSpeaker tts = null;
    private TextView countdownText;
    private TextView statusText;
    private ProgressBar progressBar;
    private SharedPreferences prefs;
    /**
     * Set by the pause, info, settings and slot taps and cleared only in startCountdown, so any of
     * those taps keeps the timer stopped until continue is pressed.
     */
    private boolean suspended = false; //pausa
    /**
     * Set by slot taps and back, cleared only in startCountdown; the shown code checks it together
     * with suspended in every case.
     */
    private boolean navigating = false;
    /**
     * Lead-in length in milliseconds and the restart point; startCountdown never resets it to
     * 10000, so a restart continues from the last recorded tick.
     */
    private long remainingMillis = 10000L;
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a running timer and consumed once by onResume.
     */
    private boolean restartOnResume = false;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Resource ids, passed to the int overloads of setImageResource and setText.
     */
    public static int routineImage;
    public static int routineTitle;
    public static int routineDesc;
    public static int routineCoach;

    /**
     * Shown as text only; nothing here parses them as numbers.
     */
    public static String exerciseSecs;
    public static String restSecs;

    /**
     * Static fields hold one value per process, visible to any class, and each onCreate overwrites
     * all of them.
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

    /**
     * The constructor builds and shows the dialog at once; the instance is not kept. It reads the
     * static routine fields, so it must run after onCreate assigned them, which the info button
     * ensures.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back or an outside tap also dismisses it; no dismissal path clears suspended, so the
            // timer stays stopped.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // Applied after setContentView: full width with wrapped height, which together with
            // bottom gravity pins the dialog to the screen's lower edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // An int argument selects setText(int), so routineTitle is looked up as a string
            // resource.
            textRutina.setText(routineTitle);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(routineDesc);
            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(exerciseSecs);
            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSecs);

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

    /**
     * Returns an anchored adaptive banner size for the container width converted to
     * density-independent pixels.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A container that has not been laid out, or is GONE, reports width 0, so the full screen
        // width is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Pixels to dp, truncated: 1080 px at density 2.625 gives 411.4, so 411.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);


    }

    /**
     * A named file separate from the default preferences in prefs; only the subscription lookups
     * read it.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1",
                Context.MODE_PRIVATE);
    }

    /**
     * Needs the container's measured width, which is why onCreate posts it; removeAllViews leaves
     * the new AdView as the only child.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

    }

    /**
     * Flags are cleared before the timer starts, otherwise its first tick would cancel it; the old
     * timer is cancelled so repeated continue taps never leave two running.
     */
    private void startCountdown() {
        suspended = false;
        navigating = false;
        long rawMillis   = remainingMillis;
        if (countdown != null) countdown.cancel();
        countdown = new TickCountdown(rawMillis, 100L) { // resume from saved time
            @Override
            public void onFinish() {
                // A run that was paused or left ends here without sound, speech or navigation.
                if (suspended || navigating) return;
                // Both "pito" and "voz" default to true, so a missing key turns the alert and
                // speech on.
                if (prefs.getBoolean("pito", true))
                    AlertSound.playAlert(getApplicationContext());
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = exerciseTitle1;
                    tts.speak(textToSpeak);
                }
                // Empties the bar at the moment of handover, since the last tick does not have to
                // report 0.
                progressBar.setProgress(0);

                Intent intent = new Intent(Act03TN.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finishAffinity closes this activity and those below it with the same affinity,
                // so back from ActFrags does not return here.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Apart from a restart, cancelling here is the only way the timer stops early, and
                // remainingMillis keeps the value from the previous tick.
                if (suspended || navigating) {
                    cancel();
                    return;
                } // Stop ticking while suspended

                // Update UI text
                countdownText.setText(String.valueOf(millisUntilFinished / 1000));
                statusText.setText("");

                // Update progress bar
                int progressPercent = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progressPercent);

                // Written after the flag check, so a cancelling tick leaves the previous value in
                // place.
                remainingMillis  = millisUntilFinished;
            }
        };
        countdown.start();

        // Speech is started right after the timer and does not delay it.
        if (prefs.getBoolean("voz", true)) {
            String textToSpeak = getResources().getString(R.string.start2);
            tts.speak(textToSpeak);
        }

    }

    /**
     * Same body as isSubscriptionFlagSet; a missing key reads as false.
     */
    public boolean isPrefEnabled(String prefKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(prefKey, false);
    }

    /**
     * A missing key reads as false, so ads stay visible unless a flag was stored as true.
     */
    public boolean isSubscriptionFlagSet(String flagKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flagKey, false);
    }

    /**
     * Does not call super. navigating is set first, so a pending tick cancels the timer and
     * onFinish cannot open ActFrags after this screen has gone.
     */
    @Override
    public void onBackPressed() {
        navigating = true;
        finish();
        Intent intent = new Intent(Act03TN.this, com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs.class);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so rotation never recreates the activity mid-countdown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The listener is empty, so nothing here waits for initialization before requesting a
        // banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Applied in onCreate, before the posted banner load sends its request.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags being true hides the container.
        boolean canHideAds =  ( isSubscriptionFlagSet( SubsActivity.PREF_SUB_MONTHLY )
                                || isSubscriptionFlagSet( SubsActivity.PREF_SUB_YEARLY)
                                || isSubscriptionFlagSet( SubsActivity.PREF_SUB_LIFETIME)
                                || isPrefEnabled( SubsActivity.PREF_SUB_ACTIVE) );
        adContainer.setVisibility( canHideAds? View.GONE : View.VISIBLE );

        // post delays the load until after layout so getWidth is measured; it runs even when the
        // container is GONE, and then the screen width is used.
        adContainer.post(new Runnable() { @Override public void run() { loadBannerAd(); } });

        // Assigned before binding; InfoDialog later reads the same fields.
        routineImage = R.drawable.quarotia_03;
        routineTitle = R.string.quarotia_03;
        routineDesc = R.string.Desc_quarotia;
        routineCoach = R.string.coach_quarotia;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(routineImage);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(routineTitle);
        TextView desc = findViewById(R.id.desc);
        desc.setText(routineDesc);

        // Shown on every slot and in InfoDialog as plain text.
        exerciseSecs = "20";
        restSecs = "10";

        // All eight slots get the same title, description, image and video constants.
        exerciseTitle1 = getResources().getString(R.string.z38);
        exerciseDesc1 = getResources().getString(R.string.Desc_z38);
        exerciseGif1 = ExerciseImages.exerciseImage38;
        exerciseVideo1 = StringConstants.constantL;

        exerciseTitle2 = getResources().getString(R.string.z38);
        exerciseDesc2 = getResources().getString(R.string.Desc_z38);
        exerciseGif2 = ExerciseImages.exerciseImage38;
        exerciseVideo2 = StringConstants.constantL;

        exerciseTitle3 = getResources().getString(R.string.z38);
        exerciseDesc3 = getResources().getString(R.string.Desc_z38);
        exerciseGif3 = ExerciseImages.exerciseImage38;
        exerciseVideo3 = StringConstants.constantL;

        exerciseTitle4 = getResources().getString(R.string.z38);
        exerciseDesc4 = getResources().getString(R.string.Desc_z38);
        exerciseGif4 = ExerciseImages.exerciseImage38;
        exerciseVideo4 = StringConstants.constantL;

        exerciseTitle5 = getResources().getString(R.string.z38);
        exerciseDesc5 = getResources().getString(R.string.Desc_z38);
        exerciseGif5 = ExerciseImages.exerciseImage38;
        exerciseVideo5 = StringConstants.constantL;

        exerciseTitle6 = getResources().getString(R.string.z38);
        exerciseDesc6 = getResources().getString(R.string.Desc_z38);
        exerciseGif6 = ExerciseImages.exerciseImage38;
        exerciseVideo6 = StringConstants.constantL;

        exerciseTitle7 = getResources().getString(R.string.z38);
        exerciseDesc7 = getResources().getString(R.string.Desc_z38);
        exerciseGif7 = ExerciseImages.exerciseImage38;
        exerciseVideo7 = StringConstants.constantL;

        exerciseTitle8 = getResources().getString(R.string.z38);
        exerciseDesc8 = getResources().getString(R.string.Desc_z38);
        exerciseGif8 = ExerciseImages.exerciseImage38;
        exerciseVideo8 = StringConstants.constantL;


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

        // The eighth slot's views use the suffix 15 instead of 08.
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle8);


        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads the string model from exerciseGif1 into the view asynchronously, tied to
        // this activity's lifecycle.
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

        TextView secs01 = findViewById(R.id.secs01);
        secs01.setText(exerciseSecs);

        TextView secs02 = findViewById(R.id.secs02);
        secs02.setText(exerciseSecs);

        TextView secs03 = findViewById(R.id.secs03);
        secs03.setText(exerciseSecs);

        TextView secs04 = findViewById(R.id.secs04);
        secs04.setText(exerciseSecs);

        TextView secs05 = findViewById(R.id.secs05);
        secs05.setText(exerciseSecs);

        TextView secs06 = findViewById(R.id.secs06);
        secs06.setText(exerciseSecs);

        TextView secs07 = findViewById(R.id.secs07);
        secs07.setText(exerciseSecs);

        TextView secs15 = findViewById(R.id.secs15);
        secs15.setText(exerciseSecs);


        // Each row opens DetailActCls with its slot's four values.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);


        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags make a running timer cancel on its next tick, and because they are
                // set, onPause does not mark a restart, so the timer stays stopped on return.
                suspended = true;
                navigating = true;
                // DetailActCls receives the keys "titulo", "desc", "gif" and "video".
                Intent intent = new Intent(Act03TN.this, DetailActCls.class);
                intent.putExtra("titulo", exerciseTitle1);
                intent.putExtra("desc", exerciseDesc1);
                intent.putExtra("gif", exerciseGif1);
                intent.putExtra("video", exerciseVideo1);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            suspended = true;
            navigating = true;
            Intent intent = new Intent(Act03TN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle2);
            intent.putExtra("desc", exerciseDesc2);
            intent.putExtra("gif", exerciseGif2);
            intent.putExtra("video", exerciseVideo2);
            startActivity(intent);
        }
    });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            suspended = true;
            navigating = true;
            Intent intent = new Intent(Act03TN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle3);
            intent.putExtra("desc", exerciseDesc3);
            intent.putExtra("gif", exerciseGif3);
            intent.putExtra("video", exerciseVideo3);
            startActivity(intent);
        }
    });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            suspended = true;
            navigating = true;
            Intent intent = new Intent(Act03TN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle4);
            intent.putExtra("desc", exerciseDesc4);
            intent.putExtra("gif", exerciseGif4);
            intent.putExtra("video", exerciseVideo4);
            startActivity(intent);
        }
    });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            suspended = true;
            navigating = true;
            Intent intent = new Intent(Act03TN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle5);
            intent.putExtra("desc", exerciseDesc5);
            intent.putExtra("gif", exerciseGif5);
            intent.putExtra("video", exerciseVideo5);
            startActivity(intent);
        }
    });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            suspended = true;
            navigating = true;
            Intent intent = new Intent(Act03TN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle6);
            intent.putExtra("desc", exerciseDesc6);
            intent.putExtra("gif", exerciseGif6);
            intent.putExtra("video", exerciseVideo6);
            startActivity(intent);
        }
    });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            suspended = true;
            navigating = true;
            Intent intent = new Intent(Act03TN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle7);
            intent.putExtra("desc", exerciseDesc7);
            intent.putExtra("gif", exerciseGif7);
            intent.putExtra("video", exerciseVideo7);
            startActivity(intent);
        }
    });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            suspended = true;
            navigating = true;
            Intent intent = new Intent(Act03TN.this, DetailActCls.class);
            intent.putExtra("titulo", exerciseTitle8);
            intent.putExtra("desc", exerciseDesc8);
            intent.putExtra("gif", exerciseGif8);
            intent.putExtra("video", exerciseVideo8);
            startActivity(intent);
        }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating by 180 degrees reverses the side from which the bar's fill is drawn.
        progressBar.setRotation(180f);
        countdownText = findViewById(R.id.timer);
        statusText = findViewById(R.id.timer2);
        // Shown until the first tick replaces it with an empty string.
        statusText.setText(R.string.start);


        // Initialize TTS
        tts = new TextToSpeaker();
        // Initialized with this activity as context before any button can ask it to speak.
        tts.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close reuses the back path, so it also sets navigating and opens
                // QuarotiaActTabs.
                onBackPressed();
            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the menu leaves both flags unchanged, so a running timer keeps counting.
                new MenuDialog(Act03TN.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only suspended is set; that is enough to cancel the timer and to stop onPause
                // from scheduling a restart.
                suspended = true;
                startActivity(new Intent(Act03TN.this.getApplication(), UserSettingsActivity.class));
            }
        });

        // startCountdown reads prefs; every caller runs after this assignment.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the dialog stops the timer, and closing it does not restart it.
                suspended = true;
                new InfoDialog(Act03TN.this);
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap starts from 10000 ms; later taps continue from the last recorded
                // tick.
                startCountdown();
            }
        });

        ImageView buttonPause = findViewById(R.id.pausa);
        buttonPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speech comes first; the flag then makes the next tick cancel, and
                // remainingMillis keeps that tick's value, e.g. 6400, for continue.
                if (prefs.getBoolean("voz", true)) {
                    String textToSpeak = getResources().getString(R.string.sn_pause);
                    tts.speak(textToSpeak);
                }
                suspended = true;
            }
        });

        // This class does not override onNewIntent, so the launch intent goes to the inherited
        // implementation.
        onNewIntent(getIntent());

    }

    @Override
    public void onPause() {
        if( adView != null ) adView.pause();
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(suspended || navigating)) {
            countdown.cancel();
            // Not set after a deliberate pause, so the paused state survives leaving and
            // returning.
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before restarting, so a later resume does not restart again.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // The ad resumes whether or not the timer restarted.
        if( adView != null ) adView.resume();
    }

    @Override
    public void onDestroy() {
        // The banner is only destroyed if onCreate's posted load created it.
        if( adView != null ) adView.destroy();
        super.onDestroy();
    }
}
