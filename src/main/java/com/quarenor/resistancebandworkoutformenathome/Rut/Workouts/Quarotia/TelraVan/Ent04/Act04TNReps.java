/*
 * Builds a portrait workout screen for one routine. onCreate fills the static routine and exercise
 * fields, binds eight exercise rows to titles, GIFs and a seconds label, and wires each row to
 * open a detail screen with that row's data as extras. A banner ad is loaded into a container
 * after layout unless a stored subscription flag hides it, and the ad view follows the activity's
 * pause, resume and destroy. Each check box change reruns a completion test, and FinalDialog then
 * shows the summary with confetti and offers cool-down, repeat and share actions. InfoDialog shows
 * the routine's exercise and rest times from the same static fields.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent04;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Position;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.AConfig.DetailActCls;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.QuarotiaActTabs;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Screen for one Quarotia routine with eight exercise rows. Each row has a check box, and checking
 * all eight opens the completion dialog.
 */
public class Act04TNReps extends AppCompatActivity {
    /**
     * Drawable and string resource ids for the header. They are static, so FinalDialog and
     * InfoDialog read whatever values onCreate last stored here.
     */
    public static int routineImage, routineTitle, routineDesc, coachHintRes;

    /**
     * Exercise and rest durations as display strings, plus one title per row. The suffixes 01 to
     * 07 and 15 pair each field with the view ids that end in the same digits, so exerciseTitle15
     * goes into text15.
     */
    public static String exerciseSeconds, restSeconds,
            exerciseTitle01, exerciseTitle02, exerciseTitle03, exerciseTitle04, exerciseTitle05, exerciseTitle06,
            exerciseTitle07, exerciseTitle15;
    /**
     * Per-row description, GIF source and video value, passed as extras when that row is tapped.
     * onCreate gives every row the same z49 values.
     */
    public static String exerciseDesc01, exerciseDesc02, exerciseDesc03, exerciseDesc04, exerciseDesc05, exerciseDesc06,
            exerciseDesc07, exerciseDesc15;
    public static String exerciseGif01, exerciseGif02, exerciseGif03, exerciseGif04, exerciseGif05, exerciseGif06,
            exerciseGif07, exerciseGif15;
    public static String exerciseVideo01, exerciseVideo02, exerciseVideo03, exerciseVideo04, exerciseVideo05, exerciseVideo06,
            exerciseVideo07, exerciseVideo15;

    /**
     * These stay null until onCreate binds them, so resetCheckBoxes and checkAllCompleted may only
     * run after onCreate.
     */
    CircleCheckBox checkBox1,checkBox2,checkBox3,checkBox4, checkBox5,checkBox6,checkBox7,checkBox15;

    /**
     * Both stay null until a FinalDialog is built. FinalDialog points konfettiView at the dialog's
     * view and creates confettiShape from the logo drawable, and showKonfetti depends on that
     * order.
     */
    KonfettiView konfettiView = null;
    Shape.DrawableShape confettiShape = null;


    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Converts the container width from pixels to dp for the adaptive banner call. For example, a
     * 1080 px container at a density of 2.75 gives 1080 / 2.75 = 392.7, which the int cast
     * truncates to 392 dp.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth returns 0 before the first layout pass. Because loadAdBanner is posted to the
        // container, this normally holds the measured width, and the screen width is the fallback.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every preference read goes through this one private file. Both flag getters below default to
     * false, so a missing key counts as not subscribed.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    private void loadAdBanner() {
        // Each call creates a new AdView. The container is emptied first, so repeated calls leave
        // only one banner attached.
        adView = new AdView(this);
        // Configurar el ID de la unidad de anuncios
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Limpiar el contenedor antes de agregar el adView
        adContainer.removeAllViews();
        // Añadir el adView al adContainer
        adContainer.addView(adView);

        // Obtener el tamaño de anuncio adaptativo
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // The size must be set before loadAd. It is computed after addView, by which time the
        // posted call has let the container be laid out.
        adView.setAdSize(adSize);

        // Crear y hacer la solicitud de anuncio
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Unchecks all eight boxes so the routine can be done again. The DoItAgain button in
     * FinalDialog uses it.
     */
    public void resetCheckBoxes() {
        checkBox1.setChecked(false);
        checkBox2.setChecked(false);
        checkBox3.setChecked(false);
        checkBox4.setChecked(false);
        checkBox5.setChecked(false);
        checkBox6.setChecked(false);
        checkBox7.setChecked(false);
        checkBox15.setChecked(false);
    }

    /**
     * Returns the stored boolean for the key, or false when the key is absent. getPrefFlag has the
     * same body, and onCreate uses both for the subscription keys.
     */
    public boolean getPrefBoolean(String key) {
        return getPrefs().getBoolean(key, false);
    }
    public boolean getPrefFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }


