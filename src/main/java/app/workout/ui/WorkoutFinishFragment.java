package app.workout.ui;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Position;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent01.Act01TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent02.Act02TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent03.Act03TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent04.Act04TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent05.Act05TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent06.Act06TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent07.Act07TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent08.Act08TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent09.Act09TN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Quarotia.TelraVan.Ent10.Act10TN;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Finish screen shown after a workout. It shows the title and description of the active routine,
 * fires confetti, and offers exit, stretching, repeat and share actions.
 */
public class WorkoutFinishFragment extends Fragment {

    /**
     * These are static, so every instance shares them. A value set by one onCreateView stays until
     * the next one runs.
     */
    public static int titleResId;
    public static int descResId;

    private KonfettiView confettiView = null;
    private Shape.DrawableShape logoShape = null;

    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;


    /**
     * Purchase and subscription flags are read from this file. A key that was never written reads
     * as false.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The ad is offered only when all three purchase flags and the subscription flag are false. On
     * a fresh install with no stored flags, that means ads show.
     */
    private void showAdIfNeeded() {
        if (!hasPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY) &&
                !hasPurchaseFlag(SubsActivity.PREF_SUB_YEARLY) &&
                !hasPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME) &&
                !hasSubscriptionFlag(SubsActivity.PREF_SUB_ACTIVE)) {

            // This stays null until the load callback reports success, and a failed load sets it
            // back to null. Either way the call is skipped.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest2 = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest2, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                // Manejar error de carga
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                // Anuncio cargado correctamente
                interstitialAd = ad;
            }

        }
        );
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_final, container, false);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        // act01 defaults to true, so with no stored flags the first routine's texts are used.
        boolean[] act01 = {sharedPreferences.getBoolean("act01", true)};
        boolean[] act02 = {sharedPreferences.getBoolean("act02", false)};
        boolean[] act03 = {sharedPreferences.getBoolean("act03", false)};
        boolean[] act04 = {sharedPreferences.getBoolean("act04", false)};
        boolean[] act05 = {sharedPreferences.getBoolean("act05", false)};
        boolean[] act06 = {sharedPreferences.getBoolean("act06", false)};
        boolean[] act07 = {sharedPreferences.getBoolean("act07", false)};
        boolean[] act08 = {sharedPreferences.getBoolean("act08", false)};
        boolean[] act09 = {sharedPreferences.getBoolean("act09", false)};
        boolean[] act10 = {sharedPreferences.getBoolean("act10", false)};

        // Branches are tested in order and the first true flag decides. If several flags are true,
        // the lowest number wins. If none is true, the static values from the last assignment
        // remain.
        if (act01[0]) {
            titleResId = Act01TN.titleRes;
            descResId = Act01TN.descRes;
        } else if (act02[0]) {
            titleResId = Act02TN.titleRes;
            descResId = Act02TN.descRes;
        } else if (act03[0]) {
            titleResId = Act03TN.routineTitle;
            descResId = Act03TN.routineDesc;
        } else if (act04[0]) {
            titleResId = Act04TN.titulo_Tab;
            descResId = Act04TN.desc_Tab;
        } else if (act05[0]) {
            titleResId = Act05TN.titleResId;
            descResId = Act05TN.descriptionResId;
        } else if (act06[0]) {
            titleResId = Act06TN.titleResId;
            descResId = Act06TN.descResId;

        } else if (act07[0]) {
            titleResId = Act07TN.titleResId;
            descResId = Act07TN.descResId;

        } else if (act08[0]) {
            titleResId = Act08TN.titleRes;
            descResId = Act08TN.descRes;

        } else if (act09[0]) {
            titleResId = Act09TN.titleRes;
            descResId = Act09TN.descRes;

        } else if (act10[0]) {
            titleResId = Act10TN.titleResId;
            descResId = Act10TN.descResId;

        }

        TextView textTitle = view.findViewById(R.id.tTittle);
        textTitle.setText(titleResId);

        TextView textDesc = view.findViewById(R.id.tDesc);
        textDesc.setText(descResId);

        ImageView tTrofeo = view.findViewById(R.id.trofeo);
        Animation bounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        tTrofeo.startAnimation(bounceAnimation);

        //Botón para salir finish fragment
        Button btFinish = view.findViewById(R.id.buttonSalir);
        // The back press runs before the ad check, so the ad is offered after navigation has
        // already been requested.
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
                showAdIfNeeded();
            }
        });

        //Botón para mostrar estiramientos
        Button btStretching = view.findViewById(R.id.buttonStretching);
        btStretching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stretching screen starts first and the ad check follows, matching the exit
                // button's order.
                startActivity(new Intent(getContext(), CoolDownAct.class));
                showAdIfNeeded();
            }
        });

        //Botón para volver a entrenar en finish fragment
        Button btInitAg = view.findViewById(R.id.DoItAgain);
        btInitAg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new ExerciseTimerFragment());
            }
        });

        //botón compartir
        ImageButton btShare = view.findViewById(R.id.buttonShare);
        btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Crea un intent para compartir
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain"); // Tipo de contenido a compartir

                // Agrega el enlace al intent para compartir
                String appUrl = getContext().getResources().getString(R.string.url_App); // URL obtenida de strings.xml

                shareIntent.putExtra(Intent.EXTRA_TEXT, appUrl);

                // Inicia el intent para compartir
                getContext().startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });




        //Crear confetti
        //carga la imagen logo como un Drawable
        Drawable logoDrawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);

        //genera Shape para confetti
        logoShape = new Shape.DrawableShape(logoDrawable, true);

        //referencia  a vista
        confettiView = view.findViewById(R.id.konfettiView);

        //configurar emisor
        EmitterConfig emitter = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);

        //configurar fiesta
        Party party = new PartyFactory(emitter)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1.0f, 5.0f)
                .timeToLive(2000L)
                .shapes(new Shape.Rectangle(0.2f), logoShape)
                .position(0.0,0.0,1.0,0.0)
                .build();

        // The party built above is kept for taps. Each tap on the confetti view launches it again,
        // separately from the opening burst.
        confettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confettiView.start(party);
            }
        });

        // This must run after logoShape and confettiView are assigned, because startConfetti uses
        // both fields.
        startConfetti();

        //inicializa los anuncios
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        //carga anuncio inersticial

        // A new interstitial request is made on every onCreateView. Until its callback arrives,
        // the buttons find interstitialAd null and show nothing.
        loadNextInterstitial();

        return view;
    }

    /**
     * Both checks read the same file with a false default, so a missing key counts as not owned.
     */
    public boolean hasSubscriptionFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    /**
     * This reads the same file and key space as hasSubscriptionFlag. The two differ only in name.
     */
    public boolean hasPurchaseFlag(String flag) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(flag, false);
    }

    // Método para cambiar el fragmento actual
    public void openFragment(Fragment fragment) {
        // Puts the given fragment into the R.id.content_main container of the host activity.
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    //Lanza confetti al abrir la pantalla
    public void startConfetti() {
        // This is the opening burst. Its shape list includes logoShape, so it must be called after
        // logoShape is built.
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        confettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, logoShape}))
                        //cambiar los colores
                        .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815)) // conversión hexadecimal a entero
                        .setSpeedBetween(0.0F, 15.0F)
                        .position(new Position.Relative(0d, 0d).between(new Position.Relative(1d, 0d)))
                        .build()
        );
    }
}
