/*
 * Shows the end-of-workout screen: it reads which routine flag is stored in the "Workout"
 * preferences, fills the title and description from that routine's string resources, pulses a
 * trophy image and fires a confetti burst. Buttons leave the screen, open the cool-down activity,
 * restart through ExerciseFragment, or share a text resource through the system chooser. Leaving
 * and cool-down both call showInterstitialIfAllowed, which shows the preloaded interstitial only
 * when every purchase flag in the "MyPrf2023_1" preferences is false. After showing, it starts
 * loading the next ad, so mInterstitialAd holds at most one ready ad at a time.
 */
package app.exercise19;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent01.Act01WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent02.Act02WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent03.Act03WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent04.Act04WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent05.Act05WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent06.Act06WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent07.Act07WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent08.Act08WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent09.Act09WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent10.Act10WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent11.Act11WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent12.Act12WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent13.Act13WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent14.Act14WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent15.Act15WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent16.Act16WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent17.Act17WEq;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Equip.Ent18.Act18WEq;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public class CompletionFragment extends Fragment {

    /**
     * Assigned in onCreateView before launchConfetti and the tap listener use it.
     */
    private KonfettiView konfettiView = null;
    /**
     * Built from the logo drawable in onCreateView and used by both the tap party and
     * launchConfetti, so it must be set before either runs.
     */
    private Shape.DrawableShape drawableShape = null;
    /**
     * Null until the load callback delivers an ad; set back to null after a failed load or once
     * the ad has been shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;

    /**
     * Holds a string resource id, not text. Static, so it keeps its value across fragment
     * instances; if no routine flag is true, the chain below leaves the previous value in place.
     */
    public  static  int workoutTitle;
    public  static  int workoutDesc;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clase_final, container, false);


        // Same preferences file that LevelDialog writes. act01 alone defaults to true, so with no
        // flags stored yet the first routine is chosen.
        SharedPreferences activos2 = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean act01 = activos2.getBoolean("act01", true);
        boolean act02 = activos2.getBoolean("act02", false);
        boolean act03 = activos2.getBoolean("act03", false);
        boolean act04 = activos2.getBoolean("act04", false);
        boolean act05 = activos2.getBoolean("act05", false);
        boolean act06 = activos2.getBoolean("act06", false);
        boolean act07 = activos2.getBoolean("act07", false);
        boolean act08 = activos2.getBoolean("act08", false);
        boolean act09 = activos2.getBoolean("act09", false);
        boolean act10 = activos2.getBoolean("act10", false);
        boolean act11 = activos2.getBoolean("act11", false);
        boolean act12 = activos2.getBoolean("act12", false);
        boolean act13 = activos2.getBoolean("act13", false);
        boolean act14 = activos2.getBoolean("act14", false);
        boolean act15 = activos2.getBoolean("act15", false);
        boolean act16 = activos2.getBoolean("act16", false);
        boolean act17 = activos2.getBoolean("act17", false);
        boolean act18 = activos2.getBoolean("act18", false);


        // The first true flag wins. For example, with act03 and act07 both true, routine 3's
        // strings are used. LevelDialog's timed button stores act06 as true and all the others as
        // false, which lands on the act06 branch.
        if (act01){
            workoutTitle = Act01WEq.routineTitleRes;
            workoutDesc = Act01WEq.descriptionRes;
        }else if (act02) {
            workoutTitle = Act02WEq.titleRes;
            workoutDesc = Act02WEq.descRes;
        }else if (act03) {
            workoutTitle =  Act03WEq.titleRes;
            workoutDesc =   Act03WEq.descRes;
        }else if (act04) {
            workoutTitle =  Act04WEq.titleRes;
            workoutDesc =  Act04WEq.descriptionRes;
        }else if (act05) {

            workoutTitle =   Act05WEq.titleRes;
            workoutDesc =  Act05WEq.descRes;


        }else if (act06) {
            workoutTitle =   Act06WEq.titleRes;
            workoutDesc =  Act06WEq.descRes;

        }else if (act07) {
            workoutTitle =  Act07WEq.routineTitleRes;
            workoutDesc =  Act07WEq.routineDescRes;

        }else if (act08) {
            workoutTitle =  Act08WEq.titleResId;
            workoutDesc =  Act08WEq.descResId;
        }else if (act09) {
            workoutTitle =  Act09WEq.titleResId;
            workoutDesc =   Act09WEq.descriptionResId;

        }else if (act10) {
            workoutTitle =   Act10WEq.titleResId;
            workoutDesc =  Act10WEq.descResId;

        }else if (act11) {
            workoutTitle =   Act11WEq.titleResId;
            workoutDesc =  Act11WEq.descResId;
        }else if (act12) {
            workoutTitle =   Act12WEq.titleRes;
            workoutDesc =  Act12WEq.descRes;

        }else if (act13) {
            workoutTitle =   Act13WEq.titleResId;
            workoutDesc =  Act13WEq.descResId;

        }else if (act14) {
            workoutTitle =   Act14WEq.titleRes;
            workoutDesc =  Act14WEq.descRes;

        }else if (act15) {
            workoutTitle =   Act15WEq.titleRes;
            workoutDesc =  Act15WEq.descRes;

        }else if (act16) {

            workoutTitle =   Act16WEq.titleRes;
            workoutDesc =   Act16WEq.descRes;

        } else if (act17) {

            workoutTitle =  Act17WEq.titleResId;
            workoutDesc = Act17WEq.descResId;
        } else if (act18) {

            workoutTitle =  Act18WEq.titleRes;
            workoutDesc = Act18WEq.descRes;
        }





        // setText with an int treats it as a string resource id and looks it up in the current
        // locale.
        TextView title = view.findViewById(R.id.tTittle);
        title.setText( workoutTitle);

        TextView description = view.findViewById(R.id.tDesc);

        description.setText(  workoutDesc);


        ImageView imageTrofeo = view.findViewById(R.id.trofeo);
        // The "breath" animation is loaded and started once, as the view is created.
        Animation animacion= AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        imageTrofeo.startAnimation(animacion);


        Button buttonSalir =  view.findViewById(R.id.buttonSalir);



        buttonSalir.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        // The back action runs first; the interstitial is then shown on the same
                        // activity via getActivity().
                        requireActivity().onBackPressed();
                        showInterstitialIfAllowed();

                    }
                }

        );


        Button buttonStretching = view.findViewById(R.id.buttonStretching);

        buttonStretching.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Opens the cool-down activity on top of the current one, then gives the
                        // ad a chance to appear over it.
                        startActivity(new Intent(getContext(), CoolDownAct.class));

                        showInterstitialIfAllowed();

                    }
                }
        );


        Button buttonDoItAgain = view.findViewById(R.id.DoItAgain);

        buttonDoItAgain.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        // Swaps this fragment for a fresh ExerciseFragment in the same container;
                        // no ad is offered on this path.
                        replaceFragment(new ExerciseFragment());


                    }
                }
        );


        final ImageButton buttonShareIt = view.findViewById(R.id.buttonShare);
        buttonShareIt.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        // Shares the text of the url_App string resource as plain text; the
                        // chooser lets the user pick the target app.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, getContext().getResources().getString(R.string.url_App));
                        sendIntent.setType("text/plain");

                        getContext().startActivity(Intent.createChooser(sendIntent, "Share with"));
                    }
                }

        );

        final Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        // The logo drawable becomes a confetti shape, so the logo itself appears among the
        // particles.
        drawableShape = new Shape.DrawableShape(drawable, true);
        konfettiView = view.findViewById(R.id.konfettiView);

        // Emits for 5 seconds at 50 per second, so about 250 particles per tap. With angle 270 (up
        // in Konfetti's convention), a 90° spread and a start line along the whole top edge, each
        // particle lives 2000 ms.
        final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
        final Party party = new PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1.0f, 5.0f)
                .timeToLive(2000L)
                .shapes(new Shape.Rectangle(0.2F), drawableShape)
                .position(0.0, 0.0, 1.0, 0.0)
                .build();
        // Each tap starts another run of this party, so repeated taps stack bursts.
        konfettiView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                konfettiView.start(party);
            }
        });

        // Must come after drawableShape and konfettiView are assigned above, because
        // launchConfetti reads both fields.
        launchConfetti();


        // Starts the Mobile Ads SDK. The completion listener is empty, and the load below is
        // requested right away without waiting for it.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Preloads an ad so that one is ready by the time a button is pressed.
        loadNextInterstitial();

        return view;

    }

    private SharedPreferences prefs() {

        // A separate file from "Workout"; it holds only the purchase flags read by isFlagSet and
        // isFlagOn.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // Shows the loaded interstitial unless one of the stored purchase flags is set
    private void showInterstitialIfAllowed() {
        // The ad is suppressed if any of the four keys is true. Missing keys read as false, so a
        // user with nothing stored sees ads.
        if (!isFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isFlagSet(SubsActivity.PREF_SUB_YEARLY)
                && !isFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isFlagOn(SubsActivity.PREF_SUB_ACTIVE)) {
            // If no ad has loaded yet, or the last load failed, nothing is shown and no new load
            // is started here.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                // Cleared so the same ad object is not shown twice, then replaced by a new load.
                mInterstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The ad unit id comes from a string resource. The callbacks only set or clear
        // mInterstitialAd; nothing else reacts to a failed load.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad( com.google.android.gms.ads.LoadAdError loadAdError) {

                        mInterstitialAd = null;

                    }

                    @Override
                    public void onAdLoaded( com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                    }
                });
    }

    /**
     * Reads a boolean from the "MyPrf2023_1" file, defaulting to false when the key is absent.
     */
    public boolean isFlagSet(String key) {

        SharedPreferences prefs = prefs();
        return prefs.getBoolean(key,  false);
    }
    /**
     * Same lookup and default as isFlagSet.
     */
    public boolean isFlagOn(String key) {

        SharedPreferences prefs = prefs();
        return prefs.getBoolean(key,  false);
    }
    public void replaceFragment(Fragment fragment) {

        // Replaces whatever fills content_main. Without addToBackStack, back does not return to
        // this screen, and commit applies the change asynchronously.
        FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content_main, fragment);
        fragmentTransaction.commit();
    }


    public void launchConfetti() {
        // Emits for 5 seconds at 100 per second, about 500 particles. Angle 90 with a 360° spread
        // sends them in every direction, at speeds from 0 to 15. They start anywhere along the top
        // edge, from the relative left corner (0,0) to the right corner (1,0).
        final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);

        final Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape}))
                .colors(Arrays.asList(16572810, 16740973, 16003181, 11832815))
                .setSpeedBetween(0.0f, 15.0f)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();
        // Uses the same view as the tap party, so this burst and any tap bursts can run together.
        konfettiView.start(party);
    }


}
