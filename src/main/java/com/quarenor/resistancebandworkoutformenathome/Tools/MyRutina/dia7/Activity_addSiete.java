/*
 * Collects a new day-seven entry (name, address, birth date and gender) and saves it as a Person
 * through PersonDatabaseHelper. onCreate wires the close and share buttons, then initViews builds
 * the form, the date picker and the save and back buttons. After that the ads SDK and the banner
 * are set up, and the banner is hidden when any subscription flag is set. Save checks the fields,
 * starts SaveEntryTask to insert the row on a background thread, and finishes the activity at once
 * without waiting for the insert.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia7;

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

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.people.PersonDatabaseHelper;
import model.Person;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class Activity_addSiete extends AppCompatActivity {

    PersonDatabaseHelper database;
    Button saveButton, backButton;
    EditText nameEdit, addressEdit, birthDateEdit, genderEdit;

    private FrameLayout adContainer;
    private AdView adView;

    // Create a Calendar object with today's date
    Calendar myCalendar = Calendar.getInstance();

    /**
     * Picker callback, set in initViews. It writes the picked date into myCalendar, which starts
     * at today, so each later dialog opens at the last date chosen.
     */
    DatePickerDialog.OnDateSetListener date;

    /**
     * Same adaptive banner sizing: the container width in pixels divided by density, with the
     * screen width used while the container is unmeasured.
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
        int adWidth = (int) (adWidthPixels / density);

        // Get the ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Replaces any earlier banner in the container; the size is set before loadAd.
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
     * Only exactly empty text counts as missing, so a field holding only spaces passes.
     */
    private boolean hasEmptyFields() {
        return nameEdit.getText().toString().equals("") ||
                addressEdit.getText().toString().equals("") ||
                birthDateEdit.getText().toString().equals("") ||
                genderEdit.getText().toString().equals("");
    }

    /**
     * Writes myCalendar as two-digit day, two-digit month and four-digit year. Locale.US keeps the
     * digits ASCII whatever the device locale; for example, day 5 of month index 2 formats as
     * "05/03/" followed by the year.
     */
    private void updateDateField() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        // Update the date field with the selected date
        birthDateEdit.setText(dateFormat.format(myCalendar.getTime()));
    }

    private void initViews() {
        database = new PersonDatabaseHelper(this);

        saveButton = findViewById(R.id.btn_save);
        backButton = findViewById(R.id.btn_back);
        nameEdit = findViewById(R.id.edit_name);
        addressEdit = findViewById(R.id.edit_address);

        birthDateEdit = findViewById(R.id.edit_date_birth);
        genderEdit = findViewById(R.id.edit_gender);

        // monthOfYear is zero-based, like Calendar.MONTH, so it is stored unchanged; month index 0
        // is January.
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateField();
            }

        };

        // A tap on the date field opens the picker at the calendar's date; the field is not
        // focusable, so the first tap reaches this listener.
        birthDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens at myCalendar's date: today on first use, then the last date
                // picked.
                new DatePickerDialog(Activity_addSiete.this, date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Leaves without saving, so anything typed is discarded.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String validationMessage = "";

                // If any field is empty, nothing is saved and the R.string.complete text is shown.
                if (hasEmptyFields() ||
                        genderEdit.getText().length() <= 0 ||
                        nameEdit.getText().length() <= 0 ||
                        birthDateEdit.getText().length() <= 0) {
                    validationMessage = Activity_addSiete.this.getResources().getString(R.string.complete);
                } else {
                    // The field values are copied to strings here, so the task never reads the
                    // views after the activity finishes.
                    SaveEntryTask saveEntryTask = new SaveEntryTask(
                            nameEdit.getText().toString(),
                            addressEdit.getText().toString(),
                            birthDateEdit.getText().toString(),
                            genderEdit.getText().toString()
                    );
                    saveEntryTask.execute();
                    // finish() runs right after execute(), so the screen closes before the insert
                    // completes and nothing reports its outcome.
                    Activity_addSiete.this.finish();
                }

                Snackbar.make(v, validationMessage, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Subscription flags come from the "MyPrf2023_1" file; mode 0 is MODE_PRIVATE, and a missing
     * key reads as false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", 0);
    }

    public boolean isFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }

    public boolean hasSubscriptionFlag(String flag) {
        // Obtener las preferencias compartidas
        SharedPreferences prefs = getPrefs();

        // Verificar si la bandera está establecida en verdadero
        return prefs.getBoolean(flag, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_rm);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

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
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, Activity_addSiete.this.getResources().getString(R.string.url_App));
                startActivity(Intent.createChooser(i, "Share with"));

            }
        });
        // Needs the activity_add_rm layout set above, since it looks up the form fields and
        // buttons in it.
        initViews();

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                }
        );

        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // The container is hidden if any one of the four flags is true, and shown only when all
        // four are false.
        if(hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY) || hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY) || hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME) || isFlagSet(SubsActivity.PREF_SUB_ACTIVE)){
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }


        // Posted so that the banner is sized after the container has had a chance to be laid out.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

    }


    /**
     * adView stays null until the posted loadBannerAd runs, so each lifecycle call checks it
     * first.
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

    /**
     * Resumes the banner that onPause paused, once it exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Inserts one Person built from the four captured strings. It has no onPostExecute, so nothing
     * on the UI learns when the insert ends.
     */
    class SaveEntryTask extends AsyncTask {

        String name, address, birthDate, gender;

        public SaveEntryTask(String name, String address, String birthDate, String gender) {
            this.name = name;
            this.address = address;
            this.birthDate = birthDate;
            this.gender = gender;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Uses the outer activity's helper, which the task keeps referencing after the
            // activity has finished.
            database.addPerson(
                    new Person(
                            name, address, birthDate, gender
                    )
            );
            return null;
        }
    }
}
