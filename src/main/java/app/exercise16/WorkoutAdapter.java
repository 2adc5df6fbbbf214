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

import app.hiit01.QuabeTorLevelDialog;
import app.dialog.hiitlevel.HiitLevelDialog;
import app.hiit03.Hiit03LevelDialog;
import app.hiit04.Hiit04LevelDialog;
import app.hiit05.Hiit05LevelDialog;
import app.hiit.telravan.QuabeTorDialog;
import app.hiit07.Hiit07LevelDialog;
import app.hiit08.Hiit08LevelDialog;
import app.hiit09.Hiit09LevelDialog;
import app.hiit10.Hiit10LevelDialog;
import r3.f_2;
import r3.l_2;
import r3.m_2;
import r3.q_2;

/**
 * Lists workout cards and routes taps by position. Premium state is read again from preferences on
 * every bind and every tap, so a stored purchase takes effect at the next rebind without
 * recreating the adapter.
 */
public class WorkoutAdapter extends RecyclerView.Adapter<WorkoutAdapter.WorkoutViewHolder> implements ItemClickListener {

    /**
     * Stays null until a load delivers an ad, and goes back to null when a load fails. Every use
     * has to check for null first.
     */
    private c4.a_2 interstitialAd;

    /**
     * Must be an Activity context. Showing either ad casts it to Activity, and any other context
     * would throw ClassCastException at that point.
     */
    private final Context context;


    public WorkoutAdapter(Context context) {
        this.context = context;

    }

    public Context getContext() {
        return context;
    }


