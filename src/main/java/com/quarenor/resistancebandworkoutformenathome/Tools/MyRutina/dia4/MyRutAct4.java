/*
 * Shows the day-4 routine list with an editable title and an optional banner ad. onCreate hides
 * the ad container when any subscription flag is set, restores the title from preferences, wires
 * the close, share and menu buttons, and calls setupRecycler to wire the list. Each onResume
 * starts a background task that fills routineList from PersonDatabase and installs a fresh
 * PersonAdapter. Tapping a row opens the detail screen for that position, and the add button opens
 * the add screen. routineList is shared between the worker thread that fills it and the click
 * listener that indexes it by position.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia4;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import app.data.PersonAdapter;
import app.data.PersonDatabase;
import com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia3.RecyclerItemClickListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Day-4 routine list screen: rows come from PersonDatabase and the editable title is kept in the
 * "datoTitulo4" preferences.
 */
public class MyRutAct4  extends AppCompatActivity {

    Button addButton;
    /**
     * Null until the first background read returns. Each load replaces it with a new list from
     * getAllPersons, and row clicks index into whichever list was last assigned.
     */
    List<Person> routineList;
    /**
     * Holds the user's title. Its text is written to the "datoTitulo4" preferences when the screen
     * is left through back or close.
     */
    EditText titleEdit;

    RecyclerView recyclerView;

    /**
     * Created in setupRecycler from onCreate, which runs before the first onResume, so the load
     * tasks always find it set.
     */
    PersonDatabase routineStore;
    /**
     * Rebuilt after every load instead of being updated in place, so it always wraps the current
     * routineList.
     */
    PersonAdapter routineAdapter;

    private FrameLayout adContainer;
    private AdView adView;

