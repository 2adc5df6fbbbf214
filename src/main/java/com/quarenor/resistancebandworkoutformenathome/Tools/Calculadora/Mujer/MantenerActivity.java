package com.quarenor.resistancebandworkoutformenathome.Tools.Calculadora.Mujer;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.calorie2.CalorieFragment2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.List;

import menu.MenuDialog;

/**
 * Screen titled R.string.mantener that shows CalorieFragment2 in R.id.content_main_calorias below
 * a banner ad. The banner container is hidden when any subscription or purchase flag stored in
 * preferences is true.
 */
public class MantenerActivity extends AppCompatActivity {

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Works out the banner width in dp. It uses the container's laid-out width, or the full screen
     * width while that is still 0.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // A container set to GONE is never laid out, so its width stays 0 and the screen-width
        // fallback below applies.
        float adWidthPixels = adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp, truncating toward zero. For example, 1080 px at density 2.75
        // gives 392.7, stored as 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    // Lee los valores guardados en tu aplicación
    private SharedPreferences getPrefs() {
        // Every purchase flag is read from this file. Under another name no keys are found, every
        // flag reads false and the banner stays visible.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Función para cargar el anuncio
    private void loadAd() {
        // Crea una nueva vista de anuncio
        adView = new AdView(this);
        String adUnitId = "YOUR_AD_UNIT_ID";
        adView.setAdUnitId(adUnitId);  // Coloca aquí el ID de tu unidad de anuncios

        // Añade la vista del anuncio al contenedor
        adContainer.removeAllViews();
        // Clearing first leaves exactly one ad view in the container, even if loadAd runs more
        // than once.
        adContainer.addView(adView);

        // Determina el tamaño del anuncio
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Crea una solicitud de anuncio
        AdRequest adRequest = new AdRequest.Builder().build();

        // Carga el anuncio
        adView.loadAd(adRequest);
    }


    // Función para verificar si una bandera es verdadera
    public boolean isFlagEnabled(String flag) {
        // Returns false when the key was never stored, so a fresh install shows ads. A key that
        // holds a non-boolean value makes getBoolean throw ClassCastException.
        return getPrefs().getBoolean(flag, false);
    }
    // Función para verificar si una bandera está configurada
    public boolean isFlagSet(String flag) {
        // This is the same read as isFlagEnabled, so both give the same result for any key.
        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Call only after setContentView, which supplies the R.id.content_main_calorias container.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager(); // o getFragmentManager() si estás dentro de un Fragment
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_main_calorias, fragment);
        fragmentTransaction.commit();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, since those return null until this layout is
        // set.
        setContentView(R.layout.activity_calcular_cal);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());



        // Inicializa la SDK de anuncios de Google
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });


        List<String> testDeviceIds = Arrays.asList("ABCDEF012345");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);


        // Asigna el contenedor del anuncio
        adContainer = findViewById(R.id.ad_view_container);

        // Verifica si debe mostrarse el anuncio
        boolean shouldShowAd = true;
        // Any single true flag hides the banner. It shows only when all four are false or absent.
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagSet(SubsActivity.PREF_SUB_YEARLY) ||  // El nombre aquí debe ser igual al que usaste cuando lo guardaste
                isFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isFlagEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            shouldShowAd = false;
        }
        // GONE rather than INVISIBLE, so a hidden banner takes no space in the layout.
        adContainer.setVisibility(shouldShowAd ? View.VISIBLE : View.GONE);

        // Carga el anuncio
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // Deferred with post so it runs after the first layout pass, when adContainer has
                // a real width for getAdSize.
                loadAd();
            }
        });



        showFragment(new CalorieFragment2());



        //Orientar la aplicaci?n de forma vertical
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Para la toolbar
        ImageView image_toolbar=findViewById(R.id.image_toolbar);
        image_toolbar.setImageResource(R.drawable.cal_woman);

        //BD - Título
        TextView titulo = findViewById(R.id.t_titulo);
        titulo.setText(R.string.mantener);

        // BD - Botón cerrar
        ImageView clic1 = findViewById(R.id.buttonClose);
        clic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // BD - MenuDialog
        ImageView clic2 = findViewById(R.id.buttonMenu);
        clic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuDialog menu = new MenuDialog(MantenerActivity.this);
            }
        });
    }


    // Asegúrate de destruir, pausar y reanudar la vista del anuncio de acuerdo al estado de la actividad
    @Override
    public void onDestroy() {
        // adView stays null until the posted loadAd runs, so the activity can be paused or
        // destroyed before any ad view exists.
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
        // The ad view is resumed after super.onResume, mirroring onPause, which acts on it before
        // super.onPause.
        if (adView != null) {
            adView.resume();
        }
    }
}
