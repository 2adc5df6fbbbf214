/*
 * Shows a seven-day meal plan screen: seven day rows open a bottom-sheet dialog each, and seven
 * round checkboxes record which days are ticked off. Checkbox state is kept in the "DIETAS"
 * preference file through an indirect key, and the text each dialog shows comes from an int stored
 * in that same file. Opening a day dialog also tries to show a full-screen interstitial ad, but
 * only when every purchase flag in a second preference file is false. An ad is requested whenever
 * the view is created and again right after each one is shown, so at most one loaded ad waits in a
 * field between taps.
 */
package app.diet2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * Fragment that acts as the click listener for its own seven day rows, so every row tap arrives at
 * onClick and is told apart by view id.
 */
public class MealDetailFragment2 extends Fragment implements View.OnClickListener  {

    /**
     * The seven day rows are plain LinearLayouts used as buttons; they are kept as fields but only
     * read during onCreateView.
     */
    LinearLayout button1;
    LinearLayout button2;
    LinearLayout button3;
    LinearLayout button4;
    LinearLayout button5;
    LinearLayout button6;
    LinearLayout button7;

    /**
     * Handle on the "DIETAS" file, assigned in onCreateView and read by the checkbox listeners;
     * purchase flags live in a different file reached through getPrefs.
     */
    SharedPreferences prefs;

