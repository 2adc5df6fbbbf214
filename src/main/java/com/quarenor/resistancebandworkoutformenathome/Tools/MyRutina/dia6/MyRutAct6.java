/*
 * Shows the day-six routine list: an editable title kept in shared preferences, rows read from
 * RecordDatabase and shown through a RecordAdapter, and a banner ad that is hidden when a
 * subscription flag is set. onCreate wires the views, restores the title and posts the banner
 * load. initViews opens the database and sends row taps to Activity_detailSeis and the add button
 * to Activity_addSeis. Each onResume runs one of two AsyncTasks, which read every record off the
 * main thread into routines and then install a fresh adapter. The title is written back on back
 * press or on the close button, under the same file and key that onCreate reads.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia6;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.records.RecordAdapter;
import app.records.RecordDatabase;
import menu.MenuDialog;
import model.Person;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class MyRutAct6 extends AppCompatActivity {

    RecyclerView recyclerView;
    Button addButton;

    RecordAdapter adapter;
    RecordDatabase database;

    /**
     * Rows currently shown. Each list task replaces the whole list, and tap positions index into
     * it, so it must stay the list the adapter was built from. It is null until the first task's
     * background read has run.
     */
    List<Person> routines;
    private FrameLayout adContainer;
    private AdView adView;

    EditText titulo;

    /**
     * Computes an anchored adaptive banner size for the current orientation from the container
     * width in density-independent pixels.
     */
    private AdSize createAdSize() {
        Display adDisplay = getWindowManager().getDefaultDisplay();

        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = new DisplayMetrics();
        adDisplay.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Dividing by density converts pixels to dp, and the cast truncates: for example, 1080 px
        // at density 2.75 gives 392.7, so 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get the ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a new AdView on each call and clears the container first, so a repeated call
     * replaces the banner instead of stacking a second one. The size must be set before loadAd is
     * called.
     */
    private void loadBannerAd() {
        // [START set_ad_size]
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        // [END set_ad_size]

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);
    }

    /**
     * All subscription flags live in the "MyPrf2023_1" preferences file; mode 0 is
     * Context.MODE_PRIVATE.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * A missing key reads as false, so an unset flag counts as not subscribed.
     */
    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Same lookup as isFlagSet: it reads the same file and also defaults to false.
     */
    public boolean hasSubscriptionFlag(String flag) {
        // Obtener las preferencias compartidas
        SharedPreferences prefs = getPrefs();

        // Verificar si la bandera está establecida en verdadero
        return prefs.getBoolean(flag, false);
    }

    /**
     * Saves the current title before leaving. commit() writes synchronously, so the value is
     * stored before finish() and the next onCreate can read it. The file name and key must match
     * those used in onCreate and in the close button.
     */
    @Override
    public void onBackPressed() {
        String s = titulo.getText().toString();
        SharedPreferences preferences = getSharedPreferences("datoTitulo6", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("datoTitulo6", s);
        editor.commit();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rm);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Starts the ads SDK with an empty callback, so nothing here waits for initialization to
        // finish.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                }
        );

        // Marks the listed device ID as a test device for later ad requests; it is set before the
        // posted loadBannerAd runs.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // The container is hidden if any one of the four flags is true, and is visible only when
        // all four are false.
        if(hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) || hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) || hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Posting defers loadBannerAd until after onCreate returns and the container has had a
        // chance to be laid out, so createAdSize can read its real width. If the width is still 0,
        // the screen width is used instead.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        titulo = findViewById(R.id.titulo);
        // If no title was saved yet, the default leaves the field blank.
        SharedPreferences perfs = getSharedPreferences("datoTitulo6", Context.MODE_PRIVATE);
        String data = perfs.getString("datoTitulo6", "");

        titulo.setText(data);

        TextView txtdia = findViewById(R.id.textDia);
        txtdia.setText(R.string.dia6);

        ImageView imgDia = findViewById(R.id.ImgDia);
        imgDia.setImageResource(R.drawable.dia6);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        // Does the same as onBackPressed: store the title, then finish.
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s = titulo.getText().toString();
                SharedPreferences preferences = getSharedPreferences("datoTitulo6", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("datoTitulo6", s);
                editor.commit();
                finish();

            }
        });
        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the app link from R.string.url_App as plain text through the system
                // chooser.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, MyRutAct6.this.getResources().getString(R.string.url_App));
                startActivity(Intent.createChooser(i, "Share with"));

            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(MyRutAct6.this);
            }
        });


        Log.d("debug", "onCreate: ...");

        // initViews must run after setContentView, because it looks up btn_add and recycler in
        // that layout.
        initViews();

        Log.d("debug", "onCreate: ...#2");
    }

    private void initViews() {
        // Opened once here; both list tasks read from it through getAll.
        database = new RecordDatabase(this);

        addButton = findViewById(R.id.btn_add);
        recyclerView = findViewById(R.id.recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplication());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setLayoutManager(layoutManager);
        // RecyclerItemClickListener reports the tapped position, which indexes routines, so the id
        // and name sent to the detail screen belong to the tapped row.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyRutAct6.this, Activity_detailSeis.class);
                intent.putExtra("id", routines.get(position).getId());
                intent.putExtra("name", routines.get(position).getName());
                MyRutAct6.this.startActivity(intent);
            }
        }));

        // New rows are created in Activity_addSeis and appear here when onResume reads the list
        // again.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyRutAct6.this, Activity_addSeis.class);
                MyRutAct6.this.startActivity(intent);
            }
        });
    }


    /**
     * LoadListTask and RefreshListTask perform the same read; onResume chooses one based on
     * whether routines is null.
     */
    class LoadListTask extends AsyncTask {

        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the main thread.
         */
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Log.d("debug", "onPreExecute: Preparing #2..");
            progressDialog = new ProgressDialog(MyRutAct6.this);
            progressDialog.setMessage("Preparing..");
            // Not cancelable, so the user cannot touch the list until the read finishes and the
            // new adapter is set.
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            Log.d("debug", "doInBackground: Reading #2...");
            // Runs off the main thread and replaces routines with whatever getAll returns.
            routines = database.getAll();

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            Log.d("debug", "onPostExecute: dismissed progressDialog #2...");

            // A new adapter is built on each run instead of updating the old one, so the shown
            // rows always match routines.
            adapter = new RecordAdapter(MyRutAct6.this, routines);

            recyclerView.setAdapter(adapter);
            progressDialog.dismiss();
        }
    }

    /**
     * Does the same read and shows the same dialog as LoadListTask; onResume uses it while
     * routines is still null.
     */
    class RefreshListTask extends AsyncTask {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Log.d("debug", "onPreExecute: Preparing..");
            progressDialog = new ProgressDialog(MyRutAct6.this);
            progressDialog.setMessage("Preparing..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }


        @Override
        protected Object doInBackground(Object[] objects) {
            Log.d("debug", "doInBackground: inserting...");

            Log.d("debug", "doInBackground: Reading...");
            routines = database.getAll();

            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            Log.d("debug", "onPostExecute: dismissed progressDialog");

            adapter = new RecordAdapter(MyRutAct6.this, routines);

            recyclerView.setAdapter(adapter);
            progressDialog.dismiss();
        }
    }

    /**
     * adView stays null until the posted loadBannerAd has run, hence the null checks here and in
     * onPause.
     */
    @Override
    public void onDestroy() {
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
    protected void onResume() {
        super.onResume();

        // Every resume reads the database again, so rows added or deleted meanwhile show; null
        // means the first resume.
        if (routines != null) {
            if (routines.isEmpty()) {
                LoadListTask loadListTask = new LoadListTask();
                loadListTask.execute();
                Log.d("debug", "onResume: modellist empty");
            } else {
                Log.d("debug", "onResume: modellist NOT empty");
                new LoadListTask().execute();
            }

        } else {
            // This branch is taken on the first resume after onCreate, because no read has
            // finished yet.
            Log.d("debug", "onResume: modellist NULL");
            RefreshListTask refreshListTask = new RefreshListTask();
            refreshListTask.execute();
        }
    }
}
