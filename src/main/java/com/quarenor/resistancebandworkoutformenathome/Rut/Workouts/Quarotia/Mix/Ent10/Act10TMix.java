/*
 * Runs one timed band workout screen. onCreate fills public static exercise fields and eight
 * exercise rows with titles, GIFs and work seconds, and uses the purchase flags to decide whether
 * the banner container is shown. The Continuar button calls startCountdown, which builds a
 * 10-second countdown that drives the timer text and progress bar. When it finishes, it plays an
 * alert, speaks the first exercise title, launches ActFrags and closes this task's activities.
 * userInteracting and leaving are the shared stop signal: clicks, back and the info button set
 * them, onTick cancels when it sees either, and startCountdown clears both. onPause and onResume
 * stop and restart the countdown only when neither flag is set.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.Mix.Ent10;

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

import com.bumptech.glide.Glide;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;

public class Act10TMix extends AppCompatActivity {
    /**
     * Shows the remaining milliseconds divided by 100, so the 10 000 ms start gives 100; its
     * maximum comes from the layout, not from this class.
     */
    private ProgressBar progressBar;
    private TextView timerText;
    private TextView startLabel;
    /**
     * Default shared preferences, read for the "pito" and "voz" keys, both defaulting to true when
     * the key is absent.
     */
    private SharedPreferences prefs;
    /**
     * Created and initialised in onCreate before any button can reach a speak call; every speak
     * call in this class relies on that.
     */
    private TextToSpeaker tts = null;

    /**
     * Holds the banner; each loadAd run empties it and adds a new AdView.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadAd runs, which is why onPause, onResume and onDestroy check it
     * before use.
     */
    private AdView adView;

    /**
     * These are static, so values set by onCreate stay readable from other code after this screen
     * is gone, and any later onCreate overwrites them. Each group of four is a title, a
     * description, a GIF source and a video value, passed as extras to DetailActCls.
     */
    public static String exercise1Title, exercise1Desc,exercise1Gif,exercise1Video;
    public static String exercise2Title, exercise2Desc,exercise2Gif,exercise2Video;
    public static String exercise3Title, exercise3Desc,exercise3Gif,exercise3Video;
    public static String exercise4Title, exercise4Desc,exercise4Gif,exercise4Video;
    public static String exercise5Title, exercise5Desc,exercise5Gif,exercise5Video;
    public static String exercise6Title, exercise6Desc,exercise6Gif,exercise6Video;
    public static String exercise7Title, exercise7Desc,exercise7Gif,exercise7Video;
    public static String exercise8Title, exercise8Desc,exercise8Gif,exercise8Video;

    /**
     * Resource ids for this routine; InfoDialog reads titleResId and descResId, so they must be
     * set before it opens.
     */
    public static int titleResId, descResId, imageResId, coachResId;
    /**
     * Kept as strings because they go straight into TextViews; onCreate sets "20" and "10".
     */
    public static String workSeconds,restSeconds;

    // Flag para saber si el usuario está interactuando (p.ej. abrió otro Intent)
    private boolean userInteracting = false;
    /**
     * Second stop flag, set by back navigation and exercise-row clicks; onTick and onFinish treat
     * it the same as userInteracting.
     */
    private boolean leaving = false;

    // Para persistir lo que quedó del timer
    private long remainingMillis = 10000;
    /**
     * Current countdown, or null before the first start; startCountdown replaces it on every call.
     */
    private TickCountdown countdown;
    /**
     * Set only when onPause cancels a countdown that no flag had stopped. Returning to the app
     * then resumes it, while a pause the user asked for stays paused.
     */
    private boolean restartOnResume = false;

    /** Calcula el AdSize adaptado al ancho de pantalla */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density   = outMetrics.density;
        float adWidthPx = adContainer.getWidth();
        // A width of 0 means the container has not been measured yet or is GONE, so the full
        // screen width is used instead.
        if (adWidthPx == 0) {
            adWidthPx = outMetrics.widthPixels;
        }
        // Pixels become dp for the adaptive size. For example, 1080 px at density 2.75 gives
        // 392.7, which the cast truncates to 392 dp.
        int adWidthDp = (int) (adWidthPx / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /** Carga el banner una vez que el contenedor tiene tamaño */
    private void loadAd() {
        adView = new AdView(Act10TMix.this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Any earlier AdView is removed so the container holds one banner. The size is set before
        // loadAd because an AdView needs a size before it loads.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Starts or resumes from remainingMillis. Clearing both flags first lets the new countdown's
     * onTick run, and cancelling the previous countdown means only one updates the views.
     */
    private void startCountdown() {
        // Reiniciamos flags de interacción
        userInteracting = false;
        leaving = false;

        // Timer que arrancamos o reanudamos
        final long initialMillis = remainingMillis;
        if (countdown != null) countdown.cancel();
        // Each call builds a new countdown that starts from remainingMillis. The two flags stop
        // it only from inside onTick, so a stop takes effect on the next 100 ms tick, not at
        // once.
        countdown = new TickCountdown(initialMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (userInteracting || leaving) {
                    cancel();
                    return;
                }
                // Integer division truncates, so 9 950 ms shows 9 and 950 ms shows 0.
                long seconds = millisUntilFinished / 1000;
                timerText.setText(String.valueOf(seconds));
                // Clears the start prompt that onCreate set, on every tick.
                startLabel.setText("");

                // One progress step per 100 ms: 10 000 ms gives 100 and 4 250 ms gives 42.
                int progress = (int) (millisUntilFinished / 100);
                progressBar.setProgress(progress);

                // guardar lo que resta
                remainingMillis = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // A stop requested after the last tick still suppresses the sound, the speech and
                // the navigation.
                if (userInteracting || leaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Reads the static title that onCreate filled, so speech names the first row.
                    String entTy = exercise1Title;
                    tts.speak(entTy);
                }
                progressBar.setProgress(0);

                // Al terminar, lanzamos ActFrags y salimos
                Intent i = new Intent(Act10TMix.this, ActFrags.class);
                startActivity(i);
                // Zero enter and exit animations, so ActFrags replaces this screen without a
                // transition.
                overridePendingTransition(0, 0);
                // Finishes this activity and those below it in the task with the same affinity, so
                // back from ActFrags does not return here.
                finishAffinity();
            }
        };
        countdown.start();

        // Speaks the start text on every call, including resumes from Continuar and from onResume.
        if (prefs.getBoolean("voz", true)) {
            String getReady = getResources().getString(R.string.start2);
            tts.speak(getReady);
        }
    }

    /**
     * Reads the separate purchase preferences file with default false, so a missing key counts as
     * not purchased; readPrefFlagTwo below does the same lookup.
     */
    public boolean readPrefFlagOne(String KEY_RADIO) {
        SharedPreferences settings = getPrefs();
        boolean value = settings.getBoolean(KEY_RADIO, false);
        return value;
    }

    public boolean readPrefFlagTwo(String KEY_RADIO) {
        SharedPreferences settings = getPrefs();
        boolean value = settings.getBoolean(KEY_RADIO, false);
        return value;
    }

    @Override
    public void onBackPressed() {
        // Setting leaving before finishing stops the countdown at its next tick and keeps onPause
        // from scheduling a restart. The routine tabs open in place of the default back behaviour,
        // since super is not called.
        leaving = true;
        finish();
        startActivity(new Intent(this, QuarotiaActTabs.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_quarotia);

        // Logs Ads
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing waits for initialization; the banner load
        // is posted separately.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Registers the listed device id as a test device for every later ad request.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(configuration);
        // id container ad
        adContainer = findViewById(R.id.ad_view_container);
        // Comprobar si la versión es pro
        if (readPrefFlagTwo(SubsActivity.PREF_SUB_MONTHLY) || readPrefFlagTwo(SubsActivity.PREF_SUB_YEARLY)
                || readPrefFlagTwo(SubsActivity.PREF_SUB_LIFETIME) || readPrefFlagOne(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four purchase flags hides the banner container.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }


        // Cargar el banner cuando ya se haya medido el ancho
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the container has been through layout, so computeAdSize can usually
                // read a real width.
                loadAd();
            }
        });


        // Routine-specific ids, set before the views below use them and before InfoDialog can read
        // them.
        imageResId = R.drawable.quarotia_10;
        titleResId = R.string.quarotia_10;
        descResId = R.string.Desc_quarotia;
        coachResId = R.string.coach_quarotia;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);

        TextView titulo = findViewById(R.id.titulo);
        titulo.setText(titleResId);

        TextView desc = findViewById(R.id.desc);
        desc.setText(descResId);

        //Seteamos el valor de segundos por set.
        workSeconds = "20";
        restSeconds = "10";

        // detail exercice
        // Ejercicio 1:
        exercise1Title = getResources().getString(R.string.z01);
        // Rows 1 to 4 all take the z01 strings, image and video; rows 5 to 8 take the bandas_04
        // ones.
        exercise1Desc = getResources().getString(R.string.Desc_z01);
        exercise1Gif = ExerciseImages.exerciseImage01;
        exercise1Video = StringConstants.exerciseVideo01;

        // Ejercicio 2:
        exercise2Title = getResources().getString(R.string.z01);
        exercise2Desc = getResources().getString(R.string.Desc_z01);
        exercise2Gif = ExerciseImages.exerciseImage01;
        exercise2Video = StringConstants.exerciseVideo01;

        // Ejercicio 3:
        exercise3Title = getResources().getString(R.string.z01);
        exercise3Desc = getResources().getString(R.string.Desc_z01);
        exercise3Gif = ExerciseImages.exerciseImage01;
        exercise3Video = StringConstants.exerciseVideo01;

        // Ejercicio 4:
        exercise4Title = getResources().getString(R.string.z01);
        exercise4Desc = getResources().getString(R.string.Desc_z01);
        exercise4Gif = ExerciseImages.exerciseImage01;
        exercise4Video = StringConstants.exerciseVideo01;

        // Ejercicio 5:
        exercise5Title = getResources().getString(R.string.bandas_04);
        // The description reuses the same bandas_04 string as the title.
        exercise5Desc = getResources().getString(R.string.bandas_04);
        exercise5Gif = ExerciseImages.resistanceBandImage04;
        exercise5Video = StringConstants.resistanceBandVideo04;

        // Ejercicio 6:
        exercise6Title = getResources().getString(R.string.bandas_04);
        exercise6Desc = getResources().getString(R.string.bandas_04);
        exercise6Gif = ExerciseImages.resistanceBandImage04;
        exercise6Video = StringConstants.resistanceBandVideo04;

        // Ejercicio 7:
        exercise7Title = getResources().getString(R.string.bandas_04);
        exercise7Desc = getResources().getString(R.string.bandas_04);
        exercise7Gif = ExerciseImages.resistanceBandImage04;
        exercise7Video = StringConstants.resistanceBandVideo04;

        // Ejercicio 8:
        exercise8Title = getResources().getString(R.string.bandas_04);
        exercise8Desc = getResources().getString(R.string.bandas_04);
        exercise8Gif = ExerciseImages.resistanceBandImage04;
        exercise8Video = StringConstants.resistanceBandVideo04;

        // detail exercise
        // Ejercicio 1:
        TextView textEjer01 = findViewById(R.id.text01);
        // Each row shows its title, and Glide loads its GIF source into the matching GifImageView.
        textEjer01.setText(exercise1Title);
        GifImageView gifEjer01 = findViewById(R.id.gif01);
        Glide.with(this).load(exercise1Gif).into(gifEjer01);

        // Ejercicio 2:
        TextView textEjer02 = findViewById(R.id.text02);
        textEjer02.setText(exercise2Title);
        GifImageView gifEjer02 = findViewById(R.id.gif02);

        Glide.with(this).load(exercise2Gif).into(gifEjer02);

        // Ejercicio 3:
        TextView textEjer03 = findViewById(R.id.text03);
        textEjer03.setText(exercise3Title);
        GifImageView gifEjer03 = findViewById(R.id.gif03);

        Glide.with(this).load(exercise3Gif).into(gifEjer03);

        // Ejercicio 4:
        TextView textEjer04 = findViewById(R.id.text04);
        textEjer04.setText(exercise4Title);
        GifImageView gifEjer04 = findViewById(R.id.gif04);

        Glide.with(this).load(exercise4Gif).into(gifEjer04);

        // Ejercicio 5:
        TextView textEjer05 = findViewById(R.id.text05);
        textEjer05.setText(exercise5Title);
        GifImageView gifEjer05 = findViewById(R.id.gif05);

        Glide.with(this).load(exercise5Gif).into(gifEjer05);

        // Ejercicio 6:
        TextView textEjer06 = findViewById(R.id.text06);
        textEjer06.setText(exercise6Title);
        GifImageView gifEjer06 = findViewById(R.id.gif06);

        Glide.with(this).load(exercise6Gif).into(gifEjer06);

        // Ejercicio 7:
        TextView textEjer07 = findViewById(R.id.text07);
        textEjer07.setText(exercise7Title);
        GifImageView gifEjer07 = findViewById(R.id.gif07);

        Glide.with(this).load(exercise7Gif).into(gifEjer07);

        // Ejercicio 15:
        TextView textEjer15 = findViewById(R.id.text15);
        // The eighth exercise fills the views with ids text15, gif15, secs15 and layoutEjer15.
        textEjer15.setText(exercise8Title);
        GifImageView gifEjer15 = findViewById(R.id.gif15);

        Glide.with(this).load(exercise8Gif).into(gifEjer15);

        // seconds
        TextView secsEjer01 = findViewById(R.id.secs01);
        // Every row shows the same workSeconds value.
        secsEjer01.setText(workSeconds);
        TextView secsEjer02 = findViewById(R.id.secs02);
        secsEjer02.setText(workSeconds);
        TextView secsEjer03 = findViewById(R.id.secs03);
        secsEjer03.setText(workSeconds);
        TextView secsEjer04 = findViewById(R.id.secs04);
        secsEjer04.setText(workSeconds);
        TextView secsEjer05 = findViewById(R.id.secs05);
        secsEjer05.setText(workSeconds);
        TextView secsEjer06 = findViewById(R.id.secs06);
        secsEjer06.setText(workSeconds);
        TextView secsEjer07 = findViewById(R.id.secs07);
        secsEjer07.setText(workSeconds);
        TextView secsEjer15 = findViewById(R.id.secs15);
        secsEjer15.setText(workSeconds);

        // Bloque listener layout ejert ej1, ej2, ej3, ej4, ej5, ej6, ej7, ej15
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
                // Setting both flags stops the countdown at its next tick and keeps onPause from
                // scheduling a restart. After returning from DetailActCls the countdown stays
                // paused until Continuar is pressed.
                userInteracting = true;
                leaving = true;

                // The extras keyed titulo, desc, gif and video carry this row's four static
                // values; the other rows do the same with their own group.
                Intent intent = new Intent(Act10TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise1Title);
                intent.putExtra("desc", exercise1Desc);
                intent.putExtra("gif", exercise1Gif);
                intent.putExtra("video", exercise1Video);
                startActivity(intent);
            }
        });

        layoutEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;

                Intent intent = new Intent(Act10TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise2Title);
                intent.putExtra("desc", exercise2Desc);
                intent.putExtra("gif", exercise2Gif);
                intent.putExtra("video", exercise2Video);
                startActivity(intent);
            }
        });

        layoutEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;

                Intent intent = new Intent(Act10TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise3Title);
                intent.putExtra("desc", exercise3Desc);
                intent.putExtra("gif", exercise3Gif);
                intent.putExtra("video", exercise3Video);
                startActivity(intent);
            }
        });

        layoutEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;

                Intent intent = new Intent(Act10TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise4Title);
                intent.putExtra("desc", exercise4Desc);
                intent.putExtra("gif", exercise4Gif);
                intent.putExtra("video", exercise4Video);
                startActivity(intent);
            }
        });

        layoutEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;

                Intent intent = new Intent(Act10TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise5Title);
                intent.putExtra("desc", exercise5Desc);
                intent.putExtra("gif", exercise5Gif);
                intent.putExtra("video", exercise5Video);
                startActivity(intent);
            }
        });

        layoutEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;

                Intent intent = new Intent(Act10TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise6Title);
                intent.putExtra("desc", exercise6Desc);
                intent.putExtra("gif", exercise6Gif);
                intent.putExtra("video", exercise6Video);
                startActivity(intent);
            }
        });

        layoutEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;

                Intent intent = new Intent(Act10TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise7Title);
                intent.putExtra("desc", exercise7Desc);
                intent.putExtra("gif", exercise7Gif);
                intent.putExtra("video", exercise7Video);
                startActivity(intent);
            }
        });

        layoutEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userInteracting = true;
                leaving = true;

                Intent intent = new Intent(Act10TMix.this, DetailActCls.class);
                intent.putExtra("titulo", exercise8Title);
                intent.putExtra("desc", exercise8Desc);
                intent.putExtra("gif", exercise8Gif);
                intent.putExtra("video", exercise8Video);
                startActivity(intent);
            }
        });

        // progressBar
        progressBar = findViewById(R.id.progressBar);
        // A 180 degree rotation flips the bar, so its fill shrinks toward the opposite side from
        // the unrotated bar as progress drops.
        progressBar.setRotation(180);

        timerText = findViewById(R.id.timer);
        startLabel = findViewById(R.id.timer2);
        // This prompt stays until the first tick clears it.
        startLabel.setText(R.string.start);

        tts = new TextToSpeaker();
        tts.init(this);

        // Botón "Cerrar"
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close follows the same path as back, including setting leaving.
                onBackPressed();
            }
        });

        // Botón Menú
        ImageView buttonMenus = findViewById(R.id.buttonMenu);
        buttonMenus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menu = new MenuDialog(Act10TMix.this);
            }
        });

        // Botón Editar
        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        // Only userInteracting is set, which is enough to stop the countdown at its next tick and
        // keep onPause from scheduling a restart. On return it stays stopped until Continuar.
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // El usuario navega a editar
                userInteracting = true;
                // Lanza tu Intent para la actividad de edición
                startActivity(new Intent(Act10TMix.this.getApplication(), UserSettingsActivity.class));
            }
        });

        // Assigned after the listeners are attached but still inside onCreate, so it is ready
        // before any click handler or countdown callback reads it.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Botón Info
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Al abrir el diálogo, consideramos que está interactuando y pausamos.
                userInteracting = true;

                // The constructor builds and shows the dialog; dismissing it does not restart the
                // countdown.
                InfoDialog infoDialog = new InfoDialog(Act10TMix.this);
            }
        });

        // Botón “Continuar”
        ImageView buttonContinuar = findViewById(R.id.continuar);
        // Resumes from the last tick's remainingMillis, not from a fresh 10 seconds, because
        // startCountdown reads the saved value.
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Empezamos o reanudamos la cuenta
                startCountdown();
            }
        });

        // Botón “Pausar”
        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speech only confirms the pause; the countdown stops at its next tick once
                // userInteracting is set.
                if (prefs.getBoolean("voz", true)) {
                    String comanBoton = Act10TMix.this.getResources().getString(R.string.sn_pause);
                    tts.speak(comanBoton);
                }
                // Marcamos que el usuario está interactuando -> se pausará la cuenta
                userInteracting = true;
            }
        });

        // Entregamos el Intent de arranque a onNewIntent
        onNewIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Releases the banner only if the posted loadAd has run.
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
        if (countdown != null && !(userInteracting || leaving)) {
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag first means a later resume won't restart again. startCountdown then
        // rebuilds the countdown from the saved remainingMillis and clears both stop flags.
        if (restartOnResume) {
            restartOnResume = false;
            startCountdown();
        }
        if (adView != null) {
            // The banner resumes whether or not a restart happened.
            adView.resume();
        }
    }

    /**
     * The constructor builds, fills and shows a bottom-anchored info dialog. As an inner class it
     * reads the routine's static ids and seconds, so it must be created after onCreate has set
     * them.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background set the dialog's
            // visible shape.
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Window size is set after setContentView: full width, with height wrapping the
            // content.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Enter and exit animations come from the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            TextView textRutina = dialog.findViewById(R.id.textRutina);
            // setText with an int resolves a string resource id, while the seconds fields below
            // use the String overload.
            textRutina.setText(titleResId);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(descResId);

            TextView textTimeEx = dialog.findViewById(R.id.textTimeEx);
            textTimeEx.setText(workSeconds);

            TextView textTimeRest = dialog.findViewById(R.id.textTimeRest);
            textTimeRest.setText(restSeconds);

            Button buttonOK = dialog.findViewById(R.id.buttonOk);
            buttonOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing is the only action; no timer state changes.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
