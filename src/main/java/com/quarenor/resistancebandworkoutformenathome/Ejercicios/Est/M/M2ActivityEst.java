/*
 * Shows a two-column grid of stability exercises, with a banner ad that is only visible to users
 * without a subscription or purchase flag. onCreate builds the screen in order: it sets up ads,
 * decides whether the ad container is visible, wires the toolbar buttons, opens the "spWords"
 * preferences, attaches an adapter to an empty exercise list and then fills that list through
 * loadExercises. Tapping a card calls onItemClick, which copies the chosen exercise's fields into
 * "spWords" under fixed keys and then opens WordActivity. The banner is built only after the
 * container has been laid out, so adView stays null until then, and the lifecycle overrides check
 * for that.
 */
package com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.M;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered as the adapter's click listener in onCreate, so the adapter reports taps back through
 * onItemClick with the tapped position.
 */
public class M2ActivityEst extends AppCompatActivity implements WordListAdapter.OnItemClickListener {

    /**
     * Parent view for the banner; its laid-out width decides the ad size, and its visibility is
     * set from the subscription flags.
     */
    private FrameLayout adContainer;
    /**
     * Null until the posted loadAd runs after layout, and replaced by a new instance on each
     * loadAd call.
     */
    private AdView adView;
    /**
     * Points at the "spWords" file, not the "MyPrf2023_1" file that getPrefs opens; it is assigned
     * partway through onCreate and used only in onItemClick.
     */
    private SharedPreferences prefs;

    // Lista de ejercicios
    private List<WordGym> exercises;

    /**
     * Shares the exercises list object given to its constructor, and is kept here only so that
     * onCreate can configure it.
     */
    WordListAdapter adapter;

    /**
     * Turns the available banner width from pixels into whole dp and asks the ads library for an
     * anchored adaptive size in the current orientation. For example, a 1080 px container at
     * density 2.75 gives 1080 / 2.75 = 392.7, which the cast truncates to 392 dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The density (pixels per dp) is the divisor below.
        float density = outMetrics.density;

        // Before the container has been measured, or while it has no width (for example when
        // hidden), this returns 0.
        float adWidthPixels = adContainer.getWidth();
        // A zero width falls back to the full screen width, so the size request never receives 0
        // dp.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The int cast drops the fraction instead of rounding, so the banner never asks for more
        // dp than fit.
        int adWidth = (int) (adWidthPixels / density);
        // The height comes from the library for this width; the activity itself never chooses a
        // height.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Holds the purchase and subscription booleans that are checked in onCreate, kept apart from
     * the exercise data in "spWords".
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Check if user has a purchase flag
     * @param flag purchase flag
     * @return true if user has the flag in sharedPreferences
     */
    public boolean hasPurchaseFlag(String flag) {
        // This local variable shadows the prefs field, so the lookup runs on "MyPrf2023_1" and not
        // on "spWords".
        SharedPreferences prefs = getPrefs();
        // A key that has never been written reads as false, so a fresh install counts as having no
        // purchase.
        return prefs.getBoolean(flag, false);
    }


