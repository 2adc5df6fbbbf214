/*
 * Shows one routine day's saved exercises as a single-column list and opens the exercise sheet for
 * a tapped row. onCreate first decides the banner from four subscription flags in "MyPrf2023_1".
 * It then loads the day's rows from FavouriteStore, using a prefix built from day(), and binds
 * them to a WordListAdapter. A tap copies the row's fields into "spWords" and only then starts
 * WordActivity, which reads them back, so the write has to finish first. The banner AdView exists
 * only for users without a subscription, and the lifecycle overrides pass pause, resume and
 * destroy on to it.
 */
package com.quarenor.resistancebandworkoutformenathome.MiRutina.favouriteList;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.List;

import app.model2.WordGym;
import app.word.list.WordListAdapter;
import menu.MenuDialog;
import routine.FavouriteStore;

/**
 * The list of one routine day, like Ejercicios.Ejer.favouriteList.FavouriteListActivity: the rows added on that
 * day's builder (notes keys "D<day>_..."), each with its toggle; a tap hands the exercise to WordActivity
 * through "spWords". The banner shows unless a subscription flag is set.
 */
public abstract class RoutineDayListActivity extends AppCompatActivity implements WordListAdapter.OnItemClickListener {

    SharedPreferences prefs;
    RecyclerView recyclerView;
    WordListAdapter adapter;
    FavouriteStore favouriteStore;
    /**
     * Filled once in onCreate and handed to the adapter. onItemClick indexes it with the adapter's
     * position, so it must stay the same list the adapter shows.
     */
    public List<WordGym> exercises;
    private AdView adView;
    private FrameLayout adContainer;

    /** The routine day (1 to 7) listed here. */
    protected abstract int day();

    /**
     * The width in dp is the container's width once laid out, or the display width otherwise,
     * divided by density and truncated. For example, 1440 px at density 3.5 gives 411.43, passed
     * on as 411.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / outMetrics.density));
    }

    /**
     * Called only from the runnable posted in onCreate, after layout, so computeAdSize reads a
     * real container width. removeAllViews makes the new view replace anything the container held.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // The size is set before loadAd because the Mobile Ads SDK needs an ad size on the view
        // before a request is made.
        adView.setAdSize(computeAdSize());
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * A missing key reads as false, so a fresh install counts as having no subscription and gets
     * the banner.
     */
    private boolean isPrefSet(String pref) {
        return getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE).getBoolean(pref, false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position comes straight from the adapter, so it is valid only while exercises is the
        // list the adapter was built with.
        WordGym n = exercises.get(position);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", n.getTitleId());
        editor.putInt("pos", n.getMuscleId());
        editor.putString("video", n.getVideo());
        editor.putString("gif", n.getGif());
        editor.putInt("texto", n.getTextId());
        // Only the key names are passed. WordActivity loads and saves this exercise's notes, reps,
        // sets and weight under these names itself.
        editor.putString("notas", n.getNotesKey());
        editor.putString("reps", n.getRepsKey());
        editor.putString("series", n.getSeriesKey());
        editor.putString("peso", n.getWeightKey());
        // commit writes synchronously, so the values are stored before WordActivity, started on
        // the next line, reads them in its onCreate.
        editor.commit();
        startActivity(new Intent(getApplication(), WordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favword_list);

        adContainer = findViewById(R.id.ad_view_container);
        // If any one of the four flags is set, no AdView is created and adView stays null. That is
        // why onPause, onResume and onDestroy check for null.
        if (isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY)
                || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefSet(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            // The load is posted so it runs after the first layout pass, when the container has
            // its width.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    loadBannerAd();
                }
            });
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView close = findViewById(R.id.buttonClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ImageView share = findViewById(R.id.buttonShare);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with text/plain puts the app link in a chooser, so the user picks
                // which app shares it.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });
        ImageView menu = findViewById(R.id.buttonMenu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(RoutineDayListActivity.this);
            }
        });

        // This is the same file WordActivity reads the selected exercise from, so both must use
        // the same name.
        prefs = getSharedPreferences("spWords", MODE_PRIVATE);
        favouriteStore = new FavouriteStore(getApplicationContext());
        // For day() = 3 the prefix passed to getRoutine is "D3_".
        exercises = favouriteStore.getRoutine("D" + day() + "_");
        // null and empty both show the toast. After that, only a non-null list, even an empty one,
        // gets the RecyclerView set up.
        if (exercises == null || exercises.size() == 0) {
            Toast.makeText(this, R.string.NoFavorites, Toast.LENGTH_SHORT).show();
        }
        if (exercises != null) {
            recyclerView = findViewById(R.id.reciclador);
            adapter = new WordListAdapter(getApplicationContext(), exercises);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // A grid with one span lays the rows out as a single column.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onDestroy() {
        // adView is null when a subscription hid the banner or when the posted load has not run
        // yet.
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
        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner resumes after super.onResume, the reverse of the order used in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
