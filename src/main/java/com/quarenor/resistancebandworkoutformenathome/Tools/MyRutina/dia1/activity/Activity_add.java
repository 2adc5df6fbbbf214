/*
 * Screen that collects a name, address, birth date and gender, inserts them as a Person through
 * PersonRepository on a background task, and closes. onCreate sets the layout, locks portrait,
 * wires the close and share icons, then calls initViews to bind the fields and attach the date
 * picker, back and save handlers. It then starts the Mobile Ads SDK and hides the banner container
 * if any of four subscription flags in the private preferences file is true. Banner loading is
 * posted to the container so it runs after the first layout pass, when the container's width is
 * known. The calendar field carries the chosen date between the picker and the date text.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia1.activity;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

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
import java.util.List;
import java.util.Locale;

import database.PersonRepository;
import model.Person;

public class Activity_add extends AppCompatActivity {
    Button backButton;
    Button saveButton;
    EditText nameField;
    EditText addressField;
    EditText dateField;
    EditText genderField;
    DatePickerDialog.OnDateSetListener dateSetListener;
    PersonRepository repository;
    Calendar calendar = Calendar.getInstance();
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Returns the anchored adaptive banner size for a width in dp: container width in pixels
     * divided by screen density. If the container has not been laid out yet (width 0), the full
     * screen width is used instead. For example, a 1080 px container at density 2.75 gives 392 dp,
     * since the int cast truncates 392.7.
     */
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float adWidthPixels =
                adContainer.getWidth()==0?displayMetrics.widthPixels:adContainer.getWidth();
        int adWidth = (int) ( adWidthPixels/density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * isFlagSet and isEnabledFlag both read their flags from this one private preferences file.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", Activity.MODE_PRIVATE);
    }
    /**
     * Compares the raw text to "", so input made only of spaces counts as filled.
     */
    private boolean hasEmptyFields() {
        return nameField.getText().toString().equals("") ||
                addressField.getText().toString().equals("") ||
                dateField.getText().toString().equals("") ||
                genderField.getText().toString().equals("");
    }

    /**
     * Formats the calendar's time as day/month/four-digit year, zero-padded, so the 5th of the
     * third month shows as "05/03/…". Locale.US keeps the digits ASCII whatever the device locale
     * is.
     */
    private void setCurrentDate() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        dateField.setText(format.format(calendar.getTime()));
    }

    private void initViews() {
        repository = new PersonRepository(this);
        saveButton = findViewById(R.id.btn_save);
        backButton = findViewById(R.id.btn_back);
        nameField = findViewById(R.id.edit_name);
        addressField = findViewById(R.id.edit_address);
        dateField = findViewById(R.id.edit_date_birth);
        genderField = findViewById(R.id.edit_gender);

        // The picker reports a zero-based month, which is also what Calendar.MONTH uses, so it is
        // stored unchanged. The date text is then rewritten from the updated calendar.
        dateSetListener = (view, year, month, day) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            setCurrentDate();
        };

        // A tap on the date field opens the picker at the calendar's date; the field is not
        // focusable, so the first tap reaches this listener.
        dateField.setOnClickListener(v -> new DatePickerDialog(this, dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show());
        backButton.setOnClickListener(v -> finish());

        // If any field is empty, the "complete" message is shown. Otherwise the four texts are
        // copied into the task as strings before it starts.
        saveButton.setOnClickListener(v -> {
            String response = "";
            if (hasEmptyFields() || genderField.getText().length() <= 0 || nameField.getText().length() <= 0 || dateField.getText().length() <= 0) {
                response = getResources().getString(R.string.complete);
            } else {
                  // The insert runs off the main thread, and finish() on the next line returns at
                  // once without waiting for it. The previous screen can therefore appear before
                  // the row is written.
                  new SaveRecordTask(nameField.getText().toString(),
                        addressField.getText().toString(),
                        dateField.getText().toString(),
                        genderField.getText().toString()).execute();
                finish();
            }
            Snackbar.make(v, response, Snackbar.LENGTH_SHORT).show();
        });
    }
    /**
     * An inner, non-static class, so doInBackground can reach the activity's repository field. It
     * needs no progress or result type.
     */
    class SaveRecordTask extends AsyncTask<Void, Void, Void> {
        String name, address, date, gender;

        public SaveRecordTask(String name, String address, String date, String gender) {
            this.name = name;
            this.address = address;
            this.date = date;
            this.gender = gender;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            repository.insert(new Person(name, address, date, gender));
            return null;
        }

    }
    /**
     * A key that is missing from the preferences reads as false.
     */
    public boolean isFlagSet(String flagName) {
        SharedPreferences prefs = getPrefs();
        boolean is_border = prefs.getBoolean(flagName, false);
        return is_border;
    }
    /**
     * Reads the same preferences file with the same false default as isFlagSet.
     */
    public boolean isEnabledFlag(String flagName) {
        SharedPreferences prefs = getPrefs();
        boolean flagIsExist = prefs.getBoolean(flagName, false);
        return flagIsExist;
    }
    /**
     * initViews must run after setContentView, because it looks up views in the layout that call
     * installs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rm);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // Отпускаем
            }
        });

        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //Sharing Intent Code
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        initViews();

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so the banner load does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceIds)
                        .build();
        // The test device list applies to every ad request made after this call, including the one
        // built in loadBannerAd.
        MobileAds.setRequestConfiguration(configuration);

        adContainer = findViewById(R.id.ad_view_container);
        // Subscribers don't see the banner
        boolean disable_ads_subs_a = isEnabledFlag(SubsActivity.PREF_SUB_MONTHLY);
        boolean disable_ads_subs_b = isEnabledFlag(SubsActivity.PREF_SUB_YEARLY);
        boolean disable_ads_subs_c = isEnabledFlag(SubsActivity.PREF_SUB_LIFETIME);
        boolean is_border = isFlagSet(SubsActivity.PREF_SUB_ACTIVE);
        // Only the visibility depends on the flags. The posted banner load below still runs when
        // the container is GONE.
        adContainer.setVisibility(disable_ads_subs_a || disable_ads_subs_b || disable_ads_subs_c || is_border ? View.GONE : View.VISIBLE);
        // Posting defers loadBannerAd until the container has been measured, so createAdSize sees
        // a non-zero width in the normal case.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });

    }



    @Override
    public void onDestroy() {
        // adView is still null if the activity is destroyed before the posted load has run.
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
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Each call creates a new AdView and clears the container before adding it, so only one banner
     * view stays attached.
     */
    private void loadBannerAd() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

}
