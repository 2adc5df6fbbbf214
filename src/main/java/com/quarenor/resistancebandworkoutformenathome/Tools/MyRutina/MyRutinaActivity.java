package com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia1.activity.MyRutAct1;
import com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia2.MyRutAct2;
import com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia3.MyRutAct3;
import com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia4.MyRutAct4;
import com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia5.MyRutAct5;
import com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia6.MyRutAct6;
import com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.dia7.MyRutAct7;
import com.uniquestudio.library.CircleCheckBox;

import java.util.Arrays;

import menu.MenuDialog;

/**
 * Menu of seven routine days. Each button opens that day's screen, and each circle check box keeps
 * its checked state under MiRutPersdia1 to MiRutPersdia7 in the spWords preferences. A banner and
 * an interstitial are shown unless a subscription or entitlement flag is set.
 */
public class MyRutinaActivity extends AppCompatActivity implements View.OnClickListener {
    private InterstitialAd interstitialAd;

    CircleCheckBox  checkBoxDay1,  checkBoxDay2,  checkBoxDay3,  checkBoxDay4,  checkBoxDay5,  checkBoxDay6,  checkBoxDay7;
    Button day1Button;
    Button day2Button;
    Button day3Button;
    Button day4Button;
    Button day5Button;
    Button day6Button;
    Button day7Button;
    // Variables para manejar el banner
    private FrameLayout adContainer;
    private AdView bannerAd;

    private AdSize getAdSize() {
        // Obtén el tamaño del banner adaptado a la pantalla
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float adWidthPixels = adContainer.getWidth();

        // Before the first layout pass the container reports a width of 0, so the full screen
        // width stands in. loadBannerAd runs from a post in onCreate so that the real width is
        // usually available.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to density-independent units and truncates the result. For example, 1080
        // px at density 2.75 gives 392.7, which becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * All subscription and entitlement flags are read from this one preferences file. Absent keys
     * default to false.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    private void loadBannerAd() {
        // Vincula el bannerAd al contenedor de anuncios
        bannerAd = new AdView(this);

        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Keeps at most one banner in the container if the banner is loaded again.
        adContainer.removeAllViews(); // Elimina vistas previas
        adContainer.addView(bannerAd);

        // Configura el tamaño del banner y realiza la solicitud
        AdSize adSize = getAdSize();
        // The size has to be set before loadAd is called.
        bannerAd.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);
    }



