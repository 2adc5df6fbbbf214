/*
 * Works out a daily calorie total from weight, height, age and one of four activity levels, splits
 * it into three parts by user-set percentages, and derives a gram figure for each part.
 * CalorieDialog collects the inputs and calls calculateFromInput then saveResults; PercentDialog
 * collects the percentages, stores them and calls calculateFromSaved. Every input and result is
 * stored as a string in its own SharedPreferences file, and onCreateView reads them back into the
 * views and the pie chart. The input fields, radio buttons, result views and prefs are fields
 * shared by the dialogs and the calculation methods. An interstitial ad is loaded when the view is
 * created and shown after the calculator opens, unless any subscription flag is set.
 */
package app.calorie2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;

import com.google.android.gms.ads.LoadAdError;

public class CalorieFragment2 extends Fragment {

    /**
     * Result views bound in onCreateView. The calculation methods write them, and saveResults and
     * the percent dialog read their text back to store it.
     */
    private TextView textResult;
    private TextView textCaloriesA;
    private TextView textCaloriesB;
    private TextView textCaloriesC;
    private TextView textGramsA;
    private TextView textGramsB;
    private TextView textGramsC;
    private TextView textPercentA;
    private TextView textPercentB;
    private TextView textPercentC;

    /**
     * These are assigned only when a CalorieDialog is built, so calculateFromInput, saveResults
     * and saveCheckboxStates need a dialog to have been opened first. Each new dialog replaces
     * them.
     */
    private EditText editWeight, editHeight, editAge;

    /**
     * The four activity-level buttons. Their checked states are saved under aM, bM, cM and dM in
     * the default preferences.
     */
    private RadioButton radioSedentary, radioLightlyActive, radioModeratelyActive, radioVeryActive;
    /**
     * Default shared preferences holding the aM–dM activity flags. It is assigned in onCreateView,
     * in CalorieDialog and in saveCheckboxStates. calculateFromSaved reads it without assigning
     * it, so it relies on onCreateView having run.
     */
    private SharedPreferences prefs;

