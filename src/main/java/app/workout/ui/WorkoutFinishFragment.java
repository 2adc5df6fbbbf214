package app.workout.ui;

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
    private os.a_2.b_2 logoShape = null;

    private c4.a_2 interstitialAd;


    /**
     * Purchase and subscription flags are read from this file. A key that was never written reads
     * as false.
     */
    private SharedPreferences getPrefs() {
        return x().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The ad is offered only when all three purchase flags and the subscription flag are false. On
     * a fresh install with no stored flags, that means ads show.
     */
    private void showAdIfNeeded() {
        if (!hasPurchaseFlag(SubsActivity.purchaseFlag1) &&
                !hasPurchaseFlag(SubsActivity.purchaseFlag2) &&
                !hasPurchaseFlag(SubsActivity.purchaseFlag3) &&
                !hasSubscriptionFlag(SubsActivity.subscriptionFlag)) {

            // This stays null until the load callback reports success, and a failed load sets it
            // back to null. Either way the call is skipped.
            if (interstitialAd != null) {
                interstitialAd.e(x());
            }
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_final, container, false);

        SharedPreferences sharedPreferences = x().getSharedPreferences("Workout", Context.MODE_PRIVATE);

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
            titleResId = Act03TN.titleRes;
            descResId = Act03TN.descRes;
        } else if (act04[0]) {
            titleResId = Act04TN.titleRes;
            descResId = Act04TN.descRes;
        } else if (act05[0]) {
            titleResId = Act05TN.titleResId;
            descResId = Act05TN.descriptionResId;
        } else if (act06[0]) {
            titleResId = Act06TN.titleResId;
            descResId = Act06TN.descResId;

        } else if (act07[0]) {
            titleResId = Act07TN.titleRes;
            descResId = Act07TN.descRes;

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
        Animation bounceAnimation = AnimationUtils.loadAnimation(E(), R.anim.breath);
        tTrofeo.startAnimation(bounceAnimation);

        //Botón para salir finish fragment
        Button btFinish = view.findViewById(R.id.buttonSalir);
        // The back press runs before the ad check, so the ad is offered after navigation has
        // already been requested.
        btFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                E1().onBackPressed();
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
                startActivity(new Intent(E(), CoolDownAct.class));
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
                String appUrl = E().getResources().getString(R.string.url_App); // URL obtenida de strings.xml

                shareIntent.putExtra(Intent.EXTRA_TEXT, appUrl);

                // Inicia el intent para compartir
                E().startActivity(Intent.createChooser(shareIntent, "Share with"));
            }
        });




        //Crear confetti
        //carga la imagen logo como un Drawable
        Drawable logoDrawable = ContextCompat.getDrawable(E(), R.drawable.logo);

        //genera Shape para confetti
        logoShape = new os.a_2.b_2(logoDrawable, true);

        //referencia  a vista
        confettiView = (KonfettiView) view.findViewById(R.id.konfettiView);

        //configurar emisor
        ns.d_2 emitter = new ns.c_2(5L, TimeUnit.SECONDS).c(50);

        //configurar fiesta
        ms.b_2 party = new ms.c_2(emitter)
                .a(270)
                .i(90)
                .f(1.0f, 5.0f)
                .j(2000L)
                .h(new os.a_2.c_2(0.2f), logoShape)
                .d(0.0,0.0,1.0,0.0)
                .b();

        // The party built above is kept for taps. Each tap on the confetti view launches it again,
        // separately from the opening burst.
        confettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confettiView.b(party);
            }
        });

        // This must run after logoShape and confettiView are assigned, because startConfetti uses
        // both fields.
        startConfetti();

        //inicializa los anuncios
        MobileAds.b(E(), new x3.c_2() {
            @Override
            public void a(x3.b_2 initializationStatus) {
            }
        });

        //carga anuncio inersticial
        r3.f_2 adRequest2 = new r3.f_2.a_2().c();

        // A new interstitial request is made on every onCreateView. Until its callback arrives,
        // the buttons find interstitialAd null and show nothing.
        c4.a_2.b(E(), Z().getString(R.string.interstitial_ad_unit_id), adRequest2, new c4.b_2() {
            @Override
            public void a(r3.m_2 loadAdError) {
                // Manejar error de carga
                interstitialAd = null;
            }
            @Override
            public void b(c4.a_2 ad) {
                // Anuncio cargado correctamente
                interstitialAd = ad;
            }

        }
        );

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
        FragmentTransaction transaction = T().o();
        transaction.p(R.id.content_main, fragment);
        transaction.g();
    }

    //Lanza confetti al abrir la pantalla
    public void startConfetti() {
        // This is the opening burst. Its shape list includes logoShape, so it must be called after
        // logoShape is built.
        ns.d_2 emitterConfig = new ns.c_2(5L, TimeUnit.SECONDS).c(100);

        confettiView.b(
                new ms.c_2(emitterConfig)
                        .a(90)
                        .i(360)
                        .g(Arrays.asList(new os.a_2[]{os.a_2.d_2.a, os.a_2.a_3.a, logoShape}))
                        //cambiar los colores
                        .c(Arrays.asList(16572810, 16740973, 16003181, 11832815)) // conversión hexadecimal a entero
                        .f(0.0F, 15.0F)
                        .e(new ms.f_2.b_2(0d, 0d).a(new ms.f_2.b_2(1d, 0d)))
                        .b()
        );
    }
}
