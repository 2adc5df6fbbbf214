package app.workout.timer2;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent01.Act01HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent02.Act02HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent03.Act03HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent04.Act04HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent05.Act05HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent06.Act06HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent07.Act07HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent08.Act08HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent09.Act09HN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Hiit.TelraVan.Ent10.Act10HN;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class WorkoutFinishFragment extends Fragment {

    /**
     * Static and public, so the value outlives this fragment and each new view overwrites it.
     */
    public static int titleRes;
    public static int descRes;
    private KonfettiView confettiView = null;
    private os.a_2.b_2 drawableShape = null;

    private c4.a_2 interstitialAd;

    /**
     * All purchase and subscription flags are read from this one file.
     */
    private SharedPreferences getPrefs() {
        return x().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showAdIfNotSubscribed() {
        // The ad shows only when an ad has finished loading and none of the three purchase keys or
        // the subscription key is true in "MyPrf2023_1". A missing key counts as not bought.
        if (!isPurchaseKeySet(SubsActivity.d0) &&
                !isPurchaseKeySet(SubsActivity.e0) &&
                !isPurchaseKeySet(SubsActivity.f0) &&
                !isSubscriptionKeySet(SubsActivity.j0) &&
                interstitialAd != null) {
            interstitialAd.e(x());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View showView = inflater.inflate(R.layout.fragment_clase_final, container, false);

        // Verificar qué modo se ha seleccionado
        SharedPreferences pref = x().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] isActOneSelected = {pref.getBoolean("act01", true)};
        boolean[] isActTwoSelected = {pref.getBoolean("act02", false)};
        boolean[] isActThreeSelected = {pref.getBoolean("act03", false)};
        boolean[] isActFourSelected = {pref.getBoolean("act04", false)};
        boolean[] isActFiveSelected = {pref.getBoolean("act05", false)};
        boolean[] isActSixSelected = {pref.getBoolean("act06", false)};
        boolean[] isActSevenSelected = {pref.getBoolean("act07", false)};
        boolean[] isActEightSelected = {pref.getBoolean("act08", false)};
        boolean[] isActNineSelected = {pref.getBoolean("act09", false)};
        boolean[] isActTenSelected = {pref.getBoolean("act10", false)};

        // The first true flag in act01..act10 order wins, with act01 defaulting to true. If every
        // flag is false, the static fields keep the values from an earlier view. Before any
        // assignment they are 0, which is not a valid string resource id for setText.
        if (isActOneSelected[0]) {
            titleRes = Act01HN.S0;
            descRes = Act01HN.T0;
        } else if (isActTwoSelected[0]) {
            titleRes = Act02HN.S0;
            descRes = Act02HN.T0;
        } else if (isActThreeSelected[0]) {
            titleRes = Act03HN.S0;
            descRes = Act03HN.T0;
        } else if (isActFourSelected[0]) {
            titleRes = Act04HN.S0;
            descRes = Act04HN.T0;
        } else if (isActFiveSelected[0]) {
            titleRes = Act05HN.S0;
            descRes = Act05HN.T0;
        } else if (isActSixSelected[0]) {
            titleRes = Act06HN.S0;
            descRes = Act06HN.T0;
        } else if (isActSevenSelected[0]) {
            titleRes = Act07HN.S0;
            descRes = Act07HN.T0;
        } else if (isActEightSelected[0]) {
            titleRes = Act08HN.S0;
            descRes = Act08HN.T0;
        } else if (isActNineSelected[0]) {
            titleRes = Act09HN.S0;
            descRes = Act09HN.T0;
        } else if (isActTenSelected[0]) {
            titleRes = Act10HN.S0;
            descRes = Act10HN.T0;
        }

        // Cargar textos del modo seleccionado
        TextView tTittle = showView.findViewById(R.id.tTittle);
        tTittle.setText(titleRes);
        TextView tDesc = showView.findViewById(R.id.tDesc);
        tDesc.setText(descRes);

        ImageView icon = showView.findViewById(R.id.trofeo);
        Animation anim = AnimationUtils.loadAnimation(E(), R.anim.breath);
        icon.startAnimation(anim);

        Button btn_salir = showView.findViewById(R.id.buttonSalir);
        btn_salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                E1().onBackPressed();
                showAdIfNotSubscribed();
            }
        });

        Button btn_stretching = showView.findViewById(R.id.buttonStretching);
        btn_stretching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(E(), CoolDownAct.class);
                startActivity(i);
                showAdIfNotSubscribed();
            }
        });

        Button btn_again = showView.findViewById(R.id.DoItAgain);
        btn_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the exercise over in a fresh ExerciseFragment rather than reusing an
                // earlier one.
                ExerciseFragment fragment = new ExerciseFragment();
                openFragment(fragment);
            }
        });

        ImageButton btn_share = showView.findViewById(R.id.buttonShare);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Only the text of R.string.url_App is sent. The chooser lets the user pick the
                // receiving app.
                sendIntent.putExtra(Intent.EXTRA_TEXT, E().getResources().getString(R.string.url_App));
                Intent shareIntent = Intent.createChooser(sendIntent, "Share with");
                E().startActivity(shareIntent);
            }
        });

        // CONFETI
        Drawable drawable = ContextCompat.getDrawable(E(), R.drawable.logo);
        // Created before startConfetti and the tap party below, since both use this shape.
        drawableShape = new os.a_2.b_2(drawable, true);

        // Must be assigned before startConfetti runs, because that method draws into it.
        confettiView = showView.findViewById(R.id.konfettiView);

        // Crear la fiesta por separado
        ns.d_2 emitterConfig = new ns.c_2(5L, TimeUnit.SECONDS).c(50);
        // Built once and replayed on every tap of the confetti view. The opening burst comes from
        // startConfetti instead.
        ms.b_2 party = new ms.c_2(emitterConfig)
                .a(270)
                .i(90)
                .f(1f, 5f)
                .j(2000L)
                .h(new os.a_2.c_2(0.2f), drawableShape)
                .d(0.0, 0.0, 1.0, 0.0)
                .b();

        confettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confettiView.b(party);
            }
        });

        // Inicializar el confeti al abrir la vista
        startConfetti();

        // Anuncios
        MobileAds.b(E(), new x3.c_2() {
            @Override
            public void a(x3.b_2 initializationStatus) {}
        });

        r3.f_2 adRequest = new r3.f_2.a_2().c();
        // Loads asynchronously. Until the success callback runs, or after a failure,
        // interstitialAd is null, and the exit and stretching buttons skip the ad.
        c4.a_2.b(E(), Z().getString(R.string.interstitial_ad_unit_id), adRequest, new c4.b_2() {
            @Override
            public void a(r3.m_2 loadAdError) {
                interstitialAd = null;
            }
            @Override
            public void b(c4.a_2 ad) {
                interstitialAd = ad;
            }
        });

        return showView;
    }

    /**
     * Reads the same file with the same default as isPurchaseKeySet. The two differ only in name.
     */
    public boolean isSubscriptionKeySet(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean isPurchaseKeySet(String key) {
        SharedPreferences sharedPreferences = getPrefs();
        return sharedPreferences.getBoolean(key, false);
    }

    // ABRIR OTRO FRAGMENT \\

    public void openFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = T().o();
        fragmentTransaction.p(R.id.content_main, fragment);// Aquí fragment es una instancia de un objeto Fragment
        fragmentTransaction.g();
    }

    /**
     * The opening burst, fired once per view creation from onCreateView.
     */
    public void startConfetti() {
        // FLUJO DE CONFETI
        ns.d_2 emitterConfig = new ns.c_2(5L, TimeUnit.SECONDS).c(100);
        confettiView.b(new ms.c_2(emitterConfig)
                .a(90)
                .i(360)
                .g(Arrays.asList(new os.a_2[]{os.a_2.d_2.a, os.a_2.a_3.a, drawableShape}))
                .c(Arrays.asList(new Integer[]{0XFCE18A, 0XFF726D, 0XF4306D, 0XB48DEF}))
                .f(0.0f, 15f)
                .e(new ms.f_2.b_2(0.0, 0.0).a(new ms.f_2.b_2(1.0, 0.0)))
                .b());
    }
}
