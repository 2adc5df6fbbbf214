/*
 * Backs a workout list in which each row shows a workout's picture, five equipment icons, a title
 * and a description. A tap opens a workout dialog, a rewarded-video unlock sheet or the
 * subscription screen, depending on the position. Entitlement is read fresh each time from four
 * boolean SharedPreferences keys defined in SubsActivity, and any one of them being true counts as
 * premium. The adapter keeps one interstitial ad in a field, loads it when view holders are
 * created, and shows it after the first nine workouts open. Each VideoRecDialog class builds its
 * own bottom sheet, loads its own rewarded ad and opens the matching workout once the reward is
 * earned.
 */
package app.exercises2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import workout1.Workout1Dialog;
import workout2.Workout2Dialog;
import workout3.Workout3Dialog;
import workout4.Workout4Dialog;
import workout5.Workout5Dialog;
import workout6.Workout6Dialog;
import workout7.Workout7Dialog;
import workout8.Workout8Dialog;
import workout9.Workout9Dialog;
import workout10.Workout10Dialog;
import workout11.Workout11Dialog;
import workout12.Workout12Dialog;
import workout13.Workout13Dialog;
import workout14.Workout14Dialog;
import workout15.Workout15Dialog;
import workout16.Workout16Dialog;
import workout17.Workout17Dialog;
import workout18.Workout18Dialog;

/**
 * The adapter is also its own ItemClickListener. Every view holder receives the adapter and
 * reports taps back to onItemClick with the row's adapter position.
 */
