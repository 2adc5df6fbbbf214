/*
 * Shows seven meals, each with a tap area that opens a bottom dialog and a round check box whose
 * state is kept in the "DIETAS" preferences. onCreateView wires the views, restores each box
 * through a two-step key lookup, adds listeners that write changes back, and starts loading an
 * interstitial ad. onClick opens the matching dialog and then tries to show the loaded ad, which
 * is followed by a fresh load each time it is shown. Subscription state is read from a second
 * preferences file, "MyPrf2023_1", and is used only to decide whether the ad is shown.
 */
package app.diet2;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.uniquestudio.library.CircleCheckBox;

public class DietFragment4 extends Fragment implements View.OnClickListener {
    /**
     * Opened in onCreateView from the "DIETAS" file. The check box listeners read it again on
     * every change, so it must be set before any box can be toggled.
     */
    SharedPreferences dietPrefs;
    /**
     * Each layout is a tap target. onClick tells them apart by view id rather than by field, so
     * these fields serve only to attach the listener.
     */
    LinearLayout mealButton1, mealButton2, mealButton3, mealButton4, mealButton5, mealButton6, mealButton7;
    /**
     * Holds at most one loaded ad. It is null while a load is pending, after a failed load, and
     * just after the ad has been shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Both flag readers go through here, so subscription state always comes from "MyPrf2023_1" and
     * never from "DIETAS". The fragment must be attached, because getActivity() is dereferenced.
     */
    private SharedPreferences getMainPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    // The ad is only shown when none of the subscription or purchase flags is set
    private void showInterstitialAd() {
        if (!isSubFlagSet(SubsActivity.PREF_SUB_MONTHLY) && !isSubFlagSet(SubsActivity.PREF_SUB_YEARLY) && !isSubFlagSet(SubsActivity.PREF_SUB_LIFETIME) && !isPremiumFlagSet(SubsActivity.PREF_SUB_ACTIVE) && interstitialAd != null) {
            interstitialAd.show(getActivity());
            // A loaded ad object is shown once. Clearing the field keeps a later click from
            // showing it again and leaves the field null until the reload below succeeds.
            interstitialAd = null;
            loadNextInterstitial();
        }
    }

