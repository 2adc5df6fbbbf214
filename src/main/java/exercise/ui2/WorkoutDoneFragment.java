package exercise.ui2;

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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent01.M1_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent02.M1_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent03.M1_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent04.M1_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent05.M1_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent06.M1_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M1.Ent07.M1_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class WorkoutDoneFragment extends Fragment {

    public static int titleRes;
    public static int descRes;


    private KonfettiView confettiView = null;
    private os.a_2.b_2 logoShape = null;

    private SharedPreferences getPrefs() {
        return x().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    private c4.a_2 interstitialAd;

    private void showInterstitialAd() {
        // Check if the user has a subscription or has already purchased the premium version
        if (!hasSubscription(SubsActivity.firstSubscriptionSku) && !hasSubscription(SubsActivity.secondSubscriptionSku)
                && !hasSubscription(SubsActivity.thirdSubscriptionSku)
                && !hasPurchase(SubsActivity.purchaseSku)) {
            // If the user doesn't have a subscription or premium purchase, show the interstitial ad
            if (interstitialAd != null) {
                interstitialAd.e(x());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle state) {
        View view = inflater.inflate(R.layout.fragment_clase_final, group, false);

        SharedPreferences rutinas = x().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        boolean[] hiit_01 = {rutinas.getBoolean("act01", true)};
        boolean[] hiit_02 = {rutinas.getBoolean("act02", false)};
        boolean[] hiit_03 = {rutinas.getBoolean("act03", false)};
        boolean[] hiit_04 = {rutinas.getBoolean("act04", false)};
        boolean[] hiit_05 = {rutinas.getBoolean("act05", false)};
        boolean[] hiit_06 = {rutinas.getBoolean("act06", false)};
        boolean[] hiit_07 = {rutinas.getBoolean("act07", false)};


        if (hiit_01[0]) {
            titleRes = M1_1Act.routineTitleRes;
            descRes = M1_1Act.routineDescRes;
        } else if (hiit_02[0]) {
            titleRes = M1_2Act.routineTitleRes;
            descRes = M1_2Act.routineDescRes;
        } else if (hiit_03[0]) {
            titleRes = M1_3Act.routineTitleRes;
            descRes = M1_3Act.routineDescRes;
        } else if (hiit_04[0]) {
            titleRes = M1_4Act.routineTitleRes;
            descRes = M1_4Act.routineDescRes;
        } else if (hiit_05[0]) {
            titleRes = M1_5Act.routineTitleRes;
            descRes = M1_5Act.routineDescRes;
        } else if (hiit_06[0]) {
            titleRes = M1_6Act.routineTitleRes;
            descRes = M1_6Act.routineDescRes;
        } else if (hiit_07[0]) {
            titleRes = M1_7Act.routineTitleRes;
            descRes = M1_7Act.routineDescRes;
        }

        TextView tTitulo = view.findViewById(R.id.tTittle);
        tTitulo.setText(titleRes);

        TextView tDescript = view.findViewById(R.id.tDesc);
        tDescript.setText(descRes);

        ImageView animImage = view.findViewById(R.id.trofeo);
        Animation breathe = AnimationUtils.loadAnimation(E(), R.anim.breath);
        animImage.startAnimation(breathe);

        Button volver = view.findViewById(R.id.buttonSalir);
        volver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                E1().onBackPressed();
                showInterstitialAd();
            }
        });

        Button stretch = view.findViewById(R.id.buttonStretching);
        stretch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                U1(new Intent(E(), CoolDownAct.class));
                showInterstitialAd();
            }
        });

        Button reset = view.findViewById(R.id.DoItAgain);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExerciseFragment secondFragment = new ExerciseFragment();
                replaceFragment(secondFragment);
            }
        });

        ImageButton compartir = view.findViewById(R.id.buttonShare);
        compartir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, E().getResources().getString(R.string.url_App));
                E().startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });


        Drawable drawable = ContextCompat.f(E(), R.drawable.logo);
        logoShape = new os.a_2.b_2(drawable, true);

        confettiView = (KonfettiView) view.findViewById(R.id.konfettiView);

        final ns.d_2 emitter = new ns.c_2(5L, TimeUnit.SECONDS).c(50);

        final ms.b_2 party =
                new ms.c_2(emitter)
                        .a(270)
                        .i(90)
                        .f(1f, 5f)
                        .j(2000L)
                        .h(new os.a_2.c_2(0.2f), logoShape)
                        .d(0.0, 0.0, 1.0, 0.0)
                        .b();

        // Tapping the confetti view fires another burst
        confettiView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confettiView.b(party);
                    }
                });


        startConfetti();

        MobileAds.b(E(), new x3.c_2() {
            @Override
            public void a(x3.b_2 initializationStatus) {
            }
        });

        r3.f_2 adRequest = new r3.f_2.a_2().c();
        c4.a_2.b(E(), Z().getString(R.string.interstitial_ad_unit_id), adRequest, new c4.b_2() {
            @Override
            public void a(@NonNull r3.m_2 e) {
                interstitialAd = null;
            }

            @Override
            public void b(@NonNull c4.a_2 ad) {
                interstitialAd = ad;
            }
        });

        return view;
    }

    public boolean hasPurchase(String productSKU) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(productSKU, false);
    }

    public boolean hasSubscription(String subscriptionSKU) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subscriptionSKU, false);
    }

    public void replaceFragment(Fragment someFragment) {
        FragmentTransaction transaction = T().o();
        transaction.p(R.id.content_main, someFragment);
        transaction.g();
    }

    public void startConfetti() {
        final ns.d_2 emitter = new ns.c_2(5L, TimeUnit.SECONDS).c(100);

        confettiView.b(
                new ms.c_2(emitter)
                        .a(90)
                        .i(360)
                        .g(Arrays.asList(new os.a_2[]{
                                os.a_2.d_2.a,
                                os.a_2.a_3.a,
                                logoShape}))
                        .c(Arrays.asList(
                                new Integer[]{0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF}))
                        .f(0f, 15f)
                        .e(new ms.f_2.b_2(0.0, 0.0).a(new ms.f_2.b_2(1.0, 0.0)))
                        .b()
        );
    }

}
