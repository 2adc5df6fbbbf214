/*
 * Lists nine fixed stretching exercises for one muscle group in a two-column grid. A tap copies
 * the chosen exercise's fields into the "spWords" preferences and then opens WordActivity. A
 * banner container at the bottom is hidden when any subscription flag is set. The banner itself is
 * built only after layout, through a posted runnable, so its width can be measured. The lifecycle
 * callbacks pause, resume and destroy the banner once it exists.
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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.MenuDialog;
import menu.StringConstants;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the adapter's click callback so that a tap on a grid cell reaches onItemClick with
 * that cell's adapter position.
 */
public class M8ActivityEst extends AppCompatActivity  implements WordListAdapter.OnItemClickListener {

    WordListAdapter adapter;
    /**
     * Created in onCreate and filled by loadExercises; onItemClick indexes it by adapter position,
     * so its order must match the grid order.
     */
    private List<WordGym> exercises;
    /**
     * The "spWords" store. It is assigned in onCreate and must be set before any tap, because
     * onItemClick writes to it without a null check.
     */
    private SharedPreferences prefs;
    /**
     * Null until the posted loadAd runs, which is why each lifecycle callback checks it before
     * use.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Turns the container width from pixels into density-independent units, which the adaptive
     * banner call takes. For example, 1080 px at density 2.625 gives 411.43, which the int cast
     * truncates to 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // getWidth is still 0 if layout has not happened yet, which the check below handles.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Get the ad size for this width and return it for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(M8ActivityEst.this, adWidth);
    }
    /**
     * Opens the preferences file that holds the subscription flags in private mode (0); this is a
     * different file from "spWords" in prefs.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }
    /**
     * Builds a fresh banner on each call. Clearing the container first means a repeated call
     * replaces the old banner instead of stacking a second one.
     */
    private void loadAd() {
        // Create the ad view.
        adView = new AdView(M8ActivityEst.this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        // The size must be set before loadAd is called on the view, so this order matters.
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Appends nine entries in a fixed order, all labelled with the same muscle string. Each entry
     * carries four key strings: a prefix, a field name and the same number as its string
     * resources. onItemClick passes these keys on unchanged. Calling this method twice would list
     * every exercise twice.
     */
    private void loadExercises() {
        WordGym temp1 = new WordGym(StringConstants.stability10,R.string.est_10,R.string.musculo_9,ExerciseImages.stabilityImage10,R.string.Desc_est_10,"Est_8_Notas_10","Est_8_Reps_10","Est_8_Series_10","Est_8_Peso_10");
        exercises.add(temp1);
        WordGym temp2 = new WordGym(StringConstants.stability11,R.string.est_11,R.string.musculo_9,ExerciseImages.stabilityImage11,R.string.Desc_est_11,"Est_8_Notas_11","Est_8_Reps_11","Est_8_Series_11","Est_8_Peso_11");
        exercises.add(temp2);
        WordGym temp4 = new WordGym(StringConstants.stability19,R.string.est_19,R.string.musculo_9,ExerciseImages.stabilityImage19,R.string.Desc_est_19,"Est_8_Notas_19","Est_8_Reps_19","Est_8_Series_19","Est_8_Peso_19");
        exercises.add(temp4);
        WordGym temp5 = new WordGym(StringConstants.stability20,R.string.est_20,R.string.musculo_9,ExerciseImages.stabilityImage20,R.string.Desc_est_20,"Est_8_Notas_20","Est_8_Reps_20","Est_8_Series_20","Est_8_Peso_20");
        exercises.add(temp5);
        WordGym temp6 = new WordGym(StringConstants.stability30,R.string.est_30,R.string.musculo_9,ExerciseImages.stabilityImage30,R.string.Desc_est_30,"Est_8_Notas_30","Est_8_Reps_30","Est_8_Series_30","Est_8_Peso_30");
        exercises.add(temp6);
        WordGym temp7 = new WordGym(StringConstants.stability39,R.string.est_39,R.string.musculo_9,ExerciseImages.stabilityImage39,R.string.Desc_est_39,"Est_8_Notas_39","Est_8_Reps_39","Est_8_Series_39","Est_8_Peso_39");
        exercises.add(temp7);
        WordGym temp8 = new WordGym(StringConstants.stability40,R.string.est_40,R.string.musculo_9,ExerciseImages.stabilityImage40,R.string.Desc_est_40,"Est_8_Notas_40","Est_8_Reps_40","Est_8_Series_40","Est_8_Peso_40");
        exercises.add(temp8);
        WordGym temp9 = new WordGym(StringConstants.stability67,R.string.est_67,R.string.musculo_9,ExerciseImages.stabilityImage67,R.string.Desc_est_67,"Est_8_Notas_67","Est_8_Reps_67","Est_8_Series_67","Est_8_Peso_67");
        exercises.add(temp9);
        WordGym temp10 = new WordGym(StringConstants.stability68,R.string.est_68,R.string.musculo_9,ExerciseImages.stabilityImage68,R.string.Desc_est_68,"Est_8_Notas_68","Est_8_Reps_68","Est_8_Series_68","Est_8_Peso_68");
        exercises.add(temp10);
    }
    /**
     * Returns the stored boolean for the key, or false when the key is absent.
     */
    public boolean isPrefEnabled(String key) {
        return  getPrefs().getBoolean(key,false);
    }
    /**
     * Reads the same way as isPrefEnabled, with false when the key is absent.
     */
    public boolean isPrefSet(String key) {
        return  getPrefs().getBoolean(key,false);
    }
    /**
     * Copies every field of the tapped exercise into "spWords" under fixed key names, and only
     * then starts WordActivity. The position must be a valid index into exercises.
     */
    @Override
    public void onItemClick(View view, int position) {
        WordGym wEjercicios = exercises.get(position);
        int word = wEjercicios.getTitleId();
        int pos = wEjercicios.getMuscleId();
        String gif = wEjercicios.getGif();
        int texto = wEjercicios.getTextId();
        String video = wEjercicios.getVideo();
        String notas = wEjercicios.getNotesKey();
        String reps = wEjercicios.getRepsKey();
        String series = wEjercicios.getSeriesKey();
        String peso = wEjercicios.getWeightKey();

        SharedPreferences.Editor myEditor = prefs.edit();

        myEditor.putInt("word", word);
        myEditor.putInt("pos", pos);
        myEditor.putString("gif", gif);
        myEditor.putInt("texto", texto);
        myEditor.putString("video", video);
        myEditor.putString("notas", notas);
        myEditor.putString("reps", reps);
        myEditor.putString("series", series);
        myEditor.putString("peso", peso);

        // commit writes synchronously, so the values are stored before the intent below is sent;
        // apply would write in the background.
        myEditor.commit();
        Intent intent = new Intent(getApplicationContext(), WordActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ejercicios);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(M8ActivityEst.this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }

        });
        // Requests from devices whose ids appear in this list are served as test ads by the Mobile
        // Ads SDK.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four flags being true hides the container. If all four are false or
        // missing, it is shown.
        if(isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else{

            adContainer.setVisibility(View.VISIBLE);
        }
        // Deferred until the container has been laid out, so getAdSize can read a real width. The
        // runnable runs on the main thread after onCreate returns.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        // Locks the screen to portrait for this activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView muscleImage = findViewById(R.id.muscle_image);
        muscleImage.setImageResource(R.drawable.musculo9);

        final TextView textToolbarTitulo = findViewById(R.id.titulo);
        textToolbarTitulo.setText(R.string.musculo_9);

        ImageView imageToolbar = findViewById(R.id.image);
        imageToolbar.setImageResource(R.drawable.clases_06);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen and returns to the one below it on the back stack.
                finish();
            }
        });

        // Share
        final ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system chooser to share the app link string as plain text.
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                startActivity(Intent.createChooser(intent, "Share with"));
            }
        });
        //Menu
        final ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MenuDialog myDialog = new MenuDialog(M8ActivityEst.this);
            }
        });

        // Same "spWords" file that onItemClick writes; the application context is used only to
        // open it.
        prefs = getApplicationContext().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // The list must exist before the adapter is created, because loadExercises later fills
        // this same instance.
        exercises = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.recicladort);
        adapter = new WordListAdapter(getApplicationContext(), exercises);
        // Tells the RecyclerView that content changes do not alter its own size, which lets it
        // skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Two columns, so the nine entries fill four full rows plus one half row.
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        /** Método para agregar los ejercicios */
        loadExercises();
    }
    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner while the activity is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner only after super.onResume has run, which mirrors the order used in
        // onPause.
        if (adView != null) {
            adView.resume();
        }
    }

}