    /**
     * Starts an asynchronous load, and the field is filled only in the callback. A click that
     * arrives before the callback finds null and shows nothing. Whichever load finishes last sets
     * the field, on success or on failure.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // No retry is scheduled here. With the field null, showInterstitialAd skips both
                // the show and the reload, so the next load happens only when onCreateView runs
                // again.
                interstitialAd = null;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup below is dereferenced at once, so this layout must contain Button1 to
        // Button7 and the seven circle check boxes.
        View v = inflater.inflate(R.layout.fragment_detalle_comidas, container, false);

        // All seven targets use this fragment as their listener, which sends every tap to onClick.
        mealButton1 = v.findViewById(R.id.Button1);
        mealButton1.setOnClickListener(this);
        mealButton2 = v.findViewById(R.id.Button2);
        mealButton2.setOnClickListener(this);
        mealButton3 = v.findViewById(R.id.Button3);
        mealButton3.setOnClickListener(this);
        mealButton4 = v.findViewById(R.id.Button4);
        mealButton4.setOnClickListener(this);
        mealButton5 = v.findViewById(R.id.Button5);
        mealButton5.setOnClickListener(this);
        mealButton6 = v.findViewById(R.id.Button6);
        mealButton6.setOnClickListener(this);
        mealButton7 = v.findViewById(R.id.Button7);
        mealButton7.setOnClickListener(this);

        // This is the same file the MealDialog classes read. It holds both the "Cdia6_x" strings
        // and the booleans those strings name.
        dietPrefs = getActivity().getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

        CircleCheckBox chc_1 = v.findViewById(R.id.circle_check_box_01);
        CircleCheckBox chc_2 = v.findViewById(R.id.circle_check_box_02);
        CircleCheckBox chc_3 = v.findViewById(R.id.circle_check_box_03);
        CircleCheckBox chc_4 = v.findViewById(R.id.circle_check_box_04);
        CircleCheckBox chc_5 = v.findViewById(R.id.circle_check_box_05);
        CircleCheckBox chc_6 = v.findViewById(R.id.circle_check_box_06);
        CircleCheckBox chc_7 = v.findViewById(R.id.circle_check_box_07);

        // The string stored under each "Cdia6_x" key is itself the key of that meal's checked state
        String datec_1 = dietPrefs.getString("Cdia6_1", "Data N/A");
        String datec_2 = dietPrefs.getString("Cdia6_2", "Data N/A");
        String datec_3 = dietPrefs.getString("Cdia6_3", "Data N/A");
        String datec_4 = dietPrefs.getString("Cdia6_4", "Data N/A");
        String datec_5 = dietPrefs.getString("Cdia6_5", "Data N/A");
        String datec_6 = dietPrefs.getString("Cdia6_6", "Data N/A");
        String datec_7 = dietPrefs.getString("Cdia6_7", "Data N/A");

        // Example: if "Cdia6_1" holds "abc", box 1 shows the boolean stored under "abc". If
        // "Cdia6_1" is missing, the key becomes "Data N/A", so every box whose "Cdia6_x" entry is
        // missing reads, and later writes, that one shared boolean.
        chc_1.setChecked(dietPrefs.getBoolean(String.valueOf(datec_1), false));
        chc_2.setChecked(dietPrefs.getBoolean(String.valueOf(datec_2), false));
        chc_3.setChecked(dietPrefs.getBoolean(String.valueOf(datec_3), false));
        chc_4.setChecked(dietPrefs.getBoolean(String.valueOf(datec_4), false));
        chc_5.setChecked(dietPrefs.getBoolean(String.valueOf(datec_5), false));
        chc_6.setChecked(dietPrefs.getBoolean(String.valueOf(datec_6), false));
        chc_7.setChecked(dietPrefs.getBoolean(String.valueOf(datec_7), false));

        // There is one editor per box. Each listener puts only its own value and calls apply(),
        // which updates the in-memory preferences at once and writes to disk in the background.
        final SharedPreferences.Editor edit0 = dietPrefs.edit(), edit1 = dietPrefs.edit(), edit2 = dietPrefs.edit(), edit3 = dietPrefs.edit(), edit4 = dietPrefs.edit(), edit5 = dietPrefs.edit(), edit6 = dietPrefs.edit();

        chc_1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b1) {
                // The indirection key is read again when the box is toggled rather than taken from
                // datec_1. If "Cdia6_1" has changed since the view was built, the new state goes
                // under the new key.
                edit0.putBoolean(String.valueOf(dietPrefs.getString("Cdia6_1", "Data N/A")), b1);
                edit0.apply();
            }
        });

        chc_2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b1) {
                edit1.putBoolean(String.valueOf(dietPrefs.getString("Cdia6_2", "Data N/A")), b1);
                edit1.apply();
            }
        });

        chc_3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b1) {
                edit2.putBoolean(String.valueOf(dietPrefs.getString("Cdia6_3", "Data N/A")), b1);
                edit2.apply();
            }
        });

        chc_4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b1) {
                edit3.putBoolean(String.valueOf(dietPrefs.getString("Cdia6_4", "Data N/A")), b1);
                edit3.apply();
            }
        });

        chc_5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b1) {
                edit4.putBoolean(String.valueOf(dietPrefs.getString("Cdia6_5", "Data N/A")), b1);
                edit4.apply();
            }
        });

        chc_6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b1) {
                edit5.putBoolean(String.valueOf(dietPrefs.getString("Cdia6_6", "Data N/A")), b1);
                edit5.apply();
            }
        });

        chc_7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b1) {
                // This follows the same re-read-then-write steps as box 1, for "Cdia6_7".
                edit6.putBoolean(String.valueOf(dietPrefs.getString("Cdia6_7", "Data N/A")), b1);
                edit6.apply();
            }
        });

        // Initialization is started before the first load. The completion callback is empty, so
        // the load below does not wait for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Runs on every view creation, so coming back to this fragment starts a new load whose
        // result overwrites any ad still held.
        loadNextInterstitial();

        return v;
    }

    /**
     * Returns the boolean stored under str in "MyPrf2023_1", or false if the key is absent. Within
     * this class it is called only from showInterstitialAd.
     */
    public boolean isPremiumFlagSet(String str) {
        boolean value;
        {
            SharedPreferences prefs = getMainPrefs();
            value = prefs.getBoolean(str, false);
            }
        return value;
    }

    /**
     * Does the same lookup as isPremiumFlagSet. showInterstitialAd calls it for the monthly,
     * yearly and lifetime keys.
     */
    public boolean isSubFlagSet(String str) {
        boolean value;
        {
            SharedPreferences prefs = getMainPrefs();
            value = prefs.getBoolean(str, false);
        }
        return value;
    }

