/*
 * Feeds a RecyclerView of workout cards and routes taps on them to dialogs, a subscription screen
 * or ads. onBindViewHolder reads four boolean flags from the private SharedPreferences file
 * MyPrf2023_1 to choose between WorkoutItem.trialItems and WorkoutItem.subscriberItems. Each
 * card's view holder reports taps back through WorkoutClickListener.onItemClick, which picks a
 * dialog by position. For unpaid users it offers a rewarded ad at positions 5 and 6 and sends
 * positions 7 to 9 to SubsActivity. After positions 0 to 4 it shows an interstitial to unpaid
 * users. The interstitial field is shared by the load callback and the click handler, and the
 * context must be an Activity because both ad types cast it to one.
 */
package app.workout.ui2;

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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.List;

import class04.Class04Dialog;
import class05.Class05Dialog;
import class08.Class08Dialog;
import class09.Class09Dialog;
import class10.Class10Dialog;
import app.workout.catalog.WorkoutItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import app.dialog.melrozo2.QuarotiaChooserDialog;
import tabatalevel.QuarotiaLevelDialog;
import app.quarotia.mix.Class06Dialog;
import tabatamixlevel.Class01Dialog;
import app.quarotia.dialog2.QuarotiaModeDialog;

/**
 * Acts as its own click listener: onCreateViewHolder passes this to each WorkoutViewHolder, so
 * every card tap lands in onItemClick with the adapter position.
 */
public class WorkoutAdapter extends RecyclerView.Adapter<WorkoutAdapter.WorkoutViewHolder> implements WorkoutClickListener {

    /**
     * Used for preferences, ad loading, dialogs and startActivity. It is cast to Activity whenever
     * an ad is shown, so any other kind of Context throws ClassCastException at that point.
     */
    private final Context context;

