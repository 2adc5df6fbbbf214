/*
 * Shows a fixed list of exercise entries in a one-column RecyclerView and, when one is tapped,
 * stores its fields in the "spWords" preferences, opens WordActivity and may show an interstitial
 * ad. onCreateView inflates the layout, starts the Mobile Ads SDK, starts loading the first
 * interstitial, attaches the adapter and then fills the list. The interstitialAd field is shared
 * between the asynchronous load callbacks, which set or clear it, and showAdIfAllowed, which uses
 * it once and then requests the next one. Subscription flags are read from the "MyPrf2023_1"
 * preferences file, while tap data is written to "spWords".
 */
package app.workout6;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.ArrayList;
import java.util.List;

import menu.ExerciseImages;
import menu.StringConstants;
import app.model2.WordGym;
import app.word.list.WordListAdapter;

/**
 * Acts as its own adapter click listener, so onItemClick receives the adapter position of the
 * tapped row.
 */
public class ExerciseListFragment3 extends Fragment implements WordListAdapter.OnItemClickListener{

    /**
     * Holds at most one loaded ad; null means none is ready, either because loading has not
     * finished, it failed, or the last one was already shown.
     */
    private InterstitialAd interstitialAd; // Google Ads
    /**
     * Created fresh in each onCreateView and filled after the adapter is attached; onItemClick
     * indexes it with the adapter position, so its order must match the rows shown.
     */
    private List<WordGym> exercises;
    /**
     * Points at the "spWords" file; assigned in onCreateView, so onItemClick relies on the view
     * having been created first.
     */
    private SharedPreferences prefs;

    /**
     * Opens "MyPrf2023_1" with mode 0, the value of Context.MODE_PRIVATE; getActivity() must be
     * non-null, so the fragment has to be attached to an activity.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    /**
     * The ad is shown only when all four subscription flags are false; a missing key reads as
     * false, so a user with no stored flags sees ads. If no ad has finished loading, nothing
     * happens and no new load is started here.
     */
    private void showAdIfAllowed() {
        if (!isPurchasedKeyEnabled(SubsActivity.PREF_SUB_MONTHLY) && !isPurchasedKeyEnabled(SubsActivity.PREF_SUB_YEARLY) && !isPurchasedKeyEnabled(SubsActivity.PREF_SUB_LIFETIME) && !isPremiumKeyEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Display the ad only if the user hasn't purchased the specific products
            if (interstitialAd != null) {
                // Shows the ad over the host activity, which at this point has just been asked to
                // start WordActivity.
                interstitialAd.show(getActivity());
                // Cleared right after showing so the same ad object is never shown twice; until
                // the new load below completes, further taps show nothing.
                interstitialAd = null;
                // Starts loading the replacement at once, so the next tap may have an ad ready.
                loadNextInterstitial();
            }
        }
    }

