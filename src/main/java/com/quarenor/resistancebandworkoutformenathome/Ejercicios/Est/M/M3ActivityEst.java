/*
 * Shows a portrait screen with a header image, a title and a two-column grid of exercises, plus an
 * adaptive banner ad that is hidden when a subscription flag is set. onCreate reads the
 * subscription flags from the "MyPrf2023_1" preferences, posts the ad load until the container has
 * been laid out, wires the close, share and menu buttons, and then fills the exercise list in
 * display order. A tap on a grid item copies that exercise's fields into the separate "spWords"
 * preferences and starts WordActivity with no extras, so the exercise reaches the next screen only
 * through those preference keys. The pause, resume and destroy callbacks pass their calls on to
 * whichever AdView was created last.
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

public class M3ActivityEst extends AppCompatActivity implements WordListAdapter.OnItemClickListener{

    /**
     * Handle on the "spWords" file; it is assigned in onCreate and used in onItemClick for the
     * hand-off. It is not the subscription file returned by getPreferences().
     */
    private SharedPreferences prefs;
    WordListAdapter adapter;
    /**
     * Backing list for the grid. Its index order is the grid position that onItemClick receives,
     * so the order of the add calls in onCreate decides which exercise each cell opens.
     */
    private List<WordGym> exercises;

    /**
     * Null until the posted loadAd runs. Each loadAd call replaces it, so the lifecycle methods
     * always act on the most recent instance.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Works out an anchored adaptive banner size from the available width in dp. For example, a
     * container 1080 px wide at density 2.75 gives 1080 / 2.75 = 392.7, which the int cast cuts to
     * 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Reads the measured container width. It is 0 if the container has not been laid out yet
        // or is GONE.
        float adWidthPixels = adContainer.getWidth();

        // Falls back to the full screen width in pixels so the dp width is never 0. With the
        // container hidden, a 1440 px screen at density 3.5 yields 411 dp.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates toward zero, so the banner is never wider than the measured space.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Subscription flags live in this file. The exercise hand-off uses "spWords" instead, so a key
     * written to one file is not seen in the other.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh AdView each time it is called. It must run after adContainer is assigned,
     * because both the container and getAdSize depend on it.
     */
    private void loadAd(){
        adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clears any earlier banner first, so repeated calls leave exactly one AdView in the
        // container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the view is attached and is set before loadAd, because the
        // request needs a size to be in place.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before any of the findViewById calls below, or they return
        // null.
        setContentView(R.layout.activity_ejercicios);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion listener is empty and nothing waits for it; the posted loadAd may issue
        // its request before initialization has finished.
        MobileAds.initialize(M3ActivityEst.this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                }
        );
        //testeo anuncios
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        // This configuration is applied synchronously here, before the posted loadAd can run, so
        // it covers the first ad request made by this screen.
        MobileAds.setRequestConfiguration(configuration);

        // Assigned before the visibility check and the post, since both of them use the container.
        adContainer = findViewById(R.id.ad_view_container);

        // Any one of the four flags being true hides the banner. Both helpers return false for a
        // missing key, so a first run with no stored flags shows the ad.
        if (isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY)||isPrefEnabled(SubsActivity.PREF_SUB_YEARLY)||isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME)||isPrefTrue(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else adContainer.setVisibility(View.VISIBLE);

        // Deferring the load to the container's message queue lets it run after the first layout
        // pass, when getWidth() can return the real width rather than 0.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // This runs whether or not the container was hidden above; for a GONE container
                // the width falls back to the screen width.
                loadAd();
            }
        });

        // Locks this screen to portrait, so getAdSize only ever computes the portrait banner
        // width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Punto de cambio Cirmódulos
        ImageView muscle_image = findViewById(R.id.muscle_image);
        // These three views form the per-screen header: the image, the title text and the plan
        // image. The title resource matches the one passed as the second resource to every WordGym
        // below.
        muscle_image.setImageResource(R.drawable.musculo3);

        TextView muscle_text = findViewById(R.id.titulo);
        muscle_text.setText(R.string.musculo_12);

        ImageView plan_image = findViewById(R.id.image);
        plan_image.setImageResource(R.drawable.est_plans_02);
        //Fin de punto de cambio

        //Salir actividad
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this activity and returns to whichever screen started it.
                finish();
            }
        });

        //Compartir
        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the text of the url_App string as plain text. The chooser lets the user
                // pick the target app each time instead of reusing a default.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");

                // The chooser title is a fixed English literal, not a string resource.
                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                startActivity(shareIntent);
            }
        });

        //Abrir Menu contextual
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog object is created on each tap, and no reference to it is kept in
                // this activity.
                new MenuDialog(M3ActivityEst.this);

            }
        });

        //Creación de la lista
        prefs = getApplicationContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // The list starts empty and is handed to the adapter by reference; the entries are added
        // further down, still inside onCreate and before the first layout pass.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.recicladort);
        // The adapter receives the application context rather than the activity context, and this
        // activity registers itself as its click listener.
        adapter = new WordListAdapter(getApplicationContext(), exercises);
        // Declares that the RecyclerView's own size does not depend on its contents, which lets it
        // skip re-measuring when items change.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Two columns, so item k is in row k / 2 and column k % 2. For example, the eleventh entry
        // (index 10) sits in row 5, left column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);



        //Punto de cambio Comentar o eliminar las líneas de ejercicios que no se desean
        exercises.add(new WordGym(
                StringConstants.stabilityItem01,
                R.string.est_01,
                R.string.musculo_12,
                ExerciseImages.stabilityImage01,
                R.string.Desc_est_01,
                "Est_3_Notas_01",
                "Est_3_Reps_01",
                "Est_3_Series_01",
                "Est_3_Peso_01"
        ));

        // Index 1. Moving or removing an add call shifts the grid positions of every entry after
        // it, but the key strings stay attached to their own entry.
        exercises.add(new WordGym(
                StringConstants.stabilityItem02,
                R.string.est_02,
                R.string.musculo_12,
                ExerciseImages.stabilityImage02,
                R.string.Desc_est_02,
                "Est_3_Notas_02",
                "Est_3_Reps_02",
                "Est_3_Series_02",
                "Est_3_Peso_02"
        ));

        // The NN suffixes are not consecutive (02 is followed by 08). Only the entries added here
        // appear on the screen.
        exercises.add(new WordGym(
                StringConstants.stabilityItem08,
                R.string.est_08,
                R.string.musculo_12,
                ExerciseImages.stabilityImage08,
                R.string.Desc_est_08,
                "Est_3_Notas_08",
                "Est_3_Reps_08",
                "Est_3_Series_08",
                "Est_3_Peso_08"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem09,
                R.string.est_09,
                R.string.musculo_12,
                ExerciseImages.stabilityImage09,
                R.string.Desc_est_09,
                "Est_3_Notas_09",
                "Est_3_Reps_09",
                "Est_3_Series_09",
                "Est_3_Peso_09"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem12,
                R.string.est_12,
                R.string.musculo_12,
                ExerciseImages.stabilityImage12,
                R.string.Desc_est_12,
                "Est_3_Notas_12",
                "Est_3_Reps_12",
                "Est_3_Series_12",
                "Est_3_Peso_12"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem13,
                R.string.est_13,
                R.string.musculo_12,
                ExerciseImages.stabilityImage13,
                R.string.Desc_est_13,
                "Est_3_Notas_13",
                "Est_3_Reps_13",
                "Est_3_Series_13",
                "Est_3_Peso_13"
        ));

        // Index 6, the left cell of the fourth row.
        exercises.add(new WordGym(
                StringConstants.stabilityItem15,
                R.string.est_15,
                R.string.musculo_12,
                ExerciseImages.stabilityImage15,
                R.string.Desc_est_15,
                "Est_3_Notas_15",
                "Est_3_Reps_15",
                "Est_3_Series_15",
                "Est_3_Peso_15"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem16,
                R.string.est_16,
                R.string.musculo_12,
                ExerciseImages.stabilityImage16,
                R.string.Desc_est_16,
                "Est_3_Notas_16",
                "Est_3_Reps_16",
                "Est_3_Series_16",
                "Est_3_Peso_16"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem17,
                R.string.est_17,
                R.string.musculo_12,
                ExerciseImages.stabilityImage17,
                R.string.Desc_est_17,
                "Est_3_Notas_17",
                "Est_3_Reps_17",
                "Est_3_Series_17",
                "Est_3_Peso_17"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem18,
                R.string.est_18,
                R.string.musculo_12,
                ExerciseImages.stabilityImage18,
                R.string.Desc_est_18,
                "Est_3_Notas_18",
                "Est_3_Reps_18",
                "Est_3_Series_18",
                "Est_3_Peso_18"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem19,
                R.string.est_19,
                R.string.musculo_12,
                ExerciseImages.stabilityImage19,
                R.string.Desc_est_19,
                "Est_3_Notas_19",
                "Est_3_Reps_19",
                "Est_3_Series_19",
                "Est_3_Peso_19"
        ));

        // When adding an entry, keep all five NN-bearing arguments and the four key suffixes on
        // the same number. Otherwise notes or reps can end up stored under another exercise's
        // keys.
        exercises.add(new WordGym(
                StringConstants.stabilityItem20,
                R.string.est_20,
                R.string.musculo_12,
                ExerciseImages.stabilityImage20,
                R.string.Desc_est_20,
                "Est_3_Notas_20",
                "Est_3_Reps_20",
                "Est_3_Series_20",
                "Est_3_Peso_20"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem21,
                R.string.est_21,
                R.string.musculo_12,
                ExerciseImages.stabilityImage21,
                R.string.Desc_est_21,
                "Est_3_Notas_21",
                "Est_3_Reps_21",
                "Est_3_Series_21",
                "Est_3_Peso_21"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem22,
                R.string.est_22,
                R.string.musculo_12,
                ExerciseImages.stabilityImage22,
                R.string.Desc_est_22,
                "Est_3_Notas_22",
                "Est_3_Reps_22",
                "Est_3_Series_22",
                "Est_3_Peso_22"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem23,
                R.string.est_23,
                R.string.musculo_12,
                ExerciseImages.stabilityImage23,
                R.string.Desc_est_23,
                "Est_3_Notas_23",
                "Est_3_Reps_23",
                "Est_3_Series_23",
                "Est_3_Peso_23"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem24,
                R.string.est_24,
                R.string.musculo_12,
                ExerciseImages.stabilityImage24,
                R.string.Desc_est_24,
                "Est_3_Notas_24",
                "Est_3_Reps_24",
                "Est_3_Series_24",
                "Est_3_Peso_24"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem25,
                R.string.est_25,
                R.string.musculo_12,
                ExerciseImages.stabilityImage25,
                R.string.Desc_est_25,
                "Est_3_Notas_25",
                "Est_3_Reps_25",
                "Est_3_Series_25",
                "Est_3_Peso_25"
        ));

        // The suffixes jump from 25 to 41. Grid position depends only on the order of these calls,
        // not on the number.
        exercises.add(new WordGym(
                StringConstants.stabilityItem41,
                R.string.est_41,
                R.string.musculo_12,
                ExerciseImages.stabilityImage41,
                R.string.Desc_est_41,
                "Est_3_Notas_41",
                "Est_3_Reps_41",
                "Est_3_Series_41",
                "Est_3_Peso_41"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem42,
                R.string.est_42,
                R.string.musculo_12,
                ExerciseImages.stabilityImage42,
                R.string.Desc_est_42,
                "Est_3_Notas_42",
                "Est_3_Reps_42",
                "Est_3_Series_42",
                "Est_3_Peso_42"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem43,
                R.string.est_43,
                R.string.musculo_12,
                ExerciseImages.stabilityImage43,
                R.string.Desc_est_43,
                "Est_3_Notas_43",
                "Est_3_Reps_43",
                "Est_3_Series_43",
                "Est_3_Peso_43"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem44,
                R.string.est_44,
                R.string.musculo_12,
                ExerciseImages.stabilityImage44,
                R.string.Desc_est_44,
                "Est_3_Notas_44",
                "Est_3_Reps_44",
                "Est_3_Series_44",
                "Est_3_Peso_44"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem47,
                R.string.est_47,
                R.string.musculo_12,
                ExerciseImages.stabilityImage47,
                R.string.Desc_est_47,
                "Est_3_Notas_47",
                "Est_3_Reps_47",
                "Est_3_Series_47",
                "Est_3_Peso_47"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem48,
                R.string.est_48,
                R.string.musculo_12,
                ExerciseImages.stabilityImage48,
                R.string.Desc_est_48,
                "Est_3_Notas_48",
                "Est_3_Reps_48",
                "Est_3_Series_48",
                "Est_3_Peso_48"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem49,
                R.string.est_49,
                R.string.musculo_12,
                ExerciseImages.stabilityImage49,
                R.string.Desc_est_49,
                "Est_3_Notas_49",
                "Est_3_Reps_49",
                "Est_3_Series_49",
                "Est_3_Peso_49"
        ));

        // Index 24, the left cell of the thirteenth row.
        exercises.add(new WordGym(
                StringConstants.stabilityItem52,
                R.string.est_52,
                R.string.musculo_12,
                ExerciseImages.stabilityImage52,
                R.string.Desc_est_52,
                "Est_3_Notas_52",
                "Est_3_Reps_52",
                "Est_3_Series_52",
                "Est_3_Peso_52"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem53,
                R.string.est_53,
                R.string.musculo_12,
                ExerciseImages.stabilityImage53,
                R.string.Desc_est_53,
                "Est_3_Notas_53",
                "Est_3_Reps_53",
                "Est_3_Series_53",
                "Est_3_Peso_53"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem54,
                R.string.est_54,
                R.string.musculo_12,
                ExerciseImages.stabilityImage54,
                R.string.Desc_est_54,
                "Est_3_Notas_54",
                "Est_3_Reps_54",
                "Est_3_Series_54",
                "Est_3_Peso_54"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem58,
                R.string.est_58,
                R.string.musculo_12,
                ExerciseImages.stabilityImage58,
                R.string.Desc_est_58,
                "Est_3_Notas_58",
                "Est_3_Reps_58",
                "Est_3_Series_58",
                "Est_3_Peso_58"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem59,
                R.string.est_59,
                R.string.musculo_12,
                ExerciseImages.stabilityImage59,
                R.string.Desc_est_59,
                "Est_3_Notas_59",
                "Est_3_Reps_59",
                "Est_3_Series_59",
                "Est_3_Peso_59"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem60,
                R.string.est_60,
                R.string.musculo_12,
                ExerciseImages.stabilityImage60,
                R.string.Desc_est_60,
                "Est_3_Notas_60",
                "Est_3_Reps_60",
                "Est_3_Series_60",
                "Est_3_Peso_60"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem61,
                R.string.est_61,
                R.string.musculo_12,
                ExerciseImages.stabilityImage61,
                R.string.Desc_est_61,
                "Est_3_Notas_61",
                "Est_3_Reps_61",
                "Est_3_Series_61",
                "Est_3_Peso_61"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem62,
                R.string.est_62,
                R.string.musculo_12,
                ExerciseImages.stabilityImage62,
                R.string.Desc_est_62,
                "Est_3_Notas_62",
                "Est_3_Reps_62",
                "Est_3_Series_62",
                "Est_3_Peso_62"
        ));

        // Every entry repeats R.string.musculo_12 as its shared resource, the same one shown in
        // the header title.
        exercises.add(new WordGym(
                StringConstants.stabilityItem64,
                R.string.est_64,
                R.string.musculo_12,
                ExerciseImages.stabilityImage64,
                R.string.Desc_est_64,
                "Est_3_Notas_64",
                "Est_3_Reps_64",
                "Est_3_Series_64",
                "Est_3_Peso_64"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem65,
                R.string.est_65,
                R.string.musculo_12,
                ExerciseImages.stabilityImage65,
                R.string.Desc_est_65,
                "Est_3_Notas_65",
                "Est_3_Reps_65",
                "Est_3_Series_65",
                "Est_3_Peso_65"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem66,
                R.string.est_66,
                R.string.musculo_12,
                ExerciseImages.stabilityImage66,
                R.string.Desc_est_66,
                "Est_3_Notas_66",
                "Est_3_Reps_66",
                "Est_3_Series_66",
                "Est_3_Peso_66"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem69,
                R.string.est_69,
                R.string.musculo_12,
                ExerciseImages.stabilityImage69,
                R.string.Desc_est_69,
                "Est_3_Notas_69",
                "Est_3_Reps_69",
                "Est_3_Series_69",
                "Est_3_Peso_69"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem75,
                R.string.est_75,
                R.string.musculo_12,
                ExerciseImages.stabilityImage75,
                R.string.Desc_est_75,
                "Est_3_Notas_75",
                "Est_3_Reps_75",
                "Est_3_Series_75",
                "Est_3_Peso_75"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem76,
                R.string.est_76,
                R.string.musculo_12,
                ExerciseImages.stabilityImage76,
                R.string.Desc_est_76,
                "Est_3_Notas_76",
                "Est_3_Reps_76",
                "Est_3_Series_76",
                "Est_3_Peso_76"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem77,
                R.string.est_77,
                R.string.musculo_12,
                ExerciseImages.stabilityImage77,
                R.string.Desc_est_77,
                "Est_3_Notas_77",
                "Est_3_Reps_77",
                "Est_3_Series_77",
                "Est_3_Peso_77"
        ));

        exercises.add(new WordGym(
                StringConstants.stabilityItem78,
                R.string.est_78,
                R.string.musculo_12,
                ExerciseImages.stabilityImage78,
                R.string.Desc_est_78,
                "Est_3_Notas_78",
                "Est_3_Reps_78",
                "Est_3_Series_78",
                "Est_3_Peso_78"
        ));

        // The last entry, index 40, so the list holds 41 items. The grid shows 21 rows, and the
        // last row has a single left cell.
        exercises.add(new WordGym(
                StringConstants.stabilityItem79,
                R.string.est_79,
                R.string.musculo_12,
                ExerciseImages.stabilityImage79,
                R.string.Desc_est_79,
                "Est_3_Notas_79",
                "Est_3_Reps_79",
                "Est_3_Series_79",
                "Est_3_Peso_79"
        ));
    }

    /**
     * Returns false when the key is absent, so a missing subscription flag counts as not
     * subscribed.
     */
    public boolean isPrefTrue(String codedStr) {
        return getPreferences().getBoolean(codedStr,false);
    }
    /**
     * Behaves the same as isPrefTrue: it reads a boolean from the subscription file and defaults
     * to false.
     */
    public boolean isPrefEnabled(String key) {
        boolean status = getPreferences().getBoolean(key,false);//valor por defecto
        return status;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position is the adapter position of the tapped cell. It indexes exercises directly, so
        // it has to stay within 0..size-1 of the list built in onCreate.
        WordGym exercise = exercises.get(position);
        int indiceArchivo = exercise.getTitleId();
        int pos =exercise.getMuscleId();
        String gif = exercise.getGif();
        int texto = exercise.getTextId();
        String video = exercise.getVideo();
        String notas = exercise.getNotesKey();
        String reps = exercise.getRepsKey();
        String series = exercise.getSeriesKey();
        String peso = exercise.getWeightKey();

        // Every tap overwrites all nine keys, so the file only ever holds the last tapped exercise
        // and never leaves a mix of two.
        SharedPreferences.Editor editor = prefs.edit();
        // The key names do not match their contents: "word" stores the title id and "pos" stores
        // the muscle id. Any reader of this file must use these exact names.
        editor.putInt("word", indiceArchivo);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("video", video);
        // The last four values are key names, not data. They tell the next screen where the
        // per-exercise notes, reps, series and weight are stored.
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // commit writes synchronously and its boolean result is ignored. The values are stored
        // before startActivity runs, so the next screen can read them at once.
        editor.commit();

        // No extras are attached; the preferences written above are the only channel to
        // WordActivity.
        Intent ShowPopup = new Intent(getApplicationContext(), WordActivity.class);
        startActivity(ShowPopup);
    }

    @Override
    public void onDestroy() {
        // adView is still null if the activity is destroyed before the posted loadAd has run, so
        // the check prevents a null dereference.
        if (adView != null) {
            // Releases the banner before the activity is torn down by super.onDestroy().
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before super.onPause(), the reverse of the order used in
            // onResume.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume() runs first, and only then is the banner resumed; it is skipped if no
        // AdView exists yet.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
