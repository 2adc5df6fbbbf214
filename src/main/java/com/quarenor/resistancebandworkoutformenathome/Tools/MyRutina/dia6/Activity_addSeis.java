/*
 * Shows a form for name, address, birth date and gender, writes the entries to RecordDatabase as a
 * new Person, and closes; it also hosts an adaptive banner ad that subscribers don't see. onCreate
 * wires the close and share buttons and calls initViews to bind the form. It then reads the
 * subscription flags from the "MyPrf2023_1" preferences to decide whether the ad container is
 * visible. Last, it posts loadBannerAd so the container is laid out before its width is measured.
 * The birth date is set only through a DatePickerDialog that edits the shared calendar field, and
 * the save runs in SaveSeisTask off the main thread.
 */
package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia6;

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

import app.records.RecordDatabase;
import model.Person;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Activity_addSeis extends AppCompatActivity {

    Button backButton;
    Button saveButton;
    EditText nameField;
    EditText addressField;
    EditText birthDateField;
    EditText genderField;
    RecordDatabase database;
    DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Shared by the picker listener and the dialog's opening date: it starts at the current date
     * and keeps the last picked date, so reopening the picker starts there.
     */
    Calendar calendar = Calendar.getInstance();
    private AdView adView;
    private FrameLayout adContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rm);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // clic en compartir app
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
                sendIntent.setType("text/plain");
                // The shared text is the app's URL string resource, sent as plain text through the
                // system chooser.
                String shareBody = v.getResources().getString(R.string.url_App);
                sendIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
                startActivity(Intent.createChooser(sendIntent,"Share with"));
            }
        });
        //=============ANUNCIOS
        initViews();
        final String TAG = "MyActivity";
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Inicializar el SDK de Google Mobile Ads.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Configurar la ID del dispositivo de prueba.
        RequestConfiguration requestConfiguration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();
        // Set globally before the posted loadBannerAd runs, so the banner request below is built
        // under this configuration.
        MobileAds.setRequestConfiguration(requestConfiguration);
        adContainer = findViewById(R.id.ad_view_container);
        //verificacion de suscripcion
        int estadoSuscripcion1y = View.VISIBLE;
        int estadoSuscripcion1t = View.VISIBLE;
        int estadoSuscripcion1r = View.VISIBLE;
        int estadoSuscripcioncompleta = View.VISIBLE;
        // Any one of the three purchase flags or the active flag hides the container. The four
        // locals are only intermediates: for example, a stored yearly flag alone gives GONE.
        if(hasSubscriptionFlag(SubsActivity.PREF_SUB_MONTHLY)){estadoSuscripcion1y = View.GONE;}
        if(hasSubscriptionFlag(SubsActivity.PREF_SUB_YEARLY)){estadoSuscripcion1t = View.GONE;}
        if(hasSubscriptionFlag(SubsActivity.PREF_SUB_LIFETIME)){estadoSuscripcion1r = View.GONE;}
        if(getBooleanPref(SubsActivity.PREF_SUB_ACTIVE)){estadoSuscripcioncompleta = View.GONE;}
        if(estadoSuscripcion1y == View.GONE ||
                estadoSuscripcion1t == View.GONE ||
                estadoSuscripcion1r == View.GONE ||
                estadoSuscripcioncompleta == View.GONE){adContainer.setVisibility(View.GONE);}
        else {adContainer.setVisibility(View.VISIBLE);}
        //FIN DE VERIFICACION DE SUSCRIPCION
        // Obtener el tamaño de anuncio y cargar el anuncio.
        adContainer.post(
                new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                });
    }

    /**
     * Returns false for a key that was never stored, so a device with no saved flags counts as
     * unsubscribed and shows ads.
     */
    public boolean hasSubscriptionFlag(String key) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(key, false);
    }

    /**
     * Both flag lookups read this one private file, so the flags only take effect here if they are
     * written to the same file name.
     */
    private SharedPreferences getPreferences() {return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Same lookup as hasSubscriptionFlag; onCreate uses it only for the overall active flag.
     */
    public boolean getBooleanPref(String key) {
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(key, false);
    }

    private void loadBannerAd() {

        // A new AdView is built on each call and replaces whatever the container holds, so only
        // one banner is ever attached; the field then points at the new view for the lifecycle
        // calls below.
        adView = new AdView(Activity_addSeis.this);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        // Eliminar todas las vistas anteriores.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Cargar los anuncios.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // Crear una nueva solicitud de anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        // Iniciar carga del anuncio en este puesto.
        adView.loadAd(adRequest);
    }

    /**
     * The adaptive-size call takes a width in dp, so the pixel width is divided by the density.
     * For example, 1080 px at density 2.75 gives (int) 392.7 = 392 dp.
     */
    private AdSize getAdSize() {

        // Determina el ancho de la pantalla en píxeles y la densidad de escala.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Si el ancho es cero en la disposición de primer paso, usa el ancho de
        //pantalla.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        // Devuelve el tamaño de anuncio adaptable.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onDestroy() {
        // adView stays null until the posted loadBannerAd has run, so closing the screen earlier
        // skips the destroy call.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Pausa nativo de la publicidad cuando la actividad que contiene se para
     * */
    @Override
    public void onPause() {
        // The banner is paused before the superclass pause; on resume the order is reversed.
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

    private void initViews(){
        // Each screen opens its own RecordDatabase on this activity's context; SaveSeisTask uses
        // this instance.
        database = new RecordDatabase(Activity_addSeis.this);
        saveButton = findViewById(R.id.btn_save);
        backButton = findViewById(R.id.btn_back);
        nameField =findViewById(R.id.edit_name);
        addressField =findViewById(R.id.edit_address);
        birthDateField =findViewById(R.id.edit_date_birth);
        genderField =findViewById(R.id.edit_gender);
        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, the same as Calendar.MONTH, so it is stored
                // without adjustment before the field is reformatted.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateDateField();
            }
        };
        // A tap on the date field opens the picker at the calendar's date; the field is not
        // focusable, so the first tap reaches this listener.
        birthDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens at the calendar's current values, which are today on first use
                // and the last picked date after that.
                new DatePickerDialog(Activity_addSeis.this, dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String toastMessage = "";
                // hasEmptyFields checks all four fields, so any empty field, address included,
                // blocks the save and shows the "complete" message.
                if(hasEmptyFields()||
                        genderField.getText().length()<= 0||
                        nameField.getText().length()<= 0||
                        birthDateField.getText().length()<=0){
                    toastMessage = getResources().getString(R.string.complete);
                }
                else{
                    // The texts are copied into strings before finish(), so the background insert
                    // doesn't read views of a closing activity; finish doesn't wait for the write
                    // to end.
                    new SaveSeisTask(
                            nameField.getText().toString(),
                            addressField.getText().toString(),
                            birthDateField.getText().toString(),
                            genderField.getText().toString()).execute();
                    finish();
                }
                // The snackbar is shown in both branches; after a save its message is the empty
                // string.
                Snackbar.make(v, toastMessage, Snackbar.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * The pattern puts the day first with zero-padded day and month and a four-digit year;
     * Locale.US keeps the digits ASCII whatever the device language is.
     */
    private void updateDateField() {
        String dateFormat = "dd/MM/yyyy";
        SimpleDateFormat dateFormat_ = new SimpleDateFormat(dateFormat, Locale.US);
        birthDateField.setText(dateFormat_.format(calendar.getTime()));
    }
    private boolean hasEmptyFields(){
        // A field counts as empty only when its text is exactly ""; whitespace passes.
        return nameField.getText().toString().equals("") ||
                addressField.getText().toString().equals("") ||
                birthDateField.getText().toString().equals("") ||
                genderField.getText().toString().equals("");
    }
    /**
     * An inner class, so doInBackground reaches the activity's database field. With no
     * onPostExecute, nothing reports when the insert finishes or fails.
     */
    class SaveSeisTask extends  AsyncTask<Object, Object, Object> {
        String name;
        String address;
        String birthdate;
        String gender;
        public  SaveSeisTask(String name, String address, String birthdate, String gender){
            this.name = name;
            this.address = address;
            this.birthdate = birthdate;
            this.gender = gender;
        }
        @Override
        protected Object doInBackground(Object[] objects) {
            database.save(new Person(name,address,birthdate,gender));
            return null;
        }
    }
}