    @Override
    public void onClick(View v) {
        // Each known button opens its dialog, then breaks out to the ad attempt. A tap from any
        // other view returns first, so only meal taps can show an ad.
        switch (v.getId()) {
            case R.id.Button1:
                // getContext() becomes the dialog's context, so this relies on the fragment still
                // being attached when the tap arrives.
                new MealDialog1(getContext());
                break;
            case R.id.Button2:
                new MealDialog2(getContext());
                break;
            case R.id.Button3:
                new MealDialog3(getContext());
                break;
            case R.id.Button4:
                new MealDialog4(getContext());
                break;
            case R.id.Button5:
                new MealDialog5(getContext());
                break;
            case R.id.Button6:
                new MealDialog6(getContext());
                break;

            case R.id.Button7:
                new MealDialog7(getContext());
                break;

            default:
                return;
        }

        // Runs after the dialog's show() call has already been made, whether or not an ad is then
        // shown.
        showInterstitialAd();
    }

    /**
     * The constructor builds and shows the dialog itself, and the caller keeps no reference to the
     * instance. MealDialog2 to MealDialog7 match this one except for the "dia6_N" key they read.
     */
    public class MealDialog1 {
        SharedPreferences prefs;
        TextView dayText;

        public MealDialog1(Context context) {
            // As an inner class, each instance holds a reference to the enclosing fragment. The
            // Dialog itself is kept only in this local and in the OK listener that captures it.
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            // Lets the back key dismiss the dialog as well as the OK button.
            dialog.setCancelable(true);
            // With the window background transparent, only the layout's own background is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            dialog.getWindow().setLayout(-1, -2);
            // Set before show() so that it applies when the window first appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(80);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Only closes the dialog. Nothing read or shown here is written back to the
                    // preferences.
                    dialog.dismiss();
                }
            });

            // Opened through the dialog's context, but it is the same "DIETAS" file the fragment
            // uses for the check boxes.
            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

            dayText = dialog.findViewById(R.id.dia1);
            // The stored int goes to setText(int), which Android treats as a string resource id.
            // The value under "dia6_1" must therefore be such an id, not a count or a literal
            // number to display.
            dayText.setText(prefs.getInt("dia6_1", 0));
            dialog.show();
        }
    }

    /**
     * Same as MealDialog1, but reads the key "dia6_2".
     */
    public class MealDialog2 {
        SharedPreferences prefs;
        TextView dayText;

        public MealDialog2(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(80);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

            dayText = dialog.findViewById(R.id.dia1);
            dayText.setText(prefs.getInt("dia6_2", 0));
            dialog.show();
        }
    }

    /**
     * Same as MealDialog1, but reads the key "dia6_3".
     */
    public class MealDialog3 {
        SharedPreferences prefs;
        TextView dayText;

        public MealDialog3(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(80);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

            dayText = dialog.findViewById(R.id.dia1);
            dayText.setText(prefs.getInt("dia6_3", 0));
            dialog.show();
        }
    }

    /**
     * Same as MealDialog1, but reads the key "dia6_4".
     */
    public class MealDialog4 {
        SharedPreferences prefs;
        TextView dayText;

        public MealDialog4(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(80);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

            dayText = dialog.findViewById(R.id.dia1);
            dayText.setText(prefs.getInt("dia6_4", 0));
            dialog.show();
        }
    }

    /**
     * Same as MealDialog1, but reads the key "dia6_5".
     */
    public class MealDialog5 {
        SharedPreferences prefs;
        TextView dayText;

        public MealDialog5(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(80);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

            dayText = dialog.findViewById(R.id.dia1);
            dayText.setText(prefs.getInt("dia6_5", 0));
            dialog.show();
        }
    }

    /**
     * Same as MealDialog1, but reads the key "dia6_6".
     */
    public class MealDialog6 {
        SharedPreferences prefs;
        TextView dayText;

        public MealDialog6(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(80);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

            dayText = dialog.findViewById(R.id.dia1);
            dayText.setText(prefs.getInt("dia6_6", 0));
            dialog.show();
        }
    }

    /**
     * Same as MealDialog1, but reads the key "dia6_7".
     */
    public class MealDialog7 {
        SharedPreferences prefs;
        TextView dayText;

        public MealDialog7(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(80);
            ((Button) dialog.findViewById(R.id.buttonOk)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

            // All seven dialogs fill the same R.id.dia1 view of the same layout, and the
            // preference key is the only thing that differs.
            dayText = dialog.findViewById(R.id.dia1);
            dayText.setText(prefs.getInt("dia6_7", 0));
            dialog.show();
        }
    }
}