    /**
     * Null when no ad has loaded, when the last load failed, or right after an ad was shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

// método para obtener el estado de la bandera actual de la suscripción
    public boolean isSubscriptionFlagSet(String flagName) {
        // Returns false when the key has never been written.
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(flagName, false);
    }

    // método para obtener el estado de una bandera de compra
    public boolean isPremiumFlagSet(String flagName) {
        // Reads the same preferences file as isSubscriptionFlagSet, with the same false default.
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(flagName, false);
    }

    // método para obtener un objeto de SharedPreferences
    private SharedPreferences getPrefs() {
        // getActivity() returns null while the fragment is detached, so callers must run while it
        // is attached.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Shows an ad only when all four flags read false. If any one is set, nothing happens.
     */
    private void showAdIfNotSubscribed() {
        // Revisar cuál bandera está activa y saltar anuncio en esa pantalla
        if ((!isPremiumFlagSet( SubsActivity.PREF_SUB_MONTHLY))&&(!isPremiumFlagSet(SubsActivity.PREF_SUB_YEARLY))&&(!isPremiumFlagSet(SubsActivity.PREF_SUB_LIFETIME))&&(!isSubscriptionFlagSet(SubsActivity.PREF_SUB_ACTIVE))) {
            // The loaded ad is used once. The field is cleared after show and a new load is
            // started, so the same object is not shown again. If no ad is loaded yet, the call
            // does nothing.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        // Cree una solicitud de anuncio intersticial para cargar.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The load is asynchronous, so interstitialAd stays null until onAdLoaded runs. This
        // method is called only here in onCreateView and after a successful show, so after a
        // failed load no new request is made until one of those runs again.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the field null, and showAdIfNotSubscribed then
                        // skips showing.
                        interstitialAd = null;

                    }
                });
    }

    /**
     * Building an instance shows the input dialog right away. It also rebinds the fragment's input
     * and radio fields to this dialog's views, which the fragment's calculation and save methods
     * read.
     */
    public class CalorieDialog {

        CalorieDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background, full width, wrap-content height and bottom
            // gravity make the layout sit as a panel along the bottom edge.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_calc);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            // The views are looked up after show(), once the content view has been set.
            Button btn_validar = dialog.findViewById(R.id.validar);
            editWeight = dialog.findViewById(R.id.peso);
            editHeight = dialog.findViewById(R.id.altura);
            editAge = dialog.findViewById(R.id.edad);
            radioSedentary = dialog.findViewById(R.id.a);
            radioLightlyActive = dialog.findViewById(R.id.b);
            radioModeratelyActive = dialog.findViewById(R.id.c);
            radioVeryActive = dialog.findViewById(R.id.d);

            // The four checked states come back from the last saveCheckboxStates. A key that was
            // never saved leaves its button unchecked.
            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            radioSedentary.setChecked(prefs.getBoolean("aM", false));
            radioLightlyActive.setChecked(prefs.getBoolean("bM", false));
            radioModeratelyActive.setChecked(prefs.getBoolean("cM", false));
            radioVeryActive.setChecked(prefs.getBoolean("dM", false));

            //Peso
            SharedPreferences sp = context.getSharedPreferences("pesoM", Context.MODE_PRIVATE);
            // The default "00" is what the field shows on first use. Stored inputs are read by
            // calculateFromSaved, which calculates nothing until they are stored.
            String userPic = sp.getString("pesoM", "00");
            editWeight.setText(userPic);

            //Altura
            sp = context.getSharedPreferences("alturaM", Context.MODE_PRIVATE);
            String userPic1 = sp.getString("alturaM", "00");
            editHeight.setText(userPic1);

            //Edad
            sp = context.getSharedPreferences("edadM", Context.MODE_PRIVATE);
            String userPic2 = sp.getString("edadM", "00");
            editAge.setText(userPic2);

            btn_validar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clears error markers left by an earlier rejected press, so only the first
                    // failing check below marks a field.
                    editWeight.setError(null);
                    editHeight.setError(null);
                    editAge.setError(null);
                    radioSedentary.setError(null);
                    radioLightlyActive.setError(null);
                    radioModeratelyActive.setError(null);
                    radioVeryActive.setError(null);

                    // Store values at the time of the validation attempt.
                    String tWeight = editWeight.getText().toString();
                    String tHeight = editHeight.getText().toString();
                    String tAge = editAge.getText().toString();
                    String tSedentary = radioSedentary.getText().toString();
                    String tLightlyActive = radioLightlyActive.getText().toString();
                    String tModeratelyActive = radioModeratelyActive.getText().toString();
                    String tVeryActive = radioVeryActive.getText().toString();

                    // The first three checks reject only empty text. Whitespace passes here and
                    // calculateFromInput then treats it as 0. The first radio check rejects a press
                    // with no activity level checked; the other three test each button's label
                    // text.
                    if (TextUtils.isEmpty(tWeight)) {
                        editWeight.setError(getString(R.string.complete));
                        editWeight.requestFocus();
                    } else if (TextUtils.isEmpty(tHeight)) {
                        editHeight.setError(getString(R.string.complete));
                        editHeight.requestFocus();
                    } else if (TextUtils.isEmpty(tAge)) {
                        editAge.setError(getString(R.string.complete));
                        editAge.requestFocus();
                    } else if (!radioSedentary.isChecked() && !radioLightlyActive.isChecked()
                            && !radioModeratelyActive.isChecked() && !radioVeryActive.isChecked()) {
                        radioSedentary.setError(getString(R.string.complete));
                        radioSedentary.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(tLightlyActive)) {
                        radioLightlyActive.setError(getString(R.string.complete));
                        radioLightlyActive.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(tModeratelyActive)) {
                        radioModeratelyActive.setError(getString(R.string.complete));
                        radioModeratelyActive.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete, Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(tVeryActive)) {
                        radioVeryActive.setError(getString(R.string.complete));
                        radioVeryActive.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete, Toast.LENGTH_SHORT).show();
                    } else {
                        //método calculo

                        calculateFromInput();
                        saveResults();
                        dialog.dismiss();
                    }
                }
            });
        }
    }
     /**
      * Writes the activity states, then the result text and every input and result view. Each
      * value goes into its own preferences file, named the same as its key. commit writes
      * synchronously, so the values are on disk before the method returns. These are the files
      * onCreateView and calculateFromSaved read.
      */
     public void saveResults() {

         // Runs first so the activity flags match the inputs saved below.
         saveCheckboxStates();
         //Resultado
         String tResult = textResult.getText().toString();

         SharedPreferences sp = getActivity().getSharedPreferences("resultadoM", Context.MODE_PRIVATE);
         SharedPreferences.Editor myEdit = sp.edit();
         myEdit.putString("resultadoM", tResult);
         myEdit.commit();

         //Peso
         String tWeight = editWeight.getText().toString();

         // The raw input text is stored unparsed. calculateFromSaved later runs Integer.parseInt
         // on it.
         SharedPreferences sp1 = getActivity().getSharedPreferences("pesoM", Context.MODE_PRIVATE);
         SharedPreferences.Editor myEdit1 = sp1.edit();
         myEdit1.putString("pesoM", tWeight);
         myEdit1.commit();

         //Altura
         String tHeight = editHeight.getText().toString();

         SharedPreferences sp2 = getActivity().getSharedPreferences("alturaM", Context.MODE_PRIVATE);
         SharedPreferences.Editor myEdit2 = sp2.edit();
         myEdit2.putString("alturaM", tHeight);
         myEdit2.commit();

         //Edad
         String tAge = editAge.getText().toString();

         SharedPreferences sp3 = getActivity().getSharedPreferences("edadM", Context.MODE_PRIVATE);
         SharedPreferences.Editor myEdit3 = sp3.edit();
         myEdit3.putString("edadM", tAge);
         myEdit3.commit();

         //Calorías A
         String tCaloriesA = textCaloriesA.getText().toString();

         SharedPreferences sp4 = getActivity().getSharedPreferences("calorias_aM", Context.MODE_PRIVATE);
         SharedPreferences.Editor myEdit4 = sp4.edit();
         myEdit4.putString("calorias_aM", tCaloriesA);
         myEdit4.commit();

         //Calorías B
         String tCaloriesB = textCaloriesB.getText().toString();

         SharedPreferences sp5 = getActivity().getSharedPreferences("calorias_bM", Context.MODE_PRIVATE);
         SharedPreferences.Editor myEdit5 = sp5.edit();
         myEdit5.putString("calorias_bM", tCaloriesB);
         myEdit5.commit();

         //Calorías C
         String tCaloriesC = textCaloriesC.getText().toString();

         SharedPreferences sp6 = getActivity().getSharedPreferences("calorias_cM", Context.MODE_PRIVATE);
         SharedPreferences.Editor myEdit6 = sp6.edit();
         myEdit6.putString("calorias_cM", tCaloriesC);
         myEdit6.commit();

         //Gramos A
         String tGramsA = textGramsA.getText().toString();

         SharedPreferences sp7 = getActivity().getSharedPreferences("gramos_aM", Context.MODE_PRIVATE);
         SharedPreferences.Editor myEdit7 = sp7.edit();
         myEdit7.putString("gramos_aM", tGramsA);
         myEdit7.commit();

         //Gramos B
         String tGramsB = textGramsB.getText().toString();

         SharedPreferences sp8 = getActivity().getSharedPreferences("gramos_bM", Context.MODE_PRIVATE);
         SharedPreferences.Editor myEdit8 = sp8.edit();
         myEdit8.putString("gramos_bM", tGramsB);
         myEdit8.commit();

         //Gramos C
         String tGramsC = textGramsC.getText().toString();

         SharedPreferences sp9 = getActivity().getSharedPreferences("gramos_cM", Context.MODE_PRIVATE);
         SharedPreferences.Editor myEdit9 = sp9.edit();
         myEdit9.putString("gramos_cM", tGramsC);
         myEdit9.commit();
     }

    /**
     * Example for weight 70, height 170, age 30, first activity level: 700 + 1062.5 − 150 − 161 =
     * 1451.5, then × 1.2 = 1741.8, and the int cast gives 1741. With 35/45/20 the three parts are
     * 609, 783 and 348. The grams are 609/4 = 152, 783/4 = 195 and 348/9 = 38.
     */
    public void calculateFromInput() {

        String tempWeight = editWeight.getText().toString();
        String tempHeight = editHeight.getText().toString();
        String tempAge = editAge.getText().toString();

        int intWeight, intHeight, intAge;

        // Integer.parseInt throws NumberFormatException on text such as "70.5" or text with
        // surrounding spaces, and that exception is not caught here.
        if ((editWeight == null) || (tempWeight.trim().equals(""))) {
            intWeight = 0;
        } else {
            intWeight = Integer.parseInt(tempWeight);
        }
        if ((editHeight == null) || (tempHeight.trim().equals(""))) {
            intHeight = 0;
        } else {
            intHeight = Integer.parseInt(tempHeight);
        }
        if ((editAge == null) || (tempAge.trim().equals(""))) {
            intAge = 0;
        } else {
            intAge = Integer.parseInt(tempAge);
        }

        int totalCalories;
        double percentCaloriesA, percentCaloriesB, percentCaloriesC;

        SharedPreferences sp = getActivity().getSharedPreferences("percentAM", Context.MODE_PRIVATE);
        SharedPreferences sp1 = getActivity().getSharedPreferences("percentBM", Context.MODE_PRIVATE);
        SharedPreferences sp2 = getActivity().getSharedPreferences("percentCM", Context.MODE_PRIVATE);
        // The fallbacks 35, 45 and 20 sum to 100, which matches the total PercentDialog requires
        // before it stores new values.
        String userPic = sp.getString("percentAM", "35");
        String userPic1 = sp1.getString("percentBM", "45");
        String userPic2 = sp2.getString("percentCM", "20");

        // The stored percentages are whole-number strings. They are parsed as int and widened to
        // double so the products below are computed in floating point.
        percentCaloriesA = Integer.parseInt(userPic);
        percentCaloriesB = Integer.parseInt(userPic1);
        percentCaloriesC = Integer.parseInt(userPic2);

        //Fórmula para calcular las calorías
        if (radioSedentary.isChecked()) {
            //Sedentario, little or no exercise;
            totalCalories = (int) ((((10 * intWeight) + (6.25 * intHeight) - (5 * intAge) - 161)) * 1.2);

        } else if (radioLightlyActive.isChecked()) {
            //Ligeramente activo, light exercise 1-3 days a week
            totalCalories = (int) ((((10 * intWeight) + (6.25 * intHeight) - (5 * intAge) - 161)) * 1.375);

        } else if (radioModeratelyActive.isChecked()) {
            //Moderadamente active, moderate exercise 3-5 days a week
            totalCalories = (int) ((((10 * intWeight) + (6.25 * intHeight) - (5 * intAge) - 161)) * 1.55);

        } else if (radioVeryActive.isChecked()) {
            //Muy activo, hard exercise 6-7 days a week
            totalCalories = (int) ((((10 * intWeight) + (6.25 * intHeight) - (5 * intAge) - 161)) * 1.725);
        } else {
            // Reached when no radio button is checked. The result views keep their previous
            // values; the dialog rejects this case before calling.
            return;
        }

        // Shown as a whole number because the cast above truncates toward zero. An input small
        // enough to make the bracket negative gives a negative total.
        textResult.setText(String.valueOf(totalCalories));

        int totalCalA, totalCaloriesA, totalCalB, totalCaloriesB, totalCalC, totalCaloriesC;
        int gramosA, gramosB, gramosC;

        totalCalA = totalCalories;
        // The cast applies to the parenthesised product, then /100 is integer division. So 1741 ×
        // 35.0 = 60935.0 becomes 60935, and 60935 / 100 = 609, with the remainder dropped.
        totalCaloriesA = (int) (totalCalA * percentCaloriesA) / 100;
        textCaloriesA.setText(String.valueOf(totalCaloriesA));

        totalCalB = totalCalories;
        totalCaloriesB = (int) (totalCalB * percentCaloriesB) / 100;
        textCaloriesB.setText(String.valueOf(totalCaloriesB));

        totalCalC = totalCalories;
        totalCaloriesC = (int) (totalCalC * percentCaloriesC) / 100;
        textCaloriesC.setText(String.valueOf(totalCaloriesC));

        // Integer division on ints, so 609 / 4 = 152. The divisor is 4 for the first two parts and
        // 9 for the third.
        gramosA = (int) (totalCaloriesA / 4);
        textGramsA.setText(String.valueOf(gramosA));

        gramosB = (int) (totalCaloriesB / 4);
        textGramsB.setText(String.valueOf(gramosB));

        gramosC = (int) (totalCaloriesC / 9);
        textGramsC.setText(String.valueOf(gramosC));
    }

    /**
     * Repeats the calculateFromInput arithmetic using the stored weight, height, age and activity
     * flags instead of the dialog's views. PercentDialog calls it after storing new percentages,
     * so the results can be redone without reopening the calculator.
     */
    public void calculateFromSaved() {

        SharedPreferences sp3 = getActivity().getSharedPreferences("pesoM", Context.MODE_PRIVATE);
        // The weight file is written only by saveResults. Until the calculator has been confirmed
        // once, this returns and leaves the result views as they were.
        if (!sp3.contains("pesoM")) {
            return; // perfil aún no guardado
        }
        String userPic3 = sp3.getString("pesoM", "00");
        int intWeight = Integer.parseInt(userPic3);

        SharedPreferences sp4 = getActivity().getSharedPreferences("alturaM", Context.MODE_PRIVATE);
        // Height and age are stored in the same saveResults call as weight, so the "00" fallbacks,
        // which parse to 0, apply only if those files were changed separately.
        String userPic4 = sp4.getString("alturaM", "00");
        int intHeight = Integer.parseInt(userPic4);

        SharedPreferences sp5 = getActivity().getSharedPreferences("edadM", Context.MODE_PRIVATE);
        String userPic5 = sp5.getString("edadM", "00");
        int intAge = Integer.parseInt(userPic5);

        int totalCalories;
        double percentCaloriesA, percentCaloriesB, percentCaloriesC;

        SharedPreferences sp = getActivity().getSharedPreferences("percentAM", Context.MODE_PRIVATE);
        SharedPreferences sp1 = getActivity().getSharedPreferences("percentBM", Context.MODE_PRIVATE);
        SharedPreferences sp2 = getActivity().getSharedPreferences("percentCM", Context.MODE_PRIVATE);
        String userPic = sp.getString("percentAM", "35");
        String userPic1 = sp1.getString("percentBM", "45");
        String userPic2 = sp2.getString("percentCM", "20");

        percentCaloriesA = Integer.parseInt(userPic);
        percentCaloriesB = Integer.parseInt(userPic1);
        // The percentages are read after PercentDialog has committed them, so the new split is
        // used.
        percentCaloriesC = Integer.parseInt(userPic2);

        //Fórmula para calcular las calorías
        if (prefs.getBoolean("aM", true)) {
            //Sedentario, little or no exercise;
            totalCalories = (int) ((((10 * intWeight) + (6.25 * intHeight) - (5 * intAge) - 161)) * 1.2);

        } else if (prefs.getBoolean("bM", true)) {
            //Ligeramente activo, light exercise 1-3 days a week
            totalCalories = (int) ((((10 * intWeight) + (6.25 * intHeight) - (5 * intAge) - 161)) * 1.375);

        } else if (prefs.getBoolean("cM", true)) {
            //Moderadamente active, moderate exercise 3-5 days a week
            totalCalories = (int) ((((10 * intWeight) + (6.25 * intHeight) - (5 * intAge) - 161)) * 1.55);

        } else if (prefs.getBoolean("dM", true)) {
            //Muy activo, hard exercise 6-7 days a week
            totalCalories = (int) ((((10 * intWeight) + (6.25 * intHeight) - (5 * intAge) - 161)) * 1.725);

        } else {
            // Each flag lookup above defaults to true, so a key that was never written selects its
            // branch. With no flags stored, the first factor, 1.2, is used. This point is reached
            // only when aM, bM, cM and dM are all stored as false.
            return;
        }

        textResult.setText(String.valueOf(totalCalories));

        int totalCalA, totalCaloriesA, totalCalB, totalCaloriesB, totalCalC, totalCaloriesC;
        int gramosA, gramosB, gramosC;

        totalCalA = totalCalories;
        // Same truncating arithmetic as in calculateFromInput. For example, a total of 2000 at 35
        // gives 70000 / 100 = 700.
        totalCaloriesA = (int) (totalCalA * percentCaloriesA) / 100;
        textCaloriesA.setText(String.valueOf(totalCaloriesA));

        totalCalB = totalCalories;
        totalCaloriesB = (int) (totalCalB * percentCaloriesB) / 100;
        textCaloriesB.setText(String.valueOf(totalCaloriesB));

        totalCalC = totalCalories;
        totalCaloriesC = (int) (totalCalC * percentCaloriesC) / 100;
        textCaloriesC.setText(String.valueOf(totalCaloriesC));

        gramosA = (int) (totalCaloriesA / 4);
        textGramsA.setText(String.valueOf(gramosA));

        gramosB = (int) (totalCaloriesB / 4);
        textGramsB.setText(String.valueOf(gramosB));

        gramosC = (int) (totalCaloriesC / 9);
        textGramsC.setText(String.valueOf(gramosC));

    }

    /**
     * Needs pieChart to be assigned first. onCreateView assigns it just before the first call. The
     * three values become three unlabelled slices.
     */
    public void drawPieChart(int percentCaloriesA, int percentCaloriesB, int percentCaloriesC) {

        ArrayList<com.github.mikephil.charting.data.PieEntry> entries = new ArrayList<>();
        entries.add(new com.github.mikephil.charting.data.PieEntry(percentCaloriesA, ""));
        entries.add(new com.github.mikephil.charting.data.PieEntry(percentCaloriesB, ""));
        entries.add(new com.github.mikephil.charting.data.PieEntry(percentCaloriesC, ""));

        ArrayList<Integer> colors = new ArrayList<>();

        // The two color templates are joined into one list. With three entries, only the first
        // three colors are applied.
        for (int color : com.github.mikephil.charting.utils.ColorTemplate.MATERIAL_COLORS) {
            colors.add(color);
        }

        for (int color : com.github.mikephil.charting.utils.ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(color);
        }

        com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(entries, "");
        dataSet.setColors(colors);
        com.github.mikephil.charting.data.PieData pieData = new com.github.mikephil.charting.data.PieData(dataSet);

        // Valores visibles en porcentaje, texto blanco en negrita
        pieData.setDrawValues(true);
        // Combined with setUsePercentValues(true) below, each slice is shown as its share of the
        // three-value sum with a percent sign. Because PercentDialog accepts only sums of 100, the
        // shown numbers equal the chosen percentages.
        pieData.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter(pieChart));
        pieData.setValueTextSize(20f);
        pieData.setValueTypeface(Typeface.DEFAULT_BOLD);
        pieData.setValueTextColor(Color.WHITE);

        // The data is set and the chart redrawn before the styling and animation calls that
        // follow.
        pieChart.setData(pieData);
        pieChart.invalidate();

        pieChart.setDrawHoleEnabled(true);
        pieChart.setDrawCenterText(true);

        // Animación del gráfico
        pieChart.animateY(1400, com.github.mikephil.charting.animation.Easing.EaseInOutQuad);
        pieChart.setUsePercentValues(true);
        pieChart.setEntryLabelTextSize(16f);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setCenterText("");
        pieChart.setCenterTextSize(24f);
        // Ocultar la descripción
        pieChart.getDescription().setEnabled(false);
        // A semi-transparent fill for the center hole, with alpha 100 of 255.
        pieChart.setHoleColor(Color.argb(100, 36, 47, 53));

        // Ocultar la leyenda
        pieChart.getLegend().setEnabled(false);
    }

    /**
     * Assigned once in onCreateView from the fragment layout and reused by every drawPieChart
     * call.
     */
    private PieChart pieChart;

    /**
     * Building an instance shows the percentage dialog. Three pickers start from the stored
     * percentages, and OK applies them only when they add up to 100.
     */
    public class PercentDialog {

        PercentDialog(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_percent);
            dialog.setCancelable(true);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            final Button btn_ok = dialog.findViewById(R.id.btn_ok);
            final Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

            final NumberPicker numberPickerA = dialog.findViewById(R.id.numberPickerA);
            final NumberPicker numberPickerB = dialog.findViewById(R.id.numberPickerB);
            final NumberPicker numberPickerC = dialog.findViewById(R.id.numberPickerC);

            // The same files and fallbacks that calculateFromInput, calculateFromSaved and
            // onCreateView read.
            SharedPreferences sp = context.getSharedPreferences("percentAM", Context.MODE_PRIVATE);
            SharedPreferences sp1 = context.getSharedPreferences("percentBM", Context.MODE_PRIVATE);
            SharedPreferences sp2 = context.getSharedPreferences("percentCM", Context.MODE_PRIVATE);
            String userPic = sp.getString("percentAM", "35");
            String userPic1 = sp1.getString("percentBM", "45");
            String userPic2 = sp2.getString("percentCM", "20");

            // One-element arrays let the anonymous listeners below change the current value,
            // because captured locals must be final.
            final int[] sValueA = {Integer.parseInt(userPic)};
            final int[] sValueB = {Integer.parseInt(userPic1)};
            final int[] sValueC = {Integer.parseInt(userPic2)};

            // Each picker runs from 0 to 100.
            numberPickerA.setMaxValue(100);
            numberPickerA.setValue(sValueA[0]);
            numberPickerA.setMinValue(0);

            numberPickerB.setMaxValue(100);
            numberPickerB.setValue(sValueB[0]);
            numberPickerB.setMinValue(0);

            numberPickerC.setMaxValue(100);
            numberPickerC.setValue(sValueC[0]);
            numberPickerC.setMinValue(0);

            // Each listener copies its picker's latest value into its array slot, which the OK
            // handler reads.
            NumberPicker.OnValueChangeListener onValChangeListenerA = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    sValueA[0] = newVal;
                }
            };

            NumberPicker.OnValueChangeListener onValChangeListenerB = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    sValueB[0] = newVal;
                }
            };

            NumberPicker.OnValueChangeListener onValChangeListenerC = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    sValueC[0] = newVal;
                }
            };

            numberPickerA.setOnValueChangedListener(onValChangeListenerA);
            numberPickerB.setOnValueChangedListener(onValChangeListenerB);
            numberPickerC.setOnValueChangedListener(onValChangeListenerC);


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // These strings are set into the percent views below and then read back from
                    // those views for storing.
                    String textA = String.valueOf(sValueA[0]);
                    String textB = String.valueOf(sValueB[0]);
                    String textC = String.valueOf(sValueC[0]);

                    // The sum must be exactly 100. For example, 40 + 40 + 20 is accepted, but 40 +
                    // 40 + 30 = 110 shows a toast and leaves the dialog open with its values
                    // unchanged.
                    int total = sValueA[0] + sValueB[0] + sValueC[0];
                    if (total == 100) {

                        int int1 = sValueA[0];
                        int int2 = sValueB[0];
                        int int3 = sValueC[0];

                        // The chart is redrawn with the new split before anything is stored.
                        drawPieChart(int1, int2, int3);

                        textPercentA.setText(textA);
                        textPercentB.setText(textB);
                        textPercentC.setText(textC);

                        //percent1
                        String tPercentA = textPercentA.getText().toString();
                        // commit is synchronous, so calculateFromSaved below reads the new
                        // percentages from these files.
                        SharedPreferences sp = getActivity().getSharedPreferences("percentAM", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEdit = sp.edit();
                        myEdit.putString("percentAM", tPercentA);
                        myEdit.commit();

                        //percent2
                        String tPercentB = textPercentB.getText().toString();
                        SharedPreferences sp2 = getActivity().getSharedPreferences("percentBM", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEdit2 = sp2.edit();
                        myEdit2.putString("percentBM", tPercentB);
                        myEdit2.commit();

                        //percent3
                        String tPercentC = textPercentC.getText().toString();
                        SharedPreferences sp3 = getActivity().getSharedPreferences("percentCM", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEdit3 = sp3.edit();
                        myEdit3.putString("percentCM", tPercentC);
                        myEdit3.commit();

                        // Recomputes the parts and grams into the result views. If no weight has
                        // been stored yet, it returns early, and the saves below store the views'
                        // existing text again.
                        calculateFromSaved();

                        //caloriesA
                        String tCaloriesA = textCaloriesA.getText().toString();
                        // These results are stored again so that onCreateView shows the updated
                        // values the next time the view is created.
                        SharedPreferences sp10 = getActivity().getSharedPreferences("calorias_aM", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEdit10 = sp10.edit();
                        myEdit10.putString("calorias_aM", tCaloriesA);
                        myEdit10.commit();

                        //caloriesB
                        String tCaloriesB = textCaloriesB.getText().toString();
                        SharedPreferences sp11 = getActivity().getSharedPreferences("calorias_bM", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEdit11 = sp11.edit();
                        myEdit11.putString("calorias_bM", tCaloriesB);
                        myEdit11.commit();

                        //caloriesC
                        String tCaloriesC = textCaloriesC.getText().toString();
                        SharedPreferences sp12 = getActivity().getSharedPreferences("calorias_cM", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEdit12 = sp12.edit();
                        myEdit12.putString("calorias_cM", tCaloriesC);
                        myEdit12.commit();

                        //gramsA
                        String tGramsA = textGramsA.getText().toString();
                        SharedPreferences sp13 = getActivity().getSharedPreferences("gramos_aM", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEdit13 = sp13.edit();
                        myEdit13.putString("gramos_aM", tGramsA);
                        myEdit13.commit();

                        //gramsB
                        String tGramsB = textGramsB.getText().toString();
                        SharedPreferences sp14 = getActivity().getSharedPreferences("gramos_bM", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEdit14 = sp14.edit();
                        myEdit14.putString("gramos_bM", tGramsB);
                        myEdit14.commit();

                        //gramsC
                        String tGramsC = textGramsC.getText().toString();
                        SharedPreferences sp15 = getActivity().getSharedPreferences("gramos_cM", Context.MODE_PRIVATE);
                        SharedPreferences.Editor myEdit15 = sp15.edit();
                        myEdit15.putString("gramos_cM", tGramsC);
                        myEdit15.commit();

                        // The dialog closes only after a successful save. Cancel closes it without
                        // changing anything.
                        dialog.dismiss();

                    } else
                        Toast.makeText(getActivity(), R.string.CienPercent, Toast.LENGTH_SHORT).show();

                }
            });

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binds every fragment view and restores the stored values. The ads SDK is initialised and
        // the first interstitial is requested here.
        View v = inflater.inflate(R.layout.fragment_cal, container, false);

        // Inicializar el SDK de anuncios.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // cargar un anuncio intersticial
        loadNextInterstitial();

        // The calculator dialog is created and shown first, then the ad check runs.
        Button button = v.findViewById(R.id.buttonCal);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No reference is kept. The dialog manages itself through its own listeners.
                new CalorieDialog(getContext());
                showAdIfNotSubscribed();
            }
        });

        ImageView button1 = v.findViewById(R.id.buttonEditPercent);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PercentDialog(getContext());
            }
        });

        // The result and percent views are bound here, before either dialog can be opened from the
        // buttons above, because both dialogs write into them.
        textCaloriesA = v.findViewById(R.id.calorias_a);
        textCaloriesB = v.findViewById(R.id.calorias_b);
        textCaloriesC = v.findViewById(R.id.calorias_c);
        textGramsA = v.findViewById(R.id.gramos_a);
        textGramsB = v.findViewById(R.id.gramos_b);
        textGramsC = v.findViewById(R.id.gramos_c);
        textResult = v.findViewById(R.id.resultado);

        textPercentA = v.findViewById(R.id.txtPercentA);
        textPercentB = v.findViewById(R.id.txtPercentB);
        textPercentC = v.findViewById(R.id.txtPercentC);

        // Assigned here so calculateFromSaved can read the activity flags even when no
        // CalorieDialog has been opened in this view.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        //Resultado
        SharedPreferences sp = getActivity().getSharedPreferences("resultadoM", Context.MODE_PRIVATE);
        // "00" is shown until a result has been stored.
        String userPic = sp.getString("resultadoM", "00");
        textResult.setText(userPic);

        //caloriesA
        SharedPreferences sp10 = getActivity().getSharedPreferences("calorias_aM", Context.MODE_PRIVATE);
        String userPic10 = sp10.getString("calorias_aM", "00");
        textCaloriesA.setText(userPic10);

        //caloriesB
        SharedPreferences sp11 = getActivity().getSharedPreferences("calorias_bM", Context.MODE_PRIVATE);
        String userPic11 = sp11.getString("calorias_bM", "00");
        textCaloriesB.setText(userPic11);

        //caloriesC
        SharedPreferences sp12 = getActivity().getSharedPreferences("calorias_cM", Context.MODE_PRIVATE);
        String userPic12 = sp12.getString("calorias_cM", "00");
        textCaloriesC.setText(userPic12);

        //gramsA
        SharedPreferences sp13 = getActivity().getSharedPreferences("gramos_aM", Context.MODE_PRIVATE);
        String userPic13 = sp13.getString("gramos_aM", "00");
        textGramsA.setText(userPic13);

        //gramsB
        SharedPreferences sp14 = getActivity().getSharedPreferences("gramos_bM", Context.MODE_PRIVATE);
        String userPic14 = sp14.getString("gramos_bM", "00");
        textGramsB.setText(userPic14);

        //gramsC
        SharedPreferences sp15 = getActivity().getSharedPreferences("gramos_cM", Context.MODE_PRIVATE);
        String userPic15 = sp15.getString("gramos_cM", "00");
        textGramsC.setText(userPic15);

        //percent
        SharedPreferences sp16 = getActivity().getSharedPreferences("percentAM", Context.MODE_PRIVATE);
        SharedPreferences sp17 = getActivity().getSharedPreferences("percentBM", Context.MODE_PRIVATE);
        SharedPreferences sp18 = getActivity().getSharedPreferences("percentCM", Context.MODE_PRIVATE);

        // The same 35/45/20 fallbacks as elsewhere, so the first chart shows that split.
        String userPic16 = sp16.getString("percentAM", "35");
        textPercentA.setText(userPic16);

        String userPic17 = sp17.getString("percentBM", "45");
        textPercentB.setText(userPic17);

        String userPic18 = sp18.getString("percentCM", "20");
        textPercentC.setText(userPic18);

        // The stored percentages are written only from picker ints, so they parse as whole
        // numbers.
        int int1 = Integer.parseInt(userPic16);
        int int2 = Integer.parseInt(userPic17);
        int int3 = Integer.parseInt(userPic18);

        // Must be bound before the drawPieChart call below, which uses the field.
        pieChart = v.findViewById(R.id.pieChart);
        drawPieChart(int1, int2, int3);

        return v;
    }

    /**
     * Needs the radio fields from an open CalorieDialog. apply updates the in-memory preferences
     * immediately and writes to disk in the background, so calculateFromSaved sees the new flags
     * at once.
     */
    public void saveCheckboxStates() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("aM", radioSedentary.isChecked());
        editor.putBoolean("bM", radioLightlyActive.isChecked());
        editor.putBoolean("cM", radioModeratelyActive.isChecked());
        editor.putBoolean("dM", radioVeryActive.isChecked());
        editor.apply();
    }
}
