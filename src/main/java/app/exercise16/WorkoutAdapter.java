/*
 * Feeds a RecyclerView of exercise entries and turns a tap on a row into a level dialog, a
 * rewarded-video offer or the subscription screen, based on the row position and stored
 * entitlement. Four boolean flags in one private SharedPreferences file decide entitlement. If any
 * one is set, the user counts as premium: rows bind from allExercises instead of freeExercises,
 * and interstitials are skipped. Each holder gets the adapter itself as its ItemClickListener, so
 * taps come back into onItemClick with the adapter position. Interstitial state sits in one field
 * that loads fill and showInterstitialIfFree uses up, while rewarded ads live inside the two inner
 * dialog classes.
 */
package app.exercise16;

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

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.List;

import app.hiit01.Hiit01LevelDialog;
import app.dialog.hiitlevel.HiitLevelDialog;
import app.hiit03.Hiit03LevelDialog;
import app.hiit04.Hiit04LevelDialog;
import app.hiit05.Hiit05LevelDialog;
import app.hiit.telravan.Hiit06LevelDialog;
import app.hiit07.Hiit07LevelDialog;
import app.hiit08.Hiit08LevelDialog;
import app.hiit09.Hiit09LevelDialog;
import app.hiit10.Hiit10LevelDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class WorkoutAdapter extends RecyclerView.Adapter<WorkoutAdapter.WorkoutViewHolder> implements ItemClickListener {

    /**
     * Holds the ready interstitial. It is null when none has loaded yet, when the latest load
     * failed, or just after one was shown. Load callbacks write it and row taps read it.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * Used for preferences, ad loading, dialogs and starting SubsActivity. The casts to Activity
     * in the show calls require this context to be an Activity.
     */
    private final Context context;


    /**
     * No data is passed in. The rows shown are picked from Exercise's static lists each time a row
     * is bound.
     */
    public WorkoutAdapter(Context context) {
        this.context = context;

    }

    public Context getContext() {
        return context;
    }


    @NonNull
    @Override
    public WorkoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work, parent, false);
        // Initialization is requested again on every holder creation, with an empty completion
        // callback. Nothing here waits for it before the load below starts.
        MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

            }
        });
        // Cargar el anuncio intersticial
        // This runs for every holder created, not once per adapter, so several loads can be in
        // flight. Whichever callback arrives last decides what interstitialAd holds.
        loadInterstitial();

        // Passing this makes every row's tap land in this adapter's onItemClick.
        return new WorkoutViewHolder(view, this);
    }



    /**
     * All entitlement reads go through this one private file. A key that was never written reads
     * as false.
     */
    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * Returns the stored flag for the key, or false when it is absent. It reads the same file as
     * hasSubscribed, so the two differ only in the keys callers pass.
     */
    public boolean hasPurchased(String sku) {
        SharedPreferences prf = getPreferences();
        boolean purchaseBool = prf.getBoolean(sku, false);
        return purchaseBool;
    }

    public boolean hasSubscribed(String sku) {
        SharedPreferences prf = getPreferences();
        boolean subBool = prf.getBoolean(sku, false);
        return subBool;
    }
    /**
     * Shows an ad only when none of the three subscriptions and not the one-time purchase is set,
     * and only if an ad has loaded. After a show the field is cleared and a new load is started.
     */
    private void showInterstitialIfFree() {
        // Verificar si el usuario ha suscrito o comprado
        if (!hasSubscribed(SubsActivity.PREF_SUB_MONTHLY) &&
                !hasSubscribed(SubsActivity.PREF_SUB_YEARLY) &&
                !hasSubscribed(SubsActivity.PREF_SUB_LIFETIME) &&
                !hasPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            // Mostrar el anuncio si el usuario no ha suscrito o comprado
            if (interstitialAd != null) {
                // The field is cleared right after show, so this ad object cannot be shown again
                // from the field. A replacement load starts at once, and until it completes a
                // further tap shows no interstitial.
                interstitialAd.show((Activity) getContext());
                interstitialAd = null;
                loadInterstitial();
            }
        }
    }

    /**
     * Requests an interstitial asynchronously, using the unit id from string resources. Success
     * stores the ad and failure sets the field to null. After a failure, the next attempt comes
     * only from the next holder creation, because showInterstitialIfFree reloads only after a
     * successful show.
     */
    private void loadInterstitial() {
        AdRequest nuevasolicitud = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getContext().getResources().getString(R.string.interstitial_ad_unit_id), nuevasolicitud,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onBindViewHolder(@NonNull WorkoutViewHolder holder, int position) {
        // Entitlement is read on every bind, so a flag that changes later takes effect on rows
        // bound afterwards, without a new adapter. For example, a user with only the yearly flag
        // set gets allExercises.get(position).
        List<Exercise> exercises;
        if (hasSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                hasSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                hasSubscribed(SubsActivity.PREF_SUB_LIFETIME) ||
                hasPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
            exercises = Exercise.allExercises;
        } else {
            exercises = Exercise.freeExercises;
        }

        // position runs from 0 to freeExercises.size() - 1 because getItemCount uses the free
        // list. The premium list is indexed with those same positions.
        Exercise circuit = exercises.get(position);
        // Both Glide loads run asynchronously and may finish after this method has returned. They
        // use the row view's own context.
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(circuit.getImage())
                .into(holder.imageView);
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(circuit.getIcon())
                .into(holder.iconView);

        holder.titleView.setText(circuit.getTitle());
        holder.descView.setText(circuit.getDescription());
    }


    /**
     * position comes from getAdapterPosition, which is RecyclerView.NO_POSITION (-1) while the row
     * is unbound. Both -1 and any value above 9 fall through to default and do nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {

            // Rows 0 to 4 are open to everyone. The level dialog is built first, and then an
            // interstitial may be shown over it for non-premium users.
            case 0:
                new Hiit01LevelDialog(getContext());
                showInterstitialIfFree();
                break;

            case 1:
                new HiitLevelDialog(getContext());
                showInterstitialIfFree();
                break;

            case 2:
                new Hiit03LevelDialog(getContext());
                showInterstitialIfFree();
                break;

            case 3:
                new Hiit04LevelDialog(getContext());
                showInterstitialIfFree();
                break;
            case 4:
                new Hiit05LevelDialog(getContext());
                showInterstitialIfFree();
                break;
            case 5:
                // Rows 5 and 6 use the same four-flag check as onBindViewHolder. A non-premium
                // user gets a dialog offering a rewarded video or the subscription screen instead
                // of the level dialog, and no interstitial is shown on these rows.
                if (hasSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                        hasSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                        hasSubscribed(SubsActivity.PREF_SUB_LIFETIME)||
                        hasPurchased(SubsActivity.PREF_SUB_ACTIVE)) {
                    new Hiit06LevelDialog(getContext());
                } else {


                    // The reward unlocks the same Hiit06LevelDialog a premium user opens directly.
                    new VideoRecDialog(getContext());
                }
                break;
            case 6:
                if (hasSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                        hasSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                        hasSubscribed(SubsActivity.PREF_SUB_LIFETIME)||
                        hasPurchased(SubsActivity.PREF_SUB_ACTIVE)) {

                    new Hiit07LevelDialog(getContext());
                } else {
                    // Same offer as row 5, but here the title is hiit_07 and the reward opens
                    // Hiit07LevelDialog.
                    new VideoRecOtherDialog(getContext());
                }
                break;
            case 7:
                // Rows 7 to 9 have no rewarded path. Without a premium flag, the tap goes straight
                // to SubsActivity and no dialog is built.
                if (hasSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                        hasSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                        hasSubscribed(SubsActivity.PREF_SUB_LIFETIME)||
                        hasPurchased(SubsActivity.PREF_SUB_ACTIVE) ) {

                    new Hiit08LevelDialog(getContext());
                } else {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 8:
                if (hasSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                        hasSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                        hasSubscribed(SubsActivity.PREF_SUB_LIFETIME)||
                        hasPurchased(SubsActivity.PREF_SUB_ACTIVE)) {

                    new Hiit09LevelDialog(getContext());
                } else {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 9:
                if (hasSubscribed(SubsActivity.PREF_SUB_MONTHLY) ||
                        hasSubscribed(SubsActivity.PREF_SUB_YEARLY) ||
                        hasSubscribed(SubsActivity.PREF_SUB_LIFETIME)||
                        hasPurchased(SubsActivity.PREF_SUB_ACTIVE)) {

                    new Hiit10LevelDialog(getContext());
                } else {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
    /**
     * The count is the free list's size for every user, whichever list onBindViewHolder then reads
     * at those positions.
     */
    @Override
    public int getItemCount() {
        return Exercise.freeExercises.size();
    }

    /**
     * Bottom-anchored dialog for row 5 that offers either a rewarded video or SubsActivity. Each
     * instance owns its own rewarded ad, and the load starts while the dialog is being built.
     */
    private class VideoRecDialog {

        /**
         * Null until this instance's load succeeds. A tap on the video row before then shows a
         * toast instead of an ad.
         */
        private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

        public VideoRecDialog(Context context) {
            Dialog dialog = new Dialog(context);
            // requestWindowFeature must come before setContentView, because Android throws if a
            // window feature is requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);
            // setLayout is applied after the content is set, giving full width and a height that
            // fits the content. Gravity BOTTOM then pins the dialog to the lower edge of the
            // screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

                }
            });

            // The load starts before the dialog is shown, so a quick tap on the video row can
            // still find rewardedAd null.
            loadRewardedAd();
            // These lookups rely on dialog_videorec containing all five ids. A missing id would
            // make the setText or setOnClickListener calls below throw.
            ImageView Button_close = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout singlePayment = dialog.findViewById(R.id.linear_premium);
            LinearLayout videoRe = dialog.findViewById(R.id.linear_videoRec);
            TextView dTitle = dialog.findViewById(R.id.textTitle);
            TextView dDesc = dialog.findViewById(R.id.textDesc);

            // The title is the only thing that differs between the two offer dialogs. They share
            // the layout and the description.
            dTitle.setText(R.string.hiit_06);
            dDesc.setText(R.string.Desc_hiits);

            videoRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRewardedAd();

                }
            });

            // Opening SubsActivity does not dismiss this dialog, so it is still there when the
            // user comes back.
            singlePayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(),SubsActivity.class));
                }
            });
            Button_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();


        }

        /**
         * Loads a rewarded ad into this dialog's own field. Failure leaves rewardedAd null and
         * nothing retries, so the video row keeps showing the toast until a new dialog is built.
         */
        private void loadRewardedAd() {
            String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; // ID de anuncio de recompensa

            AdRequest adRequest = new AdRequest.Builder().build();

            com.google.android.gms.ads.rewarded.RewardedAd.load(getContext(), adUnitId, adRequest, new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    rewardedAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull com.google.android.gms.ads.rewarded.RewardedAd ad) {
                    super.onAdLoaded(ad);
                    rewardedAd = ad;

                    // Every override here only calls super, so showing, dismissing or failing to
                    // show adds no behaviour of its own. The reward listener passed to show is
                    // what opens the workout.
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
                        public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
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
         * context here is the adapter's field, because the constructor parameter is out of scope
         * in this method. The cast needs that field to be an Activity.
         */
        private void showRewardedAd() {
            if (rewardedAd != null) {
                // Hiit06LevelDialog opens only from the callback that receives the reward item.
                // Nothing else in this dialog opens it.
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                        new Hiit06LevelDialog(getContext());
                    }
                });
            } else {
                // Covers both a load that is still running and one that failed. The user can tap
                // again once a load succeeds.
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }


    }


    /**
     * Counterpart of VideoRecDialog for row 6, with the same layout and the same load and show
     * flow. It differs only in the hiit_07 title and in opening Hiit07LevelDialog on reward.
     */
    private class VideoRecOtherDialog {

        private com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

        public VideoRecOtherDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            MobileAds.initialize(getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(@NonNull com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

                }
            });

            // As in the row 5 dialog, the load is started before the dialog appears, and its
            // result lands in this instance's rewardedAd.
            loadRewardedAd();

            ImageView Button_close = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout singlePayment = dialog.findViewById(R.id.linear_premium);
            LinearLayout videoRe = dialog.findViewById(R.id.linear_videoRec);
            TextView dTitle = dialog.findViewById(R.id.textTitle);
            TextView dDesc = dialog.findViewById(R.id.textDesc);

            dTitle.setText(R.string.hiit_07);
            dDesc.setText(R.string.Desc_hiits);

            videoRe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRewardedAd();
                }
            });

            singlePayment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(new Intent(getContext(),SubsActivity.class));
                }
            });
            Button_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();


        }

        private void loadRewardedAd() {
            String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"; // ID de anuncio de recompensa

            AdRequest adRequest = new AdRequest.Builder().build();

            com.google.android.gms.ads.rewarded.RewardedAd.load(getContext(), adUnitId, adRequest, new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    rewardedAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull com.google.android.gms.ads.rewarded.RewardedAd ad) {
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
                        public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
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
                // The reward listener is the only path to Hiit07LevelDialog from this dialog. If
                // the ad closes without a reward, nothing opens.
                rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                        new Hiit07LevelDialog(getContext());
                    }
                });
            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Static, so it holds no reference to the adapter apart from the listener passed in. The four
     * row views are looked up once here, so binding does no view lookups.
     */
    public static class WorkoutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public TextView descView;
        public ImageView imageView;
        public ImageView iconView;
        public ItemClickListener listener;
        public WorkoutViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView);

            titleView = itemView.findViewById(R.id.name);
            descView = itemView.findViewById(R.id.desc);
            imageView = itemView.findViewById(R.id.image);
            iconView = itemView.findViewById(R.id.ic_equip_1);

            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, not when the row was bound, so it
            // reflects the current adapter order. It can be NO_POSITION, which onItemClick
            // ignores.
            listener.onItemClick(v, getAdapterPosition());
        }
    }
}
