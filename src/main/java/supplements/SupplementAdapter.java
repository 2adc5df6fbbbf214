package supplements;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.A.SubA;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.B.SubB;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.C.SubdD;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.D.SubD;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.E.SubE;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.F.SubF;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.G.SubG;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.H.SubH;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.I.SubI;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.J.SubJ;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.K.SubK;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.L.SubL;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.M.SubM;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.N.SubN;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.O.SubO;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.P.SubP;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.Q.SubQ;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.R.SubR;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.S.SubS;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.T.SubT;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.U.SubU;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.V.SubV;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.W.SubW;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.X.SubX;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.Y.SubY;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.Z.SubZ;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.ZA.SubZA;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.ZB.SubZB;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.ZC.SubZC;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows every entry of SupplementItem.supplements as a row and handles its own row clicks, opening
 * one fixed activity per position. The context must be an Activity whenever showInterstitial
 * reaches its cast.
 */
public class SupplementAdapter extends RecyclerView.Adapter<SupplementAdapter.SupplementViewHolder> implements OnItemClickListener {

    private final Context context;

    public SupplementAdapter(Context context) {
        this.context = context;
    }

    /**
     * Every call reopens the same private preferences file. The name must match wherever these
     * flags are written; otherwise every lookup falls back to false.
     */
    private SharedPreferences getPreferences() {
        return getContext().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
    }

    /**
     * Holds the name and image views of one row. A tap anywhere on the row goes to the listener.
     */
    public static class SupplementViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameText;
        public ImageView imageView;

