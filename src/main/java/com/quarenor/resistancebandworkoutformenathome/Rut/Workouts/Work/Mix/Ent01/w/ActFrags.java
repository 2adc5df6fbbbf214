/*
 * Runs one exercise session screen. onCreate reads the act01 to act18 booleans from the "Workout"
 * preferences. From the first workout class whose flag is true, it copies a header image, fifteen
 * titles, fifteen GIF addresses and one seconds label into static fields, then places an
 * ExerciseFragment in content_main. Those static fields are the state shared with InfoDialog,
 * which reads them when the info button is tapped, so onCreate must run before any InfoDialog is
 * built. Four subscription flags decide whether the banner container is visible and whether a
 * loaded interstitial is shown. Back and the close button both open CloseDialog, whose exit button
 * finishes this screen and starts a workout screen chosen by act01 to act10.
 */
package com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.w;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent01.Act01WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent02.Act02WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent03.Act03WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent04.Act04WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent05.Act05WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent06.Act06WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent07.Act07WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent08.Act08WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent09.Act09WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent10.Act10WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent11.Act11WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent12.Act12WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent13.Act13WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent14.Act14WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent15.Act15WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent16.Act16WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent17.Act17WMix;
import com.quarenor.resistancebandworkoutformenathome.Rut.Workouts.Work.Mix.Ent18.Act18WMix;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.Arrays;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.RequestConfiguration;
import exercise4.ExerciseFragment;

/**
 * Keeps two ad objects as instance state and the session content as static state. The static state
 * outlives any single instance: a new ActFrags sees the values written by the previous one until
 * its own onCreate overwrites them.
 */
public class ActFrags extends AppCompatActivity {

    /**
     * GIF addresses for the fifteen exercise slots. onCreate writes them and InfoDialog loads
     * gifUrlN into the view with id gifNN. They are static so that the static nested InfoDialog
     * can read them without a reference to the activity. They stay null until some branch in
     * onCreate assigns them.
     */
    public static String gifUrl1, gifUrl2, gifUrl3, gifUrl4, gifUrl5;
    public static String gifUrl6, gifUrl7, gifUrl8, gifUrl9, gifUrl10;
    public static String gifUrl11, gifUrl12, gifUrl13, gifUrl14, gifUrl15;


    /**
     * Drawable id for the header ImageView, applied right after the selection chain in onCreate.
     * If no act flag is true, it keeps the value from an earlier instance, or the int default 0 if
     * no instance has set it yet.
     */
    public static int imageResId;

    /**
     * Exercise titles by slot: infoLineN is written by onCreate and shown in the TextView text0N
     * (or textN for slots 10 to 15) of the info dialog.
     */
    public static String infoLine1, infoLine2, infoLine3, infoLine4, infoLine5;
    public static String infoLine6, infoLine7, infoLine8, infoLine9, infoLine10;
    public static String infoLine11, infoLine12, infoLine13, infoLine14, infoLine15;

    /**
     * A single duration label per workout, not one per exercise. InfoDialog copies this same
     * string into all fifteen secsNN views.
     */
    public static String secondsText;

    // --- Ads ---
    private FrameLayout adContainer;
    /**
     * Created only inside loadBannerAd, which runs from a runnable posted in onCreate. It can
     * therefore still be null when a lifecycle callback fires, which is why onResume, onPause and
     * onDestroy all check it first.
     */
    private AdView adView;
    /**
     * Set asynchronously by the load callback at the end of onCreate. It is null before that
     * callback arrives and is reset to null when loading fails. showInterstitialIfAllowed reads
     * it.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Opens the private preferences file that holds the subscription flags. This is a different
     * file from "Workout", which holds the act flags. Both helpers below go through this method.
     */
    private SharedPreferences getAppPrefs() {
        return getSharedPreferences("MyPrf2023_1", MODE_PRIVATE);
    }

    /**
     * Returns the stored boolean for key, or false when the key has never been written, so a fresh
     * install counts as not subscribed.
     */
    public boolean hasPurchaseFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    /**
     * Performs exactly the same lookup as hasPurchaseFlag, in the same file and with the same
     * false default. Callers use this one for the monthly, yearly and lifetime keys and
     * hasPurchaseFlag for the active key.
     */
    public boolean hasStoredFlag(String key) {
        return getAppPrefs().getBoolean(key, false);
    }

