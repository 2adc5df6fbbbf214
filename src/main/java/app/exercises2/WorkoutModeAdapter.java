/*
 * Binds the workout cards of the no-equipment and mix tabs and routes a tap to one routine's level
 * dialog. Every bind and every click rereads the subscription flags through isEntitled. The card
 * list chosen in onBindViewHolder and the gate in onItemClick therefore follow the stored state
 * without the adapter being recreated. onItemClick applies the gate first. It then picks openMix
 * or openNoEquipment by the mode fixed in the constructor, and each of those maps positions 0 to
 * 17 to a distinct dialog class.
 */
package app.exercises2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

/**
 * Rows of the Workouts family's no-equipment and mix tabs: the same 18 cards as the equipment tab
 * (WorkoutItem), each opening the level dialog of that routine in the tab's mode. Rows from position
 * 9 on are for entitled users; others are sent to SubsActivity.
 */
public class WorkoutModeAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExerciseViewHolder> implements ItemClickListener {

    /**
     * Only MODE_MIX is tested in onItemClick. Any other value, MODE_NO_EQUIPMENT included, selects
     * the no-equipment dialogs.
     */
    public static final int MODE_NO_EQUIPMENT = 0;
    public static final int MODE_MIX = 1;

    /**
     * Kept for the adapter's lifetime. It reads the preferences, addresses the SubsActivity intent
     * and is handed to every dialog.
     */
    private final Context context;
    private final int mode;

    public WorkoutModeAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * True when any one of the four subscription flags in the named preferences file is set. Each
     * read defaults to false, so a missing file or key counts as not entitled.
     */
    private boolean isEntitled() {
        SharedPreferences prefs = context.getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
        return prefs.getBoolean(SubsActivity.PREF_SUB_MONTHLY, false) || prefs.getBoolean(SubsActivity.PREF_SUB_YEARLY, false)
                || prefs.getBoolean(SubsActivity.PREF_SUB_LIFETIME, false) || prefs.getBoolean(SubsActivity.PREF_SUB_ACTIVE, false);
    }

    /**
     * Every row uses list_item_work and the shared ExerciseViewHolder, and this adapter is passed
     * to the holder as its ItemClickListener.
     */
    @Override
    public ExerciseAdapter.ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_work, parent, false);
        return new ExerciseAdapter.ExerciseViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ExerciseAdapter.ExerciseViewHolder holder, int position) {
        // Entitled users get PREMIUM_ITEMS and others FREE_ITEMS, looked up by the same position.
        // Both lists therefore need at least getItemCount() entries.
        WorkoutItem item = isEntitled() ? WorkoutItem.PREMIUM_ITEMS.get(position) : WorkoutItem.FREE_ITEMS.get(position);
        // Glide loads the card image into the holder's ImageView, using the row view's context.
        Glide.with(holder.itemView.getContext()).load(item.getImageRes()).into(holder.imageView);
        holder.nameView.setText(item.getTitleRes());
        holder.descView.setText(item.getDescriptionRes());
    }

    @Override
    public int getItemCount() {
        // The row count comes from FREE_ITEMS regardless of entitlement.
        return WorkoutItem.FREE_ITEMS.size();
    }

    /**
     * Example: a tap at position 9 without entitlement opens SubsActivity and no dialog, while
     * position 8 goes on to the mode's dialog. The return keeps a locked row from also opening its
     * routine.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (position >= 9 && !isEntitled()) {
            context.startActivity(new Intent(context, SubsActivity.class));
            return;
        }
        if (mode == MODE_MIX) {
            openMix(position);
        } else {
            openNoEquipment(position);
        }
    }

    /**
     * Each position constructs one distinct dialog class and keeps no reference to it. A position
     * outside 0 to 17 matches no case and does nothing.
     */
    private void openNoEquipment(int position) {
        switch (position) {
            case 0:
                new app.coach3.CoachSettingsDialog(context);
                break;
            case 1:
                new app.coach4.CoachDialog(context);
                break;
            case 2:
                new app.coach5.WorkoutLevelDialog(context);
                break;
            case 3:
                new ui.coach.CoachSetupDialog(context);
                break;
            case 4:
                new app.levels.TelraVanLevelDialog(context);
                break;
            case 5:
                new app.ui.dialog.TelraVanLevelDialog(context);
                break;
            case 6:
                new app.galronex.TelraVanLevelDialog(context);
                break;
            case 7:
                new dialog.telravan.TelraVanLevelDialog(context);
                break;
            case 8:
                new app.dialog7.CoachLevelDialog(context);
                break;
            case 9:
                new app.telravan.TelraVanLevelDialog(context);
                break;
            case 10:
                new app.dialog9.LevelDialog(context);
                break;
            case 11:
                new app.workout.telravan.TelraVanLevelDialog(context);
                break;
            case 12:
                new ui.dialog.LevelPickerDialog(context);
                break;
            case 13:
                new app.coach6.CoachSettingsDialog(context);
                break;
            case 14:
                new dialog.telravan2.TelraVanLevelDialog(context);
                break;
            case 15:
                new ui.telravan.dialog.TelraVanLevelDialog(context);
                break;
            case 16:
                new app.dialog10.CoachSettingsDialog(context);
                break;
            case 17:
                new app.dialog.telravan.TelraVanLevelDialog(context);
                break;
        }
    }

    /**
     * Mix counterpart of openNoEquipment, with the same 0 to 17 range and no effect for other
     * positions.
     */
    private void openMix(int position) {
        switch (position) {
            case 0:
                new app.dialog.workmix.WorkMixLevelDialog(context);
                break;
            case 1:
                new app.mix.MixLevelDialog(context);
                break;
            case 2:
                new dialog.mix.MixLevelDialog(context);
                break;
            case 3:
                new app.mix.dialog.WorkMixLevelDialog(context);
                break;
            case 4:
                new app.mix2.MixLevelDialog(context);
                break;
            case 5:
                new app.level.LevelDialog(context);
                break;
            case 6:
                new app.workout.mix.MixLevelDialog(context);
                break;
            case 7:
                new app.mix.dialog2.MixLevelDialog(context);
                break;
            case 8:
                new dialog.workmix.WorkMixLevelDialog(context);
                break;
            case 9:
                new dialog.mix2.MixLevelDialog(context);
                break;
            case 10:
                new ui.mix.dialog.MixLevelDialog(context);
                break;
            case 11:
                new app.dialog.workoutmix.WorkoutMixLevelDialog(context);
                break;
            case 12:
                new app.dialog.mix.MixLevelDialog(context);
                break;
            case 13:
                new app.ui.coach.CoachSettingsDialog(context);
                break;
            case 14:
                new app.coach.CoachLevelDialog(context);
                break;
            case 15:
                new dialog.WorkoutLevelDialog(context);
                break;
            case 16:
                new app.dialog.mix2.MixLevelDialog(context);
                break;
            case 17:
                new app.dialog4.WorkoutLevelDialog(context);
                break;
        }
    }
}
