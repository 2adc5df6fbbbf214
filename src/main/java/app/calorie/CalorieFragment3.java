/*
 * Calculates a daily calorie target and splits it into three macronutrient shares, shown as
 * calorie and gram figures and as a pie chart. CalorieDialog collects weight, height, age and one
 * of four activity buttons, then calculateCalories fills the result views and saveResults stores
 * them. PercentDialog changes the three percentages; they must add up to 100, and then
 * recalculateFromSaved rebuilds the figures from the stored profile. Each stored value lives in
 * its own SharedPreferences file whose name equals its key, while the activity level is kept as
 * four booleans in the default preferences. An interstitial ad is shown after the calculate button
 * is pressed, unless a subscription flag is set.
 */
package app.calorie;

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
import android.view.WindowManager;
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

/**
 * Fragmento para el cálculo y visualización de necesidades calóricas.
 * Permite al usuario ingresar sus datos personales y calcular su gasto energético
 * según la fórmula de Mifflin-St Jeor y el nivel de actividad.
 * Muestra la distribución sugerida de macronutrientes y un gráfico circular.
 */
public class CalorieFragment3 extends Fragment {

    // UI
    private PieChart pieChart;
    /**
     * Holds one loaded interstitial; it is null while a load is pending, after a failed load, and
     * right after the ad has been shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Assigned only inside CalorieDialog, so calculateCalories and saveActivityLevel need that
     * dialog to have been opened first.
     */
    private RadioButton radioSedentary, radioLightActive, radioModerate, radioVeryActive;
    /**
     * Bound in onCreateView; calculateCalories and recalculateFromSaved write into these views,
     * and saveResults and the PercentDialog OK handler read their text back for storage.
     */
    private TextView resultView, caloriesA, caloriesB, caloriesC, gramsA, gramsB, gramsC, percentAText, percentBText, percentCText;
    /**
     * These fields point at views inside the current CalorieDialog, and are replaced each time a
     * new dialog is built.
     */
    private EditText weightInput, heightInput, ageInput;
    /**
     * Default shared preferences, which hold the activity level booleans aSubir to dSubir;
     * reassigned in onCreateView, CalorieDialog and saveActivityLevel.
     */
    private SharedPreferences prefs;

