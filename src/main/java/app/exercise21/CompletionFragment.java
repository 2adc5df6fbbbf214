/*
 * Shows the end-of-workout screen. It reads which of seven routine flags is set in the "Workout"
 * preferences, copies that routine's title and description resource ids into static fields and
 * displays them, plays a confetti burst, and wires buttons for exiting, stretching, repeating and
 * sharing. The exit and stretch buttons also try to show an interstitial ad, but only when none of
 * the purchase or subscription flags in the app preferences is true. An ad must first be loaded by
 * loadNextInterstitial, which onCreateView calls once and which runs again after each ad is shown.
 */
package app.exercise21;

import android.app.Activity;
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
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent01.M3_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent02.M3_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent03.M3_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent04.M3_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent05.M3_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent06.M3_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M3.Ent07.M3_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import nl.dionsegijn.konfetti.xml.KonfettiView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class CompletionFragment extends Fragment {

    //Confetti
    private KonfettiView konfettiView = null;
    /**
     * Logo drawable used as a confetti shape. onCreateView sets it before calling launchConfetti
     * and before any tap, and both bursts read it.
     */
    private nl.dionsegijn.konfetti.core.models.Shape.DrawableShape confettiConfig = null;
    //Interstitial Ad
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Static, so the last routine's ids outlive this fragment. If no routine flag is true,
     * onCreateView leaves both at their previous values, which are 0 before any assignment.
     */
    public static int titleResId;
    public static int descResId;

    public CompletionFragment() {
    }

    private SharedPreferences getAppPrefs() {
        // Purchase and subscription flags live in this private preferences file. getActivity()
        // must be non-null here, so these lookups only work while the fragment is attached.
        return getActivity().getSharedPreferences("MyPrf2023_1", Activity.MODE_PRIVATE);
    }

    /**
     * Reads one boolean key and returns false when the key is absent. hasPurchase below does the
     * same lookup; the ad check uses it for the monthly, yearly and lifetime keys.
     */
    public boolean isSubscribed(String productSku) {

        return this.getAppPrefs().getBoolean(productSku, false);
    }

    public boolean hasPurchase(String productSku) {

        return this.getAppPrefs().getBoolean(productSku, false);
    }

    private void showAdIfNotSubscribed() {

        // An ad is considered only when all four flags are false; any single true flag suppresses
        // it.
        if (!hasPurchase(SubsActivity.PREF_SUB_MONTHLY)
                && !hasPurchase(SubsActivity.PREF_SUB_YEARLY)
                && !hasPurchase(SubsActivity.PREF_SUB_LIFETIME)
                && !isSubscribed(SubsActivity.PREF_SUB_ACTIVE)) {


            // The field is null until a load succeeds and again after each show. A tap before the
            // first load completes, or after a failed load, shows nothing.
            if (interstitialAd != null) {
                interstitialAd.show(this.getActivity());
                // Clearing the reference makes each loaded ad show at most once. A fresh load is
                // requested right away so a later exit or stretch tap can show another.
                interstitialAd = null;
                loadNextInterstitial();
            }

        }
    }

    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // Loading is asynchronous: interstitialAd changes only when one of the callbacks below
        // runs, not when this method returns.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getResources()
                        .getString(R.string.interstitial_ad_unit_id),
                adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        // A failed load leaves the field null, so showAdIfNotSubscribed skips the
                        // ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd item) {
                        interstitialAd = item;
                    }
                });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View vista = inflater.inflate(R.layout.fragment_clase_final, container, false);

        final SharedPreferences workoutPrefs = getActivity().
                getSharedPreferences("Workout", Activity.MODE_PRIVATE);
        // Only act01 defaults to true, so with no stored flags the first routine is chosen. The
        // checks run in order 1 to 7, so when several flags are true the lowest-numbered one wins.
        final boolean[] actividad1 = {workoutPrefs.getBoolean("act01", true)};
        final boolean[] actividad2 = {workoutPrefs.getBoolean("act02", false)};
        final boolean[] actividad3 = {workoutPrefs.getBoolean("act03", false)};
        final boolean[] actividad4 = {workoutPrefs.getBoolean("act04", false)};
        final boolean[] actividad5 = {workoutPrefs.getBoolean("act05", false)};
        final boolean[] actividad6 = {workoutPrefs.getBoolean("act06", false)};
        final boolean[] actividad7 = {workoutPrefs.getBoolean("act07", false)};
        if (actividad1[0]) {
            // Each branch copies the static resource ids exposed by the matching routine's
            // activity class; the field names differ per class but play the same role. For
            // example, act01 stored as false and act03 as true selects the third branch.
            titleResId = M3_1Act.titleResId;
            descResId = M3_1Act.descResId;
        } else if (actividad2[0]) {
            titleResId = M3_2Act.titleResId;
            descResId = M3_2Act.descResId;
        } else if (actividad3[0]) {
            titleResId = M3_3Act.titleRes;
            descResId = M3_3Act.descRes;
        } else if (actividad4[0])
        {titleResId = M3_4Act.titleRes;
            descResId = M3_4Act.descRes;
        } else if (actividad5[0])
        {   titleResId = M3_5Act.titleResId;
            descResId = M3_5Act.descResId;
        } else if (actividad6[0]) {
            titleResId = M3_6Act.workoutTitleRes;
            descResId = M3_6Act.workoutDescRes;
        } else if (actividad7[0]) {
            titleResId = M3_7Act.routineTitle;
            descResId = M3_7Act.routineDesc;
        }
        TextView textTitle = vista.findViewById(R.id.tTittle);
        // setText with an int treats it as a string resource id, so both values must be valid
        // string resources.
        textTitle.setText(titleResId);
        TextView textDesc = vista.findViewById(R.id.tDesc);
        textDesc.setText(descResId);


        //Animación trofeo
        ImageView imageView = vista.findViewById(R.id.trofeo);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        imageView.startAnimation(anim);

        //Botón Salir
        Button salir = vista.findViewById(R.id.buttonSalir);
        salir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back press is dispatched before the ad check, so leaving does not wait on
                // whether an ad exists.
                requireActivity().onBackPressed();
                showAdIfNotSubscribed();
            }
        });

        //Botón Stretching
        Button stratching = vista.findViewById(R.id.buttonStretching);
        stratching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CoolDownAct.class);
                // Opens the cool-down stretching activity. The ad check runs right after the start
                // request.
                startActivity(intent);
                showAdIfNotSubscribed();
            }
        });

        //Botón Repetir
        Button repeat = vista.findViewById(R.id.DoItAgain);
        repeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts a fresh timer fragment in this fragment's place, so the workout runs again
                // from the start of that fragment.
                showFragment(new WorkoutTimerFragment());
            }
        });

        //Botón share
        ImageButton shareButton = vista.findViewById(R.id.buttonShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Shares the app link string as plain text through the system chooser.
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        getContext().getResources().getString(R.string.url_App));

                getContext().startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });
        //Confetti

        //force drawable
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        // The same shape object is reused by both the tap burst and the initial burst.
        confettiConfig = new nl.dionsegijn.konfetti.core.models.Shape.DrawableShape(drawable, true);

        // Place the confetti view.
        konfettiView = vista.findViewById(R.id.konfettiView);

        // 50 pieces per second for 5 seconds gives about 250 pieces per tap.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS).perSecond(50);

        // Spread of 90 around angle 270, speeds between 1 and 5, and a 2000 ms lifetime per piece.
        // It mixes thin rectangles with the logo and emits along the whole top edge, from relative
        // x 0 to 1 at y 0.
        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000)
                .shapes(new nl.dionsegijn.konfetti.core.models.Shape.Rectangle(0.2f), confettiConfig)
                .position(0.0, 0.0, 1.0, 0.0)
                .build();

        // On tap feedback.
        konfettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts the same prebuilt party again.
                konfettiView.start(party);
            }
        });
        //---Initial Confetti
        launchConfetti();

        // INTERSTITIAL ADD
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            // The completion listener is empty, and the ad load below is issued without waiting
            // for initialization.
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();

        return vista;
    }

    //Fuunciones
    public void showFragment(Fragment fragment) {
        // Uses the parent manager so the new fragment takes this one's place in content_main.
        // commit only schedules the transaction, so the swap happens after the click handler
        // returns.
        FragmentTransaction fragmentTransaction = this.getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }

    public void launchConfetti() {
        // 100 pieces per second for 5 seconds gives about 500 pieces. They are squares, circles
        // and the logo in four colors, spread the full 360 degrees at speeds from 0 to 15, and
        // emitted along the top edge.
        nl.dionsegijn.konfetti.core.emitter.EmitterConfig emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(5, TimeUnit.SECONDS).perSecond(100);

        nl.dionsegijn.konfetti.core.Party party = new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new nl.dionsegijn.konfetti.core.models.Shape[]{nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE, confettiConfig}))
                .colors(Arrays.asList(0xfce18a, 0xff726d, 0xf4306d, 0xb48def))
                .setSpeedBetween(0f, 15f)
                .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                .build();

        // Needs konfettiView and confettiConfig to be set already, which onCreateView does before
        // calling this method.
        konfettiView.start(party);

    }
}
