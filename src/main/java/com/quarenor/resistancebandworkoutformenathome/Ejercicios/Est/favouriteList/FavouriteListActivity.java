/*
 * Asks FavouriteStore for the saved routine filed under the "Est_" prefix and builds the list from
 * whatever comes back. A null result or an empty list both trigger a toast. The adapter and click
 * listener are attached only when the result is non-null. The banner setup, the subscription check
 * and the lifecycle handling follow the same pattern as the muscle-group screens.
 */
package com.quarenor.resistancebandworkoutformenathome.Ejercicios.Est.favouriteList;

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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.word.list.WordListAdapter;
import routine.FavouriteStore;
import menu.MenuDialog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

import app.model2.WordGym;

/**
 * Shows the stretches kept in FavouriteStore in a single column. A tap hands the exercise
 * to WordActivity through the "spWords" preferences, the same way the muscle-group lists do. A
 * banner ad shows unless a subscription or purchase flag is set.
 */
public class FavouriteListActivity extends AppCompatActivity implements WordListAdapter.OnItemClickListener {

    /**
     * Assigned only when favourites is non-null, so it can stay null for the life of the activity.
     */
    RecyclerView recyclerView;
    /**
     * Created in the same branch as recyclerView, so it is null when the store returned null.
     */
    WordListAdapter adapter;
    SharedPreferences prefs;
    /**
     * Replaced by a new editor on each tap; it is not reused between taps.
     */
    SharedPreferences.Editor editor;
    /**
     * Holds the store's result as returned, which may be null; onItemClick indexes into it by
     * adapter position.
     */
    public List<WordGym> favourites;
    FavouriteStore favouritesManager;
    /**
     * Null until the posted loadAd runs; every lifecycle callback checks it before use.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Measures the container width and converts it to density-independent units for the adaptive
     * banner. For example, 720 px at density 2.0 gives 360.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Returns 0 before layout, and the check below replaces that with the full screen width.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Get the ad size for this width and return it for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(FavouriteListActivity.this, adWidth);
    }
    /**
     * Same subscription-flag file that the muscle-group screens read.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }
    /**
     * Clears the container before adding a new banner, so calling it again swaps banners rather
     * than stacking them.
     */
    private void loadAd() {
        // Create the ad view.
        adView = new AdView(FavouriteListActivity.this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Returns false when the key is missing from the subscription file.
     */
    public boolean isPrefEnabled(String key) {
        return  getPrefs().getBoolean(key,false);
    }
    /**
     * Behaves the same as isPrefEnabled, with false as the default.
     */
    public boolean isPrefSet(String key) {
        return  getPrefs().getBoolean(key,false);
    }
    /**
     * Can only fire once a non-null list has been given to the adapter, because the listener is
     * registered inside that branch. That is why favourites is not re-checked here.
     */
    @Override
    public void onItemClick(View view, int position) {

        WordGym wEjercicios = favourites.get(position);
        int word = wEjercicios.getTitleId();
        int pos = wEjercicios.getMuscleId();
        String gif = wEjercicios.getGif();
        int texto = wEjercicios.getTextId();
        String video = wEjercicios.getVideo();
        String notas = wEjercicios.getNotesKey();
        String reps = wEjercicios.getRepsKey();
        String series = wEjercicios.getSeriesKey();
        String peso = wEjercicios.getWeightKey();

        editor = prefs.edit();

        editor.putInt("word", word);
        editor.putInt("pos", pos);
        editor.putString("video", video);
        editor.putString("gif", gif);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);

        // Synchronous write, so the values are stored before WordActivity is started.
        editor.commit();
        Intent intent = new Intent(getApplication(), WordActivity.class);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favword_list);
        // Portrait is requested here before the ad setup, unlike the muscle-group screens, where
        // it comes after.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(FavouriteListActivity.this, new OnInitializationCompleteListener() {

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }

        });
        // Requests from these device ids are served as test ads by the Mobile Ads SDK.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // If any flag is true, the container is hidden; it is shown only when all four are false
        // or absent.
        if(isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else{

            adContainer.setVisibility(View.VISIBLE);
        }
        // Runs after layout so getAdSize sees a non-zero container width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        ImageView toolbarImage = findViewById(R.id.imageToolbar);
        toolbarImage.setImageResource(R.drawable.est_warm_09);

        final ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });

        // Share
        final ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                MenuDialog myDialog = new MenuDialog(FavouriteListActivity.this);
            }
        });

        // Opened through the activity, but this is the same "spWords" file by name that the
        // muscle-group screens write.
        prefs = getSharedPreferences("spWords", Context.MODE_PRIVATE);

        //Inicializamos el gestor de favoritos
        favouritesManager = new FavouriteStore(getApplicationContext());
        //obtenemos el listado de los ejercicios favoritos
        favourites = favouritesManager.getRoutine("Est_");

        // A null result shows the toast and skips building the list entirely.
        if (favourites == null) {
            Toast.makeText(this, R.string.NoFavorites, Toast.LENGTH_SHORT).show();
        }else{

            //Aviso si no hay favoritos
            if (favourites.size() == 0){
                // An empty list still gets an adapter below, so the screen shows an empty column
                // under the toast.
                Toast.makeText(this, R.string.NoFavorites, Toast.LENGTH_SHORT).show();
            }
            recyclerView = findViewById(R.id.reciclador);
            if (favourites != null) {
               /* Inicializamos el Adapter */
                adapter = new WordListAdapter(getApplicationContext(), favourites);
                recyclerView.setHasFixedSize(true);
               /* Definiendo el layout manager */
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                // One column, so each favourite takes a full row.
                recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
                recyclerView.setAdapter(adapter);
                // Registered after setAdapter; taps cannot reach onItemClick unless this branch
                // ran.
                adapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Frees the banner before the activity is destroyed.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner before the activity leaves the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the banner after the activity itself has resumed.
        if (adView != null) {
            adView.resume();
        }
    }
}