    /**
     * Check if user has a subscription flag
     * @param flag subscription flag
     * @return true if user has the flag in sharedPreferences
     */
    public boolean hasSubscriptionFlag(String flag) {
        // Reads exactly the same file, with the same false default, as hasPurchaseFlag; the two
        // methods differ only in name.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }


    /**
     * Must run after the container has a size, which is why onCreate posts it. Each call creates a
     * new AdView and does not destroy one that already exists.
     */
    private void loadAd() {
        // Create the banner view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Removing the old children first keeps repeated calls from stacking several banners in
        // the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size must be set before loadAd is called, because the ads library rejects a load on
        // a view without a size. It is computed only after the view is attached to the container.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        // A default request with no targeting extras; the test-device setting made in onCreate
        // applies to it globally.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Adds 32 exercises in a fixed order, and that order becomes the grid positions that
     * onItemClick indexes (position 0 is stability03). exercises must already be non-null, so this
     * can only run after onCreate creates the list. Every entry uses musculo_2 as its muscle id
     * and Est_2_ key strings whose number matches its constant.
     */
    private void loadExercises() {

                // The arguments are, in order: a name constant, title, muscle and description
                // string resources, an image constant, and four key strings for notes, reps,
                // series and weight.
                WordGym exercise = new WordGym(StringConstants.stability03,
                        R.string.est_03,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage03,
                        R.string.Desc_est_03,
                        "Est_2_Notas_03",
                        "Est_2_Reps_03",
                        "Est_2_Series_03",
                        "Est_2_Peso_03");
                // Items are appended to the same list object the adapter already holds; this
                // method makes no adapter notify call.
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability04,
                        R.string.est_04,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage04,
                        R.string.Desc_est_04,
                        "Est_2_Notas_04",
                        "Est_2_Reps_04",
                        "Est_2_Series_04",
                        "Est_2_Peso_04");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability05,
                        R.string.est_05,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage05,
                        R.string.Desc_est_05,
                        "Est_2_Notas_05",
                        "Est_2_Reps_05",
                        "Est_2_Series_05",
                        "Est_2_Peso_05");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability07,
                        R.string.est_07,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage07,
                        R.string.Desc_est_07,
                        "Est_2_Notas_07",
                        "Est_2_Reps_07",
                        "Est_2_Series_07",
                        "Est_2_Peso_07");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability14,
                        R.string.est_14,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage14,
                        R.string.Desc_est_14,
                        "Est_2_Notas_14",
                        "Est_2_Reps_14",
                        "Est_2_Series_14",
                        "Est_2_Peso_14");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability28,
                        R.string.est_28,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage28,
                        R.string.Desc_est_28,
                        "Est_2_Notas_28",
                        "Est_2_Reps_28",
                        "Est_2_Series_28",
                        "Est_2_Peso_28");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability29,
                        R.string.est_29,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage29,
                        R.string.Desc_est_29,
                        "Est_2_Notas_29",
                        "Est_2_Reps_29",
                        "Est_2_Series_29",
                        "Est_2_Peso_29");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability30,
                        R.string.est_30,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage30,
                        R.string.Desc_est_30,
                        "Est_2_Notas_30",
                        "Est_2_Reps_30",
                        "Est_2_Series_30",
                        "Est_2_Peso_30");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability33,
                        R.string.est_33,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage33,
                        R.string.Desc_est_33,
                        "Est_2_Notas_33",
                        "Est_2_Reps_33",
                        "Est_2_Series_33",
                        "Est_2_Peso_33");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability34,
                        R.string.est_34,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage34,
                        R.string.Desc_est_34,
                        "Est_2_Notas_34",
                        "Est_2_Reps_34",
                        "Est_2_Series_34",
                        "Est_2_Peso_34");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability35,
                        R.string.est_35,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage35,
                        R.string.Desc_est_35,
                        "Est_2_Notas_35",
                        "Est_2_Reps_35",
                        "Est_2_Series_35",
                        "Est_2_Peso_35");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability36,
                        R.string.est_36,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage36,
                        R.string.Desc_est_36,
                        "Est_2_Notas_36",
                        "Est_2_Reps_36",
                        "Est_2_Series_36",
                        "Est_2_Peso_36");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability37,
                        R.string.est_37,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage37,
                        R.string.Desc_est_37,
                        "Est_2_Notas_37",
                        "Est_2_Reps_37",
                        "Est_2_Series_37",
                        "Est_2_Peso_37");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability38,
                        R.string.est_38,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage38,
                        R.string.Desc_est_38,
                        "Est_2_Notas_38",
                        "Est_2_Reps_38",
                        "Est_2_Series_38",
                        "Est_2_Peso_38");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability40,
                        R.string.est_40,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage40,
                        R.string.Desc_est_40,
                        "Est_2_Notas_40",
                        "Est_2_Reps_40",
                        "Est_2_Series_40",
                        "Est_2_Peso_40");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability45,
                        R.string.est_45,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage45,
                        R.string.Desc_est_45,
                        "Est_2_Notas_45",
                        "Est_2_Reps_45",
                        "Est_2_Series_45",
                        "Est_2_Peso_45");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability46,
                        R.string.est_46,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage46,
                        R.string.Desc_est_46,
                        "Est_2_Notas_46",
                        "Est_2_Reps_46",
                        "Est_2_Series_46",
                        "Est_2_Peso_46");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability48,
                        R.string.est_48,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage48,
                        R.string.Desc_est_48,
                        "Est_2_Notas_48",
                        "Est_2_Reps_48",
                        "Est_2_Series_48",
                        "Est_2_Peso_48");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability52,
                        R.string.est_52,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage52,
                        R.string.Desc_est_52,
                        "Est_2_Notas_52",
                        "Est_2_Reps_52",
                        "Est_2_Series_52",
                        "Est_2_Peso_52");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability55,
                        R.string.est_55,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage55,
                        R.string.Desc_est_55,
                        "Est_2_Notas_55",
                        "Est_2_Reps_55",
                        "Est_2_Series_55",
                        "Est_2_Peso_55");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability58,
                        R.string.est_58,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage58,
                        R.string.Desc_est_58,
                        "Est_2_Notas_58",
                        "Est_2_Reps_58",
                        "Est_2_Series_58",
                        "Est_2_Peso_58");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability63,
                        R.string.est_63,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage63,
                        R.string.Desc_est_63,
                        "Est_2_Notas_63",
                        "Est_2_Reps_63",
                        "Est_2_Series_63",
                        "Est_2_Peso_63");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability64,
                        R.string.est_64,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage64,
                        R.string.Desc_est_64,
                        "Est_2_Notas_64",
                        "Est_2_Reps_64",
                        "Est_2_Series_64",
                        "Est_2_Peso_64");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability70,
                        R.string.est_70,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage70,
                        R.string.Desc_est_70,
                        "Est_2_Notas_70",
                        "Est_2_Reps_70",
                        "Est_2_Series_70",
                        "Est_2_Peso_70");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability71,
                        R.string.est_71,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage71,
                        R.string.Desc_est_71,
                        "Est_2_Notas_71",
                        "Est_2_Reps_71",
                        "Est_2_Series_71",
                        "Est_2_Peso_71");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability72,
                        R.string.est_72,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage72,
                        R.string.Desc_est_72,
                        "Est_2_Notas_72",
                        "Est_2_Reps_72",
                        "Est_2_Series_72",
                        "Est_2_Peso_72");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability73,
                        R.string.est_73,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage73,
                        R.string.Desc_est_73,
                        "Est_2_Notas_73",
                        "Est_2_Reps_73",
                        "Est_2_Series_73",
                        "Est_2_Peso_73");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability74,
                        R.string.est_74,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage74,
                        R.string.Desc_est_74,
                        "Est_2_Notas_74",
                        "Est_2_Reps_74",
                        "Est_2_Series_74",
                        "Est_2_Peso_74");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability75,
                        R.string.est_75,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage75,
                        R.string.Desc_est_75,
                        "Est_2_Notas_75",
                        "Est_2_Reps_75",
                        "Est_2_Series_75",
                        "Est_2_Peso_75");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability76,
                        R.string.est_76,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage76,
                        R.string.Desc_est_76,
                        "Est_2_Notas_76",
                        "Est_2_Reps_76",
                        "Est_2_Series_76",
                        "Est_2_Peso_76");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability77,
                        R.string.est_77,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage77,
                        R.string.Desc_est_77,
                        "Est_2_Notas_77",
                        "Est_2_Reps_77",
                        "Est_2_Series_77",
                        "Est_2_Peso_77");
                exercises.add(exercise);

                exercise = new WordGym(StringConstants.stability78,
                        R.string.est_78,
                        R.string.musculo_2,
                        ExerciseImages.stabilityImage78,
                        R.string.Desc_est_78,
                        "Est_2_Notas_78",
                        "Est_2_Reps_78",
                        "Est_2_Series_78",
                        "Est_2_Peso_78");
                // Last of the 32 entries; a new one added below would take position 32 in the
                // grid.
                exercises.add(exercise);
    }

    /**
     * Runs only after onCreate has returned, so prefs and exercises are both set by the time a tap
     * arrives.
     */
    @Override
    public void onItemClick(View view, int position) {
        // position indexes the exercises list directly. This relies on the adapter showing that
        // same list in the same order, and a position outside 0..31 throws
        // IndexOutOfBoundsException.
        WordGym clickedExercise = exercises. get(position);

        //Obtener datos del ejercicio clicado
        int word = clickedExercise.getTitleId();
        // The muscle id is stored under the key "pos" below, even though it is not a list
        // position.
        int pos = clickedExercise.getMuscleId();
        String gif = clickedExercise.getGif();
        int texto = clickedExercise.getTextId();
        String video = clickedExercise.getVideo();
        // The four key getters return strings that are stored as-is; no reps, series or weight
        // values are looked up here.
        String notas = clickedExercise.getNotesKey();

        String reps = clickedExercise.getRepsKey();
        String series = clickedExercise.getSeriesKey();
        String peso = clickedExercise.getWeightKey();

        // Each tap overwrites the same fixed keys, so "spWords" only ever holds the most recently
        // tapped exercise.
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("word", word);

        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // commit() writes to disk synchronously and returns before startActivity runs, so the
        // values are already saved when WordActivity starts; its boolean result is not checked.
        editor.commit();

        // Abre actividad WordActivity
        startActivity(new Intent(getApplicationContext(), WordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById call below, otherwise every lookup
        // returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ejercicios);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());


        // Initialization runs asynchronously and the listener does nothing, so loadAd can run
        // before initialization finishes.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Set your test devices.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

        // Assigned before the post below, so the posted loadAd finds a non-null container.
        adContainer = findViewById(R.id.ad_view_container);

        // The banner stays visible only when all four flags read false; any one flag set to true
        // hides the container with GONE.
        if (!hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)
                && !hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)
                && !hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)
                && !hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // User doesn't have a subscription
            adContainer.setVisibility(View.VISIBLE);
        } else {
            // User has a subscription or purchase
            adContainer.setVisibility(View.GONE);
        }

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // Called for both branches of the visibility check, so a banner is also
                        // created and loaded when the container is GONE, with buildAdSize then
                        // falling back to the screen width.
                        loadAd();
                    }
                });

        // Set orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Get a reference to the ImageView
        ImageView imageView = findViewById(R.id.muscle_image);
        // Set the background image
        imageView.setImageResource(R.drawable.musculo2);

        // Get a reference to the TextView
        TextView textView = findViewById(R.id.titulo);
        // Set the text dynamically
        textView.setText(R.string.musculo_2);

        // Get a reference to the ImageView
        ImageView imageDescanso = findViewById(R.id.image);
        // Set the background image
        imageDescanso.setImageResource(R.drawable.est_pain_06);

        // Get a reference to the close button
        ImageView botonCerrar = findViewById(R.id.buttonClose);
        // Close the activity
        botonCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever activity is below it in the task.
                finish();
            }
        });

        ImageView botonCompartir = findViewById(R.id.buttonShare);
        // Share the app link
        botonCompartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with text/plain lets any app that accepts shared text receive the
                // link.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The shared text comes from the url_App string resource, so changing the link
                // needs no code change.
                String shareBody = getResources().getString(R.string.url_App);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // Wrapping the intent in a chooser shows the app picker every time instead of
                // reusing a default app.
                startActivity(Intent.createChooser(sharingIntent, "Share with"));

            }
        });


        ImageView botonMenu = findViewById(R.id.buttonMenu);
        // Open the menu
        botonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built with this activity as its argument and the instance is not
                // kept in any field.
                new MenuDialog(M2ActivityEst.this);

            }
        });


        // Crear obj de tipo shared preference
        prefs = getApplicationContext().getSharedPreferences("spWords",Context.MODE_PRIVATE);

        // Creamos el ArrayList de ejercicios
        exercises = new ArrayList<>();

        // Obtener una referencia al RecyclerView de la actividad principal
        RecyclerView textView1 = findViewById(R.id.recicladort);
        // Create an instance of the adapter and pass the exercise list to it
        adapter = new WordListAdapter(getApplicationContext(), exercises);
        // Fixed size tells the RecyclerView that changes to the adapter's contents do not change
        // its own dimensions, so it can skip some re-layout passes.
        textView1.setHasFixedSize(true);
        // Set the click listener
        adapter.setOnItemClickListener(this);

        // Set animator
        textView1.setItemAnimator(new DefaultItemAnimator());

        // Create a GridLayoutManager with 2 columns
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);

        // With a span count of 2, list item i goes to row i / 2 and column i % 2. The adapter is
        // attached while the list is still empty, and loadExercises fills it afterwards.
        textView1.setLayoutManager(layoutManager);

        // Set the adapter on the RecyclerView
        textView1.setAdapter(adapter);

        // Load exercises
        loadExercises();

    }


    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // adView is still null if the activity is destroyed before the posted loadAd has run.
        if (adView != null) {
            // Destroying the banner before super.onDestroy releases its resources while the
            // activity is still valid.
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        // super runs first so the activity is fully resumed before ad refreshing restarts.
        super.onResume();
        // On the first onResume the posted loadAd has usually not run yet, so adView is null and
        // nothing is resumed.
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause, so ad refreshing stops while the activity is
        // still in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }



}
