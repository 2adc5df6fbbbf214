/*
 * Lists every stored person in a RecyclerView for day seven of a routine, with an editable title
 * kept in SharedPreferences and an adaptive banner ad. onCreate sets up the ads SDK and hides the
 * ad container when a subscription flag is set. It posts loadBannerAd so it runs after layout,
 * restores the title and calls setupRecycler. onResume loads the list on an AsyncTask, replacing
 * the shared persons field and the adapter in onPostExecute. Tapping an item reads persons by
 * position to open Activity_detailSiete with that person's id and name, and the title is written
 * back on back press or the close button.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia7;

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

import java.util.Arrays;
import java.util.List;

import menu.MenuDialog;
import model.Person;
import app.people.PersonDatabaseHelper;
import app.people.PersonListAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;

public class MyRutAct7 extends AppCompatActivity {
    Button addButton;
    RecyclerView recyclerView;
    PersonListAdapter adapter;
    PersonDatabaseHelper database;
    /**
     * Stays null until the first load assigns it; onResume uses that null to choose InitLoadTask,
     * and item taps index into it by adapter position.
     */
    List<Person> persons;
    EditText titleEdit;

    private AdView adView;
    private FrameLayout adContainer;


    /**
     * Converts the container width from pixels to dp by dividing by density. For example, 1080 px
     * at density 2.75 gives 392.7, which the cast truncates to 392 dp, and that width goes to the
     * adaptive banner size.
     */
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Before layout the container has no width yet, so use the screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Every subscription flag is read from this one private preferences file, and a missing key
     * counts as false.
     */
    private SharedPreferences getPrefs() { return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE); }
    public boolean hasFlagSet(String flag) { return getPrefs().getBoolean(flag, false); }// with default value - false
    public boolean hasFlagEnabled(String flag) { return getPrefs().getBoolean(flag, false); }// with default value - false

    /**
     * Removes whatever the container holds before adding a new AdView, so each call leaves exactly
     * one banner in it.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed after the AdView has been added, from the container's current
        // width.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void setupRecycler() {
        database = new PersonDatabaseHelper(this);
        addButton = findViewById(R.id.btn_add);
        recyclerView = findViewById(R.id.recycler);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getApplication());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The listener hands back an adapter position, and persons.get(i) relies on the adapter
        // having been built from this same list.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        Intent detailIntent =
                                new Intent(MyRutAct7.this,
                                        Activity_detailSiete.class);
                        detailIntent.putExtra("id", persons.get(i).getId());
                        detailIntent.putExtra("name", persons.get(i).getName());
                        MyRutAct7.this.startActivity(detailIntent);
                    }
                }));
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent addIntent = new Intent(MyRutAct7.this, Activity_addSiete.class);
                MyRutAct7.this.startActivity(addIntent);
            }
        });

    }

    @Override
    public void onBackPressed() {

        // commit writes the title synchronously before finish, under file and key "datoTitulo7",
        // which onCreate reads back.
        String datoTitulo = titleEdit.getText().toString();
        SharedPreferences pref7 = getSharedPreferences("datoTitulo7", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor7 = pref7.edit();
        editor7.putString("datoTitulo7", datoTitulo);
        editor7.commit();

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rm);

        Log.d("MyActivity",
                "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(
                this,
                new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });

        // Ad requests from devices with these ids are served as test ads.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three plan flags or the active flag hides the banner container; with none
        // set, it is shown.
        if(hasFlagEnabled(SubsActivity.PREF_SUB_MONTHLY)||hasFlagEnabled(SubsActivity.PREF_SUB_YEARLY)||hasFlagEnabled(SubsActivity.PREF_SUB_LIFETIME)||hasFlagSet(SubsActivity.PREF_SUB_ACTIVE)) adContainer.setVisibility(View.GONE);
        else adContainer.setVisibility(View.VISIBLE);

        // Posting defers loadBannerAd until after the container is laid out, so buildAdSize can
        // read its real width instead of falling back to the screen width.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        titleEdit = findViewById(R.id.titulo);
        SharedPreferences preferences7 = getSharedPreferences("datoTitulo7", Context.MODE_PRIVATE);
        // Yields an empty title when nothing has been saved yet.
        String minombre7 = preferences7.getString("datoTitulo7", "");
        titleEdit.setText(minombre7);
        TextView textViewDia = findViewById(R.id.textDia);
        textViewDia.setText(R.string.dia7);
        ImageView imageViewDia = findViewById(R.id.ImgDia);
        imageViewDia.setImageResource(R.drawable.dia7);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saves the title the same way onBackPressed does, so closing by either route
                // keeps it.
                String datoTitulo = titleEdit.getText().toString();
                SharedPreferences pref7 = getSharedPreferences("datoTitulo7", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor7 = pref7.edit();
                editor7.putString("datoTitulo7", datoTitulo);
                editor7.commit();

                finish();
            }
        });
        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                startActivity(Intent.createChooser(shareIntent, "Share with"));

            }
        });
        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {

                new MenuDialog(MyRutAct7.this); }
        });

        Log.d("debug", "onCreate: ...");
        // Must come before onResume's load tasks, because their onPostExecute uses recyclerView
        // and database, which are set here.
        setupRecycler();
        Log.d("debug", "onCreate: ...#2");

    }

    @Override
    public void onDestroy() {
        // adView stays null if the activity is destroyed before the posted loadBannerAd has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * On the first resume persons is null, so InitLoadTask loads it. The list is reloaded on every
     * later resume so people added or deleted meanwhile show.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (persons != null) {
            if (persons.isEmpty()){
                new LoadRoutineTask().execute();
                Log.d("debug", "onResume: modellist empty");
            } else {
                Log.d("debug", "onResume: modellist NOT empty");
                new LoadRoutineTask().execute();
            }
        } else {
            Log.d("debug", "onResume: modellist NULL");
            new InitLoadTask().execute();
        }
    }

    /**
     * Raw AsyncTask. onPreExecute shows a progress dialog on the UI thread, doInBackground reads
     * all people off the UI thread, and onPostExecute installs a new adapter and dismisses the
     * dialog.
     */
    class InitLoadTask extends AsyncTask {
        ProgressDialog dialog;
        @Override
        protected Object doInBackground(Object[] params) {
            Log.d("debug", "doInBackground: inserting...");
            Log.d("debug", "doInBackground: Reading...");
            // persons is assigned on the background thread and read on the UI thread in
            // onPostExecute.
            persons = database.getAllPeople();
            return null;
        }
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.d("debug", "onPostExecute: dismissed progressDialog");
            // Builds a new adapter on every load instead of updating the existing one.
            adapter = new PersonListAdapter(MyRutAct7.this, persons);
            recyclerView.setAdapter(adapter);
            dialog.dismiss();
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("debug", "onPreExecute: Preparing..");
            dialog = new ProgressDialog(MyRutAct7.this);
            dialog.setMessage("Preparing..");
            // Not cancelable, so the dialog stays up until onPostExecute dismisses it; dialog is
            // set here and used there.
            dialog.setCancelable(false);
            dialog.setIndeterminate(false);
            dialog.show();
        }
    }
    /**
     * Does the same load as InitLoadTask. It is used on every resume after the first load.
     */
    class LoadRoutineTask extends AsyncTask {
        ProgressDialog dialog;
        @Override
        protected Object doInBackground(Object[] params) {
            Log.d("debug", "doInBackground: Reading #2...");
            persons = database.getAllPeople();
            return null;
        }
        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.d("debug", "onPostExecute: dismissed progressDialog #2...");

            adapter = new PersonListAdapter(MyRutAct7.this, persons);
            recyclerView.setAdapter(adapter);
            dialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("debug", "onPreExecute: Preparing #2..");
            dialog = new ProgressDialog(MyRutAct7.this);
            dialog.setMessage("Preparing..");
            dialog.setCancelable(false);
            dialog.setIndeterminate(false);
            dialog.show();
        }
    }
}
