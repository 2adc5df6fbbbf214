/*
 * Shows the workout rows in a RecyclerView and sends each tap to a workout dialog, a
 * rewarded-video offer or the subscription screen. The choice depends on four boolean entitlement
 * flags kept in the "MyPrf2023_1" preferences; the adapter treats the user as entitled when any
 * one of them is true. Each row holder gets the adapter itself as its ItemClickListener, so a tap
 * runs from ExerciseViewHolder.onClick to onItemClick with the row position. onCreateViewHolder
 * starts an interstitial load into the shared interstitialAd field, and showInterstitialIfNeeded
 * uses that ad after a free workout opens and then requests the next one. Rows 5 and 6 open inner
 * dialog classes that each load their own rewarded ad.
 */
package app.adapter;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import workoutone.HiitEquipLevelDialog;
import levels.LevelPickerDialog;

public class WorkoutAdapter extends RecyclerView.Adapter<WorkoutAdapter.ExerciseViewHolder> implements ItemClickListener{
    /**
     * Used for preferences, ad loading, dialogs and starting SubsActivity. It is cast to Activity
     * when ads are shown, so it must be an Activity context.
     */
    private final Context context;

    public WorkoutAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds at most one loaded interstitial. It stays null until a load succeeds, after a failed
     * load, and right after an ad is shown. The load callbacks write it, and
     * showInterstitialIfNeeded reads and clears it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Both entitlement checks read this one private preferences file.
     */
    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * A missing key reads as false, so a flag counts as owned only when it was stored as true.
     * hasSubscription does the identical lookup.
     */
    public boolean hasProPurchase(String productId) {
        return getPrefs().getBoolean(productId, false);
    }
    public boolean hasSubscription(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    /**
     * Shows the interstitial only when none of SubsActivity.PREF_SUB_MONTHLY, e0, f0 and j0 is set and an ad has
     * finished loading. If no ad has loaded, nothing happens and nothing is queued for later.
     */
    private void showInterstitialIfNeeded() {
        // Together the four nested checks are the negation of the entitlement test in
        // onBindViewHolder and onItemClick, so an entitled user is never shown an interstitial.
        if (!hasSubscription(SubsActivity.PREF_SUB_MONTHLY)) {
            if (!hasSubscription(SubsActivity.PREF_SUB_YEARLY)) {
                if (!hasSubscription(SubsActivity.PREF_SUB_LIFETIME)) {
                    if (!hasProPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
                        if (interstitialAd != null) {
                            // The Activity cast throws ClassCastException if the adapter was built
                            // with a non-Activity context.
                            interstitialAd.show((Activity) getContext());
                            // Clearing the field before requesting the next ad keeps one ad object
                            // from being shown twice. Until the new load arrives, further calls
                            // find null and do nothing.
                            interstitialAd = null;
                            loadNextInterstitial();
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading is asynchronous and the method returns at once. Each call sends a new request even
     * if an ad is already loaded or another request is pending. The ad unit id comes from a string
     * resource.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(),getContext().getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitial) {
                        // When several requests are in flight, the last successful callback
                        // decides which ad the field holds.
                        interstitialAd = interstitial;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failure also drops any ad that an earlier request had stored.
                        interstitialAd = null;
                    }
                });
    }
    @Override
    public void onBindViewHolder(ExerciseViewHolder holder, int position) {
        // The entitlement flags are read again on every bind, so a change shows up the next time a
        // row is rebound. Example: with only PREF_SUB_YEARLY stored as true, row 3 binds
        // ExerciseItem.backupItems.get(3); with no flags set it binds ExerciseItem.items.get(3).
        ExerciseItem item = hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasProPurchase(SubsActivity.PREF_SUB_ACTIVE)
                ? ExerciseItem.backupItems.get(position)
                : ExerciseItem.items.get(position);

        // Use Glide to load the image from the resource
        Glide.with(holder.itemView.getContext())
                .load(item.getImageRes())
                .into(holder.image);

        // The icon slots are numbered one apart. The item's icon goes to equipIcon1, slots 1 to 3
        // go to equipIcon2 to equipIcon4, and the badge goes to equipIcon5.
        Glide.with(holder.itemView.getContext())
                .load(item.getIconRes())
                .into(holder.equipIcon1);
        Glide.with(holder.itemView.getContext())
                .load(item.getSlot1Res())
                .into(holder.equipIcon2);
        Glide.with(holder.itemView.getContext())
                .load(item.getSlot2Res())
                .into(holder.equipIcon3);
        Glide.with(holder.itemView.getContext())
                .load(item.getSlot3Res())
                .into(holder.equipIcon4);
        Glide.with(holder.itemView.getContext())
                .load(item.getBadgeRes())
                .into(holder.equipIcon5);

        // The title and description are int string-resource ids, so setText resolves them through
        // the view's resources.
        holder.title.setText(item.getTitleRes());
        holder.description.setText(item.getDescRes());
    }


    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_work, parent, false);
        // Initialization runs once per created holder and its completion callback is empty. The
        // load below does not wait for it to finish.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // One interstitial request goes out per created holder, so the first layout can start
        // several requests. Whichever succeeds last ends up in interstitialAd.
        loadNextInterstitial();

        // The adapter passes itself as the listener, which routes row taps back into onItemClick.
        return new ExerciseViewHolder(v, this);
    }
    @Override
    public void onItemClick(View view, int position) {
        // Positions 0 to 4 construct their workout level dialog and then fall through to the
        // interstitial check. Positions 5 and 6 open the syronor3 or syronor4 dialog for entitled
        // users; other users get the rewarded-video dialog. Positions 7 to 9 open a Pro_levels
        // dialog for entitled users and start SubsActivity for everyone else. Example: tapping
        // position 8 with no flags set starts SubsActivity and shows no interstitial.
        switch (position) {
            case 0:

                new HiitEquipLevelDialog(getContext());

                break;
            case 1:
                new LevelPickerDialog(getContext());
                break;

            case 2:
                new com.quarenor.resistancebandworkoutformenathome.syronor.HiitEquipLevelDialog(getContext());
                break;

            case 3:
                new com.quarenor.resistancebandworkoutformenathome.evvilix.HiitEquipLevelDialog(getContext());
                break;
            case 4:
                new workoutfive.HiitEquipLevelDialog(getContext());
                break;
            case 5:

                // This is the same four-flag entitlement test that onBindViewHolder uses to pick
                // the row list.
                if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) ||
                        hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasProPurchase(SubsActivity.PREF_SUB_ACTIVE))

                    new com.quarenor.resistancebandworkoutformenathome.syronor3.HiitEquipLevelDialog(getContext());
                else
                    new HiitSixDialog(getContext());
                return;
            case 6:
                if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) ||
                        hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasProPurchase(SubsActivity.PREF_SUB_ACTIVE))
                    new com.quarenor.resistancebandworkoutformenathome.syronor4.HiitEquipLevelDialog(getContext());
                    else
                        new HiitSevenDialog(getContext());
                    return;
            case 7:
                if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) ||
                       hasSubscription(SubsActivity.PREF_SUB_YEARLY) ||
                       hasSubscription(SubsActivity.PREF_SUB_LIFETIME) ||
                           hasProPurchase(SubsActivity.PREF_SUB_ACTIVE))
                    new com.quarenor.resistancebandworkoutformenathome.Pro_levels.HiitEquipLevelDialog(getContext());
                else
                    context.startActivity(new Intent(getContext(), SubsActivity.class));
                return;
            case 8:
                if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) ||
                        hasSubscription(SubsActivity.PREF_SUB_YEARLY) ||
                        hasSubscription(SubsActivity.PREF_SUB_LIFETIME) ||
                        hasProPurchase(SubsActivity.PREF_SUB_ACTIVE))
                    new com.quarenor.resistancebandworkoutformenathome.Pro_levels_2.HiitEquipLevelDialog(getContext());
                else
                    context.startActivity(new Intent(getContext(), SubsActivity.class));
                return;
            case 9:
                if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) ||
                        hasSubscription(SubsActivity.PREF_SUB_YEARLY) ||
                        hasSubscription(SubsActivity.PREF_SUB_LIFETIME) ||
                        hasProPurchase(SubsActivity.PREF_SUB_ACTIVE))
                    new com.quarenor.resistancebandworkoutformenathome.Pro_levels_3.HiitEquipLevelDialog(getContext());
                else
                    context.startActivity(new Intent(getContext(), SubsActivity.class));

                return;
            default:
                // Positions of 10 and above, and the -1 that getAdapterPosition can return, do
                // nothing and skip the interstitial.
                return;

        }
        // Only the free workouts (positions 0-4) are followed by an interstitial
        showInterstitialIfNeeded();
    }
    @Override
    public int getItemCount() {
        // The row count always comes from ExerciseItem.items, whichever list onBindViewHolder
        // binds from.
        return ExerciseItem.items.size();
    }

    /**
     * The inner dialog classes call this for the outer adapter's context.
     */
    public Context getContext() {
        return context;
    }

    /**
     * Looks up the row's views once per inflated row view, so rebinding only sets content.
     */
    public static class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView image;
        public ImageView equipIcon1;
        public ImageView equipIcon2;
        public ImageView equipIcon3;
        public ImageView equipIcon4;
        public ImageView equipIcon5;
        public TextView title;
        public TextView description;
        /**
         * The listener is set in the constructor and called on every tap of the row.
         */
        public ItemClickListener listener;
        public ExerciseViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            title         = itemView.findViewById(R.id.name);
            description   = itemView.findViewById(R.id.desc);
            image         = itemView.findViewById(R.id.image);
            equipIcon1 = itemView.findViewById(R.id.ic_equip_1);
            equipIcon2 = itemView.findViewById(R.id.ic_equip_2);
            equipIcon3 = itemView.findViewById(R.id.ic_equip_3);
            equipIcon4 = itemView.findViewById(R.id.ic_equip_4);
            equipIcon5 = itemView.findViewById(R.id.ic_equip_5);

            // The whole row view is the click target, not any single child view.
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is being
            // removed or before a pending data change is laid out; onItemClick ignores that value.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    /**
     * Building an instance constructs and shows a bottom-anchored dialog and starts a rewarded-ad
     * load. It is an inner class, so it uses the outer adapter's getContext() and context. The
     * caller keeps no reference to the instance; the dialog's click listeners refer to it.
     */
    private class HiitSixDialog {
        /**
         * Stays null until this instance's load succeeds. showAd checks it before showing.
         */
        private RewardedAd videoAd;
        public HiitSixDialog(Context context) {
            // Here, context is the constructor parameter; onItemClick passes the adapter's
            // context.
            final Dialog dialog = new Dialog(context);
            // Android requires window features to be requested before setContentView, so this call
            // must come first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own background shape show
            // through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);
            // Full width and content height, applied after setContentView so the layout's size
            // does not override it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // The ad loads while the dialog is open. A tap on the video option before loading
            // finishes shows the toast in showAd.
            loadAd();
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout mPackPro = dialog.findViewById(R.id.linear_premium);
            LinearLayout mVideoLeveles = dialog.findViewById(R.id.linear_videoRec);

            TextView txtTitle       = dialog.findViewById(R.id.textTitle);
            TextView txtDesc        = dialog.findViewById(R.id.textDesc);
            // Title hiit_06 matches the row at position 5 that opens this dialog.
            txtTitle.setText(R.string.hiit_06);
            txtDesc.setText(R.string.Desc_hiits);
            //Set the listener
            mVideoLeveles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showAd();
                }

            });
            // Opening SubsActivity leaves this dialog open underneath it.
            mPackPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getContext().startActivity(new Intent(getContext(), SubsActivity.class));
                }

            });
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        private void loadAd() {
            AdRequest adRequest = new AdRequest.Builder().build();

            // The rewarded ad unit id is a literal here, unlike the interstitial's id, which comes
            // from a string resource.
            RewardedAd.load(getContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            // A failed load leaves videoAd null, so every later tap shows the
                            // toast; nothing retries the load.
                            videoAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            super.onAdLoaded(ad);
                            videoAd = ad;
                            // Each override only calls super, so showing, dismissing or failing
                            // adds no behaviour and no new ad is loaded afterwards.
                            videoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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

        /**
         * The workout dialog opens only from the reward callback, which the ads SDK calls when the
         * user earns the reward. Closing the ad early therefore opens nothing.
         */
        private void showAd() {
            if (videoAd != null) {
                // This uses the outer adapter's context field cast to Activity, not the
                // constructor parameter, which is out of scope here.
                videoAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // The reward opens the same syronor3 dialog that entitled users get
                        // directly at position 5.
                        new com.quarenor.resistancebandworkoutformenathome.syronor3.HiitEquipLevelDialog(getContext());
                    }
                });


            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same flow as HiitSixDialog, but with the row 7 title, and the reward opens the syronor4
     * workout.
     */
    private class HiitSevenDialog {
        private RewardedAd videoAd;
        /**
         * Each tap on position 6 builds a new Dialog and a new rewarded request; nothing carries
         * over between taps.
         */
        public HiitSevenDialog(Context context) {
            final Dialog dialog = new Dialog(context);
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
            loadAd();
            ImageView buttonCerrar = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout mPackPro = dialog.findViewById(R.id.linear_premium);
            LinearLayout mVideoLeveles = dialog.findViewById(R.id.linear_videoRec);

            TextView txtTitle       = dialog.findViewById(R.id.textTitle);
            TextView txtDesc        = dialog.findViewById(R.id.textDesc);
            // Title hiit_07 matches the row at position 6.
            txtTitle.setText(R.string.hiit_07);
            txtDesc.setText(R.string.Desc_hiits);
            //Set the listener
            mVideoLeveles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showAd();
                }

            });
            mPackPro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getContext().startActivity(new Intent(getContext(), SubsActivity.class));
                }

            });
            buttonCerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        private void loadAd() {
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedAd.load(getContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            videoAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            super.onAdLoaded(ad);
                            videoAd = ad;
                            videoAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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

        private void showAd() {
            if (videoAd != null) {
                videoAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // The reward opens the same syronor4 dialog that entitled users get
                        // directly at position 6.
                        new com.quarenor.resistancebandworkoutformenathome.syronor4.HiitEquipLevelDialog(getContext());
                    }
                });


            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