    /**
     * Starts the burst that FinalDialog fires when it opens. It draws squares, circles and the
     * logo shape from confettiShape. It must therefore run after FinalDialog has assigned
     * konfettiView and confettiShape.
     */
    public void showKonfetti() {
        // Emits 100 particles per second for 5 seconds, about 500 in total.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        // An angle of 90 with a spread of 360 sends particles in every direction. The relative
        // position runs from (0,0) to (1,0), so particles start anywhere along the top edge.
        Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, confettiShape}))
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(0f, 15.f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        konfettiView.start(party);
    }
    /**
     * Each of the eight check box listeners calls this, so the dialog can open after the last box
     * is checked, whatever the order. If any box is unchecked, nothing happens.
     */
    public void checkAllCompleted() {
        // Verifica si todos los checkboxes están marcados
        if (checkBox1.isChecked() &&
                checkBox2.isChecked() &&
                checkBox3.isChecked() &&
                checkBox4.isChecked() &&
                checkBox5.isChecked() &&
                checkBox6.isChecked() &&
                checkBox7.isChecked() &&
                checkBox15.isChecked()) {

            // A new FinalDialog is built and shown each time the condition holds. For example,
            // unchecking and rechecking one box while the other seven stay checked opens another
            // dialog.
            new FinalDialog(Act04TNReps.this);
        }
    }

    /**
     * Back does not return to whatever screen opened this one. It closes this screen and always
     * opens the Quarotia tabs screen in its place.
     */
    @Override
    public void onBackPressed() {
        // finish runs before startActivity. The tabs screen still starts, because finish only
        // marks this activity to close.
        finish();
        startActivity(new Intent(Act04TNReps.this, QuarotiaActTabs.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is set. The adaptive banner size is
        // computed for the current orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must come before every findViewById below, since they look up views in this layout.
        setContentView(R.layout.activity_clase_reps_quarotia);
        // Inicializar AdMob (Anuncios)
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());




        // Inicializamos MobileAds
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            // The completion callback is empty. The banner request is made from the posted
            // runnable, not from here.
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Configuración de los dispositivos de prueba
        // Después de inicializar MobileAds
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        // Applies the listed test device ids to every later ad request in this process.
        MobileAds.setRequestConfiguration(configuration);
        // Encontrar el contenedor para el anuncio
        adContainer = findViewById(R.id.ad_view_container);
        // Verificar si el usuario está suscrito y configurar el ad_view_container visibility
        boolean isSuscribe = getPrefFlag(SubsActivity.PREF_SUB_MONTHLY);
        boolean isSuscribeMensual = getPrefFlag(SubsActivity.PREF_SUB_YEARLY);
        boolean isSuscribeSemanal = getPrefFlag(SubsActivity.PREF_SUB_LIFETIME);
        boolean isSuscribeAnual = getPrefBoolean(SubsActivity.PREF_SUB_ACTIVE);

        // One true flag is enough to hide the container. With an empty preference file, all four
        // flags read false and the container stays visible.
        if (isSuscribe || isSuscribeMensual || isSuscribeSemanal || isSuscribeAnual) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Publicar la lógica de cargar el anuncio en el adContainer
        adContainer.post(new Runnable() {
            // Posting defers loadAdBanner until after the container's layout pass, so getAdSize
            // can use the measured width instead of 0.
            @Override
            public void run() {
                loadAdBanner();  // Cargar el anuncio cuando el adContainer esté listo
            }
        });


        // Header resources for this routine. The dialogs later read these same static fields.
        routineImage = R.drawable.quarotia_04;
        routineTitle = R.string.quarotia_04;
        routineDesc = R.string.Desc_quarotia;
        coachHintRes = R.string.coach_quarotia;


        ImageView headerImage = findViewById(R.id.image);
        headerImage.setImageResource(routineImage);

        TextView titleTv = findViewById(R.id.titulo);
        titleTv.setText(routineTitle);

        TextView description = findViewById(R.id.desc);
        description.setText(routineDesc);
        //change routine time seconds
        exerciseSeconds = "20";
        // exerciseSeconds is shown in every row's seconds label. It also appears in InfoDialog,
        // together with restSeconds.
        restSeconds = "10";





        // Each of the eight rows gets a title and description from string resources, and a GIF and
        // video value from shared constant classes. The row click handlers read these numbered
        // fields again.
        exerciseTitle01 = getResources().getString(R.string.z49);
        exerciseDesc01 = getResources().getString(R.string.Desc_z49);
        exerciseGif01 = ExerciseImages.exerciseImage49;
        exerciseVideo01 = StringConstants.exerciseVideo49;

        exerciseTitle02 = getResources().getString(R.string.z49);
        exerciseDesc02 = getResources().getString(R.string.Desc_z49);
        exerciseGif02 = ExerciseImages.exerciseImage49;
        exerciseVideo02 = StringConstants.exerciseVideo49;

        exerciseTitle03 = getResources().getString(R.string.z49);
        exerciseDesc03 = getResources().getString(R.string.Desc_z49);
        exerciseGif03 = ExerciseImages.exerciseImage49;
        exerciseVideo03 = StringConstants.exerciseVideo49;

        exerciseTitle04 = getResources().getString(R.string.z49);
        exerciseDesc04 = getResources().getString(R.string.Desc_z49);
        exerciseGif04 = ExerciseImages.exerciseImage49;
        exerciseVideo04 = StringConstants.exerciseVideo49;

        exerciseTitle05 = getResources().getString(R.string.z49);
        exerciseDesc05 = getResources().getString(R.string.Desc_z49);
        exerciseGif05 = ExerciseImages.exerciseImage49;
        exerciseVideo05 = StringConstants.exerciseVideo49;

        exerciseTitle06 = getResources().getString(R.string.z49);
        exerciseDesc06 = getResources().getString(R.string.Desc_z49);
        exerciseGif06 = ExerciseImages.exerciseImage49;
        exerciseVideo06 = StringConstants.exerciseVideo49;

        exerciseTitle07 = getResources().getString(R.string.z49);
        exerciseDesc07 = getResources().getString(R.string.Desc_z49);
        exerciseGif07 = ExerciseImages.exerciseImage49;
        exerciseVideo07 = StringConstants.exerciseVideo49;

        exerciseTitle15 = getResources().getString(R.string.z49);
        exerciseDesc15 = getResources().getString(R.string.Desc_z49);
        exerciseGif15 = ExerciseImages.exerciseImage49;
        exerciseVideo15 = StringConstants.exerciseVideo49;

        // Row titles go into text views whose id suffix matches the field suffix.
        TextView text01 = findViewById(R.id.text01);
        text01.setText(exerciseTitle01);
        TextView text02 = findViewById(R.id.text02);
        text02.setText(exerciseTitle02);
        TextView text03 = findViewById(R.id.text03);
        text03.setText(exerciseTitle03);
        TextView text04 = findViewById(R.id.text04);
        text04.setText(exerciseTitle04);
        TextView text05 = findViewById(R.id.text05);
        text05.setText(exerciseTitle05);
        TextView text06 = findViewById(R.id.text06);
        text06.setText(exerciseTitle06);
        TextView text07 = findViewById(R.id.text07);
        text07.setText(exerciseTitle07);
        TextView text15 = findViewById(R.id.text15);
        text15.setText(exerciseTitle15);


        // Glide loads each GIF value into its GifImageView asynchronously and ties the request to
        // this activity's lifecycle.
        GifImageView gif01 = findViewById(R.id.gif01);
        com.bumptech.glide.Glide.with(this).load(exerciseGif01).into(gif01);
        GifImageView gif02 = findViewById(R.id.gif02);
        com.bumptech.glide.Glide.with(this).load(exerciseGif02).into(gif02);
        GifImageView gif03 = findViewById(R.id.gif03);
        com.bumptech.glide.Glide.with(this).load(exerciseGif03).into(gif03);
        GifImageView gif04 = findViewById(R.id.gif04);
        com.bumptech.glide.Glide.with(this).load(exerciseGif04).into(gif04);
        GifImageView gif05 = findViewById(R.id.gif05);
        com.bumptech.glide.Glide.with(this).load(exerciseGif05).into(gif05);
        GifImageView gif06 = findViewById(R.id.gif06);
        com.bumptech.glide.Glide.with(this).load(exerciseGif06).into(gif06);
        GifImageView gif07 = findViewById(R.id.gif07);
        com.bumptech.glide.Glide.with(this).load(exerciseGif07).into(gif07);
        GifImageView gif15 = findViewById(R.id.gif15);
        com.bumptech.glide.Glide.with(this).load(exerciseGif15).into(gif15);


        // The reps views all receive the single exerciseSeconds string, so every row shows the
        // same duration.
        TextView seconds01 = findViewById(R.id.reps01);
        seconds01.setText(exerciseSeconds);
        TextView seconds02 = findViewById(R.id.reps02);
        seconds02.setText(exerciseSeconds);
        TextView seconds03 = findViewById(R.id.reps03);
        seconds03.setText(exerciseSeconds);
        TextView seconds04 = findViewById(R.id.reps04);
        seconds04.setText(exerciseSeconds);
        TextView seconds05 = findViewById(R.id.reps05);
        seconds05.setText(exerciseSeconds);
        TextView seconds06 = findViewById(R.id.reps06);
        seconds06.setText(exerciseSeconds);
        TextView seconds07 = findViewById(R.id.reps07);
        seconds07.setText(exerciseSeconds);
        TextView seconds15 = findViewById(R.id.reps15);
        seconds15.setText(exerciseSeconds);






        // Each row layout is the tap target that opens the detail screen for that row.
        LinearLayout layouEjer01 = findViewById(R.id.layoutEjer01);

        LinearLayout layouEjer02 = findViewById(R.id.layoutEjer02);

        LinearLayout layouEjer03 = findViewById(R.id.layoutEjer03);

        LinearLayout layouEjer04 = findViewById(R.id.layoutEjer04);

        LinearLayout layouEjer05 = findViewById(R.id.layoutEjer05);

        LinearLayout layouEjer06 = findViewById(R.id.layoutEjer06);

        LinearLayout layouEjer07 = findViewById(R.id.layoutEjer07);

        LinearLayout layouEjer15 = findViewById(R.id.layoutEjer15);




        // Each handler builds an explicit intent for DetailActCls and passes four extras. It reads
        // the row's static fields at tap time, not when the listener is registered.
        layouEjer01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act04TNReps.this, DetailActCls.class);


                // Pasar los datos como extras
                intent.putExtra("titulo",exerciseTitle01);
                // DetailActCls receives the data under the keys titulo, desc, gif and video, and
                // every row uses the same four keys.
                intent.putExtra("desc", exerciseDesc01);
                intent.putExtra("gif", exerciseGif01);
                intent.putExtra("video",exerciseVideo01);







                // Iniciar la actividad
                startActivity(intent);
            }
        });
        layouEjer02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act04TNReps.this, DetailActCls.class);


                // Pasar los datos como extras
                intent.putExtra("titulo",exerciseTitle02);
                intent.putExtra("desc", exerciseDesc02);
                intent.putExtra("gif", exerciseGif02);
                intent.putExtra("video",exerciseVideo02);






                // Iniciar la actividad
                startActivity(intent);
            }
        });
        layouEjer03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act04TNReps.this, DetailActCls.class);


                // Pasar los datos como extras
                intent.putExtra("titulo",exerciseTitle03);
                intent.putExtra("desc", exerciseDesc03);
                intent.putExtra("gif", exerciseGif03);
                intent.putExtra("video",exerciseVideo03);






                // Iniciar la actividad
                startActivity(intent);
            }
        });
        layouEjer04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act04TNReps.this, DetailActCls.class);


                // Pasar los datos como extras
                intent.putExtra("titulo",exerciseTitle04);
                intent.putExtra("desc", exerciseDesc04);
                intent.putExtra("gif", exerciseGif04);
                intent.putExtra("video",exerciseVideo04);






                // Iniciar la actividad
                startActivity(intent);
            }
        });
        layouEjer05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act04TNReps.this, DetailActCls.class);


                // Pasar los datos como extras
                intent.putExtra("titulo",exerciseTitle05);
                intent.putExtra("desc", exerciseDesc05);
                intent.putExtra("gif", exerciseGif05);
                intent.putExtra("video",exerciseVideo05);






                // Iniciar la actividad
                startActivity(intent);
            }
        });
        layouEjer06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act04TNReps.this, DetailActCls.class);


                // Pasar los datos como extras
                intent.putExtra("titulo",exerciseTitle06);
                intent.putExtra("desc", exerciseDesc06);
                intent.putExtra("gif", exerciseGif06);
                intent.putExtra("video",exerciseVideo06);






                // Iniciar la actividad
                startActivity(intent);
            }
        });
        layouEjer07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act04TNReps.this, DetailActCls.class);


                // Pasar los datos como extras
                intent.putExtra("titulo",exerciseTitle07);
                intent.putExtra("desc", exerciseDesc07);
                intent.putExtra("gif", exerciseGif07);
                intent.putExtra("video",exerciseVideo07);






                // Iniciar la actividad
                startActivity(intent);
            }
        });
        layouEjer15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Act04TNReps.this, DetailActCls.class);


                // Pasar los datos como extras
                intent.putExtra("titulo",exerciseTitle15);
                intent.putExtra("desc", exerciseDesc15);
                intent.putExtra("gif", exerciseGif15);
                intent.putExtra("video",exerciseVideo15);






                // Iniciar la actividad
                startActivity(intent);
            }
        });


        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The close icon behaves exactly like Back, including opening the Quarotia tabs
                // screen.
                onBackPressed();
            }
        });

        // Each tap builds a new MenuDialog bound to this activity.
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                new MenuDialog(Act04TNReps.this);
            }
        });
        // Each tap builds and shows a new InfoDialog with the routine's times.
        ImageView buttonInfo = findViewById(R.id.buttonInfo);
        buttonInfo.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                new InfoDialog(Act04TNReps.this);
            }
        });

        // Passes the launch intent to onNewIntent. This class does not override that method, so
        // the inherited handling applies.
        onNewIntent(getIntent());

        // The check boxes are bound last, and their listeners are attached right after. As a
        // result, checkAllCompleted can only run once all eight fields are set.
        checkBox1=findViewById(R.id.circle_check_box1);
        checkBox2=findViewById(R.id.circle_check_box2);
        checkBox3=findViewById(R.id.circle_check_box3);
        checkBox4=findViewById(R.id.circle_check_box4);
        checkBox5=findViewById(R.id.circle_check_box5);
        checkBox6=findViewById(R.id.circle_check_box6);
        checkBox7=findViewById(R.id.circle_check_box7);
        checkBox15=findViewById(R.id.circle_check_box15);


        // Every listener ignores the checked value and reruns the full eight-box test.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Verifica si todos los checkboxes están marcados
                checkAllCompleted();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Verifica si todos los checkboxes están marcados
                checkAllCompleted();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Verifica si todos los checkboxes están marcados
                checkAllCompleted();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Verifica si todos los checkboxes están marcados
                checkAllCompleted();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Verifica si todos los checkboxes están marcados
                checkAllCompleted();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Verifica si todos los checkboxes están marcados
                checkAllCompleted();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Verifica si todos los checkboxes están marcados
                checkAllCompleted();
            }
        });
        checkBox15.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Verifica si todos los checkboxes están marcados
                checkAllCompleted();
            }
        });
    }


    /**
     * Completion sheet that its constructor builds and shows in one go. As an inner class, it
     * reads the activity's static routine fields and writes the activity's konfettiView and
     * confettiShape.
     */
    public class FinalDialog {
        FinalDialog(final Context context ) {
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog is cancelable, so Back or an outside tap closes the sheet without
            // resetting the check boxes.
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background show. Full width,
            // wrapped height and bottom gravity, set after setContentView, make the dialog a
            // bottom sheet.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_final);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Enter and exit animations come from the DialogAnimation style.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);



            // The title and description use the same static resource ids that the screen header
            // shows.
            TextView text = dialog.findViewById(R.id.tTittle);
            text.setText(routineTitle);
            TextView desc = dialog.findViewById(R.id.tDesc);
            desc.setText(routineDesc);

            ImageView trofeo = dialog.findViewById(R.id.trofeo);
            trofeo.startAnimation(AnimationUtils.loadAnimation(context, R.anim.breath));
            // Only closes the sheet. The boxes stay checked, so unchecking and rechecking one box
            // opens the sheet again.
            Button btn = dialog.findViewById(R.id.buttonSalir);
            btn.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Starts the cool-down screen on top and leaves this sheet open beneath it.
            Button btnStretching = dialog.findViewById(R.id.buttonStretching);
            btnStretching.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    Intent intent = new Intent(context, CoolDownAct.class);
                    context.startActivity(intent);
                }
            });
            Button btnDoAgain = dialog.findViewById(R.id.DoItAgain);
            btnDoAgain.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Unchecks the boxes before dismissing, so the next completion needs all eight
                    // checked again.
                    resetCheckBoxes();
                    dialog.dismiss();
                }
            });
            ImageButton btnShare = dialog.findViewById(R.id.buttonShare);
            btnShare.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Configurar el Intent con la acción y el tipo de datos
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    // Sends the app's url_App string as plain text. The chooser asks the user to
                    // pick the target app each time.
                    sendIntent.setType("text/plain");

                    // Agregar texto al Intent
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.url_App));

                    // Iniciar la actividad para compartir
                    context.startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });

            Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.logo);
            // Writes the activity field that showKonfetti reads. It must be set before
            // showKonfetti runs at the end of this constructor.
            confettiShape = new Shape.DrawableShape(myDrawable, true);

            // The confetti draws in the dialog's own view, so it appears over the sheet rather
            // than over the activity layout.
            konfettiView = dialog.findViewById(R.id.konfettiView);

            // Tap burst: 50 particles per second for 5 seconds, about 250 in total, aimed at 270
            // degrees with 90 degrees of spread. Particles move at speeds from 1 to 5, each lives
            // 2000 ms, and they start along the top edge.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
            Party party = new PartyFactory(emitterConfig)
                    .angle(270)
                    .spread(90)
                    .setSpeedBetween(1f, 5f)
                    .timeToLive(2000L)
                    .shapes(new Shape.Rectangle(0.2f), confettiShape)
                    .position(0.0, 0.0, 1.0, 0.0)
                    .build();

            // Each tap on the confetti view starts this second party. The first burst comes from
            // showKonfetti, whether or not the user taps.
            konfettiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    konfettiView.start(party);
                }
            });
            // Runs before show, once konfettiView and confettiShape hold this dialog's values.
            showKonfetti();


            dialog.show();
        }
    }

    /**
     * Bottom sheet listing the routine and its timing, which its constructor builds and shows, as
     * with FinalDialog.
     */
    public class InfoDialog {
        InfoDialog(final Context context ) {
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_info);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            TextView textRutina = dialog.findViewById(R.id.textRutina);
            textRutina.setText(routineTitle);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(routineDesc);
            TextView timeEx = dialog.findViewById(R.id.textTimeEx);
            // The exercise and rest times come from the static strings set in onCreate, so they
            // read 20 and 10.
            timeEx.setText(exerciseSeconds);
            TextView timeRest = dialog.findViewById(R.id.textTimeRest);
            timeRest.setText(restSeconds);
            TextView timeReps = dialog.findViewById(R.id.tittle_time_reps);
            // The heading label and the coach image are fixed resources; this dialog does not use
            // coachHintRes.
            timeReps.setText(R.string.hint_reps);



            ImageView ImgCoach = dialog.findViewById(R.id.ImgCoach);
            ImgCoach.setImageResource(R.drawable.ic_coach_reps);


            // Cierra el diálogo
            Button btn = dialog.findViewById(R.id.buttonOk);
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    @Override
    public void onDestroy() {
        // adView stays null until the posted loadAdBanner runs, so each lifecycle hook checks it
        // first.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // The ad view is paused before super.onPause, while onResume resumes it only after
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