    private void showInterstitialAd() {
        // The interstitial is skipped if any of the three subscription flags or the j0 flag is
        // true. A flag that was never stored counts as false.
        if (!isSubscribedFlag(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscribedFlag(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscribedFlag(SubsActivity.PREF_SUB_LIFETIME) &&
                !isEntitledFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // This is null until the load in onCreate succeeds, and stays null after a failed
            // load. In that case the click opens the day screen with no ad.
            if (interstitialAd != null) {
                // Mostrar un anuncio intersticial
                interstitialAd.show(this);
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(MyRutinaActivity.this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitialAd reference will be null until an ad is loaded.
                        MyRutinaActivity.this.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Reads the same file with the same default as isSubscribedFlag.
     */
    public boolean isEntitledFlag(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    public boolean isSubscribedFlag(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.button1:
                intent = new Intent(MyRutinaActivity.this, MyRutAct1.class);
                break;
            case R.id.button2:
                intent = new Intent(MyRutinaActivity.this, MyRutAct2.class);
                break;
            case R.id.button3:
                intent = new Intent(MyRutinaActivity.this, MyRutAct3.class);
                break;
            case R.id.button4:
                intent = new Intent(MyRutinaActivity.this, MyRutAct4.class);
                break;
            case R.id.button5:
                intent = new Intent(MyRutinaActivity.this, MyRutAct5.class);
                break;
            case R.id.button6:
                intent = new Intent(MyRutinaActivity.this, MyRutAct6.class);
                break;
            case R.id.button7:
                intent = new Intent(MyRutinaActivity.this, MyRutAct7.class);
                break;
        }

        // An unknown id leaves intent null, so nothing starts and no ad is shown. When a day is
        // chosen, the interstitial is requested right after its screen starts.
        if (intent != null) {
            startActivity(intent);
            showInterstitialAd();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_rutina_tools);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // Inicializar el SDK de AdMob y configurar la configuración global
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Inicialización completada
            }
        });
        // Configurar dispositivos de prueba
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345")) // Reemplaza con tu id de dispositivo de prueba
                .build());

        // Referencias y lógica del banner
        adContainer = findViewById(R.id.ad_view_container);
        // Any of the three subscription flags, or the j0 flag, hides the banner area. With none of
        // them set, the area is shown.
        if (isSubscribedFlag(SubsActivity.PREF_SUB_MONTHLY) ||
                isSubscribedFlag(SubsActivity.PREF_SUB_YEARLY) ||
                isSubscribedFlag(SubsActivity.PREF_SUB_LIFETIME)) {
            adContainer.setVisibility(View.GONE);
        }
        else if (isEntitledFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            adContainer.setVisibility(View.GONE);
        }
        else
        {
            adContainer.setVisibility(View.VISIBLE);
        }
        // Carga el banner asegurándote de usar post
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                loadBannerAd();

            }
        });
        // Locks this screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // The interstitial is loaded once per onCreate and again after each show.
        loadNextInterstitial();
        //Boton regresar
        ImageView buttonClose = findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //Boton compartir
        ImageView buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Shares the text of R.string.url_App through the system chooser.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.url_App));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        ImageView buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog(MyRutinaActivity.this);
            }
        });



        // Inicializar botones
        day1Button = findViewById(R.id.button1);
        day1Button.setOnClickListener(this); // Establecer el listener

        day2Button = findViewById(R.id.button2);
        day2Button.setOnClickListener(this); // Establecer el listener

        day3Button = findViewById(R.id.button3);
        day3Button.setOnClickListener(this); // Establecer el listener

        day4Button = findViewById(R.id.button4);
        day4Button.setOnClickListener(this); // Establecer el listener

        day5Button = findViewById(R.id.button5);
        day5Button.setOnClickListener(this); // Establecer el listener

        day6Button = findViewById(R.id.button6);
        day6Button.setOnClickListener(this); // Establecer el listener

        day7Button = findViewById(R.id.button7);
        day7Button.setOnClickListener(this); // Establecer el listener




        // Encuentra los CircleCheckBox por ID en el layout
        checkBoxDay1 = findViewById(R.id.circle_check_box);

        SharedPreferences sharedPreferences1 = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedPreferences1.edit();

        // A missing key reads as false, so a day that was never toggled starts unchecked.
        if (sharedPreferences1.contains("MiRutPersdia1") && sharedPreferences1.getBoolean("MiRutPersdia1", false)) {
            checkBoxDay1.setChecked(true);
        } else {
            checkBoxDay1.setChecked(false);
        }

        // Establecemos el listener para detectar cambios en el estado del checkbox
        checkBoxDay1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Guarda el estado del CircleCheckBox según su estado de checked
                if (checkBoxDay1.isChecked()) {
                    editor1.putBoolean("MiRutPersdia1", true);
                } else {
                    editor1.putBoolean("MiRutPersdia1", false);
                }

                // Ejecutamos apply para guardar los datos de forma asincrónica
                editor1.apply();
            }
        });
        // Encuentra los CircleCheckBox por ID en el layout
        checkBoxDay2 = findViewById(R.id.circle_check_box2);

        SharedPreferences sharedPreferences2 = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = sharedPreferences2.edit();

        if (sharedPreferences2.contains("MiRutPersdia2") && sharedPreferences2.getBoolean("MiRutPersdia2", false)) {
            checkBoxDay2.setChecked(true);
        } else {
            checkBoxDay2.setChecked(false);
        }

        // Establecemos el listener para detectar cambios en el estado del checkbox
        checkBoxDay2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Guarda el estado del CircleCheckBox según su estado de checked
                if (checkBoxDay2.isChecked()) {
                    editor2.putBoolean("MiRutPersdia2", true);
                } else {
                    editor2.putBoolean("MiRutPersdia2", false);
                }

                // Ejecutamos apply para guardar los datos de forma asincrónica
                editor2.apply();
            }
        });
        // Encuentra los CircleCheckBox por ID en el layout
        checkBoxDay3 = findViewById(R.id.circle_check_box3);

        SharedPreferences sharedPreferences3 = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = sharedPreferences3.edit();

        if (sharedPreferences3.contains("MiRutPersdia3") && sharedPreferences3.getBoolean("MiRutPersdia3", false)) {
            checkBoxDay3.setChecked(true);
        } else {
            checkBoxDay3.setChecked(false);
        }

        // Establecemos el listener para detectar cambios en el estado del checkbox
        checkBoxDay3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Guarda el estado del CircleCheckBox según su estado de checked
                if (checkBoxDay3.isChecked()) {
                    editor3.putBoolean("MiRutPersdia3", true);
                } else {
                    editor3.putBoolean("MiRutPersdia3", false);
                }

                // Ejecutamos apply para guardar los datos de forma asincrónica
                editor3.apply();
            }
        });
        // Encuentra los CircleCheckBox por ID en el layout
        checkBoxDay4 = findViewById(R.id.circle_check_box4);

        SharedPreferences sharedPreferences4 = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor4 = sharedPreferences4.edit();

        if (sharedPreferences4.contains("MiRutPersdia4") && sharedPreferences4.getBoolean("MiRutPersdia4", false)) {
            checkBoxDay4.setChecked(true);
        } else {
            checkBoxDay4.setChecked(false);
        }

        // Establecemos el listener para detectar cambios en el estado del checkbox
        checkBoxDay4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Guarda el estado del CircleCheckBox según su estado de checked
                if (checkBoxDay4.isChecked()) {
                    editor4.putBoolean("MiRutPersdia4", true);
                } else {
                    editor4.putBoolean("MiRutPersdia4", false);
                }

                // Ejecutamos apply para guardar los datos de forma asincrónica
                editor4.apply();
            }
        });

        // Encuentra los CircleCheckBox por ID en el layout
        checkBoxDay5 = findViewById(R.id.circle_check_box5);

        SharedPreferences sharedPreferences5 = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor5 = sharedPreferences5.edit();

        if (sharedPreferences5.contains("MiRutPersdia5") && sharedPreferences5.getBoolean("MiRutPersdia5", false)) {
            checkBoxDay5.setChecked(true);
        } else {
            checkBoxDay5.setChecked(false);
        }

        // Establecemos el listener para detectar cambios en el estado del checkbox
        checkBoxDay5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Guarda el estado del CircleCheckBox según su estado de checked
                if (checkBoxDay5.isChecked()) {
                    editor5.putBoolean("MiRutPersdia5", true);
                } else {
                    editor5.putBoolean("MiRutPersdia5", false);
                }

                // Ejecutamos apply para guardar los datos de forma asincrónica
                editor5.apply();
            }
        });

        // Encuentra los CircleCheckBox por ID en el layout
        checkBoxDay6 = findViewById(R.id.circle_check_box6);

        SharedPreferences sharedPreferences6 = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor6 = sharedPreferences6.edit();

        if (sharedPreferences6.contains("MiRutPersdia6") && sharedPreferences6.getBoolean("MiRutPersdia6", false)) {
            checkBoxDay6.setChecked(true);
        } else {
            checkBoxDay6.setChecked(false);
        }

        // Establecemos el listener para detectar cambios en el estado del checkbox
        checkBoxDay6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Guarda el estado del CircleCheckBox según su estado de checked
                if (checkBoxDay6.isChecked()) {
                    editor6.putBoolean("MiRutPersdia6", true);
                } else {
                    editor6.putBoolean("MiRutPersdia6", false);
                }

                // Ejecutamos apply para guardar los datos de forma asincrónica
                editor6.apply();
            }
        });

        // Encuentra los CircleCheckBox por ID en el layout
        checkBoxDay7 = findViewById(R.id.circle_check_box7);

        SharedPreferences sharedPreferences7 = getSharedPreferences("spWords", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor7 = sharedPreferences7.edit();

        if (sharedPreferences7.contains("MiRutPersdia7") && sharedPreferences7.getBoolean("MiRutPersdia7", false)) {
            checkBoxDay7.setChecked(true);
        } else {
            checkBoxDay7.setChecked(false);
        }

        // Establecemos el listener para detectar cambios en el estado del checkbox
        checkBoxDay7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean checked) {
                // Guarda el estado del CircleCheckBox según su estado de checked
                if (checkBoxDay7.isChecked()) {
                    editor7.putBoolean("MiRutPersdia7", true);
                } else {
                    editor7.putBoolean("MiRutPersdia7", false);
                }

                // Ejecutamos apply para guardar los datos de forma asincrónica
                editor7.apply();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // bannerAd stays null until the posted loadBannerAd runs. The null checks here and in
        // onPause and onDestroy skip the banner when the activity changes state before that.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }
}
