/*
 * Shows a fixed single-column list of thirteen resistance-band exercises. On a tap, it hands the
 * chosen exercise to WordActivity through the "spWords" preferences. Apart from the muscle
 * resource (musculo_5) and the D3_M4 prefix of the four per-entry strings, it matches
 * RoutineMod3Fragment. onCreateView initializes AdMob, requests an interstitial, fills the list
 * and wires this fragment as the click listener. onItemClick saves the tapped entry and starts the
 * activity, then shows a ready interstitial only when no subscription flag in "MyPrf2023_1" is
 * set. The load callback and the click handler share the interstitialAd field: one fills it, the
 * other empties it and asks for a replacement.
 */
package app.exercises4;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.AdRequest;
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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.MiRutina.wordActivity.WordActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import app.word.list.WordListAdapter;
import app.model2.WordGym;
import menu.ExerciseImages;
import menu.StringConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * As the adapter's click listener, it receives list positions that map one-to-one onto exercises.
 */
public class RoutineMod4Fragment extends Fragment implements WordListAdapter.OnItemClickListener {

    /**
     * Null until a load succeeds, and again after a failure or right after the ad is shown;
     * onItemClick checks it before showing.
     */
    private InterstitialAd interstitialAd;
    /**
     * The order of additions in loadExercises fixes the positions: 0 is bandas_01 and 12 is
     * bandas_32.
     */
    private List<WordGym> exercises;
    /**
     * The "spWords" file that receives the tapped exercise. The subscription flags live in a
     * separate file read through getPrefs.
     */
    private SharedPreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds it to container after it is
        // returned.
        View view = inflater.inflate(R.layout.fragment_ejercicio_mirutina, container, false);

        // Inicializar Google AdMobª
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // Empty callback: the code does not wait for initialization before requesting the
            // first ad.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Requested before the list is built, so loading overlaps with the user reading the list.
        loadNextInterstitial();

        // Safe to call getActivity() here because a fragment is attached while its view is being
        // created.
        prefs = getActivity().getSharedPreferences("spWords", Context.MODE_PRIVATE);
        // Replaced on each onCreateView, so recreating the view never doubles the entries.
        exercises = new ArrayList<>();