    /**
     * Opens the purchase-flag file anew on each call; it needs the fragment attached to an
     * activity, which holds during clicks.
     */
    private SharedPreferences getPrefs() {
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Holds the most recently loaded ad, or null before a load finishes, after a failed load, and
     * after each show.
     */
    private InterstitialAd interstitialAd;

    /**
     * Shows an ad only if all four flags read false: monthly, yearly and lifetime subscriptions
     * plus the product-unlock flag. Any single true flag suppresses the ad.
     */
    private void showAdIfNeeded() {
        if (!isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) &&
                !isProductUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
            // With no ad loaded yet, the tap passes silently; no ad is queued for later.
            if (interstitialAd != null) {
                interstitialAd.show(getActivity());
                // The field is cleared before the reload so the same ad object is never shown
                // twice; the load callback refills it later.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Asynchronous load; the field is set only from the callback, so a tap arriving before it
     * finishes finds null and shows nothing.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest1 = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),
                getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest1, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // After a failure the field stays null, and because a reload is otherwise
                        // only started after a show, the next attempt comes from onCreateView.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ads) {
                        // Stored for the next day-row tap to pick up in showAdIfNeeded.
                        interstitialAd = ads;
                    }
                });
    }
    /**
     * The fragment framework re-creates fragments through a public no-argument constructor, so any
     * setup belongs in onCreateView.
     */
    public MealDetailFragment2() {
        // Required empty public constructor
    }

    /**
     * Builds the screen, wires clicks, restores and persists checkbox state, and starts the first
     * ad load; it runs on each view re-creation, which also repeats the ad initialisation and
     * load.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle b) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View V = inflater.inflate(R.layout.fragment_detalle_comidas, container, false);
        button1 = V.findViewById(R.id.Button1);
        button1.setOnClickListener(this);
        button2 = V.findViewById(R.id.Button2);
        button2.setOnClickListener(this);
        button3 = V.findViewById(R.id.Button3);
        button3.setOnClickListener(this);
        button4 = V.findViewById(R.id.Button4);
        button4.setOnClickListener(this);
        button5 = V.findViewById(R.id.Button5);
        button5.setOnClickListener(this);
        button6 = V.findViewById(R.id.Button6);
        button6.setOnClickListener(this);
        button7 = V.findViewById(R.id.Button7);
        button7.setOnClickListener(this);

        prefs = getActivity().getSharedPreferences("DIETAS", Context.MODE_PRIVATE);
        CircleCheckBox checkBox1 = V.findViewById(R.id.circle_check_box_01);
        CircleCheckBox checkBox2 = V.findViewById(R.id.circle_check_box_02);
        CircleCheckBox checkBox3 = V.findViewById(R.id.circle_check_box_03);
        CircleCheckBox checkBox4 = V.findViewById(R.id.circle_check_box_04);
        CircleCheckBox checkBox5 = V.findViewById(R.id.circle_check_box_05);
        CircleCheckBox checkBox6 = V.findViewById(R.id.circle_check_box_06);
        CircleCheckBox checkBox7 = V.findViewById(R.id.circle_check_box_07);

        // Each box's state takes two lookups: the string stored under "Cdia7_n" is the key of the
        // boolean. Example: if "Cdia7_1" holds "X", box 1 shows the boolean under "X". A missing
        // "Cdia7_n" makes "Data N/A" the key, and a missing boolean leaves the box unchecked.
        checkBox1.setChecked(prefs.getBoolean(String.valueOf(prefs.getString("Cdia7_1", "Data N/A")), false));
        checkBox2.setChecked(prefs.getBoolean(String.valueOf(prefs.getString("Cdia7_2", "Data N/A")), false));
        checkBox3.setChecked(prefs.getBoolean(String.valueOf(prefs.getString("Cdia7_3", "Data N/A")), false));
        checkBox4.setChecked(prefs.getBoolean(String.valueOf(prefs.getString("Cdia7_4", "Data N/A")), false));
        checkBox5.setChecked(prefs.getBoolean(String.valueOf(prefs.getString("Cdia7_5", "Data N/A")), false));
        checkBox6.setChecked(prefs.getBoolean(String.valueOf(prefs.getString("Cdia7_6", "Data N/A")), false));
        checkBox7.setChecked(prefs.getBoolean(String.valueOf(prefs.getString("Cdia7_7", "Data N/A")), false));

        // One editor per box, each captured by its own listener, so a box's apply commits only
        // that box's change.
        SharedPreferences.Editor e1 = prefs.edit();
        SharedPreferences.Editor e2 = prefs.edit();
        SharedPreferences.Editor e3 = prefs.edit();
        SharedPreferences.Editor e4 = prefs.edit();
        SharedPreferences.Editor e5 = prefs.edit();
        SharedPreferences.Editor e6 = prefs.edit();
        SharedPreferences.Editor e7 = prefs.edit();
        // Listeners are attached after setChecked, so restoring the saved state above does not
        // write it back.
        checkBox1.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                // The key is looked up again at tap time, so a change to "Cdia7_1" made after the
                // view was built still directs the write to the current key.
                e1.putBoolean(String.valueOf(prefs.getString("Cdia7_1", "Data N/A")), b);
                e1.apply();
            }
        });
        checkBox2.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                e2.putBoolean(String.valueOf(prefs.getString("Cdia7_2", "Data N/A")), b);
                e2.apply();
            }
        });
        checkBox3.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                e3.putBoolean(String.valueOf(prefs.getString("Cdia7_3", "Data N/A")), b);
                e3.apply();
            }
        });
        checkBox4.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                e4.putBoolean(String.valueOf(prefs.getString("Cdia7_4", "Data N/A")), b);
                e4.apply();
            }
        });
        checkBox5.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                e5.putBoolean(String.valueOf(prefs.getString("Cdia7_5", "Data N/A")), b);
                e5.apply();
            }
        });
        checkBox6.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                e6.putBoolean(String.valueOf(prefs.getString("Cdia7_6", "Data N/A")), b);
                e6.apply();
            }
        });
        checkBox7.setListener(new CircleCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean b) {
                e7.putBoolean(String.valueOf(prefs.getString("Cdia7_7", "Data N/A")), b);
                e7.apply();
            }
        });

        // mobile ads
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // The load starts without waiting for MobileAds initialisation to finish; the empty
        // completion callback above ignores its result.
        loadNextInterstitial();
        return V;
    }
    /**
     * Reads a purchase flag from the purchase file, defaulting to false, so a never-written flag
     * counts as not purchased.
     */
    public boolean isProductUnlocked(String id) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(id, false);
    }
    /**
     * Same read as isProductUnlocked; the two differ only in name, and showAdIfNeeded uses both.
     */
    public boolean isSubscriptionActive(String id) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(id, false);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the seven day ids open a dialog; any other view falls through to default.
        switch (v.getId()) {
            // Each dialog shows itself from its constructor, so the created object is not kept.
            case R.id.Button1:
                // set a custom dialog
                new DayOneDialog(getContext());
                break;
                case R.id.Button2:
                new DayTwoDialog(getContext());
                break;
                case R.id.Button3:
                new DayThreeDialog(getContext());
                break;
                case R.id.Button4:
                new DayFourDialog(getContext());
                break;
            case R.id.Button5:
                new DayFiveDialog(getContext());
                break;
            case R.id.Button6:
                new DaySixDialog(getContext());
                break;
            case R.id.Button7:
                new DaySevenDialog(getContext());
                break;
            // Returning here keeps an unknown view from reaching showAdIfNeeded.
            default:
                return;
        }
        // Runs after the dialog has been shown, so the ad check happens on every successful day
        // tap.
        showAdIfNeeded();
    }

    /**
     * Builds and shows a bottom sheet for day 1; the work happens in the constructor and nothing
     * else is exposed.
     */
    public class DayOneDialog {
        TextView dayText;
        /**
         * Set in the constructor and not read again; the dialog keeps its own reference to the
         * views.
         */
        SharedPreferences prefs;
        public DayOneDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            // Window features must be requested before setContentView, so this call has to stay
            // ahead of the layout being set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background lets the layout's own background shape show instead
            // of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            // setLayout is applied after setContentView; full width with wrapped height, together
            // with bottom gravity, gives the sheet look.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style is written into the window attributes before show so it applies
            // when the dialog appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The layout's "buttonOk" view only dismisses; the dialog is also cancelable by back
            // press or an outside tap.
            Button Cancel = dialog.findViewById(R.id.buttonOk);
            Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);
            // All seven dialogs share the layout fragment_detalle_dieta and the view dia1. Only
            // the key "dia7_n" changes per day.
            dayText = dialog.findViewById(R.id.dia1);
            // setText(int) treats the stored int as a string resource id, so "dia7_1" must hold a
            // valid resource id. The default 0 is not one.
            dayText.setText(prefs.getInt("dia7_1", 0));
            // Shown last, so the text is already set when the dialog appears.
            dialog.show();
        }
    }
    /**
     * Day 2: reads "dia7_2".
     */
    public class DayTwoDialog {
        TextView dayText;
        SharedPreferences prefs;
        /**
         * Built step for step like DayOneDialog; if the window setup changes, all seven
         * constructors need the same change.
         */
        public DayTwoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            Button Cancel = dialog.findViewById(R.id.buttonOk);
            Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The file is opened from the passed context, which onClick supplies with getContext.
            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);
            dayText = dialog.findViewById(R.id.dia1);
            dayText.setText(prefs.getInt("dia7_2", 0));
            dialog.show();
        }
    }
    /**
     * Day 3: reads "dia7_3".
     */
    public class DayThreeDialog {
        TextView dayText;
        SharedPreferences prefs;
        /**
         * Same window setup as the other day dialogs.
         */
        public DayThreeDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            Button Cancel = dialog.findViewById(R.id.buttonOk);
            Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);
            dayText = dialog.findViewById(R.id.dia1);
            // The read happens on each open, so a value stored after the screen was built is still
            // shown.
            dayText.setText(prefs.getInt("dia7_3", 0));
            dialog.show();
        }
    }
    /**
     * Day 4: reads "dia7_4".
     */
    public class DayFourDialog {
        TextView dayText;
        SharedPreferences prefs;
        /**
         * Same window setup as the other day dialogs.
         */
        public DayFourDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            Button Cancel = dialog.findViewById(R.id.buttonOk);
            Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);
            dayText = dialog.findViewById(R.id.dia1);
            // The read happens on each open, so the latest stored value is shown.
            dayText.setText(prefs.getInt("dia7_4", 0));
            dialog.show();
        }
    }
    /**
     * Day 5: reads "dia7_5".
     */
    public class DayFiveDialog {
        TextView dayText;
        SharedPreferences prefs;
        /**
         * Same window setup as the other day dialogs.
         */
        public DayFiveDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            Button Cancel = dialog.findViewById(R.id.buttonOk);
            Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);
            dayText = dialog.findViewById(R.id.dia1);
            // The read happens on each open, so the latest stored value is shown.
            dayText.setText(prefs.getInt("dia7_5", 0));
            dialog.show();
        }
    }
    /**
     * Day 6: reads "dia7_6".
     */
    public class DaySixDialog {
        TextView dayText;
        SharedPreferences prefs;
        /**
         * Same window setup as the other day dialogs.
         */
        public DaySixDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            Button Cancel = dialog.findViewById(R.id.buttonOk);
            Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);
            dayText = dialog.findViewById(R.id.dia1);
            // The read happens on each open, so the latest stored value is shown.
            dayText.setText(prefs.getInt("dia7_6", 0));
            dialog.show();
        }
    }
    /**
     * Day 7: reads "dia7_7".
     */
    public class DaySevenDialog {
        TextView dayText;
        SharedPreferences prefs;
        /**
         * Same window setup as the other day dialogs; the fully qualified WindowManager names
         * below refer to the same imported class.
         */
        public DaySevenDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.fragment_detalle_dieta);
            dialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            Button Cancel = dialog.findViewById(R.id.buttonOk);
            Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            prefs = context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);
            dayText = dialog.findViewById(R.id.dia1);
            // The read happens on each open, so the latest stored value is shown.
            dayText.setText(prefs.getInt("dia7_7", 0));
            // Shown after the text is set; each tap on the seventh row builds a new dialog
            // instance.
            dialog.show();
        }
    }
}
