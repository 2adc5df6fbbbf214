/*
 * Shows a one-column list of stretches with a bottom banner ad that is hidden when any of four
 * saved subscription flags is set. onCreate sets the layout, starts the Mobile Ads SDK and reads
 * the flags from one preferences file to hide or show the ad container. It then posts loadAd so
 * the banner is sized after the container has been laid out. getAdSize turns the container width
 * into density-independent pixels, and the lifecycle overrides pause, resume and destroy that same
 * AdView. Back and the close icon both finish this screen and start EstActivity; the other toolbar
 * buttons open a share chooser, MenuDialog or InfoDialog.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stretching.StretchListAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.EstActivity;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import menu.MenuDialog;

public class CoolDownAct extends AppCompatActivity {

    private AdView adView; // Para el banner
    /**
     * Looked up in onCreate and must be set before loadAd or getAdSize runs, since both read it
     * without a null check.
     */
    private FrameLayout adContainer;

    /**
     * Divides the container width in pixels by the display density to get dp, which the adaptive
     * banner call expects; for example a 1080 px wide container at density 2.75 gives 392.7, and
     * the int cast makes it 392.
     */
    private AdSize getAdSize() {
        // Obtiene la densidad de la pantalla
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // Si el ancho es 0, usa el ancho de la pantalla
        if (adWidthPixels == 0) {
            // A container that has not been measured yet, or is GONE, reports width 0, so the full
            // screen width is used instead.
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Método para obtener SharedPreferences
    private SharedPreferences getPrefs() {
        // Every flag read in this class comes from this one private preferences file.
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    // Método para obtener la bandera booleana desde SharedPreferences
    public boolean getPrefFlag(String key) {
        // A key that was never written reads as false, so an empty file counts as no subscription.
        return getPrefs().getBoolean(key, false);
    }

    // Método para obtener la bandera booleana desde SharedPreferences
    public boolean getPrefFlagAlt(String key) {
        // Same file, same default and same result as getPrefFlag; either can be used for any key.
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Builds a new AdView on every call and clears the container first, so the adView field always
     * refers to the banner that is currently attached.
     */
    private void loadAd() {
        // Crea una nueva instancia de AdView
        adView = new AdView(this);
        // Establece el ID de la unidad de anuncios de banner
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Elimina cualquier vista previa y añade la nueva adView al contenedor.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Obtiene el tamaño adaptativo del anuncio (horizontal)
        AdSize adSize = getAdSize();
        // Establece el tamaño del anuncio en la vista.
        adView.setAdSize(adSize);

        // Carga el anuncio
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        // adView stays null until the posted loadAd has run, so each lifecycle hook checks it
        // before use.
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

    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity itself is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not return through the task stack: this screen ends and a new EstActivity is
        // started in its place.
        finish();
        startActivity(new Intent(this, EstActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_workouts);

        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, so nothing waits for initialization; the banner
        // request is posted regardless.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Test device ids are applied globally before any ad request is built.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("ABCDEF012345")).build();

        // Registra los dispositivos de prueba
        MobileAds.setRequestConfiguration(configuration);

        // Obtiene la referencia al FrameLayout
        adContainer = findViewById(R.id.ad_view_container);

        // --- CONTROL DE VISIBILIDAD DEL FRAME ---
        boolean isEnt = getPrefFlagAlt(SubsActivity.PREF_SUB_MONTHLY) ||
                getPrefFlagAlt(SubsActivity.PREF_SUB_YEARLY) ||
                getPrefFlagAlt(SubsActivity.PREF_SUB_LIFETIME) ||
                getPrefFlag(SubsActivity.PREF_SUB_ACTIVE);

        // Any one flag being true hides the container; only when all four are false or absent is
        // it shown.
        if (isEnt) {
            // Si tiene suscripción, ocultamos el contenedor (GONE)
            adContainer.setVisibility(View.GONE);
        } else {
            // Si NO tiene suscripción, mostramos el contenedor (VISIBLE)
            adContainer.setVisibility(View.VISIBLE);
        }
        // --- FIN CONTROL DE VISIBILIDAD ---


        // Después de medir el layout, carga el banner
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                // loadAd runs whether the container is VISIBLE or GONE; when GONE its width is 0
                // and getAdSize falls back to the screen width.
                loadAd();
            }
        });

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        RecyclerView items = findViewById(R.id.reciclador);
        // A span count of 1 lays the adapter's items out as a single vertical column.
        items.setLayoutManager(new GridLayoutManager(this, 1));
        StretchListAdapter adapter = new StretchListAdapter(this);
        items.setAdapter(adapter);
        ((ImageView)findViewById(R.id.buttonClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon reuses onBackPressed, so it also finishes this screen and
                // restarts EstActivity.
                onBackPressed();
            }
        });
        ((ImageView)findViewById(R.id.buttonShare)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the text from R.string.url_App as plain text through the system chooser.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody =  getResources().getString(R.string.url_App);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share with"));

            }
        });
        ((ImageView)findViewById(R.id.buttonMenu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The MenuDialog reference is not stored; only its construction with this activity
                // happens here.
                MenuDialog dialog = new MenuDialog(CoolDownAct.this);

            }
        });

        ((ImageView)findViewById(R.id.image)).setImageResource(R.drawable.home_toolbar);
        ((TextView)findViewById(R.id.t_titulo)).setText(R.string.est_warm_02);

        ((ImageView)findViewById(R.id.buttonInfo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // InfoDialog builds and shows itself inside its constructor, so the instance is
                // not kept.
                InfoDialog dialog = new InfoDialog(CoolDownAct.this);
            }
        });


    }

    /**
     * Non-static inner class, so it can only be constructed with an enclosing CoolDownAct; the
     * constructor builds, fills and shows the dialog in one pass.
     */
    public class InfoDialog{
        InfoDialog(Context c){
            final Dialog infoDialog = new Dialog(c);
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            infoDialog.setCancelable(true);
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


            infoDialog.setContentView(R.layout.dialog_info_workouts);
            // These window settings come after setContentView: full width, height of the content,
            // pinned to the bottom with the DialogAnimation style.
            infoDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            infoDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            infoDialog.getWindow().setGravity(Gravity.BOTTOM);

            ((TextView)infoDialog.findViewById(R.id.textRutina)).setText(R.string.est_warm_02);
            ((TextView)infoDialog.findViewById(R.id.textCoach)).setText(R.string.est_plans_04_coach);
            ((Button)infoDialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // OK only dismisses; because the dialog is cancelable, back or an outside tap
                    // also closes it.
                    infoDialog.dismiss();
                }
            });

            // Shown last so it appears with its texts and listener already set.
            infoDialog.show();


        }
    }
}