public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExerciseViewHolder>implements ItemClickListener {
    /**
     * Used for preferences, resources, ad loading, dialogs and starting SubsActivity.
     * showInterstitialAd and the rewarded showAd methods cast it to Activity, so it has to be an
     * Activity.
     */
    private final Context context;
    /**
     * Holds at most one ready interstitial. It is null until a load succeeds, after a failed load,
     * and right after an ad is shown; showInterstitialAd does nothing during those windows.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    public ExerciseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both entitlement checks read this private preferences file. A key that was never written
     * reads as false, so a fresh install counts as not premium.
     */
    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Shows the cached interstitial only when none of the four entitlement keys is true and an ad
     * has loaded. The field is cleared before the reload starts so the same ad object is never
     * shown twice. Until the new load completes, further calls do nothing.
     */
    private void showInterstitialAd() {
        if (!isSubscribed(SubsActivity.PREF_SUB_MONTHLY) && !isSubscribed(SubsActivity.PREF_SUB_YEARLY) && !isSubscribed(SubsActivity.PREF_SUB_LIFETIME) && !isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show((Activity) getContext());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Starts an asynchronous load using the unit id from string resources. The result arrives in
     * the interstitialAd field through the callback, not as a return value, so the ad is not
     * available right after this call.
     */
    private void loadNextInterstitial() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                getContext(),
                getContext().getResources().getString(R.string.interstitial_ad_unit_id),
                adRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    // A failed load leaves the field null, so the next showInterstitialAd call
                    // shows nothing. No retry is started from here; the next load only begins when
                    // another holder is created or an ad is shown.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        // The qualified this is needed because the callback parameter shadows the
                        // field of the same name; a bare assignment would only overwrite the
                        // parameter.
                        ExerciseAdapter.this.interstitialAd = interstitialAd;
                    }
                }
        );
    }

    public Context getContext() {
        return context;
    }

    /**
     * Performs the same lookup as isSubscribed. The two methods differ only in which SubsActivity
     * key callers pass, and an absent key yields false.
     */
    public boolean isPurchased(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    /**
     * Returns the stored flag for the given key, or false if the key was never written.
     */
    public boolean isSubscribed(String productId) {
        return getPrefs().getBoolean(productId, false);
    }
    //SE AGREGAN LOS ICONOS*****************************************
    @Override
    public void onBindViewHolder(ExerciseViewHolder holder, int position) {
        // Premium state is re-read from preferences on every bind, so each row picks its list at
        // bind time. For example, with any entitlement key true, position 3 binds
        // PREMIUM_ITEMS.get(3); otherwise it binds FREE_ITEMS.get(3).
        WorkoutItem item;
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            // getItemCount returns FREE_ITEMS.size(), so positions here run from 0 to that size
            // minus one. PREMIUM_ITEMS is indexed over that same range.
            item = WorkoutItem.PREMIUM_ITEMS.get(position);
        } else {
            item = WorkoutItem.FREE_ITEMS.get(position);
        }
        // Glide loads each drawable resource id asynchronously into its view. Starting a new load
        // into the same ImageView replaces whatever request the recycled holder had before.
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(item.getImageRes())
                .into(holder.imageView);
        // The item's icon goes into equipment slot 1, and badges 1 to 4 go into slots 2 to 5. Each
        // badge number is one lower than its slot number.
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(item.getIconRes())
                .into(holder.equipIcon1);
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(item.getBadge1Res())
                .into(holder.equipIcon2);
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(item.getBadge2Res())
                .into(holder.equipIcon3);
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(item.getBadge3Res())
                .into(holder.equipIcon4);
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(item.getBadge4Res())
                .into(holder.equipIcon5);
        // Title and description are string resource ids, so setText resolves them against the
        // current configuration's strings.
        holder.nameView.setText(item.getTitleRes());
        holder.descView.setText(item.getDescriptionRes());
    }

    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false lets the RecyclerView attach the row itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_work, parent, false);
        // Initialization is requested again on every view-holder creation. The completion listener
        // is empty, so the interstitial load below does not wait for it.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {}
        });
        // Each new holder starts another interstitial load, and whichever load completes last sets
        // the field. This means several loads can be in flight while the first screen of rows is
        // created.
        loadNextInterstitial();
        // Passing the adapter as the listener routes every row tap to onItemClick.
        return new ExerciseViewHolder(view, this);
    }

    @Override
    public void onItemClick(View v, int position) {
        // Positions 0 to 8 open a workout dialog directly and then break to showInterstitialAd;
        // every later case returns, so no interstitial follows them. For example, position 12
        // without entitlement opens VideoRecDialog12, and watching its reward then opens
        // Workout13Dialog.
        switch (position) {
            // The constructed dialog object is not stored, so only the effects of its constructor
            // matter here.
            case 0:
                new Workout1Dialog(getContext());
                break;
            case 1:
                new Workout2Dialog(getContext());
                break;
            case 2:
                new Workout3Dialog(getContext());
                break;
            case 3:
                new Workout4Dialog(getContext());
                break;
            case 4:
                new Workout5Dialog(getContext());
                break;
            case 5:
                new Workout6Dialog(getContext());
                break;
            case 6:
                new Workout7Dialog(getContext());
                break;
            case 7:
                new Workout8Dialog(getContext());
                break;
            case 8:
                new Workout9Dialog(getContext());
                break;
            case 9:
                // Position 9 has no entitlement check, so premium users also get the
                // rewarded-video sheet, which leads to Workout10Dialog.
                new VideoRecDialog9(getContext());
                // Using return instead of break skips showInterstitialAd.
                return;
            case 10:
                // Premium users open the workout numbered one above the position directly. Others
                // get the rewarded sheet whose reward opens that same workout, so position 10 ends
                // at Workout11Dialog on either path.
                if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
                    new Workout11Dialog(getContext());
                } else {
                    new VideoRecDialog10(getContext());
                }
                return;
            case 11:
                if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
                    new Workout12Dialog(getContext());
                } else {
                    new VideoRecDialog11(getContext());
                }
                return;
            case 12:
                if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
                    new Workout13Dialog(getContext());
                } else {
                    new VideoRecDialog12(getContext());
                }
                return;
            case 13:
                if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
                    new Workout14Dialog(getContext());
                } else {
                    new VideoRecDialog13(getContext());
                }
                return;
            case 14:
                if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
                    new Workout15Dialog(getContext());
                } else {
                    // Without entitlement, positions 14 to 17 have no rewarded path and go
                    // straight to the subscription screen.
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    // Starting an activity from this context needs no FLAG_ACTIVITY_NEW_TASK
                    // because the context is an Activity.
                    context.startActivity(intent);
                }
                return;
            case 15:
                if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
                    new Workout16Dialog(getContext());
                } else {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                return;
            case 16:
                if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
                    new Workout17Dialog(getContext());
                } else {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                return;
            case 17:
                if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
                    new Workout18Dialog(getContext());
                } else {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                return;
            // RecyclerView.NO_POSITION (-1) is what the holder passes when a tap arrives while the
            // row has no adapter position. It ends up here and does nothing, as do any positions
            // above 17.
            default:
                return;
        }
        // Reached only through a break, which means positions 0 to 8, after the workout dialog was
        // created.
        showInterstitialAd();
    }

    @Override
    public int getItemCount() {
        // The row count always comes from FREE_ITEMS, even when binding reads from PREMIUM_ITEMS.
        return WorkoutItem.FREE_ITEMS.size();
    }

    /**
     * This bottom sheet for position 9 offers either a rewarded video or the subscription screen.
     * onItemClick does not store the instance, but the click listeners and the load callback refer
     * to it, which keeps its rewardedAd field reachable while the sheet is in use.
     */
    private class VideoRecDialog9 {

        /**
         * Null until this sheet's own load succeeds, and reset to null on failure. showAd checks
         * it before showing.
         */
        private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
        public VideoRecDialog9(Context context) {
            // Uses the constructor parameter. showAd and the ad calls use the adapter's context
            // instead, through getContext() and the outer field.
            Dialog dialog = new Dialog(context);
            // requestWindowFeature has to run before setContentView; Android throws if a feature
            // is requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own drawable show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);
            // setLayout after setContentView stretches the sheet to full width with a height taken
            // from its content. Together with Gravity.BOTTOM, this pins the sheet to the bottom
            // edge of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The animation style is written into the window attributes before show(), so it
            // applies when the sheet appears.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Inicializar
            MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });
            // The load starts as soon as the sheet is built. A tap on the video row before the ad
            // arrives finds rewardedAd still null and only shows the toast.
            loadAd();

            // Unir
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout linear_premium = dialog.findViewById(R.id.linear_premium);
            LinearLayout linear_videoRec = dialog.findViewById(R.id.linear_videoRec);
            TextView textTitle = dialog.findViewById(R.id.textTitle);
            // Only the title resource differs between the rewarded sheets; all of them share the
            // same layout and description.
            textTitle.setText(R.string.clases_10);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(R.string.Desc_PorMusculo_15_ej);

            linear_videoRec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The video row plays this sheet's own rewarded ad. The reward, not the tap,
                    // is what opens the workout.
                    showAd();
                }
            });

            // Clic
            linear_premium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sheet is dismissed first, so it is already gone when the user comes back
                    // from SubsActivity.
                    dialog.dismiss();
                    getContext().startActivity(new Intent(getContext(), SubsActivity.class));
                }
            });
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Closing drops this instance's loaded ad. Opening the same position again
                    // builds a new sheet and starts a new load.
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        /**
         * Runs asynchronously: the result reaches rewardedAd through the callback, so showAd only
         * sees it on a later tap.
         */
        private void loadAd() {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            com.google.android.gms.ads.rewarded.RewardedAd.load(
                    getContext(),
                    "YOUR_REWARDED_AD_UNIT_ID",
                    adRequest,
                    new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                            super.onAdLoaded(ad);
                            // The full-screen callback is attached as soon as the ad arrives.
                            // Every override only calls super, so dismissal, show failure and
                            // impression change no state here.
                            rewardedAd = ad;

                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();

                                }
                            });
                        }
                    });
        }

        private void showAd() {
            // Without a loaded ad the user sees only a toast, and nothing retries the load.
            if (rewardedAd != null) {
                // context here is the adapter's field, because the constructor parameter is out of
                // scope in this method. It is cast to Activity for the full-screen ad.
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                        // Opens the workout once the user earns the reward. Nothing here dismisses
                        // this sheet, so it remains open underneath.
                        new Workout10Dialog(getContext());
                    }
                });
            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same sheet as VideoRecDialog9, used for position 10 without entitlement. The reward opens
     * Workout11Dialog, the workout premium users open directly at that position.
     */
    private class VideoRecDialog10 {
        /**
         * Each rewarded dialog class has its own field, so each sheet tracks only the ad it loaded
         * itself.
         */
        private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

        public VideoRecDialog10(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // setCancelable(true) lets the back button close the sheet in addition to
            // buttonCerrar.
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Inicializar
            MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });
            // A fresh rewarded load begins every time this sheet opens, independent of any other
            // sheet's ad.
            loadAd();

            // Unir
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout linear_premium = dialog.findViewById(R.id.linear_premium);
            LinearLayout linear_videoRec = dialog.findViewById(R.id.linear_videoRec);
            TextView textTitle = dialog.findViewById(R.id.textTitle);
            // The title resource is the only value that distinguishes this sheet's content from
            // the others.
            textTitle.setText(R.string.clases_11);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(R.string.Desc_PorMusculo_15_ej);

            linear_videoRec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAd();
                }
            });

            // Clic
            linear_premium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing before starting SubsActivity means the sheet is gone when the
                    // user returns.
                    dialog.dismiss();
                    getContext().startActivity(new Intent(getContext(), SubsActivity.class));
                }
            });
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        private void loadAd() {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            com.google.android.gms.ads.rewarded.RewardedAd.load(
                    getContext(),
                    "YOUR_REWARDED_AD_UNIT_ID",
                    adRequest,
                    new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            // After a failure, showAd has nothing to play until a new instance of
                            // this sheet loads again.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                            super.onAdLoaded(ad);
                            // The callback is attached right after assignment, so the ad carries
                            // it before any show call can reach it.
                            rewardedAd = ad;

                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();

                                }
                            });
                        }
                    });
        }

        private void showAd() {
            if (rewardedAd != null) {
                // Uses the adapter's context field, cast to Activity for the full-screen ad.
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                        // Reward path for position 10, leading to the same Workout11Dialog that
                        // premium users open without watching.
                        new Workout11Dialog(getContext());
                    }
                });
            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Position 11 variant of the rewarded sheet; its reward leads to Workout12Dialog, matching the
     * premium path for that row.
     */
    private class VideoRecDialog11 {
        private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

        public VideoRecDialog11(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The layout is shared with the other rewarded sheets; only the title text set below
            // changes.
            dialog.setContentView(R.layout.dialog_videorec);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Gravity.BOTTOM combined with the full-width layout above places the sheet along the
            // bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Inicializar
            MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });
            // The ad starts loading while the sheet is still being built, so it may be ready by
            // the time the user taps the video row.
            loadAd();

            // Unir
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout linear_premium = dialog.findViewById(R.id.linear_premium);
            LinearLayout linear_videoRec = dialog.findViewById(R.id.linear_videoRec);
            TextView textTitle = dialog.findViewById(R.id.textTitle);
            // The title for position 11; the description stays the same as in the other sheets.
            textTitle.setText(R.string.clases_12);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(R.string.Desc_PorMusculo_15_ej);

            linear_videoRec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAd();
                }
            });

            // Clic
            linear_premium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Opens the subscription screen as the alternative to watching the video.
                    getContext().startActivity(new Intent(getContext(), SubsActivity.class));
                }
            });
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        private void loadAd() {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            com.google.android.gms.ads.rewarded.RewardedAd.load(
                    getContext(),
                    "YOUR_REWARDED_AD_UNIT_ID",
                    adRequest,
                    new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            // The field goes back to null on failure, so showAd falls through to
                            // the toast.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                            super.onAdLoaded(ad);
                            rewardedAd = ad;

                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();

                                }
                            });
                        }
                    });
        }

        private void showAd() {
            if (rewardedAd != null) {
                // Uses the outer context field, cast to Activity, because the full-screen ad needs
                // an Activity.
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                        // Workout12Dialog opens only after the reward is earned, not merely when
                        // the ad is shown.
                        new Workout12Dialog(getContext());
                    }
                });
            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Position 12 variant of the rewarded sheet; its reward leads to Workout13Dialog.
     */
    private class VideoRecDialog12 {
        private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

        public VideoRecDialog12(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The shared layout provides buttonCerrar, linear_premium, linear_videoRec, textTitle
            // and textDesc, all of which are looked up below.
            dialog.setContentView(R.layout.dialog_videorec);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Inicializar
            MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });
            // Each instance loads its own ad, so reopening position 12 starts a new load.
            loadAd();

            // Unir
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout linear_premium = dialog.findViewById(R.id.linear_premium);
            LinearLayout linear_videoRec = dialog.findViewById(R.id.linear_videoRec);
            TextView textTitle = dialog.findViewById(R.id.textTitle);
            // The title for position 12.
            textTitle.setText(R.string.clases_13);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(R.string.Desc_PorMusculo_15_ej);

            linear_videoRec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAd();
                }
            });

            // Clic
            linear_premium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    getContext().startActivity(new Intent(getContext(), SubsActivity.class));
                }
            });
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        private void loadAd() {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            com.google.android.gms.ads.rewarded.RewardedAd.load(
                    getContext(),
                    "YOUR_REWARDED_AD_UNIT_ID",
                    adRequest,
                    new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            // The field is cleared on failure, and nothing here requests the ad
                            // again.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                            super.onAdLoaded(ad);
                            rewardedAd = ad;

                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();

                                }
                            });
                        }
                    });
        }

        private void showAd() {
            if (rewardedAd != null) {
                // Shows the ad over the adapter's Activity; the reward listener is the only place
                // the workout is opened.
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                        // The reward opens Workout13Dialog, the same dialog premium users get at
                        // position 12.
                        new Workout13Dialog(getContext());
                    }
                });
            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Position 13 variant of the rewarded sheet, and the last one; its reward leads to
     * Workout14Dialog. Positions above 13 without entitlement go straight to SubsActivity.
     */
    private class VideoRecDialog13 {
        private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

        public VideoRecDialog13(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The content view is set after the no-title feature request, as Android requires.
            dialog.setContentView(R.layout.dialog_videorec);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Inicializar
            MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });
            // The load runs in the background while the sheet's views are wired below.
            loadAd();

            // Unir
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout linear_premium = dialog.findViewById(R.id.linear_premium);
            LinearLayout linear_videoRec = dialog.findViewById(R.id.linear_videoRec);
            TextView textTitle = dialog.findViewById(R.id.textTitle);
            // The title for position 13.
            textTitle.setText(R.string.clases_14);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(R.string.Desc_PorMusculo_15_ej);

            linear_videoRec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAd();
                }
            });

            // Clic
            linear_premium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    getContext().startActivity(new Intent(getContext(), SubsActivity.class));
                }
            });
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        private void loadAd() {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            com.google.android.gms.ads.rewarded.RewardedAd.load(
                    getContext(),
                    "YOUR_REWARDED_AD_UNIT_ID",
                    adRequest,
                    new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            super.onAdFailedToLoad(adError);
                            // A failed load leaves this sheet with no ad for its lifetime.
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                            super.onAdLoaded(ad);
                            rewardedAd = ad;

                            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdClicked() {
                                    super.onAdClicked();
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();

                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();

                                }
                            });
                        }
                    });
        }

        private void showAd() {
            if (rewardedAd != null) {
                // The adapter's context field, cast to Activity, hosts the full-screen ad.
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                        // The reward opens Workout14Dialog, matching the premium path at position
                        // 13.
                        new Workout14Dialog(getContext());
                    }
                });
            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }


    //CLASE ExerciseViewHolder

    public static class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set to the adapter through the constructor; onClick forwards every tap to it.
         */
        public ItemClickListener listener;
        /**
         * Receives the item's title resource in onBindViewHolder.
         */
        public TextView nameView;
        /**
         * Receives the item's description resource in onBindViewHolder.
         */
        public TextView descView;
        /**
         * Main picture slot, filled by Glide from the item's image resource.
         */
        public ImageView imageView;
        /**
         * Equipment slots 1 to 5 are filled in order by onBindViewHolder: the icon goes into slot
         * 1 and badges 1 to 4 into the rest.
         */
        public ImageView equipIcon1;
        public ImageView equipIcon2;
        public ImageView equipIcon3;
        public ImageView equipIcon4;
        public ImageView equipIcon5;


        /**
         * Looks up every child view once, so each bind reuses these references instead of
         * searching the row again.
         */
        public ExerciseViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            descView = itemView.findViewById(R.id.desc);
            imageView = itemView.findViewById(R.id.image);
            equipIcon1 = itemView.findViewById(R.id.ic_equip_1);
            equipIcon2 = itemView.findViewById(R.id.ic_equip_2);
            equipIcon3 = itemView.findViewById(R.id.ic_equip_3);
            equipIcon4 = itemView.findViewById(R.id.ic_equip_4);
            equipIcon5 = itemView.findViewById(R.id.ic_equip_5);
            // The whole row is the click target rather than any single child view.
            itemView.setOnClickListener(this);
            this.listener = listener;
        }


        /**
         * listener is assigned in the constructor, so it is set before any tap can arrive.
         */
        @Override
        public void onClick(View v) {
            // The value of getAdapterPosition() is what onItemClick switches on as the position.
            listener.onItemClick(v, getAdapterPosition());
        }

    }
}