    /**
     * Loading is asynchronous: this returns at once and the field is updated later from a
     * callback. Loads are started only in onCreateView and after a show, so after a failure the
     * field stays null until one of those runs again.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, so it can change per build without touching
        // this code.
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing on failure keeps a stale value from being shown when the new request
                // did not succeed.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Stores the ready ad for showAdIfAllowed to use on the next tap.
                interstitialAd = ad;
            }
        });
    }

    /**
     * Appends 41 entries, all with the same muscle resource musculo_12, in a fixed order. The four
     * preference key strings of each entry end in a number that rises by one per entry, 30 through
     * 70, so position p uses suffix 30 + p: position 0 uses "_30" and position 12 (the entry built
     * from exercise33) uses "_42". Nothing here clears the list, so it relies on onCreateView
     * having just created an empty one; calling it twice on the same list would duplicate every
     * row.
     */
    private void populateExercises() {
        WordGym w04 = new WordGym(StringConstants.exercise04, R.string.z04, R.string.musculo_12, ExerciseImages.exerciseImage04, R.string.Desc_z04, "D6_M3_Notas_30", "D6_M3_Reps_30", "D6_M3_Series_30","D6_M3_Peso_30");
        exercises.add(w04);
        WordGym w05 = new WordGym(StringConstants.exercise05, R.string.z05, R.string.musculo_12, ExerciseImages.exerciseImage05, R.string.Desc_z05, "D6_M3_Notas_31", "D6_M3_Reps_31", "D6_M3_Series_31","D6_M3_Peso_31");
        exercises.add(w05);
        WordGym w06 = new WordGym(StringConstants.exercise06, R.string.z06, R.string.musculo_12, ExerciseImages.exerciseImage06, R.string.Desc_z06, "D6_M3_Notas_32", "D6_M3_Reps_32", "D6_M3_Series_32","D6_M3_Peso_32");
        exercises.add(w06);
        WordGym w08 = new WordGym(StringConstants.exercise08, R.string.z08, R.string.musculo_12, ExerciseImages.exerciseImage08, R.string.Desc_z08, "D6_M3_Notas_33", "D6_M3_Reps_33", "D6_M3_Series_33","D6_M3_Peso_33");
        exercises.add(w08);
        WordGym w09 = new WordGym(StringConstants.exercise09, R.string.z09, R.string.musculo_12, ExerciseImages.exerciseImage09, R.string.Desc_z09, "D6_M3_Notas_34", "D6_M3_Reps_34", "D6_M3_Series_34","D6_M3_Peso_34");
        exercises.add(w09);
        WordGym w10 = new WordGym(StringConstants.exercise10, R.string.z10, R.string.musculo_12, ExerciseImages.exerciseImage10, R.string.Desc_z10, "D6_M3_Notas_35", "D6_M3_Reps_35", "D6_M3_Series_35","D6_M3_Peso_35");
        exercises.add(w10);
        WordGym w12 = new WordGym(StringConstants.exercise12, R.string.z12, R.string.musculo_12, ExerciseImages.exerciseImage12, R.string.Desc_z12, "D6_M3_Notas_36", "D6_M3_Reps_36", "D6_M3_Series_36","D6_M3_Peso_36");
        exercises.add(w12);
        WordGym w13 = new WordGym(StringConstants.exercise13, R.string.z13, R.string.musculo_12, ExerciseImages.exerciseImage13, R.string.Desc_z13, "D6_M3_Notas_37", "D6_M3_Reps_37", "D6_M3_Series_37","D6_M3_Peso_37");
        exercises.add(w13);
        WordGym w14 = new WordGym(StringConstants.exercise14, R.string.z14, R.string.musculo_12, ExerciseImages.exerciseImage14, R.string.Desc_z14, "D6_M3_Notas_38", "D6_M3_Reps_38", "D6_M3_Series_38","D6_M3_Peso_38");
        exercises.add(w14);
        WordGym w15 = new WordGym(StringConstants.exercise15, R.string.z15, R.string.musculo_12, ExerciseImages.exerciseImage15, R.string.Desc_z15, "D6_M3_Notas_39", "D6_M3_Reps_39", "D6_M3_Series_39","D6_M3_Peso_39");
        exercises.add(w15);
        WordGym w16 = new WordGym(StringConstants.exercise16, R.string.z16, R.string.musculo_12, ExerciseImages.exerciseImage16, R.string.Desc_z16, "D6_M3_Notas_40", "D6_M3_Reps_40", "D6_M3_Series_40","D6_M3_Peso_40");
        exercises.add(w16);
        WordGym w20 = new WordGym(StringConstants.exercise20, R.string.z20, R.string.musculo_12, ExerciseImages.exerciseImage20, R.string.Desc_z20, "D6_M3_Notas_41", "D6_M3_Reps_41", "D6_M3_Series_41","D6_M3_Peso_41");
        exercises.add(w20);
        // From this entry on, the local variable names no longer match the constant suffixes they
        // pass; the arguments decide the content, and the names are not used anywhere else.
        WordGym w32 = new WordGym(StringConstants.exercise33, R.string.z33, R.string.musculo_12, ExerciseImages.exerciseImage33, R.string.Desc_z33, "D6_M3_Notas_42", "D6_M3_Reps_42", "D6_M3_Series_42","D6_M3_Peso_42");
        exercises.add(w32);
        WordGym w38 = new WordGym(StringConstants.exercise39, R.string.z39, R.string.musculo_12, ExerciseImages.exerciseImage39, R.string.Desc_z39, "D6_M3_Notas_43", "D6_M3_Reps_43", "D6_M3_Series_43","D6_M3_Peso_43");
        exercises.add(w38);
        WordGym w44 = new WordGym(StringConstants.exercise45, R.string.z45, R.string.musculo_12, ExerciseImages.exerciseImage45, R.string.Desc_z45, "D6_M3_Notas_44", "D6_M3_Reps_44", "D6_M3_Series_44","D6_M3_Peso_44");
        exercises.add(w44);
        WordGym w45 = new WordGym(StringConstants.exercise46, R.string.z46, R.string.musculo_12, ExerciseImages.exerciseImage46, R.string.Desc_z46, "D6_M3_Notas_45", "D6_M3_Reps_45", "D6_M3_Series_45","D6_M3_Peso_45");
        exercises.add(w45);
        WordGym w46 = new WordGym(StringConstants.exercise47, R.string.z47, R.string.musculo_12, ExerciseImages.exerciseImage47, R.string.Desc_z47, "D6_M3_Notas_46", "D6_M3_Reps_46", "D6_M3_Series_46","D6_M3_Peso_46");
        exercises.add(w46);
        WordGym w47 = new WordGym(StringConstants.exercise48, R.string.z48, R.string.musculo_12, ExerciseImages.exerciseImage48, R.string.Desc_z48, "D6_M3_Notas_47", "D6_M3_Reps_47", "D6_M3_Series_47","D6_M3_Peso_47");
        exercises.add(w47);
        WordGym w48 = new WordGym(StringConstants.exercise49, R.string.z49, R.string.musculo_12, ExerciseImages.exerciseImage49, R.string.Desc_z49, "D6_M3_Notas_48", "D6_M3_Reps_48", "D6_M3_Series_48","D6_M3_Peso_48");
        exercises.add(w48);
        WordGym w49 = new WordGym(StringConstants.exercise50, R.string.z50, R.string.musculo_12, ExerciseImages.exerciseImage50, R.string.Desc_z50, "D6_M3_Notas_49", "D6_M3_Reps_49", "D6_M3_Series_49","D6_M3_Peso_49");
        exercises.add(w49);
        WordGym w50 = new WordGym(StringConstants.exercise51, R.string.z51, R.string.musculo_12, ExerciseImages.exerciseImage51, R.string.Desc_z51, "D6_M3_Notas_50", "D6_M3_Reps_50", "D6_M3_Series_50","D6_M3_Peso_50");
        exercises.add(w50);
        WordGym w52 = new WordGym(StringConstants.exercise53, R.string.z53, R.string.musculo_12, ExerciseImages.exerciseImage53, R.string.Desc_z53, "D6_M3_Notas_51", "D6_M3_Reps_51", "D6_M3_Series_51","D6_M3_Peso_51");
        exercises.add(w52);
        WordGym w61 = new WordGym(StringConstants.exercise62, R.string.z62, R.string.musculo_12, ExerciseImages.exerciseImage62, R.string.Desc_z62, "D6_M3_Notas_52", "D6_M3_Reps_52", "D6_M3_Series_52","D6_M3_Peso_52");
        exercises.add(w61);
        WordGym w64 = new WordGym(StringConstants.exercise65, R.string.z65, R.string.musculo_12, ExerciseImages.exerciseImage65, R.string.Desc_z65, "D6_M3_Notas_53", "D6_M3_Reps_53", "D6_M3_Series_53","D6_M3_Peso_53");
        exercises.add(w64);
        WordGym w65 = new WordGym(StringConstants.exercise66, R.string.z66, R.string.musculo_12, ExerciseImages.exerciseImage66, R.string.Desc_z66, "D6_M3_Notas_54", "D6_M3_Reps_54", "D6_M3_Series_54","D6_M3_Peso_54");
        exercises.add(w65);
        WordGym w66 = new WordGym(StringConstants.exercise67, R.string.z67, R.string.musculo_12, ExerciseImages.exerciseImage67, R.string.Desc_z67, "D6_M3_Notas_55", "D6_M3_Reps_55", "D6_M3_Series_55","D6_M3_Peso_55");
        exercises.add(w66);
        WordGym w67 = new WordGym(StringConstants.exercise68, R.string.z68, R.string.musculo_12, ExerciseImages.exerciseImage68, R.string.Desc_z68, "D6_M3_Notas_56", "D6_M3_Reps_56", "D6_M3_Series_56","D6_M3_Peso_56");
        exercises.add(w67);
        WordGym w68 = new WordGym(StringConstants.exercise69, R.string.z69, R.string.musculo_12, ExerciseImages.exerciseImage69, R.string.Desc_z69, "D6_M3_Notas_57", "D6_M3_Reps_57", "D6_M3_Series_57","D6_M3_Peso_57");
        exercises.add(w68);
        WordGym w69 = new WordGym(StringConstants.exercise70, R.string.z70, R.string.musculo_12, ExerciseImages.exerciseImage70, R.string.Desc_z70, "D6_M3_Notas_58", "D6_M3_Reps_58", "D6_M3_Series_58","D6_M3_Peso_58");
        exercises.add(w69);
        WordGym w70 = new WordGym(StringConstants.exercise71, R.string.z71, R.string.musculo_12, ExerciseImages.exerciseImage71, R.string.Desc_z71, "D6_M3_Notas_59", "D6_M3_Reps_59", "D6_M3_Series_59","D6_M3_Peso_59");
        exercises.add(w70);
        WordGym w71 = new WordGym(StringConstants.exercise72, R.string.z72, R.string.musculo_12, ExerciseImages.exerciseImage72, R.string.Desc_z72, "D6_M3_Notas_60", "D6_M3_Reps_60", "D6_M3_Series_60","D6_M3_Peso_60");
        exercises.add(w71);
        WordGym w73 = new WordGym(StringConstants.exercise74, R.string.z74, R.string.musculo_12, ExerciseImages.exerciseImage74, R.string.Desc_z74, "D6_M3_Notas_61", "D6_M3_Reps_61", "D6_M3_Series_61","D6_M3_Peso_61");
        exercises.add(w73);
        WordGym w75 = new WordGym(StringConstants.exercise76, R.string.z76, R.string.musculo_12, ExerciseImages.exerciseImage76, R.string.Desc_z76, "D6_M3_Notas_62", "D6_M3_Reps_62", "D6_M3_Series_62","D6_M3_Peso_62");
        exercises.add(w75);
        WordGym w76 = new WordGym(StringConstants.exercise77, R.string.z77, R.string.musculo_12, ExerciseImages.exerciseImage77, R.string.Desc_z77, "D6_M3_Notas_63", "D6_M3_Reps_63", "D6_M3_Series_63","D6_M3_Peso_63");
        exercises.add(w76);
        WordGym w77 = new WordGym(StringConstants.exercise78, R.string.z78, R.string.musculo_12, ExerciseImages.exerciseImage78, R.string.Desc_z78, "D6_M3_Notas_64", "D6_M3_Reps_64", "D6_M3_Series_64","D6_M3_Peso_64");
        exercises.add(w77);
        WordGym w78 = new WordGym(StringConstants.exercise79, R.string.z79, R.string.musculo_12, ExerciseImages.exerciseImage79, R.string.Desc_z79, "D6_M3_Notas_65", "D6_M3_Reps_65", "D6_M3_Series_65","D6_M3_Peso_65");
        exercises.add(w78);
        WordGym w81 = new WordGym(StringConstants.exercise82, R.string.z82, R.string.musculo_12, ExerciseImages.exerciseImage82, R.string.Desc_z82, "D6_M3_Notas_66", "D6_M3_Reps_66", "D6_M3_Series_66","D6_M3_Peso_66");
        exercises.add(w81);
        WordGym w83 = new WordGym(StringConstants.exercise84, R.string.z84, R.string.musculo_12, ExerciseImages.exerciseImage84, R.string.Desc_z84, "D6_M3_Notas_67", "D6_M3_Reps_67", "D6_M3_Series_67","D6_M3_Peso_67");
        exercises.add(w83);
        WordGym w84 = new WordGym(StringConstants.exercise85, R.string.z85, R.string.musculo_12, ExerciseImages.exerciseImage85, R.string.Desc_z85, "D6_M3_Notas_68", "D6_M3_Reps_68", "D6_M3_Series_68","D6_M3_Peso_68");
        exercises.add(w84);
        WordGym w86 = new WordGym(StringConstants.exercise87, R.string.z87, R.string.musculo_12, ExerciseImages.exerciseImage87, R.string.Desc_z87, "D6_M3_Notas_69", "D6_M3_Reps_69", "D6_M3_Series_69","D6_M3_Peso_69");
        exercises.add(w86);
        WordGym w89 = new WordGym(StringConstants.exercise90, R.string.z90, R.string.musculo_12, ExerciseImages.exerciseImage90, R.string.Desc_z90, "D6_M3_Notas_70", "D6_M3_Reps_70", "D6_M3_Series_70","D6_M3_Peso_70");
        exercises.add(w89);
    }