        public SupplementViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name);
            imageView = itemView.findViewById(R.id.b1);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        public OnItemClickListener listener;

        @Override
        public void onClick(View v) {
            // listener must not be null. onCreateViewHolder always passes the adapter itself.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public SupplementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. parent is passed so
        // the row's layout params are applied.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_suplementos, parent, false);
        SupplementViewHolder viewHolder = new SupplementViewHolder(rowView, this);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this.getContext(), new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
            }
        });

        // This runs for every view holder created, so each new row holder repeats the request.
        // Whichever callback below arrives last decides interstitialAd.
        loadNextInterstitial();

        return viewHolder;
    }

    /**
     * This stays null until the first callback sets it. Taps before then open their activity with
     * no interstitial.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    public Context getContext() {
        return context;
    }

    /**
     * This reads the same file as isFeatureUnlocked and also defaults to false, so a missing key
     * counts as locked.
     */
    public boolean isPremiumUnlocked(String feature) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(feature, false);
    }

    /**
     * A missing key reads as false, meaning locked.
     */
    public boolean isFeatureUnlocked(String feature) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(feature, false);
    }

    @Override
    public void onBindViewHolder(SupplementViewHolder holder, int position) {
        // Obtener el suplemento actual
        SupplementItem s = SupplementItem.supplements.get(position);
        // Ponemos los valores correspondientes al view
        // Establecer la imagen
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(s.getImageRes())
                .into(holder.imageView);
        // getTextRes returns a resource ID, so the resource overload of setText is used, not the
        // CharSequence one.
        holder.nameText.setText(s.getTextRes());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, but onItemClick only has cases for positions 0 to
        // 28.
        return SupplementItem.supplements.size();
    }

    /**
     * This switch must stay in step with the order of SupplementItem.supplements. Position 2 opens
     * SubdD rather than a class named after C; every later letter matches its index, for example 4
     * opens SubE. Only positions 1, 3, 4, 7, 10, 13, 16, 19, 22, 25 and 28 try an interstitial;
     * from 4 onward, that is every third row.
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            case 0:
                Intent intent0 = new Intent(getContext(), SubA.class);
                context.startActivity(intent0);
                break;
            case 1:
                Intent intent1 = new Intent(getContext(), SubB.class);
                context.startActivity(intent1);
                // The interstitial is attempted after startActivity, so the tapped screen is
                // opened whether or not one is shown.
                showInterstitial();
                break;
            case 2:
                Intent intent2 = new Intent(getContext(), SubdD.class);
                context.startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(getContext(), SubD.class);
                context.startActivity(intent3);
                showInterstitial();
                break;
            case 4:
                Intent intent4 = new Intent(getContext(), SubE.class);
                context.startActivity(intent4);
                showInterstitial();
                break;
            case 5:
                Intent intent5 = new Intent(getContext(), SubF.class);
                context.startActivity(intent5);
                break;
            case 6:
                Intent intent6 = new Intent(getContext(), SubG.class);
                context.startActivity(intent6);
                break;
            case 7:
                Intent intent7 = new Intent(getContext(), SubH.class);
                context.startActivity(intent7);
                showInterstitial();
                break;
            case 8:
                Intent intent8 = new Intent(getContext(), SubI.class);
                context.startActivity(intent8);
                break;
            case 9:
                Intent intent9 = new Intent(getContext(), SubJ.class);
                context.startActivity(intent9);
                break;
            case 10:
                Intent intent10 = new Intent(getContext(), SubK.class);
                context.startActivity(intent10);
                showInterstitial();
                break;
            case 11:
                Intent intent11 = new Intent(getContext(), SubL.class);
                context.startActivity(intent11);
                break;
            case 12:
                Intent intent12 = new Intent(getContext(), SubM.class);
                context.startActivity(intent12);
                break;
            case 13:
                Intent intent13 = new Intent(getContext(), SubN.class);
                context.startActivity(intent13);
                showInterstitial();
                break;
            case 14:
                Intent intent14 = new Intent(getContext(), SubO.class);
                context.startActivity(intent14);
                break;
            case 15:
                Intent intent15 = new Intent(getContext(), SubP.class);
                context.startActivity(intent15);
                break;
            case 16:
                Intent intent16 = new Intent(getContext(), SubQ.class);
                context.startActivity(intent16);
                showInterstitial();
                break;
            case 17:
                Intent intent17 = new Intent(getContext(), SubR.class);
                context.startActivity(intent17);
                break;
            case 18:
                Intent intent18 = new Intent(getContext(), SubS.class);
                context.startActivity(intent18);
                break;
            case 19:
                Intent intent19 = new Intent(getContext(), SubT.class);
                context.startActivity(intent19);
                showInterstitial();
                break;
            case 20:
                Intent intent20 = new Intent(getContext(), SubU.class);
                context.startActivity(intent20);
                break;
            case 21:
                Intent intent21 = new Intent(getContext(), SubV.class);
                context.startActivity(intent21);
                break;
            case 22:
                Intent intent22 = new Intent(getContext(), SubW.class);
                context.startActivity(intent22);
                showInterstitial();
                break;
            case 23:
                Intent intent23 = new Intent(getContext(), SubX.class);
                context.startActivity(intent23);
                break;
            case 24:
                Intent intent24 = new Intent(getContext(), SubY.class);
                context.startActivity(intent24);
                break;
            case 25:
                Intent intent25 = new Intent(getContext(), SubZ.class);
                context.startActivity(intent25);
                showInterstitial();
                break;
            case 26:
                Intent intent26 = new Intent(getContext(), SubZA.class);
                context.startActivity(intent26);
                break;
            case 27:
                Intent intent27 = new Intent(getContext(), SubZB.class);
                context.startActivity(intent27);
                break;
            case 28:
                Intent intent28 = new Intent(getContext(), SubZC.class);
                context.startActivity(intent28);
                showInterstitial();
                break;
        }
    }

    private void showInterstitial() {
        // Nothing is shown if any of these four flags is true. All four must be false or absent.
        if (!isFeatureUnlocked(SubsActivity.PREF_SUB_MONTHLY) && !isFeatureUnlocked(SubsActivity.PREF_SUB_YEARLY) && !isFeatureUnlocked(SubsActivity.PREF_SUB_LIFETIME) && !isPremiumUnlocked(SubsActivity.PREF_SUB_ACTIVE)) {
            // A null field means no result has arrived yet, or the last request failed. The tapped
            // activity has still been started.
            if (interstitialAd != null) {
                // This cast throws ClassCastException if the adapter was built with a non-Activity
                // context, such as the application context.
                interstitialAd.show((Activity) getContext());
                interstitialAd = null;
                loadNextInterstitial();
            }
        }
    }

    private void loadNextInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(getContext(), getContext().getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the field on failure makes showInterstitial skip the display instead of
                // using an earlier result.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                // Kept for showInterstitial until a later callback replaces it.
                interstitialAd = ad;
            }
        });
    }
}
