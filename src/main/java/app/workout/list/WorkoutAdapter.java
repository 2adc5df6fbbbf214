/*
 * Binds a list of workout rows and turns each row click into a dialog, a subscription screen or an
 * interstitial ad, depending on the row position and a premium state read from private shared
 * preferences. The premium state holds when any of three subscription flags or the active flag is
 * true. It decides which static Exercise list supplies row content, whether rows 5 to 9 open their
 * content or a gate, and whether interstitials appear. Each WorkoutViewHolder forwards its click
 * back to onItemClick through the ItemClickListener the adapter implements. One interstitial at a
 * time is kept in a shared field, while the two inner gate dialogs each load their own rewarded
 * ad.
 */
package app.workout.list;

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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class WorkoutAdapter extends RecyclerView.Adapter<WorkoutAdapter.WorkoutViewHolder> implements ItemClickListener {

    /**
     * Holds at most one loaded interstitial. It is null until a load succeeds, after a failed load
     * and right after one is shown, and showInterstitialAd does nothing while it is null.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Used for preferences, ad loading and starting activities. showInterstitialAd and both showAd
     * methods cast it to Activity, so the adapter must be built with an Activity context.
     */
    private final Context context;

    public Context getContext() {
        return context;
    }

    public WorkoutAdapter(Context context) {
        this.context = context;
    }

    /**
     * Fetches the preference file on every call with nothing cached here, so a flag written
     * elsewhere is seen at the next bind or click.
     */
    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Both this and isSubUnlocked return the boolean stored under the given key, false when the
     * key was never written; the two differ only in name.
     */
    public boolean isProUnlocked(String productId) {
        return getPrefs().getBoolean(productId, false);
    }
    public boolean isSubUnlocked(String productId) {
        return getPrefs().getBoolean(productId, false);
    }

    /**
     * Premium users get row content from Exercise.exercises and others from
     * Exercise.freeExercises, at the same index. Because getItemCount uses the free list's size,
     * the full list is read only at indices 0 to freeExercises.size() - 1.
     */
    @Override
    public void onBindViewHolder(WorkoutViewHolder holder, int position) {


       Exercise exercise;

        // Obtener la lista de ejercicios según las condiciones
        if (isSubUnlocked(SubsActivity.PREF_SUB_MONTHLY) || isSubUnlocked(SubsActivity.PREF_SUB_YEARLY) || isSubUnlocked(SubsActivity.PREF_SUB_LIFETIME) || isProUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
            exercise = Exercise.exercises.get(position);
        } else {
            exercise = Exercise.freeExercises.get(position);
        }



        // Glide loads asynchronously into the recycled ImageView, and rebinding the holder
        // replaces any pending request for that view.
        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(exercise.getImage()).into(holder.imageView);

        com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(exercise.getIcon()).into(holder.equipImageView);

        holder.nameText.setText(exercise.getTitle());

        holder.descText.setText(exercise.getDescription());

    }

    /**
     * Inflates the row with attachToRoot false because RecyclerView attaches it itself. Each call
     * also initializes the Mobile Ads SDK and starts an interstitial load, so creating several
     * holders issues several loads. Each completion overwrites interstitialAd, and a failure sets
     * it to null.
     */
    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work, parent, false);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // Load an ad.
        loadNextInterstitial();


        // Passes the adapter as the click listener, so every row click ends in onItemClick.
        return new WorkoutViewHolder(view, this);
    }

    /**
     * Dispatches on the adapter position only, not on the bound Exercise. Rows 0 to 4 always open
     * their dialog and then try an interstitial. Rows 5 to 9 open their premium dialog, with no
     * interstitial, when the premium state holds. Otherwise rows 5 and 6 open a rewarded-video
     * gate and rows 7 to 9 start SubsActivity. Any position outside 0 to 9, including NO_POSITION
     * (-1), matches no case and does nothing. Each dialog is constructed and its reference
     * dropped.
     */
    @Override
    public void onItemClick(View view, int position) {
        Intent intent;
        switch (position){
            case 0:
                new app.dialog.quarotia.QuarotiaTelraVanDialog(getContext());
                // The interstitial is tried after the dialog object is created. For premium users
                // it is skipped inside showInterstitialAd.
                showInterstitialAd();
                break;
            case 1:
                new app.dialog.tabatalevel.QuarotiaTelraVanLevelDialog(getContext());
                showInterstitialAd();
                break;
            case 2:
                new dialogs.tabatanoequip.QuarotiaTelraVanLevelDialog(getContext());
                showInterstitialAd();
                break;
            case 3:
                new app.dialog.tabatanoequiplevel.QuarotiaTelraVanLevelDialog(getContext());
                showInterstitialAd();
                break;
            case 4:
                new ui.dialog.tabatanoequip.QuarotiaTelraVanLevelDialog(getContext());
                showInterstitialAd();
                break;
            case 5:
                // Same four-flag premium check as in onBindViewHolder and showInterstitialAd.
                // Neither branch of rows 5 to 9 calls showInterstitialAd.
                if (isSubUnlocked(SubsActivity.PREF_SUB_MONTHLY) || isSubUnlocked(SubsActivity.PREF_SUB_YEARLY) || isSubUnlocked(SubsActivity.PREF_SUB_LIFETIME) || isProUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
                    new app.dialog.tabatanoequip2.QuarotiaTelraVanLevelDialog(getContext());
                }else {
                    new Quarotia06Dialog(getContext());
                }
                break;
            case 6:
                if (isSubUnlocked(SubsActivity.PREF_SUB_MONTHLY) || isSubUnlocked(SubsActivity.PREF_SUB_YEARLY) || isSubUnlocked(SubsActivity.PREF_SUB_LIFETIME) || isProUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
                    new app.dialog.tabatanoequip3.QuarotiaTelraVanDialog(getContext());
                }else {
                    new Quarotia07Dialog(getContext());
                }
                break;
            case 7:
                if (isSubUnlocked(SubsActivity.PREF_SUB_MONTHLY) || isSubUnlocked(SubsActivity.PREF_SUB_YEARLY) || isSubUnlocked(SubsActivity.PREF_SUB_LIFETIME) || isProUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
                    new app.dialog.noequipment.TelraVanLevelDialog(getContext());
                }else {
                    // Rows 7 to 9 have no rewarded-video path, so for non-premium users the only
                    // way forward is SubsActivity.
                    intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 8:
                if (isSubUnlocked(SubsActivity.PREF_SUB_MONTHLY) || isSubUnlocked(SubsActivity.PREF_SUB_YEARLY) || isSubUnlocked(SubsActivity.PREF_SUB_LIFETIME) || isProUnlocked(SubsActivity.PREF_SUB_ACTIVE)){
                    new app.dialog.tabatanoequip4.QuarotiaTelraVanLevelDialog(getContext());
                }else {
                    intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 9:
                if (isSubUnlocked(SubsActivity.PREF_SUB_MONTHLY) || isSubUnlocked(SubsActivity.PREF_SUB_YEARLY) || isSubUnlocked(SubsActivity.PREF_SUB_LIFETIME) || isProUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
                    new app.quarotia.QuarotiaTelraVanDialog(getContext());
                }else {
                    intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds and shows its dialog as soon as it is constructed, so creating the object is enough
     * to display it. The dialog offers two ways into row 5's content: watching a rewarded ad or
     * opening SubsActivity. The ad load starts in the constructor, so tapping the video option
     * before it finishes only shows a toast.
     */
    private class Quarotia06Dialog {
        /**
         * Written only by the load callback: null until the asynchronous load succeeds, and null
         * again after a failure. showAd checks it at tap time.
         */
        private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

        public Quarotia06Dialog(Context context) {
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);
            // A transparent window background lets the layout draw its own shape instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_videorec);
            // Full width and wrapped height, combined with bottom gravity below, anchor the panel
            // to the bottom edge of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });

            // Loading starts before the dialog is shown, and the video handler reads whatever
            // rewardedAd holds when tapped.
            loadAd();

            ImageView closeButton = dialog.findViewById(R.id.buttonCerrar);

            LinearLayout subs = dialog.findViewById(R.id.linear_premium);
            LinearLayout video = dialog.findViewById(R.id.linear_videoRec);

            TextView textTitle = dialog.findViewById(R.id.textTitle);
            textTitle.setText(R.string.quarotia_06);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(R.string.Desc_quarotia);


            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAd();
                }
            });

            // The dialog is not dismissed here, so it stays open behind SubsActivity.
            subs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContext().startActivity(new Intent(getContext(), SubsActivity.class));
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }




        /**
         * Requests one rewarded ad and stores it from the callback. The full-screen callback
         * overrides only call super and add no behavior of their own.
         */
        private void loadAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.rewarded.RewardedAd.load(getContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    adRequest, new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                            super.onAdLoaded(ad);
                            rewardedAd = ad;

                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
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
         * On reward it opens the same dialog as row 5's premium branch, which grants one-off
         * access. Nothing is written to preferences, so the gate appears again on the next click
         * of row 5.
         */
        private void showAd() {
            if (rewardedAd != null) {
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                        // Acción de la recompensa
                        new app.dialog.tabatanoequip2.QuarotiaTelraVanLevelDialog(getContext());
                    }
                });
            } else {
                // Shown when the load has not finished or has failed. loadAd runs only in the
                // constructor, so after a failure this message repeats until the dialog is opened
                // again.
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Same layout and flow as Quarotia06Dialog. The only differences are the quarotia_07 title and the
     * reward, which opens the tabatanoequip3 dialog used for position 6.
     */
    private class Quarotia07Dialog {
        /**
         * Separate from Quarotia06Dialog's field, so each gate dialog instance loads and owns its
         * own rewarded ad.
         */
        private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

        public Quarotia07Dialog(Context context) {
            final Dialog dialog = new Dialog(context);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialog_videorec);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);


            MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
                }
            });

            loadAd();

            ImageView closeButton = dialog.findViewById(R.id.buttonCerrar);

            LinearLayout subs = dialog.findViewById(R.id.linear_premium);
            LinearLayout video = dialog.findViewById(R.id.linear_videoRec);

            TextView textTitle = dialog.findViewById(R.id.textTitle);
            textTitle.setText(R.string.quarotia_07);

            TextView textDesc = dialog.findViewById(R.id.textDesc);
            textDesc.setText(R.string.Desc_quarotia);


            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAd();
                }
            });

            subs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContext().startActivity(new Intent(getContext(), SubsActivity.class));
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }



        private void loadAd() {
            AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.rewarded.RewardedAd.load(getContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    adRequest, new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd ad) {
                            super.onAdLoaded(ad);
                            rewardedAd = ad;

                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                        // Acción de la recompensa
                        new app.dialog.tabatanoequip3.QuarotiaTelraVanDialog(getContext());
                    }
                });
            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Uses the free list's size whatever the premium state. onBindViewHolder reads the same
     * positions from either list, and onItemClick handles only positions 0 to 9.
     */
    @Override
    public int getItemCount() {
        return Exercise.freeExercises.size();
    }




    /**
     * Premium users fall into the empty branch and see no ad. Otherwise a loaded ad is shown and
     * the field is cleared so it cannot be shown twice, then the next load starts at once. With no
     * ad loaded the call does nothing and starts no new load, so the next chance comes from the
     * next onCreateViewHolder.
     */
    private void showInterstitialAd() {
        if (isSubUnlocked(SubsActivity.PREF_SUB_MONTHLY) || isSubUnlocked(SubsActivity.PREF_SUB_YEARLY) || isSubUnlocked(SubsActivity.PREF_SUB_LIFETIME) || isProUnlocked(SubsActivity.PREF_SUB_ACTIVE)){

        }else {
            if (interstitialAd != null) {
                interstitialAd.show((Activity) getContext());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial unit ID is read from a string resource. Both outcomes write the shared
        // field, so a late failure can clear an ad that an earlier load stored.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), this.getContext().getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                interstitialAd = ad;
            }
        });
    }

    /**
     * Looks up the four row views once at creation so binding does no view lookups. It registers
     * itself as the row's click listener.
     */
    public static class WorkoutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public TextView descText;
        public ImageView imageView;
        public ImageView equipImageView;

        public ItemClickListener listener;
        public WorkoutViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            descText = itemView.findViewById(R.id.desc);
            imageView = itemView.findViewById(R.id.image);
            equipImageView = itemView.findViewById(R.id.ic_equip_1);

            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition reflects pending adapter changes and returns NO_POSITION (-1)
            // once the holder is removed. onItemClick has no case for -1, so such a click is
            // ignored.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

}