        RecyclerView recyclerView = view.findViewById(R.id.reciclador);
        // Shares this list object with the adapter, which is then filled by loadExercises without
        // any notify call. The entries show only because the first layout reads that shared list
        // after the view is returned.
        WordListAdapter adapter = new WordListAdapter(getContext(), exercises);
        // The RecyclerView's own size does not depend on item changes, so it avoids re-measuring
        // its parent.
        recyclerView.setHasFixedSize(true);
        adapter.setOnItemClickListener(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Span count 1 gives one column, so each row holds a single exercise.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        recyclerView.setAdapter(adapter);

        // Appends to the list just created. Calling it again on the same list would repeat every
        // entry.
        loadExercises();

        return view;
    }
    /**
     * Builds thirteen WordGym entries in a fixed order. Each entry uses musculo_5 and repeats its
     * bandas resource as both the second and fifth argument. Each routine constant is matched with
     * the image constant of the same number. The four strings per entry are D3_M4_02_, then an
     * item index 01 to 13, then Notas, Reps, Series or Peso, then a suffix 55 to 67. For example,
     * the fifth entry gets D3_M4_02_05_Reps_59.
     */
    private void loadExercises() {
        // Crear objetos WordGym y agregarlos a la lista
        String TipoRutina = StringConstants.resistanceBandRoutine01;
        int id = R.string.bandas_01;
        int idOffer = R.string.musculo_5;
        String rs = ExerciseImages.resistanceBandImage01;
        int mainWord = R.string.bandas_01;
        String e1 = "D3_M4_02_01_Notas_55";
        String e2 = "D3_M4_02_01_Reps_55";
        String e3 = "D3_M4_02_01_Series_55";
        String e4 = "D3_M4_02_01_Peso_55";
        // First addition, so it becomes position 0.
        WordGym pos = new WordGym(TipoRutina, id, idOffer, rs, mainWord, e1, e2, e3, e4);
        exercises.add(pos);

        String TipoRutina1 = StringConstants.resistanceBandRoutine05;
        int id1 = R.string.bandas_05;
        int idOffer1 = R.string.musculo_5;
        String rs1 = ExerciseImages.resistanceBandImage05;
        int mainWord1 = R.string.bandas_05;
        String e11 = "D3_M4_02_02_Notas_56";
        String e21 = "D3_M4_02_02_Reps_56";
        String e31 = "D3_M4_02_02_Series_56";
        String e41 = "D3_M4_02_02_Peso_56";
        WordGym word1 = new WordGym(TipoRutina1, id1, idOffer1, rs1, mainWord1, e11, e21, e31, e41);
        exercises.add(word1);

        String TipoRutina2 = StringConstants.resistanceBandRoutine06;
        int id2 = R.string.bandas_06;
        int idOffer2 = R.string.musculo_5;
        String rs2 = ExerciseImages.resistanceBandImage06;
        int mainWord2 = R.string.bandas_06;
        String e12 = "D3_M4_02_03_Notas_57";
        String e22 = "D3_M4_02_03_Reps_57";
        String e32 = "D3_M4_02_03_Series_57";
        String e42 = "D3_M4_02_03_Peso_57";
        WordGym word2 = new WordGym(TipoRutina2, id2, idOffer2, rs2, mainWord2, e12, e22, e32, e42);
        exercises.add(word2);

        String TipoRutina3 = StringConstants.resistanceBandRoutine09;
        int id3 = R.string.bandas_09;
        int idOffer3 = R.string.musculo_5;
        String rs3 = ExerciseImages.resistanceBandImage09;
        int mainWord3 = R.string.bandas_09;
        String e13 = "D3_M4_02_04_Notas_58";
        String e23 = "D3_M4_02_04_Reps_58";
        String e33 = "D3_M4_02_04_Series_58";
        String e43 = "D3_M4_02_04_Peso_58";
        WordGym word3 = new WordGym(TipoRutina3, id3, idOffer3, rs3, mainWord3, e13, e23, e33, e43);
        exercises.add(word3);

        String TipoRutina4 = StringConstants.resistanceBandRoutine10;
        int id4 = R.string.bandas_10;
        int idOffer4 = R.string.musculo_5;
        String rs4 = ExerciseImages.resistanceBandImage10;
        int mainWord4 = R.string.bandas_10;
        String e14 = "D3_M4_02_05_Notas_59";
        String e24 = "D3_M4_02_05_Reps_59";
        String e34 = "D3_M4_02_05_Series_59";
        String e44 = "D3_M4_02_05_Peso_59";
        WordGym word4 = new WordGym(TipoRutina4, id4, idOffer4, rs4, mainWord4, e14, e24, e34, e44);
        exercises.add(word4);

        String TipoRutina5 = StringConstants.resistanceBandRoutine15;
        int id5 = R.string.bandas_15;
        int idOffer5 = R.string.musculo_5;
        String rs5 = ExerciseImages.resistanceBandImage15;
        int mainWord5 = R.string.bandas_15;
        String e15 = "D3_M4_02_06_Notas_60";
        String e25 = "D3_M4_02_06_Reps_60";
        String e35 = "D3_M4_02_06_Series_60";
        String e45 = "D3_M4_02_06_Peso_60";
        WordGym word5 = new WordGym(TipoRutina5, id5, idOffer5, rs5, mainWord5, e15, e25, e35, e45);
        exercises.add(word5);

        String TipoRutina6 = StringConstants.resistanceBandRoutine18;
        int id6 = R.string.bandas_18;
        int idOffer6 = R.string.musculo_5;
        String rs6 = ExerciseImages.resistanceBandImage18;
        int mainWord6 = R.string.bandas_18;
        String e16 = "D3_M4_02_07_Notas_61";
        String e26 = "D3_M4_02_07_Reps_61";
        String e36 = "D3_M4_02_07_Series_61";
        String e46 = "D3_M4_02_07_Peso_61";
        WordGym word6 = new WordGym(TipoRutina6, id6, idOffer6, rs6, mainWord6, e16, e26, e36, e46);
        exercises.add(word6);

        String TipoRutina7 = StringConstants.resistanceBandRoutine23;
        int id7 = R.string.bandas_23;
        int idOffer7 = R.string.musculo_5;
        String rs7 = ExerciseImages.resistanceBandImage23;
        int mainWord7 = R.string.bandas_23;
        String e17 = "D3_M4_02_08_Notas_62";
        String e27 = "D3_M4_02_08_Reps_62";
        String e37 = "D3_M4_02_08_Series_62";
        String e47 = "D3_M4_02_08_Peso_62";
        WordGym word7 = new WordGym(TipoRutina7, id7, idOffer7, rs7, mainWord7, e17, e27, e37, e47);
        exercises.add(word7);

        String TipoRutina8 = StringConstants.resistanceBandRoutine24;
        int id8 = R.string.bandas_24;
        int idOffer8 = R.string.musculo_5;
        String rs8 = ExerciseImages.resistanceBandImage24;
        int mainWord8 = R.string.bandas_24;
        String e18 = "D3_M4_02_09_Notas_63";
        String e28 = "D3_M4_02_09_Reps_63";
        String e38 = "D3_M4_02_09_Series_63";
        String e48 = "D3_M4_02_09_Peso_63";
        WordGym word8 = new WordGym(TipoRutina8, id8, idOffer8, rs8, mainWord8, e18, e28, e38, e48);
        exercises.add(word8);

        String TipoRutina9 = StringConstants.resistanceBandRoutine27;
        int id9 = R.string.bandas_27;
        int idOffer9 = R.string.musculo_5;
        String rs9 = ExerciseImages.resistanceBandImage27;
        int mainWord9 = R.string.bandas_27;
        String e19 = "D3_M4_02_10_Notas_64";
        String e29 = "D3_M4_02_10_Reps_64";
        String e39 = "D3_M4_02_10_Series_64";
        String e49 = "D3_M4_02_10_Peso_64";
        WordGym word9 = new WordGym(TipoRutina9, id9, idOffer9, rs9, mainWord9, e19, e29, e39, e49);
        exercises.add(word9);

        String TipoRutina10 = StringConstants.resistanceBandRoutine28;
        int id10 = R.string.bandas_28;
        int idOffer10 = R.string.musculo_5;
        String rs10 = ExerciseImages.resistanceBandImage28;
        int mainWord10 = R.string.bandas_28;
        String e110 = "D3_M4_02_11_Notas_65";
        String e210 = "D3_M4_02_11_Reps_65";
        String e310 = "D3_M4_02_11_Series_65";
        String e410 = "D3_M4_02_11_Peso_65";
        WordGym word10 = new WordGym(TipoRutina10, id10, idOffer10, rs10, mainWord10, e110, e210, e310, e410);
        exercises.add(word10);

        String TipoRutina11 = StringConstants.resistanceBandRoutine30;
        int id11 = R.string.bandas_30;
        int idOffer11 = R.string.musculo_5;
        String rs11 = ExerciseImages.resistanceBandImage30;
        int mainWord11 = R.string.bandas_30;
        String e111 = "D3_M4_02_12_Notas_66";
        String e211 = "D3_M4_02_12_Reps_66";
        String e311 = "D3_M4_02_12_Series_66";
        String e411 = "D3_M4_02_12_Peso_66";
        WordGym word11 = new WordGym(TipoRutina11, id11, idOffer11, rs11, mainWord11, e111, e211, e311, e411);
        exercises.add(word11);

        String TipoRutina12 = StringConstants.resistanceBandRoutine32;
        int id12 = R.string.bandas_32;
        int idOffer12 = R.string.musculo_5;
        String rs12 = ExerciseImages.resistanceBandImage32;
        int mainWord12 = R.string.bandas_32;
        String e112 = "D3_M4_02_13_Notas_67";
        String e212 = "D3_M4_02_13_Reps_67";
        String e312 = "D3_M4_02_13_Series_67";
        String e412 = "D3_M4_02_13_Peso_67";
        // Position 12, the last entry, with item index 13 and suffix 67.
        WordGym word12 = new WordGym(TipoRutina12, id12, idOffer12, rs12, mainWord12, e112, e212, e312, e412);
        exercises.add(word12);

    }