    /**
     * Most recently loaded interstitial, or null while none is ready. It is set by the callback in
     * loadNextInterstitial and cleared by onItemClick right after a show.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;


    /**
     * Fetched on every call rather than cached. All subscription and purchase flags are read from
     * this one file name.
     */
    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    public WorkoutAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work, parent, false);

        // Runs each time a view holder is created, not once per adapter. The completion callback
        // is empty, so nothing waits for initialization before the load below starts.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Each created holder starts another interstitial load. Whichever load finishes last
        // overwrites interstitialAd, so at most one ad is kept.
        loadNextInterstitial();


        return new WorkoutViewHolder(view, this);
    }


    @Override
    public void onBindViewHolder(WorkoutViewHolder holder, int position) {
        // Counts as paid if any one of the four flags is true. A flag that was never written reads
        // as false, so a fresh install with empty preferences gets trialItems. The same four-way
        // check is repeated in onItemClick, and changing one copy without the others makes the
        // list and the click behaviour disagree.
        final List<WorkoutItem> items = !(hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE) )
                ? WorkoutItem.trialItems
                : WorkoutItem.subscriberItems;

        // position is bounded by getItemCount, which counts trialItems. subscriberItems must be at
        // least as long, or a bind for a paid user throws IndexOutOfBoundsException.
        WorkoutItem item = items.get(position);

        // Set the image
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(item.getImageRes())
                .into(holder.image);

        // Set the icon
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(item.getIconRes())
                .into(holder.icon1);
        // Set the icon
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(item.getEquipImage1Res())
                .into(holder.icon2);

        // Set the icon
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(item.getEquipImage2Res())
                .into(holder.icon3);

        // Set the icon
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(item.getEquipImage3Res())
                .into(holder.icon4);

        // Set the icon
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(item.getEquipImage4Res())
                .into(holder.icon5);





        // Set the title
        holder.name.setText(item.getTitleRes());

        // Set the description
        holder.desc.setText(item.getDescriptionRes());


    }


    @Override
    public int getItemCount() {
        // The same count serves both audiences, 10 with the current lists. subscriberItems has to keep
        // the same length and order.
        return WorkoutItem.trialItems.size();
    }


    /**
     * clickPos is a list position, and it matches the index into the WorkoutItem lists. Reordering
     * entries there changes which dialog a card opens.
     */
    @Override
    public void onItemClick(View view, int clickPos) {
        // Cases 0 to 4 end with break and continue to the interstitial check below. Cases 5 to 9
        // and the default return early, so they never trigger an interstitial. For example, a tap
        // at 3 opens Class04Dialog and then, for an unpaid user with a loaded ad, shows that ad; a
        // tap at 8 never shows one.
        switch (clickPos) {

            // The dialog object is created and dropped; the adapter keeps no reference, so
            // anything it shows is up to its own constructor.
            case 0:

                new Class01Dialog(getContext());

                break;
            case 1:

                new QuarotiaLevelDialog(getContext());

                break;
            case 2:

                new QuarotiaModeDialog(getContext());

                break;

            case 3:

                new Class04Dialog(getContext());

                break;

            case 4:

                new Class05Dialog(getContext());

                break;

            case 5:
                // For unpaid users, the reward in VideoRecDialog opens the same Class06Dialog
                // that a paid user gets here.
                if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE) ) {
                    new Class06Dialog(getContext());
                } else {
                    new VideoRecDialog(getContext());
                }

                // return rather than break, so both the paid dialog and the unpaid video offer
                // skip the interstitial block.
                return;

            case 6:
                // For unpaid users, the reward in VideoRecDialogAlt opens the same
                // QuarotiaChooserDialog that a paid user gets here.
                if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE) ) {
                    new QuarotiaChooserDialog(getContext());
                } else {
                    new VideoRecDialogAlt(getContext());
                }

                return;

            case 7:
                // Paid users open the dialog. Unpaid users are sent to SubsActivity instead, with
                // no rewarded-ad path at positions 7, 8 and 9.
                if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE) ) {
                    new Class08Dialog(getContext());
                } else {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }

                return;

            case 8:
                if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE) ) {
                    new Class09Dialog(getContext());
                } else {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }

                return;

            case 9:
                if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE) ) {
                    new Class10Dialog(getContext());
                } else {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }

                return;

            // Any position outside 0 to 9, including -1, does nothing.
            default:
                return;
        }


        // Reached only from positions 0 to 4, and the flags are read again at this point. Paid
        // users skip the ad entirely. Unpaid users see one only if a load has completed; otherwise
        // the tap just opens the dialog.
        if (!(hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE) )) {
            if (interstitialAd != null) {
                // Needs an Activity context, and runs after the dialog for this position was
                // created above.
                interstitialAd.show((Activity) getContext());
                // Cleared before reloading because an interstitial object can be shown only once.
                // The next load refills the field if it succeeds.
                interstitialAd = null;
                loadNextInterstitial();
            }
        }


    }

    /**
     * Starts an asynchronous load with the unit ID from R.string.interstitial_ad_unit_id and
     * returns at once. The field is written later by the callback, so interstitialAd can still be
     * null right after this call.
     */
    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getContext().getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            // A failed load leaves the field null and schedules no retry. The next attempt comes
            // from another onCreateViewHolder or from a later shown ad.
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }

            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }



    /**
     * Offer sheet for position 5: the user can watch a rewarded ad to open Class06Dialog, go to
     * SubsActivity, or close it. The whole flow runs from the constructor, which starts the ad
     * load and shows the dialog. After that the instance is reachable only through the listeners
     * it registers.
     */
    private class VideoRecDialog {
        /**
         * Belongs to this one dialog instance and is filled asynchronously. It stays null until
         * the load callback runs, and a tap before then gets a toast instead of an ad.
         */
        private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

        public VideoRecDialog(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);

            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the sheet spans the screen width and is
            // only as tall as its content.
            dialog.getWindow().setLayout(-1, -2); // width
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; // animation

            // Anchored to the bottom so that, with the full width set above, it sits as a bottom
            // sheet.
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Initializing Admob Ad
            MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });
            // The load starts as soon as the sheet is built. A tap on the video row before it
            // completes reaches the toast branch in showRewardedAd.
            loadRewardedAd();
            ImageView btnCancel = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout ln_premium = dialog.findViewById(R.id.linear_premium);
            LinearLayout ln_videorec = dialog.findViewById(R.id.linear_videoRec);
            TextView title = dialog.findViewById(R.id.textTitle);
            // Only this title differs from VideoRecDialogAlt, which sets quarotia_07; both use the
            // layout dialog_videorec and the description Desc_quarotia.
            title.setText(R.string.quarotia_06);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(R.string.Desc_quarotia);

            ln_videorec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // show ads
                    showRewardedAd();

                }
            });
            // Opens SubsActivity without dismissing this sheet, so the sheet is still showing when
            // the user returns.
            ln_premium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    getContext().startActivity(intent);
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        private void loadRewardedAd() {
            String adUnitId = "YOUR_REWARDED_AD_UNIT_ID";
            AdRequest adRequest = new AdRequest.Builder().build();
            // Asynchronous: returns immediately and writes rewardedAd from a callback later.
            com.google.android.gms.ads.rewarded.RewardedAd.load(getContext(), adUnitId, adRequest, new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    rewardedAd = null;
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
                    super.onAdLoaded(rewardedAd);
                    // The callback parameter shadows the field, so the qualified
                    // VideoRecDialog.this form is needed to store into the field rather than the
                    // parameter.
                    VideoRecDialog.this.rewardedAd = rewardedAd;

                    // Each override only calls the superclass, so showing, dismissing or failing
                    // to show changes no state here. After a show, rewardedAd still points at the
                    // ad that was shown and no new load starts.
                    VideoRecDialog.this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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

        /**
         * Shows the ad if one is loaded, otherwise a short toast; the sheet stays open either way.
         */
        private void showRewardedAd() {
            if (rewardedAd != null) {
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {

                    @Override
                    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {

                        // Runs only from the reward callback, so closing the ad before the reward
                        // is earned opens nothing.
                        new Class06Dialog(getContext());
                    }
                });
            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * Same flow as VideoRecDialog, with title quarotia_07. A reward opens QuarotiaChooserDialog,
     * matching what subscribers get at position 6.
     */
    private class VideoRecDialogAlt {
        private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

        public VideoRecDialogAlt(Context context) {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);

            dialog.getWindow().setLayout(-1, -2); // width
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation; // animation

            dialog.getWindow().setGravity(Gravity.BOTTOM);

            // Initializing Admob Ad
            MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });
            loadRewardedAd();
            ImageView btnCancel = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout ln_premium = dialog.findViewById(R.id.linear_premium);
            LinearLayout ln_videorec = dialog.findViewById(R.id.linear_videoRec);
            TextView title = dialog.findViewById(R.id.textTitle);
            title.setText(R.string.quarotia_07);
            TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(R.string.Desc_quarotia);

            ln_videorec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // show ads
                    showRewardedAd();

                }
            });
            ln_premium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    getContext().startActivity(intent);
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        private void loadRewardedAd() {
            String adUnitId = "YOUR_REWARDED_AD_UNIT_ID";
            AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.rewarded.RewardedAd.load(getContext(), adUnitId, adRequest, new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    rewardedAd = null;
                }

                @Override
                public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
                    super.onAdLoaded(rewardedAd);
                    // Same shadowing as in VideoRecDialog: the qualified form stores into this
                    // dialog's own field.
                    VideoRecDialogAlt.this.rewardedAd = rewardedAd;

                    VideoRecDialogAlt.this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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

        /**
         * Same rule as in VideoRecDialog: a null ad, whether still loading or failed to load,
         * gives the toast.
         */
        private void showRewardedAd() {
            if (rewardedAd != null) {
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {

                    @Override
                    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {

                        new QuarotiaChooserDialog(getContext());

                    }
                });
            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }




    /**
     * Returns the boolean stored under the given key, or false if the key is missing. The keys are
     * SubsActivity constants, and whatever writes them decides what counts as subscribed.
     */
    public boolean hasSubscription(String subscriptionId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(subscriptionId, false);
    }


    /**
     * Reads the same preferences file in the same way as hasSubscription. The two differ only in
     * name, so either one works for any boolean key.
     */
    public boolean hasPurchase(String purchaseId) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(purchaseId,false);
    }

    /**
     * Looks up the row's views once per holder so that each bind can reuse them, and forwards taps
     * to the adapter.
     */
    public static class WorkoutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView name;
        public TextView desc;
        public ImageView image;
        public ImageView icon1;
        public ImageView icon2;
        public ImageView icon3;
        public ImageView icon4;
        public ImageView icon5;
        /**
         * Set to the adapter in onCreateViewHolder, so every holder shares that one listener.
         */
        public WorkoutClickListener listener;

        public WorkoutViewHolder(View itemView, WorkoutClickListener listener) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            image = itemView.findViewById(R.id.image);

            // onBindViewHolder loads the item's icon into icon1 and its four equipment images, in
            // order, into icon2 to icon5.
            icon1 = itemView.findViewById(R.id.ic_equip_1);
            icon2 = itemView.findViewById(R.id.ic_equip_2);
            icon3 = itemView.findViewById(R.id.ic_equip_3);
            icon4 = itemView.findViewById(R.id.ic_equip_4);
            icon5 = itemView.findViewById(R.id.ic_equip_5);

            // The whole row is clickable; the holder receives the event and passes it on to the
            // listener.
            itemView.setOnClickListener(this);

            this.listener = listener;
        }

        /**
         * getAdapterPosition can return -1 while an adapter change is still pending. onItemClick
         * sends that value to its default case.
         */
        @Override
        public void onClick(View v) {
            // The value from getAdapterPosition() is passed on as clickPos, which onItemClick treats as the list
            // position.
            listener.onItemClick(v, getAdapterPosition());
        }
    }


}
