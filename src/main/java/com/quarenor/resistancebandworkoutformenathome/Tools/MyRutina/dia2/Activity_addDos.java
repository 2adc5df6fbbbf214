/*
 * Collects a name, address, birth date and gender in a portrait-only form, and when the user
 * saves, hands a new Person to RecordDatabase on a background AsyncTask and closes the screen.
 * onCreate wires the close and share icons, then calls bindViews to find the fields and attach the
 * date picker, save and back handlers, then sets up Mobile Ads. The banner container is hidden
 * when any subscription preference is set. The banner itself is built in a posted Runnable, so the
 * container has been laid out before its width is read. The shared calendar field carries the
 * picked date from the picker listener to updateDateField.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia2;

import android.annotation.SuppressLint;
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

import app.workout8.RecordDatabase;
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

public class Activity_addDos extends AppCompatActivity {
    RecordDatabase recordStore;
    /**
     * Starts at the current time, so the picker opens on today until the user picks a date; after
     * that it reopens on the last picked date.
     */
    Calendar calendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener dateSetListener;
    EditText nameEdit;
    EditText addressEdit;
    EditText birthDateEdit;
    EditText genderEdit;
    Button saveButton;
    Button backButton;
    private FrameLayout adContainer;
    private AdView adView;


    // Banner width in dp: the container's width, or the screen width if the container is not laid out yet
    private AdSize buildAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Converts pixels to dp by dividing by density, truncating the fraction; e.g. a 1080-pixel
        // width at density 2.75 gives 392.7, so 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both isFlagEnabled and isOptionEnabled read from this app-private preferences file.
     */
    private SharedPreferences getPreferences() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }


    /**
     * True when any of the four fields, address included, holds empty text.
     */
    private boolean isFormIncomplete() {
        return nameEdit.getText().toString().equals("") ||
                addressEdit.getText().toString().equals("") ||
                birthDateEdit.getText().toString().equals("") ||
                genderEdit.getText().toString().equals("");
    }

    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Clearing the container first leaves exactly one AdView in it if this runs again.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        // Size is computed only after the view is attached and, via the posted Runnable in
        // onCreate, after layout, so the container width is usually known.
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void updateDateField() {
        String myFormat = "dd/MM/yyyy";
        // Locale.US keeps the digits ASCII whatever the device locale; e.g. 5 March 1990 is
        // written as "05/03/1990".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(myFormat, Locale.US);
        birthDateEdit.setText(simpleDateFormat.format(calendar.getTime()));
    }

    private void bindViews() {
        recordStore = new RecordDatabase(this);
        saveButton = findViewById(R.id.btn_save);
        backButton = findViewById(R.id.btn_back);
        nameEdit = findViewById(R.id.edit_name);
        addressEdit = findViewById(R.id.edit_address);
        birthDateEdit = findViewById(R.id.edit_date_birth);
        genderEdit = findViewById(R.id.edit_gender);

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                // DatePicker months are 0-based like Calendar.MONTH, so the value is stored
                // unchanged.
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateField();
            }
        };
        // A tap on the date field opens the picker at the calendar's date; the field is not
        // focusable, so the first tap reaches this listener.
        birthDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(Activity_addDos.this, dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays empty on success, so the Snackbar after the branch shows text only when a
                // field is missing.
                String mensaje = "";
                if (isFormIncomplete() ||
                        genderEdit.getText().length() <= 0 ||
                        nameEdit.getText().length() <= 0 ||
                        birthDateEdit.getText().length() <= 0) {


                    mensaje = getResources().getString(R.string.complete);
                } else {
                    // Field text is copied into Strings here, so the background task never touches
                    // the views.
                    new InsertRecordTask(nameEdit.getText().toString(),
                            addressEdit.getText().toString(), birthDateEdit.getText().toString(),
                            genderEdit.getText().toString()).execute();


                    // The activity closes right after execute and does not wait for the insert to
                    // finish.
                    finish();
                }
                Snackbar.make(view, mensaje, Snackbar.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Returns the stored boolean for the key, or false when the key was never written.
     */
    public boolean isFlagEnabled(String flag) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(flag, false);
    }

    public boolean isOptionEnabled(String option) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(option, false);
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rm);
        // Locks the screen to portrait; the SuppressLint annotation silences the lint warning this
        // call raises.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImageView close = findViewById(R.id.buttonClose);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImageView buttonShare = findViewById(R.id.buttonShare);

        buttonShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        getResources().getString(R.string.url_App));
                // Offers the app URL string resource to any app that accepts plain text, through
                // the system chooser.
                startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });

        // Form setup runs before any ad code, so the fields and buttons work whatever the ad SDK
        // does.
        bindViews();

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Applies to ad requests made after setRequestConfiguration, which includes the one in
        // loadBannerAd, since that runs later from the posted Runnable.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();

        MobileAds.setRequestConfiguration(requestConfiguration);

        // Must be assigned before the posted Runnable runs, because buildAdSize and loadBannerAd
        // read it.
        adContainer = findViewById(R.id.ad_view_container);

        // Subscribers and buyers don't see the banner
        boolean isSubs = isOptionEnabled(SubsActivity.PREF_SUB_MONTHLY)
                || isOptionEnabled(SubsActivity.PREF_SUB_YEARLY)
                || isOptionEnabled(SubsActivity.PREF_SUB_LIFETIME);
        // GONE if any of the three plan keys or PREF_SUB_ACTIVE is true; otherwise VISIBLE.
        adContainer.setVisibility(isSubs || isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE) ?
                View.GONE : View.VISIBLE);

        // post defers the ad load until after the current layout pass, so adContainer.getWidth can
        // return its real size.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();

            }
        });
    }

    /**
     * A raw AsyncTask that carries the four strings to doInBackground. There it builds a Person
     * and passes it to recordStore.saveRecord, returning no result. As an inner class it reaches
     * recordStore through the enclosing activity.
     */
    class InsertRecordTask extends AsyncTask {
        String name, address, birthDate, gender;

        public InsertRecordTask(String name, String address, String birthDate, String gender) {
            this.name = name;
            this.address = address;
            this.birthDate = birthDate;
            this.gender = gender;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            Person person = new Person(name, address, birthDate, gender);
            recordStore.saveRecord(person);

            return null;
        }


    }

    @Override
    public void onDestroy() {
        // adView stays null until the posted loadBannerAd has run, so each lifecycle hook checks
        // for null first.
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
        // The ad resumes only after the activity itself has resumed, the reverse of the order in
        // onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
