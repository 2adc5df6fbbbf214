/*
 * Builds the completion screen. onCreateView picks title and description string ids from the first
 * true routine flag in "Workout", shows them with a trophy animation, starts an opening confetti
 * burst and begins loading an interstitial ad. The exit and stretching buttons call showAd, which
 * shows the loaded ad only when every purchase flag in "MyPrf2023_1" is false, then starts loading
 * the next one. interstitialAd is written by the load callback and cleared after each show, so
 * each loaded ad is shown at most once. The repeat button restarts the routine in the same
 * container, and share sends the app link as plain text.
 */
package app.exercise9;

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
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent01.M6_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent02.M6_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent03.M6_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent04.M6_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent05.M6_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent06.M6_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M6.Ent07.M6_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.models.Shape;

/**
 * Completion screen for the routine day. It shows that day's title and description, plays
 * confetti, and loads an interstitial that is shown when the user leaves, unless a purchase flag
 * is set.
 */
public class FinishFragment extends Fragment {
    /**
     * Assigned in onCreateView and used by both the tap listener and startConfetti.
     */
    private KonfettiView konfettiView = null;
    /**
     * The logo drawable as a confetti shape, shared by the tap party and the opening party.
     */
    private Shape.DrawableShape confettiShape = null;

    /**
     * Null until a load succeeds, and set back to null after a failed load or after each show.
     * showAd treats null as nothing to show.
     */
    private InterstitialAd interstitialAd;
    /**
     * Purchase and subscription flags live in "MyPrf2023_1", keyed by product or subscription id,
     * and default to false.
     */
    private SharedPreferences prefs() {
        // Opened on each call rather than cached. Both purchase checks below read through it.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Static and shared. If no day flag matches, these keep the previous values, and the first use
     * holds 0. setText(0) throws Resources.NotFoundException.
     */
    public static int titleResId;
    public static int descResId;

    /**
     * The ad shows only when all three subscriptions and the one-time product are false, and only
     * once loading has finished. Before onAdLoaded, or after a failed load, nothing is shown.
     */
    private void showAd() {
        if (!isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) && !isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) && !isProductPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                // Cleared straight after showing, so a second exit or stretching tap cannot show
                // the same ad object again.
                interstitialAd.show(getActivity());
                interstitialAd = null;
                // A new load starts at once, so a later showAd on this fragment can find a fresh
                // ad.
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: this method returns at once, and the callback later only sets
        // or clears the field.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Keeps the ad for the next showAd call. Nothing is shown from here.
                        FinishFragment.this.interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Reset so that showAd skips the ad after a failed load.
                        interstitialAd = null;
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View v = inflater.inflate(R.layout.fragment_clase_final, container, false);

        // Read fresh each time the view is created, so the title follows the flags as they stand
        // at that moment.
        SharedPreferences sp = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);

        boolean[] valDay01 = {sp.getBoolean("act01", true)};
        boolean[] valDay02 = {sp.getBoolean("act02", false)};
        boolean[] valDay03 = {sp.getBoolean("act03", false)};
        boolean[] valDay04 = {sp.getBoolean("act04", false)};
        boolean[] valDay05 = {sp.getBoolean("act05", false)};
        boolean[] valDay06 = {sp.getBoolean("act06", false)};
        boolean[] valDay07 = {sp.getBoolean("act07", false)};

        // Same flag order as ExerciseFragment: the first true flag wins, and act01 defaults to
        // true.
        if(valDay01[0]) {
            titleResId = M6_1Act.routineTitleRes;
            descResId = M6_1Act.routineDescRes;
        }else if(valDay02[0]) {
            titleResId = M6_2Act.titleRes;
            descResId = M6_2Act.descRes;
        }else if(valDay03[0]) {
            titleResId = M6_3Act.routineTitleResId;
            descResId = M6_3Act.routineDescResId;
        }else if(valDay04[0]) {
            titleResId = M6_4Act.titleRes;
            descResId = M6_4Act.descRes;
        }else if(valDay05[0]) {
            titleResId = M6_5Act.titleResId;
            descResId = M6_5Act.descResId;
        }else if(valDay06[0]) {
            titleResId = M6_6Act.routineTitleRes;
            descResId = M6_6Act.routineDescRes;
        }else if(valDay07[0]) {
            titleResId = M6_7Act.routineTitleRes;
            descResId = M6_7Act.routineDescRes;
        }

        // Obtener los TextView de título y descripción
        TextView textView = v.findViewById(R.id.tTittle);
        TextView tdesc = v.findViewById(R.id.tDesc);

