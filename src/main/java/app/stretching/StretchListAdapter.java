/*
 * Feeds a RecyclerView with the ten stretching items, choosing the unlocked or locked catalog on
 * each bind from four booleans in the private "MyPrf2023_1" preferences. Row taps travel from each
 * ViewHolder back into onItemClick. That method starts the exercise activity, opens a dialog
 * offering a rewarded video or a subscription, or goes straight to the subscription screen. One
 * interstitial ad is kept in a field: it is loaded whenever a holder is created and shown after
 * taps on free items for non-premium users, then cleared and reloaded.
 */
package app.stretching;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est01.CoolEnt01;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est02.CoolEnt02;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est03.CoolEnt03;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est04.CoolEnt04;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est05.CoolEnt05;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est06.CoolEnt06;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est07.CoolEnt07;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est08.CoolEnt08;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est09.CoolEnt09;
import com.quarenor.resistancebandworkoutformenathome.Rut.Estiramientos.Est.CoolDown.Est10.CoolEnt10;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class StretchListAdapter extends RecyclerView.Adapter<StretchListAdapter.ViewHolder> implements ItemClickListener {

    /**
     * Used for preferences, activity launches and ads; the casts in showInterstitial and
     * showVideoAd require it to be an Activity, or they throw ClassCastException.
     */
    private final Context context;

    /**
     * Holds the views of one row and forwards taps on the whole row to its listener, which in this
     * file is the adapter itself.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView;
        public TextView descView;
        public ImageView iconView;
        public ImageView imageView;
        public ItemClickListener listener;

        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            descView = itemView.findViewById(R.id.desc);
            imageView = itemView.findViewById(R.id.image);
            // The ic_equip_1 image of list_item_work receives the free, video or crown marker from
            // the item's icon id.
            iconView = itemView.findViewById(R.id.ic_equip_1);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
            // detached or awaiting layout; -1 matches no case in onItemClick, so such a tap does
            // nothing.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    public StretchListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Every premium check reads this file fresh on each call; a missing key counts as false, so a
     * user with no stored flags is treated as non-premium.
     */
    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Holds at most one loaded interstitial; null means nothing is ready, because a load is still
     * running, it failed, or the last ad was just shown.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    public Context getContext() {
        return context;
    }

    /**
     * Both checks read the same boolean under the given key and differ only in name; callers OR
     * four keys together to decide premium status.
     */
    public boolean hasPurchase(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    public boolean hasAnySubscription(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    private void showInterstitial() {
        // Nothing is shown if any of the four flags is true or no ad has finished loading. The
        // field is cleared right after show, so this path never shows the same ad object twice,
        // and a new load starts at once for the next tap.
        if (!hasAnySubscription(SubsActivity.PREF_SUB_MONTHLY) && !hasAnySubscription(SubsActivity.PREF_SUB_YEARLY) && !hasAnySubscription(SubsActivity.PREF_SUB_LIFETIME) && !hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
            if (interstitialAd != null) {
                interstitialAd.show((Activity) getContext());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous: the callback fills the field on success and nulls it on
        // failure. Several loads can be in flight, since each created holder starts one, and
        // whichever finishes last decides the field.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getContext().getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError interstitialAd) {

                // The error parameter shares the field's name, so the qualified
                // StretchListAdapter.this is what reaches the field.
                StretchListAdapter.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                // The loaded ad parameter shadows the field as well, so the qualified form is
                // needed to store it.
                StretchListAdapter.this.interstitialAd = interstitialAd;
            }
        });
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Users without premium see the video and crown markers
        StretchItem stretchItem = (hasAnySubscription(SubsActivity.PREF_SUB_MONTHLY) || hasAnySubscription(SubsActivity.PREF_SUB_YEARLY) || hasAnySubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) ? StretchItem.UNLOCKED_ITEMS.get(position) : StretchItem.LOCKED_ITEMS.get(position);

        // Premium is re-evaluated on every bind, so rebinding after the flags change switches
        // catalogs; for example a user with only the yearly flag gets UNLOCKED_ITEMS.get(position)
        // with ic_est1 icons. Glide loads the drawable ids, and into() on a recycled view replaces
        // that view's earlier request.
        com.bumptech.glide.Glide.with(viewHolder.itemView.getContext()).load(stretchItem.getImage()).into(viewHolder.imageView);
        com.bumptech.glide.Glide.with(viewHolder.itemView.getContext()).load(stretchItem.getIcon()).into(viewHolder.iconView);
        // setText(int) resolves the string resources taken from the chosen item.
        viewHolder.nameView.setText(stretchItem.getTitle());
        viewHolder.descView.setText(stretchItem.getDesc());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // RecyclerView attaches the row itself, so the inflated view is not attached to the parent
        // here.
        View view = inflater.inflate(R.layout.list_item_work, viewGroup, false);

        // Initialization runs each time a holder is created; the completion listener is empty, so
        // nothing waits for it.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

            }
        });

        // Each new holder starts an interstitial load, so an ad is usually ready by the time a row
        // is tapped.
        loadNextInterstitial();

        // Passing the adapter as listener routes every row tap back to onItemClick below.
        ViewHolder viewHolder = new ViewHolder(view, this);
        return viewHolder;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intent intent;
        // Positions 0 to 4 are free: each starts its cool-down activity and then calls
        // showInterstitial, which only acts for non-premium users with a loaded ad.
        switch (position) {
            case 0:
                intent = new Intent(getContext(), CoolEnt01.class);
                context.startActivity(intent);
                showInterstitial();
                break;

            case 1:
                intent = new Intent(getContext(), CoolEnt02.class);
                context.startActivity(intent);
                showInterstitial();
                break;

            case 2:
                intent = new Intent(getContext(), CoolEnt03.class);
                context.startActivity(intent);
                showInterstitial();
                break;

            case 3:
                intent = new Intent(getContext(), CoolEnt04.class);
                context.startActivity(intent);
                showInterstitial();
                break;

            case 4:
                intent = new Intent(getContext(), CoolEnt05.class);
                context.startActivity(intent);
                showInterstitial();
                break;

            case 5:
                // Positions 5 and 6 open the exercise for premium users; otherwise a dialog offers
                // a rewarded video that unlocks this one exercise, or a route to the subscription
                // screen. No interstitial is tried on these paths.
                if (hasAnySubscription(SubsActivity.PREF_SUB_MONTHLY) || hasAnySubscription(SubsActivity.PREF_SUB_YEARLY) || hasAnySubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
                    intent = new Intent(getContext(), CoolEnt06.class);
                    context.startActivity(intent);
                } else {
                    // The instance is not stored; its constructor builds and shows the dialog, and
                    // the listeners it attaches keep it reachable while the dialog lives.
                    new PremiumDialog06(getContext());
                }
                break;

            case 6:
                if (hasAnySubscription(SubsActivity.PREF_SUB_MONTHLY) || hasAnySubscription(SubsActivity.PREF_SUB_YEARLY) || hasAnySubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
                    intent = new Intent(getContext(), CoolEnt07.class);
                    context.startActivity(intent);
                } else {
                    new PremiumDialog07(getContext());
                }
                break;

            case 7:
                // Positions 7 to 9 have no video route: without premium the tap goes straight to
                // SubsActivity, matching the crown icon these rows carry in the locked catalog.
                if (hasAnySubscription(SubsActivity.PREF_SUB_MONTHLY) || hasAnySubscription(SubsActivity.PREF_SUB_YEARLY) || hasAnySubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
                    intent = new Intent(getContext(), CoolEnt08.class);
                    context.startActivity(intent);
                } else {
                    intent = new Intent(getContext(), SubsActivity.class);

                    context.startActivity(intent);
                }
                break;

            case 8:
                if (hasAnySubscription(SubsActivity.PREF_SUB_MONTHLY) || hasAnySubscription(SubsActivity.PREF_SUB_YEARLY) || hasAnySubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
                    intent = new Intent(getContext(), CoolEnt09.class);
                    context.startActivity(intent);
                } else {
                    intent = new Intent(getContext(), SubsActivity.class);

                    context.startActivity(intent);
                }
                break;

            case 9:
                if (hasAnySubscription(SubsActivity.PREF_SUB_MONTHLY) || hasAnySubscription(SubsActivity.PREF_SUB_YEARLY) || hasAnySubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
                    intent = new Intent(getContext(), CoolEnt10.class);
                    context.startActivity(intent);
                } else {
                    intent = new Intent(getContext(), SubsActivity.class);

                    context.startActivity(intent);
                }
                break;
        }
    }

    /**
     * An inner class, so it can call the adapter's getContext and read its context field; its
     * videoAd field belongs to one dialog, so each opening loads its own rewarded ad.
     */
    private class PremiumDialog06 {

        public PremiumDialog06(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Uses the same dialog_videorec layout as PremiumDialog07; only the title string and
            // the unlocked activity differ.
            dialog.setContentView(R.layout.dialog_videorec);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            MobileAds.initialize(StretchListAdapter.this.getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });

            // The load starts as the dialog is built, so a tap on the video row straight after
            // opening may find videoAd still null and get the toast.
            loadVideoAd();

            ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout linearPremium = dialog.findViewById(R.id.linear_premium);
            LinearLayout linearVideo = dialog.findViewById(R.id.linear_videoRec);


            final TextView title = dialog.findViewById(R.id.textTitle);
            // The title names item 6 and reuses the description shown on every list row.
            title.setText(R.string.est_posWorkout_06);

            final TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(R.string.Desc_estiramientoa);


            linearVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showVideoAd();
                }
            });

            linearPremium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the subscription screen without dismissing, so the dialog is left open
                    // behind it.
                    getContext().startActivity(new Intent(getContext(), SubsActivity.class));
                }
            });

            cerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        private com.google.android.gms.ads.rewarded.RewardedAd videoAd;

        private void loadVideoAd() {
            AdRequest adRequest = new AdRequest.Builder().build();

            // This rewarded unit id is written here, independent of the interstitial id read from
            // resources.
            com.google.android.gms.ads.rewarded.RewardedAd.load(getContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // loadVideoAd runs only from the constructor, so after a failure videoAd stays
                    // null for this dialog and every video tap gets the toast.
                    videoAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
                    super.onAdLoaded(rewardedAd);
                    videoAd = rewardedAd;

                    // Every override only calls super, so this callback adds no behaviour beyond
                    // the base class.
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

        private void showVideoAd() {
            if (videoAd != null) {
                // The adapter's context is cast to Activity to host the ad. CoolEnt06 starts only
                // from onUserEarnedReward, so closing the video before the reward starts nothing
                // and the dialog stays open.
                videoAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                        Intent intent = new Intent(getContext(), CoolEnt06.class);
                        getContext().startActivity(intent);
                    }
                });
            } else {
                // Reached while the load is pending or after it failed; a later tap works once a
                // load has succeeded.
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Mirrors PremiumDialog06 step for step for position 6, with item 7's title and CoolEnt07 as
     * the reward target.
     */
    private class PremiumDialog07 {

        public PremiumDialog07(final Context context) {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            MobileAds.initialize(StretchListAdapter.this.getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });

            // As in the other dialog, the rewarded ad may still be loading when the user first
            // taps the video row.
            loadVideoAd();

            ImageView cerrar = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout linearPremium = dialog.findViewById(R.id.linear_premium);
            LinearLayout linearVideo = dialog.findViewById(R.id.linear_videoRec);


            final TextView title = dialog.findViewById(R.id.textTitle);
            title.setText(R.string.est_posWorkout_07);

            final TextView desc = dialog.findViewById(R.id.textDesc);
            desc.setText(R.string.Desc_estiramientoa);


            linearVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showVideoAd();
                }
            });

            linearPremium.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    getContext().startActivity(new Intent(getContext(), SubsActivity.class));
                }
            });

            cerrar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        private com.google.android.gms.ads.rewarded.RewardedAd videoAd;

        private void loadVideoAd() {
            AdRequest adRequest = new AdRequest.Builder().build();

            // Uses the same rewarded unit id as PremiumDialog06, held in this dialog's own videoAd
            // field.
            com.google.android.gms.ads.rewarded.RewardedAd.load(getContext(), "ca-app-pub-0000000000000000/0000000000", adRequest, new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    videoAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull com.google.android.gms.ads.rewarded.RewardedAd rewardedAd) {
                    super.onAdLoaded(rewardedAd);
                    videoAd = rewardedAd;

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

        private void showVideoAd() {
            if (videoAd != null) {
                // The reward callback alone starts CoolEnt07; a video closed early leaves the
                // dialog open and opens nothing.
                videoAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                        Intent intent = new Intent(getContext(), CoolEnt07.class);
                        getContext().startActivity(intent);
                    }
                });
            } else {
                // Shown while videoAd is null, whether the load is still running or has failed.
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the locked catalog; both catalogs hold ten entries, so positions 0 to 9 index
        // either list and match the ten cases in onItemClick.
        return StretchItem.LOCKED_ITEMS.size();
    }
}
