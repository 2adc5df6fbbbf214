/*
 * Shows one muscle group's exercise catalogue as a two-column grid of 17 entries, under a fixed
 * header image and title, with close, share and menu buttons and an adaptive banner ad that is
 * hidden for subscribers. onCreate wires the views and the ad SDK, creates the list and its
 * adapter, and then fills that list. Tapping an entry copies its fields into the "spWords"
 * preferences and opens WordActivity. The banner load waits until the ad container has been laid
 * out, and the ad view's pause, resume and destroy calls follow the activity lifecycle.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

public class M4ActivityEst extends AppCompatActivity implements WordListAdapter.OnItemClickListener {
    /**
     * Holds the banner; its measured width sets the ad's size, and its visibility depends on the
     * subscription flags read in onCreate.
     */
    private FrameLayout adContainer;
    /**
     * Stays null until the posted runnable calls loadBannerAd, so each lifecycle method checks for
     * null before using it.
     */
    private AdView adView;
    /**
     * Position in this list equals position in the grid, so onItemClick can index it directly with
     * the adapter position.
     */
    private List<WordGym> exercises;
    WordListAdapter exerciseAdapter;
    /**
     * The "spWords" file, assigned in onCreate; onItemClick writes the selected exercise here.
     */
    private SharedPreferences prefs;

    /**
     * Turns the container width from pixels into dp, the unit the adaptive banner API expects. For
     * example, a 1080 px container at density 2.625 gives 411.43, which the cast truncates to 411
     * dp. If the container has not been measured yet and reports 0, the full screen width in
     * pixels is used instead.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        float scale = metrics.density;
        float adWidthPixels = adContainer.getWidth();

        if (adWidthPixels == 0f) {
            adWidthPixels = metrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / scale);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Opens the "MyPrf2023_1" file, which holds the subscription flags. It is a separate file from
     * the "spWords" file that onItemClick writes.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Must run after layout, because createAdSize reads the container width; onCreate meets this
     * by posting the call.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Clears the container before adding the new ad view, so it holds only one banner even if
        // this method runs more than once.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is set only after the view is in the container, and before loadAd, because the
        // SDK needs a size before it can load.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = (new AdRequest.Builder()).build();
        adView.loadAd(adRequest);
    }

    /**
     * Adds 17 entries in a fixed order, which becomes the grid order and the positions that
     * onItemClick receives. Every entry uses R.string.musculo_5 as its muscle. Each entry's four
     * key strings carry the "Est_4_" prefix and end in the same number as its string and image
     * constants. These keys are passed on unchanged when the entry is tapped.
     */
    private void loadExercises() {
        WordGym exercise = new WordGym(
                StringConstants.stability01,
                R.string.est_01,
                R.string.musculo_5,
                ExerciseImages.stabilityImage01,
                R.string.Desc_est_01,
                "Est_4_Notas_01",
                "Est_4_Reps_01",
                "Est_4_Series_01",
                "Est_4_Peso_01");
        exercises.add(exercise);

        WordGym exercise2 = new WordGym(
                StringConstants.stability02,
                R.string.est_02,
                R.string.musculo_5,
                ExerciseImages.stabilityImage02,
                R.string.Desc_est_02,
                "Est_4_Notas_02",
                "Est_4_Reps_02",
                "Est_4_Series_02",
                "Est_4_Peso_02");
        exercises.add(exercise2);

        WordGym exercise3 = new WordGym(
                StringConstants.stability12,
                R.string.est_12,
                R.string.musculo_5,
                ExerciseImages.stabilityImage12,
                R.string.Desc_est_12,
                "Est_4_Notas_12",
                "Est_4_Reps_12",
                "Est_4_Series_12",
                "Est_4_Peso_12");
        exercises.add(exercise3);

        WordGym exercise4 = new WordGym(
                StringConstants.stability13,
                R.string.est_13,
                R.string.musculo_5,
                ExerciseImages.stabilityImage13,
                R.string.Desc_est_13,
                "Est_4_Notas_13",
                "Est_4_Reps_13",
                "Est_4_Series_13",
                "Est_4_Peso_13");
        exercises.add(exercise4);

        WordGym exercise5 = new WordGym(
                StringConstants.stability15,
                R.string.est_15,
                R.string.musculo_5,
                ExerciseImages.stabilityImage15,
                R.string.Desc_est_15,
                "Est_4_Notas_15",
                "Est_4_Reps_15",
                "Est_4_Series_15",
                "Est_4_Peso_15");
        exercises.add(exercise5);

        WordGym exercise6 = new WordGym(
                StringConstants.stability16,
                R.string.est_16,
                R.string.musculo_5,
                ExerciseImages.stabilityImage16,
                R.string.Desc_est_16,
                "Est_4_Notas_16",
                "Est_4_Reps_16",
                "Est_4_Series_16",
                "Est_4_Peso_16");
        exercises.add(exercise6);

        WordGym exercise7 = new WordGym(
                StringConstants.stability22,
                R.string.est_22,
                R.string.musculo_5,
                ExerciseImages.stabilityImage22,
                R.string.Desc_est_22,
                "Est_4_Notas_22",
                "Est_4_Reps_22",
                "Est_4_Series_22",
                "Est_4_Peso_22");
        exercises.add(exercise7);

        WordGym exercise8 = new WordGym(
                StringConstants.stability24,
                R.string.est_24,
                R.string.musculo_5,
                ExerciseImages.stabilityImage24,
                R.string.Desc_est_24,
                "Est_4_Notas_24",
                "Est_4_Reps_24",
                "Est_4_Series_24",
                "Est_4_Peso_24");
        exercises.add(exercise8);

        WordGym exercise9 = new WordGym(
                StringConstants.stability25,
                R.string.est_25,
                R.string.musculo_5,
                ExerciseImages.stabilityImage25,
                R.string.Desc_est_25,
                "Est_4_Notas_25",
                "Est_4_Reps_25",
                "Est_4_Series_25",
                "Est_4_Peso_25");
        exercises.add(exercise9);


        // Numbering of the constants jumps here from 25 to 60. Only the ids listed are used, so
        // the constants, images and keys must match by number, not by position.
        WordGym exercise10 = new WordGym(
                StringConstants.stability60,
                R.string.est_60,
                R.string.musculo_5,
                ExerciseImages.stabilityImage60,
                R.string.Desc_est_60,
                "Est_4_Notas_60",
                "Est_4_Reps_60",
                "Est_4_Series_60",
                "Est_4_Peso_60");
        exercises.add(exercise10);


        WordGym exercise11 = new WordGym(
                StringConstants.stability62,
                R.string.est_62,
                R.string.musculo_5,
                ExerciseImages.stabilityImage62,
                R.string.Desc_est_62,
                "Est_4_Notas_62",
                "Est_4_Reps_62",
                "Est_4_Series_62",
                "Est_4_Peso_62");
        exercises.add(exercise11);


        WordGym exercise12 = new WordGym(
                StringConstants.stability65,
                R.string.est_65,
                R.string.musculo_5,
                ExerciseImages.stabilityImage65,
                R.string.Desc_est_65,
                "Est_4_Notas_65",
                "Est_4_Reps_65",
                "Est_4_Series_65",
                "Est_4_Peso_65");
        exercises.add(exercise12);


        WordGym exercise13 = new WordGym(
                StringConstants.stability66,
                R.string.est_66,
                R.string.musculo_5,
                ExerciseImages.stabilityImage66,
                R.string.Desc_est_66,
                "Est_4_Notas_66",
                "Est_4_Reps_66",
                "Est_4_Series_66",
                "Est_4_Peso_66");
        exercises.add(exercise13);


        WordGym exercise14 = new WordGym(
                StringConstants.stability75,
                R.string.est_75,
                R.string.musculo_5,
                ExerciseImages.stabilityImage75,
                R.string.Desc_est_75,
                "Est_4_Notas_75",
                "Est_4_Reps_75",
                "Est_4_Series_75",
                "Est_4_Peso_75");
        exercises.add(exercise14);


        WordGym exercise15 = new WordGym(
                StringConstants.stability76,
                R.string.est_76,
                R.string.musculo_5,
                ExerciseImages.stabilityImage76,
                R.string.Desc_est_76,
                "Est_4_Notas_76",
                "Est_4_Reps_76",
                "Est_4_Series_76",
                "Est_4_Peso_76");
        exercises.add(exercise15);


        WordGym exercise16 = new WordGym(
                StringConstants.stability77,
                R.string.est_77,
                R.string.musculo_5,
                ExerciseImages.stabilityImage77,
                R.string.Desc_est_77,
                "Est_4_Notas_77",
                "Est_4_Reps_77",
                "Est_4_Series_77",
                "Est_4_Peso_77");
        exercises.add(exercise16);


        WordGym exercise17 = new WordGym(
                StringConstants.stability78,
                R.string.est_78,
                R.string.musculo_5,
                ExerciseImages.stabilityImage78,
                R.string.Desc_est_78,
                "Est_4_Notas_78",
                "Est_4_Reps_78",
                "Est_4_Series_78",
                "Est_4_Peso_78");
        exercises.add(exercise17);
    }

    /**
     * Returns false when the key is missing; in that respect it behaves the same as isPrefEnabled
     * below.
     */
    public boolean isPrefTrue(String str) {
        return this.getPrefs().getBoolean(str, false);
    }

    /**
     * Reads from the "MyPrf2023_1" file. A subscription key that was never written counts as not
     * subscribed.
     */
    public boolean isPrefEnabled(String key) {
        android.content.SharedPreferences prefs = this.getPrefs();
        return prefs.getBoolean(key, false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter, so it lies between 0 and 16 while the list holds 17
        // entries; any other value makes get throw.
        WordGym exercise = exercises.get(position);

        int word =  exercise.getTitleId();
        int pos = exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String video = exercise.getVideo();
        String notas = exercise.getNotesKey();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // Writes under fixed keys, so each tap overwrites the previous selection rather than
        // adding to it.
        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("gif",gif);
        editor.putInt("texto",texto);
        editor.putString("video",video);
        editor.putString("notas",notas);
        editor.putString("reps",reps);
        editor.putString("series",series);
        editor.putString("peso",peso);
        // commit writes synchronously before startActivity runs, so the values are already stored
        // when WordActivity starts; its boolean result is not checked.
        editor.commit();

        Intent intent = new Intent(getApplicationContext(), WordActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ejercicios);

        // Initialize the Google Mobile Ads SDK.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion listener is empty, and nothing later waits for initialization; the banner
        // request is issued independently.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Applies to every ad request made after setRequestConfiguration, including the banner
        // loaded later.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers and buyers don't see the banner.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY) || isPrefEnabled(SubsActivity.PREF_SUB_YEARLY) || isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)|| isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // post defers the call until the view has been attached and laid out, which gives
        // createAdSize a real width instead of 0.
        adContainer.post(
                new Runnable() {
                    // Loads the banner once the container is laid out, so its width is known.
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });
        // Locks the screen to portrait, so the current-orientation banner size stays the portrait
        // size.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The header image, title and warm-up image are fixed resources, which ties this screen to
        // a single muscle group.
        ImageView muscleImage = findViewById(R.id.muscle_image);
        int muscleImgID = R.drawable.musculo5;
        muscleImage.setImageResource(muscleImgID);

        TextView textView = findViewById(R.id.titulo);
        int textID = R.string.musculo_5;
        textView.setText(textID);

        ImageView imageView = findViewById(R.id.image);
        int imageViewID = R.drawable.est_warm_05;
        imageView.setImageResource(imageViewID);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the app's URL string resource as plain text through the system chooser,
                // whose title is the literal "Share with".
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                String appUrl = getResources().getString(R.string.url_App);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, appUrl);
                startActivity(Intent.createChooser(intent, "Share with"));
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing the dialog is the whole action, and the reference is not kept.
                MenuDialog menuDialog=new MenuDialog(M4ActivityEst.this);
            }
        });

        // Uses the application context, so the file is the same one opened from any other screen
        // under this name.
        prefs = getApplicationContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        exercises = new ArrayList<>();

        RecyclerView recyclerView = findViewById(R.id.recicladort);
        // The adapter receives the list while it is still empty; loadExercises fills that same
        // list object at the end of onCreate.
        exerciseAdapter = new WordListAdapter(getApplicationContext(), exercises);

        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);

        // Routes item taps to onItemClick on this activity.
        exerciseAdapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Two columns; with 17 entries the grid has nine rows, and the last row holds one item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(exerciseAdapter);

        // Runs after the adapter and layout manager are attached, and fills the list they were
        // given.
        loadExercises();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // Pauses the ad before the superclass pause. The null check covers a pause that arrives
        // before the posted load has run.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        // The superclass resumes first, then the ad, which is the mirror of the order used in
        // onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Destroys the ad before the activity tears down; if the posted load never ran, there is
        // nothing to release.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
