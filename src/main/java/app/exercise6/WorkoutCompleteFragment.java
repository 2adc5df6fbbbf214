package app.exercise6;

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
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent01.Act01Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent02.Act02Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent03.Act03Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent04.Act04Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent05.Act05Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent06.Act06Full;
import com.quarenor.resistancebandworkoutformenathome.Rut.FullWorkout.Ent07.Act07Full;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class WorkoutCompleteFragment extends Fragment {
    public static int titleRes;
    public static int descRes;

    private c4.a_2 interstitialAd;

    private KonfettiView konfettiView = null;
    private os.a_2.b_2 confettiShape = null;

    private SharedPreferences getPrefs() {
        return x().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private void showInterstitialAd() {
        if (hasSubscriptionFlag(SubsActivity.firstSubscriptionKey)
                || hasSubscriptionFlag(SubsActivity.secondSubscriptionKey)
                || hasSubscriptionFlag(SubsActivity.thirdSubscriptionKey)
                || hasAdFreeFlag(SubsActivity.adFreeKey)) {
            return;
        }

        if (interstitialAd != null) {
            interstitialAd.e(x());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_clase_final, container, false);

        //Obtenemos id ejercicio completado
        SharedPreferences preferences = x().
                getSharedPreferences("Workout", Context.MODE_PRIVATE);
        //Obtenemos los valores de los elementos completados
        boolean[] v1 = {preferences.getBoolean("act01", true)};
        boolean[] v2 = {preferences.getBoolean("act02", false)};
        boolean[] v3 = {preferences.getBoolean("act03", false)};
        boolean[] v4 = {preferences.getBoolean("act04", false)};
        boolean[] v5 = {preferences.getBoolean("act05", false)};
        boolean[] v6 = {preferences.getBoolean("act06", false)};
        boolean[] v7 = {preferences.getBoolean("act07", false)};
        if (v1[0]) {
            titleRes = Act01Full.titleResId;
            descRes = Act01Full.descResId;
        } else if (v2[0]) {
            titleRes = Act02Full.titleResId;
            descRes = Act02Full.descResId;
        } else if (v3[0]) {
            titleRes = Act03Full.titleResId;
            descRes = Act03Full.descResId;
        } else if (v4[0]) {
            titleRes = Act04Full.titleResId;
            descRes = Act04Full.descResId;
        } else if (v5[0]) {
            titleRes = Act05Full.titleResId;
            descRes = Act05Full.descResId;
        } else if (v6[0]) {
            titleRes = Act06Full.titleResId;
            descRes = Act06Full.descResId;
        } else if (v7[0]) {
            titleRes = Act07Full.titleResId;
            descRes = Act07Full.descResId;
        }
        TextView tTittle = (TextView)v.findViewById(R.id.tTittle);
        TextView tDesc = (TextView)v.findViewById(R.id.tDesc);

        tTittle.setText(titleRes);
        tDesc.setText(descRes);

        ImageView img = v.findViewById(R.id.trofeo);

        Animation animation = AnimationUtils.loadAnimation(E(), R.anim.breath);
        img.startAnimation(animation);

        ((Button)v.findViewById(R.id.buttonSalir)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                E1().onBackPressed();
                showInterstitialAd();
            }
        });
        ((Button)v.findViewById(R.id.buttonStretching)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(E(), CoolDownAct.class));
                showInterstitialAd();
            }
        });
        ((Button)v.findViewById(R.id.DoItAgain)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                replaceFragment(new ExerciseFragment());
            }
        });
        ((ImageButton)v.findViewById(R.id.buttonShare)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent
                        .putExtra(
                                android.content.Intent.EXTRA_TEXT, E()
                                        .getResources()
                                        .getString(
                                                R.string.url_App));
                E().startActivity(Intent.createChooser(sharingIntent,
                        "Share with"));
            }
        });

        Drawable dr = ContextCompat.getDrawable(E(), R.drawable.logo);

        confettiShape = new os.a_2.b_2(dr, true);
        konfettiView = (KonfettiView)v.findViewById(R.id.konfettiView);
        ns.d_2 emitter = new ns.c_2(5L, TimeUnit.SECONDS).c(50);

        final ms.b_2 party = new ms.c_2(emitter)
                .a(270)
                .i(90)
                .f(1f, 5f)
                .j(2000L)
                .h(new os.a_2.c_2(0.2f), confettiShape)
                .d(0.0, 0.0, 1.0, 0.0)
                .b();

        konfettiView.setOnClickListener(new KonfettiView.OnClickListener() {
            @Override
            public void onClick(View view) {
                konfettiView.b(party);
            }
        });
        startConfetti();

        MobileAds.b(E(), new x3.c_2() {
            @Override
            public void a(x3.b_2 initializationStatus) {}});

        r3.f_2 adRequest = new r3.f_2.a_2().c();

        c4.a_2.b(
                E(),
                Z().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new c4.b_2() {
                    @Override
                    public void b(c4.a_2 interstitialAd1) {
                        interstitialAd = interstitialAd1;
                    }

                    @Override
                    public void a(r3.m_2 loadAdError) {
                        interstitialAd = null;
                    }
                });

        return v;
    }

    public boolean hasAdFreeFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean hasSubscriptionFlag(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public void replaceFragment(Fragment frag) {
        FragmentTransaction transaction = T().o();
        transaction.p(R.id.content_main, frag);
        transaction.g();
    }

    public void startConfetti() {
        ns.d_2 emitter = new ns.c_2(5L, TimeUnit.SECONDS).c(100);
        konfettiView.b(new ms.c_2(emitter)
                .a(90)
                .i(360)
                .g(Arrays.asList(os.a_2.d_2.a, os.a_2.a_3.a, confettiShape))
                .c(Arrays.asList(
                        252 << 16 | 225 << 8 | 138,
                        255 << 16 | 114 << 8 | 109,
                        244 << 16 | 48 << 8 | 109,
                        180 << 16 | 141 << 8 | 239))
                .f(0.0f, 15.0f)
                .e(new ms.f_2.b_2(0.0, 0.0).a(new ms.f_2.b_2(1.0, 0.0)))
                .b());
    }
}
