package app.workout5;

import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent01.Act01WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent02.Act02WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent03.Act03WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent04.Act04WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent05.Act05WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent06.Act06WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent07.Act07WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent08.Act08WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent09.Act09WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent10.Act10WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent11.Act11WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent12.Act12WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent13.Act13WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent14.Act14WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent15.Act15WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent16.Act16WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent17.Act17WN;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.TelraVan.Ent18.Act18WN;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class WorkoutResultFragment extends Fragment {
    /**
     * Static, so the value outlives this fragment and is shared by every instance. It starts at 0
     * before any branch has run. If no act flag is true, the last assigned title stays in place.
     */
    public static int titleResId = 0;
    /**
     * Assigned in the same branch as titleResId, so the title and the description always come from
     * one routine class.
     */
    public static int descResId = 0;
    private KonfettiView konfettiView = null;
    private Shape.DrawableShape logoShape = null;

    private InterstitialAd interstitialAd;


    /**
     * The completion listener is empty. The interstitial load in onCreateView is issued right
     * after this call and does not wait for the callback.
     */
    private void intAdx() {
        MobileAds.initialize(
                getContext(), new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    }
                }
        );
    }



    /**
     * Mode 0 is Context.MODE_PRIVATE. This file holds the ad-removal flags and is separate from
     * the "Workout" file read in onCreateView.
     */
    private SharedPreferences getSharedPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }



    /**
     * Called from the exit and stretching buttons, after each button has started its own
     * navigation.
     */
    private void showInterstitialAd() {

        // If any one of these four stored flags is true, the interstitial is not shown. A missing
        // key counts as false.
        boolean removeAds  =   isPrefEnabled(SubsActivity.PREF_SUB_MONTHLY),
                removeAds2 =   isPrefEnabled(SubsActivity.PREF_SUB_YEARLY),
                removeAds3 =   isPrefEnabled(SubsActivity.PREF_SUB_LIFETIME),
                removeAds4 =   hasPrefFlag(SubsActivity.PREF_SUB_ACTIVE);
        if (!( removeAds  ||  removeAds2  ||  removeAds3  ||  removeAds4  ))  {
            // Stays null until the asynchronous load succeeds, and is set back to null on failure.
            // A click before the ad arrives, or after a failed load, shows nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Runs asynchronously, after onCreateView has returned. showInterstitialAd
                        // reads this field at click time.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                }
        );
    }


    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = layoutInflater.inflate(R.layout.fragment_clase_final, container, false);

        // ✅ Get SharedPreferences
        SharedPreferences prefs = getActivity().getSharedPreferences(
                "Workout", Context.MODE_PRIVATE
        );

        // ✅ Read all activity flags (default false except Act01WN)
        boolean act01 = prefs.getBoolean("act01", true);
        boolean act02 = prefs.getBoolean("act02", false);
        boolean act03 = prefs.getBoolean("act03", false);
        boolean act04 = prefs.getBoolean("act04", false);
        boolean act05 = prefs.getBoolean("act05", false);
        boolean act06 = prefs.getBoolean("act06", false);
        boolean act07 = prefs.getBoolean("act07", false);
        boolean act08 = prefs.getBoolean("act08", false);
        boolean act09 = prefs.getBoolean("act09", false);
        boolean act10 = prefs.getBoolean("act10", false);
        boolean act11 = prefs.getBoolean("act11", false);
        boolean act12 = prefs.getBoolean("act12", false);
        boolean act13 = prefs.getBoolean("act13", false);
        boolean act14 = prefs.getBoolean("act14", false);
        boolean act15 = prefs.getBoolean("act15", false);
        boolean act16 = prefs.getBoolean("act16", false);
        boolean act17 = prefs.getBoolean("act17", false);
        boolean act18 = prefs.getBoolean("act18", false);

        // ✅ Determine which activity is selected and assign title/desc
        if (act01) {
            titleResId = Act01WN.routineTitleRes;
            descResId = Act01WN.routineDescRes;
        } else if (act02) {
            titleResId = Act02WN.titleRes;
            descResId = Act02WN.descRes;
        } else if (act03) {
            titleResId = Act03WN.titleRes;
            descResId = Act03WN.descRes;
        } else if (act04) {
            titleResId = Act04WN.titleResId;
            descResId = Act04WN.descResId;
        } else if (act05) {
            titleResId = Act05WN.routineTitleResId;
            descResId = Act05WN.descResId;
        } else if (act06) {
            titleResId = Act06WN.titleRes;
            descResId = Act06WN.descRes;
        } else if (act07) {
            titleResId = Act07WN.titleRes;
            descResId = Act07WN.descRes;
        } else if (act08) {
            titleResId = Act08WN.titleRes;
            descResId = Act08WN.descRes;
        } else if (act09) {
            titleResId = Act09WN.titleRes;
            descResId = Act09WN.descRes;
        } else if (act10) {
            titleResId = Act10WN.titleRes;
            descResId = Act10WN.descRes;
        } else if (act11) {
            titleResId = Act11WN.exerciseTitleRes;
            descResId = Act11WN.exerciseDescRes;
        } else if (act12) {
            titleResId = Act12WN.titleResId;
            descResId = Act12WN.descResId;
        } else if (act13) {
            titleResId = Act13WN.workoutTitleRes;
            descResId = Act13WN.workoutDescRes;
        } else if (act14) {
            titleResId = Act14WN.titleRes;
            descResId = Act14WN.descRes;
        } else if (act15) {
            titleResId = Act15WN.titleRes;
            descResId = Act15WN.descRes;
        } else if (act16) {
            titleResId = Act16WN.titleResId;
            descResId = Act16WN.descResId;
        } else if (act17) {
            titleResId = Act17WN.titleRes;
            descResId = Act17WN.descRes;
        } else if (act18) {
            titleResId = Act18WN.titleRes;
            descResId = Act18WN.descRes;
        }
        // ✅ Set title & description
        TextView tTittle = rootView.findViewById(R.id.tTittle);
        tTittle.setText(titleResId);

        TextView tDesc = rootView.findViewById(R.id.tDesc);
        tDesc.setText(descResId);

        // ✅ Trophy animation
        ImageView trofeo = rootView.findViewById(R.id.trofeo);
        Animation animBreath = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        trofeo.startAnimation(animBreath);

        // ✅ Buttons
        Button salir = rootView.findViewById(R.id.buttonSalir);
        salir.setOnClickListener(v -> {
            requireActivity().onBackPressed();
            showInterstitialAd();
        });

        Button stretching = rootView.findViewById(R.id.buttonStretching);
        stretching.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), CoolDownAct.class);
            startActivity(intent);
            showInterstitialAd();
        });

        Button doItAgain = rootView.findViewById(R.id.DoItAgain);
        // Each tap creates a new WorkoutFragment rather than reusing an earlier instance.
        doItAgain.setOnClickListener(v -> replaceFragment(new ExerciseTimerFragment()));

        ImageButton shareButton = rootView.findViewById(R.id.buttonShare);
        shareButton.setOnClickListener(v -> {
            Intent iShare = new Intent(Intent.ACTION_SEND);
            iShare.setType("text/plain");
            // Only the text of the url_App string is shared. The chooser title is a fixed English
            // literal.
            iShare.putExtra(Intent.EXTRA_TEXT, getContext().getResources().getString(R.string.url_App));
            getContext().startActivity(Intent.createChooser(iShare, "Share with"));
        });

        // ✅ Konfetti setup
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        // This must be assigned before launchConfetti runs, because that method puts
        // this.logoShape into its shape list.
        logoShape = new Shape.DrawableShape(drawable, true);

        // Looked up before launchConfetti, which uses this field directly.
        konfettiView = rootView.findViewById(R.id.konfettiView);
        EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);

        Party party = new PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1f, 5f)
                .timeToLive(2000L)
                .shapes(new Shape.Rectangle(0.2f), logoShape)
                .position(0.0, 0.0, 1.0, 0.0)
                .build();

        // The party is built once above, and the same object is reused on every tap.
        konfettiView.setOnClickListener(view -> konfettiView.start(party));
        launchConfetti();

        // ✅ Ads setup
        intAdx();
        // A new interstitial is loaded each time the view is created, using the ad unit id from
        // resources.
        loadNextInterstitial();

        return rootView;
    }


    /**
     * Same lookup as isPrefEnabled: the ad-removal file, with false as the default for an absent
     * key.
     */
    public boolean hasPrefFlag(final String SP_title) {
            return getSharedPreferences().getBoolean(SP_title, false);
        }


    public boolean isPrefEnabled(String PREF_KEY) {
        return getSharedPreferences().getBoolean(PREF_KEY, false);
    }


    public void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }


    public void launchConfetti() {
            // Built with the same 5-second duration argument as the tap emitter, but with 100
            // passed to c instead of 50.
            EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

            konfettiView.start(
                new PartyFactory(emitterConfig)
                        .angle(90)
                        .spread(360)
                        .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, this.logoShape}))
                        .colors(Arrays.asList(
                                0xfce18a, 0xff726d, 0xf4306d, 0xb48def
                        ))
                        .setSpeedBetween(0f, 15f)
                        .position(new Position.Relative(0D, 0D).between(new Position.Relative(1D, 0D)))
                        .build()
        );
    }

}
