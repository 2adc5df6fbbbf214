/*
 * Feeds a RecyclerView of workout rows and routes a tap on each row to a workout dialog, an ad or
 * the subscription screen, according to entitlement flags kept in private SharedPreferences.
 * onCreateViewHolder inflates a row, initializes the Mobile Ads SDK and starts loading an
 * interstitial into the shared interstitialAd field; each holder forwards row taps back to
 * onItemClick on this adapter. onBindViewHolder reads the same flags to choose between
 * WorkoutItem.workouts and WorkoutItem.defaultWorkouts. Rows 0 to 4 open for everyone and then try
 * an interstitial for unentitled users, rows 5 and 6 offer unentitled users a rewarded-video
 * dialog, and rows 7 to 9 send them to SubsActivity. The adapter's context must be an Activity,
 * because the ad and reward paths cast it to one.
 */
package app.workout3;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.List;

public class WorkoutAdapter extends RecyclerView.Adapter<WorkoutAdapter.WorkoutViewHolder> implements ItemClickListener {
    /**
     * Used for preferences, ad loading, toasts and starting SubsActivity; showInterstitialAd and
     * showRewardedAd cast it to Activity, so it must be one.
     */
    private final Context context;
    /**
     * Shared between loadNextInterstitial's callbacks, which set it on load and clear it on
     * failure, and showInterstitialAd, which shows it once and clears it; null means nothing is
     * ready to show.
     */
    private InterstitialAd interstitialAd;
    public WorkoutAdapter(Context context) {
        this.context = context;
    }
    /**
     * Every entitlement check goes through this one private preferences file; a missing key reads
     * as false, so a fresh install counts as unentitled.
     */
    private SharedPreferences getPrefs() {
        String sharedPrefsName = "MyPrf2023_1";
        return getContext().getSharedPreferences(sharedPrefsName, Context.MODE_PRIVATE);
    }
    private void showInterstitialAd() {
        // Only users with none of the three plan flags and no active-product flag see the ad; if
        // the last load has not finished or has failed, nothing happens and the tap proceeds
        // without an ad.
        if (!hasPlan(SubsActivity.PREF_SUB_MONTHLY) && !hasPlan(SubsActivity.PREF_SUB_YEARLY) && !hasPlan(SubsActivity.PREF_SUB_LIFETIME) && !hasProduct(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show((Activity) getContext());
                // Clearing before reloading keeps the same ad from being shown twice; the field
                // stays null until the new load's onAdLoaded fires.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    /**
     * Starts an asynchronous load using the unit ID from string resources; the result reaches
     * interstitialAd only through the callback, not as a return value.
     */
    private void loadNextInterstitial() {
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getContext().getResources().getString(R.string.interstitial_ad_unit_id), interstitialAdRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // The interstitial ad has been successfully loaded
                        interstitialAd = ad;
                    }
                    // Leaving the field null makes showInterstitialAd skip silently; no retry is
                    // scheduled here, so the next attempt comes from the next holder creation or
                    // the next shown ad.
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // The interstitial ad failed to load
                        interstitialAd = null;
                    }
                });
    }
    public Context getContext() {
        return context;
    }
    /**
     * hasProduct and hasPlan do the same boolean lookup; the two names only separate the
     * PREF_SUB_ACTIVE key from the plan keys at call sites.
     */
    public boolean hasProduct(String productId) {
        return getPrefs().getBoolean(productId, false);
    }
    public boolean hasPlan(String planId) {
        return getPrefs().getBoolean(planId, false);
    }
    @Override
    public void onBindViewHolder(WorkoutViewHolder holder, int position) {
        // Unentitled users start from workouts; any plan flag or the active-product flag switches
        // to defaultWorkouts, and the flags are reread on every bind, so a change shows up as rows
        // are rebound.
        List<WorkoutItem> itemsList = WorkoutItem.workouts;
        boolean hasSubscribedPlan = hasPlan(SubsActivity.PREF_SUB_MONTHLY)
                || hasPlan(SubsActivity.PREF_SUB_YEARLY)
                || hasPlan(SubsActivity.PREF_SUB_LIFETIME);
        boolean hasViewAdsRemoved = hasProduct(SubsActivity.PREF_SUB_ACTIVE);
        if (hasSubscribedPlan || hasViewAdsRemoved) {
            itemsList = WorkoutItem.defaultWorkouts;
        }
        // position ranges over getItemCount, which counts workouts, so defaultWorkouts must hold
        // at least as many entries or get throws IndexOutOfBoundsException.
        WorkoutItem workoutItem = itemsList.get(position);
        // Glide loads each drawable asynchronously into its ImageView, tied to the row view's
        // context.
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(workoutItem.getImage())
                .into(holder.imageView);
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(workoutItem.getImage())
                .into(holder.imageView);
        // equipImage1 to equipImage5 take, in order, the primary tool, secondary tool, slot 1,
        // slot 2 and badge drawables.
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(workoutItem.getToolPrimary())
                .into(holder.equipImage1);
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(workoutItem.getToolSecondary())
                .into(holder.equipImage2);
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(workoutItem.getSlot1())
                .into(holder.equipImage3);
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(workoutItem.getSlot2())
                .into(holder.equipImage4);
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(workoutItem.getBadge())
                .into(holder.equipImage5);
        // Text is set on every bind, so a recycled row never keeps the previous item's title or
        // description.
        holder.titleView.setText(workoutItem.getTitle());
        holder.descriptionView.setText(workoutItem.getDescription());
    }

    /**
     * Holds the row's views, looked up once per inflated row, and forwards taps to the listener
     * handed in by onCreateViewHolder.
     */
    public static class WorkoutViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {
        public TextView titleView;
        public TextView descriptionView;
        public ImageView imageView;
        public ImageView equipImage1;
        public ImageView equipImage2;
        public ImageView equipImage3;
        public ImageView equipImage4;
        public ImageView equipImage5;
        public ItemClickListener itemClickListener;

        public WorkoutViewHolder(View view, ItemClickListener itemClickListener) {
            super(view);
            titleView = view.findViewById(R.id.name);
            descriptionView = view.findViewById(R.id.desc);
            imageView = view.findViewById(R.id.image);
            equipImage1 = view.findViewById(R.id.ic_equip_1);
            equipImage2 = view.findViewById(R.id.ic_equip_2);
            equipImage3 = view.findViewById(R.id.ic_equip_3);
            equipImage4 = view.findViewById(R.id.ic_equip_4);
            equipImage5 = view.findViewById(R.id.ic_equip_5);
            // The whole row view is the click target, not any single child view.
            view.setOnClickListener(this);
            this.itemClickListener = itemClickListener;
        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row has no
            // current adapter position, such as during removal; onItemClick then matches no case
            // and does nothing.
            itemClickListener.onItemClick(view, getAdapterPosition());
        }
    }
    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_work, parent, false);
        // Runs once per created holder, so the SDK initialization call repeats as the list builds
        // rows; the empty callback means nothing waits for it to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Load the interstitial ad
        loadNextInterstitial();
        // Each holder creation also started a fresh interstitial load above, and whichever
        // callback finishes last decides what interstitialAd holds; the adapter passes itself as
        // the tap listener.
        return new WorkoutViewHolder(view, this);

    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions map to fixed workouts: 0 to 4 open for everyone, 5 and 6 are gated behind a
        // rewarded video, 7 to 9 behind SubsActivity; any other position, including -1, matches no
        // case.
        switch (position) {
            case 0:
                // Construction is the whole action of this case, followed by the interstitial
                // check; positions 1 to 4 follow the same pattern with other dialog classes.
                hiit1.HiitMixLevelDialog dialog1 = new hiit1.HiitMixLevelDialog(getContext());
                showInterstitialAd();
                break;
            case 1 :
                hiit2.HiitMixLevelDialog dialog2 = new hiit2.HiitMixLevelDialog(getContext());
                showInterstitialAd();
                break;
            case 2 :
                hiit3.HiitMixLevelDialog dialog3 = new  hiit3.HiitMixLevelDialog(getContext());
                showInterstitialAd();
                break;
            case 3 :
                app.workout.dialog.LevelDialog dialog4 = new app.workout.dialog.LevelDialog(getContext());
                showInterstitialAd();
                break;
            case 4 :
                hiit5.HiitMixLevelDialog dialog5= new  hiit5.HiitMixLevelDialog(getContext());
                showInterstitialAd();
                break;
            case 5 :
                // Entitled users get the hiit6 dialog directly; others get Hiit06Dialog, which
                // offers a rewarded video or the subscription screen. No interstitial is tried on
                // this row.
                if (hasPlan(SubsActivity.PREF_SUB_MONTHLY)||hasPlan(SubsActivity.PREF_SUB_YEARLY)||hasPlan(SubsActivity.PREF_SUB_LIFETIME)
                        ||hasProduct(SubsActivity.PREF_SUB_ACTIVE)){
                    hiit6.HiitMixLevelDialog dialog6= new hiit6.HiitMixLevelDialog(getContext());
                }
                else {
                    Hiit06Dialog dialog10= new  Hiit06Dialog(getContext());
                }
                break;
            case 6 :
                if (hasPlan(SubsActivity.PREF_SUB_MONTHLY)||hasPlan(SubsActivity.PREF_SUB_YEARLY)||hasPlan(SubsActivity.PREF_SUB_LIFETIME)
                        ||hasProduct(SubsActivity.PREF_SUB_ACTIVE)){
                    hiit7.HiitMixLevelDialog dialog7= new hiit7.HiitMixLevelDialog(getContext());

                }
                else {
                    Hiit07Dialog dialog11= new  Hiit07Dialog(getContext());
                }
                break;

            case 7 :
                // Without a plan or product flag this row opens SubsActivity instead of a workout
                // dialog; positions 8 and 9 repeat the same pattern.
                if (hasPlan(SubsActivity.PREF_SUB_MONTHLY)||hasPlan(SubsActivity.PREF_SUB_YEARLY)||hasPlan(SubsActivity.PREF_SUB_LIFETIME)
                        ||hasProduct(SubsActivity.PREF_SUB_ACTIVE)){
                    app.workout.levels.LevelSelectDialog dialog8= new app.workout.levels.LevelSelectDialog(getContext());

                }
                else {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 8 :
                if (hasPlan(SubsActivity.PREF_SUB_MONTHLY)||hasPlan(SubsActivity.PREF_SUB_YEARLY)||hasPlan(SubsActivity.PREF_SUB_LIFETIME)
                        ||hasProduct(SubsActivity.PREF_SUB_ACTIVE)){
                    hiit9.HiitMixLevelDialog dialog9= new hiit9.HiitMixLevelDialog(getContext());

                }
                else {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 9 :
                if (hasPlan(SubsActivity.PREF_SUB_MONTHLY)||hasPlan(SubsActivity.PREF_SUB_YEARLY)||hasPlan(SubsActivity.PREF_SUB_LIFETIME)
                        ||hasProduct(SubsActivity.PREF_SUB_ACTIVE)){
                    // The name dialog10 compiles here although case 5 also declares one, because
                    // each lives only inside its own if or else braces; switch cases without
                    // braces would share one scope.
                    app.dialog.mix3.MixLevelDialog dialog10= new app.dialog.mix3.MixLevelDialog(getContext());

                }
                else {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Counts workouts even when onBindViewHolder reads defaultWorkouts, so the row count never
        // depends on the entitlement flags.
        return WorkoutItem.workouts.size();
    }
    /**
     * Inner, non-static class so its methods can use the adapter's getContext and context field;
     * all its work, including showing the dialog, happens in the constructor.
     */
    private class Hiit06Dialog {
        /**
         * Set asynchronously by loadRewardedAd's callback; null until the load finishes and after
         * a failed load.
         */
        private RewardedAd rewardedAd;

        public Hiit06Dialog(Context context) {
            Dialog dialog = new Dialog(context);
            // requestWindowFeature must come before setContentView, otherwise Android throws
            // because the feature is requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // A transparent window background, MATCH_PARENT width and bottom gravity leave the
            // layout's own background as the only visible frame, spanning the full width at the
            // bottom of the screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // The rewarded load starts as the dialog opens, so a tap on the video button right
            // away may find rewardedAd still null and get the toast.
            loadRewardedAd();

            // These lookups must follow setContentView; before it, findViewById would return null
            // for these IDs.
            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout btnPremium = dialog.findViewById(R.id.linear_premium);
            LinearLayout btnVideoRec = dialog.findViewById(R.id.linear_videoRec);
            TextView textTitle = dialog.findViewById(R.id.textTitle);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textTitle.setText(R.string.hiit_06);

            textDesc.setText(R.string.Desc_hiits);


            // Set click listeners for the dialog views
            btnVideoRec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRewardedAd();

                }
            });

            btnPremium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens SubsActivity without dismissing this dialog, so the dialog is still
                    // showing when the user comes back.
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    getContext().startActivity(intent);
                }
            });

            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        private void loadRewardedAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Hard-coded unit ID, unlike the interstitial, which reads its ID from string
            // resources.
            String rewardedAdId = "ca-app-pub-0000000000000000/0000000000";

            RewardedAd.load(getContext(), rewardedAdId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // A failed load leaves rewardedAd null, and nothing here reloads it, so later
                    // taps keep getting the toast until a new Hiit06Dialog is built.
                    rewardedAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    super.onAdLoaded(ad);
                    rewardedAd = ad;
                    // Each override only calls the base implementation, so show, click,
                    // impression, dismiss and failure events change no state here.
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
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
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

        private void showRewardedAd() {
            if (rewardedAd != null) {
                // context here is the adapter's field, not the constructor parameter, which is out
                // of scope in this method; the cast requires an Activity.
                Activity activityContext = (Activity) context;
                rewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Runs only when the SDK reports the reward; closing the video before that
                        // opens nothing.
                        hiit6.HiitMixLevelDialog dialog = new hiit6.HiitMixLevelDialog(getContext());

                    }
                });

            } else {
                // Shown while the load is pending or after it failed; the dialog stays open so the
                // user can tap again.
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Same flow as Hiit06Dialog, differing only in the hiit_07 title and in opening the hiit7
     * dialog on reward; keep both classes in step when changing either.
     */
    private class Hiit07Dialog {
        private RewardedAd rewardedAd;

        public Hiit07Dialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            loadRewardedAd();

            ImageView buttonClose = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout btnPremium = dialog.findViewById(R.id.linear_premium);
            LinearLayout btnVideoRec = dialog.findViewById(R.id.linear_videoRec);
            TextView textTitle = dialog.findViewById(R.id.textTitle);
            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textTitle.setText(R.string.hiit_07);
            textDesc.setText(R.string.Desc_hiits);



            // Set click listeners for the dialog views
            btnVideoRec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showRewardedAd();
                }
            });

            btnPremium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    getContext().startActivity(intent);
                }
            });

            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        private void loadRewardedAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Same hard-coded unit ID as Hiit06Dialog.
            String rewardedAdId = "ca-app-pub-0000000000000000/0000000000";

            RewardedAd.load(getContext(), rewardedAdId, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Null here turns the next video-button tap into the toast.
                    rewardedAd = null;
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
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
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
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

        private void showRewardedAd() {
            if (rewardedAd != null) {
                // Casts the adapter's context field to Activity, which the rewarded ad needs in
                // order to show.
                Activity activityContext = (Activity) context;
                rewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // A granted reward opens the hiit7 dialog, the same one entitled users
                        // reach directly from position 6.
                        hiit7.HiitMixLevelDialog dialog = new hiit7.HiitMixLevelDialog(getContext());

                    }
                });

            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
