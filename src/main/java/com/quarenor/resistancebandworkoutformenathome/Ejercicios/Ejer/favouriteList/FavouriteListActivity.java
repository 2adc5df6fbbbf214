/*
 * Lists the user's favourite exercises, taken from FavouriteStore under the key "M", in a
 * one-column RecyclerView. Tapping an item copies that exercise's fields into the "spWords"
 * preferences and then opens WordActivity. A Toast tells the user when there are no favourites.
 * The banner ad, the subscription check, the portrait lock and the close, share and menu buttons
 * work as in the other exercise screens.
 */
package com.quarenor.resistancebandworkoutformenathome.Ejercicios.Ejer.favouriteList;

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

import androidx.annotation.NonNull;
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

import java.util.Arrays;
import java.util.List;

import routine.FavouriteStore;
import menu.MenuDialog;
import app.word.list.WordListAdapter;
import app.model2.WordGym;

public class FavouriteListActivity extends AppCompatActivity implements WordListAdapter.OnItemClickListener {

    /**
     * Assigned in onCreate before the adapter gets its click listener, so onItemClick always finds
     * it set.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    RecyclerView recyclerView;
    WordListAdapter adapter;
    FavouriteStore favouriteStore;
    /**
     * Public and shared with onItemClick, which indexes it by the adapter position; this relies on
     * the adapter being built from this same list.
     */
    public List<WordGym> exercises;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Works out the banner width in dp from the container's pixel width, or from the screen width
     * when the container has not been laid out. For example, 720 px at density 2.0 gives 360 dp.
     */
    private AdSize computeAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Dividing pixels by the density gives dp.
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Swaps in a fresh AdView, sizes it from the container and requests an ad. It is called only
     * from the runnable posted in onCreate.
     */
    private void loadBannerAd() {
        String adUnitId;

        // Step 1 - Create an AdView and set the ad unit ID on it.
        adView = new AdView(this);
        adUnitId ="ca-app-pub-0000000000000000/0000000000";
        adView.setAdUnitId(adUnitId);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Same lookup as isPrefSet: a missing key reads as false.
     */
    public boolean isPrefEnabled(String pref){
        return getPrefs().getBoolean(pref,false);
    }

    public boolean isPrefSet(String pref) {
        return getPrefs().getBoolean(pref,false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Throws if position is outside the list, so the list must not change without the adapter
        // being told.
        WordGym n = exercises.get(position);
        int id = n.getTitleId();
        int pos = n.getMuscleId();
        String v = n.getVideo();
        String g = n.getGif();
        int texto = n.getTextId();
        String notas = n.getNotesKey();
        String reps = n.getRepsKey();
        String series = n.getSeriesKey();
        String peso = n.getWeightKey();

        // Writes every field of the chosen exercise under fixed keys, replacing the values from
        // any earlier tap.
        editor = prefs.edit();
        editor.putInt("word",id);
        editor.putInt("pos",pos);
        editor.putString("video",v);
        editor.putString("gif", g);
        editor.putInt("texto", texto);
        editor.putString("notas", notas);
        editor.putString("reps",reps);
        editor.putString("series", series);
        editor.putString("peso",peso);
        // commit writes synchronously, unlike apply, so the values are stored before startActivity
        // runs.
        editor.commit();
        // The Intent carries no extras; the exercise details travel only through the "spWords"
        // preferences.
        Intent go = new Intent(getApplication(), WordActivity.class);
        startActivity(go);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favword_list);

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build());

        // BEGIN MAKING BANNER

        adContainer = findViewById(R.id.ad_view_container);
        // Any true subscription flag hides the banner container, but the banner load below is
        // still posted either way.
        if(isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY)  ||  isPrefSet(SubsActivity.PREF_SUB_LIFETIME)  ||  isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE) )
            adContainer.setVisibility(View.GONE);
        else
            adContainer.setVisibility(View.VISIBLE);
        //banner setup
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Deferred with post so that computeAdSize sees the laid-out container width.
                loadBannerAd();
            }
        });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView bc = findViewById(R.id.buttonClose);
        bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImageView shareButton = findViewById(R.id.buttonShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                startActivity(shareIntent);}

        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);

        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuDialog dlg = new MenuDialog(FavouriteListActivity.this);
            }
        });


        // Holds the hand-off values for WordActivity. This is a different file from the
        // "MyPrf2023_1" file used for subscription flags.
        prefs = this.getSharedPreferences("spWords", MODE_PRIVATE);

        favouriteStore = new FavouriteStore(getApplicationContext());
        exercises = favouriteStore.getRoutine("M");

        // A null result shows the message and leaves the list unset, so no adapter or click
        // listener is attached.
        if (exercises == null) {
            Toast.makeText(this, R.string.NoFavorites , Toast.LENGTH_SHORT).show();
        } else {

            // An empty list shows the same message but still falls through, so an empty adapter is
            // attached.
            if (exercises.size() == 0)
                Toast.makeText(this, R.string.NoFavorites , Toast.LENGTH_SHORT).show();

            recyclerView = findViewById(R.id.reciclador);
            if (exercises != null) {
                adapter = new WordListAdapter(getApplicationContext(), exercises);

                // Tells RecyclerView that its own size does not depend on how many items the
                // adapter holds, so changes to the content do not force a new layout of the view
                // itself.
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new DefaultItemAnimator());

                // A span count of 1 makes the grid a single vertical column.
                recyclerView.setLayoutManager(new GridLayoutManager(this,1));
                recyclerView.setAdapter(adapter);
                // The listener is registered after setAdapter; until then, taps on items do not
                // reach onItemClick.
                adapter.setOnItemClickListener(FavouriteListActivity.this);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Destroys the banner only if the posted load created one.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner before the activity's own pause handling; onResume resumes it
            // after super.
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
