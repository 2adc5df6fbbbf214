/*
 * Collects a person record's name, address, birth date and gender in a form, stores it in
 * PersonDatabase on a background task, and closes the screen. The birth date comes from a
 * DatePickerDialog. Its listener writes the picked day into the shared calendar field and then
 * formats that calendar into the date field, so the calendar keeps the last picked date and the
 * next picker opens there. A banner container is shown only when none of four subscription
 * booleans in the activity's private preferences is true. The banner itself is built after the
 * first layout pass through a posted runnable, and the lifecycle overrides pause, resume and
 * destroy it.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia4;

import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.PersonDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import model.Person;

public class Activity_addCuatro extends AppCompatActivity {

    /**
     * Starts at the current date and time; onDateSet overwrites only year, month and day, so the
     * time part is never shown or used.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Built once in initViews and handed to every DatePickerDialog the date field opens.
     */
    DatePickerDialog.OnDateSetListener dateListener;

    Button saveButton;
    Button backButton;

    EditText nameField;
    EditText genderField;
    EditText addressField;
    EditText dateField;
    private FrameLayout adContainer;
    /**
     * Created in initViews; SaveRecordTask reaches it through the outer instance from its worker
     * thread.
     */
    PersonDatabase database;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rm);
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the app link string resource; the chooser lets the user pick
                // the receiving app.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                startActivity(shareIntent);
            }
        });
        // Must run before any click can happen, because it wires the fields, buttons and database
        // used by every handler.
        initViews();

        // Log the Mobile Ads SDK version.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The completion callback is empty, so nothing waits for initialization before the banner
        // request is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });


        // Registers the listed device id as a test device; it is set synchronously here, before
        // the posted loadBannerAd builds its request.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // A missing key reads as false, so a fresh install with no stored flags shows the
        // container; any one true flag hides it.
        if (!hasFeatureFlag( SubsActivity.PREF_SUB_MONTHLY) && !hasFeatureFlag(SubsActivity.PREF_SUB_YEARLY) && !hasFeatureFlag( SubsActivity.PREF_SUB_LIFETIME) && !isSubscribed( SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // Posting defers loading until after layout so getAdSize can read the container's real
        // width; it still runs when the container is GONE, where the width reads 0.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });



    }

    /**
     * Reads a boolean from the private preferences file, with false when the key is absent.
     */
    public  boolean isSubscribed(String prefString) {
        boolean isSubscribed = false;
        SharedPreferences preferences = getPreferences();
        isSubscribed = preferences.getBoolean(prefString, false);
        return isSubscribed;
    }

    /**
     * Same lookup as isSubscribed on the same file; the two differ only in name.
     */
    public  boolean hasFeatureFlag(String prefString) {
        boolean hasFeature = false;
        SharedPreferences preferences = getPreferences();
        hasFeature = preferences.getBoolean(prefString, false);
        return hasFeature;
    }

    private void loadBannerAd() {
        // Every call makes a fresh AdView, and removeAllViews detaches any earlier one; the field
        // keeps the latest for the lifecycle calls.
        adView = new AdView( this);
        adView.setAdUnitId( "ca-app-pub-0000000000000000/0000000000");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Turns the available width from pixels into density-independent units and asks for an
     * anchored adaptive banner of that width in the current orientation.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        // Check to see if the adContainer hasn't been laid out yet or its width is 0
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The cast truncates: a 1080 px width at density 2.75 gives 392.7, so 392 dp is requested.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( this, adWidth);
    }



    private void initViews() {
        database = new PersonDatabase( this);
        saveButton = findViewById(R.id.btn_save);
        backButton = findViewById(R.id.btn_back);
        nameField = findViewById(R.id.edit_name);
        addressField = findViewById(R.id.edit_address);
        dateField = findViewById(R.id.edit_date_birth);
        genderField = findViewById(R.id.edit_gender);
        dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The picker's month is zero-based like Calendar.MONTH, so it is stored without
                // any shift.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                setCurrentDate();
            }
        };
        // A tap on the date field opens the picker at the calendar's date; the field is not
        // focusable, so the first tap reaches this listener.
        dateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(Activity_addCuatro.this, dateListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only when all four fields hold text is a record queued and the screen finished;
        // otherwise a snackbar shows the R.string.complete text.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String message="";
                if(!hasEmptyFields()){
                    if((genderField.getText().length() > 0) && (nameField.getText().length() > 0) && (dateField.getText().length() > 0)){
                        // The field texts are copied into the task at click time, and finish()
                        // does not wait for the insert to complete.
                        new SaveRecordTask(nameField.getText().toString(), addressField.getText().toString(),
                                dateField.getText().toString(), genderField.getText().toString()).execute();
                        finish();

                    }else{
                        message = getResources().getString( R.string.complete);
                    }
                }else {
                    message = getResources().getString( R.string.complete);;
                }
                Snackbar snackbar = Snackbar
                        .make(view, message, Snackbar.LENGTH_SHORT);
                snackbar.show();
            }

        });
    }

    /**
     * The banner is destroyed before the activity's own teardown runs.
     */
    @Override
    public void onDestroy() {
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

    /** Called when returning to the activity. */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * All four flag reads share this one private file, keyed by the SubsActivity constants.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences(
                "MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Calendar months are zero-based but "MM" prints them one higher, so day 5 of month index 2
     * shows as 05/03 followed by the four-digit year; Locale.US keeps the digits Western on any
     * device.
     */
    private void setCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        dateField.setText(sdf.format(this.calendar.getTime()));
    }

    /**
     * Returns true when any of the four fields is empty; text made only of spaces counts as
     * filled.
     */
    private boolean hasEmptyFields() {
        boolean isEmpty = false;
        if(nameField.getText().toString().equals("") || addressField.getText().toString().equals("") ||
                dateField.getText().toString().equals("") || genderField.getText().toString().equals("")) {
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * A raw AsyncTask with no result or progress; its single job is the insert in doInBackground.
     */
    class SaveRecordTask extends AsyncTask{

        String name;
        String address;
        String birthDate;
        String gender;

        public SaveRecordTask(String name, String address, String birthDate, String gender) {
            this.name = name;
            this.address = address;
            this.birthDate = birthDate;
            this.gender = gender;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            database.addPerson(new Person(name, address, birthDate, gender));
            return null;
        }
    }
}
