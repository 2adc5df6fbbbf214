/*
 * Lists every stored routine row for day 5, with a title the user can edit, a banner ad, and
 * buttons to add a row or open one in the detail screen. onCreate sets up the ad container,
 * restores the title from the "datoTitulo5" preferences and wires the header; setupRecycler then
 * creates the repository and the tap handling. The list is filled from onResume: an AsyncTask
 * reads routineDb.getAll() off the main thread into the shared routines field, then installs a new
 * PersonAdapter over it. Item taps therefore index the same list the adapter shows. The title is
 * written back on back press and on the close button.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia5;

import android.app.ProgressDialog;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.MenuDialog;
import model.Person;
import app.data.PersonAdapter;
import up.RoutineRepository;

public class MyRutAct5 extends AppCompatActivity {
    private AdView adView;
    private FrameLayout adContainer;
    Button addButton;
    RecyclerView recyclerView;
    RoutineRepository routineDb;
    /**
     * Written by the load tasks; it stays null until the first read finishes, which is how
     * onResume picks LoadRoutineTask.
     */
    List<Person> routines;
    PersonAdapter adapter;
    EditText titleField;

    /**
     * Converts the banner width to dp for an anchored adaptive size. The container width is used
     * once it is laid out; if it is 0 (not measured yet, or hidden) the screen width is used
     * instead. Example: 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392
     * dp.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Holds the subscription flags; a key that was never written reads as false.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1",MODE_PRIVATE);
    }
    public boolean hasStoredFlag(String key) {
        return getPreferences().getBoolean(key, false);
    }
    public boolean hasStoredPrefFlag(String key) {
        return getPreferences().getBoolean(key, false);
    }
    /**
     * Replaces whatever the container holds with a fresh AdView, then sizes and loads it. Sizing
     * reads the container width, so this runs from a posted runnable.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // Does the same save as the close button; commit writes synchronously, so the title is
        // stored before the activity ends.
        String Titulo = titleField.getText().toString();
        SharedPreferences mispreferenciasT = getSharedPreferences("datoTitulo5", MODE_PRIVATE);
        SharedPreferences.Editor edq = mispreferenciasT.edit();
        edq.putString("datoTitulo5",Titulo );
        edq.commit();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rm);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the ad container; otherwise it is shown.
        if(hasStoredPrefFlag(SubsActivity.PREF_SUB_MONTHLY)||hasStoredPrefFlag(SubsActivity.PREF_SUB_YEARLY)||hasStoredPrefFlag(SubsActivity.PREF_SUB_LIFETIME)||hasStoredFlag(SubsActivity.PREF_SUB_ACTIVE))adContainer.setVisibility(View.GONE);
        else adContainer.setVisibility(View.VISIBLE);

        // Posting defers the load until after the first layout pass, when the container can report
        // its real width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        titleField = findViewById(R.id.titulo);
        SharedPreferences mispreferenciasT = getSharedPreferences("datoTitulo5", MODE_PRIVATE);
        // Shows an empty title when nothing has been saved yet.
        titleField.setText(mispreferenciasT.getString("datoTitulo5","" ));

        TextView text = findViewById(R.id.textDia);
        text.setText(R.string.dia5);
        ImageView price = findViewById(R.id.ImgDia);
        price.setImageResource(R.drawable.dia5);
        ImageView back = findViewById(R.id.buttonClose);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Titulo = titleField.getText().toString();
                SharedPreferences mispreferenciasT = getSharedPreferences("datoTitulo5", MODE_PRIVATE);
                SharedPreferences.Editor edq = mispreferenciasT.edit();
                edq.putString("datoTitulo5",Titulo );
                edq.commit();
                finish();
            }

        });
        ImageView share = findViewById(R.id.buttonShare);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });
        ImageView back3 = findViewById(R.id.buttonMenu);
        back3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(MyRutAct5.this);
            }
        });
        Log.d("debug", "onCreate: ...");
        setupRecycler();
        Log.d("debug", "onCreate: ...#2");
    }

    private void setupRecycler() {
        routineDb = new RoutineRepository(this);
        addButton = findViewById(R.id.btn_add);
        recyclerView = findViewById(R.id.recycler);
        LinearLayoutManager lm = new LinearLayoutManager(getApplication());

        recyclerView.setLayoutManager(lm);
        recyclerView.setLayoutManager(lm);
        // Maps the tapped adapter position to the routines entry at that index and passes its id
        // and name. The detail screen looks rows up by name and uses the id both to pick among
        // same-name rows and as the key for update and delete.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyRutAct5.this, Activity_detailCinco.class);
                intent.putExtra("id", routines.get(position).getId());
                intent.putExtra("name", routines.get(position).getName());
                startActivity(intent);
            }
        }));

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the add screen closes, onResume reloads the list so a new row shows.
                Intent intent = new Intent(MyRutAct5.this, Activity_addCinco.class);
                startActivity(intent);
            }
        });
    }
    @Override
    public void onDestroy() {
        // adView is only created inside the posted runnable, so it can still be null here.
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
    /**
     * First read of the list. onPreExecute and onPostExecute run on the main thread and
     * doInBackground on a worker thread; the non-cancelable progress dialog stays up from before
     * the read until the adapter is set.
     */
    class LoadRoutineTask extends AsyncTask { // Load Routine
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("debug", "onPreExecute: Preparing..");
            progressDialog = new ProgressDialog(MyRutAct5.this);
            progressDialog.setMessage("Preparing..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            Log.d("debug", "doInBackground: inserting...");
            Log.d("debug", "doInBackground: Reading...");

            // Assigned on the worker thread and read in onPostExecute, which runs after
            // doInBackground returns.
            routines = routineDb.getAll();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.d("debug", "onPostExecute: dismissed progressDialog");
            // A new adapter over the freshly read list replaces any earlier one.
            adapter = new PersonAdapter(MyRutAct5.this, routines);
            recyclerView.setAdapter(adapter);
            progressDialog.dismiss();
        }
    }
    /**
     * Chooses the task by whether a read has finished. On first open routines is null, so
     * LoadRoutineTask runs; returning from the add or detail screen runs ReloadRoutineTask, so
     * edits, additions and deletions appear. Empty and non-empty lists get the same task; only the
     * log line differs.
     */
    @Override
    protected void onResume() { // Reload Routine
        super.onResume();

        if (routines != null) {
            String log;
            if (routines.isEmpty()) {
                log = "onResume: modellist empty";

                new ReloadRoutineTask().execute();
            } else {
                log = "onResume: modellist NOT empty";
                new ReloadRoutineTask().execute();
            }
            Log.d("debug", log);

        } else {
            Log.d("debug", "onResume: modellist NULL");
            new LoadRoutineTask().execute();

        }
    }
    /**
     * Same steps as LoadRoutineTask, used on every resume after the first read.
     */
    class ReloadRoutineTask extends AsyncTask { // Reload Routine
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("debug", "onPreExecute: Preparing #2..");
            progressDialog = new ProgressDialog(MyRutAct5.this);
            progressDialog.setMessage("Preparing..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            Log.d("debug", "doInBackground: Reading #2...");
            // Replaces the whole list; the adapter is then rebuilt rather than notified of
            // changes.
            routines = routineDb.getAll();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.d("debug", "onPostExecute: dismissed progressDialog #2...");
            adapter = new PersonAdapter(MyRutAct5.this, routines);
            recyclerView.setAdapter(adapter);
            progressDialog.dismiss();
        }
    }
}
