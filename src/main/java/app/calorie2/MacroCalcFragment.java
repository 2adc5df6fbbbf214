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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;

public class MacroCalcFragment extends Fragment {

    private InterstitialAd interstitialAd;
    private PieChart pieChart;
    private TextView percentViewA, percentViewB, percentViewC, caloriesA, caloriesB, caloriesC, gramsA, gramsB, gramsC, resultView;
    private EditText weightInput, heightInput, ageInput;
    private RadioButton radioLight, radioModerate, radioActive, radioSedentary;
    private SharedPreferences prefs;

    /**
     * The interstitial is shown only if none of the three plan flags and no promo flag is set. It
     * is skipped while interstitialAd is still null, before loading or after a failed load.
     */
    private void showAdUnlessSubscribed() {

        if (!isSubscribedFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isSubscribedFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isSubscribedFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isPromoFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }
    /**
     * Both flag checks below read the same preference file, with false as the default.
     */
    private SharedPreferences getPrefs() {
        final SharedPreferences prefs = getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs;
    }
    // Método para verificar si la bandera de suscripción está establecida
    public boolean isPromoFlagSet(String flag) {
        return getPrefs().getBoolean(flag, false);
    }
    public boolean isSubscribedFlagSet(String flag) {

        return getPrefs().getBoolean(flag, false);
    }

    /**
     * Inner (non-static) class because it assigns the fragment's input and radio fields. The
     * calculation methods use those fields afterwards.
     */
    public class CalorieDialog {
        CalorieDialog(final Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_calc);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            final Button btnValidate = dialog.findViewById(R.id.validar);

            weightInput = dialog.findViewById(R.id.peso);
            heightInput = dialog.findViewById(R.id.altura);
            ageInput = dialog.findViewById(R.id.edad);

            radioLight = dialog.findViewById(R.id.a);
            radioModerate = dialog.findViewById(R.id.b);
            radioActive = dialog.findViewById(R.id.c);
            radioSedentary = dialog.findViewById(R.id.d);

            // Restores the activity choice from four separate booleans. If nothing has been saved,
            // no radio button starts checked.
            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            radioLight.setChecked(prefs.getBoolean("aSubirM", false));
            radioModerate.setChecked(prefs.getBoolean("bSubirM", false));
            radioActive.setChecked(prefs.getBoolean("cSubirM", false));
            radioSedentary.setChecked(prefs.getBoolean("dSubirM", false));

            // Restores the last saved inputs. On first use each field shows "00", which parses to
            // 0.
            SharedPreferences prefR = context.getSharedPreferences("pesoSubirM", Context.MODE_PRIVATE);
            String nombreR = prefR.getString("pesoSubirM", "00");
            weightInput.setText(nombreR);

            SharedPreferences prefr = context.getSharedPreferences("alturaSubirM", Context.MODE_PRIVATE);
            String nombreg = prefr.getString("alturaSubirM", "00");
            heightInput.setText(nombreg);

            SharedPreferences prefg = context.getSharedPreferences("edadSubirM", Context.MODE_PRIVATE);
            String nombregg = prefg.getString("edadSubirM", "00");
            ageInput.setText(nombregg);

            btnValidate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Limpiar cualquier mensaje de error anterior
                    weightInput.setError(null);
                    heightInput.setError(null);
                    ageInput.setError(null);
                    radioLight.setError(null);
                    radioModerate.setError(null);
                    radioActive.setError(null);
                    radioSedentary.setError(null);

                    String weightValue = weightInput.getText().toString();
                    String heightValue = heightInput.getText().toString();
                    String ageValue = ageInput.getText().toString();
                    String radLightSt = radioLight.getText().toString();
                    String radModerateSt = radioModerate.getText().toString();
                    String radActiveSt = radioActive.getText().toString();
                    String radSedentarySt = radioSedentary.getText().toString();

                    if (TextUtils.isEmpty(weightValue)) {
                        // Mostrar mensaje de error en el EditText
                        weightInput.setError(getString(R.string.complete));
                        weightInput.requestFocus();
                        return;
                    }

                    if (TextUtils.isEmpty(heightValue)) {
                        // Mostrar mensaje de error en el EditText
                        heightInput.setError(getString(R.string.complete));
                        heightInput.requestFocus();
                        return;
                    }

                    if (TextUtils.isEmpty(ageValue)) {
                        // Mostrar mensaje de error en el EditText
                        ageInput.setError(getString(R.string.complete));
                        ageInput.requestFocus();
                        return;
                    }

                    if (!radioLight.isChecked() && !radioModerate.isChecked() && !radioActive.isChecked() && !radioSedentary.isChecked()) {
                        // Mostrar mensaje de error en el RadioButton
                        radioLight.setError(getString(R.string.complete));
                        radioLight.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(radModerateSt)) {
                        // Mostrar mensaje de error en el RadioButton
                        radioModerate.setError(getString(R.string.complete));
                        radioModerate.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(radActiveSt)) {
                        // Mostrar mensaje de error en el RadioButton
                        radioActive.setError(getString(R.string.complete));
                        radioActive.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(radSedentarySt)) {
                        // Mostrar mensaje de error en el RadioButton
                        radioSedentary.setError(getString(R.string.complete));
                        radioSedentary.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete, Toast.LENGTH_SHORT).show();
                        return;
                    }

                        // The order matters: calculateMacros fills the views that saveResults then
                        // reads and stores.
                        calculateMacros();
                        saveResults();

                        dialog.dismiss();
                }
            });

        }
    }

    /**
     * Saves the texts now on screen. It must be called after calculateMacros so the stored
     * calories and grams match the new result.
     */
    public void saveResults() {

        // apply() updates the in-memory preferences right away, so a later recalculateMacros sees
        // these choices even before the disk write finishes.
        saveActivityChoices();

        String resultadoValueSt = resultView.getText().toString();
        SharedPreferences.Editor prefResultado = getActivity().getSharedPreferences("resultadoSubirM", Context.MODE_PRIVATE).edit();
        prefResultado.putString("resultadoSubirM", resultadoValueSt);
        // Each value lives in its own preference file, named the same as its key. onCreateView and
        // recalculateMacros read back through those same names.
        prefResultado.commit();

        String pesoValueSt = weightInput.getText().toString();
        SharedPreferences.Editor prefPeso = getActivity().getSharedPreferences("pesoSubirM", Context.MODE_PRIVATE).edit();
        prefPeso.putString("pesoSubirM", pesoValueSt);
        prefPeso.commit();

        String alturaValueSt = heightInput.getText().toString();
        SharedPreferences.Editor prefAltura = getActivity().getSharedPreferences("alturaSubirM", Context.MODE_PRIVATE).edit();
        prefAltura.putString("alturaSubirM", alturaValueSt);
        prefAltura.commit();

        String edadValueSt = ageInput.getText().toString();
        SharedPreferences.Editor prefEdad = getActivity().getSharedPreferences("edadSubirM", Context.MODE_PRIVATE).edit();
        prefEdad.putString("edadSubirM", edadValueSt);
        prefEdad.commit();

        String caloriesAValueSt = caloriesA.getText().toString();
        SharedPreferences.Editor prefCaloriesA = getActivity().getSharedPreferences("calorias_aSubirM", Context.MODE_PRIVATE).edit();
        prefCaloriesA.putString("calorias_aSubirM", caloriesAValueSt);
        prefCaloriesA.commit();

        String caloriesBValueSt = caloriesB.getText().toString();
        SharedPreferences.Editor prefCaloriesB = getActivity().getSharedPreferences("calorias_bSubirM", Context.MODE_PRIVATE).edit();
        prefCaloriesB.putString("calorias_bSubirM", caloriesBValueSt);
        prefCaloriesB.commit();

        String caloriesCValueSt = caloriesC.getText().toString();
        SharedPreferences.Editor prefCaloriesC = getActivity().getSharedPreferences("calorias_cSubirM", Context.MODE_PRIVATE).edit();
        prefCaloriesC.putString("calorias_cSubirM", caloriesCValueSt);
        prefCaloriesC.commit();

        String gramsAValueSt = gramsA.getText().toString();
        SharedPreferences.Editor prefGramsA = getActivity().getSharedPreferences("gramos_aSubirM", Context.MODE_PRIVATE).edit();
        prefGramsA.putString("gramos_aSubirM", gramsAValueSt);
        prefGramsA.commit();

        String gramsBValueSt = gramsB.getText().toString();
        SharedPreferences.Editor prefGramsB = getActivity().getSharedPreferences("gramos_bSubirM", Context.MODE_PRIVATE).edit();
        prefGramsB.putString("gramos_bSubirM", gramsBValueSt);
        prefGramsB.commit();

        String gramsCValueSt = gramsC.getText().toString();
        SharedPreferences.Editor prefGramsC = getActivity().getSharedPreferences("gramos_cSubirM", Context.MODE_PRIVATE).edit();
        prefGramsC.putString("gramos_cSubirM", gramsCValueSt);
        prefGramsC.commit();
    }

    /**
     * Reads the inputs bound by CalorieDialog, so it can only run after that dialog has been
     * opened at least once. Each field must hold whole-number text, since Integer.parseInt throws
     * NumberFormatException on a decimal such as "70.5".
     */
    public void calculateMacros() {
        String weightValue = weightInput.getText().toString();
        String heightValue = heightInput.getText().toString();
        String ageValue = ageInput.getText().toString();

        double peso = (weightInput != null && !weightValue.trim().equals("")) ? Integer.parseInt(weightValue) : 0;
        double altura = (heightInput != null && !heightValue.trim().equals("")) ? Integer.parseInt(heightValue) : 0;
        double edad = (ageInput != null && !ageValue.trim().equals("")) ? Integer.parseInt(ageValue) : 0;


        SharedPreferences calcPercentA = getActivity().getSharedPreferences("percentASubirM", Context.MODE_PRIVATE);
        SharedPreferences calcPercentB = getActivity().getSharedPreferences("percentBSubirM", Context.MODE_PRIVATE);
        SharedPreferences calcPercentC = getActivity().getSharedPreferences("percentCSubirM", Context.MODE_PRIVATE);

        // These defaults (35, 45, 20) are repeated in recalculateMacros, PercentDialog and
        // onCreateView. They have to stay identical and add up to 100.
        String txt_percentA = calcPercentA.getString("percentASubirM", "35");
        String txt_percentB = calcPercentB.getString("percentBSubirM", "45");
        String txt_percentC = calcPercentC.getString("percentCSubirM", "20");

        double percentA = Integer.parseInt(txt_percentA);
        double percentB = Integer.parseInt(txt_percentB);
        double percentC = Integer.parseInt(txt_percentC);

        double bmr  = 0;
        double activityFactor = 0;
        int calories = 0;
        int caloriesA2 = 0;
        int caloriesB2 = 0;
        int caloriesC2 = 0;
        int gramsACal = 0;
        int gramsBCal = 0;
        int gramsCCal = 0;

        if (radioLight.isChecked()) {
            // Mifflin-St Jeor formula for BMR
            bmr = (10 * peso) + (6.25 * altura) - (5 * edad) - 161;
            activityFactor = 1.2;

        } else if(radioModerate.isChecked()) {
            // Mifflin-St Jeor formula for BMR
            bmr = (10 * peso) + (6.25 * altura) - (5 * edad) - 161;
            activityFactor = 1.375;
        } else if(radioActive.isChecked()) {
            // Mifflin-St Jeor formula for BMR
            bmr = (10 * peso) + (6.25 * altura) - (5 * edad) - 161;
            activityFactor = 1.55;
        } else if (radioSedentary.isChecked()){
            // Mifflin-St Jeor formula for BMR
            bmr = (10 * peso) + (6.25 * altura) - (5 * edad) - 161;
            activityFactor = 1.725;
        } else {
            // When no activity is checked, nothing is recalculated and the views keep their
            // earlier values. The validate button rejects that case before calling.
            return;
        }

        //activity factor calculation
        double adjustedBmr = bmr * activityFactor;

        //extra calories (const) added to maintenance calories
        int deficit = 300;
        // The (int) cast drops the fraction instead of rounding, so 2295.81 becomes 2295.
        calories = (int) (adjustedBmr+deficit);

        resultView.setText(String.valueOf(calories));
            // The cast applies to the product, and the division by 100 is integer division, so
            // each share is truncated. Example: weight 70, height 170, age 30 with the second
            // activity level gives bmr 700 + 1062.5 - 150 - 161 = 1451.5, then 1451.5 * 1.375 =
            // 1995.81, plus 300 gives 2295. The shares are 2295*35/100 = 803, 2295*45/100 = 1032
            // and 2295*20/100 = 459. They add up to 2294, not 2295.
            caloriesA2 = (int) (calories * percentA) / 100;
            caloriesA.setText(String.valueOf(caloriesA2));

            caloriesB2 = (int) (calories * percentB) / 100;
            caloriesB.setText(String.valueOf(caloriesB2));

            caloriesC2 = (int) (calories * percentC) / 100;
            caloriesC.setText(String.valueOf(caloriesC2));

            // Integer division. A and B are divided by 4 and C by 9, so 803 gives 200, 1032 gives
            // 258 and 459 gives 51. Each shown value is rounded down.
            gramsACal=caloriesA2/4;
            gramsA.setText(String.valueOf(gramsACal));

            gramsBCal=caloriesB2/4;
            gramsB.setText(String.valueOf(gramsBCal));

            gramsCCal=caloriesC2/9;
            gramsC.setText(String.valueOf(gramsCCal));
    }

    /**
     * Works only from stored values, so it can run without the calorie dialog ever having been
     * opened. That is why the percent dialog calls this and not calculateMacros. It relies on
     * prefs already being set in onCreateView.
     */
    public void recalculateMacros() {

        // The stored text goes through Integer.parseInt first, so it must be whole-number text.
        // Until the validate button has saved a profile there is nothing to recalculate.
        if (!getActivity().getSharedPreferences("pesoSubirM", Context.MODE_PRIVATE).contains("pesoSubirM")) {
            return;
        }
        String calcWeight = String.valueOf(Integer.parseInt(getActivity().getSharedPreferences("pesoSubirM", Context.MODE_PRIVATE).getString("pesoSubirM", "00")));
        String calcHeight = String.valueOf(Integer.parseInt(getActivity().getSharedPreferences("alturaSubirM", Context.MODE_PRIVATE).getString("alturaSubirM", "00")));
        String calcAge = String.valueOf(Integer.parseInt(getActivity().getSharedPreferences("edadSubirM", Context.MODE_PRIVATE).getString("edadSubirM", "00")));


        double peso = Double.parseDouble(calcWeight);
        double altura = Double.parseDouble(calcHeight);
        double edad = Double.parseDouble(calcAge);

        SharedPreferences calcPercentA = getActivity().getSharedPreferences("percentASubirM", Context.MODE_PRIVATE);
        SharedPreferences calcPercentB = getActivity().getSharedPreferences("percentBSubirM", Context.MODE_PRIVATE);
        SharedPreferences calcPercentC = getActivity().getSharedPreferences("percentCSubirM", Context.MODE_PRIVATE);

        String txt_percentA = calcPercentA.getString("percentASubirM", "35");
        String txt_percentB = calcPercentB.getString("percentBSubirM", "45");
        String txt_percentC = calcPercentC.getString("percentCSubirM", "20");

        double percentA = Integer.parseInt(txt_percentA);
        double percentB = Integer.parseInt(txt_percentB);
        double percentC = Integer.parseInt(txt_percentC);

        double bmr  = 0;
        double activityFactor = 0;
        int calories = 0;
        int caloriesA2 = 0;
        int caloriesB2 = 0;
        int caloriesC2 = 0;
        int gramsACal = 0;
        int gramsBCal = 0;
        int gramsCCal = 0;

        // The default here is true, so if no activity choice has been saved yet, the first branch
        // wins with factor 1.2. The early return is reached only when all four keys are stored as
        // false.
        if (prefs.getBoolean("aSubirM", true)) {

            // Mifflin-St Jeor formula for BMR
            bmr = (10 * peso) + (6.25 * altura) - (5 * edad) - 161;
            // Sedentary activity level
            activityFactor = 1.2;

        } else if(prefs.getBoolean("bSubirM", true)) {
            // Mifflin-St Jeor formula for BMR
            bmr = (10 * peso) + (6.25 * altura) - (5 * edad) - 161;
            // Light activity level
            activityFactor = 1.375;

        } else if(prefs.getBoolean("cSubirM", true)) {

             // Mifflin-St Jeor formula for BMR
            bmr = (10 * peso) + (6.25 * altura) - (5 * edad) - 161;
            // Moderate activity level
            activityFactor = 1.55;

        } else if (prefs.getBoolean("dSubirM", true)){

            // Mifflin-St Jeor formula for BMR
            bmr = (10 * peso) + (6.25 * altura) - (5 * edad) - 161;
            // Active activity level
            activityFactor = 1.725;

        } else {
            return;
        }

        //activity factor calculation
        double adjustedBmr = bmr * activityFactor;

        //extra calories (const) added to maintenance calories
        int deficit = 300;
        calories = (int) (adjustedBmr+deficit);

        resultView.setText(String.valueOf(calories));

            caloriesA2 = (int) (calories * percentA) / 100;
            caloriesA.setText(String.valueOf(caloriesA2));

            caloriesB2 = (int) (calories * percentB) / 100;
            caloriesB.setText(String.valueOf(caloriesB2));

            caloriesC2 = (int) (calories * percentC) / 100;
            caloriesC.setText(String.valueOf(caloriesC2));

            gramsACal=caloriesA2/4;
            gramsA.setText(String.valueOf(gramsACal));

            gramsBCal=caloriesB2/4;
            gramsB.setText(String.valueOf(gramsBCal));

            gramsCCal=caloriesC2/9;
            gramsC.setText(String.valueOf(gramsCCal));
    }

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

            final Button btnOk = dialog.findViewById(R.id.btn_ok);
            final Button btnCancel = dialog.findViewById(R.id.btn_cancel);

            final NumberPicker npA = dialog.findViewById(R.id.numberPickerA);
            final NumberPicker npB = dialog.findViewById(R.id.numberPickerB);
            final NumberPicker npC = dialog.findViewById(R.id.numberPickerC);

            SharedPreferences calcPercentA = context.getSharedPreferences("percentASubirM", Context.MODE_PRIVATE);
            SharedPreferences calcPercentB = context.getSharedPreferences("percentBSubirM", Context.MODE_PRIVATE);
            SharedPreferences calcPercentC = context.getSharedPreferences("percentCSubirM", Context.MODE_PRIVATE);

            String txt_percentA = calcPercentA.getString("percentASubirM", "35");
            String txt_percentB = calcPercentB.getString("percentBSubirM", "45");
            String txt_percentC = calcPercentC.getString("percentCSubirM", "20");

            // Single-element arrays let the anonymous listeners below change the values, because
            // captured locals must be effectively final.
            final int[] percentA = {Integer.parseInt(txt_percentA)};
            final int[] percentB = {Integer.parseInt(txt_percentB)};
            final int[] percentC = {Integer.parseInt(txt_percentC)};

            npA.setMaxValue(100);
            npA.setValue(percentA[0]);
            npA.setMinValue(0);

            npB.setMaxValue(100);
            npB.setValue(percentB[0]);
            npB.setMinValue(0);

            npC.setMaxValue(100);
            npC.setValue(percentC[0]);
            npC.setMinValue(0);

            NumberPicker.OnValueChangeListener onValueChangeListenerA = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                    percentA[0] = i1;
                }
            };

            NumberPicker.OnValueChangeListener onValueChangeListenerB = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                    percentB[0] = i1;
                }
            };

            NumberPicker.OnValueChangeListener onValueChangeListenerC = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                    percentC[0] = i1;
                }
            };

            npA.setOnValueChangedListener(onValueChangeListenerA);

            npB.setOnValueChangedListener(onValueChangeListenerB);

            npC.setOnValueChangedListener(onValueChangeListenerC);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes without saving, so any picker changes made in this dialog are
                    // dropped.
                    dialog.dismiss();
                }
            });

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String txt_percentA = String.valueOf(percentA[0]);
                    String txt_percentB = String.valueOf(percentB[0]);
                    String txt_percentC = String.valueOf(percentC[0]);

                    int p_percentA = percentA[0];
                    int p_percentB = percentB[0];
                    int p_percentC = percentC[0];

                    int totalPercent = p_percentA + p_percentB + p_percentC;

                    // The three pickers must add up to exactly 100, for example 35 + 45 + 20. On
                    // any other total nothing is saved, a toast is shown and the dialog stays
                    // open.
                    if (totalPercent == 100) {
                        updatePieChart(p_percentA, p_percentB, p_percentC);

                        percentViewA.setText(txt_percentA);
                        percentViewB.setText(txt_percentB);
                        percentViewC.setText(txt_percentC);

                        String percentAValueSt = percentViewA.getText().toString();
                        SharedPreferences.Editor editorPercentA = getActivity().getSharedPreferences("percentASubirM", Context.MODE_PRIVATE).edit();
                        editorPercentA.putString("percentASubirM", percentAValueSt);
                        editorPercentA.commit();

                        String percentBValueSt = percentViewB.getText().toString();
                        SharedPreferences.Editor editorPercentB = getActivity().getSharedPreferences("percentBSubirM", Context.MODE_PRIVATE).edit();
                        editorPercentB.putString("percentBSubirM", percentBValueSt);
                        editorPercentB.commit();

                        String percentCValueSt = percentViewC.getText().toString();
                        SharedPreferences.Editor editorPercentC = getActivity().getSharedPreferences("percentCSubirM", Context.MODE_PRIVATE).edit();
                        editorPercentC.putString("percentCSubirM", percentCValueSt);
                        editorPercentC.commit();

                        // This must run after the three commits above, because recalculateMacros
                        // reads the new percentages back from their preference files.
                        recalculateMacros();

                        // saveResults is not called on this path, so the recomputed calories and
                        // grams are written here under the same keys that onCreateView restores.
                        String caloriesAValueSt = caloriesA.getText().toString();
                        SharedPreferences.Editor prefCaloriesA = getActivity().getSharedPreferences("calorias_aSubirM", Context.MODE_PRIVATE).edit();
                        prefCaloriesA.putString("calorias_aSubirM", caloriesAValueSt);
                        prefCaloriesA.commit();

                        String caloriesBValueSt = caloriesB.getText().toString();
                        SharedPreferences.Editor prefCaloriesB = getActivity().getSharedPreferences("calorias_bSubirM", Context.MODE_PRIVATE).edit();
                        prefCaloriesB.putString("calorias_bSubirM", caloriesBValueSt);
                        prefCaloriesB.commit();

                        String caloriesCValueSt = caloriesC.getText().toString();
                        SharedPreferences.Editor prefCaloriesC = getActivity().getSharedPreferences("calorias_cSubirM", Context.MODE_PRIVATE).edit();
                        prefCaloriesC.putString("calorias_cSubirM", caloriesCValueSt);
                        prefCaloriesC.commit();

                        String gramsAValueSt = gramsA.getText().toString();
                        SharedPreferences.Editor prefGramsA = getActivity().getSharedPreferences("gramos_aSubirM", Context.MODE_PRIVATE).edit();
                        prefGramsA.putString("gramos_aSubirM", gramsAValueSt);
                        prefGramsA.commit();

                        String gramsBValueSt = gramsB.getText().toString();
                        SharedPreferences.Editor prefGramsB = getActivity().getSharedPreferences("gramos_bSubirM", Context.MODE_PRIVATE).edit();
                        prefGramsB.putString("gramos_bSubirM", gramsBValueSt);
                        prefGramsB.commit();

                        String gramsCValueSt = gramsC.getText().toString();
                        SharedPreferences.Editor prefGramsC = getActivity().getSharedPreferences("gramos_cSubirM", Context.MODE_PRIVATE).edit();
                        prefGramsC.putString("gramos_cSubirM", gramsCValueSt);
                        prefGramsC.commit();
                        dialog.dismiss();
                    } else {
                        Toast.makeText(getActivity(), R.string.CienPercent, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Entries are added in the order A, B, C, to match the percent views and pickers. The callers
     * pass values that add up to 100.
     */
    public void updatePieChart(int percentA, int percentB, int percentC) {

        // Crear las nuevas entradas del gráfico
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(percentA, ""));
        pieEntries.add(new PieEntry(percentB, ""));
        pieEntries.add(new PieEntry(percentC, ""));

        // Configurar colores de tajadas
        ArrayList<Integer> colors = new ArrayList<>();
        for (int colorInt : ColorTemplate.MATERIAL_COLORS) {
            colors.add(colorInt);
        }

        for (int colorInt : ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(colorInt);
        }

        // Actualizar y aplicar el conjunto de datos al grafico de pastel
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        // The formatter goes with setUsePercentValues below, so each slice label shows its share
        // of the total.
        pieData.setValueFormatter(new PercentFormatter(pieChart));
        pieData.setValueTextSize(20f);
        pieData.setValueTypeface(Typeface.DEFAULT_BOLD);
        pieData.setValueTextColor(Color.WHITE);
        pieChart.setData(pieData);
        pieChart.invalidate();

        pieChart.setDrawHoleEnabled(true);
        pieChart.setDrawCenterText(true);
        pieChart.animateY(1400, Easing.EaseInOutQuad);
        pieChart.setUsePercentValues(true);

        // Set the label text size
        pieChart.setEntryLabelTextSize(16f);
        pieChart.setEntryLabelColor(Color.WHITE); // Cambiar el color del texto de las etiquetas

        // Establecer el texto del centro
        pieChart.setCenterText("");
        pieChart.setCenterTextSize(24f);

        // Desactivar la descripcion
        pieChart.getDescription().setEnabled(false);

        // Disable the legend for the chart
        pieChart.setHoleColor(Color.argb(100, 36, 47, 53));
        pieChart.getLegend().setEnabled(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.fragment_cal, container, false);

        // cargar anuncio
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The load runs in the background. interstitialAd stays null until onAdLoaded, and
        // onAdFailedToLoad sets it back to null, which showAdUnlessSubscribed checks for.
        loadNextInterstitial();

        //----------------------------------------abrir CALORIES CALCULATOR----------------------------------
        final Button btnWorkout = v.findViewById(R.id.buttonCal);
        btnWorkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opened each time the button is tapped. Every dialog rebinds the fragment's input
                // fields to its own views.
                new CalorieDialog(getContext());
                showAdUnlessSubscribed();
            } }
        );

        final ImageView editButton = v.findViewById(R.id.buttonEditPercent);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new PercentDialog(getContext());
            }
        });

        caloriesA = v.findViewById(R.id.calorias_a);
        caloriesB = v.findViewById(R.id.calorias_b);
        caloriesC = v.findViewById(R.id.calorias_c);

        gramsA =  v.findViewById(R.id.gramos_a);
        gramsB =  v.findViewById(R.id.gramos_b);
        gramsC =  v.findViewById(R.id.gramos_c);

        resultView = v.findViewById(R.id.resultado);

        percentViewA = v.findViewById(R.id.txtPercentA);
        percentViewB = v.findViewById(R.id.txtPercentB);
        percentViewC = v.findViewById(R.id.txtPercentC);

        // recalculateMacros uses this field, so it has to be set here even if CalorieDialog is
        // never opened.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Restores the last saved results. Until a first calculation, each one shows "00".
        SharedPreferences prefResultado = getActivity().getSharedPreferences("resultadoSubirM", Context.MODE_PRIVATE);
        String resultadoR = prefResultado.getString("resultadoSubirM", "00");
        resultView.setText(resultadoR);

        SharedPreferences prefCaloriesA = getActivity().getSharedPreferences("calorias_aSubirM", Context.MODE_PRIVATE);
        String caloriesA_String = prefCaloriesA.getString("calorias_aSubirM", "00");
        caloriesA.setText(caloriesA_String);

        SharedPreferences prefCaloriesB = getActivity().getSharedPreferences("calorias_bSubirM", Context.MODE_PRIVATE);
        String caloriesB_String = prefCaloriesB.getString("calorias_bSubirM", "00");
        caloriesB.setText(caloriesB_String);

        SharedPreferences prefCaloriesC = getActivity().getSharedPreferences("calorias_cSubirM", Context.MODE_PRIVATE);
        String caloriesC_String = prefCaloriesC.getString("calorias_cSubirM", "00");
        caloriesC.setText(caloriesC_String);

        SharedPreferences gramsA_Int = getActivity().getSharedPreferences("gramos_aSubirM", Context.MODE_PRIVATE);
        String gramsA_String = gramsA_Int.getString("gramos_aSubirM", "00");
        gramsA.setText(gramsA_String);

        SharedPreferences gramsB_Int = getActivity().getSharedPreferences("gramos_bSubirM", Context.MODE_PRIVATE);
        String gramsB_String = gramsB_Int.getString("gramos_bSubirM", "00");
        gramsB.setText(gramsB_String);

        SharedPreferences gramsC_Int = getActivity().getSharedPreferences("gramos_cSubirM", Context.MODE_PRIVATE);
        String gramsC_String = gramsC_Int.getString("gramos_cSubirM", "00");
        gramsC.setText(gramsC_String);

        SharedPreferences percentA = getActivity().getSharedPreferences("percentASubirM", Context.MODE_PRIVATE);
        String percentA_String = percentA.getString("percentASubirM", "35");
        percentViewA.setText(percentA_String);

        SharedPreferences percentB = getActivity().getSharedPreferences("percentBSubirM", Context.MODE_PRIVATE);
        String percentB_String = percentB.getString("percentBSubirM", "45");
        percentViewB.setText(percentB_String);

        SharedPreferences percentC = getActivity().getSharedPreferences("percentCSubirM", Context.MODE_PRIVATE);
        String percentC_String = percentC.getString("percentCSubirM", "20");
        percentViewC.setText(percentC_String);

        // Stored percentages are always written from whole-number picker values, so parseInt can
        // read them back.
        int percentA_int = Integer.parseInt(percentA_String);
        int percentB_int = Integer.parseInt(percentB_String);
        int percentC_int = Integer.parseInt(percentC_String);

        // Configurar el gráfico de pastel
        pieChart = v.findViewById(R.id.pieChart);
        updatePieChart(percentA_int, percentB_int, percentC_int);

        return v;
    }

    public void saveActivityChoices() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor e = prefs.edit();

        // Writes all four flags at once, so a choice from an earlier run is overwritten by the
        // current checked state.
        e.putBoolean("aSubirM", radioLight.isChecked());
        e.putBoolean("bSubirM", radioModerate.isChecked());
        e.putBoolean("cSubirM", radioActive.isChecked());
        e.putBoolean("dSubirM", radioSedentary.isChecked());
        e.apply();
    }
}
