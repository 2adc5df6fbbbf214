package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia3;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import op.Person;
import r3.f_2;
import r3.g_2;
import r3.i_2;
import r3.u_2;
import sp.RoutineAdapter;
import sp.RoutineStore;
import x3.b_2;
import x3.c_2;

/**
 * Day-3 routine list screen: rows come from RoutineStore and the editable title is kept in the
 * "datoTitulo3" preferences.
 */
public class MyRutAct3  extends AppCompatActivity {

    Button addButton;
    List<Person> routineList;
    EditText titleEdit;

    RecyclerView recyclerView;

    RoutineStore routineStore;
    RoutineAdapter routineAdapter;

    private FrameLayout adContainer;
    private i_2 adView;

    /**
     * Width in dp is the container width in px divided by density, e.g. 1080 px at density 2.75
     * gives 392. Before layout the container is 0 px wide, so the full screen width is used
     * instead.
     */
    private g_2 getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        return g_2.a(this, adWidth);
    }

    /**
     * Holds the subscription flags; the title lives in a separate file, "datoTitulo3".
     */
    private SharedPreferences getPreferences() {
        // Acceso a sharepreferencelocal.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    private void loadAd() {
        adView = new i_2(this);
        // Set banner ID.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing first keeps a repeated call from stacking a second view in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        g_2 adSize = getAdSize();
        adView.setAdSize(adSize);
        // Create an ad request.
        f_2 adRequest = new f_2.a_2().c();
        adView.b(adRequest);
    }

    /**
     * Only wires views and listeners; the list data is read later from onResume.
     */
    private void setupRecycler() {
        routineStore = new RoutineStore(this);

        addButton = findViewById(R.id.btn_add);
        recyclerView = findViewById(R.id.recycler);

        LinearLayoutManager llm = new LinearLayoutManager(getApplication());

        recyclerView.setLayoutManager(llm);

        recyclerView.setLayoutManager(llm);
        recyclerView.k(new RecyclerItemClickListener(this, new RecyclerItemClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyRutAct3.this, Activity_detailTres.class);
                // The detail screen looks up the record by name but updates and deletes by id, so
                // both extras are needed.
                intent.putExtra("id", routineList.get(position).getId());
                intent.putExtra("name", routineList.get(position).getName());
                startActivity(intent);
            }
        }));

        addButton.setOnClickListener(v -> {

            Intent intent = new Intent(MyRutAct3.this, Activity_addTres.class);
            startActivity(intent);
        });

    }
    /**
     * Reads every routine off the main thread, then builds a new adapter on the main thread. The
     * non-cancelable dialog blocks input until the read finishes.
     */
    class LoadRoutinesTask extends AsyncTask{
        ProgressDialog progressDialog;
        @Override
        protected Object doInBackground(Object... objects) {
            Log.d("debug", "doInBackground: Reading #2...");
            routineList = routineStore.getAll();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.d("debug", "onPostExecute: dismissed progressDialog #2...");
            routineAdapter = new RoutineAdapter(MyRutAct3.this, routineList);
            recyclerView.setAdapter(routineAdapter);
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("debug", "onPreExecute: Preparing #2..");
            progressDialog = new ProgressDialog(MyRutAct3.this);
            progressDialog.setMessage("Preparing..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();

        }
    }

    /**
     * Same work as LoadRoutinesTask; onResume starts it when routineList has never been filled.
     */
    class ReloadRoutinesTask extends AsyncTask{
        ProgressDialog progressDialog;
        @Override
        protected Object doInBackground(Object... objects) {
            Log.d("debug", "doInBackground: inserting...");
            Log.d("debug", "doInBackground: Reading...");
            routineList = routineStore.getAll();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.d("debug", "onPostExecute: dismissed progressDialog");
            routineAdapter = new RoutineAdapter(MyRutAct3.this, routineList);
            recyclerView.setAdapter(routineAdapter);
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("debug", "onPreExecute: Preparing..");
            progressDialog = new ProgressDialog(MyRutAct3.this);
            progressDialog.setMessage("Preparing..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            progressDialog.show();

        }
    }

    /**
     * A missing key reads as false, which counts as not subscribed.
     */
    public boolean isFlagSet(String flag) {
        return getPreferences().getBoolean(flag, false);
    }

    public boolean isFlagSetInPrefs(String flag) {
        return getPreferences().getBoolean(flag, false);
    }

    /**
     * The title is saved with commit, which writes synchronously, so it is stored before finish;
     * buttonClose repeats this.
     */
    @Override
    public void onBackPressed() {
        String titulovalue = titleEdit.getText().toString();

        SharedPreferences sharedPref3 = getSharedPreferences("datoTitulo3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= sharedPref3.edit();
        editor.putString("datoTitulo3", titulovalue);
        editor.commit();
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_rm);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.a());

        MobileAds.b(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        u_2 configuration =
                new u_2.a_2().b(testDeviceIds).a();
        MobileAds.c(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the ad container; loadAd below is posted
        // either way.
        if (isFlagSetInPrefs(SubsActivity.firstSubsKey)||isFlagSetInPrefs(SubsActivity.secondSubsKey)||isFlagSetInPrefs(SubsActivity.thirdSubsKey)||isFlagSet(SubsActivity.fourthSubsKey)) {
            adContainer.setVisibility(View.GONE);
        } else
        {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Posting defers loadAd until after layout, so getAdSize sees the container's real width
        // instead of 0.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadAd();
                    }
                });

        setRequestedOrientation(1);

        titleEdit = findViewById(R.id.titulo);
        SharedPreferences sharedPref3 = getSharedPreferences("datoTitulo3", Context.MODE_PRIVATE);
        // An empty string when no title has been saved yet.
        String titulovalue = sharedPref3.getString("datoTitulo3", "");
        titleEdit.setText(titulovalue);
        ((TextView) findViewById(R.id.textDia)).setText(R.string.dia3);
        ((ImageView) findViewById(R.id.ImgDia)).setImageResource(R.drawable.dia3);
        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String titulovalue = titleEdit.getText().toString();

                SharedPreferences sharedPref3 = getSharedPreferences("datoTitulo3", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor= sharedPref3.edit();
                editor.putString("datoTitulo3", titulovalue);
                editor.commit();

                finish();
            }
        });

        findViewById(R.id.buttonShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        findViewById(R.id.buttonMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog(MyRutAct3.this);
            }
        });

        Log.d("debug", "onCreate: ...");
        setupRecycler();
        Log.d("debug", "onCreate: ...#2");

    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted loadAd has run.
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.c();
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A null list means nothing has been read yet, and an empty one is read again. A non-empty
        // list is kept as is on resume.
        if (routineList!= null) {
            if (routineList.isEmpty()) {
                new LoadRoutinesTask().execute();
                Log.d("debug", "onResume: modellist empty");
            } else {
                Log.d("debug", "onResume: modellist NOT empty");

            }
        } else {
            Log.d("debug", "onResume: modellist NULL");
            new ReloadRoutinesTask().execute();
        }

    }
}
