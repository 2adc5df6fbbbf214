/*
 * Estimates a daily calorie figure from weight, height, age and an activity level, splits it into
 * three shares by user-set percentages, converts each share to grams and shows the split on a pie
 * chart. Every value is kept as a string in its own private SharedPreferences file named after its
 * key, while the four activity choices are booleans a to d in the default preferences;
 * onCreateView only reads these back into the views. A bottom dialog for the profile binds the
 * input fields, runs calculateFromInputs and then saveResults. A second dialog edits the three
 * percentages, saves them and reruns the sum through recalculateFromSaved on the stored profile.
 * Opening the profile dialog also shows a loaded interstitial ad unless a purchase or subscription
 * flag is set.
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

import static android.content.Context.MODE_PRIVATE;

/**
 * The input and radio fields stay null until a CalorieDialog opens and binds them, so the methods
 * that read them may run only after that; the result, calorie, gram and percent views are bound in
 * onCreateView.
 */
public class CalorieFragment2 extends Fragment {
    private EditText weightInput;
    private EditText heightInput;
    private EditText ageInput;

    private RadioButton radioSedentary;
    private RadioButton radioLightlyActive;
    private RadioButton radioModeratelyActive;
    private RadioButton radioVeryActive;

    /**
     * onCreateView fills these views from stored strings, and both calculation methods rewrite
     * them; saveResults and the percent dialog read their text back to persist it, so the
     * displayed text is the source of each stored value.
     */
    private TextView resultText;
    private TextView caloriesA;
    private TextView caloriesB;
    private TextView caloriesC;
    private TextView gramsA;
    private TextView gramsB;
    private TextView gramsC;
    private TextView percentATextView;
    private TextView percentBTextView;
    private TextView percentCTextView;
    private PieChart pieChart;