    /**
     * Muestra un anuncio intersticial si el usuario no es premium.
     */
    private void showInterstitialAd() {
        // ⚠️ Verifica si el usuario NO tiene suscripción activa
        if (!(isPrefSet(SubsActivity.PREF_SUB_MONTHLY) || isPrefSet(SubsActivity.PREF_SUB_YEARLY) || isPrefSet(SubsActivity.PREF_SUB_LIFETIME) || isPrefEnabled(SubsActivity.PREF_SUB_ACTIVE))) {
            // A null ad means none is ready, so nothing is shown and no new load starts here;
            // loading again depends on the earlier load request completing.
            if (interstitialAd != null) {
                // An interstitial object is shown once, so the field is cleared and a fresh load
                // is requested for the next press of the calculate button.
                interstitialAd.show(getActivity());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Loads are asynchronous: the method returns at once and the field is set later by one of the
     * two callbacks.
     */
    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                        // A failed load leaves no ad, so showInterstitialAd skips the next chance
                        // to show one.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd intAd) {
                        // The loaded ad stays in the field until showInterstitialAd uses it.
                        interstitialAd = intAd;
                    }
                });
    }

    /**
     * Obtiene las preferencias compartidas de la aplicación.
     *
     * @return SharedPreferences con las preferencias guardadas
     */
    private SharedPreferences getPrefs() {
        // Subscription flags are read from this separate preferences file, not from the per-value
        // files used for the calorie results.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Verifica si una preferencia booleana está habilitada.
     *
     * @param key Clave de la preferencia
     * @return true si la preferencia está habilitada, false en caso contrario
     */
    public boolean isPrefEnabled(String key) {
        // A missing key reads as false, so a user with no stored flag is treated as having no
        // subscription.
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Verifica si una preferencia booleana está activa.
     *
     * @param key Clave de la preferencia
     * @return el valor guardado, o false si no existe
     */
    public boolean isPrefSet(String key) {
        // Reads the key the same way as isPrefEnabled, with false when it is absent.
        return getPrefs().getBoolean(key, false);
    }

    /**
     * Guarda todos los resultados en SharedPreferences para persistencia.
     */
    public void saveResults() {
        // Stores the activity buttons first, into the default preferences, so that
        // recalculateFromSaved can later pick the same multiplier.
        saveActivityLevel();

        // Values are stored as the exact text shown, one file per key, with commit so they are
        // written before the method returns and later reads in onCreateView, CalorieDialog or
        // recalculateFromSaved see them.
        String resultado = resultView.getText().toString();
        SharedPreferences prefs = getActivity().getSharedPreferences("resultadoSubir", Context.MODE_PRIVATE);
        SharedPreferences.Editor EditorPrf = prefs.edit();
        EditorPrf.putString("resultadoSubir", resultado);
        EditorPrf.commit();

        // Weight, height and age are stored as typed; recalculateFromSaved later parses them with
        // Integer.parseInt, so they must be plain integers.
        String peso = weightInput.getText().toString();
        SharedPreferences preferencias = getActivity().getSharedPreferences("pesoSubir", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferencias.edit();
        editor.putString("pesoSubir", peso);
        editor.commit();

        String altura = heightInput.getText().toString();
        SharedPreferences preferencias4 = getActivity().getSharedPreferences("alturaSubir", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor4 = preferencias4.edit();
        editor4.putString("alturaSubir", altura);
        editor4.commit();

        String edad = ageInput.getText().toString();
        SharedPreferences preferencias5 = getActivity().getSharedPreferences("edadSubir", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor5 = preferencias5.edit();
        editor5.putString("edadSubir", edad);
        editor5.commit();

        // The calorie and gram texts are kept only for display on the next onCreateView; they are
        // not parsed back.
        String caloriasA = caloriesA.getText().toString();
        SharedPreferences preferencias10 = getActivity().getSharedPreferences("calorias_aSubir", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor10 = preferencias10.edit();
        editor10.putString("calorias_aSubir", caloriasA);
        editor10.commit();

        String caloriasB = caloriesB.getText().toString();
        SharedPreferences preferencias11 = getActivity().getSharedPreferences("calorias_bSubir", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor11 = preferencias11.edit();
        editor11.putString("calorias_bSubir", caloriasB);
        editor11.commit();

        String caloriasC = caloriesC.getText().toString();
        SharedPreferences preferencias12 = getActivity().getSharedPreferences("calorias_cSubir", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor12 = preferencias12.edit();
        editor12.putString("calorias_cSubir", caloriasC);
        editor12.commit();

        String gramosA = gramsA.getText().toString();
        SharedPreferences preferencias13 = getActivity().getSharedPreferences("gramos_aSubir", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor13 = preferencias13.edit();
        editor13.putString("gramos_aSubir", gramosA);
        editor13.commit();

        String gramosB = gramsB.getText().toString();
        SharedPreferences preferencias14 = getActivity().getSharedPreferences("gramos_bSubir", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor14 = preferencias14.edit();
        editor14.putString("gramos_bSubir", gramosB);
        editor14.commit();

        String gramosC = gramsC.getText().toString();
        SharedPreferences preferencias15 = getActivity().getSharedPreferences("gramos_cSubir", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor15 = preferencias15.edit();
        editor15.putString("gramos_cSubir", gramosC);
        editor15.commit();
    }

    /**
     * Calcula las calorías y distribución de macros según datos ingresados.
     * Utiliza la fórmula de Mifflin-St Jeor para hombres y ajusta según nivel de actividad.
     */
    public void calculateCalories() {
        // Reads the dialog's inputs; the fields must already be bound by CalorieDialog, since
        // getText is called on them here.
        String peso = weightInput.getText().toString();
        String altura = heightInput.getText().toString();
        String edad = ageInput.getText().toString();

        // Blank or all-space text counts as 0; any other text is parsed as it stands, so it must
        // be a plain integer with no spaces or NumberFormatException is thrown.
        int w = (weightInput == null || peso.trim().equals("")) ? 0 : Integer.parseInt(peso);
        int h = (heightInput == null || altura.trim().equals("")) ? 0 : Integer.parseInt(altura);
        int a = (ageInput == null || edad.trim().equals("")) ? 0 : Integer.parseInt(edad);

        SharedPreferences prefsA = getActivity().getSharedPreferences("percentASubir", Context.MODE_PRIVATE);
        SharedPreferences prefsB = getActivity().getSharedPreferences("percentBSubir", Context.MODE_PRIVATE);
        SharedPreferences prefsC = getActivity().getSharedPreferences("percentCSubir", Context.MODE_PRIVATE);

        // Percentages are stored as strings, parsed as ints and widened to double; when nothing is
        // stored the defaults 35, 45 and 20 are used, which add up to 100.
        double percentA = Integer.parseInt(prefsA.getString("percentASubir", "35"));
        double percentB = Integer.parseInt(prefsB.getString("percentBSubir", "45"));
        double percentC = Integer.parseInt(prefsC.getString("percentCSubir", "20"));

        double result = 0.0;
        // The first checked button in this order wins and chooses the activity multiplier: 1.2,
        // 1.375, 1.55 or 1.725 applied to the same base value.
        if (radioSedentary.isChecked()) {
            // For weight 70, height 175, age 30: 700 + 1093.75 - 150 + 5 = 1648.75, and with the
            // first button 1648.75 × 1.2 = 1978.5.
            double base = (10.0 * w) + (6.25 * h) - (5.0 * a) + 5.0;
            result = base * 1.2;
        } else if (radioLightActive.isChecked()) {
            double base = (10.0 * w) + (6.25 * h) - (5.0 * a) + 5.0;
            result = base * 1.375;
        } else if (radioModerate.isChecked()) {
            double base = (10.0 * w) + (6.25 * h) - (5.0 * a) + 5.0;
            result = base * 1.55;
        } else if (radioVeryActive.isChecked()) {
            double base = (10.0 * w) + (6.25 * h) - (5.0 * a) + 5.0;
            result = base * 1.725;
        } else {
            // With no activity button checked, all result views keep their previous text.
            // CalorieDialog only calls this once one of them is checked.
            return;
        }

        // A fixed 300 is added after the multiplier; continuing the example, 1978.5 + 300 =
        // 2278.5, shown truncated as 2278.
        result = result + 300;
        resultView.setText(String.valueOf((int) result));

        // Both operands are cast to int before multiplying, so each share truncates: 2278 × 35 /
        // 100 = 797, 2278 × 45 / 100 = 1025, 2278 × 20 / 100 = 455, and the three shares may add
        // up to slightly less than the total.
        int tempA = (((int) result * (int) percentA) / 100);
        caloriesA.setText(String.valueOf(tempA));

        int tempB = (((int) result * (int) percentB) / 100);
        caloriesB.setText(String.valueOf(tempB));

        int tempC = (((int) result * (int) percentC) / 100);
        caloriesC.setText(String.valueOf(tempC));

        // Shares A and B are converted at 4 kcal per gram and share C at 9, with integer division:
        // 797 / 4 = 199, 1025 / 4 = 256, 455 / 9 = 50.
        gramsA.setText(String.valueOf((tempA / 4)));
        gramsB.setText(String.valueOf((tempB / 4)));
        gramsC.setText(String.valueOf((tempC / 9)));
    }

    /**
     * Recalcula las calorías y distribución de macros desde valores guardados.
     */
    public void recalculateFromSaved() {
        // Rebuilds the same figures as calculateCalories, but from stored text instead of the
        // dialog's views, so it works while no CalorieDialog is open.
        SharedPreferences prefsPeso = getActivity().getSharedPreferences("pesoSubir", Context.MODE_PRIVATE);
        // Until CalorieDialog has saved a profile there is nothing to recalculate. A stored value
        // that is not an integer makes parseInt throw NumberFormatException.
        if (!prefsPeso.contains("pesoSubir")) {
            return;
        }
        // Height and age missing from storage fall back to "00", which parses to 0 and drops that
        // term from the base value.
        double peso = Integer.parseInt(prefsPeso.getString("pesoSubir", "00"));

        SharedPreferences prefsAltura = getActivity().getSharedPreferences("alturaSubir", Context.MODE_PRIVATE);
        double altura = Integer.parseInt(prefsAltura.getString("alturaSubir", "00"));

        SharedPreferences prefsEdad = getActivity().getSharedPreferences("edadSubir", Context.MODE_PRIVATE);
        double edad = Integer.parseInt(prefsEdad.getString("edadSubir", "00"));

        // Called from the PercentDialog OK handler after the new percentages are committed, so
        // these reads return the values just chosen.
        SharedPreferences prefsA = getActivity().getSharedPreferences("percentASubir", Context.MODE_PRIVATE);
        SharedPreferences prefsB = getActivity().getSharedPreferences("percentBSubir", Context.MODE_PRIVATE);
        SharedPreferences prefsC = getActivity().getSharedPreferences("percentCSubir", Context.MODE_PRIVATE);

        double percentA = Integer.parseInt(prefsA.getString("percentASubir", "35"));
        double percentB = Integer.parseInt(prefsB.getString("percentBSubir", "45"));
        double percentC = Integer.parseInt(prefsC.getString("percentCSubir", "20"));

        double result = 0.0;
        // Here a missing key reads as true, so with no stored level the 1.2 multiplier applies; a
        // stored false moves on to the next key, for example aSubir false and bSubir true gives
        // 1.375.
        if (prefs.getBoolean("aSubir", true)) {
            double base = (10.0 * peso) + (6.25 * altura) - (5.0 * edad) + 5.0;
            result = base * 1.2;
        } else if (prefs.getBoolean("bSubir", true)) {
            double base = (10.0 * peso) + (6.25 * altura) - (5.0 * edad) + 5.0;
            result = base * 1.375;
        } else if (prefs.getBoolean("cSubir", true)) {
            double base = (10.0 * peso) + (6.25 * altura) - (5.0 * edad) + 5.0;
            result = base * 1.55;
        } else if (prefs.getBoolean("dSubir", true)) {
            double base = (10.0 * peso) + (6.25 * altura) - (5.0 * edad) + 5.0;
            result = base * 1.725;
        } else {
            // Reached only when all four booleans are stored as false; the views then keep their
            // old text.
            return;
        }

        // Same truncation and split as calculateCalories, so equal inputs give equal figures.
        result = result + 300;
        resultView.setText(String.valueOf((int) result));

        int tempA = (((int) result * (int) percentA) / 100);
        caloriesA.setText(String.valueOf(tempA));

        int tempB = (((int) result * (int) percentB) / 100);
        caloriesB.setText(String.valueOf(tempB));

        int tempC = (((int) result * (int) percentC) / 100);
        caloriesC.setText(String.valueOf(tempC));

        gramsA.setText(String.valueOf((tempA / 4)));
        gramsB.setText(String.valueOf((tempB / 4)));
        gramsC.setText(String.valueOf((tempC / 9)));
    }

    /**
     * Configura el gráfico circular (PieChart) con la distribución de macros.
     *
     * @param percentA Porcentaje del macronutriente A
     * @param percentB Porcentaje del macronutriente B
     * @param percentC Porcentaje del macronutriente C
     */
    public void setupPieChart(int percentA, int percentB, int percentC) {
        // The three slices get empty labels, so only the formatted values are drawn on them.
        ArrayList<com.github.mikephil.charting.data.PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new com.github.mikephil.charting.data.PieEntry(percentA, ""));
        pieEntries.add(new com.github.mikephil.charting.data.PieEntry(percentB, ""));
        pieEntries.add(new com.github.mikephil.charting.data.PieEntry(percentC, ""));

        // Colors are taken in order, material first, so the three slices use the first three
        // material colors.
        ArrayList<Integer> colors = new ArrayList<>();
        for (int color: com.github.mikephil.charting.utils.ColorTemplate.MATERIAL_COLORS) {
            colors.add(color);
        }
        for (int color: com.github.mikephil.charting.utils.ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(color);
        }
        com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(pieEntries, "");
        dataSet.setColors(colors);

        com.github.mikephil.charting.data.PieData pieData = new com.github.mikephil.charting.data.PieData(dataSet);
        pieData.setDrawValues(true);
        // With setUsePercentValues on, each slice value is drawn as its share of the total;
        // because the percentages add up to 100, each equals the percentage given.
        pieData.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter(pieChart));
        pieData.setValueTextSize(20f);
        pieData.setValueTypeface(Typeface.DEFAULT_BOLD);
        pieData.setValueTextColor(Color.WHITE);

        // pieChart must already be bound, so onCreateView looks it up before calling this method.
        pieChart.setData(pieData);
        pieChart.invalidate();

        pieChart.setDrawHoleEnabled(true);
        pieChart.setDrawCenterText(true);
        // The animation redraws the chart with the settings applied after invalidate.
        pieChart.animateY(1400, com.github.mikephil.charting.animation.Easing.EaseInOutQuad);
        pieChart.setUsePercentValues(true);
        pieChart.setEntryLabelTextSize(16f);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setCenterText("");
        pieChart.setCenterTextSize(24f);
        pieChart.getDescription().setEnabled(false);
        pieChart.setHoleColor(Color.argb(100, 36, 47, 53));

        pieChart.getLegend().setEnabled(false);
    }

    /**
     * Builds the main view, starts loading an ad, wires the two buttons and shows the last stored
     * results without recalculating them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cal, container, false);

        // AdMob
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });
        // Preloads an interstitial so one can be ready when the calculate button is first pressed.
        loadNextInterstitial();

        Button buttonCalc = view.findViewById(R.id.buttonCal);
        buttonCalc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Constructing the dialog also shows it; the ad is then shown over it straight
                // away when one is loaded.
                new CalorieDialog(getContext());
                showInterstitialAd();
            }
        });

        ImageView buttonEdit = view.findViewById(R.id.buttonEditPercent);
        buttonEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Constructing PercentDialog shows the percentage editor.
                new PercentDialog(getContext());
            }
        });

        caloriesA = view.findViewById(R.id.calorias_a);
        caloriesB = view.findViewById(R.id.calorias_b);
        caloriesC = view.findViewById(R.id.calorias_c);
        gramsA = view.findViewById(R.id.gramos_a);
        gramsB = view.findViewById(R.id.gramos_b);
        gramsC = view.findViewById(R.id.gramos_c);
        resultView = view.findViewById(R.id.resultado);
        percentAText = view.findViewById(R.id.txtPercentA);
        percentBText = view.findViewById(R.id.txtPercentB);
        percentCText = view.findViewById(R.id.txtPercentC);

        // Bound here so recalculateFromSaved can read the activity booleans even if CalorieDialog
        // was never opened.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Missing results show "00" until the first calculation is saved.
        SharedPreferences prefsResultado1 = getActivity().getSharedPreferences("resultadoSubir" , Context.MODE_PRIVATE);
        resultView.setText(prefsResultado1.getString("resultadoSubir","00"));
        SharedPreferences prefsCaloriasA = getActivity().getSharedPreferences("calorias_aSubir", Context.MODE_PRIVATE);
        caloriesA.setText(prefsCaloriasA.getString("calorias_aSubir", "00"));
        SharedPreferences prefsCaloriasB = getActivity().getSharedPreferences("calorias_bSubir", Context.MODE_PRIVATE);
        caloriesB.setText(prefsCaloriasB.getString("calorias_bSubir", "00"));
        SharedPreferences prefsCaloriasC = getActivity().getSharedPreferences("calorias_cSubir", Context.MODE_PRIVATE);
        caloriesC.setText(prefsCaloriasC.getString("calorias_cSubir", "00"));
        SharedPreferences prefsGramosA = getActivity().getSharedPreferences("gramos_aSubir", Context.MODE_PRIVATE);
        gramsA.setText(prefsGramosA.getString("gramos_aSubir", "00"));
        SharedPreferences prefsGramosB = getActivity().getSharedPreferences("gramos_bSubir", Context.MODE_PRIVATE);
        gramsB.setText(prefsGramosB.getString("gramos_bSubir", "00"));
        SharedPreferences prefsGramosC = getActivity().getSharedPreferences("gramos_cSubir", Context.MODE_PRIVATE);
        gramsC.setText(prefsGramosC.getString("gramos_cSubir", "00"));

        SharedPreferences prefsPercentA = getActivity().getSharedPreferences("percentASubir", Context.MODE_PRIVATE);
        percentAText.setText(prefsPercentA.getString("percentASubir", "35"));
        SharedPreferences prefsPercentB = getActivity().getSharedPreferences("percentBSubir", Context.MODE_PRIVATE);
        percentBText.setText(prefsPercentB.getString("percentBSubir", "45"));
        SharedPreferences prefsPercentC = getActivity().getSharedPreferences("percentCSubir", Context.MODE_PRIVATE);
        percentCText.setText(prefsPercentC.getString("percentCSubir", "20"));

        // The stored percentages feed the chart; a stored value that is not an integer makes
        // parseInt throw here.
        int percentA = Integer.parseInt(prefsPercentA.getString("percentASubir", "35"));
        int percentB = Integer.parseInt(prefsPercentB.getString("percentBSubir", "45"));
        int percentC = Integer.parseInt(prefsPercentC.getString("percentCSubir", "20"));

        // Bound before setupPieChart, which draws into it.
        pieChart = view.findViewById(R.id.pieChart);
        setupPieChart(percentA, percentB, percentC);

        return view;
    }

    /**
     * Guarda el nivel de actividad seleccionado en las preferencias compartidas.
     */
    public void saveActivityLevel() {
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor EditorPrf= prefs.edit();
        EditorPrf.putBoolean("aSubir", radioSedentary.isChecked());
        EditorPrf.putBoolean("bSubir", radioLightActive.isChecked());
        EditorPrf.putBoolean("cSubir", radioModerate.isChecked());
        EditorPrf.putBoolean("dSubir", radioVeryActive.isChecked());
        EditorPrf.apply();
    }

    /**
     * Diálogo para editar el porcentaje de distribución de macronutrientes.
     */
    public class PercentDialog {
        /**
         * Opens a cancelable, untitled, full-width dialog at the bottom of the screen, with a
         * transparent background and the dialog animation style.
         */
        PercentDialog(Context context) {
            Dialog dialog=new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_percent);
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
            Button ok=dialog.findViewById(R.id.btn_ok);
            Button cancel=dialog.findViewById(R.id.btn_cancel);
            NumberPicker np1=dialog.findViewById(R.id.numberPickerA);
            NumberPicker np2=dialog.findViewById(R.id.numberPickerB);
            NumberPicker np3=dialog.findViewById(R.id.numberPickerC);

            // The pickers start from the stored percentages, with the same 35, 45 and 20 defaults
            // used elsewhere.
            SharedPreferences prefsPercentA = context.getSharedPreferences("percentASubir", Context.MODE_PRIVATE);
            SharedPreferences prefsPercentB = context.getSharedPreferences("percentBSubir", Context.MODE_PRIVATE);
            SharedPreferences prefsPercentC = context.getSharedPreferences("percentCSubir", Context.MODE_PRIVATE);

            // One-element arrays let the anonymous listeners below change these values, since
            // local variables captured by them must be effectively final.
            final int[] chooseA = new int[1];
            chooseA[0] = Integer.parseInt(prefsPercentA.getString("percentASubir", "35"));
            final int[] chooseB = new int[1];
            chooseB[0] = Integer.parseInt(prefsPercentB.getString("percentBSubir", "45"));
            final int[] chooseC = new int[1];
            chooseC[0] = Integer.parseInt(prefsPercentC.getString("percentCSubir", "20"));

            // Each picker allows 0 to 100, and the maximum is set before the value so the starting
            // value falls inside the range.
            np1.setMaxValue(100);
            np1.setValue(chooseA[0]);
            np1.setMinValue(0);

            np2.setMaxValue(100);
            np2.setValue(chooseB[0]);
            np2.setMinValue(0);

            np3.setMaxValue(100);
            np3.setValue(chooseC[0]);
            np3.setMinValue(0);

            // Each listener keeps the latest value of its picker, and the OK handler reads them;
            // an unchanged picker keeps its stored starting value.
            NumberPicker.OnValueChangeListener myValChangedListener1 = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    chooseA[0] = newVal;
                }
            };

            NumberPicker.OnValueChangeListener myValChangedListener2 = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker2, int oldVal, int newVal2) {
                    chooseB[0] = newVal2;
                }
            };

            NumberPicker.OnValueChangeListener myValChangedListener3 = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker3, int oldVal, int newVal3) {
                    chooseC[0] = newVal3;
                }
            };

            np1.setOnValueChangedListener(myValChangedListener1);
            np2.setOnValueChangedListener(myValChangedListener2);
            np3.setOnValueChangedListener(myValChangedListener3);
            
            // Cancel closes the dialog and nothing is stored.
            cancel.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String a = String.valueOf(chooseA[0]);
                    String b = String.valueOf(chooseB[0]);
                    String c = String.valueOf(chooseC[0]);

                    int A = chooseA[0];
                    int B = chooseB[0];
                    int C = chooseC[0];

                    // The three values must add up to exactly 100: 40, 40 and 20 is accepted,
                    // while 40, 40 and 30 (110) shows a toast and keeps the dialog open.
                    if (A + B + C == 100) {
                        // The chart and the percentage labels are updated first, and the labels'
                        // text is then what gets stored.
                        setupPieChart(A, B, C);
                        percentAText.setText(a);
                        percentBText.setText(b);
                        percentCText.setText(c);

                        // Each percentage is committed to its own file before recalculateFromSaved
                        // runs, so the recalculation reads the new values.
                        String percentA = percentAText.getText().toString();
                        SharedPreferences prefs = getActivity().getSharedPreferences("percentASubir", Context.MODE_PRIVATE);
                        SharedPreferences.Editor EditorPrf = prefs.edit();
                        EditorPrf.putString("percentASubir", percentA);
                        EditorPrf.commit();

                        String percentB = percentBText.getText().toString();
                        SharedPreferences prefs2 = getActivity().getSharedPreferences("percentBSubir", Context.MODE_PRIVATE);
                        SharedPreferences.Editor EditorPrf2 = prefs2.edit();
                        EditorPrf2.putString("percentBSubir", percentB);
                        EditorPrf2.commit();

                        String percentC = percentCText.getText().toString();
                        SharedPreferences prefs3 = getActivity().getSharedPreferences("percentCSubir", Context.MODE_PRIVATE);
                        SharedPreferences.Editor EditorPrf3 = prefs3.edit();
                        EditorPrf3.putString("percentCSubir", percentC);
                        EditorPrf3.commit();

                        // Recomputes calories and grams from the stored profile and the new split;
                        // with no stored weight it returns early and the views keep their old
                        // text.
                        recalculateFromSaved();

                        // Persists the recomputed figures so onCreateView shows them next time,
                        // matching the keys saveResults uses.
                        String caloriasA = caloriesA.getText().toString();
                        SharedPreferences preferencias10 = getActivity().getSharedPreferences("calorias_aSubir", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor10 = preferencias10.edit();
                        editor10.putString("calorias_aSubir", caloriasA);
                        editor10.commit();

                        String caloriasB = caloriesB.getText().toString();
                        SharedPreferences preferencias11 = getActivity().getSharedPreferences("calorias_bSubir", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor11 = preferencias11.edit();
                        editor11.putString("calorias_bSubir", caloriasB);
                        editor11.commit();

                        String caloriasC = caloriesC.getText().toString();
                        SharedPreferences preferencias12 = getActivity().getSharedPreferences("calorias_cSubir", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor12 = preferencias12.edit();
                        editor12.putString("calorias_cSubir", caloriasC);
                        editor12.commit();

                        String gramosA = gramsA.getText().toString();
                        SharedPreferences preferencias13 = getActivity().getSharedPreferences("gramos_aSubir", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor13 = preferencias13.edit();
                        editor13.putString("gramos_aSubir", gramosA);
                        editor13.commit();

                        String gramosB = gramsB.getText().toString();
                        SharedPreferences preferencias14 = getActivity().getSharedPreferences("gramos_bSubir", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor14 = preferencias14.edit();
                        editor14.putString("gramos_bSubir", gramosB);
                        editor14.commit();

                        String gramosC = gramsC.getText().toString();
                        SharedPreferences preferencias15 = getActivity().getSharedPreferences("gramos_cSubir", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor15 = preferencias15.edit();
                        editor15.putString("gramos_cSubir", gramosC);
                        editor15.commit();

                        // The dialog closes only on the accepted path.
                        dialog.dismiss();
                    } else {
                        // Rejected splits change nothing; the user can adjust the pickers and
                        // press OK again.
                        Toast.makeText(getActivity(), R.string.CienPercent, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Diálogo para ingresar datos personales y calcular necesidades calóricas.
     */
    public class CalorieDialog {
        /**
         * Opens the profile dialog with the same window settings as PercentDialog, then binds the
         * fragment's input and radio fields to its views.
         */
        CalorieDialog(Context context) {

            Dialog dialog=new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_calc);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            Button buttonValidate =dialog.findViewById(R.id.validar);
            // Assigning the fragment fields makes calculateCalories, saveResults and
            // saveActivityLevel work on this dialog's views.
            weightInput = dialog.findViewById(R.id.peso);
            heightInput = dialog.findViewById(R.id.altura);
            ageInput = dialog.findViewById(R.id.edad);

            radioSedentary = dialog.findViewById(R.id.a);
            radioLightActive = dialog.findViewById(R.id.b);
            radioModerate = dialog.findViewById(R.id.c);
            radioVeryActive = dialog.findViewById(R.id.d);

            // Reloaded here so the stored activity booleans can be restored into the buttons.
            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

            // Each button is restored from its stored boolean; with nothing stored all four stay
            // unchecked and the check in the click handler below asks for a choice.
            radioSedentary.setChecked(prefs.getBoolean("aSubir", false));
            radioLightActive.setChecked(prefs.getBoolean("bSubir", false));
            radioModerate.setChecked(prefs.getBoolean("cSubir", false));
            radioVeryActive.setChecked(prefs.getBoolean("dSubir", false));

            // This local variable shadows the prefs field for the rest of the constructor; it
            // points at the weight file only.
            SharedPreferences prefs = context.getSharedPreferences("pesoSubir" , Context.MODE_PRIVATE);
            // Inputs start with the last saved text, or "00" before any save.
            weightInput.setText(prefs.getString("pesoSubir","00"));
            SharedPreferences prefs4 = context.getSharedPreferences("alturaSubir" , Context.MODE_PRIVATE);
            heightInput.setText(prefs4.getString("alturaSubir","00"));
            SharedPreferences prefs5 = context.getSharedPreferences("edadSubir" , Context.MODE_PRIVATE);
            ageInput.setText(prefs5.getString("edadSubir","00"));

            buttonValidate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Errors from an earlier click are cleared first, so only the field that fails
                    // this time is marked.
                    weightInput.setError(null);
                    heightInput.setError(null);
                    ageInput.setError(null);
                    radioSedentary.setError(null);
                    radioLightActive.setError(null);
                    radioModerate.setError(null);
                    radioVeryActive.setError(null);

                    String peso = weightInput.getText().toString();
                    String altura = heightInput.getText().toString();
                    String edad = ageInput.getText().toString();
                    String radioA = radioSedentary.getText().toString();
                    String radioB = radioLightActive.getText().toString();
                    String radioC = radioModerate.getText().toString();
                    String radioD = radioVeryActive.getText().toString();

                    // Checks run in order and stop at the first failure, which gets the error text
                    // and focus; only empty text fails here, so content is not checked for being a
                    // number.
                    if (TextUtils.isEmpty(peso)) {
                        weightInput.setError(getString(R.string.complete));
                        weightInput.requestFocus();
                    } else if (TextUtils.isEmpty(altura)) {
                        heightInput.setError(getString(R.string.complete));
                        heightInput.requestFocus();
                    } else if (TextUtils.isEmpty(edad)) {
                        ageInput.setError(getString(R.string.complete));
                        ageInput.requestFocus();
                    } else if (!radioSedentary.isChecked() && !radioLightActive.isChecked() && !radioModerate.isChecked() && !radioVeryActive.isChecked()) {
                        radioSedentary.setError(getString(R.string.complete));
                        radioSedentary.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete,Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(radioB)) {
                        radioLightActive.setError(getString(R.string.complete));
                        radioLightActive.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete,Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(radioC)) {
                        radioModerate.setError(getString(R.string.complete));
                        radioModerate.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete,Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(radioD)) {
                        radioVeryActive.setError(getString(R.string.complete));
                        radioVeryActive.requestFocus();
                        Toast.makeText(getActivity(), R.string.complete,Toast.LENGTH_SHORT).show();
                    } else {
                        // The calculation must run before saveResults, which stores the text the
                        // calculation has just written into the result views.
                        calculateCalories();
                        saveResults();
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