    @Override
    public void onItemClick(View v, int position) {
        // position is not range-checked. Anything outside 0 to 12 throws
        // IndexOutOfBoundsException.
        WordGym selectedExercise = exercises.get(position);
        int id = selectedExercise.getTitleId();
        int pos = selectedExercise.getMuscleId();
        String gif = selectedExercise.getGif();
        int text = selectedExercise.getTextId();
        String notas = selectedExercise.getNotesKey();
        String video = selectedExercise.getVideo();
        String reps = selectedExercise.getRepsKey();
        String series = selectedExercise.getSeriesKey();
        String peso = selectedExercise.getWeightKey();


        // Guardar los datos en las SharedPreferences
        SharedPreferences.Editor editor = prefs.edit();
        // All nine keys are rewritten on every tap, so only the latest selection is kept in
        // "spWords".
        editor.putInt("word", id);
        editor.putInt("pos", pos);
        editor.putString("gif", gif);
        editor.putInt("texto", text);
        editor.putString("notas", notas);
        editor.putString("video", video);
        editor.putString("reps", reps);
        editor.putString("series", series);
        editor.putString("peso", peso);
        // apply makes the values visible in memory immediately and persists them asynchronously,
        // so WordActivity can read them as soon as it starts.
        editor.apply();

        Intent intento = new Intent(getContext(), WordActivity.class);
        // The intent carries no data; WordActivity must get the selection from the preferences
        // just written.
        startActivity(intento);

        // Mostrar el anuncio intersticial después de iniciar la nueva actividad
        if (!isPrefActive(SubsActivity.PREF_SUB_MONTHLY)
                && !isPrefActive(SubsActivity.PREF_SUB_YEARLY)
                && !isPrefActive(SubsActivity.PREF_SUB_LIFETIME)
                && !isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE)) {
            // Reached only when the monthly, yearly, lifetime and active flags are all false or
            // absent. With no ad loaded yet, the tap shows nothing and leaves any pending load
            // running.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // Nulling the field prevents showing the same ad object twice before the next one
                // arrives.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Loads an interstitial for the unit id in R.string.interstitial_ad_unit_id and stores it via
     * the callback. Only onCreateView and a shown ad trigger it, so a failed load is not retried
     * until one of those happens again.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    // Clearing the field here means the next tap skips the ad.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Manejar el error de carga del anuncio
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The new ad replaces any earlier one and is shown on the next qualifying
                        // tap.
                        interstitialAd = ad;
                    }
                });
    }
    // para obtener la instancia de SharedPreferences de la aplicación
    private SharedPreferences getPrefs() {
        // Looked up fresh on every call through getActivity(), so these helpers need the fragment
        // to be attached.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads the boolean with default false. It is identical in effect to isPrefActive and is used
     * here for the general active flag.
     */
    public boolean isPrefEnabled(String prefKey) {
        return getPrefs().getBoolean(prefKey, false);
    }

    /**
     * Used for the monthly, yearly and lifetime flags. A key that was never written reads as
     * false.
     */
    public boolean isPrefActive(String prefKey) {
        return getPrefs().getBoolean(prefKey, false);
    }
}