        // Establecer el recurso de cadena en el TextView
        textView.setText(titleResId);
        tdesc.setText(descResId);

        // Animation
        ImageView imageView2 = v.findViewById(R.id.trofeo);
        // The trophy runs R.anim.breath once it is started. Any repetition comes from that
        // resource.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        imageView2.startAnimation(animation);

        Button ButInicio = v.findViewById(R.id.buttonSalir);
        ButInicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigate back
                requireActivity().onBackPressed();
                showAd();
            }
        });

        Button Stretching = v.findViewById(R.id.buttonStretching);
        Stretching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cool-down activity is started before showAd, so an ad, if shown, appears
                // over it.
                Intent intent = new Intent(getContext(), CoolDownAct.class);
                startActivity(intent);
                showAd();
            }
        });


        Button Again = v.findViewById(R.id.DoItAgain);
        // Repeat is the only exit button that does not call showAd, so no ad appears on this path.
        Again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the routine in the same container this fragment occupies.
                replaceFragment(new Exercise1Fragment());
            }
        });

        ImageButton bShare = v.findViewById(R.id.buttonShare);
        bShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Shares only the text of R.string.url_App. The chooser title is fixed text, not a
                // string resource.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getContext().getResources().getString(R.string.url_App));
                getContext().startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });

        // Konfetti
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.logo);
        // Must be set before startConfetti runs, because both parties include this shape.
        confettiShape = new Shape.DrawableShape(drawable, true);

        konfettiView = v.findViewById(R.id.konfettiView);

        // Tap burst: 5 s × 50 per second = 250 pieces, each living 2000 ms. The same party object
        // is reused on every tap.
        final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(50);
        // position(0.0, 0.0, 1.0, 0.0) spans the top edge from x 0.0 to 1.0, and spread 90 fans
        // the pieces over 90 degrees centred on angle 270.
        final Party party = new PartyFactory(emitterConfig)
                .angle(270)
                .spread(90)
                .setSpeedBetween(1.0F, 5.0F)
                .timeToLive(2000L)
                .shapes(new Shape.Rectangle(0.2f), confettiShape)
                .position(0.0, 0.0, 1.0, 0.0)
                .build();

        // Each tap starts the same party object again. No other code starts this party.
        konfettiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                konfettiView.start(party);
            }
        });

        // Depends on confettiShape and konfettiView, which are assigned above. Moving this call
        // earlier would pass null to the party builder and to the view.
        startConfetti();

        // The completion result is ignored, and loadNextInterstitial below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // This method will be called when the initialization is complete.
            }
        });

        // Loads in the background. interstitialAd stays null until onAdLoaded, so an early exit
        // click shows no ad.
        loadNextInterstitial();
        return v;
    }
    /**
     * Both checks read the same "MyPrf2023_1" file and return false for a missing key. They differ
     * only in name, so a key gives the same answer through either one.
     */
    public boolean isProductPurchased(String productId) {
        SharedPreferences prefs = prefs();
        return prefs.getBoolean(productId, false);
    }
    public boolean isSubscriptionActive(String subscriptionId) {
        SharedPreferences prefs = prefs();
        return prefs.getBoolean(subscriptionId, false);
    }
    /**
     * Same replace and commit into R.id.content_main as ExerciseFragment.replaceFragment, through
     * the parent fragment manager, so the new fragment takes this one's place.
     */
    public void replaceFragment(androidx.fragment.app.Fragment fragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }


    /**
     * Opening burst: 5 s × 100 per second = 500 pieces, spread over 360 degrees, emitted across
     * the top edge from x 0.0 to 1.0. It needs konfettiView and confettiShape to be non-null.
     */
    public void startConfetti() {
        final EmitterConfig emitterConfig = new Emitter(5L, TimeUnit.SECONDS).perSecond(100);
        final Party party = new PartyFactory(emitterConfig)
                .angle(90)
                .spread(360)
                .shapes(Arrays.asList(
                        Shape.Square.INSTANCE,
                        Shape.Circle.INSTANCE,
                        confettiShape))
                .colors(Arrays.asList(
                        Integer.valueOf(16572810),
                        Integer.valueOf(16740973),
                        Integer.valueOf(16003181),
                        Integer.valueOf(11832815)))
                .setSpeedBetween(0.0F, 15.0F)
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        // Starts from onCreateView, before the view is attached, as part of building the screen.
        konfettiView.start(party);

    }
}
