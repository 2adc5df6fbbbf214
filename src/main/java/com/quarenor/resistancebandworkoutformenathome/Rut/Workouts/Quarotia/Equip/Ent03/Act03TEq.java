/*
 * Sets up the intro screen for one resistance band routine, with a banner ad, a short start
 * countdown and a hand-off to ActFrags. onCreate fills the static routine fields and puts the
 * titles, GIFs and durations of eight exercises into the layout; tapping an exercise opens
 * DetailActCls for it. The continue button runs startCountdown, whose TickCountdown updates the
 * timer text and progress bar and, on finishing, opens ActFrags and closes this screen. The paused
 * and finishing flags and remainingMillis are shared by the click listeners, the timer callbacks
 * and the lifecycle methods, and every one of them checks those flags before going on. The banner
 * is hidden when any of four subscription flags in a private preferences file is true.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Equip.Ent03;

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

import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class Act03TEq extends AppCompatActivity {
    /**
     * Routine data is held in static fields, so it is shared by every instance of this class and
     * keeps the values written by the most recent onCreate; InfoDialog reads titleRes, descRes,
     * exerciseSeconds and restSeconds from here.
     */
    public static int exerciseImageRes;
    public static int titleRes;
    public static int descRes;
    public static int coachRes;
    /**
     * Both durations are kept as display strings; in this class they are only shown as text and
     * never drive the countdown length.
     */
    public static String restSeconds;
    public static String exerciseSeconds;
    /**
     * Each of the eight exercises has a title, description, GIF address and video address, and all
     * four are passed to the detail screen when its row is tapped.
     */
    public static String exercise1Title;
    public static String exercise1Desc;
    public static String exercise1GifUrl;
    public static String exercise1VideoUrl;
    public static String exercise2Title;
    public static String exercise2Desc;
    public static String exercise2GifUrl;
    public static String exercise2VideoUrl;
    public static String exercise3Title;
    public static String exercise3Desc;
    public static String exercise3GifUrl;
    public static String exercise3VideoUrl;
    public static String exercise4Title;
    public static String exercise4Desc;
    public static String exercise4GifUrl;
    public static String exercise4VideoUrl;
    public static String exercise5Title;
    public static String exercise5Desc;
    public static String exercise5GifUrl;
    public static String exercise5VideoUrl;
    public static String exercise6Title;
    public static String exercise6Desc;
    public static String exercise6GifUrl;
    public static String exercise6VideoUrl;
    public static String exercise7Title;
    public static String exercise7Desc;
    public static String exercise7GifUrl;
    public static String exercise7VideoUrl;
    public static String exercise8Title;
    public static String exercise8Desc;
    public static String exercise8GifUrl;
    public static String exercise8VideoUrl;
    private ProgressBar progressBar;
    private TextToSpeaker speech = null;
    /**
     * Where the next countdown starts, in milliseconds. It starts at 10000, a 10-second countdown,
     * and each running tick overwrites it, so a paused countdown continues from the last tick it
     * recorded.
     */
    private long remainingMillis = 10000;
    /**
     * Only one timer is kept; startCountdown cancels the old one before it replaces it.
     */
    private TickCountdown countdownTimer;
    /**
     * Set by onPause when it stops a running countdown, and cleared by onResume when it restarts
     * that countdown.
     */
    private boolean restartOnResume = false;
    private TextView timerText, startText;
    private SharedPreferences prefs;
    /**
     * Set by the pause, edit, info and exercise-row handlers; the timer does not stop at once, but
     * cancels itself on its next tick when it sees this flag.
     */
    private boolean paused = false;
    /**
     * Set when leaving this screen for the detail screen or through back; it stops onFinish from
     * launching ActFrags and stops onPause from scheduling a restart.
     */
    private boolean finishing = false;


    private FrameLayout adContainer;
    private AdView adView;

    // AdaptiveBanner calculation
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // The container's width is zero until layout has run, or when it is GONE, so the full
        // screen width in pixels is used as a fallback.
        float adWidth = adContainer.getWidth();
        if (adWidth == 0f) {
            adWidth = outMetrics.widthPixels;
        }
        // Converts pixels to dp for the adaptive size call; for example, 1080 px at density 2.75
        // gives 392 dp once the fraction is cut off.
        int adWidthDp = (int) (adWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    // Checkbox
    private SharedPreferences getPrefs() {
        // A named private file, separate from the default preferences read into prefs; in this
        // class only the subscription flags are read from it.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Containet Settings Checkbox
    public boolean isPreferenceSet(String key) {
        // A key that is missing counts as not set, so the banner shows until a flag is stored as
        // true.
        return getPrefs().getBoolean(key, false);
    }

    // AdView2 Check
    public boolean isFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    private void loadBannerAd() {
        // Create the adView
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Removing old children first means that a repeated call leaves just one banner in the
        // container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Calculate adSize based on the device screen width
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait so that rotation does not recreate the activity and reset
        // the countdown state.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        // Init AdMob SDK
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so loading the banner does not wait for initialization
        // to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // ID Test devices
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // The test device configuration is applied before any ad request, and the first request is
        // made later in the posted runnable.
        MobileAds.setRequestConfiguration(configuration);

        // AdView Container
        adContainer = findViewById(R.id.ad_view_container);

        // The ad container is hidden if any of these flags is set
        adContainer.setVisibility((isPreferenceSet(SubsActivity.PREF_SUB_MONTHLY)
                || isPreferenceSet(SubsActivity.PREF_SUB_YEARLY)
                || isPreferenceSet(SubsActivity.PREF_SUB_LIFETIME)
                || isFlagSet(SubsActivity.PREF_SUB_ACTIVE))
                ? View.GONE : View.VISIBLE);
        // Posting to the container delays loadBannerAd until after the first layout pass, when
        // computeAdSize can read a real width; the load is posted whether the container is visible
        // or GONE.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        // General routine artwork, shown in the header image.
        exerciseImageRes = R.drawable.bandas_10; //Imagen General

        titleRes = R.string.quarotia_03;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(exerciseImageRes);
        TextView titulo = findViewById(R.id.titulo);
        // titleRes and descRes are resource ids, so these calls resolve them to strings in the
        // current locale.
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        ////////////////////////////////// QUAROTIA ///////////////////////////////////////
        exerciseSeconds = "20"; //Segundos de ejercicio
        restSeconds = "10"; //Segundos de descanso

        // Slots 1 to 4 all use the z38 string, GIF and video, and slots 5 to 8 all use bandas_13
        // and its matching GIF and video; each description is filled from the same string as its
        // title.
        exercise1Title = getResources().getString(R.string.z38); //Ejercicio 1
        exercise1Desc = getResources().getString(R.string.z38); //Ejercicio 1
        exercise1GifUrl = ExerciseImages.exerciseImage38; //gif
        exercise1VideoUrl = StringConstants.exerciseVideo38; //video

        exercise2Title = getResources().getString(R.string.z38); //Ejercicio 2
        exercise2Desc = getResources().getString(R.string.z38); //Ejercicio 2
        exercise2GifUrl = ExerciseImages.exerciseImage38; //gif
        exercise2VideoUrl = StringConstants.exerciseVideo38; //video

        exercise3Title = getResources().getString(R.string.z38); //Ejercicio 3
        exercise3Desc = getResources().getString(R.string.z38); //Ejercicio 3
        exercise3GifUrl = ExerciseImages.exerciseImage38; //gif
        exercise3VideoUrl = StringConstants.exerciseVideo38; //video

        exercise4Title = getResources().getString(R.string.z38); //Ejercicio 4
        exercise4Desc = getResources().getString(R.string.z38); //Ejercicio 4
        exercise4GifUrl = ExerciseImages.exerciseImage38; //gif
        exercise4VideoUrl = StringConstants.exerciseVideo38; //video

        exercise5Title = getResources().getString(R.string.bandas_13); //Ejercicio 5
        exercise5Desc = getResources().getString(R.string.bandas_13); //Ejercicio 5
        exercise5GifUrl = ExerciseImages.resistanceBandImage13; //gif
        exercise5VideoUrl = StringConstants.resistanceBandVideo13; //video

        exercise6Title = getResources().getString(R.string.bandas_13); //Ejercicio 6
        exercise6Desc = getResources().getString(R.string.bandas_13); //Ejercicio 6
        exercise6GifUrl = ExerciseImages.resistanceBandImage13; //gif
        exercise6VideoUrl = StringConstants.resistanceBandVideo13; //video

        exercise7Title = getResources().getString(R.string.bandas_13); //Ejercicio 7
        exercise7Desc = getResources().getString(R.string.bandas_13); //Ejercicio 7
        exercise7GifUrl = ExerciseImages.resistanceBandImage13; //gif
        exercise7VideoUrl = StringConstants.resistanceBandVideo13; //video

        exercise8Title = getResources().getString(R.string.bandas_13); //Ejercicio 8
        exercise8Desc = getResources().getString(R.string.bandas_13); //Ejercicio 8
        exercise8GifUrl = ExerciseImages.resistanceBandImage13; //gif
        exercise8VideoUrl = StringConstants.resistanceBandVideo13; //video
        /////////////////////////////////////////////////////////////////////////////

        ((TextView) findViewById(R.id.text01)).setText(exercise1Title);
        ((TextView) findViewById(R.id.text02)).setText(exercise2Title);
        ((TextView) findViewById(R.id.text03)).setText(exercise3Title);
        ((TextView) findViewById(R.id.text04)).setText(exercise4Title);
        ((TextView) findViewById(R.id.text05)).setText(exercise5Title);
        ((TextView) findViewById(R.id.text06)).setText(exercise6Title);
        ((TextView) findViewById(R.id.text07)).setText(exercise7Title);
        ((TextView) findViewById(R.id.text15)).setText(exercise8Title);

        // Glide loads each GIF address into its view, and the request is tied to this activity's
        // lifecycle; the eighth exercise uses views whose ids end in 15, not 08.
        GifImageView gifImageView1 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1GifUrl).into(gifImageView1);
        GifImageView gifImageView2 = findViewById(R.id.gif02);
        Glide.with(this).load(exercise2GifUrl).into(gifImageView2);
        GifImageView gifImageView3 = findViewById(R.id.gif03);
        Glide.with(this).load(exercise3GifUrl).into(gifImageView3);
        GifImageView gifImageView4 = findViewById(R.id.gif04);
        Glide.with(this).load(exercise4GifUrl).into(gifImageView4);
        GifImageView gifImageView5 = findViewById(R.id.gif05);
        Glide.with(this).load(exercise5GifUrl).into(gifImageView5);
        GifImageView gifImageView6 = findViewById(R.id.gif06);
        Glide.with(this).load(exercise6GifUrl).into(gifImageView6);
        GifImageView gifImageView7 = findViewById(R.id.gif07);
        Glide.with(this).load(exercise7GifUrl).into(gifImageView7);
        GifImageView gifImageView15 = findViewById(R.id.gif15);
        Glide.with(this).load(exercise8GifUrl).into(gifImageView15);

        ((TextView) findViewById(R.id.secs01)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs02)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs03)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs04)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs05)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs06)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs07)).setText(exerciseSeconds);
        ((TextView) findViewById(R.id.secs15)).setText(exerciseSeconds);


        // Each LinearLayout is one exercise row; the row ids follow the same 01 to 07 and 15
        // pattern as the text and GIF ids above.
        LinearLayout layoutEjer01 = findViewById(R.id.layoutEjer01);
        LinearLayout layoutEjer02 = findViewById(R.id.layoutEjer02);
        LinearLayout layoutEjer03 = findViewById(R.id.layoutEjer03);
        LinearLayout layoutEjer04 = findViewById(R.id.layoutEjer04);
        LinearLayout layoutEjer05 = findViewById(R.id.layoutEjer05);
        LinearLayout layoutEjer06 = findViewById(R.id.layoutEjer06);
        LinearLayout layoutEjer07 = findViewById(R.id.layoutEjer07);
        LinearLayout layoutEjer15 = findViewById(R.id.layoutEjer15);

        // Clase Actividad const
        layoutEjer01.setOnClickListener(new View.OnClickListener() {
            // The rows set both flags before leaving, so a running countdown cancels itself on its
            // next tick and onPause does not plan a restart; the user has to press continue after
            // coming back.
            public void onClick(View v) {
                paused = true;  // Pausa
                finishing = true;
                // The exercise data is passed under the keys titulo, desc, gif and video; the
                // other seven row handlers repeat this with their own slot's fields.
                Intent intent = new Intent(Act03TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1GifUrl);
                intent.putExtra("video", exercise1VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;  // Pausa
                finishing = true;
                Intent intent = new Intent(Act03TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2GifUrl);
                intent.putExtra("video", exercise2VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;  // Pausa
                finishing = true;
                Intent intent = new Intent(Act03TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3GifUrl);
                intent.putExtra("video", exercise3VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;  // Pausa
                finishing = true;
                Intent intent = new Intent(Act03TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4GifUrl);
                intent.putExtra("video", exercise4VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;  // Pausa
                finishing = true;
                Intent intent = new Intent(Act03TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5GifUrl);
                intent.putExtra("video", exercise5VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;  // Pausa
                finishing = true;
                Intent intent = new Intent(Act03TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6GifUrl);
                intent.putExtra("video", exercise6VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;  // Pausa
                finishing = true;
                Intent intent = new Intent(Act03TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7GifUrl);
                intent.putExtra("video", exercise7VideoUrl);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paused = true;  // Pausa
                finishing = true;
                Intent intent = new Intent(Act03TEq.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8GifUrl);
                intent.putExtra("video", exercise8VideoUrl);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // Rotating the bar by 180 degrees makes it shrink from the other end as progress falls
        // during the countdown.
        progressBar.setRotation(180);  // Invierte el contador

        timerText = findViewById(R.id.timer);
        startText = findViewById(R.id.timer2);
        // Shows the start prompt until the first running tick clears it.
        startText.setText(R.string.start);

        speech = new TextToSpeaker();
        // The speaker is set up here, before any speak call can come from the pause button,
        // startCountdown or onFinish.
        speech.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so the close button also sets finishing and returns
                // to QuarotiaActTabs.
                onBackPressed();
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Menu dialog
                new MenuDialog(Act03TEq.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            //click listener called when the button is clicked
            @Override
            public void onClick(View view) {
                // Only paused is set, not finishing, so onPause does not plan a restart and the
                // countdown stays stopped until continue is pressed.
                paused = true;  // Pausa
                startActivity(new Intent(getApplication(), UserSettingsActivity.class));  // Vincula a UserSettings
            }
        });

        // prefs is assigned after the listeners that use it, which works because none of them can
        // fire until onCreate has returned.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing before the dialog opens stops the countdown while the routine info is
                // shown.
                paused = true;  // Pausa
                // Show the routine info dialog
                new InfoDialog(Act03TEq.this);
            }
        });

        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a new timer from remainingMillis, which either begins the countdown or
                // resumes it after a pause.
                startCountdown();
            }
        });

        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The voice option counts as on when the key is missing, because of the true
                // default.
                if (prefs.getBoolean("voz", true)) {  // Check if the "voice" feature is enabled
                    // Read the "pause" message aloud
                    String pauseMessage = getResources().getString(R.string.sn_pause);
                    speech.speak(pauseMessage);
                }
                // The timer is not cancelled here; its next tick, about 100 ms later, sees the
                // flag and cancels itself.
                paused = true;  // Stops the timer
            }
        });

        // Passes the launch intent to onNewIntent; this class does not override it, so only the
        // inherited handling runs.
        onNewIntent(getIntent());
    }

    /**
     * Constructing an instance builds, fills and shows the dialog at once, and the caller keeps no
     * reference to it. As an inner class it is created with this activity as the context.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the dialog layout's own background show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            // The window is set to full width and content height and placed at the bottom of the
            // screen, with a slide animation from the style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textTitle = dialog.findViewById(R.id.textRutina);
            // The text is filled from the static routine fields that onCreate set before any
            // button could open this dialog.
            textTitle.setText(titleRes);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descRes);

            TextView textEx = dialog.findViewById(R.id.textTimeEx);
            textEx.setText(exerciseSeconds);

            TextView textResto = dialog.findViewById(R.id.textTimeRest);
            textResto.setText(restSeconds);

            // OK button: close the dialog
            Button buttonOk = dialog.findViewById(R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // Both a tap outside and the OK button dismiss the dialog, because it is cancelable.
            dialog.show();
        }
    }

    /**
     * Clearing both flags first matters, because callbacks from an older timer would otherwise
     * stop the new one on its first tick.
     */
    private void startCountdown() {
        paused = false;
        finishing = false;
        // Cancelling the earlier timer stops two timers from running at once, for example when
        // continue is tapped twice.
        if (countdownTimer != null) countdownTimer.cancel();
        // Runs from remainingMillis with a 100 ms step; a fresh start therefore lasts 10 seconds,
        // and a resumed one lasts only what was left.
        countdownTimer = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // A timer that reaches its end after a pause or a move away must not open the next
                // screen.
                if (paused || finishing) return;
                // The beep is played only when the pito option is true, and it counts as true when
                // missing.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                // Leer el título con el TTS
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise, which is the one that follows this countdown.
                    String readTitle = exercise1Title;
                    speech.speak(readTitle);
                }
                progressBar.setProgress(0);
                // Iniciar la siguiente actividad
                Intent intent = new Intent(Act03TEq.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0); // Desactivar la transición de animación
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, so back from ActFrags does not return to this countdown.
                finishAffinity();  // Cerrar la actividad actual
            }

            @Override
            public void onTick(long millisUntilFinished) {

                if (!paused && !finishing) {  // Verificar si la actividad no está en pausa
                    // Whole seconds are shown with the fraction cut off; for example, 7400 ms
                    // shows 7.
                    timerText.setText(String.valueOf(millisUntilFinished / 1000));
                    startText.setText("");
                    // One progress unit is 100 ms, so the full 10000 ms maps to 100 and 7400 ms
                    // maps to 74.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Guardar el tiempo restante
                    remainingMillis = millisUntilFinished;

                } else {  // Si está pausado, detener la cuenta regresiva
                    // This is how a pause or a move away stops the timer, and remainingMillis
                    // keeps the last value written while the timer was running.
                    cancel();
                }
            }
        };
        countdownTimer.start();

        // Read the start message aloud
        if (prefs.getBoolean("voz", true)) {
            // The start phrase is spoken after start, both on a first start and on each resume,
            // including a restart from onResume.
            String startMessage = getResources().getString(R.string.start2);
            speech.speak(startMessage);
        }
    }

    //Exit on back pressed
    @Override
    public void onBackPressed() {
        // Setting finishing first makes a still-running timer cancel itself and keeps onFinish and
        // onPause from acting after leaving.
        finishing = true;
        finish();
        // Back does not simply pop the stack; it opens the routine tabs screen as a new activity.
        Intent intent = new Intent(Act03TEq.this, QuarotiaActTabs.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only a countdown that onPause stopped while it was running, and the flag is
        // cleared first so it happens once.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        // adView is null until the posted loadBannerAd has run, so resume and pause are skipped
        // before then.
        if (adView != null) {  // AdView add
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {  // AdView add
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdownTimer != null && !(paused || finishing)) {
            // A countdown that the user paused is left alone here, so coming back does not start
            // it against their choice.
            countdownTimer.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, so it stops its work while the activity
        // is still valid.
        if (adView != null) {  // AdView add
            adView.destroy();
        }
        super.onDestroy();
    }
}