    /**
     * Width in dp is the container width in px divided by density, e.g. 1080 px at density 2.75
     * gives 392. Before layout the container is 0 px wide, so the full screen width is used
     * instead.
     */
    private AdSize getAdSize() {
        // The display metrics supply both the density and the fallback screen width used below.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates, so a fractional width such as 392.7 becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Holds the subscription flags; the title lives in a separate file, "datoTitulo4".
     */
    private SharedPreferences getPreferences() {
        // Acceso a sharepreferencelocal.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    private void loadAd() {
        // Each call builds a new AdView and stores it in the field that onPause and onDestroy act
        // on.
        adView = new AdView(this);
        // Set banner ID.
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing first keeps a repeated call from stacking a second view in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size is computed only after the view is attached, from the container's width at this
        // moment.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Only wires views and listeners; the list data is read later from onResume.
     */
    private void setupRecycler() {
        // The list data is not read here; this object is only kept for the load tasks.
        routineStore = new PersonDatabase(this);

        addButton = findViewById(R.id.btn_add);
        recyclerView = findViewById(R.id.recycler);

        // Uses the application context for the layout manager; the item listener below uses the
        // activity.
        LinearLayoutManager llm = new LinearLayoutManager(getApplication());

        recyclerView.setLayoutManager(llm);

        recyclerView.setLayoutManager(llm);
        // The position comes from the touched row and is used against routineList. It matches
        // because the adapter was built from that same list.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyRutAct4.this, Activity_detailCuatro.class);
                // The detail screen looks up the record by name but updates and deletes by id, so
                // both extras are needed.
                intent.putExtra("id", routineList.get(position).getId());
                // Passed along with the id so the detail screen receives both values.
                intent.putExtra("name", routineList.get(position).getName());
                startActivity(intent);
            }
        }));

        // Opens the add screen. The new row shows up because onResume reloads the list on return.
        addButton.setOnClickListener(v -> {

            Intent intent = new Intent(MyRutAct4.this, Activity_addCuatro.class);
            startActivity(intent);
        });

    }
    /**
     * Reads every routine off the main thread, then builds a new adapter on the main thread. The
     * non-cancelable dialog blocks input until the read finishes.
     */
    class LoadRoutinesTask extends AsyncTask{
        /**
         * Created in onPreExecute and dismissed in onPostExecute, both on the main thread.
         */
        ProgressDialog progressDialog;
        @Override
        protected Object doInBackground(Object... objects) {
            Log.d("debug", "doInBackground: Reading #2...");
            // Assigns the shared field from the worker thread. onPostExecute reads it afterwards
            // on the main thread.
            routineList = routineStore.getAllPersons();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.d("debug", "onPostExecute: dismissed progressDialog #2...");
            // The adapter is built from the list just read, so its positions line up with
            // routineList.
            routineAdapter = new PersonAdapter(MyRutAct4.this, routineList);
            recyclerView.setAdapter(routineAdapter);
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("debug", "onPreExecute: Preparing #2..");
            progressDialog = new ProgressDialog(MyRutAct4.this);
            progressDialog.setMessage("Preparing..");
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(false);
            // Shown before the background read starts. It is not cancelable, so it closes only
            // from onPostExecute.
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
            // Same read as LoadRoutinesTask; no insert happens here despite the log text.
            routineList = routineStore.getAllPersons();
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            Log.d("debug", "onPostExecute: dismissed progressDialog");
            // Installs the list on the main thread after the read, as in LoadRoutinesTask.
            routineAdapter = new PersonAdapter(MyRutAct4.this, routineList);
            recyclerView.setAdapter(routineAdapter);
            progressDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("debug", "onPreExecute: Preparing..");
            progressDialog = new ProgressDialog(MyRutAct4.this);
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
        // Reads the named boolean from the "MyPrf2023_1" file.
        return getPreferences().getBoolean(flag, false);
    }

    /**
     * Same lookup as isFlagSet; onCreate uses both for different flags.
     */
    public boolean isFlagSetInPrefs(String flag) {
        return getPreferences().getBoolean(flag, false);
    }

    /**
     * The title is saved with commit, which writes synchronously, so it is stored before finish;
     * buttonClose repeats this.
     */
    @Override
    public void onBackPressed() {
        // The current title text, including an empty string if the field was cleared.
        String titulovalue = titleEdit.getText().toString();

        SharedPreferences sharedPref4 = getSharedPreferences("datoTitulo4", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor= sharedPref4.edit();
        editor.putString("datoTitulo4", titulovalue);
        editor.commit();
        // Called only after commit has returned, so the title is already on disk when the screen
        // closes.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The day label and image in this layout are set to day 4 further down.
        setContentView(R.layout.activity_rm);


        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so ad loading does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Devices in this list receive test ads instead of live ones.
        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the ad container; loadAd below is posted
        // either way.
        if (isFlagSetInPrefs(SubsActivity.PREF_SUB_MONTHLY)||isFlagSetInPrefs(SubsActivity.PREF_SUB_YEARLY)||isFlagSetInPrefs(SubsActivity.PREF_SUB_LIFETIME)||isFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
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

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        titleEdit = findViewById(R.id.titulo);
        SharedPreferences sharedPref4 = getSharedPreferences("datoTitulo4", Context.MODE_PRIVATE);
        // An empty string when no title has been saved yet.
        String titulovalue = sharedPref4.getString("datoTitulo4", "");
        // Puts the saved title, or an empty string, into the editable field.
        titleEdit.setText(titulovalue);
        ((TextView) findViewById(R.id.textDia)).setText(R.string.dia4);
        ((ImageView) findViewById(R.id.ImgDia)).setImageResource(R.drawable.dia4);
        // Does the same save-then-finish as onBackPressed.
        findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String titulovalue = titleEdit.getText().toString();

                SharedPreferences sharedPref4 = getSharedPreferences("datoTitulo4", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor= sharedPref4.edit();
                editor.putString("datoTitulo4", titulovalue);
                editor.commit();

                finish();
            }
        });

        // Sends the app's url_App string as plain text through the system share chooser.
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
                // Only constructs a MenuDialog with this activity; what it shows depends on that
                // class.
                new MenuDialog(MyRutAct4.this);
            }
        });

        Log.d("debug", "onCreate: ...");
        // Must run before onResume, because the load tasks use routineStore and recyclerView,
        // which are set inside it.
        setupRecycler();
        Log.d("debug", "onCreate: ...#2");

    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted loadAd has run.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // Pauses the banner while the screen is not in front.
            adView.pause();
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        // Runs on first start and on every return from the add and detail screens.
        super.onResume();

        // A null list means nothing has been read yet. A list read before is read again, so rows
        // added or deleted on the add and detail screens show on return.
        if (routineList!= null) {
            // Empty and non-empty lists start the same task; only the log line differs.
            if (routineList.isEmpty()) {
                new LoadRoutinesTask().execute();
                Log.d("debug", "onResume: modellist empty");
            } else {
                Log.d("debug", "onResume: modellist NOT empty");
                new LoadRoutinesTask().execute();

            }
        } else {
            Log.d("debug", "onResume: modellist NULL");
            // First resume after onCreate, when no read has happened yet.
            new ReloadRoutinesTask().execute();
        }

    }
}