    /**
     * Default preferences holding the activity choice as booleans a to d; CalorieDialog and
     * saveRadioChoices reassign it from the same source.
     */
    private SharedPreferences preferences;
    /**
     * Holds at most one loaded ad; it is null while loading, after a failed load, and right after
     * the ad is shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cal, container, false);

        // Starts the ads SDK with a completion callback that does nothing; the first interstitial
        // is requested right after, without waiting for initialization.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}});

        loadNextInterstitial();

        Button calorieDialogButton = view.findViewById(R.id.buttonCal);
        calorieDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog builds and shows itself in its constructor, so the object is not
                // kept; if an ad is ready it is shown over the dialog.
                new CalorieDialog(getContext());
                showAdIfNotPurchased();
            }
        });

        ImageView percentDialogButton = view.findViewById(R.id.buttonEditPercent);
        percentDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PercentDialog(getContext());
            }
        });

        caloriesA = view.findViewById(R.id.calorias_a);
        caloriesB = view.findViewById(R.id.calorias_b);
        caloriesC = view.findViewById(R.id.calorias_c);
        gramsA = view.findViewById(R.id.gramos_a);
        gramsB = view.findViewById(R.id.gramos_b);
        gramsC = view.findViewById(R.id.gramos_c);
        resultText = view.findViewById(R.id.resultado);
        percentATextView = view.findViewById(R.id.txtPercentA);
        percentBTextView = view.findViewById(R.id.txtPercentB);
        percentCTextView = view.findViewById(R.id.txtPercentC);

        // Kept for recalculateFromSaved, which reads the activity flags from it.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Each stored figure is a string in a file of its own, with the key equal to the file
        // name; "00" shows until a first calculation is saved.
        SharedPreferences settings = getActivity().getSharedPreferences("resultado", MODE_PRIVATE);
        String strresult = settings.getString("resultado", "00");
        resultText.setText(strresult);

        SharedPreferences ca = getActivity().getSharedPreferences("calorias_a", MODE_PRIVATE);
        String strcalorias_a = ca.getString("calorias_a", "00");
        caloriesA.setText(strcalorias_a);

        SharedPreferences cb = getActivity().getSharedPreferences("calorias_b", MODE_PRIVATE);
        String strcalorias_b = cb.getString("calorias_b", "00");
        caloriesB.setText(strcalorias_b);

        SharedPreferences cc = getActivity().getSharedPreferences("calorias_c", MODE_PRIVATE);
        String strcalorias_c = cc.getString("calorias_c", "00");
        caloriesC.setText(strcalorias_c);

        SharedPreferences ga = getActivity().getSharedPreferences("gramos_a", MODE_PRIVATE);
        String strgramos_a = ga.getString("gramos_a", "00");
        gramsA.setText(strgramos_a);

        SharedPreferences gb = getActivity().getSharedPreferences("gramos_b", MODE_PRIVATE);
        String strgramos_b = gb.getString("gramos_b", "00");
        gramsB.setText(strgramos_b);

        SharedPreferences gc = getActivity().getSharedPreferences("gramos_c", MODE_PRIVATE);
        String strgramos_c = gc.getString("gramos_c", "00");
        gramsC.setText(strgramos_c);

        // The percentage defaults 35, 45 and 20 add up to 100, matching the total the percent
        // dialog demands before it saves new ones.
        SharedPreferences pa = getActivity().getSharedPreferences("percentA", MODE_PRIVATE);
        String str_percentA = pa.getString("percentA", "35");
        percentATextView.setText(str_percentA);

        SharedPreferences pb = getActivity().getSharedPreferences("percentB", MODE_PRIVATE);
        String str_percentB = pb.getString("percentB", "45");
        percentBTextView.setText(str_percentB);

        SharedPreferences pc = getActivity().getSharedPreferences("percentC", MODE_PRIVATE);
        String str_percentC = pc.getString("percentC", "20");
        percentCTextView.setText(str_percentC);

        // The same strings are parsed again for the chart; they hold whole numbers only, because
        // the percent dialog stores String.valueOf of an int.
        int percentA = Integer.parseInt(pa.getString("percentA", "35"));
        int percentB = Integer.parseInt(pb.getString("percentB", "45"));
        int percentC = Integer.parseInt(pc.getString("percentC", "20"));

        pieChart = view.findViewById(R.id.pieChart);
        drawPieChart(percentA, percentB, percentC);

        return view;
    }

    /**
     * The ad shows only when all four flags read false. After a show the reference is dropped and
     * a new load starts, so a shown ad is never shown twice; when no ad has loaded yet, the click
     * passes without one.
     */
    private void showAdIfNotPurchased() {
        if (!isPurchaseFlag(SubsActivity.PREF_SUB_MONTHLY) &&
                !isPurchaseFlag(SubsActivity.PREF_SUB_YEARLY) &&
                !isPurchaseFlag(SubsActivity.PREF_SUB_LIFETIME) &&
                !isSubscriptionFlag(SubsActivity.PREF_SUB_ACTIVE)) {

            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Loading is asynchronous: the callback sets the field later, so a click soon after creation
     * may still find it null.
     */
    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        // The ad unit id comes from a string resource; a failed load leaves the field null, and
        // showAdIfNotPurchased then skips the ad.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Purchase and subscription flags are read as booleans from this one file, and a missing key
     * counts as false.
     */
    private SharedPreferences getSubsPreferences() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Reads the same file with the same default as isPurchaseFlag; the two differ only by name.
     */
    public boolean isSubscriptionFlag(String param) {
        SharedPreferences prefs = getSubsPreferences();
        return prefs.getBoolean(param, false);
    }

    public boolean isPurchaseFlag(String param) {
        SharedPreferences mpref = getSubsPreferences();
        return mpref.getBoolean(param, false);
    }

    /**
     * Persists the activity choice, the result, the three raw inputs and the six derived figures,
     * each by reading the current text of its view. It must follow calculateFromInputs so the
     * stored texts are the new ones, and the dialog-bound fields must already be set. The radio
     * flags go through apply, which writes in the background, while the rest use commit, which
     * writes before returning.
     */
    public void saveResults() {
        saveRadioChoices();

        String strresult = resultText.getText().toString();
        SharedPreferences resultado = getActivity().getSharedPreferences("resultado", MODE_PRIVATE);
        SharedPreferences.Editor editor = resultado.edit();
        editor.putString("resultado", strresult);
        editor.commit();

        // The raw inputs are stored as typed, so the next CalorieDialog and recalculateFromSaved
        // start from them.
        String strpeso = weightInput.getText().toString();
        SharedPreferences peso = getActivity().getSharedPreferences("peso", MODE_PRIVATE);
        SharedPreferences.Editor editor_eso = peso.edit();
        editor_eso.putString("peso", strpeso);
        editor_eso.commit();

        String straltura = heightInput.getText().toString();
        SharedPreferences altura = getActivity().getSharedPreferences("altura", MODE_PRIVATE);
        SharedPreferences.Editor editor_altura = altura.edit();
        editor_altura.putString("altura", straltura);
        editor_altura.commit();

        String stredad = ageInput.getText().toString();
        SharedPreferences edad = getActivity().getSharedPreferences("edad", MODE_PRIVATE);
        SharedPreferences.Editor editor_edad = edad.edit();
        editor_edad.putString("edad", stredad);
        editor_edad.commit();

        String strcalorias_a = caloriesA.getText().toString();
        SharedPreferences pa = getActivity().getSharedPreferences("calorias_a", MODE_PRIVATE);
        SharedPreferences.Editor editor_calorias_a = pa.edit();
        editor_calorias_a.putString("calorias_a", strcalorias_a);
        editor_calorias_a.commit();

        String strcalorias_b = caloriesB.getText().toString();
        SharedPreferences pb = getActivity().getSharedPreferences("calorias_b", MODE_PRIVATE);
        SharedPreferences.Editor editor_calorias_b = pb.edit();
        editor_calorias_b.putString("calorias_b", strcalorias_b);
        editor_calorias_b.commit();

        String strcalorias_c = caloriesC.getText().toString();
        SharedPreferences pc = getActivity().getSharedPreferences("calorias_c", MODE_PRIVATE);
        SharedPreferences.Editor editor_calorias_c = pc.edit();
        editor_calorias_c.putString("calorias_c", strcalorias_c);
        editor_calorias_c.commit();

        String strgramos_a = gramsA.getText().toString();
        SharedPreferences pA = getActivity().getSharedPreferences("gramos_a", MODE_PRIVATE);
        SharedPreferences.Editor editor_gramos_a = pA.edit();
        editor_gramos_a.putString("gramos_a", strgramos_a);
        editor_gramos_a.commit();

        String strgramos_b = gramsB.getText().toString();
        SharedPreferences pB = getActivity().getSharedPreferences("gramos_b", MODE_PRIVATE);
        SharedPreferences.Editor editor_gramos_b = pB.edit();
        editor_gramos_b.putString("gramos_b", strgramos_b);
        editor_gramos_b.commit();

        String strgramos_c = gramsC.getText().toString();
        SharedPreferences pC = getActivity().getSharedPreferences("gramos_c", MODE_PRIVATE);
        SharedPreferences.Editor editor_gramos_c = pC.edit();
        editor_gramos_c.putString("gramos_c", strgramos_c);
        editor_gramos_c.commit();
    }

    /**
     * Computes the result from the dialog fields and the stored percentages, then fills the
     * result, calorie and gram views. Blank or whitespace-only fields count as 0; any other text
     * must be a whole number, because Integer.parseInt throws NumberFormatException on text such
     * as 70.5.
     */
    public void calculateFromInputs() {
        String strpeso = weightInput.getText().toString();
        String straltura = heightInput.getText().toString();
        String stredad = ageInput.getText().toString();

        double peso = (weightInput != null && !strpeso.trim().equals(""))?
                Integer.parseInt(strpeso) : 0;

        double altura = (heightInput != null && !straltura.trim().equals(""))?
                Integer.parseInt(straltura) : 0;

        double edad = (ageInput != null && !stredad.trim().equals(""))?
                Integer.parseInt(stredad) : 0;

        SharedPreferences settingsPa = getActivity().getSharedPreferences("percentA", MODE_PRIVATE);
        SharedPreferences settingsPb = getActivity().getSharedPreferences("percentB", MODE_PRIVATE);
        SharedPreferences settingsPc = getActivity().getSharedPreferences("percentC", MODE_PRIVATE);

        // The percentages come from storage, not from the percent text views, so the last saved
        // split applies.
        double percentA = Integer.parseInt(settingsPa.getString("percentA", "35"));
        double percentB = Integer.parseInt(settingsPb.getString("percentB", "45"));
        double percentC = Integer.parseInt(settingsPc.getString("percentC", "20"));

        double result;
        // Each branch uses the same base, 10·weight + 6.25·height − 5·age + 5, times an activity
        // factor of 1.2, 1.375, 1.55 or 1.725. For weight 70, height 175, age 30 and the first
        // option: 700 + 1093.75 − 150 + 5 = 1648.75, and times 1.2 that is 1978.5.
        if (radioSedentary.isChecked()) {
            // Calcular resultado si se selecciona "a"
            result = (10 * peso) + (6.25 * altura) - (5 * edad) + 5;
            result *= 1.2;
        } else if (radioLightlyActive.isChecked()) {
            // Calcular resultado si se selecciona "b"
            result = (10 * peso) + (6.25 * altura) - (5 * edad) + 5;
            result *= 1.375;
        } else if (radioModeratelyActive.isChecked()) {
            // Calcular resultado si se selecciona "c"
            result = (10 * peso) + (6.25 * altura) - (5 * edad) + 5;
            result *= 1.55;
        } else if (radioVeryActive.isChecked()) {
            // Calcular resultado si se selecciona "d"
            result = (10 * peso) + (6.25 * altura) - (5 * edad) + 5;
            result *= 1.725;
        } else {
            // With no option checked nothing is written, and the views keep their previous text.
            return;
        }

        // The cast truncates toward zero, so 1978.5 becomes 1978.
        int res = (int)result;
        resultText.setText(String.valueOf(res));

        // The cast applies to the product before the division, so the division is integer and
        // truncates: 1978 × 35 = 69230, then 69230 / 100 = 692. With 45 and 20 the other shares
        // come to 890 and 395, so the three shares may sum a little below the result.
        int calA = (int) (res * percentA) / 100;
        caloriesA.setText(String.valueOf(calA));

        int calB = (int) (res * percentB) / 100;
        caloriesB.setText(String.valueOf(calB));

        int calC = (int) (res * percentC) / 100;
        caloriesC.setText(String.valueOf(calC));

        // Grams divide the calorie share by 4 for A and B and by 9 for C, again truncating: 692 /
        // 4 = 173, 890 / 4 = 222 and 395 / 9 = 43.
        int gramA = calA / 4;
        gramsA.setText(String.valueOf(gramA));

        int gramB = calB / 4;
        gramsB.setText(String.valueOf(gramB));

        int gramC = calC / 9;
        gramsC.setText(String.valueOf(gramC));
    }

    /**
     * Repeats the same calculation from the stored profile and activity flags instead of the
     * dialog fields, so it works without the profile dialog open; the percent dialog calls it
     * after saving new percentages.
     */
    public void recalculateFromSaved() {
        SharedPreferences settingsP = getActivity().getSharedPreferences("peso", MODE_PRIVATE);
        // Without a stored weight there is nothing to compute and the views stay as they are;
        // height and age are then read with a default of "00", which parses to 0.
        if (!settingsP.contains("peso")) {
            return; // perfil aún no guardado
        }
        double peso = Integer.parseInt(settingsP.getString("peso", "00"));

        SharedPreferences settingsA = getActivity().getSharedPreferences("altura", MODE_PRIVATE);
        double altura = Integer.parseInt(settingsA.getString("altura", "00"));

        SharedPreferences settingsE = getActivity().getSharedPreferences("edad", MODE_PRIVATE);
        double edad = Integer.parseInt(settingsE.getString("edad", "00"));

        SharedPreferences settingsPa = getActivity().getSharedPreferences("percentA", MODE_PRIVATE);
        SharedPreferences settingsPb = getActivity().getSharedPreferences("percentB", MODE_PRIVATE);
        SharedPreferences settingsPc = getActivity().getSharedPreferences("percentC", MODE_PRIVATE);

        double percentA = Integer.parseInt(settingsPa.getString("percentA", "35"));
        double percentB = Integer.parseInt(settingsPb.getString("percentB", "45"));
        double percentC = Integer.parseInt(settingsPc.getString("percentC", "20"));

        double result;
        // Every flag defaults to true, so the first branch wins when no choice was ever saved. A
        // later branch is reached only when the earlier keys are stored as false, and the final
        // return only when all four are.
        if (preferences.getBoolean("a", true)) {
            // Calcular resultado si se selecciona "a"
            result = (10 * peso) + (6.25 * altura) - (5 * edad) + 5;
            result *= 1.2;
        } else if (preferences.getBoolean("b", true)) {
            // Calcular resultado si se selecciona "b"
            result = (10 * peso) + (6.25 * altura) - (5 * edad) + 5;
            result *= 1.375;
        } else if (preferences.getBoolean("c", true)) {
            // Calcular resultado si se selecciona "c"
            result = (10 * peso) + (6.25 * altura) - (5 * edad) + 5;
            result *= 1.55;
        } else if (preferences.getBoolean("d", true)) {
            // Calcular resultado si se selecciona "d"
            result = (10 * peso) + (6.25 * altura) - (5 * edad) + 5;
            result *= 1.725;
        } else {
            return;
        }

        // From here the split matches calculateFromInputs step for step.
        int res = (int)result;
        resultText.setText(String.valueOf(res));

        int calA = (int) (res * percentA) / 100;
        caloriesA.setText(String.valueOf(calA));

        int calB = (int) (res * percentB) / 100;
        caloriesB.setText(String.valueOf(calB));

        int calC = (int) (res * percentC) / 100;
        caloriesC.setText(String.valueOf(calC));

        int gramA = calA / 4;
        gramsA.setText(String.valueOf(gramA));

        int gramB = calB / 4;
        gramsB.setText(String.valueOf(gramB));

        int gramC = calC / 9;
        gramsC.setText(String.valueOf(gramC));
    }

    /**
     * Rebuilds the chart data from three whole-number shares in the order A, B, C and restyles the
     * chart on each call.
     */
    public void drawPieChart(int percentA, int percentB, int percentC) {

        ArrayList<com.github.mikephil.charting.data.PieEntry> values = new ArrayList<>();
        values.add(new com.github.mikephil.charting.data.PieEntry(percentA, ""));
        values.add(new com.github.mikephil.charting.data.PieEntry(percentB, ""));
        values.add(new com.github.mikephil.charting.data.PieEntry(percentC, ""));

        ArrayList<Integer> colorsArray = new ArrayList<Integer>();

        // The two palettes are joined into one list; with three entries only the first three
        // material colors are used, one per slice in order.
        int[] colors = com.github.mikephil.charting.utils.ColorTemplate.MATERIAL_COLORS;
        for (int c: colors) {
            colorsArray.add(c);
        }

        int[] colors1 = com.github.mikephil.charting.utils.ColorTemplate.VORDIPLOM_COLORS;
        for (int c: colors1) {
            colorsArray.add(c);
        }

        com.github.mikephil.charting.data.PieDataSet dataSet = new com.github.mikephil.charting.data.PieDataSet(values, "");

        dataSet.setColors(colorsArray);

        com.github.mikephil.charting.data.PieData pieData = new com.github.mikephil.charting.data.PieData(dataSet);
        pieData.setDrawValues(true);
        // This formatter, together with setUsePercentValues below, labels each slice with its
        // share of the total; because saved splits total 100, the labels equal the inputs.
        pieData.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter(pieChart));
        pieData.setValueTextSize(20f);
        pieData.setValueTypeface(Typeface.DEFAULT_BOLD);
        pieData.setValueTextColor(Color.WHITE);

        pieChart.setData(pieData);
        pieChart.invalidate();

        pieChart.setDrawHoleEnabled(true);
        pieChart.setDrawCenterText(true);

        // Animates the slices in over 1400 ms along the Y axis with ease-in-out timing.
        pieChart.animateY(1400, com.github.mikephil.charting.animation.Easing.EaseInOutQuad);

        pieChart.setUsePercentValues(true);

        pieChart.setEntryLabelTextSize(16f);
        pieChart.setEntryLabelColor(Color.WHITE);

        pieChart.setCenterText("");
        pieChart.setCenterTextSize(24);

        pieChart.getDescription().setEnabled(false);

        // An alpha of 100 out of 255 makes the center hole a partly see-through dark gray-blue.
        int color = Color.argb(100, 36, 47, 53);
        pieChart.setHoleColor(color);

        pieChart.getLegend().setEnabled(false);
    }

    /**
     * Bottom dialog with three pickers from 0 to 100 that edits the split; it saves only when the
     * three values total exactly 100.
     */
    public class PercentDialog {
        PercentDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // The title feature is requested before setContentView, because Dialog needs window
            // features requested before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_percent);
            dialog.setCancelable(true);
            // The window is full width with wrap-content height, anchored at the bottom and using
            // a custom animation style.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            Button btn_ok = dialog.findViewById(R.id.btn_ok);
            Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
            NumberPicker pA = dialog.findViewById(R.id.numberPickerA);
            NumberPicker pB = dialog.findViewById(R.id.numberPickerB);
            NumberPicker pC = dialog.findViewById(R.id.numberPickerC);

            SharedPreferences settingsPa = context.getSharedPreferences("percentA", MODE_PRIVATE);
            SharedPreferences settingsPb = context.getSharedPreferences("percentB", MODE_PRIVATE);
            SharedPreferences settingsPc = context.getSharedPreferences("percentC", MODE_PRIVATE);

            // One-element arrays let the anonymous listeners below change values captured from
            // this constructor, which a final local int alone would not allow.
            final int[] percentA = {0};
            percentA[0] = Integer.parseInt(settingsPa.getString("percentA", "35"));

            final int[] percentB = {0};
            percentB[0] = Integer.parseInt(settingsPb.getString("percentB", "45"));

            final int[] percentC = {0};
            percentC[0] = Integer.parseInt(settingsPc.getString("percentC", "20"));

            // Each picker starts at its stored percentage.
            pA.setMaxValue(100);
            pA.setValue(percentA[0]);
            pA.setMinValue(0);

            pB.setMaxValue(100);
            pB.setValue(percentB[0]);
            pB.setMinValue(0);

            pC.setMaxValue(100);
            pC.setValue(percentC[0]);
            pC.setMinValue(0);

            // The listeners only track the latest picker value; nothing is checked or saved until
            // OK.
            NumberPicker.OnValueChangeListener changeAListener = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int i, int newValue) {
                    percentA[0] = newValue;
                }
            };

