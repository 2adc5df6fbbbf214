package exercise6;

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
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.CoolDownAct;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent01.M2_1Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent02.M2_2Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent03.M2_3Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent04.M2_4Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent05.M2_5Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent06.M2_6Act;
import com.quarenor.resistancebandworkoutformenathome.Rut.PorMusculo.M2.Ent07.M2_7Act;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Completion screen. It picks the finished routine's title and description from stored flags,
 * plays confetti and preloads an interstitial. It also offers exit, cool-down, repeat and share
 * actions.
 */
public class WorkoutCompleteFragment extends Fragment{
    /**
     * Stays null until onAdLoaded delivers an ad, and goes back to null if loading fails.
     * showInterstitialAd does nothing while it is null.
     */
    private InterstitialAd mInterstitialAd = null;
    private KonfettiView KV = null;
    /**
     * Assigned in onCreateView before startConfetti runs, because startConfetti lists it among its
     * particle shapes.
     */
    private Shape.DrawableShape drawableShape = null;
    public WorkoutCompleteFragment() {
    }


    /**
     * This is a different preference file from the "Workout" file read in onCreateView. It holds
     * the subscription and unlock flags, and every absent key reads as false.
     */
    private SharedPreferences getPrefs(){return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);}

    /**
     * Shows the ad only when none of the three premium keys and not the extra unlock is set, and
     * only once an ad has finished loading.
     */
    private void showInterstitialAd(){
        final boolean isSubscribedKey1 = isSubscribed(SubsActivity.PREF_SUB_MONTHLY);
        final boolean isSubscribedKey2 = isSubscribed(SubsActivity.PREF_SUB_YEARLY);
        final boolean isSubscribedKey3 = isSubscribed(SubsActivity.PREF_SUB_LIFETIME);
        final boolean hasUnlockedExtra = hasExtraUnlock(SubsActivity.PREF_SUB_ACTIVE);


        if (!isSubscribedKey1 && !isSubscribedKey2 && !isSubscribedKey3 && !hasUnlockedExtra){
            if (mInterstitialAd != null) {
                mInterstitialAd.show(getActivity());
                mInterstitialAd = null;
                loadNextInterstitial();
            } } }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd it) { mInterstitialAd = it; }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError ad) { mInterstitialAd = null; }    });
    }

    /**
     * These are static, so a new instance keeps the values from the last assignment whenever none
     * of the act flags below is true.
     */
    public static int titleRes = 0;
    public static int descriptionRes = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_clase_final, container, false);
        // The act01..act07 flags are written elsewhere; LevelPickerDialog, for example, sets act02
        // and clears the rest. act01 defaults to true, so with nothing stored routine 1 is chosen.
        final SharedPreferences prefs = getActivity().getSharedPreferences("Workout", Context.MODE_PRIVATE);
        boolean[] checkState1 = {prefs.getBoolean("act01", true)};
        boolean[] checkState2 = {prefs.getBoolean("act02", false)};
        boolean[] checkState3 = {prefs.getBoolean("act03", false)};
        boolean[] checkState4 = {prefs.getBoolean("act04", false)};
        boolean[] checkState5 = {prefs.getBoolean("act05", false)};
        boolean[] checkState6 = {prefs.getBoolean("act06", false)};
        boolean[] checkState7 = {prefs.getBoolean("act07", false)};

        // The first true flag wins, checked from 1 to 7. If act03 and act05 are both true, routine
        // 3 is shown.
        if (checkState1[0]){
            WorkoutCompleteFragment.titleRes = M2_1Act.routineTitleRes;
            WorkoutCompleteFragment.descriptionRes = M2_1Act.routineDescRes;
        } else if (checkState2[0]){
            WorkoutCompleteFragment.titleRes = M2_2Act.routineTitleRes;
            WorkoutCompleteFragment.descriptionRes = M2_2Act.routineDescRes;
        } else if (checkState3[0]){
            WorkoutCompleteFragment.titleRes = M2_3Act.titleRes;
            WorkoutCompleteFragment.descriptionRes = M2_3Act.descRes;
        } else if (checkState4[0]){
            WorkoutCompleteFragment.titleRes = M2_4Act.titleRes;
            WorkoutCompleteFragment.descriptionRes = M2_4Act.descriptionRes;
        } else if (checkState5[0]){
            WorkoutCompleteFragment.titleRes = M2_5Act.routineTitleRes;
            WorkoutCompleteFragment.descriptionRes = M2_5Act.routineDescRes;
        } else if (checkState6[0]){
            WorkoutCompleteFragment.titleRes = M2_6Act.titleRes;
            WorkoutCompleteFragment.descriptionRes = M2_6Act.descRes;
        } else if (checkState7[0]){
            WorkoutCompleteFragment.titleRes = M2_7Act.titleRes;
            WorkoutCompleteFragment.descriptionRes = M2_7Act.descRes;
        }

        TextView dayTit = view.findViewById(R.id.tTittle);
        dayTit.setText(titleRes);
        TextView dayDes = view.findViewById(R.id.tDesc);
        dayDes.setText(descriptionRes);


        ImageView imageTrofeo = view.findViewById(R.id.trofeo);
        Animation animMoveRight = AnimationUtils.loadAnimation(getContext(), R.anim.breath);
        imageTrofeo.startAnimation(animMoveRight);

        // Set click listeners for buttons
        final Button buttonSalir = view.findViewById(R.id.buttonSalir);
        buttonSalir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation back happens first, and the interstitial follows under the checks in
                // showInterstitialAd.
                requireActivity().onBackPressed();
                showInterstitialAd();        }
        });
        final Button buttonStretching = view.findViewById(R.id.buttonStretching);
        buttonStretching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CoolDownAct.class);
                startActivity(intent);
                showInterstitialAd();        }
        });
        final Button DoItAgain = view.findViewById(R.id.DoItAgain);
        DoItAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts a new ExerciseFragment (the first exercise) into R.id.content_main in place of this
                // screen.
                replaceFragment(new ExerciseFragment());
            }

        });
        final ImageButton shareButton = view.findViewById(R.id.buttonShare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Only the text of R.string.url_App is shared. The chooser asks the user for the
                // target app every time.
                intent.putExtra(Intent.EXTRA_TEXT, getContext().getResources().getString(R.string.url_App));
                getContext().startActivity(Intent.createChooser(intent,"Share with"));
            }
        });
        // Create confetti party
        final Context context = getContext();
        // This drawable becomes a confetti particle shape. It must exist before drawableShape is
        // built from it.
        Drawable TrianguloNaranja = ContextCompat.getDrawable(context, R.drawable.logo);
        drawableShape = new Shape.DrawableShape(TrianguloNaranja, true);

        KV = view.findViewById(R.id.konfettiView);
        // The emitter runs for 5 seconds. This party is started only from the tap listener below,
        // while startConfetti plays automatically.
        Party starConfetti = new PartyFactory(new Emitter(5L, TimeUnit.SECONDS).perSecond(50))
                .angle(270) // Ángulo de emisión (270 grados)
                .spread(90) // Rango de emisión en grados
                .setSpeedBetween(1f, 5f) // Velocidad de emisión (1f a 5f)
                .timeToLive(2000L) // Tiempo de vida de las partículas (2000 milisegundos = 2 segundos)
                .shapes(new Shape.Rectangle(.2f), drawableShape)
                .position(0.0, 0.0, 1.0, 0.0)
                .build();


        // Every tap on the confetti view starts starConfetti again.
        KV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KV.start(starConfetti);            }
        });

        // Must run after KV and drawableShape are assigned, since startConfetti uses both.
        startConfetti();

        // The completion listener is empty, and the load below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {} });

        // Loading is asynchronous. A tap on exit or stretching before onAdLoaded finds
        // mInterstitialAd null, so no ad is shown.
        loadNextInterstitial();



        // Return the inflated layout
        return view;
    }

    /**
     * Both checks read the "MyPrf2023_1" file. A key that was never written counts as not unlocked
     * or not subscribed.
     */
    public boolean hasExtraUnlock(String extraUnlockKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(extraUnlockKey, false);
    }
    public boolean isSubscribed(String premiumKey) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(premiumKey, false);
    }

    public void replaceFragment(Fragment fragmentAd){
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragmentAd);
        transaction.commit();
    }

    /**
     * The automatic burst shown when the view is created. drawableShape must already be non-null
     * here, because it is in the shape list.
     */
    public void startConfetti() {
        Party starConfetti = new PartyFactory(new Emitter(5L, TimeUnit.SECONDS).perSecond(100))
                .angle(90) // Ángulo de emisión
                .spread(360) // Rango de emisión en grados
                .shapes(Arrays.asList(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawableShape)) // Configurar formas de partículas
                .colors(Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)) // Configurar colores de las partículas
                .setSpeedBetween(0f, 15f) // Configurar velocidad de emisión
                .position(new Position.Relative(0.0, 0.0).between(new Position.Relative(1.0, 0.0)))
                .build();

        KV.start(starConfetti);    }


}
