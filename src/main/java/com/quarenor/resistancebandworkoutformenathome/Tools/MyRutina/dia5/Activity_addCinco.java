/*
 * A form that adds a day-5 record from four text fields and then closes. onCreate wires the close
 * and share icons, calls setupViews to build the repository and the form listeners, and then sets
 * up a banner that is hidden when any subscription flag is set. The date field is filled only
 * through a date picker backed by the shared calendar. Save checks that every field has text,
 * copies the texts into an InsertTask that writes through RoutineRepository off the main thread,
 * and finishes without waiting. The banner is paused, resumed and destroyed along with the
 * activity.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia5;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import model.Person;
import up.RoutineRepository;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;

/**
 * Form for adding a day-5 record. Four text fields are saved through RoutineRepository on a background
 * task.
 */
public class Activity_addCinco extends AppCompatActivity {
    /**
     * Read only in the save handler and the completeness check; birthDateEdit is also written by
     * updateDateField.
     */
    EditText nameEdit, addressEdit, birthDateEdit, genderEdit;
    Button  backButton,saveButton;
    /**
     * Created in setupViews and used from InsertTask's worker thread.
     */
    RoutineRepository repository;
    DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Starts at the current date. It then keeps the last picked date, which both opens the picker
     * and fills the text field.
     */
    Calendar calendar = Calendar.getInstance();
    private FrameLayout adContainer;
    /**
     * Set only by loadBannerAd, so it stays null until the posted load runs.
     */
    private AdView adView;

    /**
     * Banner width in dp. Before layout the container width is 0, so the screen width is used
     * instead. Example: 720 px at density 2.0 gives 360 dp.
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

        // Truncates toward zero, e.g. 1079 px at density 2.0 is 539.5, which becomes 539.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Creates a new AdView each call and clears the container first, so only one banner is
     * attached. onCreate posts this call, so it runs after layout.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        // The unit id is fixed; only the size varies per device.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing first keeps at most one banner in the container.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * The same preferences file the day-4 list reads for its subscription flags.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    public boolean isFlagEnabled(String flagName) {
        return getPrefs().getBoolean(flagName, false);
    }

    /**
     * Identical to isFlagEnabled; onCreate uses both.
     */
    public boolean getBooleanPref(String pref) {
        return getPrefs().getBoolean(pref, false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies the four fields, the two buttons and the ad container used below.
        setContentView(R.layout.activity_add_rm);
        
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

// Close button
        ImageView btnClose = findViewById(R.id.buttonClose);
        // Closes without saving; whatever was typed is discarded.
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
//  Share Menu Button
        ImageView btnShare = findViewById(R.id.buttonShare);
        // Shares the url_App text through the system chooser as plain text.
        btnShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        // Wires the form fields and buttons before the ad setup. The ad code touches only
        // adContainer.
        setupViews();

// -----UPGRADE VERSION---------------------------------
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {
        });

        // Devices listed here receive test ads.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        // Applies the test-device list to all later ad requests.
        MobileAds.setRequestConfiguration(configuration);

        // Must be looked up here before the visibility check and the posted load use it.
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the four subscription flags hides the banner container. Missing keys count as
        // false.
        if (getBooleanPref(SubsActivity.PREF_SUB_MONTHLY)||getBooleanPref(SubsActivity.PREF_SUB_YEARLY)||
                getBooleanPref(SubsActivity.PREF_SUB_LIFETIME)||isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // GONE also removes the container from the layout. The banner is still created by the
            // posted load.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }
// ----------------------------------------------------
        adContainer.post(this::loadBannerAd);    // load a banner ad

    }
    private void setupViews() {
        // One repository per screen; InsertTask uses this instance.
        repository = new RoutineRepository(this);
        saveButton = findViewById(R.id.btn_save);
        backButton = findViewById(R.id.btn_back);
        nameEdit = findViewById(R.id.edit_name);
        addressEdit = findViewById(R.id.edit_address);
        birthDateEdit = findViewById(R.id.edit_date_birth);
        genderEdit = findViewById(R.id.edit_gender);

        // The picker's month is zero-based, like Calendar.MONTH, so it is passed on unchanged.
        dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Only year, month and day change. The time of day stays as before, and the
                // dd/MM/yyyy format does not show it.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DATE, dayOfMonth);
                // Writes the new date into the field right away, e.g. 2 March 2024 shows as
                // 02/03/2024.
                updateDateField();
            }
        };
        // A tap on the date field opens the picker at the calendar's date; the field is not
        // focusable, so the first tap reaches this listener.
        birthDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens at the calendar's date: today at first, then the last date picked.
                new DatePickerDialog(Activity_addCinco.this, dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves without saving, like the close icon.
                finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message;
                // Saving is blocked if any of the four fields is empty. The "complete" string is
                // shown instead.
                if (isFormIncomplete()||genderEdit.getText().length() <= 0
                        || nameEdit.getText().length() <= 0 || birthDateEdit.getText().length() <= 0){
                    // Shown on the form, and nothing is saved.
                    message = getResources().getString(R.string.complete);
                } else{
                    // The field text is copied here on the main thread. finish() does not wait for
                    // the insert to complete.
                    new InsertTask(nameEdit.getText().toString(), addressEdit.getText().toString(),
                            birthDateEdit.getText().toString(), genderEdit.getText().toString()).execute();
                    // Closes at once. The insert keeps running on its own thread after the screen
                    // is gone.
                    finish();
                    message = "";
                }
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * True when any of the four fields holds empty text.
     */
    private boolean isFormIncomplete() {
        // Compares the text of each field with the empty string, so a field holding only spaces
        // counts as filled.
        return nameEdit.getText().toString().equals("") || addressEdit.getText().toString().equals("")
                || birthDateEdit.getText().toString().equals("") || genderEdit.getText().toString().equals("");
    }

    /**
     * Two-digit day and month, then a four-digit year. Locale.US keeps the digits and separators
     * the same on every device locale.
     */
    private void updateDateField() {
        String myFormat = "dd/MM/yyyy";
        // The pattern uses MM for the month; lowercase mm would mean minutes.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        birthDateEdit.setText(sdf.format(calendar.getTime()));
    }

    @Override
    public void onDestroy() {
        // Releases the banner before destruction. adView is null until the posted load has run.
        if (adView != null) {
            // Frees the banner's resources when the activity ends.
            adView.destroy();
        }
        super.onDestroy();
    }

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        // Runs before the banner is resumed, matching onPause's order in reverse.
        super.onResume();
        if (adView != null) {
            // Resumes the banner that onPause paused. The null check covers a resume before the
            // load has run.
            adView.resume();
        }
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        // Pauses the banner before the activity pauses.
        if (adView != null) {
            // Pauses the banner before the activity's own pause.
            adView.pause();
        }
        super.onPause();
    }
    /**
     * Holds plain strings captured on the main thread, so the worker never touches the views.
     */
    class InsertTask extends AsyncTask {
        /**
         * Snapshots of the field texts, taken before finish so they stay valid after the views are
         * gone.
         */
        String name, address, birthDate, gender;

        /**
         * The argument order must match the Person constructor below: name, address, birth date,
         * gender.
         */
        public InsertTask(String name, String address, String birthDate, String gender) {
            this.name = name;
            this.address = address;
            this.birthDate = birthDate;
            this.gender = gender;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Runs off the main thread. Nothing is reported back when the insert finishes.
            repository.insert(new Person(name, address, birthDate, gender));
            // The result is unused; no onPostExecute is defined.
            return null;
        }
    }
}
