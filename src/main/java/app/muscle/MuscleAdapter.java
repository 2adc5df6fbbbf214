/*
 * Shows ten workout cards in a RecyclerView and locks every card after the first behind boolean
 * flags stored in the "MyPrf2023_1" preferences. onCreateViewHolder inflates each card and passes
 * the adapter itself to the holder as its click listener, so taps come back into onItemClick with
 * the card's adapter position. On every bind, onBindViewHolder reads the flags to pick one of the
 * two static lists in MuscleItem, which differ only in their icon. onItemClick repeats the same
 * four-flag check to decide between opening a numbered dialog and starting SubsActivity.
 */
package app.muscle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Subs.SubsActivity;

import java.util.List;

import effective01.Effective01Dialog;
import effective02.Effective02Dialog;
import effective03.Effective03Dialog;
import effective04.Effective04Dialog;
import effective05.Effective05Dialog;
import effective06.Effective06Dialog;
import effective07.Effective07Dialog;
import effective08.Effective08Dialog;
import effective09.Effective09Dialog;
import effective10.Effective10Dialog;

public class MuscleAdapter extends RecyclerView.Adapter<MuscleAdapter.MuscleViewHolder> implements MuscleClickListener {

	/**
	 * Used for preference reads and as the Context handed to each dialog and to startActivity.
	 */
	private final Context context;

	public MuscleAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Opens the private preference file on every call instead of caching it, and each lookup below
	 * defaults to false.
	 */
	private SharedPreferences getPreferences() {
		return getContext().getSharedPreferences("MyPrf2023_1", Context.MODE_PRIVATE);
	}

	/**
	 * Returns false when the key was never written, so a fresh install counts as not purchased.
	 */
	public boolean hasPurchase(String productId) {
		return getPreferences().getBoolean(productId, false);
	}

	/**
	 * Same lookup as hasPurchase: true only when the key has been stored as true, false when it is
	 * absent.
	 */
	public boolean hasSubscription(String productId) {
		return getPreferences().getBoolean(productId, false);
	}

	@Override
	public MuscleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		// attachToRoot is false so RecyclerView can add the view itself, while the parent still
		// lets the layout's params resolve against it.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_work_muscle, viewGroup, false);
		// Passing this makes the adapter the click target for every holder it creates.
		return new MuscleViewHolder(view, this);
	}

	@Override
	public void onBindViewHolder(MuscleViewHolder viewHolder, int i) {
		// The list is chosen on each bind and not cached, so a flag written while the list is on
		// screen takes effect the next time a row is rebound.
		final List<MuscleItem> items;

		// Subscribers get the list without premium badges
		if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
			items = MuscleItem.fullItems;
		} else {
			items = MuscleItem.limitedItems;
		}

		// Both lists hold ten entries in the same order, so position i maps to the same workout
		// whichever list was picked.
		final MuscleItem item = items.get(i);

		// The image and the small icon are drawable ids that Glide loads into the two ImageViews.
		Glide.with(viewHolder.itemView.getContext())
				.load(item.getImageRes())
				.into(viewHolder.imageView);

		Glide.with(viewHolder.itemView.getContext())
				.load(item.getIconRes())
				.into(viewHolder.equipIcon);

		// Title and description are string resource ids, and every item shares the same
		// description id.
		viewHolder.nameView.setText(item.getTitleRes());
		viewHolder.descView.setText(item.getDescRes());
	}

	@Override
	public int getItemCount() {
		// Sized from limitedItems even for subscribers, which holds only while fullItems has the
		// same length; otherwise get(i) in onBindViewHolder would go past the end or leave entries
		// unshown.
		return MuscleItem.limitedItems.size();
	}

	// Every item except the first opens the subscription screen for non-subscribers
	@Override
	public void onItemClick(View view, int position) {
		Intent intent;

		// Position maps straight to the workout number: case 0 opens Effective01Dialog and case 9
		// opens Effective10Dialog. For example, a tap on the third card gives position 2, which
		// starts SubsActivity instead of Effective03Dialog when none of the four flags is true.
		switch (position) {

			case 0:
				// The first workout opens without any flag check.
				new Effective01Dialog(context);
				break;

			case 1:
				// Same four-key test as onBindViewHolder: any one key stored as true unlocks the
				// dialog.
				if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
					new Effective02Dialog(context);
				} else {
					// getContext() returns the same field that is used for startActivity on the
					// next line.
					intent = new Intent(getContext(), SubsActivity.class);
					context.startActivity(intent);
				}
				break;

			case 2:
				if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
					new Effective03Dialog(context);
				} else {
					intent = new Intent(getContext(), SubsActivity.class);
					context.startActivity(intent);
				}
				break;

			case 3:
				if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
					new Effective04Dialog(context);
				} else {
					intent = new Intent(getContext(), SubsActivity.class);
					context.startActivity(intent);
				}
				break;

			case 4:
				if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
					new Effective05Dialog(context);
				} else {
					intent = new Intent(getContext(), SubsActivity.class);
					context.startActivity(intent);
				}
				break;

			case 5:
				if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
					new Effective06Dialog(context);
				} else {
					intent = new Intent(getContext(), SubsActivity.class);
					context.startActivity(intent);
				}
				break;

			case 6:
				if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
					new Effective07Dialog(context);
				} else {
					intent = new Intent(getContext(), SubsActivity.class);
					context.startActivity(intent);
				}
				break;

			case 7:
				if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
					new Effective08Dialog(context);
				} else {
					intent = new Intent(getContext(), SubsActivity.class);
					context.startActivity(intent);
				}
				break;

			case 8:
				if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
					new Effective09Dialog(context);
				} else {
					intent = new Intent(getContext(), SubsActivity.class);
					context.startActivity(intent);
				}
				break;

			case 9:
				if (hasSubscription(SubsActivity.PREF_SUB_MONTHLY) || hasSubscription(SubsActivity.PREF_SUB_YEARLY) || hasSubscription(SubsActivity.PREF_SUB_LIFETIME) || hasPurchase(SubsActivity.PREF_SUB_ACTIVE)) {
					new Effective10Dialog(context);
				} else {
					intent = new Intent(getContext(), SubsActivity.class);
					context.startActivity(intent);
				}
				break;

			// Positions outside 0 to 9 do nothing, including RecyclerView.NO_POSITION (-1) when a
			// tapped holder is no longer bound.
			default:
		}
	}

	/**
	 * Returns the context given to the constructor; this class uses it for preferences and
	 * intents.
	 */
	public Context getContext() {
		return context;
	}

	/**
	 * Keeps the four views of one card and forwards the card's click to the MuscleClickListener
	 * given at construction.
	 */
	public static class MuscleViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {

		public TextView nameView, descView;
		public ImageView imageView, equipIcon;
		public MuscleClickListener listener;

		public MuscleViewHolder(View itemView, MuscleClickListener listener) {
			super(itemView);

			// Views are looked up once per holder, not once per bind; if an id is missing from
			// list_item_work_muscle, the field stays null and binding fails.
			nameView = itemView.findViewById(R.id.name);
			descView = itemView.findViewById(R.id.desc);
			imageView = itemView.findViewById(R.id.image);
			equipIcon = itemView.findViewById(R.id.ic_equip_1);

			// The whole card is the click target, not any single child view.
			itemView.setOnClickListener(this);
			this.listener = listener;
		}

		@Override
		public void onClick(View view) {
			// getAdapterPosition is read at click time, so it stays correct after items shift,
			// unlike a position captured during bind.
			listener.onItemClick(view, getAdapterPosition());
		}

	}

}
