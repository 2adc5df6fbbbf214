/*
 * Shows the summary screen of one Quarotia routine and runs a ten-second lead-in countdown before
 * its exercise screen. onCreate fills static routine and exercise fields from resources, binds
 * them to eight rows of title, GIF and seconds views, and wires each row to a detail screen and
 * the toolbar icons to back, menu, settings and info actions. The continue icon calls
 * startCountdown, which builds a TickCountdown from remainingMillis; its ticks update the seconds
 * text and progress bar and store the time left, and its finish opens ActFrags and calls
 * finishAffinity. The isPaused and isLeaving flags are set by taps and by Back, and cleared only
 * by startCountdown; they decide whether ticks go on, whether onFinish acts and whether onPause
 * schedules a restart for onResume. A banner ad is loaded after layout, and its container is
 * hidden when a subscription flag is stored.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent05;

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

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import app.sound.AlertSound;
import app.timer.TextToSpeaker;
import app.timer.TickCountdown;

import java.util.Arrays;
import java.util.List;

public class Act05TN extends AppCompatActivity {
    /**
     * Created and initialised in onCreate; speaks the start, pause and first-exercise messages
     * whenever the "voz" preference is on, which it is by default.
     */
    private TextToSpeaker speaker = null;
    /**
     * Shows whole seconds left, floored by integer division: 9950 ms left shows 9.
     */
    private TextView timerText;
    /**
     * Shows the start label set in onCreate until the first unpaused tick clears it.
     */
    private TextView timer2Text;
    private ProgressBar progressBar;
    /**
     * Set by the pause, info and settings taps and by the exercise rows; while it is true, the
     * next tick cancels the countdown, onFinish returns early and onPause schedules no restart.
     * Only startCountdown clears it.
     */
    private boolean isPaused = false;
    /**
     * Set when the screen is left through an exercise row or Back; for the countdown it acts just
     * like isPaused.
     */
    private boolean isLeaving = false;
    /**
     * Default shared preferences, holding the "voz" and "pito" switches; a different store from
     * the named file that getPrefs reads for the subscription flags.
     */
    private SharedPreferences prefs;
    /**
     * Time the next countdown starts from: 10000 ms on a fresh screen, afterwards the value of the
     * last unpaused tick, so Continue resumes where the countdown stopped instead of going back to
     * ten seconds.
     */
    private long remainingMillis = 10000L;
    /**
     * Only one countdown is held; startCountdown cancels the previous one before replacing it.
     */
    private TickCountdown countdown;
    /**
     * One-shot flag set by onPause when it interrupts a running countdown, and cleared by onResume
     * before it restarts the countdown.
     */
    private boolean restartOnResume = false;
    /**
     * Null until loadBannerAd runs, so each lifecycle method checks it before pause, resume or
     * destroy.
     */
    private AdView adView;
    private FrameLayout adContainer;


    // Datos de los ejercicios
    public static String exercise1Title;
    /**
     * These exercise fields are static, so their values outlive this instance and are rewritten
     * each time onCreate runs; the row click handlers read them back when they build the detail
     * intent.
     */
    public static String exercise2Title;
    public static String exercise3Title;
    public static String exercise4Title;
    public static String exercise5Title;
    public static String exercise6Title;
    public static String exercise7Title;
    public static String exercise8Title;
    public static String exercise1Description;
    public static String exercise2Description;
    public static String exercise3Description;
    public static String exercise4Description;
    public static String exercise5Description;
    public static String exercise6Description;
    public static String exercise7Description;
    public static String exercise8Description;
    public static String exercise1Gif;
    public static String exercise2Gif;
    public static String exercise3Gif;
    public static String exercise4Gif;
    public static String exercise5Gif;
    public static String exercise6Gif;
    public static String exercise7Gif;
    public static String exercise8Gif;
    public static String exercise1Video;
    public static String exercise2Video;
    public static String exercise3Video;
    public static String exercise4Video;
    public static String exercise5Video;
    public static String exercise6Video;
    public static String exercise7Video;
    public static String exercise8Video;

    // y los valores para mostrar en info:
    public static int imageResId;
    /**
     * InfoDialog reads these ids and the two second strings directly instead of taking them as
     * arguments.
     */
    public static int titleResId;
    public static int descriptionResId;
    public static int coachResId;
    /**
     * Stored as strings because they go straight into TextView.setText in the rows and in the info
     * dialog; the countdown does not use them.
     */
    public static String exerciseSeconds;
    public static String restSeconds;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  // Orientacion fija en portrait
        setContentView(R.layout.activity_clase_quarotia);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty, so the banner request made later in loadBannerAd does
        // not wait for initialization to finish.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });

        // Registers the listed device ids through setTestDeviceIds for every request made after
        // this configuration is set.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Referencia al FrameLayout para el banner
        adContainer = findViewById(R.id.ad_view_container);

        // Each flag is read from the named preferences file with default false, so a missing key
        // counts as not set and leaves the banner visible; any single true flag hides it.
        if (isPreferenceEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPreferenceEnabled(SubsActivity.PREF_SUB_YEARLY) || isPreferenceEnabled(SubsActivity.PREF_SUB_LIFETIME) || hasPreference(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE); // Ocultar el contenedor del banner
        } else {
            adContainer.setVisibility(View.VISIBLE); // Mostrar el contenedor del banner
        }
        // Posting delays the load until after the first layout pass, so buildAdSize can read the
        // container's measured width. The load is posted whichever visibility was chosen above.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd(); // Cargar el anuncio
            }
        });



        // Inicializar y configurar los datos de la rutina
        imageResId = R.drawable.quarotia_05;
        titleResId = R.string.quarotia_05;
        descriptionResId = R.string.Desc_quarotia;
        coachResId = R.string.coach_quarotia;

        ImageView image = findViewById(R.id.image);
        image.setImageResource(imageResId);

        TextView tituloTextView = findViewById(R.id.titulo);
        tituloTextView.setText(titleResId);

        TextView descTextView = findViewById(R.id.desc);
        descTextView.setText(descriptionResId);

        // Tiempo de entrenamiento y descanso
        exerciseSeconds = "20";
        restSeconds = "10";

        // Ejercicios

        // 1
        exercise1Title = getResources().getString(R.string.z39);
        exercise1Description = getResources().getString(R.string.Desc_z39);
        exercise1Gif = ExerciseImages.exerciseImage39;
        exercise1Video = StringConstants.exerciseVideo39;

        // 2
        exercise2Title = getResources().getString(R.string.z39);
        exercise2Description = getResources().getString(R.string.Desc_z39);
        exercise2Gif = ExerciseImages.exerciseImage39;
        exercise2Video = StringConstants.exerciseVideo39;

        // 3
        exercise3Title = getResources().getString(R.string.z39);
        exercise3Description = getResources().getString(R.string.Desc_z39);
        exercise3Gif = ExerciseImages.exerciseImage39;
        exercise3Video = StringConstants.exerciseVideo39;

        // 4
        exercise4Title = getResources().getString(R.string.z39);
        exercise4Description = getResources().getString(R.string.Desc_z39);
        exercise4Gif = ExerciseImages.exerciseImage39;
        exercise4Video = StringConstants.exerciseVideo39;

        // 5
        exercise5Title = getResources().getString(R.string.z39);
        exercise5Description = getResources().getString(R.string.Desc_z39);
        exercise5Gif = ExerciseImages.exerciseImage39;
        exercise5Video = StringConstants.exerciseVideo39;

        // 6
        exercise6Title = getResources().getString(R.string.z39);
        exercise6Description = getResources().getString(R.string.Desc_z39);
        exercise6Gif = ExerciseImages.exerciseImage39;
        exercise6Video = StringConstants.exerciseVideo39;

        // 7
        exercise7Title = getResources().getString(R.string.z39);
        exercise7Description = getResources().getString(R.string.Desc_z39);
        exercise7Gif = ExerciseImages.exerciseImage39;
        exercise7Video = StringConstants.exerciseVideo39;

        // 8
        exercise8Title = getResources().getString(R.string.z39);
        exercise8Description = getResources().getString(R.string.Desc_z39);
        exercise8Gif = ExerciseImages.exerciseImage39;
        exercise8Video = StringConstants.exerciseVideo39;


        // Asignación de título y configuración de GIF para cada ejercicio
        TextView text1 = findViewById(R.id.text01);
        text1.setText(exercise1Title);

        TextView text2 = findViewById(R.id.text02);
        text2.setText(exercise2Title);

        TextView text3 = findViewById(R.id.text03);
        text3.setText(exercise3Title);

        TextView text4 = findViewById(R.id.text04);
        text4.setText(exercise4Title);

        TextView text5 = findViewById(R.id.text05);
        text5.setText(exercise5Title);

        TextView text6 = findViewById(R.id.text06);
        text6.setText(exercise6Title);

        TextView text7 = findViewById(R.id.text07);
        text7.setText(exercise7Title);

        // The eighth slot is bound to views with the 15 suffix (text15, gif15, secs15,
        // layoutEjer15), not 08.
        TextView text8 = findViewById(R.id.text15);
        text8.setText(exercise8Title);

        GifImageView gif1 = findViewById(R.id.gif01);
        // Glide loads whatever the ExerciseImages constant holds into the GifImageView; the other
        // seven rows follow the same pattern.
        Glide.with(this).load(Act05TN.exercise1Gif).into(gif1);

        GifImageView gif2 = findViewById(R.id.gif02);
        Glide.with(this).load(Act05TN.exercise2Gif).into(gif2);

        GifImageView gif3 = findViewById(R.id.gif03);
        Glide.with(this).load(Act05TN.exercise3Gif).into(gif3);

        GifImageView gif4 = findViewById(R.id.gif04);
        Glide.with(this).load(Act05TN.exercise4Gif).into(gif4);

        GifImageView gif5 = findViewById(R.id.gif05);
        Glide.with(this).load(Act05TN.exercise5Gif).into(gif5);

        GifImageView gif6 = findViewById(R.id.gif06);
        Glide.with(this).load(Act05TN.exercise6Gif).into(gif6);

        GifImageView gif7 = findViewById(R.id.gif07);
        Glide.with(this).load(Act05TN.exercise7Gif).into(gif7);

        GifImageView gif15 = findViewById(R.id.gif15);
        Glide.with(this).load(Act05TN.exercise8Gif).into(gif15);

        // Configurar los tiempos de cada ejercicio en los TextViews correspondientes
        TextView secsTextView1 = findViewById(R.id.secs01);
        secsTextView1.setText(exerciseSeconds);

        TextView secsTextView2 = findViewById(R.id.secs02);
        secsTextView2.setText(exerciseSeconds);

        TextView secsTextView3 = findViewById(R.id.secs03);
        secsTextView3.setText(exerciseSeconds);

        TextView secsTextView4 = findViewById(R.id.secs04);
        secsTextView4.setText(exerciseSeconds);

        TextView secsTextView5 = findViewById(R.id.secs05);
        secsTextView5.setText(exerciseSeconds);

        TextView secsTextView6 = findViewById(R.id.secs06);
        secsTextView6.setText(exerciseSeconds);

        TextView secsTextView7 = findViewById(R.id.secs07);
        secsTextView7.setText(exerciseSeconds);

        TextView secsTextView15 = findViewById(R.id.secs15);
        secsTextView15.setText(exerciseSeconds);


        LinearLayout layout01 = findViewById(R.id.layoutEjer01);
        LinearLayout layout02 = findViewById(R.id.layoutEjer02);
        LinearLayout layout03 = findViewById(R.id.layoutEjer03);
        LinearLayout layout04 = findViewById(R.id.layoutEjer04);
        LinearLayout layout05 = findViewById(R.id.layoutEjer05);
        LinearLayout layout06 = findViewById(R.id.layoutEjer06);
        LinearLayout layout07 = findViewById(R.id.layoutEjer07);
        LinearLayout layout15 = findViewById(R.id.layoutEjer15);

        // Because this sets isLeaving as well as isPaused, onPause schedules no restart, so after
        // the detail screen closes the countdown stays stopped until Continue is tapped.
        layout01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                // The detail screen gets the exercise under the keys "titulo", "desc", "gif" and
                // "video"; every row uses the same keys.
                Intent intent = new Intent(Act05TN.this, DetailActCls.class);
                intent.putExtra("titulo", Act05TN.exercise1Title);
                intent.putExtra("desc", Act05TN.exercise1Description);
                intent.putExtra("gif", Act05TN.exercise1Gif);
                intent.putExtra("video", Act05TN.exercise1Video);
                startActivity(intent);
            }
        });
        layout02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act05TN.this, DetailActCls.class);
                intent.putExtra("titulo", Act05TN.exercise2Title);
                intent.putExtra("desc", Act05TN.exercise2Description);
                intent.putExtra("gif", Act05TN.exercise2Gif);
                intent.putExtra("video", Act05TN.exercise2Video);
                startActivity(intent);
            }
        });
        layout03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act05TN.this, DetailActCls.class);
                intent.putExtra("titulo", Act05TN.exercise3Title);
                intent.putExtra("desc", Act05TN.exercise3Description);
                intent.putExtra("gif", Act05TN.exercise3Gif);
                intent.putExtra("video", Act05TN.exercise3Video);
                startActivity(intent);
            }
        });
        layout04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act05TN.this, DetailActCls.class);
                intent.putExtra("titulo", Act05TN.exercise4Title);
                intent.putExtra("desc", Act05TN.exercise4Description);
                intent.putExtra("gif", Act05TN.exercise4Gif);
                intent.putExtra("video", Act05TN.exercise4Video);
                startActivity(intent);
            }
        });
        layout05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act05TN.this, DetailActCls.class);
                intent.putExtra("titulo", Act05TN.exercise5Title);
                intent.putExtra("desc", Act05TN.exercise5Description);
                intent.putExtra("gif", Act05TN.exercise5Gif);
                intent.putExtra("video", Act05TN.exercise5Video);
                startActivity(intent);
            }
        });
        layout06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act05TN.this, DetailActCls.class);
                intent.putExtra("titulo", Act05TN.exercise6Title);
                intent.putExtra("desc", Act05TN.exercise6Description);
                intent.putExtra("gif", Act05TN.exercise6Gif);
                intent.putExtra("video", Act05TN.exercise6Video);
                startActivity(intent);
            }
        });
        layout07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act05TN.this, DetailActCls.class);
                intent.putExtra("titulo", Act05TN.exercise7Title);
                intent.putExtra("desc", Act05TN.exercise7Description);
                intent.putExtra("gif", Act05TN.exercise7Gif);
                intent.putExtra("video", Act05TN.exercise7Video);
                startActivity(intent);
            }
        });
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = true;
                isLeaving = true;
                Intent intent = new Intent(Act05TN.this, DetailActCls.class);
                intent.putExtra("titulo", Act05TN.exercise8Title);
                intent.putExtra("desc", Act05TN.exercise8Description);
                intent.putExtra("gif", Act05TN.exercise8Gif);
                intent.putExtra("video", Act05TN.exercise8Video);
                startActivity(intent);
            }
        });


        progressBar = findViewById(R.id.progressBar);
        // Rotated by 180 degrees, so as progress falls the bar empties from the other end.
        progressBar.setRotation(180);
        timerText = findViewById(R.id.timer);

        timer2Text = findViewById(R.id.timer2);
        timer2Text.setText(R.string.start);

        // Initialised once, with this activity as its context.
        speaker = new TextToSpeaker();
        speaker.init(this);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed below, so the close icon also sets isLeaving and
                // opens the Quarotia tabs.
                onBackPressed(); // Simula el comportamiento del botón Retroceder
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context context = Act05TN.this;
                // Building the MenuDialog is the whole action; the countdown is not paused here.
                new MenuDialog(context); // Mostrar el diálogo al hacer clic en el botón
            }
        });

        ImageView buttonEditar = findViewById(R.id.buttonEditar);
        buttonEditar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isPaused is set, so the countdown stays stopped after settings close;
                // Continue resumes it from remainingMillis.
                isPaused = true;
                Intent intent = new Intent(getApplication(), UserSettingsActivity.class);
                startActivity(intent);
            }
        });

        // Assigned during onCreate, before any of the click handlers that read prefs can fire.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag stays set after the dialog is dismissed, so the countdown resumes only
                // through Continue.
                isPaused = true;
                new InfoDialog(Act05TN.this); // Mostrar el diálogo al hacer clic en el botón
            }
        });

        ImageView buttonContinuar = findViewById(R.id.continuar);
        buttonContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also resumes after a pause: the new countdown starts at the stored
                // remainingMillis.
                startCountdown();
            }
        });

        ImageView buttonPausa = findViewById(R.id.pausa);
        buttonPausa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is spoken before isPaused is set; the running countdown still stops
                // only on its next tick.
                if (prefs.getBoolean("voz", true)) {
                    String message = getResources().getString(R.string.sn_pause);
                    speaker.speak(message);
                }
                isPaused = true;
            }
        });

        onNewIntent(getIntent());
    }


    // Metodo para obtener SharedPreferences
    private SharedPreferences getPrefs() {
        // A private named file, separate from the default preferences in prefs; only the
        // subscription checks read it.
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new AdView on every call and attaches it to the container in place of any view
     * already there.
     */
    private void loadBannerAd() {
        // Crear AdView
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Eliminar vistas anteriores del contenedor (por si acaso)
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Configurar el tamaño del banner
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        // Crear y cargar AdRequest
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private AdSize buildAdSize() {
        // Converts the container width from pixels to density-independent units for the adaptive
        // banner size: 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // The width reads zero when the container is GONE or not yet laid out; the full screen
        // width is used then.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels; // Usar el ancho total de la pantalla si es cero
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before startCountdown runs, so a second onResume with no onPause in
        // between does not restart the countdown again.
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
        if (countdown != null && !(isPaused || isLeaving)) {
            // After this cancel, remainingMillis still holds the last tick's value, so the restart
            // in onResume continues from there.
            countdown.cancel();
            restartOnResume = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns the stored boolean for key with default false; it reads the same file and gives the
     * same result as isPreferenceEnabled.
     */
    public boolean hasPreference(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean isPreferenceEnabled(String key) {
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Building an InfoDialog creates and shows the dialog at once; the object keeps no state. As
     * an inner class it reads the activity's static fields directly.
     */
    public class InfoDialog {
        InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);  // Permitir cerrar el diálogo tocando fuera
            // A transparent window background lets the dialog_info layout's own background show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);

            // Configurar ancho del diálogo para que ocupe todo el ancho
            // y altura ajustada al contenido
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );

            // The animation style is written into the window's attributes object, and the window
            // is anchored to the bottom edge.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM); // Ubicar el diálogo al fondo

            // Asignar título, descripción y tiempos usando los valores estáticos de la actividad
            TextView titleText = dialog.findViewById(R.id.textRutina);
            // Uses the values set by the latest onCreate.
            titleText.setText(titleResId);

            TextView descText = dialog.findViewById(R.id.textDesc);
            descText.setText(descriptionResId);

            TextView exerciseTimeText = dialog.findViewById(R.id.textTimeEx);
            exerciseTimeText.setText(exerciseSeconds);

            TextView restTimeText = dialog.findViewById(R.id.textTimeRest);
            restTimeText.setText(restSeconds);

            Button btnOk = dialog.findViewById(R.id.buttonOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss(); // Cerrar el diálogo al hacer clic en OK
                }
            });

            dialog.show();
        }
    }


    /**
     * Clears both flags first, so the new countdown's first tick does not cancel it, then cancels
     * any running countdown so two of them never write remainingMillis at once.
     */
    private void startCountdown() {
        isPaused = false;
        isLeaving = false;

        if (countdown != null) countdown.cancel();
        // Starts from remainingMillis, so a resumed countdown covers only the time that was left.
        countdown = new TickCountdown(remainingMillis, 100) {
            @Override
            public void onFinish() {
                // If the countdown reaches its end after a pause or Back but before a tick cancels
                // it, this guard stops it from opening the exercise screen.
                if (isPaused || isLeaving) return;
                if (prefs.getBoolean("pito", true)) {
                    AlertSound.playAlert(getApplicationContext());
                }
                if (prefs.getBoolean("voz", true)) {
                    // Announces the first exercise's title as the exercise screen opens.
                    String message = exercise1Title;  // Anunciar el primer ejercicio
                    speaker.speak(message);
                }
                progressBar.setProgress(0);

                Intent intent = new Intent(Act05TN.this, ActFrags.class);
                startActivity(intent);
                overridePendingTransition(0, 0);  // Desactivar cualquier animación
                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity, so Back from ActFrags does not return here.
                finishAffinity();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Pausing is checked here and in onFinish: setting isPaused or isLeaving does not
                // stop the countdown right away. It is cancelled on the next tick, up to 100 ms
                // later, and remainingMillis keeps the value of the last tick that ran unpaused.
                if (!isPaused && !isLeaving) {
                    long seconds = millisUntilFinished / 1000;
                    timerText.setText(String.valueOf(seconds));
                    timer2Text.setText("");

                    // Both values come from the same tick: 7500 ms left gives progress 75 and
                    // shows 7 seconds.
                    int progress = (int) (millisUntilFinished / 100);
                    progressBar.setProgress(progress);

                    // Stored only on unpaused ticks, so a pause keeps the last value shown.
                    remainingMillis = millisUntilFinished;
                } else {
                    this.cancel();
                }
            }
        };
        countdown.start();

        // The start message plays after the countdown has begun, each time startCountdown runs,
        // including restarts from onResume and Continue after a pause.
        if (prefs.getBoolean("voz", true)) {
            String message = getResources().getString(R.string.start2);
            speaker.speak(message);
        }
    }



    @Override
    public void onBackPressed() {
        // Set before leaving, so the next tick cancels a running countdown, its onFinish returns
        // early and onPause schedules no restart.
        isLeaving = true;
        finish();
        // QuarotiaActTabs is started explicitly instead of relying on the back stack, so Back always
        // lands on the Quarotia tabs.
        Intent intent = new Intent(Act05TN.this, QuarotiaActTabs.class);
        startActivity(intent);
    }


}