    /**
     * Rebuilds the list and the adapter each time the view is created, and also sets prefs, which
     * the click handler depends on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // The completion listener is empty, and the first ad load below is started without waiting
        // for initialization to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadNextInterstitial();
        // The tap data goes into this private file, separate from the file that getPrefs reads for
        // subscription flags.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);

        // Initialize exercises list
        exercises = new ArrayList<>();

        RecyclerView recyclerView = rootView.findViewById(R.id.reciclador);
        WordListAdapter adaptadorW = new WordListAdapter(getContext(), exercises);
        // Declares that content changes do not alter the RecyclerView's own size, which lets it
        // skip some layout work when items change.
        recyclerView.setHasFixedSize(true);
        // Registers this fragment, so taps reach onItemClick with the row position.
        adaptadorW.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A span count of 1 makes the grid a single vertical column, one exercise per row.
        RecyclerView.LayoutManager lManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(lManager);
        // The list is still empty at this point; it is filled just below, before the view is
        // returned, and no change notification is sent to the adapter.
        recyclerView.setAdapter(adaptadorW);

        // Populate the exercises list
        populateExercises();

        // The list now holds all 41 entries, and the ad load started above may still be in
        // progress.
        return rootView;
    }

    /**
     * Copies nine fields of the tapped entry into "spWords", starts WordActivity and then may show
     * an ad. The Intent carries no extras, so the stored values are the only data passed on. A
     * position outside 0..40 makes exercises.get throw.
     */
    @Override
    public void onItemClick(View view, int pos) {
        // The position is used directly as a list index, so the list order from populateExercises
        // must match the adapter's rows.
        WordGym item = exercises.get(pos);
        int wordId = item.getTitleId();
        int pos2 = item.getMuscleId();
        String gif = item.getGif();
        int desc = item.getTextId();
        // The four key fields are preference key names, not values: for position 0 "notas" is
        // stored as "D6_M3_Notas_30".
        String notas = item.getNotesKey();
        String video = item.getVideo();
        String reps = item.getRepsKey();
        String series = item.getSeriesKey();
        String peso = item.getWeightKey();
        // Each tap overwrites the same nine keys, so only the most recently tapped entry is kept.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("word", wordId);
        editor.putInt("pos", pos2);
        editor.putString("gif", gif);
        editor.putInt("texto", desc);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a reader in the same process sees the new values as soon as this returns, before the
        // write is finished.
        editor.apply();

        // Started before the ad is shown, so the ad appears over the current activity while
        // WordActivity is being launched.
        Intent intent3 = new Intent(getContext(), WordActivity.class);
        startActivity(intent3);

        // Show the ad if the user hasn't purchased the specific products
        showAdIfAllowed();
    }

    /**
     * Reads a boolean from "MyPrf2023_1", defaulting to false when the key is absent; used only
     * for the active-subscription flag.
     */
    public boolean isPremiumKeyEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }

    /**
     * Works exactly as isPremiumKeyEnabled, on the same file with the same default;
     * showAdIfAllowed uses it for the monthly, yearly and lifetime flags.
     */
    public boolean isPurchasedKeyEnabled(String key) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, false);
    }
}
