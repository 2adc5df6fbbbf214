/*
 * Shows one workout routine screen: the routine image, title and description, eight exercise rows,
 * a countdown before the first exercise, and an adaptive banner ad that is hidden when any stored
 * subscription flag is true. onCreate fills the static exercise fields, puts them into views, and
 * wires each row to a detail screen that gets that row's title, description, gif and video.
 * startCountdown drives the countdown, and the interrupted and leaving flags stop it cooperatively
 * because the tick and finish callbacks check them. remainingMillis carries the time left from one
 * run to the next. When the countdown finishes, ActFrags is opened and this task's activities are
 * closed.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent03;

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
import android.view.WindowManager;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent01.w.ActFrags;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.bumptech.glide.Glide;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

public class Act03TMix extends AppCompatActivity {

    /**
     * These fields are static, so every instance of the class shares them and each onCreate
     * rewrites them. InfoDialog reads titleRes, descRes and the two seconds strings from here.
     */
    public static int imageRes, titleRes, descRes, coachRes;
    /**
     * Each exN group holds one row's title, description, gif reference and video value. onCreate
     * sets them, and tapping the row sends them to DetailActCls as the "titulo", "desc", "gif" and
     * "video" extras.
     */
    public static String ex1Title, ex1Desc, ex1Gif, ex1Video;
    public static String ex2Title, ex2Desc, ex2Gif, ex2Video;
    public static String ex3Title, ex3Desc, ex3Gif, ex3Video;
    public static String ex4Title, ex4Desc, ex4Gif, ex4Video;
    public static String ex5Title, ex5Desc, ex5Gif, ex5Video;
    public static String ex6Title, ex6Desc, ex6Gif, ex6Video;
    public static String ex7Title, ex7Desc, ex7Gif, ex7Video;
    public static String ex8Title, ex8Desc, ex8Gif, ex8Video;
    /**
     * Both values are kept as strings because they go straight into TextViews. The countdown
     * itself runs from remainingMillis, not from these.
     */
    public static String exerciseSeconds, restSeconds;
    private TextToSpeaker tts = null;
    private TextView timerText, timer2Text;
    private ProgressBar progressBar;
    /**
     * Set by the pause, info and settings buttons and by row taps. A tick that sees it cancels the
     * countdown, and onPause then skips the automatic restart.
     */
    private boolean interrupted = false;
    private SharedPreferences prefs;
    /**
     * Set by back navigation and row taps, and checked together with interrupted, so either flag
     * on its own stops the countdown.
     */
    private boolean leaving = false;
    /**
     * Time left in the countdown, starting at 10 seconds. Each tick updates it and each
     * startCountdown starts from it, so pausing and then continuing resumes where the countdown
     * stopped instead of starting over.
     */
    private long remainingMillis = 10000L;
    private TickCountdown countdown;
    /**
     * Set only by onPause when it cancels a countdown that the user did not stop. onResume reads
     * it to start that countdown again.
     */
    private boolean restartOnResume = false;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Determine the adaptive ad size for the given ad container view.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // The container's width is 0 before layout. A container hidden as GONE from the start also
        // reports 0, so subscribers fall back to the screen width as well.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, because the SDK sizes the banner in dp. Example: a 1080 px width
        // at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in this named private preferences file. It is separate from the
     * default preferences held in prefs, which store the voice and beep settings.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key has never been written, so a missing flag counts as not
     * subscribed.
     */
    public boolean isFlagStored(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean isFlagEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    private void loadBannerAd() {
        // A new AdView is built on each call, and the container is emptied before it is added, so
        // the container holds one banner at a time. The unit id and size are set before loadAd, as
        // the SDK requires.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize  adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest =
                new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Setting leaving stops a running countdown on its next tick. This screen is then replaced
        // by QuarotiaActTabs instead of the default back navigation.
        leaving = true;
        finish();
        Intent intent = new Intent(this, QuarotiaActTabs.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Portrait is locked before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so banner loading does not wait for initialization to
        // report back.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(
                            InitializationStatus initializationStatus) {}
                });

        // Registers test device ids with the ads SDK before any request is built. The posted
        // loadBannerAd runs only after onCreate returns, so it sees this configuration.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);


        this.adContainer = findViewById(R.id.ad_view_container);

        // If any of the four flags is true, the banner container is hidden. All four default to
        // false, so a fresh install shows the banner.
        if (isFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)||
                isFlagEnabled(SubsActivity.PREF_SUB_YEARLY)||
                isFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)||
                isFlagStored(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }


        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.

        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread after the container has been through layout, which is when
                // buildAdSize can read a real width.
                loadBannerAd();
            }
        });



        // Inicializar componentes
        imageRes = R.drawable.quarotia_03;
        // Only resource ids are stored here. The text is resolved when setText is called, both
        // here and in InfoDialog.
        titleRes = R.string.quarotia_03;
        descRes = R.string.Desc_quarotia;
        coachRes = R.string.coach_quarotia;

        ImageView imageView = findViewById(R.id.image);
        imageView.setImageResource(imageRes);
        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleRes);
        TextView desc = findViewById(R.id.desc);
        desc.setText(descRes);

        // Valor de cada ejercicio
        exerciseSeconds = "20";
        // Every row displays the same exercise length. restSeconds appears in InfoDialog.
        restSeconds = "10";
        // Rows one to four are filled from one set of resources and rows five to eight from
        // another.
        ex1Title = getResources().getString(R.string.z38);
        ex1Desc = getResources().getString(R.string.Desc_z38);
        ex1Gif = ExerciseImages.exerciseImage38;
        ex1Video = StringConstants.videoZ38;
        ex2Title = getResources().getString(R.string.z38);
        ex2Desc = getResources().getString(R.string.Desc_z38);
        ex2Gif = ExerciseImages.exerciseImage38;
        ex2Video = StringConstants.videoZ38;
        ex3Title = getResources().getString(R.string.z38);
        ex3Desc = getResources().getString(R.string.Desc_z38);
        ex3Gif = ExerciseImages.exerciseImage38;
        ex3Video = StringConstants.videoZ38;
        ex4Title = getResources().getString(R.string.z38);
        ex4Desc = getResources().getString(R.string.Desc_z38);
        ex4Gif = ExerciseImages.exerciseImage38;
        ex4Video = StringConstants.videoZ38;

        ex5Title = getResources().getString(R.string.bandas_20);
        ex5Desc = getResources().getString(R.string.bandas_20);
        ex5Gif = ExerciseImages.resistanceBandImage20;
        ex5Video = StringConstants.videoBandas20;
        ex6Title = getResources().getString(R.string.bandas_20);
        ex6Desc = getResources().getString(R.string.bandas_20);
        ex6Gif = ExerciseImages.resistanceBandImage20;
        ex6Video = StringConstants.videoBandas20;
        ex7Title = getResources().getString(R.string.bandas_20);
        ex7Desc = getResources().getString(R.string.bandas_20);
        ex7Gif = ExerciseImages.resistanceBandImage20;
        ex7Video = StringConstants.videoBandas20;

        ex8Title = getResources().getString(R.string.bandas_20);
        ex8Desc = getResources().getString(R.string.bandas_20);
        ex8Gif = ExerciseImages.resistanceBandImage20;
        ex8Video = StringConstants.videoBandas20;

        TextView text01 = findViewById(R.id.text01);
        text01.setText(ex1Title);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(ex2Title);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(ex3Title);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(ex4Title);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(ex5Title);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(ex6Title);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(ex7Title);
        // The eighth exercise uses the views with suffix 15 (text15, gif15, secs15, layoutEjer15),
        // not 08.
        TextView text15 = findViewById(R.id.text15);
        text15.setText(ex8Title);

        GifImageView gif01 = findViewById(R.id.gif01);
        // Glide loads each gif reference into its GifImageView, and the load is tied to this
        // activity's lifecycle.
        Glide.with(this).load(ex1Gif).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        Glide.with(this).load(ex2Gif).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        Glide.with(this).load(ex3Gif).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        Glide.with(this).load(ex4Gif).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        Glide.with(this).load(ex5Gif).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        Glide.with(this).load(ex6Gif).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        Glide.with(this).load(ex7Gif).into(gif07);
        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(ex8Gif).into(gif15);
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


        LinearLayout layout1 = findViewById(R.id.layoutEjer01);
        LinearLayout layout2 = findViewById(R.id.layoutEjer02);
        LinearLayout layout3 = findViewById(R.id.layoutEjer03);
        LinearLayout layout4 = findViewById(R.id.layoutEjer04);
        LinearLayout layout5 = findViewById(R.id.layoutEjer05);
        LinearLayout layout6 = findViewById(R.id.layoutEjer06);
        LinearLayout layout7 = findViewById(R.id.layoutEjer07);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Each row tap sets both flags, so a running countdown cancels on its next tick and
        // onPause does not queue a restart. Back on this screen, the user presses continue to
        // resume from remainingMillis.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act03TMix.this, DetailActCls.class);
                intent.putExtra("titulo", ex1Title);
                intent.putExtra("desc", ex1Desc);
                intent.putExtra("gif", ex1Gif);
                intent.putExtra("video", ex1Video);
                startActivity(intent);
            }
        });

        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act03TMix.this, DetailActCls.class);
                intent.putExtra("titulo", ex2Title);
                intent.putExtra("desc", ex2Desc);
                intent.putExtra("gif", ex2Gif);
                intent.putExtra("video", ex2Video);
                startActivity(intent);
            }
        });

        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act03TMix.this, DetailActCls.class);
                intent.putExtra("titulo", ex3Title);
                intent.putExtra("desc", ex3Desc);
                intent.putExtra("gif", ex3Gif);
                intent.putExtra("video", ex3Video);
                startActivity(intent);
            }
        });

        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act03TMix.this, DetailActCls.class);
                intent.putExtra("titulo", ex4Title);
                intent.putExtra("desc", ex4Desc);
                intent.putExtra("gif", ex4Gif);
                intent.putExtra("video", ex4Video);
                startActivity(intent);
            }
        });


        layout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act03TMix.this, DetailActCls.class);
                intent.putExtra("titulo", ex5Title);
                intent.putExtra("desc", ex5Desc);
                intent.putExtra("gif", ex5Gif);
                intent.putExtra("video", ex5Video);
                startActivity(intent);
            }
        });

        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act03TMix.this, DetailActCls.class);
                intent.putExtra("titulo", ex6Title);
                intent.putExtra("desc", ex6Desc);
                intent.putExtra("gif", ex6Gif);
                intent.putExtra("video", ex6Video);
                startActivity(intent);
            }
        });

        layout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act03TMix.this, DetailActCls.class);
                intent.putExtra("titulo", ex7Title);
                intent.putExtra("desc", ex7Desc);
                intent.putExtra("gif", ex7Gif);
                intent.putExtra("video", ex7Video);
                startActivity(intent);
            }
        });

        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interrupted = true;
                leaving = true;
                Intent intent = new Intent(Act03TMix.this, DetailActCls.class);
                intent.putExtra("titulo", ex8Title);
                intent.putExtra("desc", ex8Desc);
                intent.putExtra("gif", ex8Gif);
                intent.putExtra("video", ex8Video);
                startActivity(intent);
            }
        });

        progressBar = findViewById(R.id.progressBar);
        // The bar is turned 180 degrees, so it fills and drains from the opposite side to its
        // default direction.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        timer2Text = findViewById(R.id.timer2);
        // The start label stays until the first tick clears timer2Text.
        timer2Text.setText(com.quarenor.resistancebandworkoutformenathome.R.string.start);

        tts = new TextToSpeaker();
        // The speaker is set up once here and reused by the pause button, startCountdown and
        // onFinish.
        tts.init(this);

        // Botones de la parte superior
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon reuses the back logic, so it also sets leaving and opens
                // QuarotiaActTabs.
                onBackPressed(); // Llama al método onBackPressed()
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menuDialog = new MenuDialog(Act03TMix.this);
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only interrupted is set here. That is enough to stop the countdown on its next
                // tick and to block the restart in onPause.
                interrupted = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Botón de información
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // prefs is assigned here, before any click or countdown callback can read it, because
        // those only run after onCreate has finished.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interrupted = true;
                // The dialog is built and shown inside the InfoDialog constructor, so no reference
                // needs to be kept. Opening it stops the countdown, and dismissing it does not
                // restart the countdown.
                new InfoDialog(Act03TMix.this);
            }
        });

        // Botón Continuar
        ImageView continuar = findViewById(R.id.continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue starts a new countdown from remainingMillis. On a first press that is
                // the full 10 seconds.
                startCountdown();
            }
        });

        // Botón Pausar
        ImageView pausa = findViewById(R.id.pausa);
        pausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice notice is spoken first, then the flag is set. The countdown goes on
                // until its next tick sees the flag, and remainingMillis keeps the last value that
                // was shown.
                if (prefs.getBoolean("voz", true)) {
                    String texto = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.sn_pause);
                    tts.speak(texto);
                }
                interrupted = true;
            }
        });

        // The launching intent is passed to onNewIntent after all views and listeners are set up.
        onNewIntent(getIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before restarting, so one pause leads to at most one automatic
        // restart.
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
        if (adView != null) {
            adView.pause();
        }
        // Home or another app stops a running countdown; onResume starts it again.
        if (countdown != null && !(interrupted || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity goes away. adView is null only if
        // the posted load never ran.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }




    /**
     * Inner class, so it can read the activity's static routine and timing fields. Its constructor
     * builds, fills and shows the dialog in one step.
     */
    public class InfoDialog {

        InfoDialog(Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(com.quarenor.resistancebandworkoutformenathome.R.layout.dialog_info);

            // Stretches the dialog to full width and anchors it at the bottom. With the
            // transparent background, only the layout's own shape is visible.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = com.quarenor.resistancebandworkoutformenathome.R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textRutina);
            // titleRes and descRes are resource ids, so setText resolves them to text here.
            textRutina.setText(titleRes);
            TextView textDesc = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textDesc);
            textDesc.setText(descRes);

            TextView textTimeEx = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeEx);
            // The dialog shows the exercise and rest seconds as the same strings set in onCreate.
            textTimeEx.setText(exerciseSeconds);
            TextView textTimeRest = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button buttonOk = dialog.findViewById(com.quarenor.resistancebandworkoutformenathome.R.id.buttonOk);
            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }






    private void startCountdown() {
        // Reiniciar la bandera de interrupción
        interrupted = false;
        // Both flags are cleared before the new countdown is created. Otherwise its first tick
        // would see a stale flag from an earlier pause or tap and cancel straight away.
        leaving = false;

        // Any earlier countdown is cancelled, so an old timer cannot keep updating the views or
        // reach onFinish alongside the new one.
        if (countdown != null) countdown.cancel();
        // Continues from the time left when the countdown was last stopped
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!interrupted && !leaving) {
                    // Example: at 7350 ms left, the label shows 7 and the progress is 73. A full
                    // 10000 ms maps to a progress of 100.
                    long secondsRemaining = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(secondsRemaining));
                    timer2Text.setText("");
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Saved on every tick, so a later startCountdown continues from the last value
                    // that was shown.
                    remainingMillis = millisUntilFinished;
                } else {
                    // The countdown is stopped from inside its own callback. onFinish also checks
                    // the flags, so a late finish does nothing.
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // Returning here means a countdown that was stopped by pause, a row tap or back
                // navigation never opens ActFrags.
                if (interrupted || leaving) return;
                // The beep and the voice default to on when the user has never saved those
                // settings.
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }

                if (prefs.getBoolean("voz", true)) {
                    // At the finish, the first exercise's title is spoken rather than a fixed
                    // phrase.
                    String texto = ex1Title;
                    tts.speak(texto);
                }

                progressBar.setProgress(0);

                Intent intent = new Intent(Act03TMix.this, ActFrags.class);
                startActivity(intent);
                // Passing 0 for both animations makes the switch to ActFrags appear without a
                // transition.
                overridePendingTransition(0, 0);

                // Finishes this activity and the ones below it in the task that share its
                // affinity. ActFrags, which was just started, is what remains.
                finishAffinity();
            }
        };

        countdown.start();

        // The start phrase is spoken after the countdown has begun, so speech does not delay the
        // first tick.
        if (prefs.getBoolean("voz", true)) {
            String texto = getResources().getString(com.quarenor.resistancebandworkoutformenathome.R.string.start2);
            tts.speak(texto);
        }
    }


}