            NumberPicker.OnValueChangeListener changeBListener = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int i, int newValue) {
                    percentB[0] = newValue;
                }
            };

            NumberPicker.OnValueChangeListener changeCListener = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int i, int newValue) {
                    percentC[0] = newValue;
                }
            };

            pA.setOnValueChangedListener(changeAListener);
            pB.setOnValueChangedListener(changeBListener);
            pC.setOnValueChangedListener(changeCListener);

            // Cancel leaves the views and storage untouched, and the picker changes are dropped
            // with the dialog.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strA = String.valueOf(percentA[0]);
                    String strB = String.valueOf(percentB[0]);
                    String strC = String.valueOf(percentC[0]);

                    int percA = percentA[0];
                    int percB = percentB[0];
                    int percC = percentC[0];

                    // The sum check passes 40 + 40 + 20 = 100, while 40 + 40 + 30 = 110 only shows
                    // a toast and keeps the dialog open for another try.
                    if ((percA + percB + percC) == 100) {
                        drawPieChart(percA, percB, percC);

                        percentATextView.setText(strA);
                        percentBTextView.setText(strB);
                        percentCTextView.setText(strC);

                        // The stored text is read back from the views just set, so storage and
                        // display hold the same strings.
                        String str_percentA = percentATextView.getText().toString();
                        SharedPreferences settingsPA = getActivity().getSharedPreferences("percentA", MODE_PRIVATE);
                        SharedPreferences.Editor editorPA = settingsPA.edit();
                        editorPA.putString("percentA", str_percentA);
                        editorPA.commit();

                        String str_percentB = percentBTextView.getText().toString();
                        SharedPreferences settingsPB = getActivity().getSharedPreferences("percentB", MODE_PRIVATE);
                        SharedPreferences.Editor editorPB = settingsPB.edit();
                        editorPB.putString("percentB", str_percentB);
                        editorPB.commit();

                        String str_percentC = percentCTextView.getText().toString();
                        SharedPreferences settingsPC = getActivity().getSharedPreferences("percentC", MODE_PRIVATE);
                        SharedPreferences.Editor editorPC = settingsPC.edit();
                        editorPC.putString("percentC", str_percentC);
                        editorPC.commit();

                        // Must come after the three commits above, because recalculateFromSaved
                        // reads the percentages from storage; run earlier, it would use the old
                        // split.
                        recalculateFromSaved();

                        // The new calorie and gram texts are persisted so that onCreateView shows
                        // them next time. If no profile is stored, recalculateFromSaved returned
                        // early and the old texts are saved again unchanged.
                        String str_caloriesA = caloriesA.getText().toString();
                        SharedPreferences settingsCA = getActivity().getSharedPreferences("calorias_a", MODE_PRIVATE);
                        SharedPreferences.Editor editorCA = settingsCA.edit();
                        editorCA.putString("calorias_a", str_caloriesA);
                        editorCA.commit();

                        String str_caloriesB = caloriesB.getText().toString();
                        SharedPreferences settingsCB = getActivity().getSharedPreferences("calorias_b", MODE_PRIVATE);
                        SharedPreferences.Editor editorCB = settingsCB.edit();
                        editorCB.putString("calorias_b", str_caloriesB);
                        editorCB.commit();

                        String str_caloriesC = caloriesC.getText().toString();
                        SharedPreferences settingsCC = getActivity().getSharedPreferences("calorias_c", MODE_PRIVATE);
                        SharedPreferences.Editor editorCC = settingsCC.edit();
                        editorCC.putString("calorias_c", str_caloriesC);
                        editorCC.commit();

                        String str_gramsA = gramsA.getText().toString();
                        SharedPreferences settingsGA = getActivity().getSharedPreferences("gramos_a", MODE_PRIVATE);
                        SharedPreferences.Editor editorGA = settingsGA.edit();
                        editorGA.putString("gramos_a", str_gramsA);
                        editorGA.commit();

                        String str_gramsB = gramsB.getText().toString();
                        SharedPreferences settingsGB = getActivity().getSharedPreferences("gramos_b", MODE_PRIVATE);
                        SharedPreferences.Editor editorGB = settingsGB.edit();
                        editorGB.putString("gramos_b", str_gramsB);
                        editorGB.commit();

                        String str_gramsC = gramsC.getText().toString();
                        SharedPreferences settingsGC = getActivity().getSharedPreferences("gramos_c", MODE_PRIVATE);
                        SharedPreferences.Editor editorGC = settingsGC.edit();
                        editorGC.putString("gramos_c", str_gramsC);
                        editorGC.commit();

                        dialog.dismiss();
                    } else {
                        Toast.makeText(getActivity(), R.string.CienPercent, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Profile dialog that binds the fragment's input and radio fields to its own views, so each
     * opening replaces the references that the calculation and save methods read.
     */
    public class CalorieDialog {
        CalorieDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_calc);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();

            Button btn_validar = dialog.findViewById(R.id.validar);
            // These assignments set fragment fields, not locals; calculateFromInputs, saveResults
            // and saveRadioChoices depend on them.
            weightInput = dialog.findViewById(R.id.peso);
            heightInput = dialog.findViewById(R.id.altura);
            ageInput = dialog.findViewById(R.id.edad);
            radioSedentary = dialog.findViewById(R.id.a);
            radioLightlyActive = dialog.findViewById(R.id.b);
            radioModeratelyActive = dialog.findViewById(R.id.c);
            radioVeryActive = dialog.findViewById(R.id.d);

            preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

            // Restores the saved choice; with nothing saved all four start unchecked, which the
            // check in the click handler rejects.
            radioSedentary.setChecked(preferences.getBoolean("a", false));
            radioLightlyActive.setChecked(preferences.getBoolean("b", false));
            radioModeratelyActive.setChecked(preferences.getBoolean("c", false));
            radioVeryActive.setChecked(preferences.getBoolean("d", false));

            // The fields are prefilled from storage and show "00" before any save.
            SharedPreferences settingsP = context.getSharedPreferences("peso", MODE_PRIVATE);
            String strpeso = settingsP.getString("peso", "00");
            weightInput.setText(strpeso);

            SharedPreferences settingsA = context.getSharedPreferences("altura", MODE_PRIVATE);
            String straltura = settingsA.getString("altura", "00");
            heightInput.setText(straltura);

            SharedPreferences settingsE = context.getSharedPreferences("edad", MODE_PRIVATE);
            String stredad = settingsE.getString("edad", "00");
            ageInput.setText(stredad);

            btn_validar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears earlier error marks so that only the first failing check below is
                    // flagged.
                    weightInput.setError(null);
                    heightInput.setError(null);
                    ageInput.setError(null);
                    radioSedentary.setError(null);
                    radioLightlyActive.setError(null);
                    radioModeratelyActive.setError(null);
                    radioVeryActive.setError(null);

                    String strpeso = weightInput.getText().toString();
                    String straltura = heightInput.getText().toString();
                    String stredad = ageInput.getText().toString();
                    String stra = radioSedentary.getText().toString();
                    String strb = radioLightlyActive.getText().toString();
                    String strc = radioModeratelyActive.getText().toString();
                    String strd = radioVeryActive.getText().toString();

                    // Checks run in order and stop at the first failure, which is marked and
                    // focused while the dialog stays open. TextUtils.isEmpty passes
                    // whitespace-only text, which calculateFromInputs then counts as 0.
                    if (TextUtils.isEmpty(strpeso)) {
                        weightInput.setError(getString(R.string.complete));
                        weightInput.requestFocus();
                        return;
                    } else if (TextUtils.isEmpty(straltura)) {
                        heightInput.setError(getString(R.string.complete));
                        heightInput.requestFocus();
                        return;
                    } else if (TextUtils.isEmpty(stredad)) {
                        ageInput.setError(getString(R.string.complete));
                        ageInput.requestFocus();
                        return;
                    } else if (!radioSedentary.isChecked() && !radioLightlyActive.isChecked()
                            && !radioModeratelyActive.isChecked() && !radioVeryActive.isChecked()) {
                        // The error mark goes on the first option only, with a toast, since the
                        // missing choice concerns the whole set of options.
                        radioSedentary.setError(getString(R.string.complete));
                        radioSedentary.requestFocus();

                        Toast.makeText(getActivity(), R.string.complete,
                                Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(strb)) {
                        radioLightlyActive.setError(getString(R.string.complete));
                        radioLightlyActive.requestFocus();

                        Toast.makeText(getActivity(), R.string.complete,
                                Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(strc)) {
                        radioModeratelyActive.setError(getString(R.string.complete));
                        radioModeratelyActive.requestFocus();

                        Toast.makeText(getActivity(), R.string.complete,
                                Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(strd)) {
                        radioVeryActive.setError(getString(R.string.complete));
                        radioVeryActive.requestFocus();

                        Toast.makeText(getActivity(), R.string.complete,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The calculation runs before saving, so the stored texts are the new results.
                    // The checks above ensure that one option is checked here.
                    calculateFromInputs();
                    saveResults();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Writes the checked state of each option as a boolean under a to d, the keys and order
     * recalculateFromSaved reads.
     */
    public void saveRadioChoices() {
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("a", radioSedentary.isChecked());
        editor.putBoolean("b", radioLightlyActive.isChecked());
        editor.putBoolean("c", radioModeratelyActive.isChecked());
        editor.putBoolean("d", radioVeryActive.isChecked());

        // apply writes to disk in the background, unlike the commit calls elsewhere, but the
        // in-memory preferences update at once, so an immediate read sees the new flags.
        editor.apply();
    }
    
}