    @Override
    public void onResume() {
        // The banner is resumed only after the superclass has resumed the activity. The null check
        // covers a resume that arrives before the posted loadBannerAd has run.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause, so it stops while the activity is
        // still fully active.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the activity is torn down. Without this, the AdView created
        // in loadBannerAd would outlive its screen.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Shows an interstitial only when two conditions hold: all four subscription flags read false,
     * and an ad has finished loading. For example, if PREF_SUB_LIFETIME is true, the first
     * condition fails and nothing is shown, even when interstitialAd is loaded. The banner
     * visibility check in onCreate is the exact negation of this four-flag test.
     */
    private void showInterstitialIfAllowed() {
        // Показываем interstitial только когда пользователь НЕ подписан
        if (!hasStoredFlag(SubsActivity.PREF_SUB_MONTHLY)
                && !hasStoredFlag(SubsActivity.PREF_SUB_YEARLY)
                && !hasStoredFlag(SubsActivity.PREF_SUB_LIFETIME)
                && !hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // Loading is asynchronous. If the user exits before onAdLoaded fires, or after
            // onAdFailedToLoad has cleared the field, the field is null and no ad is shown.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            }
        }
    }

    private void loadBannerAd() {
        // Builds a fresh AdView on every call and sets its unit id before it is attached or sized.
        adView = new AdView(this);
        // твой Ad Unit
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Clearing the container first means it holds only this AdView, even if loadBannerAd runs
        // again.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // The size has to be set before loadAd is called. It depends on the container's width,
        // which is why this method runs from a posted runnable and not directly in onCreate.
        com.google.android.gms.ads.AdSize adSize = computeAdSize();
        adView.setAdSize(adSize);

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the container's pixel width into dp and asks the SDK for an anchored adaptive
     * banner of that width in the current orientation. For example, a 1080 px container at density
     * 2.75 gives 1080 / 2.75 = 392.7, truncated to 392 dp.
     */
    private com.google.android.gms.ads.AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();
        // getWidth is 0 when the container has not been laid out yet, or when onCreate set it to
        // GONE for subscribers. In either case the full screen width in pixels is used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // The cast truncates rather than rounds, so the requested width never exceeds the measured
        // one: 392.7 becomes 392.
        int adWidth = (int) (adWidthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Диалог выхода
    private class CloseDialog {
        /**
         * Everything happens in the constructor: the dialog is built, its buttons are wired and it
         * is shown, and callers discard the object. The class is an inner class, not a static one,
         * because its listeners call the activity's finish, startActivity and
         * getSharedPreferences.
         */
        private CloseDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show. The MATCH_PARENT
            // by WRAP_CONTENT size, the animation style and bottom gravity make the dialog slide
            // in as a full-width panel at the bottom. setLayout runs after setContentView so the
            // window size applies to the inflated content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_cerrar_rutina);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Чтение сохранённых флагов для рестарта следующей активити
            SharedPreferences prefs;
            // The flags are read once, when the dialog is built. A flag that changes while the
            // dialog is open is not seen by the exit button.
            prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
            // act01 defaults to true, as it does in onCreate, so an empty "Workout" file routes to
            // Act01WMix. Only act01 to act10 are read here, even though onCreate reads eighteen
            // flags. Each value sits in a one-element final array that the anonymous click
            // listener captures.
            final boolean[] isActivityLevel1 = {prefs.getBoolean("act01", true)};
            final boolean[] isActivityLevel2 = {prefs.getBoolean("act02", false)};
            final boolean[] isActivityLevel3 = {prefs.getBoolean("act03", false)};
            final boolean[] isActivityLevel4 = {prefs.getBoolean("act04", false)};
            final boolean[] isActivityLevel5 = {prefs.getBoolean("act05", false)};
            final boolean[] isActivityLevel6 = {prefs.getBoolean("act06", false)};
            final boolean[] isActivityLevel7 = {prefs.getBoolean("act07", false)};
            final boolean[] isActivityLevel8 = {prefs.getBoolean("act08", false)};
            final boolean[] isActivityLevel9 = {prefs.getBoolean("act09", false)};
            final boolean[] isActivityLevel10 = {prefs.getBoolean("act10", false)};

            ImageView buttonCerrarDialog = dialog.findViewById(R.id.buttonCerrar);
            Button buttonSalir = dialog.findViewById(R.id.buttonSalir);
            Button buttonContinuar = dialog.findViewById(R.id.buttonContinuar);

            // The close icon only dismisses the dialog; the session screen stays open.
            buttonCerrarDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Просто закрываем диалог
                    dialog.dismiss();
                }
            });

            // Главный момент — кнопка Salir
            buttonSalir.setOnClickListener(new View.OnClickListener() {
                // Runs three steps in order: finish this activity, dismiss the dialog, then start
                // the first workout screen whose flag is true. finish only schedules destruction,
                // so the startActivity calls after it still run. For example, with act01 false and
                // act02 true, Act02WMix starts; with act01 and act05 both true, Act01WMix wins
                // because it is tested first.
                @Override
                public void onClick(View v) {
                    // 1) Закрываем текущую активити
                    finish();

                    // 2) Закрываем диалог
                    dialog.dismiss();

                    // 3) Запускаем следующую активити по флагам act01..act10
                    if (isActivityLevel1[0]) {
                        startActivity(new Intent(getApplicationContext(), Act01WMix.class));

                    } else if (isActivityLevel2[0]) {
                        startActivity(new Intent(getApplicationContext(), Act02WMix.class));

                    } else if (isActivityLevel3[0]) {
                        startActivity(new Intent(getApplicationContext(), Act03WMix.class));

                    } else if (isActivityLevel4[0]) {
                        startActivity(new Intent(getApplicationContext(), Act04WMix.class));

                    } else if (isActivityLevel5[0]) {
                        startActivity(new Intent(getApplicationContext(), Act05WMix.class));

                    } else if (isActivityLevel6[0]) {
                        startActivity(new Intent(getApplicationContext(), Act06WMix.class));

                    } else if (isActivityLevel7[0]) {
                        startActivity(new Intent(getApplicationContext(), Act07WMix.class));

                    } else if (isActivityLevel8[0]) {
                        startActivity(new Intent(getApplicationContext(), Act08WMix.class));

                    } else if (isActivityLevel9[0]) {
                        startActivity(new Intent(getApplicationContext(), Act09WMix.class));

                    } else if (isActivityLevel10[0]) {
                        startActivity(new Intent(getApplicationContext(), Act10WMix.class));

                    } else {
                        // Если ни один из act01..act10 не true,
                        // ничего не запускаем

                        showInterstitialIfAllowed();
                        // The return ends the handler after the interstitial check in the no-flag
                        // branch, so the trailing showInterstitialIfAllowed call does not run a
                        // second time.
                        return;
                    }

                    // Рекламу показываем только если пользователь не подписан

                    showInterstitialIfAllowed();
                }
            });

            // Кнопка "Continuar" — просто закрыть диалог
            buttonContinuar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The continue button only dismisses the dialog; the session carries on.
                    dialog.dismiss();
                }
            });

            // Shown last, after every listener is attached, so no button can be tapped before it
            // has a handler.
            dialog.show();
        }
    }

    /**
     * A static nested class, so any Context can build it. It reads its content only from the
     * static fields of ActFrags, which means onCreate must already have filled them. As with
     * CloseDialog, constructing it builds and shows the dialog.
     */
    public static class InfoDialog {
        public InfoDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The layout has to provide buttonCerrar, text01 to text15, gif01 to gif15 and secs01
            // to secs15. If any id is missing, findViewById returns null and the next method call
            // on it throws NullPointerException.
            dialog.setContentView(R.layout.dialog_clases_no_equip);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // The close icon is the only control this dialog adds. Because setCancelable(true) is
            // set, back or an outside tap also closes it.
            ImageView buttonCerrarDialog = dialog.findViewById(R.id.buttonCerrar);

            buttonCerrarDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            //Titles
            TextView text01 = dialog.findViewById(R.id.text01);
            // Slot N's title goes into the TextView text0N, or textN from slot 10 on. The mapping
            // follows the view ids and the infoLine numbers.
            text01.setText(infoLine1);
            TextView text02 = dialog.findViewById(R.id.text02);
            text02.setText(infoLine2);
            TextView text03 = dialog.findViewById(R.id.text03);
            text03.setText(infoLine3);
            TextView text04 = dialog.findViewById(R.id.text04);
            text04.setText(infoLine4);
            TextView text05 = dialog.findViewById(R.id.text05);
            text05.setText(infoLine5);
            TextView text06 = dialog.findViewById(R.id.text06);
            text06.setText(infoLine6);
            TextView text07 = dialog.findViewById(R.id.text07);
            text07.setText(infoLine7);
            TextView text08 = dialog.findViewById(R.id.text08);
            text08.setText(infoLine8);
            TextView text09 = dialog.findViewById(R.id.text09);
            text09.setText(infoLine9);
            TextView text10 = dialog.findViewById(R.id.text10);
            text10.setText(infoLine10);
            TextView text11 = dialog.findViewById(R.id.text11);
            text11.setText(infoLine11);
            TextView text12 = dialog.findViewById(R.id.text12);
            text12.setText(infoLine12);
            TextView text13 = dialog.findViewById(R.id.text13);
            text13.setText(infoLine13);
            TextView text14 = dialog.findViewById(R.id.text14);
            text14.setText(infoLine14);
            TextView text15 = dialog.findViewById(R.id.text15);
            text15.setText(infoLine15);

            GifImageView gif = dialog.findViewById(R.id.gif01);
            // Each image load is tied to the given context through Glide.with and fills the view
            // asynchronously. The local variable names are shifted by one from the view ids (gif01
            // holds R.id.gif02), but the data goes by id: gifUrlN is loaded into the view with id
            // gifNN.
            com.bumptech.glide.Glide.with(context).load(gifUrl1)
                    .into(gif);
            GifImageView gif01 = dialog.findViewById(R.id.gif02);
            com.bumptech.glide.Glide.with(context).load(gifUrl2)
                    .into(gif01);
            GifImageView gif02 = dialog.findViewById(R.id.gif03);
            com.bumptech.glide.Glide.with(context).load(gifUrl3)
                    .into(gif02);
            GifImageView gif03 = dialog.findViewById(R.id.gif04);
            com.bumptech.glide.Glide.with(context).load(gifUrl4)
                    .into(gif03);
            GifImageView gif04 = dialog.findViewById(R.id.gif05);
            com.bumptech.glide.Glide.with(context).load(gifUrl5)
                    .into(gif04);
            GifImageView gif05 = dialog.findViewById(R.id.gif06);
            com.bumptech.glide.Glide.with(context).load(gifUrl6)
                    .into(gif05);
            GifImageView gif06 = dialog.findViewById(R.id.gif07);
            com.bumptech.glide.Glide.with(context).load(gifUrl7)
                    .into(gif06);
            GifImageView gif07 = dialog.findViewById(R.id.gif08);
            com.bumptech.glide.Glide.with(context).load(gifUrl8)
                    .into(gif07);
            GifImageView gif08 = dialog.findViewById(R.id.gif09);
            com.bumptech.glide.Glide.with(context).load(gifUrl9)
                    .into(gif08);
            GifImageView gif09 = dialog.findViewById(R.id.gif10);
            com.bumptech.glide.Glide.with(context).load(gifUrl10)
                    .into(gif09);
            GifImageView gif10 = dialog.findViewById(R.id.gif11);
            com.bumptech.glide.Glide.with(context).load(gifUrl11)
                    .into(gif10);
            GifImageView gif11 = dialog.findViewById(R.id.gif12);
            com.bumptech.glide.Glide.with(context).load(gifUrl12)
                    .into(gif11);
            GifImageView gif12 = dialog.findViewById(R.id.gif13);
            com.bumptech.glide.Glide.with(context).load(gifUrl13)
                    .into(gif12);
            GifImageView gif13 = dialog.findViewById(R.id.gif14);
            com.bumptech.glide.Glide.with(context).load(gifUrl14)
                    .into(gif13);
            GifImageView gif14 = dialog.findViewById(R.id.gif15);
            com.bumptech.glide.Glide.with(context).load(gifUrl15)
                    .into(gif14);

            //Seconds
            TextView secs01 = dialog.findViewById(R.id.secs01);
            // Every exercise row shows the same secondsText, because onCreate copies only one
            // duration per workout.
            secs01.setText(secondsText);
            TextView secs02 = dialog.findViewById(R.id.secs02);
            secs02.setText(secondsText);
            TextView secs03 = dialog.findViewById(R.id.secs03);
            secs03.setText(secondsText);
            TextView secs04 = dialog.findViewById(R.id.secs04);
            secs04.setText(secondsText);
            TextView secs05 = dialog.findViewById(R.id.secs05);
            secs05.setText(secondsText);
            TextView secs06 = dialog.findViewById(R.id.secs06);
            secs06.setText(secondsText);
            TextView secs07 = dialog.findViewById(R.id.secs07);
            secs07.setText(secondsText);
            TextView secs08 = dialog.findViewById(R.id.secs08);
            secs08.setText(secondsText);
            TextView secs09 = dialog.findViewById(R.id.secs09);
            secs09.setText(secondsText);
            TextView secs10 = dialog.findViewById(R.id.secs10);
            secs10.setText(secondsText);
            TextView secs11 = dialog.findViewById(R.id.secs11);
            secs11.setText(secondsText);
            TextView secs12 = dialog.findViewById(R.id.secs12);
            secs12.setText(secondsText);
            TextView secs13 = dialog.findViewById(R.id.secs13);
            secs13.setText(secondsText);
            TextView secs14 = dialog.findViewById(R.id.secs14);
            secs14.setText(secondsText);
            TextView secs15 = dialog.findViewById(R.id.secs15);
            secs15.setText(secondsText);


            // Shown after all fifteen rows are filled. The GIFs may still be loading when the
            // dialog appears.
            dialog.show();
            }
        }


    /**
     * Replaces the default back behaviour. super is not called, so back never closes the screen
     * directly; it opens the exit confirmation instead, just like the close button.
     */
    @Override
    public void onBackPressed() {
        new CloseDialog(ActFrags.this);
    }

    /**
     * Replaces whatever sits in content_main with the given fragment. commit is asynchronous, and
     * calling it after the activity's state has been saved throws IllegalStateException, so it
     * belongs in onCreate or in user-driven callbacks.
     */
    public void showFragment(Fragment fragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_main, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is locked to portrait before the layout is inflated, so the screen is
        // never laid out in landscape.
        super.onCreate(savedInstanceState);
        //Bloquear el modo landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_clase_ejercicio);

        // Logs the ads SDK version under the "MyActivity" tag at debug level; this has no effect
        // on behaviour.
        Log.d("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());

        // The initialization callback does nothing, so the banner and interstitial requests below
        // do not wait for initialization to finish.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                // no-op
            }
        });

        // Applies to ad requests made after this call, so it is set before the posted banner load
        // and the interstitial load further down.
        RequestConfiguration r = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList(new String[]{"ABCDEF012345"}))
                .build();
        MobileAds.setRequestConfiguration(r);

        // Контейнер баннера в layout
        adContainer = findViewById(R.id.ad_view_container);

        // Скрываем баннер, если подписан
        if (hasStoredFlag(SubsActivity.PREF_SUB_MONTHLY)
                || hasStoredFlag(SubsActivity.PREF_SUB_YEARLY)
                || hasStoredFlag(SubsActivity.PREF_SUB_LIFETIME)
                || hasPurchaseFlag(SubsActivity.PREF_SUB_ACTIVE)) {
            // Uses the exact negation of the four-flag test in showInterstitialIfAllowed. If any
            // one subscription flag is true, the container is hidden; otherwise it is visible.
            adContainer.setVisibility(View.GONE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
        }

        // Грузим баннер после готовности контейнера
        adContainer.post(new Runnable() {
            // Posting to the container queues the banner load on the main thread behind the
            // pending layout pass. That gives computeAdSize a measured width instead of 0 in the
            // usual case.
            @Override
            public void run() {
                loadBannerAd();
            }
        });

        SharedPreferences prefs;
        // The same "Workout" file that CloseDialog reads, but here with eighteen flags instead of
        // ten.
        prefs = getSharedPreferences("Workout", Context.MODE_PRIVATE);
        // act01 defaults to true and every other flag to false, so a device with no stored flags
        // shows workout 1.
        final boolean[] isActivityLevel1 = {prefs.getBoolean("act01", true)};
        final boolean[] isActivityLevel2 = {prefs.getBoolean("act02", false)};
        final boolean[] isActivityLevel3 = {prefs.getBoolean("act03", false)};
        final boolean[] isActivityLevel4 = {prefs.getBoolean("act04", false)};
        final boolean[] isActivityLevel5 = {prefs.getBoolean("act05", false)};
        final boolean[] isActivityLevel6 = {prefs.getBoolean("act06", false)};
        final boolean[] isActivityLevel7 = {prefs.getBoolean("act07", false)};
        final boolean[] isActivityLevel8 = {prefs.getBoolean("act08", false)};
        final boolean[] isActivityLevel9 = {prefs.getBoolean("act09", false)};
        final boolean[] isActivityLevel10 = {prefs.getBoolean("act10", false)};
        final boolean[] isActivityLevel11 = {prefs.getBoolean("act11", false)};
        final boolean[] isActivityLevel12 = {prefs.getBoolean("act12", false)};
        final boolean[] isActivityLevel13 = {prefs.getBoolean("act13", false)};
        final boolean[] isActivityLevel14 = {prefs.getBoolean("act14", false)};
        final boolean[] isActivityLevel15 = {prefs.getBoolean("act15", false)};
        final boolean[] isActivityLevel16 = {prefs.getBoolean("act16", false)};
        final boolean[] isActivityLevel17 = {prefs.getBoolean("act17", false)};
        final boolean[] isActivityLevel18 = {prefs.getBoolean("act18", false)};

        // The first true flag wins and later flags are ignored. For example, if act01 is false,
        // act02 is false and act03 is true, the Act03WMix branch runs even if act07 is also true.
        // If all eighteen are false, no branch runs and the static fields keep their earlier
        // values.
        if (isActivityLevel1[0]) {
            // Workout 1: Act01WMix names its fields imageRes, exerciseNTitle, exerciseNGif and
            // exerciseSecs.
            imageResId = Act01WMix.imageRes;

            infoLine1 = Act01WMix.exercise1Title;
            infoLine2 = Act01WMix.exercise2Title;
            infoLine3 = Act01WMix.exercise3Title;
            infoLine4 = Act01WMix.exercise4Title;
            infoLine5 = Act01WMix.exercise5Title;
            infoLine6 = Act01WMix.exercise6Title;
            infoLine7 = Act01WMix.exercise7Title;
            infoLine8 = Act01WMix.exercise8Title;
            infoLine9 = Act01WMix.exercise9Title;
            infoLine10 = Act01WMix.exercise10Title;
            infoLine11 = Act01WMix.exercise11Title;
            infoLine12 = Act01WMix.exercise12Title;
            infoLine13 = Act01WMix.exercise13Title;
            infoLine14 = Act01WMix.exercise14Title;
            infoLine15 = Act01WMix.exercise15Title;

            gifUrl1 = Act01WMix.exercise1Gif;
            gifUrl2 = Act01WMix.exercise2Gif;
            gifUrl3 = Act01WMix.exercise3Gif;
            gifUrl4 = Act01WMix.exercise4Gif;
            gifUrl5 = Act01WMix.exercise5Gif;
            gifUrl6 = Act01WMix.exercise6Gif;
            gifUrl7 = Act01WMix.exercise7Gif;
            gifUrl8 = Act01WMix.exercise8Gif;
            gifUrl9 = Act01WMix.exercise9Gif;
            gifUrl10 = Act01WMix.exercise10Gif;
            gifUrl11 = Act01WMix.exercise11Gif;
            gifUrl12 = Act01WMix.exercise12Gif;
            gifUrl13 = Act01WMix.exercise13Gif;
            gifUrl14 = Act01WMix.exercise14Gif;
            gifUrl15 = Act01WMix.exercise15Gif;

            secondsText = Act01WMix.exerciseSecs;

        } else if (isActivityLevel2[0]) {
            // Reached only when act01 is false. Act02WMix names its header image headerImageRes
            // and its duration exerciseSeconds.
            imageResId = Act02WMix.headerImageRes;

            infoLine1 = Act02WMix.title1;
            infoLine2 = Act02WMix.title2;
            infoLine3 = Act02WMix.title3;
            infoLine4 = Act02WMix.title4;
            infoLine5 = Act02WMix.title5;
            infoLine6 = Act02WMix.title6;
            infoLine7 = Act02WMix.title7;
            infoLine8 = Act02WMix.title8;
            infoLine9 = Act02WMix.title9;

            infoLine10 = Act02WMix.title10;
            infoLine11 = Act02WMix.title11;
            infoLine12 = Act02WMix.title12;
            infoLine13 = Act02WMix.title13;
            infoLine14 = Act02WMix.title14;
            infoLine15 = Act02WMix.title15;

            gifUrl1 = Act02WMix.gif1;
            gifUrl2 = Act02WMix.gif2;
            gifUrl3 = Act02WMix.gif3;
            gifUrl4 = Act02WMix.gif4;
            gifUrl5 = Act02WMix.gif5;
            gifUrl6 = Act02WMix.gif6;
            gifUrl7 = Act02WMix.gif7;
            gifUrl8 = Act02WMix.gif8;
            gifUrl9 = Act02WMix.gif9;
            gifUrl10 = Act02WMix.gif10;
            gifUrl11 = Act02WMix.gif11;
            gifUrl12 = Act02WMix.gif12;
            gifUrl13 = Act02WMix.gif13;
            gifUrl14 = Act02WMix.gif14;
            gifUrl15 = Act02WMix.gif15;

            secondsText = Act02WMix.exerciseSeconds;

        } else if (isActivityLevel3[0]) {
            // Reached only when act01 and act02 are false. Act03WMix uses two-digit names such as
            // title01 and gif01, and its image is workoutImage.
            imageResId = Act03WMix.workoutImage;

            infoLine1 = Act03WMix.title01;
            infoLine2 = Act03WMix.title02;
            infoLine3 = Act03WMix.title03;
            infoLine4 = Act03WMix.title04;
            infoLine5 = Act03WMix.title05;
            infoLine6 = Act03WMix.title06;
            infoLine7 = Act03WMix.title07;
            infoLine8 = Act03WMix.title08;
            infoLine9 = Act03WMix.title09;
            infoLine10 = Act03WMix.title10;
            infoLine11 = Act03WMix.title11;
            infoLine12 = Act03WMix.title12;
            infoLine13 = Act03WMix.title13;
            infoLine14 = Act03WMix.title14;
            infoLine15 = Act03WMix.title15;

            gifUrl1 = Act03WMix.gif01;
            gifUrl2 = Act03WMix.gif02;
            gifUrl3 = Act03WMix.gif03;
            gifUrl4 = Act03WMix.gif04;
            gifUrl5 = Act03WMix.gif05;
            gifUrl6 = Act03WMix.gif06;
            gifUrl7 = Act03WMix.gif07;
            gifUrl8 = Act03WMix.gif08;
            gifUrl9 = Act03WMix.gif09;
            gifUrl10 = Act03WMix.gif10;
            gifUrl11 = Act03WMix.gif11;
            gifUrl12 = Act03WMix.gif12;
            gifUrl13 = Act03WMix.gif13;
            gifUrl14 = Act03WMix.gif14;
            gifUrl15 = Act03WMix.gif15;

            secondsText = Act03WMix.exerciseSeconds;

        } else if (isActivityLevel4[0]) {
            // Reached only when act01 to act03 are false. Act04WMix uses exerciseTitleNN and
            // exerciseGifNN, and its image is backgroundImageRes.
            imageResId = Act04WMix.backgroundImageRes;

            infoLine1 = Act04WMix.exerciseTitle01;
            infoLine2 = Act04WMix.exerciseTitle02;
            infoLine3 = Act04WMix.exerciseTitle03;
            infoLine4 = Act04WMix.exerciseTitle04;
            infoLine5 = Act04WMix.exerciseTitle05;
            infoLine6 = Act04WMix.exerciseTitle06;
            infoLine7 = Act04WMix.exerciseTitle07;
            infoLine8 = Act04WMix.exerciseTitle08;
            infoLine9 = Act04WMix.exerciseTitle09;
            infoLine10 = Act04WMix.exerciseTitle10;

            infoLine11 = Act04WMix.exerciseTitle11;
            infoLine12 = Act04WMix.exerciseTitle12;
            infoLine13 = Act04WMix.exerciseTitle13;
            infoLine14 = Act04WMix.exerciseTitle14;
            infoLine15 = Act04WMix.exerciseTitle15;

            gifUrl1 = Act04WMix.exerciseGif01;
            gifUrl2 = Act04WMix.exerciseGif02;
            gifUrl3 = Act04WMix.exerciseGif03;
            gifUrl4 = Act04WMix.exerciseGif04;
            gifUrl5 = Act04WMix.exerciseGif05;
            gifUrl6 = Act04WMix.exerciseGif06;
            gifUrl7 = Act04WMix.exerciseGif07;
            gifUrl8 = Act04WMix.exerciseGif08;
            gifUrl9 = Act04WMix.exerciseGif09;
            gifUrl10 = Act04WMix.exerciseGif10;

            gifUrl11 = Act04WMix.exerciseGif11;
            gifUrl12 = Act04WMix.exerciseGif12;
            gifUrl13 = Act04WMix.exerciseGif13;
            gifUrl14 = Act04WMix.exerciseGif14;
            gifUrl15 = Act04WMix.exerciseGif15;

            secondsText = Act04WMix.exerciseSeconds;

        } else if (isActivityLevel5[0]) {
            // Reached only when act01 to act04 are false. Act05WMix uses the same titleNN and
            // gifNN naming as Act03WMix, with exerciseSecs.
            imageResId = Act05WMix.imageRes;

            infoLine1 = Act05WMix.title01;
            infoLine2 = Act05WMix.title02;
            infoLine3 = Act05WMix.title03;
            infoLine4 = Act05WMix.title04;
            infoLine5 = Act05WMix.title05;
            infoLine6 = Act05WMix.title06;
            infoLine7 = Act05WMix.title07;
            infoLine8 = Act05WMix.title08;
            infoLine9 = Act05WMix.title09;
            infoLine10 = Act05WMix.title10;

            infoLine11 = Act05WMix.title11;
            infoLine12 = Act05WMix.title12;
            infoLine13 = Act05WMix.title13;
            infoLine14 = Act05WMix.title14;
            infoLine15 = Act05WMix.title15;

            gifUrl1 = Act05WMix.gif01;
            gifUrl2 = Act05WMix.gif02;
            gifUrl3 = Act05WMix.gif03;
            gifUrl4 = Act05WMix.gif04;
            gifUrl5 = Act05WMix.gif05;
            gifUrl6 = Act05WMix.gif06;
            gifUrl7 = Act05WMix.gif07;
            gifUrl8 = Act05WMix.gif08;
            gifUrl9 = Act05WMix.gif09;
            gifUrl10 = Act05WMix.gif10;

            gifUrl11 = Act05WMix.gif11;
            gifUrl12 = Act05WMix.gif12;
            gifUrl13 = Act05WMix.gif13;
            gifUrl14 = Act05WMix.gif14;
            gifUrl15 = Act05WMix.gif15;

            secondsText = Act05WMix.exerciseSecs;

        } else if (isActivityLevel6[0]) {
            // Reached only when act01 to act05 are false. Act06WMix uses exerciseNNTitle and
            // exerciseNNGif, with imageResId.
            imageResId = Act06WMix.imageResId;

            infoLine1 = Act06WMix.exercise01Title;
            infoLine2 = Act06WMix.exercise02Title;
            infoLine3 = Act06WMix.exercise03Title;
            infoLine4 = Act06WMix.exercise04Title;
            infoLine5 = Act06WMix.exercise05Title;
            infoLine6 = Act06WMix.exercise06Title;
            infoLine7 = Act06WMix.exercise07Title;
            infoLine8 = Act06WMix.exercise08Title;
            infoLine9 = Act06WMix.exercise09Title;
            infoLine10 = Act06WMix.exercise10Title;

            infoLine11 = Act06WMix.exercise11Title;
            infoLine12 = Act06WMix.exercise12Title;
            infoLine13 = Act06WMix.exercise13Title;
            infoLine14 = Act06WMix.exercise14Title;
            infoLine15 = Act06WMix.exercise15Title;

            gifUrl1 = Act06WMix.exercise01Gif;
            gifUrl2 = Act06WMix.exercise02Gif;
            gifUrl3 = Act06WMix.exercise03Gif;
            gifUrl4 = Act06WMix.exercise04Gif;
            gifUrl5 = Act06WMix.exercise05Gif;
            gifUrl6 = Act06WMix.exercise06Gif;
            gifUrl7 = Act06WMix.exercise07Gif;
            gifUrl8 = Act06WMix.exercise08Gif;
            gifUrl9 = Act06WMix.exercise09Gif;
            gifUrl10 = Act06WMix.exercise10Gif;

            gifUrl11 = Act06WMix.exercise11Gif;
            gifUrl12 = Act06WMix.exercise12Gif;
            gifUrl13 = Act06WMix.exercise13Gif;
            gifUrl14 = Act06WMix.exercise14Gif;
            gifUrl15 = Act06WMix.exercise15Gif;

            secondsText = Act06WMix.exerciseSeconds;

        } else if (isActivityLevel7[0]) {
            // Reached only when act01 to act06 are false. Act07WMix uses single-digit names such
            // as title1 and gif1 below ten.
            imageResId = Act07WMix.imageRes;

            infoLine1 = Act07WMix.title1;
            infoLine2 = Act07WMix.title2;
            infoLine3 = Act07WMix.title3;
            infoLine4 = Act07WMix.title4;
            infoLine5 = Act07WMix.title5;
            infoLine6 = Act07WMix.title6;
            infoLine7 = Act07WMix.title7;
            infoLine8 = Act07WMix.title8;
            infoLine9 = Act07WMix.title9;
            infoLine10 = Act07WMix.title10;

            infoLine11 = Act07WMix.title11;
            infoLine12 = Act07WMix.title12;
            infoLine13 = Act07WMix.title13;
            infoLine14 = Act07WMix.title14;
            infoLine15 = Act07WMix.title15;

            gifUrl1 = Act07WMix.gif1;
            gifUrl2 = Act07WMix.gif2;
            gifUrl3 = Act07WMix.gif3;
            gifUrl4 = Act07WMix.gif4;
            gifUrl5 = Act07WMix.gif5;
            gifUrl6 = Act07WMix.gif6;
            gifUrl7 = Act07WMix.gif7;
            gifUrl8 = Act07WMix.gif8;
            gifUrl9 = Act07WMix.gif9;
            gifUrl10 = Act07WMix.gif10;

            gifUrl11 = Act07WMix.gif11;
            gifUrl12 = Act07WMix.gif12;
            gifUrl13 = Act07WMix.gif13;
            gifUrl14 = Act07WMix.gif14;
            gifUrl15 = Act07WMix.gif15;

            secondsText = Act07WMix.exerciseSecs;

        } else if (isActivityLevel8[0]) {
            // Reached only when act01 to act07 are false. Act08WMix pairs titleN and gifN with
            // exerciseSeconds.
            imageResId = Act08WMix.imageRes;

            infoLine1 = Act08WMix.title1;
            infoLine2 = Act08WMix.title2;
            infoLine3 = Act08WMix.title3;
            infoLine4 = Act08WMix.title4;
            infoLine5 = Act08WMix.title5;
            infoLine6 = Act08WMix.title6;
            infoLine7 = Act08WMix.title7;
            infoLine8 = Act08WMix.title8;
            infoLine9 = Act08WMix.title9;

            infoLine10 = Act08WMix.title10;
            infoLine11 = Act08WMix.title11;
            infoLine12 = Act08WMix.title12;
            infoLine13 = Act08WMix.title13;
            infoLine14 = Act08WMix.title14;
            infoLine15 = Act08WMix.title15;

            gifUrl1 = Act08WMix.gif1;
            gifUrl2 = Act08WMix.gif2;
            gifUrl3 = Act08WMix.gif3;
            gifUrl4 = Act08WMix.gif4;
            gifUrl5 = Act08WMix.gif5;
            gifUrl6 = Act08WMix.gif6;
            gifUrl7 = Act08WMix.gif7;
            gifUrl8 = Act08WMix.gif8;
            gifUrl9 = Act08WMix.gif9;
            gifUrl10 = Act08WMix.gif10;
            gifUrl11 = Act08WMix.gif11;
            gifUrl12 = Act08WMix.gif12;
            gifUrl13 = Act08WMix.gif13;
            gifUrl14 = Act08WMix.gif14;
            gifUrl15 = Act08WMix.gif15;

            secondsText = Act08WMix.exerciseSeconds;

        } else if (isActivityLevel9[0]) {
            // Reached only when act01 to act08 are false. Like Act02WMix, Act09WMix uses
            // headerImageRes.
            imageResId = Act09WMix.headerImageRes;

            infoLine1 = Act09WMix.title1;
            infoLine2 = Act09WMix.title2;
            infoLine3 = Act09WMix.title3;
            infoLine4 = Act09WMix.title4;
            infoLine5 = Act09WMix.title5;
            infoLine6 = Act09WMix.title6;
            infoLine7 = Act09WMix.title7;
            infoLine8 = Act09WMix.title8;
            infoLine9 = Act09WMix.title9;

            infoLine10 = Act09WMix.title10;
            infoLine11 = Act09WMix.title11;
            infoLine12 = Act09WMix.title12;
            infoLine13 = Act09WMix.title13;
            infoLine14 = Act09WMix.title14;
            infoLine15 = Act09WMix.title15;

            gifUrl1 = Act09WMix.gif1;
            gifUrl2 = Act09WMix.gif2;
            gifUrl3 = Act09WMix.gif3;
            gifUrl4 = Act09WMix.gif4;
            gifUrl5 = Act09WMix.gif5;
            gifUrl6 = Act09WMix.gif6;
            gifUrl7 = Act09WMix.gif7;
            gifUrl8 = Act09WMix.gif8;
            gifUrl9 = Act09WMix.gif9;
            gifUrl10 = Act09WMix.gif10;
            gifUrl11 = Act09WMix.gif11;
            gifUrl12 = Act09WMix.gif12;
            gifUrl13 = Act09WMix.gif13;
            gifUrl14 = Act09WMix.gif14;
            gifUrl15 = Act09WMix.gif15;

            secondsText = Act09WMix.exerciseSecs;

        } else if (isActivityLevel10[0]) {
            // Reached only when act01 to act09 are false. This is the last workout that
            // CloseDialog's exit button can also start.
            imageResId = Act10WMix.imageRes;

            infoLine1 = Act10WMix.exerciseTitle01;
            infoLine2 = Act10WMix.exerciseTitle02;
            infoLine3 = Act10WMix.exerciseTitle03;
            infoLine4 = Act10WMix.exerciseTitle04;
            infoLine5 = Act10WMix.exerciseTitle05;
            infoLine6 = Act10WMix.exerciseTitle06;
            infoLine7 = Act10WMix.exerciseTitle07;
            infoLine8 = Act10WMix.exerciseTitle08;
            infoLine9 = Act10WMix.exerciseTitle09;
            infoLine10 = Act10WMix.exerciseTitle10;

            infoLine11 = Act10WMix.exerciseTitle11;
            infoLine12 = Act10WMix.exerciseTitle12;
            infoLine13 = Act10WMix.exerciseTitle13;
            infoLine14 = Act10WMix.exerciseTitle14;
            infoLine15 = Act10WMix.exerciseTitle15;

            gifUrl1 = Act10WMix.exerciseGif01;
            gifUrl2 = Act10WMix.exerciseGif02;
            gifUrl3 = Act10WMix.exerciseGif03;
            gifUrl4 = Act10WMix.exerciseGif04;
            gifUrl5 = Act10WMix.exerciseGif05;
            gifUrl6 = Act10WMix.exerciseGif06;
            gifUrl7 = Act10WMix.exerciseGif07;
            gifUrl8 = Act10WMix.exerciseGif08;
            gifUrl9 = Act10WMix.exerciseGif09;
            gifUrl10 = Act10WMix.exerciseGif10;

            gifUrl11 = Act10WMix.exerciseGif11;
            gifUrl12 = Act10WMix.exerciseGif12;
            gifUrl13 = Act10WMix.exerciseGif13;
            gifUrl14 = Act10WMix.exerciseGif14;
            gifUrl15 = Act10WMix.exerciseGif15;

            secondsText = Act10WMix.exerciseSecs;

        } else if (isActivityLevel11[0]) {
            // Reached only when act01 to act10 are false. Act11WMix names its duration
            // exerciseTime instead of a seconds field.
            imageResId = Act11WMix.imageRes;

            infoLine1 = Act11WMix.exercise1Title;
            infoLine2 = Act11WMix.exercise2Title;
            infoLine3 = Act11WMix.exercise3Title;
            infoLine4 = Act11WMix.exercise4Title;
            infoLine5 = Act11WMix.exercise5Title;
            infoLine6 = Act11WMix.exercise6Title;
            infoLine7 = Act11WMix.exercise7Title;
            infoLine8 = Act11WMix.exercise8Title;
            infoLine9 = Act11WMix.exercise9Title;
            infoLine10 = Act11WMix.exercise10Title;

            infoLine11 = Act11WMix.exercise11Title;
            infoLine12 = Act11WMix.exercise12Title;
            infoLine13 = Act11WMix.exercise13Title;
            infoLine14 = Act11WMix.exercise14Title;
            infoLine15 = Act11WMix.exercise15Title;

            gifUrl1 = Act11WMix.exercise1Gif;
            gifUrl2 = Act11WMix.exercise2Gif;
            gifUrl3 = Act11WMix.exercise3Gif;
            gifUrl4 = Act11WMix.exercise4Gif;
            gifUrl5 = Act11WMix.exercise5Gif;
            gifUrl6 = Act11WMix.exercise6Gif;
            gifUrl7 = Act11WMix.exercise7Gif;
            gifUrl8 = Act11WMix.exercise8Gif;
            gifUrl9 = Act11WMix.exercise9Gif;
            gifUrl10 = Act11WMix.exercise10Gif;

            gifUrl11 = Act11WMix.exercise11Gif;
            gifUrl12 = Act11WMix.exercise12Gif;
            gifUrl13 = Act11WMix.exercise13Gif;
            gifUrl14 = Act11WMix.exercise14Gif;
            gifUrl15 = Act11WMix.exercise15Gif;

            secondsText = Act11WMix.exerciseTime;

        } else if (isActivityLevel12[0]) {
            // Reached only when act01 to act11 are false. Act12WMix's GIF fields share their names
            // with this class's gifUrlN.
            imageResId = Act12WMix.imageResId;

            infoLine1 = Act12WMix.title1;
            infoLine2 = Act12WMix.title2;
            infoLine3 = Act12WMix.title3;
            infoLine4 = Act12WMix.title4;
            infoLine5 = Act12WMix.title5;
            infoLine6 = Act12WMix.title6;
            infoLine7 = Act12WMix.title7;
            infoLine8 = Act12WMix.title8;
            infoLine9 = Act12WMix.title9;

            infoLine10 = Act12WMix.title10;
            infoLine11 = Act12WMix.title11;
            infoLine12 = Act12WMix.title12;
            infoLine13 = Act12WMix.title13;
            infoLine14 = Act12WMix.title14;
            infoLine15 = Act12WMix.title15;

            gifUrl1 = Act12WMix.gifUrl1;
            gifUrl2 = Act12WMix.gifUrl2;
            gifUrl3 = Act12WMix.gifUrl3;
            gifUrl4 = Act12WMix.gifUrl4;
            gifUrl5 = Act12WMix.gifUrl5;
            gifUrl6 = Act12WMix.gifUrl6;
            gifUrl7 = Act12WMix.gifUrl7;
            gifUrl8 = Act12WMix.gifUrl8;
            gifUrl9 = Act12WMix.gifUrl9;
            gifUrl10 = Act12WMix.gifUrl10;
            gifUrl11 = Act12WMix.gifUrl11;
            gifUrl12 = Act12WMix.gifUrl12;
            gifUrl13 = Act12WMix.gifUrl13;
            gifUrl14 = Act12WMix.gifUrl14;
            gifUrl15 = Act12WMix.gifUrl15;

            secondsText = Act12WMix.exerciseSeconds;

        } else if (isActivityLevel13[0]) {
            // Reached only when act01 to act12 are false. Act13WMix also uses gifUrlN names, with
            // exerciseSecs.
            imageResId = Act13WMix.imageRes;

            infoLine1 = Act13WMix.title1;
            infoLine2 = Act13WMix.title2;
            infoLine3 = Act13WMix.title3;
            infoLine4 = Act13WMix.title4;
            infoLine5 = Act13WMix.title5;
            infoLine6 = Act13WMix.title6;
            infoLine7 = Act13WMix.title7;
            infoLine8 = Act13WMix.title8;
            infoLine9 = Act13WMix.title9;

            infoLine10 = Act13WMix.title10;
            infoLine11 = Act13WMix.title11;
            infoLine12 = Act13WMix.title12;
            infoLine13 = Act13WMix.title13;
            infoLine14 = Act13WMix.title14;
            infoLine15 = Act13WMix.title15;

            gifUrl1 = Act13WMix.gifUrl1;
            gifUrl2 = Act13WMix.gifUrl2;
            gifUrl3 = Act13WMix.gifUrl3;
            gifUrl4 = Act13WMix.gifUrl4;
            gifUrl5 = Act13WMix.gifUrl5;
            gifUrl6 = Act13WMix.gifUrl6;
            gifUrl7 = Act13WMix.gifUrl7;
            gifUrl8 = Act13WMix.gifUrl8;
            gifUrl9 = Act13WMix.gifUrl9;
            gifUrl10 = Act13WMix.gifUrl10;
            gifUrl11 = Act13WMix.gifUrl11;
            gifUrl12 = Act13WMix.gifUrl12;
            gifUrl13 = Act13WMix.gifUrl13;
            gifUrl14 = Act13WMix.gifUrl14;
            gifUrl15 = Act13WMix.gifUrl15;

            secondsText = Act13WMix.exerciseSecs;

        } else if (isActivityLevel14[0]) {
            // Reached only when act01 to act13 are false. Act14WMix uses exerciseTitleN and
            // exerciseGifN without zero padding.
            imageResId = Act14WMix.imageRes;

            infoLine1 = Act14WMix.exerciseTitle1;
            infoLine2 = Act14WMix.exerciseTitle2;
            infoLine3 = Act14WMix.exerciseTitle3;
            infoLine4 = Act14WMix.exerciseTitle4;
            infoLine5 = Act14WMix.exerciseTitle5;
            infoLine6 = Act14WMix.exerciseTitle6;
            infoLine7 = Act14WMix.exerciseTitle7;
            infoLine8 = Act14WMix.exerciseTitle8;
            infoLine9 = Act14WMix.exerciseTitle9;
            infoLine10 = Act14WMix.exerciseTitle10;

            infoLine11 = Act14WMix.exerciseTitle11;
            infoLine12 = Act14WMix.exerciseTitle12;
            infoLine13 = Act14WMix.exerciseTitle13;
            infoLine14 = Act14WMix.exerciseTitle14;
            infoLine15 = Act14WMix.exerciseTitle15;

            gifUrl1 = Act14WMix.exerciseGif1;
            gifUrl2 = Act14WMix.exerciseGif2;
            gifUrl3 = Act14WMix.exerciseGif3;
            gifUrl4 = Act14WMix.exerciseGif4;
            gifUrl5 = Act14WMix.exerciseGif5;
            gifUrl6 = Act14WMix.exerciseGif6;
            gifUrl7 = Act14WMix.exerciseGif7;
            gifUrl8 = Act14WMix.exerciseGif8;
            gifUrl9 = Act14WMix.exerciseGif9;
            gifUrl10 = Act14WMix.exerciseGif10;

            gifUrl11 = Act14WMix.exerciseGif11;
            gifUrl12 = Act14WMix.exerciseGif12;
            gifUrl13 = Act14WMix.exerciseGif13;
            gifUrl14 = Act14WMix.exerciseGif14;
            gifUrl15 = Act14WMix.exerciseGif15;

            secondsText = Act14WMix.exerciseSecs;

        } else if (isActivityLevel15[0]) {
            // Reached only when act01 to act14 are false. Act15WMix follows the same naming as
            // Act01WMix, except that its duration is exerciseSeconds.
            imageResId = Act15WMix.imageRes;

            infoLine1 = Act15WMix.exercise1Title;
            infoLine2 = Act15WMix.exercise2Title;
            infoLine3 = Act15WMix.exercise3Title;
            infoLine4 = Act15WMix.exercise4Title;
            infoLine5 = Act15WMix.exercise5Title;
            infoLine6 = Act15WMix.exercise6Title;
            infoLine7 = Act15WMix.exercise7Title;
            infoLine8 = Act15WMix.exercise8Title;
            infoLine9 = Act15WMix.exercise9Title;
            infoLine10 = Act15WMix.exercise10Title;

            infoLine11 = Act15WMix.exercise11Title;
            infoLine12 = Act15WMix.exercise12Title;
            infoLine13 = Act15WMix.exercise13Title;
            infoLine14 = Act15WMix.exercise14Title;
            infoLine15 = Act15WMix.exercise15Title;

            gifUrl1 = Act15WMix.exercise1Gif;
            gifUrl2 = Act15WMix.exercise2Gif;
            gifUrl3 = Act15WMix.exercise3Gif;
            gifUrl4 = Act15WMix.exercise4Gif;
            gifUrl5 = Act15WMix.exercise5Gif;
            gifUrl6 = Act15WMix.exercise6Gif;
            gifUrl7 = Act15WMix.exercise7Gif;
            gifUrl8 = Act15WMix.exercise8Gif;
            gifUrl9 = Act15WMix.exercise9Gif;
            gifUrl10 = Act15WMix.exercise10Gif;

            gifUrl11 = Act15WMix.exercise11Gif;
            gifUrl12 = Act15WMix.exercise12Gif;
            gifUrl13 = Act15WMix.exercise13Gif;
            gifUrl14 = Act15WMix.exercise14Gif;
            gifUrl15 = Act15WMix.exercise15Gif;

            secondsText = Act15WMix.exerciseSeconds;
        } else if (isActivityLevel16[0]) {
            // Reached only when act01 to act15 are false. Act16WMix uses titleNN and gifNN.
            imageResId = Act16WMix.imageRes;

            infoLine1 = Act16WMix.title01;
            infoLine2 = Act16WMix.title02;
            infoLine3 = Act16WMix.title03;
            infoLine4 = Act16WMix.title04;
            infoLine5 = Act16WMix.title05;
            infoLine6 = Act16WMix.title06;
            infoLine7 = Act16WMix.title07;
            infoLine8 = Act16WMix.title08;
            infoLine9 = Act16WMix.title09;

            infoLine10 = Act16WMix.title10;
            infoLine11 = Act16WMix.title11;
            infoLine12 = Act16WMix.title12;
            infoLine13 = Act16WMix.title13;
            infoLine14 = Act16WMix.title14;
            infoLine15 = Act16WMix.title15;

            gifUrl1 = Act16WMix.gif01;
            gifUrl2 = Act16WMix.gif02;
            gifUrl3 = Act16WMix.gif03;
            gifUrl4 = Act16WMix.gif04;
            gifUrl5 = Act16WMix.gif05;
            gifUrl6 = Act16WMix.gif06;
            gifUrl7 = Act16WMix.gif07;
            gifUrl8 = Act16WMix.gif08;
            gifUrl9 = Act16WMix.gif09;
            gifUrl10 = Act16WMix.gif10;
            gifUrl11 = Act16WMix.gif11;
            gifUrl12 = Act16WMix.gif12;
            gifUrl13 = Act16WMix.gif13;
            gifUrl14 = Act16WMix.gif14;
            gifUrl15 = Act16WMix.gif15;

            secondsText = Act16WMix.exerciseSecs;

        } else if (isActivityLevel17[0]) {
            // Reached only when act01 to act16 are false. Act17WMix uses exerciseNTitle,
            // exerciseNGif and exerciseSeconds.
            imageResId = Act17WMix.imageRes;

            infoLine1 = Act17WMix.exercise1Title;
            infoLine2 = Act17WMix.exercise2Title;
            infoLine3 = Act17WMix.exercise3Title;
            infoLine4 = Act17WMix.exercise4Title;
            infoLine5 = Act17WMix.exercise5Title;
            infoLine6 = Act17WMix.exercise6Title;
            infoLine7 = Act17WMix.exercise7Title;
            infoLine8 = Act17WMix.exercise8Title;
            infoLine9 = Act17WMix.exercise9Title;
            infoLine10 = Act17WMix.exercise10Title;

            infoLine11 = Act17WMix.exercise11Title;
            infoLine12 = Act17WMix.exercise12Title;
            infoLine13 = Act17WMix.exercise13Title;
            infoLine14 = Act17WMix.exercise14Title;
            infoLine15 = Act17WMix.exercise15Title;

            gifUrl1 = Act17WMix.exercise1Gif;
            gifUrl2 = Act17WMix.exercise2Gif;
            gifUrl3 = Act17WMix.exercise3Gif;
            gifUrl4 = Act17WMix.exercise4Gif;
            gifUrl5 = Act17WMix.exercise5Gif;
            gifUrl6 = Act17WMix.exercise6Gif;
            gifUrl7 = Act17WMix.exercise7Gif;
            gifUrl8 = Act17WMix.exercise8Gif;
            gifUrl9 = Act17WMix.exercise9Gif;
            gifUrl10 = Act17WMix.exercise10Gif;

            gifUrl11 = Act17WMix.exercise11Gif;
            gifUrl12 = Act17WMix.exercise12Gif;
            gifUrl13 = Act17WMix.exercise13Gif;
            gifUrl14 = Act17WMix.exercise14Gif;
            gifUrl15 = Act17WMix.exercise15Gif;

            secondsText = Act17WMix.exerciseSeconds;
        } else if (isActivityLevel18[0]) {
            // Reached only when act01 to act17 are false; this is the last branch. Act18WMix uses
            // imageResId and zero-padded exerciseTitleNN and exerciseGifNN.
            imageResId = Act18WMix.imageResId;

            infoLine1 = Act18WMix.exerciseTitle01;
            infoLine2 = Act18WMix.exerciseTitle02;
            infoLine3 = Act18WMix.exerciseTitle03;
            infoLine4 = Act18WMix.exerciseTitle04;
            infoLine5 = Act18WMix.exerciseTitle05;
            infoLine6 = Act18WMix.exerciseTitle06;
            infoLine7 = Act18WMix.exerciseTitle07;
            infoLine8 = Act18WMix.exerciseTitle08;
            infoLine9 = Act18WMix.exerciseTitle09;

            infoLine10 = Act18WMix.exerciseTitle10;
            infoLine11 = Act18WMix.exerciseTitle11;
            infoLine12 = Act18WMix.exerciseTitle12;
            infoLine13 = Act18WMix.exerciseTitle13;
            infoLine14 = Act18WMix.exerciseTitle14;
            infoLine15 = Act18WMix.exerciseTitle15;

            gifUrl1 = Act18WMix.exerciseGif01;
            gifUrl2 = Act18WMix.exerciseGif02;
            gifUrl3 = Act18WMix.exerciseGif03;
            gifUrl4 = Act18WMix.exerciseGif04;
            gifUrl5 = Act18WMix.exerciseGif05;
            gifUrl6 = Act18WMix.exerciseGif06;
            gifUrl7 = Act18WMix.exerciseGif07;
            gifUrl8 = Act18WMix.exerciseGif08;
            gifUrl9 = Act18WMix.exerciseGif09;
            gifUrl10 = Act18WMix.exerciseGif10;
            gifUrl11 = Act18WMix.exerciseGif11;
            gifUrl12 = Act18WMix.exerciseGif12;
            gifUrl13 = Act18WMix.exerciseGif13;
            gifUrl14 = Act18WMix.exerciseGif14;
            gifUrl15 = Act18WMix.exerciseGif15;

            secondsText = Act18WMix.exerciseSeconds;

        }

        // On recreation, the fragment manager restores the fragment it already held. Adding a new
        // ExerciseFragment only on a fresh start keeps a second copy out of content_main.
        if (savedInstanceState == null) {
            showFragment(new ExerciseFragment());
        }
        // Applied after the selection chain so the header shows the image of whichever workout was
        // picked.
        ImageView Image = findViewById(R.id.image);
        Image.setImageResource(imageResId);

        // Each tap builds a new InfoDialog from the static fields filled above.
        ImageView infoDialog = findViewById(R.id.buttonInfoClases);
        infoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new InfoDialog(ActFrags.this);
            }
        });
        // The close button opens the same exit confirmation as back.
        ImageView closeDialog = findViewById(R.id.buttonClose);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CloseDialog(ActFrags.this);
            }
        });

                // Interstitial — логика ниже

        // Start loading InterstitialAd
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });

        // A fresh request used only for the interstitial below. The banner builds its own request
        // in loadBannerAd.
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        // Начинаем загрузку interstitial
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    // Storing the ad here is what makes showInterstitialIfAllowed able to show
                    // anything; until this runs, the field stays null.
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd _interstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = _interstitialAd;
                    }

                    // Clearing the field on failure makes showInterstitialIfAllowed skip the ad.
                    // Nothing here retries the load.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }
                });

    }
}
