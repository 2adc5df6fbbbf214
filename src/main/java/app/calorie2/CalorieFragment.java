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

/**
 * Lose-weight page of the women's calculator (Mujer.BajarActivity): the form of the men's
 * app.calorie.CalorieFragment with the women's Mifflin-St Jeor constant (-161) and its own
 * preference keys (suffix "BajarM", like "M" and "SubirM" of the other two women's pages).
 */
public class CalorieFragment extends Fragment {

    // ===== Views =====
    private EditText weightInput, heightInput, ageInput;
    private RadioButton radioSedentary, radioLightActive, radioModerateActive, radioVeryActive;

    private TextView resultText;
    private TextView caloriesA, caloriesB, caloriesC;
    private TextView gramsA, gramsB, gramsC;
    private TextView percentAText, percentBText, percentCText;

    private PieChart macroChart;

    // ===== Estado =====
    private SharedPreferences prefs;
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    // ===== AdMob =====
    private void showAdThenCalculate() {
        // Si es premium, NO mostrar anuncio
        if (isFlagSet(SubsActivity.PREF_SUB_MONTHLY) ||
                isFlagSet(SubsActivity.PREF_SUB_YEARLY) ||
                isFlagSet(SubsActivity.PREF_SUB_LIFETIME) ||
                isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE)) {
            return;
        }

        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    // ===== SharedPreferences helpers =====
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", 0);
    }

    public boolean isPremiumFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public boolean isFlagSet(String key) {
        return getPrefs().getBoolean(key, false);
    }

    public void saveResults() {
        saveActivityLevels();

        // Resultado general
        String result = resultText.getText().toString();
        SharedPreferences.Editor editor1 = getActivity()
                .getSharedPreferences("resultadoBajarM", Context.MODE_PRIVATE).edit();
        editor1.putString("resultadoBajarM", result);
        editor1.commit();

        // Inputs
        String weight = weightInput.getText().toString();
        editor1 = getActivity()
                .getSharedPreferences("pesoBajarM", Context.MODE_PRIVATE).edit();
        editor1.putString("pesoBajarM", weight);
        editor1.commit();

        String height = heightInput.getText().toString();
        editor1 = getActivity()
                .getSharedPreferences("alturaBajarM", Context.MODE_PRIVATE).edit();
        editor1.putString("alturaBajarM", height);
        editor1.commit();

        String age = ageInput.getText().toString();
        editor1 = getActivity()
                .getSharedPreferences("edadBajarM", Context.MODE_PRIVATE).edit();
        editor1.putString("edadBajarM", age);
        editor1.commit();

        // Calorías
        String calA = caloriesA.getText().toString();
        editor1 = getActivity()
                .getSharedPreferences("calorias_aBajarM", Context.MODE_PRIVATE).edit();
        editor1.putString("calorias_aBajarM", calA);
        editor1.commit();

        String calB = caloriesB.getText().toString();
        editor1 = getActivity()
                .getSharedPreferences("calorias_bBajarM", Context.MODE_PRIVATE).edit();
        editor1.putString("calorias_bBajarM", calB);
        editor1.commit();

        String calC = caloriesC.getText().toString();
        editor1 = getActivity()
                .getSharedPreferences("calorias_cBajarM", Context.MODE_PRIVATE).edit();
        editor1.putString("calorias_cBajarM", calC);
        editor1.commit();

        // Gramos
        String gramA = gramsA.getText().toString();
        editor1 = getActivity()
                .getSharedPreferences("gramos_aBajarM", Context.MODE_PRIVATE).edit();
        editor1.putString("gramos_aBajarM", gramA);
        editor1.commit();

        String gramB = gramsB.getText().toString();
        editor1 = getActivity()
                .getSharedPreferences("gramos_bBajarM", Context.MODE_PRIVATE).edit();
        editor1.putString("gramos_bBajarM", gramB);
        editor1.commit();

        String gramC = gramsC.getText().toString();
        editor1 = getActivity()
                .getSharedPreferences("gramos_cBajarM", Context.MODE_PRIVATE).edit();
        editor1.putString("gramos_cBajarM", gramC);
        editor1.commit();
    }

    // ===== Cálculos con inputs del diálogo =====
    public void calculateMacros() {
        // 1) Leer perfil del usuario desde el diálogo
        String weightValue = weightInput.getText().toString();
        String heightValue = heightInput.getText().toString();
        String ageValue = ageInput.getText().toString();

        double weight = 0, height = 0, age = 0;
        if (weightInput != null && !weightValue.trim().equals("")) {
            weight = Integer.parseInt(weightValue);
        }
        if (heightInput != null && !heightValue.trim().equals("")) {
            height = Integer.parseInt(heightValue);
        }
        if (ageInput != null && !ageValue.trim().equals("")) {
            age = Integer.parseInt(ageValue);
        }

        // 2) Porcentajes guardados
        SharedPreferences percentAA = getActivity().getSharedPreferences("percentABajarM", Context.MODE_PRIVATE);
        SharedPreferences percentBB = getActivity().getSharedPreferences("percentBBajarM", Context.MODE_PRIVATE);
        SharedPreferences percentCC = getActivity().getSharedPreferences("percentCBajarM", Context.MODE_PRIVATE);

        double percentA = Integer.parseInt(percentAA.getString("percentABajarM", "35"));
        double percentB = Integer.parseInt(percentBB.getString("percentBBajarM", "45"));
        double percentC = Integer.parseInt(percentCC.getString("percentCBajarM", "20"));

        // 3) Factor de actividad
        double activityFactor = 0;
        double tdee;
        if (radioSedentary.isChecked()) {
            activityFactor = 1.2;
        } else if (radioLightActive.isChecked()) {
            activityFactor = 1.375;
        } else if (radioModerateActive.isChecked()) {
            activityFactor = 1.55;
        } else if (radioVeryActive.isChecked()) {
            activityFactor = 1.725;
        } else {
            return; // ninguna seleccionada
        }

        // 4) Mifflin-St Jeor (mujer)
        double bmr = (10.0 * weight) + (6.25 * height) - (5.0 * age) - 161.0;
        tdee = bmr * activityFactor;

        // 5) Ajuste bajada 300 kcal/día
        int result = (int) (tdee - 300);

        // 6) Mostrar
        resultText.setText(String.valueOf(result));

        int totalCaloriesA = (int) (result * percentA) / 100;
        caloriesA.setText(String.valueOf(totalCaloriesA));

        int totalCaloriesB = (int) (result * percentB) / 100;
        caloriesB.setText(String.valueOf(totalCaloriesB));

        int totalCaloriesC = (int) (result * percentC) / 100;
        caloriesC.setText(String.valueOf(totalCaloriesC));

        // 7) Gramos: proteínas y carbs 4 kcal/g, grasas 9 kcal/g
        int gramsValueA = totalCaloriesA / 4;
        gramsA.setText(String.valueOf(gramsValueA));

        int gramsValueB = totalCaloriesB / 4;
        gramsB.setText(String.valueOf(gramsValueB));

        int gramsValueC = totalCaloriesC / 9;
        gramsC.setText(String.valueOf(gramsValueC));
    }

    // ===== Recalcular SIN abrir el diálogo (al elegir %), usando lo guardado =====
    public void recalculateFromSavedInputs() {
        // 1) Datos del usuario guardados
        SharedPreferences pesoPrefs = getActivity().getSharedPreferences("pesoBajarM", Context.MODE_PRIVATE);
        SharedPreferences alturaPrefs = getActivity().getSharedPreferences("alturaBajarM", Context.MODE_PRIVATE);
        SharedPreferences edadPrefs = getActivity().getSharedPreferences("edadBajarM", Context.MODE_PRIVATE);

        if (!pesoPrefs.contains("pesoBajarM")) {
            return; // perfil aún no guardado
        }
        double weight = Integer.parseInt(pesoPrefs.getString("pesoBajarM", "00"));
        double height = Integer.parseInt(alturaPrefs.getString("alturaBajarM", "00"));
        double age = Integer.parseInt(edadPrefs.getString("edadBajarM", "00"));

        // 2) Porcentajes guardados
        SharedPreferences percentAA = getActivity().getSharedPreferences("percentABajarM", Context.MODE_PRIVATE);
        SharedPreferences percentBB = getActivity().getSharedPreferences("percentBBajarM", Context.MODE_PRIVATE);
        SharedPreferences percentCC = getActivity().getSharedPreferences("percentCBajarM", Context.MODE_PRIVATE);

        double percentA = Integer.parseInt(percentAA.getString("percentABajarM", "35"));
        double percentB = Integer.parseInt(percentBB.getString("percentBBajarM", "45"));
        double percentC = Integer.parseInt(percentCC.getString("percentCBajarM", "20"));

        // 3) Factor desde prefs
        double activityFactor = 1.2;
        double tdee;
        if (prefs.getBoolean("aBajarM", true)) {
            activityFactor = 1.2;
        } else if (prefs.getBoolean("bBajarM", true)) {
            activityFactor = 1.375;
        } else if (prefs.getBoolean("cBajarM", true)) {
            activityFactor = 1.55;
        } else if (prefs.getBoolean("dBajarM", true)) {
            activityFactor = 1.725;
        } else {
            return;
        }

        // 4) Cálculo
        double bmr = (10.0 * weight) + (6.25 * height) - (5.0 * age) - 161.0;
        tdee = bmr * activityFactor;
        int result = (int) (tdee - 300);

        // 5) Mostrar
        resultText.setText(String.valueOf(result));

        int totalCaloriesA = (int) (result * percentA) / 100;
        caloriesA.setText(String.valueOf(totalCaloriesA));

        int totalCaloriesB = (int) (result * percentB) / 100;
        caloriesB.setText(String.valueOf(totalCaloriesB));

        int totalCaloriesC = (int) (result * percentC) / 100;
        caloriesC.setText(String.valueOf(totalCaloriesC));

        // 6) Gramos
        int gramsValueA = totalCaloriesA / 4;
        gramsA.setText(String.valueOf(gramsValueA));

        int gramsValueB = totalCaloriesB / 4;
        gramsB.setText(String.valueOf(gramsValueB));

        int gramsValueC = totalCaloriesC / 9;
        gramsC.setText(String.valueOf(gramsValueC));
    }

    // ===== Chart (PieChart) =====
    public void updateMacroChart(int percentA, int percentB, int percentC) {
        ArrayList<com.github.mikephil.charting.data.PieEntry> entries = new ArrayList<>();
        entries.add(new com.github.mikephil.charting.data.PieEntry(percentA, ""));
        entries.add(new com.github.mikephil.charting.data.PieEntry(percentB, ""));
        entries.add(new com.github.mikephil.charting.data.PieEntry(percentC, ""));

        ArrayList<Integer> colors = new ArrayList<>();
        for (int c : com.github.mikephil.charting.utils.ColorTemplate.MATERIAL_COLORS) colors.add(c);
        for (int c : com.github.mikephil.charting.utils.ColorTemplate.VORDIPLOM_COLORS) colors.add(c);

        com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(entries, "");
        dataSet.setColors(colors);

        com.github.mikephil.charting.data.PieData data = new com.github.mikephil.charting.data.PieData(dataSet);
        data.setDrawValues(true);
        data.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter(macroChart));
        data.setValueTextSize(20f);
        data.setValueTypeface(Typeface.DEFAULT_BOLD);
        data.setValueTextColor(Color.WHITE);

        macroChart.setData(data);
        macroChart.invalidate();

        macroChart.setDrawHoleEnabled(true);
        macroChart.setDrawCenterText(true);
        macroChart.animateY(1400, com.github.mikephil.charting.animation.Easing.EaseInOutQuad);
        macroChart.setUsePercentValues(true);
        macroChart.setEntryLabelTextSize(16f);
        macroChart.setEntryLabelColor(Color.WHITE);
        macroChart.setCenterText("");
        macroChart.setCenterTextSize(24f);
        macroChart.getDescription().setEnabled(false);
        macroChart.setHoleColor(Color.argb(100, 36, 47, 53));
        macroChart.getLegend().setEnabled(false);
    }

    // ===== Lifecycle =====
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cal, container, false);

        // Ads init
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {}
        });

        loadNextInterstitial();

        // Botones principales
        Button botonCal = view.findViewById(R.id.buttonCal);
        botonCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CalorieDialog(getContext());
                showAdThenCalculate(); // anuncio (no premium)
            }
        });

        ImageView botonPorce = view.findViewById(R.id.buttonEditPercent);
        botonPorce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PercentDialog(getContext());
            }
        });

        // Views
        caloriesA = view.findViewById(R.id.calorias_a);
        caloriesB = view.findViewById(R.id.calorias_b);
        caloriesC = view.findViewById(R.id.calorias_c);

        gramsA = view.findViewById(R.id.gramos_a);
        gramsB = view.findViewById(R.id.gramos_b);
        gramsC = view.findViewById(R.id.gramos_c);

        resultText = view.findViewById(R.id.resultado);

        percentAText = view.findViewById(R.id.txtPercentA);
        percentBText = view.findViewById(R.id.txtPercentB);
        percentCText = view.findViewById(R.id.txtPercentC);

        // Prefs y restauración de datos
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        SharedPreferences resultadoPrefs = getActivity().getSharedPreferences("resultadoBajarM", Context.MODE_PRIVATE);
        resultText.setText(resultadoPrefs.getString("resultadoBajarM", "00"));

        SharedPreferences calA = getActivity().getSharedPreferences("calorias_aBajarM", Context.MODE_PRIVATE);
        caloriesA.setText(calA.getString("calorias_aBajarM", "00"));

        SharedPreferences calB = getActivity().getSharedPreferences("calorias_bBajarM", Context.MODE_PRIVATE);
        caloriesB.setText(calB.getString("calorias_bBajarM", "00"));

        SharedPreferences calC = getActivity().getSharedPreferences("calorias_cBajarM", Context.MODE_PRIVATE);
        caloriesC.setText(calC.getString("calorias_cBajarM", "00"));

        SharedPreferences gramA = getActivity().getSharedPreferences("gramos_aBajarM", Context.MODE_PRIVATE);
        gramsA.setText(gramA.getString("gramos_aBajarM", "00"));

        SharedPreferences gramB = getActivity().getSharedPreferences("gramos_bBajarM", Context.MODE_PRIVATE);
        gramsB.setText(gramB.getString("gramos_bBajarM", "00"));

        SharedPreferences gramC = getActivity().getSharedPreferences("gramos_cBajarM", Context.MODE_PRIVATE);
        gramsC.setText(gramC.getString("gramos_cBajarM", "00"));

        SharedPreferences percentA = getActivity().getSharedPreferences("percentABajarM", Context.MODE_PRIVATE);
        percentAText.setText(percentA.getString("percentABajarM", "35"));

        SharedPreferences percentB = getActivity().getSharedPreferences("percentBBajarM", Context.MODE_PRIVATE);
        percentBText.setText(percentB.getString("percentBBajarM", "45"));

        SharedPreferences percentC = getActivity().getSharedPreferences("percentCBajarM", Context.MODE_PRIVATE);
        percentCText.setText(percentC.getString("percentCBajarM", "20"));

        int percentAA = Integer.parseInt(percentA.getString("percentABajarM", "35"));
        int percentBB = Integer.parseInt(percentB.getString("percentBBajarM", "45"));
        int percentCC = Integer.parseInt(percentC.getString("percentCBajarM", "20"));

        // Gráfico
        macroChart = view.findViewById(R.id.pieChart);
        updateMacroChart(percentAA, percentBB, percentCC);

        return view;
    }

    public void saveActivityLevels() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("aBajarM", radioSedentary.isChecked());
        editor.putBoolean("bBajarM", radioLightActive.isChecked());
        editor.putBoolean("cBajarM", radioModerateActive.isChecked());
        editor.putBoolean("dBajarM", radioVeryActive.isChecked());
        editor.apply();
    }

    // ===== Diálogos =====
    public class PercentDialog {
        PercentDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_percent);
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(-1, -2); // match, wrap

            dialog.getWindow().getAttributes().windowAnimations
                    = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            final Button okButton = dialog.findViewById(R.id.btn_ok);
            final Button cancelButton = dialog.findViewById(R.id.btn_cancel);

            final NumberPicker numberPickerA = dialog.findViewById(R.id.numberPickerA);
            final NumberPicker numberPickerB = dialog.findViewById(R.id.numberPickerB);
            final NumberPicker numberPickerC = dialog.findViewById(R.id.numberPickerC);

            SharedPreferences percentAA = context.getSharedPreferences("percentABajarM", Context.MODE_PRIVATE);
            SharedPreferences percentBB = context.getSharedPreferences("percentBBajarM", Context.MODE_PRIVATE);
            SharedPreferences percentCC = context.getSharedPreferences("percentCBajarM", Context.MODE_PRIVATE);

            final int[] initialA = {Integer.parseInt(percentAA.getString("percentABajarM", "35"))};
            final int[] initialB = {Integer.parseInt(percentBB.getString("percentBBajarM", "45"))};
            final int[] initialC = {Integer.parseInt(percentCC.getString("percentCBajarM", "20"))};

            numberPickerA.setMaxValue(100);
            numberPickerA.setValue(initialA[0]);
            numberPickerA.setMinValue(0);

            numberPickerB.setMaxValue(100);
            numberPickerB.setValue(initialB[0]);
            numberPickerB.setMinValue(0);

            numberPickerC.setMaxValue(100);
            numberPickerC.setValue(initialC[0]);
            numberPickerC.setMinValue(0);

            numberPickerA.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    initialA[0] = newVal;
                }
            });
            numberPickerB.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    initialB[0] = newVal;
                }
            });
            numberPickerC.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    initialC[0] = newVal;
                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String percentA = String.valueOf(initialA[0]);
                    final String percentB = String.valueOf(initialB[0]);
                    final String percentC = String.valueOf(initialC[0]);

                    int valueA = initialA[0];
                    int valueB = initialB[0];
                    int valueC = initialC[0];

                    if (valueA + valueB + valueC == 100) {
                        // 1) UI
                        updateMacroChart(valueA, valueB, valueC);
                        percentAText.setText(percentA);
                        percentBText.setText(percentB);
                        percentCText.setText(percentC);

                        // 2) Guardar porcentajes
                        String savedA = percentAText.getText().toString();
                        SharedPreferences.Editor editor1 = getActivity()
                                .getSharedPreferences("percentABajarM", Context.MODE_PRIVATE).edit();
                        editor1.putString("percentABajarM", savedA);
                        editor1.commit();

                        String savedB = percentBText.getText().toString();
                        editor1 = getActivity()
                                .getSharedPreferences("percentBBajarM", Context.MODE_PRIVATE).edit();
                        editor1.putString("percentBBajarM", savedB);
                        editor1.commit();

                        String savedC = percentCText.getText().toString();
                        editor1 = getActivity()
                                .getSharedPreferences("percentCBajarM", Context.MODE_PRIVATE).edit();
                        editor1.putString("percentCBajarM", savedC);
                        editor1.commit();

                        // 3) RECALCULAR usando perfil guardado
                        recalculateFromSavedInputs();

                        // 4) Guardar resultados recalculados
                        String calA = caloriesA.getText().toString();
                        editor1 = getActivity()
                                .getSharedPreferences("calorias_aBajarM", Context.MODE_PRIVATE).edit();
                        editor1.putString("calorias_aBajarM", calA);
                        editor1.commit();

                        String calB = caloriesB.getText().toString();
                        editor1 = getActivity()
                                .getSharedPreferences("calorias_bBajarM", Context.MODE_PRIVATE).edit();
                        editor1.putString("calorias_bBajarM", calB);
                        editor1.commit();

                        String calC = caloriesC.getText().toString();
                        editor1 = getActivity()
                                .getSharedPreferences("calorias_cBajarM", Context.MODE_PRIVATE).edit();
                        editor1.putString("calorias_cBajarM", calC);
                        editor1.commit();

                        String gramA = gramsA.getText().toString();
                        editor1 = getActivity()
                                .getSharedPreferences("gramos_aBajarM", Context.MODE_PRIVATE).edit();
                        editor1.putString("gramos_aBajarM", gramA);
                        editor1.commit();

                        String gramB = gramsB.getText().toString();
                        editor1 = getActivity()
                                .getSharedPreferences("gramos_bBajarM", Context.MODE_PRIVATE).edit();
                        editor1.putString("gramos_bBajarM", gramB);
                        editor1.commit();

                        String gramC = gramsC.getText().toString();
                        editor1 = getActivity()
                                .getSharedPreferences("gramos_cBajarM", Context.MODE_PRIVATE).edit();
                        editor1.putString("gramos_cBajarM", gramC);
                        editor1.commit();

                        dialog.dismiss();
                    } else {
                        Toast.makeText(getActivity(), R.string.CienPercent, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public class CalorieDialog {
        CalorieDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.dialog_calc);
            dialog.getWindow().setLayout(-1, -2); // match, wrap

            dialog.getWindow().getAttributes().windowAnimations
                    = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            Button okButton = dialog.findViewById(R.id.validar);

            weightInput = dialog.findViewById(R.id.peso);
            heightInput = dialog.findViewById(R.id.altura);
            ageInput = dialog.findViewById(R.id.edad);

            radioSedentary = dialog.findViewById(R.id.a);
            radioLightActive = dialog.findViewById(R.id.b);
            radioModerateActive = dialog.findViewById(R.id.c);
            radioVeryActive = dialog.findViewById(R.id.d);

            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

            radioSedentary.setChecked(prefs.getBoolean("aBajarM", false));
            radioLightActive.setChecked(prefs.getBoolean("bBajarM", false));
            radioModerateActive.setChecked(prefs.getBoolean("cBajarM", false));
            radioVeryActive.setChecked(prefs.getBoolean("dBajarM", false));

            // Restaurar inputs
            SharedPreferences pesoP = context.getSharedPreferences("pesoBajarM", Context.MODE_PRIVATE);
            weightInput.setText(pesoP.getString("pesoBajarM", "00"));

            SharedPreferences alturaP = context.getSharedPreferences("alturaBajarM", Context.MODE_PRIVATE);
            heightInput.setText(alturaP.getString("alturaBajarM", "00"));

            SharedPreferences edadP = context.getSharedPreferences("edadBajarM", Context.MODE_PRIVATE);
            ageInput.setText(edadP.getString("edadBajarM", "00"));

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    weightInput.setError(null);
                    heightInput.setError(null);
                    ageInput.setError(null);
                    radioSedentary.setError(null);
                    radioLightActive.setError(null);
                    radioModerateActive.setError(null);
                    radioVeryActive.setError(null);

                    final String weight = weightInput.getText().toString();
                    final String height = heightInput.getText().toString();
                    final String age = ageInput.getText().toString();
                    final String a = radioSedentary.getText().toString();
                    final String b = radioLightActive.getText().toString();
                    final String c = radioModerateActive.getText().toString();
                    final String d = radioVeryActive.getText().toString();

                    if (TextUtils.isEmpty(weight)) {
                        weightInput.setError(getString(R.string.complete));
                        weightInput.requestFocus();
                        return;
                    }
                    if (TextUtils.isEmpty(height)) {
                        heightInput.setError(getString(R.string.complete));
                        heightInput.requestFocus();
                        return;
                    }
                    if (TextUtils.isEmpty(age)) {
                        ageInput.setError(getString(R.string.complete));
                        ageInput.requestFocus();
                        return;
                    }
                    if (!radioSedentary.isChecked() && !radioLightActive.isChecked()
                            && !radioModerateActive.isChecked() && !radioVeryActive.isChecked()) {
                        radioSedentary.setError(getString(R.string.complete));
                        radioSedentary.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(b)) {
                        radioLightActive.setError(getString(R.string.complete));
                        radioLightActive.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(c)) {
                        radioModerateActive.setError(getString(R.string.complete));
                        radioModerateActive.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(d)) {
                        radioVeryActive.setError(getString(R.string.complete));
                        radioVeryActive.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete, Toast.LENGTH_SHORT).show();
                    } else {
                        calculateMacros();
                        saveResults();
                        dialog.dismiss();
                    }
                }
            });
        }
    }

}