    @NonNull
    @Override
    public WorkoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot must be false, because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work, parent, false);
        MobileAds.b(getContext(), new x3.c_2() {
            @Override
            public void a(@NonNull x3.b_2 initializationStatus) {

            }
        });
        // Cargar el anuncio intersticial
        f_2 nuevasolicitud = new f_2.a_2().c();
        // This runs for every holder created, not once per adapter, so several loads can be in
        // flight. Whichever callback arrives last decides what interstitialAd holds.
        c4.a_2.b(getContext(), getContext().getResources().getString(R.string.interstitial_ad_unit_id), nuevasolicitud,
                new c4.b_2() {
                    @Override
                    public void b(@NonNull c4.a_2 ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void a(@NonNull m_2 loadAdError) {
                        // A failed load also discards an ad that an earlier request already
                        // stored, because every request shares this one field.
                        interstitialAd = null;
                    }
                });

        // Passing this makes the adapter the click target of every holder, so taps arrive in
        // onItemClick.
        return new WorkoutViewHolder(view, this);
    }



    /**
     * Flags are keyed by SKU in this file. A key that is missing reads as false, so a user with
     * nothing stored is treated as free.
     */
    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }
    /**
     * True only if the flag for this SKU was stored as true. The read is the same as
     * hasSubscribed.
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
     * and only if an ad has loaded. Otherwise it does nothing, and no new load is started here.
     */
    private void showInterstitialIfFree() {
        // Verificar si el usuario ha suscrito o comprado
        if (!hasSubscribed(SubsActivity.firstSubscriptionSku) &&
                !hasSubscribed(SubsActivity.secondSubscriptionSku) &&
                !hasSubscribed(SubsActivity.thirdSubscriptionSku) &&
                !hasPurchased(SubsActivity.purchaseSku)) {
            // Mostrar el anuncio si el usuario no ha suscrito o comprado
            if (interstitialAd != null) {
                interstitialAd.e((Activity) getContext());
            }
        }
    }

    /**
     * Premium users bind from allExercises and others from freeExercises, so one position can show
     * a different exercise depending on entitlement. getItemCount uses freeExercises, so
     * allExercises needs at least that many entries or get(position) throws.
     */
    @Override
    public void onBindViewHolder(@NonNull WorkoutViewHolder holder, int position) {
        List<Exercise> exercises;
        if (hasSubscribed(SubsActivity.firstSubscriptionSku) ||
                hasSubscribed(SubsActivity.secondSubscriptionSku) ||
                hasSubscribed(SubsActivity.thirdSubscriptionSku) ||
                hasPurchased(SubsActivity.purchaseSku)) {
            exercises = Exercise.allExercises;
        } else {
            exercises = Exercise.freeExercises;
        }

        Exercise circuit = exercises.get(position);
        q1.c_2.t(holder.p.getContext())
                .q(circuit.getImage())
                .m(holder.imageView);
        q1.c_2.t(holder.p.getContext())
                .q(circuit.getIcon())
                .m(holder.iconView);

        holder.titleView.setText(circuit.getTitle());
        holder.descView.setText(circuit.getDescription());
    }


    /**
     * Positions are fixed to workouts. 0–4 open their level dialog for everyone, and free users
     * also get an interstitial. For 5 and 6, free users get a rewarded-video offer. For 7–9, free
     * users are sent to SubsActivity. Any other position does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {

            case 0:
                new QuabeTorLevelDialog(getContext());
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
                // The premium check is repeated in each case rather than read once, so every
                // branch sees the current preferences.
                if (hasSubscribed(SubsActivity.firstSubscriptionSku) ||
                        hasSubscribed(SubsActivity.secondSubscriptionSku) ||
                        hasSubscribed(SubsActivity.thirdSubscriptionSku)||
                        hasPurchased(SubsActivity.purchaseSku)) {
                    new QuabeTorDialog(getContext());
                } else {


                    // The reward unlocks the same QuabeTorDialog a premium user opens directly.
                    new VideoRecDialog(getContext());
                }
                break;
            case 6:
                if (hasSubscribed(SubsActivity.firstSubscriptionSku) ||
                        hasSubscribed(SubsActivity.secondSubscriptionSku) ||
                        hasSubscribed(SubsActivity.thirdSubscriptionSku)||
                        hasPurchased(SubsActivity.purchaseSku)) {

                    new Hiit07LevelDialog(getContext());
                } else {
                    // Same pattern as position 5, but the reward unlocks Hiit07LevelDialog.
                    new VideoRecOtherDialog(getContext());
                }
                break;
            case 7:
                if (hasSubscribed(SubsActivity.firstSubscriptionSku) ||
                        hasSubscribed(SubsActivity.secondSubscriptionSku) ||
                        hasSubscribed(SubsActivity.thirdSubscriptionSku)||
                        hasPurchased(SubsActivity.purchaseSku) ) {

                    new Hiit08LevelDialog(getContext());
                } else {
                    // Positions 7–9 have no free path. Free users go straight to the subscription
                    // screen.
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 8:
                if (hasSubscribed(SubsActivity.firstSubscriptionSku) ||
                        hasSubscribed(SubsActivity.secondSubscriptionSku) ||
                        hasSubscribed(SubsActivity.thirdSubscriptionSku)||
                        hasPurchased(SubsActivity.purchaseSku)) {

                    new Hiit09LevelDialog(getContext());
                } else {
                    Intent intent = new Intent(getContext(), SubsActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 9:
                if (hasSubscribed(SubsActivity.firstSubscriptionSku) ||
                        hasSubscribed(SubsActivity.secondSubscriptionSku) ||
                        hasSubscribed(SubsActivity.thirdSubscriptionSku)||
                        hasPurchased(SubsActivity.purchaseSku)) {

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
     * Sized by freeExercises even for premium users, so entries in allExercises past that length
     * are never bound.
     */
    @Override
    public int getItemCount() {
        return Exercise.freeExercises.size();
    }

    /**
     * Bottom dialog for position 5. It offers a rewarded video or the subscription screen, and
     * each instance loads its own rewarded ad.
     */
    private class VideoRecDialog {

        private j4.c_2 rewardedAd;

        public VideoRecDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            MobileAds.b(getContext(), new x3.c_2() {
                @Override
                public void a(@NonNull x3.b_2 initializationStatus) {

                }
            });

            // Loading starts before the dialog is shown. A tap on the video row before the load
            // callback arrives finds rewardedAd null and only shows a toast.
            loadRewardedAd();
            ImageView Button_close = dialog.findViewById(R.id.buttonCerrar);
            LinearLayout singlePayment = dialog.findViewById(R.id.linear_premium);
            LinearLayout videoRe = dialog.findViewById(R.id.linear_videoRec);
            TextView dTitle = dialog.findViewById(R.id.textTitle);
            TextView dDesc = dialog.findViewById(R.id.textDesc);

            dTitle.setText(R.string.hiit_06);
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

            f_2 adRequest = new f_2.a_2().c();

            j4.c_2.b(getContext(), adUnitId, adRequest, new j4.d_2() {
                @Override
                public void a(@NonNull m_2 loadAdError) {
                    super.a(loadAdError);
                    // No retry is made. The video option stays unavailable until the dialog is
                    // opened again.
                    rewardedAd = null;
                }

                @Override
                public void b(@NonNull j4.c_2 ad) {
                    super.b(ad);
                    rewardedAd = ad;

                    // Each override only calls super, so these events change no state and
                    // rewardedAd keeps pointing at this ad.
                    ad.c(new l_2() {
                        @Override
                        public void a() {
                            super.a();
                        }

                        @Override
                        public void b() {
                            super.b();
                        }

                        @Override
                        public void c(@NonNull r3.a_2 adError) {
                            super.c(adError);
                        }

                        @Override
                        public void d() {
                            super.d();
                        }

                        @Override
                        public void e() {
                            super.e();
                        }
                    });
                }
            });
        }

        private void showRewardedAd() {
            if (rewardedAd != null) {
                // QuabeTorDialog opens only from the callback that receives the reward item.
                // Nothing else in this dialog opens it.
                rewardedAd.d((Activity) context, new q_2() {
                    @Override
                    public void a(@NonNull j4.b_2 rewardItem) {
                        new QuabeTorDialog(getContext());
                    }
                });
            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }


    }


    /**
     * Same flow as VideoRecDialog, titled hiit_07, and the reward opens Hiit07LevelDialog.
     */
    private class VideoRecOtherDialog {

        private j4.c_2 rewardedAd;

        public VideoRecOtherDialog(Context context) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_videorec);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            MobileAds.b(getContext(), new x3.c_2() {
                @Override
                public void a(@NonNull x3.b_2 initializationStatus) {

                }
            });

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

            f_2 adRequest = new f_2.a_2().c();

            j4.c_2.b(getContext(), adUnitId, adRequest, new j4.d_2() {
                @Override
                public void a(@NonNull m_2 loadAdError) {
                    super.a(loadAdError);
                    rewardedAd = null;
                }

                @Override
                public void b(@NonNull j4.c_2 ad) {
                    super.b(ad);
                    rewardedAd = ad;

                    ad.c(new l_2() {
                        @Override
                        public void a() {
                            super.a();
                        }

                        @Override
                        public void b() {
                            super.b();
                        }

                        @Override
                        public void c(@NonNull r3.a_2 adError) {
                            super.c(adError);
                        }

                        @Override
                        public void d() {
                            super.d();
                        }

                        @Override
                        public void e() {
                            super.e();
                        }
                    });
                }
            });
        }

        private void showRewardedAd() {
            if (rewardedAd != null) {
                rewardedAd.d((Activity) context, new q_2() {
                    @Override
                    public void a(@NonNull j4.b_2 rewardItem) {
                        new Hiit07LevelDialog(getContext());
                    }
                });
            } else {
                Toast.makeText(getContext(), "Ads is not ready yet", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Holds the four views of list_item_work. Taps anywhere on the item are forwarded to the
     * listener with this holder's position.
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

            // The whole item view is the click target, not a single child.
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v, t());
        }
    }
}
