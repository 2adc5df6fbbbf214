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
import r3.f_2;
import r3.g_2;
import r3.i_2;
import r3.u_2;
import x3.b_2;
import x3.c_2;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Form for adding one Person entry. The entry is saved through PersonDatabaseHelper on a
 * background task, and the screen closes after the save is started.
 */
public class Activity_addSiete extends AppCompatActivity {

    PersonDatabaseHelper database;
    Button saveButton, backButton;
    EditText nameEdit, addressEdit, birthDateEdit, genderEdit;

    private FrameLayout adContainer;
    private i_2 adView;

    // Create a Calendar object with today's date
    Calendar myCalendar = Calendar.getInstance();

    DatePickerDialog.OnDateSetListener date;

    private g_2 createAdSize() {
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
        // Converts pixels to density-independent units; for example, 1440 px at density 3.5 gives
        // 411.
        int adWidth = (int) (adWidthPixels / density);

        // Get the ad size and return for setting on the ad view.
        return g_2.a(this, adWidth);
    }

    private void loadBannerAd() {
        // [START set_ad_size]
        adView = new i_2(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adContainer.removeAllViews();
        adContainer.addView(adView);

        g_2 adSize = createAdSize();
        adView.setAdSize(adSize);
        // [END set_ad_size]

        // Create an ad request.
        f_2 adRequest = new f_2.a_2().c();

        // Start loading the ad.
        adView.b(adRequest);
    }

    private boolean hasEmptyFields() {
        // Only exactly empty text counts as missing; a field holding just spaces passes.
        return nameEdit.getText().toString().equals("") ||
                addressEdit.getText().toString().equals("") ||
                birthDateEdit.getText().toString().equals("") ||
                genderEdit.getText().toString().equals("");
    }

    private void updateDateField() {
        String myFormat = "dd/MM/yyyy";
        // Locale.US keeps the digits Latin whatever the device locale, so the stored text always
        // matches dd/MM/yyyy.
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.US);
        // Update the date field with the selected date
        birthDateEdit.setText(dateFormat.format(myCalendar.getTime()));
    }

    private void initViews() {
        database = new PersonDatabaseHelper(this);

        saveButton = (Button) findViewById(R.id.btn_save);
        backButton = (Button) findViewById(R.id.btn_back);
        nameEdit = (EditText) findViewById(R.id.edit_name);
        addressEdit = (EditText) findViewById(R.id.edit_address);

        birthDateEdit = (EditText) findViewById(R.id.edit_date_birth);
        genderEdit = (EditText) findViewById(R.id.edit_gender);

        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                // monthOfYear is zero-based, the same as Calendar.MONTH, so no adjustment is
                // needed.
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateField();
            }

        };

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

                if (hasEmptyFields() ||
                        genderEdit.getText().length() <= 0 ||
                        nameEdit.getText().length() <= 0 ||
                        birthDateEdit.getText().length() <= 0) {
                    validationMessage = Activity_addSiete.this.getResources().getString(R.string.complete);
                } else {
                    // The field values are read into the task on the main thread, before finish()
                    // tears down the views.
                    SaveEntryTask saveEntryTask = new SaveEntryTask(
                            nameEdit.getText().toString(),
                            addressEdit.getText().toString(),
                            birthDateEdit.getText().toString(),
                            genderEdit.getText().toString()
                    );
                    saveEntryTask.execute();
                    // finish() does not wait for the insert; the task carries on by itself.
                    Activity_addSiete.this.finish();
                }

                Snackbar.make(v, validationMessage, Snackbar.LENGTH_SHORT).W();
            }
        });
    }

    /**
     * Flags are read from this file; a missing key reads as false.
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

        ImageView buttonClose = (ImageView) findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });
        ImageView buttonShare = (ImageView) findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, Activity_addSiete.this.getResources().getString(R.string.url_App));
                startActivity(Intent.createChooser(i, "Share with"));

            }
        });
        initViews();

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.a());

        MobileAds.b(
                this,
                new c_2() {
                    @Override
                    public void a(b_2 initializationStatus) {
                    }
                }
        );

        u_2 configuration =
                new u_2.a_2()
                        .b(Arrays.asList("ABCDEF012345"))
                        .a();
        MobileAds.c(configuration);
        adContainer = findViewById(R.id.ad_view_container);
        // Any one of the three subscription flags or the purchase flag hides the container. The
        // banner load below is posted either way.
        if(hasSubscriptionFlag(SubsActivity.firstSubscriptionKey) || hasSubscriptionFlag(SubsActivity.secondSubscriptionKey) || hasSubscriptionFlag(SubsActivity.thirdSubscriptionKey) || isFlagSet(SubsActivity.purchaseKey)){
            adContainer.setVisibility(View.GONE);
        }else {
            adContainer.setVisibility(View.VISIBLE);
        }


        // Posting defers the load until after layout, so createAdSize can read the container's
        // width.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();
            }
        });

    }


    @Override
    public void onDestroy() {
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
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.d();
        }
    }

    class SaveEntryTask extends AsyncTask {

        String name, address, birthDate, gender;

        /**
         * The task holds its own string references, so the background insert never reads the
         * EditText views.
         */
        public SaveEntryTask(String name, String address, String birthDate, String gender) {
            this.name = name;
            this.address = address;
            this.birthDate = birthDate;
            this.gender = gender;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // This runs off the main thread. There is no onPostExecute, so nothing on screen
            // reports whether the insert succeeded or failed.
            database.addPerson(
                    new Person(
                            name, address, birthDate, gender
                    )
            );
            return null;
        }
    }
}
