/*
 * A RecyclerView adapter for a list of workout rows that gates content and ads on subscription
 * flags kept in SharedPreferences. Binding picks each row from WorkoutItem's subscriber list or
 * trial list, depending on those flags, and loads the row's images with Glide. A tap goes from the
 * view holder's click listener to onItemClick. That method opens a level dialog for the tapped
 * position, or, for later positions, a rewarded-video offer, the subscription screen or a premium
 * dialog. Creating a holder starts an interstitial load into shared state, and positions 0 to 4
 * then show that ad to non-subscribers. Ad display casts the context to Activity, so the adapter
 * has to be built from an Activity.
 */
package app.workout.catalog;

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

import androidx.annotation.NonNull;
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

/**
 * The adapter acts as its own ItemClickListener, so every holder it creates sends taps back to
 * onItemClick.
 */
public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExerciseViewHolder> implements ItemClickListener{
    private final Context context;
    /**
     * Holds at most one ready interstitial. It is null before a load finishes, after a failed
     * load, and right after an ad is shown.
     */
    private InterstitialAd interstitialAd;

    public ExerciseAdapter(Context context) {

        this.context = context;

    }
    /**
     * Every flag is read from this private preferences file, so a flag written under another file
     * name would not be seen here.
     */
    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    public Context getContext() {
        return context;
    }
    /**
     * A missing key reads as false, so a device that never stored the flag counts as not
     * purchased.
     */
    public boolean isPurchased(String key) {
        // ตรวจสอบสถานะการสมัครสมาชิกจาก SharedPreferences
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(key, false);
    }
    /**
     * This is the same lookup as isPurchased, with the same false default; the two differ only in
     * name.
     */
    public boolean isSubscribed(String key) {
        // ตรวจสอบสถานะการสมัครสมาชิกจาก SharedPreferences
        SharedPreferences prefs = getPreferences();
        return prefs.getBoolean(key, false);
    }

    /**
     * Caches the row's views once per inflated layout and passes its click, with the current
     * position, to the listener given at construction.
     */
    public static class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameText;
        public TextView descText;
        public ImageView image;
        public ImageView equipIcon1;
        public ImageView equipIcon2;
        public ImageView equipIcon3;
        public ImageView equipIcon4;
        public ImageView equipIcon5;
        public ItemClickListener listener;

        public ExerciseViewHolder(View view,
                                  ItemClickListener listener) {
            super(view);
            nameText = view.findViewById(R.id.name);
            descText = view.findViewById(R.id.desc);
            image = view.findViewById(R.id.image);
            // The five equipment slots are filled during binding: slot 1 gets the item's icon, and
            // slots 2 to 5 get its four equipment images.
            equipIcon1 = view.findViewById(R.id.ic_equip_1);
            equipIcon2 = view.findViewById(R.id.ic_equip_2);
            equipIcon3 = view.findViewById(R.id.ic_equip_3);
            equipIcon4 = view.findViewById(R.id.ic_equip_4);
            equipIcon5 = view.findViewById(R.id.ic_equip_5);
            // The listener is set on the whole row view, so a tap anywhere in the row counts as a
            // click on that item.
            view.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
            // pending; the default branch of onItemClick then does nothing.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(ExerciseViewHolder holder, int position) {
        WorkoutItem currentItem;
        // Any one of the four flags counts as subscribed. The check runs on every bind, so a flag
        // change appears on the next rebind without a new adapter.
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            // Both lists are indexed by the same position, and getItemCount uses the trial list's
            // size, so the subscriber list must hold at least that many entries.
            currentItem = WorkoutItem.subscriberItems.get(position);
        } else {
            currentItem = WorkoutItem.trialItems.get(position);
        }
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(
                        currentItem.getImageRes())
                .into(holder.image);

        // The slots are offset by one from the getter names. For example, equipIcon3 shows
        // getEquipImage2Res and equipIcon5 shows getEquipImage4Res.
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(
                        currentItem.getIconRes())
                .into(holder.equipIcon1);
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(
                        currentItem.getEquipImage1Res())
                .into(holder.equipIcon2);
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(
                        currentItem.getEquipImage2Res())
                .into(holder.equipIcon3);
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(
                        currentItem.getEquipImage3Res())
                .into(holder.equipIcon4);
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(
                        currentItem.getEquipImage4Res())
                .into(holder.equipIcon5);

        // Title and description are string resource ids, which the TextView resolves against the
        // current locale.
        holder.nameText.setText(currentItem.getTitleRes());
        holder.descText.setText(currentItem.getDescriptionRes());
    }

    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View holder = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_work, parent, false);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });




        // Each new holder starts another load, and whichever load finishes last is the ad kept in
        // interstitialAd.
        loadNextInterstitial();

        return new ExerciseViewHolder(holder, this);

    }


    /**
     * Shows the cached interstitial only to non-subscribers and only when an ad has loaded; in
     * every other case nothing happens.
     */
    private void showInterstitialAd() {
        if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE) ) {
           // subscribers see no interstitial

        } else {
            if (interstitialAd != null) {
                // The cast requires the adapter's context to be an Activity.
                interstitialAd.show((Activity) getContext());
                // The field is cleared before the reload so a shown ad is never offered again; a
                // new ad fills the field when the load completes.
                interstitialAd = null;
                loadNextInterstitial();

            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource. Both callbacks write the shared field, and
        // a failure leaves it null so showInterstitialAd skips showing.
        InterstitialAd.load(getContext(),getContext().getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent;

        switch (position) {
            case 0:
                new app.dialog.tabataequip.QuarotiaEquipLevelDialog(getContext());
                break;
            case 1:
                new app.dialog.tabataequip2.QuarotiaEquipLevelDialog(getContext());
                break;
            case 2:
                new dialogs.tabataequip.QuarotiaEquipLevelDialog(getContext());
                break;
            case 3:
                new app.dialog.tabataequip6.QuarotiaEquipLevelDialog(getContext());
                break;
            case 4:
                new ui.dialog.tabataequip.QuarotiaEquipLevelDialog(getContext());
                break;
            case 5:
                // Subscribers get the premium dialog directly. Everyone else gets the
                // rewarded-video offer, whose reward opens the same tabataequip3 dialog.
                if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE) ) {
                    new app.dialog.tabataequip3.QuarotiaEquipLevelDialog(getContext());
                } else {

                new WorkoutVideoDialog(getContext());
                    }
                return;
            case 6:
                // Same pattern as position 5, using the tabataequip4 dialog and
                // WorkoutVideoDialogTwo.
                if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE) ) {
                    new app.dialog.tabataequip4.QuarotiaEquipDialog(getContext());
                } else {

                    new WorkoutVideoDialogTwo(getContext());
                }
                return;
            case 7:
                // Positions 7 to 9 have no free route: non-subscribers are sent straight to
                // SubsActivity with no extras.
                if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE) ) {
                    new app.dialog.equipment.EquipLevelDialog(getContext());
                } else {
                    intent = new Intent(getContext(),SubsActivity.class);
                    context.startActivity(intent);
                }

                return;

            case 8:
                if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE) ) {
                    new app.dialog.tabataequip5.QuarotiaEquipLevelDialog(getContext());
                } else {
                    intent = new Intent(getContext(),SubsActivity.class);
                    context.startActivity(intent);
                }

                return;
            case 9:

                if (isSubscribed(SubsActivity.PREF_SUB_MONTHLY) || isSubscribed(SubsActivity.PREF_SUB_YEARLY) || isSubscribed(SubsActivity.PREF_SUB_LIFETIME) || isPurchased(SubsActivity.PREF_SUB_ACTIVE) ) {
                    new app.dialog.quarotia2.QuarotiaEquipDialog(getContext());
                } else {
                    intent = new Intent(getContext(),SubsActivity.class);
                    context.startActivity(intent);
                }

                return;
            // Any other position, including NO_POSITION, returns without opening anything or
            // showing an ad.
            default:
                return;
        }

        // Show interstitial ad
        showInterstitialAd();
    }
    @Override
    public int getItemCount() {
        return WorkoutItem.trialItems.size();
    }

    /**
     * Bottom-anchored dialog offering a rewarded video or a subscription for item 5. The reward
     * opens tabataequip3.QuarotiaEquipLevelDialog.
     */
    private class WorkoutVideoDialog {
        /**
         * Null until the load started in the constructor succeeds, and set to null when that load
         * fails; showAd checks it before showing.
         */
        private RewardedAd rewardedAd;

        public WorkoutVideoDialog(Context context) {
            // The window is built from the constructor's context, while ads, intents and toasts
            // below use the adapter's context.
            Dialog builder = new Dialog(context);
            // The no-title feature has to be requested before setContentView; Android throws if it
            // is requested after content is added.
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
            builder.setCancelable(true);
            // A transparent window background lets the layout's own background set the visible
            // shape.
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            builder.setContentView(R.layout.dialog_videorec);
            // The size is set after the content: full width, and as tall as the layout needs.
            builder.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            builder.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // Anchors the dialog to the bottom edge; the enter and exit animation comes from the
            // DialogAnimation style.
            builder.getWindow().setGravity(Gravity.BOTTOM);

            MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });

            // The rewarded ad loads while the dialog is already open, so a tap before the load
            // finishes gets the not-ready toast.
            loadAd();

            // These ids must exist in dialog_videorec; otherwise findViewById returns null and the
            // setters below throw.
            ImageView closeButton = builder.findViewById(R.id.buttonCerrar);
            LinearLayout dialogPremium = builder.findViewById(R.id.linear_premium);
            LinearLayout dialogVideoRec = builder.findViewById(R.id.linear_videoRec);

            TextView textTitle = builder.findViewById(R.id.textTitle);
            TextView textDesc = builder.findViewById(R.id.textDesc);

            textTitle.setText(R.string.quarotia_06);
            textDesc.setText(R.string.Desc_quarotia);

            dialogVideoRec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAd();
                }
            });

            dialogPremium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens SubsActivity but leaves this dialog open behind it.
                    getContext().startActivity(new Intent(getContext(), SubsActivity.class));
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });

            builder.show();
        }

        /**
         * Loads one rewarded ad per dialog instance into rewardedAd; a new dialog starts its own
         * load.
         */
        private void loadAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            String text = "ca-app-pub-0000000000000000/0000000000";
            RewardedAd.load(getContext(), text, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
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

        private void showAd() {
            if (rewardedAd != null) {
                // Here, context is the adapter's field, because the constructor's parameter is out
                // of scope; it must be an Activity for the cast to succeed.
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // The dialog opens only after the reward is earned; closing the ad early
                        // opens nothing.
                        new app.dialog.tabataequip3.QuarotiaEquipLevelDialog(getContext());
                    }
                });
            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Same flow as WorkoutVideoDialog but for item 6: the title is quarotia_07 and the reward opens
     * tabataequip4.QuarotiaEquipDialog.
     */
    private class WorkoutVideoDialogTwo {
        /**
         * A separate field per instance, so an ad loaded for a WorkoutVideoDialog is never used
         * here.
         */
        private RewardedAd rewardedAd;

        public WorkoutVideoDialogTwo(Context context) {
            // Builds the same bottom-anchored dialog with the same layout, rules and ordering as
            // WorkoutVideoDialog's constructor.
            Dialog builder = new Dialog(context);
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
            builder.setCancelable(true);
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            builder.setContentView(R.layout.dialog_videorec);
            builder.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            builder.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            builder.getWindow().setGravity(Gravity.BOTTOM);

            MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });

            loadAd();

            ImageView closeButton = builder.findViewById(R.id.buttonCerrar);
            LinearLayout dialogPremium = builder.findViewById(R.id.linear_premium);
            LinearLayout dialogVideoRec = builder.findViewById(R.id.linear_videoRec);

            TextView textTitle = builder.findViewById(R.id.textTitle);
            TextView textDesc = builder.findViewById(R.id.textDesc);

            textTitle.setText(R.string.quarotia_07);
            textDesc.setText(R.string.Desc_quarotia);

            dialogVideoRec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAd();
                }
            });

            dialogPremium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(), SubsActivity.class));
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.dismiss();
                }
            });

            builder.show();
        }

        private void loadAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            String text = "ca-app-pub-0000000000000000/0000000000";
            // Follows the same load-and-store flow as WorkoutVideoDialog, writing only this
            // instance's field.
            RewardedAd.load(getContext(), text, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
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

        private void showAd() {
            if (rewardedAd != null) {
                // The same Activity cast as in WorkoutVideoDialog applies, using the adapter's
                // context field.
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // The reward opens the tabataequip4 dialog, the same one subscribers get
                        // directly from position 6.
                        new app.dialog.tabataequip4.QuarotiaEquipDialog(getContext());
                    }
                });
            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
