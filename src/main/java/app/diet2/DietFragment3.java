/*
 * Drives a page of seven tappable rows and seven round check boxes. onCreateView binds every row
 * to onClick, which builds one of the seven inner day classes and then calls showAdIfNeeded. That
 * method shows the cached interstitial only when every flag read through getPrefs is false, then
 * starts loading a replacement. Check box state goes to and from the "DIETAS" file through an
 * indirect key held under "Cdia4_1" to "Cdia4_7", while each day class reads its own "dia4_n" int
 * from the same file. The interstitialAd field is the only state shared by the load callback and
 * the click path; it is filled asynchronously, so a tap before the first load completes shows no
 * ad.
 */
package app.diet2;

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
 * Day-4 page of DetailDietasActivities: seven meal buttons, each opening a dialog, and seven check boxes whose state persists
 * in the "DIETAS" preferences file. An interstitial ad may follow each dialog.
 */
public class DietFragment3 extends Fragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView and used there only to register this fragment as the click
     * listener; onClick tells the rows apart by view id, not by these references.
     */
    LinearLayout button1;
    LinearLayout button2;
    LinearLayout button3;
    LinearLayout button4;
    LinearLayout button5;
    LinearLayout button6;
    LinearLayout button7;
    /**
     * Opened in onCreateView; the check box listeners read the indirect key through this field on
     * every toggle, so it must be set before any box can be tapped.
     */
    SharedPreferences dietPrefs;

    /**
     * Holds at most one ad. Set by the load callback and cleared after showing or on a failed
     * load, so a non-null value means a loaded ad not yet shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Purchase and subscription flags live in "MyPrf2023_1", which is separate from the diet data
     * kept in "DIETAS".
     */
    private SharedPreferences getPrefs() {
        // getActivity() is dereferenced directly, so the fragment must be attached; every flag
        // check goes through here and looks the file up again on each call.
        return getActivity().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * The ad shows only when none of the three subscription flags and not the purchase flag is
     * set, and a load has succeeded. A missing flag reads as false, so ads show until some flag is
     * stored as true. Evaluation stops at the first set flag.
     */
    private void showAdIfNeeded() {
        // Example: with monthly false and yearly true, the second call returns true, its negation
        // is false, and the && chain stops without reading lifetime, the purchase flag or the ad
        // field.
        if (!isSubscriptionActive(SubsActivity.PREF_SUB_MONTHLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_YEARLY) &&
                !isSubscriptionActive(SubsActivity.PREF_SUB_LIFETIME) &&
                !isProductUnlocked(SubsActivity.PREF_SUB_ACTIVE) &&
                interstitialAd != null) {
            // show needs the hosting activity; during a click the fragment is attached, so
            // getActivity() has one.
            interstitialAd.show(getActivity());
            // Cleared right after showing because one interstitial object is shown once; the null
            // also stops a quick second tap from showing it again before the reload finishes.
            interstitialAd = null;
            // The reload starts while the shown ad is still on screen, so a new one can be ready
            // by the next tap.
            loadNextInterstitial();
        }
    }

    /**
     * Requests an ad for the unit id in R.string.interstitial_ad_unit_id and returns before
     * loading finishes; the result arrives only through the callback. Calls may overlap, and
     * whichever callback runs last decides the field's value.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Replaces any ad already held; nothing here shows it, showAdIfNeeded does on a
                // later tap.
                interstitialAd = ad;
            }
            @Override
            public void onAdFailedToLoad(LoadAdError e) {
                // No retry follows. Only onCreateView and a successful show start another load, so
                // after a failure this page shows no ad until its view is created again.
                interstitialAd = null;
            }
        });
    }

    /**
     * Wires the seven buttons to onClick, restores check box state and starts the ad load. The ad
     * may arrive after the view is returned, or never.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment machinery adds the returned root
        // itself.
        View root = inflater.inflate(R.layout.fragment_detalle_comidas, container, false);

        // Each lookup is used at once, so the layout must contain all seven ids or the following
        // setOnClickListener call fails.
        button1 = root.findViewById(R.id.Button1);
        button1.setOnClickListener(this);
        button2 = root.findViewById(R.id.Button2);
        button2.setOnClickListener(this);
        button3 = root.findViewById(R.id.Button3);
        button3.setOnClickListener(this);
        button4 = root.findViewById(R.id.Button4);
        button4.setOnClickListener(this);
        button5 = root.findViewById(R.id.Button5);
        button5.setOnClickListener(this);
        button6 = root.findViewById(R.id.Button6);
        button6.setOnClickListener(this);
        button7 = root.findViewById(R.id.Button7);
        button7.setOnClickListener(this);

        // The same file name the day classes open, so the check box flags and the dialog ints
        // share one store.
        dietPrefs = getActivity().getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

        // No field keeps these boxes; after this method only their own listeners act on their
        // state.
        final CircleCheckBox checkBox1 = root.findViewById(R.id.circle_check_box_01);
        final CircleCheckBox checkBox2 = root.findViewById(R.id.circle_check_box_02);
        final CircleCheckBox checkBox3 = root.findViewById(R.id.circle_check_box_03);
        final CircleCheckBox checkBox4 = root.findViewById(R.id.circle_check_box_04);
        final CircleCheckBox checkBox5 = root.findViewById(R.id.circle_check_box_05);
        final CircleCheckBox checkBox6 = root.findViewById(R.id.circle_check_box_06);
        final CircleCheckBox checkBox7 = root.findViewById(R.id.circle_check_box_07);
        // The key is indirect: the string stored under "Cdia4_n" names the boolean flag. When
        // "Cdia4_n" is absent, the key becomes the literal "Data N/A", so every box without a
        // stored name reads and writes that same flag.
        checkBox1.setChecked(dietPrefs.getBoolean(String.valueOf(dietPrefs.getString("Cdia4_1", "Data N/A")), false));
        // Example: if "Cdia4_2" holds "x", box 2 starts with the boolean under "x"; if "Cdia4_2"
        // is absent, it starts with the boolean under "Data N/A", the same one box 1 shows when
        // "Cdia4_1" is absent.
        checkBox2.setChecked(dietPrefs.getBoolean(String.valueOf(dietPrefs.getString("Cdia4_2", "Data N/A")), false));
        checkBox3.setChecked(dietPrefs.getBoolean(String.valueOf(dietPrefs.getString("Cdia4_3", "Data N/A")), false));
        checkBox4.setChecked(dietPrefs.getBoolean(String.valueOf(dietPrefs.getString("Cdia4_4", "Data N/A")), false));
        checkBox5.setChecked(dietPrefs.getBoolean(String.valueOf(dietPrefs.getString("Cdia4_5", "Data N/A")), false));
        checkBox6.setChecked(dietPrefs.getBoolean(String.valueOf(dietPrefs.getString("Cdia4_6", "Data N/A")), false));
        checkBox7.setChecked(dietPrefs.getBoolean(String.valueOf(dietPrefs.getString("Cdia4_7", "Data N/A")), false));

        // Each box gets its own editor, captured by its listener below. apply() updates the
        // in-memory values at once and writes the file in the background.
        final SharedPreferences.Editor editor = this.dietPrefs.edit();
        // Editors are separate buffers over one file. A pending put in one is not seen by another,
        // but apply() from any of them updates the shared in-memory values that the getString
        // lookups in the listeners read.
        final SharedPreferences.Editor editor1 = this.dietPrefs.edit();
        final SharedPreferences.Editor editor2 = this.dietPrefs.edit();
        final SharedPreferences.Editor editor3 = dietPrefs.edit();
        final SharedPreferences.Editor editor4 = this.dietPrefs.edit();
        final SharedPreferences.Editor editor5 = this.dietPrefs.edit();
        final SharedPreferences.Editor editor6 = this.dietPrefs.edit();

        // The flag key is looked up again on every toggle, so a later change to the stored
        // "Cdia4_n" string redirects later writes away from the flag read at startup.
        checkBox1.setListener((isChecked) -> {
            // Each toggle writes exactly one key, the name "Cdia4_1" holds at tap time; keys of
            // boxes not toggled keep their values.
            editor.putBoolean(String.valueOf(dietPrefs.getString("Cdia4_1", "Data N/A")), isChecked);
            editor.apply();
        });
        checkBox2.setListener((isChecked) -> {
            editor1.putBoolean(String.valueOf(dietPrefs.getString("Cdia4_2", "Data N/A")), isChecked);
            editor1.apply();
        });
        checkBox3.setListener((isChecked) -> {
            editor2.putBoolean(String.valueOf(dietPrefs.getString("Cdia4_3", "Data N/A")), isChecked);
            editor2.apply();
        });
        checkBox4.setListener((isChecked) -> {
            editor3.putBoolean(String.valueOf(dietPrefs.getString("Cdia4_4", "Data N/A")), isChecked);
            editor3.apply();
        });
        checkBox5.setListener((isChecked) -> {
            editor4.putBoolean(String.valueOf(dietPrefs.getString("Cdia4_5", "Data N/A")), isChecked);
            editor4.apply();
        });
        checkBox6.setListener((isChecked) -> {
            editor5.putBoolean(String.valueOf(dietPrefs.getString("Cdia4_6", "Data N/A")), isChecked);
            editor5.apply();
        });
        checkBox7.setListener((isChecked) -> {
            // The editors pair with boxes by position: editor serves box 1, editor1 box 2, and so
            // on up to editor6 for box 7.
            editor6.putBoolean(String.valueOf(dietPrefs.getString("Cdia4_7", "Data N/A")), isChecked);
            editor6.apply();
        });

        // The completion callback is empty, and the load below is issued without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            // The status argument is ignored, so nothing in this fragment reacts to whether
            // initialization succeeded.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // interstitialAd stays null until this callback fires. A failure resets it to null, so
        // showAdIfNeeded skips the ad.
        loadNextInterstitial();

        // Returned with listeners attached and boxes restored; interstitialAd may still be null at
        // this point.
        return root;
    }

    /**
     * This is the same lookup as isSubscriptionActive: both read a boolean from the getPrefs file,
     * defaulting to false.
     */
    public boolean isProductUnlocked(String productId) {
        // Reads the boolean stored under productId; showAdIfNeeded passes
        // SubsActivity.PREF_SUB_ACTIVE, checked after the three plan keys.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(productId, false);
    }

    /**
     * A missing key counts as inactive.
     */
    public boolean isSubscriptionActive(String subId) {
        // showAdIfNeeded calls this up to three times per tap, for the monthly, yearly and
        // lifetime keys in that order.
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subId, false);
    }

    /**
     * Each case builds a dialog, whose constructor shows it, then may show the ad over it. Clicks
     * from views not listed here have no effect.
     */
    public void onClick(View v) {
        // Every row listener set in onCreateView leads here; Button1 to Button7 map in order to
        // DayOneDialog through DaySevenDialog.
        switch (v.getId()) {
            case R.id.Button1:
                // The instance is discarded; showing the dialog from the constructor is its only
                // use.
                new DayOneDialog(getContext());
                // Runs after the dialog's show(), so the ad, when there is one, opens over a
                // dialog that is already visible.
                showAdIfNeeded();
                break;
            case R.id.Button2:
                // Same as Button1 with the day 2 class; every case passes getContext(), so each
                // dialog uses the fragment's host context.
                new DayTwoDialog(getContext());
                showAdIfNeeded();
                break;
            case R.id.Button3:
                new DayThreeDialog(getContext());
                showAdIfNeeded();
                break;
            case R.id.Button4:
                new DayFourDialog(getContext());
                showAdIfNeeded();
                break;
            case R.id.Button5:
                new DayFiveDialog(getContext());
                showAdIfNeeded();
                break;
            case R.id.Button6:
                new DaySixDialog(getContext());
                showAdIfNeeded();
                break;
            case R.id.Button7:
                new DaySevenDialog(getContext());
                showAdIfNeeded();
                break;
        }
    }

    /**
     * A constructor-only class: building it shows a full-width, bottom-anchored dialog for day 1.
     * The other six day classes differ only in the "dia4_n" key they read.
     */
    public class DayOneDialog {//Constructor de ventana para primer dia.
        /**
         * Needs a context able to host a window, such as the one onClick passes. All setup and the
         * show() call happen here, so the object holds no state after the constructor returns.
         */
        public DayOneDialog(Context c) {
            //Instanciamos la nueva ventana.
            final Dialog myDialog = new Dialog(c);
            //Quitamos el título de la ventana.
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //La ventana se puede cancelar.
            myDialog.setCancelable(true);
            // A transparent window background leaves the layout's own background as the visible
            // panel instead of a dialog frame drawn around it.
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Must come after requestWindowFeature above, since Android rejects that call once
            // content has been set.
            myDialog.setContentView(R.layout.fragment_detalle_dieta);
            // Full width, with height fitted to content. With the transparent background and
            // bottom gravity, the panel sits at the screen's bottom edge.
            myDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //Animación.
            myDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Set before show(), so the dialog opens at the bottom edge from its first frame.
            myDialog.getWindow().setGravity(Gravity.BOTTOM);

            //OBTENEMOS EL BOTON OK!
            Button shBtn = myDialog.findViewById(R.id.buttonOk);

            //AÑADIMOS EL EVENTO ONCLICK AL BOTON OK!
            shBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Closes only this dialog. Because setCancelable(true) was set above, the back
                    // key closes it too.
                    myDialog.dismiss();
                }
            });

            // This is the same "DIETAS" file the fragment uses for the check boxes. Day 1 reads
            // key "dia4_1", defaulting to 0 when absent.
            SharedPreferences dietPrefs = c.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);
            // Every day class looks up this same R.id.dia1 view in the shared layout; only the key
            // passed to getInt differs.
            TextView tempValue = myDialog.findViewById(R.id.dia1);
            tempValue.setText(dietPrefs.getInt("dia4_1", 0));

            // Shown last, once every window attribute, including the animation, is in place.
            myDialog.show();
        }
    }

    /**
     * Same layout and behaviour as DayOneDialog, for day 2.
     */
    public class DayTwoDialog {//Constructor de ventana para segundo dia.
        public DayTwoDialog(Context c) {
            //Instanciamos la nueva ventana.
            final Dialog myDialog = new Dialog(c);
            //Quitamos el título de la ventana.
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //La ventana se puede cancelar.
            myDialog.setCancelable(true);
            // Like the title request, this runs before setContentView, keeping the same order as
            // the other day classes.
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            myDialog.setContentView(R.layout.fragment_detalle_dieta);
            myDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //Animación.
            myDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            myDialog.getWindow().setGravity(Gravity.BOTTOM);

            //OBTENEMOS EL BOTON OK!
            Button shBtn = myDialog.findViewById(R.id.buttonOk);

            //AÑADIMOS EL EVENTO ONCLICK AL BOTON OK!
            shBtn.setOnClickListener(new View.OnClickListener() {
                // myDialog is final so this anonymous listener can capture it; that captured
                // reference is what lets the OK button close the dialog after the constructor has
                // returned.
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
            // Day 2 reads "dia4_2", defaulting to 0.
            SharedPreferences dietPrefs = c.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);
            // Each constructor opens "DIETAS" through the Context it was given, not through the
            // fragment's dietPrefs field.
            TextView tempValue = myDialog.findViewById(R.id.dia1);
            tempValue.setText(dietPrefs.getInt("dia4_2", 0));

            // Nothing waits for the dialog; onClick goes on to showAdIfNeeded as soon as this
            // constructor returns.
            myDialog.show();
        }
    }

    /**
     * Same layout and behaviour as DayOneDialog, for day 3.
     */
    public class DayThreeDialog {//Constructor de ventana para tercer dia.
        public DayThreeDialog(Context c) {
            //Instanciamos la nueva ventana.
            final Dialog myDialog = new Dialog(c);
            //Quitamos el título de la ventana.
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //La ventana se puede cancelar.
            myDialog.setCancelable(true);
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            myDialog.setContentView(R.layout.fragment_detalle_dieta);
            // Width spans the screen and height follows the layout; with Gravity.BOTTOM below, a
            // taller layout grows upward from the bottom edge.
            myDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //Animación.
            myDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            myDialog.getWindow().setGravity(Gravity.BOTTOM);

            //OBTENEMOS EL BOTON OK!
            Button shBtn = myDialog.findViewById(R.id.buttonOk);

            //AÑADIMOS EL EVENTO ONCLICK AL BOTON OK!
            shBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });

            // Day 3 reads "dia4_3", defaulting to 0.
            SharedPreferences dietPrefs = c.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

            // findViewById on the dialog searches the content set above, so this lookup only works
            // after setContentView.
            TextView tempValue = myDialog.findViewById(R.id.dia1);
            tempValue.setText(dietPrefs.getInt("dia4_3", 0));

            myDialog.show();
        }
    }

    /**
     * Same layout and behaviour as DayOneDialog, for day 4.
     */
    public class DayFourDialog {//Constructor de ventana para cuarto dia.
        public DayFourDialog(Context c) {

            // Every tap builds a fresh Dialog; nothing is reused between taps.
            final Dialog myDialog = new Dialog(c);

            // Must precede setContentView below, since Android rejects requesting a window feature
            // after content is added.
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            myDialog.setCancelable(true);
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            myDialog.setContentView(R.layout.fragment_detalle_dieta);
            myDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Set on the attributes before show(), so the animation applies when the dialog
            // appears.
            myDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            myDialog.getWindow().setGravity(Gravity.BOTTOM);

            // buttonOk must exist in fragment_detalle_dieta, since a listener is attached to
            // whatever this returns.
            Button shBtn = myDialog.findViewById(R.id.buttonOk);

            //AÑADIMOS EL EVENTO ONCLICK AL BOTON OK!
            shBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });

            // Day 4 reads "dia4_4", defaulting to 0.
            SharedPreferences dietPrefs = c.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

            TextView tempValue = myDialog.findViewById(R.id.dia1);
            tempValue.setText(dietPrefs.getInt("dia4_4", 0));

            myDialog.show();
        }
    }

    /**
     * Same layout and behaviour as DayOneDialog, for day 5.
     */
    public class DayFiveDialog {//Constructor de ventana para quinto dia.
        /**
         * Built from onClick for Button5; like the others it keeps no fields.
         */
        public DayFiveDialog(Context c) {
            //Instanciamos la nueva ventana.
            final Dialog myDialog = new Dialog(c);
            //Quitamos el título de la ventana.
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //La ventana se puede cancelar.
            myDialog.setCancelable(true);
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            myDialog.setContentView(R.layout.fragment_detalle_dieta);
            myDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //Animación.
            myDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            myDialog.getWindow().setGravity(Gravity.BOTTOM);

            //OBTENEMOS EL BOTON OK!
            Button shBtn = myDialog.findViewById(R.id.buttonOk);

            //AÑADIMOS EL EVENTO ONCLICK AL BOTON OK!
            shBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });

            // Day 5 reads "dia4_5", defaulting to 0.
            SharedPreferences dietPrefs = c.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

            TextView tempValue = myDialog.findViewById(R.id.dia1);
            tempValue.setText(dietPrefs.getInt("dia4_5", 0));

            // show() comes last, after the OK listener is attached, so the button works from the
            // moment the dialog appears.
            myDialog.show();
        }
    }

    /**
     * Same layout and behaviour as DayOneDialog, for day 6.
     */
    public class DaySixDialog {//Constructor de ventana para sexto dia.
        /**
         * Built from onClick for Button6.
         */
        public DaySixDialog(Context c) {
            //Instanciamos la nueva ventana.
            final Dialog myDialog = new Dialog(c);
            //Quitamos el título de la ventana.
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //La ventana se puede cancelar.
            myDialog.setCancelable(true);
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            myDialog.setContentView(R.layout.fragment_detalle_dieta);
            myDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //Animación.
            myDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            myDialog.getWindow().setGravity(Gravity.BOTTOM);

            //OBTENEMOS EL BOTON OK!
            Button shBtn = myDialog.findViewById(R.id.buttonOk);

            //AÑADIMOS EL EVENTO ONCLICK AL BOTON OK!
            shBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });

            // Day 6 reads "dia4_6", defaulting to 0.
            SharedPreferences dietPrefs = c.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

            TextView tempValue = myDialog.findViewById(R.id.dia1);
            tempValue.setText(dietPrefs.getInt("dia4_6", 0));

            myDialog.show();
        }
    }

    /**
     * Same layout and behaviour as DayOneDialog, for day 7.
     */
    public class DaySevenDialog {//Constructor de ventana para septimo dia.
        /**
         * Built from onClick for Button7, the last case in onClick.
         */
        public DaySevenDialog(Context c) {
            //Instanciamos la nueva ventana.
            final Dialog myDialog = new Dialog(c);
            //Quitamos el título de la ventana.
            myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //La ventana se puede cancelar.
            myDialog.setCancelable(true);
            myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            myDialog.setContentView(R.layout.fragment_detalle_dieta);
            myDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //Animación.
            myDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            myDialog.getWindow().setGravity(Gravity.BOTTOM);

            //OBTENEMOS EL BOTON OK!
            Button shBtn = myDialog.findViewById(R.id.buttonOk);

            //AÑADIMOS EL EVENTO ONCLICK AL BOTON OK!
            shBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    myDialog.dismiss();
                }
            });
            // Day 7 reads "dia4_7", defaulting to 0.
            SharedPreferences dietPrefs = c.getSharedPreferences("DIETAS", Context.MODE_PRIVATE);

            TextView tempValue = myDialog.findViewById(R.id.dia1);
            // Day 7's key ends the series "dia4_1" to "dia4_7". These ints are separate entries
            // from the "Cdia4_n" strings the check boxes use, although both live in "DIETAS".
            tempValue.setText(dietPrefs.getInt("dia4_7", 0));

            myDialog.show();
        }
    }
}
