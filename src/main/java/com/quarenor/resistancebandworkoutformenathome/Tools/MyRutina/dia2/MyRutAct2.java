/*
 * Shows one day's routine: the records returned by RecordDatabase.getAllRecords() fill a
 * RecyclerView, and an editable title is restored from the "datoTitulo2" preferences in onCreate
 * and saved back when the user leaves by back or the close button. onCreate sets up the ad, the
 * header and the buttons, then setupViews creates the database and the tap handlers. Each onResume
 * starts an AsyncTask that reads the records into the shared modelList on a worker thread, then
 * attaches a new RecordAdapter on the UI thread. Row taps open Activity_detailDos and the add
 * button opens Activity_addDos; coming back resumes this screen and reloads the list.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia2;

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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import model.Person;
import app.workout8.RecordAdapter;
import app.workout8.RecordDatabase;
import menu.MenuDialog;

import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

public class MyRutAct2 extends AppCompatActivity {
    RecyclerView recyclerView;
    Button addButton;
    EditText titleEdit;
    /**
     * Created in setupViews at the end of onCreate, so it is set by the time onResume starts a
     * list task.
     */
    RecordDatabase database;
    RecordAdapter adapter;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Assigned by the list tasks' doInBackground on a worker thread and read on the UI thread by
     * onPostExecute, the row tap handler and onResume; it is null until the first read has
     * completed.
     */
    List<Person> modelList;

    /**
     * Works out the adaptive banner size from a width in dp: the container's measured width, or
     * the full screen width while the container has none, for example when it is GONE. Dividing by
     * density turns pixels into dp and the cast truncates, so a 1080 px container at density 2.75
     * gives 392 dp.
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
     * Builds a new AdView on each call and clears the container first, so the container holds one
     * banner at a time. The view is added before its size is computed, and the request is made
     * whether or not the container is visible.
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

    private void setupViews() {
        database = new RecordDatabase(this);
        addButton = findViewById(R.id.btn_add);
        recyclerView = findViewById(R.id.recycler);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplication());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setLayoutManager(mLayoutManager);
        // Taps are caught by RecyclerItemClickListener, not by the adapter; the handler reads the
        // id and name for the detail screen from modelList at the tapped adapter position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(MyRutAct2.this, Activity_detailDos.class);
                        intent.putExtra("id", modelList.get(position).getId());
                        intent.putExtra("name", modelList.get(position).getName());
                        startActivity(intent);
                    }
                })
        );
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent a = new Intent(MyRutAct2.this, Activity_addDos.class);
                startActivity(a);
            }
        });
    }

    /**
     * Subscription flags live in the "MyPrf2023_1" file; both readers below default to false, so a
     * missing key counts as no subscription and the ad container stays visible.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    public boolean isFlagEnabled(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }

    public boolean getBooleanPref(String pref) {
        return getPrefs().getBoolean(pref, false);
    }

    @Override
    public void onBackPressed() {
        // commit() writes synchronously, so the title is stored before finish() and the next
        // onCreate reads it back; the close button repeats these same steps.
        String titulo = titleEdit.getText().toString();
        SharedPreferences prefs1 = getSharedPreferences("datoTitulo2", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs1.edit();
        prefsEditor.putString("datoTitulo2", titulo);
        prefsEditor.commit();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rm);
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {
        });

        // Devices listed here receive test ads.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Looked up before the subscription check and the posted load, which both use it; posting
        // defers loadBannerAd until the container has been laid out, so buildAdSize can read a
        // non-zero width.
        adContainer = findViewById(R.id.ad_view_container);

// -----UPGRADE VERSION---------------------------------
        if (getBooleanPref(SubsActivity.PREF_SUB_MONTHLY) || getBooleanPref(SubsActivity.PREF_SUB_YEARLY) ||
                getBooleanPref(SubsActivity.PREF_SUB_LIFETIME) || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Any one of the four flags set to true hides the container; the banner load below is
            // posted in both branches.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
// ----------------------------------------------------
        adContainer.post(this::loadBannerAd);    // load a banner ad
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        titleEdit = findViewById(R.id.titulo);
        // With no title saved yet, the default leaves the field empty.
        SharedPreferences prefs1 = getSharedPreferences("datoTitulo2", MODE_PRIVATE);
        String restoredText = prefs1.getString("datoTitulo2", "");
        titleEdit.setText(restoredText);
        TextView Text1 = findViewById(R.id.textDia);
        Text1.setText(R.string.dia2);
        ImageView btnImg1 = findViewById(R.id.ImgDia);
        btnImg1.setImageResource(R.drawable.dia2);

// Close button
        ImageView btnClose = findViewById(R.id.buttonClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String titulo = titleEdit.getText().toString();
                SharedPreferences prefs1 = getSharedPreferences("datoTitulo2", MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = prefs1.edit();
                prefsEditor.putString("datoTitulo2", titulo);
                prefsEditor.commit();
                finish();
            }
        });
//  Share Menu Button
        ImageView btnShare = findViewById(R.id.buttonShare);
        btnShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });
// Menu Button
        ImageView btnMenu = findViewById(R.id.buttonMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new MenuDialog(MyRutAct2.this);

            }
        });
        Log.d("debug", "onCreate: ...");
        // Runs after titleEdit and the header are set up, and creates the database that the list
        // tasks read in onResume.
        setupViews();
        Log.d("debug", "onCreate: ...#2");
    }



    @Override
    public void onDestroy() {
        // adView stays null if the posted loadBannerAd never ran, hence this check and the one in
        // onPause.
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
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * The progress dialog can't be cancelled, so it stays up until onPostExecute dismisses it
     * after setting the new adapter.
     */
    class RefreshListTask extends AsyncTask {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("debug", "onPreExecute: Preparing..");
            progressDialog = new ProgressDialog(MyRutAct2.this);
            progressDialog.setMessage("Preparing..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            Log.d("debug", "doInBackground: inserting...");

            Log.d("debug", "doInBackground: Reading...");
            // Replaces modelList off the UI thread; the RecyclerView keeps showing the previous
            // adapter until onPostExecute swaps in a new one.
            modelList = database.getAllRecords();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.d("debug", "onPostExecute: dismissed progressDialog");
            // A new adapter is built on every load rather than updating the old one, so the
            // RecyclerView rebinds its rows from the fresh list.
            adapter = new RecordAdapter(MyRutAct2.this, modelList);
            recyclerView.setAdapter(adapter);
            progressDialog.dismiss();
        }
    }

    /**
     * Same loading steps as RefreshListTask. onResume uses this task when the list has been loaded
     * before.
     */
    class LoadListTask extends AsyncTask {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("debug", "onPreExecute: Preparing #2..");
            progressDialog = new ProgressDialog(MyRutAct2.this);
            progressDialog.setMessage("Preparing..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            Log.d("debug", "doInBackground: Reading #2...");
            modelList = database.getAllRecords();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.d("debug", "onPostExecute: dismissed progressDialog #2...");
            adapter = new RecordAdapter(MyRutAct2.this, modelList);
            recyclerView.setAdapter(adapter);
            progressDialog.dismiss();
        }
    }

    /**
     * On the first resume modelList is null, so a full load runs. Later resumes reload too, so rows
     * added or deleted on the add and detail screens show.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // modelList stays null until a task's doInBackground assigns it, so a resume that arrives
        // before the first read finishes starts another RefreshListTask.
        if (modelList != null) {
            String tagMsg;
            if (modelList.isEmpty()) {
                new LoadListTask().execute();
                tagMsg = "onResume: modellist empty";
            } else {
                tagMsg = "onResume: modellist NOT empty";
                new LoadListTask().execute();
            }
            Log.d("debug", tagMsg);
        } else {
            Log.d("debug", "onResume: modellist NULL");
            new RefreshListTask().execute();
        }
    }
}
